/*
 * Shows a screen of accessibility contact links. When the view is created, the fragment reads the
 * session's home model to set a demo flag, logs a screen-tracking event, stores the accessibility
 * links, adjusts two visibility groups and wires the click listeners. Each link button reads one
 * URL from the stored links and sends it through openLinkIfPresent to openLinkOrFallback. That
 * either launches a view intent or shows the demo or error dialog, and a click event is logged
 * afterwards. The two description controls open a help activity instead. The handlers share
 * accessibilityLinks and isImpairedUser, which are both assigned in onViewCreated before any
 * listener is set.
 */
package fr.fenmeria.welmevio.activity.comm;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import dialogs.AlertDialogs;

import app.binding.FragmentHearingImpairedBinding;
import app.util.ContextExtensionsKt;
import app.util.ContractUtils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.HelpHearingImparedActivity;
import fr.fenmeria.welmevio.model.ws.AccessibilityLinks;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.utils.BaseBindingFragment;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The handlers are static methods that receive the fragment explicitly and reach its private state
 * through that parameter.
 */
public final class AccessibilityFragment extends BaseBindingFragment<FragmentHearingImpairedBinding> {

    /**
     * Single static holder exposing newInstance, which builds the fragment with no arguments
     * bundle.
     */
    public static final Companion Companion = new Companion();
    /**
     * Stays null unless loadModelAndBind finds the whole home model, referentiels and links chain.
     * While it is null, every link handler passes null onward, so no link, dialog or toast
     * appears; only the click event is logged.
     */
    private AccessibilityLinks accessibilityLinks;
    /**
     * Assigned only in onViewCreated from ContractUtils.isDemoModel. When true, every link button
     * shows the demo dialog whatever URL the model holds.
     */
    private boolean isImpairedUser;

    /**
     * Emptied by clearViews when the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public static final class Companion   {
        private Companion() {}

        public final AccessibilityFragment newInstance() {
            return new AccessibilityFragment();
        }
    }

    /**
     * Listeners are attached to the current binding, so this must run after the binding is
     * created; onViewCreated reaches it through loadModelAndBind.
     */
    private final void bindClickListeners() {
        AccessibilityFragment accessibilityFragment = this;
        getBinding().hearingImpairedAutoBtn.setOnClickListener(v -> onIardClicked(accessibilityFragment,v));
        getBinding().hearingImpairedGlBtn.setOnClickListener(v -> onGlClicked(accessibilityFragment,v));
        getBinding().hearingImpairedPjBtn.setOnClickListener(v -> onJuridicClicked(accessibilityFragment,v));
        getBinding().hearingImpairedAssistanceBtn.setOnClickListener(v -> onAssistanceClicked(accessibilityFragment,v));
        getBinding().hearingImpairedHealthAdvisorBtn.setOnClickListener(v -> onHealthClicked(accessibilityFragment,v));
        getBinding().hearingImpairedNoBtn.setOnClickListener(v -> onAllPhonesClicked(accessibilityFragment,v));

        // The description text and the more-info button open the same help activity, but only the
        // text click is tracked.
        getBinding().hearingImpairedDescriptionTv.setOnClickListener(v -> onHearingImpairedWelcomeClicked(accessibilityFragment,v));
        getBinding().moreInfosForHearingImpairedDescriptionBtn.setOnClickListener(v -> onHearingImpairedHelpClicked(accessibilityFragment,v));
    }

    /**
     * Explicit intent built from getContext(), so the fragment must be attached when a click
     * arrives.
     */
    private final void openHearingImpairedHelp() {
        startActivity(new Intent(getContext(), HelpHearingImparedActivity.class));
    }

    // Flagged users get the demo notice instead of the link; an empty link shows an error.
    private final void openLinkOrFallback(String url, String title) {
        // Branch order matters: with a non-empty url and the flag false the link opens. With the
        // flag true the demo dialog appears whatever the url. With the flag false and url equal to
        // "", a message dialog and a toast both appear.
        if (!TextUtils.isEmpty(url) && !isImpairedUser) {
            openUrl(url);
        } else if (isImpairedUser) {
            showDemoDialog();
        } else if (TextUtils.isEmpty(url)) {
            // The title argument is not used on this error path; the dialog text comes only from
            // resources.
            AlertDialogs.showMessageDialog(getActivity(), getString(R.string.ws_return_null_values),
                    getString(R.string.ok));
            Toast.makeText(getActivity(), getString(R.string.accessibilty_link_null), Toast.LENGTH_SHORT).show();
        }
    }

    private final void openUrl(String url) {
        // The URL string is parsed as given, with no scheme check, and the system chooses the app
        // that handles ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * A null url means the links object or that field was absent, and the click then does nothing
     * here. An empty string still reaches the fallback and produces the error messages.
     */
    private final void openLinkIfPresent(String url, String title) {
        if (url != null) {
            openLinkOrFallback(url, title);
        }
    }

    /**
     * Runs three independent checks on the same session model, so a missing sub-object only skips
     * the step that needs it.
     */
    private final void loadModelAndBind() {
        AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();

        if (homeModel != null && homeModel.getReferentiels() != null && homeModel.getReferentiels().getLiensAccessibilite() != null) {
            accessibilityLinks = homeModel.getReferentiels().getLiensAccessibilite();
        }
        if (homeModel != null && homeModel.getReferentiels() != null && homeModel.getReferentiels().getContactsDeclaration() != null) {
            // The label and value views for the health contact are shown only when getUniversST is
            // non-null. If getContactsDeclaration itself is null, both keep the visibility set by
            // the layout.
            getBinding().contactGestionnaireSanteLibele.setVisibility(homeModel.getReferentiels().getContactsDeclaration().getUniversST() != null ? View.VISIBLE : View.GONE);
            getBinding().contactGestionnaireSante.setVisibility(homeModel.getReferentiels().getContactsDeclaration().getUniversST() != null ? View.VISIBLE : View.GONE);
        }
        // The no-container block is hidden when there is no model or when
        // ContractUtils.shouldShowNoContainer returns false; otherwise it keeps its inflated
        // visibility.
        if ( homeModel == null ||  !ContractUtils.shouldShowNoContainer(homeModel)) {
            getBinding().noContainerLayout.setVisibility(View.GONE);
        }
        // Bound last, so the stored links are already in place when a handler first runs.
        bindClickListeners();
    }

    @Override
    public void clearViews() {
        this.viewCache.clear();
    }

    @Override
    public FragmentHearingImpairedBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Passes false for attaching to the parent because the fragment framework adds the
        // returned root view itself.
        FragmentHearingImpairedBinding inflate = FragmentHearingImpairedBinding.inflate(inflater, container, false);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown, so the cache is emptied once the view is gone.
        clearViews();
    }

    private final void showDemoDialog() {
        // Title, message and button text all come from string resources, so this needs an attached
        // fragment.
        Resources resources = getResources();
        AlertDialogs.showTitledDialog(getContext(), resources.getString(R.string.cpt_demo_title), resources.getString(R.string.cpt_demo_call), resources.getString(R.string.ok));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Defaults to false, so a missing home model leaves the user treated as non-demo.
        boolean isBleen = false;
        super.onViewCreated(view, savedInstanceState);
        if ("CA".equals("CA")) {
            // Reads the model here, not in loadModelAndBind, so the flag is set before any
            // listener can read it.
            AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
            if (homeModel != null && ContractUtils.isDemoModel(homeModel)){
                isBleen = true;
            }
            isImpairedUser = isBleen;
        }
        // Screen-view event tagged with the home, useful-numbers and hearing-impaired chapter
        // keys, the same three keys every click event uses.
        ContextExtensionsKt.trackEvent(requireContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_chapter1_key_home), getString(R.string.zentatix_chapter1_key_home), getString(R.string.zentatix_chapter2_key_useful_numbers), getString(R.string.zentatix_chapter3_key_hearing_impaired));
        loadModelAndBind();
    }

    /**
     * Each link handler follows this shape: look up one URL null-safely, try to open it, then log
     * a click event. The event is logged even when nothing opened or the demo dialog was shown.
     */
    private static final void onAllPhonesClicked(AccessibilityFragment accessibilityFragment, View view) {
        AccessibilityLinks accessibilityLinks = accessibilityFragment.accessibilityLinks;
        // Uses getUrlUgsNO with an empty title.
        accessibilityFragment.openLinkIfPresent(accessibilityLinks == null ? null : accessibilityLinks.getUrlUgsNO(), "");
        Context requireContext = accessibilityFragment.requireContext();
        String string = accessibilityFragment.getString(R.string.zentatix_event_key_clic);
        String string2 = accessibilityFragment.getString(R.string.zentatix_label_key_all_phone);
        String string3 = accessibilityFragment.getString(R.string.zentatix_chapter1_key_home);
        String string4 = accessibilityFragment.getString(R.string.zentatix_chapter2_key_useful_numbers);
        String string5 = accessibilityFragment.getString(R.string.zentatix_chapter3_key_hearing_impaired);
        // requireContext throws IllegalStateException if the fragment has been detached by the
        // time the click runs.
        ContextExtensionsKt.trackEvent(requireContext, string, string2, string3, string4, string5);
    }

    private static final void onAssistanceClicked(AccessibilityFragment accessibilityFragment, View view) {
        AccessibilityLinks accessibilityLinks = accessibilityFragment.accessibilityLinks;
        // Uses getUrlAst with the assistance title string.
        accessibilityFragment.openLinkIfPresent(accessibilityLinks == null ? null : accessibilityLinks.getUrlAst(), accessibilityFragment.getString(R.string.gamalentendant_assistante));
        Context requireContext = accessibilityFragment.requireContext();
        String string = accessibilityFragment.getString(R.string.zentatix_event_key_clic);
        String string2 = accessibilityFragment.getString(R.string.zentatix_label_key_button_assistance);
        String string3 = accessibilityFragment.getString(R.string.zentatix_chapter1_key_home);
        String string4 = accessibilityFragment.getString(R.string.zentatix_chapter2_key_useful_numbers);
        String string5 = accessibilityFragment.getString(R.string.zentatix_chapter3_key_hearing_impaired);
        // The assistance button label key separates this event from the other link clicks.
        ContextExtensionsKt.trackEvent(requireContext, string, string2, string3, string4, string5);
    }

    private static final void onGlClicked(AccessibilityFragment accessibilityFragment, View view) {
        AccessibilityLinks accessibilityLinks = accessibilityFragment.accessibilityLinks;
        // Uses getUrlUgsGL with the GL title string.
        accessibilityFragment.openLinkIfPresent(accessibilityLinks == null ? null : accessibilityLinks.getUrlUgsGL(), accessibilityFragment.getString(R.string.gamalentendant_GL));
        Context requireContext = accessibilityFragment.requireContext();
        String string = accessibilityFragment.getString(R.string.zentatix_event_key_clic);
        String string2 = accessibilityFragment.getString(R.string.zentatix_label_key_location_insurance);
        String string3 = accessibilityFragment.getString(R.string.zentatix_chapter1_key_home);
        String string4 = accessibilityFragment.getString(R.string.zentatix_chapter2_key_useful_numbers);
        String string5 = accessibilityFragment.getString(R.string.zentatix_chapter3_key_hearing_impaired);
        // Logged with the location-insurance label key.
        ContextExtensionsKt.trackEvent(requireContext, string, string2, string3, string4, string5);
    }

    private static final void onHealthClicked(AccessibilityFragment accessibilityFragment, View view) {
        AccessibilityLinks accessibilityLinks = accessibilityFragment.accessibilityLinks;
        // Uses getUrlSopresa with the health title string.
        accessibilityFragment.openLinkIfPresent(accessibilityLinks == null ? null : accessibilityLinks.getUrlSopresa(), accessibilityFragment.getString(R.string.gamalentendant_assistante_health));
        Context requireContext = accessibilityFragment.requireContext();
        String string = accessibilityFragment.getString(R.string.zentatix_event_key_clic);
        String string2 = accessibilityFragment.getString(R.string.zentatix_label_key_button_health);
        String string3 = accessibilityFragment.getString(R.string.zentatix_chapter1_key_home);
        String string4 = accessibilityFragment.getString(R.string.zentatix_chapter2_key_useful_numbers);
        String string5 = accessibilityFragment.getString(R.string.zentatix_chapter3_key_hearing_impaired);
        // Logged with the health button label key.
        ContextExtensionsKt.trackEvent(requireContext, string, string2, string3, string4, string5);
    }

    /**
     * Opens the help activity without logging any tracking event.
     */
    private static final void onHearingImpairedHelpClicked(AccessibilityFragment accessibilityFragment, View view) {
        accessibilityFragment.openHearingImpairedHelp();
    }

    private static final void onHearingImpairedWelcomeClicked(AccessibilityFragment accessibilityFragment, View view) {
        // The activity is started before the event is logged, so tracking still requires an
        // attached context afterwards.
        accessibilityFragment.openHearingImpairedHelp();
        Context requireContext = accessibilityFragment.requireContext();
        String string = accessibilityFragment.getString(R.string.zentatix_event_key_clic);
        String string2 = accessibilityFragment.getString(R.string.zentatix_label_key_hearing_impaired_welcome);
        String string3 = accessibilityFragment.getString(R.string.zentatix_chapter1_key_home);
        String string4 = accessibilityFragment.getString(R.string.zentatix_chapter2_key_useful_numbers);
        String string5 = accessibilityFragment.getString(R.string.zentatix_chapter3_key_hearing_impaired);
        // Logged with the hearing-impaired welcome label key.
        ContextExtensionsKt.trackEvent(requireContext, string, string2, string3, string4, string5);
    }

    private static final void onIardClicked(AccessibilityFragment accessibilityFragment, View view) {
        AccessibilityLinks accessibilityLinks = accessibilityFragment.accessibilityLinks;
        // Uses getUrlUgsIARD with the auto title string.
        accessibilityFragment.openLinkIfPresent(accessibilityLinks == null ? null : accessibilityLinks.getUrlUgsIARD(), accessibilityFragment.getString(R.string.gamalentendant_auto));
        Context requireContext = accessibilityFragment.requireContext();
        String string = accessibilityFragment.getString(R.string.zentatix_event_key_clic);
        String string2 = accessibilityFragment.getString(R.string.zentatix_label_key_ADLV);
        String string3 = accessibilityFragment.getString(R.string.zentatix_chapter1_key_home);
        String string4 = accessibilityFragment.getString(R.string.zentatix_chapter2_key_useful_numbers);
        String string5 = accessibilityFragment.getString(R.string.zentatix_chapter3_key_hearing_impaired);
        // Logged with the ADLV label key.
        ContextExtensionsKt.trackEvent(requireContext, string, string2, string3, string4, string5);
    }

    private static final void onJuridicClicked(AccessibilityFragment accessibilityFragment, View view) {
        AccessibilityLinks accessibilityLinks = accessibilityFragment.accessibilityLinks;
        // Uses getUrlUgsPJ with the PJ title string.
        accessibilityFragment.openLinkIfPresent(accessibilityLinks == null ? null : accessibilityLinks.getUrlUgsPJ(), accessibilityFragment.getString(R.string.gamalentendant_PJ));
        Context requireContext = accessibilityFragment.requireContext();
        String string = accessibilityFragment.getString(R.string.zentatix_event_key_clic);
        String string2 = accessibilityFragment.getString(R.string.zentatix_label_key_juridic_protection);
        String string3 = accessibilityFragment.getString(R.string.zentatix_chapter1_key_home);
        String string4 = accessibilityFragment.getString(R.string.zentatix_chapter2_key_useful_numbers);
        String string5 = accessibilityFragment.getString(R.string.zentatix_chapter3_key_hearing_impaired);
        // Logged with the juridic-protection label key.
        ContextExtensionsKt.trackEvent(requireContext, string, string2, string3, string4, string5);
    }
}
