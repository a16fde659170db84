/*
 * Lists DocUpLoaded entries in a RecyclerView in one of two styles chosen by the timeline flag.
 * With timeline set, rows use item_doc_dallalio_timeline and show the raw date, type label and
 * page count. Otherwise rows use item_doc_dallalio_histo and each value fills its own format
 * resource. One ViewHolder class serves both layouts, and a page count of -1 blanks the pages text
 * in either style.
 */
package fr.fenmeria.welmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.DocUpLoaded;

import java.util.List;

public class DocDallalioHistoAdapter extends RecyclerView.Adapter<DocDallalioHistoAdapter.ViewHolder> {

    private Context context;
    private List<DocUpLoaded> docs;
    /**
     * Set only by the constructor, so the inflated layout and the text formatting always agree;
     * the initial true is overwritten there.
     */
    private boolean timeline = true;

    public DocDallalioHistoAdapter(Context context, List<DocUpLoaded> docs, boolean timeline) {
        this.context = context;
        this.docs = docs;
        this.timeline = timeline;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        DocUpLoaded doc = docs.get(position);
        // With timeline set and a doc of 3 photos, pages shows "3"; without it, pages shows the
        // page format resource filled with "3".
        if (this.timeline) {
            ViewHolder.bindDate(holder, doc.getFormattedDate());
            // getDocType() must be non-null, since its label is read without a check.
            ViewHolder.bindType(holder, doc.getDocType().getLibeleFiletype());
            // -1 marks a document without a page count; in that case the pages view is cleared.
            if (doc.getPhotoNumbers() != -1) {
                ViewHolder.bindPages(holder, String.valueOf(doc.getPhotoNumbers()));
            } else {
                // Setting "" rather than skipping the call clears page text left by a recycled
                // row.
                ViewHolder.bindPages(holder, "");
            }
        } else {
            // String.format fills each format resource with the one value passed, using the
            // default locale.
            ViewHolder.bindDate(
                    holder,
                    String.format(
                            context.getString(
                                    R.string.item_doc_date_dallalio_histo_text
                            ),
                            doc.getFormattedDate()
                    )
            );
            ViewHolder.bindType(
                    holder,
                    String.format(
                            context.getString(
                                    R.string.item_doc_type_dallalio_histo_text
                            ),
                            doc.getDocType().getLibeleFiletype()
                    )
            );
            if (doc.getPhotoNumbers() != -1) {
                ViewHolder.bindPages(
                        holder,
                        String.format(
                                context.getString(
                                        R.string.item_doc_page_dallalio_histo_text
                                ),
                                String.valueOf(doc.getPhotoNumbers())
                        )
                );
            } else {
                ViewHolder.bindPages(holder, "");
            }
        }
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both layouts must contain dallalioDocDate, dallalioDocType and dallalioDocPages, because
        // the single ViewHolder binds all three as required.
        View v;
        if (this.timeline) {
            v = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_doc_dallalio_timeline, parent, false);
        } else {
            v = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_doc_dallalio_histo, parent, false);
        }

        return new ViewHolder(v);
    }

    /**
     * Holds the three text views of a row; ButterKnife binds them in the constructor, whichever
     * layout was inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dallalioDocDate) protected TextView dallalioDocDate;
        @BindView(R.id.dallalioDocType) protected TextView dallalioDocType;
        @BindView(R.id.dallalioDocPages) protected TextView dallalioDocPages;

        public ViewHolder(View containerView) {
            super(containerView);
            ButterKnife.bind(this, containerView);
        }

        /**
         * The static bind* helpers each forward to one private setter on the given holder.
         */
        static void bindDate(ViewHolder holder, String formattedGlassTitle) {
            holder.setDate(formattedGlassTitle);
        }

        static void bindType(ViewHolder holder, String formattedGlassTitle) {
            holder.setType(formattedGlassTitle);
        }

        static void bindPages(ViewHolder holder, String formattedGlassTitle) {
            holder.setPages(formattedGlassTitle);
        }
        private void setDate(String formattedGlassTitle) {
            dallalioDocDate.setText(formattedGlassTitle);
        }

        private void setPages(String formattedGlassTitle) {
            dallalioDocPages.setText(formattedGlassTitle);
        }

        private void setType(String formattedGlassTitle) {
            dallalioDocType.setText(formattedGlassTitle);
        }
    }
}
