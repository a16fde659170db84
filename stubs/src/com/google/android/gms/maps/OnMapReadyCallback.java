/*
 * Stand-in for the Google Maps SDK's OnMapReadyCallback (the SDK needs Google Play services, which
 * can't run here): told once the stand-in map of a SupportMapFragment is ready.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
