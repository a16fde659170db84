package app.news.ui

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.openUrl
import app.util.showTimeoutDialog
import app.util.trackEvent
import fr.fenmeria.welmevio.views.SpacingItemDecoration
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.universes.UniversesActivity
import fr.fenmeria.welmevio.views.RobotoTextView
import news.NewsClickListener
import article.NewsArticle
import news.NewsUiState
import news2.AllNewsFentetiaAdapter
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import fentetia.news.presentation.NewsFentetiaViewModel

class NewsFentetiaFragment : Fragment(), NewsClickListener {

    /**
     * This runs at construction, so the "session" scope must already exist when the fragment is
     * created.
     */
    private val session = getKoin().getScope("session")
    /**
     * The lazy lookup defers resolution until the first access, in observeUiState.
     */
    private val viewModel: NewsFentetiaViewModel by lazy {
        session.getViewModel(
            owner = { ViewModelOwner.from(this) },
            clazz = NewsFentetiaViewModel::class
        )
    }

    private fun RobotoTextView.openTermsOfUse(view: View) {
        this.context?.openUrl("https://www.santemagazine.fr/conditions-generales-dutilisation-201371")
    }

    private fun observeUiState() {
        // viewLifecycleOwner ends the observation when the view is destroyed, so requireView()
        // holds inside the callback.
        viewModel.getUiState.observe(viewLifecycleOwner) { uiState ->
            requireView().render(uiState)
        }
    }

    private fun View.render(uiState: NewsUiState) {
        val pbNews: ProgressBar = findViewById(R.id.progressNews)
        val cgu: RobotoTextView = findViewById(R.id.CGU_tv)

        when (uiState) {
            is NewsUiState.Success -> {
                pbNews.visibility = View.GONE
                val rvNews: RecyclerView = findViewById(R.id.all_news_rv)
                (rvNews.adapter as AllNewsFentetiaAdapter)
                    .submitList(uiState.days)
                // The terms link is shown only once content has loaded. It stays hidden while
                // loading and on error.
                cgu.visibility = View.VISIBLE
            }

            is NewsUiState.Loading -> {
                pbNews.visibility = View.VISIBLE
                cgu.visibility = View.GONE
            }

            is NewsUiState.Error -> {
                // The dialog is shown only while a context is attached.
                this@NewsFentetiaFragment.context?.showTimeoutDialog()
                pbNews.visibility = View.GONE
                cgu.visibility = View.GONE
            }
        }
    }

    private fun setupRecyclerView() {
        val rvNews: RecyclerView = requireView().findViewById(R.id.all_news_rv)
        rvNews.isNestedScrollingEnabled = false
        rvNews.layoutManager =
            LinearLayoutManager(rvNews.context, RecyclerView.VERTICAL, false)
        rvNews.adapter = AllNewsFentetiaAdapter(mutableListOf(), rvNews.context, this)
        rvNews.addItemDecoration(SpacingItemDecoration(rvNews.context.resources.getDimensionPixelOffset(fr.credit_agricole.fenmeria.welmevio.R.dimen.fentetia_item_spacing)))
    }

    override fun onNewsClicked(news: NewsArticle) {
        (activity as UniversesActivity?)?.showNewsArticle(news)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as UniversesActivity?)?.setTitleText(resources.getString(fr.credit_agricole.fenmeria.welmevio.R.string.news_screen_name))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(fr.credit_agricole.fenmeria.welmevio.R.layout.news_fentetia_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.trackEvent(
            getString(fr.credit_agricole.fenmeria.welmevio.R.string.zentatix_event_key_screen),
            getString(fr.credit_agricole.fenmeria.welmevio.R.string.zentatix_label_key_news),
            getString(fr.credit_agricole.fenmeria.welmevio.R.string.zentatix_chapter1_key_services),
            getString(fr.credit_agricole.fenmeria.welmevio.R.string.zentatix_chapter2_key_health),
            getString(fr.credit_agricole.fenmeria.welmevio.R.string.zentatix_chapter3_key_health_magazine)
        )
        // The adapter must be installed before observing starts, since render() casts it.
        setupRecyclerView()
        observeUiState()

        val cgu: RobotoTextView = view.findViewById(R.id.CGU_tv)
        cgu.apply {
            // The or keeps the existing paint flags and adds the underline.
            paintFlags = cgu.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener { openTermsOfUse(it) }
        }
    }
}
