package nortavik

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.DallalioFilters
import fr.fenmeria.welmevio.model.ws.ResponseDallalio
import fr.fenmeria.welmevio.utils.SessionManager

/**
 * The claim whose proofs are listed and sent: taken from the stored claims by its id.
 */
class ClaimReceiptViewModel : ViewModel() {

    /** Read again from the stored claims each time it is observed anew, e.g. back from sending proofs. */
    private val dallalioLiveData = object : MutableLiveData<ResponseDallalio>() {
        override fun onActive() {
            dallalioId?.let { load(it) }
        }
    }
    private var dallalioId: String? = null

    fun getDallalioLiveData(): LiveData<ResponseDallalio> = dallalioLiveData

    /** Publishes the stored claim with this id; nothing is published when none matches. */
    fun load(identifiantDallalio: String) {
        SessionManager.getInstance().sinistres
            ?.firstOrNull { it.idSinister == identifiantDallalio }
            ?.let { dallalioLiveData.postValue(it) }
    }

    /** Keeps the id and loads the claim once for it. */
    fun saveDallalioId(identifiantDallalio: String) {
        if (dallalioId != identifiantDallalio) {
            dallalioId = identifiantDallalio
            load(identifiantDallalio)
        }
    }

    /** Proofs can be sent for a known claim that is not closed. */
    fun canSendReceipts(dallalio: ResponseDallalio?): Boolean =
        dallalio != null && !DallalioFilters.isClosed(dallalio)
}
