/*
 * Shows a custom Google Maps info window. One view is inflated from info_window once and reused
 * for every marker, refilled with that marker's title and snippet on each request.
 */
package map

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import fr.credit_agricole.fenmeria.welmevio.R

class MapInfoWindowAdapter(private val activity: Activity) : GoogleMap.InfoWindowAdapter {

	private val infoView =
		activity.layoutInflater.inflate(R.layout.info_window, null)

	/**
	 * Because getInfoWindow always returns a view, the map never falls back to this method.
	 */
	override fun getInfoContents(marker: Marker): View? {
		return null
	}

	override fun getInfoWindow(marker: Marker): View? {
		val infoTitle = infoView.findViewById<TextView>(R.id.txtTitle)
		val infoSnippet = infoView.findViewById<TextView>(R.id.txtSnippet)
		infoTitle.text = marker.title
		infoSnippet.text = marker.snippet

		return infoView
	}
}
