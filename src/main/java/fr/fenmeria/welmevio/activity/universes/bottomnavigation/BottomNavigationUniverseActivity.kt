/*
 * Hosts one universe's screens behind a bottom navigation bar, driven by a universe id, a display
 * flag and an optional JSON contract read from the launching intent. onCreate picks the start tab
 * from those extras and the universe's contract count, then links the bar and toolbar to the
 * navigation controller and colors them. For the "Auto" universe a one-time confirmation dialog
 * may be shown, and onConfirm, called back by that dialog, opens a store page. A new intent
 * restarts the activity, and back or up always closes it.
 */
package fr.fenmeria.welmevio.activity.universes.bottomnavigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.contract.HomeContractUtils
import app.binding.ActivityNavigationBinding
import app.dialog.ConfirmDialogFragment
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.SessionActivity
import fr.fenmeria.welmevio.model.ws.Contract
import fr.fenmeria.welmevio.utils.AppHelpers
import fr.fenmeria.welmevio.utils.AppPreferences
import fr.fenmeria.welmevio.utils.PreferencesHolder
import fr.fenmeria.welmevio.utils.SessionManager
import fr.fenmeria.welmevio.utils.Universe2
import app.util.trackEvent
import java.util.logging.Level
import java.util.logging.Logger

class BottomNavigationUniverseActivity : SessionActivity(), ConfirmDialogFragment.Listener {

    /**
     * Assigned in onCreate before any view work, so nothing may read it earlier.
     */
    private lateinit var binding: ActivityNavigationBinding

    // The "crt" extra holds the contract as JSON
    private val contractId: String
        get() {
            // A missing or empty extra gives an empty id. Otherwise the JSON is parsed into a
            // Contract and its idElCnt is returned. The extra is parsed again on every access.
            return if ((intent?.getStringExtra("crt")?:"").isEmpty())
                ""
            else
                (AppHelpers.fromJson(intent.getStringExtra("crt"), Contract::class.java) as Contract).idElCnt
        }

    private fun readDisplaySinisterParam(): Boolean {
        // Gives false when there is no intent or no extra.
        return intent?.getBooleanExtra("INTENT_PARAM_DISPLAY_SINISTER", false)?:false
    }

    val universeName: String
        get() {
            return Universe2.getUniversByIdNav(universeId)
        }

    private val universeId: Int
        get() {
            // Gives -1 when the extra is missing. That value is passed unchanged to the Universe2
            // lookups.
            return intent?.getIntExtra("INTENT_PARAM_UNIVERSE_ID", -1) ?: -1
        }

    private fun countContracts(universeName: String): Int {
        // Adds the home model's count for this universe to the number of stored declas, with a
        // null list counting as zero. For example, 1 plus 2 stored gives 3, and any result above 0
        // makes onCreate open the sinister tab.
        return HomeContractUtils.getUniverseDallalioCount(SessionManager.getInstance().homeModel, universeName) + AppPreferences.getInstance().getDeclasForUnivers(universeName).orEmpty().size
    }

    private val mTitle: String
        get() {
            val titleId = Universe2.getTitleResIdByIdNav(universeId)
            return getString(titleId)
        }

    private fun setupToolbar() {
        with(binding.toolbar.toolbarTitle) {
            text = mTitle
            // Right-aligned and vertically centered, at a fixed 20sp that ignores the style's
            // size.
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        }
        val darkColor : Int = getDarkColor()
        binding.toolbar.toolbar.setBackgroundColor(darkColor)
    }

    private fun onMenuItemReselected(menuItem: MenuItem){
        // Reselecting the current tab does nothing
    }

    /**
     * Public so other code can switch tabs with arguments. Called with defaults, it sends an empty
     * contract number and no declaration.
     */
    fun navigateToSinister(contractNumber: String="", toDeclaration: Boolean = false){
        val nc =  Navigation.findNavController(this, R.id.nav_host_fragment_activity_bottom_navigation_universe)
        nc.navigate(R.id.navigation_sinister, bundleOf("contractNumber" to contractNumber, "toDeclaration" to toDeclaration))
    }

    private fun showEconstatDialog(){
        ConfirmDialogFragment().apply {
            setListener(this@BottomNavigationUniverseActivity)
            show(supportFragmentManager, "EconstatDialog")
        }
        // The screen event is sent each time the dialog is shown. The last argument is empty.
        applicationContext.trackEvent(getString(R.string.zentatix_event_key_screen),
                getString(R.string.zentatix_label_key_econstat),
                getString(R.string.zentatix_chapter1_key_contracts),
                getString(R.string.zentatix_chapter2_key_car), "")

    }

    private fun handleFirstLaunch() {
        if(universeName =="Auto"){
            //Econstat
            val preferences = PreferencesHolder.getInstance().also {
                it.init(this)
            }.preferences
            // The flag is written only when the dialog is shown. If the app is already installed
            // or there is a single contract, the flag stays false and this check runs again on
            // each launch, so the dialog appears at most once.
            val previouslyStarted = preferences.getBoolean(getString(R.string.pref_previously_started), false)

            if (!previouslyStarted) {
                val isEconstatInstalled = AppHelpers.isAppInstalled("com.darva.econstat", this)
                val isSingleContract = HomeContractUtils.isSingleCaContract(SessionManager.getInstance().homeModel)
                if(!isEconstatInstalled && !isSingleContract) {
                    with(preferences.edit()) {
                        putBoolean(getString(R.string.pref_previously_started), true)
                        apply()
                    }
                    showEconstatDialog()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar shows the universe's own title view, not the app's label.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val navUniverseName = universeName
        applyEvenementTheme(navUniverseName)

        val navView: BottomNavigationView = binding.navView
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_bottom_navigation_universe) as NavHostFragment
        val navController = host.navController

        val graph = navController.graph

        var optParams: Bundle? = null
        // Trace: with 0 contracts and the flag false, the contract tab opens with no arguments.
        // With 2 contracts, the sinister tab opens with toDeclaration false and the contract id
        // from the extra, or "" if that extra is absent.
        if (countContracts(navUniverseName) > 0 || readDisplaySinisterParam()) {
            // The graph is edited before setGraph so that the chosen start destination and
            // optParams take effect.
            graph.startDestination = R.id.navigation_sinister
            optParams = bundleOf("toDeclaration" to readDisplaySinisterParam(), "contractNumber" to contractId)
        } else {
            graph.startDestination = R.id.navigation_contract
        }

        // Once a reselect listener is set, the view sends reselections only to it, never to the
        // selection listener that NavigationUI installs. So tapping the current tab does not
        // navigate again.
        navView.setOnNavigationItemReselectedListener { menuItem -> onMenuItemReselected(menuItem) }
        navController.setGraph(graph, optParams)
        NavigationUI.setupWithNavController(navView, navController)
        navView.setBackgroundColor(getDarkColor())
        setupToolbar()
        handleFirstLaunch()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused instance is replaced by a fresh one, so the requested universe and tab apply.
        finish()
        // Clearing the flags drops SINGLE_TOP and CLEAR_TOP, so this launch creates a new instance
        // that reads the new extras in onCreate, instead of being delivered back here.
        startActivity(Intent(intent).setFlags(0))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Up behaves like back and closes the activity.
            onBackPressed()
            true
        } else{
            super.onOptionsItemSelected(item)
        }
    }

    override fun onConfirm() {
        trackEvent(resources.getString(R.string.zentatix_event_key_clic),
                resources.getString(R.string.zentatix_label_key_econstat_download),
                resources.getString(R.string.zentatix_chapter1_key_contracts),
                resources.getString(R.string.zentatix_chapter2_key_car), "")

        val marketUri = "market://details?id=com.darva.econstat".toUri()
        val intent = Intent(Intent.ACTION_VIEW, marketUri)
        // The store opens in its own document task and is kept out of history, so returning lands
        // back here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.getAnonymousLogger().log(Level.WARNING, "downloadHandling", e)
            // Used when no app can handle the market scheme. The same app id is opened on the web
            // store page instead.
            startActivity(Intent(Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=com.darva.econstat&hl=fr".toUri()))
        }
    }

    /**
     * Closes the activity directly, without first popping fragments from the navigation back
     * stack.
     */
    override fun onBackPressed() = finish()

    companion object {
        fun start(context: Context, universeId: Int, displaySinister: Boolean) {
            val intent = Intent(context, BottomNavigationUniverseActivity::class.java)
            // If an instance is already on top, it gets onNewIntent, which restarts it with these
            // extras.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("INTENT_PARAM_UNIVERSE_ID", universeId)
            intent.putExtra("INTENT_PARAM_DISPLAY_SINISTER", displaySinister)
            context.startActivity(intent)
        }
        fun startClearingTop(context: Context, universeId: Int, displaySinister: Boolean){
            val intent = Intent(context, BottomNavigationUniverseActivity::class.java)
            // Removes the activities above an existing instance before it gets the intent through
            // onNewIntent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("INTENT_PARAM_UNIVERSE_ID", universeId)
            intent.putExtra("INTENT_PARAM_DISPLAY_SINISTER", displaySinister)
            context.startActivity(intent)
        }
    }
}
