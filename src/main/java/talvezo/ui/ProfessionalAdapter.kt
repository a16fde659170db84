/*
 * RecyclerView adapter over its own list of working days. setItems replaces the whole list and
 * redraws every row. Each row shows the day name and then either the formatted time slots or a
 * closed text.
 */
package talvezo.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.professional.model.ProfessionalWeekWorking
import app.professional.model.WorkingHoursKt
import fr.credit_agricole.fenmeria.welmevio.R

/** Opening hours of one kind of consultation: one row per day, with its time slots. */
class ProfessionalAdapter : RecyclerView.Adapter<ProfessionalAdapter.DayViewHolder>() {

    /**
     * Owned by the adapter; setItems copies the caller's elements into it, so later changes to the
     * caller's list are not shown.
     */
    private val items = mutableListOf<ProfessionalWeekWorking>()

    fun setItems(workingDays: List<ProfessionalWeekWorking>) {
        items.clear()
        items.addAll(workingDays)
        // The whole content is replaced at once, so every row is invalidated instead of computing
        // changes item by item.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder =
        DayViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_localize_pro_hours, parent, false)
        )

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(workingDay: ProfessionalWeekWorking) {
            itemView.findViewById<TextView>(R.id.day_tv).text = workingDay.day
            val hours = workingDay.hours
            // Null and empty hours both show the closed string; for any other value
            // formatTimeSlots builds the text.
            itemView.findViewById<TextView>(R.id.hours_tv).text =
                if (hours.isNullOrEmpty()) itemView.context.getString(R.string.localize_pro_closed)
                else WorkingHoursKt.formatTimeSlots(hours)
        }
    }
}
