/*
 * Stand-in for the location API of Google Play services (which can't run here): the answer of
 * SettingsClient's check when the settings are on.
 */
package com.google.android.gms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
