/*
 * Stand-in for the location API of Google Play services (which can't run here): the settings check
 * through a GoogleApiClient; answers as SettingsClient does.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface SettingsApi {

    PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request);
}
