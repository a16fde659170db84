package fenrevan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.fragment.BaseBindingFragment
import app.binding.FenreVanHomeBinding
import dialogs.AlertDialogs
import fr.credit_agricole.fenmeria.welmevio.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import procedure2.ProcedureStepViewModel
import app.util.highlightText

class QuoteTypeFragment : BaseBindingFragment<FenreVanHomeBinding>() {

    // Shared with the host activity
    private val parcoursViewModel: ProcedureStepViewModel by sharedViewModel()

    private val quoteTypeViewModel: FenreVanHomeViewModel by viewModel()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FenreVanHomeBinding {
        return FenreVanHomeBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()
        setupClickListeners()
        setupHumanisText()
    }

    private fun setupClickListeners() {
        binding.opticTypeLayout.setOnClickListener {
            selectQuoteType(FenreVanType.OPTIC)
        }
        binding.dentalTypeLayout.setOnClickListener {
            selectQuoteType(FenreVanType.DENTAL)
        }
        binding.audioTypeLayout.setOnClickListener {
            selectQuoteType(FenreVanType.AUDIO)
        }
    }

    private fun observeViewModels() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is never touched after that.
        quoteTypeViewModel.state.observe(this.viewLifecycleOwner) { state ->
            bindQuoteTypeState(state)
        }
        parcoursViewModel.loadingEvent.observe(this.viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showGenericError()
            }
        }
    }

    private fun bindQuoteTypeState(state: FenreVanHomeViewState) {
        binding.opticTypeLayout.isSelected = state.isOpticSelected
        binding.dentalTypeLayout.isSelected = state.isDentalSelected
        binding.audioTypeLayout.isSelected = state.isAudioSelected
        // The listener is rebound on every state because it captures isBeginEnabled. A dimmed
        // button still takes clicks, so it can show the selection error.
        binding.beginButton.setOnClickListener { submitOrShowError(state.isBeginEnabled) }
        if (state.isBeginEnabled) {
            restoreQuoteButton()
        }else {
            dimQuoteButton()
        }
    }

    /**
     * The error is hidden first so a new choice clears any shown error. Both view models receive
     * the type so the local selection and the shared procedure stay in step.
     */
    private fun selectQuoteType(type: FenreVanType) {
        hideQuoteTypeError()
        quoteTypeViewModel.selectProcedureType(type)
        parcoursViewModel.selectProcedureType(type)
    }

    /**
     * Advances the shared procedure only when a type is selected. Otherwise it shows the inline
     * error, which the next selection hides.
     */
    private fun submitOrShowError(procedureSelected: Boolean) {
        if (procedureSelected) {
            parcoursViewModel.advanceProgress()
        } else {
            showQuoteTypeError()
        }
    }

    private fun showQuoteTypeError() {
        binding.quoteTypeSelectErrorTv.visibility = View.VISIBLE
    }

    private fun hideQuoteTypeError() {
        binding.quoteTypeSelectErrorTv.visibility = View.GONE
    }

    private fun showGenericError() {
        val title = getString(R.string.ws_generic_error_title)
        val body = getString(R.string.ws_generic_error_body)
        AlertDialogs.showTitledDialog(
            binding.root.context,
            title,
            body,
            getString(R.string.ok)
        )
    }

    private fun setupHumanisText() {
        val text = getString(R.string.sante_quote_humanis)
        val textClickable = getString(R.string.sante_quote_humanis_clickable)
        // The tap handler passes the tapped view's context to the Humanis login.
        binding.quoteHumanisTv.highlightText(
            text,
            textClickable,
            R.style.SanteRefundText,
            R.color.univers_sante_dark,
            false,
            onClick = {
                parcoursViewModel.loginHumanis(it.context)
            }
        )
    }

    /**
     * Only the alpha changes; the button stays clickable.
     */
    private fun dimQuoteButton() {
        binding.beginButton.alpha = 0.3f
    }
    private fun restoreQuoteButton() {
        binding.beginButton.alpha = 1f
    }

    companion object {
        fun newInstance(): QuoteTypeFragment {
            return QuoteTypeFragment()
        }
    }
}
