/*
 * Builds an EnvoiDocumentsExpertRequest from the five numbered file slots of a DocumentBody,
 * adding one DocumentDto per slot whose teFicSin value is set. Each DocumentDto carries the file
 * name resolved from the slot's Uri, the teFicSin value, the extension and an empty last field.
 */
package app.util;

import android.content.Context;
import android.net.Uri;

import fr.fenmeria.welmevio.model.generated.selfcarenonauto.DocumentDto;
import fr.fenmeria.welmevio.model.generated.selfcarenonauto.EnvoiDocumentsExpertRequest;
import fr.fenmeria.welmevio.model.ws.DocumentBody;

import java.util.ArrayList;

public final class DocumentBodyExtKt {
    public static final EnvoiDocumentsExpertRequest toEnvoiRequest(DocumentBody documentBody, Context context) {
        // Slots are checked from 1 to 5, so the list keeps that order; only teFicSin decides
        // inclusion, and the slot's Uri and extension are passed on without a null check. With no
        // slot set the request holds an empty list.
        ArrayList arrayList = new ArrayList();
        if (documentBody.getTeFicSin1() != null) {
            String teFicSin1 = documentBody.getTeFicSin1();
            Uri uri1 = documentBody.getUri1();
            String ext1 = documentBody.getExt1();
            arrayList.add(toDocumentDto(teFicSin1, uri1, context, ext1));
        }
        if (documentBody.getTeFicSin2() != null) {
            String teFicSin2 = documentBody.getTeFicSin2();
            Uri uri2 = documentBody.getUri2();
            String ext2 = documentBody.getExt2();
            arrayList.add(toDocumentDto(teFicSin2, uri2, context, ext2));
        }
        if (documentBody.getTeFicSin3() != null) {
            String teFicSin3 = documentBody.getTeFicSin3();
            Uri uri3 = documentBody.getUri3();
            String ext3 = documentBody.getExt3();
            arrayList.add(toDocumentDto(teFicSin3, uri3, context, ext3));
        }
        if (documentBody.getTeFicSin4() != null) {
            String teFicSin4 = documentBody.getTeFicSin4();
            Uri uri4 = documentBody.getUri4();
            String ext4 = documentBody.getExt4();
            arrayList.add(toDocumentDto(teFicSin4, uri4, context, ext4));
        }
        if (documentBody.getTeFicSin5() != null) {
            String teFicSin5 = documentBody.getTeFicSin5();
            Uri uri5 = documentBody.getUri5();
            String ext5 = documentBody.getExt5();
            arrayList.add(toDocumentDto(teFicSin5, uri5, context, ext5));
        }
        return new EnvoiDocumentsExpertRequest(arrayList);
    }

    private static final DocumentDto toDocumentDto(String teFicSin, Uri uri, Context context, String ext) {
        return new DocumentDto(ContextExtensionsKt.getFileName(context, uri), teFicSin, ext, "");
    }
}
