/*
 * Loads one claim's timeline dossier through ClaimService and exposes it as LiveData for a screen.
 * loadDossier stores the claim id, label and reference, then fetches. The fetch posts Empty, then
 * Success or Error, into one Outcome LiveData, and every other LiveData here is mapped from it. On
 * Success the rubriques and their etapes are sorted by their order numbers before publishing. The
 * stored id is also used to find the matching housing claim in SessionManager, and that claim's
 * contract housing risk, and to build the toolbar title, so loadDossier must run before those are
 * read.
 */
package app.claim

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.contract.HomeContractUtils.findContractById
import app.util.hasDallalio
import data.timeline.ClaimService
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.model.ws.DossierDallalio
import fr.fenmeria.welmevio.model.ws.Etape
import fr.fenmeria.welmevio.model.ws.RemboursementTimeline
import fr.fenmeria.welmevio.model.ws.ResponseDallalio
import fr.fenmeria.welmevio.model.ws.RisqueHabitation
import fr.fenmeria.welmevio.model.ws.Rubrique
import fr.fenmeria.welmevio.utils.SessionManager
import fr.fenmeria.welmevio.utils.stripLeadingZeros
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimelineViewModel(
    private val timelineRepository: ClaimService,
) : ViewModel() {

    /**
     * Set only by loadDossier; reading it earlier, as getToolbarTitle would, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var identifiantDallalio: String
    private var dallalioLabel: String? = null
    private var dallalioReference: String? = null

    /**
     * Only this class posts into it; callers get the read-only resultLiveData view.
     */
    private val dossierDallalioResult = MutableLiveData<Outcome>()
    val resultLiveData: LiveData<Outcome> get() = dossierDallalioResult

    /**
     * Each read of this property builds a new mapped LiveData. Success maps to the dossier's
     * remboursements, Error to an empty list, and any other outcome, such as the Empty posted
     * while loading, to null.
     */
    val remboursementsLiveData: LiveData<List<RemboursementTimeline>?>
        get() = resultLiveData.map { result ->
            when (result) {
                is Outcome.Success -> result.dossier.remboursements
                is Outcome.Error -> listOf()
                else -> null
            }
        }

    /**
     * Picks, among the session's claims of the "Habitation" universe, the one whose idSinister
     * equals the loaded id; first throws NoSuchElementException when none matches.
     */
    fun getResponseDallalio(): LiveData<ResponseDallalio?> = resultLiveData.map { result ->
        when (result) {
            is Outcome.Success -> {
                // Reached only on Success, which requires loadDossier to have set
                // identifiantDallalio.
                SessionManager.getInstance().getSinistresByUnivers("Habitation").first { that ->
                    that.idSinister == identifiantDallalio
                }
            }
            else -> null
        }
    }

    /**
     * A null claim stays null; otherwise the claim's contractNumber is looked up in the session
     * home model and that contract's risqueHabitation is emitted.
     */
    val risqueHabitationLiveData: LiveData<RisqueHabitation?>
        get() = getResponseDallalio().map { dallalio ->
            dallalio?.let {
                findContractById(SessionManager.getInstance().homeModel, it.contractNumber).risqueHabitation
            }
        }

    /**
     * Reads the current value once instead of observing it; before any Success, including while
     * loading or after an Error, it returns an empty string.
     */
    fun getDarvaMissionId(): String? {
        return when (val result = resultLiveData.value) {
            is Outcome.Success -> {
                result.dossier.darvaMissionId
            }
            else -> ""
        }
    }

    /**
     * Fills the format with the id stripped of leading zeros, then the reference, then the label,
     * in that argument order; a null label or reference is passed as it is.
     */
    fun getToolbarTitle(context: Context): String {
        return String.format(
            context.getString(R.string.activity_timeline_toolbar_title),
            stripLeadingZeros(identifiantDallalio),
            dallalioReference,
            dallalioLabel
        )
    }

    /**
     * The fields are assigned before fetching because fetchDossierDallalio reads
     * identifiantDallalio.
     */
    fun loadDossier(identifiantDallalio: String, dallalioLabel: String?, dallalioReference: String?) {
        this.identifiantDallalio = identifiantDallalio
        this.dallalioLabel = dallalioLabel
        this.dallalioReference = dallalioReference
        fetchDossierDallalio()
    }

    private fun fetchDossierDallalio() {
        // No request is made unless hasDallalio reports this claim in the home model. Otherwise an
        // Error is posted at once.
        if (SessionManager.getInstance().homeModel.hasDallalio(identifiantDallalio)) {
            // Empty is posted first, so observers see a loading state before the request
            // completes.
            dossierDallalioResult.postValue(Outcome.Empty.INSTANCE)
            // The id is copied so the callbacks can compare it with the field: if loadDossier was
            // called again with another id in the meantime, the older result is dropped.
            val identifiant = identifiantDallalio
            // Runs on Dispatchers.Default, hence postValue in the callbacks; viewModelScope
            // cancels the work when the ViewModel is cleared.
            viewModelScope.launch(Dispatchers.Default) {
                // runCatching turns an exception from either the fetch or the sort into an Error
                // outcome.
                runCatching {
                    val response = timelineRepository.fetchDossier(identifiant)
                    sortRubriquesAndEtapes(response)
                }.onSuccess { dossier ->
                    if (identifiant == identifiantDallalio) dossierDallalioResult.postValue(Outcome.Success(dossier))
                }.onFailure { t ->
                    if (identifiant == identifiantDallalio) {
                        // A fixed message is used when the throwable has no localized message.
                        dossierDallalioResult.postValue(Outcome.Error(t.localizedMessage ?: "Une erreur est survenue", t))
                    }
                }
            }
        } else {
            dossierDallalioResult.postValue(Outcome.Error("Une erreur est survenue"))
        }
    }

    /**
     * Mutates the dossier in place and returns the same instance; null rubriques stay null. For
     * example, rubriques with order numbers 3, 1, 2 come out as 1, 2, 3, and the etapes in each
     * are sorted the same way. showEtape ends up true only for a rubrique that isEnCours and has
     * at least one etape.
     */
    private fun sortRubriquesAndEtapes(data: DossierDallalio): DossierDallalio {
        data.rubriques = data.rubriques?.sortedWith(RubriqueOrderComparator())
        data.rubriques?.forEach { rubrique ->
            rubrique.etapes = rubrique.etapes.sortedWith(EtapeOrderComparator())
            rubrique.showEtape = (rubrique.isEnCours && rubrique.etapes.isNotEmpty())
        }
        return data
    }

    /**
     * Ascending by numeroOrdreRubrique; compareValues puts a null before any value, and sortedWith
     * is stable, so equal numbers keep their received order.
     */
    class RubriqueOrderComparator : Comparator<Rubrique> {
        override fun compare(o: Rubrique, o1: Rubrique): Int {
            return compareValues(o.numeroOrdreRubrique, o1.numeroOrdreRubrique)
        }
    }

    /**
     * Same ascending rule for etapes, by numeroOrdreEtape.
     */
    class EtapeOrderComparator : Comparator<Etape> {
        override fun compare(o: Etape, o1: Etape): Int {
            return compareValues(o.numeroOrdreEtape, o1.numeroOrdreEtape)
        }
    }
}
