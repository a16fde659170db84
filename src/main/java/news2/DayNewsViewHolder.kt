/*
 * Binds one day of news into a list row: it sets the day label, then gives the row's horizontal
 * RecyclerView a new adapter holding that day's news. Every adapter gets the news type and click
 * listener passed to the holder.
 */
package news2

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.news.ui.NewsFentetiaAdapter
import fr.fenmeria.welmevio.views.RobotoTextView
import news.NewsClickListener
import news.DayNews

class DayNewsViewHolder(itemView: View, private val newsType: Int, private val listener: NewsClickListener) : RecyclerView.ViewHolder(itemView) {
    fun bind(context: Context, dayNews: DayNews) {
        itemView.findViewById<RobotoTextView>(ViewIds.day_tv).text = dayNews.day
        itemView.findViewById<RecyclerView>(ViewIds.day_news_rv).run {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Each bind installs a new, empty adapter, and the cast on the next line relies on it
            // being a NewsFentetiaAdapter.
            adapter = NewsFentetiaAdapter(arrayListOf(), context, newsType, listener)
        }
        (itemView.findViewById<RecyclerView>(ViewIds.day_news_rv).adapter as NewsFentetiaAdapter).submitItems(dayNews.news)
    }
}
