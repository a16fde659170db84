/*
 * Shows the contracts of the current universe in a selectable list and reacts to the four actions
 * a row offers. Once the view exists, the fragment reads the universe name from its host activity
 * and asks the Koin-provided ContractsViewModel to load contracts for it. It renders each LiveData
 * emission by setting the header and submitting the list to the adapter. The adapter calls back
 * into onOpen, onEdit, onDelete and onShare, and each of them opens a screen or a message dialog
 * and then logs a click event. The universe name is shared state: it picks the tracking key and is
 * passed on to the attestations screen.
 */
package fr.fenmeria.welmevio.activity.universes.bottomnavigation.ui.contract;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentContractUniverseBinding;

import contracts.ContractsUiState;
import contracts.ContractsViewModel;

import dialogs.AlertDialogs;

import app.contract2.ContractEntity;

import feature.Feature;
import feature.FeatureToggles;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.attestations.AttestationsActivity;
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivity;
import fr.fenmeria.welmevio.esesame.SsoEsesameActivity;
import fr.fenmeria.welmevio.esesame.SsoEsesameContext;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.utils.BaseBindingFragment;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.selection.SelectableListAdapter;

import app.util.ContextExtensionsKt;
import app.util.ContractUtils;

public final class ContractUniverseFragment extends BaseBindingFragment<FragmentContractUniverseBinding> implements SelectableListAdapter.SelectionListener{

    public static final Companion Companion = new Companion(null);
    /**
     * Resolved on the first getViewModel call, not at construction; the creator is given no
     * qualifier and no parameters.
     */
    private final Lazy viewModel = LazyKt.lazy(new ContractUniverseViewModelCreator(this, null, null));
    /**
     * Empty until onViewCreated copies it from the host activity; while it is empty,
     * getChapter2Key returns "" and no tracking event is sent.
     */
    private String universeName= "";

    /**
     * Emptied by clearViewCache, which onDestroyView calls after the superclass teardown.
     */
    public  Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Kept as a field, so it outlives each view; onDestroyView detaches it from the RecyclerView.
     */
    private final SelectableListAdapter adapter = new SelectableListAdapter();

    /**
     * Maps the universe name to the second-level tracking key. Only the car case compares against
     * a string resource; Habitation and GAV are matched as literal names. Any other name, e.g. the
     * empty one set before onViewCreated, yields "", which every caller treats as "do not track".
     */
    private final String getChapter2Key() {
        if (Intrinsics.areEqual(this.universeName, getString(R.string.zentatix_type_car))) {
            String string = getString(R.string.zentatix_chapter2_key_car);
            return string;
        } else if (Intrinsics.areEqual(this.universeName, "Habitation")) {
            String string2 = getString(R.string.zentatix_chapter2_key_habitation);
            return string2;
        } else if (!Intrinsics.areEqual(this.universeName, "GAV")) {
            return "";
        } else {
            String string3 = getString(R.string.zentatix_chapter2_key_life_accident);
            return string3;
        }
    }

    /**
     * Uses the host's dark color when the host is a BottomNavigationUniverseActivity that has one;
     * otherwise, including when the fragment sits in another activity, it falls back to the
     * primary_dark resource.
     */
    private final int getPrimaryColor() {
        Integer darkColor;
        FragmentActivity activity = getActivity();
        if (!(activity instanceof BottomNavigationUniverseActivity)) {
            activity = null;
        }
        BottomNavigationUniverseActivity bottomNavigationUniverseActivity = (BottomNavigationUniverseActivity) activity;
        if (bottomNavigationUniverseActivity == null || (darkColor = bottomNavigationUniverseActivity.getDarkColor()) == null) {
            return ContextCompat.getColor(requireContext(), R.color.primary_dark);
        } else {
            return darkColor.intValue();
        }
    }

    private final ContractsViewModel getViewModel() {
        return (ContractsViewModel) viewModel.getValue();
    }

    /**
     * Handles each LiveData emission: sets the header, logs a screen event when a tracking key
     * exists, then hands the list to the adapter.
     */
    private final void showContracts(ContractsUiState response) {
        String Chapter2Key = getChapter2Key();
        int size = response.getContracts().size();
        boolean z = true;
        // Only exactly one contract gets the singular header; zero contracts and two or more both
        // use the plural text.
        if (size == 1) {
            getBinding().contractHeaderTv.setText(getString(R.string.universe_contract_contract_single));
        } else {
            getBinding().contractHeaderTv.setText(getString(R.string.universe_contract_contract_multiple));
        }
        if (Chapter2Key.length() <= 0) {
            z = false;
        }
        if (z) {
            Context requireContext = requireContext();
            String string = getString(R.string.zentatix_event_key_screen);
            String string2 = getString(R.string.zentatix_label_key_onboarding);
            String string3 = getString(R.string.zentatix_chapter1_key_contracts);
            ContextExtensionsKt.trackEvent$default(requireContext, string, string2, string3, Chapter2Key, null, 16, null);
        }
        submitContracts(response.getContracts());
    }

    private final void applyColors() {
        getBinding().contractHeaderTv.setTextColor(getPrimaryColor());
        getBinding().contractHeaderLine.setBackgroundColor(getPrimaryColor());
    }



    /**
     * Registers this fragment as the selection listener before attaching the adapter, so row
     * actions reach onOpen, onEdit, onDelete and onShare.
     */
    private final void setupRecyclerView() {
        RecyclerView recyclerView = getBinding().contractRv;
        SelectableListAdapter selectableListAdapter = this.adapter;
        selectableListAdapter.setListener(this);
        recyclerView.setAdapter(selectableListAdapter);
    }

    private final void setupViews() {
        applyColors();
        setupRecyclerView();
    }

    /**
     * The message is built from the session's home model; with no session or no model, an empty
     * text is shown instead.
     */
    private final void showAccueilDialog() {
        Context context = getContext();
        SessionManager sessionManager = SessionManager.getInstance();
        String message = null;
        if (sessionManager != null) {
            AcceuilModel accueilModel = sessionManager.getHomeModel();
            if (accueilModel != null) {
                message = ContractUtils.getAccueilMessage(accueilModel, requireContext());
            }
        }
        AlertDialogs.showMessageDialog(context, message == null ? "" : message, getString(R.string.ok));
    }

    private final void showContractUnavailable() {
        AlertDialogs.showMessageDialog(getContext(), getString(R.string.contract_functionnality_contract_unavailable), getString(R.string.ok));
    }

    private final void submitContracts(List<ContractEntity> list) {
        this.adapter.submitList(list);
    }

    @Override
    public FragmentContractUniverseBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        FragmentContractUniverseBinding inflate = FragmentContractUniverseBinding.inflate(layoutInflater, viewGroup, false);
        return inflate;
    }

    /**
     * When the host is not the universe activity, nothing is navigated, but the click is still
     * tracked.
     */
    @Override
    public void onOpen(ContractEntity contractEntity) {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof BottomNavigationUniverseActivity)) {
            activity = null;
        }
        BottomNavigationUniverseActivity bottomNavigationUniverseActivity = (BottomNavigationUniverseActivity) activity;
        if (bottomNavigationUniverseActivity != null) {
            // false: the sinister tab opens on its page for this contract, not on the declaration.
            bottomNavigationUniverseActivity.navigateToSinister(contractEntity.getContractNumber(), false);
        }

        String Chapter2Key = getChapter2Key();
        boolean z = true;
        if (Chapter2Key.length() <= 0) {
            z = false;
        }
        if (z) {
            Context requireContext = requireContext();
            String string = getString(R.string.zentatix_event_key_clic);
            String string2 = getString(R.string.zentatix_label_key_sinister_review);
            String string3 = getString(R.string.zentatix_chapter1_key_contracts);
            ContextExtensionsKt.trackEvent$default(requireContext, string, string2, string3, Chapter2Key, null, 16, null);
        }

    }

    /**
     * Checks run in order: account access, then the contract's detail right, then the
     * CONTRACT_DETAILS toggle. Only when all three pass is the SSO screen started with the
     * contract number. The click event is logged whichever branch ran.
     */
    @Override
    public void onEdit(ContractEntity contractEntity){
        AcceuilModel accueilModel = SessionManager.getInstance().getHomeModel();
        if(!ContractUtils.isAccessGranted(accueilModel)) {
            AlertDialogs.showMessageDialog(getContext(), ContractUtils.getInactiveAccountMessage(accueilModel, requireContext()), getString(R.string.ok));

        }
        else if (!contractEntity.isHasAccessToDetail()) {
            showContractUnavailable();
        }
        else {
            // With the toggle off, a generic unavailable dialog is shown, and only while the
            // fragment still has a context.
            if (!FeatureToggles.INSTANCE.isEnabled(Feature.CONTRACT_DETAILS)) {
                Context context = getContext();
                if (context != null) {
                    ContextExtensionsKt.showUnavailableDialog(context);
                }
            } else {
                SsoEsesameActivity.SsoEsesameActivityCompanion companion = SsoEsesameActivity.Companion;
                Context requireContext = requireContext();
                companion.start(requireContext, new SsoEsesameContext.ContractDetails(contractEntity.getContractNumber()));
            }
        }

        String Chapter2Key = getChapter2Key();
        boolean z = true;
        if (Chapter2Key.length() <= 0) {
            z = false;
        }
        if (z) {
            Context requireContext = requireContext();
            String string = getString(R.string.zentatix_event_key_clic);
            String string2 = getString(R.string.zentatix_label_key_contract_analysis);
            String string3 = getString(R.string.zentatix_chapter1_key_contracts);
            ContextExtensionsKt.trackEvent$default(requireContext, string, string2, string3, Chapter2Key, null, 16, null);
        }

    }

    /**
     * Detaching unregisters the RecyclerView from the adapter field, which lives on with the
     * fragment across views; the view cache is cleared last, after the superclass has finished.
     */
    @Override
    public void onDestroyView(){
        getBinding().contractRv.setAdapter(null);
        super.onDestroyView();
        clearViewCache();
    }



    @Override
    public void onViewCreated(View view, Bundle bundle){
        super.onViewCreated(view, bundle);
        setupViews();
        // Observing is tied to the view lifecycle, so emissions stop after onDestroyView and a
        // recreated view registers anew.
        getViewModel().getLiveContracts().observe(getViewLifecycleOwner(), contracts -> showContracts(contracts));
        String str="";
        FragmentActivity activity = getActivity();
        if (!(activity instanceof BottomNavigationUniverseActivity)) {
            activity = null;
        }
        BottomNavigationUniverseActivity activity2 = (BottomNavigationUniverseActivity) activity;
        if (activity2 != null) {
            String name = activity2.getUniverseName();
            if (name != null) {
                str = name;
            }
        }
        // Must be set before loadContracts below and before any row action, since both the
        // tracking key and the attestations screen read it.
        universeName = str;

        ContractsViewModel viewModel = getViewModel();
        Context requireContext = requireContext();
        // The load is keyed by universe name; results arrive through the observer registered
        // above.
        viewModel.loadContracts(requireContext, universeName);

    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Shows a titled info dialog about managing the contract, then logs a click event when a
     * tracking key exists.
     */
    @Override
    public void onDelete(ContractEntity contractEntity) {
        String message;
        // Compares the app name fixed at build time
        if (Intrinsics.areEqual("CA", "CA")) {
            message = getString(R.string.universe_contract_manage_info_body);
        } else {
            // Format arguments for the message: agency name and agency label from the home model,
            // each null when there is no session or no model.
            Object[] args = new Object[2];
            SessionManager sessionManager = SessionManager.getInstance();
            AcceuilModel homeModel;
            if (sessionManager != null && (homeModel = sessionManager.getHomeModel()) != null) {
                args[0] = ContractUtils.getAgencyName(homeModel);
            } else {
                args[0] = null;
            }
            String agencyLabel = null;
            SessionManager sessionManager2 = SessionManager.getInstance();
            if (sessionManager2 != null) {
                AcceuilModel homeModel2 = sessionManager2.getHomeModel();
                if (homeModel2 != null) {
                    agencyLabel = ContractUtils.getAgencyLabel(homeModel2);
                }
            }
            args[1] = agencyLabel;
            message = getString(R.string.universe_contract_manage_info_body, args);
        }
        String string = getString(R.string.universe_contract_manage_info_title);
        AlertDialogs.showTitledDialog(requireContext(), string, message, getString(R.string.ok));

        String Chapter2Key = getChapter2Key();
        boolean z = true;
        if (Chapter2Key.length() <= 0) {
            z = false;
        }
        if (z) {
            Context requireContext = requireContext();
            String string2 = getString(R.string.zentatix_event_key_clic);
            String string3 = getString(R.string.zentatix_label_key_contract_management);
            String string4 = getString(R.string.zentatix_chapter1_key_contracts);
            ContextExtensionsKt.trackEvent$default(requireContext, string2, string3, string4, Chapter2Key, null, 16, null);
        }

    }

    /**
     * Unlike onEdit, this checks the contract's declaration right before account access, and an
     * inactive account gets the home-model message dialog. When both checks pass, the attestations
     * screen opens for the contract number and the current universe name.
     */
    @Override
    public void onShare(ContractEntity contractEntity) {
        AcceuilModel accueilModel = SessionManager.getInstance().getHomeModel();
        if (!contractEntity.isHasAccessToDecla()) {
            showContractUnavailable();
        } else if (!ContractUtils.isAccessGranted(accueilModel)) {
            showAccueilDialog();
        } else {
            AttestationsActivity.start(requireContext(), contractEntity.getContractNumber(), universeName);
        }

        String Chapter2Key = getChapter2Key();
        boolean z = true;
        if (Chapter2Key.length() <= 0) {
            z = false;
        }
        if (z) {
            Context requireContext = requireContext();
            String string = getString(R.string.zentatix_event_key_clic);
            String string2 = getString(R.string.zentatix_label_key_proof_my_download);
            String string3 = getString(R.string.zentatix_chapter1_key_contracts);
            ContextExtensionsKt.trackEvent$default(requireContext, string, string2, string3, Chapter2Key, null, 16, null);
        }

    }


    /**
     * Has no members besides its constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
