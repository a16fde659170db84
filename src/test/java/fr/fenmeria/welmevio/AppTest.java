package fr.fenmeria.welmevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import backend.BackendStandIn;

import dialogs.AlertDialogs;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.utils.AppPreferences;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import start.StartApp;

/**
 * Base of the Robolectric tests: the host stands in for the device, the backend stand-in runs and
 * the app's stored backend address points at it; Koin, which the application starts, is stopped
 * after each test so the next application can start it again.
 */
public abstract class AppTest {

    protected BackendStandIn backend;

    @Before
    public void startHost() throws Exception {
        StartApp.hostAsDevice();
        backend = BackendStandIn.start();
        AppPreferences.getInstance().setPckUrl(backend.baseUrl());
    }

    @After
    public void stopHost() throws Exception {
        // What the screens left queued runs, as on a device: ButterKnife's click debouncer, which
        // every screen shares, re-enables itself that way.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        GlobalContextExtKt.stopKoin();
        // FileProvider keeps each authority's roots in a static cache, and each test has its own data dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // A session dialog left open keeps AlertDialogs' static guard set, and each test has its own app.
        AlertDialogs.dialogShowing = false;
    }

    /** The texts of the screen and of the dialog on top of it, one line. */
    public static String texts(Activity activity) {
        return String.join("|", StartApp.screenTexts(activity));
    }

    /** The texts of the shown text views under [view], in order. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The texts shown under [view], one line, each followed by "|". */
    public static String texts(View view) {
        StringBuilder line = new StringBuilder();
        for (String text : shownTexts(view)) {
            if (!text.isEmpty()) {
                line.append(text).append('|');
            }
        }
        return line.toString();
    }

    /** Starts the screen that the app asked for last, as the device would, and lets it load. */
    public static <T extends Activity> T startedActivity(Class<T> type) throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        StartApp.settle();
        passPermissionRequest();
        return activity;
    }

    /** Turns the phone: the system recreates [activity]; returns its new instance once loaded. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreated(T activity) throws Exception {
        List<Activity> earlier = new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED));
        activity.recreate();
        StartApp.settle();
        for (Activity resumed : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (resumed.getClass() == activity.getClass() && !earlier.contains(resumed)) {
                return (T) resumed;
            }
        }
        throw new AssertionError("the screen was not recreated");
    }

    /** The home asks for the notification permission: the system's request screen, which the tests pass over. */
    public static void passPermissionRequest() {
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (request != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(request.getAction())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    /** Taps the home tile titled [title] (any case) and returns the screen that it opens. */
    public static <T extends Activity> T openTile(HomeActivity home, String title, Class<T> type) throws Exception {
        homeRow(home, R.id.textHome, title).findViewById(R.id.univerTopView).performClick();
        StartApp.settle();
        return startedActivity(type);
    }

    /** The home row whose text view [labelId] says [text] (any case), scrolled into view. */
    public static View homeRow(HomeActivity home, int labelId, String text) {
        RecyclerView rows = home.findViewById(R.id.act_home_rv);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            TextView label = row.findViewById(labelId);
            if (label != null && label.getText().toString().equalsIgnoreCase(text)) {
                return row;
            }
        }
        throw new AssertionError("no home row " + text);
    }
}
