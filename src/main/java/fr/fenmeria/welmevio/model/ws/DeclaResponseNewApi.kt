/*
 * Carries the declaration reply for the new API as Gson reads it, with the same fields and JSON
 * keys as DeclaResponse.
 */
package fr.fenmeria.welmevio.model.ws

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals and hashCode cover all nine constructor properties, so two replies are
 * equal only when every field matches.
 */
data class DeclaResponseNewApi(

	val code: String,

	@field:SerializedName("code_etat")
	val codeEtat: String?,

	@field:SerializedName("code_gestionnaire_creation")
	val codeGestionnaireCreation: String?,

	@field:SerializedName("code_gestionnaire_modification")
	val codeGestionnaireModification: String?,

	@field:SerializedName("date_creation")
	val dateCreation: String?,

	@field:SerializedName("date_modification")
	val dateModification: String?,

	@field:SerializedName("identifiant_declaration")
	val identifiantDeclaration: String?,

	val message: String,

	@field:SerializedName("numero_version_courante")
	val numeroVersionCourante: String?
)
