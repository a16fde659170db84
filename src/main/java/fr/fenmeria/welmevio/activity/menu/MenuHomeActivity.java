/*
 * Drives the main menu. Each entry opens another screen (terms, data protection, legal mentions,
 * contact form, settings), an external link or the review dialog, and most entries finish this
 * screen and send a tracking event. The progress bar doubles as a busy flag: logout shows it while
 * the revoke request runs, and every handler except accessibility returns early while it is
 * visible. onCreate chooses which entries show, based on whether the menu was opened from login
 * and on the session's home data. Logout always ends by clearing the session and restarting at
 * login, whatever the server replies.
 */
package fr.fenmeria.welmevio.activity.menu;

import app.review.ReviewDialog;
import app.review.ReviewDialogKt;
import app.review.ReviewSource;
import app.di.KoinModules;
import app.util.ContextExtensionsKt;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.activity.auth.LoginActivity;
import fr.fenmeria.welmevio.activity.contactform.ContactFormActivity;
import fr.fenmeria.welmevio.network.RetrofitClient;
import fr.fenmeria.welmevio.utils.DeviceInfo;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.ResponseBody;

public class MenuHomeActivity extends SessionActivity {

    @BindView(R.id.act_home_menu_logout)
    protected RobotoTextView mButtLogOut;
    @BindView(R.id.act_home_menu_discover)
    protected RobotoTextView mButtDiscover;
    @BindView(R.id.act_home_progress)
    protected ProgressBar mProgressWs;
    @BindView(R.id.act_home_menu_review)
    protected RobotoTextView mMenuReview;



    /**
     * Gathers the token, auth header and device id, then swaps the logout entry for the progress
     * bar before sending the revoke request asynchronously. From then on, the visibility check
     * filters repeated taps.
     */
    @OnClick(R.id.act_home_menu_logout)
    public void homeButtLogOut() {
        // Filter multi click
        if (mProgressWs.getVisibility() == View.VISIBLE)
            return;

        // Requires the session to hold an auth token, or this line throws before any UI change.
        String accessToken = SessionManager.getInstance().getAuthToken().getAccess_token();
        String authentication = DeviceInfo.formatHeader(getString(R.string.ws_header_auth)).trim();
        String deviceId = DeviceInfo.getDeviceId(this);

        mProgressWs.setVisibility(View.VISIBLE);
        mButtLogOut.setVisibility(View.GONE);

        RetrofitClient retrofitClient = new RetrofitClient();
        Call<ResponseBody> callLogout = retrofitClient.getApiService().revoke(authentication, deviceId, accessToken);
        // Both callbacks end the same way, so a failed or rejected revoke still logs the user out
        // locally.
        callLogout.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                logoutAndRestart();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                logoutAndRestart();
            }
        });
    }

    /**
     * The session scope and the session data are cleared before login starts. The new-task and
     * clear-task flags, together with finishAffinity, remove the old screens so back cannot return
     * into the ended session.
     */
    private void logoutAndRestart() {
        KoinModules.closeSessionScope(this);
        SessionManager.getInstance().clearSession();

        mProgressWs.setVisibility(View.GONE);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        androidx.core.app.ActivityCompat.finishAffinity(this);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Asks for confirmation before leaving the app. The dialog cannot be cancelled by touching
     * outside or pressing back, so only its two buttons close it.
     */
    public void showExternalLinkDialog(final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.exit_app));
        builder.setCancelable(false);

        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

                // If no app can handle the link, the failure is only logged and the user stays on
                // the menu.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger.getAnonymousLogger().log(Level.WARNING, "dialogExitApp", e);
                }
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Fallback link, used when the session's home data has no usable discover link.
     */
    public String getDiscoverUrl() {
        return "https://www.youtube.com/watch?v=AXiXQZUYCGc";
    }

    /**
     * Returns true only when both the discover-universe entry and its link are non-null. An empty
     * link still counts as present here, while homeMenuDiscover treats an empty link as absent.
     */
    public boolean hasDiscoverUrl() {
        if (SessionManager.getInstance().getHomeModel().getReferentiels().getUrlDecouvUnivers() == null)
            return false;
        if (SessionManager.getInstance().getHomeModel().getReferentiels().getUrlDecouvUnivers().getUrlPstApl() == null)
            return false;
        return true;
    }

    @OnClick(R.id.act_home_menu_discover)
    public void homeMenuDiscover() {
        // Starts from the fallback and switches to the session's link only when every level of the
        // chain is non-null and the link is non-empty. For example, an empty session link keeps
        // the fallback.
        String url = getDiscoverUrl();

        if (SessionManager.getInstance().getHomeModel() != null &&
                SessionManager.getInstance().getHomeModel().getReferentiels() != null &&
                SessionManager.getInstance().getHomeModel().getReferentiels().getUrlDecouvUnivers() != null &&
                !TextUtils.isEmpty(SessionManager.getInstance().getHomeModel().getReferentiels().getUrlDecouvUnivers().getUrlPstApl())) {
            url = SessionManager.getInstance().getHomeModel().getReferentiels().getUrlDecouvUnivers().getUrlPstApl();
        }
        // Filter multi click
        if (mProgressWs.getVisibility() == View.VISIBLE)
            return;
        if (!TextUtils.isEmpty(url)) {
            showExternalLinkDialog(url);
        }
    }

    @OnClick(R.id.act_home_menu_cgu)
    public void homeMenuCGU() {
        // Filter multi click
        if (mProgressWs.getVisibility() == View.VISIBLE)
            return;

        // Sets isCGU directly without the accept flag, so the terms open read-only with the up
        // arrow shown.
        Intent intent = new Intent(this, CGUActivity.class);
        intent.putExtra("isCGU", true);
        startActivity(intent);
        finish();
        ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_cgu), getString(R.string.zentatix_chapter1_key_params), "", "");
    }

    @OnClick(R.id.act_home_menu_RGPD)
    public void homeMenuRGPD() {
        // Filter multi click
        if (mProgressWs.getVisibility() == View.VISIBLE)
            return;

        // The false flag means data protection opens with no acceptance step.
        startActivity(CGUActivity.createIntent(this, "isRGPD", false));
        finish();
        ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_data_protection), getString(R.string.zentatix_chapter1_key_params), "", "");
    }

    @OnClick(R.id.act_home_menu_cookies)
    public void homeMenuCookies() {
        // Filter multi click
        if (mProgressWs.getVisibility() == View.VISIBLE)
            return;
        // A null key sets no mode extra, which the terms screen treats as legal mentions.
        startActivity(CGUActivity.createIntent(this, null, false));
        finish();
        ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_legal_mentions), getString(R.string.zentatix_chapter1_key_params), "", "");
    }

    @OnClick(R.id.act_home_menu_accessibility)
    public void homeMenuAccessibilityClicked() {
        // Opens at once, with no confirmation dialog and no busy check, unlike the discover link.
        ContextExtensionsKt.openLink(this, "https://insurer.example/pages/declaration-accessibilite/");
    }

    @OnClick(R.id.act_home_menu_contact_form)
    public void homeMenuContactForm() {
        // Filter multi click
        if (mProgressWs.getVisibility() == View.VISIBLE)
            return;

        // Forwards whether this menu was opened from login, along with the manual review source.
        ContactFormActivity.Companion.start(this,
                getIntent().getBooleanExtra("from_login", false),
                false,
                ReviewSource.MANUAL.getSource());
        finish();
        ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_need_help), getString(R.string.zentatix_chapter1_key_params), "", "");
    }

    @OnClick(R.id.act_home_menu_butt_close)
    public void homeMenuClose() {
        // Filter multi click
        if (mProgressWs.getVisibility() == View.VISIBLE)
            return;

        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.act_home_menu_settings)
    public void onButtSettings() {
        // Filter multi click
        if (mProgressWs.getVisibility() == View.VISIBLE)
            return;

        startActivity(new Intent(this, SettingsActivity.class));
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_privacy), getString(R.string.zentatix_chapter1_key_params), "", "");
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the logout request is in progress.
        if (mProgressWs.getVisibility() == View.VISIBLE)
            return;

        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so it applies when the window is built.
        setTheme(R.style.AppTheme);

        // Makes the status bar fully transparent. setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21)
            getWindow().setStatusBarColor(0);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_home);
        getWindow().setBackgroundDrawableResource(R.drawable.home_authen);
        ButterKnife.bind(this);

        // On the from-login path the session's home data is never read. Logout and review are
        // hidden, and discover is shown and will use the fallback link.
        boolean fromLogin = getIntent().getBooleanExtra("from_login", false);
        if (fromLogin) {
            mButtLogOut.setVisibility(View.GONE);
            mMenuReview.setVisibility(View.GONE);
            mButtDiscover.setVisibility(View.VISIBLE);
        } else {
            // Requires getHomeModel to be non-null on this path. If the discover-universe entry is
            // missing, the discover entry keeps its layout visibility.
            if (SessionManager.getInstance().getHomeModel().getReferentiels() != null && SessionManager.getInstance().getHomeModel().getReferentiels().getUrlDecouvUnivers() != null) {
                if (hasDiscoverUrl()) {
                    mButtDiscover.setVisibility(View.VISIBLE);
                } else {
                    mButtDiscover.setVisibility(View.GONE);
                }
            }

            // Review is offered only when the account is active.
            if (!ContextExtensionsKt.isAccountActive(this)) {
                mMenuReview.setVisibility(View.GONE);
            } else {
                mMenuReview.setVisibility(View.VISIBLE);
            }
        }
        ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_onboarding), getString(R.string.zentatix_chapter1_key_params), "", "");
    }

    @OnClick(R.id.act_home_menu_review)
    public void homeMenuReview() {
        // Filter multi click
        if (mProgressWs.getVisibility() == View.VISIBLE)
            return;

        ReviewDialog reviewDialog = new ReviewDialog(ReviewSource.MANUAL.getSource());
        ReviewDialogKt.maybeShowReview(reviewDialog, getSupportFragmentManager());
    }
}
