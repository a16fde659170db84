/*
 * Shows the validation step of a procedure: a header with a progress bar, the list of documents
 * and a send button. It reads the progress and the procedure type from the arguments that
 * newInstance sets, and shares ProcedureStepViewModel with the host activity. A click on send asks
 * the view model to send the documents. The fragment then watches the send state to show a
 * progress overlay, move to the next step on success or show an error dialog. onViewCreated sets
 * up the header, button and list before it registers the observers.
 */
package validate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.binding.ProcedureValidateBinding
import app.util.setProgressColor
import app.util.showTitledDialog
import app.adapter.DocumentAdapter
import send.SendState
import fr.credit_agricole.fenmeria.welmevio.R
import decoration.SpacingItemDecoration
import procedure2.ProcedureStepViewModel
import procedure2.ProcedureType
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import base.fragment.BaseBindingFragment

class ProcedureValidateFragment: BaseBindingFragment<ProcedureValidateBinding>() {

    /**
     * Falls back to 0 when there are no arguments or the key is missing.
     */
    private val progress: Int
        get() = arguments?.getInt(KEY_ARG_PROGRESS,0) ?: 0


    /**
     * Needs arguments built by newInstance, because with no value the non-null cast throws. Only
     * the send button's click reads it.
     */
    private val procedureType: ProcedureType
        get() = arguments?.getSerializable(KEY_ARG_PROCEDURE_TYPE) as ProcedureType


    companion object {
        private const val KEY_ARG_PROGRESS = "ProcedureValidateFragment.KEY_ARG_PROGRESS"
        private const val KEY_ARG_PROCEDURE_TYPE = "ProcedureValidateFragment.KEY_ARG_PROCEDURE_TYPE"

        /**
         * For example, newInstance(50, type) makes the header's progress bar show 50.
         */
        fun newInstance(progress : Int, procedureType: ProcedureType) : ProcedureValidateFragment {
            val fragment = ProcedureValidateFragment()
            val args = Bundle()
            args.putInt(KEY_ARG_PROGRESS, progress)
            args.putSerializable(KEY_ARG_PROCEDURE_TYPE, procedureType)
            fragment.arguments = args
            return fragment
        }
    }

    // Shared with the host activity
    private val viewModel: ProcedureStepViewModel by sharedViewModel()

    private val adapter = DocumentAdapter()

    private fun showProgress() {
        binding.sendProgressLayout.visibility = View.VISIBLE
    }

    private fun hideSendProgress() {
        binding.sendProgressLayout.visibility = View.GONE
    }

    /**
     * On success this hides the overlay, then lets the shared view model move the procedure
     * forward.
     */
    private fun advanceStep() {
        hideSendProgress()
        viewModel.advanceProgress()
    }

    private fun showError() {
        hideSendProgress()
        context?.let {
            showTitledDialog(it, it.getString(R.string.sante_proceeding_error_title), it.getString(R.string.sante_proceeding_error_body))
        }
    }

    //************************************************************************************************
    // SETUP
    //************************************************************************************************

    private fun setupDocumentList() {
        with(binding.documentRv) {
            // The qualified this is needed because, inside with(binding.documentRv), a bare
            // adapter would mean the RecyclerView's own property.
            adapter = this@ProcedureValidateFragment.adapter

            addItemDecoration(
                SpacingItemDecoration(
                    this.context.resources.getDimensionPixelOffset(R.dimen.refund_document_spacing)
                )
            )
        }
    }

    private fun observeDocuments() {
        // Observing with viewLifecycleOwner ties the subscription to the current view, so a
        // recreated view subscribes again and does not add a second observer.
        viewModel.documents.observe(viewLifecycleOwner, Observer { list ->
            adapter.submitList(list)
        })
    }


    private fun setupStepHeader() {
        with(binding.stepHeader) {
            stepHeaderTitleTv.text = getString(R.string.sante_proceeding_step_validate_header_title)
            stepHeaderProgress.progress = progress
            stepHeaderProgress.setProgressColor(ContextCompat.getColor(requireContext(), R.color.univers_sante_dark))
        }
    }

    private fun observeUiState() {
        // Send states other than these three are ignored, so the overlay stays as it was.
        viewModel.sendStateData.observe(viewLifecycleOwner, Observer { action ->
            when(action) {
                SendState.Sending -> showProgress()
                SendState.Sent -> advanceStep()
                SendState.Error -> showError()
                else -> {}
            }
        })
    }


    private fun setupSendButton() {
        binding.sendBtn.setOnClickListener {
            // The outcome does not come back here. It arrives through sendStateData and is handled
            // in observeUiState.
            viewModel.sendDocument(requireContext(), procedureType)
        }
    }



    //********************************************************************************************
    // LIFE CYCLE
    //********************************************************************************************

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProcedureValidateBinding {
        return ProcedureValidateBinding.inflate(inflater,container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStepHeader()
        setupSendButton()
        setupDocumentList()
        // The observers are registered after the adapter is attached, so the first document list
        // submitted goes into a RecyclerView that is already set up.
        observeDocuments()
        observeUiState()
    }
}
