/*
 * Lets the user search professional roles by name and pick one. Each change to the search text
 * shows the spinner and schedules message 100. After 300 ms with no further typing, the handler
 * passes the text to the view model. The view model's displayed list then reaches showResults,
 * which hides the spinner and shows either the list or the no-results label. setFilters must be
 * called before the view is created, because onViewCreated hands the stored location to the view
 * model only once. Choosing an item, resetting the field or going back clears the name filter, and
 * choosing an item or going back is handed on to the host UniversesActivity.
 */
package app.search

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.koin.getKoinScope
import app.professional.model.GeoLocation
import app.talvezo.model.ProfessionalRole
import app.talvezo.search.TalveZoSearchViewModel
import app.util.addOnTextChanged
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.universes.UniversesActivity
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.viewModel

class SearchFragment : Fragment() {

    private val scope = this.getKoinScope().getScope("session")
    /**
     * Read only in onViewCreated; a value set after the view exists does not reach the view model
     * until the view is created again.
     */
    private var filters: GeoLocation? = null

    fun setFilters(location: GeoLocation?) {
        filters = location
    }

    /**
     * The view model comes from the "session" Koin scope and is tied to this fragment as its
     * ViewModelOwner.
     */
    private val viewModel: TalveZoSearchViewModel by scope.viewModel(
        owner = { ViewModelOwner.from(this) }
    )

    // Applies the name filter once the search input has not changed for 300 ms.
    private val handlerSearchInput = object : Handler() {
        // Message 100 is the debounce token shared with setupSearchInput and onDestroyView.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                100 -> {
                    val query = requireView().findViewById<EditText>(R.id.profession_edittext).text.toString()
                    viewModel.setNameFilter(query)
                    // showLoading has already hidden the top label, so it comes back only when the
                    // query is empty.
                    if (query.isEmpty()) {
                        requireView().findViewById<TextView>(R.id.top_recherche_textview).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(R.id.top_recherche_textview).visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun setupSearchInput() {
        requireView().findViewById<EditText>(R.id.profession_edittext).requestFocus()
        requireView().findViewById<EditText>(R.id.profession_edittext).addOnTextChanged {
            requireView().findViewById<ImageButton>(R.id.reset_button).visibility =
                if (requireView().findViewById<EditText>(R.id.profession_edittext).text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            showLoading()
            // Removing the pending message before posting a new one restarts the 300 ms wait on
            // each keystroke, so typing "abc" quickly ends in one filter call with "abc".
            handlerSearchInput.removeMessages(100)
            handlerSearchInput.sendEmptyMessageDelayed(100, 300)
        }
    }

    /**
     * Also hides the top label; hideLoading restores only the list, not the label.
     */
    private fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recherche_recyclerview).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.top_recherche_textview).visibility = View.GONE
    }

    private fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.recherche_recyclerview).visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a pending search so handleMessage does not call requireView after the view is
        // gone, where it would throw.
        handlerSearchInput.removeMessages(100)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes null when setFilters was never called.
        viewModel.setLocation(filters)
        val backgroundColor = ContextCompat.getColor(
            requireContext(),
            R.color.univers_sante_main_background_light
        )
        val adapter = SearchResultAdapter(backgroundColor)
        adapter.setOnItemClickListener {
            // The name filter is cleared before control passes to the host; the cast throws if the
            // fragment sits in another activity.
            viewModel.setNameFilter("")
            (activity as UniversesActivity).onProfessionRoleSelected(it)
        }
        setupSearchInput()
        requireView().findViewById<RecyclerView>(R.id.recherche_recyclerview).apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so
        // showResults can safely call requireView.
        viewModel.getDisplayedProfessionals().observe(viewLifecycleOwner) {
            showResults(adapter, it)
        }
        requireView().findViewById<ImageButton>(R.id.reset_button).apply {
            setOnClickListener(::onResetClick)
        }
        requireView().findViewById<ImageButton>(R.id.go_back_button).apply {
            setOnClickListener(::onBackClick)
        }
    }

    private fun showResults(adapter: SearchResultAdapter, it: List<ProfessionalRole>) {
        hideLoading()
        // An empty list hides the list that hideLoading has just shown and shows the no-results
        // label instead.
        if (it.isEmpty()) {
            requireView().findViewById<TextView>(R.id.no_results_textview).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recherche_recyclerview).visibility =
                View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.no_results_textview).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recherche_recyclerview).visibility =
                View.VISIBLE
            // The adapter gets the current query along with the items.
            adapter.updateItems(it, requireView().findViewById<EditText>(R.id.profession_edittext).text.toString())
        }
    }

    private fun onResetClick(v: View) {
        // The filter is cleared at once, without the 300 ms wait, and then the field is emptied.
        viewModel.setNameFilter("")
        requireView().findViewById<EditText>(R.id.profession_edittext).setText(null)
    }

    private fun onBackClick(v: View) {
        viewModel.setNameFilter("")
        (activity as UniversesActivity).showMainLayout()
    }

    companion object
}
