/*
 * Shows a support contact screen. onCreate reads the extras set by Launcher.start, sets up the
 * toolbar and fills a subject spinner from a ContactEmailBuilder view model that is only obtained
 * when first needed. Each spinner choice goes through onSubjectSelected to applySubject, which
 * either swaps the form for a fixed message via showMessage and logs a tracking event, or restores
 * the editable form via showContactForm. The send button passes the typed fields and the last
 * chosen subject to the view model. The resulting intent is started, or a dialog is shown when it
 * is null. All view lookups share viewCache through findCachedView.
 */
package fr.fenmeria.welmevio.activity.contactform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.di.ViewIds;
import app.util.ContextExtensionsKt;
import app.util.ContractUtils;
import app.review.ReviewSource;

import contact.ContactEmailBuilder;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SessionActivity;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.SessionManager;
import fr.fenmeria.welmevio.views.RobotoButton;
import fr.fenmeria.welmevio.views.RobotoTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Presents a form allowing users to contact support about a specific subject.
 */
public final class ContactFormActivity extends SessionActivity {

    /**
     * Static access point for launching the screen; the marker-taking constructor is the public
     * way in, since the no-argument one is private.
     */
    public static final Launcher Companion = new Launcher(null);

    /**
     * Resolved only on the first getModel call, which needs the activity to already act as a
     * LifecycleOwner; the first such call here is setupSubjectSpinner inside onCreate.
     */
    private final Lazy modelLazy = LazyKt.lazy(new ModelLazyInit(this, null, null));

    /**
     * Last value passed to applySubject; it stays empty until the spinner reports a selection and
     * is sent as is by sendMessage, even when it holds the hint text.
     */
    private String subject = "";
    /**
     * Read from the IS_FROM_LOGIN extra; it decides whether the name fields appear in
     * showContactForm and is forwarded when building the support intent.
     */
    private boolean isFromLogin;
    private boolean isFromReview;

    /** Trigger identifier forwarded by callers. Defaults to manual. */
    private String triggerSource = ReviewSource.MANUAL.getSource();

    /**
     * Maps view ids to views already found so repeated lookups skip findViewById; only ids that
     * resolve are stored, so an unknown id is searched for again on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_form);
        int layoutToolbar = ViewIds.layout_toolbar;
        // Must come after setContentView, otherwise the lookup returns null and no toolbar becomes
        // the action bar.
        setSupportActionBar((Toolbar) findCachedView(layoutToolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Extras are absent when the activity is started without Launcher; the flags then stay
        // false and triggerSource keeps the manual source.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isFromLogin = extras.getBoolean("IS_FROM_LOGIN", false);
            isFromReview = extras.getBoolean("IS_FROM_REVIEW", false);
            // Bundle.getString with a default also returns the default when the stored value is
            // null, so a null triggerSource from Launcher.start becomes the manual source.
            String source = extras.getString("TRIGGER_SOURCE", ReviewSource.MANUAL.getSource());
            triggerSource = source;
        }
        ((Toolbar) findCachedView(layoutToolbar))
                .setBackgroundColor(ContextCompat.getColor(this, R.color.univers_transvers_dark));
        TextView title = (RobotoTextView) findCachedView(ViewIds.layout_toolbar_title);
        title.setText(title.getContext().getString(R.string.act_home_menu_contact_form));

        // Runs after the extras are read because the subject list depends on triggerSource.
        setupSubjectSpinner();
        // Only the hint changes for review launches; the visibility of the fields is left to the
        // subject handling.
        if (isFromReview) {
            EditText messageField = (EditText) findCachedView(ViewIds.message_ed);
            messageField.setHint(getString(R.string.contact_form_message_bloc_hint_review));
        }

        RobotoButton sendButton = (RobotoButton) findCachedView(ViewIds.send_message_btn);
        // The click is routed through the static onSendClicked into sendMessage, so the field
        // texts are read at click time, not here.
        sendButton.setOnClickListener(v -> onSendClicked(this, v));

        String screenKey = getString(R.string.zentatix_event_key_screen);
        String chapterKey = getString(R.string.zentatix_chapter1_key_home);
        // Mask 16 leaves the last tracking argument to its default value
        ContextExtensionsKt.trackEvent$default(this, screenKey, "accueil_aide", chapterKey, "besoin_aide", null, 16, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The home id is the up arrow enabled above; it is handled exactly like the system back
        // button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Invoked when the user selects an item in the subject spinner.
     *
     * @param activity The activity showing the spinner.
     * @param selectedSubject The subject currently selected by the user.
     */
    public static void onSubjectSelected(ContactFormActivity activity, String selectedSubject) {
        // Sole path from the spinner listener into applySubject.
        activity.applySubject(selectedSubject);
    }

    /**
     * Stores the subject first, so sendMessage sees it even when a branch returns early. It then
     * compares the text against six specific subject strings in turn. A match shows that subject's
     * message and logs a tracking event under its event name. For example, choosing the
     * contact_form_subject_9 text shows the attestation message and tracks
     * "j_ai_besoin_dune_attestation". Any other text returns without tracking.
     */
    private void applySubject(String selectedSubject) {
        subject = selectedSubject;

        String crash;
        String crashChapter;
        String event;
        String chapter;

        // Matching is on displayed text, so the spinner entries must equal these string resources
        // exactly, in whatever locale is active.
        if (Objects.equals(selectedSubject, getString(R.string.contact_form_subject_2))) {
            String message = getString(R.string.contact_form_display_message_authent);
            showMessage(message);

            crash = getString(R.string.zentatix_event_key_bloc);
            crashChapter = getString(R.string.zentatix_chapter1_key_home);
            event = "je_ne_trouve_pas_identifiant";
            chapter = "besoin_aide";
        } else if (Objects.equals(selectedSubject, getString(R.string.contact_form_subject_4))) {
            String message;
            if (Objects.equals("CA", "CA")) {
                message = getString(R.string.contact_form_display_message_ask_documents);
            } else {
                String item1 = null;
                SessionManager firstSession = SessionManager.getInstance();
                AcceuilModel firstModel;
                if (firstSession != null && (firstModel = firstSession.getHomeModel()) != null) {
                    item1 = ContractUtils.getHelpMessageFirstArg(firstModel);
                }
                String item2 = null;
                SessionManager secondSession = SessionManager.getInstance();
                if (secondSession != null) {
                    AcceuilModel secondModel = secondSession.getHomeModel();
                    if (secondModel != null) {
                        item2 = ContractUtils.getHelpMessageSecondArg(secondModel);
                    }
                }
                message = getString(R.string.act_num_utils_help_more, item1, item2);
            }
            showMessage(message);

            crash = getString(R.string.zentatix_event_key_bloc);
            crashChapter = getString(R.string.zentatix_chapter1_key_home);
            event = "j_ai_une_question_sur_mon_contrat";
            chapter = "besoin_aide";
        } else if (Objects.equals(selectedSubject, getString(R.string.contact_form_subject_5))) {
            String message = getString(R.string.contact_form_display_message_tiers);
            showMessage(message);

            crash = getString(R.string.zentatix_event_key_bloc);
            crashChapter = getString(R.string.zentatix_chapter1_key_home);
            event = "j_ai_une_demande_concernant_envoi_devis_facture";
            chapter = "besoin_aide";
        } else if (Objects.equals(selectedSubject, getString(R.string.contact_form_subject_6))) {
            String message = getString(R.string.contact_form_display_message_num_utils);
            showMessage(message);

            crash = getString(R.string.zentatix_event_key_bloc);
            crashChapter = getString(R.string.zentatix_chapter1_key_home);
            event = "je_souhaite_declarer_un_nouveau_dallalio";
            chapter = "besoin_aide";
        } else if (Objects.equals(selectedSubject, getString(R.string.contact_form_subject_9))) {
            String message = getString(R.string.contact_form_display_message_attestation);
            showMessage(message);

            crash = getString(R.string.zentatix_event_key_bloc);
            crashChapter = getString(R.string.zentatix_chapter1_key_home);
            event = "j_ai_besoin_dune_attestation";
            chapter = "besoin_aide";
        } else if (Objects.equals(selectedSubject, getString(R.string.contact_form_subject_10))) {
            String message = getString(R.string.contact_form_display_message_gest_dossier);
            showMessage(message);

            crash = getString(R.string.zentatix_event_key_bloc);
            crashChapter = getString(R.string.zentatix_chapter1_key_home);
            event = "je_souhaite_suivre_un_dossier_en_cours";
            chapter = "besoin_aide";
        } else {
            // The hint entry leaves the current layout as it is; any other unmatched subject
            // brings back the full form with cleared inputs. The early return skips the tracking
            // call below.
            if (!Objects.equals(selectedSubject, getModel().getSubjectHint(this))) {
                showContactForm();
            }
            return;
        }

        // Reached only by the six matched branches, each of which has assigned all four values;
        // the last argument labels every event as a subject choice.
        ContextExtensionsKt.trackEvent(this, crash, event, crashChapter, chapter, "sujet");
    }

    /** Hide the form and show the supplied message to the user. */
    private void showMessage(String message) {
        // Hides every label and input, including the name fields whatever isFromLogin says, so
        // showContactForm must restore each of them. Typed text is hidden but not cleared.
        RobotoTextView phoneTitle = (RobotoTextView) findCachedView(ViewIds.phone_title_tv);
        phoneTitle.setVisibility(View.GONE);
        RobotoTextView osTitle = (RobotoTextView) findCachedView(ViewIds.os_title_tv);
        osTitle.setVisibility(View.GONE);
        findCachedView(ViewIds.phone_tv).setVisibility(View.GONE);
        findCachedView(ViewIds.os_tv).setVisibility(View.GONE);
        findCachedView(ViewIds.message_title_tv).setVisibility(View.GONE);
        findCachedView(ViewIds.message_ed).setVisibility(View.GONE);
        findCachedView(ViewIds.send_message_btn).setVisibility(View.GONE);
        findCachedView(ViewIds.nom_tv).setVisibility(View.GONE);
        findCachedView(ViewIds.nom_ed).setVisibility(View.GONE);
        findCachedView(ViewIds.prenom_tv).setVisibility(View.GONE);
        findCachedView(ViewIds.prenom_ed).setVisibility(View.GONE);
        findCachedView(ViewIds.application_tv).setVisibility(View.GONE);
        findCachedView(ViewIds.application_ed).setVisibility(View.GONE);

        RobotoTextView message1 = (RobotoTextView) findCachedView(ViewIds.display_message_tv);
        message1.setText(message);
        message1.setVisibility(View.VISIBLE);
    }

    /** Show the default contact form. */
    private void showContactForm() {
        // Undoes showMessage and resets the inputs. As a result, moving to another ordinary
        // subject discards anything already typed in the name and message fields.
        findCachedView(ViewIds.display_message_tv).setVisibility(View.GONE);
        findCachedView(ViewIds.phone_title_tv).setVisibility(View.VISIBLE);
        findCachedView(ViewIds.os_title_tv).setVisibility(View.VISIBLE);
        findCachedView(ViewIds.message_title_tv).setVisibility(View.VISIBLE);
        findCachedView(ViewIds.send_message_btn).setVisibility(View.VISIBLE);
        findCachedView(ViewIds.application_tv).setVisibility(View.VISIBLE);

        // Name and first-name entry are offered only when the screen was opened from login;
        // otherwise they stay hidden, and their text is still read by sendMessage.
        if (isFromLogin) {
            findCachedView(ViewIds.nom_tv).setVisibility(View.VISIBLE);
            EditText nomField = (EditText) findCachedView(ViewIds.nom_ed);
            nomField.setText(null);
            nomField.setVisibility(View.VISIBLE);
            findCachedView(ViewIds.prenom_tv).setVisibility(View.VISIBLE);
            EditText prenomField = (EditText) findCachedView(ViewIds.prenom_ed);
            prenomField.setText(null);
            prenomField.setVisibility(View.VISIBLE);
        } else {
            findCachedView(ViewIds.nom_tv).setVisibility(View.GONE);
            findCachedView(ViewIds.nom_ed).setVisibility(View.GONE);
            findCachedView(ViewIds.prenom_tv).setVisibility(View.GONE);
            findCachedView(ViewIds.prenom_ed).setVisibility(View.GONE);
        }

        EditText messageField = (EditText) findCachedView(ViewIds.message_ed);
        messageField.setText(null);
        messageField.setVisibility(View.VISIBLE);

        TextView phoneValue = (RobotoTextView) findCachedView(ViewIds.phone_tv);
        // Device name and Android version come from the view model each time the form is shown.
        phoneValue.setText(getModel().getDeviceName());
        phoneValue.setVisibility(View.VISIBLE);

        TextView osValue = (RobotoTextView) findCachedView(ViewIds.os_tv);
        osValue.setText(getModel().getAndroidVersion());
        osValue.setVisibility(View.VISIBLE);

        EditText applicationField = (EditText) findCachedView(ViewIds.application_ed);
        // The application field is prefilled with the app's own name, but it stays editable.
        applicationField.setText(R.string.app_name);
        applicationField.setVisibility(View.VISIBLE);
    }

    private void setupSubjectSpinner() {
        // The list depends on triggerSource, which is why the extras must be read before this
        // call.
        List<String> subjects = getModel().getContactSubjects(this, triggerSource);
        Spinner spinnerSubject = (Spinner) findCachedView(ViewIds.spinner_subject);
        // The same hint value is what applySubject compares against to recognize the placeholder
        // entry.
        AppHelpers.setupSpinner(spinnerSubject, subjects, getModel().getSubjectHint(this),
                this, R.layout.spinner);

        spinnerSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The reported view may be null or not a TextView. In that case the subject
                // arrives as an empty string, which falls to applySubject's fallback branch.
                TextView textView = (view instanceof TextView) ? (TextView) view : null;
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(ContactFormActivity.this, android.R.color.black));
                }
                ContactFormActivity.onSubjectSelected(ContactFormActivity.this,
                        textView != null && textView.getText() != null
                                ? textView.getText().toString()
                                : "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // no-op
            }
        });

        // With a single subject, position 0 is selected explicitly so that entry is the one
        // chosen.
        if (subjects.size() == 1) {
            spinnerSubject.setSelection(0);
        }
    }

    private static void onSendClicked(ContactFormActivity activity, View it) {
        activity.sendMessage();
    }

    private void sendMessage() {
        // Every field's current text is passed, including fields that are hidden at the moment;
        // the view model decides from isFromLogin which ones it uses.
        Intent intent = getModel().buildSupportIntent(
                ContactFormActivity.this,
                ((EditText) findCachedView(ViewIds.message_ed)).getText().toString(),
                isFromLogin,
                subject,
                ((EditText) findCachedView(ViewIds.nom_ed)).getText().toString(),
                ((EditText) findCachedView(ViewIds.prenom_ed)).getText().toString(),
                ((EditText) findCachedView(ViewIds.application_ed)).getText().toString());
        // A null intent means the view model produced none; the user gets a titled dialog built
        // from the no-email strings instead.
        if (intent != null) {
            startActivity(intent);
        } else {
            String title = getString(R.string.contact_form_no_email_title);
            String bodyMessage = getString(R.string.contact_form_no_email_body);
            ContextExtensionsKt.showTitledDialog(ContactFormActivity.this, title, bodyMessage);
        }
    }

    /**
     * Returns null when the id is absent from the current layout. Nearly every caller casts and
     * dereferences the result straight away, so each id used here has to exist in the inflated
     * views.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                return null;
            }
            cache.put(id, view);
        }
        return view;
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker m) {
            this();
        }

        /**
         * Puts the three extras under the same keys that onCreate reads, so both sides must change
         * together.
         */
        public void start(Context context, boolean isFromLogin, boolean isFromReview, String triggerSource) {
            Intent intent = new Intent(context, ContactFormActivity.class);
            intent.putExtra("IS_FROM_LOGIN", isFromLogin);
            intent.putExtra("IS_FROM_REVIEW", isFromReview);
            intent.putExtra("TRIGGER_SOURCE", triggerSource);
            context.startActivity(intent);
        }
    }

    /**
     * The first call runs ModelLazyInit; later calls return the same instance held by modelLazy.
     */
    private ContactEmailBuilder getModel() {
        return (ContactEmailBuilder) this.modelLazy.getValue();
    }
}
