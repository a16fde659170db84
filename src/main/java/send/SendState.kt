package send

/** State of the sending of a quote or refund request. */
sealed class SendState {
    object Sending : SendState()
    object Sent : SendState()
    object Error : SendState()
}
