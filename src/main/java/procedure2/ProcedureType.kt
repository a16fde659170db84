package procedure2

/** The two health procedures the step activity runs: send a quote, or ask for a refund. */
enum class ProcedureType {
    QUOTE,
    REFUND
}

/** The view model's send type is the procedure type. */
typealias SendType = ProcedureType
