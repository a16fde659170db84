/*
 * Collects the user's weekly availability as ten checkbox flags, two per weekday from Monday to
 * Friday, for the declaration form. newInstance stores a previous selection and the theme in the
 * arguments and hands the opening hours to setHoraire; onCreate reads the arguments back.
 * onCreateDialog restores the checkboxes, labels each day through updateHoursLabels and, on
 * Valider, sends collectAvailability's list to the host DeclaFormActivity. onResume then widens
 * the dialog to the screen width.
 */
package fr.fenmeria.welmevio.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.decla.DeclaFormActivity;
import fr.fenmeria.welmevio.model.ws.UniversHoraire;

import java.util.ArrayList;

public class DispoSelectorDialogFragment extends DialogFragment {

    private int theme;
    /**
     * Ten flags ordered day by day, first box then second: index 2*d is the first box of day d (0
     * for Monday) and 2*d+1 is the second, so index 5 is cbMercrediSoir. Null when no valid list
     * was passed.
     */
    private ArrayList<Boolean> backedAvailability;
    /**
     * Held in a field set by setHoraire rather than in the arguments; when it is null,
     * updateHoursLabels leaves the day labels with their layout text.
     */
    private UniversHoraire horaire;

    @BindView(R.id.dialog_decla_mondaytv)
    TextView mondayTV;
    @BindView(R.id.dialog_decla_tuesdaytv)
    TextView tuesdayTV;
    @BindView(R.id.dialog_decla_wednesdaytv)
    TextView wednesdayTV;
    @BindView(R.id.dialog_decla_thursdaytv)
    TextView thursdayTV;
    @BindView(R.id.dialog_decla_fridaytv)
    TextView fridayTV;

    @BindView(R.id.dialog_decla_disposelector_11)
    CheckBox cbLundiMatin;
    @BindView(R.id.dialog_decla_disposelector_12)
    CheckBox cbLundiSoir;
    @BindView(R.id.dialog_decla_disposelector_21)
    CheckBox cbMardiMatin;
    @BindView(R.id.dialog_decla_disposelector_22)
    CheckBox cbMardiSoir;
    @BindView(R.id.dialog_decla_disposelector_31)
    CheckBox cbMercrediMatin;
    @BindView(R.id.dialog_decla_disposelector_32)
    CheckBox cbMercrediSoir;
    @BindView(R.id.dialog_decla_disposelector_41)
    CheckBox cbJeudiMatin;
    @BindView(R.id.dialog_decla_disposelector_42)
    CheckBox cbJeudiSoir;
    @BindView(R.id.dialog_decla_disposelector_51)
    CheckBox cbVendrediMatin;
    @BindView(R.id.dialog_decla_disposelector_52)
    CheckBox cbVendrediSoir;

    public static DispoSelectorDialogFragment newInstance(ArrayList<Boolean> backedAvailabilityList, int theme, UniversHoraire horaire) {
        DispoSelectorDialogFragment frag = new DispoSelectorDialogFragment();
        Bundle args = new Bundle();

        // A list of any other size is left out of the bundle, so the dialog opens with the
        // checkboxes in their layout state instead of reading a partial list.
        if (backedAvailabilityList != null && backedAvailabilityList.size() == 10) {
            args.putSerializable("backed_disponibilites", backedAvailabilityList);
        }
        args.putInt("theme", theme);
        frag.setArguments(args);

        frag.setHoraire(horaire);

        return frag;
    }

    /**
     * Writes to bound views, so it must run after ButterKnife.bind; for each of the five days it
     * passes that day's two hour strings and its two checkboxes to formatHours.
     */
    public void updateHoursLabels() {
        if (horaire != null) {
            mondayTV.setText(formatHours(getString(R.string.dispo_hours_monday), horaire.getDaHhOuvLu(), horaire.getDaHhFermtLu(), cbLundiMatin, cbLundiSoir));
            tuesdayTV.setText(formatHours(getString(R.string.dispo_hours_tuesday), horaire.getDaHhOuvMa(), horaire.getDaHhFermtMa(), cbMardiMatin, cbMardiSoir));
            wednesdayTV.setText(formatHours(getString(R.string.dispo_hours_wednesday), horaire.getDaHhOuvMe(), horaire.getDaHhFermtMe(), cbMercrediMatin, cbMercrediSoir));
            thursdayTV.setText(formatHours(getString(R.string.dispo_hours_thursday), horaire.getDaHhOuvJe(), horaire.getDaHhFermtJe(), cbJeudiMatin, cbJeudiSoir));
            fridayTV.setText(formatHours(getString(R.string.dispo_hours_friday), horaire.getDaHhOuvVe(), horaire.getDaHhFermtVe(), cbVendrediMatin, cbVendrediSoir));
        }
    }

    /**
     * The day's string resource is used as a format, with start and end as its arguments in that
     * order. A value equal to "Fermé" disables the matching box: start disables cbStart and end
     * disables cbEnd.
     */
    private String formatHours(String tagToReplace, String start, String end, CheckBox cbStart, CheckBox cbEnd) {
        if (!TextUtils.isEmpty(start) && "Fermé".equals(start)){
            // setEnabled leaves the checked state, possibly restored from backedAvailability, as
            // it was.
            cbStart.setEnabled(false);
        }

        if (!TextUtils.isEmpty(end) && "Fermé".equals(end)) {
            cbEnd.setEnabled(false);
        }
        return String.format(tagToReplace, start, end);
    }

    public void setHoraire(UniversHoraire horaire) {
        this.horaire = horaire;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The cast is unchecked; the result is null when newInstance left the key out.
            backedAvailability = (ArrayList<Boolean>) getArguments().getSerializable("backed_disponibilites");
            theme = getArguments().getInt("theme");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_decla_disposelector, null);
        ButterKnife.bind(this, rootView);

        // Index i of the list goes to the box in slot i, which is the same order that
        // collectAvailability writes.
        if (backedAvailability != null && backedAvailability.size() == 10) {
            cbLundiMatin.setChecked(backedAvailability.get(0));
            cbLundiSoir.setChecked(backedAvailability.get(1));
            cbMardiMatin.setChecked(backedAvailability.get(2));
            cbMardiSoir.setChecked(backedAvailability.get(3));
            cbMercrediMatin.setChecked(backedAvailability.get(4));
            cbMercrediSoir.setChecked(backedAvailability.get(5));
            cbJeudiMatin.setChecked(backedAvailability.get(6));
            cbJeudiSoir.setChecked(backedAvailability.get(7));
            cbVendrediMatin.setChecked(backedAvailability.get(8));
            cbVendrediSoir.setChecked(backedAvailability.get(9));
        }

        // Runs after the checks are restored, so a box on a day marked "Fermé" ends up disabled
        // even if it was restored as checked.
        updateHoursLabels();

        return new AlertDialog.Builder(getActivity(), theme)
                .setTitle("Vos disponibilités")
                .setView(rootView)
                .setCancelable(false)
                .setNegativeButton("Annuler", null)
                .setPositiveButton("Valider", new DialogInterface.OnClickListener() {
                    // The host must be a DeclaFormActivity; setDispos receives a new list in the
                    // same ten-slot order, which can be passed back to newInstance to reopen the
                    // dialog with that selection.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((DeclaFormActivity) getActivity()).setDispos(collectAvailability());
                    }
                })
                .create();
    }

    /**
     * Reads all ten boxes, disabled ones included, so the returned list always has size 10.
     */
    private ArrayList<Boolean> collectAvailability() {
        ArrayList<Boolean> availability = new ArrayList<>();
        availability.add(cbLundiMatin.isChecked());
        availability.add(cbLundiSoir.isChecked());
        availability.add(cbMardiMatin.isChecked());
        availability.add(cbMardiSoir.isChecked());
        availability.add(cbMercrediMatin.isChecked());
        availability.add(cbMercrediSoir.isChecked());
        availability.add(cbJeudiMatin.isChecked());
        availability.add(cbJeudiSoir.isChecked());
        availability.add(cbVendrediMatin.isChecked());
        availability.add(cbVendrediSoir.isChecked());
        return availability;
    }

    /**
     * Runs each time the fragment resumes, when the dialog already exists, and sets its window
     * width to MATCH_PARENT so the checkbox grid spans the screen; the height is left unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }
}
