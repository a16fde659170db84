package fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.cbp.remote.model

/**
 * Cbp profession data.
 */
data class RemoteCBPCategory (
        /** Profession identification. */
        val code: String,
        /** Profession label. */
        val lib: String
)
