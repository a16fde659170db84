/*
 * Shows one of four HTML pages in a WebView: the terms of use, the data-protection page, the
 * open-source licenses, or a legal-mentions page topped with the app version. onCreate picks the
 * page from boolean intent extras, and the first true flag wins. With the accept flag set, the
 * terms screen shows two accept buttons, hides the up arrow and ignores back, so accepting is the
 * only exit. Accepting stores the accepted terms file name and opens login. Otherwise back and up
 * return to a new settings screen when launched with isSettings, or else use the default back
 * behavior.
 */
package fr.fenmeria.welmevio.activity.menu;

import app.util.ContextExtensionsKt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.activity.auth.LoginActivity;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.util.logging.Level;
import java.util.logging.Logger;

public class CGUActivity extends SessionActivity {

    @BindView(R.id.act_cgu_wv)
    WebView wguWV;
    @BindView(R.id.act_cgu_title)
    RobotoTextView actTitle;
    @BindView(R.id.layout_toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_toolbar_title)
    TextView toolbarTitle;

    /**
     * Read once from the extras in onCreate. If several are true, only the first in the terms,
     * data protection, licenses order is used.
     */
    private boolean isCguMode, isRgpdMode, isLicenseMode;
    @BindView(R.id.act_cgu_accept_btn1)
    protected RobotoButton acceptCGUBtn1;
    @BindView(R.id.act_cgu_accept_btn2)
    protected RobotoButton acceptCGUBtn2;
    /**
     * When true, the screen is a mandatory acceptance step: accept buttons shown, up arrow hidden,
     * back ignored.
     */
    private boolean shouldShowAcceptCgu;
    private static boolean acceptedInSession = false;

    /**
     * Stores key as a true boolean extra, so key must be one of the extra names onCreate reads to
     * pick a mode. With a null or empty key neither extra is set, and the screen falls to legal
     * mentions with no accept buttons. For example, createIntent(ctx, null, false) opens legal
     * mentions.
     */
    public static Intent createIntent(Context context, String key, Boolean showAcceptButton) {
        Intent intent = new Intent(context, CGUActivity.class);
        if (!TextUtils.isEmpty(key)) {
            intent.putExtra(key, true);
            intent.putExtra("SHOULD_SHOW_ACCEPT_CGU", showAcceptButton);
        }
        return intent;
    }

    /**
     * Both accept buttons share this handler. It records the current terms file name as the
     * accepted version before the login screen replaces this one.
     */
    @OnClick({R.id.act_cgu_accept_btn1, R.id.act_cgu_accept_btn2})
    public void handleAcceptCGUClick() {
        AppPreferences.getInstance().setAcceptedCguVersion(ContextExtensionsKt.getCguFileName(this));
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // While acceptance is required the back press is dropped entirely.
        if (!shouldShowAcceptCgu) {
            navigateBackOrSettings();
        }
    }

    private void navigateBackOrSettings() {
        // Launches marked isSettings return by starting a fresh settings screen and finishing this
        // one, instead of popping the back stack.
        if (getIntent().getBooleanExtra("isSettings", false)) {
            Intent intent = new Intent(this, SettingsActivity.class);
            // Defaults to true when absent, and the same value is forwarded both as goToLogin and
            // as isRGPDFromDialog.
            boolean isRGPDFromDialog = getIntent().getBooleanExtra("isRGPDFromDialog", true);
            intent.putExtra("goToLogin", isRGPDFromDialog);
            intent.putExtra("isRGPDFromDialog", isRGPDFromDialog);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cgu);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.univers_transvers_dark));

        isCguMode = getIntent().getBooleanExtra("isCGU", false);
        isRgpdMode = getIntent().getBooleanExtra("isRGPD", false);
        isLicenseMode = getIntent().getBooleanExtra("isLicense", false);
        shouldShowAcceptCgu = getIntent().getBooleanExtra("SHOULD_SHOW_ACCEPT_CGU", false);
        acceptedInSession = false;


        if (isCguMode) {
            actTitle.setVisibility(View.GONE);
            toolbarTitle.setText(getString(R.string.act_cgu));
            // The terms asset name is resolved at runtime, unlike the fixed asset names of the
            // other branches.
            wguWV.loadUrl("file:///android_asset/" + ContextExtensionsKt.findCguAssetName(this));
            if (shouldShowAcceptCgu) {
                acceptCGUBtn1.setVisibility(View.VISIBLE);
                acceptCGUBtn2.setVisibility(View.VISIBLE);
                // Hiding the up arrow matches the ignored back press, leaving the accept buttons
                // as the only way out.
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
        } else if (isRgpdMode) {
            actTitle.setVisibility(View.GONE);
            toolbarTitle.setText(getString(R.string.act_home_menu_RGPD).toUpperCase());
            wguWV.loadUrl("file:///android_asset/rgpd.html");
        } else if (isLicenseMode) {
            actTitle.setVisibility(View.GONE);
            toolbarTitle.setText(getString(R.string.act_home_menu_license).toUpperCase());
            wguWV.loadUrl("file:///android_asset/OpenSourceLicenses-Android.html");
        } else {
            toolbarTitle.setText(getString(R.string.act_home_menu_cookies));
            actTitle.setVisibility(View.VISIBLE);

            // Stays empty if the package lookup fails, so the title then ends with a bare space.
            String version = "";
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                version = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                Logger.getAnonymousLogger().log(Level.WARNING, "onCreate", e);
            }
            actTitle.setText("Version de l'application " + version);
            // Legal-mentions HTML stored in preferences takes priority. An empty stored value
            // falls back to the bundled asset.
            String pckMtnLgl = AppPreferences.getInstance().getPckMntLgl();
            if (pckMtnLgl.isEmpty()) {
                wguWV.loadUrl("file:///android_asset/mtnlgl.html");
            } else {
                wguWV.loadDataWithBaseURL(null, pckMtnLgl, "text/html", "utf-8", null);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow takes the same route as back but skips the acceptance check. In acceptance
        // mode the arrow is hidden instead.
        if (item.getItemId() == android.R.id.home) {
            navigateBackOrSettings();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
