/*
 * Shows procedures in two lists, ongoing and processed, and redraws the screen from states
 * published by a view model shared with the host activity. Procedures are fetched once when the
 * fragment is created. Once the view exists, the fragment wires the filter button to the activity,
 * attaches the adapters and starts observing. Each state from stateLiveData goes through
 * renderState, which picks one render path. Each filter from filterLiveData is handed back to the
 * view model's applyFilter, which may publish a new state that returns through the same observer.
 */
package periodfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.adapter.ParcoursAdapter
import app.binding.MonitoringFragmentBinding
import app.procedure.model.ProcedureEntity
import app.util.showTitledDialog
import decoration.SpacingItemDecoration
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.universes.sante.procedure.monitoring.MonitoringActivity
import fr.fenmeria.welmevio.utils.BaseBindingFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment displaying ongoing and processed procedures, with filtering.
 *
 * Features:
 * - Two RecyclerViews (ongoing / processed)
 * - 5-state UI: Idle (error), Loading, Loaded, Empty, NoProceduresFiltered
 * - Filter integration via the activity-scoped ViewModel
 * - Error handling with dialogs
 */
class MonitoringFragment : BaseBindingFragment<MonitoringFragmentBinding>() {

    /**
     * Inflated without attaching to the container, because the fragment machinery adds the
     * returned root view itself.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = MonitoringFragmentBinding.inflate(inflater, container, false)

    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the host activity and anything
     * in that activity asking for it gets this same instance, with its filter and stored lists.
     */
    private val viewModel: MonitoringViewModel by sharedViewModel()
    /**
     * The adapters belong to the fragment rather than its view, so they outlive a destroyed view
     * and are attached again to the new lists in setupRecyclerViews.
     */
    private val onGoingAdapter = ParcoursAdapter()
    private val processedAdapter = ParcoursAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fetch procedures on fragment creation
        viewModel.fetchProcedures(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupFilterButton()
        setupRecyclerViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // ════════════════════════════════════════════════════════════════════════════
    // Setup & Observers
    // ════════════════════════════════════════════════════════════════════════════

    /**
     * Sets up click listener for the filter button.
     */
    private fun setupFilterButton() {
        // The safe cast means that under any other host activity the click does nothing.
        binding.filterBtn.setOnClickListener {
            (activity as? MonitoringActivity)?.showFilter()
        }
    }

    private fun setupRecyclerViews() {
        binding.onGoingRv.adapter = onGoingAdapter
        // Both lists sit inside contentScrollView, so their own nested scrolling is turned off and
        // the outer view does the scrolling.
        binding.onGoingRv.isNestedScrollingEnabled = false
        binding.onGoingRv.addItemDecoration(
            SpacingItemDecoration(
                requireContext().resources.getDimensionPixelOffset(R.dimen.refund_document_spacing)
            )
        )

        binding.processedRv.adapter = processedAdapter
        binding.processedRv.isNestedScrollingEnabled = false
        binding.processedRv.addItemDecoration(
            SpacingItemDecoration(
                requireContext().resources.getDimensionPixelOffset(R.dimen.refund_document_spacing)
            )
        )
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so observers go away with the view, and a recreated view
        // receives the latest state again on subscribing.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
        // LiveData delivers the current filter as soon as this observer is added, so applyFilter
        // runs once per view creation; while the state is still Loading it has no effect.
        viewModel.filterLiveData.observe(viewLifecycleOwner) { filter->
            viewModel.applyFilter(filter)
        }
    }

    /**
     * Central state renderer that updates UI based on current state.
     * Handles the 5 possible states of the monitoring flow.
     */
    private fun renderState(state: ProcedureFilterState) {

        // The spinner is hidden first, so every state except Loading, which turns it back on,
        // leaves it off.
        binding.progressBar.isVisible = false

        when (state) {

            is ProcedureFilterState.Idle -> {
                // Idle is the state published on a failed fetch; the dialog is shown on each
                // delivery, including when a recreated view re-observes a stored Idle state.
                showErrorDialog()
            }

            is ProcedureFilterState.Loading -> {
                showLoading()
            }

            is ProcedureFilterState.Loaded -> {
                showLoadedState(state)
            }

            is ProcedureFilterState.Empty -> {
                showEmptyState(state)
            }

            is ProcedureFilterState.NoProceduresFiltered -> {
                showEmptyState(state)

            }
        }
    }

    // ════════════════════════════════════════════════════════════════════════════
    // State Rendering Methods
    // ════════════════════════════════════════════════════════════════════════════

    /**
     * Shows loading spinner while fetching procedures from API.
     */
    private fun showLoading() {
        binding.filterBtn.isVisible = false
        binding.contentScrollView.isVisible = false
        binding.noProcedureTv.isVisible = false
        binding.progressBar.isVisible = true
    }

    private fun showLoadedState(state: ProcedureFilterState.Loaded) {
        updateListVisibility(state.onGoingProcedures, state.processedProcedures)
        updateFilterButtonText(state.numberOfActiveFilters)
    }

    private fun showEmptyState(state: ProcedureFilterState) {
        // Empty (compared against its single instance) gets the no-procedure text and
        // NoProceduresFiltered gets the filtered text; any other state gets an empty string.
        val text = when (state) {
            ProcedureFilterState.Empty.INSTANCE_EMPTY ->
                binding.root.context.getString(R.string.sante_monitoring_no_procedure)

            is ProcedureFilterState.NoProceduresFiltered ->
                binding.root.context.getString(R.string.sante_monitoring_no_procedure_filtered)

            else -> ""
        }

        // Empty lists clear both adapters and hide the scroll view and both headings; the filter
        // button and message visibility set here are then overridden below.
        updateListVisibility(emptyList(), emptyList())

        // When the filter hides everything, the button stays visible with its count so the user
        // can change the filter; with no procedures at all there is nothing to filter, so it is
        // hidden.
        if (state is ProcedureFilterState.NoProceduresFiltered) {
            binding.filterBtn.isVisible = true
            updateFilterButtonText(state.numberOfActiveFilters)
        } else {
            binding.filterBtn.isVisible = false
        }

        binding.noProcedureTv.text = text
        binding.noProcedureTv.isVisible = true
    }

    private fun showErrorDialog() {
        // context is null once the fragment is detached, and then no dialog is shown.
        context?.let { ctx ->
            val title = ctx.getString(R.string.sante_proceeding_error_title)
            val body = ctx.getString(R.string.sante_monitoring_error_body)

            showTitledDialog(context = ctx, title = title, body = body)
        }
    }

    // ════════════════════════════════════════════════════════════════════════════
    // UI Updates
    // ════════════════════════════════════════════════════════════════════════════

    private fun updateListVisibility(
        onGoing: List<ProcedureEntity>,
        processed: List<ProcedureEntity>
    ) {
        // The filter button and scroll view are shown only when at least one list has items; for
        // example, 0 ongoing and 3 processed still shows both.
        val isEmpty = onGoing.isEmpty() && processed.isEmpty()

        binding.filterBtn.setVisibility(
            if (!isEmpty) View.VISIBLE else View.GONE
        )

        binding.contentScrollView.setVisibility(
            if (isEmpty) View.GONE else View.VISIBLE
        )

        binding.noProcedureTv.isVisible = false

        updateOngoingList(onGoing)
        updateProcessedList(processed)
    }

    private fun updateOngoingList(list: List<ProcedureEntity>) {
        onGoingAdapter.submitList(list)

        // Each list and its heading are hidden together when that list is empty, so with 0 ongoing
        // and 3 processed only the processed section appears.
        binding.onGoingRv.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        binding.onGoingTv.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun updateProcessedList(list: List<ProcedureEntity>) {
        processedAdapter.submitList(list)

        binding.processedRv.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        binding.processedTv.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun updateFilterButtonText(numberOfActiveFilters: Int) {
        // The count text is built first and inserted into the button title format, so with 0
        // active filters the placeholder receives an empty string.
        binding.filterBtn.text = String.format(
            binding.root.context.getString(R.string.sante_monitoring_procedures_filter_btn_title),
            buildFilterCountText(numberOfActiveFilters)
        )
    }

    private fun buildFilterCountText(numberOfActiveFilters: Int): String {
        // For example, with 2 active filters the count format is filled with 2 before being
        // inserted into the title.
        return if (numberOfActiveFilters > 0) {
            String.format(
                binding.root.context.getString(R.string.sante_monitoring_procedures_filter_number_active),
                numberOfActiveFilters
            )
        } else {
            ""
        }
    }

}
