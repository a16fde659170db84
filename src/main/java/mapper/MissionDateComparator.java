/*
 * Sorts timeline missions by their mission date, parsed as yyyy-MM-dd.
 */
package mapper;

import app.util.StringUtilsKt;

import fr.fenmeria.welmevio.model.generated.timeline.MissionDto;

import java.util.Comparator;
import java.util.Date;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders missions by their mission date.
 */
public final class MissionDateComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        // Both dates are reparsed on every comparison, so sorting n missions parses about 2·n·log
        // n strings.
        Date parseDate = StringUtilsKt.parseDate(((MissionDto) t).getDateMissionnement(), "yyyy-MM-dd", true);
        Date parseDate2 = StringUtilsKt.parseDate(((MissionDto) t2).getDateMissionnement(), "yyyy-MM-dd", true);
        // Kotlin's compareValues treats null as the smallest value, so missions whose date parses
        // to null sort first.
        return ComparisonsKt.compareValues(parseDate, parseDate2);
    }
}
