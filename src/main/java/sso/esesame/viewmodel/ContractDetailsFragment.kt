/*
 * Hosts a WebView that runs an SSO flow chosen by the SsoEsesameContext stored in its arguments.
 * newInstance writes that context, and onViewCreated registers the shared view-model observers,
 * installs the WebView client and message listener, and then branches on the context type. A
 * contract load either opens a fixed page directly or asks the view model to authenticate, and the
 * authentication result LiveData then feeds the returned declaration into the WebView. Messages
 * posted by the page go to the view model, and its closing event either refetches sinisters or
 * navigates back.
 */
package sso.esesame.viewmodel

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.binding.SsoEsesameFragmentBinding
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.activity.universes.UniversesActivity
import fr.fenmeria.welmevio.esesame.SsoEsesameActivity
import fr.fenmeria.welmevio.esesame.SsoEsesameContext
import fr.fenmeria.welmevio.esesame.webview.SsoEsesameWebView
import fr.fenmeria.welmevio.model.ws.Contract
import fr.fenmeria.welmevio.model.ws.ResultApi
import fr.fenmeria.welmevio.utils.AppHelpers
import fr.fenmeria.welmevio.utils.BaseBindingFragment
import fr.fenmeria.welmevio.utils.DeviceInfo
import fr.fenmeria.welmevio.utils.SessionManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import webview.MessageListener

class ContractDetailsFragment : BaseBindingFragment<SsoEsesameFragmentBinding>(), MessageListener {

    // Shared with the hosting activity
    private val viewModel: SsoEsesameViewModel by sharedViewModel()

    /**
     * Set to true whenever any page finishes loading; apart from setShouldRefresh, nothing here
     * sets it back to false.
     */
    private var shouldRefresh = false

    private fun getContractContext(): SsoEsesameContext? {
        // Returns null when there are no arguments or nothing is stored under the key that
        // newInstance writes.
        return arguments?.getParcelable("SSO_CONTEXT")
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SsoEsesameFragmentBinding {
        return SsoEsesameFragmentBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        // Releases the WebView before the base class tears the view down.
        binding.ssoEsesameWebview.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers, client and listener are all in place before the branch below starts any load,
        // so even the first page gets onPageStarted injection and onPageFinished handling.
        observeViewModel()
        setupWebViewClient()
        setupWebView()

        // Any other context type, or a null one, leaves the WebView idle.
        when (val context = getContractContext()) {
            is SsoEsesameContext.ContractDetails -> handleContractDetails(context)
            is SsoEsesameContext.SelfcareNonAuto, is SsoEsesameContext.SelfcareBDG -> loadSelfcare(context)
            else -> {
                // No context to handle
            }
        }
    }

    private fun handleContractDetails(details: SsoEsesameContext.ContractDetails) {
        var idContract = details.contractId
        // An empty contractId means the contract is chosen here. With exactly one contract, its
        // idElCnt is used and the selector hidden; with zero or several, the spinner is shown and
        // nothing loads until a selection.
        if (idContract.isEmpty()) {
            (requireActivity() as? UniversesActivity)?.setTitleText(getString(R.string.universe_sante))
            val contracts = viewModel.getContracts()
            if (contracts.size == 1) {
                idContract = contracts[0].idElCnt
                binding.contractContainer.root.visibility = View.GONE
            } else {
                binding.contractContainer.root.visibility = View.VISIBLE
                binding.contractContainer.contractQuestion.text =
                    getString(R.string.contract_details_contract_question)
                val contractsAdapter = buildContractAdapter(contracts)
                binding.contractContainer.contractSpinner.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            // Positions holding the hint string are ignored, so only a real
                            // contract id reaches loadContract.
                            if (position != contractsAdapter.getPosition(
                                    getString(R.string.contract_details_spinner_hint)
                                )
                            ) {
                                loadContract(contractsAdapter.getItem(position), details)
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                    }
                // Stops here so that no contract loads before the user picks one.
                return
            }
        } else if (idContract.isEmpty()) {
            return
        }
        loadContract(idContract, details)
    }

    private fun loadSelfcare(context: SsoEsesameContext) {
        // Selfcare contexts pass no contract number, so nodoss is null.
        loadContractUrl(context, null)
    }

    private fun setupWebView() {
        with(binding.ssoEsesameWebview) {
            setup(this@ContractDetailsFragment, null)
            // Routes messages posted by the page to onMessage.
            postMessageListener = this@ContractDetailsFragment
        }
    }

    private fun observeViewModel() {
        viewModel.getClosingEvent().observe(viewLifecycleOwner) { onShouldRefreshChanged(it) }
        viewModel.getAuthenticateResult().observe(viewLifecycleOwner) { onAuthenticateResult(it) }
    }

    private fun onShouldRefreshChanged(shouldRefreshDecla: Boolean) {
        // A true closing event refetches sinisters with fresh headers, and a false one leaves
        // through the activity's back navigation.
        if (shouldRefreshDecla) {
            loadAuthenticated()
        } else {
            (activity as? SsoEsesameActivity)?.navigateBack()
        }
    }

    private fun onAuthenticateResult(api: ResultApi<*>) {
        // The progress indicator shows only while Loading, and any other result hides it. A
        // Success payload is loaded as the declaration, with null becoming an empty string.
        setProgressVisible(api is ResultApi.Loading)
        if (api is ResultApi.Success) {
            loadDeclaration((api.data as String?) ?: "")
        }
    }

    private fun setupWebViewClient() {
        binding.ssoEsesameWebview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Every finished page sets shouldRefresh and hides the progress indicator,
                // including one shown during authentication.
                setShouldRefresh(true)
                setProgressVisible(false)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                (view as? SsoEsesameWebView)?.injectPostMessageListener()
            }
        }
    }

    private fun loadDeclaration(declaration: String) {
        // Pairs the declaration from authentication with the URL supplied by the view model.
        binding.ssoEsesameWebview.loadHtml(viewModel.getEsesameUrl(), declaration)
    }

    private fun loadContractUrl(context: SsoEsesameContext, contractId: String?) {
        binding.ssoEsesameWebview.visibility = View.VISIBLE
        binding.ssoEsesameWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // When SSO is allowed, a fixed page loads at once and contractId is unused. Otherwise
        // authentication is requested, and the page arrives later through onAuthenticateResult.
        if (viewModel.isSsoAllowed()) {
            binding.ssoEsesameWebview.loadUrl("https://authent.example/frontal-authent/static/contrat/st")
        } else {
            viewModel.authenticate(
                applicationContext = requireContext().applicationContext,
                ssoContext = context,
                nodoss = contractId
            )
        }
    }

    private fun loadContract(id: String?, context: SsoEsesameContext) {
        // A null id, for example from an adapter item that is missing, loads nothing.
        id?.let { loadContractUrl(context, it) }
    }

    fun setProgressVisible(visible: Boolean) {
        binding.progressLoading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun getShouldRefresh(): Boolean = shouldRefresh

    private fun loadAuthenticated() {
        // The token is read from the session singleton at call time and prefixed with "Bearer ".
        val accessToken = "Bearer ${SessionManager.getInstance().authToken.access_token}"
        val fenmeriaHeader = DeviceInfo.getFenmeriaHeader(binding.root.context)
        viewModel.fetchSinisters(accessToken, fenmeriaHeader)
    }

    private fun buildContractAdapter(list: List<Contract>): ArrayAdapter<String> {
        // Spinner entries are the contracts' idElCnt values plus the hint. The selected string is
        // what loadContract receives as the id.
        return AppHelpers.setSpinnerWithHint(
            binding.contractContainer.contractSpinner,
            list.map { it.idElCnt },
            getString(R.string.contract_details_spinner_hint),
            requireContext(),
            R.layout.spinner
        )
    }

    fun navigateBack() {
        binding.ssoEsesameWebview.goBack()
    }

    fun canGoBackInWebView(): Boolean {
        // Needs both WebView history and the context's isBackNavigable to be true; a null context
        // gives false.
        return binding.ssoEsesameWebview.canGoBack() && getContractContext()?.isBackNavigable() == true
    }

    fun reloadWebView() {
        // Reloads nothing itself: it posts the view model's closing message into the page's frame.
        binding.ssoEsesameWebview.postMessageToFrame(viewModel.buildClosingMessage())
    }

    fun setShouldRefresh(value: Boolean) {
        shouldRefresh = value
    }

    override fun onMessage(message: String?) {
        // The raw message, possibly null, is forwarded unchanged.
        viewModel.handleWebViewPostMessage(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Every activity result reaches the WebView's handleActivityResult after the base
        // handling.
        with(binding.ssoEsesameWebview) {
            handleActivityResult(requestCode, resultCode, intent)
        }
    }

    companion object {
        /**
         * Stores the context under the same key that getContractContext reads, so a fragment
         * created this way always has its arguments.
         */
        fun newInstance(context: SsoEsesameContext): ContractDetailsFragment {
            return ContractDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("SSO_CONTEXT", context)
                }
            }
        }
    }
}
