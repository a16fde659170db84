/*
 * Shows the opening hours of a named place as seven lines in a dialog that cannot be cancelled.
 * newInstance stores the hours as a JSON string together with the name. onCreate parses the JSON
 * with Gson into a UniversHoraire and keeps the name as the title. onCreateDialog inflates and
 * binds the layout, fills the seven text views through HoursUtils when the parsed hours are valid,
 * and builds an alert dialog with the title and a "Fermer" button that only closes it.
 */
package fr.fenmeria.welmevio.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.UniversHoraire;
import fr.fenmeria.welmevio.utils.HoursUtils;

/**
 * class for Opening Hours dialog
 */

public class OpenHoursDialogFragment extends DialogFragment {

    /**
     * hday1 to hday7 receive, in order, the open and close getters whose names end in Lu, Ma, Me,
     * Je, Ve, Sa and Di.
     */
    @BindView(R.id.hour_day1)
    TextView hday1;

    @BindView(R.id.hour_day2)
    TextView hday2;

    @BindView(R.id.hour_day3)
    TextView hday3;

    @BindView(R.id.hour_day4)
    TextView hday4;

    @BindView(R.id.hour_day5)
    TextView hday5;

    @BindView(R.id.hour_day6)
    TextView hday6;

    @BindView(R.id.hour_day7)
    TextView hday7;

    /**
     * Taken from the "name" argument and used as the dialog title; it stays null when there are no
     * arguments.
     */
    private String title;
    /**
     * Null when there are no arguments, or when the JSON is null or empty, because Gson returns
     * null for those inputs.
     */
    private UniversHoraire hours;

    public static OpenHoursDialogFragment newInstance(String hours, String name) {
        OpenHoursDialogFragment dialogFragment = new OpenHoursDialogFragment();
        Bundle bundle = new Bundle();
        // The strings are stored with putSerializable, and onCreate reads them back with getString
        // because the stored values are String objects.
        bundle.putSerializable("hours", hours);
        bundle.putSerializable("name", name);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("name");
            String univershore = getArguments().getString("hours");

            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();

            // Malformed JSON makes Gson throw here, during onCreate, before any dialog is built.
            hours = gson.fromJson(univershore, UniversHoraire.class);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View dialogView = layoutInflater.inflate(R.layout.dialog_open_hours, null);
        ButterKnife.bind(this, dialogView);
        // When the hours are missing or fail isValid, the seven views keep whatever text the
        // layout defines.
        if (hours != null && hours.isValid()) {
            hday1.setText(HoursUtils.buildHoursLabel(hours.getDaHhOuvLu(), hours.getDaHhFermtLu()));
            hday2.setText(HoursUtils.buildHoursLabel(hours.getDaHhOuvMa(), hours.getDaHhFermtMa()));
            hday3.setText(HoursUtils.buildHoursLabel(hours.getDaHhOuvMe(), hours.getDaHhFermtMe()));
            hday4.setText(HoursUtils.buildHoursLabel(hours.getDaHhOuvJe(), hours.getDaHhFermtJe()));
            hday5.setText(HoursUtils.buildHoursLabel(hours.getDaHhOuvVe(), hours.getDaHhFermtVe()));
            hday6.setText(HoursUtils.buildHoursLabel(hours.getDaHhOuvSa(), hours.getDaHhFermtSa()));
            hday7.setText(HoursUtils.buildHoursLabel(hours.getDaHhOuvDi(), hours.getDaHhFermtDi()));
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.DialogUniversAuto);
        alertDialog.setTitle(title);
        alertDialog.setView(dialogView);
        alertDialog.setCancelable(false);
        // DialogFragment applies its own cancelable flag to the dialog it shows, so this call, not
        // the builder's, is what blocks back presses and outside taps.
        setCancelable(false);

        // The listener is empty because an AlertDialog dismisses itself after a button click, so
        // the button only closes the dialog.
        alertDialog.setPositiveButton("Fermer", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        return alertDialog.create();
    }
}
