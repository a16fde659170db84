package step

/**
 * Told by ProcedureStepActivity when the camera permission request (code 1) has been answered.
 */
interface ConsentValue {
    fun onCameraRequested()
}
