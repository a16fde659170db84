/*
 * Presents a non-cancelable privacy-consent dialog with three buttons, each of which dismisses it.
 * One opens the settings screen and finishes the host activity. One opens the terms screen in its
 * data-protection mode and leaves the host running. The third records tracking consent in
 * AppPreferences and then notifies the optional consentHandler through onCancel.
 */
package fr.fenmeria.welmevio.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.menu.CGUActivity;
import fr.fenmeria.welmevio.activity.menu.SettingsActivity;
import fr.fenmeria.welmevio.utils.AppPreferences;

import listeners.RetryListener;

public class ConfidentialityDialogFragment extends DialogFragment {

    private RetryListener consentHandler;

    @OnClick(R.id.dialog_butt_settings)
    public void onButtSettings() {
        // These extras tell SettingsActivity that it is opened for the terms flow and must not
        // continue to login.
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        intent.putExtra("isCGU", true);
        intent.putExtra("goToLogin", false);
        startActivity(intent);
        dismiss();

        // Finishing the host after starting settings removes it from the back stack; the null
        // check covers a fragment that is already detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @OnClick(R.id.dialog_butt_rgpd)
    public void onButtRGPD() {
        Intent intent = new Intent(getActivity(), CGUActivity.class);
        intent.putExtra("goToLogin", false);
        intent.putExtra("isSettings", true);
        intent.putExtra("isRGPD", true);
        intent.putExtra("isRGPDFromDialog", true);
        startActivity(intent);
        dismiss();
    }

    @OnClick(R.id.dialog_butt_close)
    public void onButtTracking() {
        // The preference is written before dismissal and before the callback, so a listener that
        // reads it in onCancel sees the new value.
        AppPreferences.getInstance().setPckTracking(true);
        dismiss();
        if (consentHandler != null) {
            consentHandler.onCancel();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confidentiality_launch, null);
        ButterKnife.bind(this, rootView);

        // Both flags are needed because DialogFragment pushes its own cancelable flag onto the
        // dialog; back press and outside taps are then ignored, leaving the buttons as the way
        // out.
        dialogBuilder.setCancelable(false);
        setCancelable(false);
        dialogBuilder.setView(rootView);
        return dialogBuilder.create();
    }
}
