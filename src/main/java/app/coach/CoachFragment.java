/*
 * Shows a coach screen as a three-tab pager with a category filter panel, backed by a
 * ParcoursViewModel that is resolved lazily from the Koin "session" scope. onCreate asks the view
 * model to fetch parcours for the coach context. onViewCreated wires the pager and tabs and
 * observes category results, filling a multiple-choice list when they arrive. Apply sends the
 * checked positions to the view model and toggles the panel, and toggleFilter switches the
 * activity title between the filter name and the coach title. Views are found through a per-view
 * cache that onDestroyView empties.
 */
package app.coach;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.di.ViewIds;
import app.seance.CategoriesResult;

import com.google.android.material.tabs.TabLayout;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.views.RobotoButton;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import parcours2.ParcoursViewModel;

/**
 * Hosts the three coach tabs and the category filter panel. coachContext must be set before
 * onCreate runs; it is kept in the arguments, so a fragment the system recreates has it too.
 */
public final class CoachFragment extends Fragment {

    /**
     * Read through getCoachContext, which falls back to the arguments while this field is still
     * null, as it is after the system recreates the fragment.
     */
    public CoachType coachContext;
    /**
     * Resolved on the first getViewModel call, so the Koin lookup in
     * CoachFragmentViewModelProvider runs only when the view model is first needed, not at
     * construction.
     */
    private final Lazy viewModel;
    /**
     * Maps view ids to views found under the current root; it must be emptied when the view is
     * destroyed, or lookups would return views of a discarded layout.
     */
    public Map<Integer, View> viewCache;

    public CoachFragment() {
        // Only the scope is fetched here; the view model itself is not created until the lazy
        // value is first read.
        org.koin.core.scope.Scope scope = org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(this).getScope("session");
        viewModel = LazyKt.lazy(new CoachFragmentViewModelProvider(scope, this, null, null));
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Builds the tab pages in the child fragment manager; only the visible page is resumed, and
     * the others stay at most started.
     */
    private final class CoachPagerAdapter extends FragmentPagerAdapter {
        private final int pageCount;

        public CoachPagerAdapter(FragmentManager fm, int pageCount) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pageCount = pageCount;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from string resources for the three known positions; any other position
            // has no title.
            switch (position) {
                case 0:
                    return getString(R.string.coach_tab_first_item);
                case 1:
                    return getString(R.string.coach_tab_second_item);
                case 2:
                    return getString(R.string.coach_tab_third_item);
                default:
                    return null;
            }
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new CoachTousFragment();
                // Only the favourites page gets a link back to this fragment and the coach
                // context, so getCoachContext must be able to supply a value here or it throws.
                case 1: {
                    CoachFavorisFragment fragment = new CoachFavorisFragment();
                    fragment.setParentCoach(CoachFragment.this);
                    fragment.setCoachContext(CoachFragment.this.getCoachContext());
                    return fragment;
                }
                case 2:
                    return new CoachEnCoursFragment();
                default:
                    // A pageCount above three would reach this throw, so the count passed in
                    // onViewCreated must match the cases above.
                    throw new IllegalStateException("Unexpected value: " + position);
            }
        }

        @Override
        public int getItemPosition(Object obj) {
            // Reporting every page as gone makes the pager drop and rebuild its pages on each
            // notifyDataSetChanged instead of keeping the existing fragments.
            return POSITION_NONE;
        }
    }

    public void clearFindViewByIdCache() {
        viewCache.clear();
    }

    /**
     * Returns the cached view for the id, or searches the current root and caches a hit. A miss or
     * a missing root gives null and is not cached, so a later call searches again.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            if (view == null) {
                return null;
            }
            viewCache.put(id, view);
        }
        return view;
    }

    public final void loadCategories() {
        // Only asks the view model to sort; the categories reach the list through the observer set
        // in onViewCreated.
        getViewModel().sortParcours();
    }

    public final CoachType getCoachContext() {
        CoachType coachContext = this.coachContext;
        // The field takes priority; the arguments are read only when it is null.
        if (coachContext == null && getArguments() != null) {
            coachContext = (CoachType) getArguments().getSerializable("coachContext");
        }
        if (coachContext != null) {
            return coachContext;
        }
        // Throws UninitializedPropertyAccessException when neither source holds a value, so the
        // null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("coachContext");
        return null;
    }

    public final void setCoachContext(CoachType coachContext) {
        this.coachContext = coachContext;
        // A fresh Bundle replaces any earlier arguments, so the coach context is the only entry
        // they keep.
        Bundle arguments = new Bundle();
        arguments.putSerializable("coachContext", coachContext);
        setArguments(arguments);
    }

    public final ParcoursViewModel getViewModel() {
        return (ParcoursViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        return inflater.inflate(R.layout.coach_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so the cache is emptied once the old view is released; the next view
        // fills it again.
        clearFindViewByIdCache();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs once per fragment instance, not once per view, so a view rebuilt from the
        // back stack does not trigger another fetch.
        getViewModel().fetchParcours(getCoachContext());

        // The host must be a UniversesActivity, otherwise the cast throws ClassCastException. A
        // fragment the system restores is created before the activity has its views, and the
        // activity then puts its own screen in its place, so it sets no title.
        UniversesActivity activity = (UniversesActivity) getActivity();
        if (activity != null && savedInstanceState == null) {
            activity.setScreenTitle(getCoachContext().getScreenTitle());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After super, the pager gets an adapter over the child fragment manager, so the tab pages
        // are nested in this fragment, and the tab layout reads its labels from getPageTitle; the
        // count of 3 matches the adapter's cases.
        super.onViewCreated(view, savedInstanceState);
        ((ViewPager) findCachedViewById(ViewIds.coachViewPager))
                .setAdapter(new CoachPagerAdapter(getChildFragmentManager(), 3));
        ((TabLayout) findCachedViewById(ViewIds.tab_layout))
                .setupWithViewPager((ViewPager) findCachedViewById(ViewIds.coachViewPager));

        // Bound to the view lifecycle, so the observer goes away with the view and a new view gets
        // the latest value at once. Success hides the spinner and rebuilds the list, Loading shows
        // it, and Error only hides it and leaves the list as it was.
        getViewModel().getCategoriesResult().observe(getViewLifecycleOwner(), categoriesResult -> {
            if (categoriesResult instanceof CategoriesResult.Success) {
                ((ProgressBar) findCachedViewById(ViewIds.progressCategories)).setVisibility(View.GONE);
                List<String> categories = ((CategoriesResult.Success) categoriesResult).getCategories();
                setupCategories(categories);
            } else if (categoriesResult instanceof CategoriesResult.Loading) {
                ((ProgressBar) findCachedViewById(ViewIds.progressCategories)).setVisibility(View.VISIBLE);
            } else if (categoriesResult instanceof CategoriesResult.Error) {
                ((ProgressBar) findCachedViewById(ViewIds.progressCategories)).setVisibility(View.GONE);
            }
        });
    }

    /**
     * Called on each Success value, so every delivery builds a new adapter and replaces both
     * button listeners; checked positions refer to indexes in this categories list.
     */
    private void setupCategories(List<String> categories) {
        ArrayAdapter<String> categoriesAdapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_list_item_multiple_choice, categories);
        ListView categoriesList = (ListView) findCachedViewById(ViewIds.parcours_categories_lv);
        categoriesList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        categoriesList.setAdapter(categoriesAdapter);

        ((RobotoButton) findCachedViewById(ViewIds.filter_reset)).setOnClickListener(v -> {
            ((ListView) findCachedViewById(ViewIds.parcours_categories_lv)).clearChoices();
            // Clearing choices alone does not redraw the rows, so the adapter is told to refresh
            // the checkboxes.
            categoriesAdapter.notifyDataSetChanged();
        });

        ((RobotoButton) findCachedViewById(ViewIds.filter_apply)).setOnClickListener(v -> {
            // Sends checked positions, not category names, then toggles the panel, which hides it
            // when Apply is pressed while the panel is shown.
            getViewModel().applyCategoryFilter(
                    ((ListView) findCachedViewById(ViewIds.parcours_categories_lv)).getCheckedItemPositions());
            toggleFilter();
        });
    }

    @SuppressWarnings("unchecked")
    public final void toggleFilter() {
        View filterView = findCachedViewById(ViewIds.parcours_filter_layout);
        // Visibility is flipped first, so the isFilterVisible check below sees the new state.
        filterView.setVisibility(filterView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (isFilterVisible()) {
            UniversesActivity activity = (UniversesActivity) getActivity();
            if (activity != null) {
                activity.setScreenTitle(filterView.getResources().getString(R.string.coach_filter_screen_name));
            }
            UniversesActivity filterActivity = (UniversesActivity) getActivity();
            if (filterActivity != null) {
                filterActivity.onFilterShown();
            }

            // Checks are rebuilt from the applied filters each time the panel opens, so choices
            // left unapplied last time are dropped. With categories [A, B, C] and filters [B],
            // only position 1 ends up checked, and a null filter list leaves every row unchecked.
            // If categories have not loaded yet, the list is left as it is.
            Object categoriesResult = getViewModel().getCategoriesResult().getValue();
            if (categoriesResult instanceof CategoriesResult.Success) {
                List<String> categories = ((CategoriesResult.Success) categoriesResult).getCategories();
                List<String> currentFilters = (List<String>) getViewModel().getFilters().getValue();
                for (String category : categories) {
                    ((ListView) findCachedViewById(ViewIds.parcours_categories_lv)).setItemChecked(
                            categories.indexOf(category),
                            currentFilters != null && currentFilters.contains(category));
                }
            }
        } else {
            // When the panel closes, the title goes back to the coach context's title and the
            // activity is told the filter is hidden.
            UniversesActivity activity = (UniversesActivity) getActivity();
            if (activity != null) {
                activity.setScreenTitle(getCoachContext().getScreenTitle());
            }
            UniversesActivity filterActivity = (UniversesActivity) getActivity();
            if (filterActivity != null) {
                filterActivity.onFilterHidden();
            }
        }
    }

    public final boolean isFilterVisible() {
        // Needs the view to exist, since the lookup returns null when there is no root.
        return findCachedViewById(ViewIds.parcours_filter_layout).getVisibility() == View.VISIBLE;
    }
}
