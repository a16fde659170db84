/*
 * Packs up to five picked documents into one DocumentBody. Each document's content is read through
 * its Uri and encoded as base64, with images compressed first. The result is stored, together with
 * the Uri and the extension, in the numbered slot that matches the document's list position. The
 * body's name comes from the first document and its type from the typDoc argument.
 */
package fr.fenmeria.welmevio.model.ext;

import android.content.Context;
import android.net.Uri;

import fr.fenmeria.welmevio.model.UploadDocument;
import fr.fenmeria.welmevio.model.ws.DocumentBody;

import java.util.List;

import app.util.UriExtKt;

public final class UploadDocumentExt {

    public static final DocumentBody asDocumentBody(List<UploadDocument> list, Context context, String typDoc) {
        DocumentBody body = new DocumentBody();
        // An empty list yields a body with no field set, not even the document type.
        if (list.isEmpty()) {
            return body;
        } else {
            body.setLnFic(list.get(0).getName());
            body.setCdTyDoc(typDoc);
        }
        // Position n in the list fills slot n+1; for example, the third document (index 2) sets
        // TeFicSin3, Uri3 and Ext3.
        int index = 0;
        for (UploadDocument doc : list) {
            String base64 = getBase64String(doc, context);
            Uri uri = doc.getUri();
            String ext = UriExtKt.getExtension(doc.getUri(), context, doc.isImage());
            switch (index) {
                case 0:
                    body.setTeFicSin1(base64);
                    body.setUri1(uri);
                    body.setExt1(ext);
                    break;
                case 1:
                    body.setTeFicSin2(base64);
                    body.setUri2(uri);
                    body.setExt2(ext);
                    break;
                case 2:
                    body.setTeFicSin3(base64);
                    body.setUri3(uri);
                    body.setExt3(ext);
                    break;
                case 3:
                    body.setTeFicSin4(base64);
                    body.setUri4(uri);
                    body.setExt4(ext);
                    break;
                case 4:
                    body.setTeFicSin5(base64);
                    body.setUri5(uri);
                    body.setExt5(ext);
                    break;
                // Only indexes 0 to 4 have slots, so a sixth or later document is not stored in
                // the body.
                default:
                    break;
            }
            index++;
        }
        return body;
    }

    /**
     * Images use the compressing encoder, called with false as its flag, while other files are
     * encoded as they are.
     */
    private static final String getBase64String(UploadDocument document, Context context) {
        if (document.isImage()) {
            return UriExtKt.toCompressedBase64(document.getUri(), context, false);
        } else {
            return UriExtKt.toBase64(document.getUri(), context);
        }
    }
}
