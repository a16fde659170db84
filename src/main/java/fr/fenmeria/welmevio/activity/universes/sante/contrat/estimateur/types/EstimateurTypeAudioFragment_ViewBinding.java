/*
 * Looks up the audio estimator's views by id and stores them in EstimateurTypeAudioFragment's
 * protected fields. It also connects the Oui and Non buttons to handleClickOuiBtn and
 * handleClickNonBtn through debounced listeners. The fragment's ButterKnife.bind call returns this
 * object as its Unbinder, and onDestroyView calls unbind. unbind clears the fields and both
 * listeners, and it throws if called a second time.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.types;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class EstimateurTypeAudioFragment_ViewBinding implements Unbinder {
  private EstimateurTypeAudioFragment target;

  /**
   * Kept so that unbind can detach the Non listener after the fragment field has been nulled.
   */
  private View viewEquipementSanteNon;

  private View viewEquipementSanteOui;

  /**
   * Every id looked up here must exist in source with the expected type, otherwise the lookup
   * throws and names the field in the quoted string.
   */
  public EstimateurTypeAudioFragment_ViewBinding(final EstimateurTypeAudioFragment target,
      View source) {
    this.target = target;

    View view;
    target.layoutEquipement = Utils.findRequiredViewAsType(source, R.id.layout_equipement, "field 'layoutEquipement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.equipement_sante_oui_rb, "field 'equipementSanteOuiRb' and method 'handleClickOuiBtn'");
    target.equipementSanteOuiRb = Utils.castView(view, R.id.equipement_sante_oui_rb, "field 'equipementSanteOuiRb'", RobotoButton.class);
    viewEquipementSanteOui = view;
    // Debouncing drops a second click that comes while an earlier one is pending, so
    // handleClickOuiBtn is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickOuiBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.equipement_sante_non_rb, "field 'equipementSanteNonRb' and method 'handleClickNonBtn'");
    target.equipementSanteNonRb = Utils.castView(view, R.id.equipement_sante_non_rb, "field 'equipementSanteNonRb'", RobotoButton.class);
    viewEquipementSanteNon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickNonBtn();
      }
    });
    // The title and amount fields take no click handler, so only their typed fields are stored.
    target.montantOreilleGaucheTitleTv = Utils.findRequiredViewAsType(source, R.id.montant_oreille_gauche_title_tv, "field 'montantOreilleGaucheTitleTv'", RobotoTextView.class);
    target.montantOreilleGaucheEt = Utils.findRequiredViewAsType(source, R.id.montant_oreille_gauche_et, "field 'montantOreilleGaucheEt'", EditText.class);
    target.montantOreilleDroiteTitleTv = Utils.findRequiredViewAsType(source, R.id.montant_oreille_droite_title_tv, "field 'montantOreilleDroiteTitleTv'", RobotoTextView.class);
    target.montantOreilleDroiteEt = Utils.findRequiredViewAsType(source, R.id.montant_oreille_droite_et, "field 'montantOreilleDroiteEt'", EditText.class);
    target.layoutMontantsContainer = Utils.findRequiredViewAsType(source, R.id.layout_montants_container, "field 'layoutMontantsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing it, so the fragment's fields can still be released
    // through that reference.
    EstimateurTypeAudioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEquipement = null;
    target.equipementSanteOuiRb = null;
    target.equipementSanteNonRb = null;
    target.montantOreilleGaucheTitleTv = null;
    target.montantOreilleGaucheEt = null;
    target.montantOreilleDroiteTitleTv = null;
    target.montantOreilleDroiteEt = null;
    target.layoutMontantsContainer = null;

    // Removing the listeners here lets the buttons stop calling into the fragment after its fields
    // are gone.
    viewEquipementSanteOui.setOnClickListener(null);
    viewEquipementSanteOui = null;
    viewEquipementSanteNon.setOnClickListener(null);
    viewEquipementSanteNon = null;
  }
}
