/*
 * Predicates and a filter over ResponseDallalio records that compare code strings from its getters
 * against fixed literals or a value the caller gives. Each method rejects a null receiver or
 * argument before reading any field.
 */
package app.util;

import fr.fenmeria.welmevio.model.ws.ResponseDallalio;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DallalioFilters {
    public static final boolean isTypeI(ResponseDallalio $this$isTypeI) {
        Intrinsics.checkNotNullParameter($this$isTypeI, "<this>");
        // Intrinsics.areEqual is null-safe, so a null sinister type gives false instead of
        // throwing; isClosed treats a null status the same way.
        return Intrinsics.areEqual("I", $this$isTypeI.getSinisterType());
    }

    public static final boolean isClosed(ResponseDallalio $this$isClosed) {
        Intrinsics.checkNotNullParameter($this$isClosed, "<this>");
        return Intrinsics.areEqual($this$isClosed.getSinsiterStatus(), "C");
    }

    public static final List<ResponseDallalio> filterByUnivers(List<ResponseDallalio> list, String univers) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(univers, "univers");
        List $this$filterTo$iv$iv = list;
        // Results go into a new ArrayList in input order and the source list is left unchanged; an
        // empty list or no match gives an empty list.
        Collection destination$iv$iv = new ArrayList();
        for (Object element$iv$iv : $this$filterTo$iv$iv) {
            ResponseDallalio it = (ResponseDallalio) element$iv$iv;
            if (Intrinsics.areEqual(it.getSinisterUnivers(), univers)) {
                destination$iv$iv.add(element$iv$iv);
            }
        }
        return (List) destination$iv$iv;
    }
}
