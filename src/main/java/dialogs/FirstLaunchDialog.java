/*
 * A non-cancellable consent dialog, filling the screen width, whose three buttons record the
 * user's tracking choice. When the view is created, the buttons are wired and
 * PrivacyConsentManager is told the dialog was shown. Accepting saves consent as true, dismisses
 * the dialog and calls the listener's onCancel. The preferences and refuse buttons both save
 * consent as false, open SettingsActivity and dismiss the dialog.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.menu.SettingsActivity;
import fr.fenmeria.welmevio.views.RobotoButton;

import listeners.RetryListener;
import app.privacy.PrivacyConsentManager;
import app.di.ViewIds;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A {@link DialogFragment} asking for tracking consent on first launch.
 * Allows the user to accept tracking or navigate to {@link SettingsActivity}.
 *
 */
public final class FirstLaunchDialog extends DialogFragment {
    /**
     * Only notified when tracking is accepted, through onCancel; the other two buttons never call
     * it.
     */
    private RetryListener listener;

    /**
     * Filled by getViewById and emptied in onDestroyView, so views of a destroyed layout are not
     * reused.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Finds a view of the dialog's layout, caching it for later lookups.
     */
    public View getViewById(int id) {
        // A cache hit is returned directly, and a miss is looked up under the root view and cached
        // if found. It returns null when there is no view yet or the id is not found.
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public final void setListener(RetryListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The user cannot close the dialog with back or by tapping outside, only with one of the
        // buttons.
        setCancelable(false);
        // The container is passed for layout params, with attachToRoot false because the fragment
        // attaches the view itself.
        return inflater.inflate(R.layout.dialog_first_launch, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Full width, height wrapping the content
        Dialog dialog = getDialog();
        // The size is set in onStart, after super.onStart, when the dialog's window is available.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindButtons();
        // Called after the buttons are bound, each time a view is created.
        PrivacyConsentManager.instance.onFirstLaunchShown();
    }

    private final void bindButtons() {
        // The layout must contain all three button ids, or the casts below get null and
        // setOnClickListener throws.
        RobotoButton btnPreferences = (RobotoButton) getViewById(ViewIds.butt_preferences);
        btnPreferences.setOnClickListener(v -> onPreferencesClick(FirstLaunchDialog.this, v));

        RobotoButton btnTrackingYes = (RobotoButton) getViewById(ViewIds.tracking_yes_btn);
        btnTrackingYes.setOnClickListener(v -> onTrackingYesClick(FirstLaunchDialog.this, v));

        RobotoButton btnTrackingNo = (RobotoButton) getViewById(ViewIds.tracking_no_btn);
        btnTrackingNo.setOnClickListener(v -> onTrackingNoClick(FirstLaunchDialog.this, v));
    }

    private final void openSettings() {
        PrivacyConsentManager companion = PrivacyConsentManager.instance;
        Context contextRgpd = requireContext();
        // Consent is saved as false before settings open, so refusing or leaving settings
        // unchanged keeps tracking off.
        companion.saveConsent(contextRgpd, false);
        Intent i = new Intent(getActivity(), SettingsActivity.class);
        // The extras open settings as a settings screen rather than the consent flow, without
        // going to login afterwards.
        i.putExtra("isRGPD", false);
        i.putExtra("isSettings", true);
        i.putExtra("goToLogin", false);

        startActivity(i);
        dismiss();
    }

    private final void acceptTracking() {
        PrivacyConsentManager companion = PrivacyConsentManager.instance;
        Context contextRgpd = requireContext();
        companion.saveConsent(contextRgpd, true);
        // Dismissed before the listener runs, so the listener can show other UI.
        dismiss();
        if(listener != null) {
            listener.onCancel();
        }
    }

    private static final void onPreferencesClick(FirstLaunchDialog dialog, View view) {
        dialog.openSettings();
    }

    private static final void onTrackingYesClick(FirstLaunchDialog dialog, View view) {
        dialog.acceptTracking();
    }

    /**
     * Refusing follows the same path as the preferences button.
     */
    private static final void onTrackingNoClick(FirstLaunchDialog dialog, View view) {
        dialog.openSettings();
    }

    /**
     * Holds no members; only the static factory instance exists.
     */
    public static final class FirstLaunchDialogFactory {
        private FirstLaunchDialogFactory() {
        }
    }

    public static final FirstLaunchDialogFactory factory = new FirstLaunchDialogFactory();
}
