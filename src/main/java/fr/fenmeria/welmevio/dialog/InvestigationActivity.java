/*
 * Despite its name this is a Dialog, not an activity, and it asks the user a yes, no or later
 * question. onCreate sets the layout, binds the three buttons and the message view, registers the
 * dialog as their click listener and sets the message text. onClick records the choice. Yes sets
 * one preference flag and opens QuestionnaireActivity. No sets another flag and stores today's
 * date through saveTodayDate. Later only sets a static flag in ReimbursementUtils. Every choice
 * dismisses the dialog.
 */
package fr.fenmeria.welmevio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.QuestionnaireActivity;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.ReimbursementUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InvestigationActivity
    extends Dialog
    implements View.OnClickListener {

    @BindView(R.id.yes_action)
    protected Button mYesActionBTN;

    @BindView(R.id.no_action)
    protected Button mNoActionBTN;

    @BindView(R.id.later_action)
    protected Button mLaterActionBTN;

    @BindView(R.id.text_investigation)
    protected TextView mMessageTV;


    private Resources resources;
    /**
     * The context and its resources are captured at construction; onCreate and onClick use
     * getContext() instead.
     */
    private Context context;

    public InvestigationActivity(Context context) {
        super(context);
        this.context = context;
        resources = context.getResources();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investigation);
        // Binding a Dialog looks up views in its window, so this must follow setContentView or the
        // required lookups throw.
        ButterKnife.bind(this);
        mYesActionBTN.setOnClickListener(this);
        mNoActionBTN.setOnClickListener(this);
        mLaterActionBTN.setOnClickListener(this);
        mMessageTV.setText(getContext().getString(R.string.report_diialog_text));
    }

    @Override
    public void onClick(View v) {

        Intent intent;

        // One listener serves all three buttons, so the view id decides which answer is recorded;
        // other ids do nothing.
        switch (v.getId()) {
            case R.id.yes_action:
                // Yes uses setAnswerYesFlag, which is a different preference setter from the
                // setAnswerYes used by the no branch.
                AppPreferences.getInstance().setAnswerYesFlag(true);
                dismiss();
                intent = new Intent(getContext(), QuestionnaireActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.no_action:
                // No marks the answer and records the date of the refusal before closing.
                AppPreferences.getInstance().setAnswerYes(true);
                saveTodayDate();
                dismiss();
                break;
            case R.id.later_action:
                // Later changes only a static field in memory, so nothing is persisted and the
                // value lasts only while the process lives.
                ReimbursementUtils.wasShown = true;
                dismiss();
                break;

            default:
        }

    }

    /**
     * Static, so other code can record the date without a dialog. It formats the current date as
     * day/month/four-digit year with zero padding in the default locale: day 5 of month 3 gives
     * "05/03/" followed by the year, and that string is saved as the answer date.
     */
    public static void saveTodayDate() {
        Date currentDate = ReimbursementUtils.getCurrentDate(Locale.getDefault());
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());

        String dateFormated = sdf.format(currentDate);

        AppPreferences.getInstance().setAnswerDate(dateFormated);
    }
}
