/*
 * Screen for a two-wheel vehicle event that adapts its layout to whether the event is a breakdown
 * or an accident. onCreate reads the event type and optional driver data from the launching
 * Intent, binds views, then picks the breakdown layout (assistance numbers, tow-truck web app
 * button, hearing-aid button) or the accident layout. Assistance contacts come from the session's
 * home model and are cached in a field that the call handlers read later. The declare action
 * either shows the breakdown call popup or routes to the declaration form or contract chooser,
 * after warning about an existing e-constat. Each user action and screen display is reported
 * through trackEvent.
 */
package fr.fenmeria.welmevio.activity.auto2roues;

import app.util.ContextExtensionsKt;
import app.util.ContractUtils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import dialogs.AlertDialogs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.activity.decla.DeclaContractsActivity;
import fr.fenmeria.welmevio.activity.decla.DeclaFormActivity;
import fr.fenmeria.welmevio.activity.home.HomeActivity;
import fr.fenmeria.welmevio.dialog.HearingDialogFragment;
import fr.fenmeria.welmevio.model.HistoDecla;
import fr.fenmeria.welmevio.model.ws.AccessibilityLinks;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.ContactsAssistance;
import fr.fenmeria.welmevio.model.ws.Contract;
import fr.fenmeria.welmevio.model.ws.Personne;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.ClaimEventType;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Base activity for both auto event flows. Subclasses can override the protected setupToolbarCard
 * hook and read the protected view and driver fields.
 */
public class EvenementAutoAbstractActivity extends SessionActivity {

    /**
     * Set only by readIntentExtras from the "argTypeEvenement" extra. onCreate, onResume and
     * onDeclareClick all dereference it, so the launching Intent must carry it.
     */
    protected ClaimEventType eventType;
    @BindView(R.id.loading)
    protected ConstraintLayout loadingLayout;

    @BindView(R.id.scrollViewContainer)
    protected ScrollView scrollViewContainer;

    @BindView(R.id.act_evenement_auto_webapp_button)
    protected ConstraintLayout webappBtn;
    @BindView(R.id.act_evenement_auto_tv_webapp)
    protected TextView webappTv;

    @BindView(R.id.item_num_pac_call)
    protected ImageButton numFenmeriaCall1;
    @BindView(R.id.item_num_pac_call_2)
    protected ImageButton numFenmeriaCall2;
    @BindView(R.id.item_num_pac_call_3)
    protected ImageButton numFenmeriaCall3;

    @BindView(R.id.item_pac_ass_layout)
    protected LinearLayout numFenmeria1;
    @BindView(R.id.item_abroad_ass_layout)
    protected LinearLayout numFenmeria2;
    @BindView(R.id.item_dom_tom_ass_layout)
    protected LinearLayout numFenmeria3;

    @BindView(R.id.item_num_pac_title_1)
    protected TextView numPacTv1;
    @BindView(R.id.item_num_pac_title_2)
    protected TextView numPacTv2;
    @BindView(R.id.item_num_pac_title_3)
    protected TextView numPacTv3;

    @BindView(R.id.act_evenement_auto_tv_nums)
    protected TextView numFenmeriaTitle;
    @BindView(R.id.act_evenement_auto_tv_infos)
    protected TextView tvInfos;

    @BindView(R.id.layout_toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.layout_toolbar_title)
    protected TextView toolbarTitle;

    @BindView(R.id.hearingFAB)
    protected ImageButton hearingFab;

    /**
     * Driver details for a breakdown. Each one defaults to an empty string when its extra key is
     * absent, but all stay null if the Intent has no extras at all.
     */
    protected String panneLastName;
    protected String panneFirstName;
    protected String pannePhone;
    protected String panneplate;

    /**
     * Stays null until onCreate finds assistance contacts in the home model. The call click
     * handlers test it before building any dialog.
     */
    private ContactsAssistance contactsAssistance;
    /**
     * Rebuilt on every resume from the event type's lowercased web-service name.
     */
    private String screenName;

    /**
     * For a breakdown, declaring means calling assistance, so it goes straight to the call popup.
     * For other events, an earlier e-constat in the saved history triggers a confirmation first.
     */
    public void onDeclareClick() {
        if (this.eventType.equals(ClaimEventType.EVENT_AUTO_PANNE)) {
            showPanneCallPopup();
        } else {
            HistoDecla histoDecla = findEconstat();

            if (histoDecla != null) {
                // The message shows the existing e-constat's number and declaration date, so the
                // user can decide whether to declare again.
                String message = getString(R.string.decla_econstat_already_exist, histoDecla.geteConstatNbr(), histoDecla.getDateDecla());

                //Show alert-dialog
                new AlertDialog.Builder(this)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.ok), (dialog, which) -> onDeclareConfirm(dialog, which))
                        .setNegativeButton(getString(R.string.cancel), (dialog, which) -> onDeclareCancel(dialog, which))
                        .create().show();
            } else {
                // No prior e-constat was found, so the declaration opens with no confirmation.
                openDeclaration();
            }
        }
    }

    /**
     * Scans the saved declaration history in order and returns the first entry flagged as an
     * e-constat. It returns null when the list is missing, empty, or has no such entry.
     */
    private static HistoDecla findEconstat() {
        ArrayList<HistoDecla> list = AppPreferences.getInstance().getDeclaList();
        if (list != null) {
            HistoDecla declaration;
            for (int i = 0; i < list.size(); i++) {
                declaration = list.get(i);
                if (declaration.isEconstat()) {
                    return declaration;
                }
            }
        }
        return null;
    }

    /**
     * Hook called by both layout setups with a title string plus icon and colour resource ids.
     * Subclasses supply the card styling.
     */
    protected void setupToolbarCard(String title, int iconRes, int lightColorRes, int darkColorRes, int titleColorRes) {
    }

    protected void showHearingFab() {
        hearingFab.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and the layout steps because everything below depends on
        // eventType.
        readIntentExtras();

        // The theme must be set before super.onCreate and setContentView so that inflated views
        // pick it up.
        setTheme(R.style.EvenementAuto);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evenement_auto);
        // Binding has to follow setContentView, since the annotated views only exist once the
        // layout is inflated. Every view access below relies on it.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // Shows the up arrow. Its android.R.id.home click is handled in onOptionsItemSelected as a
        // back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvInfos.setText(getResources().getString(R.string.act_evenement_auto_accident_infos));
        toolbarTitle.setText(eventType.getWsName(this));
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.univers_auto_light));
        toolbarTitle.setGravity(Gravity.CENTER);

        if (eventType.equals(ClaimEventType.EVENT_AUTO_PANNE)) {
            setupPanneLayout();
        } else {
            setupAccidentLayout();
        }

        // Récupération des numéros d'assistance
        AcceuilModel model = SessionManager.getInstance().getHomeModel();
        // Each level of the home model may be missing. In that case contactsAssistance stays null
        // and the call buttons do nothing.
        if (model != null &&
                model.getReferentiels() != null &&
                model.getReferentiels().getContactsAssistance() != null) {

            contactsAssistance = model.getReferentiels().getContactsAssistance();
        }

        // Label text depends on EAF enablement, not on the event type, so it runs for both
        // layouts.
        setContactLabels();

        // Only the accident and breakdown types send a screen event. Any other type is ignored.
        switch (eventType) {
            case EVENT_AUTO_ACCIDENT:
                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen),
                        getString(R.string.zentatix_chapter1_key_home),
                        getString(R.string.zentatix_chapter1_key_global),
                        getString(R.string.zentatix_chapter2_sinister_declaration_crash_selfcare),
                        getString(R.string.zentatix_chapter3_key_native_roadmap));
                break;
            case EVENT_AUTO_PANNE:
                ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_screen),
                        getString(R.string.zentatix_label_key_step1_assistance),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_car),
                        getString(R.string.zentatix_chapter3_key_breakdown_declaration));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the assistance numbers and the hearing button, then narrows visibility by EAF state.
     * With EAF on, the numbers show and the web app button appears only when the EAF URL is
     * non-empty. With EAF off, both the numbers and the button are hidden.
     */
    private void setupPanneLayout() {
        showNumFenmeria();
        showHearingFab();

        setupToolbarCard(getResources().getString(R.string.auto_evenement_title_1),
                R.drawable.ic_joindre, R.color.univers_auto_light,
                R.color.univers_auto_dark, R.color.univers_auto_title);

        AcceuilModel model = SessionManager.getInstance().getHomeModel();
        // The URL is read once here and captured by the web app click listener below. A URL change
        // later in the session does not reach this screen.
        String eafUrl = ContractUtils.getEafUrl(model);

        if (ContractUtils.isEafEnabled(model)) {
            showNumFenmeria();

            if (eafUrl.isEmpty()) {
                hideWebapp();
            } else {
                showWebapp();
            }
        } else {
            hideWebapp();
            hideNumFenmeria();
        }

        webappBtn.setOnClickListener(view -> onWebappClick(eafUrl, view));

        // Button mapping: the first button calls the main number (NoTel), the second the Etr
        // number, the third the Dmtm number.
        numFenmeriaCall1.setOnClickListener(this::onFranceCallClick);
        numFenmeriaCall2.setOnClickListener(this::onReunionCallClick);
        numFenmeriaCall3.setOnClickListener(this::onMartiniqueCallClick);
    }

    /**
     * The accident flow uses neither the assistance numbers nor the web app, so both are hidden.
     */
    private void setupAccidentLayout() {
        hideWebapp();
        hideNumFenmeria();
        setupToolbarCard(getResources().getString(R.string.auto_evenement_title_2),
                R.drawable.ic_declarer, R.color.univers_auto_light,
                R.color.univers_auto_dark, R.color.univers_auto_title);
    }

    /**
     * Falls back to a newly built AccessibilityLinks when the home model has no accessibility
     * links. The final getter then never runs on null, and the URL is whatever that default object
     * returns.
     */
    private String getAccessibilityUrl() {
        AcceuilModel model = SessionManager.getInstance().getHomeModel();
        AccessibilityLinks accessibilityLinks = new AccessibilityLinks();

        if (model != null &&
                model.getReferentiels() != null &&
                model.getReferentiels().getLiensAccessibilite() != null) {
            accessibilityLinks = model.getReferentiels().getLiensAccessibilite();
        }

        return accessibilityLinks.getUrlAst();
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // The event type travels as a Serializable enum under the same key that
            // openDeclaration later forwards to the form.
            eventType = (ClaimEventType) extras.getSerializable("argTypeEvenement");
            panneLastName = extras.getString("ARG_PANNE_LAST_NAME", "");
            panneFirstName = extras.getString("ARG_PANNE_FIRST_NAME", "");
            pannePhone = extras.getString("ARG_PANNE_PHONE", "");
            panneplate = extras.getString("ARG_PANNE_PLATE", "");
        }
    }

    /**
     * The click is tracked before the demo check, so demo accounts are counted too. Demo accounts
     * get a no-access dialog instead of the EAF site.
     */
    private void trackAndCallTowTruck(String eafUrl) {
        ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic),
                getString(R.string.zentatix_label_key_call_tow_truck),
                getString(R.string.zentatix_chapter1_key_sinister),
                getString(R.string.zentatix_chapter2_key_car),
                getString(R.string.zentatix_chapter3_key_breakdown_declaration));

        // Affichage d'un avertissement si compte demo, sinon ouverture du site eaf
        if (ContractUtils.isDemoAccount(SessionManager.getInstance().getHomeModel())) {
            ContextExtensionsKt.showDemoNoAccessEafDialog(this);
        } else {
            EafLauncher.initEaf2(this, eafUrl);
        }
    }

    private void hideNumFenmeria() {
        numFenmeriaTitle.setVisibility(View.GONE);
        numFenmeria1.setVisibility(View.GONE);
        numFenmeria2.setVisibility(View.GONE);
        numFenmeria3.setVisibility(View.GONE);
    }

    private void hideWebapp() {
        webappTv.setVisibility(View.GONE);
        webappBtn.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_home, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity to the front and finishes the
     * activities above it, instead of stacking a new home screen.
     */
    private void goHome() {
        Intent homeActivity = new Intent(this, HomeActivity.class);
        homeActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        startActivity(homeActivity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves as a back press. The toolbar home item jumps straight to the home
        // screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.menu_home:
                goHome();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Closes the warning, then opens the declaration anyway, so the user may declare again despite
     * an existing e-constat.
     */
    private void onDeclareConfirm(DialogInterface dialog, int which) {
        dialog.cancel();
        openDeclaration();
    }

    private static void onDeclareCancel(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void onWebappClick(String eafUrl, View view) {
        trackAndCallTowTruck(eafUrl);
    }

    /**
     * Click button call to france assistance.
     *
     * @param view Activity View
     */
    private void onFranceCallClick(View view) {

        // Calls go ahead only when both the session person and the cached assistance contacts
        // exist. Otherwise the tap is silently ignored.
        Personne personne = SessionManager.getInstance().getHomeModel().getPersonne();

        if (personne != null && contactsAssistance != null) {
            callFranceAssistance(personne);
        }
    }

    /**
     * Click button call to La Reunion assistance.
     *
     * @param view Activity View
     */
    private void onReunionCallClick(View view) {
        Personne personne = SessionManager.getInstance().getHomeModel().getPersonne();
        if (personne != null &&
                contactsAssistance != null) {
            callReunionAssistance(personne);
        }
    }

    /**
     * Click button call to Martinique assistance.
     *
     * @param view Activity View
     */
    private void onMartiniqueCallClick(View view) {
        Personne personne = SessionManager.getInstance().getHomeModel().getPersonne();
        if (personne != null &&
                contactsAssistance != null) {
            callMartiniqueAssistance(personne);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: if getWsName returns "Ab", screenName becomes "auto_ab". It uses the device's
        // default locale for lowercasing.
        screenName = "auto_" + eventType.getWsName(this).toLowerCase(Locale.getDefault());
    }

    private void openDeclaration() {
        // A "crt" extra holds a contract as JSON. If it is present, the form opens directly for
        // that contract. If it is absent, the user first picks a contract in the "Auto" universe.
        if (getIntent().getStringExtra("crt") != null) {
            Contract contract = AppHelpers.fromJson2(getIntent().getStringExtra("crt"), Contract.class);

            Intent intent = new Intent(this, DeclaFormActivity.class);
            intent.putExtra("argUniverse", contract.getLnNomUnv());
            intent.putExtra("argContractId", contract.getCdPdt());
            intent.putExtra("argContractNumber", contract.getIdElCnt());
            // Forwards the event type under the same key this activity read it from, so the form
            // handles the same event.
            intent.putExtra("argTypeEvenement", eventType);

            String contractInfo1 = "";
            String contractInfo2 = "";

            // Premiere ligne affichant Marque et modèle du véhicule
            if (contract.getRisqueVehicule() != null && contract.getRisqueVehicule().getLnMrqVeh() != null) {
                contractInfo1 += contract.getRisqueVehicule().getLnMrqVeh();
            }
            // The space is added even when both brand and model are missing. For example, brand
            // "B" with no model gives "B ", and neither gives " ".
            contractInfo1 += " ";
            if (contract.getRisqueVehicule() != null && contract.getRisqueVehicule().getLnMdlVeh() != null) {
                contractInfo1 += contract.getRisqueVehicule().getLnMdlVeh();
            }

            // Seconde ligne affichant Immatriculation du véhicule
            if (contract.getRisqueVehicule() != null) {
                // The second line is the plate number, or an empty string when the vehicle risk or
                // its plate is missing.
                contractInfo2 = (contract.getRisqueVehicule().getIdImaVeh() != null) ?
                        contract.getRisqueVehicule().getIdImaVeh() : "";
            }

            intent.putExtra("argContractInfos1", contractInfo1);
            intent.putExtra("argContractInfos2", contractInfo2);

            startActivity(intent);
        } else {
            DeclaContractsActivity.start(this, "Auto", eventType);
        }
    }

    /**
     * Call to France assistance.
     *
     * @param personne person model.
     */
    private void callFranceAssistance(Personne personne) {
        // A demo account, flagged by cptDemo equal to "O", sees the demo popup. It returns before
        // tracking or showing the call dialog.
        if (personne != null && personne.getCptDemo() != null && "O".equals(personne.getCptDemo())) {
            showDemoPopup();
            return;
        }

        ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic),
                getString(R.string.zentatix_label_key_call_france),
                getString(R.string.zentatix_chapter1_key_sinister),
                getString(R.string.zentatix_chapter2_key_car),
                getString(R.string.zentatix_chapter3_key_breakdown_declaration));

        // Builds "(number, label)\n" when a label exists, otherwise "(number)\n". For example,
        // number "123" with label "L" gives "(123, L)\n". The second message gets the bare label,
        // or "" when it is null.
        String phoneNumber = "(" + contactsAssistance.getNoTel();
        String phoneNumberInfos = contactsAssistance.getLiTyNoTel() != null && !contactsAssistance.getLiTyNoTel().isEmpty() ?
                phoneNumber + ", " +
                        contactsAssistance.getLiTyNoTel() + ")\n" :
                phoneNumber + ")\n";

        AlertDialogs.showCallDialog(this,
                getString(R.string.act_num_utils_call_popup_title),
                getString(R.string.popup_call_assistance_abroad_msg,
                        phoneNumberInfos),
                getString(R.string.popup_call_assistance_notel_msg,
                        contactsAssistance.getNoTel(),
                        contactsAssistance.getLiTyNoTel() != null ? contactsAssistance.getLiTyNoTel() : ""),
                contactsAssistance.getNoTel(), null, false);
    }

    /**
     * Uses the Dmtm number and label. Unlike the France variant, the second message gets the label
     * wrapped in parentheses, or "" when it is null or empty.
     */
    private void callMartiniqueAssistance(Personne personne) {

        if (personne != null && personne.getCptDemo() != null && "O".equals(personne.getCptDemo())) {
            showDemoPopup();
            return;
        }

        ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic),
                getString(R.string.zentatix_label_key_call_martinique),
                getString(R.string.zentatix_chapter1_key_sinister),
                getString(R.string.zentatix_chapter2_key_car),
                getString(R.string.zentatix_chapter3_key_breakdown_declaration));

        // Example: number "123" with label "L" gives "(123, L)\n" for the first message and "(L)"
        // for the second. With no label, they are "(123)\n" and "".
        String phoneNumber = "(" + contactsAssistance.getNoTelDmtm();
        if (contactsAssistance.getLiTyNoTelDmtm() != null &&
                !contactsAssistance.getLiTyNoTelDmtm().isEmpty()) {
            phoneNumber += ", " + contactsAssistance.getLiTyNoTelDmtm();
        }
        phoneNumber += ")\n";

        String phoneNumberInfos = contactsAssistance.getLiTyNoTelDmtm() != null &&
                !contactsAssistance.getLiTyNoTelDmtm().isEmpty() ?
                "(" + contactsAssistance.getLiTyNoTelDmtm() + ")" : "";

        AlertDialogs.showCallDialog(this,
                getString(R.string.act_num_utils_call_popup_title),
                getString(R.string.popup_call_assistance_abroad_msg,
                        phoneNumber),
                getString(R.string.popup_call_assistance_notel_msg,
                        contactsAssistance.getNoTelDmtm(), phoneNumberInfos),
                contactsAssistance.getNoTelDmtm(), null, false);
    }

    /**
     * Builds the same dialog as the Martinique variant, but from the Etr number and label, tracked
     * under the reunion label.
     */
    private void callReunionAssistance(Personne personne) {

        if (personne != null && personne.getCptDemo() != null && "O".equals(personne.getCptDemo())) {
            showDemoPopup();
            return;
        }

        ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic),
                getString(R.string.zentatix_label_key_call_reunion),
                getString(R.string.zentatix_chapter1_key_sinister),
                getString(R.string.zentatix_chapter2_key_car),
                getString(R.string.zentatix_chapter3_key_breakdown_declaration));

        String phoneNumber = "(" + contactsAssistance.getNoTelEtr();
        if (contactsAssistance.getLiTyNoTelEtr() != null &&
                !contactsAssistance.getLiTyNoTelEtr().isEmpty()) {
            phoneNumber += ", " + contactsAssistance.getLiTyNoTelEtr();
        }
        phoneNumber += ")\n";

        String phoneNumberInfos = contactsAssistance.getLiTyNoTelEtr() != null &&
                !contactsAssistance.getLiTyNoTelEtr().isEmpty() ?
                "(" + contactsAssistance.getLiTyNoTelEtr() + ")" : "";

        AlertDialogs.showCallDialog(this,
                getString(R.string.act_num_utils_call_popup_title),
                getString(R.string.popup_call_assistance_abroad_msg,
                        phoneNumber),
                getString(R.string.popup_call_assistance_notel_msg,
                        contactsAssistance.getNoTelEtr(), phoneNumberInfos),
                contactsAssistance.getNoTelEtr(), null, false);
    }

    /**
     * With no home model, or with EAF disabled, the plain contact labels are used. Only
     * EAF-enabled accounts get the EAF wording on the three entries.
     */
    private void setContactLabels() {
        AcceuilModel model = SessionManager.getInstance().getHomeModel();
        //On check si le compte est un compte EAF ou non pour compléter les labels
        if (model != null && ContractUtils.isEafEnabled(model)) {
            numPacTv1.setText(getString(R.string.act_num_utils_fenmeria_eaf));
            numPacTv2.setText(getString(R.string.act_num_utils_contact_abroad_eaf));
            numPacTv3.setText(getString(R.string.act_num_utils_contact_dom_tom_eaf));
        } else {
            numPacTv1.setText(getString(R.string.act_num_utils_contact_france));
            numPacTv2.setText(getString(R.string.act_num_utils_contact_abroad));
            numPacTv3.setText(getString(R.string.act_num_utils_contact_dom_tom));
        }
    }

    /**
     * Demo accounts get the demo popup. It then returns silently when the home model or its
     * assistance contacts are missing, and otherwise relies on the contacts cached in onCreate
     * from the same model.
     */
    private void showPanneCallPopup() {
        AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
        Personne personne = homeModel != null ? homeModel.getPersonne() : null;
        if (personne != null && personne.getCptDemo() != null && "O".equals(personne.getCptDemo())) {
            showDemoPopup();
            return;
        }

        if (SessionManager.getInstance().getHomeModel() != null) {
            if (SessionManager.getInstance().getHomeModel().getReferentiels().getContactsAssistance() == null) {
                return;
            }
        } else {
            return;
        }

        // Same formatting as the France call, except there is no trailing newline. For example,
        // "123" with label "L" gives "(123, L)".
        String phoneNumber = "(" + contactsAssistance.getNoTel();
        if (contactsAssistance.getLiTyNoTel() != null &&
                !contactsAssistance.getLiTyNoTel().isEmpty()) {
            phoneNumber += ", " + contactsAssistance.getLiTyNoTel();
        }
        phoneNumber += ")";
        AlertDialogs.showCallDialog(this,
                getString(R.string.act_num_utils_call_popup_title),
                getString(R.string.popup_call_assistance_abroad_msg,
                        phoneNumber),
                getString(R.string.popup_call_assistance_notel_msg,
                        contactsAssistance.getNoTel(),
                        contactsAssistance.getLiTyNoTel() != null ? contactsAssistance.getLiTyNoTel() : ""),
                contactsAssistance.getNoTel(), null, false);
    }

    /**
     * Shows the section title and all three contact rows together. hideNumFenmeria undoes exactly
     * these four views.
     */
    private void showNumFenmeria() {
        numFenmeriaTitle.setVisibility(View.VISIBLE);
        numFenmeria1.setVisibility(View.VISIBLE);
        numFenmeria2.setVisibility(View.VISIBLE);
        numFenmeria3.setVisibility(View.VISIBLE);
    }

    /**
     * ButterKnife wires this to the hearing button during bind. The dialog gets the accessibility
     * URL from getAccessibilityUrl, and the click is tracked after the dialog is shown.
     */
    @OnClick(R.id.hearingFAB)
    public void handleClick() {
        HearingDialogFragment hearingDialogFragment = HearingDialogFragment.newInstance(getAccessibilityUrl());
        hearingDialogFragment.show(getSupportFragmentManager(), "hearingDialogFragment");
        ContextExtensionsKt.trackEvent(getApplicationContext(), getString(R.string.zentatix_event_key_clic),
                getString(R.string.zentatix_label_key_hearing_impaired_icon),
                getString(R.string.zentatix_chapter1_key_sinister),
                getString(R.string.zentatix_chapter2_key_car),
                getString(R.string.zentatix_chapter3_key_breakdown_declaration));
    }

    /**
     * Shared by every call path when the account is a demo, in place of any call dialog.
     */
    private void showDemoPopup() {
        AlertDialogs.showTitledDialog(this, getString(R.string.cpt_demo_title),
                getString(R.string.cpt_demo_call),
                getString(R.string.ok));
    }

    /**
     * Shows the web app label and button together, mirroring hideWebapp.
     */
    private void showWebapp() {
        webappTv.setVisibility(View.VISIBLE);
        webappBtn.setVisibility(View.VISIBLE);
    }
}
