/*
 * Stand-in for the Google Maps SDK's GoogleMap (the SDK needs Google Play services, which can't run
 * here): the map that SupportMapFragment hands to the app. It keeps the markers and the camera,
 * tells the camera listeners of each move (the app's own moves, the moves it makes for a tapped
 * marker, the user's drags) and of the idle camera after it, shows info windows, and its
 * my-location layer follows the device's LocationManager. Moves are not animated: the camera is
 * where it goes at once, and idle on the next turn of the main looper.
 */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK's map, this stub draws no map tiles and supports no other map types; it shows
 * only a plain background, the markers, the my-location dot and the info window.
 */
public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    static final float MIN_ZOOM = 2;
    static final float MAX_ZOOM = 21;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapSurface view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings;
    private final Rect padding = new Rect();
    final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera;
    private OnMarkerClickListener markerClickListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private final Runnable idle = () -> {
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    };
    private boolean myLocationEnabled;
    Location myLocation;
    private final LocationListener locationListener = location -> {
        myLocation = location;
        invalidate();
        if (myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(location);
        }
    };
    Marker infoMarker;

    GoogleMap(MapSurface view, GoogleMapOptions options) {
        this.view = view;
        this.camera = options != null && options.camera != null ? options.camera : new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
        this.uiSettings = new UiSettings(options == null || options.zoomControlsEnabled);
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final void moveCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /**
     * The SDK's animateCamera moves the camera smoothly over time and reports idle once the
     * animation ends; here it jumps at once exactly like moveCamera, and idle follows on the next
     * turn of the main looper.
     */
    public final void animateCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public final Projection getProjection() {
        return new Projection(camera, visibleArea(), view.getResources().getDisplayMetrics().density);
    }

    /** The view's area inside the padding. */
    private Rect visibleArea() {
        return new Rect(padding.left, padding.top, view.getWidth() - padding.right, view.getHeight() - padding.bottom);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setPadding(int left, int top, int right, int bottom) {
        padding.set(left, top, right, bottom);
        invalidate();
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::invalidate, this::showInfoWindow);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public final void clear() {
        markers.clear();
        hideInfoWindow();
        invalidate();
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Like the SDK, needs a location permission. The layer listens to every enabled provider but the
     * passive one, and starts from the newest last known position.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        Context context = view.getContext();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!enabled) {
            locationManager.removeUpdates(locationListener);
            myLocationEnabled = false;
            myLocation = null;
            invalidate();
            return;
        }
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = true;
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                locationManager.requestLocationUpdates(provider, 0L, 0f, locationListener, Looper.getMainLooper());
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            }
        }
        if (newest != null) {
            Location first = newest;
            main.post(() -> {
                if (myLocationEnabled && myLocation == null) {
                    locationListener.onLocationChanged(first);
                }
            });
        }
    }

    public final Location getMyLocation() {
        return myLocation;
    }

    public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    /** Stops the my-location layer when the map's view goes. */
    void release() {
        setMyLocationEnabled(false);
        main.removeCallbacks(idle);
    }

    private void move(CameraUpdate update, int reason) {
        CameraPosition next = update.position.apply(this);
        // The update's bearing and tilt are dropped, so the camera always has both at 0, where the
        // SDK keeps the ones an update gives; zoom is held between 2 and 21 here.
        camera = new CameraPosition(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)), 0, 0);
        main.removeCallbacks(idle);
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(reason);
        }
        invalidate();
        main.post(idle);
    }

    /** The camera that shows [bounds] whole, [margin] pixels inside the visible region's edges. */
    CameraPosition fit(LatLngBounds bounds, int margin) {
        Rect area = visibleArea();
        double west = Projection.x(bounds.southwest.longitude);
        double width = Projection.x(bounds.northeast.longitude) - west;
        if (width < 0) {
            width += 1;
        }
        double north = Projection.y(bounds.northeast.latitude);
        double height = Projection.y(bounds.southwest.latitude) - north;
        double unit = Projection.worldSize(0, view.getResources().getDisplayMetrics().density);
        double scale = Math.min(Math.max(1, area.width() - 2 * margin) / (width * unit),
                Math.max(1, area.height() - 2 * margin) / (height * unit));
        float zoom = (float) Math.min(MAX_ZOOM, Math.log(scale) / Math.log(2));
        return new CameraPosition(Projection.latLng(west + width / 2, north + height / 2), zoom, 0, 0);
    }

    /** A drag of the user: the point under the finger stays under it. */
    void drag(float fromX, float fromY, float toX, float toY, boolean first) {
        if (first) {
            main.removeCallbacks(idle);
            if (cameraMoveStartedListener != null) {
                cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
            }
        }
        Projection projection = getProjection();
        LatLng from = projection.fromScreenLocation(fromX, fromY);
        LatLng to = projection.fromScreenLocation(toX, toY);
        LatLng target = camera.target;
        double x = Projection.x(target.longitude) + Projection.x(from.longitude) - Projection.x(to.longitude);
        double y = Projection.y(target.latitude) + Projection.y(from.latitude) - Projection.y(to.latitude);
        camera = new CameraPosition(Projection.latLng(x - Math.floor(x), y), camera.zoom, 0, 0);
        invalidate();
    }

    void dragEnded() {
        main.post(idle);
    }

    /**
     * A tap: on a marker, the click listener is told first, and unless it takes the click the map
     * shows the marker's info window and centres on it; elsewhere, the info window closes.
     */
    void tap(float x, float y) {
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.contains(projection.toScreenLocation(marker.getPosition()), x, y)) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                    move(CameraUpdateFactory.newLatLng(marker.getPosition()), OnCameraMoveStartedListener.REASON_API_ANIMATION);
                }
                return;
            }
        }
        hideInfoWindow();
    }

    /** The adapter's window, else its contents, else the title and snippet; none without a title. */
    private void showInfoWindow(Marker marker) {
        if (!markers.contains(marker)) {
            return;
        }
        View window = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(marker) : null;
        if (window == null && infoWindowAdapter != null) {
            // The SDK puts the view from getInfoContents inside its default info-window frame;
            // this stub shows that contents view alone as the whole window.
            window = infoWindowAdapter.getInfoContents(marker);
        }
        if (window == null && marker.getTitle() != null) {
            TextView text = new TextView(view.getContext());
            text.setText(marker.getSnippet() != null ? marker.getTitle() + "\n" + marker.getSnippet() : marker.getTitle());
            window = text;
        }
        infoMarker = window != null ? marker : null;
        view.showInfoWindow(window);
    }

    private void hideInfoWindow() {
        infoMarker = null;
        view.showInfoWindow(null);
    }

    private void invalidate() {
        view.invalidate();
        view.requestLayout();
    }
}
