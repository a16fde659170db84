/*
 * Hosts the health tracking screen in a single container. onCreate places a MonitoringFragment
 * there on first creation. showFilter swaps in a DateRangeFragment on the back stack, so back or
 * the up arrow brings the list back before the activity closes. start launches the activity from
 * any context.
 */
package fr.fenmeria.welmevio.activity.universes.sante.procedure.monitoring

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.SessionActivity
import periodfilter.DateRangeFragment
import periodfilter.MonitoringFragment

/**
 * Tracking of the quote and refund requests sent from the health universe.
 */
class MonitoringActivity : SessionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.monitoring_activity)
        title = getString(R.string.sante_monitoring_activity_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The list is placed only on first creation. After recreation the fragment manager
        // restores the current fragment, and a new replace would discard it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.monitoring_container, MonitoringFragment())
                .commit()
        }
    }

    /**
     * Opens the filter screen over the list; applying the filter goes back to the list.
     */
    fun showFilter() {
        // addToBackStack lets back remove the filter and restore the list fragment it replaced.
        supportFragmentManager.beginTransaction()
            .replace(R.id.monitoring_container, DateRangeFragment())
            .addToBackStack(null)
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through onBackPressed, so it leaves the filter first when the filter
        // is showing.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object LAUNCHER {
        fun start(context: Context) {
            context.startActivity(Intent(context, MonitoringActivity::class.java))
        }
    }
}
