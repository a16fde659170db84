/*
 * Holds a subscriber's civility, last name and first name, each nullable.
 */
package fr.fenmeria.welmevio.model.ws

data class Souscripteur(val civilite: String?, val nom: String?, val prenom: String?)
