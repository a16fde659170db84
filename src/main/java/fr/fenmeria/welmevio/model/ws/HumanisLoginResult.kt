package fr.fenmeria.welmevio.model.ws

import com.google.gson.annotations.Expose

/**
 * Answer of api/humanis/login: the partner site address and the token to hand to it.
 */
data class HumanisLoginResult(
    @Expose var url: String? = null,
    @Expose var token: String? = null
)
