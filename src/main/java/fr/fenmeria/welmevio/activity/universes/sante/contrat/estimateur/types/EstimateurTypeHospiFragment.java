/*
 * Lets the user pick a hospital benefit type from a spinner and, for some types, enter a number of
 * days, then reports the outcome through callbacks supplied by the host. Choosing an item first
 * resets the previous state, then either shows a result message or reveals the days field. Each
 * edit of that field maps the choice to a fixed label, looks up an estimator code from the
 * session's home model and hands code, days and label to the estimator callback. The host must
 * call the setters for resultView, resetListener and estimator before any selection, since those
 * three are used without null checks. durationMonths and formulaForbidden are read at the moment
 * an item is chosen.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.types;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.ContextExtensionsKt;
import app.contract.HomeContractUtils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

import welmevio.callback.ContractFormCallback;
import welmevio.callback.ErrorHandler;
import welmevio.callback.ViewClickCallback;
import welmevio.callback.DialogCallback;

public class EstimateurTypeHospiFragment extends Fragment {

    /**
     * Bound by ButterKnife in onCreateView and set back to null in onDestroyView.
     */
    @BindView(R.id.estimateur_prestation_spinner)
    protected Spinner estimateurPrestationSpinner;
    @BindView(R.id.estimate_prestation_nb_jours_title)
    protected RobotoTextView estimatePrestationNbJoursTitle;
    @BindView(R.id.nombre_jours_et)
    protected EditText nombreJoursEt;
    @BindView(R.id.nombre_jours_layout)
    protected ConstraintLayout nombreJoursLayout;

    /**
     * Callbacks set by the host; only scroller is null-checked before use.
     */
    private DialogCallback resultView;
    private ContractFormCallback estimator;
    private ErrorHandler resetListener;
    private ViewClickCallback scroller;
    private Unbinder binding;
    /**
     * Watcher currently attached to nombreJoursEt, kept so showDaysInput can detach it before
     * attaching a new one.
     */
    private TextWatcher daysWatcher;


    /**
     * Text of the last chosen spinner item, compared against the same string resources in
     * computeEstimate and onPrestationSelected.
     */
    private String prestation;
    private int durationMonths;
    /**
     * True for the private-room and companion-bed choices, false for the other three; forwarded
     * unchanged to the estimator.
     */
    private boolean roomRelated;

    /**
     * When true, the TV/Internet, private-room and companion-bed choices show the not-allowed
     * message instead of the days field.
     */
    private boolean formulaForbidden;
    /**
     * Label set by the last computeEstimate call; cleared on each new selection.
     */
    private String prestationLabel;

    /**
     * Runs after every edit of the days field. Java evaluates arguments left to right, so
     * computeEstimate runs before the prestationLabel field is read and the estimator receives the
     * label just set. For example, typing 3 with the private-room choice passes that choice's
     * code, 3.0, "Chambre particulière" and true; the false flag and the two zero amounts are
     * fixed here.
     */
    private void updateEstimate() {
        if (!TextUtils.isEmpty(nombreJoursEt.getText())) {
            double nbJours = Double.parseDouble(nombreJoursEt.getText().toString());
            estimator.onFormSubmitted(computeEstimate(), false, 0d, 0d, nbJours, prestationLabel, roomRelated);
        } else {
            // An empty field, including the clear done by hideDaysInput, sends no estimate and
            // hides the estimate button.
            resetListener.hideEstimateButton();
        }
    }

    /**
     * Maps the chosen item to a fixed French label and asks HomeContractUtils for its code under
     * the hospital category. Returns an empty string, leaving the field label untouched, when
     * nothing is chosen or the text matches none of the five resources.
     */
    private String computeEstimate() {
        if (prestation != null) {
            AcceuilModel model = SessionManager.getInstance().getHomeModel();
            // This local shadows the field; the field is only updated after the code lookup.
            String prestationLabel = "";
            if (prestation.equals(getString(R.string.estimate_refund_type_hospi_question_1_prestation_1))) {
                prestationLabel = "Honoraires médicaux et chirurgicaux";
            } else if (prestation.equals(getString(R.string.estimate_refund_type_hospi_question_1_prestation_2))) {
                prestationLabel = "Forfait TV/Internet";
            } else if (prestation.equals(getString(R.string.estimate_refund_type_hospi_question_1_prestation_3))) {
                prestationLabel = "Chambre particulière";
            } else if (prestation.equals(getString(R.string.estimate_refund_type_hospi_question_1_prestation_4))) {
                prestationLabel = "Lit accompagnant";
            } else if (prestation.equals(getString(R.string.estimate_refund_type_hospi_question_1_prestation_5))) {
                prestationLabel = "Cagnotte urgence";
            } else {
                return "";
            }
            String result = HomeContractUtils.getEstimateurCode(model, "hospitalier", prestationLabel);
            this.prestationLabel = prestationLabel;
            return result;
        }
        return "";
    }

    /**
     * Clearing the text also fires any TextWatcher added by showDaysInput. It sees empty text and
     * calls resetListener.hideEstimateButton.
     */
    private void hideDaysInput() {
        nombreJoursLayout.setVisibility(View.GONE);
        nombreJoursEt.setText(null);
    }

    /**
     * A Fragment needs a public no-argument constructor so the framework can recreate it;
     * newInstance wraps it.
     */
    public EstimateurTypeHospiFragment() {
    }

    /**
     * Fills the spinner in display order private room, companion bed, TV/Internet, fees, emergency
     * pot, with a placeholder prompt. Does nothing if the fragment is not attached to an activity.
     */
    private void setupSpinner() {
        if (getActivity() != null) {
            List<String> typePrestationList = new ArrayList<>();
            typePrestationList.add(getString(R.string.estimate_refund_type_hospi_question_1_prestation_3));
            typePrestationList.add(getString(R.string.estimate_refund_type_hospi_question_1_prestation_4));
            typePrestationList.add(getString(R.string.estimate_refund_type_hospi_question_1_prestation_2));
            typePrestationList.add(getString(R.string.estimate_refund_type_hospi_question_1_prestation_1));
            typePrestationList.add(getString(R.string.estimate_refund_type_hospi_question_1_prestation_5));

            final ArrayAdapter<String> adapter = AppHelpers.setupSpinner(estimateurPrestationSpinner, typePrestationList, "Sélectionner le type de prestation", getActivity(), R.layout.spinner);
            estimateurPrestationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Choosing the placeholder changes no state and sends no tracking event.
                    if (position != adapter.getPosition("Sélectionner le type de prestation")) {
                        prestation = adapter.getItem(position);
                        onPrestationSelected(prestation);
                        // Records a click event named after the chosen item, filed under the
                        // contracts, health and refund-estimation chapters.
                        ContextExtensionsKt.trackEvent(getContext(),
                                getString(R.string.zentatix_event_key_clic),
                                prestation,
                                getString(R.string.zentatix_chapter1_key_contracts),
                                getString(R.string.zentatix_chapter2_key_health), getString(R.string.zentatix_chapter3_key_remboursement_estimation));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            if (scroller != null) scroller.onViewClicked(estimateurPrestationSpinner);
        }
    }

    /**
     * Creates the fragment with an empty arguments bundle; all configuration comes through the
     * setters.
     */
    public static EstimateurTypeHospiFragment newInstance() {
        EstimateurTypeHospiFragment fragment = new EstimateurTypeHospiFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears everything left by the previous choice (label, days field, estimate button, shown
     * result) before applying the new one. Fees and emergency pot go straight to the generic
     * result with true. The three other choices are blocked when formulaForbidden is set, and
     * otherwise open the days field.
     */
    private void onPrestationSelected(String option) {
        prestationLabel = null;
        hideDaysInput();
        // Called directly as well, because on the first selection no watcher exists yet to react
        // to the cleared text.
        resetListener.hideEstimateButton();
        resultView.onCancelled();
        // Empty text leaves the form reset with no message shown.
        if (TextUtils.isEmpty(option)) return;
        if (option.equals(getString(R.string.estimate_refund_type_hospi_question_1_prestation_1))) {
            // Honoraires médicaux et chirurgicaux
            roomRelated = false;
            resultView.onValidationChanged(getString(R.string.estimate_refund_result_generic), true);
        } else if (option.equals(getString(R.string.estimate_refund_type_hospi_question_1_prestation_2))) {
            // Forfait TV/internet
            roomRelated = false;
            if (formulaForbidden) {
                resultView.onValidationChanged(getString(R.string.estimate_refund_type_hospi_message_formule_not_allowed), false);
            } else {
                showDaysInput();
            }
        } else if (option.equals(getString(R.string.estimate_refund_type_hospi_question_1_prestation_3))) {
            // Chambre particulière
            roomRelated = true;
            if (formulaForbidden) {
                resultView.onValidationChanged(getString(R.string.estimate_refund_type_hospi_message_formule_not_allowed), false);
            } else {
                showDaysInput();
            }
        } else if (option.equals(getString(R.string.estimate_refund_type_hospi_question_1_prestation_4))) {
            // Lit accompagnant
            roomRelated = true;
            if (formulaForbidden) {
                resultView.onValidationChanged(getString(R.string.estimate_refund_type_hospi_message_formule_not_allowed), false);
            } else {
                // More than 12 months: show the dedicated message instead of the days input
                if (durationMonths > 12) {
                    // For example, 13 months takes this branch, while exactly 12 still opens the
                    // days field.
                    resultView.onValidationChanged(getString(R.string.estimate_refund_type_hospi_message_more_12), false);
                } else {
                    showDaysInput();
                }
            }
        } else if (option.equals(getString(R.string.estimate_refund_type_hospi_question_1_prestation_5))) {
            // Cagnotte urgence
            roomRelated = false;
            resultView.onValidationChanged(getString(R.string.estimate_refund_result_generic), true);
        }
    }


    /**
     * Removing the previous watcher first keeps a single one attached, so each edit triggers
     * updateEstimate once even after several selections.
     */
    private void showDaysInput() {
        nombreJoursLayout.setVisibility(View.VISIBLE);
        if (daysWatcher != null) nombreJoursEt.removeTextChangedListener(daysWatcher);
        daysWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateEstimate();
            }
        };
        nombreJoursEt.addTextChangedListener(daysWatcher);
        if (scroller != null) scroller.onViewClicked(nombreJoursLayout);
    }


    /**
     * Only consulted when the companion-bed choice is made, so it must be set before that
     * selection.
     */
    public void setDurationMonths(int durationMonths) {
        this.durationMonths = durationMonths;
    }

    public void setEstimator(ContractFormCallback estimator) {
        this.estimator = estimator;
    }

    public void setResetListener(ErrorHandler resetListener) {
        this.resetListener = resetListener;
    }


    public void setScroller(ViewClickCallback scroller) {
        this.scroller = scroller;
    }

    /**
     * Read at selection time; changing it afterwards has no effect until another item is chosen.
     */
    public void setFormulaForbidden(boolean formulaForbidden) {
        this.formulaForbidden = formulaForbidden;
    }

    public void setResultView(DialogCallback resultView) {
        this.resultView = resultView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.estimate_refund_type_hospi_fragment, container, false);
        // Must precede setupSpinner, which uses the bound spinner field.
        binding = ButterKnife.bind(this, view);
        setupSpinner();

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the callbacks and the watcher reference remain held by the
        // fragment.
        binding.unbind();
    }
}
