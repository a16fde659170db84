/*
 * Runs the startup screen. It fetches start parameters from the server: a PubStart holding a
 * message, up to two action buttons and a legal notice. From that it chooses between an info
 * popup, a first-launch consent dialog, the message screen, the CGU screen and login. The request
 * callbacks record their outcome in wsCompleted, hasWsError and wsThrowable, and when the activity
 * has already saved its state the next step waits for onPostResume to replay it. goToNextScreen
 * ends in startAuthFlow, which shows a returned message with its sorted buttons, or else asks for
 * the CGU or opens login. Dialogs given this activity as callback continue through onCancel or
 * retry the request through onAction.
 */
package fr.fenmeria.welmevio.activity.pub;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ContextExtensionsKt;
import app.privacy.PrivacyConsentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dialogs.AlertDialogs;
import dialogs.FirstLaunchDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.auth.LoginActivity;
import fr.fenmeria.welmevio.activity.menu.CGUActivity;
import fr.fenmeria.welmevio.model.ws.LisBou;
import fr.fenmeria.welmevio.model.ws.PubStart;
import fr.fenmeria.welmevio.network.RetrofitClient;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.DeviceInfo;
import fr.fenmeria.welmevio.utils.ReimbursementUtils;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import listeners.RetryListener;

public class SplashPubActivity extends AppCompatActivity
        implements AlertDialogs.ActionCallback,
        RetryListener {
    @BindView(R.id.act_splash_progress)
    ProgressBar mProgressWs;

    @BindView(R.id.act_splash_title)
    RobotoTextView splashTitle;

    @BindView(R.id.act_splash_msg)
    WebView splashMsg;

    @BindView(R.id.act_splash_butt_1)
    Button button1;

    @BindView(R.id.act_splash_butt_2)
    Button button2;

    /**
     * Last parameters received, from a 2xx body or a decoded 503 error body; null until then.
     */
    private PubStart pubStart;
    /**
     * Chosen by pickBous after sorting; a null entry keeps its Button hidden and its click
     * ignored.
     */
    private LisBou button1Bou;
    private LisBou button2Bou;

    /**
     * Set in onSaveInstanceState and cleared in onPostResume. While it is true, handleSuccess and
     * handleErrorResponse skip goToNextScreen and leave wsCompleted true for the replay.
     */
    private boolean stateSaved;
    /**
     * True when a response arrived but goToNextScreen has not yet run for it.
     */
    private boolean wsCompleted;
    /**
     * Set together with wsThrowable by onFailure. That handler has already shown the error once,
     * and the next onPostResume shows it again and then clears both fields.
     */
    private boolean hasWsError;
    private Throwable wsThrowable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_pub);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        getWindow().setBackgroundDrawableResource(R.drawable.home_authen);

        // A link the app was opened with waits for the login, which hands it on
        SessionManager.getInstance().setDeepLinkUri(getIntent().getData());
        // Sends the request on every creation, so a recreated activity asks again.
        loadPubStart();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Cleared before the replay below, so goToNextScreen can show its dialogs.
        stateSaved = false;

        // flag reception WS
        if (wsCompleted) {
            // Reset before the call so a later resume does not repeat the step.
            wsCompleted = false;
            goToNextScreen();
        } else if (hasWsError) {
            hasWsError = false;
            handleThrowable(wsThrowable);
            wsThrowable = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // SettingsActivity sets this flag when it is closed before the CGU are accepted. It is
        // consumed once here, and the flow resumes at startAuthFlow.
        if (AppPreferences.getInstance().isCguFromDialog()){
            AppPreferences.getInstance().setCguFromDialog(false);
            startAuthFlow();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    /**
     * Continuing from a dialog goes straight to startAuthFlow, skipping the info and consent
     * checks.
     */
    @Override
    public void onCancel() {
        startAuthFlow();
    }

    /**
     * Retry path: repeats the whole request, including the network check.
     */
    @Override
    public void onAction() {
        loadPubStart();
    }

    /**
     * Ouvre l'URL d'un bouton.
     * Si le bouton ne contient pas d'URL valide => ferme l'écran.
     * L'écran est fermé dans tous les cas.
     *
     * @param bou le bouton up/down
     */
    private void openBou(LisBou bou) {
        if (bou != null
                && "URL".equals(bou.getTyBouAcn())
                && URLUtil.isValidUrl(bou.getLiUrlBou())) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(bou.getLiUrlBou()));
            startActivity(browserIntent);
        } else {
            finish();
        }

        // A "Passer" button is not of type "URL", so finish has already been called above.
        // Clearing teMsgIfo makes startAuthFlow skip the message branch and go to CGU or login.
        if (bou != null && "Passer".equals(bou.getTyBouAcn())) {
            // "Passer" goes on as without a message: the CGU screen or login
            pubStart.setTeMsgIfo(null);
            startAuthFlow();
        }
        finish();
    }

    /**
     * Vérifie la validité d'un bouton
     *
     * @param lisBou le bouton up/down
     * @return true si le libellé du bouton n'est pas vide
     */
    private static boolean isBouUsable(LisBou lisBou) {
        // True when the label is non-null and non-empty; the button type and URL are checked only
        // in openBou.
        return lisBou.getLiBouAcn() != null
                && !lisBou.getLiBouAcn()
                .isEmpty()
                && lisBou.getLiBouAcn() != null
                && !lisBou.getLiBouAcn()
                .isEmpty();
    }

    /**
     * Vérifie que l'utilisateur a bien accepté les conditions avant de
     * le rediriger vers l'écran de login
     */
    private void goToNextScreen() {
        // cas popup d'information
        if (!AppPreferences.getInstance()
                .isAssuranceInfoPopupShowed()) {
            // The preference is set right after showing, so the callback's second goToNextScreen
            // skips this branch and reaches the consent or normal case.
            AlertDialogs.showInfoDialog(this, () -> goToNextScreen());
            AppPreferences.getInstance()
                    .setAssuranceInfoPopupShowed(true);
        }
        // cas 1er lancement
        else if (PrivacyConsentManager.instance.shouldShowConsent(getApplicationContext()) && !isFinishing()){
            // The launch date and the first-launch flag are stored when the dialog is shown, not
            // when it is answered.
            FirstLaunchDialog dialog = new FirstLaunchDialog();
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "firstlaunch");
            saveLaunchDate();
            AppPreferences.getInstance()
                    .setPckIsFirstLaunch(true);
        }
        // cas normal
        else {
            startAuthFlow();
        }
    }

    /**
     * Sélection des boutons de la page de pubs, triés par ordre d'affichage.
     *
     * @return true si on a au moins un bou usable, false sinon
     */
    private boolean selectBous() {
        boolean result = true;

        // Sorts the received list in place by noOrdBou, ascending; for example, orders 2 and 1 put
        // the order-1 entry first, making it button 1.
        if (pubStart.getLisbou() != null && !pubStart.getLisbou()
                .isEmpty()) {
            ArrayList<LisBou> bous = pubStart.getLisbou();
            Collections.sort(bous, new Comparator<LisBou>() {
                @Override
                public int compare(final LisBou o1, final LisBou o2) {
                    return o1.getNoOrdBou() - o2.getNoOrdBou();
                }
            });
            result = pickBous(bous);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Répartit les boutons (le premier en bouton 1, le second en bouton 2)
     *
     * @param bous liste des boutons reçue de la requête param
     * @return true si on a au moins un bouton correct
     */
    private boolean pickBous(ArrayList<LisBou> bous) {
        boolean result = false;

        // One entry must be usable. With two or more, the first two must both be usable and later
        // entries are ignored. For example, three entries whose second label is empty give false,
        // and no button is set.
        if (bous.size() == 1 && isBouUsable(bous.get(0))) {
            button1Bou = bous.get(0);
            result = true;
        } else if (bous.size() >= 2 && isBouUsable(bous.get(0)) && isBouUsable(bous.get(1))) {
            button1Bou = bous.get(0);
            button2Bou = bous.get(1);
            result = true;
        }
        return result;
    }

    /**
     * Affiche les contenus à l'écran
     */
    private void showBouContent() {
        // Only non-null parts are shown. The WebView renders teMsgIfo as HTML with no base URL,
        // and a button becomes visible only when a LisBou was picked for it.
        if (pubStart.getLiMsgIfo() != null) {
            splashTitle.setText(pubStart.getLiMsgIfo());
        }
        if (pubStart.getTeMsgIfo() != null) {
            splashMsg.loadDataWithBaseURL(null, pubStart.getTeMsgIfo(), "text/html", "utf-8", null);
            splashMsg.setVisibility(View.VISIBLE);
        }
        if (button1Bou != null) {
            button1.setVisibility(View.VISIBLE);
            button1.setText(button1Bou.getLiBouAcn());
        }
        if (button2Bou != null) {
            button2.setVisibility(View.VISIBLE);
            button2.setText(button2Bou.getLiBouAcn());
        }
    }

    /**
     * Exécution de la requête paramètres :
     * HTTP 200 OK
     * HTTP 503 service unavailable
     */
    private void loadPubStart() {
        // Vérification de la connectivité internet
        if (!AppHelpers.isNetworkAvailable(this) && !isFinishing()) {
            AlertDialogs.showMessageWithCallback(this, this,
                    getString(R.string.error_connection_internet), getString(R.string.ok));
            return;
        }

        // The device id is the only argument of the parametres call.
        String ai = DeviceInfo.getDeviceId(this);

        // Activation de la progress bar
        mProgressWs.setVisibility(View.VISIBLE);

        RetrofitClient client = new RetrofitClient();
        Call<PubStart> pubStartCall = client.getApiService()
                .parametres(ai);
        // On Android, Retrofit delivers these callbacks on the main thread, so they may touch
        // views and flags directly.
        pubStartCall.enqueue(new Callback<PubStart>() {
            @Override
            public void onResponse(Call<PubStart> call, Response<PubStart> response) {
                // Success needs a 2xx status and a live activity. Any other response hides the
                // progress bar and, unless the activity is finishing, goes to handleErrorResponse.
                if (response.isSuccessful() && !isFinishing()) {
                    hasWsError = false;
                    wsThrowable = null;
                    handleSuccess(response.body());
                } else {
                    hasWsError = false;
                    wsThrowable = null;
                    mProgressWs.setVisibility(View.GONE);

                    if (!isFinishing()) {
                        // parse error
                        Converter<ResponseBody, PubStart> converter =
                                client.getRetrofit()
                                        .responseBodyConverter(PubStart.class, new Annotation[0]);
                        handleErrorResponse(response, converter);
                    }
                }
            }

            @Override
            public void onFailure(Call<PubStart> call, Throwable t) {
                // The error is shown at once and also recorded for the next onPostResume.
                mProgressWs.setVisibility(View.GONE);
                handleThrowable(t);
                wsCompleted = false;
                hasWsError = true;
                wsThrowable = t;
            }
        });
    }

    private void handleErrorResponse(final Response<PubStart> response,
                                     final Converter<ResponseBody, PubStart> converter) {
        mProgressWs.setVisibility(View.GONE);

        // Set before any check. On every path that does not reset it, including the error dialog
        // below, the next onPostResume calls goToNextScreen.
        wsCompleted = true;

        if (isFinishing()) {
            return;
        }

        // A 503 is treated like a success when its body decodes: the legal notice is stored and
        // the flow goes on. A decoding exception is logged and falls through to the generic error
        // dialog.
        if (response != null && response.code() == 503) {
            try {
                pubStart = converter.convert(response.errorBody());
                // récupère le legalnotice
                storeLegalNotice(pubStart);

                if (pubStart != null && !stateSaved) {
                    wsCompleted = false;
                    goToNextScreen();
                }
                return;
            } catch (Exception e) {
                Logger.getAnonymousLogger()
                        .log(Level.WARNING, "handleWsError", e);
                if (isFinishing()) {
                    return;
                }
            }
        }
        if (isFinishing()) {
            return;
        }
        AlertDialogs.showMessageDialog(this,
                getString(R.string.error_connection), getString(R.string.ok));
    }

    /**
     * A 2xx with an empty body can give null here; storeLegalNotice then skips it, and
     * startAuthFlow goes to CGU or login.
     */
    private void handleSuccess(final PubStart response) {
        mProgressWs.setVisibility(View.GONE);
        pubStart = response;
        wsCompleted = true;

        // récupère le legalnotice
        storeLegalNotice(pubStart);

        // the dialog must be displayed only if activity is not in background
        if (!stateSaved) {
            wsCompleted = false;
            goToNextScreen();
        }
    }

    private static void saveLaunchDate() {
        // Stored as year-month-day text, using the current date from ReimbursementUtils for the
        // default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate =
                dateFormat.format(ReimbursementUtils.getCurrentDate(Locale.getDefault()));
        AppPreferences.getInstance()
                .setPckFirstLaunch(currentDate);
    }

    private void startAuthFlow() {
        // Branch order: a non-empty message wins even when the CGU are not accepted. Otherwise
        // CGUActivity opens with "isCGU" and true without finishing this screen, so leaving it
        // returns here. Otherwise login opens with CLEAR_TOP and SINGLE_TOP, and this screen
        // finishes.
        if (pubStart != null && pubStart.getTeMsgIfo() != null && !pubStart.getTeMsgIfo()
                .isEmpty()) {
            // When no button is usable, the error dialog uses this activity as callback, which
            // allows onAction to retry.
            if (selectBous()) {
                showBouContent();
            } else if (!isFinishing()) {
                AlertDialogs.showMessageWithCallback(this, this,
                        getString(R.string.error_connection), getString(R.string.ok));
            }
        }else if (!ContextExtensionsKt.isCguAccepted(this)) {
            startActivity(CGUActivity.createIntent(this, "isCGU", true));
        } else if (pubStart == null || pubStart.getTeMsgIfo() == null || pubStart.getTeMsgIfo()
                .isEmpty()) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }
    }

    private void handleThrowable(final Throwable t) {
        int errorResource;
        // An SSL handshake failure gets the generic connection message, and any other throwable
        // gets the internet-connection message. Both are logged, and nothing is shown once the
        // activity is finishing.
        if (t instanceof SSLHandshakeException) {
            Logger.getAnonymousLogger()
                    .log(Level.WARNING, "handleWsError", t);

            if (isFinishing()) {
                return;
            }

            errorResource = R.string.error_connection;
        } else {
            Logger.getAnonymousLogger()
                    .log(Level.WARNING, "handleWsError", t);

            if (isFinishing()) {
                return;
            }

            errorResource = R.string.error_connection_internet;
        }

        AlertDialogs.showMessageDialog(this,
                getString(errorResource), getString(R.string.ok));
    }

    /**
     * Entrée du logo : ouvre l'écran de login en variante dev
     */
    @OnClick(R.id.act_login_app_name)
    public void onAppNameClick() {
        // uniquement en variante dev
        if ("dev".equals(getString(R.string.app_variant))) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    private void storeLegalNotice(PubStart pubStart) {
        // Only a non-null notice is stored; otherwise the previously stored value is kept.
        if (pubStart != null && pubStart.getTeMntLga() != null) {
            String legalNotice = pubStart.getTeMntLga();
            AppPreferences.getInstance().setPckMntLgl(legalNotice);
        }
    }

    @OnClick(R.id.act_splash_butt_1)
    public void onButt1Click() {
        // Ignores the click when no LisBou was assigned to this button.
        if (null != button1Bou) {
            openBou(button1Bou);
        }
    }

    @OnClick(R.id.act_splash_butt_2)
    public void onButt2Click() {
        if (null != button2Bou) {
            openBou(button2Bou);
        }
    }
}
