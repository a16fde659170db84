/*
 * Connects the fragment's annotated fields to views of the inflated layout and forwards taps to
 * its handler methods. The constructor looks up each view by id and casts it to the field's type.
 * For clickable views it installs a debounced listener that calls the matching handler, and the
 * title and arrow of each section share one handler. Views that carry a listener are kept in their
 * own fields so that unbind can detach them; unbind also nulls every fragment field and may run
 * only once.
 */
package fr.fenmeria.welmevio.activity.universes.sante.talvezo.ui.detail.cbp;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class TalveZoCBPDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private TalveZoCBPDetailFragment target;

  /**
   * This field and the View fields below hold the clicked views only so that unbind can remove
   * their listeners.
   */
  private View adresseView;

  private View emailView;

  private View telView;

  private View accordBaseView;

  private View accordBaseArrowView;

  private View optionsView;

  private View optionsArrowView;

  private View closeView;

  public TalveZoCBPDetailFragment_ViewBinding(
      final TalveZoCBPDetailFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so a layout change fails at bind time.
    target.imageViewCBP = Utils.findRequiredViewAsType(source, R.id.imageViewCBP,
        "field 'imageViewCBP'", ImageView.class);
    target.namePro = Utils.findRequiredViewAsType(source, R.id.namePro, "field 'namePro'", RobotoTextView.class);
    target.typePro = Utils.findRequiredViewAsType(source, R.id.typePro, "field 'typePro'", RobotoTextView.class);
    target.distantPro = Utils.findRequiredViewAsType(source, R.id.distantPro, "field 'distantPro'", RobotoTextView.class);
    target.textCBP = Utils.findRequiredViewAsType(source, R.id.textCBP, "field 'textCBP'", RobotoTextView.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // given the listener; the local view variable is reused for each one.
    view = Utils.findRequiredView(source, R.id.adresseTV, "field 'adresseTV' and method 'handleAdresseClick'");
    target.adresseTV = Utils.castView(view, R.id.adresseTV, "field 'adresseTV'", RobotoTextView.class);
    adresseView = view;
    // The debouncing listener drops a tap that arrives while a previous one is still pending, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleAdresseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.emailTV, "field 'emailTV' and method 'handleMailClick'");
    target.emailTV = Utils.castView(view, R.id.emailTV, "field 'emailTV'", RobotoTextView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleMailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.telTV, "field 'telTV' and method 'handleTelClick'");
    target.telTV = Utils.castView(view, R.id.telTV, "field 'telTV'", RobotoTextView.class);
    telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleTelClick();
      }
    });
    target.telIV = Utils.findRequiredViewAsType(source, R.id.telIV, "field 'telIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.accordBaseTV, "field 'accordBaseTV' and method 'handleAccordsClick'");
    target.accordBaseTV = Utils.castView(view, R.id.accordBaseTV, "field 'accordBaseTV'", RobotoTextView.class);
    accordBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleAccordsClick();
      }
    });
    // Second view wired to handleAccordsClick, so tapping either the title or the arrow toggles
    // the same section.
    view = Utils.findRequiredView(source, R.id.accordBaseArrow, "field 'accordBaseArrow' and method 'handleAccordsClick'");
    target.accordBaseArrow = Utils.castView(view, R.id.accordBaseArrow, "field 'accordBaseArrow'", ImageView.class);
    accordBaseArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleAccordsClick();
      }
    });
    target.accordsBaseEL = Utils.findRequiredViewAsType(source, R.id.accordsBaseEL, "field 'accordsBaseEL'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.optionsTV, "field 'optionsTV' and method 'handleOptionClick'");
    target.optionsTV = Utils.castView(view, R.id.optionsTV, "field 'optionsTV'", RobotoTextView.class);
    optionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.optionsArrow, "field 'optionsArrow' and method 'handleOptionClick'");
    target.optionsArrow = Utils.castView(view, R.id.optionsArrow, "field 'optionsArrow'", ImageView.class);
    optionsArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOptionClick();
      }
    });
    target.optionsEL = Utils.findRequiredViewAsType(source, R.id.optionsEL, "field 'optionsEL'", ExpandableLayout.class);
    target.dividerLine3 = Utils.findRequiredView(source, R.id.dividerLine3, "field 'dividerLine3'");
    target.optionRV = Utils.findRequiredViewAsType(source, R.id.optionsRV, "field 'optionRV'", RecyclerView.class);
    // The close button is looked up only to attach handleCloseClick; no fragment field receives
    // it.
    view = Utils.findRequiredView(source, R.id.close_detail_iv, "method 'handleCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    TalveZoCBPDetailFragment target = this.target;
    // A second call throws, because the target reference was dropped by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view tree be released while the fragment outlives it.
    target.imageViewCBP = null;
    target.namePro = null;
    target.typePro = null;
    target.distantPro = null;
    target.textCBP = null;
    target.adresseTV = null;
    target.emailTV = null;
    target.telTV = null;
    target.telIV = null;
    target.accordBaseTV = null;
    target.accordBaseArrow = null;
    target.accordsBaseEL = null;
    target.optionsTV = null;
    target.optionsArrow = null;
    target.optionsEL = null;
    target.dividerLine3 = null;
    target.optionRV = null;

    // Listeners are removed before the references are dropped, so taps on a retained view can no
    // longer reach the fragment.
    adresseView.setOnClickListener(null);
    adresseView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    telView.setOnClickListener(null);
    telView = null;
    accordBaseView.setOnClickListener(null);
    accordBaseView = null;
    accordBaseArrowView.setOnClickListener(null);
    accordBaseArrowView = null;
    optionsView.setOnClickListener(null);
    optionsView = null;
    optionsArrowView.setOnClickListener(null);
    optionsArrowView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
