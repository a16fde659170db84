package mapper;

import app.util.StringUtilsKt;

import fr.fenmeria.welmevio.model.generated.timeline.MissionDto;

import java.util.Comparator;
import java.util.Date;

import w8.ComparisonsKt;

/**
 * Orders missions by their mission date.
 */
public final class MissionDateComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        // Each comparison reparses both mission dates; nothing is cached between calls.
        Date parseDate = StringUtilsKt.parseDate$default(((MissionDto) t).getDateMissionnement(), null, true, 1, null);
        Date parseDate2 = StringUtilsKt.parseDate$default(((MissionDto) t2).getDateMissionnement(), null, true, 1, null);
        return ComparisonsKt.a(parseDate, parseDate2);
    }
}
