/*
 * Shows a timeline's reimbursements in a RecyclerView, fed by a TimelineViewModel held at the host
 * activity's level rather than the fragment's. The list and its subtitle are rebuilt from scratch
 * on each non-null value the view model emits, for as long as the fragment's view exists.
 */
package ui.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentRemboursementBinding
import app.claim.TimelineViewModel
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.timeline.remboursements.ItemTimelineRemboursementAdapter
import fr.fenmeria.welmevio.utils.BaseBindingFragment
import viewmodel.resolveViewModel

internal class TimelineRemboursementFragment : BaseBindingFragment<FragmentRemboursementBinding>() {

    // Shared with the host activity
    private val viewModel: TimelineViewModel by lazy {
        // Resolved on first access, so it must not be read before the fragment is attached to an
        // activity that is a ViewModelStoreOwner.
        resolveViewModel(this, TimelineViewModel::class, null, { activity as ViewModelStoreOwner }, null)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRemboursementBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for the fragment to take part in the options menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.remboursementRv.apply {
            layoutManager = LinearLayoutManager(activity)
            // A freshly built LinearLayoutManager defaults to vertical, so the dividers are drawn
            // between rows.
            addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager(activity).orientation))
            isNestedScrollingEnabled = false
        }

        // Tied to the view lifecycle so that updates stop once the view, and the binding it backs,
        // is destroyed.
        viewModel.remboursementsLiveData.observe(viewLifecycleOwner) { remboursements ->
            remboursements?.run {
                // Each emission replaces the whole adapter; a null emission leaves the previous
                // list and subtitle shown.
                binding.remboursementRv.adapter = ItemTimelineRemboursementAdapter(remboursements, activity)
                // Only more than one item takes the plural text: 0 or 1 item gives the singular
                // string, 3 items the plural one filled with "3".
                binding.fragmentRemboursementSubtitle.text = if (remboursements.size > 1)
                    String.format(getString(R.string.fragment_timeline_remboursement_subtitle_plural), remboursements.size.toString())
                else
                    String.format(getString(R.string.fragment_timeline_remboursement_subtitle), remboursements.size.toString())
            }
        }
    }
}
