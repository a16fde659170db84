/*
 * Shows health professionals on a Google map, paired with a horizontal pager of result pages and
 * an expandable details panel. A profession chosen in the activity's search screen either places
 * one professional at once or enables the postal-code search. search() clears the previous results
 * and gets map points from the view model. It then runs searchOnMap in a coroutine, stores the
 * results in professionalResults and rebuilds the markers on the main thread. Marker index i,
 * result i and pager page i refer to the same professional, so marker clicks and page swipes keep
 * each other in sync. Location access first passes through stored consent, the runtime permission
 * and a settings check handled by UniversesActivity. User camera gestures start a new search of
 * the visible area.
 */
package map

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.universes.UniversesActivity
import fr.fenmeria.welmevio.activity.universes.sante.talvezo.ui.detail.cbp.TalveZoCBPDetailFragment
import fr.fenmeria.welmevio.dialog.LocalizeExplanationDialogFragment
import fr.fenmeria.welmevio.utils.AppPreferences
import fr.fenmeria.welmevio.utils.DrawableUtils
import talvezo.ui.TalveZoDetailFragment
import app.util.ContextExtensionsKt.hasLocationPermission
import map.hideKeyboard
import app.util.requestLocationPermission
import map.toLatLng
import app.util.trackEvent
import app.util.fetchLastLocation
import app.professional.model.GeoLocation
import kotlinx.coroutines.Dispatchers
import net.cachapa.expandablelayout.ExpandableLayout
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sso.webview.OnCloseListener
import map.boundsOf
import map.cameraOptions
import map.clearMarkers
import map.resetMapView
import map.setupMapDefaults
import map.visibleMapPoints
import map.zoomLevel
import app.talvezo.model.CategoryUiData
import app.talvezo.model.DisplayType
import app.talvezo.model.Professional
import app.talvezo.model.ProfessionalRole
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.viewModel
import professional.data.ProfessionalRepository
import professional.data.ProfessionalRepositoryImpl
import app.review.ReviewSource
import app.talvezo.map.TalveZoMapViewModel
import java.io.IOException
import java.util.Locale

class TalveZoMapFragment
    : Fragment(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, OnCloseListener {

    // Enabled states of the profession field, postal-code field and search button, recorded by
    // saveInputState just before disableInputs turns them off, and written back by restoreInputs
    // when the details panel collapses.
    private var professionEnabled = false
    private var postalCodeEnabled = false
    private var searchEnabled = false
    // Set when a category is chosen and cleared by resetSearch; retryLocation searches around the
    // current position only while this is true.
    private var myLocationRequested = false

    private var map: GoogleMap? = null
    private var apiClient: GoogleApiClient? = null
    // Rebuilt by showMarkers in the same order as professionalResults.professionals, so an index
    // here is also a pager page index; selectMarker and onMarkerClick depend on that alignment.
    private var markers: ArrayList<Marker>? = null
    // Both icons are built in showMarkers from the same tinted drawable; the selected one is the
    // same bitmap scaled by 1.5.
    private var defaultMarkerIcon: BitmapDescriptor? = null
    private var selectedMarkerIcon: BitmapDescriptor? = null
    // True only after a camera move started by a user gesture; onCameraIdle consumes it to start a
    // search, and developer animations reset it so moves made by this code do not search again.
    private var cameraMoving = false
    // While true, the next selectMarker call skips its camera pan and clears the flag; showMarkers
    // sets it so that selecting the first result does not pan away from the bounds it is animating
    // to.
    private var suppressCameraMove = false

    private lateinit var talveZoSyntheticDetailAdapter: TalveZoSyntheticDetailAdapter
    // Latest search coroutine; a new search, resetSearch and onDestroyView cancel it so stale
    // results are not drawn.
    private var searchJob: Job? = null

    // ── Scopes / ViewModel ─────────────────────────────────────────────
    private val viewModel: TalveZoMapViewModel by getKoin().getScope("session").viewModel(owner = { ViewModelOwner.from(this) })

    // ── Repository ───────────────────────────────────────────
    private val professionalResults: ProfessionalRepository = ProfessionalRepositoryImpl()

    // ── Views ─────────────────────────────────────────────────────────
    private val code_postal_edittext: EditText get() = requireView().findViewById(R.id.code_postal_edittext)
    // Each of these view getters calls requireView().findViewById on every access and caches
    // nothing, so reading one while the fragment has no view throws IllegalStateException.
    private val profession_edittext: EditText get() = requireView().findViewById(R.id.profession_edittext)
    private val frameResultViewPager: ViewPager2 get() = requireView().findViewById(R.id.frameResultViewPager)
    private val search_ib: View get() = requireView().findViewById(R.id.search_ib)
    private val my_location_ib: View get() = requireView().findViewById(R.id.my_location_ib)
    private val reset_button: View get() = requireView().findViewById(R.id.reset_button)
    private val cardViewCP: View get() = requireView().findViewById(R.id.cardViewCP)
    private val message_layout: View get() = requireView().findViewById(R.id.message_layout)
    private val message_tv: TextView get() = requireView().findViewById(R.id.message_tv)
    private val detailsEL: ExpandableLayout get() = requireView().findViewById(R.id.detailsEL)
    private val progress: View get() = requireView().findViewById(R.id.progress)

    // Creates the markers list and the adapter before initMap and initSearchViews, because
    // initSearchViews hands the results to the adapter and the map callbacks use the markers list
    // once the map is ready.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.trackEvent(
            getString(R.string.zentatix_event_key_screen),
            getString(R.string.zentatix_label_key_localisation_service_map),
            getString(R.string.zentatix_chapter1_key_services),
            getString(R.string.zentatix_chapter2_key_health),
            getString(R.string.zentatix_chapter3_key_localize_health_pro)
        )

        // Configure ActionBar
        (activity as UniversesActivity?)?.setTitleText(resources.getString(R.string.act_localize_pro_title))

        // Markers array list
        markers = ArrayList()

        // Adapters
        talveZoSyntheticDetailAdapter =
            TalveZoSyntheticDetailAdapter(requireActivity().supportFragmentManager, lifecycle)

        // Map
        initMap()

        // Search layout
        initSearchViews()

        // Init textviews
        showDefaultMessage()

        // Pressing the keyboard's done action on the postal-code field runs the same validation
        // and search as the search button.
        code_postal_edittext?.setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
            onEditorAction(
                view,
                actionId,
                event
            )
        }

        // Select the marker matching the displayed result page
        frameResultViewPager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Swiping the pager highlights the marker with the same index and pans to it.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectMarker(position)
            }
        })

        // Bind search button
        search_ib.setOnClickListener { view: View -> onSearchButtonClick(view) }

        // Bind my location button
        my_location_ib.setOnClickListener { view: View -> onMyLocationButtonClick(view) }

        // Bind reset button
        reset_button.setOnClickListener { view: View -> onResetButtonClick(view) }
    }

    // map is still null on the first call, so the new map fragment gets null camera options; the
    // map arrives later in onMapReady. The map fragment goes into the activity's fragment manager,
    // not a child manager of this fragment.
    private fun initMap() {
        val mapFragment = SupportMapFragment.newInstance(map?.cameraOptions)
        mapFragment.getMapAsync(this)
        if (activity != null) {
            activity!!.supportFragmentManager
                .beginTransaction()
                .replace(R.id.map_framelayout, mapFragment)
                .commit()
        }
    }

    // The postal-code input stays hidden and the search button disabled until onProfessionSelected
    // receives a category.
    private fun initSearchViews() {
        hidePostalCodeInput()
        setSearchEnabled(false)
        talveZoSyntheticDetailAdapter.setProfessionals(professionalResults.professionals)
        frameResultViewPager.adapter = talveZoSyntheticDetailAdapter
        profession_edittext.setOnClickListener { view: View -> onProfessionClick(view) }
    }

    // Drops the previous search, then asks the activity to open the profession search. The last
    // known position is passed only when the map's my-location layer is on and a fix is found;
    // otherwise null is passed.
    private fun onProfessionClick(view: View) {
        resetSearch()
        if (map!!.isMyLocationEnabled && activity != null) {      // If localization is enabled, pass the current location
            requireActivity().fetchLastLocation({
                (activity as UniversesActivity).showMapSearch(it.toLatLng())
            }, {
                (activity as UniversesActivity).showMapSearch(null)
            })
        } else {
            (activity as UniversesActivity).showMapSearch(null)
        }
    }

    // The message replaces the pager, because showMessage and showResults each hide the other's
    // view.
    private fun showDefaultMessage() {
        val message = resources.getString(R.string.act_localize_pro_default_message)
        showMessage(message)
    }

    // Validates only while the postal-code field has focus; otherwise it returns true at once. For
    // example, an empty field with focus shows the mandatory message and returns false, and a
    // non-empty field the view model rejects shows the invalid-code message.
    private fun validatePostalCode(): Boolean {
        if (code_postal_edittext!!.hasFocus()) {
            if (TextUtils.isEmpty(code_postal_edittext!!.text.toString())) {
                showMessage(resources.getString(R.string.act_localize_pro_cp_mandatory_message))
                return false
            } else if (!viewModel.isValidPostalCode(code_postal_edittext.text.toString())) {
                showMessage(resources.getString(R.string.act_localize_pro_invalid_cp_message))
                return false
            }
        }
        return true
    }

    // Returns false so the action is not consumed and the default handling for the editor action
    // still runs.
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            clearInputFocus()
            if (validatePostalCode()) {
                searchByPostalCode()
            }
        }
        return false
    }

    private fun onSearchButtonClick(view: View) {
        onSearchClicked()
    }

    private fun onSearchClicked() {
        clearInputFocus()
        if (validatePostalCode()) {
            searchByPostalCode()
        }
    }

    private fun onMyLocationButtonClick(view: View) {
        retryLocation()
    }

    // Goes through the nullable view property, so it does nothing when the fragment has no view.
    private fun clearInputFocus() {
        view?.findViewById<View>(R.id.profession_edittext)?.hideKeyboard()
        view?.findViewById<View>(R.id.code_postal_edittext)?.hideKeyboard()
    }

    private fun onResetButtonClick(view: View) {
        resetSearch()
    }

    // Clears results, selection, adapter pages, map overlays, both text fields and the postal-code
    // card. An active search is cancelled and its spinner hidden, because its own completion block
    // would otherwise have hidden it.
    private fun resetSearch() {
        markers?.clear()
        professionalResults.professionals = emptyList()
        professionalResults.selectedProfessional = null
        talveZoSyntheticDetailAdapter.setProfessionals(professionalResults.professionals)
        map?.clear()
        showDefaultMessage()
        reset_button.visibility = View.INVISIBLE
        myLocationRequested = false
        code_postal_edittext?.setText(null)
        cardViewCP.visibility = View.GONE
        profession_edittext?.setText(null)
        searchJob?.let {
            if (it.isActive) {
                it.cancel()
                hideProgress()
            }
        }
    }

    // Records the current enabled states before disabling anything, so restoreInputs can put back
    // exactly what was enabled, for example a search button still off because no category was
    // chosen.
    private fun disableInputs() {
        saveInputState()
        profession_edittext!!.isEnabled = false
        code_postal_edittext!!.isEnabled = false
        search_ib!!.isEnabled = false
        map!!.uiSettings.setAllGesturesEnabled(false)
    }

    private fun saveInputState() {
        professionEnabled = profession_edittext!!.isEnabled
        postalCodeEnabled = code_postal_edittext!!.isEnabled
        searchEnabled = search_ib!!.isEnabled
    }

    private fun restoreInputs() {
        profession_edittext!!.isEnabled = professionEnabled
        code_postal_edittext!!.isEnabled = postalCodeEnabled
        search_ib!!.isEnabled = searchEnabled
        // Map gestures are turned back on whatever their state was before disableInputs.
        map!!.uiSettings.setAllGesturesEnabled(true)
    }

    // position comes from the pager, so it is expected to be a valid index into markers. The
    // marker is highlighted, and the camera pans to it unless showMarkers has set
    // suppressCameraMove, which is used up here.
    private fun selectMarker(position: Int) {
        val pinnedMarkers = markers
        if (!pinnedMarkers.isNullOrEmpty()) {
            onMarkerClick(pinnedMarkers[position])
            if (!suppressCameraMove) {
                val update = CameraUpdateFactory.newLatLng(pinnedMarkers[position].position)
                map!!.moveCamera(update)
            } else {
                suppressCameraMove = false
            }
        }
    }

    // The move is an animation started by this code, so onCameraMoveStarted reports a developer
    // animation and no search follows when the camera stops.
    fun moveToDefaultPosition() {
        // Default position centered on France
        val mapCenter = LatLng(47.04493, 2.289575)
        map!!.animateCamera(CameraUpdateFactory.newLatLngZoom(mapCenter, 5f))
    }

    // onMyLocationClick either centers on the user or starts the location request flow. If a
    // category is selected, the results around the user's position are also searched.
    fun retryLocation() {
        onMyLocationClick()
        if (myLocationRequested) {
            moveToCurrentLocation()
        }
    }

    // Searches around the last known position with isMyLocation false, so the camera then fits the
    // results. Without a fix it falls back to the default position, and it does nothing while the
    // my-location layer is off.
    private fun moveToCurrentLocation() {
        if (map!!.isMyLocationEnabled && activity != null) {
            requireActivity().fetchLastLocation(
                { search(it.latitude, it.longitude, false, it) },
                { moveToDefaultPosition() }
            )
        }
    }

    // Without stored consent it asks through a dialog. With consent but no runtime permission it
    // asks for the permission and stops there. With both, it replaces any previous client with a
    // new connected one, so only one stays active, and asks the activity to check the location
    // settings.
    fun requestLocation() {
        if (activity != null) {
            if (AppPreferences.getInstance().isAcceptLoc) {
                if (!hasLocationPermission(requireContext())) {
                    activity!!.requestLocationPermission()
                    return
                }

                apiClient?.disconnect()
                apiClient = GoogleApiClient.Builder(requireContext())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build()
                apiClient?.connect()
                requestLocationUpdates()
            } else {
                showPermissionDialog()
            }
        }
    }

    fun relaunchLocationRequest() {
        requestLocation()
    }

    // The dialog cannot be dismissed without choosing. Accepting stores the consent and re-enters
    // requestLocation, which now passes the consent check; refusing stores the refusal and centers
    // the map on the default position. The text depends on whether the device runs API 23 or
    // later.
    private fun showPermissionDialog() {
        val dialog = AlertDialog.Builder(
            requireContext()
        )
        dialog.setMessage(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                R.string.localize_permission_23_and_superior
            else
                R.string.localize_permission_inferior_23
        )
        dialog.setCancelable(false)
        dialog.setPositiveButton(
            getString(R.string.localize_ok)
        ) { _, _ ->
            AppPreferences.getInstance().isAcceptLoc = true
            requestLocation()
        }
        dialog.setNegativeButton(
            getString(R.string.act_glaciers_butt_refuse)
        ) { _, _ ->
            AppPreferences.getInstance().isAcceptLoc = false
            moveToDefaultPosition()
        }
        dialog.show()
    }

    // Any explanation dialog already shown under the same tag is removed in the same transaction
    // before the new one is shown, so only one is displayed. Adding the transaction to the back
    // stack lets back navigation undo it.
    private fun showLocalizeExplanation() {
        val explanationDialog = LocalizeExplanationDialogFragment.newInstance()
        if (fragmentManager != null) {
            val transaction = fragmentManager!!.beginTransaction()
            val explanation = fragmentManager!!.findFragmentByTag("explanationDialog")
            if (explanation != null) {
                transaction.remove(explanation)
            }
            transaction.addToBackStack(null)
            context?.trackEvent(
                getString(R.string.zentatix_event_key_screen),
                getString(R.string.zentatix_label_key_localisation_service_popin),
                getString(R.string.zentatix_chapter1_key_services),
                getString(R.string.zentatix_chapter2_key_health),
                getString(R.string.zentatix_chapter3_key_localize_health_pro)
            )
            explanationDialog.show(transaction, "explanationDialog")
        }
    }

    // The spinner takes the search button's place, so the button cannot start another search while
    // one runs.
    private fun showProgress() {
        progress?.visibility = View.VISIBLE
        search_ib?.visibility = View.GONE
    }

    private fun hideProgress() {
        progress?.visibility = View.GONE
        search_ib?.visibility = View.VISIBLE
    }

    // Only builds a settings request for high-accuracy updates, with a 30000 ms interval and 5000
    // ms fastest interval, and passes it to the activity's settings check; no updates are
    // subscribed here. Nothing happens if the host is not a UniversesActivity.
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        if (hasLocationPermission(requireContext())) {
            val mLocationRequestHighAccuracy = LocationRequest.create().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                interval = (30 * 1000).toLong()
                fastestInterval = (5 * 1000).toLong()
            }
            val settingsRequest = LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequestHighAccuracy)
            settingsRequest.setAlwaysShow(true)
            (activity as? UniversesActivity)?.checkLocationSettings(settingsRequest)
        }
    }

    private fun setSearchEnabled(enabled: Boolean) {
        search_ib!!.isEnabled = enabled
    }

    private fun showResults(position: Int) {
        message_layout!!.visibility = View.GONE
        frameResultViewPager!!.visibility = View.VISIBLE
        frameResultViewPager!!.currentItem = position
    }

    private fun showMessage(message: String) {
        frameResultViewPager!!.visibility = View.GONE
        message_layout!!.visibility = View.VISIBLE
        message_tv!!.text = message
    }

    // Rebuilds all markers from professionalResults.professionals. The icon bitmap is scaled for
    // the selected state, for example a 96×96 tinted bitmap becomes 144×144. The first result gets
    // the selected icon and its page is shown. With skipMoveToBounds set, as for searches started
    // by camera gestures, the camera stays where the user left it. An empty list shows the
    // no-result message instead.
    private fun showMarkers(skipMoveToBounds: Boolean, center: GeoLocation?) {
        if (markers != null) {
            markers!!.clear()
        }
        map?.clear()
        if (activity != null && professionalResults.professionals.isNotEmpty()) {
            suppressCameraMove = true
            // Define a bitmap markers
            val drawableMarker = ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_place_white_48dp
            )
            val colorMapMarker = ContextCompat.getColor(requireContext(), R.color.univers_auto_light)
            val tintedBitmapMarker = DrawableUtils.tintToBitmap(
                drawableMarker,
                colorMapMarker
            )
            val scaledBitmapMarker = Bitmap.createScaledBitmap(
                tintedBitmapMarker,
                (tintedBitmapMarker.width * 1.5).toInt(),
                (tintedBitmapMarker.height * 1.5).toInt(),
                false
            )

            // Default markers
            defaultMarkerIcon = BitmapDescriptorFactory.fromBitmap(tintedBitmapMarker)

            // Selected markers
            selectedMarkerIcon = BitmapDescriptorFactory.fromBitmap(scaledBitmapMarker)

            // Add markers to map
            for (professional in professionalResults.professionals) {
                val options = MarkerOptions()
                val lat = professional.location.latitude
                val lng = professional.location.longitude
                options.position(LatLng(lat, lng))
                options.icon(
                    if (professionalResults.professionals.indexOf(professional) == 0) selectedMarkerIcon
                    else defaultMarkerIcon
                )
                val marker = map!!.addMarker(options)!!

                // Set marker title to professional name
                marker.title = professional.name

                // Set marker snippet to professional address
                marker.snippet = (professional.address)

                // Set the anchor for the infowindow
                marker.setInfoWindowAnchor(0.5f, 1.5f)
                markers?.add(marker)
            }

            // Move camera to markers position
            val markersCoords = ArrayList<LatLng>()
            for (marker in markers!!) {
                markersCoords.add(marker.position)
            }
            if (!skipMoveToBounds) {
                // Bounds cover every marker position, computed together with the first marker's
                // position, and are framed with 100 px of padding.
                val bounds = map!!.boundsOf(markersCoords, markers!![0].position)
                val update = CameraUpdateFactory.newLatLngBounds(bounds, 100)
                map!!.animateCamera(update)
            }
            talveZoSyntheticDetailAdapter.setProfessionals(professionalResults.professionals)
            onMarkerClick(markers!![0])
            suppressCameraMove = false
            AppPreferences.getInstance().reviewTriggerSource = ReviewSource.LOCATION.source
        } else {
            val pharmaNotFound = resources.getString(R.string.act_localize_pro_no_result_message)
            showMessage(pharmaNotFound)
        }
    }

    // Stores the map and registers this fragment for marker, camera and info-window events. Many
    // methods dereference map with !!, so they expect this callback to have run. Location work
    // starts here, after the explanation dialog when that preference is set.
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap.apply {
            setupMapDefaults()
            setOnMarkerClickListener(this@TalveZoMapFragment)
            setOnCameraMoveStartedListener(this@TalveZoMapFragment)
            setOnCameraIdleListener(this@TalveZoMapFragment)
            setInfoWindowAdapter(MapInfoWindowAdapter(requireActivity()))
        }
        if (AppPreferences.getInstance().isShowExplanationLocalize) {
            showLocalizeExplanation()
        } else {
            requestLocation()
        }
    }

    fun isDetailsExpanded(): Boolean {
        return detailsEL!!.isExpanded
    }

    fun collapseDetails() {
        detailsEL!!.collapse()
        restoreInputs()
    }

    fun clearMap() {
        map?.clearMarkers()
    }

    fun resetMap() {
        map?.resetMapView()
    }

    // ── Called by UniversesActivity ──────────────────────────────────
    fun canHandleBack(): Boolean = isDetailsExpanded()

    // Collapsing the details also re-enables the inputs and map gestures that
    // onProfessionalItemSelected turned off.
    fun handleBack() {
        collapseDetails()
    }

    // The location settings are on (the permission was checked before asking for them), so the
    // map may show the user's position.
    @SuppressLint("MissingPermission")
    fun onLocationSettingsSatisfied() {
        // Turning the layer on also lets the isMyLocationEnabled checks elsewhere in this class
        // take their last-known-location branches.
        map?.isMyLocationEnabled = true
    }

    fun showCurrentLocation() {
        onMyLocationClick()
    }

    // Without a usable location, the map is centered on the default position.
    fun onLocationUnavailable() {
        moveToDefaultPosition()
    }

    @SuppressLint("MissingPermission")
    fun onPermissionDenied() {
        // With the layer off, later location actions take their fallback paths, and
        // onMyLocationClick starts the request flow again.
        map?.isMyLocationEnabled = false
    }

    override fun onConnected(bundle: Bundle?) {}
    override fun onConnectionSuspended(i: Int) {}
    override fun onConnectionFailed(connectionResult: ConnectionResult) {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_localize_professional2, container, false)
    }

    // The location client is disconnected while the fragment is paused; onResume connects it again
    // if one was built.
    override fun onPause() {
        super.onPause()
        if (apiClient != null && apiClient?.isConnected == true) {
            apiClient?.disconnect()
        }
        clearInputFocus()
    }

    // The search's main-thread block reads views through requireView, so the job is cancelled
    // before the view is destroyed.
    override fun onDestroyView() {
        searchJob?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearInputFocus()
    }

    override fun onResume() {
        super.onResume()
        apiClient?.connect()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    // Highlights the clicked marker and shows its result page, unless the details are expanded
    override fun onMarkerClick(marker: Marker): Boolean {
        // While details are expanded, returning true consumes the click so the map neither moves
        // nor opens an info window. Otherwise only the tapped marker gets the selected icon and
        // shows its info window, and the pager jumps to its page. Markers not in the list are
        // ignored. Returning false keeps the map's default handling of the click.
        return if (detailsEL!!.isExpanded) {
            true
        } else {
            markers?.let { pinned ->
                val index = pinned.indexOf(marker)
                if (index != -1) {
                    for (i in 0 until markers!!.size) {
                        if (i != index) {
                            markers!![i].setIcon(defaultMarkerIcon)
                        } else {
                            markers!![i].setIcon(selectedMarkerIcon)
                            marker.showInfoWindow()
                        }
                    }
                    // Changing the page can call back into selectMarker through the pager
                    // callback, which pans the camera to this marker.
                    showResults(index)
                }
            }
            false
        }
    }

    // With the layer on, it zooms to level 12 on the last known position, or goes to the default
    // position when no fix is available. Otherwise it starts the location request flow.
    fun onMyLocationClick() {
        if (map!!.isMyLocationEnabled && activity != null) {
            requireActivity().fetchLastLocation(
                {
                    map!!.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(it.latitude, it.longitude),
                            12f
                        )
                    )
                },
                { moveToDefaultPosition() })
        } else {
            requestLocation()
        }
    }

    private fun hidePostalCodeInput() {
        code_postal_edittext?.isEnabled = false
        cardViewCP.visibility = View.GONE
    }

    private fun showPostalCodeInput() {
        code_postal_edittext?.isEnabled = true
        cardViewCP.visibility = View.VISIBLE
    }

    // Looks the text up with a French-locale geocoder, asks for at most 5 matches and keeps only
    // the first. That match is returned only if its country code equals France's; null input, no
    // match, another country or a lookup exception give null. getFromLocationName is synchronous,
    // so the result is ready when this returns.
    private fun findAddress(cp: String?): Address? {
        // Define a new geocoder
        val geocoder = Geocoder(requireContext(), Locale.FRANCE)
        try {
            val listAddresses: List<Address> = cp?.let {
                geocoder.getFromLocationName(
                    it, 5
                )
            } ?: emptyList()
            if (listAddresses.isNotEmpty()) {
                val address: Address = listAddresses[0]
                if (Locale.FRANCE.country == address.countryCode) {
                    // Returns the address from Geocoder
                    return address
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        return null
    }

    // An empty field searches around the user's current position instead. A found address becomes
    // the search center, with the user's last position passed along when available; isMyLocation
    // is false, so the camera then fits the results. An unknown code shows the invalid-code
    // message.
    private fun searchByPostalCode() {
        if (code_postal_edittext.text.toString().isNotEmpty()) {
            val address = findAddress(code_postal_edittext!!.text.toString())
            if (address != null) {
                if (map!!.isMyLocationEnabled && activity != null) {
                    requireActivity()
                        .fetchLastLocation({
                            search(address.latitude, address.longitude, false, it)
                        }, {
                            search(address.latitude, address.longitude, false, null)
                        })
                } else {
                    search(address.latitude, address.longitude, false, null)
                }
            } else {
                hideProgress()
                val message = resources.getString(R.string.act_localize_pro_invalid_cp_message)
                showMessage(message)
            }
        } else {
            moveToCurrentLocation()
        }
    }

    // Clears the previous results and markers, then has the view model build the query points from
    // the visible region, optional coordinates, zoom and selected category, which must be
    // non-null. searchOnMap runs on GlobalScope's default dispatcher and stores its results. The
    // marker rebuild then runs on the main thread, and withContext skips it if the job was
    // cancelled first. isMyLocation also becomes skipMoveToBounds.
    private fun search(lat: Double?, lng: Double?, isMyLocation: Boolean, location: Location?) {
        showProgress()
        searchJob?.let { if (it.isActive) it.cancel() }
        professionalResults.professionals = emptyList()
        markers?.clear()
        map?.clear()
        talveZoSyntheticDetailAdapter.setProfessionals(professionalResults.professionals)
        val mapPoints = viewModel.withMapPoints(
            map!!.visibleMapPoints,
            lat,
            lng,
            isMyLocation,
            map!!.zoomLevel,
            viewModel.selectedCategory()!!
        )
        val center = location?.toLatLng()
        searchJob = GlobalScope.launch {
            val results = viewModel.searchOnMap(mapPoints, isMyLocation, center)
            professionalResults.professionals = results

            withContext(Dispatchers.Main) {
                hideProgress()
                showMarkers(isMyLocation, mapPoints.center)
            }
        }
    }

    // Detail fragments go into the activity's detailsFrameLayout, replacing whichever detail was
    // shown before.
    private fun replaceDetails(fragment: Fragment) {
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.detailsFrameLayout, fragment)
            .commit()
    }

    // Chooses the detail screen from the professional's display type and registers this fragment
    // as its close listener, so onClose collapses the panel. Expanding the panel also freezes the
    // inputs and map gestures until collapseDetails.
    fun onProfessionalItemSelected(proSante: Professional) {
        when (proSante.displayType) {
            is DisplayType.OptiSantis -> {
                TalveZoDetailFragment.newInstance().apply {
                    setListener(this@TalveZoMapFragment)
                    setPro(proSante)
                    replaceDetails(this)
                }
            }

            is DisplayType.Cbp -> {
                TalveZoCBPDetailFragment.newInstance().apply {
                    setListener(this@TalveZoMapFragment)
                    setProfessional(proSante)
                    replaceDetails(this)
                }
            }
        }
        detailsEL!!.expand()
        disableInputs()
    }

    // A single professional is shown at once as one marker, without a network search. A category
    // shows the postal-code input and enables search if location consent was given or the current
    // code is valid; for example, no consent and an empty field leave it disabled. It then
    // searches around the user when the layer is on. Any other role type throws.
    fun onProfessionSelected(selectedItem: ProfessionalRole) {
        profession_edittext.setText(selectedItem.name)
        reset_button.visibility = View.VISIBLE
        professionalResults.selectedProfessional = selectedItem
        when (selectedItem) {
            is Professional -> {
                professionalResults.professionals = listOf(selectedItem)
                showMarkers(false, selectedItem.location)
            }

            is CategoryUiData -> {
                showPostalCodeInput()
                myLocationRequested = true
                setSearchEnabled(
                    AppPreferences.getInstance().isAcceptLoc
                            || viewModel.isValidPostalCode(code_postal_edittext.text.toString())
                )
                if (map?.isMyLocationEnabled == true) {
                    moveToCurrentLocation()
                }
            }
            else -> throw (IllegalAccessError())
        }
    }

    // Runs only after a gesture-started move and only when a category is chosen. It searches the
    // visible area with isMyLocation true, so the results do not move the camera and cannot
    // trigger another search. The last known position is passed as center when one is available.
    override fun onCameraIdle() {
        if (cameraMoving) {
            cameraMoving = false
            if (viewModel.hasCategory()) {
                if (map!!.isMyLocationEnabled && activity != null) {
                    requireActivity().fetchLastLocation({
                        search(null, null, true, it)
                    }, {
                        search(null, null, true, null)
                    })
                } else {
                    search(null, null, true, null)
                }
            }
        }
    }

    // Reasons other than these two leave cameraMoving unchanged.
    override fun onCameraMoveStarted(reason: Int) {
        when (reason) {
            REASON_GESTURE -> {
                cameraMoving = true
            }

            REASON_DEVELOPER_ANIMATION -> {
                cameraMoving = false
            }
        }
    }

    // Detail fragments call this through OnCloseListener when they close, which collapses the
    // panel and restores the inputs.
    override fun onClose() {
        collapseDetails()
    }

    companion object
}
