/*
 * Converts a settlement detail DTO into a RemboursementTimeline entry with purpose, parsed
 * settlement date, amount as text and payment mode code.
 */
package mapper;

import app.util.StringUtilsKt;

import fr.fenmeria.welmevio.model.generated.timeline.DetailReglementDto;
import fr.fenmeria.welmevio.model.ws.RemboursementTimeline;

import kotlin.jvm.internal.Intrinsics;

public final class RemboursementTimelineMapper {
    public final RemboursementTimeline toRemboursementTimeline(DetailReglementDto detailReglementDto) {
        Intrinsics.checkNotNullParameter(detailReglementDto, "detailReglementDto");
        // The date uses parseDate's default handling, not the explicit yyyy-MM-dd pattern used for
        // mission dates. The amount is stored in its String.valueOf form.
        return new RemboursementTimeline(detailReglementDto.getObjetRemboursement(), StringUtilsKt.parseDate(detailReglementDto.getDateReglement()), String.valueOf(detailReglementDto.getMontantTotal()), detailReglementDto.getCodeModeReglement());
    }
}
