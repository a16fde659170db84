package fr.fenmeria.welmevio.utils;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import fr.credit_agricole.fenmeria.welmevio.R;

/**
 * Explanation dialog: a title, a body text and one button that closes it. The texts travel as
 * arguments, so that the system can create the dialog again (a turn of the phone).
 */
public class InfoDialog extends DialogFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_BODY = "body";

    public InfoDialog() {
    }

    public InfoDialog(String title, String body) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_BODY, body);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(ARG_TITLE))
                .setMessage(requireArguments().getString(ARG_BODY))
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
