/*
 * Decides whether a place is open now from "HHhMM" opening and closing strings, and formats such
 * pairs as labels. isOpenToday picks the current weekday's pair from a UniversHoraire and passes
 * it to isOpenBetween. isOpenBetween first runs buildHoursLabel to reject closed or inconsistent
 * pairs, then compares the current Paris time of day with the two hours. isInPeriod and
 * isOutsideHours make the same kind of strict comparison against full dates or today's hours, and
 * monthsBetween counts calendar months. Every parse failure is swallowed and becomes false or an
 * empty label.
 */
package fr.fenmeria.welmevio.utils;

import fr.fenmeria.welmevio.model.ws.UniversHoraire;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class HoursUtils {

    public static boolean isOpenBetween(String heureOuverture, String heureFermeture) {
        String hours = buildHoursLabel(heureOuverture, heureFermeture);
        // buildHoursLabel returns "Fermé" for a closed day and an empty string for an unparseable
        // or reversed pair, and both of these mean not open.
        if(!hours.isEmpty() && !"Fermé".equals(hours)) {
            heureOuverture = heureOuverture.replace("h", ":");
            heureFermeture = heureFermeture.replace("h", ":");
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            try {

                Calendar cal = Calendar.getInstance();
                cal.setTime(ReimbursementUtils.getCurrentDate(Locale.FRANCE));
                // Setting the zone after the time makes the fields read below give the Paris
                // wall-clock hour and minute.
                cal.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));

                // Only the hour and minute of now are kept and parsed with the same pattern as the
                // bounds, so all three Dates fall on the same day and compare by time of day
                // alone.
                Date timeNow = sdf.parse(cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE));
                Date openingHour = sdf.parse(heureOuverture);
                Date closeingHour = sdf.parse(heureFermeture);
                // Both bounds are strict: with 08h30 to 18h00, 12:05 gives true, but exactly 08:30
                // or 18:00 gives false.
                return (timeNow.after(openingHour) && timeNow.before(closeingHour));
            } catch (ParseException ex) {
            }
        }
        return false;
    }

    public static boolean isOpenToday(UniversHoraire hor) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(ReimbursementUtils.getCurrentDate(Locale.getDefault()));
        calendar.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));
        // Each weekday value selects its own pair of getters, and the default branch only runs for
        // a value outside 1..7.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String openHour = null;
        String closeHour = null;
        //Calendar.DAY_OF_WEEK : 1 == Sunday 2 == Monday
        switch (dayOfWeek) {
            case 1:
                openHour = hor.getDaHhOuvDi();
                closeHour = hor.getDaHhFermtDi();
                break;
            case 2:
                openHour = hor.getDaHhOuvLu();
                closeHour = hor.getDaHhFermtLu();
                break;
            case 3:
                openHour = hor.getDaHhOuvMa();
                closeHour = hor.getDaHhFermtMa();
                break;
            case 4:
                openHour = hor.getDaHhOuvMe();
                closeHour = hor.getDaHhFermtMe();
                break;
            case 5:
                openHour = hor.getDaHhOuvJe();
                closeHour = hor.getDaHhFermtJe();
                break;
            case 6:
                openHour = hor.getDaHhOuvVe();
                closeHour = hor.getDaHhFermtVe();
                break;
            case 7:
                openHour = hor.getDaHhOuvSa();
                closeHour = hor.getDaHhFermtSa();
                break;
            default:
                return false;
        }
        return isOpenBetween(openHour, closeHour);
    }


    public static boolean isInPeriod(String dateDeb, String dateFin) {
        Date dateCourante;
        Date dateDebutParsed;
        Date dateFinParsed;
        String delimiter = "H";
        // The delimiter is chosen from dateDeb alone and removed from both strings, so "dd/MM/yyyy
        // : 08H30" becomes "dd/MM/yyyy : 0830" to fit the pattern below.
        if (!dateDeb.contains(delimiter)) delimiter = "h";

        dateDeb = dateDeb.replace(delimiter, "");
        dateFin = dateFin.replace(delimiter, "");

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy : HHmm");
        try {
            dateCourante = ReimbursementUtils.getCurrentDate(Locale.getDefault());
            dateDebutParsed = dateFormat.parse(dateDeb);
            dateFinParsed = dateFormat.parse(dateFin);
            // The current instant must lie strictly after the start and strictly before the end,
            // and a parse failure returns false.
            if ((dateCourante.after(dateDebutParsed)) && (dateCourante.before(dateFinParsed)))
                return true;
        } catch (ParseException e) {
        }

        return false;
    }

    public static boolean isOutsideHours(final String from, final String to, final String delimiter) {
        Date now = ReimbursementUtils.getCurrentDate(Locale.getDefault());
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));
            calendar.setTime(now);
            //opening hours
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(from.split(delimiter)[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(from.split(delimiter)[1]));
            calendar.set(Calendar.SECOND, 0);
            Date openHour = calendar.getTime();
            //closing hours
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(to.split(delimiter)[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(to.split(delimiter)[1]));
            calendar.set(Calendar.SECOND, 0);
            Date closeHour = calendar.getTime();

            // Returns true whenever now is not strictly inside the window, and a non-numeric part
            // returns false instead.
            return !(now.after(openHour) && now.before(closeHour));
        } catch (NumberFormatException ignore) {
        }
        return false;
    }

    public static String buildHoursLabel(final String openingHours, final String closingHours) {
        // The day counts as closed when both sides are empty, when both mention "Ferm", or when
        // one mentions it and the other is empty.
        if((openingHours.isEmpty() && closingHours.isEmpty())
                || (openingHours.contains("Ferm") && closingHours.contains("Ferm"))
                || (openingHours.contains("Ferm") && closingHours.isEmpty())
                || (openingHours.isEmpty() && closingHours.contains("Ferm"))) {
            return "Fermé";
        }
        else if(!openingHours.isEmpty() && !openingHours.contains("Ferm") && closingHours.contains("Ferm")
                || openingHours.contains("Ferm") && !closingHours.isEmpty() && closingHours.contains("Ferm")) {
            return "";
        }
        else {
            final String from = openingHours.replace("h", ":");
            final String to = closingHours.replace("h", ":");
            final SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            try {
                // The label keeps the ':' form, so "08h30" and "18h00" give "08:30 - 18:00". Equal
                // hours still pass, but an opening after the closing, or any text that does not
                // parse, gives an empty label.
                final boolean isDateFromAfterDateTo = format.parse(from).after(format.parse(to));
                if(isDateFromAfterDateTo) {
                    return "";
                }
                return from + " - " + to;
            }
            catch (final ParseException ignore) {
                return "";
            }
        }
    }

    public static int monthsBetween(Date a, Date b) {
        Calendar calA = Calendar.getInstance();
        calA.setTime(a);
        Calendar calB = Calendar.getInstance();
        calB.setTime(b);

        // Counts calendar month boundaries and ignores the day, so the last day of one month to
        // the first day of the next gives 1, and b before a gives a negative result. Both
        // Calendars use the default time zone.
        return (calB.get(Calendar.YEAR) - calA.get(Calendar.YEAR)) * 12 + calB.get(Calendar.MONTH) - calA.get(Calendar.MONTH);
    }
}
