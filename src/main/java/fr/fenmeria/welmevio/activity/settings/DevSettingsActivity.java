/*
 * Developer settings screen that loads stored service URLs, test date and hours, a numeric
 * preference, an answer date and a CGU version into edit fields, then writes them back when the
 * user validates. The EnvironmentConfig, resolved lazily through the factory, decides the layout.
 * In default-country mode only the auth field is used and it carries the pck URL; otherwise the
 * frontal, token and auth fields map to three separate preferences. onCreate fills the fields and
 * wires the validate button and the environment spinner. A spinner choice flows through
 * selectEnvironment and applyEnvironmentUrls into fillUrlFields, while the button runs
 * saveSettings. All view access goes through getCachedView.
 */
package fr.fenmeria.welmevio.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.environment.EnvironmentConfig;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.network.PCKRestUrl;
import fr.fenmeria.welmevio.utils.AppConstants;
import fr.fenmeria.welmevio.utils.AppHelpers;
import fr.fenmeria.welmevio.utils.AppPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.di.ViewIds;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DevSettingsActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion(null);
    /**
     * Set in the constructor. The EnvironmentConfig is resolved on the first getEnvironmentManager
     * call in onCreate, and the Lazy returns that same instance on later calls.
     */
    private final Lazy environmentLazy$delegate;
    /**
     * Keyed by view id and filled by getCachedView. Ids that findViewById cannot resolve are never
     * stored, so they are looked up again on each call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * A null key, such as a null spinner item, leaves the fields unchanged. Otherwise three
     * lookups on the same key supply the auth, frontal and token values, in the argument order
     * fillUrlFields takes.
     */
    private final void applyEnvironmentUrls(String key) {
        if (key != null) {
            fillUrlFields(
                getEnvironmentManager().checkEnvironmentKey(key),
                getEnvironmentManager().getBaseUrl(key),
                getEnvironmentManager().checkEnvironmentAlias(key));
        }
    }

    /**
     * In default-country mode only the auth field is visible, so it receives the frontal value and
     * the auth and token values are dropped. This matches saveSettings, which saves that field as
     * the pck URL in this mode.
     */
    private final void fillUrlFields(String auth, String frontal, String token) {
        if (!getEnvironmentManager().isDefaultCountry()) {
            ((EditText) getCachedView(ViewIds.act_conf_edit_ws_url_frontal)).setText(frontal);
            ((EditText) getCachedView(ViewIds.act_conf_edit_ws_url_token)).setText(token);
            ((EditText) getCachedView(ViewIds.act_conf_edit_ws_url_auth)).setText(auth);
        } else {
            ((EditText) getCachedView(ViewIds.act_conf_edit_ws_url_auth)).setText(frontal);
        }
    }

    private final EnvironmentConfig getEnvironmentManager() {
        return (EnvironmentConfig) environmentLazy$delegate.getValue();
    }

    /**
     * Target of the validate button's click listener; the clicked view is not used.
     */
    private static final void onValidate(DevSettingsActivity activity, View v) {
        activity.saveSettings();
    }

    /**
     * Writes the fields back with the same mode split that onCreate used to read them. The whole
     * preference block is skipped when no AppPreferences instance exists.
     */
    private final void saveSettings() {
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            // In default-country mode the auth field holds the pck URL, so the stored token and
            // authent URLs are left untouched.
            if (getEnvironmentManager().isDefaultCountry()) {
                appPreferences.setPckUrl(((EditText) getCachedView(ViewIds.act_conf_edit_ws_url_auth))
                        .getText()
                        .toString());
            } else {
                appPreferences.setPckUrl(((EditText) getCachedView(ViewIds.act_conf_edit_ws_url_frontal))
                        .getText()
                        .toString());
                appPreferences.setTokenWsUrl(((EditText) getCachedView(ViewIds.act_conf_edit_ws_url_token))
                        .getText()
                        .toString());
                appPreferences.setAuthentUrl(((EditText) getCachedView(ViewIds.act_conf_edit_ws_url_auth))
                        .getText()
                        .toString());
            }
            // Reads the pck URL back from preferences after either branch has set it, then hands
            // it to PCKRestUrl as the auth URL.
            PCKRestUrl.getInstance().setUrlWsAuth(appPreferences.getPckUrl());
            // Date and hours are saved as raw text without validation, so empty text is stored as
            // is.
            appPreferences.setSettingDate(
                    ((EditText) getCachedView(ViewIds.act_setting_date)).getText().toString());
            appPreferences.setSettingHours(((EditText) getCachedView(ViewIds.act_setting_hours))
                    .getText()
                    .toString());
            // Long.parseLong throws on empty or non-numeric text; the stored value is then kept
            // and the preferences after this one are still saved.
            try {
                appPreferences.setLongPref(Long.parseLong(
                        ((EditText) getCachedView(ViewIds.act_investigation_connection)).getText().toString()));
            } catch (NumberFormatException e) {
                // Keep the previously stored value.
            }
            appPreferences.setAnswerDate(
                    ((EditText) getCachedView(ViewIds.act_setting_date_of_investigation_answer)).getText().toString());
            appPreferences.setAcceptedCguVersion(
                    ((EditText) getCachedView(ViewIds.act_settings_cgu_version)).getText().toString());
        }
        // The field holds seconds while wsUrlDelay holds milliseconds, so "5" becomes 5000. Empty
        // or non-numeric text stops here, before finish, so the screen stays open. This step runs
        // even when preferences are unavailable.
        try {
            AppConstants.wsUrlDelay = Integer.parseInt(
                            ((EditText) getCachedView(ViewIds.act_conf_edit_ws_url_delay))
                                    .getText()
                                    .toString())
                    * 1000;
        } catch (NumberFormatException e) {
            // Returns without a message. The preferences above are already written, and the res
            // com value and finish are skipped.
            return;
        }
        // Stored on the PCKRestUrl singleton rather than in preferences; onCreate reads it back
        // from the same place.
        PCKRestUrl.getInstance()
                .setResCom(((EditText) getCachedView(ViewIds.act_conf_edit_res_com))
                        .getText()
                        .toString());
        // Reached only after the delay text has parsed.
        finish();
    }

    /**
     * Called by SpinnerListener with the text of the selected item.
     */
    private final void selectEnvironment(String profile) {
        applyEnvironmentUrls(profile);
    }

    /**
     * The adapter built here is handed to the listener so that it can find the hint entry by its
     * text.
     */
    private final void setupEnvSpinner() {
        List<String> list = getEnvironmentManager().getEnvironments();
        ArrayAdapter<String> adapter = createEnvAdapter(list);
        ((Spinner) getCachedView(ViewIds.act_conf_env_spinner))
                .setOnItemSelectedListener(new SpinnerListener(adapter, this));
    }

    /**
     * Passes the hint string resource to setupSpinner; SpinnerListener compares positions against
     * the same resource.
     */
    private final ArrayAdapter<String> createEnvAdapter(List<String> list) {
        ArrayAdapter<String> arrayAdapter = AppHelpers.setupSpinner(
                (Spinner) getCachedView(ViewIds.act_conf_env_spinner),
                list,
                getString(R.string.act_conf_field_env_spinner_hint),
                this,
                R.layout.spinner_default_text);
        return arrayAdapter;
    }

    // Looks up a view by id once and caches it
    public View getCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        // A missing entry falls through to findViewById. A null result is returned without being
        // stored, so a later call tries again.
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(i, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before any getCachedView call, since findViewById searches the layout set here.
        setContentView(R.layout.activity_dev_settings);
        AppPreferences appPreferences = AppPreferences.getInstance();
        if (appPreferences != null) {
            // Same split as saveSettings: in default-country mode the auth field shows the pck
            // URL.
            if (getEnvironmentManager().isDefaultCountry()) {
                ((EditText) getCachedView(ViewIds.act_conf_edit_ws_url_auth)).setText(appPreferences.getPckUrl());
            } else {
                ((EditText) getCachedView(ViewIds.act_conf_edit_ws_url_frontal))
                        .setText(appPreferences.getPckUrl());
                ((EditText) getCachedView(ViewIds.act_conf_edit_ws_url_token))
                        .setText(appPreferences.getTokenWsUrl());
                ((EditText) getCachedView(ViewIds.act_conf_edit_ws_url_auth))
                        .setText(appPreferences.getAuthentUrl());
            }
            // Date and hours are only filled in when at least one of them is set
            CharSequence settingDate = appPreferences.getSettingDate();
            boolean settingDateEmpty = false;
            if (settingDate == null || settingDate.length() == 0) {
                settingDateEmpty = true;
            }
            // Example: a date that is empty with hours set to "10" still fills both fields, the
            // date with its empty value. When both are empty neither field is touched and the
            // layout's own text stays.
            if (settingDateEmpty) {
                CharSequence settingHours = appPreferences.getSettingHours();
                if (!(settingHours == null || settingHours.length() == 0)) {
                    ((EditText) getCachedView(ViewIds.act_setting_date))
                            .setText(appPreferences.getSettingDate());
                    ((EditText) getCachedView(ViewIds.act_setting_hours))
                            .setText(appPreferences.getSettingHours());
                }
            } else {
                ((EditText) getCachedView(ViewIds.act_setting_date))
                        .setText(appPreferences.getSettingDate());
                ((EditText) getCachedView(ViewIds.act_setting_hours))
                        .setText(appPreferences.getSettingHours());
            }
            ((EditText) getCachedView(ViewIds.act_investigation_connection))
                    .setText(String.valueOf((int) appPreferences.getLongPref()));
            ((EditText) getCachedView(ViewIds.act_setting_date_of_investigation_answer))
                    .setText(appPreferences.getAnswerDate());
            ((EditText) getCachedView(ViewIds.act_settings_cgu_version))
                    .setText(appPreferences.getAcceptedCguVersion());
        }
        // In default-country mode the frontal and token inputs and their labels are hidden; those
        // fields are then neither filled nor saved.
        if (getEnvironmentManager().isDefaultCountry()) {
            ((EditText) getCachedView(ViewIds.act_conf_edit_ws_url_frontal)).setVisibility(View.GONE);
            ((EditText) getCachedView(ViewIds.act_conf_edit_ws_url_token)).setVisibility(View.GONE);
            ((TextView) getCachedView(ViewIds.act_conf_field_frontal)).setVisibility(View.GONE);
            ((TextView) getCachedView(ViewIds.act_conf_field_token)).setVisibility(View.GONE);
        }
        ((EditText) getCachedView(ViewIds.act_conf_edit_res_com))
                .setText(PCKRestUrl.getInstance().getResCom());
        ((EditText) getCachedView(ViewIds.act_conf_edit_ws_url_delay))
                .setText(String.valueOf(AppConstants.wsUrlDelay / 1000));
        ((TextView) getCachedView(ViewIds.date_title)).setVisibility(View.VISIBLE);
        ((EditText) getCachedView(ViewIds.act_setting_date_of_investigation_answer))
                .setVisibility(View.VISIBLE);
        ((Button) getCachedView(ViewIds.act_conf_butt_validate))
                .setOnClickListener(view -> onValidate(this, view));
        // Set up after the fields are filled, so any selection the listener reports later replaces
        // the URL fields through fillUrlFields.
        setupEnvSpinner();
    }

    /**
     * Skips a selection at the hint's position and passes any other item's text on. When the
     * adapter holds no hint, ArrayAdapter.getPosition returns -1, so every position is passed on.
     */
    private static final class SpinnerListener implements AdapterView.OnItemSelectedListener {
        final DevSettingsActivity activity;
        final ArrayAdapter<String> adapter;

        SpinnerListener(ArrayAdapter<String> arrayAdapter, DevSettingsActivity devSettingsActivity) {
            this.adapter = arrayAdapter;
            this.activity = devSettingsActivity;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position != this.adapter.getPosition(
                    this.activity.getString(R.string.act_conf_field_env_spinner_hint))) {
                this.activity.selectEnvironment(this.adapter.getItem(position));
            }
        }

        /**
         * Clearing the selection leaves the fields as they are.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Gives the factory this activity as lifecycle owner, with a null qualifier and null
     * parameters; nothing is resolved until the first getValue.
     */
    public DevSettingsActivity() {
        this.environmentLazy$delegate =
                LazyKt.lazy(new DevSettingsActivity$EnvironmentViewModelFactory(this, null, null));
    }
}
