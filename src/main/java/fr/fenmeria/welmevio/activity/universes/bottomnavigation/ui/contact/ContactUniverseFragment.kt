/*
 * Shows the contact numbers for the universe currently selected in the host
 * BottomNavigationUniverseActivity, and tracks what the user taps. In onViewCreated, the universe
 * name goes to the ContactActionHandler first. Then the texts are filled, the host's color is
 * applied, and click listeners are wired. Last, a screen event is sent, but only for three known
 * universes. Every tap ends in onTagClicked on the same handler, with a fixed tag string. All
 * helpers read binding, so they must only run between view creation and destruction.
 */
package fr.fenmeria.welmevio.activity.universes.bottomnavigation.ui.contact

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.contact.ContactActionHandler
import app.binding.ContactUniverseBinding
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivity
import fr.fenmeria.welmevio.utils.BaseBindingFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.TextViewExtKt
import app.util.trackEvent

class ContactUniverseFragment : BaseBindingFragment<ContactUniverseBinding>() {

    companion object

    /**
     * Resolved through Koin's viewModel delegate on first access, which here is the getTracker
     * call in onViewCreated.
     */
    private val viewModel : ContactActionHandler by viewModel()
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ContactUniverseBinding {
        return ContactUniverseBinding.inflate(inflater, container, false)
    }

    /**
     * Falls back to R.color.primary_dark when the host is not a BottomNavigationUniverseActivity
     * (the safe cast gives null) or when getDarkColor yields null.
     */
    private fun resolveTintColor(): Int {
        val color = (activity as? BottomNavigationUniverseActivity)?.getDarkColor()
        return color ?: ContextCompat.getColor(requireContext(), R.color.primary_dark)
    }

    /**
     * Every tracking and click call goes through this one handler instance.
     */
    private fun getTracker() = viewModel

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires the host to be a BottomNavigationUniverseActivity; unlike resolveTintColor,
        // this unchecked cast throws for any other host.
        val universeName = (activity as BottomNavigationUniverseActivity).universeName
        // Set before any click listener is wired, so every tap reaches a handler that already
        // knows the universe.
        getTracker().setCurrentUnivers(universeName)
        bindTexts()
        applyTint()
        setupClickListeners(universeName)
        // Only "GAV", "Auto" and "Habitation" map to a chapter-2 key; for example "Auto" gives
        // zentatix_chapter2_key_car, while any other name gives null and no screen event is sent.
        val tagChapter2 = when(universeName){
            "GAV" -> context?.getString(R.string.zentatix_chapter2_key_life_accident)
            "Auto" -> context?.getString(R.string.zentatix_chapter2_key_car)
            "Habitation" -> context?.getString(R.string.zentatix_chapter2_key_habitation)
            else ->{
                null
            }
        }
        // context?. skips the event when the fragment is detached; the last tracking argument is
        // passed as an empty string.
        tagChapter2?.let {
            context?.trackEvent(getString(R.string.zentatix_event_key_screen),
                getString(R.string.zentatix_chapter1_key_home),
                getString(R.string.zentatix_chapter1_key_contacts),
                it, "")
        }
    }

    private fun applyTint() {
        val color = resolveTintColor()
        // In the claim-declaration block, the title, both call icons and the hours icon take the
        // universe color, and the hours and first call icons get TalkBack descriptions.
        val numPacInc = binding.declareSinisterItem
        numPacInc.itemNumPacTitle.setTextColor(color)
        numPacInc.itemNumPacCall.setColorFilter(color)
        numPacInc.itemNumPacCall3.setColorFilter(color)
        numPacInc.itemNumPacHours.setColorFilter(color)
        numPacInc.itemNumPacHours.contentDescription = getString(R.string.talkback_get_available_hours)
        numPacInc.itemNumPacCall.contentDescription = getString(R.string.talkback_make_call)

        val contactsInfo = binding.contactsInfoLayoutItem
        contactsInfo.itemNumPacIconGestContract.setColorFilter(color)
        contactsInfo.itemNumPacIcon.setColorFilter(color)
        contactsInfo.itemNumPacTitleGestContract.setTextColor(color)
        contactsInfo.itemNumPacTitle.setTextColor(color)
        contactsInfo.arrowIMV.setColorFilter(color)
        contactsInfo.arrowIMV2.setColorFilter(color)

        val numAssistance = binding.numAssistanceLayout
        numAssistance.itemNumPacTitle1.setTextColor(color)
        // Recolors the title's compound drawables as well, so its icons match the tinted text.
        TextViewExtKt.tintCompoundDrawables(numAssistance.itemNumPacTitle1, color)
        numAssistance.itemNumPacCall.setColorFilter(color)
        numAssistance.itemNumPacHearing.setColorFilter(color)
        numAssistance.itemNumPacTitle2.setTextColor(color)
        TextViewExtKt.tintCompoundDrawables(numAssistance.itemNumPacTitle2, color)
        numAssistance.itemNumPacCall2.setColorFilter(color)
        numAssistance.itemNumPacHearing2.setColorFilter(color)
        numAssistance.itemNumPacTitle3.setTextColor(color)
        TextViewExtKt.tintCompoundDrawables(numAssistance.itemNumPacTitle3, color)
        numAssistance.itemNumPacCall3.setColorFilter(color)
        numAssistance.itemNumPacHearing3.setColorFilter(color)

        // The screen title, the separator line and the assistance header share the same color.
        binding.titleTV.setTextColor(color)
        binding.separatorVW.setBackgroundColor(color)
        binding.assistanceTitleTV.setTextColor(color)
    }

    private fun setupClickListeners(universeName : String) {
        val numInc = binding.declareSinisterItem
        val numAssistance = binding.numAssistanceLayout
        val contactsInfo = binding.contactsInfoLayoutItem

        // The block's root is made non-clickable; only its two inner layouts react, each with its
        // own tag.
        contactsInfo.root.isClickable = false

        contactsInfo.layoutDeclaSin.setOnClickListener { trackDsca(it) }
        contactsInfo.layoutGestContract.setOnClickListener { trackCgmc(it) }

        // Each view maps to exactly one tag; in the assistance rows, the call icon sends the base
        // tag and the hearing icon sends the "_2" variant.
        numInc.itemNumPacHours.setOnClickListener { trackDsHours(it) }
        numInc.itemNumPacCall.setOnClickListener { trackDsCall(it) }
        numInc.itemNumPacCall3.setOnClickListener { trackDsCall2(it) }

        numAssistance.itemNumPacCall.setOnClickListener { trackAdfCall(it) }
        numAssistance.itemNumPacHearing.setOnClickListener { trackAdfCall2(it) }

        numAssistance.itemNumPacCall2.setOnClickListener { trackAdoiCall(it) }
        numAssistance.itemNumPacHearing2.setOnClickListener { trackAdoiCall2(it) }

        numAssistance.itemNumPacCall3.setOnClickListener { trackAdaCall(it) }
        numAssistance.itemNumPacHearing3.setOnClickListener { trackAdaCall2(it) }

    }

    /**
     * None of these track functions uses the view. requireActivity() throws if the fragment is
     * detached, while context is passed on as nullable. The result of onTagClicked is returned but
     * discarded by the listener lambdas.
     */
    private fun trackDsCall(view: View) =
        getTracker().onTagClicked("DS_CALL", requireActivity(), context)
    private fun trackDsCall2(view: View) =
        getTracker().onTagClicked("DS_CALL_2", requireActivity(), context)
    private fun trackDsHours(view: View) =
        getTracker().onTagClicked("DS_HOURS", requireActivity(), context)
    private fun trackAdfCall(view: View) =
        getTracker().onTagClicked("ADF_CALL", requireActivity(), context)
    private fun trackAdfCall2(view: View) =
        getTracker().onTagClicked("ADF_CALL_2", requireActivity(), context)
    private fun trackAdoiCall(view: View) =
        getTracker().onTagClicked("ADOI_CALL", requireActivity(), context)
    private fun trackAdoiCall2(view: View) =
        getTracker().onTagClicked("ADOI_CALL_2", requireActivity(), context)
    private fun trackAdaCall(view: View) =
        getTracker().onTagClicked("ADA_CALL", requireActivity(), context)
    private fun trackAdaCall2(view: View) =
        getTracker().onTagClicked("ADA_CALL_2", requireActivity(), context)
    private fun trackDsca(view: View) =
        getTracker().onTagClicked("DSCA", requireActivity(), context)
    private fun trackCgmc(view: View) =
        getTracker().onTagClicked("CGMC", requireActivity(), context)

    private fun bindTexts() {
        // The bold span covers the whole title, from 0 to length. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted later at either edge unbolded.
        val title =
            SpannableStringBuilder(getString(R.string.contrat_title)).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        val numPacInc = binding.declareSinisterItem
        // Only the left padding is zeroed, and top, right and bottom keep their inflated values;
        // the title below gets the same treatment.
        numPacInc.itemContainerLayout.setPadding(
            0,
            numPacInc.itemContainerLayout.paddingTop,
            numPacInc.itemContainerLayout.paddingRight,
            numPacInc.itemContainerLayout.paddingBottom
        )
        numPacInc.itemNumPacTitle.text = title
        // getDimension already returns pixels converted from the dimen's unit, so COMPLEX_UNIT_PX
        // applies it as is instead of scaling it a second time.
        numPacInc.itemNumPacTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.subtitle_universe)
        )

        numPacInc.itemNumPacTitle.setPadding(
            0,
            numPacInc.itemNumPacTitle.paddingTop,
            numPacInc.itemNumPacTitle.paddingRight,
            numPacInc.itemNumPacTitle.paddingBottom
        )
        // In this block, the second call button is shown and the generic item icon is hidden.
        numPacInc.itemNumPacCall3.visibility = View.VISIBLE

        numPacInc.itemNumPacIcon.visibility = View.GONE

        val numAssistance = binding.numAssistanceLayout

        // Each of the three assistance rows gets its label, base_text_size in pixels and a visible
        // hearing icon, in the same pattern for rows 1 to 3.
        numAssistance.itemNumPacTitle1.text =
            getString(R.string.act_num_utils_fenmeria_eaf)
        numAssistance.itemNumPacTitle1.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.base_text_size)
        )
        numAssistance.itemNumPacHearing.visibility = View.VISIBLE

        numAssistance.itemNumPacTitle2.text =
            getString(R.string.act_num_utils_contact_abroad_eaf)
        numAssistance.itemNumPacTitle2.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.base_text_size)
        )
        numAssistance.itemNumPacHearing2.visibility = View.VISIBLE

        numAssistance.itemNumPacTitle3.text =
            getString(R.string.act_num_utils_contact_dom_tom_eaf)
        numAssistance.itemNumPacTitle3.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.base_text_size)
        )
        numAssistance.itemNumPacHearing3.visibility = View.VISIBLE
        // The health-assistance row of this shared layout is hidden here.
        numAssistance.itemAstSanteLayout.visibility = View.GONE
    }
}
