/*
 * Holds one estimator response and turns it into summaries of amounts and size ratios for two
 * observers. setEstimateurResponse must run first: until then the lateinit response is unset, and
 * any other call throws UninitializedPropertyAccessException. It stores the response and posts the
 * summary for the commercial formula. selectRemboursement posts a second summary for one
 * non-commercial formula, counted in the same filtered order as getFormulaTexts. Its sizes are
 * computed with the commercial formula's social-security ratio passed in.
 */
package reimbursement

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.EstimateurResponse
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.RemboursementFenmeria
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.computeSizes
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.RemboursementFenmeriaExt.getFormulaFullText
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.getMontantResteAChargeString
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.RemboursementFenmeriaExt.getMontantTotalRemboursementString
import fr.fenmeria.welmevio.model.ws.estimateur_remboursement.RemboursementSecuriteSocialeExt.getMontantTotalRemboursementString

/** ViewModel for the reimbursement estimator. */
class EstimateurViewModel : ViewModel() {
    /**
     * Both values are set with postValue, so the setters may be called off the main thread.
     */
    private val summary = MutableLiveData<EstimateResult>()
    private val summaryByRow = MutableLiveData<EstimateResult>()
    private lateinit var estimateurResponse: EstimateurResponse

    fun summary(): LiveData<EstimateResult> = summary
    fun summaryByRow(): LiveData<EstimateResult> = summaryByRow

    fun setEstimateurResponse(estimateurResponse: EstimateurResponse) {
        this.estimateurResponse = estimateurResponse
        summary.postValue(buildSummary())
    }

    /**
     * A position counts only non-commercial entries; a position outside that filtered list throws
     * IndexOutOfBoundsException from get.
     */
    fun selectRemboursement(position: Int) {
        summaryByRow.postValue(buildSummaryAt(position))
    }

    /** All non-commercial "formula" descriptions. */
    fun getFormulaTexts(): List<String> {
        // No Fenmeria list gives no texts.
        val fenmeria = estimateurResponse.remboursementFenmeria ?: return emptyList()
        return fenmeria
            .filter { !it.isIndicateurFormuleCommerciale }
            .map { getFormulaFullText(it) }
    }

    private fun buildSummary(): EstimateResult {
        val commercial = findCommercialFormula()
        // Without any Fenmeria list the index defaults to 0.
        val fenmeriaListIndex = estimateurResponse.remboursementFenmeria?.indexOf(commercial) ?: 0
        val ratios = estimateurResponse.computeSizes(fenmeriaListIndex)
        return EstimateResult(
            formulaName = commercial?.let { getFormulaFullText(it) } ?: "",
            socialAmount = estimateurResponse.remboursementSecuriteSociale?.let { getMontantTotalRemboursementString(it) } ?: "0",
            socialHeight = ratios.remboursementSecuriteSociale,
            fenmeriaAmount = commercial?.let { getMontantTotalRemboursementString(it) } ?: "0",
            fenmeriaHeight = ratios.remboursementFenmeria,
            racAmount = estimateurResponse.getMontantResteAChargeString(),
            racHeight = ratios.montantResteACharge
        )
    }

    private fun buildSummaryAt(position: Int): EstimateResult {
        val selected = findNonCommercialAt(position)
        // The selected formula's diffResteACharge, or 0.0 with no selection, shifts the
        // remaining-charge amount shown for this row.
        val ecart = selected?.diffResteACharge ?: 0.0
        val fenmeriaListIndex = estimateurResponse.remboursementFenmeria?.indexOf(selected) ?: 0
        val commercial = findCommercialFormula()
        // For the list [C commercial, X, Y] and position 1: selected is Y, fenmeriaListIndex is 2
        // and commercialIndex is 0.
        val commercialIndex = estimateurResponse.remboursementFenmeria?.indexOf(commercial) ?: 0
        val commercialSizes = estimateurResponse.computeSizes(commercialIndex)
        // The commercial sizes are computed only to supply their social-security ratio to the
        // selected row's computation.
        val ratios = estimateurResponse.computeSizes(fenmeriaListIndex, (commercialSizes).remboursementSecuriteSociale)
        return EstimateResult(
            formulaName = selected?.let { getFormulaFullText(it) } ?: "",
            socialAmount = estimateurResponse.remboursementSecuriteSociale?.let { getMontantTotalRemboursementString(it) } ?: "0",
            socialHeight = ratios.remboursementSecuriteSociale,
            fenmeriaAmount = selected?.let { getMontantTotalRemboursementString(it) } ?: "0",
            fenmeriaHeight = ratios.remboursementFenmeria,
            racAmount = estimateurResponse.getMontantResteAChargeString(ecart),
            racHeight = ratios.montantResteACharge
        )
    }

    /**
     * Only the first commercial entry is used if several are flagged.
     */
    private fun findCommercialFormula(): RemboursementFenmeria? =
        estimateurResponse.remboursementFenmeria?.firstOrNull { it.isIndicateurFormuleCommerciale }

    /**
     * A null list gives null, so the row summary falls back to "" and "0" amounts.
     */
    private fun findNonCommercialAt(position: Int): RemboursementFenmeria? =
        estimateurResponse.remboursementFenmeria?.filter { !it.isIndicateurFormuleCommerciale }?.get(position)
}
