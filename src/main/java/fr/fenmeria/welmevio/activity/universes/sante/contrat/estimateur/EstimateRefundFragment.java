/*
 * Drives a health refund estimate in four steps: choose a contract, choose a beneficiary on it,
 * choose a care type, then fill that type's child form and send it to the estimate service.
 * onCreateView clears the session fields and either shows an intro dialog or calls onDismiss at
 * once; the dialog's dismissal leads to the same contract setup. Each contract or beneficiary
 * change runs initState, which hides the later steps and drops any built request, so each step
 * depends on the ones before it. Child forms report back through onFormSubmitted, which builds the
 * EstimateurBody, and through onValidationChanged, which shows a message with a redo button. The
 * estimate button posts that body with the session token and device id, and a successful response
 * goes to the result listener.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ContractUtils;

import static app.util.ContextExtensionsKt.trackEvent;

import dialogs.AlertDialogs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.types.EstimateurTypeAudioFragment;
import fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.types.EstimateurTypeDentaireFragment;
import fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.types.EstimateurTypeHospiFragment;
import fr.fenmeria.welmevio.activity.universes.sante.contrat.estimateur.types.EstimateurTypeOptiqueFragment;
import fr.fenmeria.welmevio.dialog.RemboursementDialogFragment;
import fr.fenmeria.welmevio.model.ws.Beneficiaire;
import fr.fenmeria.welmevio.model.ws.Contract;
import fr.fenmeria.welmevio.model.ws.InfosContrat;
import fr.fenmeria.welmevio.model.ws.RisqueSante;
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.EstimateurBody;
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.EstimateurResponse;
import fr.fenmeria.welmevio.network.RetrofitClient;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.DeviceInfo;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import beneficiaire.BeneficiairePair;

import welmevio.callback.BeneficiaireCallback;
import welmevio.callback.ContractFormCallback;
import welmevio.callback.DialogCallback;
import welmevio.callback.ErrorHandler;
import welmevio.callback.EstimateurCallback;
import welmevio.callback.SelectionCallback;
import welmevio.callback.ViewClickCallback;

import sso.webview.ActionListener;
import sso.webview.DismissListener;

import universes.LoadingListener;

import toolbar.ToolbarHost;

/**
 * Implements several callback interfaces so the intro dialog, the beneficiary list and the four
 * child forms can all report back to this single instance.
 */
public class EstimateRefundFragment extends Fragment implements DismissListener, BeneficiaireCallback, DialogCallback, ContractFormCallback, ErrorHandler, ViewClickCallback {
    @BindView(R.id.estimate_container)
    protected ConstraintLayout estimateContainer;

    @BindView(R.id.estimateur_contract)
    protected LinearLayout estimateurContractLayout;

    @BindView(R.id.benef_rv)
    protected RecyclerView benefRV;

    @BindView(R.id.estimateur_benef)
    protected LinearLayout estimateurBenefLayout;

    @BindView(R.id.contract_spinner)
    protected Spinner estimateurContractSpinner;

    @BindView(R.id.one_contract_tv)
    protected RobotoTextView oneContractTv;

    @BindView(R.id.contract_question)
    protected RobotoTextView contractQuestionTv;

    @BindView(R.id.layout_spinner)
    protected RelativeLayout layoutSpinner;

    @BindView(R.id.estimateur_type)
    protected LinearLayout estimateurTypeLayout;

    @BindView(R.id.progress)
    protected ProgressBar progressBar;

    @BindView(R.id.estimateur_type_container)
    protected FrameLayout estimateurTypeContainer;

    @BindView(R.id.estimateur_type_optique)
    protected ConstraintLayout estimateurTypeOptique;

    @BindView(R.id.estimateur_type_dentaire)
    protected ConstraintLayout estimateurTypeDentaire;

    @BindView(R.id.estimateur_type_hospi)
    protected ConstraintLayout estimateurTypeHospi;

    @BindView(R.id.estimateur_type_audio)
    protected ConstraintLayout estimateurTypeAudio;

    /**
     * Hidden until a child form submits, so a request can only be sent after a form has produced
     * its values.
     */
    @BindView(R.id.estimate_btn)
    protected TextView estimateBtn;

    @BindView(R.id.estimate_important_message_tv)
    protected RobotoTextView estimateImportantMessageTv;

    @BindView(R.id.estimate_redo_btn)
    protected RobotoButton estimateRedoBtn;


    /**
     * Kept only in a field, not in the arguments bundle, so it can be null; onCreateView checks it
     * before setting the title.
     */
    private ToolbarHost toolbarHost;

    /**
     * Receives the messaging path chosen in openMessagerieLink when the clickable part of an error
     * message is tapped.
     */
    private SelectionCallback navigator;

    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    private LoadingListener loadingListener;

    /**
     * Current contract: set by onDismiss for a single contract, or by the spinner for several;
     * cleared at the start of onDismiss.
     */
    private Contract contract;

    /**
     * Selected beneficiary; compared by reference in onBeneficiaireSelected and needed to build
     * the request body.
     */
    private Beneficiaire beneficiaire;
    private EstimateurCallback resultListener;
    /**
     * Request built by onFormSubmitted; null means no valid form yet, and onEstimateClick then
     * does nothing.
     */
    private EstimateurBody estimateurBody;
    private ActionListener redoListener;

    /**
     * One of "optique", "dentaire", "hospitalier" or "audition", set by the type tile handlers; it
     * picks the validation rule, the API call's type argument and the messaging path.
     */
    private String estimateurType;

    /**
     * Holds the LPP code from the last form submission, not the form's option code, and is
     * forwarded with the result.
     */
    private String codeOption;

    /**
     * The arguments bundle stays empty; the toolbar host is passed to the instance directly.
     */
    public static EstimateRefundFragment newInstance(ToolbarHost toolbarHost) {
        EstimateRefundFragment fragment = new EstimateRefundFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        fragment.setToolbarHost(toolbarHost);
        return fragment;
    }

    /**
     * Without a listener, successful responses are received but not shown anywhere.
     */
    public void setResultListener(EstimateurCallback resultListener) {
        this.resultListener = resultListener;
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * Passed along with each estimate result and also called by the redo button.
     */
    public void setRedoListener(ActionListener redoListener) {
        this.redoListener = redoListener;
    }

    public void setNavigator(SelectionCallback navigator) {
        this.navigator = navigator;
    }

    public void setToolbarHost(ToolbarHost toolbarHost) {
        this.toolbarHost = toolbarHost;
    }

    /**
     * Used on every contract change: resets the type step first, then rebuilds the beneficiary
     * list for the new contract.
     */
    private void reload() {
        initState();
        loadBeneficiaires();
    }

    /**
     * Besides the response, forwards values stored by the last onFormSubmitted call (LPP code,
     * total amount, flag) and the label built from the contract's option codes.
     */
    private void forwardEstimate(EstimateurResponse estimateurResponse) {
        if (resultListener != null) {
            resultListener.onEstimationReady(estimateurResponse, estimateurType,  codeOption,montant, redoListener, buildOptionLabel(),flag);
        }
    }

    /**
     * Only onEstimateClick calls this, passing the field itself, so the argument and the
     * serialized this.estimateurBody are the same object.
     */
    private void postEstimate(EstimateurBody estimateurBody) {
        // Returns without a call when the fragment is detached, no type is chosen or no body is
        // built.
        if (getActivity() == null || TextUtils.isEmpty(estimateurType) || estimateurBody == null) return;
        showProgress();
        // The access token goes out in the standard "Bearer <token>" form.
        String token = "Bearer " + SessionManager.getInstance().getAuthToken().getAccess_token();
        String  deviceId = DeviceInfo.getDeviceId(getActivity());
        // serializeNulls writes null fields as JSON null instead of leaving them out of the body.
        Gson gson = new GsonBuilder().serializeNulls().create();
        JsonElement body = gson.toJsonTree(this.estimateurBody);

        // The JSON tree is sent as a raw application/json body instead of letting Retrofit convert
        // the object.
        RequestBody requestBody = RequestBody.create(
                MediaType.get("application/json"),
                body.toString());

        Call<EstimateurResponse> callHome = new RetrofitClient().getApiService().postEstimateur(token,deviceId,estimateurType,requestBody);
        // enqueue runs the call in the background; Retrofit on Android delivers the callbacks on
        // the main thread, so views can be touched there.
        callHome.enqueue(new Callback<EstimateurResponse>() {
            @Override
            public void onResponse(Call<EstimateurResponse> call, Response<EstimateurResponse> response) {
                // The button is restored on every outcome. Only HTTP 406 shows a message; other
                // error codes and failures leave the screen as it was. A screen left meanwhile
                // has no views to restore.
                if (getView() == null) return;
                // Restored before the response is looked at, so the button is usable again even
                // when the body is handed on or a dialog opens.
                resetEstimateButton();
                if (response.isSuccessful()) {
                    EstimateurResponse estimateurResponse = response.body();
                    // Reaches the result listener only through forwardEstimate, which skips the
                    // call when no listener is set.
                    forwardEstimate(estimateurResponse);
                } else if (response.code() == 406) {
                    AlertDialogs.showMessageDialog(getContext(), getString(R.string.estimate_impossible_compute), "Ok");
                }
            }

            @Override
            public void onFailure(Call<EstimateurResponse> call, Throwable t) {
                // Same view check as onResponse: bound views are unusable once the view is
                // destroyed.
                if (getView() == null) return;
                resetEstimateButton();
            }
        });

    }

    /**
     * Undoes showProgress: puts the label back, hides the spinner and makes the button clickable
     * again.
     */
    private void resetEstimateButton() {
        estimateBtn.setText(getResources().getString(R.string.estimate_refund_estimate_button_text));
        progressBar.setVisibility(View.GONE);
        estimateBtn.setClickable(true);
    }

    /**
     * Clearing the text leaves room for the spinner, and turning off clicks stops a second request
     * while one is pending.
     */
    private void showProgress() {
        estimateBtn.setText("");
        progressBar.setVisibility(View.VISIBLE);
        estimateBtn.setClickable(false);
    }

    /**
     * Groups the contract's beneficiaries two per row for the list. With five entries at positions
     * 0 to 4, even positions open a pair and odd ones close it, giving (0,1), (2,3) and a last
     * pair holding only 4.
     */
    private void loadBeneficiaires() {
        // Clears the selection first, so the next tap in the rebuilt list always counts as a
        // change in onBeneficiaireSelected.
        beneficiaire = null;

        if (contract == null) return;

        List<Beneficiaire> beneficiaires = contract.getRisqueSante().getBeneficiaires();
        int index = 0;
        List<BeneficiairePair> beneficiairePairs = new ArrayList<>();
        BeneficiairePair pair = new BeneficiairePair();
        Iterator<Beneficiaire> iterator = beneficiaires.iterator();
        while (iterator.hasNext()) {
            Beneficiaire beneficiaire = iterator.next();
            // The slot comes from the item's position in the list (indexOf) modulo 2: even goes
            // first in the pair, odd second.
            index = beneficiaires.indexOf(beneficiaire);

            index %= 2;
            if (index == 0) {
                pair.setAssure1(beneficiaire);
                //If beneficiaire list is odd, add the last pair with only its first element set.
                if (!iterator.hasNext()) {
                    beneficiairePairs.add(pair);
                    pair = new BeneficiairePair();
                }
            } else if (index == 1) {
                pair.setAssure2(beneficiaire);
                beneficiairePairs.add(pair);
                pair = new BeneficiairePair();
            }
        }
        // This fragment is the adapter's callback, so row taps arrive in onBeneficiaireSelected.
        BeneficiairesAdapter adapter = new BeneficiairesAdapter(beneficiairePairs, this);
        benefRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        benefRV.setAdapter(adapter);

        estimateurBenefLayout.setVisibility(View.VISIBLE);
        trackEvent(getContext(), getString(R.string.zentatix_event_key_bloc), getString(R.string.zentatix_label_key_choose_receiver), getString(R.string.zentatix_chapter1_key_contracts), getString(R.string.zentatix_chapter2_key_health),
                getString(R.string.zentatix_chapter3_key_remboursement_estimation));
    }

    /**
     * Shows the intro dialog with this fragment as its listener; its dismissal calls onDismiss,
     * which starts the contract step.
     */
    private void showRefundDialog() {

        RemboursementDialogFragment dialogFragment = RemboursementDialogFragment.newInstance();
        dialogFragment.setRefundListener(this);
        if (getFragmentManager() != null) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            // Any dialog already shown under the same tag is removed in the same transaction, so
            // only one copy stays on screen.
            Fragment prev = getFragmentManager().findFragmentByTag("remboursementDialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            dialogFragment.show(ft, "remboursementDialog");

        }
    }

    /**
     * True when the contract's cdForCml is "S" or "J" and neither option code is exactly "SOIN".
     * For example "S" with options "FORF" and null gives true; "S" with "SOIN" as either option
     * gives false; "SOI+" does not count as "SOIN". The hospital form receives the result as its
     * forbidden-formula flag.
     */
    private boolean isSoinsOnly() {
        if (contract == null || contract.getRisqueSante() == null) return false;

        RisqueSante risqueSante = contract.getRisqueSante();
        if ("S".equals(contract.getCdForCml()) || "J".equals(contract.getCdForCml())) {
            if (!"SOIN".equals(risqueSante.getCodeOption1()) && !"SOIN".equals(risqueSante.getCodeOption2())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null without a contract or health risk; onFormSubmitted then leaves the request body
     * unbuilt.
     */
    private InfosContrat buildInfosContrat() {
        if (contract == null || contract.getRisqueSante() == null) return null;
        RisqueSante risqueSante = contract.getRisqueSante();
        return new InfosContrat(contract.getdaEffAfnv(), contract.getCdForCml(),
                risqueSante.getCodeOption1(), risqueSante.getCodeOption2(), contract.getCdPdt());
    }

    /**
     * Joins the labels of the two option codes. Codes "FORF" and "SOI+" give "FORFAITS ET SOINS
     * +"; only "FOR+" set gives "ET FORFAITS +"; both empty give "".
     */
    private String buildOptionLabel() {
        if (contract == null || contract.getRisqueSante() == null) return "";
        RisqueSante risqueSante = contract.getRisqueSante();
        String code1 = risqueSante.getCodeOption1();
        String code2 = risqueSante.getCodeOption2();
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(code1) && TextUtils.isEmpty(code2)) {
            builder.append("ET ");
            builder.append(codeLabel(code1));
        } else if (TextUtils.isEmpty(code1) && !TextUtils.isEmpty(code2)) {
            builder.append("ET ");
            builder.append(codeLabel(code2));
        } else if (!TextUtils.isEmpty(code1) && !TextUtils.isEmpty(code2)) {
            builder.append(codeLabel(code1)).append(" ");
            builder.append("ET ");
            builder.append(codeLabel(code2));
        }
        return  builder.toString();
    }

    /**
     * Maps the four known option codes to display labels; any other non-null code maps to an empty
     * string.
     */
    private String codeLabel(String code) {
        switch (code) {
            case "FORF":
                return "FORFAITS";

            case "FOR+":
                return "FORFAITS +";

            case "SOIN":
                return "SOINS";

            case "SOI+":
                return "SOINS +";

            default:
                return "";
        }
    }

    /**
     * Each type change starts over: the old request is dropped, the message and redo button are
     * hidden, and the estimate button stays hidden until the new form submits.
     */
    private void showEstimateurType(Fragment estimateurType) {
        estimateurBody = null;
        onCancelled();
        estimateBtn.setVisibility(View.GONE);
        estimateImportantMessageTv.setVisibility(View.GONE);

        if (getActivity() != null) {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                // replace swaps out any previous child form in the container, so only one type
                // form is present at a time.
                fragmentManager.beginTransaction().replace(R.id.estimateur_type_container, estimateurType).commit();
                estimateurTypeContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.estimate_refund_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        if (toolbarHost != null) {
            toolbarHost.setTitle(getResources().getString(R.string.frag_universe_sante_estimate));
        }

        // Clears values left from an earlier view of the same instance, so each new view starts
        // with no contract, beneficiary, type or amount.
        contract = null;
        beneficiaire = null;
        estimateurBody = null;
        estimateurType = null;
        codeOption = null;
        montant = 0.00;
        // The preference decides between the intro dialog and going straight to contract
        // selection; handleRedoClick turns it off.
        if (AppPreferences.getInstance().isShowEstimateDialog()) {
            showRefundDialog();
        } else {
            onDismiss();
        }

        if (loadingListener != null) {
            loadingListener.startLoading();
        }

        //Updating color for progress drawable.
        Drawable progressDrawable = progressBar.getIndeterminateDrawable().mutate();
        progressDrawable.setColorFilter(-1, android.graphics.PorterDuff.Mode.MULTIPLY);
        progressBar.setProgressDrawable(progressDrawable);

        trackEvent(getContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_health_estimation),
                getString(R.string.zentatix_chapter1_key_contracts), getString(R.string.zentatix_chapter2_key_health),
                getString(R.string.zentatix_chapter3_key_remboursement_estimation));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every @BindView field points to views that are no longer in use; callbacks
        // check getView() for that reason.
        unbinder.unbind();
    }

    /**
     * Sets up the contract step, either right away or when the intro dialog is dismissed.
     */
    @Override
    public void onDismiss() {
        contract = null;

        if (getActivity() == null) return;

        // With no home model the contract layout stays hidden and the screen has nothing to show.
        if (SessionManager.getInstance().getHomeModel() == null) return;

        final List<Contract> allContracts = ContractUtils.getContracts(SessionManager.getInstance().getHomeModel());


        estimateurContractLayout.setVisibility(View.VISIBLE);
        // A single contract is shown as text and loaded at once. Any other count, zero included,
        // goes to the spinner, and its selection listener triggers reload.
        if (allContracts.size() == 1) {
            contract = allContracts.get(0);
            oneContractTv.setText(contract.oneContractString());
            oneContractTv.setVisibility(View.VISIBLE);
            contractQuestionTv.setVisibility(View.GONE);
            layoutSpinner.setVisibility(View.GONE);
            reload();
        } else {
            final ArrayAdapter<Contract> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner, allContracts);
            adapter.setDropDownViewResource(R.layout.spinner_check_layout);
            estimateurContractSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    contract =  adapter.getItem(i);
                    reload();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            estimateurContractSpinner.setAdapter(adapter);
            layoutSpinner.setVisibility(View.VISIBLE);
            contractQuestionTv.setVisibility(View.VISIBLE);
            oneContractTv.setVisibility(View.GONE);
        }
    }

    /**
     * Shared reset for contract and beneficiary changes: hides the type tiles and form, clears all
     * tile selections, the request, the estimate button and any message.
     */
    private void initState() {
        estimateurTypeLayout.setVisibility(View.GONE);
        estimateurTypeContainer.setVisibility(View.GONE);
        estimateurBody = null;
        estimateurTypeOptique.setSelected(false);
        estimateurTypeDentaire.setSelected(false);
        estimateurTypeHospi.setSelected(false);
        estimateurTypeAudio.setSelected(false);
        hideEstimateButton();
        onCancelled();
    }

    /**
     * Moves the amounts around first, then checks them, and only sends the request if the check
     * passes.
     */
    @OnClick(R.id.estimate_btn)
    public void onEstimateClick() {
        if (estimateurBody == null) return;

        //When only the second pto montant has been inputted, move it to the first one.
        if (estimateurBody.getMtPto2() > 0 && estimateurBody.getMtPto() == 0) {
            estimateurBody.setMtPto(estimateurBody.getMtPto2());
            estimateurBody.setMtPto2(0.0);
        }

        if (hasValidAmount()) {
            postEstimate(estimateurBody);
        } else {
            AlertDialogs.showMessageDialog(getActivity(), getString(R.string.estimate_refund_wrong_montant), "Ok");
        }

    }

    /**
     * Hospital requests need a positive nbJjs, audio requests accept a positive value in either
     * amount, and every other type needs a positive mtPto.
     */
    private boolean hasValidAmount() {
        if ("hospitalier".equals(estimateurType)) {
            return estimateurBody.getNbJjs() > 0;
        } else if ("audition".equals(estimateurType)) {
            return estimateurBody.getMtPto() > 0 || estimateurBody.getMtPto2() > 0;
        } else {
            return estimateurBody.getMtPto() > 0;
        }
    }

    /**
     * Compares by reference: tapping the beneficiary already selected keeps the chosen type and
     * form as they are.
     */
    @Override
    public void onBeneficiaireSelected(Beneficiaire beneficiaire) {
        if (this.beneficiaire != beneficiaire) {
            this.beneficiaire = beneficiaire;
            initState();
            estimateurTypeLayout.setVisibility(View.VISIBLE);
            trackEvent(getContext(), getString(R.string.zentatix_event_key_bloc), getString(R.string.zentatix_label_key_for_what), getString(R.string.zentatix_chapter1_key_contracts),
                    getString(R.string.zentatix_chapter2_key_health),
                    getString(R.string.zentatix_chapter3_key_remboursement_estimation));

            // Clears the old child form's views from the container along with the type reset
            // above.
            estimateurTypeContainer.removeAllViews();
        }
    }

    /**
     * Tapping the tile already selected does nothing but the tracking event; otherwise the type,
     * code and amount are reset and a fresh optical form is shown.
     */
    @OnClick(R.id.estimateur_type_optique)
    public void handleClickOptique() {
        if (!estimateurTypeOptique.isSelected()) {
            estimateurType = "optique";
            codeOption = null;
            montant = 0.00;
            estimateurTypeOptique.setSelected(true);
            estimateurTypeDentaire.setSelected(false);
            estimateurTypeHospi.setSelected(false);
            estimateurTypeAudio.setSelected(false);

            EstimateurTypeOptiqueFragment estimateurTypeOptiqueFragment = EstimateurTypeOptiqueFragment.newInstance();
            // The child form gets this fragment in each of its callback roles: result display,
            // error handling, estimate submission and scrolling.
            estimateurTypeOptiqueFragment.setResultDisplay(this);
            estimateurTypeOptiqueFragment.setErrorHandler(this);
            estimateurTypeOptiqueFragment.setEstimateCallback(this);
            estimateurTypeOptiqueFragment.setScrollHelper(this);
            showEstimateurType(estimateurTypeOptiqueFragment);
        }

        trackEvent(getContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_optic), getString(R.string.zentatix_chapter1_key_contracts),
                getString(R.string.zentatix_chapter2_key_health),
                getString(R.string.zentatix_chapter3_key_remboursement_estimation));
    }

    @OnClick(R.id.estimateur_type_dentaire)
    public void handleClickDentaire() {
        if (!estimateurTypeDentaire.isSelected()) {
            estimateurType = "dentaire";
            codeOption = null;
            montant = 0.00;
            estimateurTypeOptique.setSelected(false);
            estimateurTypeDentaire.setSelected(true);
            estimateurTypeHospi.setSelected(false);
            estimateurTypeAudio.setSelected(false);

            EstimateurTypeDentaireFragment dentaireFragment = EstimateurTypeDentaireFragment.newInstance();
            dentaireFragment.setResultDisplay(this);
            dentaireFragment.setResetListener(this);
            dentaireFragment.setEstimateCalculator(this);
            // The dental form needs the beneficiary's age in whole years; a missing birth date
            // gives 0.
            dentaireFragment.setAge(computeAge(beneficiaire.getDateNaissance()));
            dentaireFragment.setScrollListener(this);
            showEstimateurType(dentaireFragment);
        }


        trackEvent(getContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_tooth), getString(R.string.zentatix_chapter1_key_contracts),
                getString(R.string.zentatix_chapter2_key_health),
                getString(R.string.zentatix_chapter3_key_remboursement_estimation));
    }

    @OnClick(R.id.estimateur_type_hospi)
    public void handleClickHospi() {
        if (!estimateurTypeHospi.isSelected()) {
            estimateurType = "hospitalier";
            codeOption = null;
            montant = 0.00;
            estimateurTypeOptique.setSelected(false);
            estimateurTypeDentaire.setSelected(false);
            estimateurTypeHospi.setSelected(true);
            estimateurTypeAudio.setSelected(false);
            EstimateurTypeHospiFragment estimateurTypeHospiFragment = EstimateurTypeHospiFragment.newInstance();
            estimateurTypeHospiFragment.setResultView(this);
            estimateurTypeHospiFragment.setEstimator(this);
            estimateurTypeHospiFragment.setResetListener(this);
            estimateurTypeHospiFragment.setDurationMonths(computeAge(beneficiaire.getDateNaissance()));
            // Contracts where isSoinsOnly is true have the hospital form's formula choice turned
            // off.
            estimateurTypeHospiFragment.setFormulaForbidden(isSoinsOnly());
            estimateurTypeHospiFragment.setScroller(this);
            showEstimateurType(estimateurTypeHospiFragment);
        }


        trackEvent(getContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_hospitalisation), getString(R.string.zentatix_chapter1_key_contracts),
                getString(R.string.zentatix_chapter2_key_health),
                getString(R.string.zentatix_chapter3_key_remboursement_estimation));
    }

    @OnClick(R.id.estimateur_type_audio)
    public void handleClickAudio() {
        if (!estimateurTypeAudio.isSelected()) {
            estimateurType = "audition";
            codeOption = null;
            montant = 0.00;
            estimateurTypeOptique.setSelected(false);
            estimateurTypeDentaire.setSelected(false);
            estimateurTypeHospi.setSelected(false);
            estimateurTypeAudio.setSelected(true);
            // The audio form receives no age or contract flags, only the callbacks.
            EstimateurTypeAudioFragment audioFragment = EstimateurTypeAudioFragment.newInstance();
            audioFragment.setEquipementListener(this);
            audioFragment.setEstimateListener(this);
            audioFragment.setErrorListener(this);
            audioFragment.setLayoutListener(this);
            showEstimateurType(audioFragment);
        }


        trackEvent(getContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_audio), getString(R.string.zentatix_chapter1_key_contracts),
                getString(R.string.zentatix_chapter2_key_health),
                getString(R.string.zentatix_chapter3_key_remboursement_estimation));
    }

    /**
     * Turns the intro dialog off for later openings before handing control to the redo listener.
     */
    @OnClick(R.id.estimate_redo_btn)
    public void handleRedoClick() {
        AppPreferences.getInstance().setShowEstimateDialog(false);
        redoListener.onAction();
    }

    /**
     * Child forms call this through the callback interface to hide the button while their input is
     * being changed.
     */
    @Override
    public void hideEstimateButton() {
        if (estimateBtn.getVisibility() == View.VISIBLE)
            estimateBtn.setVisibility(View.GONE);
    }

    /**
     * Scrolls the host activity so the given view's bottom edge comes into view; only works inside
     * UniversesActivity, and any other host does nothing.
     */
    @Override
    public void onViewClicked(View view) {
        if (getActivity() instanceof UniversesActivity) {
            ((UniversesActivity) getActivity()).scrollToBottomOfView(view);
        }
    }


    /**
     * Whole years between the birth date and now. Someone born 30 calendar years ago whose
     * birthday month is still ahead has diffMonth < 0 and gets 29; in the birthday month, a
     * birthday day still ahead also subtracts one. A null date gives 0.
     */
    private int computeAge(Date date) {
        if (date == null) return 0;
        Calendar calDateOfBirthday = Calendar.getInstance();
        calDateOfBirthday.setTime(date);

        Calendar calNewDate = Calendar.getInstance();
        calNewDate.setTime(new Date());

        int diffYears = calNewDate.get(Calendar.YEAR) - calDateOfBirthday.get(Calendar.YEAR);
        int diffMonth = calNewDate.get(Calendar.MONTH) - calDateOfBirthday.get(Calendar.MONTH);
        int diffDay = calNewDate.get(Calendar.DAY_OF_MONTH) - calDateOfBirthday.get(Calendar.DAY_OF_MONTH);

        if (diffMonth < 0) {//Month and day before his birthday
            diffYears--;
        } else if (diffMonth == 0) { //Month same month
            if (diffDay < 0) {//day before his birthday
                diffYears--;
            }
        }

        return diffYears;
    }

    /**
     * Makes only the first occurrence of clickableText tappable; when it is absent the text comes
     * back unchanged.
     */
    private SpannableString makeClickableSpan(String estimateText, String clickableText) {

        SpannableString spannableString = new SpannableString(estimateText);
        if (estimateText.contains(clickableText)) {
            int start = estimateText.indexOf(clickableText);
            int end = start + clickableText.length();
            spannableString.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View view) {
                    openMessagerieLink();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    if (!ContractUtils.isAccessible(SessionManager.getInstance().getHomeModel())) {
                        ds.setColor(getResources().getColor(R.color.gray_medium));
                    }
                }

            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Picks the messaging path from the current type: dental and hospital each have their own
     * anchor, and optical and audio share the default.
     */
    private void openMessagerieLink() {
        if (navigator != null) {
            String msgUrl = "";
            switch (estimateurType) {
                case "dentaire":
                    msgUrl = "/messagerie/nous-ecrire#transmettre_devis_dent";
                    break;
                case "hospitalier":
                    msgUrl = "/messagerie/nous-ecrire#demande-devis-dpssmnt_hono";
                    break;
                default:
                    msgUrl = "/messagerie/nous-ecrire#transmettre_message";
                    break;
            }

            navigator.onItemSelected(msgUrl);
        }
    }

    /**
     * Hides the message and redo button together, since onValidationChanged always shows them as a
     * pair.
     */
    @Override
    public void onCancelled() {
        estimateImportantMessageTv.setVisibility(View.GONE);
        estimateRedoBtn.setVisibility(View.GONE);
    }

    /**
     * Last hasAudioBttn value from the form, forwarded with the result.
     */
    private boolean flag;
    /**
     * Total amount from the last form submission; reset to 0 on each type change and forwarded
     * with the result.
     */
    private double montant;
    /**
     * Child forms call this when their input is complete. The button is shown and the flag, LPP
     * code and total are stored even when no body can be built. The body itself uses the form's
     * codeOption parameter, not the stored LPP code.
     */
    @Override
    public void onFormSubmitted(String codeOption, boolean tiersPayantAae, double montTp100, double montTpLevel2, double montTotal,
                                String lppCode, boolean hasAudioBttn) {
        estimateBtn.setVisibility(View.VISIBLE);
        onViewClicked(estimateContainer);


        InfosContrat infosContrat = buildInfosContrat();
        flag=hasAudioBttn;
        this.codeOption = lppCode;
        montant=montTotal;
        // Without contract info or a selected beneficiary the body stays as it was, and
        // onEstimateClick does nothing if it is still null.
        if (infosContrat != null && beneficiaire != null) {
            estimateurBody = new EstimateurBody(codeOption, tiersPayantAae, montTp100, montTpLevel2, montTotal, beneficiaire, infosContrat);

        }
    }

    /**
     * An empty message changes nothing, so a message already on screen stays until onCancelled
     * hides it.
     */
    @Override
    public void onValidationChanged(String errorMessage, boolean isMessagerieError) {
        if (!TextUtils.isEmpty(errorMessage)) {
            estimateImportantMessageTv.setVisibility(View.VISIBLE);
            estimateRedoBtn.setVisibility(View.VISIBLE);
            if (isMessagerieError) {
                // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the
                // transparent highlight stops the tapped text from being tinted.
                estimateImportantMessageTv.setMovementMethod(LinkMovementMethod.getInstance());
                estimateImportantMessageTv.setHighlightColor(Color.TRANSPARENT);
                estimateImportantMessageTv.setText(makeClickableSpan(errorMessage, getString(R.string.estimate_clickable_devis_wording)));
            } else {
                estimateImportantMessageTv.setText(errorMessage);
            }
            // Scrolls to the redo button so the message and the way to start over are visible.
            onViewClicked(estimateRedoBtn);
        }
    }
}
