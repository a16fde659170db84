/*
 * Wraps the list of RemoteCBPCategory entries that a category request returns.
 */
package fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.cbp.remote.model.response

import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.cbp.remote.model.RemoteCBPCategory

internal data class RemoteCBPCategoryResponse(val categories: List<RemoteCBPCategory>)
