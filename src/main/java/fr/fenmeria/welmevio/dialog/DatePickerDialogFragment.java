/*
 * Lets the user pick a date from the first day of 2015 up to the current day, starting from the
 * year, month and day passed to newInstance. Those values and the theme travel in the arguments,
 * are read in onCreate, and are applied to the DatePicker once the layout is bound in
 * onCreateDialog. Valider passes the chosen date back to the host, which must be a
 * DeclaFormActivity; Annuler only closes the dialog.
 */
package fr.fenmeria.welmevio.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.decla.DeclaFormActivity;
import fr.fenmeria.welmevio.utils.ReimbursementUtils;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerDialogFragment extends DialogFragment {

    @BindView(R.id.dialog_decla_datepicker)
    DatePicker datePicker;
    /**
     * initialMonth follows the DatePicker convention, where 0 is January, so callers must pass
     * Calendar-style month values.
     */
    private int themeResId, initialYear, initialMonth, initialDay;

    public static DatePickerDialogFragment newInstance(int theme, int initialYear, int initialMonth, int initialDay) {
        DatePickerDialogFragment frag = new DatePickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt("theme", theme);
        args.putInt("year", initialYear);
        args.putInt("month", initialMonth);
        args.putInt("day", initialDay);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all four fields stay 0; a theme of 0 makes the AlertDialog builder
        // fall back to its default dialog theme.
        if (getArguments() != null) {
            themeResId = getArguments().getInt("theme");
            initialYear = getArguments().getInt("year");
            initialMonth = getArguments().getInt("month");
            initialDay = getArguments().getInt("day");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_decla_datepicker, null);
        ButterKnife.bind(this, rootView);

        Calendar currentCal = Calendar.getInstance();
        // The upper bound is based on the date that ReimbursementUtils reports, not on
        // Calendar.getInstance's own time.
        currentCal.setTime(ReimbursementUtils.getCurrentDate(Locale.getDefault()));

        // Moving to hour 23 places the maximum late on the current day, so that day stays
        // selectable whatever time of day the helper's date carries.
        currentCal.set(Calendar.HOUR_OF_DAY, 23);
        datePicker.setMaxDate(currentCal.getTimeInMillis());

        // Only year, month, day, hour and minute are reset; seconds and milliseconds carry over
        // from the current date, which keeps the bound within 1 January 2015 at 01:00.
        currentCal.set(2015,Calendar.JANUARY, 1, 1, 0);
        datePicker.setMinDate(currentCal.getTimeInMillis());

        datePicker.updateDate(initialYear, initialMonth, initialDay);


        return new AlertDialog.Builder(getActivity(), themeResId)
                .setView(rootView)
                .setCancelable(false)
                .setNegativeButton("Annuler", null)
                .setPositiveButton("Valider", new DialogInterface.OnClickListener() {
                    // getMonth is 0-based and is passed on unchanged; the cast throws
                    // ClassCastException if the host is not a DeclaFormActivity.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((DeclaFormActivity) getActivity()).onDatePicked(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    }
                })
                .create();
    }
}
