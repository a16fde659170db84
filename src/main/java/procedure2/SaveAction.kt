package procedure2

import app.refund.DocumentAsset

/**
 * Navigation events of the procedure steps, posted by ProcedureStepViewModel and shown by
 * ProcedureStepActivity.
 */
sealed class SaveAction {
    /** Start: the type's first fragment. */
    object Idle : SaveAction()

    /** Add-documents step, at the given progress. */
    data class AddDocument(val value: Int) : SaveAction()

    /** Documents review and send step, at the given progress. */
    data class ShowProcedure(val data: Int) : SaveAction()

    /** Result step, at the given progress. */
    data class ShowStep(val step: Int) : SaveAction()

    /** End of the procedure. */
    object Close : SaveAction()

    /** Partner site opened with the address and the token. */
    data class ShowSso(val title: String, val body: String?) : SaveAction()

    /** A bundled sample document shown full screen. */
    data class ShowDocument(val document: DocumentAsset) : SaveAction()
}
