package app.talvezo.model

/**
 * One row of the professional search: either a category to search on the map ([CategoryUiData])
 * or a professional found by name ([Professional]).
 */
interface ProfessionalRole {
    val name: String
}
