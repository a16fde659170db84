/*
 * Models a professional that Gson reads from JSON, and implements Locatable so that the
 * professional can be placed by coordinates. The coordinates arrive as strings under lat and lng.
 * They are parsed only when getLocation is called.
 */
package fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model

import com.google.gson.annotations.SerializedName

import app.professional.model.GeoLocation

import locator.mapper.Locatable

/**
 * The Kotlin property long holds the lng key, and categoryId is an Int here while
 * RemoteOptiSantisCategory carries its id as a String.
 */
data class RemoteOptiSantisProfessional(@field:SerializedName("uuid") val id: String,
                                        @field:SerializedName("last_name") val lastName: String,
                                        @field:SerializedName("first_name") val firstName: String,
                                        @field:SerializedName("full_name") val fullName: String,
                                        @field:SerializedName("slug_name") val slugName: String,
                                        @field:SerializedName("job") val job: String,
                                        @field:SerializedName("cat_id") val categoryId: Int,
                                        @field:SerializedName("tel") val phoneNumber: String,
                                        @field:SerializedName("address1") val numberAndStreet: String,
                                        @field:SerializedName("address2") val zipCodeAndCity: String,
                                        @field:SerializedName("city") val city: String,
                                        @field:SerializedName("convention") val convention: String,
                                        @field:SerializedName("honoraires") val honoraires: String,
                                        @field:SerializedName("lat") val lat: String,
                                        @field:SerializedName("lng") val long: String,
                                        @field:SerializedName("carte_vitale") val carteVitale: Boolean) : Locatable {
    override fun getLocation(): GeoLocation {
        // Each coordinate that does not parse as a number becomes 0.0 on its own, so lat "48.85"
        // with lng "abc" yields GeoLocation(48.85, 0.0, null). The third argument is always null.
        return GeoLocation(lat.toDoubleOrNull() ?: 0.0, long.toDoubleOrNull() ?: 0.0, null)
    }

}
