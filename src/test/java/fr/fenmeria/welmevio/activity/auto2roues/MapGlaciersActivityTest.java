/*
 * Exercises the glass-repairer map reached from the glass tile. openMap walks through the event
 * screen and the contract chooser to the map. deviceInLyon grants location and seeds a last known
 * GPS position, and must run before openMap. search types a postal code and fires the Done action.
 * The camera is read through googleMap, which waits on getMapAsync, so pager page changes can be
 * checked against the camera target. When the permission is granted a consent dialog appears on
 * opening, and its answer decides whether nearby repairers or the empty message are shown.
 */
package fr.fenmeria.welmevio.activity.auto2roues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.decla.DeclaContractsActivity;
import fr.fenmeria.welmevio.activity.decla.DeclaContractsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.StartApp;

/**
 * The glass-repairer map, from the glass-breakage tile's contract chooser: repairers near a postal
 * code or the device's position on the map and in the pager, the map following the pager, the
 * call and the itinerary; the messages of a refused location, an unknown postal code, a place
 * without repairer.
 */
@RunWith(RobolectricTestRunner.class)
public class MapGlaciersActivityTest extends AppTest {

    /** The glass tile's declare button leads to the chooser, whose link opens the map. */
    static MapGlaciersActivity openMap() throws Exception {
        DeclaContractsActivityTest.declare("auto", R.id.auto_glace_tile);
        EvenementAutoActivity glass = startedActivity(EvenementAutoActivity.class);
        glass.findViewById(R.id.act_evenement_auto_layout_gradient_button).performClick();
        StartApp.settle();
        DeclaContractsActivity chooser = startedActivity(DeclaContractsActivity.class);
        chooser.findViewById(R.id.map_link).performClick();
        return startedActivity(MapGlaciersActivity.class);
    }

    /** The device lets the app locate it, and is in Lyon. */
    static void deviceInLyon() {
        // Permission and provider are set before the map opens, since the consent dialog is shown
        // on opening.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // Latitude 45.76 and longitude 4.865, a point in Lyon matching the repairers expected near
        // the device.
        here.setLatitude(45.7600);
        here.setLongitude(4.8650);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * button is a DialogInterface constant such as BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    static void answerLocationConsent(int button) throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        StartApp.settle();
    }

    static void search(MapGlaciersActivity map, String postalCode) throws Exception {
        EditText field = map.findViewById(R.id.act_glaciers_et_search);
        field.setText(postalCode);
        // The Done editor action on the field starts the search; no button is tapped.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        StartApp.settle();
    }

    static GoogleMap googleMap(MapGlaciersActivity activity) {
        // A one-element array lets the callback hand the map out. It stays null if the callback
        // has not run once the looper is idle.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.act_glaciers_fl_placeholder)).getMapAsync(ready -> map[0] = ready);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return map[0];
    }

    @Test
    public void repairersNearThePostalCodeShowOnTheMapAndInThePager() throws Exception {
        MapGlaciersActivity map = openMap();
        search(map, "59000");

        String texts = texts(map);
        // The expected texts of one pager card are separated by bars: name, street, postal code
        // and city, distance.
        assertTrue(texts, texts.contains("Vitrage Express Lille|45 rue Nationale|59000, Lille|817 m"));
        ViewPager pager = map.findViewById(R.id.act_glaciers_viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        LatLng camera = googleMap(map).getCameraPosition().target;
        // The first camera is only checked to lie near Lille, within 0.05 degree of latitude and
        // 0.06 of longitude.
        assertTrue(camera.toString(), Math.abs(camera.latitude - 50.64) < 0.05 && Math.abs(camera.longitude - 3.1) < 0.06);

        // Moving the pager to item 2 must move the camera exactly onto that repairer, checked to
        // 1e-6.
        pager.setCurrentItem(2);
        StartApp.settle();
        camera = googleMap(map).getCameraPosition().target;
        assertEquals(50.6230, camera.latitude, 1e-6);
        assertEquals(3.1450, camera.longitude, 1e-6);
        texts = texts(map);
        assertTrue(texts, texts.contains("Auto Glace Villeneuve|3 boulevard de Valmy"));

        // instantiateItem returns the fragment for position 2, whose view holds the call and
        // itinerary buttons.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
        shadowOf(map.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        page.findViewById(R.id.frag_glacier_ib_call).performClick();
        StartApp.settle();
        assertEquals("Voulez-vous appeler Auto Glace Villeneuve ?", EvenementAutoActivityTest.dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        assertEquals("tel:0320556677", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        page.findViewById(R.id.frag_glacier_ib_go).performClick();
        StartApp.settle();
        // The itinerary opens a maps URL with the repairer's coordinates as destination; 50.6230
        // and 3.1450 appear as 50.623 and 3.145.
        assertEquals("http://maps.google.com/maps?daddr=50.623,3.145", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void repairersNearTheDevicesPositionShowOnceTheUserAgrees() throws Exception {
        deviceInLyon();
        MapGlaciersActivity map = openMap();
        // With the permission granted, opening the map first asks the user's consent.
        assertEquals(map.getString(R.string.act_glaciers_msg_gps_autorisaiton), EvenementAutoActivityTest.dialogMessage());
        answerLocationConsent(DialogInterface.BUTTON_POSITIVE);

        String texts = texts(map);
        assertTrue(texts, texts.contains("Lyon Vitrage Auto|8 rue Garibaldi|69003, Lyon|") && texts.contains("Rhône Pare-Brise"));
        // Two repairers are expected near the Lyon position.
        assertEquals(2, ((ViewPager) map.findViewById(R.id.act_glaciers_viewPager)).getAdapter().getCount());
    }

    @Test
    public void refusedLocationUnknownPostalCodeAndPlaceWithoutRepairerShowTheirMessage() throws Exception {
        deviceInLyon();
        MapGlaciersActivity map = openMap();
        // Refusing consent shows the empty message before any search.
        answerLocationConsent(DialogInterface.BUTTON_NEGATIVE);
        String texts = texts(map);
        assertTrue(texts, texts.contains("Aucun réparateur trouvé près de ce lieu."));

        search(map, "12345");
        texts = texts(map);
        // An unknown code shows its title above the same empty message.
        assertTrue(texts, texts.contains("Code postal inconnu|Aucun réparateur trouvé près de ce lieu."));

        search(map, "75011");
        texts = texts(map);
        assertTrue(texts, texts.contains("Aucun réparateur à proximité|Aucun réparateur trouvé près de ce lieu."));
        // A known code with no repairer nearby leaves the pager with zero pages.
        assertEquals(0, ((ViewPager) map.findViewById(R.id.act_glaciers_viewPager)).getAdapter().getCount());
    }
}
