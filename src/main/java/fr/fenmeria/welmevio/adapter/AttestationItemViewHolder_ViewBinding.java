/*
 * Wires an AttestationItemViewHolder to its row. It finds the name text and the two icons, casts
 * each one to its field type, and installs click listeners. The name and the PDF icon both call
 * onClickPdf, and the share icon calls onClickShare. The three clicked views are kept in this
 * object's own fields so that unbind can remove their listeners after clearing the holder's
 * fields.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class AttestationItemViewHolder_ViewBinding implements Unbinder {
    private AttestationItemViewHolder target;

    private View nameView;
    private View pdfView;
    private View shareView;

    public AttestationItemViewHolder_ViewBinding(AttestationItemViewHolder target, View source) {
        this.target = target;

        View view;
        // The description goes into the exception message if the view is absent, naming both the
        // field and the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.attestationName, "field 'attestationName' and method 'onClickPdf'");
        target.attestationName = Utils.castView(view, R.id.attestationName, "field 'attestationName'", RobotoTextView.class);
        nameView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap calls onClickPdf only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPdf();
            }
        });
        view = Utils.findRequiredView(source, R.id.iconPdf, "field 'pdfIV' and method 'onClickPdf'");
        target.pdfIV = Utils.castView(view, R.id.iconPdf, "field 'pdfIV'", ImageView.class);
        pdfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPdf();
            }
        });
        view = Utils.findRequiredView(source, R.id.iconShare, "field 'shareIV' and method 'onClickShare'");
        target.shareIV = Utils.castView(view, R.id.iconShare, "field 'shareIV'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShare();
            }
        });
    }

    @Override
    public void unbind() {
        AttestationItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.attestationName = null;
        target.pdfIV = null;
        target.shareIV = null;

        // Each listener captures the holder, so removing the listeners stops the row views from
        // keeping the holder reachable or calling it after unbind.
        nameView.setOnClickListener(null);
        nameView = null;
        pdfView.setOnClickListener(null);
        pdfView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
