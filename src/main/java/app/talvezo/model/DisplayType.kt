package app.talvezo.model

/** Which directory a category or a professional comes from: the CBP network or OptiSantis. */
sealed class DisplayType {
    object Cbp : DisplayType()
    object OptiSantis : DisplayType()
}
