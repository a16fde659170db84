package fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.cbp.remote.model

/**
 * CBP professional location data.
 */
data class RemoteCBPProfessionalLocation(
        /** Professional latitude. */
        val latitude: String,
        /** Professional longitude. */
        val longitude: String
)
