package news2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.credit_agricole.fenmeria.welmevio.R
import news.DayNews
import news.NewsClickListener

/**
 * One row per day, each holding the horizontal list of that day's articles.
 */
class AllNewsFentetiaAdapter(
    private val items: MutableList<DayNews>,
    private val context: Context,
    private val listener: NewsClickListener
) : RecyclerView.Adapter<DayNewsViewHolder>() {

    fun submitList(days: List<DayNews>) {
        items.clear()
        items.addAll(days)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayNewsViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.news_fentetia_day_item, parent, false)
        // The article cards are sized on the screen width (each takes half of it).
        return DayNewsViewHolder(view, context.resources.displayMetrics.widthPixels, listener)
    }

    override fun onBindViewHolder(holder: DayNewsViewHolder, position: Int) {
        holder.bind(context, items[position])
    }
}
