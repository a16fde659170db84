/*
 * Extension functions on Activity for runtime permission requests, a chooser for picking an upload
 * file or taking a photo, the last known location, and screen metrics. For uploads,
 * createImagePickerIntent builds a document-picker intent and a camera intent, then expands the
 * camera intent into one explicit intent per camera app. It wraps the picker in a chooser and adds
 * the camera options only when CAMERA is granted. For location, fetchLastLocation asks the fused
 * location client for its cached fix and passes the finished task to onLastLocationComplete, which
 * calls exactly one of the two callbacks.
 */
@file:JvmName("ActivityUtilsKt")

package app.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.provider.MediaStore
import android.util.DisplayMetrics
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import fr.fenmeria.welmevio.activity.SessionActivity

fun Activity.requestLocationPermission() {
    requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
}

fun Activity.requestPermission(permission: String) {
    // Every permission is requested with request code 1, so the result callback cannot tell
    // requests apart by code and must look at the returned permission names.
    ActivityCompat.requestPermissions(this, arrayOf(permission), 1)
}

fun Activity.requestNotificationPermission() {
    requestPermission(Manifest.permission.POST_NOTIFICATIONS)
}

/**
 * Calls logout only when this activity is a SessionActivity; for any other activity it does
 * nothing.
 */
fun Activity.notifyWelmevioActivity() {
    (this as? SessionActivity)?.logout()
}

// --- Photo upload intent
fun Activity.createImagePickerIntent(
    uriForCapture: Uri,
    mimeType: String?,
    mimeTypes: List<String>?
): Intent {

    // Checked before building the chooser: without CAMERA the chooser offers only the document
    // picker, even when camera apps exist.
    val hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
        PackageManager.PERMISSION_GRANTED
    // Get chooser intent, which allows choosing a file
    // MimeType is primarily used to filter what kind of files the picker displays e.g. docs or photos
    val pickIntent = createDocumentPickerIntent(
        mimeType = mimeType ?: "*/*",
        mimeTypes = mimeTypes
    )

    // Get additional intents, which can be used to take pictures
    val captureIntent = createImageCaptureIntent(uriForCapture)
    // Queried whether or not the permission is granted; the list is used only in the granted
    // branch below.
    val captureIntents = queryActivitiesForIntent(captureIntent, this)

    // Add camera intent to gallery intent
    val chooseIntent = Intent.createChooser(pickIntent, "")
    if (hasCameraPermission) {
        // put additional options
        chooseIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            captureIntents.toTypedArray()
        )
    }
    return chooseIntent
}

private fun createDocumentPickerIntent(mimeType: String, mimeTypes: List<String>?): Intent {
    return Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        type = mimeType
        putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        mimeTypes?.toTypedArray()?.let { putExtra(Intent.EXTRA_MIME_TYPES, it) }
    }
}

private fun createImageCaptureIntent(uri: Uri): Intent {
    return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
        // EXTRA_OUTPUT makes the camera app write the full image to the given Uri.
        putExtra(MediaStore.EXTRA_OUTPUT, uri)
    }
}

@SuppressLint("QueryPermissionsNeeded")
private fun queryActivitiesForIntent(intent: Intent, context: Context): List<Intent> {
    // Get activities which can run the given intent and return custom Intents for each
    return context.packageManager.queryIntentActivities(intent, 0).mapTo(
        mutableListOf(),
        {
            // Copying keeps the action and EXTRA_OUTPUT; pinning a component makes each camera
            // activity appear as its own entry in the chooser.
            val intentToStart = Intent(intent)
            intentToStart.component = ComponentName(
                it.activityInfo.packageName,
                it.activityInfo.name
            )
            // setPackage returns the intent itself, so this is the lambda's value that mapTo adds
            // to the list.
            intentToStart.setPackage(it.activityInfo.packageName)
        }
    )
}

// --- Last location
fun Activity.fetchLastLocation(
    found: (Location) -> Unit,
    notFound: () -> Unit
) {
    // Without permission it returns and calls neither callback, so callers get no answer at all.
    if (!ContextExtensionsKt.hasLocationPermission(this)) return
    val service = LocationServices.getFusedLocationProviderClient(this)
    service.lastLocation.also {
        // Binding the listener to the activity lets the Tasks API drop it when the activity stops.
        it.addOnCompleteListener(this) {
            onLastLocationComplete(found, notFound, it)
        }
    }
}

private fun onLastLocationComplete(
    found: (Location) -> Unit,
    notFound: () -> Unit,
    it: Task<Location>
) {
    // isSuccessful is checked first because reading result on a failed task throws.
    if (!it.isSuccessful || it.result == null) {
        notFound()
        return
    }
    val location: Location? = it.result
    location?.let(found) ?: notFound()
}

// --- Display Metrics
fun Activity.getDisplayMetrics(): DisplayMetrics {
    val metrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(metrics)
    return metrics
}
