/*
 * Groups the contacts of one case, all mutable, nullable and marked for Gson.
 */
package fr.fenmeria.welmevio.model.ws

import com.google.gson.annotations.Expose

/**
 * Only experts has no default, so every caller must pass it, even as null.
 */
data class ListContactDossier(
    @Expose var gestionnaire: Gestionnaire? = null,
    @Expose var experts: List<Expert>?,
    @Expose var artisans: List<Artisan>? = null,
    @Expose var serviceTravaux: ServiceTravaux? = null,
    @Expose var expertsDarva: List<ExpertDarva>? = null,
    @Expose var expertsDarvaRdv: List<ExpertDarva>? = null
)
