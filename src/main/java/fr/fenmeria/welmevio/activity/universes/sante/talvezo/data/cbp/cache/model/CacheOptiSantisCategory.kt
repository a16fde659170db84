/*
 * Holds a cached category that is identified only by its name.
 */
package fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.cbp.cache.model

data class CacheOptiSantisCategory(
    val name: String,
)
