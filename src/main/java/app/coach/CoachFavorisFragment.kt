/*
 * Shows two grids for one coach: the user's favourite parcours and the suggested parcours for the
 * coach context. Both grids get their own empty ParcoursAdapter in onViewCreated and are fed by
 * separate observers on the parent coach's view model. Favourite lists switch between an empty
 * message and a title row, while suggestions only show or hide their title. parentCoach and
 * coachContext must be set before onViewCreated, either by the creating coach or by onCreate after
 * recreation.
 */
package app.coach

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.seance.ParcoursUIData
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.universes.UniversesActivity
import fr.fenmeria.welmevio.views.GridSpacingItemDecoration
import fr.fenmeria.welmevio.views.RobotoTextView

class CoachFavorisFragment : Fragment() {

	/**
	 * Both properties are assigned before the view is created, by the coach that makes the page,
	 * or in onCreate from the coach that holds it once the system has recreated both.
	 */
	lateinit var parentCoach: CoachFragment
	lateinit var coachContext: CoachType

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
		// After the system recreates the fragment, the lateinit fields are empty and are filled
		// from the parent fragment. When the creating coach has already set them, this step is
		// skipped. Only parentCoach is checked, so coachContext must always be set together with
		// it.
		if (!::parentCoach.isInitialized) {
			parentCoach = requireParentFragment() as CoachFragment
			coachContext = parentCoach.getCoachContext()
		}
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.coach_favoris_fragment, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		requireView().findViewById<RecyclerView>(ViewIds.parcours_favoris_rv)
				.apply {
					isNestedScrollingEnabled = false
					layoutManager = GridLayoutManager(context, 2)
					// Toggling a favourite goes through the shared view model, which is expected
					// to emit a new favouriteParcours list that refreshes this grid.
					adapter = ParcoursAdapter(
							mutableListOf(),
							context,
							{ item ->
								parentCoach.viewModel.toggleFavorite(item)
							},
							{
								(activity as UniversesActivity?)?.openParcoursDetail(it)
							}
					)
					addItemDecoration(GridSpacingItemDecoration(2, 50, false))
				}

		// The suggestion grid uses the same setup but a separate adapter, so each grid keeps its
		// own item list.
		requireView().findViewById<RecyclerView>(ViewIds.parcours_suggestion_rv)
				.apply {
					isNestedScrollingEnabled = false
					layoutManager = GridLayoutManager(context, 2)
					adapter = ParcoursAdapter(
							mutableListOf(),
							context,
							{ item ->
								parentCoach.viewModel.toggleFavorite(item)
							},
							{
								(activity as UniversesActivity?)?.openParcoursDetail(it)
							}
					)
					addItemDecoration(GridSpacingItemDecoration(2, 50, false))
				}

		parentCoach.viewModel.apply {
			favoriteParcours.observe(viewLifecycleOwner) { onFavorisChanged(it) }
			// Suggestions depend on coachContext, so a different context yields a different list
			// from the view model.
			getParcoursFor(coachContext).observe(viewLifecycleOwner) {
				onSuggestionsChanged(
						it
				)
			}
		}
	}

	/**
	 * An empty list shows the "no favourites" text and hides the whole title row.
	 */
	private fun onFavorisChanged(favoris: List<ParcoursUIData>) {
		(requireView().findViewById<RecyclerView>(ViewIds.parcours_favoris_rv)
				.adapter as ParcoursAdapter).apply {
			setItems(favoris)
		}

		requireView().findViewById<RobotoTextView>(ViewIds.no_parcours_favoris_tv).visibility =
				if (favoris.isEmpty()) View.VISIBLE else View.GONE

		requireView().findViewById<LinearLayout>(ViewIds.layoutFavorisTitle).visibility =
				if (favoris.isEmpty()) View.GONE else View.VISIBLE
	}

	/**
	 * Suggestions have no empty message: with zero items the grid is simply empty and its title is
	 * hidden.
	 */
	private fun onSuggestionsChanged(suggestions: List<ParcoursUIData>) {
		(requireView().findViewById<RecyclerView>(ViewIds.parcours_suggestion_rv)
				.adapter as ParcoursAdapter).apply {
			setItems(suggestions)
		}

		requireView().findViewById<RobotoTextView>(ViewIds.parcours_suggestion_title_tv)
				.visibility =
				if (suggestions.isNotEmpty()) View.VISIBLE else View.GONE
	}
}
