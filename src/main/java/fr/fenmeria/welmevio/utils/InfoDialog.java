package fr.fenmeria.welmevio.utils;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import fr.credit_agricole.fenmeria.welmevio.R;

/**
 * Explanation dialog: a title, a body text and one button that closes it.
 */
public class InfoDialog extends DialogFragment {
    private final String title;
    private final String body;

    public InfoDialog(String title, String body) {
        this.title = title;
        this.body = body;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(body)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
