/*
 * Runs a multi-step health procedure, either a refund or a quote, inside one activity, and picks
 * the fragments to show from the procedure type passed in the launching intent. The view model's
 * save LiveData emits SaveAction events, and handleNavigation turns each one into a fragment that
 * replaceFragment puts in the container. Once a fragment is already shown, each new one is pushed
 * on the back stack. onCreate inflates the binding before it sets up the header or observes
 * events, then asks the view model to advance. Camera permission results go to a callback that
 * fragments register.
 */
package fr.fenmeria.welmevio.activity.universes.sante.procedure

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.RefundStepBinding
import app.refund.RefundDocumentFragment
import app.state.AddDocumentFragment as StepFormFragment
import app.util.getActionBarSize
import base.fragment.BaseBindingFragment
import validate.ProcedureValidateFragment as DocumentListFragment
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.SessionActivity
import fr.fenmeria.welmevio.activity.home.HomeActivity
import fr.fenmeria.welmevio.activity.universes.sante.procedure.monitoring.MonitoringActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import procedure2.ProcedureStepViewModel
import procedure2.ProcedureType
import procedure2.SaveAction
import fenrevan.QuoteTypeFragment
import refund.ProceedingRefundFragment
import sso.webview.SsoEsesameFragment
import step.ConsentValue
import step.StepFragment
import java.util.Locale

class ProcedureStepActivity : SessionActivity() {

    private lateinit var binding: RefundStepBinding

    /**
     * Fragments set this through setPermissionCallback. While it is null, a result for request
     * code 1 is dropped.
     */
    private var permissionCallback: ConsentValue? = null

    private val viewModel by viewModel<ProcedureStepViewModel>()

    private fun getAddDocumentTitle(): String =
        when (this.procedureType) {
            ProcedureType.REFUND -> this.getString(R.string.sante_proceeding_step_add_document_title)
            ProcedureType.QUOTE -> this.getString(R.string.sante_proceeding_quote_add_document_title)
        }

    private fun getAddDocumentSubtitle(): String =
        when (this.procedureType) {
            ProcedureType.REFUND -> this.getString(R.string.sante_proceeding_step_add_document_subtitle)
            // The quote flow has no subtitle, so the add-document form gets an empty string.
            ProcedureType.QUOTE -> ""
        }

    private fun createFragment(): BaseBindingFragment<*> =
        when (this.procedureType) {
            ProcedureType.REFUND -> ProceedingRefundFragment.create()
            ProcedureType.QUOTE -> QuoteTypeFragment.newInstance()
        }

    /**
     * Read again from the intent on every access. The activity must be opened through start(),
     * because a missing extra makes the cast throw.
     */
    private val procedureType: ProcedureType
        get() {
            val type = intent.getSerializableExtra(PARAM_PROCEDURE_TYPE)
            return type as ProcedureType
        }

    private fun getActivityTitle(): String =
        when (this.procedureType) {
            ProcedureType.REFUND -> this.getString(R.string.sante_refund_activity_title)
            ProcedureType.QUOTE -> this.getString(R.string.sante_quote_activity_title)
        }

    /**
     * Branches that build a fragment flow into the trailing also, which replaces the current
     * screen. ShowStep and Close return early because they handle their own display or end the
     * activity. Any other SaveAction falls back to the type's entry fragment.
     */
    private fun handleNavigation(navigationEvent: SaveAction) {
        when (navigationEvent) {
            is SaveAction.AddDocument -> {
                StepFormFragment.newInstance(
                    navigationEvent.value,
                    this.getAddDocumentTitle(),
                    this.getAddDocumentSubtitle(),
                )
            }
            is SaveAction.ShowProcedure -> {
                DocumentListFragment.newInstance(navigationEvent.data, this.procedureType)
            }
            is SaveAction.ShowStep -> {
                return this.showStepById(navigationEvent.step)
            }
            is SaveAction.Close -> {
                return this.finish()
            }
            is SaveAction.ShowSso -> {
                SsoEsesameFragment.Companion.newInstance(
                    navigationEvent.title,
                    navigationEvent.body,
                )
            }
            is SaveAction.ShowDocument -> {
                RefundDocumentFragment.Companion.newInstance(navigationEvent.document.name)
            }
            else -> this.createFragment()
        }.also { this.replaceFragment(it) }
    }

    /**
     * Runs only for step screens. It hides the up button and rebuilds the title's layout params so
     * that only its width and height carry over, then adds the start margin.
     */
    private fun setupToolbar() {
        this.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        this.supportActionBar?.setHomeButtonEnabled(false)

        val toolbarTitle = this.binding.toolbar.toolbarTitle
        val layoutParams = Toolbar.LayoutParams(
            toolbarTitle.layoutParams.width,
            toolbarTitle.layoutParams.height,
        )
        // Marge au start du titre égale à la taille de l'actionbar
        val margin = getActionBarSize(this@ProcedureStepActivity)
        layoutParams.marginStart = margin
        toolbarTitle.layoutParams = layoutParams
    }

    private fun observeNavigation() {
        // The activity is passed as lifecycle owner, so events are delivered only while it is
        // active.
        this.viewModel.save.observe(this, this::handleNavigation)
    }

    private fun setupHeader() {
        with(this.binding.toolbar) {
            toolbar.setBackgroundColor(
                ContextCompat.getColor(
                    this@ProcedureStepActivity,
                    R.color.univers_sante_dark
                )
            )

            // Upper-cased with the device locale, so the title's casing follows the user's
            // language rules.
            toolbarTitle.text = this@ProcedureStepActivity.getActivityTitle().uppercase(Locale.getDefault())
            toolbarTitle.gravity = Gravity.CENTER
            toolbarTitle.gravity = Gravity.CENTER
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = RefundStepBinding.inflate(this.layoutInflater)
        this.setContentView(this.binding.root)
        this.setSupportActionBar(this.binding.toolbar.toolbar)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.setupHeader()
        this.observeNavigation()
        // Asks for the first step. The resulting save event reaches handleNavigation through the
        // observer registered on the line above.
        this.viewModel.advanceProgress()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_toolbar_home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    private fun goHome() {
        val intent = Intent(this, HomeActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and removes the activities
        // above it, including this one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        this.startActivity(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_home -> {
                this.goHome()
                true
            }
            // The toolbar up arrow goes through onBackPressed, so the ShowStep guard applies to it
            // as well.
            android.R.id.home -> {
                this.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        this.supportFragmentManager
            .beginTransaction()
            .apply {
                setReorderingAllowed(true)
                replace(R.id.fragment_container, fragment)
                // The check runs before commit, so the very first fragment is not added to the
                // back stack and pressing back on it leaves the activity. For example, the first
                // event gives zero fragments and no entry, while the second finds one fragment and
                // pushes an entry.
                if (this@ProcedureStepActivity.supportFragmentManager.fragments.isNotEmpty()) {
                    addToBackStack(fragment.tag)
                }
            }
            .commit()
    }

    private fun showStepById(step: Int) {
        this.setupToolbar()
        this.replaceFragment(StepFragment.newInstance(step))
    }

    override fun onBackPressed() {
        // While a step screen is the latest event, back does nothing. Otherwise the view model's
        // event history is cleared before the normal back handling pops or finishes.
        if (this.viewModel.save.value !is SaveAction.ShowStep) {
            this.viewModel.clearEventHistory()
            super.onBackPressed()
        }
    }

    fun openMonitoring() {
        MonitoringActivity.start(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            // Only request code 1 is forwarded, whatever the grant results are. Every other code
            // goes to the default handling.
            1 -> this.permissionCallback?.onCameraRequested()
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onDestroy() {
        // Releases the view model's resources before the activity is torn down.
        this.viewModel.release()
        super.onDestroy()
    }

    fun setPermissionCallback(permissionCallback: ConsentValue?) {
        this.permissionCallback = permissionCallback
    }

    /**
     * start() is the entry point that stores the extra procedureType reads, serialized from the
     * enum value.
     */
    internal companion object LAUNCHER {
        private const val PARAM_PROCEDURE_TYPE = "PARAM_PROCEDURE_TYPE"

        fun start(context: Context, procedureType: ProcedureType) {
            val intent = Intent(context, ProcedureStepActivity::class.java)
            intent.putExtra(PARAM_PROCEDURE_TYPE, procedureType)
            context.startActivity(intent)
        }
    }
}
