/*
 * Binds DallalioHistoAdapter.ViewHolder to an inflated row. The constructor looks up thirteen
 * views by id, stores them in the holder's fields, and attaches debounced click listeners that
 * call handleSendDoc, handleExpansion or onCallClick. The five clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners after it has nulled the holder's
 * fields. unbind may run only once; a second call throws.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Looks up each view of DallalioHistoAdapter.ViewHolder in source and routes clicks to its
 * methods. Any required view missing from the layout, or of the wrong type, throws here.
 */
public class DallalioHistoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value is how a second unbind call is detected.
   */
  private DallalioHistoAdapter.ViewHolder target;

  /**
   * Kept apart from target.sendDocTopView because unbind nulls the target's field first and still
   * needs this reference to remove the listener.
   */
  private View sendDocTopClickView;

  private View dallalioDocsView;

  private View docArrowView;

  private View gestionnaireCallIvView;

  private View gestionnaireCallTvView;

  public DallalioHistoAdapter$ViewHolder_ViewBinding(final DallalioHistoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a holder field and a click listener.
    View view;
    target.dallalioContractNumber = Utils.findRequiredViewAsType(source, R.id.dallalioContractNumber, "field 'dallalioContractNumber'", TextView.class);
    target.dallalioDate = Utils.findRequiredViewAsType(source, R.id.dallalioDate, "field 'dallalioDate'", TextView.class);
    target.dallalioInfo = Utils.findRequiredViewAsType(source, R.id.dallalioInfo, "field 'dallalioInfo'", TextView.class);
    target.dallalioSendDoc = Utils.findRequiredViewAsType(source, R.id.dallalioSendDoc, "field 'dallalioSendDoc'", RobotoTextView.class);
    // The description string only appears in the exception thrown when the id is not found in
    // source.
    view = Utils.findRequiredView(source, R.id.sendDocTopView, "field 'sendDocTopView' and method 'handleSendDoc'");
    target.sendDocTopView = view;
    sendDocTopClickView = view;
    // The listener captures the final target parameter, so a click calls the holder directly.
    // ButterKnife's debouncing drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleSendDoc();
      }
    });
    // dallalioDocs and docArrow both call handleExpansion.
    view = Utils.findRequiredView(source, R.id.dallalioDocs, "field 'dallalioDocs' and method 'handleExpansion'");
    // findRequiredView returns a plain View, which takes the listener; castView then checks that
    // it is a TextView and throws with this description if it is not.
    target.dallalioDocs = Utils.castView(view, R.id.dallalioDocs, "field 'dallalioDocs'", TextView.class);
    dallalioDocsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleExpansion();
      }
    });
    target.dallalioDocLayout = Utils.findRequiredViewAsType(source, R.id.dallalioDocLayout, "field 'dallalioDocLayout'", ExpandableLayout.class);
    target.sinisteDocRV = Utils.findRequiredViewAsType(source, R.id.sinisteDocRV, "field 'sinisteDocRV'", RecyclerView.class);
    // itemDividerLine is kept as a plain View, so no type check is done.
    target.itemDividerLine = Utils.findRequiredView(source, R.id.itemDividerLine, "field 'itemDividerLine'");
    view = Utils.findRequiredView(source, R.id.docArrow, "field 'docArrow' and method 'handleExpansion'");
    target.docArrow = Utils.castView(view, R.id.docArrow, "field 'docArrow'", ImageView.class);
    docArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleExpansion();
      }
    });
    target.layoutGestionnaireInfo = Utils.findRequiredViewAsType(source, R.id.layout_num_gestionnaire, "field 'layoutGestionnaireInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gestionnaire_call_iv, "field 'gestionnaireCallIv' and method 'onCallClick'");
    target.gestionnaireCallIv = Utils.castView(view, R.id.gestionnaire_call_iv, "field 'gestionnaireCallIv'", ImageView.class);
    gestionnaireCallIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gestionnaire_call_tv, "field 'gestionnaireCallTv' and method 'onCallClick'");
    target.gestionnaireCallTv = Utils.castView(view, R.id.gestionnaire_call_tv, "field 'gestionnaireCallTv'", RobotoTextView.class);
    gestionnaireCallTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClick();
      }
    });
  }

  @Override
  public void unbind() {
    DallalioHistoAdapter.ViewHolder target = this.target;
    // Copying target into a local before clearing this.target lets the rest of the method still
    // null the holder's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dallalioContractNumber = null;
    target.dallalioDate = null;
    target.dallalioInfo = null;
    target.dallalioSendDoc = null;
    target.sendDocTopView = null;
    target.dallalioDocs = null;
    target.dallalioDocLayout = null;
    target.sinisteDocRV = null;
    target.itemDividerLine = null;
    target.docArrow = null;
    target.layoutGestionnaireInfo = null;
    target.gestionnaireCallIv = null;
    target.gestionnaireCallTv = null;

    // Removing each listener drops the anonymous listener, and its reference to the holder, from
    // the view.
    sendDocTopClickView.setOnClickListener(null);
    sendDocTopClickView = null;
    dallalioDocsView.setOnClickListener(null);
    dallalioDocsView = null;
    docArrowView.setOnClickListener(null);
    docArrowView = null;
    gestionnaireCallIvView.setOnClickListener(null);
    gestionnaireCallIvView = null;
    gestionnaireCallTvView.setOnClickListener(null);
    gestionnaireCallTvView = null;
  }
}
