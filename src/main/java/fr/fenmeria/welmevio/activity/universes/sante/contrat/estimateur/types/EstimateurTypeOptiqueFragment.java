/*
 * Drives a stepwise optical refund estimate form. A first spinner picks one of two equipment
 * types: the first leads to yes/no lentilles buttons, and the second leads to a verre-type
 * spinner, then 100% Santé yes/no buttons, then total or mixte buttons and, for mixte, a hors-100
 * spinner. Apart from the total button, which reports a generic result instead, each choice clears
 * the steps after it, cancels the displayed result, hides the estimate button and hands the next
 * step to scrollHelper. Each change in the final montant field either hides the estimate button or
 * maps the current answers to a label and estimateur code and sends them with the parsed amount to
 * estimateCallback.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.utils.AmountUtils;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;

import app.contract.HomeContractUtils;

import java.util.ArrayList;
import java.util.List;

import welmevio.callback.ContractFormCallback;
import welmevio.callback.ErrorHandler;
import welmevio.callback.ViewClickCallback;
import welmevio.callback.DialogCallback;

import app.util.ContextExtensionsKt;

public class EstimateurTypeOptiqueFragment extends Fragment {

    /**
     * The RobotoButton pairs below behave as radio buttons: their selected flag is the only record
     * of the lentilles, 100% Santé and total/mixte answers, and computeEstimateLabel reads those
     * flags directly.
     */
    @BindView(R.id.type_verre_equipement_total_rb)
    protected RobotoButton typeVerreEquipementTotalRb;
    @BindView(R.id.type_verre_equipement_mixte_rb)
    protected RobotoButton typeVerreEquipementMixteRb;
    @BindView(R.id.type_verre_type_equipement)
    protected LinearLayout typeVerreTypeEquipement;
    @BindView(R.id.equipement_hors_100_sante_title_tv)
    protected RobotoTextView equipementHors100SanteTitleTv;
    @BindView(R.id.montant_title_tv)
    protected RobotoTextView montantTitleTv;
    @BindView(R.id.montant_et)
    protected EditText montantEt;
    @BindView(R.id.montant_layout)
    protected ConstraintLayout montantLayout;

    @BindView(R.id.equipement_hors_100_layout)
    protected RelativeLayout equipementHors100Layout;
    @BindView(R.id.estimateur_type_optique_equipement_hors_100_spinner)
    protected Spinner estimateurTypeOptiqueEquipementHors100Spinner;
    @BindView(R.id.eurosign2)
    protected ImageView eurosign2;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Receives the estimateur code, amount and label from submitMontant without a null check, so
     * it must be set before an amount is typed.
     */
    private ContractFormCallback estimateCallback;
    /**
     * Called without a null check by the reset chain that onCreateView runs, so it must be set
     * before the view is created.
     */
    private DialogCallback resultDisplay;
    /**
     * Used without a null check whenever a choice changes or an amount is rejected.
     */
    private ErrorHandler errorHandler;
    /**
     * May stay null: every use is guarded, and it receives each step view as that step is
     * revealed.
     */
    private ViewClickCallback scrollHelper;
    @BindView(R.id.lentilles_title_tv)
    protected RobotoTextView lentillesTitleTv;
    @BindView(R.id.lentilles_choices_layout)
    protected LinearLayout lentillesChoicesLayout;
    @BindView(R.id.lentilles_oui_rb)
    protected RobotoButton lentillesOuiRb;
    @BindView(R.id.lentilles_non_rb)
    protected RobotoButton lentillesNonRb;
    @BindView(R.id.type_verre_title_tv)
    protected RobotoTextView typeVerreTitleTv;
    @BindView(R.id.type_verre_layout)
    protected RelativeLayout typeVerreLayout;
    @BindView(R.id.type_verre_100_sante_title_tv)
    protected RobotoTextView typeVerre100SanteTitleTv;
    @BindView(R.id.type_verre_100_sante_choices_layout)
    protected LinearLayout typeVerre100SanteChoicesLayout;
    @BindView(R.id.type_verre_100_sante_oui_rb)
    protected RobotoButton typeVerre100SanteOuiRb;
    @BindView(R.id.type_verre_100_sante_non_rb)
    protected RobotoButton typeVerre100SanteNonRb;
    @BindView(R.id.estimateur_type_optique_spinner)
    protected Spinner estimateurTypeOptiqueSpinner;
    @BindView(R.id.estimateur_type_optique_lunettes_spinner)
    protected Spinner estimateurTypeOptiqueLunettesSpinner;
    /**
     * Last real items picked in the verre-type, equipment-type and hors-100 spinners; placeholder
     * rows never overwrite them, and initState leaves them unchanged.
     */
    private String typeVerre;
    private String typeEquipement;
    private String equipementHors100Choice;
    /**
     * Rewritten by computeEstimateLabel and then passed to estimateCallback; it is empty when the
     * current answers do not complete a path.
     */
    private String estimateLabel;

    /**
     * Setup the montant input and the type of equipement Spinner
     */
    private void setupTypeEquipementSpinner() {

        // The amount filter and watcher are attached before initState, so the setText(null) calls
        // made during the reset below already reach submitMontant.
        setupMontantInput();
        // The spinner setup needs an Activity as adapter context; without one the method stops
        // here and the sections keep their layout defaults.
        if (getActivity() == null) {
            return;
        }

        // Collapses every step below the first spinner, so only the equipment-type question is
        // visible.
        initState();


        // The listener below looks this text up again by value, so both literals must stay
        // identical for the placeholder position to be skipped.
        String selectSpinnerItemMessage = "Sélectionner le type d'équipement";
        List<String> typeEquipementSpinner = new ArrayList<>();
        // onTypeEquipementSelected compares these by string: the first item opens the lentilles
        // question and the second opens the verre-type spinner.
        typeEquipementSpinner.add(getString(R.string.estimate_refund_type_optique_question_1_equipement_1));
        typeEquipementSpinner.add(getString(R.string.estimate_refund_type_optique_question_1_equipement_2));

        final ArrayAdapter<String> adapter = AppHelpers.setupSpinner(estimateurTypeOptiqueSpinner,
                typeEquipementSpinner,
                selectSpinnerItemMessage,
                getActivity(),
                R.layout.spinner);


        estimateurTypeOptiqueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the placeholder does nothing, so typeEquipement keeps its previous value
                // and the lower steps stay as they are.
                if (position != adapter.getPosition("Sélectionner le type d'équipement")) {
                    typeEquipement = adapter.getItem(position);
                    // Rebuilds the lower steps for the new type; the tracking event then sends the
                    // chosen item text as its label.
                    onTypeEquipementSelected(typeEquipement);

                    // tracking
                    ContextExtensionsKt.trackEvent(getContext(),
                            getString(R.string.zentatix_event_key_clic), typeEquipement, getString(R.string.zentatix_chapter1_key_contracts),
                            getString(R.string.zentatix_chapter2_key_health),
                            getString(R.string.zentatix_chapter3_key_remboursement_estimation
                            ));

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Hands the first spinner to scrollHelper as the initial step.
        if (scrollHelper != null) {
            scrollHelper.onViewClicked(estimateurTypeOptiqueSpinner);
        }

    }

    /**
     * Setup montant EditText
     */
    private void setupMontantInput() {
        // Every text change, including the clears done by setMontantVisibility, runs
        // submitMontant, so the estimate is recomputed on each keystroke.
        montantEt.setFilters(AmountUtils.getAmountFilters());
        montantEt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                submitMontant();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    /**
     * Check if Type equipement is lunette and verre is progressive
     *
     * @return boolean
     */
    private boolean isLunettesProgressifs() {
        // True only when the second equipment type and the second verre type are both chosen,
        // compared by resource string; a null or empty field gives false. Unlike
        // computeEstimateLabel, it reads the typeVerre field rather than the spinner's current
        // item.
        return !TextUtils.isEmpty(typeEquipement) && typeEquipement.equals(getString(R.string.estimate_refund_type_optique_question_1_equipement_2)) &&
                !TextUtils.isEmpty(typeVerre) && typeVerre.equals(getString(R.string.estimate_refund_type_optique_question_4_verre_2));
    }

    @OnClick(R.id.type_verre_equipement_total_rb)
    public void handleEquipementTotal() {
        // Clicking an already selected button does nothing; every yes/no and total/mixte handler
        // uses the same guard.
        if (!typeVerreEquipementTotalRb.isSelected()) {
            errorHandler.hideEstimateButton();
            // Choosing total hides the hors-100 and montant steps and passes the generic 100%
            // Santé result text with false to resultDisplay, so no amount is asked for.
            resultDisplay.onValidationChanged(getString(R.string.estimate_refund_result_generic_100_sante), false);
            typeVerreEquipementTotalRb.setSelected(true);
            typeVerreEquipementMixteRb.setSelected(false);
            equipementHors100SanteTitleTv.setVisibility(View.GONE);
            equipementHors100Layout.setVisibility(View.GONE);
            setMontantVisibility(View.GONE, null);
        }
    }

    @OnClick(R.id.type_verre_equipement_mixte_rb)
    public void handleEquipementMixte() {
        // Rebuilds the hors-100 spinner each time mixte is chosen; equipementHors100Choice is not
        // cleared here, and the montant step appears only after an item is picked there.
        if (!typeVerreEquipementMixteRb.isSelected()) {
            resultDisplay.onCancelled();
            errorHandler.hideEstimateButton();
            typeVerreEquipementTotalRb.setSelected(false);
            typeVerreEquipementMixteRb.setSelected(true);
            equipementHors100SanteTitleTv.setVisibility(View.VISIBLE);
            equipementHors100Layout.setVisibility(View.VISIBLE);
            setupEquipementHors100Spinner();
        }
    }

    /**
     * Submit amount to callback
     */
    private void submitMontant() {
        // Example: with "12,50" typed and accepted by AmountUtils.isValidAmount, the comma is
        // replaced by a dot and 12.5 is parsed.
        String textContent = montantEt.getText().toString();
        if (AmountUtils.isValidAmount(textContent)) {
            double parsedAmount = Double.parseDouble(textContent.replace(",", "."));
            boolean progressive = isLunettesProgressifs();
            // computeEstimateLabel also rewrites estimateLabel, so it has to run before the call
            // below reads that field; the label and the code then match.
            String estimateurCode = computeEstimateLabel();
            estimateCallback.onFormSubmitted(estimateurCode, progressive, parsedAmount, 0, 0, estimateLabel, false);
        } else {
            // An amount rejected by isValidAmount only hides the estimate button; the displayed
            // result is not cancelled here.
            errorHandler.hideEstimateButton();
        }
    }

    /**
     * Method overridden in order to show menu items
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment contributes options menu items.
        setHasOptionsMenu(true);
    }

    /**
     * Instanciate view and set-up ButterKnife
     * Populate typeEquipement spinner
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.estimate_refund_type_optique_fragment, container, false);
        // Binds the annotated fields; the setup call below depends on them.
        unbinder = ButterKnife.bind(this, view);

        setupTypeEquipementSpinner();

        return view;
    }

    /**
     * Create new instance
     *
     * @return a new instance of EstimateurTypeOptiqueFragment
     */
    public static EstimateurTypeOptiqueFragment newInstance() {
        EstimateurTypeOptiqueFragment fragment = new EstimateurTypeOptiqueFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Select lentilles with sécurité sociale refund and show the montant input
     */
    @OnClick(R.id.lentilles_oui_rb)
    public void handleLentillesOuiClick() {
        if (!lentillesOuiRb.isSelected()) {
            resultDisplay.onCancelled();
            errorHandler.hideEstimateButton();
            lentillesOuiRb.setSelected(true);
            lentillesNonRb.setSelected(false);
            // Both lentilles answers open the same montant step with the generic title; the answer
            // matters only in computeEstimateLabel, which picks the avec or sans sécurité sociale
            // label from these flags.
            setMontantVisibility(View.VISIBLE, getString(R.string.estimate_refund_generic_montant));
        }
    }

    /**
     * Select lentilles without sécurité sociale refund and show the montant input
     */
    @OnClick(R.id.lentilles_non_rb)
    public void handleLentillesNonClick() {
        if (!lentillesNonRb.isSelected()) {
            resultDisplay.onCancelled();
            errorHandler.hideEstimateButton();
            lentillesOuiRb.setSelected(false);
            lentillesNonRb.setSelected(true);
            setMontantVisibility(View.VISIBLE, getString(R.string.estimate_refund_generic_montant));
        }
    }

    @OnClick(R.id.type_verre_100_sante_oui_rb)
    public void handleTypeVerreOuiClick() {
        if (!typeVerre100SanteOuiRb.isSelected()) {
            resultDisplay.onCancelled();
            errorHandler.hideEstimateButton();
            // The yes answer needs the total/mixte choice before any amount, so the montant step
            // is hidden and cleared and both total/mixte buttons are deselected.
            setMontantVisibility(View.GONE, null);
            typeVerre100SanteOuiRb.setSelected(true);
            typeVerre100SanteNonRb.setSelected(false);
            typeVerreEquipementTotalRb.setSelected(false);
            typeVerreEquipementMixteRb.setSelected(false);
            typeVerreTypeEquipement.setVisibility(View.VISIBLE);

            if (scrollHelper != null) {
                scrollHelper.onViewClicked(typeVerreTypeEquipement);
            }
        }
    }

    @OnClick(R.id.type_verre_100_sante_non_rb)
    public void handleTypeVerreNonClick() {
        if (!typeVerre100SanteNonRb.isSelected()) {
            resultDisplay.onCancelled();
            errorHandler.hideEstimateButton();
            typeVerre100SanteOuiRb.setSelected(false);
            typeVerre100SanteNonRb.setSelected(true);
            typeVerreTypeEquipement.setVisibility(View.GONE);
            equipementHors100SanteTitleTv.setVisibility(View.GONE);
            equipementHors100Layout.setVisibility(View.GONE);
            // The no answer skips total/mixte and hors-100 entirely and asks for the amount
            // directly under the question_9 title.
            setMontantVisibility(View.VISIBLE, getString(R.string.estimate_refund_type_optique_question_9));
        }
    }

    /**
     * Setup type of verre Spinner
     */
    private void showTypeVerreChoices() {
        // The title and layout become visible even when getActivity() is null; only the spinner
        // setup needs the Activity.
        typeVerreTitleTv.setVisibility(View.VISIBLE);
        typeVerreLayout.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            String selectSpinnerItemMessage = "Sélectionner le type de verre";
            List<String> typeEquipementSpinner = new ArrayList<>();
            typeEquipementSpinner.add(getString(R.string.estimate_refund_type_optique_question_4_verre_1));
            typeEquipementSpinner.add(getString(R.string.estimate_refund_type_optique_question_4_verre_2));

            final ArrayAdapter<String> adapter = AppHelpers.setupSpinner(estimateurTypeOptiqueLunettesSpinner,
                    typeEquipementSpinner,
                    selectSpinnerItemMessage,
                    getActivity(),
                    R.layout.spinner);


            estimateurTypeOptiqueLunettesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The placeholder position is skipped, so typeVerre changes only on a real
                    // choice.
                    if (position != adapter.getPosition("Sélectionner le type de verre")) {
                        typeVerre = adapter.getItem(position);
                        onTypeVerreSelected(typeVerre);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            if (scrollHelper != null) {
                scrollHelper.onViewClicked(estimateurTypeOptiqueLunettesSpinner);
            }
        }
    }

    /**
     * Setup equipement hors 100% Santé Spinner (shown when the mixte 100% Santé equipement is selected)
     */
    private void setupEquipementHors100Spinner() {

        // computeEstimateLabel compares these by text: the first item gives the monture hors 100%
        // Santé label and the second the verres hors 100% Santé label.
        List<String> hors100SpinnerItems = new ArrayList<>();
        hors100SpinnerItems.add(getString(R.string.estimate_refund_type_optique_question_7_choix_1));
        hors100SpinnerItems.add(getString(R.string.estimate_refund_type_optique_question_7_choix_2));

        // Same placeholder text as the equipment-type spinner; it must match the literal looked up
        // in onItemSelected below.
        String selectSpinnerItemMessage = "Sélectionner le type d'équipement";

        final ArrayAdapter<String> adapter = AppHelpers.setupSpinner(estimateurTypeOptiqueEquipementHors100Spinner,
                hors100SpinnerItems,
                selectSpinnerItemMessage,
                getActivity(),
                R.layout.spinner);

        estimateurTypeOptiqueEquipementHors100Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != adapter.getPosition("Sélectionner le type d'équipement")) {
                    equipementHors100Choice = adapter.getItem(position);
                    onEquipementHors100Selected(equipementHors100Choice);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        if (scrollHelper != null) {
            scrollHelper.onViewClicked(equipementHors100Layout);
        }
    }

    private void onTypeEquipementSelected(String typeSelected) {
        // Every lower step is collapsed and its buttons deselected before the new branch opens, so
        // switching between the two equipment types never leaves answers from the other branch
        // selected.
        initState();
        errorHandler.hideEstimateButton();
        resultDisplay.onCancelled();
        // A type matching neither resource string leaves everything collapsed.
        if (!TextUtils.isEmpty(typeSelected)) {
            if (typeSelected.equals(getString(R.string.estimate_refund_type_optique_question_1_equipement_1))) {
                showLentillesChoices();
            } else if (typeSelected.equals(getString(R.string.estimate_refund_type_optique_question_1_equipement_2))) {
                showTypeVerreChoices();
            }
        }
    }

    private void onEquipementHors100Selected(String equipement) {
        errorHandler.hideEstimateButton();
        resultDisplay.onCancelled();
        // A null title keeps whatever text montantTitleTv last received.
        setMontantVisibility(View.VISIBLE, null);
    }

    private void onTypeVerreSelected(String verreTypeSelected) {
        // Changing the verre type clears the 100% Santé, total/mixte and hors-100 answers and the
        // amount before asking the 100% Santé question again.
        setTypeVerreVisibility(View.GONE);
        setMontantVisibility(View.GONE, null);
        errorHandler.hideEstimateButton();
        resultDisplay.onCancelled();
        if (!TextUtils.isEmpty(verreTypeSelected)) {
            typeVerre100SanteTitleTv.setVisibility(View.VISIBLE);
            typeVerre100SanteChoicesLayout.setVisibility(View.VISIBLE);
            if (scrollHelper != null) {
                scrollHelper.onViewClicked(typeVerre100SanteChoicesLayout);
            }
        }
    }

    /**
     * Hides or shows every step from the 100% Santé question down; each call also deselects their
     * buttons and cancels the displayed result.
     */
    private void setTypeVerreVisibility(int visibility) {
        typeVerre100SanteTitleTv.setVisibility(visibility);
        typeVerre100SanteChoicesLayout.setVisibility(visibility);
        typeVerreTypeEquipement.setVisibility(visibility);
        equipementHors100SanteTitleTv.setVisibility(visibility);
        equipementHors100Layout.setVisibility(visibility);
        typeVerre100SanteOuiRb.setSelected(false);
        typeVerre100SanteNonRb.setSelected(false);
        typeVerreEquipementTotalRb.setSelected(false);
        typeVerreEquipementMixteRb.setSelected(false);

        resultDisplay.onCancelled();

    }

    private void showLentillesChoices() {
        setLentillesVisibility(View.VISIBLE);
    }

    /**
     * Deselects both lentilles answers on each call, so a question shown again starts unanswered;
     * only a VISIBLE call is handed to scrollHelper.
     */
    private void setLentillesVisibility(int visibility) {
        lentillesTitleTv.setVisibility(visibility);
        lentillesChoicesLayout.setVisibility(visibility);
        lentillesOuiRb.setSelected(false);
        lentillesNonRb.setSelected(false);

        if (visibility == View.VISIBLE && scrollHelper != null) {
            scrollHelper.onViewClicked(lentillesChoicesLayout);
        }
    }

    /**
     * Adds the verre-type title and spinner layout to the steps that setTypeVerreVisibility
     * handles.
     */
    private void setTypeVerreSectionVisibility(int visibility) {
        typeVerreTitleTv.setVisibility(visibility);
        typeVerreLayout.setVisibility(visibility);
        setTypeVerreVisibility(visibility);
    }

    /**
     * Each call clears the amount, which fires the TextWatcher and thus submitMontant; a null or
     * empty title keeps the previous title text, and only a VISIBLE call is handed to
     * scrollHelper.
     */
    private void setMontantVisibility(int visibility, String title) {
        montantTitleTv.setVisibility(visibility);
        montantLayout.setVisibility(visibility);
        montantEt.setText(null);
        if (!TextUtils.isEmpty(title)) {
            montantTitleTv.setText(title);
        }
        if (visibility == View.VISIBLE) {
            if (scrollHelper != null) {
                scrollHelper.onViewClicked(montantLayout);
            }
        }
    }

    /**
     * Collapses the lentilles question, the whole verre section and the montant step; it does not
     * reset the spinner-choice fields.
     */
    private void initState() {
        setLentillesVisibility(View.GONE);
        setTypeVerreSectionVisibility(View.GONE);
        setMontantVisibility(View.GONE, null);
    }

    public void setEstimateCallback(ContractFormCallback callback) {
        estimateCallback = callback;
    }

    public void setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public void setScrollHelper(ViewClickCallback scrollHelper) {
        this.scrollHelper = scrollHelper;
    }

    public void setResultDisplay(DialogCallback resultDisplay) {
        this.resultDisplay = resultDisplay;
    }

    /**
     * Compute the estimate label from the current choices and return its estimateur code
     */
    private String computeEstimateLabel() {

        // The returned code and estimateLabel both stay empty whenever the selected buttons do not
        // complete a path, for example when the 100% Santé question is still unanswered.
        String result = "";
        estimateLabel = "";

        if (typeEquipement != null) {
            // The code is looked up in the session's home model with "optique" and the label text
            // as keys, so changing a label string changes the lookup.
            AcceuilModel acceuilModel = SessionManager.getInstance().getHomeModel();

            // For the first equipment type, the oui/non flags pick the avec or sans sécurité
            // sociale label; with neither selected, the empty code is returned.
            if (typeEquipement.equals(getString(R.string.estimate_refund_type_optique_question_1_equipement_1))) {
                if (lentillesOuiRb.isSelected())
                    estimateLabel = "Lentilles avec remboursement sécurité sociale";
                else if (lentillesNonRb.isSelected())
                    estimateLabel = "Lentilles sans remboursement sécurité sociale";
                else return result;

                result = HomeContractUtils.getEstimateurCode(acceuilModel, "optique", estimateLabel);
            } else if (typeEquipement.equals(getString(R.string.estimate_refund_type_optique_question_1_equipement_2))) {
                // progressive comes from the verre-type spinner's current item, not from
                // typeVerre. With 100% Santé no, the total hors 100% Santé label follows; with yes
                // and total, the total 100% Santé label; with yes and mixte,
                // equipementHors100Choice, read without a null check, picks the monture or verres
                // label. Example: yes, mixte, the second hors-100 item and the second verre type
                // give "Equipement avec verres progressifs hors 100% Santé".
                boolean progressive = estimateurTypeOptiqueLunettesSpinner.getSelectedItem().toString()
                        .equals(getString(R.string.estimate_refund_type_optique_question_4_verre_2));

                // pas de 100% sante
                if (typeVerre100SanteNonRb.isSelected())
                    estimateLabel = progressive
                            ? "Equipement total hors 100% Santé avec verres progressifs"
                            : "Equipement total hors 100% Santé avec verres simples";

                    // 100% sante
                else if (typeVerre100SanteOuiRb.isSelected()) {
                    // total
                    if (typeVerreEquipementTotalRb.isSelected())
                        estimateLabel = "Equipement total 100% Santé";
                        // mixte
                    else if (typeVerreEquipementMixteRb.isSelected()) {
                        // mixte monture hors 100% sante
                        if (equipementHors100Choice.equals(getString(R.string.estimate_refund_type_optique_question_7_choix_1)))
                            estimateLabel = "Equipement avec monture hors 100% Santé";
                            // mixte verres hors 100% sante
                        else if (equipementHors100Choice.equals(getString(R.string.estimate_refund_type_optique_question_7_choix_2)))
                            estimateLabel = progressive
                                    ? "Equipement avec verres progressifs hors 100% Santé"
                                    : "Equipement avec verres simples hors 100% Santé";
                        else return result;
                    } else return result;
                } else return result;

                // Reached only once a label is set; every incomplete path has already returned the
                // empty code.
                result = HomeContractUtils.getEstimateurCode(acceuilModel, "optique", estimateLabel);

            }
        }
        // Also empty when typeEquipement is null.
        return result;
    }
}
