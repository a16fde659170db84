@file:JvmName("ContextExtensions")

package app.util

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

// Kotlin forms of the Java statics of ContextExtensionsKt, CallHelperKt and FragmentCallHelperKt,
// for the Kotlin callers that import them as top-level functions (import app.util.trackEvent, ...).
// Each one calls the Java static.

fun Context.openUrl(url: String) = ContextExtensionsKt.openUrl(this, url)

fun Context.showConfirmDialog(text: String, onConfirm: () -> Unit) = ContextExtensionsKt.showConfirmDialog(this, text, onConfirm)

fun Context.showTimeoutDialog() = ContextExtensionsKt.showTimeoutDialog(this)

fun showTitledDialog(context: Context, title: String, body: String) = ContextExtensionsKt.showTitledDialog(context, title, body)

fun Context.trackEvent(event: String, libelle: String, chap1: String, chap2: String, chap3: String) =
    ContextExtensionsKt.trackEvent(this, event, libelle, chap1, chap2, chap3)

fun getActionBarSize(context: Context): Int = ContextExtensionsKt.getActionBarSize(context)

fun callPj(fragment: Fragment, numberToCall: String) = FragmentCallHelperKt.callPj(fragment, numberToCall)

fun callPj(activity: FragmentActivity, numberToCall: String) = CallHelperKt.callPj(activity, numberToCall)
