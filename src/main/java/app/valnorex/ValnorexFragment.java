/*
 * Shows a screen with three collapsible bullet sections and a prepare button, filled from a
 * ValnorexViewData that the view model builds once the view exists. onViewCreated logs a screen
 * event, sets the host title, wires the arrow and title clicks, and then binds the state, which
 * also creates the loading dialog. Each section toggle logs a click, collapses the first other
 * section it finds open, and then flips its own section through an animated ConstraintSet change.
 * The prepare button shows the loading dialog when the view model allows it, and the dialog calls
 * back onDismiss, which opens the view model's URL. Views are read through a per-id cache, which
 * onDestroyView empties along with the dialog.
 */
package app.valnorex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import dialogs.ProgressDialogFragment;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.activity.universes.sante.services.ItemLocalizeProfessionalBulletAdapter;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.di.ViewIds;
import app.util.ContextExtensionsKt;
import sso.webview.DismissListener;

/**
 * Implements DismissListener so the loading dialog built in bindViewData can hand control back
 * through onDismiss.
 */
public final class ValnorexFragment extends Fragment implements DismissListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until bindViewData creates it and null again after onDestroyView; while it is null,
     * showLoadingDialog shows nothing.
     */
    private ProgressDialogFragment loadingDialog;
    /**
     * Resolved on the first getViewModel call through ValnorexViewModelFactory, with this fragment
     * as owner and no qualifier or parameters.
     */
    private final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(new ValnorexViewModelFactory(this, null, null));
    /**
     * Maps view ids to views found under getView(). Only successful lookups are stored, and
     * onDestroyView clears the map so that views of a destroyed hierarchy are never returned.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The arrow and the title of each section call the same toggle, so tapping either one gives
     * the same result.
     */
    private static final void onAvantArrowClick(ValnorexFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.toggleBeforeSection();
    }

    private static final void onAvantTitleClick(ValnorexFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.toggleBeforeSection();
    }

    private static final void onApresArrowClick(ValnorexFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.toggleAfterSection();
    }

    private static final void onApresTitleClick(ValnorexFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.toggleAfterSection();
    }

    private static final void onPendantArrowClick(ValnorexFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.toggleWhileSection();
    }

    private static final void onPendantTitleClick(ValnorexFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.toggleWhileSection();
    }

    /**
     * Logs the click only while a context is attached, but requests preparation in either case.
     */
    private static final void onPrepareButtonClick(ValnorexFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.getContext();
        if (context != null) {
            String event = fragment.getString(R.string.zentatix_event_key_clic);
            Intrinsics.checkNotNullExpressionValue(event, "getString(R.string.zentatix_event_key_clic)");
            String label = fragment.getString(R.string.zentatix_label_key_prepare_hospi);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.tagco\u2026_label_key_prepare_hospi)");
            String chapter1 = fragment.getString(R.string.zentatix_chapter1_key_services);
            Intrinsics.checkNotNullExpressionValue(chapter1, "getString(R.string.tagco\u2026er_chapter1_key_services)");
            String chapter2 = fragment.getString(R.string.zentatix_chapter2_key_health);
            Intrinsics.checkNotNullExpressionValue(chapter2, "getString(R.string.tagco\u2026nder_chapter2_key_health)");
            String chapter3 = fragment.getString(R.string.zentatix_chapter3_key_prepare_hospi);
            Intrinsics.checkNotNullExpressionValue(chapter3, "getString(R.string.tagco\u2026apter3_key_prepare_hospi)");
            ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
        }
        fragment.onPrepareRequested();
    }

    /**
     * Only an ImageView is updated and any other view is ignored; expanded shows ic_go_down and
     * collapsed shows ic_go.
     */
    private final void setArrowExpanded(View arrow, boolean expanded)  {
        ImageView imageView;
        if (arrow instanceof ImageView) {
            imageView = (ImageView) arrow;
        } else {
            imageView = null;
        }
        if (imageView != null) {
            imageView.setImageResource(expanded ? R.drawable.ic_go_down : R.drawable.ic_go);
        }
    }

    /**
     * Gives each of the before, while and after lists a vertical LinearLayoutManager, turns off
     * its nested scrolling, and sets a bullet adapter over the given strings. The third parameter
     * feeds the after section.
     */
    private final void setupBulletLists(List<String> beforeItems, List<String> whileItems, List<String> items) {
        ((RecyclerView) findCachedView(ViewIds.recyclerView_avant)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findCachedView(ViewIds.recyclerView_avant)).setNestedScrollingEnabled(false);
        ((RecyclerView) findCachedView(ViewIds.recyclerView_avant)).setAdapter(new ItemLocalizeProfessionalBulletAdapter(beforeItems));
        ((RecyclerView) findCachedView(ViewIds.recyclerView_pendant)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findCachedView(ViewIds.recyclerView_pendant)).setNestedScrollingEnabled(false);
        ((RecyclerView) findCachedView(ViewIds.recyclerView_pendant)).setAdapter(new ItemLocalizeProfessionalBulletAdapter(whileItems));
        ((RecyclerView) findCachedView(ViewIds.recyclerView_apres)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findCachedView(ViewIds.recyclerView_apres)).setNestedScrollingEnabled(false);
        ((RecyclerView) findCachedView(ViewIds.recyclerView_apres)).setAdapter(new ItemLocalizeProfessionalBulletAdapter(items));
    }

    /* Collapses the section if it is shown, expands it otherwise, animating the root layout. */
    private final void toggleSection(View section, View arrow) {
        boolean wasVisible;
        int newVisibility;
        boolean expanded;
        if (section.getVisibility() == View.VISIBLE) {
            wasVisible = true;
        } else {
            wasVisible = false;
        }
        // 8 and 0 are View.GONE and View.VISIBLE. A section that is INVISIBLE counts as hidden
        // here, so the toggle shows it.
        if (wasVisible) {
            newVisibility = 8;
            expanded = false;
        } else {
            newVisibility = 0;
            expanded = true;
        }
        // Starts from a copy of the root layout's current constraints, so that only the
        // visibilities set below differ when the set is applied.
        ConstraintSet constraints = new ConstraintSet();
        constraints.clone((ConstraintLayout) findCachedView(ViewIds.root));
        constraints.setVisibility(section.getId(), newVisibility);
        // When the section passed in is the before list itself, its subtitle takes the same
        // visibility.
        if (section.getId() == R.id.recyclerView_avant) {
            constraints.setVisibility(R.id.avant_sub_title, newVisibility);
        }
        // beginDelayedTransition must run before applyTo, so the transition records the old layout
        // and animates to the new one.
        TransitionManager.beginDelayedTransition((ConstraintLayout) findCachedView(ViewIds.root));
        constraints.applyTo((ConstraintLayout) findCachedView(ViewIds.root));
        // Example: a visible section becomes GONE and its arrow turns to ic_go; a second call
        // brings it back with ic_go_down.
        setArrowExpanded(arrow, expanded);
    }

    /**
     * Needs both a fragment manager and a built dialog. The dialog is shown under a fixed tag, and
     * its countdown starts right after show.
     */
    private final void showLoadingDialog() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            DialogFragment progressingDialog = this.loadingDialog;
            if (progressingDialog != null) {
                progressingDialog.show(fragmentManager, "valnorex progressing dialog");
            }
            ProgressDialogFragment dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.startCountdown();
            }
        }
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    /* Looks a view up by id in the fragment's view, caching every hit. */
    public View findCachedView(int id) {
        // A lookup that finds nothing is not cached, so a view that appears later is still found.
        // With no fragment view this returns null, and callers that cast and dereference the
        // result must therefore run between onViewCreated and onDestroyView.
        View cachedView = this.viewCache.get(Integer.valueOf(id));
        if (cachedView == null) {
            View rootView = getView();
            if (rootView != null) {
                cachedView = rootView.findViewById(id);
                if (cachedView != null) {
                    this.viewCache.put(Integer.valueOf(id), cachedView);
                }
            } else {
                cachedView = null;
            }
        }
        return cachedView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment as taking part in the host's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_valnorex, container, false);
    }

    @Override
    public void onDestroyView() {
        // Dropped before the view is torn down, so a dialog built for the old view is never
        // reused; bindViewData builds a new one when the view is recreated.
        this.loadingDialog = null;
        super.onDestroyView();
        // Emptied so that later lookups search the next view instead of returning views from this
        // one.
        clearViewCache();
    }

    @Override
    public void onDismiss() {
        // Called by the ProgressDialogFragment that bindViewData gives this fragment as its
        // listener. It opens the view model's URL with an ACTION_VIEW intent; requireContext
        // throws if the fragment is no longer attached.
        requireContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getViewModel().getValnorexUrl())));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The screen event is logged only while a context is attached; the rest of the setup runs
        // regardless.
        Context context = getContext();
        if (context != null) {
            String event = getString(R.string.zentatix_event_key_screen);
            Intrinsics.checkNotNullExpressionValue(event, "getString(R.string.zentatix_event_key_screen)");
            String label = getString(R.string.zentatix_label_key_onboarding);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.tagco\u2026der_label_key_onboarding)");
            String chapter1 = getString(R.string.zentatix_chapter1_key_services);
            Intrinsics.checkNotNullExpressionValue(chapter1, "getString(R.string.tagco\u2026er_chapter1_key_services)");
            String chapter2 = getString(R.string.zentatix_chapter2_key_health);
            Intrinsics.checkNotNullExpressionValue(chapter2, "getString(R.string.tagco\u2026nder_chapter2_key_health)");
            String chapter3 = getString(R.string.zentatix_chapter3_key_prepare_hospi);
            Intrinsics.checkNotNullExpressionValue(chapter3, "getString(R.string.tagco\u2026apter3_key_prepare_hospi)");
            ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
        }
        FragmentActivity activity = requireActivity();
        // Sets the title only when the host is a UniversesActivity; any other host keeps its own
        // title.
        UniversesActivity universesActivity = activity instanceof UniversesActivity ? (UniversesActivity) activity : null;
        if (universesActivity != null) {
            universesActivity.setScreenTitle(getString(R.string.valnorex_title));
        }
        // Listeners are wired before binding. bindViewData then creates the loading dialog that
        // the prepare button depends on.
        setupClickListeners();
        ValnorexViewModel valnorexViewModel = getViewModel();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        bindViewData(valnorexViewModel.buildScreenState(requireContext));
    }

    /**
     * When the view model allows it, shows the loading dialog, whose dismissal leads to onDismiss
     * opening the URL. Otherwise it shows the demo no-access dialog, but only if a context is
     * attached.
     */
    private final void onPrepareRequested() {
        if (getViewModel().isValnorexEnabled()) {
            showLoadingDialog();
        } else {
            final Context ctx = getContext();
            if (ctx != null) {
                ContextExtensionsKt.showDemoNoAccessDialog(ctx);
            }
        }
    }

    /**
     * Each listener captures this fragment and finds its view through findCachedView, so every id
     * must exist in the inflated layout.
     */
    private final void setupClickListeners() {
        ValnorexFragment fragment = this;
        ((ImageView) findCachedView(ViewIds.arrow_avant)).setOnClickListener(view -> onAvantArrowClick(fragment, view));
        ((RobotoTextView) findCachedView(ViewIds.avant_title)).setOnClickListener(view -> onAvantTitleClick(fragment, view));
        ((ImageView) findCachedView(ViewIds.arrow_pendant)).setOnClickListener(view -> onPendantArrowClick(fragment, view));
        ((RobotoTextView) findCachedView(ViewIds.pendant_title)).setOnClickListener(view -> onPendantTitleClick(fragment, view));
        ((ImageView) findCachedView(ViewIds.arrow_apres)).setOnClickListener(view -> onApresArrowClick(fragment, view));
        ((RobotoTextView) findCachedView(ViewIds.apres_title)).setOnClickListener(view -> onApresTitleClick(fragment, view));
        ((RobotoButton) findCachedView(ViewIds.valnorex_prepare_btn)).setOnClickListener(view -> onPrepareButtonClick(fragment, view));
    }

    private final ValnorexViewModel getViewModel() {
        // The first call builds the view model through the lazy field, and later calls return that
        // same instance.
        return (ValnorexViewModel) this.viewModel.getValue();
    }

    /**
     * Logs the click, then collapses the while list if it is visible, otherwise the before layout
     * if that is visible, and finally toggles the after list. Example: with while open and after
     * closed, tapping after hides while (arrow ic_go) and shows after (arrow ic_go_down).
     */
    private final void toggleAfterSection() {
        ValnorexFragment valnorexFragment = this;
        Context context = getContext();
        if (context != null) {
            String event = getString(R.string.zentatix_event_key_clic);
            Intrinsics.checkNotNullExpressionValue(event, "getString(R.string.zentatix_event_key_clic)");
            String label = getString(R.string.zentatix_label_key_after);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.zentatix_label_key_after)");
            String chapter1 = getString(R.string.zentatix_chapter1_key_services);
            Intrinsics.checkNotNullExpressionValue(chapter1, "getString(R.string.tagco\u2026er_chapter1_key_services)");
            String chapter2 = getString(R.string.zentatix_chapter2_key_health);
            Intrinsics.checkNotNullExpressionValue(chapter2, "getString(R.string.tagco\u2026nder_chapter2_key_health)");
            String chapter3 = getString(R.string.zentatix_chapter3_key_prepare_hospi);
            Intrinsics.checkNotNullExpressionValue(chapter3, "getString(R.string.tagco\u2026apter3_key_prepare_hospi)");
            ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
        }
        // Only the first visible one of while and before is collapsed; the before layout is not
        // checked when while is open.
        if (((RecyclerView) valnorexFragment.findCachedView(ViewIds.recyclerView_pendant)).getVisibility() == View.VISIBLE) {
            RecyclerView pendantList = (RecyclerView) valnorexFragment.findCachedView(ViewIds.recyclerView_pendant);
            Intrinsics.checkNotNullExpressionValue(pendantList, "recyclerView_pendant");
            ImageView pendantArrow = (ImageView) valnorexFragment.findCachedView(ViewIds.arrow_pendant);
            Intrinsics.checkNotNullExpressionValue(pendantArrow, "arrow_pendant");
            toggleSection(pendantList, pendantArrow);
        } else if (((LinearLayout) valnorexFragment.findCachedView(ViewIds.avant_layout)).getVisibility() == View.VISIBLE) {
            LinearLayout avantLayout = (LinearLayout) valnorexFragment.findCachedView(ViewIds.avant_layout);
            Intrinsics.checkNotNullExpressionValue(avantLayout, "avant_layout");
            ImageView avantArrow = (ImageView) valnorexFragment.findCachedView(ViewIds.arrow_avant);
            Intrinsics.checkNotNullExpressionValue(avantArrow, "arrow_avant");
            toggleSection(avantLayout, avantArrow);
        }
        // If after is already open and the others are closed, this toggle only collapses it.
        RecyclerView apresList = (RecyclerView) valnorexFragment.findCachedView(ViewIds.recyclerView_apres);
        Intrinsics.checkNotNullExpressionValue(apresList, "recyclerView_apres");
        ImageView apresArrow = (ImageView) valnorexFragment.findCachedView(ViewIds.arrow_apres);
        Intrinsics.checkNotNullExpressionValue(apresArrow, "arrow_apres");
        toggleSection(apresList, apresArrow);
    }

    /**
     * Same pattern as toggleAfterSection: checks the while list, then the after list, collapses
     * the first one that is visible, and finally toggles the before layout.
     */
    private final void toggleBeforeSection() {
        ValnorexFragment valnorexFragment = this;
        Context context = getContext();
        if (context != null) {
            String event = getString(R.string.zentatix_event_key_clic);
            Intrinsics.checkNotNullExpressionValue(event, "getString(R.string.zentatix_event_key_clic)");
            String label = getString(R.string.zentatix_label_key_before);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.zentatix_label_key_before)");
            String chapter1 = getString(R.string.zentatix_chapter1_key_services);
            Intrinsics.checkNotNullExpressionValue(chapter1, "getString(R.string.tagco\u2026er_chapter1_key_services)");
            String chapter2 = getString(R.string.zentatix_chapter2_key_health);
            Intrinsics.checkNotNullExpressionValue(chapter2, "getString(R.string.tagco\u2026nder_chapter2_key_health)");
            String chapter3 = getString(R.string.zentatix_chapter3_key_prepare_hospi);
            Intrinsics.checkNotNullExpressionValue(chapter3, "getString(R.string.tagco\u2026apter3_key_prepare_hospi)");
            ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
        }
        if (((RecyclerView) valnorexFragment.findCachedView(ViewIds.recyclerView_pendant)).getVisibility() == View.VISIBLE) {
            RecyclerView pendantList = (RecyclerView) valnorexFragment.findCachedView(ViewIds.recyclerView_pendant);
            Intrinsics.checkNotNullExpressionValue(pendantList, "recyclerView_pendant");
            ImageView pendantArrow = (ImageView) valnorexFragment.findCachedView(ViewIds.arrow_pendant);
            Intrinsics.checkNotNullExpressionValue(pendantArrow, "arrow_pendant");
            toggleSection(pendantList, pendantArrow);
        } else if (((RecyclerView) valnorexFragment.findCachedView(ViewIds.recyclerView_apres)).getVisibility() == View.VISIBLE) {
            RecyclerView apresList = (RecyclerView) valnorexFragment.findCachedView(ViewIds.recyclerView_apres);
            Intrinsics.checkNotNullExpressionValue(apresList, "recyclerView_apres");
            ImageView apresArrow = (ImageView) valnorexFragment.findCachedView(ViewIds.arrow_apres);
            Intrinsics.checkNotNullExpressionValue(apresArrow, "arrow_apres");
            toggleSection(apresList, apresArrow);
        }
        LinearLayout avantLayout = (LinearLayout) valnorexFragment.findCachedView(ViewIds.avant_layout);
        Intrinsics.checkNotNullExpressionValue(avantLayout, "avant_layout");
        ImageView avantArrow = (ImageView) valnorexFragment.findCachedView(ViewIds.arrow_avant);
        Intrinsics.checkNotNullExpressionValue(avantArrow, "arrow_avant");
        toggleSection(avantLayout, avantArrow);
    }

    /**
     * Checks the before layout, then the after list, collapses the first one that is visible, and
     * then toggles the while list.
     */
    private final void toggleWhileSection() {
        ValnorexFragment valnorexFragment = this;
        Context context = getContext();
        if (context != null) {
            String event = getString(R.string.zentatix_event_key_clic);
            Intrinsics.checkNotNullExpressionValue(event, "getString(R.string.zentatix_event_key_clic)");
            String label = getString(R.string.zentatix_label_key_while);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.zentatix_label_key_while)");
            String chapter1 = getString(R.string.zentatix_chapter1_key_services);
            Intrinsics.checkNotNullExpressionValue(chapter1, "getString(R.string.tagco\u2026er_chapter1_key_services)");
            String chapter2 = getString(R.string.zentatix_chapter2_key_health);
            Intrinsics.checkNotNullExpressionValue(chapter2, "getString(R.string.tagco\u2026nder_chapter2_key_health)");
            String chapter3 = getString(R.string.zentatix_chapter3_key_prepare_hospi);
            Intrinsics.checkNotNullExpressionValue(chapter3, "getString(R.string.tagco\u2026apter3_key_prepare_hospi)");
            ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
        }
        if (((LinearLayout) valnorexFragment.findCachedView(ViewIds.avant_layout)).getVisibility() == View.VISIBLE) {
            LinearLayout avantLayout = (LinearLayout) valnorexFragment.findCachedView(ViewIds.avant_layout);
            Intrinsics.checkNotNullExpressionValue(avantLayout, "avant_layout");
            ImageView avantArrow = (ImageView) valnorexFragment.findCachedView(ViewIds.arrow_avant);
            Intrinsics.checkNotNullExpressionValue(avantArrow, "arrow_avant");
            toggleSection(avantLayout, avantArrow);
        } else if (((RecyclerView) valnorexFragment.findCachedView(ViewIds.recyclerView_apres)).getVisibility() == View.VISIBLE) {
            RecyclerView apresList = (RecyclerView) valnorexFragment.findCachedView(ViewIds.recyclerView_apres);
            Intrinsics.checkNotNullExpressionValue(apresList, "recyclerView_apres");
            ImageView apresArrow = (ImageView) valnorexFragment.findCachedView(ViewIds.arrow_apres);
            Intrinsics.checkNotNullExpressionValue(apresArrow, "arrow_apres");
            toggleSection(apresList, apresArrow);
        }
        RecyclerView pendantList = (RecyclerView) valnorexFragment.findCachedView(ViewIds.recyclerView_pendant);
        Intrinsics.checkNotNullExpressionValue(pendantList, "recyclerView_pendant");
        ImageView pendantArrow = (ImageView) valnorexFragment.findCachedView(ViewIds.arrow_pendant);
        Intrinsics.checkNotNullExpressionValue(pendantArrow, "arrow_pendant");
        toggleSection(pendantList, pendantArrow);
    }

    /**
     * Copies the state into the views, sets up the three bullet lists, and builds a fresh loading
     * dialog. It must run after the view exists and before any prepare tap can show the dialog.
     */
    private final void bindViewData(ValnorexViewData state) {
        ((RobotoTextView) findCachedView(ViewIds.valnorex_main_text)).setText(state.getIntroductionText());
        ((RobotoTextView) findCachedView(ViewIds.avant_sub_title)).setText(state.getBeforeSubTitle());
        ((RobotoButton) findCachedView(ViewIds.valnorex_prepare_btn)).setText(state.getPrepareButtonText());
        View mondial_assistance_iv = (ImageView) findCachedView(ViewIds.mondial_assistance_iv);
        Intrinsics.checkNotNullExpressionValue(mondial_assistance_iv, "mondial_assistance_iv");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden image takes no layout space.
        mondial_assistance_iv.setVisibility(state.isMafDisplayed() ? 0 : 8);
        setupBulletLists(state.getBeforeItems(), state.getWhileItems(), state.getAfterItems());
        // 3000 is passed as the first argument, together with the popup text and this fragment as
        // the listener that receives onDismiss. Any earlier dialog reference is replaced.
        this.loadingDialog = new ProgressDialogFragment(3000, state.getLoadingPopupText(), this);
    }
}
