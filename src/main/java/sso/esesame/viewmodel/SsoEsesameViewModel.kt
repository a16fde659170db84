package sso.esesame.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contract.HomeContractUtils
import app.privacy.PrivacyConsentManager
import app.util.ContractUtils
import app.util.SingleLiveEvent
import app.util.DallalioFilters
import app.util.filterByDocumentId
import app.util.toJson2
import com.google.gson.Gson
import declaration.mapper.DocumentMapper
import fr.fenmeria.welmevio.activity.auth.LoginAbstractActivity
import fr.fenmeria.welmevio.esesame.SsoEsesameContext
import fr.fenmeria.welmevio.model.ws.Contract
import fr.fenmeria.welmevio.model.ws.DocUpLoaded
import fr.fenmeria.welmevio.model.ws.ResponseDallalio
import fr.fenmeria.welmevio.model.ws.ResultApi
import fr.fenmeria.welmevio.network.RetrofitClient
import fr.fenmeria.welmevio.utils.AppPreferences
import fr.fenmeria.welmevio.utils.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import webview.ReceiveWebViewPostMessage
import webview.SendWebViewPostMessage
import webview.SendingPostMessageData
import webview.WebViewHttpClient

internal class SsoEsesameViewModel : ViewModel() {
    private val accueilModel = SessionManager.getInstance().homeModel
    private val closingEvent = SingleLiveEvent<Boolean>()
    private val authenticateResult = MutableLiveData<ResultApi<String>>()
    private val fetchResult = MutableLiveData<ResultApi<Boolean>>()
    private val accueilResult = MutableLiveData<ResultApi<Boolean>>()

    /**
     * @param applicationContext Le contexte d'exécution
     * @param ssoContext Le contexte de Single Sign On passé dans le parser des paramètres.
     * @param nodoss le numéro de dossier fourni. Si null, il n'est pas transmis.
     */
    fun authenticate(
        applicationContext: Context,
        ssoContext: SsoEsesameContext,
        nodoss: String?
    ) {
        // postValue is used because results are posted from IO coroutines. Loading is queued
        // before the request starts.
        authenticateResult.postValue(ResultApi.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            val response = runCatching {
                val esesameRequest = WebViewHttpClient.INSTANCE.createRequest(
                    getEsesameUrl(),
                    buildHeaders(
                        applicationContext = applicationContext,
                        ssoContext = ssoContext,
                        nodoss = nodoss
                    )
                )
                val esesameClient = WebViewHttpClient.INSTANCE.createClient()
                val esesameCall = esesameClient.newCall(esesameRequest)
                val esesameResponse = esesameCall.execute()
                esesameResponse.body?.string()
            }
            // Success and failure are exclusive, so exactly one of these branches posts a result.
            // A response with no body counts as an error.
            if (response.isSuccess) {
                val responseBody = response.getOrNull()
                if (responseBody != null) {
                    authenticateResult.postValue(ResultApi.Success(responseBody))
                } else {
                    authenticateResult.postValue(ResultApi.Error("Webview authenticate - Could not parse response", null))
                }
            }
            val failure = response.exceptionOrNull()
            if (failure != null) {
                Log.i("authenticate", failure.localizedMessage.orEmpty())
                authenticateResult.postValue(ResultApi.Error("Webview authenticate - Failure", null))
            }
        }
    }

    fun fetchSinisters(
        authToken: String,
        fenmeriaHeader: String
    ) {
        accueilResult.postValue(ResultApi.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            val response = runCatching {
                RetrofitClient().apiService.getSinisterList(authToken, fenmeriaHeader).execute().body()
            }
            if (response.isSuccess) {
                val sinisterList = response.getOrNull()
                if (sinisterList != null) {
                    val rslList = sinisterList.responseDallalioList
                    // The opening hours are stored even when the dallalio list is missing.
                    val horaires = sinisterList.horairesPJ
                    if (horaires != null) {
                        SessionManager.getInstance().setHorairePJ(horaires)
                    }
                    // A missing list or an empty body is reported as Success(false), and the home
                    // screen is not reloaded.
                    if (rslList == null) {
                        accueilResult.postValue(ResultApi.Success(false))
                        return@launch
                    }
                    processSinistres(
                        authToken = authToken,
                        fenmeriaHeader = fenmeriaHeader,
                        sinistres = rslList
                    )
                } else {
                    accueilResult.postValue(ResultApi.Success(false))
                }
            }
            val failure = response.exceptionOrNull()
            if (failure != null) {
                Log.w("SsoEsesameViewModel", "fetchDeclaration went wrong !")
                accueilResult.postValue(ResultApi.Error("fetchDeclaration went wrong !", null))
            }
        }
    }

    /**
     * Parcourt la liste de sinistres pour remplir les documents existants depuis les envois de documents.
     * @param sinistres la liste complète des sinistres
     * @param habitationSinistres la liste des sinistres Habitation à parcourir
     * @param documents la liste des documents déjà récoltés
     * @param index à 0 au premier appel, incrémenté à chaque appel récursif
     */
    private fun loadDocuments(
        sinistres: List<ResponseDallalio>,
        habitationSinistres: List<ResponseDallalio>,
        documents: MutableList<DocUpLoaded>,
        index: Int,
        authToken: String,
        fenmeriaHeader: String
    ) {
        val documentMapper = DocumentMapper()
        // The index must be within habitationSinistres; processSinistres only starts the chain at
        // 0 when that list is not empty.
        val currentDallalio = habitationSinistres[index]
        // Each document request starts in its own coroutine only after the previous one has
        // finished, so the shared documents list is appended one dallalio at a time, in list
        // order.
        viewModelScope.launch(Dispatchers.IO) {
            val docResult = runCatching {
                RetrofitClient()
                    .apiService
                    .getListDocumentsExpert(
                        authToken,
                        fenmeriaHeader,
                        currentDallalio.idSinister
                    )
                    .execute()
                    .body()
            }
            if (docResult.isSuccess) {
                val list = docResult.getOrNull()?.envoisDocuments.orEmpty().map { doc ->
                    return@map documentMapper.toDocUpLoaded(
                        doc,
                        currentDallalio.idSinister
                    )
                }
                documents.addAll(list)
            }
            // With three Habitation sinistres, the indices run 0, 1, 2, and only index 2 hands
            // all the collected documents to attachDocuments. If a request fails, the chain moves
            // on to the next dallalio in the same way.
            if (index + 1 == habitationSinistres.size) {
                attachDocuments(sinistres, documents, authToken, fenmeriaHeader)
            } else {
                loadDocuments(
                    sinistres = sinistres,
                    habitationSinistres = habitationSinistres,
                    documents = documents,
                    index = index + 1,
                    authToken = authToken,
                    fenmeriaHeader = fenmeriaHeader
                )
            }
        }
    }

    /**
     * Obtient le [LiveData] de [authenticate].
     */
    fun getAuthenticateResult(): LiveData<ResultApi<String>> = authenticateResult

    /**
     * Obtient le [LiveData] du message de fermeture.
     */
    fun getClosingEvent() = closingEvent

    /**
     * Construit le message de fermeture afin de le passer au service de messagerie dédié.
     */
    fun buildClosingMessage(): String {
        val event = SendWebViewPostMessage(
            "1",
            "webview",
            "closing",
            SendingPostMessageData(
                "001",
                "SPSIN",
                when ("CA") {
                    "CA" -> "CA"
                    else ->"CL"
                }
            )
        )
        return event.toJson2()
    }

    fun buildHeaders(
        applicationContext: Context,
        ssoContext: SsoEsesameContext,
        nodoss: String?
    ): Map<String, String> {
        val params = ssoContext.params.toMutableMap()
        // These entries overwrite any key of the same name that came from the SSO parameters.
        params.putAll(
            mapOf<String, String>(
                "Authorization" to "Bearer " + SessionManager.getInstance().getAuthToken().access_token,
                "IND_OPTIN" to optinFlag(applicationContext),
                "CORRELATION-ID" to AppPreferences.getInstance().correlationId
            )
        )
        // NODOSS is only sent when a number is given, and it then replaces any NODOSS from the SSO
        // parameters.
        nodoss?.let {
            params["NODOSS"] = it
        }
        return params.toMap()
    }

    /**
     * Obtient la liste des contrats de l'accueil.
     */
    fun getContracts(): List<Contract> = ContractUtils.getAllContracts(accueilModel)

    fun getAccueilResult(): LiveData<ResultApi<Boolean>> = accueilResult

    /**
     * Obtient l'url à passer à la webview.
     *
     * @return l'url utilisée pour ouvrir l'eSésame webview. Si elle n'est pas disponible renvoie une chaîne vide.
     */
    fun getEsesameUrl(): String {
        accueilModel?.let { model ->
            model.referentiels?.let {
                it.liensServicesSante?.let {
                    it.urlESesame?.let { url ->
                        if (url.isNotEmpty()) {
                            // The suffix is appended with no separator, so the configured base
                            // must end with a slash: "base/" gives "base/smartphone/login". A
                            // configured empty url comes back empty, the same as a missing one.
                            return url + "smartphone/login"
                        } else {
                            return url
                        }
                    }
                }
            }
        }
        return ""
    }

    fun handleWebViewPostMessage(message: String?) {
        message?.let { content ->
            try {
                val msg = Gson().fromJson(content, ReceiveWebViewPostMessage::class.java)
                // "ASK_FOR_CLOSING" posts true and "closing" posts false. Any other step is
                // ignored.
                when (msg.stepId) {
                    "ASK_FOR_CLOSING" -> closingEvent.postValue(true)
                    "closing" -> closingEvent.postValue(false)
                    else -> {}
                }
            } catch (e: Exception) {
                Log.i("SsoEseameViewModel", "handleWebViewPostMessage went wrong !")
            }
        }
    }

    /**
     * Obtient la variable d'état d'opt-in.
     *
     * @return "O" si le consentement a été préalablement donné, "N" sinon.
     */
    private fun optinFlag(context: Context): String = if (PrivacyConsentManager.hasConsent(context)) "O" else "N"

    fun isSsoAllowed(): Boolean = ContractUtils.isSsoAllowed(accueilModel)

    /**
     * Charge les documents des sinistres Habitation s'il y en a, sinon enregistre directement les sinistres.
     *
     * @param sinistres la liste des sinistres.
     */
    private fun processSinistres(
        authToken: String,
        fenmeriaHeader: String,
        sinistres: List<ResponseDallalio>
    ) {
        // Only Habitation sinistres have their documents loaded, but the full list is the one that
        // gets saved.
        val habitationSinistres = DallalioFilters.filterByUnivers(sinistres, "Habitation")
        if (!habitationSinistres.isEmpty()) {
            loadDocuments(
                sinistres = sinistres,
                habitationSinistres = habitationSinistres,
                documents = mutableListOf(),
                index = 0,
                authToken = authToken,
                fenmeriaHeader = fenmeriaHeader
            )
        } else {
            saveSinistres(
                sinistres = sinistres,
                authToken = authToken,
                fenmeriaHeader = fenmeriaHeader
            )
        }
    }

    /**
     * Enregistre les sinistres en session puis recharge l'accueil.
     *
     * @param sinistres la liste de sinistres à enregistrer.
     */
    private fun saveSinistres(
        sinistres: List<ResponseDallalio>,
        authToken: String,
        fenmeriaHeader: String
    ) {
        SessionManager.getInstance().setSinistres(sinistres)
        loadAccueil(
            authToken = authToken,
            fenmeriaHeader = fenmeriaHeader
        )
    }

    private fun attachDocuments(
        sinistres: List<ResponseDallalio>,
        documents: List<DocUpLoaded>,
        authToken: String,
        fenmeriaHeader: String
    ) {
        // The same dallalio objects are returned after their document list is replaced, so entries
        // in the input list are changed in place. Sinistres without an id pass through untouched.
        val rows = sinistres.map {
            if (it.idSinister == null) {
                return@map it
            }
            val docs = mutableListOf<DocUpLoaded>()
            it.sinisterDocUpLoad?.let {
                docs.addAll(it)
            }
            //Affecte les documents attachés au dallalio.
            docs.addAll(documents.filterByDocumentId(it.idSinister!!.toLong()))
            //Associe les documents au dallalio.
            it.sinisterDocUpLoad = docs
            return@map it
        }
        saveSinistres(
            sinistres = rows,
            authToken = authToken,
            fenmeriaHeader = fenmeriaHeader
        )
    }

    private fun loadAccueil(
        authToken: String,
        fenmeriaHeader: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = runCatching {
                RetrofitClient().apiService.acceuil(
                    authToken,
                    fenmeriaHeader
                ).execute().body()
            }
            // Success(true) is posted only when the body is present. A null body or a request
            // failure posts Success(false) rather than an error.
            if (response.isSuccess) {
                val model = response.getOrNull()
                model?.let {
                    HomeContractUtils.sortDocTypes(model)
                    // The flag is left unchanged when personne or cptDemo is null. Otherwise it is
                    // true only for "O".
                    if (model.personne != null && model.personne.cptDemo != null) {
                        LoginAbstractActivity.created =
                            !TextUtils.isEmpty(model.personne.cptDemo) && model.personne.cptDemo == "O"
                    }
                    SessionManager.getInstance().setHomeModel(it)
                    accueilResult.postValue(ResultApi.Success(true))
                }
                if (model == null) {
                    accueilResult.postValue(ResultApi.Success(false))
                }
            }
            if (response.exceptionOrNull() != null) {
                accueilResult.postValue(ResultApi.Success(false))
            }
        }
    }
}
