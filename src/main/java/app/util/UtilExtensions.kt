@file:JvmName("UtilExtensions")

package app.util

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import fr.fenmeria.welmevio.model.ws.DocUpLoaded
import java.util.Date

// Kotlin forms of the Java statics of app/util/*Kt.java, for the Kotlin callers that import them
// as top-level functions (import app.util.highlightText, ...). Each one calls the Java static.

fun EditText.addOnTextChanged(body: () -> Unit) = EditTextExtKt.addOnTextChanged(this, body)

fun List<DocUpLoaded>.filterByDocumentId(id: Long): List<DocUpLoaded> = DocUpLoadedExtKt.filterByDocumentId(this, id)

fun TextView.highlightText(
    fullText: String,
    emphasis: String,
    textAppearance: Int,
    color: Int,
    underline: Boolean,
    onClick: (View) -> Unit
) = TextViewExtKt.highlightText(this, fullText, emphasis, textAppearance, color, underline, View.OnClickListener { onClick(it) })

fun TextView.highlightTexts(
    fullText: String,
    textAppearance: Int,
    color: Int,
    underline: Boolean,
    emphasisMap: Map<String, View.OnClickListener>
) = TextViewExtKt.highlightTexts(this, fullText, textAppearance, color, underline, emphasisMap)

fun TextView.updateTextAndHeight(newText: String, height: Int, delayMillis: Long = 0L) =
    TextViewExtKt.updateTextAndHeight(this, newText, height, delayMillis)

fun ProgressBar.setProgressColor(color: Int) = ProgressBarKt.setProgressColor(this, color)

fun Any.toJson2(): String = JsonKt.toJson2(this)

/** The date written with the pattern (DateExtKt.formatDate). */
fun Date.formatDate2(pattern: String): String = DateExtKt.formatDate(this, pattern)

@JvmName("formatDate2Of")
fun formatDate2(date: Date, pattern: String): String = DateExtKt.formatDate(date, pattern)
