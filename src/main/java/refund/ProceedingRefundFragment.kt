package refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.binding.RefundProcedureHomeBinding
import app.refund.DocumentAsset
import app.util.highlightText
import app.util.highlightTexts
import base.fragment.BaseBindingFragment
import dialogs.AlertDialogs
import fr.credit_agricole.fenmeria.welmevio.R
import procedure2.ProcedureStepViewModel

class ProceedingRefundFragment : BaseBindingFragment<RefundProcedureHomeBinding>() {

    // View model shared with the hosting activity
    private val viewModel: ProcedureStepViewModel by lazy {
        // The activity is read only when the view model is first used, so it must not be touched
        // before this fragment is attached.
        getSharedViewModel(null, null, { ViewModelOwner.from(activity as ViewModelStoreOwner) }, ProcedureStepViewModel::class, null)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): RefundProcedureHomeBinding = RefundProcedureHomeBinding.inflate(inflater, parent, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        setupTexts()
    }

    private fun setupClickListeners() = binding.run {
        beginButton.setOnClickListener {
            // Each tap on the begin button moves the shared procedure one step forward.
            viewModel.advanceProgress()
        }
    }

    /**
     * Each paragraph is set up on its own, so their order does not matter.
     */
    private fun setupTexts() {
        setupTeletransmissionText()
        setupNoTeletransmissionText()
        setupNoCareText()
    }

    private fun setupNoCareText() {
        binding.noCareTv.highlightText(
            getString(R.string.sante_proceeding_refund_no_care),
            getString(R.string.sante_proceeding_refund_no_care_click_here_clickable),
            R.style.SanteRefundText,
            R.color.sante_link,
            true,
        ) {
            // Tapping the highlighted phrase adds the no-care document to the shared view model.
            viewModel.addDocument(DocumentAsset.NoCareRo.instance)
        }
    }

    private fun setupNoTeletransmissionText() {
        // Two phrases in this text are clickable: one opens the teletransmission info dialog, and
        // the other adds the no-teletransmission document.
        binding.noTeletransmissionTv.highlightTexts(
            getString(R.string.sante_proceeding_refund_no_teletransmission),
            R.style.SanteRefundText,
            R.color.sante_link,
            true,
            mapOf(
                getString(R.string.sante_proceeding_refund_no_teletransmission_clickable) to
                        View.OnClickListener { showTeletransmissionInfo() },
                getString(R.string.sante_proceeding_refund_no_teletransmission_click_here_clickable) to
                        View.OnClickListener { viewModel.addDocument(DocumentAsset.NoTeletransmission.instance) }
            )
        )
    }

    private fun setupTeletransmissionText() {
        // Same layout as the paragraph without teletransmission, but the second link adds the
        // teletransmission document.
        binding.teletransmissionTv.highlightTexts(
            getString(R.string.sante_proceeding_refund_teletransmission),
            R.style.SanteRefundText,
            R.color.sante_link,
            true,
            mapOf(
                getString(R.string.sante_proceeding_refund_teletransmission_clickable) to
                        View.OnClickListener { showTeletransmissionInfo() },
                getString(R.string.sante_proceeding_refund_teletransmission_click_here_clickable) to
                        View.OnClickListener { viewModel.addDocument(DocumentAsset.Teletransmission.instance) }
            )
        )
    }

    private fun showTeletransmissionInfo() {
        AlertDialogs.showMessageDialog(
            context,
            getString(R.string.sante_proceeding_refund_teletransmission_info),
            getString(R.string.ok)
        )
    }

    /**
     * Takes no arguments, so the fragment gets all its state from the activity-scoped view model.
     */
    companion object Factory {
        fun create(): ProceedingRefundFragment =
            ProceedingRefundFragment()
    }
}
