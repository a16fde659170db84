/*
 * Orders elements, cast to RendezVousExpertDto, by ascending numero using Kotlin compareValues,
 * where a null numero sorts first.
 */
package veldarex;

import fr.fenmeria.welmevio.model.generated.timeline.RendezVousExpertDto;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class RapportRdvNumeroComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((RendezVousExpertDto) a).getNumero(), ((RendezVousExpertDto) b).getNumero());
    }
}
