/*
 * Turns a PDF source and an optional password into a Pdfium document, so callers do not depend on
 * where the bytes come from.
 */
package app.pdf2;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

public interface PdfDocumentOpener {
    PdfDocument openDocument(Context context, PdfiumCore core, String password) throws IOException;
}
