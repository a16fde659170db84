/*
 * Contacts screen of the health universe, with a join section and an assistance section.
 * onViewCreated sends a screen tracking event, sets the toolbar title when the host is
 * UniversesActivity, and then binds both sections. Each icon is tinted and given a click listener
 * that first sends a click tracking event and then routes the action. Call icons go through
 * openAssistance, either to the opening-hours call dialog or to a direct dial. Hearing icons open
 * HearingDialogFragment with an accessibility URL. Every action reads the home model from
 * SessionManager at click time, and demo contracts get demo dialogs instead of real calls or
 * links.
 */
package universe.contacts;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.FragmentActivity;

import app.binding.FragmentContactsBinding;
import app.contract.HomeContractUtils;
import app.util.ContextExtensionsKt;
import app.util.ContractUtils;
import dialogs.AlertDialogs;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.dialog.HearingDialogFragment;
import fr.fenmeria.welmevio.model.ws.AccessibilityLinks;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.ActivationFonctionnalites;
import fr.fenmeria.welmevio.model.ws.UniversHoraire;
import fr.fenmeria.welmevio.utils.BaseBindingFragment;
import fr.fenmeria.welmevio.utils.HoursUtils;
import fr.fenmeria.welmevio.utils.SessionManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ContactsFragment extends BaseBindingFragment<FragmentContactsBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Emptied by clearViewCache, which onDestroyView calls.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public FragmentContactsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentContactsBinding inflate = FragmentContactsBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the host's options menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The screen event is sent only while a context is available. It carries the onboarding
        // label and the contacts, health and contacts chapter keys.
        Context context = getContext();
        if (context != null) {
            String string = getString(R.string.zentatix_event_key_screen);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.zentatix_event_key_screen)");
            String string2 = getString(R.string.zentatix_label_key_onboarding);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.tagco…der_label_key_onboarding)");
            String string3 = getString(R.string.zentatix_chapter1_key_contacts);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.tagco…er_chapter1_key_contacts)");
            String string4 = getString(R.string.zentatix_chapter2_key_health);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.tagco…nder_chapter2_key_health)");
            String string5 = getString(R.string.zentatix_chapter3_key_contacts);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.tagco…er_chapter3_key_contacts)");
            ContextExtensionsKt.trackEvent(context, string, string2, string3, string4, string5);
        }
        FragmentActivity requireActivity = requireActivity();
        // Any other host activity is left alone and its toolbar title is not changed.
        UniversesActivity universesActivity = requireActivity instanceof UniversesActivity ? (UniversesActivity) requireActivity : null;
        if (universesActivity != null) {
            universesActivity.setToolbarTitle(getString(R.string.contacts_title));
        }
        bindJoinSection();
        bindAssistanceSection();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Shows a call dialog for the universST number from the contacts declaration, but only if
     * universST exists and HoursUtils reports it open today. Otherwise it shows a titled dialog
     * with the closed message and an OK button, and returns.
     */
    private final void showUniversSTDialog() {
        AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
        String universeTitle = HomeContractUtils.getUniverseTitle(getActivity(), homeModel);
        UniversHoraire universST = homeModel.getReferentiels().getContactsDeclaration().getUniversST();
        if (universST == null || !HoursUtils.isOpenToday(universST)) {
            AlertDialogs.showTitledDialog(getActivity(), getString(R.string.popup_title_join_fenmeria_sante), getString(R.string.popup_call_univers_msg_close), getString(R.string.ok));
            return;
        }
        // Optional suffix for the message. A type label "X" gives "(X)", while a null or empty
        // label leaves the suffix as "".
        String string = "";
        if (universST.getLiTyNoTel() != null) {
            CharSequence liTyNoTel = universST.getLiTyNoTel();
            Intrinsics.checkNotNullExpressionValue(liTyNoTel, "universHoraire.liTyNoTel");
            if (liTyNoTel.length() > 0) {
                string = "(" + ((Object) universST.getLiTyNoTel()) + ')';
            }
        }
        // The same number is passed both for display in the message and as the number to dial; the
        // universe title is passed along with it.
        AlertDialogs.showCallDialog(getActivity(), "", universST.getNoTel(), getString(R.string.popup_call_assistance_notel_msg, universST.getNoTel(), string), universST.getNoTel(), universeTitle, true);
    }

    /**
     * Does nothing when the fragment has no context. A demo contract always gets the demo call
     * dialog. Otherwise isHearing true goes to the opening-hours dialog and false dials the
     * assistance number after confirmation.
     */
    private final void openAssistance(boolean isHearing) {
        Context it = getContext();
        if (it != null) {
            AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
            Intrinsics.checkNotNullExpressionValue(homeModel, "getInstance().acceuilModel");
            if (ContractUtils.isDemoContract(homeModel)) {
                ContextExtensionsKt.showDemoCallDialog(it);
            } else if (isHearing) {
                showUniversSTDialog();
            } else {
                ContextExtensionsKt.dialNumberWithConfirm(it, getAssistancePhone());
            }
        }
    }

    private final void tintIcon(ImageView imageView) {
        // Uses requireContext, so it must run while the fragment is attached. It tints the icon
        // with the univers_sante_title color.
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.univers_sante_title)));
    }

    /**
     * Returns the urlAst link, or "" when the home model, its referentiels, the accessibility
     * links or the URL itself is null.
     */
    private final String getAccessibilityUrl() {
        AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
        new AccessibilityLinks();
        String str = "";
        if (!(homeModel == null || homeModel.getReferentiels() == null || homeModel.getReferentiels().getLiensAccessibilite() == null)) {
            String urlAst = homeModel.getReferentiels().getLiensAccessibilite().getUrlAst();
            if (urlAst != null) {
                str = urlAst;
            }
        }
        return str;
    }

    /**
     * Same null chain as getAccessibilityUrl, but returns urlSopresa.
     */
    private final String getSopresaAccessibilityUrl() {
        AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
        String str = "";
        if (!(homeModel == null || homeModel.getReferentiels() == null || homeModel.getReferentiels().getLiensAccessibilite() == null)) {
            String urlSopresa = homeModel.getReferentiels().getLiensAccessibilite().getUrlSopresa();
            if (urlSopresa != null) {
                str = urlSopresa;
            }
        }
        return str;
    }

    /**
     * Result goes to dialNumberWithConfirm. A null home model also yields "", but referentiels and
     * contactsAssistance are dereferenced without checks once the model exists.
     */
    private final String getAssistancePhone() {
        AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
        String str = "";
        if (homeModel != null) {
            CharSequence noTelAstSteEAF = homeModel.getReferentiels().getContactsAssistance().getNoTelAstSteEAF();
            // A null or empty number falls back to "".
            if (noTelAstSteEAF != null && noTelAstSteEAF.length() > 0) {
                // The number is read a second time for the returned value, and that second read is
                // the one used.
                String noTelAstSteEAF2 = homeModel.getReferentiels().getContactsAssistance().getNoTelAstSteEAF();
                if (noTelAstSteEAF2 != null) {
                    str = noTelAstSteEAF2;
                }
            }
        }
        return str;
    }

    private final void bindAssistanceSection() {
        FragmentContactsBinding binding = getBinding();
        List<ActivationFonctionnalites> activatedFunctionnalities = HomeContractUtils.getHealthActivations(SessionManager.getInstance().getHomeModel());
        Intrinsics.checkNotNullExpressionValue(activatedFunctionnalities, "activatedFunctionnalities");
        // The assistance section is shown only if at least one activation enables contact assistance
        boolean assistanceActivated = false;
        // An empty activation list skips the loop, leaving assistanceActivated false, so the whole
        // section is hidden.
        if (!(activatedFunctionnalities instanceof Collection) || !activatedFunctionnalities.isEmpty()) {
            Iterator<ActivationFonctionnalites> it = activatedFunctionnalities.iterator();
            while (it.hasNext()) {
                if (it.next().isContactAssistanceActivated()) {
                    assistanceActivated = true;
                    break;
                }
            }
        }
        // Listeners are attached only when the section is active; hidden icons keep no click
        // handler.
        if (assistanceActivated) {
            final ImageView assistanceCallIcon = binding.icAssistanceCall;
            tintIcon(assistanceCallIcon);
            // Tracking happens before the action and only when the icon still has a context. The
            // action itself runs either way.
            assistanceCallIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it3) {
                    Context it2 = assistanceCallIcon.getContext();
                    if (it2 != null) {
                        String string = getString(R.string.zentatix_event_key_clic);
                        String string2 = getString(R.string.zentatix_label_key_tel_contact_assistance);
                        String string3 = getString(R.string.zentatix_chapter1_key_contacts);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.tagco…er_chapter1_key_contacts)");
                        String string4 = getString(R.string.zentatix_chapter2_key_health);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.tagco…nder_chapter2_key_health)");
                        String string5 = getString(R.string.zentatix_chapter3_key_contacts);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.tagco…er_chapter3_key_contacts)");
                        ContextExtensionsKt.trackEvent(it2, string, string2, string3, string4, string5);
                    }
                    // Routes to a direct dial of the assistance number through
                    // openAssistance(false).
                    ContactsFragment.onAssistanceCallClick(ContactsFragment.this, it3);
                }
            });
            final ImageView assistanceHearingIcon = binding.icAssistanceHearing;
            tintIcon(assistanceHearingIcon);
            assistanceHearingIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it4) {
                    Context it3 = assistanceHearingIcon.getContext();
                    if (it3 != null) {
                        String string6 = getString(R.string.zentatix_event_key_clic);
                        String string7 = getString(R.string.zentatix_label_key_hearing_contact_assistance);
                        String string8 = getString(R.string.zentatix_chapter1_key_contacts);
                        Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.tagco…er_chapter1_key_contacts)");
                        String string9 = getString(R.string.zentatix_chapter2_key_health);
                        Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.tagco…nder_chapter2_key_health)");
                        String string10 = getString(R.string.zentatix_chapter3_key_contacts);
                        Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.tagco…er_chapter3_key_contacts)");
                        ContextExtensionsKt.trackEvent(it3, string6, string7, string8, string9, string10);
                    }
                    // Opens the hearing dialog with the urlAst link.
                    ContactsFragment.onAssistanceHearingClick(ContactsFragment.this, it4);
                }
            });
        }
        View assistanceTitle = binding.assistanceTitle;
        Intrinsics.checkNotNullExpressionValue(assistanceTitle, "assistanceTitle");
        // 0 is View.VISIBLE and 8 is View.GONE, so the hidden views take no layout space. The same
        // flag drives all four views, which keeps them in step.
        assistanceTitle.setVisibility(assistanceActivated ? 0 : 8);
        View assistanceRelation = binding.assistanceRelation;
        Intrinsics.checkNotNullExpressionValue(assistanceRelation, "assistanceRelation");
        assistanceRelation.setVisibility(assistanceActivated ? 0 : 8);
        View assistanceSubtitle = binding.assistanceSubtitle;
        Intrinsics.checkNotNullExpressionValue(assistanceSubtitle, "assistanceSubtitle");
        assistanceSubtitle.setVisibility(assistanceActivated ? 0 : 8);
        View assistanceCallContainer = binding.assistanceCallContainer;
        Intrinsics.checkNotNullExpressionValue(assistanceCallContainer, "assistanceCallContainer");
        assistanceCallContainer.setVisibility(assistanceActivated ? 0 : 8);
    }

    /**
     * Static handler that receives the fragment explicitly. It ignores the clicked view and asks
     * for the direct-dial branch.
     */
    private static final void onAssistanceCallClick(ContactsFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openAssistance(false);
    }

    /**
     * The link may be "" when no urlAst is configured; it is passed on unchanged.
     */
    private static final void onAssistanceHearingClick(ContactsFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showHearingDialog(this$0.getAccessibilityUrl());
    }

    /**
     * Unlike the assistance section, this section has no activation check: both icons are always
     * tinted and always clickable.
     */
    private final void bindJoinSection() {
        FragmentContactsBinding binding = getBinding();
        final ImageView gestionnaireCallIcon = binding.icGestionnaireCall;
        tintIcon(gestionnaireCallIcon);
        gestionnaireCallIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it2) {
                Context it = gestionnaireCallIcon.getContext();
                if (it != null) {
                    String string = getString(R.string.zentatix_event_key_clic);
                    String string2 = getString(R.string.zentatix_label_key_tel_join_gestionnaire);
                    String string3 = getString(R.string.zentatix_chapter1_key_contacts);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.tagco…er_chapter1_key_contacts)");
                    String string4 = getString(R.string.zentatix_chapter2_key_health);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.tagco…nder_chapter2_key_health)");
                    String string5 = getString(R.string.zentatix_chapter3_key_contacts);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.tagco…er_chapter3_key_contacts)");
                    ContextExtensionsKt.trackEvent(it, string, string2, string3, string4, string5);
                }
                ContactsFragment.onGestionnaireCallClick(ContactsFragment.this, it2);
            }
        });
        final ImageView gestionnaireHearingIcon = binding.icGestionnaireHearing;
        tintIcon(gestionnaireHearingIcon);
        gestionnaireHearingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it3) {
                Context it2 = gestionnaireHearingIcon.getContext();
                if (it2 != null) {
                    String string6 = getString(R.string.zentatix_event_key_clic);
                    String string7 = getString(R.string.zentatix_label_key_hearing_join_gestionnaire);
                    String string8 = getString(R.string.zentatix_chapter1_key_contacts);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.tagco…er_chapter1_key_contacts)");
                    String string9 = getString(R.string.zentatix_chapter2_key_health);
                    Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.tagco…nder_chapter2_key_health)");
                    String string10 = getString(R.string.zentatix_chapter3_key_contacts);
                    Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.tagco…er_chapter3_key_contacts)");
                    ContextExtensionsKt.trackEvent(it2, string6, string7, string8, string9, string10);
                }
                // Opens the hearing dialog with the urlSopresa link.
                ContactsFragment.onGestionnaireHearingClick(ContactsFragment.this, it3);
            }
        });
    }

    /**
     * Passes true, which in openAssistance leads to the opening-hours check and the universST call
     * dialog rather than a direct dial.
     */
    private static final void onGestionnaireCallClick(ContactsFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openAssistance(true);
    }

    /**
     * Uses the Sopresa URL, while the assistance hearing icon uses urlAst.
     */
    private static final void onGestionnaireHearingClick(ContactsFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showHearingDialog(this$0.getSopresaAccessibilityUrl());
    }

    /**
     * Demo contracts get the no-access dialog, shown only when a context exists, and the method
     * returns in both cases without opening the hearing dialog. Otherwise HearingDialogFragment is
     * shown under the tag "hearingDialog". requireFragmentManager throws if the fragment is not
     * attached.
     */
    private final void showHearingDialog(String link) {
        AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
        Intrinsics.checkNotNullExpressionValue(homeModel, "getInstance().acceuilModel");
        if (ContractUtils.isDemoContract(homeModel)) {
            Context it = getContext();
            if (it != null) {
                ContextExtensionsKt.showDemoNoAccessDialog(it);
                return;
            }
            return;
        }
        HearingDialogFragment.newInstance(link).show(requireFragmentManager(), "hearingDialog");
    }

    /**
     * Holds no members; the public constructor taking a DefaultConstructorMarker only delegates to
     * the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
