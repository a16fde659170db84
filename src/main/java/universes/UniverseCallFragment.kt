/*
 * Builds the mobiles-universe call screen. onCreateView inflates the layout and binds four
 * lateinit views, and onViewCreated styles the tile title and logs a screen event. Each onResume
 * rebuilds the declare button and both history lists from DeclaViewModel. Most other views come
 * through findCachedView, whose cache is emptied in onDestroyView so that a recreated hierarchy
 * gets fresh lookups. The fragment is handed to DallalioHistoAdapter, and its callNumber override
 * dials through callPj using the host activity.
 */
package universes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.util.callPj
import app.util.trackEvent
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.decla.DeclaContractsActivity
import fr.fenmeria.welmevio.activity.universes.UniversesActivity
import fr.fenmeria.welmevio.adapter.DeclaHistoAdapter
import fr.fenmeria.welmevio.adapter.DallalioHistoAdapter
import fr.fenmeria.welmevio.model.HistoDecla
import fr.fenmeria.welmevio.model.DallalioHisto
import fr.fenmeria.welmevio.utils.DrawableUtils
import fr.fenmeria.welmevio.utils.ClaimEventType
import fr.fenmeria.welmevio.views.RobotoTextView
import listeners.MessageListener
import viewmodel.provideViewModel

/**
 * Every screen colour here is a univers_mobiles resource. The "ATMATP" key is passed both to the
 * dallalio adapter and when starting DeclaContractsActivity.
 */
class UniverseCallFragment : Fragment(), MessageListener {
    /**
     * These fields are assigned in onCreateView; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutHours: LinearLayout
    private lateinit var discoverTv: RobotoTextView
    private lateinit var infosTv: RobotoTextView
    private lateinit var gradientButtonLayout: LinearLayout
    /**
     * Created on first access, which is the first onResume through updateDeclarations.
     */
    private val viewModel: DeclaViewModel by lazy {
        provideViewModel(this, DeclaViewModel::class, null, null)
    }

    /**
     * Called only from updateDeclarations with a non-empty list. Since that happens on every
     * resume, a new adapter and layout manager replace the old ones each time.
     */
    private fun showDeclarations(declarations: List<HistoDecla>) {
        // apply the universe colour to each declaration
        for (d in declarations) {
            // Receives the colour resource id itself, while the header below resolves the same id
            // to an ARGB value through ContextCompat.
            d.setColor(R.color.univers_mobiles_dark)
        }

        // The header is looked up three times here; after the first lookup, findCachedView answers
        // from viewCache.
        findCachedView<TextView>(ViewIds.declarationHeader)!!.text = getString(viewModel.declarationTitleRes)
        findCachedView<TextView>(ViewIds.declarationHeader)!!.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.univers_mobiles_dark
            )
        )

        // The event is logged every time this runs, so each resume that has declarations records
        // it again.
        findCachedView<TextView>(ViewIds.declarationHeader)!!.context?.let {
            it.trackEvent(
                getString(R.string.zentatix_event_key_screen),
                getString(R.string.zentatix_label_key_my_sinister_doc),
                getString(R.string.zentatix_chapter1_key_sinister),
                getString(R.string.zentatix_chapter2_key_mobile),
                ""
            )
        }

        findCachedView<View>(ViewIds.dividerLine)!!.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.univers_mobiles_dark
            )
        )

        findCachedView<RecyclerView>(ViewIds.declarationsRV)!!.apply {
            adapter = DeclaHistoAdapter(context, declarations)
            layoutManager = LinearLayoutManager(context)
            // With nested scrolling off, the list does not join nested scrolling with a parent.
            // setHasFixedSize(false) lets its size follow its content.
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
        }
    }

    /**
     * Mirrors showDeclarations for the sinistres list, but the items arrive already coloured from
     * getSinistres and no tracking event is sent.
     */
    private fun showSinistres(sinistres: List<DallalioHisto>) {

        findCachedView<TextView>(ViewIds.dallalioHeader)!!.text = getString(viewModel.dallalioTitleRes)
        findCachedView<TextView>(ViewIds.dallalioHeader)!!.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.univers_mobiles_dark
            )
        )

        findCachedView<View>(ViewIds.dividerLineDallalio)!!.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.univers_mobiles_dark
            )
        )

        val rv = findCachedView<RecyclerView>(ViewIds.sinistresRV)
        // Passing this gives the adapter the fragment itself, which as a MessageListener offers
        // callNumber.
        val adapter = DallalioHistoAdapter(rv!!.context, sinistres, "ATMATP", this)
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.setHasFixedSize(false)
        // Has the same effect as isNestedScrollingEnabled = false in showDeclarations, set through
        // the compat helper.
        ViewCompat.setNestedScrollingEnabled(rv, false)
    }

    /**
     * Resolves the three colour ids to ARGB ints before use. The drawable takes them in the order
     * 1, 3, 2, and color3 also becomes the label colour.
     */
    private fun setupGradientButton(
        textButton: String,
        drawableId: Int,
        color1: Int, color2: Int, color3: Int
    ) {
        val color1Value = ContextCompat.getColor(
            requireContext(), color1
        )
        val color2Value = ContextCompat.getColor(
            requireContext(), color2
        )
        val color3Value = ContextCompat.getColor(
            requireContext(), color3
        )
        (findCachedView<ImageView>(ViewIds.layout_gradient_button_iv)!!).apply {
            // With setupButton's arguments this becomes createPressedDrawable(light, title, dark),
            // and the label is drawn in the title colour.
            background = DrawableUtils.createPressedDrawable(
                color1Value,
                color3Value,
                color2Value
            )
            setImageResource(drawableId)
        }
        (findCachedView<RobotoTextView>(ViewIds.layout_gradient_button_tv)!!).apply {
            text = textButton
            setTextColor(
                color3Value
            )
        }
    }

    /**
     * Runs on every resume. Calling setOnClickListener again replaces the earlier listener rather
     * than adding a second one.
     */
    private fun setupButton() {
        layoutHours.visibility = View.GONE
        // The fragment is passed so that onButtonClick can call requireContext; the clicked view
        // is not used.
        gradientButtonLayout.setOnClickListener { onButtonClick(this, it) }
        val textButton = resources.getString(R.string.accident_button_title)
        setupGradientButton(
            textButton, R.drawable.ic_declarer, R.color.univers_mobiles_light,
            R.color.univers_mobiles_dark, R.color.univers_mobiles_title
        )
    }

    /**
     * requireContext throws IllegalStateException if the fragment is no longer attached when the
     * click arrives.
     */
    private fun onButtonClick(fragment: UniverseCallFragment, view: View?) {
        DeclaContractsActivity.start(
            fragment.requireContext(),
            "ATMATP",
            ClaimEventType.EVENT_ATMATP_DOMMAGES
        )
    }

    /**
     * An empty list hides the whole container, so no header appears over an empty list. Otherwise
     * the container is filled before it is made visible.
     */
    private fun updateDeclarations() {
        val declarations = viewModel.declarations
        if (declarations.isEmpty()) {
            findCachedView<LinearLayout>(ViewIds.declarationContainer)!!.visibility = View.GONE
        } else {
            // show declaration layout
            showDeclarations(declarations)
            (findCachedView<LinearLayout>(ViewIds.declarationContainer)!!).visibility = View.VISIBLE
        }
    }

    private fun updateSinistres() {
        // The colour goes to the view model here, whereas declarations are coloured inside
        // showDeclarations.
        var sinistres: List<DallalioHisto> = viewModel.getSinistres(R.color.univers_mobiles_dark)
        if (sinistres.isEmpty()) {
            (findCachedView<LinearLayout>(ViewIds.dallalioContainer)!!).visibility = View.GONE
        } else {
            // show dallalio layout
            showSinistres(sinistres)
            findCachedView<LinearLayout>(ViewIds.dallalioContainer)?.visibility = View.VISIBLE
        }
    }

    /**
     * Keys are view ids. Only non-null lookups are stored, so an id that is absent from the layout
     * is searched again on each call.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    fun clearViewCache() {
        viewCache.clear()
    }

    // Looks up a view of the fragment's layout, caching it by id.
    fun <T : View?> findCachedView(id: Int): T? {
        // A hit returns without touching the hierarchy. On a miss while view is null (before
        // onCreateView or after onDestroyView), the method returns null and stores nothing.
        var viewCached = viewCache[id]
        if (viewCached == null) {
            val fragmentView = view
            if (fragmentView != null) {
                viewCached = fragmentView.findViewById(id)
                if (viewCached != null) {
                    viewCache[id] = viewCached
                }
            }
        }
        // The cast is unchecked. Asking for the wrong T compiles, but it fails with
        // ClassCastException where the caller uses the result as T.
        return viewCached as T?
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a UniversesActivity host gets the mobiles header style; any other host is left
        // unchanged.
        if (context is UniversesActivity) {
            context.setHeaderStyle(
                R.color.univers_mobiles_light,
                R.color.univers_mobiles_dark, R.drawable.header_univers_tous_mobi,
                R.color.univers_mobiles_background_transparent, R.string.act_universes_mobiles_title
            )
        }
    }

    /**
     * The lateinit fields are bound with findViewById on the inflated view rather than through
     * findCachedView, because the fragment's view is still null while onCreateView runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.layout_fragment_universe_call, container, false).apply {
        (findViewById<View>(R.id.layout_hours) as LinearLayout).apply { layoutHours = this }
        (findViewById<View>(R.id.layout_universe_call_tv_discover) as RobotoTextView).apply {
            discoverTv = this
        }
        (findViewById<View>(R.id.layout_universe_call_tv_infos) as RobotoTextView).apply { infosTv = this }
        (findViewById<View>(R.id.layout_gradient_button_ll) as LinearLayout).apply {
            gradientButtonLayout = this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops references to the destroyed hierarchy, so findCachedView searches the
        // next view from scratch.
        clearViewCache()
    }

    /**
     * Rebuilding here rather than in onViewCreated refreshes the button and both lists each time
     * the fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()

        setupButton()
        updateDeclarations()
        updateSinistres()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findCachedView works in this method because the fragment's view is already set when
        // onViewCreated runs.
        discoverTv.visibility = View.GONE
        infosTv.text = resources.getText(R.string.act_universes_infos_mobiles)
        (findCachedView<TextView>(ViewIds.declare_tiles_title_tv)!!).setTextColor(
            ContextCompat.getColor(requireContext(), R.color.univers_mobiles_dark)
        )
        findCachedView<View>(ViewIds.declare_tiles_title_line)!!.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.univers_mobiles_dark)
        )

        // Differs from the event in showDeclarations only in its label key, and it is sent once
        // per view creation.
        context?.let {
            it.trackEvent(
                getString(R.string.zentatix_event_key_screen),
                getString(R.string.zentatix_label_key_sinister_declaration),
                getString(R.string.zentatix_chapter1_key_sinister),
                getString(R.string.zentatix_chapter2_key_mobile),
                ""
            )
        }
    }

    override fun callNumber(numberToCall: String) {
        // Does nothing when the fragment has no host activity.
        activity?.let { callPj(it, numberToCall) }
    }

    companion object
}
