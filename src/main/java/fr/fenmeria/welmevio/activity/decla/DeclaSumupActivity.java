/*
 * Shows a read-only summary of a claim declaration built by earlier screens and sends it to the
 * server when the user validates. onCreate reads the Intent extras into fields, themes and binds
 * the views, fills them through populateViews and showPhotos, and records a tracking event chosen
 * by eventType. Validation disables the send button and calls startSending. startSending posts a
 * progress dialog to the main thread while a worker thread runs buildDallalio and uploadDallalio.
 * The Retrofit callback then opens SendResultActivity, asking for a result only on failure, so a
 * RESULT_OK from that screen triggers another send. buildDallalio rewrites the universe field to a
 * short code, and every later reader of universe sees the rewritten value.
 */
package fr.fenmeria.welmevio.activity.decla;

import app.util.ContextExtensionsKt;
import app.util.DallalioMapper;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import dialogs.AlertDialogs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.activity.menu.CGUActivity;
import fr.fenmeria.welmevio.model.Dallalio;
import fr.fenmeria.welmevio.network.RestError;
import fr.fenmeria.welmevio.network.RetrofitClient;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.ClaimEventType;
import fr.fenmeria.welmevio.utils.DeviceInfo;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Screen built on SessionActivity, whose theme and colour helpers (applyEvenementTheme,
 * getLightColor, getDarkColor, getOverlayColor, getMosaicColor2, getThemeTitleColor) style the
 * toolbar, titles and buttons.
 */
public class DeclaSumupActivity extends SessionActivity {

    /**
     * Rebuilt on every onResume from universe and eventType; see onResume for worked values.
     */
    private String gaUniverseKey;
    /**
     * Request model rebuilt by buildDallalio on the worker thread before every upload, then
     * serialized by uploadDallalio on that same thread right after.
     */
    private Dallalio dallalio;
    /**
     * Created on the main thread inside startSending and dismissed by both upload outcomes; it
     * stays null until the first send.
     */
    private ProgressDialog progressDialog;
    // params
    private String universe;
    /**
     * contractId and contractNumber both go into the request body; contractNumber is also
     * displayed, grouped through AppHelpers.formatGroupedNumber.
     */
    private String contractId;
    private String contractNumber;
    /**
     * Optional detail lines; showContractInfos hides the matching view when a line is null or
     * empty, and all three are forwarded to SendResultActivity.
     */
    private String contractInfos1;
    private String contractInfos2;
    private String contractInfos3;
    /**
     * Its web-service name becomes the event field of the request, and it also selects the hidden
     * rows and the tracking keys in every switch.
     */
    private ClaimEventType eventType;
    /**
     * Only displayed and forwarded to SendResultActivity; buildDallalio does not put it into the
     * request.
     */
    private ClaimEventType accidentType;
    /**
     * Displayed as "Oui" or "Non" but sent and forwarded as "O" or "N".
     */
    private boolean blesses;
    /**
     * Formatted twice: as a long French label for display and as yyyy-MM-dd for the request.
     */
    private Date date;
    /**
     * Added to the request only when non-empty; otherwise the view shows the placeholder text
     * instead.
     */
    private String circonstances;
    /**
     * Only the first three entries are displayed, but buildDallalio passes the whole list to the
     * request builder.
     */
    private ArrayList<String> photoUris;
    /**
     * Displayed as given, sent with every space removed, e.g. "01 23 45 67 89" becomes
     * "0123456789".
     */
    private String phone;
    /**
     * Displayed as given and passed unchanged as the builder's last argument.
     */
    private String dispos;
    /**
     * Number of non-empty URIs among the first three entries, set by showPhotos and forwarded to
     * SendResultActivity as text.
     */
    private int photoCount;
    /**
     * The view fields below are assigned by ButterKnife.bind in onCreate, so none of them may be
     * touched before that call.
     */
    @BindView(R.id.layout_toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.act_decla_sumup_tv_title)
    TextView tvTitle;
    @BindView(R.id.act_decla_sumup_tv_contrat)
    TextView tvContractNumber;
    @BindView(R.id.act_decla_sumup_tv_title_contract)
    TextView tvTitleContract;
    @BindView(R.id.act_decla_sumup_tv_accident)
    TextView tvTypeAccident;
    @BindView(R.id.act_decla_sumup_tv_evenement)
    TextView tvEvenement;
    @BindView(R.id.act_decla_sumup_tv_title_accident)
    TextView tvTitleAccident;
    @BindView(R.id.act_decla_sumup_tv_title_blesses)
    TextView tvTitleBlesses;
    @BindView(R.id.act_decla_sumup_tv_blesses)
    TextView tvBlesses;
    @BindView(R.id.act_decla_sumup_tv_title_date)
    TextView tvTitleDate;
    @BindView(R.id.act_decla_sumup_tv_date)
    TextView tvDate;
    @BindView(R.id.act_decla_sumup_tv_title_circonstances)
    TextView tvTitleCirconstances;
    @BindView(R.id.act_decla_sumup_tv_circonstances)
    TextView tvCirconstances;
    @BindView(R.id.act_decla_sumup_tv_photos)
    TextView tvPhotos;
    @BindView(R.id.act_decla_sumup_iv_photo1)
    ImageView ivPhoto1;
    @BindView(R.id.act_decla_sumup_iv_photo2)
    ImageView ivPhoto2;
    @BindView(R.id.act_decla_sumup_iv_photo3)
    ImageView ivPhoto3;
    @BindView(R.id.act_decla_sumup_tv_title_photos)
    TextView tvTitlePhotos;
    @BindView(R.id.act_decla_sumup_layout_photos)
    LinearLayout layoutPhotos;
    @BindView(R.id.act_decla_sumup_tv_phone)
    TextView tvPhone;
    @BindView(R.id.act_decla_sumup_tv_dispos)
    TextView tvDispos;
    @BindView(R.id.act_decla_sumup_tv_title_phone)
    TextView tvTitlePhone;
    @BindView(R.id.act_decla_sumup_tv_title_dispos)
    TextView tvTitleDispos;
    @BindView(R.id.act_decla_sumup_bt_edit)
    Button btEdit;
    @BindView(R.id.act_decla_sumup_bt_validate)
    Button btValidate;
    @BindView(R.id.act_decla_sumup_tv_infos1)
    TextView tvContractInfos1;
    @BindView(R.id.act_decla_sumup_tv_infos2)
    TextView tvContractInfos2;
    @BindView(R.id.act_decla_sumup_tv_infos3)
    TextView tvContractInfos3;
    /**
     * Link-style text: onCreate renders it from an HTML string and underlines it, and a click
     * opens CGUActivity through onRgpdClicked.
     */
    @BindView(R.id.act_decla_sumup_tv_title_RGPD)
    protected TextView mRgpdTV;

    /**
     * Read extras passed to this Activity from Intent
     */
    private void readExtras() {
        // With no extras at all, every parameter field keeps its default of null or false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.universe = extras.getString("argUniverse");
            this.contractId = extras.getString("argContractId");
            this.contractNumber = extras.getString("argContractNumber");
            this.contractInfos1 = extras.getString("argContractInfos1");
            this.contractInfos2 = extras.getString("argContractInfos2");
            this.contractInfos3 = extras.getString("argContractInfos3");
            // Enum values travel as Serializable and are cast back here; a missing key gives null.
            this.eventType = (ClaimEventType) extras.getSerializable("argTypeEvenement");
            this.accidentType = (ClaimEventType) extras.getSerializable("argTypeAccident");
            // An absent key falls back to false, which shows "Non" and sends "N".
            this.blesses = extras.getBoolean("argBlesses", false);
            // The Date also travels as Serializable, so it is cast back the same way as the enums.
            this.date = (Date) extras.getSerializable("argDate");
            this.circonstances = extras.getString("argCirconstances");
            // retrieve photo list
            photoUris = extras.getStringArrayList("argPhotosUri");
            this.phone = extras.getString("argPhone");
            this.dispos = extras.getString("argDispos");
        }
    }

    /**
     * Format a date in long format with locale (fr.FR)
     * e.g. "vendredi 23 août 2013"
     *
     * @return formatted string
     */
    private String formatLongDate() {
        // Locale.FRANCE gives French day and month names whatever the device locale is.
        final SimpleDateFormat sdf = new SimpleDateFormat("EEEE dd MMMM yyyy", Locale.FRANCE);
        return sdf.format(date);
    }

    /**
     * Format a date in iso format
     * e.g. "2013-08-23"
     *
     * @return formatted string
     */
    private String formatIsoDate() {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe and this one
        // runs on the worker thread in startSending while formatLongDate runs on the main thread.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE);
        return sdf.format(date);
    }

    /**
     * Add information detail to sinister sumup
     */
    private void showContractInfos() {
        // Each of the three lines is checked on its own, so one missing line hides just its view
        // and leaves no blank row.
        if (contractInfos1 != null && !contractInfos1.isEmpty()) {
            tvContractInfos1.setText(contractInfos1);
        } else {
            tvContractInfos1.setVisibility(View.GONE);
        }
        if (contractInfos2 != null && !contractInfos2.isEmpty()) {
            tvContractInfos2.setText(contractInfos2);
        } else {
            tvContractInfos2.setVisibility(View.GONE);
        }
        if (contractInfos3 != null && !contractInfos3.isEmpty()) {
            tvContractInfos3.setText(contractInfos3);
        } else {
            tvContractInfos3.setVisibility(View.GONE);
        }
    }

    /**
     * Show accidentType and eventType if available on views
     */
    private void showEventAndAccidentTypes() {
        // accident type
        if (eventType.equals(ClaimEventType.EVENT_GAV) || eventType.equals(ClaimEventType.EVENT_ATMATP_DOMMAGES)) {
            // hide blesses option
            tvTitleBlesses.setVisibility(View.GONE);
            tvBlesses.setVisibility(View.GONE);
        }

        // A row shows only for a non-null type with a non-empty web-service name. This method only
        // hides views and never makes one visible again, so rows hidden earlier by
        // showContractTitle stay hidden.
        if (accidentType != null && !accidentType.getWsName(this).isEmpty()) {
            tvTypeAccident.setText(accidentType.getWsName(this));
        } else {
            tvTypeAccident.setVisibility(View.GONE);
        }
        // event type
        if (eventType != null && !eventType.getWsName(this).isEmpty()) {
            tvEvenement.setText(eventType.getWsName(this));
            // For GAV only the displayed label changes. buildDallalio still sends the web-service
            // name.
            if (eventType.equals(ClaimEventType.EVENT_GAV)) {// replace GAV by Vie
                tvEvenement.setText(getString(R.string.universe_acc_vie));
            }
        } else {
            tvEvenement.setVisibility(View.GONE);
        }
    }

    /**
     * To set the appropriate contract title given the contract type
     */
    private void showContractTitle() {
        // universe still holds the Intent value here, because buildDallalio rewrites it only at
        // send time. Only "Auto" keeps both the event row and the accident row.
        if (universe.equals("Auto")) {
            tvTitleContract.setText(getString(R.string.decla_vehicule_concerned));
        } else {
            // Every universe other than "Auto" relabels the accident title with this fixed text.
            tvTitleAccident.setText("Type de dallalio");
            // ATMATP hides the event type, other universes hide the accident type
            if ("ATMATP".equals(universe)) {
                tvEvenement.setVisibility(View.GONE);
            } else {
                tvTypeAccident.setVisibility(View.GONE);
            }
            // Worked cases: "Habitation" hides the accident row and uses the habitation title;
            // "ATMATP" hides the event row and uses the mobile title; any other non-Auto value
            // hides the accident row and uses the generic contract title.
            if (universe.equals("Habitation")) {
                tvTitleContract.setText(getString(R.string.decla_habitation_concerned));
            } else {
                if (universe.equals("ATMATP")) {
                    tvTitleContract.setText(getString(R.string.universe_ts_mobile));
                } else {
                    tvTitleContract.setText(getString(R.string.contrat_concerned));
                }
            }
        }

    }

    /**
     * Add images to imageviews
     */
    private void showPhotos() {
        // Reset first so the count covers only this call.
        photoCount = 0;
        // Caps the loop at the three image views. For example, five URIs give count 3, and if the
        // second of those is empty, photoCount ends at 2 and ivPhoto2 keeps its layout default.
        int count = (photoUris.size() > 3) ? 3 : photoUris.size();
        for (int i = 0; i < count; i++) {
            String url = photoUris.get(i);
            if (url != null && !url.isEmpty()) {
                photoCount++;
                // The list index, not photoCount, picks the view, so a skipped entry leaves a gap
                // and later photos do not shift left.
                switch (i) {
                    case 0:
                        ivPhoto1.setImageBitmap(AppHelpers.loadScaledBitmap(url, true));
                        // The tag keeps the URI for onPhotoImageViewClicked; a view that never
                        // gets a tag ignores clicks.
                        ivPhoto1.setTag(url);
                        break;
                    case 1:
                        ivPhoto2.setImageBitmap(AppHelpers.loadScaledBitmap(url, true));
                        ivPhoto2.setTag(url);
                        break;
                    case 2:
                        ivPhoto3.setImageBitmap(AppHelpers.loadScaledBitmap(url, true));
                        ivPhoto3.setTag(url);
                        break;
                }
            }
        }

        // no photo
        if (photoCount == 0) {
            // Reached when the list is empty or all of the first three entries are null or empty;
            // the placeholder text then replaces the whole photo strip.
            tvPhotos.setText("Non renseign\u00e9");
            tvPhotos.setVisibility(View.VISIBLE);
            layoutPhotos.setVisibility(View.GONE);
        }
    }

    /**
     * Assembles the request model from the current fields on startSending's worker thread before
     * each upload. It rewrites universe in place, and buildResultIntent, onResume and the photo
     * viewer see that rewritten value afterwards.
     */
    private void buildDallalio() {
        String blesse;

        // NB: GAV type correspond to universe GAV
        if (universe.equals(getString(R.string.universe_acc_vie))) {
            universe = "GAV";
        }
        // NB: RC type correspond to universe RC
        if (universe.equals(getString(R.string.universe_resp_civile))) {
            universe = "RC";
        }

        // The request and the result Intent both encode the flag as a single letter.
        if (blesses) {
            blesse = "O";
        } else {
            blesse = "N";
        }

        // Positional required arguments: the phone loses all spaces, the date is in yyyy-MM-dd
        // form, and the event uses its web-service name. The full photo list is attached, not only
        // the three displayed.
        Dallalio.DallalioBuilder builder = new Dallalio.DallalioBuilder(contractId, contractNumber, phone.replace(" ", ""), universe, blesse, formatIsoDate(), eventType.getWsName(this), dispos).photos(photoUris);

        // An absent or empty text is left out of the builder rather than sent as an empty value.
        if (circonstances != null && !circonstances.isEmpty()) {
            // add circonstances
            builder.circonstances(circonstances);
        }
        // build dallalio object
        dallalio = builder.build();
    }

    /**
     * Populate views from params and data
     */
    private void populateViews() {
        // contract number
        tvContractNumber.setText(getResources().getString(R.string.contrat_label) + AppHelpers.formatGroupedNumber(contractNumber));
        // The order matters: showContractTitle hides rows by universe before
        // showEventAndAccidentTypes sets texts and hides more rows, and neither one shows a row
        // again.
        showContractInfos();
        showContractTitle();
        // accident/event type
        showEventAndAccidentTypes();
        // date
        tvDate.setText(formatLongDate());
        // blesses
        if (blesses) {
            tvBlesses.setText("Oui");
        } else {
            tvBlesses.setText("Non");
        }
        // circonstances
        if (circonstances != null && !circonstances.isEmpty()) {
            // Uses the same placeholder text that showPhotos uses for an empty photo list.
            tvCirconstances.setText(circonstances);
        } else {
            tvCirconstances.setText("Non renseign\u00e9");
        }
        // phone number
        tvPhone.setText(phone);
        // dispos
        tvDispos.setText(dispos);
    }

    /**
     * Packs what SendResultActivity needs, with ws_resp telling it whether the upload succeeded.
     * It runs after buildDallalio, so argUniverse carries the short code whenever one was
     * substituted. photoCount and the three info lines are sent as text.
     */
    private Intent buildResultIntent(boolean isSuccess) {
        String blesse;
        if (blesses) {
            blesse = "O";
        } else {
            blesse = "N";
        }
        Intent intent = new Intent(this, SendResultActivity.class);
        intent.putExtra("ws_resp", isSuccess);
        intent.putExtra("argUniverse", universe);
        intent.putExtra("argTypeEvenement", eventType);
        intent.putExtra("argTypeAccident", accidentType);
        intent.putExtra("argContractId", contractId);
        intent.putExtra("argContractNumber", contractNumber);
        intent.putExtra("argBlesses", blesse);
        intent.putExtra("argPhotosNumber", String.valueOf(photoCount));
        intent.putExtra("argContractInfos1", String.valueOf(contractInfos1));
        intent.putExtra("argContractInfos2", String.valueOf(contractInfos2));
        intent.putExtra("argContractInfos3", String.valueOf(contractInfos3));
        return intent;
    }

    /**
     * Failure path for both a non-2xx response and a transport failure, where the response and the
     * converter are both null. It always builds a failed result and starts SendResultActivity with
     * request code 100, so that screen can return RESULT_OK and trigger a resend through
     * onActivityResult.
     */
    private void handleUploadResponse(Response response, Converter<ResponseBody, RestError> error) {
        Intent intent;
        // Dismissing the dialog and re-enabling the button come first, so the screen is usable
        // again whatever happens below.
        progressDialog.dismiss();
        btValidate.setEnabled(true);
        intent = buildResultIntent(false);

        try {
            if (response != null) {
                // The HTTP status goes along whenever a response exists; the server message is
                // added only if the error body converts to a non-null RestError.
                intent.putExtra("argCodeHttp", String.valueOf(response.code()));
                if (response.errorBody() != null && error != null) {
                    RestError apiError = error.convert(response.errorBody());
                    if (apiError != null) {
                        intent.putExtra("argCodeMessage", apiError.getMessage());
                    }
                }
            }
            startActivityForResult(intent, 100);
        } catch (Exception e) {
            // If reading or converting the error body throws, the exception is logged and the same
            // Intent is still started, without the extras that were not added yet.
            Logger.getAnonymousLogger().log(Level.WARNING, "wsUploadDallalio.failure", e);
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Success path: SendResultActivity opens without a request code, so a success never comes back
     * through onActivityResult to start another send.
     */
    private void onUploadSuccess() {
        Intent intent;
        progressDialog.dismiss();
        intent = buildResultIntent(true);
        btValidate.setEnabled(true);
        startActivity(intent);
    }

    /**
     * Start send sinister to server
     */
    private void startSending() {
        // Checked on the main thread before any thread or dialog exists. On failure the button is
        // re-enabled right away, because no upload callback will run to do it.
        if (!AppHelpers.isNetworkAvailable(this)) {
            // Network connection error
            if (!this.isFinishing()) {
                AlertDialogs.showMessageDialog(this, getString(R.string.error_connection_internet), getString(R.string.ok));
            }
            btValidate.setEnabled(true);
            return;
        }
        // A new thread on each send keeps model building and JSON serialization off the main
        // thread; only the dialog work is posted back to it.
        Thread thread = new Thread() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This runs on the main thread, queued before uploadDallalio enqueues the
                        // call. Retrofit on Android delivers its callbacks to the main thread
                        // later, so progressDialog is already assigned when onUploadSuccess or
                        // handleUploadResponse dismisses it.
                        progressDialog = new ProgressDialog(DeclaSumupActivity.this);
                        progressDialog.setMessage("Envoi en cours...");
                        progressDialog.show();
                        // Not cancelable, so the back key cannot dismiss it while the request is
                        // in flight.
                        progressDialog.setCancelable(false);
                    }
                });

                // Building and enqueueing run on this worker thread. buildDallalio runs again on
                // every resend, so the body always reflects the current fields.
                buildDallalio();
                uploadDallalio();
            }
        };
        thread.start();
    }

    /**
     * Runs on the worker thread. It serializes the model with DallalioMapper, sends it as an
     * application/json body with a Bearer header built from the session's access token plus the
     * device id, and enqueues the call. A new RetrofitClient is made for each upload and kept
     * final so the callback can use its Retrofit instance to parse errors.
     */
    private void uploadDallalio() {
        JsonElement declarer = DallalioMapper.toJson(dallalio);
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), declarer.toString());
        final String bearer = "Bearer " + SessionManager.getInstance().getAuthToken().getAccess_token();
        String devID = DeviceInfo.getDeviceId(this);
        final RetrofitClient retrofitClient = new RetrofitClient();

        Call<Void> call = retrofitClient.getApiService().declarerNewApi(bearer, devID, jsonBody);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // isSuccessful covers 2xx codes; with Call<Void> no success body is read.
                if (response.isSuccessful()) {
                    onUploadSuccess();
                } else {
                    // Converter taken from the same Retrofit instance that made the call, asked
                    // for RestError with no annotations, so the error body is parsed with that
                    // client's converters.
                    Converter<ResponseBody, RestError> error = retrofitClient.getRetrofit().responseBodyConverter(RestError.class, new Annotation[0]);
                    handleUploadResponse(response, error);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // No HTTP response exists here, so the result screen gets neither a status code
                // nor a server message.
                handleUploadResponse(null, null);
            }

        });
    }

    /**
     * SendResultActivity closed with RESULT_OK: send again
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches handleUploadResponse; any other result code leaves the summary
        // on screen without sending.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            startSending();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // readExtras runs first so that universe is set when it is passed to applyEvenementTheme;
        // both calls come before super.onCreate and setContentView.
        readExtras();
        applyEvenementTheme(universe);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decla_sumup);
        // Binds every @BindView field and @OnClick handler; all view access below depends on it.
        ButterKnife.bind(this);
        // toolbar set up
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above makes the action bar available here, and the up
        // arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundColor(getLightColor());
        toolbarTitle.setText(getString(R.string.contrat_title));
        // The HTML string resource is rendered first, then underlined and coloured by hand so it
        // looks like a link.
        mRgpdTV.setText(Html.fromHtml(getString(R.string.rgpd_underline)));
        mRgpdTV.setPaintFlags(mRgpdTV.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mRgpdTV.setTextColor(getResources().getColor(R.color.html_link_color));
        toolbarTitle.setGravity(Gravity.CENTER);
        // views colors
        tvTitle.setTextColor(getThemeTitleColor());
        tvTitleContract.setTextColor(getLightColor());
        tvTitleAccident.setTextColor(getLightColor());
        tvTitleBlesses.setTextColor(getLightColor());
        tvTitleDate.setTextColor(getLightColor());
        tvTitleCirconstances.setTextColor(getLightColor());
        tvTitlePhotos.setTextColor(getLightColor());
        tvTitlePhone.setTextColor(getLightColor());
        tvTitleDispos.setTextColor(getLightColor());

        // button style
        btEdit.setBackground(DrawableUtils.createRippleDrawable(getDarkColor(), getOverlayColor()));
        btValidate.setBackground(DrawableUtils.createRippleDrawable(getMosaicColor2(), getOverlayColor()));
        // populateViews and showPhotos need both the bound views and the fields from readExtras,
        // so they run last.
        populateViews();
        showPhotos();

        // Records the summary screen view with keys chosen per event type. EVENT_AUTO_ACCIDENT
        // passes contractId where the other cases pass a chapter1 key, the two ATMATP types share
        // one call, and an event type with no case, such as EVENT_GS, records nothing.
        switch (eventType) {
            case EVENT_AUTO_ACCIDENT:
                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_step2_summup), contractId, getString(R.string.zentatix_chapter2_sinister_declaration_crash_selfcare), getString(R.string.zentatix_chapter3_key_native_roadmap));
                break;
            case EVENT_AUTO_VOL:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_step2_summup), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_car), getString(R.string.zentatix_chapter3_key_theft_declaration));
                break;
            case EVENT_AUTO_INCENDIE:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_step2_summup), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_car), getString(R.string.zentatix_chapter3_key_fire_declaration));
                break;
            case EVENT_AUTO_AUTRES:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_step2_summup), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_car), getString(R.string.zentatix_chapter3_key_others_declaration));
                break;
            case EVENT_HABITATION_DDE:

                ContextExtensionsKt.trackEvent(getApplicationContext(),
                        getString(R.string.zentatix_event_key_screen),
                        getString(R.string.zentatix_label_key_step2_summup),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_habitation),
                        getString(R.string.zentatix_chapter3_key_water_trouble_declaration));
                break;
            case EVENT_HABITATION_ELECTRIQUES:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_step2_summup), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), getString(R.string.zentatix_chapter3_key_electric_damage_declaration));
                break;
            case EVENT_HABITATION_BDG:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_step2_summup), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), getString(R.string.zentatix_chapter3_key_broken_glass_declaration));
                break;
            case EVENT_HABITATION_TEMPETE:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_step2_summup), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), getString(R.string.zentatix_chapter3_key_tempest_flood_declaration));
                break;
            case EVENT_HABITATION_VOL:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_step2_summup), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), getString(R.string.zentatix_chapter3_key_theft_declaration));
                break;
            case EVENT_HABITATION_INCENDIE:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_step2_summup), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), getString(R.string.zentatix_chapter3_key_fire_declaration));
                break;
            case EVENT_HABITATION_AUTRES:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_step2_summup), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), getString(R.string.zentatix_chapter3_key_others_declaration));
                break;
            case EVENT_GAV:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_step2_summup), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_life_accident), getString(R.string.zentatix_chapter3_key_declarer_sinister));
                break;
            case EVENT_ATMATP_DOMMAGES:
            case EVENT_ATMATP_VOL:
                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_step2_summup), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_mobile), getString(R.string.zentatix_label_key_sinister_declaration));
                break;
            case EVENT_RC:
                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen), getString(R.string.zentatix_label_key_step2_summup), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_rc), getString(R.string.zentatix_label_key_sinister_declaration));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Recycles the bitmaps that showPhotos loaded, checking each image view separately; a view
        // that never got a photo or holds a non-bitmap drawable is skipped.
        super.onDestroy();
        // release memory from bitmaps
        if (ivPhoto1.getDrawable() instanceof BitmapDrawable &&
                ((BitmapDrawable) ivPhoto1.getDrawable()).getBitmap() != null) {
            ((BitmapDrawable) ivPhoto1.getDrawable()).getBitmap().recycle();
        }
        if (ivPhoto2.getDrawable() instanceof BitmapDrawable &&
                ((BitmapDrawable) ivPhoto2.getDrawable()).getBitmap() != null) {
            ((BitmapDrawable) ivPhoto2.getDrawable()).getBitmap().recycle();
        }
        if (ivPhoto3.getDrawable() instanceof BitmapDrawable &&
                ((BitmapDrawable) ivPhoto3.getDrawable()).getBitmap() != null) {
            ((BitmapDrawable) ivPhoto3.getDrawable()).getBitmap().recycle();
        }
    }

    /**
     * Records an edit click with the same per-event keys as onCreate but the edit label, then
     * leaves through onBackPressed without sending anything.
     */
    @OnClick(R.id.act_decla_sumup_bt_edit)
    public void onEditButtonClicked(Button button) {
        switch (eventType) {
            case EVENT_AUTO_ACCIDENT:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_edit), contractId, getString(R.string.zentatix_chapter2_sinister_declaration_crash_selfcare), getString(R.string.zentatix_chapter3_key_native_roadmap));
                break;
            case EVENT_AUTO_VOL:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_edit), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_car), getString(R.string.zentatix_chapter3_key_theft_declaration));
                break;
            case EVENT_AUTO_INCENDIE:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_edit), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_car), getString(R.string.zentatix_chapter3_key_fire_declaration));
                break;
            case EVENT_AUTO_AUTRES:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_edit), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_car), getString(R.string.zentatix_chapter3_key_others_declaration));
                break;
            case EVENT_HABITATION_DDE:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_edit), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), getString(R.string.zentatix_chapter3_key_water_trouble_declaration));
                break;
            case EVENT_HABITATION_ELECTRIQUES:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_edit), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), getString(R.string.zentatix_chapter3_key_electric_damage_declaration));
                break;
            case EVENT_HABITATION_BDG:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_edit), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), getString(R.string.zentatix_chapter3_key_broken_glass_declaration));
                break;
            case EVENT_HABITATION_TEMPETE:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_edit), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), getString(R.string.zentatix_chapter3_key_tempest_flood_declaration));
                break;
            case EVENT_HABITATION_VOL:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_edit), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), getString(R.string.zentatix_chapter3_key_theft_declaration));
                break;
            case EVENT_HABITATION_INCENDIE:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_edit), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), getString(R.string.zentatix_chapter3_key_fire_declaration));
                break;
            case EVENT_HABITATION_AUTRES:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_edit), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), getString(R.string.zentatix_chapter3_key_others_declaration));
                break;
            case EVENT_GAV:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_edit), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_life_accident), getString(R.string.zentatix_chapter3_key_declarer_sinister));
                break;
            case EVENT_ATMATP_DOMMAGES:
            case EVENT_ATMATP_VOL:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_edit), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_mobile), getString(R.string.zentatix_label_key_sinister_declaration));
                break;
            case EVENT_RC:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_edit), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_rc), getString(R.string.zentatix_label_key_sinister_declaration));
                break;
        }
        onBackPressed();
    }

    /**
     * The toolbar's up arrow, enabled in onCreate, acts like the back key; every other item goes
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * One handler for all three image views. It reads the URI from the tag set by showPhotos and
     * passes it, with the current universe, to DeclaPhotoFullScreenActivity; a view without a
     * photo does nothing.
     */
    @OnClick({R.id.act_decla_sumup_iv_photo1, R.id.act_decla_sumup_iv_photo2, R.id.act_decla_sumup_iv_photo3})
    public void onPhotoImageViewClicked(ImageView view) {
        // get image url from tag and send to DeclaPhotoFullScreenActivity
        String url = (String) view.getTag();
        if (url != null && !url.isEmpty()) {
            Intent intent = new Intent(this, DeclaPhotoFullScreenActivity.class);
            intent.putExtra("photo_url", url);
            intent.putExtra("argUniverse", universe);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        // gaUniverseKey is recomputed on each resume. After a send, universe may already hold the
        // short code set by buildDallalio.
        super.onResume();
        // set ga key
        gaUniverseKey = universe;
        // special case RC
        if (gaUniverseKey.equals("RC")) {
            // Example: universe "RC" gives "RCVP", and with EVENT_RC no suffix follows, so the key
            // stays "RCVP".
            gaUniverseKey += "VP";
        }
        // add event type
        if (eventType != null && eventType != ClaimEventType.EVENT_GAV && eventType != ClaimEventType.EVENT_RC && eventType != ClaimEventType.EVENT_GS) {
            // Example: universe "Auto" with EVENT_AUTO_VOL gives "Auto_" followed by that event's
            // GA name; the GAV, RC and GS events add no suffix.
            gaUniverseKey += "_" + eventType.getGaName(this);
        }
    }

    @OnClick(R.id.act_decla_sumup_tv_title_RGPD)
    public void onRgpdClicked() {
        // Opens CGUActivity with the "isRGPD" extra set to false.
        startActivity(CGUActivity.createIntent(this, "isRGPD", Boolean.FALSE));
    }

    /**
     * Disables the button first so repeated taps cannot start parallel uploads; startSending on a
     * network error and both upload outcomes enable it again. The tracking switch mirrors the one
     * in onCreate but uses the send label.
     */
    @OnClick(R.id.act_decla_sumup_bt_validate)
    public void onValidateButtonClicked(Button button) {
        btValidate.setEnabled(false);
        switch (eventType) {
            case EVENT_AUTO_ACCIDENT:
                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_send), contractId, getString(R.string.zentatix_chapter2_sinister_declaration_crash_selfcare), getString(R.string.zentatix_chapter3_key_native_roadmap));
                break;
            case EVENT_AUTO_VOL:
                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_send), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_car), getString(R.string.zentatix_chapter3_key_theft_declaration));
                break;
            case EVENT_AUTO_INCENDIE:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_send), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_car), getString(R.string.zentatix_chapter3_key_fire_declaration));
                break;
            case EVENT_AUTO_AUTRES:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_send), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_car), getString(R.string.zentatix_chapter3_key_others_declaration));
                break;
            case EVENT_HABITATION_DDE:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_send), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), getString(R.string.zentatix_chapter3_key_water_trouble_declaration));
                break;
            case EVENT_HABITATION_ELECTRIQUES:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_send), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), getString(R.string.zentatix_chapter3_key_electric_damage_declaration));
                break;
            case EVENT_HABITATION_BDG:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_send), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), getString(R.string.zentatix_chapter3_key_broken_glass_declaration));
                break;
            case EVENT_HABITATION_TEMPETE:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_send), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), getString(R.string.zentatix_chapter3_key_tempest_flood_declaration));
                break;
            case EVENT_HABITATION_VOL:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_send), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), getString(R.string.zentatix_chapter3_key_theft_declaration));
                break;
            case EVENT_HABITATION_INCENDIE:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_send), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), getString(R.string.zentatix_chapter3_key_fire_declaration));
                break;
            case EVENT_HABITATION_AUTRES:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_send), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_habitation), getString(R.string.zentatix_chapter3_key_others_declaration));
                break;
            case EVENT_GAV:

                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_send), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_life_accident), getString(R.string.zentatix_chapter3_key_declarer_sinister));
                break;
            case EVENT_ATMATP_DOMMAGES:
            case EVENT_ATMATP_VOL:
                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_send), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_mobile), getString(R.string.zentatix_label_key_sinister_declaration));
                break;
            case EVENT_RC:
                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic), getString(R.string.zentatix_label_key_step2_send), getString(R.string.zentatix_chapter1_key_sinister), getString(R.string.zentatix_chapter2_key_rc), getString(R.string.zentatix_label_key_sinister_declaration));
                break;
        }
        // Tracking is recorded before the network check, so a send attempt without a connection is
        // still recorded.
        startSending();
    }
}
