/*
 * Shows a claim's uploaded documents and, when allowed, a button to send new proofs. Two LiveData
 * observers started in onViewCreated drive the screen: one fills the document list, the other
 * stores the sinister id and wires the send button. A tap on the button opens SendReceipts
 * straight away for the Fenmeria receiver. When a non-empty darva mission id is known, a dialog
 * first lets the user choose between Fenmeria and the expert. Both the tap and the dialog log
 * tracking events built from string resources.
 */
package nortavik

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.claim.TimelineViewModel
import app.binding.FragmentTimelineJustificatifsBinding
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.SendReceipts
import fr.fenmeria.welmevio.activity.timeline.justificatifs.JustificatifReceiver
import fr.fenmeria.welmevio.adapter.DocDallalioHistoAdapter
import fr.fenmeria.welmevio.model.ws.ResponseDallalio
import fr.fenmeria.welmevio.utils.BaseBindingFragment
import fr.fenmeria.welmevio.utils.DocumentSorter
import app.util.colorizeWords
import app.util.ContextExtensionsKt.trackEvent
import viewmodel.getViewModel
import viewmodel.resolveViewModel

/**
 * Lists the claim's supporting documents and lets the user send new proofs,
 * either to the insurer or to the expert when a darva mission is known.
 */
class HabitationDocsFragment : BaseBindingFragment<FragmentTimelineJustificatifsBinding>() {

    /**
     * Casts the hosting activity on every call, so claimViewModel lives in the activity's
     * ViewModelStore rather than this fragment's; the cast throws if the fragment has no activity.
     */
    private val activityStoreOwnerProvider: () -> ViewModelStoreOwner = {
        activity as ViewModelStoreOwner
    }

    /**
     * Lazy, so it is first resolved in onViewCreated, when the fragment is attached and the
     * activity provider can succeed.
     */
    private val claimViewModel by lazy {
        resolveViewModel(this, TimelineViewModel::class, null, activityStoreOwnerProvider, null)
    }

    /**
     * Passing this fragment as the LifecycleOwner makes getViewModel use the fragment's own
     * viewModelStore, so this instance is scoped to the fragment, not the activity.
     */
    private val dallalioViewModel by lazy {
        getViewModel(ClaimReceiptViewModel::class, null, null)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTimelineJustificatifsBinding =
        FragmentTimelineJustificatifsBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays hidden until bindDallalio finds that receipts may be sent.
        binding.dallalioSendDoc.visibility = View.GONE
        binding.dallalioSendDoc.setBackgroundColor(
            ContextCompat.getColor(binding.dallalioSendDoc.context, R.color.univers_habitation_dark)
        )
        // Both observers capture this one binding of the current view.
        val viewBinding = binding
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not get duplicate callbacks.
        dallalioViewModel.getDallalioLiveData().observe(viewLifecycleOwner) { dallalio ->
            bindDocuments(viewBinding, dallalio)
        }
        claimViewModel.getResponseDallalio().observe(viewLifecycleOwner) { dallalio ->
            bindDallalio(viewBinding, dallalio)
        }
    }

    /**
     * A null or empty upload list shows the empty-state text and hides both the list and its
     * header; otherwise the reverse.
     */
    private fun bindDocuments(binding: FragmentTimelineJustificatifsBinding, dallalio: ResponseDallalio) {
        val docs = dallalio.sinisterDocUpLoad
        if (docs.isNullOrEmpty()) {
            binding.noJustificatifTv.visibility = View.VISIBLE
            binding.documentsRv.visibility = View.GONE
            binding.headerLayout.visibility = View.GONE
            return
        }

        DocumentSorter.sortByCreationDateDesc(docs)
        binding.documentsRv.apply {
            // A fresh layout manager and adapter are set on every emission, replacing the previous
            // ones; with nested scrolling off, the list scrolls with its parent.
            layoutManager = LinearLayoutManager(activity)
            isNestedScrollingEnabled = false
            adapter = DocDallalioHistoAdapter(activity, docs, true)
            visibility = View.VISIBLE
        }
        binding.noJustificatifTv.visibility = View.GONE
        binding.headerLayout.visibility = View.VISIBLE
    }

    /**
     * Saves the sinister id only when both the response and its idSinister are non-null, then
     * shows the button only if canSendReceipts accepts the response; nothing here hides it again.
     */
    private fun bindDallalio(binding: FragmentTimelineJustificatifsBinding, dallalio: ResponseDallalio?) {
        dallalio?.idSinister?.let { dallalioViewModel.saveDallalioId(it) }

        if (dallalioViewModel.canSendReceipts(dallalio)) {
            binding.dallalioSendDoc.visibility = View.VISIBLE
            // The click listener goes on sendDocTopView, while visibility is toggled on
            // dallalioSendDoc.
            binding.sendDocTopView.setOnClickListener { view ->
                val context = getContext()
                // Tracking is skipped once the fragment is detached, but the dialog still opens
                // with the clicked view's context.
                if (context != null) {
                    trackEvent(
                        context,
                        getString(R.string.zentatix_event_key_clic),
                        getString(R.string.zentatix_label_key_send_proofs),
                        getString(R.string.zentatix_chapter1_key_sinister),
                        getString(R.string.zentatix_chapter2_key_habitation),
                        getString(R.string.zentatix_chapter3_key_proofs)
                    )
                }
                // A null idSinister is passed on as an empty string.
                showReceiptDialog(view.context, dallalio!!.idSinister ?: "")
            }
        }
    }

    /**
     * A null mission id becomes "" through orEmpty, so null and empty both skip the dialog and go
     * to the direct Fenmeria launch at the end.
     */
    private fun showReceiptDialog(context: Context, idDallalio: String) {
        val darvaMissionId = claimViewModel.getDarvaMissionId().orEmpty()
        if (darvaMissionId.length > 0) {
            val builder = AlertDialog.Builder(context)
            // Index 0 is Fenmeria and index 1 is the expert; Expert("") is built only for its
            // label, and the real mission id is added on click.
            val items = arrayOf(
                receiverLabel(JustificatifReceiver.Fenmeria.INSTANCE, context),
                receiverLabel(JustificatifReceiver.Expert(""), context)
            )
            val title = context.getString(R.string.timeline_justificatif_receiver_title)
            builder.setTitle(title.colorizeWords(ContextCompat.getColor(context, R.color.univers_habitation_dark)))
            builder.setItems(items) { di, i -> onReceiverItemClick(idDallalio, items, darvaMissionId, di, i) }
            builder.setPositiveButton("Fermer") { di, _ -> di.dismiss() }
            builder.show()

            // The screen event is logged as soon as the dialog is shown, whatever the user then
            // picks.
            val event = getString(R.string.zentatix_event_key_screen)
            val labelHabitationPopinFenmeriaExpert =
                getString(R.string.zentatix_label_key_habitation_popin_fenmeria_expert)
            val chapter1 = getString(R.string.zentatix_chapter1_key_file)
            val chapter2 = getString(R.string.zentatix_chapter2_key_habitation)
            val chapter3 = getString(R.string.zentatix_chapter3_key_proofs)
            trackEvent(context, event, labelHabitationPopinFenmeriaExpert, chapter1, chapter2, chapter3)
            return
        }
        SendReceipts.start(
            requireContext(),
            "Habitation",
            idDallalio,
            mustValidate = true,
            isFromHistory = false,
            receiver = JustificatifReceiver.Fenmeria.INSTANCE
        )
    }

    /**
     * AlertDialog closes a setItems list by itself when an item is picked, so di is not used here.
     */
    private fun onReceiverItemClick(
        idDallalio: String,
        items: Array<String>,
        darvaMissionId: String,
        di: DialogInterface?,
        i: Int
    ) {
        // The tapped label decides whether the proofs go to the expert.
        val item = items[i]
        // Only an exact match with the Expert label text selects the expert, carrying the mission
        // id. Every other item falls back to Fenmeria.
        val receiver = if (item == binding.root.context.getString(JustificatifReceiver.Expert(darvaMissionId).labelRes)) {
            JustificatifReceiver.Expert(darvaMissionId)
        } else {
            JustificatifReceiver.Fenmeria.INSTANCE
        }
        // Same launch as the direct path in showReceiptDialog; only the receiver differs.
        SendReceipts.start(
            requireContext(),
            "Habitation",
            idDallalio,
            mustValidate = true,
            isFromHistory = false,
            receiver = receiver
        )
    }
}
