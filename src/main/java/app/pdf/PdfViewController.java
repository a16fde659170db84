/*
 * Declares how a caller drives a PDFView: attaching it, visibility, zoom, page navigation and
 * release.
 */
package app.pdf;

import com.github.barteksc.pdfviewer.PDFView;

public interface PdfViewController {

    void attachPdfView(PDFView pdfView);

    void reset();

    void show();

    void hide();

    void setZoom(float zoom);

    void goToPage(int page);

    void release();

    boolean isVisible();
}
