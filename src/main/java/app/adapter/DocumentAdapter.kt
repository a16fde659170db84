/*
 * Shows ProcedureDocument rows through a ListAdapter: submitted lists are diffed with DIFF, and
 * each row is filled by DocumentViewHolder.bind. actionIconRes never changes after construction,
 * so every row takes the same branch: the icon with a click handler, or no icon at all. A tap
 * reports the bound document's uri to whichever listener is set at the moment of the tap.
 */
package app.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProceedingDocumentItemBinding
import documents.ProcedureDocument

/**
 * Documents attached to a quote or refund request: name and size of each. With an action icon,
 * tapping it asks the listener to delete the document; without one the list is read-only.
 */
class DocumentAdapter(private val actionIconRes: Int? = null) :
    ListAdapter<ProcedureDocument, DocumentAdapter.DocumentViewHolder>(DIFF) {

    interface Listener {
        fun onDeleteDocument(documentUri: Uri)
    }

    /**
     * Null until setListener is called; taps made while it is null are ignored.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder =
        DocumentViewHolder(ProceedingDocumentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class DocumentViewHolder(private val binding: ProceedingDocumentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(document: ProcedureDocument) {
            binding.documentNameTv.text = document.name
            binding.documentSizeTv.text = document.sizeLabel
            val icon = actionIconRes
            if (icon == null) {
                binding.documentActionIv.visibility = View.GONE
                binding.documentActionIv.setOnClickListener(null)
            } else {
                binding.documentActionIv.visibility = View.VISIBLE
                binding.documentActionIv.setImageResource(icon)
                // The lambda captures this bind's document, so after recycling a tap reports the
                // uri of the item the row now shows.
                binding.documentActionIv.setOnClickListener { listener?.onDeleteDocument(document.uri) }
            }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ProcedureDocument>() {
            // Rows are matched by uri: a document that keeps its uri but changes name counts as
            // the same row and is rebound in place.
            override fun areItemsTheSame(oldItem: ProcedureDocument, newItem: ProcedureDocument) =
                oldItem.uri == newItem.uri

            override fun areContentsTheSame(oldItem: ProcedureDocument, newItem: ProcedureDocument) =
                oldItem.name == newItem.name && oldItem.size == newItem.size
        }
    }
}
