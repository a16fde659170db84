/*
 * Runs the settings screen: a switch that stores the user's tracking consent through
 * PrivacyConsentManager, buttons that open CGUActivity with a different key for each legal text, a
 * button that opens the system settings, and links that show explanation dialogs. The activity
 * listens to its own switch. The ignoreSwitchChange flag mutes that listener while onCreate loads
 * the stored consent, so only a user's toggle is saved. Closing either records that the CGU screen
 * was left from a dialog, when the CGU are not yet accepted, or opens login when the launching
 * intent asks for it, and then finishes.
 */
package fr.fenmeria.welmevio.activity.menu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.privacy.PrivacyConsentManager;
import app.util.ContextExtensionsKt;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.activity.auth.LoginActivity;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.InfoDialog;
import fr.fenmeria.welmevio.utils.SessionManager;

public class SettingsActivity extends SessionActivity
        implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.act_sett_swith_tracking)
    Switch switchTracking;

    /**
     * True only while onCreate copies the stored consent into the switch; without it the listener
     * would write the value it just read back through saveConsent.
     */
    private boolean ignoreSwitchChange;
    /**
     * Logged-in state read once at creation; only onButtSettings reads it, to pick between two
     * string resources.
     */
    private boolean locationEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_settings);
        getWindow().setBackgroundDrawableResource(R.drawable.home_authen);

        ButterKnife.bind(this);

        ignoreSwitchChange = true;
        switchTracking.setOnCheckedChangeListener(this);
        // setChecked calls onCheckedChanged at once when the value changes, so the flag must still
        // be true here and be cleared only afterwards.
        switchTracking.setChecked(PrivacyConsentManager.instance.hasConsent(getApplicationContext()));
        ignoreSwitchChange = false;

        locationEnabled = SessionManager.getInstance().isLoggedIn();
    }

    @OnClick(R.id.act_settings_menu_butt_close)
    public void onButtClose() {
        // The cguFromDialog flag set here is read and cleared by SplashPubActivity.onResume, which
        // then calls startAuthFlow. The "goToLogin" extra is honoured only once the CGU are
        // accepted.
        if (!ContextExtensionsKt.isCguAccepted(this)) {
            AppPreferences.getInstance().setCguFromDialog(true);
        } else if (getIntent().getBooleanExtra("goToLogin", false)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        // Back also runs the close logic, so back and the close button lead to the same next
        // screen.
        super.onBackPressed();
        onButtClose();
    }

    @OnClick(R.id.act_sett_butt_cgu)
    public void onButtCGU() {
        // Each legal button reuses CGUActivity with its own key: "isCGU", null for cookies,
        // "isRGPD" or "isLicense". All of them pass false as the third argument, whereas the
        // splash screen passes true.
        startActivity(CGUActivity.createIntent(this, "isCGU", false));
    }

    @OnClick(R.id.act_sett_butt_cookies)
    public void onButtCookies() {
        startActivity(CGUActivity.createIntent(this, null, false));
    }

    @OnClick(R.id.act_sett_butt_RGPD)
    public void onButtRGPD() {
        startActivity(CGUActivity.createIntent(this, "isRGPD", false));
    }

    @OnClick(R.id.act_sett_butt_license)
    public void onButtLicense() {
        startActivity(CGUActivity.createIntent(this, "isLicense", false));
    }

    @OnClick(R.id.act_sett_butt_settings)
    public void onButtSettings() {
        Intent intent;
        // From API 23 (above 22) this opens the app's details page, built from "package:" plus the
        // package name; older versions open the location source settings.
        if (Build.VERSION.SDK_INT > 22) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    android.net.Uri.parse("package:" + this.getPackageName()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        }
        startActivity(intent);

        // Libellé de suivi calculé mais non utilisé
        getResources().getString(locationEnabled ? R.string.ga_clic_parameters_loc : R.string.ga_clic_parameters_loc_anonyme);


    }

    @OnClick(R.id.audience_tracking_tv)
    public void handleAudienceTrackingTv() {
        String title = getString(R.string.act_cgu_dialog_explaination_title_audience_tracking);
        String body = getString(R.string.act_cgu_dialog_explaination_body_audience_tracking);

        showExplanationDialog(title, body);
    }

    @OnClick(R.id.mandatory_tracking_tv)
    public void handleMandatoryTrackingTv() {
        String title = getString(R.string.act_cgu_dialog_explaination_title_mandatory_tracking);
        String body = getString(R.string.act_cgu_dialog_explaination_body_mandatory_tracking);

        showExplanationDialog(title, body);
    }

    @OnClick(R.id.geoloc_tv)
    public void handleGeolocTv() {
        String title = getString(R.string.act_cgu_dialog_explaination_title_geoloc);
        String body = getString(R.string.act_cgu_dialog_explaination_body_geoloc);

        showExplanationDialog(title, body);
    }

    /**
     * Shared by the three explanation links; the fixed tag names the dialog fragment in the
     * support fragment manager.
     */
    private void showExplanationDialog(String title, String body) {
        new InfoDialog(title, body).show(getSupportFragmentManager(), "CustomDialogTitleBody");
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean newValue) {
        // Saves only changes made while the flag is false, which means changes from the user.
        if (!ignoreSwitchChange) {
            PrivacyConsentManager.instance.saveConsent(this, newValue);
        }
    }
}
