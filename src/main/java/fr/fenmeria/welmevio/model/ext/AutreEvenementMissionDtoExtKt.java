package fr.fenmeria.welmevio.model.ext;

import fr.fenmeria.welmevio.model.generated.timeline.AutreEvenementMissionDto;

import java.util.Calendar;
import java.util.Date;

import app.util.DateExtKt;
import app.util.StringUtilsKt;

public final class AutreEvenementMissionDtoExtKt {

    /**
     * Retourne le nombre de jours du délai du rapport d'expertise selon le jour de la semaine de la date
     *
     * @param date la date de réalisation
     * @return 3 le dimanche, 4 du jeudi au samedi, 2 sinon
     */
    private static final int getRapportExpertiseDeltaFromDate(Date date) {
        // The weekday is read in the device's default time zone and calendar, so a date close to
        // midnight can fall on a different day than on the server.
        Calendar today = Calendar.getInstance();
        today.setTime(date);

        switch (today.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return 3;
            case Calendar.THURSDAY:
            case Calendar.FRIDAY:
            case Calendar.SATURDAY:
                return 4;
            default:
                return 2;
        }
    }

    /**
     * Indique si le délai de conclusion a été atteint si existence d'une date de réalisation renseignée
     */
    public static final boolean isConclusionDelayEnough(AutreEvenementMissionDto dto) {
        Date date = StringUtilsKt.parseDate(dto.getDate());
        // Without a parsable date this is always false. Example: a Friday date must be older than
        // 4 days, a Monday date older than 2, a Sunday date older than 3.
        return date != null && DateExtKt.isOlderThanDays(date, getRapportExpertiseDeltaFromDate(date));
    }
}
