/*
 * Converts CBP and OptiSantis service models into the app's professionals and an OptiSantis weekly
 * schedule. The mapping functions are member extensions, so callers need a ProfessionalMapper in
 * scope, for example through with(mapper). A schedule is built once per consultation kind from the
 * same seven days, with each period sorted by ConsultationKind.of. Distances go through
 * distanceFrom, which divides the distanceBetween result by 1000.
 */
package locator.mapper

import app.professional.model.CbpProfessional
import app.professional.model.GeoLocation
import app.professional.model.OptiSantisProfessional
import app.professional.model.ProfessionalWeekWorking
import app.professional.model.ProfessionalWorking
import app.professional.model.TimeSlot
import app.professional.model.GeoDistanceKt
import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.cbp.remote.model.RemoteCBPProfessional
import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.RemoteOptiSantisDay
import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.RemoteOptiSantisProfessional
import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.response.RemoteOptiSantisDetailsResponse

/**
 * Maps the CBP and OptiSantis service models to the app's professionals. Distances are in
 * kilometres.
 */
internal class ProfessionalMapper {

    /**
     * Opening hours of an OptiSantis professional, one list per kind of consultation, each holding
     * the seven days of the week. Null when the service sent no schedule.
     */
    fun RemoteOptiSantisDetailsResponse.toSchedule(): ProfessionalWorking? {
        // Only the first data entry is read; a null at any step of this chain returns null.
        val section = data.firstOrNull()?.times?.section ?: return null
        // The pairs keep Monday to Sunday order, and the French day name becomes the day text of
        // each ProfessionalWeekWorking.
        val days = listOf(
            "Lundi" to section.lundi,
            "Mardi" to section.mardi,
            "Mercredi" to section.mercredi,
            "Jeudi" to section.jeudi,
            "Vendredi" to section.vendredi,
            "Samedi" to section.samedi,
            "Dimanche" to section.dimanche
        )
        // Because of returns exactly one kind per period, each period lands in exactly one of
        // these four lists.
        return ProfessionalWorking(
            days.toWeek(ConsultationKind.AVEC_RDV),
            days.toWeek(ConsultationKind.SANS_RDV),
            days.toWeek(ConsultationKind.DOMICILE),
            days.toWeek(ConsultationKind.OTHER)
        )
    }

    fun RemoteOptiSantisProfessional.toProfessional(searchLocation: GeoLocation?, currentLocation: GeoLocation?): OptiSantisProfessional {
        val location = getLocation()
        // The distance is measured from the current location, or from the search location when
        // that is null; with both null it is 0f.
        return OptiSantisProfessional(
            id,
            fullName,
            numberAndStreet,
            zipCodeAndCity,
            job,
            phoneNumber,
            carteVitale,
            convention,
            honoraires,
            location,
            distanceFrom(currentLocation ?: searchLocation, location) ?: 0f,
            null
        )
    }

    fun RemoteCBPProfessional.toCbpProfessional(categoryName: String, currentLocation: GeoLocation?): CbpProfessional {
        val location = getLocation()
        // Falls back to the mobile number when the phone number is blank.
        val phone = contactInformation.phoneNumber.ifBlank { contactInformation.mobilePhoneNumber }
        // Blank parts are dropped before joining, so "75001" and "" give "75001". Without a
        // current location, the service's own distance is kept.
        return CbpProfessional(
            id,
            raisonSociale,
            adresse.adresse.orEmpty(),
            listOf(adresse.codePostal.orEmpty(), adresse.ville.orEmpty()).filter { it.isNotBlank() }.joinToString(" "),
            contactInformation.email,
            categoryName,
            location,
            distanceFrom(currentLocation, location) ?: distance,
            categories,
            categoryName,
            phone,
            contactInformation.email,
            options
        )
    }

    /**
     * A null origin yields null, so each caller picks its own fallback.
     */
    private fun distanceFrom(origin: GeoLocation?, location: GeoLocation): Float? =
        origin?.let { GeoDistanceKt.distanceBetween(it, location) / 1000f }

    /**
     * A day missing from the response gives a null slot list; a day with no period of this kind
     * gives an empty list.
     */
    private fun List<Pair<String, RemoteOptiSantisDay?>>.toWeek(kind: ConsultationKind): List<ProfessionalWeekWorking> =
        map { (day, remoteDay) ->
            ProfessionalWeekWorking(
                day,
                remoteDay?.periods
                    ?.filter { ConsultationKind.of(it.consultationType) == kind }
                    ?.map { TimeSlot(it.start, it.end) }
            )
        }

    /** Kind of consultation of a period, read from its consultation_type text. */
    private enum class ConsultationKind {
        AVEC_RDV, SANS_RDV, DOMICILE, OTHER;

        companion object {
            fun of(type: String?): ConsultationKind {
                // A null type becomes "" and so falls through to OTHER.
                val text = type?.lowercase().orEmpty()
                return when {
                    // The order of checks decides overlaps: "sans rendez-vous" contains "rendez"
                    // but is caught by "sans" first, and "rdv à domicile" gives DOMICILE.
                    text.contains("domicile") -> DOMICILE
                    text.contains("sans") -> SANS_RDV
                    text.contains("rdv") || text.contains("rendez") -> AVEC_RDV
                    else -> OTHER
                }
            }
        }
    }
}
