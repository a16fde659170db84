/*
 * Holds the professionals returned for one category, with Gson mapping the JSON keys cat_ps,
 * resultats_nb and ps onto the annotated properties.
 */
package fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.cbp.remote.model.response

import com.google.gson.annotations.SerializedName

import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.cbp.remote.model.RemoteCBPProfessional

/**
 * status and pagination have no annotation, so Gson reads them from JSON keys of the same name.
 */
internal data class RemoteCBPProfessionalResponse(val status: String,
                                         @field:SerializedName("cat_ps") val professionalCategory: String,
                                         val pagination: String,
                                         @field:SerializedName("resultats_nb") val numberResult: Int,
                                         @field:SerializedName("ps") val professionals: List<RemoteCBPProfessional>)
