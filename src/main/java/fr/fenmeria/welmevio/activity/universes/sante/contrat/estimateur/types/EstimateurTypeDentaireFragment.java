/*
 * Drives the dental step of a refund estimator: a spinner picks the care type, and each type
 * either shows a fixed result through resultDisplay or opens follow-up questions (prosthesis
 * yes/no, then one or several crowns) and an amount field. Choice buttons act as toggles through
 * their selected state, and buildEstimateLabel later reads those states to pick the label sent
 * with the estimate. Each edit of the amount calls submitMontant, which either passes the parsed
 * amount to estimateCalculator or hides the estimate button through resetListener. Callbacks and
 * age arrive through setters after newInstance; resultDisplay and resetListener are called without
 * null checks, so both must be set before the user makes any choice.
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
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.contract.HomeContractUtils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.utils.AmountUtils;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

import welmevio.callback.ContractFormCallback;
import welmevio.callback.DialogCallback;
import welmevio.callback.ErrorHandler;
import welmevio.callback.ViewClickCallback;

import app.util.ContextExtensionsKt;

public class EstimateurTypeDentaireFragment extends Fragment {

	/**
	 * Receives either a fixed result message with a boolean flag, or a cancel that clears the
	 * shown result.
	 */
	private DialogCallback resultDisplay;
	private Unbinder unbinder;
	/**
	 * Spinner text of the last chosen care type; compared against the four string resources to
	 * pick the branch.
	 */
	private String selectedType;
	@BindView(R.id.estimateur_type_soin_spinner) protected Spinner estimateurTypeSoinSpinner;
	@BindView(R.id.montant_ed) protected EditText montantEd;
	@BindView(R.id.montant_layout) protected ConstraintLayout montantLayout;
	@BindView(R.id.montant_title_tv) protected RobotoTextView montantTitleTv;
	@BindView(R.id.couronne_choices_layout) protected LinearLayout couronneChoicesLayout;
	@BindView(R.id.couronne_more_rb) protected RobotoButton couronneMoreRb;
	@BindView(R.id.couronne_number_title_tv) protected RobotoTextView couronneNumberTitleTv;
	@BindView(R.id.couronne_one_rb) protected RobotoButton couronneOneRb;
	@BindView(R.id.couronne_title_tv) protected RobotoTextView couronneTitleTv;
	@BindView(R.id.prothese_choices_layout) protected LinearLayout protheseChoicesLayout;
	@BindView(R.id.prothese_non_rb) protected RobotoButton protheseNonRb;
	@BindView(R.id.prothese_oui_rb) protected RobotoButton protheseOuiRb;
	private ViewClickCallback scrollListener;
	private ContractFormCallback estimateCalculator;
	/**
	 * Label of the chosen care, rewritten on every buildEstimateLabel call and passed to the
	 * estimate callback.
	 */
	private String remboursement;
	private ErrorHandler resetListener;
	/**
	 * Only read by showOrthoResult; stays 0 unless setAge is called.
	 */
	private int age;


	public void setAge(int age) {
		this.age = age;
	}
	
	/**
	 * The arguments bundle is empty; age and all callbacks must be supplied through the setters
	 * afterwards.
	 */
	public static EstimateurTypeDentaireFragment newInstance() {
        EstimateurTypeDentaireFragment fragment = new EstimateurTypeDentaireFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Agit sur la barre d'actions
        setHasOptionsMenu(true);
    }

    /**
     * Choosing several crowns hides and clears the amount and shows a fixed result instead;
     * clicking it again while selected does nothing.
     */
    @OnClick(R.id.couronne_more_rb)
    public void handleMoreClick() {
    	if (!couronneMoreRb.isSelected()) {
			couronneMoreRb.setSelected(true);
			couronneOneRb.setSelected(false);
			setMontantVisibility(View.GONE);
			resultDisplay.onValidationChanged(getString(R.string.estimate_refund_result_more_couronnes), true);
		}
	}


	/**
	 * Answering no to the prosthesis question clears both crown choices and any shown result, then
	 * reveals the crown-count question and scrolls to it.
	 */
	@OnClick(R.id.prothese_non_rb)
	public void handleNonClick() {
    	if (!protheseNonRb.isSelected()) {
			protheseOuiRb.setSelected(false);
			protheseNonRb.setSelected(true);
			couronneMoreRb.setSelected(false);
			couronneOneRb.setSelected(false);
			resultDisplay.onCancelled();
			couronneNumberTitleTv.setVisibility(View.VISIBLE);
			couronneChoicesLayout.setVisibility(View.VISIBLE);
			if (scrollListener != null) {
				scrollListener.onViewClicked(couronneChoicesLayout);
			}
		}
	}


	/**
	 * Choosing a single crown clears the result and reveals the amount field, so the estimate
	 * comes from the amount typed next.
	 */
	@OnClick(R.id.couronne_one_rb)
	public void handleOneClick() {
    	if (!couronneOneRb.isSelected()) {
			couronneMoreRb.setSelected(false);
			couronneOneRb.setSelected(true);
			resultDisplay.onCancelled();
			setMontantVisibility(View.VISIBLE);
		}
	}

	/**
     * Gestion du OUI
     */
    @OnClick(R.id.prothese_oui_rb)
    public void handleOuiClick() {
    	// Answering yes hides the crown-count question and the amount field and shows a fixed
    	// result, so no amount is asked for this path.
    	if (!protheseOuiRb.isSelected()) {
			resetListener.hideEstimateButton();
			protheseOuiRb.setSelected(true);
			protheseNonRb.setSelected(false);
			couronneMoreRb.setSelected(false);
			couronneOneRb.setSelected(false);
			couronneNumberTitleTv.setVisibility(View.GONE);
			couronneChoicesLayout.setVisibility(View.GONE);
			setMontantVisibility(View.GONE);
			resultDisplay.onValidationChanged(getString(R.string.estimate_refund_result_generic_100_sante),
				false);
		}
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.estimate_refund_type_dentaire_fragment, container, false);
        // The unbinder is kept so onDestroyView can clear the view references bound here.
        unbinder = ButterKnife.bind(this, view);
        setupSpinner();
        return view;
    }

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	private void setupSpinner() {
		// Runs before the spinner listener exists, so the amount field is already hidden and its
		// watcher attached when the first selection arrives.
		setupMontantField();
		if (getActivity() != null) {
			List<String> spinnerArray =  new ArrayList<>();
			spinnerArray.add(getString(R.string.estimate_refund_type_dentaire_question_1_type_4));
			spinnerArray.add(getString(R.string.estimate_refund_type_dentaire_question_1_type_3));
			spinnerArray.add(getString(R.string.estimate_refund_type_dentaire_question_1_type_1));
			spinnerArray.add(getString(R.string.estimate_refund_type_dentaire_question_1_type_2));
			
			// The returned adapter is needed below to find the prompt entry's position.
			final ArrayAdapter<String> adapter = AppHelpers.setupSpinner(estimateurTypeSoinSpinner, spinnerArray, "S\u00e9lectionner le type de soin", getActivity(), R.layout.spinner);
			
			estimateurTypeSoinSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                	// Selecting the prompt entry is ignored: no type is stored, no state is reset
                	// and no event is tracked.
                	if (position != adapter.getPosition("S\u00e9lectionner le type de soin")) {
						selectedType = adapter.getItem(position);
						onTypeChosen(selectedType);
						ContextExtensionsKt.trackEvent(getContext(),
								getString(R.string.zentatix_event_key_clic),
								selectedType,
								getString(R.string.zentatix_chapter1_key_contracts),
								getString(R.string.zentatix_chapter2_key_health),
								getString(R.string.zentatix_chapter3_key_remboursement_estimation));
					}
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {}
            });
			if (scrollListener != null) {
				scrollListener.onViewClicked(estimateurTypeSoinSpinner);
			}
		}
	}

	/**
	 * The text watcher fires on every edit, including the setText(null) done by
	 * setMontantVisibility, so submitMontant also runs when the field is cleared.
	 */
	private void setupMontantField() {
		setMontantVisibility(View.GONE);
		montantEd.setFilters(AmountUtils.getAmountFilters());
		montantEd.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
			@Override
			public void afterTextChanged(Editable editable) {
				submitMontant();
			}
		});
	}

	private void submitMontant() {
		// All four conditions must hold to submit; a failure on any one hides the estimate button
		// instead.
		if (montantEd != null && montantEd.getText() != null && AmountUtils.isValidAmount(montantEd.getText().toString())
			&& estimateCalculator != null) {
			// A comma decimal separator is swapped for a dot before parsing, so "12,50" becomes
			// 12.5.
			double montant = Double.parseDouble(montantEd.getText().toString().replace(",", "."));
			// Only the amount is variable here; the other flags and numbers are fixed, and
			// buildEstimateLabel also refreshes remboursement before it is passed.
			estimateCalculator.onFormSubmitted(
				buildEstimateLabel(),
				false,
				montant,
				0.0,
				0.0,
				remboursement,
				false
			);
		} else {
			if (resetListener != null) {
				resetListener.hideEstimateButton();
			}
		}
	}


	// Also stores the chosen care label in remboursement; returns "" for an unknown type
	private String buildEstimateLabel() {
		// Both values start empty, so a missing type or an unanswered crown question leaves
		// remboursement empty.
		String typeSearch = "";
		remboursement = "";
		if (selectedType != null) {
			AcceuilModel accueilModel = SessionManager.getInstance().getHomeModel();
			if (selectedType.equals(getString(R.string.estimate_refund_type_dentaire_question_1_type_4))) {
				// For the crown type the label depends on the sub-answers: yes gives the 100%
				// Santé label, no gives the single or several crowns label; with no crown count
				// chosen the empty string still goes to the lookup below.
				if (protheseOuiRb.isSelected()) {
					remboursement = "Couronne 100% Sant\u00e9";
					typeSearch = remboursement;
				} else if (protheseNonRb.isSelected()) {
					if (couronneMoreRb.isSelected()) {
						remboursement = "Plusieurs Couronnes hors 100% Sant\u00e9";
						typeSearch = remboursement;
					} else if (couronneOneRb.isSelected()) {
						remboursement = "Couronne unique hors 100% Sant\u00e9";
						typeSearch = remboursement;
					}
				}
			} else if (selectedType.equals(getString(R.string.estimate_refund_type_dentaire_question_1_type_3))) {
				remboursement = "Orthodontie";
				typeSearch = remboursement;
			} else if (selectedType.equals(getString(R.string.estimate_refund_type_dentaire_question_1_type_1))) {
				remboursement = "Bridge";
				typeSearch = remboursement;
			} else if (selectedType.equals(getString(R.string.estimate_refund_type_dentaire_question_1_type_2))) {
				remboursement = "Implant";
				typeSearch = remboursement;
			} else {
				// An unrecognised type returns the empty string without calling the code lookup.
				return typeSearch;
			}
			// The label is replaced by the code found for it under "dentaire" in the session's
			// home model; for example "Bridge" returns whatever code that model maps to "Bridge".
			typeSearch = HomeContractUtils.getEstimateurCode(accueilModel, "dentaire", typeSearch);
		}
		return typeSearch;
	}

	private void onTypeChosen(String type) {
    	// Each new type starts from a blank form: follow-up questions hidden, choices cleared,
    	// amount hidden, button hidden and result cancelled, so no answer from a previous type
    	// survives.
    	initState();
    	setMontantVisibility(View.GONE);
    	resetListener.hideEstimateButton();
    	resultDisplay.onCancelled();

    	if (!TextUtils.isEmpty(type)) {
    		// Bridge and implant types get a fixed result straight away and never show the amount
    		// field.
    		if (type.equals(getString(R.string.estimate_refund_type_dentaire_question_1_type_1))
				|| type.equals(getString(R.string.estimate_refund_type_dentaire_question_1_type_2))) {
    			resultDisplay.onValidationChanged(getString(R.string.estimate_refund_result_generic), true);
			} else if (type.equals(getString(R.string.estimate_refund_type_dentaire_question_1_type_3))) {
				showOrthoResult();

			} else if (type.equals(
					getString(R.string.estimate_refund_type_dentaire_question_1_type_4))) {
    			showProtheseChoices();
			}
		}

	}

	/**
	 * Resets all four choice states before showing the prosthesis question, so the crown label
	 * cannot be built until the user answers again.
	 */
	private void showProtheseChoices() {
		protheseOuiRb.setSelected(false);
		protheseNonRb.setSelected(false);
		couronneMoreRb.setSelected(false);
		couronneOneRb.setSelected(false);
		couronneTitleTv.setVisibility(View.VISIBLE);
		protheseChoicesLayout.setVisibility(View.VISIBLE);

		if (scrollListener != null) {
			scrollListener.onViewClicked(protheseChoicesLayout);
		}
	}

	private void showOrthoResult() {
    	// For age 17 or more a fixed message is shown with no amount; for 16 or less, including
    	// the default 0, the amount field opens.
    	if (age > 16) {
			resultDisplay.onValidationChanged(getString(R.string.estimate_refund_result_ortho_under_16), false);
		} else {
			setMontantVisibility(View.VISIBLE);
		}
	}

	private void setMontantVisibility(int visibility) {
		montantTitleTv.setVisibility(visibility);
		montantLayout.setVisibility(visibility);
		// The amount is cleared on every call, whether the field is shown or hidden, so a stale
		// amount never carries over to a new choice.
		montantEd.setText(null);
    	// Scrolling happens only when the field becomes visible.
    	if (visibility == View.VISIBLE) {
			if (scrollListener != null) {
				scrollListener.onViewClicked(montantLayout);
			}
		}
	}


	private void initState() {
		couronneTitleTv.setVisibility(View.GONE);
		protheseOuiRb.setSelected(false);
		protheseNonRb.setSelected(false);
		protheseChoicesLayout.setVisibility(View.GONE);
		couronneNumberTitleTv.setVisibility(View.GONE);
		couronneMoreRb.setSelected(false);
		couronneOneRb.setSelected(false);
		couronneChoicesLayout.setVisibility(View.GONE);
	}

	public void setEstimateCalculator(ContractFormCallback estimateCalculator) {
		this.estimateCalculator = estimateCalculator;
	}

	public void setResetListener(ErrorHandler resetListener) {
		this.resetListener = resetListener;
	}

	public void setScrollListener(ViewClickCallback scrollListener) {
		this.scrollListener = scrollListener;
	}

	public void setResultDisplay(DialogCallback resultDisplay) {
		this.resultDisplay = resultDisplay;
	}
}
