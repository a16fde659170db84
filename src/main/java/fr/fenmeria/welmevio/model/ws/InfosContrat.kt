/*
 * Groups five nullable strings with no defaults, so each must be passed explicitly.
 */
package fr.fenmeria.welmevio.model.ws

data class InfosContrat(
    var daEffAfnv: String?,
    var cdForCml: String?,
    var cdOpn1: String?,
    var cdOpn2: String?,
    var cdPdt: String?
)
