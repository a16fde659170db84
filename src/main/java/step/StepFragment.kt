/*
 * Shows the result screen of the step procedure. The shared step header gets a title, a progress
 * value read from the fragment's arguments, and a colour; the screen's title and subtitle follow.
 * The finish button first asks the hosting ProcedureStepActivity to open monitoring and then
 * advances the view model shared with the other step screens.
 */
package step

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.ProcedureResultBinding
import app.util.setProgressColor
import base.fragment.BaseBindingFragment
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.universes.sante.procedure.ProcedureStepActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import procedure2.ProcedureStepViewModel

/**
 * Last step of a quote or refund request: the request is sent. The button opens the tracking of
 * the requests and ends the procedure.
 */
class StepFragment : BaseBindingFragment<ProcedureResultBinding>() {

    /**
     * Resolved through Koin from the activity's store, so advanceProgress acts on the same
     * ProcedureStepViewModel instance that the other step fragments of the activity hold.
     */
    private val viewModel: ProcedureStepViewModel by sharedViewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProcedureResultBinding =
        ProcedureResultBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.stepHeader) {
            stepHeaderTitleTv.text = getString(R.string.sante_proceeding_step_result_header_title)
            // A missing arguments bundle or a missing key both give 0, so a fragment built without
            // newInstance shows an empty progress bar.
            stepHeaderProgress.progress = arguments?.getInt(KEY_ARG_STEP, 0) ?: 0
            stepHeaderProgress.setProgressColor(ContextCompat.getColor(requireContext(), R.color.univers_sante_dark))
        }
        binding.stepTitleTv.text = getString(R.string.sante_proceeding_step_result_title)
        binding.stepSubtitleTv.text = getString(R.string.sante_proceeding_step_result_subtitle)
        // The safe cast skips openMonitoring in any other host, but advanceProgress still runs,
        // and it always runs after openMonitoring.
        binding.finishBtn.setOnClickListener {
            (activity as? ProcedureStepActivity)?.openMonitoring()
            viewModel.advanceProgress()
        }
    }

    companion object {
        private const val KEY_ARG_STEP = "StepFragment.KEY_ARG_STEP"

        /**
         * Puts step into the arguments bundle, which Android keeps across fragment recreation. For
         * example, newInstance(4) stores 4 under KEY_ARG_STEP and onViewCreated sets the progress
         * to 4.
         */
        fun newInstance(step: Int): StepFragment = StepFragment().apply {
            arguments = Bundle().apply { putInt(KEY_ARG_STEP, step) }
        }
    }
}
