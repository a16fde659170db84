/*
 * Connects a BeneficiairesAdapter.ViewHolder to the views of one list row. The constructor looks
 * up each required view by id in source and stores it in the holder's fields. It also puts
 * debouncing click listeners on the two row layouts, which forward to handleClickAssure1 and
 * handleClickAssure2. unbind undoes this exactly once: it nulls the holder's fields, detaches both
 * listeners and drops its own references.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class BeneficiairesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BeneficiairesAdapter.ViewHolder target;

  /**
   * Keeps the clickable layout separately so unbind can still detach its listener after the
   * holder's layoutAssure1 field has been nulled.
   */
  private View viewLayoutAssure1;

  private View viewLayoutAssure2;

  public BeneficiairesAdapter$ViewHolder_ViewBinding(final BeneficiairesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.estimateurBenefAssure1 = Utils.findRequiredViewAsType(source, R.id.estimateur_benef_assure_1, "field 'estimateurBenefAssure1'", RobotoTextView.class);
    target.imageViewAssure1 = Utils.findRequiredViewAsType(source, R.id.image_view_assure1, "field 'imageViewAssure1'", ImageView.class);
    // Looked up untyped first because this view is both a field and a click target; a missing id
    // fails here with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.layout_assure1, "field 'layoutAssure1' and method 'handleClickAssure1'");
    target.layoutAssure1 = Utils.castView(view, R.id.layout_assure1, "field 'layoutAssure1'", LinearLayout.class);
    viewLayoutAssure1 = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks, so a quick double tap does
    // not record the selection and notify the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickAssure1();
      }
    });
    target.estimateurBenefAssure2 = Utils.findRequiredViewAsType(source, R.id.estimateur_benef_assure_2, "field 'estimateurBenefAssure2'", RobotoTextView.class);
    target.imageViewAssure2 = Utils.findRequiredViewAsType(source, R.id.image_view_assure2, "field 'imageViewAssure2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_assure2, "field 'layoutAssure2' and method 'handleClickAssure2'");
    target.layoutAssure2 = Utils.castView(view, R.id.layout_assure2, "field 'layoutAssure2'", LinearLayout.class);
    viewLayoutAssure2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickAssure2();
      }
    });
  }

  @Override
  public void unbind() {
    BeneficiairesAdapter.ViewHolder target = this.target;
    // Clearing target before anything else makes unbind single-use: a second call finds null and
    // throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.estimateurBenefAssure1 = null;
    target.imageViewAssure1 = null;
    target.layoutAssure1 = null;
    target.estimateurBenefAssure2 = null;
    target.imageViewAssure2 = null;
    target.layoutAssure2 = null;

    // Listeners are removed through the kept references, because the matching target fields were
    // set to null just above.
    viewLayoutAssure1.setOnClickListener(null);
    viewLayoutAssure1 = null;
    viewLayoutAssure2.setOnClickListener(null);
    viewLayoutAssure2 = null;
  }
}
