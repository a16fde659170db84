/*
 * Holds the views of one uploaded-document row, filled by ButterKnife in the constructor, together
 * with the context and document list given by its creator. The fields are protected so code in
 * this package or in subclasses can fill the row; documents is the list as passed, not a copy.
 */
package fr.fenmeria.welmevio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;

import fr.fenmeria.welmevio.model.UploadDocument;
import fr.fenmeria.welmevio.views.RobotoTextView;

import java.util.ArrayList;

public class ReceiptsAdapterHolder extends RecyclerView.ViewHolder {

    @BindView(fr.credit_agricole.fenmeria.welmevio.R.id.upload_icon)
    protected ImageView uploadIconIV;

    @BindView(fr.credit_agricole.fenmeria.welmevio.R.id.file_name)
    protected RobotoTextView fileNameTV;

    @BindView(fr.credit_agricole.fenmeria.welmevio.R.id.delete_btn)
    protected ImageView deleteBTN;

    @BindView(R.id.container)
    protected RelativeLayout containerRL;

    protected ArrayList<UploadDocument> documents;
    protected Context context;

    public ReceiptsAdapterHolder(final View itemView, Context context, ArrayList<UploadDocument> documents) {
        super(itemView);
        // A missing or wrongly typed view throws here, before the context and list are stored.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.documents = documents;
    }

}
