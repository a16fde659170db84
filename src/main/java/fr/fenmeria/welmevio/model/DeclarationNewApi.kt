/*
 * Both fields are nullable, so a JSON null replaces their default and readers must check for null.
 */
package fr.fenmeria.welmevio.model

import com.google.gson.annotations.SerializedName

data class DeclarationNewApi (
        @SerializedName("circonstances")
        var circonstances: String? = "",

        @SerializedName("date_survenance")
        var dateSurvenance: String? = ""

)
