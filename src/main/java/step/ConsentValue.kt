package step

/** Told the result of the runtime permission request made for the procedure's camera. */
interface ConsentValue {
    fun onPermissionResult()
}
