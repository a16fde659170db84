/*
 * Wraps one contract identifier, read from the identifiant_contrat JSON key.
 */
package fr.fenmeria.welmevio.model

import com.google.gson.annotations.SerializedName

data class ContratNewApi (
        @SerializedName("identifiant_contrat")
        var identifiantContrat: String = ""
)
