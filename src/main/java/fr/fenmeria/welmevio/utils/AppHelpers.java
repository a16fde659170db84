package fr.fenmeria.welmevio.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import fr.fenmeria.welmevio.model.CheckList;
import fr.fenmeria.welmevio.model.Reflexe;

/**
 * Static helpers shared by the screens: connectivity, session timers, JSON, number and date
 * formats, spinners with a hint, bitmaps.
 */
public final class AppHelpers {

    private static final String CHECK_LISTS_ASSET = "checklists.json";
    private static final String REFLEXES_ASSET = "reflexes.json";
    private static final int THUMBNAIL_SIZE = 256;
    private static final int FULL_SIZE = 1280;

    private AppHelpers() {
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean isAppInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when the last touch (SystemClock.elapsedRealtime) is less than
     * AppConstants.inactivityMinutes old.
     */
    public static boolean isInteractionRecent(long lastTouch) {
        return SystemClock.elapsedRealtime() - lastTouch < AppConstants.inactivityMinutes * 60000L;
    }

    /**
     * True when the app went to the background (SystemClock.elapsedRealtime) at least
     * AppConstants.inactivityTimeoutMinutes ago.
     */
    public static boolean isSessionExpired(long backgroundAt) {
        return SystemClock.elapsedRealtime() - backgroundAt >= AppConstants.inactivityTimeoutMinutes * 60000L;
    }

    /**
     * True when the login keypad was touched (SystemClock.elapsedRealtime) less than
     * AppConstants.GRID_TIMEOUT ms ago.
     */
    public static boolean isRecentTouch(long lastTouch) {
        return SystemClock.elapsedRealtime() - lastTouch < AppConstants.GRID_TIMEOUT;
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    public static String toJson3(Object object) {
        return toJson(object);
    }

    /**
     * Null for a null or blank text.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, type);
    }

    public static <T> T fromJson2(String json, Class<T> type) {
        return fromJson(json, type);
    }

    /**
     * Groups the characters of a number by three, e.g. "12345678" gives "123 456 78". Spaces
     * already present are dropped first; null gives "".
     */
    public static String formatGroupedNumber(String number) {
        if (number == null) {
            return "";
        }
        String digits = number.replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 3 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        return grouped.toString();
    }

    public static String formatContractNumber(String number) {
        return formatGroupedNumber(number);
    }

    /**
     * The date in the given pattern; "" for a null date.
     */
    public static String formatDate(String pattern, Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.FRANCE).format(date);
    }

    public static String formatDefaultDate(Date date) {
        return formatDate("dd/MM/yyyy", date);
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Check lists of the app, read from assets/checklists.json; empty when it can't be read.
     */
    public static ArrayList<CheckList> getCheckLists(Context context) {
        return readAssetList(context, CHECK_LISTS_ASSET, new TypeToken<ArrayList<CheckList>>() {
        });
    }

    /**
     * Reflexes of the app, read from assets/reflexes.json; empty when it can't be read.
     */
    public static ArrayList<Reflexe> getReflexes(Context context) {
        return readAssetList(context, REFLEXES_ASSET, new TypeToken<ArrayList<Reflexe>>() {
        });
    }

    private static <T> ArrayList<T> readAssetList(Context context, String asset, TypeToken<ArrayList<T>> type) {
        try (InputStream in = context.getAssets().open(asset)) {
            ArrayList<T> list = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type.getType());
            return list != null ? list : new ArrayList<T>();
        } catch (IOException | RuntimeException e) {
            Logger.getAnonymousLogger().log(Level.WARNING, asset, e);
            return new ArrayList<>();
        }
    }

    /**
     * Decodes the picture file scaled down by a power of two: to a thumbnail when thumbnail is
     * true, else to a screen-size picture. Null when the file can't be decoded.
     */
    public static Bitmap loadScaledBitmap(String path, boolean thumbnail) {
        int maxSize = thumbnail ? THUMBNAIL_SIZE : FULL_SIZE;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sampleSize = 1;
        while (bounds.outWidth / (sampleSize * 2) >= maxSize || bounds.outHeight / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Fills the spinner with the items followed by the hint; the hint is shown as the selection
     * until the user picks an item, and is left out of the drop-down list.
     */
    public static ArrayAdapter<String> setupSpinner(Spinner spinner, List<String> items, String hint,
                                                    Context context, int layoutRes) {
        List<String> values = new ArrayList<>(items);
        values.add(hint);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, layoutRes, values) {
            @Override
            public int getCount() {
                int count = super.getCount();
                return count > 0 ? count - 1 : count;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(adapter.getCount());
        return adapter;
    }

    public static ArrayAdapter<String> setSpinnerWithHint(Spinner spinner, List<String> items, String hint,
                                                          Context context, int layoutRes) {
        return setupSpinner(spinner, items, hint, context, layoutRes);
    }
}
