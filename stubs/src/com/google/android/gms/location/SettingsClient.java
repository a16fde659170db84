/*
 * Stand-in for the location API of Google Play services (which can't run here): checks the
 * device's own location settings (android.location.LocationManager). They satisfy a request when
 * location is on, and a high-accuracy one when the GPS provider is on too; otherwise the check asks
 * for a resolution: the system's location settings screen.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        Status status = check(context, request);
        return status.isSuccess() ? Tasks.forResult(new LocationSettingsResponse()) : Tasks.forException(new ResolvableApiException(status));
    }

    static Status check(Context context, LocationSettingsRequest request) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean on = locationManager.isLocationEnabled();
        for (LocationRequest locationRequest : request.requests) {
            if (locationRequest.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) {
                on &= locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
        }
        if (on) {
            return new Status(CommonStatusCodes.SUCCESS);
        }
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        return new Status(CommonStatusCodes.RESOLUTION_REQUIRED, null,
                PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_IMMUTABLE));
    }
}
