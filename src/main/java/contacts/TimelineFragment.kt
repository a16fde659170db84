/*
 * Lists contact cells in a vertical list with dividers between rows. contactsViewModel is resolved
 * against the activity's store, while timelineViewModel comes from getViewModel. In onViewCreated,
 * getContactCells builds a LiveData of cells from the context and
 * contactsViewModel.resultLiveData. Each emission replaces the items of a fresh ContactsAdapter.
 */
package contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentTimelineContactsBinding
import app.claim.TimelineViewModel
import app.ui.contact.ContactCellUiData
import fr.fenmeria.welmevio.utils.BaseBindingFragment
import viewmodel.getViewModel
import viewmodel.resolveViewModel

internal class TimelineFragment : BaseBindingFragment<FragmentTimelineContactsBinding>() {

    // Shared with the hosting activity
    private val contactsViewModel: TimelineViewModel by lazy {
        // lazy delays the lookup until onViewCreated, when an activity is attached; the host
        // activity must be a ViewModelStoreOwner or the cast fails.
        resolveViewModel(this, TimelineViewModel::class, null, { activity as ViewModelStoreOwner }, null)
    }
    private val timelineViewModel: ContactsViewModel by lazy {
        getViewModel(ContactsViewModel::class, null, null)
    }

    override fun onCreateViewBinding(
            inflater: LayoutInflater, container: ViewGroup?): FragmentTimelineContactsBinding {
        return FragmentTimelineContactsBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made each time the view is created, and the observer captures that
        // instance, so updates always reach the adapter of the current view.
        val adapter = ContactsAdapter()
        binding.contactsRv.let {
            it.adapter = adapter
            val manager = LinearLayoutManager(it.context)
            it.layoutManager = manager
            // The divider takes the manager's orientation, which is vertical for a
            // LinearLayoutManager built this way.
            it.addItemDecoration(DividerItemDecoration(it.context, manager.orientation))
        }
        // getContactCells is called again on every view creation and needs an attached context
        // because of requireContext.
        timelineViewModel.getContactCells(requireContext(), contactsViewModel.resultLiveData).observe(viewLifecycleOwner) {
            updateAdapter(adapter, it)
        }
    }

    private fun updateAdapter(adapter: ContactsAdapter, items: List<ContactCellUiData>) {
        adapter.setItems(items)
    }

}
