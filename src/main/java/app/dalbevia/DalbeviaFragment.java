/*
 * Drives a consult-a-doctor screen: onViewCreated logs a screen event, sets the toolbar title,
 * builds view data from the view model with a highlight colour, then fills the texts and wires
 * click listeners on cached views. The teleconsult image checks access and the URL, then shows a
 * countdown dialog; onDismiss, the DismissListener callback, opens that URL in an external viewer.
 * The contact image either shows an in-app contact screen or dials a number from the session,
 * depending on the view data. Each of the two header groups hides its own headers and reveals the
 * other section through ConstraintSet transitions, flipping an expanded flag and notifying an
 * optional layout listener.
 */
package app.dalbevia;

import app.util.ContextExtensionsKt;
import app.util.StringUtilsKt;

import app.di.ViewIds;

import dialogs.AlertDialogs;
import dialogs.ProgressDialogFragment;

import universes.LoadingListener;

import sso.webview.DismissListener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.transition.TransitionManager;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Consult-a-doctor screen. It tracks events, binds texts and visibility from view data, and
 * handles two routes: dalbevia via a countdown dialog, and contacting a doctor either
 * in-app or by phone.
 */
public final class DalbeviaFragment extends Fragment implements DismissListener {
    /**
     * Built on the first getViewModel call through ViewModelInitializer, with this fragment as
     * owner and no qualifier or parameters; later calls reuse the same instance.
     */
    private final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer(this, null, null));

    /**
     * Flips on each toggleCommentLayout call and is exposed through isCommentExpanded; the layout
     * itself is set by the toggle arguments, not by this flag.
     */
    private boolean commentExpanded;
    /**
     * Optional; it is notified after each toggle applies its constraints, and null means no
     * notification.
     */
    private LoadingListener layoutListener;
    /**
     * Created in bindViewData and cleared in onDestroyView, so showProgressDialog does nothing
     * once the view is gone.
     */
    private ProgressDialogFragment countdown;

    /**
     * Flips on each toggleSituationLayout call and is exposed through isSituationExpanded; like
     * the comment flag, it does not drive the layout.
     */
    private boolean situationExpanded;

    /**
     * Set by bindViewData; read it through getViewData, which throws until the first bind.
     */
    public TimelineItemState viewData;

    /**
     * Maps view ids to views found in the current view; onDestroyView clears it so views from a
     * destroyed hierarchy are not returned.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final Companion companion = new Companion(null);

    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Teleconsult click: logs a click event labelled for dalbevia under the services, health and
     * consult-doctor chapters, then hands over to startDalbevia, so the event is logged even when
     * access or the URL later stops the flow.
     */
    private static final void onTeleconsultClick(DalbeviaFragment dalbeviaFragment, View view) {
        Intrinsics.checkNotNullParameter(dalbeviaFragment, "this$0");
        Context requireContext = dalbeviaFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String string = dalbeviaFragment.getString(R.string.zentatix_event_key_clic);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.zentatix_event_key_clic)");
        String string2 = dalbeviaFragment.getString(R.string.zentatix_label_key_do_dalbevia);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.tagco\u2026_key_do_dalbevia)");
        String string3 = dalbeviaFragment.getString(R.string.zentatix_chapter1_key_services);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.tagco\u2026er_chapter1_key_services)");
        String string4 = dalbeviaFragment.getString(R.string.zentatix_chapter2_key_health);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.tagco\u2026nder_chapter2_key_health)");
        String string5 = dalbeviaFragment.getString(R.string.zentatix_chapter3_key_consult_doctor);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.tagco\u2026pter3_key_consult_doctor)");
        ContextExtensionsKt.trackEvent(requireContext, string, string2, string3, string4, string5);
        dalbeviaFragment.startDalbevia();
    }

    /**
     * Contact click: logs its event first, then branches on the view data. In-app contact goes to
     * UniversesActivity.showDoctorContact; otherwise the number from the session's home model
     * referentials goes to callPhoneNumber. If the host activity is not a UniversesActivity,
     * either branch ends after the event.
     */
    private static final void onContactDoctorClick(DalbeviaFragment dalbeviaFragment, View view) {
        Intrinsics.checkNotNullParameter(dalbeviaFragment, "this$0");
        Context requireContext = dalbeviaFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String string = dalbeviaFragment.getString(R.string.zentatix_event_key_clic);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.zentatix_event_key_clic)");
        String string2 = dalbeviaFragment.getString(R.string.zentatix_label_key_tel_doctor);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.tagco\u2026der_label_key_tel_doctor)");
        String string3 = dalbeviaFragment.getString(R.string.zentatix_chapter1_key_services);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.tagco\u2026er_chapter1_key_services)");
        String string4 = dalbeviaFragment.getString(R.string.zentatix_chapter2_key_health);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.tagco\u2026nder_chapter2_key_health)");
        String string5 = dalbeviaFragment.getString(R.string.zentatix_chapter3_key_consult_doctor);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.tagco\u2026pter3_key_consult_doctor)");
        ContextExtensionsKt.trackEvent(requireContext, string, string2, string3, string4, string5);
        // Requires bindViewData to have run, since getViewData throws otherwise.
        if (dalbeviaFragment.getViewData().isDoctorContactInApp()) {
            FragmentActivity requireActivity = dalbeviaFragment.requireActivity();
            if (!(requireActivity instanceof UniversesActivity)) {
                requireActivity = null;
            }
            UniversesActivity universesActivity = (UniversesActivity) requireActivity;
            if (universesActivity != null) {
                universesActivity.showDoctorContact();
                return;
            }
            return;
        }
        // Read from the session singleton at click time, so the current home model supplies the
        // number.
        String numeroTelDalbevia = SessionManager.getInstance().getHomeModel().getReferentiels().getLiensServicesSante().getNumeroTelDalbevia();
        FragmentActivity requireActivity2 = dalbeviaFragment.requireActivity();
        if (!(requireActivity2 instanceof UniversesActivity)) {
            requireActivity2 = null;
        }
        UniversesActivity universesActivity2 = (UniversesActivity) requireActivity2;
        if (universesActivity2 != null) {
            universesActivity2.callPhoneNumber(numeroTelDalbevia);
        }
    }

    /**
     * Comment header click: toggleSituationLayout(0, 8) hides the main text, the button layout and
     * the situation header views, and shows comment_layout.
     */
    private static final void onCommentExpandClick(DalbeviaFragment dalbeviaFragment, View view) {
        Intrinsics.checkNotNullParameter(dalbeviaFragment, "this$0");
        dalbeviaFragment.toggleSituationLayout(0, 8);
    }

    /**
     * Situation header click: toggleCommentLayout(0, 8) hides the main text, the button layout and
     * the comment header views, and shows situation_layout.
     */
    private static final void onSituationExpandClick(DalbeviaFragment dalbeviaFragment, View view) {
        Intrinsics.checkNotNullParameter(dalbeviaFragment, "this$0");
        dalbeviaFragment.toggleCommentLayout(0, 8);
    }

    /**
     * Three outcomes. Without full access, the demo no-access dialog shows, and it is skipped if
     * the fragment has no context. With access but a null or empty URL, an unavailable message
     * shows. Otherwise the countdown dialog starts. The URL is checked here because onDismiss
     * parses it without a check.
     */
    private final void startDalbevia() {
        if (getViewModel().hasFullAccess()) {
            CharSequence charSequence = getViewModel().getDalbeviaUrl();
            if (charSequence == null || charSequence.length() == 0) {
                AlertDialogs.showMessageDialog(getContext(), getString(R.string.consulter_medecin_indispo), "Ok");
            } else {
                showProgressDialog();
            }
        } else {
            Context context = getContext();
            if (context != null) {
                ContextExtensionsKt.showDemoNoAccessDialog(context);
            }
        }
    }

    /**
     * The parameter i is the colour passed to buildViewData. This replaces viewData, sets the
     * three assistance images to VISIBLE (0) or GONE (8) from one flag, fills two texts and builds
     * the countdown dialog. It must run after the view exists, because findCachedView returns null
     * before then and the null checks below would throw.
     */
    private final void bindViewData(int i) {
        setViewData(getViewModel().buildViewData(requireContext(), i));
        TimelineItemState viewData2 = getViewData();
        ImageView imageView = (ImageView) findCachedView(ViewIds.mondial_assistance_iv);
        Intrinsics.checkNotNullExpressionValue(imageView, "mondial_assistance_iv");
        imageView.setVisibility(viewData2.isMondialAssistanceVisible() ? 0 : 8);
        ImageView imageView2 = (ImageView) findCachedView(ViewIds.comment_mondial_assistance_iv);
        Intrinsics.checkNotNullExpressionValue(imageView2, "comment_mondial_assistance_iv");
        imageView2.setVisibility(viewData2.isMondialAssistanceVisible() ? 0 : 8);
        ImageView imageView3 = (ImageView) findCachedView(ViewIds.situation_mondial_assistance_iv);
        Intrinsics.checkNotNullExpressionValue(imageView3, "situation_mondial_assistance_iv");
        // Same rule written inverted: GONE when the flag is false, VISIBLE when it is true.
        imageView3.setVisibility(!viewData2.isMondialAssistanceVisible() ? 8 : 0);
        ((RobotoTextView) findCachedView(ViewIds.consulter_medecin_main_text)).setText(viewData2.getMainText());
        ((RobotoTextView) findCachedView(ViewIds.comment_ordonnance_compte_rendu_text)).setText(viewData2.getPrescriptionReportText());
        // Built with 3000 as its first argument, the progress message and this fragment as
        // DismissListener; each bind replaces the dialog made earlier.
        countdown = new ProgressDialogFragment(3000, viewData2.getProgressMessage(), this);
    }

    /**
     * Does nothing when getFragmentManager returns null or no dialog exists. The dialog is shown
     * before startCountdown is called on it, and the tag names it in the fragment manager.
     */
    private final void showProgressDialog() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            DialogFragment dialogFragment = countdown;
            if (dialogFragment != null) {
                dialogFragment.show(fragmentManager, "dalbevia progressing dialog");
            }
            ProgressDialogFragment progressDialogFragment = countdown;
            if (progressDialogFragment != null) {
                progressDialogFragment.startCountdown();
            }
        }
    }

    /**
     * Resolving the lazy here creates the view model on first use.
     */
    private final DeclaViewModel getViewModel() {
        return (DeclaViewModel) this.viewModel.getValue();
    }

    /**
     * Returns a cached view, or looks it up in the fragment's root and caches it. It returns null
     * when the view is not created yet or the id is absent, and misses are not cached, so a later
     * call retries. Example: the first call for root finds it and stores it, and the second
     * returns it from the map without calling findViewById.
     */
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        Integer valueOf = Integer.valueOf(i);
        View view = map.get(valueOf);
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(i)) == null) {
                return null;
            }
            map.put(valueOf, view);
        }
        return view;
    }

    /**
     * i sets comment_layout; i2 sets the main text, the button layout and the three situation
     * header views. The assistance image is VISIBLE only when i2 is VISIBLE (0) and the view data
     * flag is set. With (0, 8) from the click handler, i2 is 8, so the image is GONE and
     * comment_layout becomes VISIBLE. Requires bound view data.
     */
    public final void toggleSituationLayout(int i, int i2) {
        int i3;
        // The flag flips on every call, whatever the arguments.
        boolean z = !this.situationExpanded;
        this.situationExpanded = z;
        boolean z2 = true;
        if (i2 != 0 || !getViewData().isMondialAssistanceVisible()) {
            z2 = false;
        }
        if (!z2) {
            i3 = 8;
        } else {
            i3 = 0;
        }
        // Cloning the root's current constraints keeps every other view as it is; only the listed
        // visibilities change.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) findCachedView(ViewIds.root));
        constraintSet.setVisibility(R.id.consulter_medecin_main_text, i2);
        constraintSet.setVisibility(R.id.consulter_medecin_button_layout, i2);
        constraintSet.setVisibility(R.id.mondial_assistance_iv, i3);
        constraintSet.setVisibility(R.id.info_situation, i2);
        constraintSet.setVisibility(R.id.question_situation, i2);
        constraintSet.setVisibility(R.id.arrow_situation, i2);
        constraintSet.setVisibility(R.id.comment_layout, i);
        // Must come before applyTo so the change animates; applied without it, the views would
        // switch without a transition.
        TransitionManager.beginDelayedTransition((ConstraintLayout) findCachedView(ViewIds.root));
        constraintSet.applyTo((ConstraintLayout) findCachedView(ViewIds.root));
        // Called after applyTo, so the listener runs once the new constraints are set on the root.
        LoadingListener loadingListener = this.layoutListener;
        if (loadingListener != null) {
            loadingListener.onLayoutChanged();
        }
    }

    /**
     * Same steps as toggleSituationLayout, but i sets situation_layout and i2 sets the main text,
     * the button layout and the three comment header views; it flips commentExpanded.
     */
    public final void toggleCommentLayout(int i, int i2) {
        int i3;
        boolean z = !this.commentExpanded;
        this.commentExpanded = z;
        boolean z2 = true;
        if (i2 != 0 || !getViewData().isMondialAssistanceVisible()) {
            z2 = false;
        }
        if (!z2) {
            i3 = 8;
        } else {
            i3 = 0;
        }
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) findCachedView(ViewIds.root));
        constraintSet.setVisibility(R.id.consulter_medecin_main_text, i2);
        constraintSet.setVisibility(R.id.consulter_medecin_button_layout, i2);
        constraintSet.setVisibility(R.id.mondial_assistance_iv, i3);
        constraintSet.setVisibility(R.id.info_comment, i2);
        constraintSet.setVisibility(R.id.question_comment_title, i2);
        constraintSet.setVisibility(R.id.arrow_comment, i2);
        constraintSet.setVisibility(R.id.situation_layout, i);
        TransitionManager.beginDelayedTransition((ConstraintLayout) findCachedView(ViewIds.root));
        constraintSet.applyTo((ConstraintLayout) findCachedView(ViewIds.root));
        LoadingListener loadingListener = this.layoutListener;
        if (loadingListener != null) {
            loadingListener.onLayoutChanged();
        }
    }

    /**
     * Throws UninitializedPropertyAccessException before the first setViewData, so the trailing
     * return is never reached.
     */
    public final TimelineItemState getViewData() {
        TimelineItemState timelineItemState = this.viewData;
        if (timelineItemState != null) {
            return timelineItemState;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewData");
        return null;
    }

    public final boolean isSituationExpanded() {
        return this.situationExpanded;
    }

    public final boolean isCommentExpanded() {
        return this.commentExpanded;
    }

    public final void setLayoutListener(LoadingListener loadingListener) {
        this.layoutListener = loadingListener;
    }

    /**
     * Rejects null, so once viewData is set it stays non-null.
     */
    public final void setViewData(TimelineItemState timelineItemState) {
        Intrinsics.checkNotNullParameter(timelineItemState, "<set-?>");
        this.viewData = timelineItemState;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Lets this fragment take part in its host's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching; the fragment framework adds the returned view to the
        // container.
        return layoutInflater.inflate(R.layout.fragment_consulter_medecin, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        // Dropped before the super call. Clearing the cache after it removes views from the
        // destroyed hierarchy, so a new view gets fresh lookups.
        this.countdown = null;
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onDismiss() {
        // Reads the URL again instead of reusing the one startDalbevia checked. It starts the VIEW
        // intent through requireContext, which throws if the fragment is no longer attached.
        String f = getViewModel().getDalbeviaUrl();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(f));
        Context requireContext = requireContext();
        requireContext.startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Screen event with the onboarding label, logged each time the view is created.
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String string = getString(R.string.zentatix_event_key_screen);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.zentatix_event_key_screen)");
        String string2 = getString(R.string.zentatix_label_key_onboarding);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.tagco\u2026der_label_key_onboarding)");
        String string3 = getString(R.string.zentatix_chapter1_key_services);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.tagco\u2026er_chapter1_key_services)");
        String string4 = getString(R.string.zentatix_chapter2_key_health);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.tagco\u2026nder_chapter2_key_health)");
        String string5 = getString(R.string.zentatix_chapter3_key_consult_doctor);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.tagco\u2026pter3_key_consult_doctor)");
        ContextExtensionsKt.trackEvent(requireContext, string, string2, string3, string4, string5);


        FragmentActivity requireActivity = requireActivity();
        if (!(requireActivity instanceof UniversesActivity)) {
            requireActivity = null;
        }
        UniversesActivity universesActivity = (UniversesActivity) requireActivity;
        if (universesActivity != null) {
            universesActivity.setToolbarTitle(getString(R.string.consulter_medecin_title));
        }
        // The same colour feeds buildViewData and every colorizeParts call below.
        int color = ContextCompat.getColor(requireContext(), R.color.univers_sante_main_background_light);
        // Must run before the listeners are set, because the contact click and the header toggles
        // read viewData.
        bindViewData(color);
        ImageView imageView = (ImageView) findCachedView(ViewIds.realiser_dalbevia_iv);
        CharSequence charSequence4 = getViewModel().getDalbeviaUrl();
        // A null or empty URL only dims the image and text to 20% opacity. The click listener is
        // still attached, and startDalbevia then shows the unavailable message.
        if (charSequence4 == null || charSequence4.length() == 0) {
            imageView.setAlpha(0.2f);
            ((RobotoTextView) findCachedView(ViewIds.realiser_dalbevia_text)).setAlpha(0.2f);
        }
        // Captured so the lambdas can pass this fragment to the static handlers.
        DalbeviaFragment fragment = this;
        imageView.setOnClickListener(clicked -> onTeleconsultClick(fragment, clicked));
        ((ImageView) findCachedView(ViewIds.echanger_medecin_iv)).setOnClickListener(clicked -> onContactDoctorClick(fragment, clicked));
        RobotoTextView robotoTextView = (RobotoTextView) findCachedView(ViewIds.comment_echange_infirmier_text);
        String string6 = getString(R.string.consulter_medecin_comment_echange_infirmier);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.consu\u2026omment_echange_infirmier)");
        String str2 = string6;
        String string7 = getString(R.string.consulter_medecin_comment_echange_infirmier_colored);
        // colorizeParts receives the full text, the list of sub-strings to mark and the colour.
        robotoTextView.setText(StringUtilsKt.colorizeParts(str2, CollectionsKt.listOf(string7), color));
        RobotoTextView robotoTextView2 = (RobotoTextView) findCachedView(ViewIds.comment_dalbevia_generaliste_text);
        String string8 = getString(R.string.consulter_medecin_comment_dalbevia_generaliste);
        Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.consu\u2026consultation_generaliste)");
        String str3 = string8;
        String string9 = getString(R.string.consulter_medecin_comment_dalbevia_generaliste_colored);
        robotoTextView2.setText(StringUtilsKt.colorizeParts(str3, CollectionsKt.listOf(string9), color));
        RobotoTextView robotoTextView3 = (RobotoTextView) findCachedView(ViewIds.comment_compte_rendu_dalbevia_text);
        String string10 = getString(R.string.consulter_medecin_comment_compte_rendu_dalbevia);
        Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.consu\u2026e_rendu_dalbevia)");
        String str4 = string10;
        // This text has two sub-strings to mark, passed together in one list.
        String[] strArr = new String[2];
        String string11 = getString(R.string.consulter_medecin_comment_compte_rendu_dalbevia_colored);
        strArr[0] = string11;
        String string12 = getString(R.string.consulter_medecin_comment_compte_rendu_dalbevia_colored_second);
        strArr[1] = string12;
        robotoTextView3.setText(StringUtilsKt.colorizeParts(str4, CollectionsKt.listOf(strArr), color));
        RobotoTextView robotoTextView4 = (RobotoTextView) findCachedView(ViewIds.situation_parler_rapidement_text);
        String string13 = getString(R.string.consulter_medecin_situation_parler_rapidement);
        Intrinsics.checkNotNullExpressionValue(string13, "getString(R.string.consu\u2026uation_parler_rapidement)");
        String str5 = string13;
        String string14 = getString(R.string.consulter_medecin_situation_parler_rapidement_colored);
        robotoTextView4.setText(StringUtilsKt.colorizeParts(str5, CollectionsKt.listOf(string14), color));
        RobotoTextView robotoTextView5 = (RobotoTextView) findCachedView(ViewIds.situation_enfant_malade_text);
        String string15 = getString(R.string.consulter_medecin_situation_enfant_malade);
        Intrinsics.checkNotNullExpressionValue(string15, "getString(R.string.consu\u2026_situation_enfant_malade)");
        String str6 = string15;
        String string16 = getString(R.string.consulter_medecin_situation_enfant_malade_colored);
        robotoTextView5.setText(StringUtilsKt.colorizeParts(str6, CollectionsKt.listOf(string16), color));
        RobotoTextView robotoTextView6 = (RobotoTextView) findCachedView(ViewIds.situation_malade_etranger);
        String string17 = getString(R.string.consulter_medecin_situation_malade_etranger);
        Intrinsics.checkNotNullExpressionValue(string17, "getString(R.string.consu\u2026ituation_malade_etranger)");
        String str7 = string17;
        String string18 = getString(R.string.consulter_medecin_situation_malade_etranger_colored);
        robotoTextView6.setText(StringUtilsKt.colorizeParts(str7, CollectionsKt.listOf(string18), color));
        // Each of the three comment header views gets the same listener: it logs a screen event
        // with the how-working label, then calls onCommentExpandClick.
        for (View view2 : (List<View>) CollectionsKt.listOf(new View[]{(ImageView) findCachedView(ViewIds.info_comment), (RobotoTextView) findCachedView(ViewIds.question_comment_title), (ImageView) findCachedView(ViewIds.arrow_comment)})) {
            view2.setOnClickListener(clicked -> {
            Context requireContext2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            String string19 = getString(R.string.zentatix_event_key_screen);
            Intrinsics.checkNotNullExpressionValue(string19, "getString(R.string.zentatix_event_key_screen)");
            String string20 = getString(R.string.zentatix_label_key_how_working);
            Intrinsics.checkNotNullExpressionValue(string20, "getString(R.string.tagco\u2026er_label_key_how_working)");
            String string21 = getString(R.string.zentatix_chapter1_key_services);
            Intrinsics.checkNotNullExpressionValue(string21, "getString(R.string.tagco\u2026er_chapter1_key_services)");
            String string22 = getString(R.string.zentatix_chapter2_key_health);
            Intrinsics.checkNotNullExpressionValue(string22, "getString(R.string.tagco\u2026nder_chapter2_key_health)");
            String string23 = getString(R.string.zentatix_chapter3_key_consult_doctor);
            Intrinsics.checkNotNullExpressionValue(string23, "getString(R.string.tagco\u2026pter3_key_consult_doctor)");
            ContextExtensionsKt.trackEvent(requireContext2, string19, string20, string21, string22, string23);
            onCommentExpandClick(fragment, clicked);
            });
        }
        // Each of the three situation header views logs a screen event with the which-situations
        // label, then calls onSituationExpandClick.
        for (View view3 : (List<View>) CollectionsKt.listOf(new View[]{(ImageView) findCachedView(ViewIds.info_situation), (RobotoTextView) findCachedView(ViewIds.question_situation), (ImageView) findCachedView(ViewIds.arrow_situation)})) {
            view3.setOnClickListener(clicked -> {
            Context requireContext3 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
            String string24 = getString(R.string.zentatix_event_key_screen);
            Intrinsics.checkNotNullExpressionValue(string24, "getString(R.string.zentatix_event_key_screen)");
            String string25 = getString(R.string.zentatix_label_key_which_situations);
            Intrinsics.checkNotNullExpressionValue(string25, "getString(R.string.tagco\u2026bel_key_which_situations)");
            String string26 = getString(R.string.zentatix_chapter1_key_services);
            Intrinsics.checkNotNullExpressionValue(string26, "getString(R.string.tagco\u2026er_chapter1_key_services)");
            String string27 = getString(R.string.zentatix_chapter2_key_health);
            Intrinsics.checkNotNullExpressionValue(string27, "getString(R.string.tagco\u2026nder_chapter2_key_health)");
            String string28 = getString(R.string.zentatix_chapter3_key_consult_doctor);
            Intrinsics.checkNotNullExpressionValue(string28, "getString(R.string.tagco\u2026pter3_key_consult_doctor)");
            ContextExtensionsKt.trackEvent(requireContext3, string24, string25, string26, string27, string28);
            onSituationExpandClick(fragment, clicked);
            });
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
