/*
 * Shows the parent coach's started parcours in a two-column grid, with a spinner until the first
 * list arrives. onViewCreated builds the grid around an empty ParcoursAdapter, shows the progress
 * bar and observes startedParcours on the parent's view model. Each emission hides the spinner and
 * hands the list to showCoaches, which replaces the adapter items and switches between the empty
 * message and the title. Favourite taps go back to the shared view model and item taps to the
 * hosting UniversesActivity, so the page must sit under a CoachFragment.
 */
package app.coach

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.seance.ParcoursUIData
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.universes.UniversesActivity
import fr.fenmeria.welmevio.views.GridSpacingItemDecoration
import fr.fenmeria.welmevio.views.RobotoTextView

class CoachEnCoursFragment : Fragment() {

	// The coach that holds this page, also once the system has recreated both.
	private val parentFragment get() = requireParentFragment() as CoachFragment

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.coach_en_cours_fragment, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The adapter starts empty and showCoaches later casts it back to ParcoursAdapter, so the
		// adapter set here must keep that type.
		requireView().findViewById<RecyclerView>(ViewIds.parcours_en_cours_rv)
				.apply {
					isNestedScrollingEnabled = false
					layoutManager = GridLayoutManager(context, 2)
					// The nullable cast skips opening the detail when the fragment has no
					// activity; a host of any other type fails the cast.
					adapter = ParcoursAdapter(
							mutableListOf(),
							context,
							{ item ->
								parentFragment.viewModel.toggleFavorite(item)
							},
							{
								(activity as UniversesActivity?)?.openParcoursDetail(it)
							}
					)
					addItemDecoration(GridSpacingItemDecoration(2, 50, false))
				}

		// The spinner stays visible only until the observer fires; LiveData that already holds a
		// value delivers it at once, which hides the spinner straight away.
		requireView().findViewById<ProgressBar>(ViewIds.progressEnCours).visibility = View.VISIBLE

		parentFragment.viewModel.apply {
			// Observing with viewLifecycleOwner stops callbacks once the view is destroyed, which
			// keeps the requireView calls in the handlers valid.
			startedParcours.observe(viewLifecycleOwner) { onCoachesLoaded(it) }
		}
	}

	/**
	 * This runs on every emission, not just the first, so later updates hide an already hidden
	 * spinner.
	 */
	private fun onCoachesLoaded(coaches: List<ParcoursUIData>) {
		requireView().findViewById<ProgressBar>(ViewIds.progressEnCours).visibility = View.GONE
		showCoaches(coaches)
	}

	private fun showCoaches(coaches: List<ParcoursUIData>) {
		(requireView().findViewById<RecyclerView>(ViewIds.parcours_en_cours_rv)
				.adapter as ParcoursAdapter).apply {
			setItems(coaches)
		}

		// An empty list shows the "no parcours" text and hides the title; a list of 3 items does
		// the reverse.
		requireView().findViewById<RobotoTextView>(ViewIds.no_parcours_en_cours_tv)
				.visibility =
				if (coaches.isEmpty()) View.VISIBLE else View.GONE
		requireView().findViewById<RobotoTextView>(ViewIds.parcours_en_cours_title_tv)
				.visibility =
				if (coaches.isEmpty()) View.GONE else View.VISIBLE
	}
}
