/*
 * Sorts uploaded documents in place so the newest file creation date comes first; a null list is
 * left untouched.
 */
package fr.fenmeria.welmevio.utils;

import fr.fenmeria.welmevio.model.ws.DocUpLoaded;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DocumentSorter {

    public static void sortByCreationDateDesc(List<DocUpLoaded> documents) {
        if (documents != null) {
            Collections.sort(documents, new Comparator<DocUpLoaded>() {
                @Override
                public int compare(DocUpLoaded first, DocUpLoaded last) {
                    // The arguments are swapped to reverse the natural date order, so later dates
                    // sort first.
                    return last.getFileCreationDate().compareTo(first.getFileCreationDate());
                }
            });
        }
    }
}
