/*
 * Decides whether to show the review dialog. It needs a home model, a contract that is not blocked
 * and a non-empty dialog source. It then shows the dialog when the stored review date is empty or
 * a week old, or when the source is the manual one. For the health-section source it also counts
 * qualifying calls in AppPreferences and shows only on the fifth.
 */
package app.review;

import app.util.ContractUtils;
import app.util.DateExtKt;
import app.util.StringUtilsKt;

import androidx.fragment.app.FragmentManager;

import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.utils.AppPreferences;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.util.Date;

public final class ReviewDialogKt {

    /**
     * True when at least one whole week has passed since the date. A date that fails to parse counts as 0, so it is
     * not due.
     */
    private static final boolean isOlderThanOneDay(String formattedDate) {
        Date now = new Date();
        Date reviewDate = StringUtilsKt.parseDateWithPattern(formattedDate, "dd/MM/yyyy");
        // Integer division by 7: if daysBetween returns 13, 13 / 7 = 1 and the review is due,
        // while 6 gives 0.
        return (reviewDate != null ? DateExtKt.daysBetween(now, reviewDate) / 7 : 0L) >= 1L;
    }

    private static final boolean isReviewDue(String formattedDate) {
        // An empty date means no review date was ever stored, so the review is due at once.
        if (formattedDate.length() == 0) {
            return true;
        }
        return isOlderThanOneDay(formattedDate);
    }

    private static final void showReviewDialog(ReviewDialog dialog, FragmentManager fragmentManager) {
        dialog.show(fragmentManager, "ReviewDialog");
    }

    /**
     * Shows the dialog when the review is due or triggered manually; from the health
     * section only on every fifth call.
     */
    public static final void maybeShowReview(ReviewDialog dialog, FragmentManager fragmentManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        AppPreferences prefInstance = AppPreferences.getInstance();
        AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
        // Cleared on every call, before any of the early returns.
        AppPreferences.getInstance().setReviewTriggerSource("");
        if (homeModel != null
                && !ContractUtils.isBlocked(homeModel)
                && dialog.getDialogSource().length() > 0) {
        } else {
            return;
        }
        String formattedDate = prefInstance.getDateReview();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formattedDate, "prefInstance.prefDateReview");
        if (isReviewDue(formattedDate) || kotlin.jvm.internal.Intrinsics.areEqual(dialog.getDialogSource(), ReviewSource.MANUAL.getSource())) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(dialog.getDialogSource(), ReviewSource.SANTE_5.getSource())) {
                // The count moves only on calls that passed the date or manual check. From 3 it
                // goes to 4 and returns. From 4 it reaches 5, is reset to 0, and the dialog shows.
                prefInstance.setNumberOfConnectionSante(prefInstance.getNumberOfConnectionSante() + 1);
                if (prefInstance.getNumberOfConnectionSante() != 5) {
                    return;
                }
                prefInstance.setNumberOfConnectionSante(0);
            }
            ReviewDialogKt.showReviewDialog(dialog, fragmentManager);
        }
    }
}
