/*
 * Gson fills one nullable RemoteOptiSantisDay per JSON key "1" to "7", and any key missing from
 * the payload leaves its property null.
 */
package fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model

import com.google.gson.annotations.SerializedName

/**
 * Keys map by position, so "1" fills lundi and "7" fills dimanche.
 */
data class RemoteOptiSantisSections(
    @SerializedName("1") val lundi: RemoteOptiSantisDay?,
    @SerializedName("2") val mardi: RemoteOptiSantisDay?,
    @SerializedName("3") val mercredi: RemoteOptiSantisDay?,
    @SerializedName("4") val jeudi: RemoteOptiSantisDay?,
    @SerializedName("5") val vendredi: RemoteOptiSantisDay?,
    @SerializedName("6") val samedi: RemoteOptiSantisDay?,
    @SerializedName("7") val dimanche: RemoteOptiSantisDay?
)
