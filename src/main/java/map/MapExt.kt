package map

import android.content.Context
import android.location.Location
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.professional.model.CurrentMapPoints
import app.professional.model.GeoDistanceKt
import app.professional.model.GeoLocation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/** Centre of metropolitan France and the zoom that shows the whole country. */
private val FRANCE_CENTER = LatLng(47.04493, 2.289575)
private const val FRANCE_ZOOM = 5f

/** Options of a new map fragment that opens on the camera position of this map. */
val GoogleMap.cameraOptions: GoogleMapOptions
    get() = GoogleMapOptions().camera(cameraPosition)

/** The app's own buttons replace the map's location button and toolbar. */
fun GoogleMap.setupMapDefaults() {
    uiSettings.isMyLocationButtonEnabled = false
    uiSettings.isMapToolbarEnabled = false
    uiSettings.isZoomControlsEnabled = false
}

/** Bounds holding every point of [points] and [include]. */
fun GoogleMap.boundsOf(points: List<LatLng>, include: LatLng): LatLngBounds {
    val builder = LatLngBounds.Builder()
    points.forEach { builder.include(it) }
    builder.include(include)
    return builder.build()
}

fun GoogleMap.clearMarkers() {
    clear()
}

/** Removes the markers and shows the whole country again. */
fun GoogleMap.resetMapView() {
    clear()
    moveCamera(CameraUpdateFactory.newLatLngZoom(FRANCE_CENTER, FRANCE_ZOOM))
}

/**
 * The corners and the centre of the visible part of the map. None carries a radius: a search of
 * the visible area is given [zoomLevel] apart, and one around a place keeps the server's own.
 */
val GoogleMap.visibleMapPoints: CurrentMapPoints
    get() {
        val region = projection.visibleRegion
        val target = cameraPosition.target
        return CurrentMapPoints(
            GeoLocation(region.nearRight.latitude, region.nearRight.longitude, null),
            GeoLocation(region.farLeft.latitude, region.farLeft.longitude, null),
            GeoLocation(target.latitude, target.longitude, null)
        )
    }

/** Radius in metres of the visible part of the map: from its centre to its north-east corner. */
val GoogleMap.zoomLevel: Int
    get() {
        val target = cameraPosition.target
        val corner = projection.visibleRegion.latLngBounds.northeast
        return GeoDistanceKt.distanceBetween(
            GeoLocation(target.latitude, target.longitude, null),
            GeoLocation(corner.latitude, corner.longitude, null)
        ).toInt()
    }

fun Location.toLatLng(): GeoLocation = GeoLocation(latitude, longitude, null)

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}
