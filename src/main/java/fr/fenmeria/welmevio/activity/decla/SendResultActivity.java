/*
 * Shows the outcome screen after a claim declaration is sent, after documents are uploaded (tag
 * "SEND_DOC"), or after an e-constat result arrives as an encrypted intent data URI. onCreate
 * reads the intent extras into fields, applies the theme, binds the views, and then calls
 * restoreState. restoreState picks showResult when extras exist, or handleEconstatUri otherwise.
 * Each result screen sets the texts, icon and buttons, sends tracking events and stores
 * gaScreenLabel. The OK button and back both run onValidateButtonClicked, which reloads
 * declarations or the claim list before navigating. The upload path also fetches expert documents
 * for each Habitation claim, one after another, merges them into the claims and stores the list in
 * the SessionManager singleton.
 */
package fr.fenmeria.welmevio.activity.decla;

import app.review.ReviewDialog;
import app.review.ReviewDialogKt;
import app.review.ReviewSource;
import app.util.ContextExtensionsKt;
import app.util.DeclarationExtKt;
import app.util.DocUpLoadedExtKt;
import app.util.DallalioFilters;
import app.util.StringUtilsKt;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import dialogs.AlertDialogs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import crypto.QueryDecryptor;

import declaration.mapper.DocumentMapper;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.PCKApp;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivity;
import fr.fenmeria.welmevio.model.HistoDecla;
import fr.fenmeria.welmevio.model.ResponseDallalioList;
import fr.fenmeria.welmevio.model.generated.selfcarenonauto.DocumentUploadeDto;
import fr.fenmeria.welmevio.model.generated.selfcarenonauto.DocumentsUploadesDto;
import fr.fenmeria.welmevio.model.ws.DocUpLoaded;
import fr.fenmeria.welmevio.model.ws.HorairePJ;
import fr.fenmeria.welmevio.model.ws.ResponseDallalio;
import fr.fenmeria.welmevio.model.ws.declaration.DeclarationListDto;
import fr.fenmeria.welmevio.network.RetrofitClient;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.ClaimEventType;
import fr.fenmeria.welmevio.utils.DeviceInfo;
import fr.fenmeria.welmevio.utils.DrawableUtils;
import fr.fenmeria.welmevio.utils.LogUtils;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.utils.Universe2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Screen state is kept in fields filled once by readIntentExtras and then read by the display,
 * tracking and navigation methods, so those methods depend on onCreate having run first.
 */
public class SendResultActivity extends SessionActivity {

    /**
     * Made visible only by showLoading, which also hides the central and button layouts while a
     * network reload is running before navigation.
     */
    @BindView(R.id.screenProgress)
    protected ProgressBar screenProgress;

    /**
     * Holds the result icon and texts; showLoading hides it so the user cannot act on stale
     * content during a reload.
     */
    @BindView(R.id.centralLayout)
    protected LinearLayout centralLayout;

    /**
     * Holds both buttons; hiding it in showLoading stops a second OK or Retry tap from starting
     * another request.
     */
    @BindView(R.id.buttonLayout)
    protected LinearLayout buttonLayout;

    // Instances de la vue
    @BindView(R.id.act_send_result_iv)
    ImageView icResult;

    @BindView(R.id.act_send_result_tv_title)
    TextView tvTitle;

    @BindView(R.id.act_send_result_tv_subtitle)
    TextView tvSubtitle;

    @BindView(R.id.act_send_result_tv_details)
    TextView tvDetails;

    /**
     * Shown only on the failure branch of showResult; both e-constat screens and the success
     * screens hide it.
     */
    @BindView(R.id.act_send_result_bt_retry)
    Button btRetry;

    /**
     * Always relabelled "OK" by every result screen; its click handler is onValidateButtonClicked,
     * which onBackPressed also calls.
     */
    @BindView(R.id.act_send_result_bt_validate)
    Button btValidate;

    // Indique si l'envoi s'est bien passé ou non
    private boolean isSuccess;

    // Paramètres inter-screens
    private String universe;
    /**
     * Filled from "argContractNumber"; like the other "arg" fields, it stays null when the intent
     * carries no extras.
     */
    private String contractNumber;
    /**
     * Appended to the GA label after the result_0 separator, only when the extra is present.
     */
    private String injured;
    /**
     * Added to the GA screen name only on failure, after the result_3 separator.
     */
    private String httpCode;
    /**
     * "SEND_DOC" selects the document-upload texts, tracking and navigation; with extras but no
     * "TAG" key it is "DECLA", and with no extras it stays null, which the null-safe
     * "SEND_DOC".equals checks treat as a declaration.
     */
    private String tag;
    /**
     * Assigned last by showResult, showEconstatKo or showEconstatOk, so it always reflects
     * whichever screen was shown most recently.
     */
    private String gaScreenLabel;
    /**
     * Used as the chapter argument of trackEvent in place of a string resource, but only for
     * EVENT_AUTO_ACCIDENT.
     */
    private String contractId;
    /**
     * Appended to the GA label after the result_2 separator when present.
     */
    private String photosNumber;
    /**
     * Selects the tracking event in showResult and trackDeclarationSent, and adds its GA name to
     * the label unless it is GAV, RC or GS.
     */
    private ClaimEventType eventType;
    /**
     * Added to the GA label through its getGaName after the result_1 separator when present.
     */
    private ClaimEventType accidentType;
    /**
     * This and the next two fields are filled from "argContractInfos1" to "argContractInfos3".
     */
    private String contractInfo1;
    private String contractInfo2;
    private String contractInfo3;
    /**
     * The value "invalid_token" switches the failure screen to the session-expired dialog; any
     * non-null value is also appended to the failure GA name.
     */
    private String codeMessage;
    /**
     * When true, a successful upload ends with setResult(199) and finish instead of navigating; it
     * also picks the timeline variants of the Habitation tracking events.
     */
    private boolean fromTimeline;
    /**
     * Changes the service-unavailable dialog text and, together with fromTimeline, picks the
     * expert Habitation tracking events.
     */
    private boolean isExpert;

    /**
     * Méthode pour construire le nom d'écran GA sur les sous écrans de succès
     */
    private String buildGaScreenName(String screenName, boolean isSuccess) {
        String result = screenName;

        if (isSuccess) {
            result += getResources().getString(R.string.ga_screen_decla_result_ok);
        } else {
            result += getResources().getString(R.string.ga_screen_decla_result_ko);

            if (httpCode != null) {
                result += getResources().getString(R.string.ga_screen_decla_result_3) + httpCode;
            }
            if (codeMessage != null) {
                result += getResources().getString(R.string.ga_screen_decla_result_4) + codeMessage;
            }
        }

        return result;
    }

    /**
     * Back does not just pop this screen; it runs the same tracking, session reset and
     * reload-then-navigate flow as the OK button.
     */
    @Override
    public void onBackPressed() {
        onValidateButtonClicked();
    }

    /**
     * ButterKnife.bind must run before restoreState, because every result screen writes into the
     * bound views and would hit null fields otherwise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras must be read before super.onCreate because applyEvenementTheme is called ahead of it
        // with the universe taken from them. Moving this call after super.onCreate would pass the
        // default value or null.
        Bundle extras = readIntentExtras();
        applyEvenementTheme(universe);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_result);

        ButterKnife.bind(this);

        // Both buttons get a ripple background built from the superclass theme colours, which
        // applyEvenementTheme has already set for the universe.
        btRetry.setBackgroundDrawable(DrawableUtils.createRippleDrawable(getMosaicColor2(), getOverlayColor()));
        btValidate.setBackgroundDrawable(DrawableUtils.createRippleDrawable(getMosaicColor2(), getOverlayColor()));
        // Coloration de l'icone
        icResult.setColorFilter(getMosaicColor2(), PorterDuff.Mode.MULTIPLY);

        // Runs last, so the theme and the button styling are already in place when the result
        // texts are written.
        restoreState(extras);

    }

    /**
     * Intent E-constat
     * Réception des paramètres renvoyés par le service e-constat
     */
    private void handleEconstatUri(String data) {
        int index = data.indexOf('&');
        String queryParams = data.substring(index + 1);
        HashMap<String, String> params = parseQueryParams(QueryDecryptor.decrypt(getString(R.string.econstat_key), queryParams));

        // Log des paramètres
        LogUtils.logInfo("DEBUG", "### ECONSTAT PARAMETERS :");
        // Logs every decrypted key and value, in the HashMap's unspecified order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            LogUtils.logInfo("DEBUG", "# " + entry.getKey() + " : " + entry.getValue());
        }

        // Erreur
        if (params.get("errorCode") != null) {
            // The code is known to be non-null here because of the check above, which
            // showEconstatFailure relies on when calling equals.
            showEconstatFailure(params.get("errorCode"), params);
        }
        // Succès
        else {
            showEconstatSuccess(params);
        }
    }

    /**
     * With extras, "ws_resp" (default false) sets isSuccess and "details" becomes the body text
     * passed to showResult. Without extras, only an intent data string leads to the e-constat
     * flow; if neither exists, the views keep their layout defaults and gaScreenLabel stays null.
     */
    private void restoreState(Bundle extras) {
        if (extras != null) {
            isSuccess = extras.getBoolean("ws_resp", false);
            String errorMessage = extras.getString("details");

            showResult(isSuccess, errorMessage);

        } else {

            // Si déclaration E-constat, gestion des paramètres
            String data = getIntent().getDataString();

            if (data != null) {
                handleEconstatUri(data);
            }
        }
    }

    /**
     * universe starts as "Auto", but when extras exist it is replaced by getString("argUniverse"),
     * which returns null if that key is absent. The Bundle is returned so that onCreate can hand
     * the same object to restoreState after the views are bound.
     */
    private Bundle readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        universe = "Auto";
        if (extras != null) {
            universe = extras.getString("argUniverse");
            eventType = (ClaimEventType) extras.getSerializable("argTypeEvenement");
            accidentType = (ClaimEventType) extras.getSerializable("argTypeAccident");
            contractId = extras.getString("argContractId");
            contractNumber = extras.getString("argContractNumber");
            injured = extras.getString("argBlesses");
            photosNumber = extras.getString("argPhotosNumber");
            httpCode = extras.getString("argCodeHttp");
            codeMessage = extras.getString("argCodeMessage");
            contractInfo1 = extras.getString("argContractInfos1");
            contractInfo2 = extras.getString("argContractInfos2");
            contractInfo3 = extras.getString("argContractInfos3");
            // getString with a default gives "DECLA" only when the key is missing, not when it
            // maps to null.
            tag = extras.getString("TAG", "DECLA");
            fromTimeline = extras.getBoolean("FROM_TIMELINE", false);
            isExpert = extras.getBoolean("IS_EXPERT", false);
        }
        return extras;
    }

    /**
     * GA Label
     */
    private String buildGaLabel(boolean isSuccess) {
        String gaLabel = "";

        // "RC" is the only universe rewritten, getting "VP" appended; a null universe adds nothing
        // to the label.
        if (universe != null && universe.equals("RC")) {
            gaLabel = gaLabel + universe + "VP";
        } else if (universe != null) {
            gaLabel = gaLabel + universe;
        }

        // GAV, RC and GS events are skipped, so their label carries no "_" + event name part.
        if (eventType != null && eventType != ClaimEventType.EVENT_GAV && eventType != ClaimEventType.EVENT_RC && eventType != ClaimEventType.EVENT_GS) {
            gaLabel = gaLabel + "_" + eventType.getGaName(this);
        }

        // Nombre de blessés
        if (injured != null) {
            gaLabel = gaLabel + getResources().getString(R.string.ga_screen_decla_result_0) + injured;
        }

        // Type d'accident
        if (accidentType != null) {
            gaLabel = gaLabel + getResources().getString(R.string.ga_screen_decla_result_1) + accidentType.getGaName(this);
        }

        // Nombre de photos
        if (photosNumber != null) {
            gaLabel = gaLabel + getResources().getString(R.string.ga_screen_decla_result_2) + photosNumber;
        }

        // The success and failure suffixes come last, so the httpCode and codeMessage details
        // always end the label.
        gaLabel = buildGaScreenName(gaLabel, isSuccess);

        return gaLabel;
    }

    /**
     * Pour ajouter les documents aux sinistres Expert
     */
    private void attachDocuments(List<ResponseDallalio> allSinistres, List<DocUpLoaded> participants) {
        List<ResponseDallalio> updatedSinistres = new ArrayList<>();

        for (ResponseDallalio responseDallalio : allSinistres) {

            if (responseDallalio.getIdSinister() != null) {

                List<DocUpLoaded> filteredList = new ArrayList<>();

                if (responseDallalio.getSinisterDocUpLoad() != null) {
                    filteredList.addAll(responseDallalio.getSinisterDocUpLoad());
                }

                filteredList.addAll(DocUpLoadedExtKt.filterByDocumentId(
                        participants,
                        Long.parseLong(responseDallalio.getIdSinister())
                ));

                responseDallalio.setSinisterDocUpLoad(filteredList);
            }

            updatedSinistres.add(responseDallalio);
        }

        // Hands the merged list to finishWithSinistres, which both stores it in the session and
        // decides whether to navigate or finish.
        finishWithSinistres(updatedSinistres);
    }

    /**
     * Only ANNUL, RESEAU and NONSIGNE may replace the default "Problème technique" text, and only
     * when errorMsg is present; any other code keeps the default. The raw code is still passed on
     * for the GA label.
     */
    private void showEconstatFailure(String code, HashMap<String, String> params) {
        String errorText = "Problème technique";

        // Erreur avec message
        if (code.equals("ANNUL") || code.equals("RESEAU") || code.equals("NONSIGNE")) {
            String msg = params.get("errorMsg");
            if (msg != null) {
                errorText = msg;
            }
        }

        LogUtils.logInfo("DEBUG", "### ECONSTAT FAIL : " + errorText);

        // Affichage écran erreur
        showEconstatKo(errorText, code);
    }

    /**
     * The success line is logged only when id, dt and hr are all present, but the success screen
     * is shown regardless, with whatever id was received.
     */
    private void showEconstatSuccess(HashMap<String, String> params) {
        String idEconstat = params.get("id");
        String date = params.get("dt");
        String time = params.get("hr");

        if (idEconstat != null && date != null && time != null) {
            LogUtils.logInfo("DEBUG", "### ECONSTAT SUCCESS : " + idEconstat + " at " + date + " - " + time);
        }

        // Affichage écran succès
        showEconstatOk(idEconstat);
    }

    /**
     * Always cancels the dialog. With goHome false, which is the only value showResult passes, the
     * user stays on the failure screen.
     */
    private void onServiceUnavailableClicked(boolean goHome, DialogInterface dialog, int which) {
        dialog.cancel();
        if (goHome) {
            goToNextScreen(true);
        }
    }

    /**
     * Parsing des paramètres dans l'URL
     */
    private static HashMap<String, String> parseQueryParams(String query) {
        HashMap<String, String> result = new HashMap<>();

        String[] pairs = query.split("&");

        for (String queryParam : pairs) {
            String[] keyValueParam = queryParam.split("=");

            if (keyValueParam.length >= 2) {
                String key = keyValueParam[0];
                String value = keyValueParam[1];

                if (key != null && value != null) {
                    result.put(key, value);
                }
            }
        }

        return result;
    }

    /**
     * The list is stored before either branch, so the timeline caller that receives result code
     * 199 can read the refreshed claims from SessionManager.
     */
    private void finishWithSinistres(List<ResponseDallalio> responseDallalioList) {
        SessionManager.getInstance().setSinistres(responseDallalioList);
        if (!fromTimeline) {
            goToNextScreen(false);
        } else {
            setResult(199);
            finish();
        }
    }

    /**
     * goHome opens HomeActivity with CLEAR_TOP and SINGLE_TOP. Otherwise the Auto, Habitation and
     * GAV universes start the bottom-navigation screen through its companion and return early, and
     * other universes open UniversesActivity with a "universId" extra. This activity itself is not
     * finished here.
     */
    private void goToNextScreen(boolean goHome) {
        Intent intent;
        if (goHome) {
            intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            if (universe.equals("Auto") || universe.equals("Habitation") || universe.equals("GAV")) {
                BottomNavigationUniverseActivity.Companion.start(this, Universe2.getNavigationIdByName(universe), false);
                return;
            } else {
                intent = new Intent(getApplicationContext(), UniversesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("universId", Universe2.getNavigationIdByName(universe));
            }
        }
        startActivity(intent);
    }

    private void showServiceUnavailableDialog(final boolean goHome) {
        // Inflates with the application context from PCKApp. If the inflater is null, viewDialog
        // stays null and the dialog shows only its OK button.
        LayoutInflater inflater = LayoutInflater.from(PCKApp.getAppContext());

        View viewDialog = null;
        if (inflater != null) {
            viewDialog = inflater.inflate(R.layout.dialog_custom_service_indispo, null);
            TextView mainContentTv = viewDialog.findViewById(R.id.mainContentTv);
            TextView bottomContentTv = viewDialog.findViewById(R.id.bottomContentTv);

            if (mainContentTv != null && bottomContentTv != null) {
                // Expert users get the default text with the bottom text hidden; other users get
                // the text variant with the bottom text shown.
                if (isExpert) {
                    mainContentTv.setText(getString(R.string.text_service_unavailable_default));
                    bottomContentTv.setVisibility(View.GONE);
                } else {
                    mainContentTv.setText(getString(R.string.text_service_unavailable_with_adresse));
                    bottomContentTv.setVisibility(View.VISIBLE);
                }
            }
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog can only be closed through OK, which routes through
        // onServiceUnavailableClicked.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> onServiceUnavailableClicked(goHome, dialog, which));
        builder.setView(viewDialog);

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Sets isSuccess to false, so onValidateButtonClicked on the SEND_DOC path would go home
     * rather than reload. Retry is hidden because there is nothing to resend from an e-constat
     * result.
     */
    private void showEconstatKo(String errorMsg, String errorCode) {
        isSuccess = false;

        tvTitle.setText("Votre e-constat n'a pas été envoyé à FENMERIA.");
        tvSubtitle.setVisibility(View.VISIBLE);
        tvSubtitle.setText("Motif : " + errorMsg);
        tvDetails.setVisibility(View.VISIBLE);
        tvDetails.setText("Nous vous invitons à déclarer votre accident via l\'application ou à nous contacter directement.");
        btRetry.setVisibility(View.GONE);
        btValidate.setText("OK");


        icResult.setImageResource(R.drawable.ic_decla_ko);

        // GA label
        gaScreenLabel = getResources().getString(R.string.ga_screen_econstat_ko) + errorCode;
    }

    /**
     * Shows the received id in the title. The subtitle is hidden and only the details text
     * explains the outcome.
     */
    private void showEconstatOk(String idEconstat) {
        isSuccess = true;

        tvTitle.setText("Votre e-constat n° " + idEconstat + " a été envoyé à FENMERIA.");
        tvSubtitle.setVisibility(View.GONE);
        tvDetails.setVisibility(View.VISIBLE);
        tvDetails.setText("Votre e-constat a été envoyé à FENMERIA. Il vaut déclaration auprès de votre assureur. Vous n'avez pas besoin de déclarer ce dallalio à nouveau. Un gestionnaire va prendre contact avec vous dans les meilleurs délais.");
        btRetry.setVisibility(View.GONE);
        btValidate.setText("OK");

        // GA label
        gaScreenLabel = getResources().getString(R.string.ga_screen_econstat_ok);
    }

    /**
     * Writes the texts and buttons, sends one tracking event, and sets the GA label from the
     * success flag. On success, the "details" extra is the body: after an upload it is followed by
     * an underlined line and a possible review prompt; otherwise it appears alone. On failure,
     * Retry is shown and the details are hidden.
     */
    private void showResult(boolean success, String errorMessage) {
        if (success) {
            if ("SEND_DOC".equals(tag)) {
                tvTitle.setText(getString(R.string.text_document_successfully_sent));
                // The incoming "details" text is wrapped so it can be concatenated with the
                // underlined span while keeping styled text.
                SpannableString pageStr = new SpannableString(errorMessage);
                CharSequence span = TextUtils.concat(pageStr, "\n", StringUtilsKt.underline(getString(R.string.text_document_successfully_sent_underlined)));
                tvDetails.setText(span);
                // maybeShowReview decides whether the review dialog actually appears; it is asked
                // only after a successful upload.
                ReviewDialogKt.maybeShowReview(new ReviewDialog(ReviewSource.UPLOAD.getSource()), getSupportFragmentManager());
                // Only "Auto" and "Habitation" have cases; any other universe sends no upload
                // tracking event.
                switch (universe) {
                    case "Auto":
                        // Launch GA Event
                        ContextExtensionsKt.trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_sinister_send_documents_ok),
                                getString(R.string.zentatix_chapter1_key_sinister),
                                getString(R.string.zentatix_chapter2_key_car),
                                getString(R.string.zentatix_chapter3_key_my_sinisters));
                        break;
                    case "Habitation":
                        // The expert test must come before the plain fromTimeline test, since an
                        // expert timeline upload would also match fromTimeline alone.
                        if (fromTimeline && isExpert) { // Claim form Expert
                            // Launch GA Event
                            ContextExtensionsKt.trackEvent(getApplicationContext(),
                                    getString(R.string.zentatix_event_key_screen),
                                    getString(R.string.zentatix_label_key_sinister_send_documents_ok_expert),
                                    getString(R.string.zentatix_chapter1_key_file),
                                    getString(R.string.zentatix_chapter2_key_habitation),
                                    getString(R.string.zentatix_chapter3_key_proofs));
                        } else if (fromTimeline) { // Claim form Fenmeria
                            // Launch GA Event
                            ContextExtensionsKt.trackEvent(getApplicationContext(),
                                    getString(R.string.zentatix_event_key_screen),
                                    getString(R.string.zentatix_label_key_sinister_send_documents_ok_fenmeria),
                                    getString(R.string.zentatix_chapter1_key_file),
                                    getString(R.string.zentatix_chapter2_key_habitation),
                                    getString(R.string.zentatix_chapter3_key_proofs));
                        } else {
                            // Launch GA Event
                            ContextExtensionsKt.trackEvent(getApplicationContext(),
                                    getString(R.string.zentatix_event_key_screen),
                                    getString(R.string.zentatix_label_key_sinister_send_documents_ok),
                                    getString(R.string.zentatix_chapter1_key_sinister),
                                    getString(R.string.zentatix_chapter2_key_habitation),
                                    getString(R.string.zentatix_chapter3_key_my_sinisters));
                        }
                        break;
                }
            } else {
                tvTitle.setText(getString(R.string.text_decla_successfully_sent));
                tvDetails.setText(errorMessage);
                // Event types without a case here, such as EVENT_GS, send no validation event.
                switch (eventType) {
                    // This case alone passes contractId as the chapter argument instead of the
                    // sinister chapter string.
                    case EVENT_AUTO_ACCIDENT:
                        // Launch GA Event
                        ContextExtensionsKt.trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_step3_validation),
                                contractId,
                                getString(R.string.zentatix_chapter2_sinister_declaration_crash_selfcare),
                                getString(R.string.zentatix_chapter3_key_native_roadmap));
                        break;
                    case EVENT_AUTO_VOL:
                        // Launch GA Event
                        ContextExtensionsKt.trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_step3_validation),
                                getString(R.string.zentatix_chapter1_key_sinister),
                                getString(R.string.zentatix_chapter2_key_car),
                                getString(R.string.zentatix_chapter3_key_theft_declaration));
                        break;
                    case EVENT_AUTO_AUTRES:
                        // Launch GA Event
                        ContextExtensionsKt.trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_step3_validation),
                                getString(R.string.zentatix_chapter1_key_sinister),
                                getString(R.string.zentatix_chapter2_key_car),
                                getString(R.string.zentatix_chapter3_key_others_declaration));
                        break;
                    case EVENT_AUTO_INCENDIE:
                        // Launch GA Event
                        ContextExtensionsKt.trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_step3_validation),
                                getString(R.string.zentatix_chapter1_key_sinister),
                                getString(R.string.zentatix_chapter2_key_car),
                                getString(R.string.zentatix_chapter3_key_fire_declaration));
                        break;
                    case EVENT_HABITATION_ELECTRIQUES:
                        // Launch GA Event
                        ContextExtensionsKt.trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_step3_validation),
                                getString(R.string.zentatix_chapter1_key_sinister),
                                getString(R.string.zentatix_chapter2_key_habitation),
                                getString(R.string.zentatix_chapter3_key_electric_damage_declaration));
                        break;
                    case EVENT_HABITATION_VOL:
                        // Launch GA Event
                        ContextExtensionsKt.trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_step3_validation),
                                getString(R.string.zentatix_chapter1_key_sinister),
                                getString(R.string.zentatix_chapter2_key_habitation),
                                getString(R.string.zentatix_chapter3_key_theft_declaration));
                        break;
                    case EVENT_HABITATION_DDE:
                        // Launch GA Event
                        ContextExtensionsKt.trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_step3_validation),
                                getString(R.string.zentatix_chapter1_key_sinister),
                                getString(R.string.zentatix_chapter2_key_habitation),
                                getString(R.string.zentatix_chapter3_key_water_trouble_declaration));
                        break;
                    case EVENT_HABITATION_INCENDIE:
                        // Launch GA Event
                        ContextExtensionsKt.trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_step3_validation),
                                getString(R.string.zentatix_chapter1_key_sinister),
                                getString(R.string.zentatix_chapter2_key_habitation),
                                getString(R.string.zentatix_chapter3_key_fire_declaration));
                        break;
                    case EVENT_HABITATION_BDG:
                        // Launch GA Event
                        ContextExtensionsKt.trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_step3_validation),
                                getString(R.string.zentatix_chapter1_key_sinister),
                                getString(R.string.zentatix_chapter2_key_habitation),
                                getString(R.string.zentatix_chapter3_key_broken_glass_declaration));
                        break;
                    case EVENT_HABITATION_TEMPETE:
                        // Launch GA Event
                        ContextExtensionsKt.trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_step3_validation),
                                getString(R.string.zentatix_chapter1_key_sinister),
                                getString(R.string.zentatix_chapter2_key_habitation),
                                getString(R.string.zentatix_chapter3_key_tempest_flood_declaration));
                        break;
                    case EVENT_HABITATION_AUTRES:
                        // Launch GA Event
                        ContextExtensionsKt.trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_step3_validation),
                                getString(R.string.zentatix_chapter1_key_sinister),
                                getString(R.string.zentatix_chapter2_key_habitation),
                                getString(R.string.zentatix_chapter3_key_others_declaration));
                        break;
                    // Both ATMATP events share one event that uses the mobile chapter and the
                    // sinister-declaration label.
                    case EVENT_ATMATP_VOL:
                    case EVENT_ATMATP_DOMMAGES:
                        // Launch GA Event
                        ContextExtensionsKt.trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_step3_validation),
                                getString(R.string.zentatix_chapter1_key_sinister),
                                getString(R.string.zentatix_chapter2_key_mobile),
                                getString(R.string.zentatix_label_key_sinister_declaration));
                        break;
                    case EVENT_GAV:
                        // Launch GA Event
                        ContextExtensionsKt.trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_step3_validation),
                                getString(R.string.zentatix_chapter1_key_sinister),
                                getString(R.string.zentatix_chapter2_key_life_accident),
                                getString(R.string.zentatix_chapter3_key_declarer_sinister));
                        break;
                    case EVENT_RC:
                        // Launch GA Event
                        ContextExtensionsKt.trackEvent(getApplicationContext(),
                                getString(R.string.zentatix_event_key_screen),
                                getString(R.string.zentatix_label_key_step3_validation),
                                getString(R.string.zentatix_chapter1_key_sinister),
                                getString(R.string.zentatix_chapter2_key_rc),
                                getString(R.string.zentatix_label_key_sinister_declaration));
                        break;
                }
            }
            tvSubtitle.setVisibility(View.GONE);
            tvDetails.setVisibility(View.VISIBLE);
            btRetry.setVisibility(View.GONE);
            btValidate.setText("OK");
        } else {
            // Only the title depends on tag; the rest of the failure layout is the same for
            // uploads and declarations.
            tvTitle.setText("SEND_DOC".equals(tag) ? getString(R.string.text_document_error_sent) : getString(R.string.text_decla_error_sent));
            tvSubtitle.setVisibility(View.GONE);
            tvDetails.setVisibility(View.GONE);
            btRetry.setVisibility(View.VISIBLE);
            btRetry.setText("Réessayer");
            btValidate.setText("OK");

            icResult.setImageResource(R.drawable.ic_decla_ko);

            // Traitement si session expirée
            if (codeMessage != null && codeMessage.equals("invalid_token")) {
                AlertDialogs.showSessionExpiredDialog(this, getString(R.string.session_bg), getString(R.string.ok));
            } else if ("SEND_DOC".equals(tag)) {
                // Affichage d'une popup service indisponible (uniquement pour l'envoi de document)
                showServiceUnavailableDialog(false);
            }
        }

        // GA label
        gaScreenLabel = buildGaLabel(success);
    }

    /**
     * Nothing in this class hides the progress bar again, because each caller ends by navigating
     * away, finishing, or showing a dialog.
     */
    private void showLoading() {
        buttonLayout.setVisibility(View.GONE);
        centralLayout.setVisibility(View.GONE);
        screenProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Méthode pour afficher et gérer l'alerte de timeout
     */
    private void showWsTimeoutDialog(final boolean goHome) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.ws_error_timeout_ws));
        builder.setCancelable(false);
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        if (goHome) {
                            goToNextScreen(true);
                        }
                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }


    /**
     * RESULT_OK tells the previous screen to let the user send again; no tracking or reload
     * happens on this path.
     */
    @OnClick(R.id.act_send_result_bt_retry)
    public void onRetryButtonClicked() {
        // Retour à l'écran précédent
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Declarations (tag not "SEND_DOC") track the click, clear the current claim and the
     * declaration data, then reload the declaration list before going home. Uploads track the
     * click, then reload the claim list only after success and go straight home after failure.
     */
    @OnClick(R.id.act_send_result_bt_validate)
    public void onValidateButtonClicked() {
        if (!"SEND_DOC".equals(tag)) {
            // Tracking measurement
            trackDeclarationSent();


            // Réinitialisation du dallalio en cours
            SessionManager.getInstance().setDallalio(null);

            // The declaration data is reset before the reload starts, so it is already cleared
            // even if the network call fails.
            PCKApp.getInstance().resetDeclarationData();

            // Ouverture de la HomeActivity
            loadDeclarationsAndNavigate();
        } else {
            // Tracking measurement
            trackValidateClick();
            // isSuccess comes from "ws_resp" or from the e-constat screens, so a failed upload
            // skips the claim reload.
            if (isSuccess) {
                loadSinisterListAndNavigate();
            } else {
                // Retour à l'accueil
                goToNextScreen(true);
            }
        }
    }

    /**
     * Méthode de tracking GA lors du clic sur le bouton de validation
     */
    private void trackValidateClick() {

        switch (universe) {
            case "Auto":
                // Launch GA Event
                ContextExtensionsKt.trackEvent(getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_ok),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_car),
                        getString(R.string.zentatix_chapter3_key_my_sinisters));
                break;
            case "Habitation":
                if (fromTimeline && isExpert) { // Claim form Expert
                    // Launch GA Event
                    ContextExtensionsKt.trackEvent(getApplicationContext(),
                            getString(R.string.zentatix_event_key_clic),
                            getString(R.string.zentatix_label_key_ok_expert),
                            getString(R.string.zentatix_chapter1_key_file),
                            getString(R.string.zentatix_chapter2_key_habitation),
                            getString(R.string.zentatix_chapter3_key_proofs));
                } else if (fromTimeline) { // Claim form Fenmeria
                    // Launch GA Event
                    ContextExtensionsKt.trackEvent(getApplicationContext(),
                            getString(R.string.zentatix_event_key_clic),
                            getString(R.string.zentatix_label_key_ok_fenmeria),
                            getString(R.string.zentatix_chapter1_key_file),
                            getString(R.string.zentatix_chapter2_key_habitation),
                            getString(R.string.zentatix_chapter3_key_proofs));
                } else {
                    // Launch GA Event
                    ContextExtensionsKt.trackEvent(getApplicationContext(),
                            getString(R.string.zentatix_event_key_clic),
                            getString(R.string.zentatix_label_key_ok),
                            getString(R.string.zentatix_chapter1_key_sinister),
                            getString(R.string.zentatix_chapter2_key_habitation),
                            getString(R.string.zentatix_chapter3_key_my_sinisters));
                }
                break;
        }
    }

    /**
     * Méthode de tracking GA lors de l'envoi d'une déclaration
     */
    private void trackDeclarationSent() {
        // Pas de type d'événement (ex : retour e-constat)
        if (eventType == null) {
            // The e-constat flow leaves eventType null, and switching on a null enum would throw,
            // so returning here is required.
            return;
        }
        switch (eventType) {
            case EVENT_AUTO_ACCIDENT:
                // Launch GA Event
                ContextExtensionsKt.trackEvent(getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_step3_ok),
                        contractId,
                        getString(R.string.zentatix_chapter2_sinister_declaration_crash_selfcare),
                        getString(R.string.zentatix_chapter3_key_native_roadmap));
                break;
            case EVENT_AUTO_VOL:
                // Launch GA Event
                ContextExtensionsKt.trackEvent(getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_step3_ok),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_car),
                        getString(R.string.zentatix_chapter3_key_theft_declaration));
                break;
            case EVENT_AUTO_AUTRES:
                // Launch GA Event
                ContextExtensionsKt.trackEvent(getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_step3_ok),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_car),
                        getString(R.string.zentatix_chapter3_key_others_declaration));
                break;
            case EVENT_AUTO_INCENDIE:
                // Launch GA Event
                ContextExtensionsKt.trackEvent(getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_step3_ok),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_car),
                        getString(R.string.zentatix_chapter3_key_fire_declaration));
                break;
            case EVENT_HABITATION_ELECTRIQUES:
                // Launch GA Event
                ContextExtensionsKt.trackEvent(getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_step3_ok),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_habitation),
                        getString(R.string.zentatix_chapter3_key_electric_damage_declaration));
                break;
            case EVENT_HABITATION_VOL:
                // Launch GA Event
                ContextExtensionsKt.trackEvent(getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_step3_ok),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_habitation),
                        getString(R.string.zentatix_chapter3_key_theft_declaration));
                break;
            case EVENT_HABITATION_DDE:
                // Launch GA Event
                ContextExtensionsKt.trackEvent(getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_step3_ok),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_habitation),
                        getString(R.string.zentatix_chapter3_key_water_trouble_declaration));
                break;
            case EVENT_HABITATION_INCENDIE:
                // Launch GA Event
                ContextExtensionsKt.trackEvent(getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_step3_ok),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_habitation),
                        getString(R.string.zentatix_chapter3_key_fire_declaration));
                break;
            case EVENT_HABITATION_BDG:
                // Launch GA Event
                ContextExtensionsKt.trackEvent(getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_step3_ok),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_habitation),
                        getString(R.string.zentatix_chapter3_key_broken_glass_declaration));
                break;
            case EVENT_HABITATION_TEMPETE:
                // Launch GA Event
                ContextExtensionsKt.trackEvent(getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_step3_ok),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_habitation),
                        getString(R.string.zentatix_chapter3_key_tempest_flood_declaration));
                break;
            case EVENT_HABITATION_AUTRES:
                // Launch GA Event
                ContextExtensionsKt.trackEvent(getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_step3_ok),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_habitation),
                        getString(R.string.zentatix_chapter3_key_others_declaration));
                break;
            case EVENT_ATMATP_VOL:
            case EVENT_ATMATP_DOMMAGES:
                // Launch GA Event
                ContextExtensionsKt.trackEvent(getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_step3_ok),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_mobile),
                        getString(R.string.zentatix_label_key_sinister_declaration));
                break;
            case EVENT_GAV:
                // Launch GA Event
                ContextExtensionsKt.trackEvent(getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_step3_ok),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_life_accident),
                        getString(R.string.zentatix_chapter3_key_declarer_sinister));
                break;
            case EVENT_RC:
                // Launch GA Event
                ContextExtensionsKt.trackEvent(getApplicationContext(),
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_step3_ok),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_rc),
                        getString(R.string.zentatix_label_key_sinister_declaration));
                break;
        }
    }

    /**
     * Récupération de la liste des déclarations puis navigation vers la page d'accueil.
     * Pop-in d'alerte en cas d'échec de l'appel, navigation vers la page d'accueil au clic
     */
    private void loadDeclarationsAndNavigate() {
        showLoading();

        AppPreferences.getInstance().getUserId();

        if (!AppHelpers.isNetworkAvailable(this)) {
            // Skips the dialog and navigation when the activity is already finishing, because
            // showing a dialog on a finishing activity is not allowed.
            if (!isFinishing()) {
                AlertDialogs.showMessageDialog(this, getString(R.string.error_connection_internet), getString(R.string.ok));
                goToNextScreen(true);
            }
        } else {
            // Mise à jour de la liste des déclarations de l'utilisateur
            RetrofitClient client = new RetrofitClient();
            // Every request in this class builds the authorization value as "Bearer " plus the
            // session's current access token.
            String token = "Bearer " + SessionManager.getInstance().getAuthToken().getAccess_token();
            String deviceId = DeviceInfo.getDeviceId(this);
            Call<DeclarationListDto> call = client.getApiService().getConsultationListeDeclarationsClient(token, deviceId);
            call.enqueue(new Callback<DeclarationListDto>() {
                @Override
                public void onResponse(Call<DeclarationListDto> call, Response<DeclarationListDto> response) {
                    DeclarationListDto listeDtos = response.body();
                    if (response.isSuccessful()) {
                        // Sauver la réponse dans les préférences
                        if (listeDtos != null) {
                            ArrayList<HistoDecla> listeDecla = DeclarationExtKt.toHistoDeclas(listeDtos);
                            AppPreferences.getInstance().saveDeclaList(listeDecla);
                        }
                    }
                    // Runs even for an unsuccessful response, so a server error here never blocks
                    // the user from reaching home.
                    goToNextScreen(true);
                }

                @Override
                public void onFailure(Call<DeclarationListDto> call, Throwable t) {
                    try {
                        // Logging is wrapped so that a failure while logging cannot stop the
                        // timeout dialog from being shown.
                        Logger.getAnonymousLogger().log(Level.WARNING, t.getMessage(), t);
                    } catch (Exception ignored) {
                    }
                    showWsTimeoutDialog(true);
                }
            });
        }
    }

    /**
     * Récupération de la liste des sinistres puis navigation vers la page suivante.
     * Pop-in d'alerte en cas d'échec de l'appel, navigation vers la page d'accueil au clic
     */
    private void loadSinisterListAndNavigate() {
        showLoading();

        if (!AppHelpers.isNetworkAvailable(this)) {
            if (!isFinishing()) {
                AlertDialogs.showMessageDialog(this, getString(R.string.error_connection_internet), getString(R.string.ok));
                goToNextScreen(false);
            }
        } else {
            String token = "Bearer " + SessionManager.getInstance().getAuthToken().getAccess_token();
            String deviceId = DeviceInfo.getDeviceId(this);
            RetrofitClient client = new RetrofitClient();
            Call<ResponseDallalioList> call = client.getApiService().getSinisterList(token, deviceId);
            call.enqueue(new Callback<ResponseDallalioList>() {
                @Override
                public void onResponse(Call<ResponseDallalioList> call, Response<ResponseDallalioList> response) {
                    ResponseDallalioList responseDallalioList = response.body();
                    if (response.isSuccessful()) {
                        List<ResponseDallalio> list = null;
                        HorairePJ horairePJ = null;
                        if (responseDallalioList != null) {
                            list = responseDallalioList.getResponseDallalioList();
                            horairePJ = responseDallalioList.getHorairesPJ();
                        }
                        // The schedule is stored as soon as it arrives, even when the claim list
                        // itself is missing and the timeout dialog follows.
                        if (horairePJ != null) {
                            SessionManager.getInstance().setHorairePJ(horairePJ);
                        }
                        if (list != null) {
                            handleSinistres(list);
                        } else {
                            showWsTimeoutDialog(true);
                        }
                    } else {
                        showWsTimeoutDialog(true);
                    }
                }

                @Override
                public void onFailure(Call<ResponseDallalioList> call, Throwable t) {
                    try {
                        Logger.getAnonymousLogger().log(Level.WARNING, t.getMessage(), t);
                    } catch (Exception ignored) {
                    }
                    showWsTimeoutDialog(true);
                }
            });
        }
    }

    /**
     * Only Habitation claims drive expert-document requests, but the full list is passed along, so
     * claims from every universe end up in the session. With no Habitation claim, the list is
     * stored unchanged with no extra calls.
     */
    private void handleSinistres(List<ResponseDallalio> allSinistres) {
        List<ResponseDallalio> filteredList = DallalioFilters.filterByUnivers(allSinistres, "Habitation");
        if (!filteredList.isEmpty()) {
            // Starts the chain at index 0 with an empty accumulator, which each later step reuses.
            fetchExpertDocuments(allSinistres, filteredList, new ArrayList<>(), 0);
        } else {
            finishWithSinistres(allSinistres);
        }
    }

    /**
     * Requests one claim's expert documents, adds them to participants, then calls itself with
     * index + 1 until the last filtered claim, so only one request runs at a time. For example,
     * with 3 Habitation claims, requests go out for indexes 0, 1 and 2, and after index 2 (2 + 1
     * == 3) attachDocuments runs. The caller must keep index below filteredList.size();
     * handleSinistres does this by starting only for a non-empty list.
     */
    private void fetchExpertDocuments(List<ResponseDallalio> allSinistres, List<ResponseDallalio> filteredList, List<DocUpLoaded> participants, int index) {
        // Clears the stored claims at every step, so nothing reads a stale list while the chain
        // runs; attachDocuments stores the merged list at the end.
        SessionManager.getInstance().setSinistres(new ArrayList<>());

        if (!AppHelpers.isNetworkAvailable(this)) {
            // Going offline mid-chain attaches only the documents collected so far and stops the
            // chain with no further requests.
            if (!isFinishing()) {
                AlertDialogs.showMessageDialog(this, getString(R.string.error_connection_internet), getString(R.string.ok));
                attachDocuments(allSinistres, participants);
            }
            return;
        }

        RetrofitClient client = new RetrofitClient();
        String auth = "Bearer " + SessionManager.getInstance().getAuthToken().getAccess_token();
        String deviceId = DeviceInfo.getDeviceId(this);

        // Récupérer le dallalio correspondant à l'index
        ResponseDallalio dallalioFiltered = filteredList.get(index);
        // The mapper is created outside the callback so the response handler can capture it with
        // the claim being fetched.
        DocumentMapper documentMapper = new DocumentMapper();

        Call<DocumentsUploadesDto> call = client.getApiService().getListDocumentsExpert(auth, deviceId, dallalioFiltered.getIdSinister());
        call.enqueue(new Callback<DocumentsUploadesDto>() {
            @Override
            public void onResponse(Call<DocumentsUploadesDto> call, Response<DocumentsUploadesDto> response) {
                DocumentsUploadesDto docUpLoadedBody = response.body();

                // A missing body, which includes unsuccessful responses, or a body with no
                // document list adds nothing, and the chain continues.
                if (docUpLoadedBody != null && docUpLoadedBody.getEnvoisDocuments() != null) {
                    for (DocumentUploadeDto document : docUpLoadedBody.getEnvoisDocuments()) {
                        // Each document is tagged with the claim id it was requested for;
                        // attachDocuments later filters on that id to put it back on the right
                        // claim.
                        participants.add(documentMapper.toDocUpLoaded(document, dallalioFiltered.getIdSinister()));
                    }
                }
                // Reaching the last filtered claim ends the chain with the merge; otherwise the
                // next index is requested from inside this callback.
                if (index + 1 == filteredList.size()) {
                    attachDocuments(allSinistres, participants);
                } else {
                    fetchExpertDocuments(allSinistres, filteredList, participants, index + 1);
                }
            }

            @Override
            public void onFailure(Call<DocumentsUploadesDto> call, Throwable t) {
                // A failed request is treated like an empty one: that claim gets no expert
                // documents, and the chain still moves on or finishes.
                if (index + 1 == filteredList.size()) {
                    attachDocuments(allSinistres, participants);
                } else {
                    fetchExpertDocuments(allSinistres, filteredList, participants, index + 1);
                }
            }
        });
    }
}
