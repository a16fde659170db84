/*
 * Tests the health universe's professional locator through its screens, with helpers the detail
 * tests reuse. openHealthOption logs in and opens a menu entry of the health tile. openLocator
 * gets past the explanation and location dialogs and grants the permission. pick and choose select
 * a row of the search list, resultPages reads every result page, and map fetches the ready map. A
 * shadow geocoder answers name lookups from the static PLACES map, and deviceAt feeds a position
 * to the location manager, so a test places the device or registers postal codes before it
 * searches.
 */
package map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.utils.AppPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import start.StartApp;

/**
 * The care-professional locator: a category or a name, then the position of the device or a
 * postal code, then the professionals near it on the map and in the result pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TalveZoMapFragmentTest.DeviceGeocoder.class)
public class TalveZoMapFragmentTest extends AppTest {

    /** The device's geocoder, which knows the places a test gives it (Robolectric's answers only its asynchronous form). */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static and never cleared here, so entries a test adds stay for the rest of the run; keys
         * are the exact strings given to the geocoder, such as a postal code.
         */
        static final Map<String, Address> PLACES = new HashMap<>();

        /**
         * Replaces Geocoder.getFromLocationName and ignores the bounding-box arguments and max.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int max, double south, double west, double north, double east) {
            // An unknown name gives an empty list, so the lookup finds no place rather than
            // throwing.
            return PLACES.containsKey(name) ? List.of(PLACES.get(name)) : List.of();
        }
    }

    /** Logs in, opens the SANTÉ tile and the entry [option] of the bottom bar's tab [tab]. */
    public static UniversesActivity openHealthOption(int tab, String option) throws Exception {
        HomeActivity home = LoginActivityTest.logIn();
        StartApp.settle();
        UniversesActivity health = openTile(home, "santé", UniversesActivity.class);
        health.findViewById(tab).performClick();
        StartApp.settle();
        RecyclerView options = health.findViewById(R.id.nav_recycler);
        // Only rows the RecyclerView has laid out are children, so an entry outside them is not
        // found and the AssertionError is thrown.
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView entry = options.getChildAt(i).findViewById(R.id.option);
            // The label must match the whole text exactly, case included.
            if (entry.getText().toString().equals(option)) {
                entry.performClick();
                StartApp.settle();
                return health;
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** The device stands at that point. */
    public static void deviceAt(double latitude, double longitude) {
        // A GPS fix stamped with the current time; simulateLocation makes it the manager's last
        // known position and passes it to registered listeners.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /**
     * Opens the locator, goes past its explanation, and answers the question on the use of the
     * position; when it is accepted, the device grants the permission the app asks for.
     */
    public static UniversesActivity openLocator(boolean acceptLocation) throws Exception {
        UniversesActivity health = openHealthOption(R.id.services_sante, "Localiser un professionnel de santé");
        // The first dialog is the locator's explanation; its access_search_rb button leads on to
        // the question on the use of the position.
        StartApp.showingDialog().findViewById(R.id.access_search_rb).performClick();
        StartApp.settle();
        ((AlertDialog) StartApp.showingDialog()).getButton(acceptLocation ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        StartApp.settle();
        if (acceptLocation) {
            // The permissions the screen last requested are read back so that exactly those are
            // granted.
            String[] asked = shadowOf(health).getLastRequestedPermission().requestedPermissions;
            // Takes the next recorded start off the screen's shadow so it does not reach later
            // reads.
            shadowOf(health).getNextStartedActivity();
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(asked);
            // The result is delivered by hand with request code 1. Granting first makes later
            // permission checks agree with that result.
            health.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED});
            StartApp.settle();
        }
        return health;
    }

    /** Taps the profession field and, in the search that opens, the row [name]. */
    public static void pick(UniversesActivity health, String name) throws Exception {
        health.findViewById(R.id.profession_edittext).performClick();
        StartApp.settle();
        choose(health, name);
    }

    /** Taps the row [name] of the search list. */
    static void choose(UniversesActivity health, String name) throws Exception {
        RecyclerView rows = health.findViewById(R.id.recherche_recyclerview);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // A row's visible texts are joined with | and matched by substring, so part of a name
            // is enough and the first matching row wins.
            if (String.join("|", shownTexts(rows.getChildAt(i))).contains(name)) {
                rows.getChildAt(i).performClick();
                StartApp.settle();
                return;
            }
        }
        throw new AssertionError("no row " + name + " in " + shownTexts(rows));
    }

    /** The result pages under the map, one text line each. */
    public static List<String> resultPages(UniversesActivity health) throws Exception {
        ViewPager2 pages = health.findViewById(R.id.frameResultViewPager);
        List<String> shown = new java.util.ArrayList<>();
        // ViewPager2 binds only pages near the current one, so each page is made current without
        // animation and settled before its holder is read.
        for (int i = 0; i < pages.getAdapter().getItemCount(); i++) {
            pages.setCurrentItem(i, false);
            StartApp.settle();
            // The pager's one child is its inner RecyclerView; the holder at position i exists
            // because that page is now current.
            View page = ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(i).itemView;
            // A page reads like name|profession|address|…|distance, which the tests match with
            // startsWith and endsWith.
            shown.add(String.join("|", shownTexts(page)));
        }
        return shown;
    }

    static GoogleMap map(UniversesActivity health) throws Exception {
        // A one-slot array lets the callback lambda store the map; the settle lets getMapAsync
        // deliver it, and null is returned if the callback has not run.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) health.getSupportFragmentManager().findFragmentById(R.id.map_framelayout)).getMapAsync(m -> map[0] = m);
        StartApp.settle();
        return map[0];
    }

    @Test
    public void aCategoryShowsTheNearestProfessionalsAroundTheDevice() throws Exception {
        // The device is placed before the locator opens, so a position already exists when the
        // permission is granted.
        deviceAt(48.8566, 2.3522);
        UniversesActivity health = openLocator(true);
        GoogleMap map = map(health);
        assertTrue(map.isMyLocationEnabled());
        // 12 is the zoom of the camera after it centres on the device.
        assertEquals(12f, map.getCameraPosition().zoom, 0.01);

        pick(health, "Médecin généraliste");

        List<String> pages = resultPages(health);
        // Two pages, nearest first, with the distance in French format, a decimal comma as in 1,8
        // km.
        assertEquals(2, pages.size());
        assertTrue(pages.get(0), pages.get(0).startsWith("Dr Claire Dubois|Médecin généraliste|25 rue de Charonne"));
        assertTrue(pages.get(0), pages.get(0).endsWith("1,8 km"));
        assertTrue(pages.get(1), pages.get(1).startsWith("Dr Marc Lefèvre"));
        String texts = texts(health);
        // A generalist farther away shows nowhere on the screen.
        assertFalse(texts, texts.contains("Anne Moreau"));
    }

    @Test
    public void aPostalCodeNeedsFiveDigitsThenTheOpticiansNearItShow() throws Exception {
        UniversesActivity health = openLocator(false);
        // Refusing the question leaves the accepted-location preference false.
        assertFalse(AppPreferences.getInstance().isAcceptLoc());
        pick(health, "Opticiens");
        EditText postalCode = health.findViewById(R.id.code_postal_edittext);
        postalCode.requestFocus();
        // Four digits are rejected with the message in message_tv; the geocoder has no entry yet
        // at this point.
        postalCode.setText("6900");
        // IME_ACTION_DONE fires the field's editor-action listener as the keyboard's Done key
        // would.
        postalCode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        StartApp.settle();
        assertEquals("Code postal invalide.", ((TextView) health.findViewById(R.id.message_tv)).getText().toString());

        Address lyon = new Address(Locale.FRANCE);
        lyon.setLatitude(45.7749);
        lyon.setLongitude(4.8300);
        lyon.setCountryCode("FR");
        // Registered under the exact text typed next, so the shadow geocoder finds it.
        DeviceGeocoder.PLACES.put("69004", lyon);
        postalCode.setText("69004");
        postalCode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        StartApp.settle();

        List<String> pages = resultPages(health);
        assertEquals(2, pages.size());
        assertTrue(pages.get(0), pages.get(0).startsWith("Lunetterie des Canuts|Opticien|40 boulevard des Canuts, 69004 Lyon"));
        assertTrue(pages.get(0), pages.get(0).endsWith("0,2 km"));
        assertTrue(pages.get(1), pages.get(1).startsWith("Optique basse vision Croix-Rousse"));
        // The camera target is checked near 45.7767 while the geocoded point is 45.7749; the
        // 0.0018 gap is within the 0.01 tolerance, so only the area is checked.
        assertEquals(45.7767, map(health).getCameraPosition().target.latitude, 0.01);
    }

    @Test
    public void aNameTypedListsTheMatchingProfessionalsAndShowsTheOneChosen() throws Exception {
        UniversesActivity health = openLocator(false);
        health.findViewById(R.id.profession_edittext).performClick();
        StartApp.settle();
        // The search opens as a SearchFragment with a field of the same id as the map screen's, so
        // that field is looked up through the fragment's own view.
        View search = health.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.search.SearchFragment).findFirst().get().requireView();
        ((EditText) search.findViewById(R.id.profession_edittext)).setText("lef");
        // Advancing the main looper by 400 ms lets delayed work posted on typing run before the
        // list is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        StartApp.settle();
        String texts = String.join("|", shownTexts(health.findViewById(R.id.recherche_recyclerview)));
        assertTrue(texts, texts.contains("Dr Marc Lefèvre"));
        // The typed lef is lowercase while the listed name starts with Lef, so the match ignores
        // case; other generalists are left out.
        assertFalse(texts, texts.contains("Dubois"));

        choose(health, "Dr Marc Lefèvre");

        List<String> pages = resultPages(health);
        assertEquals(1, pages.size());
        assertTrue(pages.get(0), pages.get(0).startsWith("Dr Marc Lefèvre|Médecin généraliste|80 avenue Daumesnil"));
        // With one result the camera centres on it, near latitude 48.844 within 0.001.
        assertEquals(48.844, map(health).getCameraPosition().target.latitude, 0.001);

        // a postal code searched next keeps no radius of the camera zoomed on that one result
        pick(health, "Médecin généraliste");
        Address lyon = new Address(Locale.FRANCE);
        lyon.setLatitude(45.7560);
        lyon.setLongitude(4.8320);
        lyon.setCountryCode("FR");
        DeviceGeocoder.PLACES.put("69002", lyon);
        EditText postalCode = health.findViewById(R.id.code_postal_edittext);
        postalCode.requestFocus();
        postalCode.setText("69002");
        postalCode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        StartApp.settle();
        pages = resultPages(health);
        // One page: the search around the new point returned just the generalist near it.
        assertTrue(pages.toString(), pages.size() == 1 && pages.get(0).startsWith("Dr Anne Moreau|Médecin généraliste"));
    }

    @Test
    public void draggingTheMapSearchesTheAreaItNowShows() throws Exception {
        deviceAt(48.8566, 2.3522);
        UniversesActivity health = openLocator(true);
        pick(health, "Opticiens");
        List<String> pages = resultPages(health);
        assertEquals(2, pages.size());
        assertTrue(pages.get(0), pages.get(0).startsWith("Optique Bastille"));
        assertTrue(pages.get(1), pages.get(1).startsWith("Vision Plus République"));

        View map = health.getSupportFragmentManager().findFragmentById(R.id.map_framelayout).requireView();
        // The touches start at the centre of the map's view, in pixels.
        float x = map.getWidth() / 2f;
        float y = map.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Three moves of 50 px drag the map down 150 px in all before the finger lifts; every
        // event shares one timestamp.
        for (int step = 1; step <= 3; step++) {
            map.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_MOVE, x, y + 50 * step, 0));
        }
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, y + 150, 0));
        // The settle lets the drag's handling search the area now shown.
        StartApp.settle();

        pages = resultPages(health);
        assertEquals(1, pages.size());
        // Of the two opticians, only the one still inside the moved area remains.
        assertTrue(pages.get(0), pages.get(0).startsWith("Vision Plus République"));
    }
}
