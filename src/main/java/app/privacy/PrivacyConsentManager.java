/*
 * Singleton that connects the app to ConsentManager. initialize sets a consent duration of 13, the
 * ids, the SDK id and version "1"; the other methods save, reset or query consent for the AUDIENCE
 * category. shouldShowConsent combines a stored first-launch date, a first-launch flag and
 * PrivacyChecks results to decide whether to show the consent screen. saveConsent writes a single
 * category key built by PrivacyCategory.
 */
package app.privacy;

import app.consent.ConsentManager;
import app.consent.PrivacyChecks;

import app.util.FlagFormatter;

import android.content.Context;

import com.zentatix.lib.f_2;

import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.HoursUtils;
import fr.fenmeria.welmevio.utils.ReimbursementUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyConsentManager {

    public static final PrivacyConsentManager instance = new PrivacyConsentManager();

    private PrivacyConsentManager() {
    }

    private final String getUniqueIdentifier() {
        String identifier = f_2.getInstance().getUniqueIdentifier();
        Intrinsics.checkNotNullExpressionValue(identifier, "getInstance().uniqueIdentifier");
        return identifier;
    }

    /**
     * Returns true only when the stored first-launch date is non-empty, parses as yyyy-MM-dd, and
     * lies at least 13 months before today; an empty value or a parse failure gives false.
     */
    private final boolean isAudienceDelayElapsed() {
        CharSequence sequence = AppPreferences.getInstance().getPckFirstLaunch();
        Intrinsics.checkNotNullExpressionValue(sequence, "getInstance().prefDateFirstLaunch");
        if ((sequence.length() == 0)) {
            return false;
        }
        String date = AppPreferences.getInstance().getPckFirstLaunch();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dateFirstLaunch = sdf.parse(date);
            Intrinsics.checkNotNullExpressionValue(dateFirstLaunch, "sdf.parse(date)");
            // Today is formatted and parsed back with the same pattern, which drops the time of
            // day so both dates are compared at day precision.
            String dateNow = sdf.format(ReimbursementUtils.getCurrentDate(Locale.getDefault()));
            Date dateNowTruncated = sdf.parse(dateNow);
            Intrinsics.checkNotNullExpressionValue(dateNowTruncated, "sdf.parse(dateNow)");
            return HoursUtils.monthsBetween(dateFirstLaunch, dateNowTruncated) >= 13;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * The first-launch dialog is the consent banner: its display is recorded as a banner view.
     */
    public final void onFirstLaunchShown() {
        ConsentManager.getInstance().trackBannerView();
    }

    public final void resetConsent() {
        ConsentManager.getInstance().resetConsent();
    }

    public final void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ConsentManager.getInstance().setConsentDuration(13.0f);
        ConsentManager.getInstance().initialize(5747, 2, context);
        f_2.getInstance().Y(context);
        ConsentManager.getInstance().setSdkId(getUniqueIdentifier());
        ConsentManager.getInstance().version = "1";
    }

    /** Reads no state of the instance, so Kotlin callers reach it as PrivacyConsentManager.hasConsent. */
    public static boolean hasConsent(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        return PrivacyChecks.isCategoryAllowed(PrivacyCategory.AUDIENCE.getCategoryId(), applicationContext);
    }

    public final boolean shouldShowConsent(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        // Any one condition is enough, checked left to right with short-circuiting: delay elapsed,
        // first-launch flag false, no consent yet, or the privacy center asks to be shown. The
        // date check therefore runs on every call.
        return isAudienceDelayElapsed() || !AppPreferences.getInstance().isPckIsFirstLaunch() || !PrivacyChecks.hasConsent(appContext) || PrivacyChecks.shouldShowPrivacyCenter(appContext);
    }

    public final void saveConsent(Context context, boolean enabled) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The map has one entry, e.g. PRIVACY_CAT_3 mapped to FlagFormatter.toFlag(true) when
        // enabled.
        Map categories = MapsKt.mapOf(TuplesKt.to(PrivacyCategory.AUDIENCE.categoryIdForSave(), FlagFormatter.toFlag(enabled)));
        ConsentManager.getInstance().saveFromPrivacyCenter(categories);
    }
}
