/*
 * Shows the detail screen for one professional: name, type, distance, address, phone, sector, card
 * acceptance, and up to four collapsible sections of working hours. The caller creates the
 * fragment, passes the professional with setPro and a close handler with setListener, and must do
 * so before the view is created. onViewCreated first fills the basic fields from that object. It
 * then shows a spinner and starts a background load through the view model. When the load returns,
 * bindSections runs on the main thread, hides the spinner and builds each hours section. Address,
 * phone and close taps open a maps intent, a call dialog or the listener.
 */
package talvezo.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.professional.model.ProfessionalWeekWorking
import app.professional.model.WorkingDaysKt.hasAnyHours
import app.util.formatPhoneNumber
import dialogs.AlertDialogs
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.utils.SessionManager
import fr.fenmeria.welmevio.views.RobotoTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.cachapa.expandablelayout.ExpandableLayout
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.viewModel
import talvezo.detail.TalveZoDetailViewModel
import app.talvezo.model.Professional
import app.talvezo.model.AddressFormatter.formatAddress
import app.talvezo.model.formatSector
import java.util.logging.Level
import java.util.logging.Logger
import sso.webview.OnCloseListener

class TalveZoDetailFragment : Fragment() {
    /**
     * The professional shown on this screen, set only through setPro. While it is null, the basic
     * fields are left as inflated and no detail load is made.
     */
    private var pro: Professional? = null
    /**
     * Close callback. It is invoked only from the close icon, and nothing happens if none was set.
     */
    private var listener: OnCloseListener? = null
    /**
     * The running detail load. It is kept so onDestroyView can cancel it before the view it binds
     * into goes away.
     */
    private var loadJob: Job? = null

    /**
     * Resolved from the Koin scope with id "session", with this fragment as the ViewModel owner.
     * The scope therefore has to be open when this screen is used.
     */
    private val viewModel: TalveZoDetailViewModel by getKoin().getScope("session").viewModel(owner = { ViewModelOwner.from(this) })

    fun setListener(listener: OnCloseListener) {
        this.listener = listener
    }

    fun setPro(pro: Professional) {
        this.pro = pro
    }

    /**
     * Registers the fragment for options menu callbacks. No menu is inflated here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_localize_professional_details_optisantis,
            container,
            false
        )
    }

    /**
     * Cancelling here stops the pending main-thread step of the load from calling bindSections.
     * That step calls requireView, which throws once the view is destroyed.
     */
    override fun onDestroyView() {
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because every binding goes through requireView,
        // which needs the created view.
        bindProDetails()


        // The spinner stays visible until bindSections calls hideProgress, including when pro is
        // null and no load is made.
        showProgress()
        // Load the details in the background, then bind the sections on the main thread
        loadJob = GlobalScope.launch {
            // The professional is passed to the view model. bindSections later reads workingHours
            // from this same object.
            pro?.let { viewModel.getDetailsForProfessional(it) }

            withContext(Dispatchers.Main) {
                bindSections()
            }
        }

        // The three tap targets are wired after the load starts, so they respond while the hours
        // are still loading.
        requireView().findViewById<ImageView>(app.di.ViewIds.close_detail_iv).setOnClickListener { this.onCloseClick(it) }
        requireView().findViewById<RobotoTextView>(app.di.ViewIds.telTV).setOnClickListener { this.onTelClick(it) }
        requireView().findViewById<RobotoTextView>(app.di.ViewIds.adresseTV).setOnClickListener { this.onAdresseClick(it) }
    }

    /**
     * Opens turn-by-turn directions to the professional's coordinates, formatted as
     * "latitude,longitude" in the destination parameter. It does nothing when pro or its location
     * is null.
     */
    private fun handleAdresseClick() {
        pro?.location?.let {
            try {
                val addr: String = "${it.latitude},${it.longitude}"
                val uri = "http://maps.google.com/maps?daddr=$addr"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                // Pins the intent to one named maps activity instead of letting the system pick a
                // handler. If that activity is not installed, startActivity throws
                // ActivityNotFoundException, which is only logged below.
                intent.setClassName(
                    "com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity"
                )
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Logger.getAnonymousLogger().log(Level.WARNING, "exception thrown", e)
            }
        }
    }

    /**
     * Fills the fields that need no background load. Each value is read straight from pro, except
     * distance, which the view model formats with the context.
     */
    private fun bindProDetails() {
        pro?.let {
            requireView().findViewById<RobotoTextView>(app.di.ViewIds.namePro).text = it.name
            requireView().findViewById<RobotoTextView>(app.di.ViewIds.typePro).text = it.type
            requireView().findViewById<TextView>(app.di.ViewIds.distantPro).text = viewModel.formatDistance(requireContext(), it)
            requireView().findViewById<RobotoTextView>(app.di.ViewIds.adresseTV).text = formatAddress(it)
            // A null phone becomes an empty string, so both a missing and an empty number take the
            // hide branch. That branch also removes the phone icon.
            val telephone = it.phone?.formatPhoneNumber() ?: ""
            if (telephone.isNotEmpty()) {
                requireView().findViewById<RobotoTextView>(app.di.ViewIds.telTV).text = telephone
            } else {
                requireView().findViewById<RobotoTextView>(app.di.ViewIds.telTV).visibility = View.GONE
                requireView().findViewById<ImageView>(app.di.ViewIds.telIV).visibility = View.GONE
            }
            // The sector text is built with a theme colour passed in. It is shown only when
            // non-empty, otherwise its text and icon keep their layout visibility.
            val secteur = formatSector(it, ContextCompat.getColor(requireContext(), R.color.univers_sante_main_background_light))
            if (secteur.isNotEmpty()) {
                run {
                    requireView().findViewById<TextView>(app.di.ViewIds.secteurTv).text = secteur
                    requireView().findViewById<TextView>(app.di.ViewIds.secteurTv).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(app.di.ViewIds.secteurIv).visibility = View.VISIBLE
                    // LinkMovementMethod lets clickable spans in the sector text react to taps.
                    // The transparent highlight hides the tap flash on them.
                    requireView().findViewById<TextView>(app.di.ViewIds.secteurTv).movementMethod = LinkMovementMethod.getInstance()
                    requireView().findViewById<TextView>(app.di.ViewIds.secteurTv).highlightColor = Color.TRANSPARENT
                }
            }
            // Chooses between two strings on the carteVitale flag: true gives
            // localize_carte_vitale, false gives localize_carte_vitale_no.
            requireView().findViewById<RobotoTextView>(app.di.ViewIds.carteVitalTv).text = getString(if (it.carteVitale) R.string.localize_carte_vitale else R.string.localize_carte_vitale_no)
        }
    }

    private fun onCloseClick(view: View) {
        listener?.onClose()
    }

    private fun onTelClick(view: View) {
        // Goes to showCallDialog. That method decides between the demo notice and the real call
        // dialog.
        showCallDialog()
    }

    private fun onAdresseClick(view: View) {
        handleAdresseClick()
    }

    /**
     * Called on the main thread once the load finishes. It handles the four hour lists (avecRdv,
     * sansRdv, consultationDomicile, other) in the same way. A list for which hasAnyHours is true
     * gets a RecyclerView, click handlers on its arrow and title, and all five of its views made
     * visible. Any other list has those five views set to GONE. When workingHours is null, no
     * section is touched and each keeps its layout visibility.
     */
    private fun bindSections() {
        hideProgress()
        this.pro?.let { professional ->
            professional.workingHours?.let { working ->
                when {
                    hasAnyHours(working.avecRdv) -> {
                        setupRecyclerView(
                            working.avecRdv,
                            requireView().findViewById<RecyclerView>(app.di.ViewIds.sur_rdv_recyclerview)
                        )
                        requireView().findViewById<ImageView>(app.di.ViewIds.sur_rdv_arrow)
                            .setOnClickListener(this::onSurRdvArrowClick)
                        requireView().findViewById<RobotoTextView>(app.di.ViewIds.sur_rdv_TV)
                            .setOnClickListener(this::onSurRdvTextClick)
                        setSurRdvVisibility(View.VISIBLE)
                    }
                    else -> {
                        setSurRdvVisibility(View.GONE)
                    }
                }
                when {
                    hasAnyHours(working.sansRdv) -> {
                        setupRecyclerView(
                            working.sansRdv,
                            requireView().findViewById<RecyclerView>(app.di.ViewIds.sans_rdv_recyclerview)
                        )
                        requireView().findViewById<ImageView>(app.di.ViewIds.sans_rdv_arrow)
                            .setOnClickListener(this::onSansRdvArrowClick)
                        requireView().findViewById<RobotoTextView>(app.di.ViewIds.sans_rdv_TV)
                            .setOnClickListener(this::onSansRdvTextClick)
                        setSansRdvVisibility(View.VISIBLE)
                    }
                    else -> {
                        setSansRdvVisibility(View.GONE)
                    }
                }
                when {
                    hasAnyHours(working.consultationDomicile) -> {
                        setupRecyclerView(
                            working.consultationDomicile,
                            requireView().findViewById<RecyclerView>(app.di.ViewIds.consultation_domicile_recyclerview)
                        )
                        requireView().findViewById<ImageView>(app.di.ViewIds.consultation_domicile_arrow)
                            .setOnClickListener(this::onConsultationDomicileArrowClick)
                        requireView().findViewById<RobotoTextView>(app.di.ViewIds.consultation_domicile_TV)
                            .setOnClickListener(this::onConsultationDomicileTextClick)
                        setConsultationDomicileVisibility(View.VISIBLE)
                    }
                    else -> {
                        setConsultationDomicileVisibility(View.GONE)
                    }
                }
                when {
                    hasAnyHours(working.other) -> {
                        setupRecyclerView(
                            working.other,
                            requireView().findViewById<RecyclerView>(app.di.ViewIds.other_recyclerview)
                        )
                        requireView().findViewById<ImageView>(app.di.ViewIds.other_arrow)
                            .setOnClickListener(this::onOtherArrowClick)
                        requireView().findViewById<RobotoTextView>(app.di.ViewIds.other_TV)
                            .setOnClickListener(this::onOtherTextClick)
                        setOtherVisibility(View.VISIBLE)
                    }
                    else -> {
                        setOtherVisibility(View.GONE)
                    }
                }
            }
        }
    }

    private fun setupRecyclerView(
        workingDays: List<ProfessionalWeekWorking>,
        recyclerView: RecyclerView
    ) {
        // A new adapter is built on each call, so calling this again replaces the list rather than
        // adding to it.
        val adapter = ProfessionalAdapter()
        adapter.setItems(workingDays)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // With nested scrolling off, the list does not scroll on its own inside the screen. Its
        // parent handles scrolling instead.
        recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * The arrow and the title of a section both call toggleSection with the same layout and arrow,
     * so either one opens or closes it.
     */
    private fun onSurRdvArrowClick(view: View) {
        toggleSection(
            requireView().findViewById<ExpandableLayout>(app.di.ViewIds.sur_rdv_EL),
            requireView().findViewById<ImageView>(app.di.ViewIds.sur_rdv_arrow)
        )
    }

    private fun onSurRdvTextClick(view: View) {
        toggleSection(
            requireView().findViewById<ExpandableLayout>(app.di.ViewIds.sur_rdv_EL),
            requireView().findViewById<ImageView>(app.di.ViewIds.sur_rdv_arrow)
        )
    }

    private fun onSansRdvArrowClick(view: View) {
        toggleSection(
            requireView().findViewById<ExpandableLayout>(app.di.ViewIds.sans_rdv_EL),
            requireView().findViewById<ImageView>(app.di.ViewIds.sans_rdv_arrow)
        )
    }

    private fun onSansRdvTextClick(view: View) {
        toggleSection(
            requireView().findViewById<ExpandableLayout>(app.di.ViewIds.sans_rdv_EL),
            requireView().findViewById<ImageView>(app.di.ViewIds.sans_rdv_arrow)
        )
    }

    private fun onConsultationDomicileArrowClick(view: View) {
        toggleSection(
            requireView().findViewById<ExpandableLayout>(app.di.ViewIds.consultation_domicile_EL),
            requireView().findViewById<ImageView>(app.di.ViewIds.consultation_domicile_arrow)
        )
    }

    private fun onConsultationDomicileTextClick(view: View) {
        toggleSection(
            requireView().findViewById<ExpandableLayout>(app.di.ViewIds.consultation_domicile_EL),
            requireView().findViewById<ImageView>(app.di.ViewIds.consultation_domicile_arrow)
        )
    }

    private fun onOtherArrowClick(view: View) {
        toggleSection(
            requireView().findViewById<ExpandableLayout>(app.di.ViewIds.other_EL),
            requireView().findViewById<ImageView>(app.di.ViewIds.other_arrow)
        )
    }

    private fun onOtherTextClick(view: View) {
        toggleSection(
            requireView().findViewById<ExpandableLayout>(app.di.ViewIds.other_EL),
            requireView().findViewById<ImageView>(app.di.ViewIds.other_arrow)
        )
    }

    /**
     * Flips the section between expanded and collapsed, then sets the arrow to match. A section
     * that was expanded collapses and gets shouldRotate true, which gives 0°. A collapsed section
     * expands and gets false, which gives 180°.
     */
    private fun toggleSection(
        section: ExpandableLayout,
        view: ImageView
    ) {
        val shouldRotate = if (section.isExpanded) {
            section.collapse()
            true
        } else {
            section.expand()
            false
        }
        rotateArrowFor(shouldRotate, view)
    }

    /**
     * The flag maps to an absolute angle, true to 0° and false to 180°. It does not add a turn, so
     * repeated taps never drift.
     */
    private fun rotateArrowFor(collapsed: Boolean, view: ImageView) {
        rotateArrow(if (collapsed) 0f else 180f, view)
    }

    /**
     * A new Matrix is built on every call. The arrow is therefore set to the given angle rather
     * than rotated further from its current one. The pivot is the centre of the drawable's bounds,
     * for example 12,12 for a 24×24 drawable. MATRIX scale type is set first so the image matrix
     * is actually used.
     */
    private fun rotateArrow(rotate: Float, view: ImageView) {
        val matrix = Matrix()
        view.scaleType = ImageView.ScaleType.MATRIX
        matrix.postRotate(
            rotate,
            view.drawable.bounds.width() / 2f,
            view.drawable.bounds.height() / 2f
        )
        view.imageMatrix = matrix
    }

    /**
     * Each of the four section visibility setters applies the same value to five views: the top
     * and bottom dividers, the expandable layout, the title and the arrow. This way a hidden
     * section leaves no stray divider.
     */
    private fun setOtherVisibility(visibility: Int) {
        requireView().findViewById<View>(app.di.ViewIds.top_divider_other).visibility = visibility
        requireView().findViewById<View>(app.di.ViewIds.bottom_divider_other).visibility =
            visibility
        requireView().findViewById<ExpandableLayout>(app.di.ViewIds.other_EL).visibility =
            visibility
        requireView().findViewById<RobotoTextView>(app.di.ViewIds.other_TV).visibility = visibility
        requireView().findViewById<ImageView>(app.di.ViewIds.other_arrow).visibility = visibility
    }

    private fun setSurRdvVisibility(visibility: Int) {
        requireView().findViewById<View>(app.di.ViewIds.top_divider_sur_rdv).visibility = visibility
        requireView().findViewById<View>(app.di.ViewIds.bottom_divider_sur_rdv).visibility =
            visibility
        requireView().findViewById<ExpandableLayout>(app.di.ViewIds.sur_rdv_EL).visibility =
            visibility
        requireView().findViewById<RobotoTextView>(app.di.ViewIds.sur_rdv_TV).visibility = visibility
        requireView().findViewById<ImageView>(app.di.ViewIds.sur_rdv_arrow).visibility = visibility
    }

    private fun setSansRdvVisibility(visibility: Int) {
        requireView().findViewById<View>(app.di.ViewIds.top_divider_sans_rdv).visibility =
            visibility
        requireView().findViewById<View>(app.di.ViewIds.bottom_divider_sans_rdv).visibility =
            visibility
        requireView().findViewById<ExpandableLayout>(app.di.ViewIds.sans_rdv_EL).visibility =
            visibility
        requireView().findViewById<RobotoTextView>(app.di.ViewIds.sans_rdv_TV).visibility =
            visibility
        requireView().findViewById<ImageView>(app.di.ViewIds.sans_rdv_arrow).visibility = visibility
    }

    private fun setConsultationDomicileVisibility(visibility: Int) {
        requireView().findViewById<View>(app.di.ViewIds.top_divider_consultation_domicile).visibility =
            visibility
        requireView().findViewById<View>(app.di.ViewIds.bottom_divider_consultation_domicile).visibility =
            visibility
        requireView().findViewById<ExpandableLayout>(app.di.ViewIds.consultation_domicile_EL).visibility =
            visibility
        requireView().findViewById<RobotoTextView>(app.di.ViewIds.consultation_domicile_TV).visibility =
            visibility
        requireView().findViewById<ImageView>(app.di.ViewIds.consultation_domicile_arrow).visibility =
            visibility
    }

    private fun showProgress() {
        requireView().findViewById<ProgressBar>(app.di.ViewIds.progress).visibility = View.VISIBLE
    }

    private fun hideProgress() {
        requireView().findViewById<ProgressBar>(app.di.ViewIds.progress).visibility = View.GONE
    }

    /**
     * Does nothing while the fragment is not attached to an activity, because both dialogs need
     * one.
     */
    private fun showCallDialog() {
        if (activity != null) {
            val personne = SessionManager.getInstance().homeModel.personne
            // When the session's person has cptDemo equal to "O", only the informational demo
            // dialog is shown and no call dialog is offered.
            if (personne != null && personne.cptDemo != null && personne.cptDemo == "O") {
                AlertDialogs.showTitledDialog(
                    activity,
                    getString(R.string.cpt_demo_title),
                    getString(R.string.cpt_demo_call),
                    getString(R.string.ok)
                )
            } else {
                // The call dialog receives the professional's raw phone, not the formatted text
                // shown in telTV. An ActivityNotFoundException raised while it is shown is logged
                // and otherwise ignored.
                try {
                    pro?.let {
                        AlertDialogs.showCallGarageDialog(
                            activity,
                            getString(R.string.act_localize_pro_call_title),
                            it.name,
                            it.phone
                        )
                    }
                } catch (e: ActivityNotFoundException) {
                    Logger.getAnonymousLogger().log(Level.WARNING, "dialogCallAlert", e)
                }
            }
        }
    }

    companion object {
        /**
         * The argument Bundle is attached empty. The professional and the listener reach the
         * fragment only through setPro and setListener, which the caller has to invoke before the
         * view is created.
         */
        fun newInstance(): TalveZoDetailFragment {
            val fragment = TalveZoDetailFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
