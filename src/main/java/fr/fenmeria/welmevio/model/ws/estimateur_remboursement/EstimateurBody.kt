/*
 * Mutable data holder for a code, a flag, three numeric values and optional beneficiary and
 * contract objects, with no Gson annotations.
 */
package fr.fenmeria.welmevio.model.ws.estimateur_remboursement

import fr.fenmeria.welmevio.model.ws.Beneficiaire
import fr.fenmeria.welmevio.model.ws.InfosContrat

data class EstimateurBody(
    var cdGar: String?,
    var inVrrp: Boolean,
    var mtPto: Double,
    var mtPto2: Double,
    var nbJjs: Double,
    var beneficiaire: Beneficiaire?,
    var infosContrat: InfosContrat?
)
