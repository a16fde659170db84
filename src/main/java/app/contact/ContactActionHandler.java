/*
 * Turns tag strings into user actions: phone dialogs for assistance and claim lines, help screens,
 * accessibility web links and an open-hours dialog. onTagClicked is the single public entry point.
 * It dispatches on the tag to private helpers, which read phone numbers, labels and hours from the
 * session home model through SessionManager. The static currentUnivers, stored by
 * setCurrentUnivers, selects the per-universe hours, the chapter-2 analytics key and the
 * help-screen extra, so it must be set before those paths run. After showing their UI, the call,
 * link and hours actions log a click event through trackEvent when the universe maps to a chapter
 * key.
 */
package app.contact;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import app.util.ContextExtensionsKt;

import dialogs.AlertDialogs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.comm.HelpActivity;
import fr.fenmeria.welmevio.activity.decla.DeclaContractsActivity;
import fr.fenmeria.welmevio.activity.universes.bottomnavigation.BottomNavigationUniverseActivity;
import fr.fenmeria.welmevio.dialog.OpenHoursDialogFragment;
import fr.fenmeria.welmevio.model.ws.AccessibilityLinks;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.ContactsAssistance;
import fr.fenmeria.welmevio.model.ws.Declaration;
import fr.fenmeria.welmevio.model.ws.Personne;
import fr.fenmeria.welmevio.model.ws.Referentiel;
import fr.fenmeria.welmevio.model.ws.UniversHoraire;
import fr.fenmeria.welmevio.utils.ClaimEventType;
import fr.fenmeria.welmevio.utils.HoursUtils;
import fr.fenmeria.welmevio.utils.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Turns contact-screen tag clicks into call dialogs, help screens, accessibility links and
 * open-hours dialogs, and logs a ZentaTix click event for each of them. Most actions depend on
 * currentUnivers, so setCurrentUnivers must be called before onTagClicked.
 */
public final class ContactActionHandler extends ViewModel {
    /**
     * Static, so one value is shared by every handler instance, and nothing in this class resets
     * it. Reading it before setCurrentUnivers throws UninitializedPropertyAccessException at each
     * read site. Only "GAV", "Auto" and "Habitation" map to a chapter key and hours record; any
     * other value gives "" and a default UniversHoraire.
     */
    private static String currentUnivers;
    /**
     * The companion holds no members. The constructor taking DefaultConstructorMarker only
     * forwards to the private one so that this field can be initialized.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Resolves the join title and hands off to showUniversCallDialog, which chooses between the
     * call dialog and the declaration prompt. The activity must be a
     * BottomNavigationUniverseActivity because that method casts it on both paths.
     */
    private final void showJoinPopup(Activity activity, Resources resources) {
        String callTitle = resources.getString(R.string.popup_title_join_pacificia);
        Intrinsics.checkNotNullExpressionValue(callTitle, "resources.getString(R.st…pup_title_join_pacificia)");
        showUniversCallDialog(callTitle, activity);
    }

    /**
     * Shown by showUniversCallDialog when neither the opening-hours check nor the period check
     * passes. The positive button leads into a declaration flow, and the negative one only
     * dismisses.
     */
    private final void showDeclaConfirmDialog(Activity activity, String universName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.popup_title_join_gestionaire);
        builder.setMessage(R.string.popup_call_univers_msg_close_decla);
        // Not cancelable, so the back key and outside taps do not dismiss it, and the user must
        // press one of the two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.declarer), (dialogInterface, i) -> {
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.cancel();
            // currentUnivers is read when the button is pressed, whereas universName is the value
            // captured when the dialog was built. The two differ if setCurrentUnivers runs while
            // the dialog is open.
            String str = currentUnivers;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentUnivers");
                str = null;
            }
            // Auto and Habitation navigate inside the bottom-navigation activity. Any other
            // universe, or any other activity type, just closes the dialog with no follow-up.
            if (Intrinsics.areEqual(str, "GAV")) {
                // When the universe is "GAV" this path is taken whatever the activity type, and it
                // opens the contract list with EVENT_GAV.
                DeclaContractsActivity.start(activity, "GAV", ClaimEventType.EVENT_GAV);
            } else if ((activity instanceof BottomNavigationUniverseActivity) && (Intrinsics.areEqual(universName, "Auto") || Intrinsics.areEqual(universName, "Habitation"))) {
                ((BottomNavigationUniverseActivity) activity).navigateToSinister("", true);
            }
        });
        // Dismisses only; no navigation or tracking follows.
        builder.setNegativeButton(activity.getString(R.string.ok), (dialogInterface, i) -> {
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.cancel();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Maps currentUnivers to the chapter-2 analytics key. Callers treat the "" returned for an
     * unmatched universe as the signal to skip trackEvent, so adding a universe here also turns on
     * its click logging.
     */
    private final String getZentaTixChapterKey(Context context) {
        String key = "";
        String str = currentUnivers;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUnivers");
            str = null;
        }
        // Switches on hashCode, then equals confirms the match, so a different string that shares
        // the hash falls to break with key still "".
        switch (str.hashCode()) {
            case 70332:
                if (str.equals("GAV")) {
                    key = context.getResources().getString(R.string.zentatix_chapter2_key_life_accident);
                    Intrinsics.checkNotNullExpressionValue(key, "context.resources.getStr…apter2_key_life_accident)");
                    break;
                }
                break;
            case 2052559:
                if (str.equals("Auto")) {
                    key = context.getResources().getString(R.string.zentatix_chapter2_key_car);
                    Intrinsics.checkNotNullExpressionValue(key, "context.resources.getStr…mmander_chapter2_key_car)");
                    break;
                }
                break;
            case 615956001:
                if (str.equals("Habitation")) {
                    key = context.getResources().getString(R.string.zentatix_chapter2_key_habitation);
                    Intrinsics.checkNotNullExpressionValue(key, "context.resources.getStr…_chapter2_key_habitation)");
                    break;
                }
                break;
        }
        return key;
    }

    /**
     * Builds the "(number...)" fragment that goes into the abroad-call message. An unknown tag
     * returns "". Without a label, ADA, ADF and ADOI close with ")\n". With a non-empty label they
     * close with ", label)" passed through trimIndent, and no newline is added. For example, number N
     * and label L give "(N, L)" rather than "(N)\n".
     */
    private final String buildCallNumberText(String callTag) {
        // Each link of this chain is dereferenced directly, so the home model and its referentiels
        // must be loaded before an assistance tag is handled.
        ContactsAssistance contactsAssistance = SessionManager.getInstance().getHomeModel().getReferentiels().getContactsAssistance();
        switch (callTag.hashCode()) {
            case -510046849:
                if (callTag.equals("ADA_CALL")) {
                    StringBuilder dmtmCall = new StringBuilder();
                    // ADA uses the Dmtm number and label pair, ADF below uses the plain pair, and
                    // ADOI uses the Etr pair.
                    dmtmCall.append("(").append(contactsAssistance.getNoTelDmtm());
                    String dmtmEnd = ")\n";
                    if (contactsAssistance.getLiTyNoTelDmtm() != null) {
                        CharSequence liTyNoTelDmtm = contactsAssistance.getLiTyNoTelDmtm();
                        Intrinsics.checkNotNullExpressionValue(liTyNoTelDmtm, "contactsAssistance.liTyNoTelDmtm");
                        if (liTyNoTelDmtm.length() > 0) {
                            dmtmEnd = StringsKt.trimIndent(", " + contactsAssistance.getLiTyNoTelDmtm() + ")");
                        }
                    }
                    dmtmCall.append(dmtmEnd);
                    return dmtmCall.toString();
                }
                break;
            case -366901094:
                // Like ADA and ADOI, this branch closes with ")\n" when the label is null or empty.
                if (callTag.equals("ADF_CALL")) {
                    StringBuilder frCall = new StringBuilder();
                    frCall.append("(").append(contactsAssistance.getNoTel());
                    String frEnd = ")\n";
                    if (contactsAssistance.getLiTyNoTel() != null) {
                        CharSequence liTyNoTel = contactsAssistance.getLiTyNoTel();
                        Intrinsics.checkNotNullExpressionValue(liTyNoTel, "contactsAssistance.liTyNoTel");
                        if (liTyNoTel.length() > 0) {
                            frEnd = StringsKt.trimIndent(", " + contactsAssistance.getLiTyNoTel() + ")");
                        }
                    }
                    frCall.append(frEnd);
                    return frCall.toString();
                }
                break;
            case 304632864:
                if (callTag.equals("ADOI_CALL")) {
                    StringBuilder adoiCall = new StringBuilder();
                    adoiCall.append("(").append(contactsAssistance.getNoTelEtr());
                    String adoiEnd = ")\n";
                    if (contactsAssistance.getLiTyNoTelEtr() != null) {
                        CharSequence liTyNoTelEtr = contactsAssistance.getLiTyNoTelEtr();
                        Intrinsics.checkNotNullExpressionValue(liTyNoTelEtr, "contactsAssistance.liTyNoTelEtr");
                        if (liTyNoTelEtr.length() > 0) {
                            adoiEnd = StringsKt.trimIndent(", " + contactsAssistance.getLiTyNoTelEtr() + ")");
                        }
                    }
                    adoiCall.append(adoiEnd);
                    return adoiCall.toString();
                }
                break;
        }
        // Reached for any other tag, and also when a hash matches but equals does not.
        return "";
    }

    /**
     * Picks the opening-hours record for currentUnivers from contactsDeclaration. Nothing is
     * cached, so showUniversCallDialog, which calls this several times, walks the session model on
     * each call.
     */
    private final UniversHoraire getCurrentUniversHoraire() {
        AcceuilModel acceuil = SessionManager.getInstance().getHomeModel();
        // Fallback for a universe outside the three: an empty UniversHoraire. In the three matched
        // branches a null from the getter throws on the check, so this method never returns null.
        UniversHoraire universHoraires = new UniversHoraire();
        String str = currentUnivers;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUnivers");
            str = null;
        }
        switch (str.hashCode()) {
            case 70332:
                if (str.equals("GAV")) {
                    universHoraires = acceuil.getReferentiels().getContactsDeclaration().getUniversGAV();
                    Intrinsics.checkNotNullExpressionValue(universHoraires, "acceuil.referentiels.con…ctsDeclaration.universGAV");
                    break;
                }
                break;
            case 2052559:
                if (str.equals("Auto")) {
                    universHoraires = acceuil.getReferentiels().getContactsDeclaration().getUniversAuto();
                    Intrinsics.checkNotNullExpressionValue(universHoraires, "acceuil.referentiels.con…tsDeclaration.universAuto");
                    break;
                }
                break;
            case 615956001:
                if (str.equals("Habitation")) {
                    universHoraires = acceuil.getReferentiels().getContactsDeclaration().getUniversHabitation();
                    Intrinsics.checkNotNullExpressionValue(universHoraires, "acceuil.referentiels.con…aration.universHabitation");
                    break;
                }
                break;
        }
        return universHoraires;
    }

    /**
     * For ADA and ADOI, the sub-title is "(label)" or "" when the label is missing. ADF passes the
     * raw label without parentheses, or "" when it is missing. In every
     * branch the dialed number is the raw number field, and the formatted text is only for
     * display.
     */
    private final void showCallAssistancePopup(Activity activity, String callTag, String number) {
        String title;
        String message;
        String phoneNumber;
        ContactsAssistance contactsAssistance = SessionManager.getInstance().getHomeModel().getReferentiels().getContactsAssistance();
        // For ADA and ADOI this stays "" unless the label is non-empty. It fills the second slot
        // of the notel message format.
        String sousTitre = "";
        switch (callTag.hashCode()) {
            case -510046849:
                if (callTag.equals("ADA_CALL")) {
                    title = activity.getString(R.string.act_num_utils_call_popup_title);
                    if (contactsAssistance.getLiTyNoTelDmtm() != null) {
                        CharSequence liTyNoTelDmtm = contactsAssistance.getLiTyNoTelDmtm();
                        Intrinsics.checkNotNullExpressionValue(liTyNoTelDmtm, "contactsAssistance.liTyNoTelDmtm");
                        if (liTyNoTelDmtm.length() != 0) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("(");
                            sb.append(contactsAssistance.getLiTyNoTelDmtm());
                            sb.append(")");
                            sousTitre = sb.toString();
                        }
                    }
                    // The text from buildCallNumberText fills the abroad message. The number shown
                    // in the next string is formatted separately, so the number appears in both
                    // strings.
                    message = activity.getString(R.string.popup_call_assistance_abroad_msg, new Object[]{number});
                    phoneNumber = contactsAssistance.getNoTelDmtm();
                    // Worked case: number N with label L fills the notel message with N and "(L)",
                    // while the dial argument passed next is N alone.
                    String phoneNumber2 = activity.getString(R.string.popup_call_assistance_notel_msg, new Object[]{phoneNumber, sousTitre});
                    AlertDialogs.showCallDialog(activity, title, message, phoneNumber2, contactsAssistance.getNoTelDmtm(), null, false);
                    return;
                }
                // The hash matched but the tag differs, so no dialog is shown.
                return;
            case -366901094:
                if (callTag.equals("ADF_CALL")) {
                    title = activity.getString(R.string.act_num_utils_call_popup_title);
                    message = activity.getString(R.string.popup_call_assistance_abroad_msg, new Object[]{number});
                    String phoneNumber3 = activity.getString(R.string.popup_call_assistance_notel_msg, new Object[]{contactsAssistance.getNoTel(), contactsAssistance.getLiTyNoTel() != null ? contactsAssistance.getLiTyNoTel() : ""});
                    String phoneNumber22 = contactsAssistance.getNoTel();
                    AlertDialogs.showCallDialog(activity, title, message, phoneNumber3, phoneNumber22, null, false);
                    return;
                }
                return;
            case 304632864:
                if (callTag.equals("ADOI_CALL")) {
                    if (contactsAssistance.getLiTyNoTelEtr() != null) {
                        CharSequence liTyNoTelEtr = contactsAssistance.getLiTyNoTelEtr();
                        Intrinsics.checkNotNullExpressionValue(liTyNoTelEtr, "contactsAssistance.liTyNoTelEtr");
                        if (liTyNoTelEtr.length() != 0) {
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("(");
                            sb2.append(contactsAssistance.getLiTyNoTelEtr());
                            sb2.append(")");
                            sousTitre = sb2.toString();
                        }
                    }
                    title = activity.getString(R.string.act_num_utils_call_popup_title);
                    message = activity.getString(R.string.popup_call_assistance_abroad_msg, new Object[]{number});
                    phoneNumber = contactsAssistance.getNoTelEtr();
                    String phoneNumber22 = activity.getString(R.string.popup_call_assistance_notel_msg, new Object[]{phoneNumber, sousTitre});
                    AlertDialogs.showCallDialog(activity, title, message, phoneNumber22, contactsAssistance.getNoTelEtr(), null, false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Entry for the three plain assistance tags. A non-demo account gets the call popup for the
     * tag, followed by a click event whose label is specific to the tag (martinique, france or
     * reunion resources).
     */
    private final void startAssistanceCall(Context context, String callTag) {
        Personne personne = SessionManager.getInstance().getHomeModel().getPersonne();
        // A null personne or null cptDemo counts as not demo, and only the exact value "O" shows
        // the demo dialog. That path returns before any tracking.
        if (personne != null && personne.getCptDemo() != null && Intrinsics.areEqual("O", personne.getCptDemo())) {
            AlertDialogs.showTitledDialog(context, context.getString(R.string.cpt_demo_title), context.getString(R.string.cpt_demo_call), context.getString(R.string.ok));
            return;
        }
        String str = "";
        switch (callTag.hashCode()) {
            case -510046849:
                if (callTag.equals("ADA_CALL")) {
                    // The context is cast both to AppCompatActivity and to Activity, so callers must pass an
                    // activity of that type.
                    AppCompatActivity compatActivity = (AppCompatActivity) context;
                    String callText = buildCallNumberText("ADA_CALL");
                    showCallAssistancePopup((Activity) context, "ADA_CALL", callText);
                    // The chapter key is computed after the popup is already on screen. A ""
                    // result returns without logging, which is what happens for a universe other
                    // than GAV, Auto or Habitation.
                    str = getZentaTixChapterKey(context);
                    if (str.length() <= 0) {
                        return;
                    }
                    String event = compatActivity.getResources().getString(R.string.zentatix_event_key_clic);
                    Intrinsics.checkNotNullExpressionValue(event, "context.resources.getStr…commander_event_key_clic)");
                    String label = compatActivity.getResources().getString(R.string.zentatix_label_key_call_martinique);
                    Intrinsics.checkNotNullExpressionValue(label, "context.resources.getStr…abel_key_call_martinique)");
                    String pageChapter1 = compatActivity.getResources().getString(R.string.zentatix_chapter1_key_contacts);
                    Intrinsics.checkNotNullExpressionValue(pageChapter1, "context.resources.getStr…er_chapter1_key_contacts)");
                    // The trailing 16 and null are Kotlin default-argument bridge arguments. The
                    // single mask bit makes trackEvent use its default for one parameter left out
                    // here, and every tracking call in this class passes the same pair.
                    ContextExtensionsKt.trackEvent$default(context, event, label, pageChapter1, str, null, 16, null);
                    return;
                }
                return;
            case -366901094:
                if (callTag.equals("ADF_CALL")) {
                    AppCompatActivity compatActivity = (AppCompatActivity) context;
                    String callText = buildCallNumberText("ADF_CALL");
                    showCallAssistancePopup((Activity) context, "ADF_CALL", callText);
                    str = getZentaTixChapterKey(context);
                    if (str.length() <= 0) {
                        return;
                    }
                    String event2 = compatActivity.getResources().getString(R.string.zentatix_event_key_clic);
                    Intrinsics.checkNotNullExpressionValue(event2, "context.resources.getStr…commander_event_key_clic)");
                    String label2 = compatActivity.getResources().getString(R.string.zentatix_label_key_call_france);
                    Intrinsics.checkNotNullExpressionValue(label2, "context.resources.getStr…er_label_key_call_france)");
                    String pageChapter12 = compatActivity.getResources().getString(R.string.zentatix_chapter1_key_contacts);
                    Intrinsics.checkNotNullExpressionValue(pageChapter12, "context.resources.getStr…er_chapter1_key_contacts)");
                    ContextExtensionsKt.trackEvent$default(context, event2, label2, pageChapter12, str, null, 16, null);
                    return;
                }
                return;
            case 304632864:
                if (callTag.equals("ADOI_CALL")) {
                    AppCompatActivity compatActivity = (AppCompatActivity) context;
                    String callText2 = buildCallNumberText("ADOI_CALL");
                    showCallAssistancePopup((Activity) context, "ADOI_CALL", callText2);
                    str = getZentaTixChapterKey(context);
                    if (str.length() <= 0) {
                        return;
                    }
                    String event3 = compatActivity.getResources().getString(R.string.zentatix_event_key_clic);
                    Intrinsics.checkNotNullExpressionValue(event3, "context.resources.getStr…commander_event_key_clic)");
                    String label3 = compatActivity.getResources().getString(R.string.zentatix_label_key_call_reunion);
                    Intrinsics.checkNotNullExpressionValue(label3, "context.resources.getStr…r_label_key_call_reunion)");
                    String pageChapter13 = compatActivity.getResources().getString(R.string.zentatix_chapter1_key_contacts);
                    Intrinsics.checkNotNullExpressionValue(pageChapter13, "context.resources.getStr…er_chapter1_key_contacts)");
                    ContextExtensionsKt.trackEvent$default(context, event3, label3, pageChapter13, str, null, 16, null);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handles the hearing-impaired tags. The demo check takes precedence over the empty-URL check,
     * so a demo account with no URL sees only the demo popup. The label argument is used only as
     * the event label.
     */
    private final void openAccessibilityLink(Activity activity, String url, String label) {
        Personne personne = SessionManager.getInstance().getHomeModel().getPersonne();
        // A null personne counts as a normal account, like the other demo checks in this class.
        if (TextUtils.isEmpty(url) || (personne != null && Intrinsics.areEqual("O", personne.getCptDemo()))) {
            if (personne != null && Intrinsics.areEqual("O", personne.getCptDemo())) {
                Resources resources = activity.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "activity.resources");
                showDemoPopup(resources, activity);
            } else if (TextUtils.isEmpty(url)) {
                AlertDialogs.showMessageDialog(activity, activity.getString(R.string.ws_return_null_values), activity.getString(R.string.ok));
                // A non-demo account with an empty URL gets both a modal message dialog and a
                // short toast.
                Toast.makeText(activity, activity.getString(R.string.accessibilty_link_null), Toast.LENGTH_SHORT).show();
            }
        } else {
            openUrl(activity, url);
        }
        // Logging runs after whichever branch was taken, so a click is recorded even when the demo
        // popup or the missing-URL messages were shown instead of the link.
        String zentaTixChapterKey = getZentaTixChapterKey(activity);
        CharSequence charSequence = zentaTixChapterKey;
        if (charSequence.length() > 0) {
            String event = activity.getResources().getString(R.string.zentatix_event_key_clic);
            Intrinsics.checkNotNullExpressionValue(event, "activity.resources.getSt…commander_event_key_clic)");
            String pageChapter1 = activity.getResources().getString(R.string.zentatix_chapter1_key_contacts);
            Intrinsics.checkNotNullExpressionValue(pageChapter1, "activity.resources.getSt…er_chapter1_key_contacts)");
            ContextExtensionsKt.trackEvent$default(activity, event, label, pageChapter1, zentaTixChapterKey, null, 16, null);
        }
    }

    /**
     * Handles DS_CALL. A non-demo account gets the universe call flow through showJoinPopup and
     * then a sinister-declaration call event. A demo account gets only the demo popup and no
     * logging.
     */
    private final void showDallalioCallPopup(Activity activity, Context context) {
        Resources resources = activity.getResources();
        Personne personne = SessionManager.getInstance().getHomeModel().getPersonne();
        if (personne == null || personne.getCptDemo() == null || !Intrinsics.areEqual("O", personne.getCptDemo())) {
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            showJoinPopup(activity, resources);
            String zentaTixChapterKey = getZentaTixChapterKey(activity);
            CharSequence charSequence = zentaTixChapterKey;
            if (charSequence.length() > 0) {
                // A null context only skips the logging, because the popup has already been shown
                // from activity. The chapter key itself is computed from activity.
                if (context == null) {
                    return;
                }
                String event = context.getResources().getString(R.string.zentatix_event_key_clic);
                Intrinsics.checkNotNullExpressionValue(event, "context.resources.getStr…commander_event_key_clic)");
                String label = context.getResources().getString(R.string.zentatix_label_key_sinister_declaration_call);
                Intrinsics.checkNotNullExpressionValue(label, "context.resources.getStr…inister_declaration_call)");
                String pageChapter1 = context.getResources().getString(R.string.zentatix_chapter1_key_contacts);
                Intrinsics.checkNotNullExpressionValue(pageChapter1, "context.resources.getStr…er_chapter1_key_contacts)");
                ContextExtensionsKt.trackEvent$default(context, event, label, pageChapter1, zentaTixChapterKey, null, 16, null);
                return;
            }
            return;
        }
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        showDemoPopup(resources, activity);
    }

    /**
     * Handles DS_HOURS. The context must be a BottomNavigationUniverseActivity, because its
     * support fragment manager hosts the dialog.
     */
    private final void showOpenHours(Context context) {
        // serializeNulls writes null fields as explicit JSON nulls rather than omitting them from
        // the string handed to the fragment.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String jsonuniversHoraire = gson.toJson(getCurrentUniversHoraire());
        String str = currentUnivers;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUnivers");
            str = null;
        }
        // The fragment receives the hours as JSON together with the universe name, so
        // currentUnivers has to be set before the fragment is created.
        androidx.fragment.app.DialogFragment openHoursDialogFragment = OpenHoursDialogFragment.newInstance(jsonuniversHoraire, str);
        Intrinsics.checkNotNullExpressionValue(openHoursDialogFragment, "newInstance(jsonuniversHoraire, currentUnivers)");
        BottomNavigationUniverseActivity bottomNavigationUniverseActivity = (BottomNavigationUniverseActivity) context;
        openHoursDialogFragment.show(bottomNavigationUniverseActivity.getSupportFragmentManager(), "openHours");
        String zentaTixChapterKey = getZentaTixChapterKey(context);
        CharSequence charSequence = zentaTixChapterKey;
        if (charSequence.length() > 0) {
            String event = bottomNavigationUniverseActivity.getResources().getString(R.string.zentatix_event_key_clic);
            Intrinsics.checkNotNullExpressionValue(event, "context.resources.getStr…commander_event_key_clic)");
            String label = bottomNavigationUniverseActivity.getResources().getString(R.string.zentatix_label_key_sinister_declaration_hours);
            Intrinsics.checkNotNullExpressionValue(label, "context.resources.getStr…nister_declaration_hours)");
            String pageChapter1 = bottomNavigationUniverseActivity.getResources().getString(R.string.zentatix_chapter1_key_contacts);
            Intrinsics.checkNotNullExpressionValue(pageChapter1, "context.resources.getStr…er_chapter1_key_contacts)");
            ContextExtensionsKt.trackEvent$default(context, event, label, pageChapter1, zentaTixChapterKey, null, 16, null);
        }
    }

    /**
     * Handles DSCA. No click event is logged for this tag or for CGMC, unlike the call, link and
     * hours actions.
     */
    private final void openHelpDeclaDallalio(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        // HelpActivity receives three extras: FROM selects the help content, isFromHome is false,
        // and universeName carries currentUnivers.
        intent.putExtra("FROM", "DECLA_DALLALIO");
        intent.putExtra("isFromHome", false);
        String str = currentUnivers;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUnivers");
            str = null;
        }
        intent.putExtra("universeName", str);
        context.startActivity(intent);
    }

    /**
     * This is the same as openHelpDeclaDallalio, with FROM set to "GEST_CONTRACT".
     */
    private final void openHelpGestContract(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra("FROM", "GEST_CONTRACT");
        intent.putExtra("isFromHome", false);
        String str = currentUnivers;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUnivers");
            str = null;
        }
        intent.putExtra("universeName", str);
        context.startActivity(intent);
    }

    /**
     * Launches ACTION_VIEW for the parsed URL. If no installed app can handle it, startActivity
     * throws ActivityNotFoundException to the caller.
     */
    private final void openUrl(Context context, String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Demo-account notice used by openAccessibilityLink and showDallalioCallPopup.
     * startAssistanceCall shows the same three strings through its own call instead of using this
     * method.
     */
    private final void showDemoPopup(Resources resources, Context context) {
        String title = resources.getString(R.string.cpt_demo_title);
        AlertDialogs.showTitledDialog(context, title, resources.getString(R.string.cpt_demo_call), resources.getString(R.string.ok));
    }

    /**
     * Chooses between the call dialog and the declaration prompt. onCallTime comes from the
     * universe opening hours. openToday holds whether isInPeriod accepts the declaration range
     * from daHhDebAfc to daHhFinAfc, taken from
     * referentiel.getIndisponibilites().getDeclaration().
     */
    private final void showUniversCallDialog(String title, Activity activity) {
        boolean openToday;
        boolean onCallTime = HoursUtils.isOpenToday(getCurrentUniversHoraire());
        Referentiel referentiel = SessionManager.getInstance().getHomeModel().getReferentiels();
        // A null referentiel, indisponibilites or declaration leaves openToday false, so the
        // choice then rests on onCallTime alone.
        if (referentiel == null || referentiel.getIndisponibilites() == null || referentiel.getIndisponibilites().getDeclaration() == null) {
            openToday = false;
        } else {
            Declaration declaration = referentiel.getIndisponibilites().getDeclaration();
            openToday = HoursUtils.isInPeriod(declaration.getDaHhDebAfc(), declaration.getDaHhFinAfc());
        }
        String str = null;
        // The condition reduces to onCallTime || openToday. Worked cases: onCallTime true gives
        // the call dialog whatever openToday is; onCallTime false with openToday true also gives
        // it; both false goes to showDeclaConfirmDialog.
        if ((!onCallTime && openToday) || onCallTime) {
            String suffix = "";
            // suffix becomes "(L)" for a non-empty label L and stays "" for a null or empty one.
            // For example, noTel N with label L displays the notel message filled with N and
            // "(L)", and N alone is dialed.
            if (getCurrentUniversHoraire().getLiTyNoTel() != null) {
                CharSequence liTyNoTel = getCurrentUniversHoraire().getLiTyNoTel();
                Intrinsics.checkNotNullExpressionValue(liTyNoTel, "getUniversHoraires().liTyNoTel");
                if (liTyNoTel.length() > 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("(").append(getCurrentUniversHoraire().getLiTyNoTel()).append(")");
                    suffix = sb.toString();
                }
            }
            // The message is filled with the raw label rather than with suffix.
            String message = activity.getString(R.string.popup_call_univers_msg, getCurrentUniversHoraire().getLiTyNoTel());
            String phoneNumber = activity.getString(R.string.popup_call_assistance_notel_msg, getCurrentUniversHoraire().getNoTel(), suffix);
            String phoneNumber2 = getCurrentUniversHoraire().getNoTel();
            // The assistance dialogs pass null in this slot, but this call passes the current
            // universe to showCallDialog. An unset currentUnivers throws before the dialog opens.
            String str2 = currentUnivers;
            if (str2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentUnivers");
            } else {
                str = str2;
            }
            AlertDialogs.showCallDialog((BottomNavigationUniverseActivity) activity, title, message, phoneNumber, phoneNumber2, str, false);
            return;
        }
        // This branch also needs a BottomNavigationUniverseActivity because of the cast, even
        // though showDeclaConfirmDialog accepts any Activity.
        BottomNavigationUniverseActivity bottomNavigationUniverseActivity = (BottomNavigationUniverseActivity) activity;
        String str3 = currentUnivers;
        if (str3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUnivers");
        } else {
            str = str3;
        }
        showDeclaConfirmDialog(bottomNavigationUniverseActivity, str);
    }

    /**
     * Dispatches on the tag. An unknown tag does nothing, and so does a tag whose hash matches but
     * whose equals check fails. context is used only by DS_CALL, for its logging; every other
     * branch works from activity alone.
     */
    public final void onTagClicked(String tag, Activity activity, Context context) {
        String str;
        String str2;
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(activity, "activity");
        AcceuilModel acceuilModel = SessionManager.getInstance().getHomeModel();
        // Null when the home model, its referentiels or liensAccessibilite is missing. The four _2
        // tags then do nothing at all, and the user sees no message.
        AccessibilityLinks accessibilityLinks = acceuilModel != null && acceuilModel.getReferentiels() != null && acceuilModel.getReferentiels().getLiensAccessibilite() != null ? acceuilModel.getReferentiels().getLiensAccessibilite() : null;
        switch (tag.hashCode()) {
            case -1608244210:
                if (tag.equals("DS_CALL")) {
                    showDallalioCallPopup(activity, context);
                    return;
                }
                return;
            case -528747150:
                if (tag.equals("ADA_CALL_2") && accessibilityLinks != null) {
                    String str3 = accessibilityLinks.getUrlAst();
                    // checkNotNullExpressionValue throws on a null urlAst, so the empty-URL
                    // handling in openAccessibilityLink only covers a non-null empty string.
                    // ADA_CALL_2, ADF_CALL_2 and ADOI_CALL_2 all use urlAst and differ only in
                    // their event label.
                    Intrinsics.checkNotNullExpressionValue(str3, "it.urlAst");
                    str2 = activity.getResources().getString(R.string.zentatix_label_key_call_martinique_hearing_impaired);
                    Intrinsics.checkNotNullExpressionValue(str2, "activity.resources.getSt…tinique_hearing_impaired)");
                    openAccessibilityLink(activity, str3, str2);
                    return;
                }
                return;
            case -510046849:
                if (tag.equals("ADA_CALL")) {
                    // The three plain assistance tags pass activity as the context, which
                    // startAssistanceCall casts to AppCompatActivity.
                    startAssistanceCall(activity, "ADA_CALL");
                    return;
                }
                return;
            case -404630067:
                if (tag.equals("ADF_CALL_2") && accessibilityLinks != null) {
                    String str4 = accessibilityLinks.getUrlAst();
                    Intrinsics.checkNotNullExpressionValue(str4, "it.urlAst");
                    str = activity.getResources().getString(R.string.zentatix_label_key_call_france_hearing_impaired);
                    Intrinsics.checkNotNullExpressionValue(str, "activity.resources.getSt…_france_hearing_impaired)");
                    openAccessibilityLink(activity, str4, str);
                    return;
                }
                return;
            case -366901094:
                if (tag.equals("ADF_CALL")) {
                    startAssistanceCall(activity, "ADF_CALL");
                    return;
                }
                return;
            case 2066682:
                if (tag.equals("CGMC")) {
                    // CGMC and DSCA open the same help screen with different FROM values, and both
                    // read currentUnivers.
                    openHelpGestContract(activity);
                    return;
                }
                return;
            case 2107693:
                if (tag.equals("DSCA")) {
                    openHelpDeclaDallalio(activity);
                    return;
                }
                return;
            case 304632864:
                if (tag.equals("ADOI_CALL")) {
                    startAssistanceCall(activity, "ADOI_CALL");
                    return;
                }
                return;
            case 665543745:
                if (tag.equals("DS_CALL_2") && accessibilityLinks != null) {
                    // DS_CALL_2 is the only accessibility tag that uses urlUgsIARD instead of
                    // urlAst.
                    String str5 = accessibilityLinks.getUrlUgsIARD();
                    Intrinsics.checkNotNullExpressionValue(str5, "it.urlUgsIARD");
                    str2 = activity.getResources().getString(R.string.zentatix_label_key_sinister_declaration_hearing_impaired);
                    Intrinsics.checkNotNullExpressionValue(str2, "activity.resources.getSt…aration_hearing_impaired)");
                    openAccessibilityLink(activity, str5, str2);
                    return;
                }
                return;
            case 694409171:
                if (tag.equals("ADOI_CALL_2") && accessibilityLinks != null) {
                    String str6 = accessibilityLinks.getUrlAst();
                    Intrinsics.checkNotNullExpressionValue(str6, "it.urlAst");
                    str = activity.getResources().getString(R.string.zentatix_label_key_call_reunion_hearing_impaired);
                    Intrinsics.checkNotNullExpressionValue(str, "activity.resources.getSt…reunion_hearing_impaired)");
                    openAccessibilityLink(activity, str6, str);
                    return;
                }
                return;
            case 1689080639:
                if (tag.equals("DS_HOURS")) {
                    // activity is passed where showOpenHours expects a context, which it casts to
                    // BottomNavigationUniverseActivity.
                    showOpenHours(activity);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Stores the universe used by every later action. The argument is checked non-null, so this
     * method cannot set currentUnivers back to null. Each tag handled by onTagClicked reads the
     * field on its non-demo path, either for the action itself or for its logging.
     */
    public final void setCurrentUnivers(String univers) {
        Intrinsics.checkNotNullParameter(univers, "univers");
        currentUnivers = univers;
    }
}
