/*
 * Decides when to show a questionnaire dialog and when a reimbursement counts as recent, measuring
 * time against a current date that stored date and time settings can override.
 * shouldShowInvestigation reads answer and counter preferences plus the questionnaire URL from the
 * session's home model, and showInvestigationDialog opens the dialog only when that check returns
 * true. Static fields carry state between calls: the URL cached by the last check, and a pending
 * flag that consumeReminder uses to lower the stored counter once. Reimbursement lists can also be
 * sorted newest first by payment request date, with undated entries placed last.
 */
package fr.fenmeria.welmevio.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.dialog.InvestigationActivity;
import fr.fenmeria.welmevio.model.ws.Remboursements;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ReimbursementUtils {
    /**
     * Last questionnaire URL read from the session; it keeps its earlier value when the home model
     * lacks one.
     */
    public static String questionnaireUrl;
    public static boolean wasShown;
    /**
     * When true and the stored counter is nonzero, consumeReminder lowers the counter by one and
     * clears this flag.
     */
    public static boolean reminderPending;

    public static boolean shouldShowInvestigation(boolean fromUser) {
        boolean show = false;
        // A nonzero counter blocks the first-time, user-requested show below.
        long compare = AppPreferences.getInstance().getLongPref();
        if (SessionManager.getInstance().getHomeModel() != null && SessionManager.getInstance().getHomeModel().getReferentiels() != null && SessionManager.getInstance().getHomeModel().getReferentiels().getInfosQuestionnaire() != null) {
            questionnaireUrl = SessionManager.getInstance().getHomeModel().getReferentiels().getInfosQuestionnaire().getUrlQesSte();
        }
        String storedDate = AppPreferences.getInstance().getAnswerDate();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        // First case: no stored answer date, the user asked, and the counter is zero; show only if
        // a URL is known.
        if (TextUtils.isEmpty(storedDate) && fromUser && compare == 0) {
            show = !TextUtils.isEmpty(questionnaireUrl);
        } else if (AppPreferences.getInstance().isAnswerYes() || AppPreferences.getInstance().isAnswerYesStored()) {
            try {
                Date storedAsDate = df.parse(storedDate);
                long months = monthsBetween(getCurrentDate(Locale.getDefault()).getTime(), storedAsDate.getTime());
                if (months < 12) {
                    show = false;
                } else {
                    show = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Clearing both yes flags means the yearly path is not taken again until they are set
        // anew.
        if (show) {
            AppPreferences.getInstance().setAnswerYes(false);
            AppPreferences.getInstance().setAnswerYesFlag(false);
        }
        return show;
    }

    public static void consumeReminder() {
        long value = AppPreferences.getInstance().getLongPref();
        // Decrements at most once per pending flag and never below zero.
        if (reminderPending && value != 0) {
            AppPreferences.getInstance().setLongPref(value - 1);
            reminderPending = false;
        }
    }

    public static Date getCurrentDate(Locale locale) {
        boolean hasHours = !TextUtils.isEmpty(AppPreferences.getInstance().getSettingHours());
        boolean hasDate = !TextUtils.isEmpty(AppPreferences.getInstance().getSettingDate());
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm", locale);
        String dateText = AppPreferences.getInstance().getSettingDate() + " " + AppPreferences.getInstance().getSettingHours();
        // A missing half of the override is filled from the device clock and saved, so later calls
        // reuse the same value.
        if (hasDate && !hasHours) {
            String del2 = Integer.toString(date.getHours());
            String min2 = Integer.toString(date.getMinutes());
            AppPreferences.getInstance().setSettingHours(del2 + ":" + min2);
            dateText = AppPreferences.getInstance().getSettingDate() + " " + AppPreferences.getInstance().getSettingHours();
        }
        if (hasHours && !hasDate) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", locale);
            AppPreferences.getInstance().setSettingDate(dateFormat.format(date));
            dateText = AppPreferences.getInstance().getSettingDate() + " " + AppPreferences.getInstance().getSettingHours();
        }
        // When the combined text does not parse, e.g. with neither setting stored, the device
        // clock value is kept.
        try {
            if (!TextUtils.isEmpty(dateText)) {
                date = formatter.parse(dateText);
            }
        } catch (ParseException e) {
            Log.d("Formating", e.getMessage());
        }
        return date;
    }

    // Approximates a month as 30 days
    private static long monthsBetween(long fm, long lm) {
        // Example: a difference of 95 days gives 3; when the second date is later, the result is
        // zero or negative, e.g. -40 days gives -1.
        long diff = fm - lm;
        long days = TimeUnit.MILLISECONDS.toDays(diff);
        days = days / 30;
        return days;
    }

    public static boolean isRecentReimbursement(Remboursements reimbursement) {
        Date current = getCurrentDate(Locale.getDefault());
        // Recent means at most 6 approximated months, i.e. under 210 days since the payment
        // request; a reimbursement with no date is never recent.
        return reimbursement != null && reimbursement.getDateDemandePaiementAsDate() != null
                && monthsBetween(current.getTime(),
                reimbursement.getDateDemandePaiementAsDate().getTime()) <= 6;
    }

    public static void showInvestigationDialog(Context context, boolean fromUser) {
        if (shouldShowInvestigation(fromUser)) {
            InvestigationActivity popup = new InvestigationActivity(context);
            popup.setTitle(context.getString(R.string.report_title));
            popup.show();
        }
    }

    /**
     * Returns the first element as stored, so the newest one only if the list was sorted with
     * sortByDateDesc first.
     */
    public static Remboursements getFirst(List<Remboursements> remboursementsList) {
        if (remboursementsList != null && !remboursementsList.isEmpty()) {
            return remboursementsList.get(0);
        } else {
            return null;
        }
    }

    public static void sortByDateDesc(List<Remboursements> remboursements) {
        Collections.sort(remboursements, new Comparator<Remboursements>() {
            @Override
            public int compare(Remboursements first, Remboursements last) {
                Date dateFirst = first.getDateDemandePaiementAsDate();
                Date dateLast = last.getDateDemandePaiementAsDate();
                // Dated entries come first, newest first; entries with no payment request date
                // sink to the end and keep their relative order, since the sort is stable.
                if (dateFirst != null && dateLast != null) {
                    return dateLast.compareTo(dateFirst);
                } else if (dateFirst != null) {
                    return -1;
                } else if (dateLast != null) {
                    return 1;
                } else return 0;
            }
        });
    }
}
