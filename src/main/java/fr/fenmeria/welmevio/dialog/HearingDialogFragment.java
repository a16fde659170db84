/*
 * Shows a custom alert dialog whose button opens a link supplied at creation. newInstance stores
 * the link in the arguments under "argument_link", and onCreate reads it back into a field.
 * onCreateDialog inflates the layout and binds the text view and the button click to handleClick.
 * The button either starts an ACTION_VIEW intent for the link or, when the link is empty, reports
 * the problem with both an alert dialog and a toast.
 */
package fr.fenmeria.welmevio.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import dialogs.AlertDialogs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.credit_agricole.fenmeria.welmevio.R;

/**
 * Class to handle hearing info
 */
public class HearingDialogFragment extends DialogFragment {
    @BindView(R.id.textView)
    protected TextView textView;
    /**
     * Set in onCreate from the arguments; it becomes the empty string when the key is absent or
     * maps to null.
     */
    private String link;

    public static HearingDialogFragment newInstance(String link) {
        HearingDialogFragment dialogFragment = new HearingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("argument_link", link);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @OnClick(R.id.hearingAccessBtn)
    public void handleClick() {

        // An empty link shows two messages, a modal alert and a short toast, instead of launching
        // anything.
        if (!link.isEmpty()) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            this.startActivity(i);
        } else {
            AlertDialogs.showMessageDialog(getActivity(), getString(R.string.ws_return_null_values), getString(R.string.ok));
            Toast.makeText(getActivity(), getString(R.string.accessibilty_link_null), Toast.LENGTH_SHORT).show();


        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getString with a default returns "" both when the key is missing and when
            // newInstance received null.
            link = getArguments().getString("argument_link", "");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View dialogView = layoutInflater.inflate(R.layout.dialog_hearing_custom, null);
        // Binding has to happen after inflation and before setView so that textView and the button
        // listener exist; the returned Unbinder is not kept, so these bindings are never released
        // here.
        ButterKnife.bind(this, dialogView);
        builder.setView(dialogView);
        return builder.create();
    }
}
