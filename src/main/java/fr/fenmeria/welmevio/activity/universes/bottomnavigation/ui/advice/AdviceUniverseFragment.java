/*
 * Shows the advice screen for the universe named by the host activity. The screen has three groups
 * of reflex tiles and one checklist tile, and the view model's state sets their colours, texts and
 * visibility. onViewCreated first attaches the tile click listeners, then starts observing the
 * view model's state, then passes the universe name to the view model. Each state change re-runs
 * bindState. A reflex tile click opens ReflexDetailsActivity and may log a screen event picked by
 * the tile's id. The checklist tile opens CheckListDetailsActivity and may log a click event
 * picked by the universe's display name. The view model is created lazily through
 * ViewModelSupplier.
 */
package fr.fenmeria.welmevio.activity.universes.bottomnavigation.ui.advice;

import app.advice.AdviceUniverseViewState;
import app.advice.AdviceViewModel;
import app.binding.AdviceUniverseBinding;
import app.util.ContextExtensionsKt;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.checklist.CheckListDetailsActivity;
import fr.fenmeria.welmevio.activity.reflexes.ReflexDetailsActivity;
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivity;
import fr.fenmeria.welmevio.utils.AppConstants;
import fr.fenmeria.welmevio.utils.BaseBindingFragment;
import fr.fenmeria.welmevio.views.ReflexTile;
import fr.fenmeria.welmevio.views.UniverseTile;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * This fragment is the one shared listener for every reflex tile, so onClick tells the tiles apart
 * by the reflex id each tile carries, not by view id or by the binding field it came from.
 */
public final class AdviceUniverseFragment extends BaseBindingFragment<AdviceUniverseBinding> implements View.OnClickListener {

    /**
     * Nothing is resolved at construction; the supplier runs on the first getValue call. It gets
     * this fragment as owner and no qualifier or parameters, so the view model is requested by its
     * class alone.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new ViewModelSupplier(this, null, null));
    /**
     * This map is emptied by clearViewCache, which onDestroyView calls after
     * super.onDestroyView().
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Kotlin's lazy keeps the first value the supplier returns, so every call after the first
     * returns that same instance.
     */
    private final AdviceViewModel getViewModel() {
        return (AdviceViewModel) viewModelLazy.getValue();
    }

    @Override
    public AdviceUniverseBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false inflates the layout with the container's layout params but does not add it
        // to the container.
        AdviceUniverseBinding binding = AdviceUniverseBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after the superclass has handled view destruction, so the map is left empty
        // once this view is gone.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Listeners are attached on each view creation, because each inflation makes new tile
        // views that have no listeners yet.
        setupAllClickListeners();

        // Observing with the view lifecycle owner ties delivery to this view's lifetime. bindState
        // then runs only while the binding's views exist, and a recreated view registers a fresh
        // observer.
        getViewModel().getState().observe(getViewLifecycleOwner(), state -> onStateChanged(this, state));

        AdviceViewModel viewModel = getViewModel();
        BottomNavigationUniverseActivity bottomNavigationUniverseActivity;
        FragmentActivity activity = getActivity();
        // The cast succeeds only under that host. Under any other activity, or with no activity at
        // all, the name lookup is skipped.
        if (activity instanceof BottomNavigationUniverseActivity) {
            bottomNavigationUniverseActivity = (BottomNavigationUniverseActivity) activity;
        } else {
            bottomNavigationUniverseActivity = null;
        }
        // Falls back to an empty universe name when the host activity gives none
        String univ = "";
        if (bottomNavigationUniverseActivity != null) {
            String universeName = bottomNavigationUniverseActivity.getUniverseName();
            if (universeName != null) {
                univ = universeName;
            }
        }
        // No value comes back from this call; its effect reaches the screen only through the state
        // observed above.
        viewModel.updateUnivers(univ, getContext());
    }

    /**
     * These cover all three reflex layouts. Tiles in a layout that bindState sets to GONE keep
     * their listener, but they get no touches while hidden.
     */
    private final void setupAllClickListeners() {
        setupAutoClickListeners();
        setupHabClickListeners();
        setupGavClickListeners();
    }

    private final void setupAutoClickListeners() {
        // These are the six tiles of the first reflex group; each one routes to onClick.
        getBinding().reflexeAutoLayout.accidentVoitureTile.setOnClickListener(this);
        getBinding().reflexeAutoLayout.accidentMotoTile.setOnClickListener(this);
        getBinding().reflexeAutoLayout.panneTile.setOnClickListener(this);
        getBinding().reflexeAutoLayout.bdgTile.setOnClickListener(this);
        getBinding().reflexeAutoLayout.incendieTile.setOnClickListener(this);
        getBinding().reflexeAutoLayout.volTile.setOnClickListener(this);
    }

    private final void setupGavClickListeners() {
        // The last group's three tiles share the same listener.
        getBinding().reflexeGavLayout.chuteTile.setOnClickListener(this);
        getBinding().reflexeGavLayout.brulureTile.setOnClickListener(this);
        getBinding().reflexeGavLayout.harcelementTile.setOnClickListener(this);
    }

    private final void setupHabClickListeners() {
        // Both this group and the first group have an incendie and a vol tile. They are different
        // views, and onClick tells them apart only by their reflex ids.
        getBinding().reflexeHabLayout.ddeTile.setOnClickListener(this);
        getBinding().reflexeHabLayout.incendieTile.setOnClickListener(this);
        getBinding().reflexeHabLayout.volTile.setOnClickListener(this);
        getBinding().reflexeHabLayout.electriqueTile.setOnClickListener(this);
        getBinding().reflexeHabLayout.tempeteTile.setOnClickListener(this);
    }

    /**
     * This static bridge is used by the observer lambda and only forwards the new state to
     * bindState.
     */
    private static final void onStateChanged(AdviceUniverseFragment fragment, AdviceUniverseViewState it) {
        fragment.bindState(it);
    }

    /**
     * Re-applies every state-driven part of the screen from one state, so a new state fully
     * replaces the previous look. For example, if the universe name resource reads "Habitation",
     * the subtitle format gets "HABITATION" as its single argument.
     */
    private final void bindState(AdviceUniverseViewState state) {
        Context context = getBinding().getRoot().getContext();
        // The state holds a colour resource id, and getColor turns it into a packed ARGB int; this
        // single value is reused for both titles and both divider lines.
        int contextColor = ContextCompat.getColor(context, state.getCheckListDarkColor());

        getBinding().reflexesTitle.setTextColor(contextColor);

        TextView textView = getBinding().reflexesSubtitle;
        String subtitleBase = getString(R.string.universe_advice_reflexe_subtitle_base);
        Object[] args = new Object[1];
        String universeName = getString(state.getUniversNameRes());
        // toUpperCase() uses the device's default locale, so that locale's case rules decide the
        // result.
        String upperCase = universeName.toUpperCase();
        args[0] = upperCase;
        // Arrays.copyOf only rebuilds the one-element varargs array. A subtitle format with more
        // than one specifier would throw MissingFormatArgumentException here.
        String format = String.format(subtitleBase, Arrays.copyOf(args, 1));
        textView.setText(format);
        getBinding().reflexeDividerLine.setBackgroundColor(contextColor);

        View root = getBinding().reflexeAutoLayout.getRoot();
        // GONE takes the layout out of measurement, so a hidden reflex group leaves no blank
        // space.
        root.setVisibility(state.getShouldDisplayReflexeAuto() ? View.VISIBLE : View.GONE);

        View habRoot = getBinding().reflexeHabLayout.getRoot();
        habRoot.setVisibility(state.getShouldDisplayReflexHab() ? View.VISIBLE : View.GONE);

        View gavRoot = getBinding().reflexeGavLayout.getRoot();
        gavRoot.setVisibility(state.getShouldDisplayReflexGav() ? View.VISIBLE : View.GONE);

        // Only the checklist title's colour comes from the state; its text stays as inflated.
        getBinding().checklistSubtitle.setText(getString(state.getCheckListTitle()));
        getBinding().checklistTitle.setTextColor(contextColor);
        getBinding().checklistDividerLine.setBackgroundColor(contextColor);

        UniverseTile reflexTile = getBinding().checklistTile;
        String buttonTitle = getString(state.getCheckListButtonTitle());
        int whiteColor = ContextCompat.getColor(context, R.color.white);
        int lightColor = ContextCompat.getColor(context, state.getCheckListLightColor());
        // The tile gets white text, the light and dark universe colours, and an icon bitmap that
        // is decoded again on every state change.
        reflexTile.bindUniverse(buttonTitle, whiteColor, lightColor, ContextCompat.getColor(context, state.getCheckListDarkColor()), BitmapFactory.decodeResource(getResources(), state.getCheckListIcon()));
        // The listener is replaced on each bind, so a click always uses the checklist id and
        // universe name from the latest state.
        getBinding().checklistTile.setOnClickListener(view -> onCheckListClick(this, state, view));
    }

    /**
     * Opens the checklist first and tracks afterwards, so a missing context drops only the event,
     * never the navigation. The universe name comes from a string resource, so the literal
     * comparisons below match only when the current language gives that exact text.
     */
    private static final void onCheckListClick(AdviceUniverseFragment fragment, AdviceUniverseViewState state, View view) {
        fragment.openCheckList(state.getCheckListId(), fragment.getString(state.getUniversNameRes()));
        String universeName = fragment.getString(state.getUniversNameRes());
        // The hash comparison narrows the name to one candidate string, and equals then confirms
        // it, because different strings can share a hash. A name that matches neither candidate
        // sends nothing.
        int hashCode = universeName.hashCode();

        // Only the car and home universes send a tracking event
        if (hashCode != -1228139754) {
            if (hashCode == 615956001 && universeName.equals("Habitation")) {
                Context context = fragment.getContext();
                // getContext returns null once the fragment is detached; in that case the event is
                // skipped and the method returns.
                if (context == null) {
                    return;
                }
                String event = fragment.getString(R.string.zentatix_event_key_clic);
                String label = fragment.getString(R.string.zentatix_label_key_my_car);
                String chapter1 = fragment.getString(R.string.zentatix_chapter1_key_advices);
                String chapter2 = fragment.getString(R.string.zentatix_chapter2_key_habitation);
                String chapter3 = fragment.getString(R.string.zentatix_chapter3_key_checklist);
                ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
            }
        } else if (universeName.equals("Auto / 2 roues")) {
            Context context = fragment.getContext();
            if (context == null) {
                return;
            }
            String event = fragment.getString(R.string.zentatix_event_key_clic);
            String label = fragment.getString(R.string.zentatix_label_key_my_car);
            String chapter1 = fragment.getString(R.string.zentatix_chapter1_key_advices);
            String chapter2 = fragment.getString(R.string.zentatix_chapter2_key_car);
            String chapter3 = fragment.getString(R.string.zentatix_chapter3_key_checklist);
            ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
        }
    }

    /**
     * type is stored under AppConstants.ARG_CHECKLIST_ID. isFromHome is false for launches from
     * this screen, and argUniverse carries the localized universe name. requireContext throws
     * IllegalStateException if the fragment is not attached.
     */
    private final void openCheckList(int type, String universeName) {
        Intent intent = new Intent(requireContext(), CheckListDetailsActivity.class);
        intent.putExtra(AppConstants.ARG_CHECKLIST_ID, type);
        intent.putExtra("isFromHome", false);
        intent.putExtra("argUniverse", universeName);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view instanceof ReflexTile) {
            int id = ((ReflexTile) view).getReflexId();
            if (id > 0) {
                Intent intent = new Intent(getActivity(), ReflexDetailsActivity.class);
                intent.putExtra(AppConstants.ARG_REFLEX_ID, id);
                intent.putExtra("isFromHome", false);
                // The detail screen starts before any tracking, so navigation still happens when a
                // null context drops the event below.
                startActivity(intent);
                // Reflexes 1xx belong to the car universe, 2xx to home and 3xx to life accidents
                if (id == 100) {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    String event = getString(R.string.zentatix_event_key_screen);
                    String label = getString(R.string.zentatix_label_key_crash_car);
                    String chapter1 = getString(R.string.zentatix_chapter1_key_advices);
                    String chapter2 = getString(R.string.zentatix_chapter2_key_car);
                    String chapter3 = getString(R.string.zentatix_chapter2_key_good_habits);
                    // The same call shape repeats in every branch below; only the label and the
                    // second chapter change.
                    ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
                } else if (id == 101) {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    String event = getString(R.string.zentatix_event_key_screen);
                    String label = getString(R.string.zentatix_label_key_crash_cycle);
                    String chapter1 = getString(R.string.zentatix_chapter1_key_advices);
                    String chapter2 = getString(R.string.zentatix_chapter2_key_car);
                    String chapter3 = getString(R.string.zentatix_chapter2_key_good_habits);
                    ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
                } else if (id == 102) {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    String event = getString(R.string.zentatix_event_key_screen);
                    String label = getString(R.string.zentatix_label_key_breakdown);
                    String chapter1 = getString(R.string.zentatix_chapter1_key_advices);
                    String chapter2 = getString(R.string.zentatix_chapter2_key_car);
                    String chapter3 = getString(R.string.zentatix_chapter2_key_good_habits);
                    ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
                } else if (id == 103) {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    String event = getString(R.string.zentatix_event_key_screen);
                    String label = getString(R.string.zentatix_label_key_broken_glass);
                    String chapter1 = getString(R.string.zentatix_chapter1_key_advices);
                    String chapter2 = getString(R.string.zentatix_chapter2_key_car);
                    String chapter3 = getString(R.string.zentatix_chapter2_key_good_habits);
                    ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
                } else if (id == 104) {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    String event = getString(R.string.zentatix_event_key_screen);
                    String label = getString(R.string.zentatix_label_key_fire);
                    String chapter1 = getString(R.string.zentatix_chapter1_key_advices);
                    String chapter2 = getString(R.string.zentatix_chapter2_key_car);
                    String chapter3 = getString(R.string.zentatix_chapter2_key_good_habits);
                    ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
                } else if (id == 105) {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    String event = getString(R.string.zentatix_event_key_screen);
                    String label = getString(R.string.zentatix_label_key_theft);
                    String chapter1 = getString(R.string.zentatix_chapter1_key_advices);
                    String chapter2 = getString(R.string.zentatix_chapter2_key_car);
                    String chapter3 = getString(R.string.zentatix_chapter2_key_good_habits);
                    ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
                } else if (id == 200) {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    String event = getString(R.string.zentatix_event_key_screen);
                    String label = getString(R.string.zentatix_label_key_water_trouble);
                    String chapter1 = getString(R.string.zentatix_chapter1_key_advices);
                    String chapter2 = getString(R.string.zentatix_chapter2_key_habitation);
                    String chapter3 = getString(R.string.zentatix_chapter2_key_good_habits);
                    ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
                } else if (id == 201) {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    String event = getString(R.string.zentatix_event_key_screen);
                    String label = getString(R.string.zentatix_label_key_fire);
                    String chapter1 = getString(R.string.zentatix_chapter1_key_advices);
                    String chapter2 = getString(R.string.zentatix_chapter2_key_habitation);
                    String chapter3 = getString(R.string.zentatix_chapter2_key_good_habits);
                    ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
                } else if (id == 202) {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    String event = getString(R.string.zentatix_event_key_screen);
                    String label = getString(R.string.zentatix_label_key_theft);
                    String chapter1 = getString(R.string.zentatix_chapter1_key_advices);
                    String chapter2 = getString(R.string.zentatix_chapter2_key_habitation);
                    String chapter3 = getString(R.string.zentatix_chapter2_key_good_habits);
                    ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
                } else if (id == 203) {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    String event = getString(R.string.zentatix_event_key_screen);
                    String label = getString(R.string.zentatix_label_key_storm);
                    String chapter1 = getString(R.string.zentatix_chapter1_key_advices);
                    String chapter2 = getString(R.string.zentatix_chapter2_key_habitation);
                    String chapter3 = getString(R.string.zentatix_chapter2_key_good_habits);
                    ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
                } else if (id == 204) {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    String event = getString(R.string.zentatix_event_key_screen);
                    String label = getString(R.string.zentatix_label_key_electric_damage);
                    String chapter1 = getString(R.string.zentatix_chapter1_key_advices);
                    String chapter2 = getString(R.string.zentatix_chapter2_key_habitation);
                    String chapter3 = getString(R.string.zentatix_chapter2_key_good_habits);
                    ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
                } else if (id == 300) {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    String event = getString(R.string.zentatix_event_key_screen);
                    String label = getString(R.string.zentatix_label_key_fall);
                    String chapter1 = getString(R.string.zentatix_chapter1_key_advices);
                    String chapter2 = getString(R.string.zentatix_chapter2_key_life_accident);
                    String chapter3 = getString(R.string.zentatix_chapter2_key_good_habits);
                    ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
                } else if (id == 301) {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    String event = getString(R.string.zentatix_event_key_screen);
                    String label = getString(R.string.zentatix_label_key_harassment);
                    String chapter1 = getString(R.string.zentatix_chapter1_key_advices);
                    String chapter2 = getString(R.string.zentatix_chapter2_key_life_accident);
                    String chapter3 = getString(R.string.zentatix_chapter2_key_good_habits);
                    ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
                } else if (id == 302) {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    String event = getString(R.string.zentatix_event_key_screen);
                    String label = getString(R.string.zentatix_label_key_burns);
                    String chapter1 = getString(R.string.zentatix_chapter1_key_advices);
                    String chapter2 = getString(R.string.zentatix_chapter2_key_life_accident);
                    String chapter3 = getString(R.string.zentatix_chapter2_key_good_habits);
                    ContextExtensionsKt.trackEvent(context, event, label, chapter1, chapter2, chapter3);
                }
            }
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
