package app.talvezo.model

import app.professional.model.GeoLocation
import app.professional.model.ProfessionalWorking

/**
 * A professional as shown on the map, in the search list and in the detail panels. [cpAndVille]
 * is the "postal code town" line as the services send it; [AddressFormatter] splits it into
 * [postalCode] and [city]. [workingHours] is filled later from the detail service (OptiSantis).
 */
data class Professional @JvmOverloads constructor(
    val id: String,
    val address: String,
    val cpAndVille: String,
    val type: String,
    val displayType: DisplayType,
    override val name: String,
    val phone: String?,
    val email: String,
    val carteVitale: Boolean,
    val secteurConventionne: String?,
    val honoraires: String?,
    val options: List<String>?,
    val distance: String,
    val location: GeoLocation,
    var workingHours: ProfessionalWorking?,
    var postalCode: String = "",
    var city: String = ""
) : ProfessionalRole
