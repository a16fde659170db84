/*
 * Shows one claim's follow-up as four fragment pages in a ViewPager, with a row of tab views that
 * mirrors the current page. onCreate reads the claim identifier, UGS code and manager trigram from
 * the intent extras, puts them in the toolbar title, asks the shared TimelineViewModel to load the
 * dossier, then wires the pager and the tabs. A swipe reaches selectTab through onPageSelected,
 * and a tab click sets the pager's current item, so the two stay in step. Each page fragment gets
 * the same extras as its arguments.
 */
package fr.fenmeria.welmevio.activity.timeline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.binding.TimelineActivityBinding
import app.claim.TimelineViewModel
import contacts.TimelineFragment
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.SessionActivity
import fr.fenmeria.welmevio.activity.timeline.suivi.DossierDallalioSuiviFragment
import fr.fenmeria.welmevio.utils.stripLeadingZeros
import nortavik.HabitationDocsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.timeline.TimelineRemboursementFragment

/**
 * Follow-up of one claim: four tabs (follow-up, contacts, proofs, refunds) in a pager, chosen from
 * the navigation bar under the toolbar. The tab screens share this activity's TimelineViewModel,
 * which loads the claim's dossier. The follow-up tab is still loaded by class name while its
 * screen is outside the build.
 */
class TimelineActivity : SessionActivity() {

    private lateinit var binding: TimelineActivityBinding

    private val timelineViewModel: TimelineViewModel by viewModel()

    /**
     * An absent extra gives an empty string, so the title and loadDossier still get a non-null
     * identifier.
     */
    private val identifiantDallalio: String
        get() = intent?.getStringExtra(EXTRA_IDENTIFIANT_DALLALIO) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TimelineActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.includedToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.includedToolbar.toolbarTitle.text = getString(
            R.string.activity_timeline_toolbar_title,
            stripLeadingZeros(identifiantDallalio),
            intent?.getStringExtra(EXTRA_TRIGRAMME_GEST) ?: "",
            intent?.getStringExtra(EXTRA_CODE_UGS) ?: ""
        )
        binding.screenProgress.visibility = View.GONE
        timelineViewModel.loadDossier(
            identifiantDallalio,
            intent?.getStringExtra(EXTRA_CODE_UGS),
            intent?.getStringExtra(EXTRA_TRIGRAMME_GEST)
        )

        binding.timelineViewPager.adapter = TabsAdapter()
        binding.timelineViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        // Tab index equals page index, so the order in tabViews must follow the order in getItem.
        tabViews().forEachIndexed { index, tab ->
            tab.setOnClickListener { binding.timelineViewPager.currentItem = index }
        }
        // The proofs tab opens first when the caller asks for it; otherwise the follow-up tab.
        val first = if (intent?.getBooleanExtra(EXTRA_OPEN_JUSTIFICATIFS, false) == true) TAB_JUSTIFICATIFS else TAB_SUIVI
        // On a fresh pager, setting item 0 reports no page change, so selectTab is called directly
        // to mark the first tab; for item 2 it may run twice, which is harmless.
        binding.timelineViewPager.currentItem = first
        selectTab(first)
    }

    /**
     * The list order is the page order (0 follow-up, 1 contacts, 2 proofs, 3 refunds); selectTab
     * and the click listeners both index into it.
     */
    private fun tabViews(): List<View> = with(binding.timelineNavigation) {
        listOf(timelineSuivi, timelineContact, timelineJustificatifs, timelineRemboursement)
    }

    /**
     * For example, position 2 marks the proofs tab selected at full opacity and dims the other
     * three to half.
     */
    private fun selectTab(position: Int) {
        tabViews().forEachIndexed { index, tab ->
            tab.isSelected = index == position
            tab.alpha = if (index == position) 1f else 0.5f
        }
    }

    /**
     * The toolbar's up arrow acts like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only the visible page is resumed. The count of 4 must match the number of views in tabViews.
     */
    private inner class TabsAdapter : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = 4

        /**
         * Positions 0 and 2 use the tab constants and 1 is written directly; any other position
         * gives the refunds page.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            TAB_SUIVI -> DossierDallalioSuiviFragment()
            1 -> TimelineFragment()
            TAB_JUSTIFICATIFS -> HabitationDocsFragment()
            else -> TimelineRemboursementFragment()
        }.apply {
            // Every page reads the claim identifier, UGS code and trigram from the activity's
            // extras, under the keys below.
            arguments = intent?.extras
        }
    }

    companion object {
        const val EXTRA_IDENTIFIANT_DALLALIO = "identifiantDallalio"
        const val EXTRA_CODE_UGS = "codeUgs"
        const val EXTRA_TRIGRAMME_GEST = "trigrammeGest"
        const val EXTRA_OPEN_JUSTIFICATIFS = "openJustificatifs"

        private const val TAB_SUIVI = 0
        private const val TAB_JUSTIFICATIFS = 2

        /**
         * openJustificatifs defaults to false, so callers get the follow-up tab first. A null
         * codeUgs or trigrammeGest shows as an empty string in the title.
         */
        fun start(context: Context, identifiantDallalio: String, codeUgs: String?, trigrammeGest: String?, openJustificatifs: Boolean = false) {
            val intent = Intent(context, TimelineActivity::class.java)
            intent.putExtra(EXTRA_IDENTIFIANT_DALLALIO, identifiantDallalio)
            intent.putExtra(EXTRA_CODE_UGS, codeUgs)
            intent.putExtra(EXTRA_TRIGRAMME_GEST, trigrammeGest)
            intent.putExtra(EXTRA_OPEN_JUSTIFICATIFS, openJustificatifs)
            context.startActivity(intent)
        }
    }
}
