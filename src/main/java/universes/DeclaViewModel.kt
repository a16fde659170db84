package universes

import androidx.lifecycle.ViewModel
import fr.credit_agricole.fenmeria.welmevio.R
import fr.fenmeria.welmevio.model.DallalioHisto
import fr.fenmeria.welmevio.model.HistoDecla
import fr.fenmeria.welmevio.utils.AppPreferences
import fr.fenmeria.welmevio.utils.SessionManager

/**
 * Declarations and claims of the mobiles universe (code ATMATP) shown by UniverseCallFragment,
 * with the singular or plural header of each list.
 */
class DeclaViewModel : ViewModel() {

    /** The declarations of the universe stored on the device. */
    val declarations: List<HistoDecla>
        get() = AppPreferences.getInstance().getDeclasForUnivers(UNIVERSE)

    val declarationTitleRes: Int
        get() = if (declarations.size > 1) R.string.item_decla_histo_multiple else R.string.item_decla_histo_single

    val dallalioTitleRes: Int
        get() = if (SessionManager.getInstance().getSinistresByUnivers(UNIVERSE).size > 1) {
            R.string.item_dallalio_histo_multiple
        } else {
            R.string.item_dallalio_histo_single
        }

    /** The claims of the universe of the session, each in the given colour. */
    fun getSinistres(colorRes: Int): List<DallalioHisto> =
        SessionManager.getInstance().getSinistresByUnivers(UNIVERSE).map { DallalioHisto(it, colorRes) }

    private companion object {
        const val UNIVERSE = "ATMATP"
    }
}
