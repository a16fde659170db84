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
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.SessionActivity
import fr.fenmeria.welmevio.utils.stripLeadingZeros

/**
 * Follow-up of one claim: four tabs (follow-up, contacts, proofs, refunds) in a pager, chosen from
 * the navigation bar under the toolbar. The tab screens are loaded by class name, as
 * UniversesActivity does for some universes, and share this activity's view-model store.
 */
class TimelineActivity : SessionActivity() {

    private lateinit var binding: TimelineActivityBinding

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

        binding.timelineViewPager.adapter = TabsAdapter()
        binding.timelineViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        tabViews().forEachIndexed { index, tab ->
            tab.setOnClickListener { binding.timelineViewPager.currentItem = index }
        }
        // The proofs tab opens first when the caller asks for it; otherwise the follow-up tab.
        val first = if (intent?.getBooleanExtra(EXTRA_OPEN_JUSTIFICATIFS, false) == true) TAB_JUSTIFICATIFS else TAB_SUIVI
        binding.timelineViewPager.currentItem = first
        selectTab(first)
    }

    private fun tabViews(): List<View> = with(binding.timelineNavigation) {
        listOf(timelineSuivi, timelineContact, timelineJustificatifs, timelineRemboursement)
    }

    private fun selectTab(position: Int) {
        tabViews().forEachIndexed { index, tab ->
            tab.isSelected = index == position
            tab.alpha = if (index == position) 1f else 0.5f
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private inner class TabsAdapter : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = TAB_FRAGMENTS.size

        override fun getItem(position: Int): Fragment =
            supportFragmentManager.fragmentFactory.instantiate(classLoader, TAB_FRAGMENTS[position]).apply {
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

        private val TAB_FRAGMENTS = arrayOf(
            "fr.fenmeria.welmevio.activity.timeline.suivi.DossierDallalioSuiviFragment",
            "contacts.TimelineFragment",
            "nortavik.HabitationDocsFragment",
            "ui.timeline.TimelineRemboursementFragment"
        )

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
