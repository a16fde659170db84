package listener;

import androidx.recyclerview.widget.RecyclerView;

import fr.fenmeria.welmevio.model.UploadDocument;

import java.util.ArrayList;

/**
 * Host of a ReceiptsAdapter: asked whether one more document may be added, and told when the user
 * adds a document or removes the one at a position. documents is the adapter's own list.
 */
public interface ReceiptsListener {
    boolean canAddDocument(RecyclerView recyclerView);

    void onAddDocument(ArrayList<UploadDocument> documents, RecyclerView recyclerView);

    void onDeleteDocument(int position, ArrayList<UploadDocument> documents, RecyclerView recyclerView);
}
