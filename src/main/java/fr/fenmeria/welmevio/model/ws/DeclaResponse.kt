/*
 * Carries a declaration web-service reply that Gson fills from JSON, mapping snake_case keys to
 * camelCase properties.
 */
package fr.fenmeria.welmevio.model.ws

import com.google.gson.annotations.SerializedName

/**
 * code and message carry no SerializedName, so Gson matches them by their own names; other absent
 * keys leave their fields null.
 */
data class DeclaResponse(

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
