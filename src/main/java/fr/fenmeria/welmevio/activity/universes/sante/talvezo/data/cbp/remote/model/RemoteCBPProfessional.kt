package fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.cbp.remote.model

import com.google.gson.annotations.SerializedName
import app.professional.model.GeoLocation
import fr.fenmeria.welmevio.model.ws.localize_pro_sante.Adresse
import locator.mapper.Locatable

/**
 * CBP professional data.
 */
data class RemoteCBPProfessional(
        /** Professional identification. */
        @SerializedName(value = "id_resmed")
        var id: String,

        /** Professional company name. */
        @SerializedName(value = "rais_soc")
        val raisonSociale: String,

        /** Professional adress. */
        @SerializedName(value = "adresse")
        val adresse: Adresse,

        /** Professional contact informations. */
        @SerializedName(value = "infos_contact")
        val contactInformation: RemoteCBPProfessionalInfoContact,

        /** Professional location. */
        @SerializedName(value = "geoloc")
        @get:JvmName("getProfessionalLocation")
        val location: RemoteCBPProfessionalLocation,

        /** Professional distance. */
        @SerializedName(value = "distance_km")
        val distance: Float,

        /** Professional options. */
        @SerializedName(value = "options")
        val options: List<String>,
    /** Professional categories. */
        @SerializedName(value = "categorieLib")
        val categories: String
) : Locatable {
    /** Coordinates parsed from the remote strings, 0.0 when a value is not a number. */
    override fun getLocation(): GeoLocation = GeoLocation(
            location.latitude.toDoubleOrNull() ?: 0.0,
            location.longitude.toDoubleOrNull() ?: 0.0,
            null)
}
