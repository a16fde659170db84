/*
 * Connects an EstimateurTypeOptiqueFragment to its inflated layout. The constructor looks up each
 * view by id, casts it to its declared type and stores it in the fragment's field. For the six
 * choice buttons, it also installs a click listener that calls the matching handler and keeps the
 * view here. unbind clears every fragment field it set, then detaches those six listeners, and can
 * run only once. A missing id or a wrong view type makes the constructor fail at once, with the
 * quoted field description in the error.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.types;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;

/**
 * Binds the optical form's fields and its six choice buttons, as ButterKnife generates it for the
 * fragment's @BindView and @OnClick members. All lookups are required.
 */
public class EstimateurTypeOptiqueFragment_ViewBinding implements Unbinder {
  /**
   * A non-null value means the bindings are live; unbind sets it to null.
   */
  private EstimateurTypeOptiqueFragment target;

  /**
   * These are kept apart from the fragment's typed fields so unbind can still remove the click
   * listeners after those fields are nulled.
   */
  private View viewTypeVerreEquipementTotalRb;
  private View viewTypeVerreEquipementMixteRb;
  private View viewLentillesOuiRb;
  private View viewLentillesNonRb;
  private View viewTypeVerre100SanteOuiRb;
  private View viewTypeVerre100SanteNonRb;

  public EstimateurTypeOptiqueFragment_ViewBinding(final EstimateurTypeOptiqueFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a lookup failure reports every
    // member that depends on this id.
    view = Utils.findRequiredView(source, R.id.type_verre_equipement_total_rb, "field 'typeVerreEquipementTotalRb' and method 'handleEquipementTotal'");
    // castView checks the type against RobotoButton. The untyped view stays in the local variable
    // for the listener below.
    target.typeVerreEquipementTotalRb = Utils.castView(view, R.id.type_verre_equipement_total_rb, "field 'typeVerreEquipementTotalRb'", RobotoButton.class);
    viewTypeVerreEquipementTotalRb = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread
    // re-enables them, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEquipementTotal();
      }
    });
    view = Utils.findRequiredView(source, R.id.type_verre_equipement_mixte_rb, "field 'typeVerreEquipementMixteRb' and method 'handleEquipementMixte'");
    target.typeVerreEquipementMixteRb = Utils.castView(view, R.id.type_verre_equipement_mixte_rb, "field 'typeVerreEquipementMixteRb'", RobotoButton.class);
    viewTypeVerreEquipementMixteRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEquipementMixte();
      }
    });
    // Views with no click handler are found and cast in one call. Each lookup is independent of
    // the others.
    target.typeVerreTypeEquipement = Utils.findRequiredViewAsType(source, R.id.type_verre_type_equipement, "field 'typeVerreTypeEquipement'", LinearLayout.class);
    target.equipementHors100SanteTitleTv = Utils.findRequiredViewAsType(source, R.id.equipement_hors_100_sante_title_tv, "field 'equipementHors100SanteTitleTv'", RobotoTextView.class);
    target.montantTitleTv = Utils.findRequiredViewAsType(source, R.id.montant_title_tv, "field 'montantTitleTv'", RobotoTextView.class);
    target.montantEt = Utils.findRequiredViewAsType(source, R.id.montant_et, "field 'montantEt'", EditText.class);
    target.montantLayout = Utils.findRequiredViewAsType(source, R.id.montant_layout, "field 'montantLayout'", ConstraintLayout.class);
    target.equipementHors100Layout = Utils.findRequiredViewAsType(source, R.id.equipement_hors_100_layout, "field 'equipementHors100Layout'", RelativeLayout.class);
    target.estimateurTypeOptiqueEquipementHors100Spinner = Utils.findRequiredViewAsType(source, R.id.estimateur_type_optique_equipement_hors_100_spinner, "field 'estimateurTypeOptiqueEquipementHors100Spinner'", Spinner.class);
    target.eurosign2 = Utils.findRequiredViewAsType(source, R.id.eurosign2, "field 'eurosign2'", ImageView.class);
    target.lentillesTitleTv = Utils.findRequiredViewAsType(source, R.id.lentilles_title_tv, "field 'lentillesTitleTv'", RobotoTextView.class);
    target.lentillesChoicesLayout = Utils.findRequiredViewAsType(source, R.id.lentilles_choices_layout, "field 'lentillesChoicesLayout'", LinearLayout.class);
    // The lentillesOuiRb and lentillesNonRb buttons use the same pattern: lookup, cast, store in
    // the fragment, keep the view and attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.lentilles_oui_rb, "field 'lentillesOuiRb' and method 'handleLentillesOuiClick'");
    target.lentillesOuiRb = Utils.castView(view, R.id.lentilles_oui_rb, "field 'lentillesOuiRb'", RobotoButton.class);
    viewLentillesOuiRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleLentillesOuiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lentilles_non_rb, "field 'lentillesNonRb' and method 'handleLentillesNonClick'");
    target.lentillesNonRb = Utils.castView(view, R.id.lentilles_non_rb, "field 'lentillesNonRb'", RobotoButton.class);
    viewLentillesNonRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleLentillesNonClick();
      }
    });
    target.typeVerreTitleTv = Utils.findRequiredViewAsType(source, R.id.type_verre_title_tv, "field 'typeVerreTitleTv'", RobotoTextView.class);
    target.typeVerreLayout = Utils.findRequiredViewAsType(source, R.id.type_verre_layout, "field 'typeVerreLayout'", RelativeLayout.class);
    target.typeVerre100SanteTitleTv = Utils.findRequiredViewAsType(source, R.id.type_verre_100_sante_title_tv, "field 'typeVerre100SanteTitleTv'", RobotoTextView.class);
    target.typeVerre100SanteChoicesLayout = Utils.findRequiredViewAsType(source, R.id.type_verre_100_sante_choices_layout, "field 'typeVerre100SanteChoicesLayout'", LinearLayout.class);
    // The typeVerre100SanteOuiRb and typeVerre100SanteNonRb buttons follow the same pattern and
    // call the type-verre handlers.
    view = Utils.findRequiredView(source, R.id.type_verre_100_sante_oui_rb, "field 'typeVerre100SanteOuiRb' and method 'handleTypeVerreOuiClick'");
    target.typeVerre100SanteOuiRb = Utils.castView(view, R.id.type_verre_100_sante_oui_rb, "field 'typeVerre100SanteOuiRb'", RobotoButton.class);
    viewTypeVerre100SanteOuiRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleTypeVerreOuiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.type_verre_100_sante_non_rb, "field 'typeVerre100SanteNonRb' and method 'handleTypeVerreNonClick'");
    target.typeVerre100SanteNonRb = Utils.castView(view, R.id.type_verre_100_sante_non_rb, "field 'typeVerre100SanteNonRb'", RobotoButton.class);
    viewTypeVerre100SanteNonRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleTypeVerreNonClick();
      }
    });
    // The two remaining spinners are plain lookups with no listener; the fragment reads them
    // itself.
    target.estimateurTypeOptiqueSpinner = Utils.findRequiredViewAsType(source, R.id.estimateur_type_optique_spinner, "field 'estimateurTypeOptiqueSpinner'", Spinner.class);
    target.estimateurTypeOptiqueLunettesSpinner = Utils.findRequiredViewAsType(source, R.id.estimateur_type_optique_lunettes_spinner, "field 'estimateurTypeOptiqueLunettesSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared through it after this.target has been set to null.
    EstimateurTypeOptiqueFragment target = this.target;
    // A second unbind throws here instead of failing later on already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields leaves it holding no views once its view is torn down.
    target.typeVerreEquipementTotalRb = null;
    target.typeVerreEquipementMixteRb = null;
    target.typeVerreTypeEquipement = null;
    target.equipementHors100SanteTitleTv = null;
    target.montantTitleTv = null;
    target.montantEt = null;
    target.montantLayout = null;
    target.equipementHors100Layout = null;
    target.estimateurTypeOptiqueEquipementHors100Spinner = null;
    target.eurosign2 = null;
    target.lentillesTitleTv = null;
    target.lentillesChoicesLayout = null;
    target.lentillesOuiRb = null;
    target.lentillesNonRb = null;
    target.typeVerreTitleTv = null;
    target.typeVerreLayout = null;
    target.typeVerre100SanteTitleTv = null;
    target.typeVerre100SanteChoicesLayout = null;
    target.typeVerre100SanteOuiRb = null;
    target.typeVerre100SanteNonRb = null;
    target.estimateurTypeOptiqueSpinner = null;
    target.estimateurTypeOptiqueLunettesSpinner = null;

    // The anonymous listeners capture target. Detaching them means views that outlive this binder
    // no longer reach the fragment or call its handlers.
    viewTypeVerreEquipementTotalRb.setOnClickListener(null);
    viewTypeVerreEquipementTotalRb = null;
    viewTypeVerreEquipementMixteRb.setOnClickListener(null);
    viewTypeVerreEquipementMixteRb = null;
    viewLentillesOuiRb.setOnClickListener(null);
    viewLentillesOuiRb = null;
    viewLentillesNonRb.setOnClickListener(null);
    viewLentillesNonRb = null;
    viewTypeVerre100SanteOuiRb.setOnClickListener(null);
    viewTypeVerre100SanteOuiRb = null;
    viewTypeVerre100SanteNonRb.setOnClickListener(null);
    viewTypeVerre100SanteNonRb = null;
  }
}
