/*
 * Assigns PdfViewerActivity's toolbar, title and PDF view from the layout root, checking that each
 * id exists with the expected type, and sets them back to null in unbind. ButterKnife.bind uses
 * this class for that activity. A second unbind throws IllegalStateException, because the first
 * one clears target.
 */
package fr.fenmeria.welmevio.activity.attestations;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import fr.credit_agricole.fenmeria.welmevio.R;

public class PdfViewerActivity_ViewBinding implements Unbinder {
    private PdfViewerActivity target;

    public PdfViewerActivity_ViewBinding(PdfViewerActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    }

    @Override
    public void unbind() {
        PdfViewerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.pdfView = null;
    }
}
