/*
 * Shows a map screen where the user finds up to five garages around a GPS fix, the current map
 * centre or a typed postal code, with one swipeable page per garage below the map. Startup builds
 * the map fragment asynchronously; onMapReady then runs the location chain (runtime permission,
 * stored consent, Play services settings check), which ends in enableMyLocation, and the first fix
 * it reports starts a GPS search. Both search calls go through the Retrofit service and end in
 * showSearchResult, which rebuilds the garages and markers lists that the pager adapter and the
 * marker highlighting both index by position. googleMap is null until onMapReady, so the handlers
 * that touch the map assume it has already run.
 */
package fr.fenmeria.welmevio.activity.auto2roues;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.util.ContextExtensionsKt;

import dialogs.AlertDialogs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.GsonBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.activity.auth.LoginAbstractActivity;
import fr.fenmeria.welmevio.activity.auth.LoginActivity;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.model.assercar.Garage;
import fr.fenmeria.welmevio.model.assercar.Recherche;
import fr.fenmeria.welmevio.network.RestError;
import fr.fenmeria.welmevio.network.XMLRestClient;
import fr.fenmeria.welmevio.utils.DeviceInfo;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.utils.LogUtils;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MapGlaciersActivity extends SessionActivity implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {


    /**
     * Pager adapter that builds one page fragment per entry of the outer garages list, reading
     * that field on every call, so notifyDataSetChanged must follow any change to the list.
     */
    public class GlacierPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        public GlacierPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Position of an item: -2 marks it as no longer valid, so pages are rebuilt on change
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }

        // Number of pages
        @Override
        public int getCount() {
            return garages.size();
        }

        // Page shown at the given position
        @Override
        public Fragment getItem(int position) {
            // Each page gets its garage as a JSON string, with null fields kept, so the fragment
            // receives plain text rather than the object itself.
            return (GlacierPageFragment.newInstance(new GsonBuilder().serializeNulls().create().toJson(garages.get(position))));
        }
    }

    @BindView(R.id.act_glaciers_viewPager)
    ViewPager viewPager;

    @BindView(R.id.act_glaciers_progress)
    ProgressBar progressBar;

    @BindView(R.id.act_glaciers_ib_refresh)
    ImageButton ibRefresh;

    @BindView(R.id.act_glaciers_et_search)
    EditText editCp;

    @BindView(R.id.act_glaciers_ib_mylocation)
    ImageButton ibMylocation;

    @BindView(R.id.act_glaciers_cv_error)
    CardView cvError;

    @BindView(R.id.act_glaciers_tv_error_title)
    TextView tvErrorTitle;

    @BindView(R.id.act_glaciers_tv_error_text)
    TextView tvErrorText;

    @BindView(R.id.act_glaciers_ll_maptoolbar)
    LinearLayout llMapToolbar;

    @BindView(R.id.layout_toolbar)
    Toolbar toolbar;

    @BindView(R.id.layout_toolbar_title)
    TextView toolbarTitle;

    /**
     * Null until onMapReady delivers the map; every method that uses it depends on that callback
     * having run.
     */
    private GoogleMap googleMap;
    private XMLRestClient restClient;

    private GlacierPagerAdapter pagerAdapter;
    /**
     * Same order as garages: marker i belongs to garage i and to pager page i, because
     * addGarageMarkers appends one of each per loop pass.
     */
    private ArrayList<Marker> markers;
    private ArrayList<Garage> garages;

    private BitmapDescriptor defaultMarkerIcon;
    private BitmapDescriptor selectedMarkerIcon;

    private GoogleApiClient googleApiClient;
    /**
     * Starts true and is only cleared in the location listener, so only the first fix after
     * enableMyLocation starts a search; later searches come from the refresh button or the postal
     * code field.
     */
    private boolean firstLocationPending = true;

    private TextView.OnEditorActionListener editorActionListener;

    /**
     * Filled from the launching intent and passed to trackEvent in onCreate; stays null when the
     * intent has no extras.
     */
    private String listCodes;

    /**
     * Animates to a fixed default point at zoom 5; onMapReady calls it before requesting location,
     * so the map has a starting view even when location is never granted.
     */
    private void moveCameraToFrance() {
        LatLng lnt = new LatLng(47.04493, 2.289575);
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lnt, 5));
    }

    @OnClick(R.id.act_glaciers_ib_mylocation)
    public void onMyLocationClick() {
        centerOnMyLocation();
    }

    /**
     * If the my-location layer is on, re-centres on the last fix and keeps the current zoom; a
     * null fix does nothing. If the layer is off, it restarts the permission and settings chain
     * instead.
     */
    private void centerOnMyLocation() {
        if (googleMap.isMyLocationEnabled()) {
            Location loc = googleMap.getMyLocation();
            if (loc != null) {
                LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, googleMap.getCameraPosition().zoom));
            }
        } else {
            requestLocation();
        }
    }

    /**
     * Shows the spinner until the first fix arrives and its GPS search hides it again. It is only
     * reached after requestLocation has checked the permission, either straight from the settings
     * check or from onActivityResult.
     */
    private void enableMyLocation() {
        progressBar.setVisibility(View.VISIBLE);
        ibRefresh.setVisibility(View.GONE);
        googleMap.setMyLocationEnabled(true);
        googleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                if (firstLocationPending) {
                    firstLocationPending = false;
                    searchGlaciersByGps(location.getLatitude(), location.getLongitude());
                }
            }
        });
    }

    /**
     * Searches by the text typed in the postal code field, sending the text as entered, even when
     * it is empty. The spinner replaces the refresh button until one of the callbacks swaps them
     * back.
     */
    private void searchGlaciers(String codePostal) {
        progressBar.setVisibility(View.VISIBLE);
        ibRefresh.setVisibility(View.GONE);
        // Builds the bearer Authorization header from the session's access token; unlike the GPS
        // search, this method does not test the token for null first.
        final String token = "Bearer " + SessionManager.getInstance().getAuthToken().getAccess_token();
        final String deviceId = DeviceInfo.getDeviceId(this);
        restClient = new XMLRestClient(this);
        restClient.getApiService().glaciers(token, deviceId, codePostal).enqueue(new Callback<Recherche>() {
            @Override
            public void onResponse(Call<Recherche> call, Response<Recherche> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    ibRefresh.setVisibility(View.VISIBLE);
                    // true marks the result as coming from a postal code search.
                    showSearchResult(response.body(), true);
                    // When the static LoginAbstractActivity.created flag is false, a successful
                    // search also calls refreshSession.
                    if (!LoginAbstractActivity.created) {
                        refreshSession();
                    }

                } else {
                    progressBar.setVisibility(View.GONE);
                    ibRefresh.setVisibility(View.VISIBLE);
                    // An unsuccessful response carries an error body; Retrofit's converter for
                    // RestError turns it into an object so its message can be read. A null message
                    // shows no dialog at all.
                    final Converter converter = restClient.getRetrofit().responseBodyConverter(RestError.class, new Annotation[0]);
                    try {
                        RestError restError = (RestError) converter.convert(response.errorBody());
                        String errorResult = restError.getMessage();
                        if (errorResult != null) {
                            showRequestError(errorResult);
                        }
                    } catch (IOException e) {
                        Logger.getAnonymousLogger().log(Level.WARNING, "getAsserCar", e);
                        // The isFinishing checks avoid opening a dialog on an activity that is
                        // already closing when the asynchronous callback arrives.
                        if (!isFinishing()) {
                            AlertDialogs.showMessageDialog(MapGlaciersActivity.this, getString(R.string.error_connection), getString(R.string.ok));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Recherche> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                ibRefresh.setVisibility(View.VISIBLE);
                if (!isFinishing()) {
                    AlertDialogs.showMessageDialog(MapGlaciersActivity.this, getString(R.string.error_connection), getString(R.string.ok));
                }
            }
        });

    }

    /**
     * Runs only when the session holds an auth token; without one the call does nothing, and the
     * spinner stays in whatever state it was in. It uses the restClient built in onCreate or by
     * the last postal code search.
     */
    private void searchGlaciersByGps(double latitude, double longitude) {
        if (SessionManager.getInstance().getAuthToken() != null) {
            progressBar.setVisibility(View.VISIBLE);
            ibRefresh.setVisibility(View.GONE);
            final String token = "Bearer " + SessionManager.getInstance().getAuthToken().getAccess_token();
            final String deviceId = DeviceInfo.getDeviceId(this);
            restClient.getApiService().glaciersGps(token, deviceId, latitude, longitude).enqueue(new Callback<Recherche>() {
                @Override
                public void onResponse(Call<Recherche> call, Response<Recherche> response) {
                    if (response.isSuccessful()) {
                        progressBar.setVisibility(View.GONE);
                        ibRefresh.setVisibility(View.VISIBLE);
                        // A GPS result replaces any postal code result, so the field is emptied to
                        // match what the map shows.
                        editCp.setText("");
                        showSearchResult(response.body(), false);
                        if (!LoginAbstractActivity.created) {
                            refreshSession();
                        }

                    } else {
                        progressBar.setVisibility(View.GONE);
                        ibRefresh.setVisibility(View.VISIBLE);
                        // Any non-success response to the GPS search closes every activity in this
                        // task and opens the login screen with the
                        // reconnection_cause_by_other_session extra set to true; the error body is
                        // not read here.
                        finishAffinity();
                        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                        intent.putExtra("reconnection_cause_by_other_session", true);
                        startActivity(intent);

                    }
                }

                @Override
                public void onFailure(Call<Recherche> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    ibRefresh.setVisibility(View.VISIBLE);
                    if (!isFinishing()) {
                        AlertDialogs.showMessageDialog(MapGlaciersActivity.this, getString(R.string.error_connection), getString(R.string.ok));
                    }
                }
            });
        }
    }

    private void readIntentExtras() {
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extras key is a string resource, so the sender must put the value under that
            // same resource text.
            listCodes = extras.getString(getString(R.string.zentatix_list_codes));
        }
    }

    /**
     * Server messages containing "invalid_token" get the session expired dialog; any other message
     * gets the generic connection error dialog.
     */
    private void showRequestError(String errorResult) {
        LogUtils.logWarning("RetrofitError", errorResult);
        if (!isFinishing()) {
            if (errorResult.contains("invalid_token")) {
                AlertDialogs.showSessionExpiredDialog(this, getString(R.string.session_bg), getString(R.string.ok));

            } else {
                AlertDialogs.showMessageDialog(this, getString(R.string.error_connection), getString(R.string.ok));
            }
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editCp.getWindowToken(), 0);
    }

    /**
     * Resets the markers list, the garages list and every map overlay before drawing the new
     * result. An empty or missing garage list fills the error card only for the two server
     * messages matched below; with any other message the card keeps its previous visibility.
     */
    private void showSearchResult(Recherche recherche, boolean parSaisieCP) {
        markers = new ArrayList<>();
        garages.clear();
        googleMap.clear();
        if (recherche.getGarage() == null || recherche.getGarage().isEmpty()) {
            if (recherche.getErreur() != null && recherche.getErreur().getMsg().contains("Aucun garage")) {
                cvError.setVisibility(View.VISIBLE);
                tvErrorTitle.setText(getString(R.string.act_glaciers_err_msg_no_glacier_title));
                tvErrorText.setText(getString(R.string.act_glaciers_err_msg_no_glacier));
            } else if (recherche.getErreur() != null && "Code postal inconnu".equals(recherche.getErreur().getMsg())) {
                cvError.setVisibility(View.VISIBLE);
                tvErrorTitle.setText(getString(R.string.act_glaciers_err_msg_err_cp_title));
                tvErrorText.setText(getString(R.string.act_glaciers_err_msg_no_glacier));
            }
        } else {
            addGarageMarkers(recherche, parSaisieCP);
        }
        // Because getItemPosition always returns POSITION_NONE, this rebuilds every page, and the
        // pager then returns to page 0, which matches the first marker that addGarageMarkers draws
        // highlighted.
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
    }

    /**
     * Only the IME Done action starts a search. Returning false leaves the event unconsumed, so
     * the keyboard's default handling for the action still runs.
     */
    private void setupSearchEditor() {
        editorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    editCp.clearFocus();
                    searchGlaciers(editCp.getText().toString());
                    hideKeyboard();
                }
                return false;
            }
        };
    }

    /**
     * Three gates in order: the runtime permission on API 23 and above (request code 1, handled in
     * onRequestPermissionsResult), the consent stored in AppPreferences (asked through
     * showGpsDialog), and the device location settings checked through Play services.
     */
    private void requestLocation() {
        if (Build.VERSION.SDK_INT >= 23 &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            if (AppPreferences.getInstance().isAcceptLoc()) {
                // Each call builds a new client, so the old one is disconnected first to keep only
                // one client connected.
                if (googleApiClient != null) {
                    googleApiClient.disconnect();
                }
                googleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(LocationServices.API).build();
                googleApiClient.connect();
                // This request is only used to describe what the settings check must allow: high
                // accuracy, 30 s interval, 5 s fastest, all in milliseconds. The fixes themselves
                // come from the map's my-location layer in enableMyLocation.
                LocationRequest locationRequest = LocationRequest.create();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                locationRequest.setInterval(30000);
                locationRequest.setFastestInterval(5000);
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                // setAlwaysShow lets the settings resolution dialog offer to turn location on.
                builder.setAlwaysShow(true);

                PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient,
                        builder.build());
                result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                    @Override
                    public void onResult(LocationSettingsResult locationSettingsResult) {
                        final Status status = locationSettingsResult.getStatus();

                        // SUCCESS means the settings already allow the request, so the map's
                        // location layer is turned on straight away.
                        if (status.getStatusCode() == LocationSettingsStatusCodes.SUCCESS) {
                            enableMyLocation();
                        }
                        // RESOLUTION_REQUIRED opens the system dialog; its outcome comes back to
                        // onActivityResult under request code 1000. Any other status code does
                        // nothing here.
                        if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                            try {
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().
                                status.startResolutionForResult(MapGlaciersActivity.this, 1000);
                            } catch (IntentSender.SendIntentException e) {
                                Logger.getAnonymousLogger().log(Level.WARNING, "exception thrown", e);
                            }
                        }
                    }
                });
            } else {
                // Consent not yet given or refused earlier: the dialog stores the user's choice
                // and either retries this method or shows the error card.
                showGpsDialog();
            }
        }
    }

    /**
     * Shown when location is refused either in the consent dialog or in the settings dialog; the
     * title is empty and the body reuses the no-result text.
     */
    private void showNoGlacierError() {
        cvError.setVisibility(View.VISIBLE);
        tvErrorTitle.setText("");
        tvErrorText.setText(getString(R.string.act_glaciers_err_msg_no_glacier));
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings back an existing HomeActivity, finishing the activities
     * above it, instead of stacking a new one.
     */
    private void goHome() {
        Intent homeIntent = new Intent(MapGlaciersActivity.this, HomeActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(homeIntent);
    }

    /**
     * Called from the pager's page listener with the page index. Because markers and pages share
     * indices, the selected page's marker gets the selected icon and every other marker the
     * default one; the camera then moves without animation and keeps its zoom.
     */
    private void highlightMarker(int position) {
        if (markers != null && !markers.isEmpty()) {
            for (int i = 0; i < markers.size(); i++) {
                if (i != position) {
                    markers.get(i).setIcon(defaultMarkerIcon);
                } else {
                    markers.get(i).setIcon(selectedMarkerIcon);
                }
            }
            CameraUpdate cu;
            cu = CameraUpdateFactory.newLatLng(markers.get(position).getPosition());
            googleMap.moveCamera(cu);

        }
    }

    /**
     * Draws at most five garages; e.g. with 8 results nbGarages stays 5, and with 3 results it
     * drops to 3. Each pass appends the garage and its marker at the same index.
     */
    private void addGarageMarkers(Recherche recherche, boolean parSaisieCP) {
        cvError.setVisibility(View.GONE);
        int nbGarages = 5;
        if (nbGarages >= recherche.getGarage().size()) {
            nbGarages = recherche.getGarage().size();
        }
        for (int i = 0; i < nbGarages; i++) {
            Garage item = recherche.getGarage().get(i);
            if (parSaisieCP) {
                garages.add(item);

            } else {
                garages.add(item);
            }
            // Both icons are the same place pin tinted in two theme colours, and highlightMarker
            // and onMarkerClick switch between them later, so they must exist before any page or
            // marker selection.
            defaultMarkerIcon = BitmapDescriptorFactory
                    .fromBitmap(DrawableUtils.tintToBitmap(ContextCompat.getDrawable(this, R.drawable.ic_place_white_48dp),
                            ContextCompat.getColor(this, R.color.univers_auto_light)));
            selectedMarkerIcon = BitmapDescriptorFactory
                    .fromBitmap(DrawableUtils.tintToBitmap(ContextCompat.getDrawable(this, R.drawable.ic_place_white_48dp),
                            ContextCompat.getColor(this, R.color.univers_auto_title)));
            MarkerOptions markerOptions;
            // The first garage is drawn selected because showSearchResult then puts the pager on
            // page 0.
            if (i == 0) {
                markerOptions = new MarkerOptions()
                        .icon(selectedMarkerIcon)
                        .position(new LatLng(item.getLat(), item.getLon()));

            } else {
                markerOptions = new MarkerOptions()
                        .icon(defaultMarkerIcon)
                        .position(new LatLng(item.getLat(), item.getLon()));
            }
            Marker marker = googleMap.addMarker(markerOptions);
            markers.add(marker);

        }
        // Builds bounds from every new marker and animates to fit them with 100 pixels of padding,
        // inside the map padding set in onMapReady.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : markers
                ) {
            builder.include(marker.getPosition());
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
        googleMap.animateCamera(cameraUpdate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and before the layout is inflated so that the
        // views pick it up.
        setTheme(R.style.EvenementAuto);
        super.onCreate(savedInstanceState);
        // Read before trackEvent below, which sends listCodes.
        readIntentExtras();
        setContentView(R.layout.activity_map_glaciers);
        // ButterKnife binds the annotated fields by looking up views in the content view, so it
        // must run after setContentView and before any field is used.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // onCreate builds the client so that a GPS search, which does not build its own, always
        // has one.
        restClient = new XMLRestClient(this);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        editCp.setTypeface(typeface);
        toolbarTitle.setText(getString(R.string.act_glaciers_title));
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.univers_auto_light));
        toolbarTitle.setGravity(Gravity.CENTER);
        setupSearchEditor();
        editCp.setOnEditorActionListener(editorActionListener);
        int iconColor = ContextCompat.getColor(this, R.color.univers_auto_dark);
        ibRefresh.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(this, R.drawable.ic_refresh_black_24dp), iconColor));
        ibMylocation.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(this, R.drawable.ic_my_location_black_18dp), iconColor));

        // Created before the adapter is attached, because getCount reads its size as soon as the
        // pager lays out.
        garages = new ArrayList<>();
        GoogleMapOptions options = new GoogleMapOptions();
        options.mapType(GoogleMap.MAP_TYPE_NORMAL)
                .compassEnabled(false)
                .zoomControlsEnabled(false)
                .rotateGesturesEnabled(false);

        // The map fragment is built in code with these options and added to the placeholder below;
        // getMapAsync then calls onMapReady once the map is ready.
        final SupportMapFragment mapFragment = SupportMapFragment.newInstance(options);
        mapFragment.getMapAsync(this);
        pagerAdapter = new GlacierPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Highlights the marker of the selected page
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                highlightMarker(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Method called when the state changes. Use this to know when user is moving the page.
            }
        });
        // Places the map fragment in its placeholder
        getSupportFragmentManager().beginTransaction().replace(R.id.act_glaciers_fl_placeholder, mapFragment).commit();

        // Sends a screen event to the analytics helper with the codes received from the launching
        // intent.
        ContextExtensionsKt.trackEvent(getApplicationContext(),
                getString(R.string.zentatix_event_key_screen),
                getString(R.string.zentatix_label_key_map),
                listCodes,

                getString(R.string.zentatix_chapter2_sinister_declaration_broken_glass_selfcare),
                getString(R.string.zentatix_chapter3_key_native_roadmap));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Disables the built-in location button and map toolbar because the layout provides its own
     * buttons. The top and bottom padding keep the camera centre and the marker bounds between the
     * overlaid toolbar and the pager.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        this.googleMap.setOnMarkerClickListener(this);
        moveCameraToFrance();
        googleMap.setPadding(0, llMapToolbar.getHeight(), 0, viewPager.getHeight());
        // Location is only requested once a map exists, since its result turns on the map's
        // location layer.
        requestLocation();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        int position = markers.indexOf(marker);
        if (position != -1) {
            for (int i = 0; i < markers.size(); i++) {
                if (i != position) {
                    markers.get(i).setIcon(defaultMarkerIcon);
                } else {
                    markers.get(i).setIcon(selectedMarkerIcon);
                }
            }

            viewPager.setCurrentItem(position);
        }
        // false leaves the map's default marker behaviour in place, which centres the camera on
        // the marker.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            onBackPressed();
            return true;

        } else if (i == R.id.menu_home) {
            goHome();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Disconnects the Play services client while the screen is paused; onResume reconnects it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onProviderDisabled(String arg0) {

    }

    @Override
    public void onProviderEnabled(String arg0) {

    }

    /**
     * Searches around the current camera centre rather than the device position, so the user can
     * pan the map and refresh; it needs the map to be ready.
     */
    @OnClick(R.id.act_glaciers_ib_refresh)
    public void onRefreshClick() {
        hideKeyboard();
        LatLng loc = googleMap.getCameraPosition().target;
        searchGlaciersByGps(loc.latitude, loc.longitude);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 matches the permission request in requestLocation. Once the permission is
        // granted, the chain restarts and now passes the permission gate. A denial does nothing,
        // so the map stays on the default view.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            }
        }
    }

    @Override
    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a client already built by requestLocation is reconnected.
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    /**
     * Empty: the settings check is queued in requestLocation right after connect(), and its
     * outcome arrives through the ResultCallback, not here.
     */
    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. OK stores consent and re-runs
     * requestLocation, which now reaches the settings check; refusing stores the refusal and shows
     * the error card, and later calls to requestLocation show this dialog again.
     */
    public void showGpsDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.act_glaciers_msg_gps_autorisaiton);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                AppPreferences.getInstance().setAcceptLoc(true);
                requestLocation();

            }
        });
        builder.setNegativeButton(getString(R.string.act_glaciers_butt_refuse),
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        AppPreferences.getInstance().setAcceptLoc(false);
                        showNoGlacierError();

                    }

                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1000 matches startResolutionForResult in requestLocation. RESULT_OK means
        // the user turned location on, so the layer is enabled; cancelling shows the no-result
        // error card.
        if (requestCode == 1000) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    enableMyLocation();
                    break;
                case Activity.RESULT_CANCELED:
                    showNoGlacierError();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

}
