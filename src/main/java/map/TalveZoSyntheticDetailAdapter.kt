/*
 * Feeds the pager of result cards under the map. setProfessionals replaces the list that sets the
 * page count and the page ids, then redraws every page. Each page is a fragment built from its
 * position alone; when its view is made, it reads the professional at that position from
 * ProfessionalStore's shared list, not from this adapter's list. Ids mix each professional's hash
 * with its position, so a new list gives new ids, and containsItem lets the pager drop the
 * fragments of the old list.
 */
package map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.talvezo.model.AddressFormatter
import app.talvezo.model.Professional
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.universes.UniversesActivity
import professional.data.ProfessionalStore

/**
 * Result pages under the map: one short card per professional, in the order of the markers. A tap
 * on a card opens the professional's details.
 */
class TalveZoSyntheticDetailAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Only the page count and the page ids come from this list, while each card shows the store's
     * entry at its position, so a card matches this list only when the store holds the same
     * professionals in the same order.
     */
    private var professionals: List<Professional> = emptyList()

    fun setProfessionals(professionals: List<Professional>) {
        this.professionals = professionals
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = professionals.size

    // Pages of an earlier result list are not reused for a new one.
    override fun getItemId(position: Int): Long =
        (professionals[position].hashCode().toLong() shl 32) or position.toLong()

    /**
     * FragmentStateAdapter checks each kept fragment's id here, and an id that no current index
     * produces makes it remove that fragment. For example, hash 5 at position 2 gives (5 shl 32)
     * or 2.
     */
    override fun containsItem(itemId: Long): Boolean = professionals.indices.any { getItemId(it) == itemId }

    override fun createFragment(position: Int): Fragment = TalveZoSyntheticDetailFragment.newInstance(position)

    /** One card; it reads its professional from the shared result list by position. */
    class TalveZoSyntheticDetailFragment : Fragment() {

        // Null when the position is past the end of the store's list.
        private val professional: Professional?
            get() = ProfessionalStore.INSTANCE.professionals.getOrNull(requireArguments().getInt(ARG_POSITION))

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.item_localize_pro_synthetic, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // With no professional, the card keeps the inflated layout as it is and gets no click
            // listener.
            professional?.let { pro ->
                view.findViewById<TextView>(R.id.namePro).text = pro.name
                view.findViewById<TextView>(R.id.typePro).text = pro.type
                view.findViewById<TextView>(R.id.adresseTV).text = AddressFormatter.format(pro)
                view.findViewById<TextView>(R.id.distantPro).text =
                    getString(R.string.act_localize_pro_details_distance, pro.distance)
                view.setOnClickListener { (activity as? UniversesActivity)?.onProfessionalSelected(pro) }
            }
        }

        companion object {
            private const val ARG_POSITION = "position"

            fun newInstance(position: Int) = TalveZoSyntheticDetailFragment().apply {
                arguments = Bundle().apply { putInt(ARG_POSITION, position) }
            }
        }
    }
}
