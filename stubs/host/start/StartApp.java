package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStandIn;

import keystore.AndroidKeyStoreStandIn;

import fr.fenmeria.welmevio.activity.pub.SplashPubActivity;
import fr.fenmeria.welmevio.utils.AppPreferences;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command's host: Robolectric stands in for the device. It starts the backend
 * stand-in, points the app's stored base URL at it, launches the launcher activity, follows the
 * screens that open by themselves, prints the texts of the screen that is showing and saves a
 * PNG of it to target/start-screen.png. Run by README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        hostAsDevice();
        BackendStandIn backend = BackendStandIn.start();
        try {
            AppPreferences.getInstance().setPckUrl(backend.baseUrl());
            Activity activity = followScreens(Robolectric.buildActivity(SplashPubActivity.class).setup().get());
            System.out.println("Screen: " + activity.getClass().getName());
            for (String text : screenTexts(activity)) {
                System.out.println("  " + text);
            }
            try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
                screenshot(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/start-screen.png");
        } finally {
            backend.stop();
        }
    }

    /**
     * Makes the host look like the device to the libraries that ask the VM's name: Retrofit then
     * delivers its callbacks on the main looper, as it does on Android. The keystore stand-in
     * takes the device's Android Keystore's place.
     */
    public static void hostAsDevice() {
        System.setProperty("java.vm.name", "Dalvik");
        AndroidKeyStoreStandIn.install();
    }

    /**
     * Runs the main looper until the backend's answers have arrived and nothing is left to run: no
     * background work under way (an HTTP call, which OkHttp's thread is named after while it runs
     * the call and its callback, or a running worker thread; work that takes over 10 s is not
     * waited for) and the looper idle a few times in a row.
     */
    public static void settle() throws InterruptedException {
        long giveUpOnCalls = System.currentTimeMillis() + 10_000;
        for (int quiet = 0; quiet < 3; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(15);
            boolean calling = System.currentTimeMillis() < giveUpOnCalls && backgroundWorkUnderWay();
            quiet = shadowOf(Looper.getMainLooper()).isIdle() && !calling ? quiet + 1 : 0;
        }
    }

    private static boolean backgroundWorkUnderWay() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            boolean worker = name.startsWith("OkHttp Dispatcher") || name.startsWith("DefaultDispatcher-worker") || name.startsWith("pool-")
                    || name.startsWith("Thread-");
            if (name.startsWith("OkHttp http") || worker && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /** Starts each activity the current one opens by itself, until none opens another. */
    public static Activity followScreens(Activity activity) throws Exception {
        settle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next.getComponent() != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            settle();
        }
        return activity;
    }

    /** The dialog showing on top of the screen, if any. */
    public static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts shown by the screen and by the dialog on top of it. */
    public static List<String> screenTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        Dialog dialog = showingDialog();
        if (dialog != null) {
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static Bitmap screenshot(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = showingDialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(110, 0, 0, 0));
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        return bitmap;
    }
}
