/*
 * Lists uploaded receipt documents followed by one extra upload row, and can also set up the
 * RecyclerView that shows them. Tapping the upload row asks the host activity, which is cast to
 * ReceiptsListener, to add a document, then records an analytics event chosen by category and
 * receiver. Tapping a row's delete button asks the host to delete that document. The adapter holds
 * its own copy of the documents, refilled by replaceDocuments. Whether the upload row shows
 * depends on the last document's type and on a per-category limit set by updateItemLimit.
 */
package fr.fenmeria.welmevio.adapter;

import app.util.ContextExtensionsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.activity.SendReceipts;
import fr.fenmeria.welmevio.activity.timeline.justificatifs.JustificatifReceiver;
import fr.fenmeria.welmevio.model.UploadDocument;

import java.util.ArrayList;

import listener.ReceiptsListener;

/**
 * The Adapter that permits to fill the RecyclerView with Receipts, and to set the Items Listeners
 * (CLICK and DELETE)
 */
public class ReceiptsAdapter extends RecyclerView.Adapter<ReceiptsAdapterHolder> {


    /**
     * Maximum number of documents, either 3 or 5. It is static, so a value set through one adapter
     * is read by every instance. It holds 0 until updateItemLimit is first called, and then the
     * upload click test getItemCount() < itemLimit + 1 never passes.
     */
    private static int itemLimit;
    private Context context;
    private ArrayList<UploadDocument> documents;
    private ReceiptsListener listener;
    private RecyclerView recyclerView;
    /**
     * Set while binding the upload row to whether the last document is an image.
     */
    private static boolean lastIsImage;
    private String category;
    private JustificatifReceiver receiver;

    /**
     * Applied to the delete button only on API 21 and above.
     */
    int tintColor;

    public ReceiptsAdapter(
            Context context,
            ArrayList<UploadDocument> documents,
            int tintColor,
            String category,
            JustificatifReceiver receiver) {

        this.context = context;
        // Copied, so later changes to the caller's list reach this adapter only through
        // replaceDocuments.
        this.documents = new ArrayList<>(documents);
        // The context must be a SendReceipts; any other context throws ClassCastException here.
        this.listener = (SendReceipts) context;

        this.tintColor = tintColor;
        this.category = category;
        this.receiver = receiver;
    }

    @Override
    public int getItemCount() {

        // One row per document plus the upload row. Example: 2 documents give 3 rows, with
        // positions 0 and 1 for documents and 2 for upload.
        if (!documents.isEmpty())
            return documents.size() + 1;
        else
            // For the upload button
            return 1;
    }

    public void updateItemLimit(String category) {
        setItemLimit(isSpecialCategory(category));
    }

    private boolean isSpecialCategory(String category) {

        // Matching ignores case, and a null category gives false. Example: "dépôt de plainte" sets
        // a limit of 5, and anything else sets 3.
        return category != null && (category.equalsIgnoreCase("Créance provisoire") ||
                category.equalsIgnoreCase("Dépôt de plainte") ||
                category.equalsIgnoreCase("Jugement du tribunal"));
    }

    private void setItemLimit(boolean specialCategory) {
        itemLimit = specialCategory ? 5 : 3;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so the listener calls can receive the list they act on.
        this.recyclerView = recyclerView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(
            final ReceiptsAdapterHolder holder,
            final int position) {

        // Reset on every bind because a recycled holder may come from an upload row that was
        // hidden.
        holder.containerRL.setVisibility(View.VISIBLE);
        // For a document row the try block completes. For the upload row, documents.get(position)
        // throws and the catch block sets the row up instead. With no documents, the ternary skips
        // get, so the only row shows default_text and its delete button is hidden because the
        // count is 1.
        try {
            // We set the tint color on the Remove button
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.deleteBTN.setImageTintList(ColorStateList.valueOf(tintColor));
            }
            holder.fileNameTV.setText(
                    documents.isEmpty() ?
                            context.getString(R.string.default_text) :
                            documents.get(position).getName());
            holder.deleteBTN.setVisibility(getItemCount() == 1 ? View.INVISIBLE : View.VISIBLE);
        }
        // The last position is the upload item, past the end of the documents
        catch (IndexOutOfBoundsException ignored) {

            // Example: with 2 documents, position 2 throws in the try block, and this reads
            // documents.get(1), the last document.
            lastIsImage = documents.get(position - 1).isImage();

            holder.fileNameTV.setText(
                    lastIsImage ?
                            context.getString(R.string.default_text_photo) :
                            context.getString(R.string.default_text_file));

            // Hidden when the last document is not an image or when the limit is reached. Example:
            // with limit 3 and 3 documents, the count is 4, which equals 3 + 1.
            if (!lastIsImage || getItemCount() == itemLimit + 1)
                holder.containerRL.setVisibility(View.GONE);

            holder.deleteBTN.setVisibility(View.INVISIBLE);
        }
        // We set the image Plus on the upload item and V on the documents
        holder.uploadIconIV.setImageDrawable(
                getItemCount() - position == 1 ?
                        context.getResources().getDrawable(R.drawable.upload_icon) :
                        context.getResources().getDrawable(R.drawable.check));

        /**
         * Click listener on the Upload button. When clicked, the upload is handed to the listener
         * and the event is tracked
         */
        holder.fileNameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All three must hold: the list is under the limit, the host allows an addition,
                // and the tapped holder is currently the last row. The position is read at click
                // time, not from bind time. Example: with limit 5 and 4 documents, the count 5 is
                // below 6.
                if (getItemCount() < itemLimit+1 &&
                    listener.canAddDocument(recyclerView) &&
                    getItemCount() - holder.getAdapterPosition() == 1) {

                    listener.onAddDocument(documents, recyclerView);

                    // Categories other than "Auto" and "Habitation" record no event, and a null
                    // category makes this string switch throw NullPointerException.
                    switch (category) {
                        case "Auto":

                            ContextExtensionsKt.trackEvent(context,
                                    context.getResources().getString(R.string.zentatix_event_key_clic),
                                    context.getResources().getString(R.string.zentatix_label_key_file_selection),
                                    context.getResources().getString(R.string.zentatix_chapter1_key_sinister),
                                    context.getResources().getString(R.string.zentatix_chapter2_key_car),
                                    context.getResources().getString(R.string.zentatix_chapter3_key_my_sinisters));
                            break;

                        case "Habitation":

                            // For "Habitation" the label depends on the receiver: the expert
                            // label, the Fenmeria label or the generic file selection label.
                            if (receiver instanceof JustificatifReceiver.Expert) {
                                ContextExtensionsKt.trackEvent(context,
                                        context.getResources().getString(R.string.zentatix_event_key_clic),
                                        context.getResources().getString(R.string.zentatix_label_key_file_selection_expert),
                                        context.getResources().getString(R.string.zentatix_chapter1_key_sinister),
                                        context.getResources().getString(R.string.zentatix_chapter2_key_habitation),
                                        context.getResources().getString(R.string.zentatix_chapter3_key_my_sinisters));

                            } else if (receiver instanceof JustificatifReceiver.Fenmeria) {

                                ContextExtensionsKt.trackEvent(context,
                                        context.getResources().getString(R.string.zentatix_event_key_clic),
                                        context.getResources().getString(R.string.zentatix_label_key_file_selection_fenmeria),
                                        context.getResources().getString(R.string.zentatix_chapter1_key_sinister),
                                        context.getResources().getString(R.string.zentatix_chapter2_key_habitation),
                                        context.getResources().getString(R.string.zentatix_chapter3_key_my_sinisters));


                            } else {
                                ContextExtensionsKt.trackEvent(context,
                                        context.getResources().getString(R.string.zentatix_event_key_clic),
                                        context.getResources().getString(R.string.zentatix_label_key_file_selection),
                                        context.getResources().getString(R.string.zentatix_chapter1_key_sinister),
                                        context.getResources().getString(R.string.zentatix_chapter2_key_habitation),
                                        context.getResources().getString(R.string.zentatix_chapter3_key_my_sinisters));
                            }
                            break;
                    }
                }
            }
        });

        /**
         * Click listener on the Remove button. The x button is displayed on every item except the Upload
         */
        holder.deleteBTN.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Passes the position captured when this holder was bound, not the holder's
                // current adapter position.
                if (holder.deleteBTN.getVisibility() == View.VISIBLE)
                    listener.onDeleteDocument(position, documents, recyclerView);
            }
        });
    }

    @NonNull
    @Override
    public ReceiptsAdapterHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.url_layout, null);
        // The holder receives this adapter's own document list, the same object that
        // replaceDocuments refills.
        return new ReceiptsAdapterHolder(view, context, documents);
    }

    public void setupRecyclerView(RecyclerView recyclerView) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Setting the adapter triggers onAttachedToRecyclerView, which stores the view the click
        // listeners pass on. Without this step, recyclerView stays null.
        recyclerView.setAdapter(this);
    }

    public void replaceDocuments(ArrayList<UploadDocument> documents) {

        // The list is refilled in place so holders and listener calls keep the same object, then
        // every row, including the upload row, is rebound.
        this.documents.clear();
        this.documents.addAll(documents);
        notifyDataSetChanged();
    }
}
