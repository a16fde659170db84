package app.talvezo.model

/** A category as shown in the search list; [id] is the category code sent to the search services. */
data class CategoryUiData(
    override val name: String,
    val id: String,
    val displayType: DisplayType
) : ProfessionalRole
