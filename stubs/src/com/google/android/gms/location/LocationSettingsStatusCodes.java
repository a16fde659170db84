/*
 * Stand-in for the location API of Google Play services (which can't run here): the status codes
 * of a settings check.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public class LocationSettingsStatusCodes extends CommonStatusCodes {
}
