package fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.cbp.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Cbp professional information.
 */
data class RemoteCBPProfessionalInfoContact(
        /** Professional phone number. */
        @SerializedName(value = "tel_fixe")
        val phoneNumber: String,
        /** Professional mobile phone number. */
        @SerializedName(value = "tel_num_portab")
        val mobilePhoneNumber: String,
        /** Professional email. */
        @SerializedName(value = "email")
        val email: String
)
