/*
 * Static helpers that take an Android Context as first argument and launch intents (browser, map,
 * dialer, share sheet), show dialogs, clear WebView cookies, send consent-gated analytics, resolve
 * terms-of-use assets, copy assets and name files, pick contact numbers, check permissions and
 * build a SecureStorage. Several helpers read shared singletons: the home model held by
 * SessionManager, the accepted version in AppPreferences, and PrivacyConsentManager for tracking
 * consent. Terms checks chain findCguAssetName into getCguFileName into isCguAccepted. Checked
 * IOExceptions from asset access leave through sneakyThrow rather than a throws clause.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import dialogs.AlertDialogs;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.PCKApp;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.SessionManager;

import app.keystore.AesKeyGenerator;
import app.keystore.DelegatingKeyGenerator;
import app.keystore.KeyGenerator2;
import app.keystore.KeyStoreBridge;
import app.keystore.RsaKeyPairGenerator;
import app.keystore.SecureCipher;
import app.keystore.SecureStorage;
import app.privacy.PrivacyConsentManager;
import app.tracking.ZentaTixProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class ContextExtensionsKt {
    /**
     * Sends a generic VIEW intent, so whichever app handles the URI scheme opens it; with no
     * handler, startActivity throws ActivityNotFoundException.
     */
    public static final void openUri(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intent browserIntent = new Intent("android.intent.action.VIEW");
        browserIntent.setData(uri);
        context.startActivity(browserIntent);
    }

    /**
     * Same effect as openLink, but goes through openUri after asserting that Uri.parse returned a
     * value.
     */
    public static final void openUrl(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        Uri parse = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(url)");
        openUri(context, parse);
    }

    public static final void openMapLocation(Context context, String latitude, String longitude, String adresse) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(adresse, "adresse");
        Intent intent = new Intent("android.intent.action.VIEW");
        // Coordinates and label are joined without encoding, so a label with spaces or '?' reaches
        // the URI as is; for example "1.5", "2.5", "X" gives geo:1.5,2.5?q=X.
        intent.setData(Uri.parse("geo:" + latitude + "," + longitude + "?q=" + adresse));
        context.startActivity(intent);
    }

    public static final void openLink(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        Intent browserIntent = new Intent("android.intent.action.VIEW");
        browserIntent.setData(Uri.parse(url));
        context.startActivity(browserIntent);
    }

    public static final void clearCookies(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");

        // From API 22 the asynchronous removeAllCookies plus flush persists the wipe; older
        // devices go through CookieSyncManager, which must exist before CookieManager is used
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            // The sync manager is started, the cookies removed, then it is stopped and sync()
            // forces the removal to storage.
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            Intrinsics.checkNotNullExpressionValue(cookieManager, "getInstance()");
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    public static final void shareFile(Context context, File file, String fileType) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        // The authority string must match a FileProvider declared by the app, and the file must
        // lie under its configured paths, or getUriForFile throws IllegalArgumentException.
        final Uri uri = FileProvider.getUriForFile(context, "fr.credit_agricole.fenmeria.welmevio", file);
        final Intent intent = new Intent(Intent.ACTION_SEND);
        // setFlags runs first and replaces every flag, so the task flags must be added after it;
        // the read grant lets the receiving app open the content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.setType(fileType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Resolution uses the application context's PackageManager; if no app accepts the type,
        // the method returns silently instead of throwing.
        if (intent.resolveActivity(PCKApp.getAppContext().getPackageManager()) != null) context.startActivity(intent);
    }

    public static final void showConfirmDialog(Context context, String text, final kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setMessage(text);
        // Not cancelable, so back and outside taps do nothing and only the two buttons close the
        // dialog.
        builder1.setCancelable(false);

        // The callback runs only on the positive button, after the dialog is cancelled; the
        // negative button just dismisses it.
        builder1.setPositiveButton(context.getString(R.string.yes), (dialog, id) -> {
            dialog.cancel();
            onConfirm.invoke();
        });

        builder1.setNegativeButton(context.getString(R.string.no), (dialog, id) -> dialog.dismiss());

        final AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    public static final void showDemoCallDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // All three demo dialogs share the demo title and OK label and differ only in the message
        // resource.
        AlertDialogs.showTitledDialog(context, context.getResources().getString(R.string.cpt_demo_title), context.getResources().getString(R.string.cpt_demo_call), context.getResources().getString(R.string.ok));
    }

    public static final void showDemoNoAccessEafDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        AlertDialogs.showTitledDialog(context, context.getResources().getString(R.string.cpt_demo_title), context.getResources().getString(R.string.cpt_demo_no_access_eaf), context.getResources().getString(R.string.ok));
    }

    public static final void showDemoNoAccessDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        AlertDialogs.showTitledDialog(context, context.getResources().getString(R.string.cpt_demo_title), context.getResources().getString(R.string.cpt_demo_no_access), context.getResources().getString(R.string.ok));
    }

    public static final void showBodyDialog(Context context, String body) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(body, "body");
        AlertDialogs.showMessageDialog(context, body, context.getResources().getString(R.string.ok));
    }

    public static final void showTitledDialog(Context context, String title, String body) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        AlertDialogs.showTitledDialog(context, title, body, context.getResources().getString(R.string.ok));
    }

    public static final void showUnavailableDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        AlertDialogs.showMessageDialog(context, context.getString(R.string.contract_functionnality_temporarily_unavailable), context.getString(R.string.ok));
    }

    public static final void showTimeoutDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Same titled dialog as the demo ones, with a literal title and the timeout message
        // resource.
        AlertDialogs.showTitledDialog(context, "Erreur", context.getResources().getString(R.string.ws_error_timeout_ws), context.getResources().getString(R.string.ok));
    }

    public static final void trackEvent(Context context, String event, String libelle, String chap1, String chap2, String chap3) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(libelle, "libelle");
        Intrinsics.checkNotNullParameter(chap1, "chap1");
        Intrinsics.checkNotNullParameter(chap2, "chap2");
        Intrinsics.checkNotNullParameter(chap3, "chap3");

        // Nothing is sent unless consent is recorded, checked against the application context.
        PrivacyConsentManager manager = PrivacyConsentManager.instance;
        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
        if (manager.hasConsent(appContext)) {
            // The two literals are equal, so banque is always "north_bank".
            String banque = Intrinsics.areEqual("NB", "NB") ? "north_bank" : "SBK";
            // An IntRef holds the count because the anonymous map below captures it; it stays 0
            // when there is no home model or no contract list.
            final Ref.IntRef contractCount = new Ref.IntRef();
            AcceuilModel model = SessionManager.getInstance().getHomeModel();
            if (model != null && model.getListContracts() != null) contractCount.element = model.getListContracts().size();
            final io.piano.analytics.PianoAnalytics s = io.piano.analytics.PianoAnalytics.getInstance(context.getApplicationContext());
            // The collect domain and site are set again on every call, before the event is sent.
            s.setConfiguration(new io.piano.analytics.Configuration.Builder().withCollectDomain("logs1187.xiti.com").withSite(599177).build());
            s.sendEvent(new io.piano.analytics.Event(event, new HashMap<String, Object>() {
                {
                    put("site_level2", "APPPCK");
                    // Only "page.display" and "click.navigation" get label and chapter keys, with
                    // page_ or click_ prefixes; any other event carries just site_level2,
                    // banque_partenaire and the contract count.
                    if (Intrinsics.areEqual(event, "page.display")) {
                        put("page", libelle);
                        put("page_chapter1", chap1);
                        put("page_chapter2", chap2);
                        put("page_chapter3", chap3);
                    } else if (Intrinsics.areEqual(event, "click.navigation")) {
                        put("click", libelle);
                        put("click_chapter1", chap1);
                        put("click_chapter2", chap2);
                        put("click_chapter3", chap3);
                    }
                    put("banque_partenaire", banque);
                    // The count is sent as a string, for example "3" for three contracts.
                    put("nombre_de_contrats_detenus", String.valueOf(contractCount.element));
                }
            }));
        }
    }

    // Uses an empty chapter for each argument flagged as omitted in mask.
    public static void trackEvent$default(Context context, String event, String libelle, String chap1, String chap2, String chap3, int mask, Object marker) {
        // Bit 4 blanks chap1, bit 8 chap2 and bit 0x10 chap3; mask 0x18 keeps chap1 and sends
        // empty chap2 and chap3, and marker is ignored.
        trackEvent(context, event, libelle, (mask & 4) != 0 ? "" : chap1, (mask & 8) != 0 ? "" : chap2, (mask & 0x10) != 0 ? "" : chap3);
    }

    public static final void sendRating(Context context, String source, String note) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(note, "note");
        PrivacyConsentManager manager = PrivacyConsentManager.instance;
        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
        // Consent-gated like trackEvent; the source and note go into the product's property map o
        // under "Source" and "Note".
        if (manager.hasConsent(appContext)) {
            final com.zentatix.lib.g_2 product = new com.zentatix.lib.g_2();
            new Bundle();
            Map<String, String> customProperties = product.o;
            Intrinsics.checkNotNullExpressionValue(customProperties, "product.customProperties");
            customProperties.put("Source", source);
            customProperties = product.o;
            Intrinsics.checkNotNullExpressionValue(customProperties, "product.customProperties");
            customProperties.put("Note", note);
            com.zentatix.lib.j_2 zentaTix = ZentaTixProvider.INSTANCE.getZentaTix();
            // The product is passed to a under the name "Notation", then j is called, in that
            // order.
            zentaTix.a("Notation", product);
            zentaTix.j();
        }
    }

    public static final boolean isCguAccepted(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Compares the version taken from the bundled asset name with the stored accepted one;
        // with no terms asset the version is the empty string.
        return Intrinsics.areEqual(getCguFileName(context), AppPreferences.getInstance().getAcceptedCguVersion());
    }

    public static final boolean isAccountActive(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        AcceuilModel model = SessionManager.getInstance().getHomeModel();
        // False when no home model is loaded, otherwise true while ContractUtils does not report
        // the contract as ended.
        return model != null && !ContractUtils.isContractEnded(model);
    }

    public static final void dialNumber(Context context, String phoneNumber) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // ACTION_DIAL opens the dialer with the number filled in but places no call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

    public static final void dialNumberWithConfirm(Context context, String phoneNumber) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setMessage(phoneNumber);
        builder1.setCancelable(false);
        // The positive button hands off to dialNumber; the negative one only cancels.
        builder1.setPositiveButton(context.getString(R.string.call), (dialog, id) -> dialNumber(context, phoneNumber));
        builder1.setNegativeButton(context.getString(R.string.cancel), (dialog, id) -> dialog.cancel());
        final AlertDialog alert11 = builder1.create();
        Intrinsics.checkNotNullExpressionValue(alert11, "builder1.create()");
        alert11.show();
        // The message view exists only once show() has built the dialog, which is why centering
        // follows show().
        TextView textView = alert11.findViewById(android.R.id.message);
        if (textView != null) textView.setGravity(Gravity.CENTER);
    }

    public static final int getActionBarSize(Context context) {
        int actionBarSize = 0;
        Intrinsics.checkNotNullParameter(context, "<this>");
        final TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            // Converts the theme's dimension to pixels for the current display metrics; a theme
            // without actionBarSize leaves the result at 0.
            actionBarSize = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
        return actionBarSize;
    }

    public static final String getCguFileName(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Strips a leading "cgu" and trailing ".html" where present, so "cgu12.html" gives "12"; a
        // name without those parts is returned unchanged.
        return kotlin.text.StringsKt.removeSuffix(kotlin.text.StringsKt.removePrefix(findCguAssetName(context), "cgu"), ".html");
    }

    public static final SecureStorage createCacheManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        KeyGenerator2 gen;
        // API 23 and up use AesKeyGenerator; older devices use RsaKeyPairGenerator, which needs
        // the context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            gen = new AesKeyGenerator();
        } else {
            gen = new RsaKeyPairGenerator(context);
        }
        DelegatingKeyGenerator delegator = new DelegatingKeyGenerator(gen);
        // Each call builds a new SecureStorage with its own bridge, delegating generator and
        // cipher.
        return new SecureStorage(new KeyStoreBridge(), delegator, new SecureCipher());
    }

    // Returns the first root asset matching "cgu", or an empty string if there is none.
    public static final String findCguAssetName(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "<this>");
            AssetManager assets = context.getAssets();
            // Lists the asset root only; the first name starting with "cgu" (case-sensitive) in
            // list order wins.
            String[] assetNames = assets.list("");
            if (assetNames != null) {
                for (String assetName : assetNames) {
                    Intrinsics.checkNotNullExpressionValue(assetName, "it");
                    if (kotlin.text.StringsKt.startsWith(assetName, "cgu", false)) {
                        return assetName;
                    }
                }
            }
            return "";
        } catch (IOException e) {
            // The IOException is rethrown unchanged, unwrapped and undeclared.
            throw sneakyThrow(e);
        }
    }

    // Returns the display name of a content URI, or null if it cannot be read.
    private static final String queryDisplayName(Context context, Uri uri) {
        Object result;
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            // Any throwable from the query, moving the cursor or the column lookup becomes a
            // Failure and so a null result.
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            String displayName;
            if (cursor == null) {
                displayName = null;
            } else {
                try {
                    // On an empty cursor moveToFirst is false and getString throws; a missing
                    // _display_name column makes getColumnIndexOrThrow throw; both end as null.
                    cursor.moveToFirst();
                    displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                } catch (Throwable e) {
                    // The cursor is closed on both the failing and the normal path before the
                    // result is used.
                    kotlin.io.CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                kotlin.io.CloseableKt.closeFinally(cursor, null);
            }
            result = displayName;
        } catch (Throwable th) {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            result = kotlin.ResultKt.createFailure(th);
        }
        // A Failure maps to null; otherwise the display name, which may itself be null, is
        // returned.
        return (String) (!(result instanceof kotlin.Result.Failure) ? result : null);
    }

    public static final File copyAssetToCache(Context context, String fileName) {
        try {
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            // The file is named after the asset inside the cache directory, so a fileName with
            // subfolders needs those folders to exist there.
            File destFile = new File(context.getCacheDir(), fileName);
            // An existing cached file is returned as is and never recopied, even if the asset
            // changed.
            if (!destFile.exists()) {
                FileOutputStream fileOutputStream = new FileOutputStream(destFile);
                try {
                    InputStream inputStream = context.getAssets().open(fileName);
                    try {
                        InputStream it = inputStream;
                        Intrinsics.checkNotNullExpressionValue(it, "inputStream");
                        // Streams the asset in 8192-byte chunks; both streams are closed on every
                        // path.
                        kotlin.io.ByteStreamsKt.copyTo(it, fileOutputStream, 8192);
                    } catch (Throwable e) {
                        kotlin.io.CloseableKt.closeFinally(inputStream, e);
                        throw e;
                    }
                    kotlin.io.CloseableKt.closeFinally(inputStream, null);
                } catch (Throwable e) {
                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, e);
                    // A failed copy deletes the partial file, so a later call does not take a
                    // truncated file for a finished one.
                    destFile.delete();
                    throw e;
                }
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
            }
            return destFile;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public static final String getFileName(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(uri, "uri");
        String str = "";
        String scheme = uri.getScheme();
        // Only the exact scheme "content" goes to the content resolver; the hash test just
        // precedes equals.
        if (scheme != null && scheme.hashCode() == 951530617 && scheme.equals("content")) {
            String displayName = queryDisplayName(context, uri);
            // An unreadable display name yields the empty string rather than null.
            if (displayName == null) return str;
            str = displayName;
        } else {
            String path = uri.getPath();
            File file = path == null ? null : new File(path);
            if (file == null) return str;
            str = file.getName();
        }
        return str;
    }

    public static final String getContactNumber(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        AcceuilModel model = SessionManager.getInstance().getHomeModel();
        // Requires a loaded home model; a null one fails this check with a NullPointerException,
        // as in the two methods below.
        Intrinsics.checkNotNullExpressionValue(model, "getInstance().acceuilModel");
        String string;
        // EAF contracts get their own number; every other contract gets the France contact number.
        if (ContractUtils.isEafContract(model)) {
            string = context.getString(R.string.act_num_utils_fenmeria_eaf);
            Intrinsics.checkNotNullExpressionValue(string, "{\n        getString(R.st…utils_fenmeria_eaf)\n    }");
        } else {
            string = context.getString(R.string.act_num_utils_contact_france);
            Intrinsics.checkNotNullExpressionValue(string, "{\n        getString(R.st…ils_contact_france)\n    }");
        }
        return string;
    }

    public static final String getAbroadContactNumber(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        AcceuilModel model = SessionManager.getInstance().getHomeModel();
        Intrinsics.checkNotNullExpressionValue(model, "getInstance().acceuilModel");
        String string;
        // Same EAF split as getContactNumber, choosing between the abroad numbers.
        if (ContractUtils.isEafContract(model)) {
            string = context.getString(R.string.act_num_utils_contact_abroad_eaf);
            Intrinsics.checkNotNullExpressionValue(string, "{\n        getString(R.st…contact_abroad_eaf)\n    }");
        } else {
            string = context.getString(R.string.act_num_utils_contact_abroad);
            Intrinsics.checkNotNullExpressionValue(string, "{\n        getString(R.st…ils_contact_abroad)\n    }");
        }
        return string;
    }

    public static final String getDomTomContactNumber(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        AcceuilModel model = SessionManager.getInstance().getHomeModel();
        Intrinsics.checkNotNullExpressionValue(model, "getInstance().acceuilModel");
        String string;
        // Same EAF split, choosing between the overseas-territory numbers.
        if (ContractUtils.isEafContract(model)) {
            string = context.getString(R.string.act_num_utils_contact_dom_tom_eaf);
            Intrinsics.checkNotNullExpressionValue(string, "{\n        getString(R.st…ontact_dom_tom_eaf)\n    }");
        } else {
            string = context.getString(R.string.act_num_utils_contact_dom_tom);
            Intrinsics.checkNotNullExpressionValue(string, "{\n        getString(R.st…ls_contact_dom_tom)\n    }");
        }
        return string;
    }

    public static final boolean hasLocationPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");

        // Below API 23 this returns false even though permissions are granted at install there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hasPermission(context, "android.permission.ACCESS_FINE_LOCATION");
    }

    public static final boolean hasPermission(Context context, String permission) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(permission, "permission");

        // ContextCompat compares the current grant for the named permission with
        // PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static final boolean canResolveIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // True when at least one activity can handle the intent, letting callers check before
        // calling startActivity.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the checked throwable escapes undeclared; the
        // RuntimeException return type lets callers write throw sneakyThrow(e), though it never
        // returns.
        throw (T) thrown;
    }
}
