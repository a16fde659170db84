/*
 * Drives a two-step sign-in: a typed 11-character id plus a chosen region first fetch a digit grid
 * and a session header, then the six digits entered on that grid are sent for a token. After a
 * token arrives, a chain of asynchronous calls runs in a fixed order: home data, then claims, then
 * expert documents for each housing claim one at a time, then declarations, and finally the home
 * screen opens. The fields crInput (real id), pwdInput (region code), idInput (session header
 * value), password (entered digits) and the flags expired, firstRun and dismissible carry state
 * between the UI callbacks and the network callbacks. Retrofit delivers its callbacks on the main
 * thread, so they touch views directly.
 */
package fr.fenmeria.welmevio.activity.auth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.HomeContractUtils;
import app.di.KoinModules;
import dialogs.AlertDialogs;
import app.keystore.EncryptedPreferences;
import app.keystore.KeyType;
import declaration.mapper.DocumentMapper;
import app.util.ContextExtensionsKt;
import app.util.DeclarationExtKt;
import app.util.DocUpLoadedExtKt;
import app.util.DallalioFilters;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.PCKApp;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.activity.map.RegionMapActivity;
import fr.fenmeria.welmevio.model.AuthToken;
import fr.fenmeria.welmevio.model.HistoDecla;
import fr.fenmeria.welmevio.model.ResponseDallalioList;
import fr.fenmeria.welmevio.model.generated.selfcarenonauto.DocumentUploadeDto;
import fr.fenmeria.welmevio.model.generated.selfcarenonauto.DocumentsUploadesDto;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.DocUpLoaded;
import fr.fenmeria.welmevio.model.ws.HorairePJ;
import fr.fenmeria.welmevio.model.ws.ResponseDallalio;
import fr.fenmeria.welmevio.model.ws.declaration.DeclarationListDto;
import fr.fenmeria.welmevio.network.RestError;
import fr.fenmeria.welmevio.network.RetrofitClient;
import fr.fenmeria.welmevio.utils.AppConstants;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.DeepLinkRouter;
import fr.fenmeria.welmevio.utils.DeviceInfo;
import fr.fenmeria.welmevio.utils.ReimbursementUtils;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class LoginActivity extends LoginAbstractActivity {
    @BindView(R.id.act_login_pass_text)
    TextView mPassText;

    /**
     * Lets onResume open the region map only on the first resume after creation.
     */
    boolean firstResume = true;
    /**
     * True while the id field shows a masked saved id; the flow then reads the real id from
     * crInput instead of the field text.
     */
    boolean expired;

    // Masks all but the last three characters of an 11-character id
    private String maskId(String id) {
        if (!id.equals("")) {
            if (id.length() == 11) {
                String shortCut = id.substring(id.length() - 3, id.length());
                expired = true;
                id = "XXXXXXXX" + shortCut;
            }
        }
        return id;
    }

    /**
     * Shows the generic connection error unless the activity is closing, and always resets the
     * form so the grid is hidden and a new attempt starts from the id.
     */
    private void showConnectionError() {
        if (!isFinishing())
            AlertDialogs.showMessageDialog(LoginActivity.this, getString(R.string.error_connection), getString(R.string.ok));
        resetLoginFields();
    }

    @Override
    protected void onPasswordCleared() {
        mImgPassField1.setVisibility(View.GONE);
        mImgPassField2.setVisibility(View.GONE);
        mImgPassField3.setVisibility(View.GONE);
        mImgPassField4.setVisibility(View.GONE);
        mImgPassField5.setVisibility(View.GONE);
        mImgPassField6.setVisibility(View.GONE);
        mPassText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onViewsReady() {
        // restoreSavedLogin runs before setupIdFieldListeners, so writing the masked id into the
        // field does not reach the text watcher, which would otherwise see expired set and clear
        // the field.
        mEditPwd.setVisibility(View.VISIBLE);
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/Roboto-Light.ttf");
        mEditCr.setTypeface(typeface);
        mEditId.setTypeface(typeface);
        mCheckId.setTypeface(typeface);
        firstRun = true;
        restoreSavedLogin();
        setupIdFieldListeners();
    }

    @Override
    protected void onFirstDigitEntered() {
        mImgPassField1.setVisibility(View.VISIBLE);
        mImgPassField2.setVisibility(View.VISIBLE);
        mImgPassField3.setVisibility(View.VISIBLE);
        mImgPassField4.setVisibility(View.VISIBLE);
        mImgPassField5.setVisibility(View.VISIBLE);
        mImgPassField6.setVisibility(View.VISIBLE);
        mPassText.setVisibility(View.GONE);
    }

    @Override
    protected void onMapSelection() {
        try {
            Intent intent = new Intent(this, RegionMapActivity.class);
            if (!AppPreferences.getInstance().getCrCode().isEmpty())
                intent.putExtra(AppConstants.EXTRA_REGION_ID, AppPreferences.getInstance().getCrCode());
            startActivityForResult(intent, AppConstants.REQUEST_REGION_MAP);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onKeyPressed(int keyint) {
        SharedPreferences defaultSharedPreferences = getSharedPreferences("PCK_PREF", Context.MODE_PRIVATE);
        long tsLong = defaultSharedPreferences.getLong("PCK_GRID_LAST_TOUCH", 0L);

        if (firstRun && AppHelpers.isRecentTouch(tsLong)) {
            if (password.length() < 6) {
                password += String.valueOf(keyint);
                updatePasswordDots(password);
            }
        } else {
            if (!isFinishing())
                AlertDialogs.showInfoDialog(LoginActivity.this, getString(R.string.ws_error_timeout_saisie), getString(R.string.ok), this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == AppConstants.REQUEST_REGION_MAP) {
                int selectedId = data.getIntExtra(AppConstants.EXTRA_REGION_ID, 0);
                String selectedRegion = data.getStringExtra(AppConstants.EXTRA_REGION_NAME);
                // Zero is the default read when the extra is missing, so the current region is
                // kept in that case.
                if (selectedId != 0) {
                    pwdInput = String.valueOf(selectedId);
                    AppPreferences.getInstance().setCrCode(pwdInput);
                    AppPreferences.getInstance().setCrName(selectedRegion);
                    mEditCr.setText(selectedRegion);
                    mEditId.setText("");
                    crInput = "";
                    resetLoginFields();
                    // The id field was just emptied, so this leaves the login button disabled
                    // until 11 characters are typed.
                    mButtLogin.setEnabled(!mEditId.getText().toString().isEmpty() && mEditId.getText().toString().length() == 11);
                }
            }
        }
    }

    @OnClick(R.id.act_login_img_select_id)
    public void onButtGetPwdImgClick() {
        onPasswordCleared();
        if (mProgressWs.getVisibility() == View.VISIBLE) {
            return;
        }
        mEditId.setCursorVisible(false);
        // With a masked id showing, crInput already holds the real id from restoreSavedLogin and
        // must not be overwritten with the mask.
        if (!expired) {
            crInput = mEditId.getText().toString();
        }
        mEditId.setCursorVisible(false);
        if (mImgSelectId.getVisibility() == View.GONE && !crInput.isEmpty() && !pwdInput.isEmpty()) {
            login();
            // The soft keyboard is hidden because the digits are entered on the grid, not with the
            // keyboard.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEditId.getWindowToken(), 0);
        } else {
            checkNewUser();
        }
    }

    @OnClick(R.id.act_login_butt_txt_id)
    public void onButtIdTxtClick() {
        if (mProgressWs.getVisibility() == View.VISIBLE) {
            return;
        }
        if (!isFinishing()) {
            AlertDialogs.showMessageDialog(LoginActivity.this, getString(R.string.act_login_alert_msg_info_id), getString(R.string.ok));
        }
    }

    @OnClick(R.id.act_login_butt_txt_pwd)
    public void onButtPwdClick() {
        if (mProgressWs.getVisibility() == View.VISIBLE) {
            return;
        }
        if (!isFinishing()) {
            AlertDialogs.showMessageDialog(LoginActivity.this, getString(R.string.act_login_alert_msg_info_pwd), getString(R.string.ok));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A saved region code of "200" opens the region map at once, but only on the first resume,
        // so returning from the map does not reopen it.
        if (firstResume) {
            if ("200".equals(AppPreferences.getInstance().getCrCode())) {
                onMapSelection();
            }
        }
        firstResume = false;
    }

    @Override
    public void onConfirm() {
        resetLoginFields();
        String newId = mEditId.getText().toString();
        if (mCheckId.isChecked() && newId.length() == 11 && !mEditCr.getText().toString().isEmpty()) {
            mButtLogin.setVisibility(View.VISIBLE);
            onButtGetPwdImgClick();
        } else {
            mEditId.setText("");
        }
    }

    @Override
    public void onAction() {
        updatePasswordDots("");
    }

    /**
     * Before authenticating, checks whether another user's data would be affected. When a stored
     * identity exists, differs from the new id, and a saved declaration list or checklist is
     * present, the user must confirm first. Confirming sets dismissible, which makes the token
     * callback in authenticate() call AppPreferences.clearAll(); cancelling resets the form
     * without any request.
     */
    protected void checkNewUser() {
        String newId = expired ? crInput : mEditId.getText().toString();
        EncryptedPreferences pref = getEncryptedPreferences(this);

        String currentId = "";
        // A failure to read the encrypted identity is treated as no stored identity, so no
        // confirmation is asked.
        try {
            currentId = pref.getUserIdentity();
        } catch (Exception ignored) {

        }

        if (!currentId.isEmpty() && !currentId.equals(newId) && (AppPreferences.getInstance().getDeclaList() != null || AppPreferences.getInstance().hasCheckList())) {
            AlertDialog.Builder alert_builder = new AlertDialog.Builder(LoginActivity.this);
            alert_builder.setMessage(getString(R.string.act_login_alert_msg_new_user));
            alert_builder.setCancelable(false);
            alert_builder.setPositiveButton(
                    getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            authenticate();
                            // Setting this after authenticate() still works because the request is
                            // asynchronous and its callback runs later on the main thread, after
                            // this click handler returns.
                            dismissible = true;
                        }
                    });

            alert_builder.setNegativeButton(getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            resetLoginFields();
                            dismissible = false;
                        }
                    });

            AlertDialog alert = alert_builder.create();
            alert.show();
        } else {
            authenticate();
        }
    }

    private void login() {
        // First sign-in step: sends the id and region code with device and locale data to obtain
        // the digit grid. Without a network it shows an error and resets the form without sending
        // anything.
        onPasswordCleared();
        if (!AppHelpers.isNetworkAvailable(this)) {
            if (!isFinishing())
                AlertDialogs.showMessageDialog(LoginActivity.this, getString(R.string.error_connection_internet), getString(R.string.ok));
            resetLoginFields();
            return;
        }

        String client_id = DeviceInfo.getClientId(this);
        String credentials_basic = DeviceInfo.getBasicCredentials(getString(R.string.ws_header_auth));
        String locale = DeviceInfo.getLocale(this);
        // A masked id is never sent; crInput supplies the real value while expired is set.
        String login = expired ? crInput : mEditId.getText().toString();
        mProgressWs.setVisibility(View.VISIBLE);
        mButtLogin.setEnabled(false);

        RetrofitClient retrFactory = new RetrofitClient();

        retrFactory.getApiService()
                .login(
                        credentials_basic.trim(),
                        client_id,
                        locale,
                        login,
                        pwdInput,
                        DeviceInfo.getDeviceId(this)
                )
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        if (response.isSuccessful()) {

                            mProgressWs.setVisibility(View.GONE);
                            mButtLogin.setText(getString(R.string.act_login_butt_connect));

                            // The header name is matched without regard to case; its value is kept
                            // in idInput and sent by authenticate() with the digits.
                            for (String header : response.headers().names()) {
                                if ("X-Fenmeria-Cookie".equalsIgnoreCase(header)) {
                                    idInput = response.headers().get(header);
                                }
                            }
                            ResponseBody respBody = response.body();
                            if (respBody != null) {
                                // The grid only appears when the response has a body, so a
                                // successful empty response leaves the keypad hidden.
                                setDigits(response.headers().get("X-Fenmeria-Grid"));
                                mImgSelectId.setVisibility(View.VISIBLE);

                                SharedPreferences.Editor edit = getSharedPreferences("PCK_PREF", Context.MODE_PRIVATE).edit();
                                // Saving the time the grid arrived starts the recency check that
                                // onKeyPressed applies to each digit press.
                                edit.putLong("PCK_GRID_LAST_TOUCH", SystemClock.elapsedRealtime()).commit();
                                startSessionTimer();
                                showLoginFields();
                                respBody.close();
                            }

                        } else {
                            mProgressWs.setVisibility(View.GONE);
                            mButtLogin.setEnabled(true);
                            Converter<ResponseBody, RestError> errorConverter =
                                    retrFactory.getRetrofit().responseBodyConverter(RestError.class, new Annotation[0]);
                            handleErrorResponse(response, errorConverter, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable fail_t) {

                        mProgressWs.setVisibility(View.GONE);
                        mButtLogin.setEnabled(true);
                        showConnectionError();
                    }
                });
    }

    // Greys out the keypad once the grid delay has elapsed
    public void startSessionTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mImgSelectId.setAlpha(0.5F);
                        firstRun = false;
                        updatePasswordDots("");
                    }
                });
            }
        }, AppConstants.GRID_TIMEOUT);
    }

    /**
     * Returns the form to its state before the grid was requested: keypad hidden and at full
     * opacity, digits cleared, progress hidden and firstRun restored. The login button is enabled
     * only when the id field holds exactly 11 characters.
     */
    protected void resetLoginFields() {
        mEditCr.setVisibility(View.VISIBLE);
        mEditId.setVisibility(View.VISIBLE);
        updatePasswordDots("");
        mEditPwd.setVisibility(View.VISIBLE);
        mProgressWs.setVisibility(View.GONE);
        mImgSelectId.setVisibility(View.GONE);
        mImgSelectId.setAlpha(1.0F);
        firstRun = true;
        if (mEditId.getText().toString().length() == 11) {
            mButtLogin.setEnabled(true);
        } else {
            mButtLogin.setEnabled(false);
        }
    }

    /**
     * Fills the form from saved preferences. With "remember id" set, crInput gets the real stored
     * id and the field shows it masked; a saved region name brings back its code into pwdInput.
     * When both fields end up filled, the grid is requested right away.
     */
    protected void restoreSavedLogin() {
        if (AppPreferences.getInstance().isCheckId()) {
            mCheckId.setChecked(true);
            EncryptedPreferences pref = getEncryptedPreferences(this);

            String id = "";
            try {
                // If the encrypted identity cannot be read, the id stays empty and no request is
                // started.
                id = pref.getUserIdentity();
            } catch (Exception ignored) {
            }
            crInput = id;
            mEditId.setText(maskId(id));
        } else {
            mCheckId.setChecked(false);
        }
        if (!AppPreferences.getInstance().getCrName().isEmpty()) {
            pwdInput = AppPreferences.getInstance().getCrCode();
            mEditCr.setText(AppPreferences.getInstance().getCrName());
        }

        if (!mEditId.getText().toString().isEmpty() && !mEditCr.getText().toString().isEmpty()) {
            mButtLogin.setVisibility(View.VISIBLE);
            onButtGetPwdImgClick();
        }
    }

    protected void setupIdFieldListeners() {
        // Starts with the cursor hidden; it is shown only when the user touches the field.
        mEditId.setCursorVisible(false);
        mEditId.clearFocus();

        mEditId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done or Enter only hides the cursor; returning false lets the default editor
                // handling go on.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        ((event != null)
                                && (event.getAction() == KeyEvent.ACTION_DOWN)
                                && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    mEditId.setCursorVisible(false);
                }
                return false;
            }
        });
        mEditId.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a request is running, touches are consumed, so the id cannot be edited
                // mid-request.
                if (mProgressWs.getVisibility() == View.VISIBLE) {
                    return true;
                }
                mEditId.setCursorVisible(true);
                return false;
            }
        });

        mEditId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit of the id throws away the digits already entered on the grid.
                updatePasswordDots("");
                // The first edit of a masked id clears the whole field and drops the stored real
                // id. setText("") calls this method again from inside; locked is already true
                // then, so that nested call skips this block, and afterTextChanged releases
                // locked.
                if (!locked && expired) {
                    locked = true;
                    crInput = "";
                    mEditId.setText("");
                    expired = false;
                }
                // Reaching 11 characters with a region set requests the grid at once; any other
                // length hides the login button and resets the form.
                if (s.toString().length() == 11 && !mEditCr.getText().toString().isEmpty()) {
                    mButtLogin.setVisibility(View.VISIBLE);
                    onButtGetPwdImgClick();
                } else {
                    mButtLogin.setVisibility(View.GONE);
                    onPasswordCleared();
                    mButtLogin.setEnabled(false);
                    resetLoginFields();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                locked = false;
            }
        });

    }

    protected void showLoginFields() {
        // Only makes the fields visible again; it does not change their text or any state.
        mEditPwd.setVisibility(View.VISIBLE);
        mEditCr.setVisibility(View.VISIBLE);
        mEditId.setVisibility(View.VISIBLE);
    }

    private static EncryptedPreferences getEncryptedPreferences(Context context) {
        // A new EncryptedPreferences with a fresh cache manager is built on every call, so each
        // caller works with its own instance.
        return new EncryptedPreferences(context, ContextExtensionsKt.createCacheManager(context));
    }

    /**
     * Second sign-in step: exchanges the session header value from login() and the six grid digits
     * for a token. On success, it saves the remember-id choice, the stored identity and the
     * region, keeps the token in SessionManager and starts loadAcceuil. On error or failure,
     * dismissible is cleared and the keypad is shown again.
     */
    private void authenticate() {
        if (!AppHelpers.isNetworkAvailable(this)) {
            if (!isFinishing())
                AlertDialogs.showMessageDialog(LoginActivity.this, getString(R.string.error_connection_internet), getString(R.string.ok));
            // With no network the digit indicators stay shown, so the digits already entered can
            // be sent on a later try.
            onFirstDigitEntered();
            return;
        }

        mProgressWs.setVisibility(View.VISIBLE);
        mImgSelectId.setVisibility(View.GONE);
        mButtLogin.setEnabled(false);
        String client_id = DeviceInfo.getClientId(this);
        RetrofitClient retrFactory = new RetrofitClient();
        String login = expired ? crInput : mEditId.getText().toString();

        retrFactory.getApiService()
                .oauth(
                        DeviceInfo.getBasicCredentials(getString(R.string.ws_header_auth)).trim(),
                        client_id,
                        getString(R.string.ws_param_pwd),
                        idInput,
                        password
                )
                .enqueue(new Callback<AuthToken>() {

                    @Override
                    public void onResponse(Call<AuthToken> call, Response<AuthToken> response) {

                        if (response.isSuccessful()) {

                            mImgSelectId.setVisibility(View.GONE);
                            EncryptedPreferences pref = getEncryptedPreferences(LoginActivity.this);
                            String currentId;
                            // Ends true unless the stored identity reads back equal to this login;
                            // a read failure keeps true. navigateToHome uses it to decide whether
                            // to just close after an inactivity logout.
                            boolean existingUser = true;

                            try {
                                currentId = pref.getUserIdentity();
                                existingUser = !currentId.equals(login);
                            } catch (Exception ignored) {

                            }
                            // Stored preferences are wiped when the user confirmed a switch of
                            // account or did not ask to remember the id. The id flag and region
                            // are written after this wipe, so they survive it.
                            if (dismissible || !mCheckId.isChecked()) {
                                AppPreferences.getInstance().clearAll();
                            }
                            ContextExtensionsKt.createCacheManager(LoginActivity.this).storeFreshHash(KeyType.CREDENTIALS);

                            try {
                                String savedId = "";
                                // With the box unchecked, an empty identity is stored, so the next
                                // start has no remembered id to restore.
                                if (mCheckId.isChecked()) {
                                    savedId = crInput;
                                    pref.setUserIdentity(savedId);
                                } else if (!mCheckId.isChecked()) {
                                    savedId = "";
                                    pref.setUserIdentity(savedId);
                                }

                            } catch (Exception ex) {
                                Log.e("Login Activity: wsOAuth", ex.getMessage());
                            }
                            AppPreferences.getInstance().setCheckId(mCheckId.isChecked());
                            AppPreferences.getInstance().setCrCode(pwdInput);
                            AppPreferences.getInstance().setCrName(mEditCr.getText().toString());

                            SessionManager.getInstance().setAuthToken(response.body());
                            loadAcceuil(retrFactory, existingUser);
                            // Marks the reimbursement reminder as pending and not yet shown for
                            // the new session.
                            ReimbursementUtils.reminderPending = true;
                            ReimbursementUtils.wasShown = false;

                        } else {
                            dismissible = false;
                            mImgSelectId.setVisibility(View.VISIBLE);
                            Converter<ResponseBody, RestError> errorConverter =
                                    retrFactory.getRetrofit().responseBodyConverter(RestError.class, new Annotation[0]);
                            handleErrorResponse(response, errorConverter, LoginActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(Call<AuthToken> call, Throwable fail_t) {

                        dismissible = false;
                        mImgSelectId.setVisibility(View.VISIBLE);
                        showConnectionError();
                    }
                });
    }

    protected void navigateToHome(boolean existingUser) {
        // Opens the dependency session scope and marks the user as logged in before any screen is
        // opened. When the screen was opened with the "inactivity" extra and existingUser is
        // false, it only finishes and returns to the screens already below it. Otherwise Home is
        // started, followed by any pending deep link.
        KoinModules.openSessionScope(LoginActivity.this);
        AppPreferences.getInstance().setUserLoggedIn(true);
        Intent intent;
        if (getIntent().getBooleanExtra("inactivity", false) && !existingUser) {
            finish();
        } else {
            // The link is read and cleared first, so it is used at most once.
            Uri link = SessionManager.getInstance().getDeepLinkUri();
            SessionManager.getInstance().setDeepLinkUri(null);
            intent = new Intent(LoginActivity.this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            // A link the app was opened with opens its screen over Home; the router starts a
            // declaration itself and then answers Home, which is already there.
            Intent linked = link == null ? null : DeepLinkRouter.resolveDeepLink(LoginActivity.this, link);
            if (linked != null && !HomeActivity.class.getName().equals(linked.getComponent().getClassName())) {
                startActivity(linked);
            }
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Fetches the home data with the new token after clearing stored cookies. A non-null body is
     * sorted, sets the demo-account flag and the inactivity settings, is stored in SessionManager,
     * and starts the session components and services before claims are fetched. A null body on
     * success shows a connection error with this activity as the dialog callback.
     */
    public void loadAcceuil(RetrofitClient retrFactory, boolean existingUser) {
        ContextExtensionsKt.clearCookies(this);
        if (!AppHelpers.isNetworkAvailable(this)) {
            if (!isFinishing())
                AlertDialogs.showMessageDialog(LoginActivity.this, getString(R.string.error_connection_internet), getString(R.string.ok));
            return;
        }
        mProgressWs.setVisibility(View.VISIBLE);
        final String bearer = "Bearer " + SessionManager.getInstance().getAuthToken().getAccess_token();
        final String clientId = DeviceInfo.getClientId(this);

        retrFactory.getApiService()
                .acceuil(
                        bearer,
                        clientId
                )
                .enqueue(new Callback<AcceuilModel>() {

                    @Override
                    public void onResponse(Call<AcceuilModel> call, Response<AcceuilModel> response) {

                        if (response.isSuccessful()) {

                            mProgressWs.setVisibility(View.GONE);
                            AcceuilModel acceuil = response.body();

                            if (acceuil != null) {

                                HomeContractUtils.sortDocTypes(acceuil);
                                //Reconnu si l'utilisateur a un compte demo
                                if (acceuil.getPersonne() != null && acceuil.getPersonne().getCptDemo() != null) {
                                    // created becomes true only when the demo-account value is
                                    // exactly "O"; any other non-null value sets it false, and a
                                    // null value leaves it unchanged.
                                    created = !TextUtils.isEmpty(acceuil.getPersonne().getCptDemo())
                                            && acceuil.getPersonne().getCptDemo().equals("O");
                                }
                                if (acceuil.getReferentiels() != null)
                                    applyInactivityConfig(acceuil);

                                SessionManager.getInstance().setHomeModel(acceuil);
                                PCKApp.getInstance().initSessionComponents();
                                PCKApp.getInstance().startSessionServices();
                                PCKApp.getInstance().refreshUserState();
                                fetchSinistres(retrFactory, bearer, clientId, existingUser);
                            } else {
                                if (!isFinishing())
                                    AlertDialogs.showMessageWithCallback(LoginActivity.this, LoginActivity.this, getString(R.string.error_connection), getString(R.string.ok));
                            }

                        } else {
                            mImgSelectId.setVisibility(View.VISIBLE);
                            Converter<ResponseBody, RestError> errorConverter =
                                    retrFactory.getRetrofit().responseBodyConverter(RestError.class, new Annotation[0]);
                            handleErrorResponse(response, errorConverter, LoginActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(Call<AcceuilModel> call, Throwable t) {

                        mImgSelectId.setVisibility(View.VISIBLE);
                        showConnectionError();
                    }
                });
    }

    /**
     * Fetches the claim list, first clearing stored claims and hours so values from an earlier
     * session cannot remain. With no claim list, Home opens directly and declarations are not
     * fetched. An error response goes to handleErrorResponse and a failure shows a connection
     * error; neither reaches Home.
     */
    private void fetchSinistres(RetrofitClient retrFactory, String token, String clientId, boolean existingUser) {
        SessionManager.getInstance().setSinistres(new ArrayList<>());
        SessionManager.getInstance().setHorairePJ(null);
        if (!AppHelpers.isNetworkAvailable(this)) {
            if (!isFinishing())
                AlertDialogs.showMessageDialog(LoginActivity.this, getString(R.string.error_connection_internet), getString(R.string.ok));
            return;
        }
        retrFactory.getApiService()
                .getSinisterList(
                        token,
                        clientId
                ).enqueue(new Callback<ResponseDallalioList>() {
            @Override
            public void onResponse(Call<ResponseDallalioList> call, Response<ResponseDallalioList> response) {
                List<ResponseDallalio> responseDallalioList = null;
                HorairePJ horairePJ = null;

                // The body is read before the success check; on failure Retrofit gives null here
                // and the error body is handled below.
                ResponseDallalioList result = response.body();
                if (response.isSuccessful()) {

                    if (result != null) {
                        responseDallalioList = result.getResponseDallalioList();
                        horairePJ = result.getHorairesPJ();
                    }

                    if (horairePJ != null)
                        SessionManager.getInstance().setHorairePJ(horairePJ);

                    if (responseDallalioList != null) {
                        handleSinistres(responseDallalioList, existingUser);
                    } else {
                        navigateToHome(existingUser);
                    }
                } else {
                    Converter<ResponseBody, RestError> errorConverter =
                            retrFactory.getRetrofit().responseBodyConverter(RestError.class, new Annotation[0]);
                    handleErrorResponse(response, errorConverter, LoginActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ResponseDallalioList> call, Throwable fail_t) {

                showConnectionError();
            }
        });
    }

    /**
     * Only claims in the "Habitation" universe need expert documents. With none of those, the full
     * list is stored at once; otherwise their documents are fetched one claim at a time, starting
     * at index 0 with an empty shared list.
     */
    private void handleSinistres(List<ResponseDallalio> responseDallalioList, boolean existingUser) {
        List<ResponseDallalio> filtered = DallalioFilters.filterByUnivers(responseDallalioList, "Habitation");
        if (filtered.isEmpty()) {
            storeSinistres(responseDallalioList, existingUser);
        } else {
            List<DocUpLoaded> docList = new ArrayList<>();
            fetchDallalioDocuments(responseDallalioList, filtered, docList, 0, existingUser);
        }
    }

    /**
     * Last step before Home: any saved declaration list is cleared and replaced only by a
     * successful non-null response. Home opens after an error response or a failure too, but not
     * when the network is missing, which stops the flow here.
     */
    private void fetchDeclarations(boolean existingUser) {
        AppPreferences.getInstance().clearDeclaList();
        if (!AppHelpers.isNetworkAvailable(this)) {
            if (!isFinishing())
                AlertDialogs.showMessageDialog(LoginActivity.this, getString(R.string.error_connection_internet), getString(R.string.ok));
            return;
        }
        RetrofitClient retrFactory = new RetrofitClient();
        String bearer = "Bearer " + SessionManager.getInstance().getAuthToken().getAccess_token();
        String clientId = DeviceInfo.getClientId(this);

        retrFactory.getApiService()
                .getConsultationListeDeclarationsClient(
                        bearer,
                        clientId
                )
                .enqueue(new Callback<DeclarationListDto>() {
                    @Override
                    public void onResponse(Call<DeclarationListDto> call, Response<DeclarationListDto> response) {
                        DeclarationListDto dto = response.body();
                        if (response.isSuccessful() && dto != null) {
                            ArrayList<HistoDecla> list = DeclarationExtKt.toHistoDeclas(dto);
                            AppPreferences.getInstance().saveDeclaList(list);
                        }
                        navigateToHome(existingUser);
                    }

                    @Override
                    public void onFailure(Call<DeclarationListDto> call, Throwable fail_t) {
                        navigateToHome(existingUser);
                    }
                });
    }

    /**
     * Reads the error body as RestError; if conversion throws, error stays null and a connection
     * error is shown. Only a 401 whose idMessage is "badcredentials" or "burned" shows the
     * server's own message with the given callback; any other case, including an exception such as
     * a null idMessage, shows the connection error, which also resets the form.
     */
    private void handleErrorResponse(Response response, Converter<ResponseBody, RestError> converter, AlertDialogs.ActionCallback confirmation_listener) {
        RestError error = null;
        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            Logger.getAnonymousLogger().log(Level.WARNING, "wsAcceuil", e);
        }
        mProgressWs.setVisibility(View.GONE);
        if (error != null && response.code() == 401) {
            if (!isFinishing()) {
                try {
                    if (error.getIdMessage().equals("badcredentials") || (error.getIdMessage().equals("burned")) && !isFinishing())
                        AlertDialogs.showMessageWithCallback(LoginActivity.this, confirmation_listener, error.getMessage(), getString(R.string.ok));
                    else
                        showConnectionError();
                } catch (Exception e) {
                    showConnectionError();
                }
            }
        } else {
            if (!isFinishing())
                showConnectionError();
        }
    }

    /**
     * Fetches expert documents for the claim at index, adds them to the shared docList, then calls
     * itself with the next index. With three housing claims, indexes 0, 1 and 2 are fetched, and
     * after index 2 nextIndex is 3, equal to the size, so attachDocuments runs. filteredSinistres
     * must be non-empty, which handleSinistres guarantees.
     */
    private void fetchDallalioDocuments(List<ResponseDallalio> sinistres, List<ResponseDallalio> filteredSinistres, List<DocUpLoaded> docList, int index, boolean existingUser) {
        SessionManager.getInstance().setSinistres(new ArrayList<>());

        // A missing network at any step ends the chain without reaching Home.
        if (!AppHelpers.isNetworkAvailable(this)) {
            if (!isFinishing())
                AlertDialogs.showMessageDialog(LoginActivity.this, getString(R.string.error_connection_internet), getString(R.string.ok));
            return;
        }

        RetrofitClient retrFactory = new RetrofitClient();
        String bearer = "Bearer " + SessionManager.getInstance().getAuthToken().getAccess_token();
        String clientId = DeviceInfo.getClientId(this);

        ResponseDallalio dallalio = filteredSinistres.get(index);

        DocumentMapper documentMapper = new DocumentMapper();

        retrFactory.getApiService()
                .getListDocumentsExpert(
                        bearer,
                        clientId,
                        dallalio.getIdSinister()
                )
                .enqueue(new Callback<DocumentsUploadesDto>() {

                    @Override
                    public void onResponse(Call<DocumentsUploadesDto> call, Response<DocumentsUploadesDto> response) {
                        DocumentsUploadesDto dto = response.body();
                        // A null body adds no documents but still moves on to the next claim.
                        if (dto != null) {
                            List<DocumentUploadeDto> entries = dto.getEnvoisDocuments();
                            if (entries != null) {
                                for (DocumentUploadeDto documentUploadeDto : entries) {
                                    docList.add(documentMapper.toDocUpLoaded(documentUploadeDto, dallalio.getIdSinister()));
                                }
                            }
                        }
                        int nextIndex = index + 1;
                        if (nextIndex == filteredSinistres.size()) {
                            attachDocuments(sinistres, docList, existingUser);
                        } else {
                            fetchDallalioDocuments(sinistres,filteredSinistres,docList, nextIndex, existingUser);
                        }
                    }

                    @Override
                    public void onFailure(Call<DocumentsUploadesDto> call, Throwable fail_t) {
                        int nextIndex = index + 1;
                        if (nextIndex == filteredSinistres.size()) {
                            attachDocuments(sinistres, docList, existingUser);
                        } else {
                            fetchDallalioDocuments(sinistres, filteredSinistres, docList, nextIndex, existingUser);
                        }
                    }
                });

    }

    /**
     * Every claim is kept in its original order. A claim with an id gets its own documents
     * followed by the fetched documents whose id matches it; a claim without an id passes through
     * unchanged.
     */
    private void attachDocuments(List<ResponseDallalio> sinistres, List<DocUpLoaded> docList, boolean existingUser) {
        List<ResponseDallalio> resultList = new ArrayList<>();
        for (ResponseDallalio currentDallalio : sinistres) {
            if (currentDallalio.getIdSinister() != null) {
                List<DocUpLoaded> resultDocs = new ArrayList<>();
                if (currentDallalio.getSinisterDocUpLoad() != null)
                    resultDocs.addAll(currentDallalio.getSinisterDocUpLoad());

                // The claim id is parsed as a long, so a non-numeric id throws
                // NumberFormatException here.
                List<DocUpLoaded> filteredDocs = DocUpLoadedExtKt.filterByDocumentId(docList, Long.parseLong(currentDallalio.getIdSinister()));
                resultDocs.addAll(filteredDocs);
                currentDallalio.setSinisterDocUpLoad(resultDocs);
            }
            resultList.add(currentDallalio);
        }
        storeSinistres(resultList, existingUser);
    }

    /**
     * Stores the finished claim list in SessionManager, then moves on to fetching declarations.
     */
    private void storeSinistres(List<ResponseDallalio> responseDallalioList, boolean existingUser) {
        SessionManager.getInstance().setSinistres(responseDallalioList);
        fetchDeclarations(existingUser);
    }
}
