/*
 * Keeps, in their original order and in a new list, the uploaded documents whose documentId equals
 * the given id.
 */
package app.util;

import fr.fenmeria.welmevio.model.ws.DocUpLoaded;

import java.util.ArrayList;
import java.util.List;

public final class DocUpLoadedExtKt {
    public static final List<DocUpLoaded> filterByDocumentId(List<? extends DocUpLoaded> list, long id) {
        ArrayList arrayList = new ArrayList();
        for (Object item : list) {
            Long documentId = ((DocUpLoaded) item).getDocumentId();
            // A null documentId never matches.
            if (documentId != null && documentId.longValue() == id) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }
}
