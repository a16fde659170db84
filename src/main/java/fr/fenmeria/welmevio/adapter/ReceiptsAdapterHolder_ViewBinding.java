/*
 * Looks up the four views of a ReceiptsAdapterHolder row, stores them in the holder's fields, and
 * lets unbind clear them again. No listeners are attached, so unbind only nulls fields.
 */
package fr.fenmeria.welmevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.views.RobotoTextView;

public class ReceiptsAdapterHolder_ViewBinding implements Unbinder {

    private ReceiptsAdapterHolder target;

    public ReceiptsAdapterHolder_ViewBinding(final ReceiptsAdapterHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout
        // mismatch fails as soon as the holder is built.
        target.fileNameTV = Utils.findRequiredViewAsType(source, R.id.file_name,
                "field 'fileNameTV'", RobotoTextView.class);
        target.deleteBTN = Utils.findRequiredViewAsType(source, R.id.delete_btn,
                "field 'deleteBTN'", ImageView.class);
        target.uploadIconIV = Utils.findRequiredViewAsType(source, R.id.upload_icon,
                "field 'uploadIconIV'", ImageView.class);
        target.containerRL = Utils.findRequiredViewAsType(source, R.id.container,
                "field 'containerRL'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ReceiptsAdapterHolder target = this.target;
        // A second unbind throws, since target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fileNameTV = null;
        target.deleteBTN = null;
        target.uploadIconIV = null;
        target.containerRL = null;
    }
}
