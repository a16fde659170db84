/*
 * Selects recent declarations in a waiting or refused state from certain origins, then turns them
 * into HistoDecla rows sorted by declaration date. filterRecentPending does the selection;
 * toHistoDeclas runs it on a DeclarationListDto, maps each kept item with DeclarationMapper using
 * the contract found in the session's home model, and sorts the result.
 */
package app.util;

import fr.fenmeria.welmevio.model.HistoDecla;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.declaration.DeclarationDto;
import fr.fenmeria.welmevio.model.ws.declaration.DeclarationListDto;
import fr.fenmeria.welmevio.utils.SessionManager;
import declaration.mapper.DeclarationMapper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class DeclarationExtKt {
    public static final List<DeclarationDto> filterRecentPending(List<DeclarationDto> list) {
        ArrayList arrayList = new ArrayList();
        for (Object item : list) {
            DeclarationDto declarationDto = (DeclarationDto) item;
            Date creationDate = StringUtilsKt.parseDate(declarationDto.getDateCreation());
            // A creation date that StringUtilsKt.parseDate cannot read leaves daysSince null,
            // which fails both age checks below, so the item is dropped.
            Long daysSince = creationDate == null ? null : Long.valueOf(DateExtKt.daysBetween(new Date(), creationDate));
            List origins = CollectionsKt.listOf(DeclarationDto.Origin.SPHONESIN, DeclarationDto.Origin.SESAMENET);
            // Age limits are 5 days for EN_ATTENTE and 30 for REFUS, and a creation date in the
            // future gives a negative count that passes; a REFUS item created 12 days ago passes,
            // an EN_ATTENTE one of the same age does not.
            boolean pending = declarationDto.getCodeEtat() == DeclarationDto.CodeEtat.EN_ATTENTE && daysSince != null && daysSince.longValue() <= 5;
            boolean refused = declarationDto.getCodeEtat() == DeclarationDto.CodeEtat.REFUS && daysSince != null && daysSince.longValue() <= 30;
            boolean keep = false;
            // Besides state and age, the origin must be SPHONESIN or SESAMENET and the reference
            // action must be non-null and not blank.
            if ((pending || refused) && origins.contains(declarationDto.getOrigineDeclaration())) {
                String referenceAction = declarationDto.getReferenceAction();
                if (!(referenceAction == null || StringsKt.isBlank(referenceAction))) {
                    keep = true;
                }
            }
            if (keep) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    public static final ArrayList<HistoDecla> toHistoDeclas(DeclarationListDto declarationListDto) {
        DeclarationMapper declarationMapper = new DeclarationMapper();
        List<DeclarationDto> filterRecentPending = filterRecentPending(declarationListDto.getDeclarations());
        ArrayList<HistoDecla> arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filterRecentPending, 10));
        for (DeclarationDto it : filterRecentPending) {
            // The session's home model is fetched again for each declaration and passed to
            // ContractUtils.getContract with that item's contract identifier.
            AcceuilModel acceuilModel = SessionManager.getInstance().getHomeModel();
            arrayList.add(declarationMapper.toHistoDecla(it, ContractUtils.getContract(acceuilModel, it.getContrat().getIdentifiantContrat())));
        }
        // Newest declarations first.
        return new ArrayList<>(CollectionsKt.sortedWith(arrayList, new Comparator<HistoDecla>() {
            @Override
            public final int compare(HistoDecla first, HistoDecla second) {
                // Comparing second against first inverts the order; compareValues ranks null below
                // any date, so declarations whose date does not parse end up last.
                String dateDecla = second.getDateDecla();
                Date date = StringUtilsKt.parseDate(dateDecla, "yyyy-MM-dd'T'HH:mm:ss'Z'", false);
                String dateDecla2 = first.getDateDecla();
                return ComparisonsKt.compareValues(date, StringUtilsKt.parseDate(dateDecla2, "yyyy-MM-dd'T'HH:mm:ss'Z'", false));
            }
        }));
    }
}
