/*
 * Robolectric tests of the satisfaction survey that the health home shows. survey() reports the
 * survey dialog's text, or "null" when another dialog or none is showing. The clock is fixed with
 * the setting date, so that a refund counts as recent and so that the one-year wait after a no can
 * be checked. Answering yes opens the questionnaire's web page, while answering no stores the date
 * of the answer.
 */
package fr.fenmeria.welmevio.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.QuestionnaireActivity;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.universes.UniversesActivity;
import fr.fenmeria.welmevio.activity.universes.sante.UniversSanteClientFragmentTest;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.ReimbursementUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/**
 * The satisfaction survey on the health home: when its rule shows it, yes opens the questionnaire,
 * no is stored. The rule's session counter counts the logins down from 3; the other cases set it
 * to 0 as the developer settings do.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestigationActivityTest extends AppTest {

    private static String survey() {
        // String.valueOf with a null argument gives "null", so a missing survey compares as that
        // string.
        return String.valueOf(StartApp.showingDialog() instanceof InvestigationActivity
                ? ((android.widget.TextView) StartApp.showingDialog().findViewById(R.id.text_investigation)).getText() : null);
    }

    @Test
    public void recentRefundBringsTheSurveyAndYesOpensTheQuestionnaire() throws Exception {
        AppPreferences.getInstance().setSettingDate("15/12/2026");
        // the identifier is not remembered, so each login types it
        AppPreferences.getInstance().setCheckId(false);
        LoginActivityTest.logIn();
        LoginActivityTest.logIn();
        // Two logins bring the counter from 3 down to 1.
        assertEquals(1, AppPreferences.getInstance().getLongPref());
        UniversesActivity health = UniversSanteClientFragmentTest.openHealth();
        // The survey shows on the health home with its text resource.
        assertEquals(health.getString(R.string.report_diialog_text), survey());

        StartApp.showingDialog().findViewById(R.id.yes_action).performClick();
        QuestionnaireActivity questionnaire = startedActivity(QuestionnaireActivity.class);
        WebView page = questionnaire.findViewById(R.id.questionnaire_webview);
        // The shadow WebView records the last URL loaded, and the questionnaire is expected on the
        // health survey page.
        assertEquals("https://questionnaire.insurer.example/sante", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void noIsStoredAndTheSurveyComesBackOnlyAYearLater() throws Exception {
        AppPreferences.getInstance().setSettingDate("15/12/2026");
        // A counter of 0 lets the rule show the survey at once, without logins.
        AppPreferences.getInstance().setLongPref(0);
        UniversSanteClientFragmentTest.openHealth();
        StartApp.showingDialog().findViewById(R.id.no_action).performClick();
        // A no stores the current setting date as the answer date.
        assertEquals("15/12/2026", AppPreferences.getInstance().getAnswerDate());

        // Right after the no, the rule refuses the survey.
        assertFalse(ReimbursementUtils.shouldShowInvestigation(true));
        AppPreferences.getInstance().setSettingDate("20/12/2027");
        // On 20/12/2027, more than a year after the 15/12/2026 answer, the rule allows the survey
        // again.
        assertTrue(ReimbursementUtils.shouldShowInvestigation(false));
    }

    @Test
    public void noSurveyWithoutARecentRefund() throws Exception {
        // On 15/09/2027, no refund is recent, so the health home opens without the survey.
        AppPreferences.getInstance().setSettingDate("15/09/2027");
        AppPreferences.getInstance().setLongPref(0);
        UniversSanteClientFragmentTest.openHealth();
        assertEquals("null", survey());
    }
}
