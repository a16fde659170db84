/*
 * Asks whether the user already has a health-equipment device and, when the answer is Non,
 * collects a left-ear and a right-ear amount, then reports the result to listeners supplied by the
 * host. Oui and Non act as a two-way toggle through their selected state. Oui sends a resource
 * message to equipementListener and hides the amount section. Non shows the section, scrolls to it
 * and empties both fields. Every edit of either field reruns computeEstimate, which submits both
 * parsed amounts through estimateListener only when both are valid, and otherwise hides the
 * estimate button.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.types;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.utils.AmountUtils;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;

import app.contract.HomeContractUtils;

import welmevio.callback.ContractFormCallback;
import welmevio.callback.ErrorHandler;
import welmevio.callback.ViewClickCallback;
import welmevio.callback.DialogCallback;

public class EstimateurTypeAudioFragment extends Fragment {

    @BindView(R.id.equipement_sante_non_rb)
    protected RobotoButton equipementSanteNonRb;
    @BindView(R.id.montant_oreille_gauche_et)
    protected EditText montantOreilleGaucheEt;
    @BindView(R.id.montant_oreille_droite_et)
    protected EditText montantOreilleDroiteEt;
    @BindView(R.id.equipement_sante_oui_rb)
    protected RobotoButton equipementSanteOuiRb;
    @BindView(R.id.layout_equipement)
    protected LinearLayout layoutEquipement;
    @BindView(R.id.montant_oreille_gauche_title_tv)
    protected RobotoTextView montantOreilleGaucheTitleTv;
    @BindView(R.id.montant_oreille_droite_title_tv)
    protected RobotoTextView montantOreilleDroiteTitleTv;
    @BindView(R.id.layout_montants_container)
    protected LinearLayout layoutMontantsContainer;


    /**
     * Receives the estimator code and both ear amounts; it is called without a null check, so it
     * must be set before the user types an amount.
     */
    private ContractFormCallback estimateListener;
    /**
     * Hides the estimate button whenever the choice changes or the amounts are incomplete; it is
     * called without a null check in both click handlers.
     */
    private ErrorHandler errorListener;
    /**
     * Optional; it is handed layoutEquipement each time the view is created.
     */
    private ViewClickCallback layoutListener;
    /**
     * Optional; Non triggers onCancelled and Oui triggers onValidationChanged.
     */
    private DialogCallback equipementListener;
    private Unbinder unbinder;

    /**
     * Does nothing when Non is already selected, so a repeated tap neither clears the typed
     * amounts nor scrolls again.
     */
    @OnClick(R.id.equipement_sante_non_rb)
    public void handleClickNonBtn() {
        if (!equipementSanteNonRb.isSelected()) {
            errorListener.hideEstimateButton();
            equipementSanteOuiRb.setSelected(false);
            equipementSanteNonRb.setSelected(true);
            if (equipementListener != null) equipementListener.onCancelled();
            setContainerVisibility(View.VISIBLE);
            // Clearing fires both text watchers, so computeEstimate runs once per field right
            // after the section is shown.
            clearAmounts();
        }
    }

    /**
     * Does nothing when Oui is already selected; the fields are left as they are, because Non
     * clears them when it is chosen again.
     */
    @OnClick(R.id.equipement_sante_oui_rb)
    public void handleClickOuiBtn() {
        if (!equipementSanteOuiRb.isSelected()) {
            errorListener.hideEstimateButton();
            equipementSanteOuiRb.setSelected(true);
            equipementSanteNonRb.setSelected(false);
            if (equipementListener != null)
                equipementListener.onValidationChanged(getString(R.string.estimate_refund_result_generic_100_sante), false);
            setContainerVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.estimate_refund_type_audio_fragment, container, false);
        // Binding must come before setupInputs, which uses the bound fields; the returned unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        setupInputs();
        if (layoutListener != null) layoutListener.onViewClicked(layoutEquipement);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the click listeners; the next onCreateView binds them again.
        unbinder.unbind();
    }

    /**
     * Starts with an empty arguments bundle; the listeners are set afterwards through the setters.
     */
    public static EstimateurTypeAudioFragment newInstance() {
        EstimateurTypeAudioFragment fragment = new EstimateurTypeAudioFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Example: if left reads "1200,50" and right reads "980" and both pass isValidAmount, they
     * become 1200.5 and 980.0 and are sent with a third amount of 0.0. The code is looked up from
     * the session's home model for the Audition / Equipement Audio pair.
     */
    private void computeEstimate() {
        if (AmountUtils.isValidAmount(this.montantOreilleGaucheEt.getText().toString())
                && AmountUtils.isValidAmount(this.montantOreilleDroiteEt.getText().toString())) {

            AcceuilModel model = SessionManager.getInstance().getHomeModel();

            // Commas become dots because Double.parseDouble rejects a comma decimal separator with
            // NumberFormatException.
            double montantOreilleGauche = Double.parseDouble(this.montantOreilleGaucheEt.getText().toString().replace(",", "."));
            double montantOreileDroite = Double.parseDouble(this.montantOreilleDroiteEt.getText().toString().replace(",", "."));

            estimateListener.onFormSubmitted(HomeContractUtils.getEstimateurCode(model, "Audition", "Equipement Audio"), false, montantOreilleGauche, montantOreileDroite, 0.0, "Equipement Audio", false);
        } else errorListener.hideEstimateButton();
    }

    private void clearAmounts() {
        // setText(null) leaves an empty field, and each call triggers that field's watcher.
        montantOreilleGaucheEt.setText(null);
        montantOreilleDroiteEt.setText(null);
    }

    /**
     * Scrolls only when the section becomes visible and the host is a UniversesActivity; a
     * detached fragment's null activity fails the instanceof check.
     */
    private void setContainerVisibility(int visibility) {
        layoutMontantsContainer.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            if (getActivity() instanceof UniversesActivity) {
                UniversesActivity activity = (UniversesActivity) getActivity();
                activity.scrollToBottomOfView(layoutMontantsContainer);
            }
        }
    }

    private void setupInputs() {
        // Each field gets its own filters and watcher, but both watchers call the same
        // computeEstimate, which always reads both fields whichever one changed.
        montantOreilleGaucheEt.setFilters(AmountUtils.getAmountFilters());
        montantOreilleGaucheEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // afterTextChanged is used so the check sees the field's complete new text.
            @Override
            public void afterTextChanged(Editable s) {
                computeEstimate();
            }
        });

        montantOreilleDroiteEt.setFilters(AmountUtils.getAmountFilters());
        montantOreilleDroiteEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                computeEstimate();
            }
        });

    }

    public void setEstimateListener(ContractFormCallback estimateListener) {
        this.estimateListener = estimateListener;
    }

    public void setErrorListener(ErrorHandler errorListener) {
        this.errorListener = errorListener;
    }

    public void setLayoutListener(ViewClickCallback layoutListener) {
        this.layoutListener = layoutListener;
    }

    public void setEquipementListener(DialogCallback equipementListener) {
        this.equipementListener = equipementListener;
    }
}
