/*
 * Binds the toolbar, its title and the PDF view into a PDFViewerActivity by resource id, then
 * nulls them in unbind so the activity drops its view references.
 */
package fr.fenmeria.welmevio.activity.universes.sante.contrat;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import fr.credit_agricole.fenmeria.welmevio.R;

public class PDFViewerActivity_ViewBinding implements Unbinder {
  private PDFViewerActivity target;

  /**
   * Each lookup fails immediately if the id is absent from source or the view is not of the
   * requested class.
   */
  public PDFViewerActivity_ViewBinding(PDFViewerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    PDFViewerActivity target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.pdfView = null;
  }
}
