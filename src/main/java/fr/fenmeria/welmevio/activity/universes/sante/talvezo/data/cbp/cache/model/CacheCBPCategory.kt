/*
 * Holds a cached category's display name and its code.
 */
package fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.cbp.cache.model

data class CacheCBPCategory(
    val name: String,
    val code: String,
)
