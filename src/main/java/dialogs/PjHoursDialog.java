/*
 * Builds the text of an alert dialog from a fixed closed-line notice and, when the session holds
 * legal-protection hours, adds one line per weekday from Monday to Sunday and then the optional
 * extra message. onCreateDialog assembles the text. appendDay formats each day through
 * HoursUtils.buildHoursLabel. The dialog reflects whatever SessionManager holds at the moment it
 * is created.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.HorairePJ;
import fr.fenmeria.welmevio.utils.HoursUtils;
import fr.fenmeria.welmevio.utils.SessionManager;

/**
 * Shown instead of a call to the legal protection line while it is closed: tells so and lists the
 * line's opening hours of the session, Monday to Sunday, with their additional message.
 */
public class PjHoursDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        StringBuilder message = new StringBuilder(getString(R.string.pj_hours_dialog_closed));
        HorairePJ hours = SessionManager.getInstance().getHorairePJ();
        // Without stored hours the dialog shows only the closed notice, with no day list and no
        // extra message.
        if (hours != null) {
            message.append("\n\n").append(getString(R.string.pj_hours_dialog_hours_title));
            appendDay(message, R.string.pj_hours_dialog_monday, hours.getOpenMonday(), hours.getCloseMonday());
            appendDay(message, R.string.pj_hours_dialog_tuesday, hours.getOpenTuesday(), hours.getCloseTuesday());
            appendDay(message, R.string.pj_hours_dialog_wednesday, hours.getOpenWednesday(), hours.getCloseWednesday());
            appendDay(message, R.string.pj_hours_dialog_thursday, hours.getOpenThursday(), hours.getCloseThursday());
            appendDay(message, R.string.pj_hours_dialog_friday, hours.getOpenFriday(), hours.getCloseFriday());
            appendDay(message, R.string.pj_hours_dialog_saturday, hours.getOpenSaturday(), hours.getCloseSaturday());
            appendDay(message, R.string.pj_hours_dialog_sunday, hours.getOpenSunday(), hours.getCloseSunday());
            // A null or empty complementary message adds nothing, so no trailing blank paragraph
            // is left.
            if (hours.getComplementaryMessage() != null && !hours.getComplementaryMessage().isEmpty()) {
                message.append("\n\n").append(hours.getComplementaryMessage());
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getString(R.string.pj_hours_dialog_title));
        builder.setMessage(message.toString());
        // The OK button has no listener of its own; tapping it only dismisses the dialog.
        builder.setPositiveButton(getString(R.string.ok), null);
        return builder.create();
    }

    /** One "Day : hours" line; a missing time counts as empty. */
    private void appendDay(StringBuilder message, int dayRes, String open, String close) {
        String label = HoursUtils.buildHoursLabel(open != null ? open : "", close != null ? close : "");
        // Each day line starts with a line break, so Monday sits directly under the hours title
        // and every later day under the previous one.
        message.append('\n').append(getString(dayRes)).append(" : ").append(label);
    }
}
