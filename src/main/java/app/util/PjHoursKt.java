/*
 * Decides whether the phone line is open right now. It picks today's opening and closing values
 * from HorairePJ and negates HoursUtils.isOutsideHours, so "open" means "not outside hours".
 */
package app.util;

import fr.fenmeria.welmevio.model.ws.HorairePJ;
import fr.fenmeria.welmevio.utils.HoursUtils;

import org.jetbrains.annotations.NotNull;

import java.util.Calendar;

public final class PjHoursKt {

    public static final boolean isPjOpenNow(@NotNull HorairePJ horairePJ) {
        // Calendar.getInstance uses the device's default time zone, so both "now" and "today"
        // follow the phone's clock and zone setting.
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), matching these cases. On a
        // Wednesday it is 4, so only the Wednesday values are consulted, and every day passes the
        // same "h" argument.
        switch (dayOfWeek) {
            case 1:
                // sunday
                return !HoursUtils
                        .isOutsideHours(horairePJ.getOpenSunday(), horairePJ.getCloseSunday(), "h");
            case 2:
                // monday
                return !HoursUtils
                        .isOutsideHours(horairePJ.getOpenMonday(), horairePJ.getCloseMonday(), "h");
            case 3:
                // tuesday
                return !HoursUtils
                        .isOutsideHours(horairePJ.getOpenTuesday(), horairePJ.getCloseTuesday(), "h");

            case 4:
                // wednesday
                return !HoursUtils
                        .isOutsideHours(horairePJ.getOpenWednesday(), horairePJ.getCloseWednesday(), "h");
            case 5:
                // thursday
                return !HoursUtils
                        .isOutsideHours(horairePJ.getOpenThursday(), horairePJ.getCloseThursday(), "h");
            case 6:
                // friday
                return !HoursUtils
                        .isOutsideHours(horairePJ.getOpenFriday(), horairePJ.getCloseFriday(), "h");
            case 7:
                // saturday
                return !HoursUtils
                        .isOutsideHours(horairePJ.getOpenSaturday(), horairePJ.getCloseSaturday(), "h");
            default:
                return true;

        }
    }
}
