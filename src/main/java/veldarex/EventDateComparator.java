/*
 * Compares two elements, cast to AutreEvenementMissionDto, by their parsed date strings;
 * PriseContactStepBuilder sorts qualified events with it.
 */
package veldarex;

import fr.fenmeria.welmevio.model.generated.timeline.AutreEvenementMissionDto;

import kotlin.comparisons.ComparisonsKt;

import app.util.StringUtilsKt;

import java.util.Comparator;

// Orders events by date, most recent first
public final class EventDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        // Passing b before a reverses the ascending order of Kotlin's compareValues.
        return ComparisonsKt.compareValues(
                StringUtilsKt.parseDate(((AutreEvenementMissionDto) b).getDate()),
                StringUtilsKt.parseDate(((AutreEvenementMissionDto) a).getDate())
        );
    }
}
