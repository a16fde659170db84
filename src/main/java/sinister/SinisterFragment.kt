/*
 * Shows the user's claim records in a vertical list. The list is driven by an ItemAdapter and by a
 * view model shared with the host activity. onViewCreated starts observing the view model's
 * sinisters, builds the adapter with an empty list and this fragment as listener, then attaches
 * it. Each emission replaces the adapter's items. Taps open either the timeline or the
 * receipt-sending screen, and some also send tracking events.
 */
package sinister

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentSinisterUniverseListBinding
import app.sinister.UniverseViewModel
import app.sinister.model.SinisterRecord
import app.ui.list.ItemAdapter
import app.util.callPj
import app.util.trackEvent
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.SendReceipts
import fr.fenmeria.welmevio.activity.timeline.TimelineActivity
import fr.fenmeria.welmevio.activity.timeline.justificatifs.JustificatifReceiver
import fr.fenmeria.welmevio.utils.BaseBindingFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SinisterFragment : BaseBindingFragment<FragmentSinisterUniverseListBinding>(), ItemAdapter.ItemListener {

    companion object Factory {
        fun create() = SinisterFragment()
    }

    private val viewModel: UniverseViewModel by sharedViewModel()

    private var adapter: ItemAdapter? = null

    // Tracking chapter key of the given universe, or an empty string when it is not tracked.
    private fun getId(str: String): String {
        when (str) {
            // The car case matches a resource string, while the other cases match fixed literals.
            // For example, "Habitation" maps to the habitation chapter key.
            getString(R.string.zentatix_type_car) -> return getString(R.string.zentatix_chapter2_key_car)
            "Habitation" -> return getString(R.string.zentatix_chapter2_key_habitation)
            "GAV" -> return getString(R.string.zentatix_chapter2_key_life_accident)
            else -> return ""
        }
    }

    private fun observeSinisters() {
        // The observer is tied to the view lifecycle, so it goes away with the view, and the safe
        // call skips updates while adapter is null.
        viewModel.sinisters.observe(viewLifecycleOwner, {
            adapter?.setItems(it)
        })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSinisterUniverseListBinding {
        return FragmentSinisterUniverseListBinding.inflate(inflater, container, false)
    }

    override fun onItemClick(item: SinisterRecord.Sinister) {
        // Timeline access decides where a tap goes. Only this path passes the trailing true to
        // TimelineActivity.
        if (item.hasTimelineAccess) {
            TimelineActivity.start(requireContext(), item.sinisterId, item.codeUgs, item.triUgs, true)
        } else {
            SendReceipts.start(requireContext(), item.universeName, item.sinisterId, false, item.isPj, JustificatifReceiver.Fenmeria.INSTANCE)
        }
        // Tracking runs after navigation in both branches, and only for the universes that getId
        // maps to a non-empty key.
        getId(item.universeName).takeIf { it.isNotEmpty() }?.let { event ->
            requireContext().trackEvent(getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_send_proofs), getString(R.string.zentatix_chapter1_key_sinister), event, getString(R.string.zentatix_chapter3_key_my_sinisters))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeSinisters()

        val layoutManager = LinearLayoutManager(requireContext())

        // The list starts empty until the first emission from sinisters reaches the observer.
        adapter = ItemAdapter().apply {
            setItems(emptyList())
            setListener(this@SinisterFragment)
        }

        binding.sinisterRv.layoutManager = layoutManager
        binding.sinisterRv.isNestedScrollingEnabled = false
        binding.sinisterRv.adapter = adapter

        context?.let {
            viewModel.trackScreenView(it)
        }
    }

    override fun onDestroyView() {
        // The RecyclerView's adapter is cleared before the field is released and before the
        // superclass tears down the view.
        binding.sinisterRv.adapter = null
        adapter = null
        super.onDestroyView()
    }

    override fun onLinkClick(phoneNumber: String) {
        callPj(this, phoneNumber)
    }

    override fun onDetailsClick(item: SinisterRecord.Sinister) {
        // Only Habitation details clicks are tracked.
        if (item.universeName == "Habitation") {
            binding.root.context.trackEvent(binding.root.context.getString(R.string.zentatix_event_key_clic), binding.root.context.getString(R.string.zentatix_label_key_follow_my_file), binding.root.context.getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), binding.root.context.getString(R.string.zentatix_chapter3_key_my_sinisters))
        }
        // Without timeline access, a details click does nothing beyond the tracking above.
        if (item.hasTimelineAccess) {
            TimelineActivity.start(requireContext(), item.sinisterId, item.codeUgs, item.triUgs)
        }
    }
}
