/*
 * Shows the full, filterable catalogue of parcours in a two-column grid. The grid observes
 * filteredParcours on the parent coach's view model, which emits ParcoursResult states. Loading
 * shows the spinner. Success hides it, refreshes the filter button label and replaces the grid
 * items. Error shows a timeout dialog and hides the spinner. Tapping the filter button only asks
 * the parent coach to toggle its filter, and new results then come back through the same observer.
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
import app.seance.ParcoursResult
import app.seance.ParcoursUIData
import app.util.showTimeoutDialog
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.universes.UniversesActivity
import fr.fenmeria.welmevio.views.GridSpacingItemDecoration
import fr.fenmeria.welmevio.views.RobotoTextView

class CoachTousFragment : Fragment() {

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
		return inflater.inflate(R.layout.coach_tous_fragment, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		requireView().findViewById<RecyclerView>(ViewIds.parcours_rv)
				.apply {
					isNestedScrollingEnabled = false
					layoutManager = GridLayoutManager(context, 2)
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

		parentFragment.viewModel.apply {
			// The observer is bound to the view lifecycle, so state changes after onDestroyView
			// never reach the requireView calls below.
			filteredParcours.observe(viewLifecycleOwner) { onStateChanged(it) }
		}

		requireView().findViewById<RobotoTextView>(ViewIds.filter_btn).setOnClickListener {
			onFilterClicked(it)
		}
	}

	private fun onStateChanged(state: ParcoursResult) {
		// Loading and Error leave the adapter untouched, so the last successful list stays on
		// screen under the spinner or dialog.
		when(state) {
			is ParcoursResult.Success -> {
				requireView().findViewById<ProgressBar>(ViewIds.progressParcours).visibility =
						View.GONE
				showTours(state.parcours)
			}
			is ParcoursResult.Loading -> {
				requireView().findViewById<ProgressBar>(ViewIds.progressParcours).visibility =
						View.VISIBLE

			}
			is ParcoursResult.Error -> {
				// Skipped when the fragment is detached, but the spinner is still hidden on the
				// next line.
				context?.showTimeoutDialog()
				requireView().findViewById<ProgressBar>(ViewIds.progressParcours).visibility =
						View.GONE
			}
		}
	}

	private fun onFilterClicked(view: View) {
		// The filter state lives in the parent coach; this page only sees its effect through the
		// next filteredParcours emission.
		parentFragment.toggleFilter()
	}

	private fun showTours(tours: List<ParcoursUIData>) {
		requireView().findViewById<RobotoTextView>(ViewIds.filter_btn).let {
			// The label is rebuilt only on Success, so it reflects the filters in force at the
			// last successful result, not while a new load is running.
			it.text = String.format(
					getString(R.string.coach_filter_btn),
					parentFragment.viewModel.getFiltersResume()
			)
		}

		(requireView().findViewById<RecyclerView>(ViewIds.parcours_rv)
				.adapter as ParcoursAdapter).apply {
			setItems(tours)
		}
	}
}
