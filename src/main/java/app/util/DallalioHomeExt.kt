@file:JvmName("DallalioHomeExt")

package app.util

import app.contract.HomeContractUtils
import fr.fenmeria.welmevio.model.ws.AcceuilModel
import fr.fenmeria.welmevio.utils.SessionManager

/**
 * True when the stored claims hold [identifiantDallalio] and its contract is one of this home
 * model's contracts.
 */
fun AcceuilModel?.hasDallalio(identifiantDallalio: String): Boolean {
    val dallalio = SessionManager.getInstance().sinistres?.firstOrNull { it.idSinister == identifiantDallalio }
        ?: return false
    return this != null && HomeContractUtils.findContractById(this, dallalio.contractNumber) != null
}
