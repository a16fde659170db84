/*
 * String helpers for dates, phone numbers, numbers, temp files and styled text. Date helpers parse
 * and format with SimpleDateFormat. Phone helpers group 08 numbers by regex and hand others to
 * PhoneNumberUtils with the French region. The span helpers copy the text into a
 * SpannableStringBuilder and attach color, bold or underline spans over match ranges or
 * placeholder positions. removeAccents lets colorizeParts match text regardless of accents.
 */
@file:JvmName("StringUtilsKt")

package app.util

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Base64
import android.util.Log
import androidx.annotation.ColorInt
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.Normalizer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.reformatDate(originalPattern: String, outputPattern: String): String {
    val originalFormat = SimpleDateFormat(originalPattern)
    val targetFormat = SimpleDateFormat(outputPattern)
    var date: String? = null
    try {
        // Uses the default locale and zone; on a ParseException the stack trace is printed and the
        // result stays null, so an empty string is returned.
        date = targetFormat.format(originalFormat.parse(this))
    } catch (pe: ParseException) {
        pe.printStackTrace()
    }
    return date.orEmpty()
}

/**
 *  Colorize the whole given string
 */
fun String.colorizeWords(@ColorInt colorToApply: Int): CharSequence =
    colorizeParts(listOf(this), colorToApply)

/**
 * Colorize all [partToColorizes] in the given string, ignoring accents and case
 */
fun String.colorizeParts(
    partToColorizes: List<String>,
    @ColorInt colorToApply: Int
): CharSequence {
    val spannable = SpannableStringBuilder()
    spannable.append(this)
    partToColorizes.forEach {
        // Both the text and the part are stripped of accents, so "e" matches "é"; the span length
        // uses the original part's length.
        var tmpStartIndex = removeAccents().indexOf(it.removeAccents(), ignoreCase = true)

        while (tmpStartIndex > -1) {
            val end = tmpStartIndex + it.length

            spannable.setSpan(
                ForegroundColorSpan(colorToApply),
                tmpStartIndex,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The next search starts after the current match, so overlapping matches are not
            // colored. An empty part matches nowhere further, so the search stops there.
            tmpStartIndex = when {
                it.isEmpty() || tmpStartIndex + it.length > this.length -> -1
                else -> removeAccents().indexOf(
                    string = it.removeAccents(),
                    startIndex = tmpStartIndex + it.length,
                    ignoreCase = true
                )
            }
        }
    }
    return spannable
}

fun String.formatPhoneNumber(): String {
    // Numbers starting with "08" skip PhoneNumberUtils and use the fixed 1-3-3-3 grouping.
    if (startsWith("08")) return formatPhoneGroups()

    // Dots become spaces first, so "01.23.45.67.89" reaches the formatter as "01 23 45 67 89".
    val fixedPhoneNumber = this.normalizePhoneSeparators()
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        PhoneNumberUtils.formatNumber(
            fixedPhoneNumber,
            Locale.FRANCE.country
        ).orEmpty()
    } else {
        @Suppress("DEPRECATION")
        PhoneNumberUtils.formatNumber(fixedPhoneNumber)
    }
}

fun String.normalizePhoneSeparators(): String = replace(".", " ")

@Throws(IOException::class)
fun String.writeBase64ToTempFile(context: Context, fileName: String, extension: String): File {
    // Invalid Base64 makes decode throw IllegalArgumentException, before any file is created.
    val bytes = Base64.decode(this, Base64.DEFAULT)
    // The extension is used as the temp-file suffix, so it should carry its dot (".pdf"); the file
    // goes in the app's cache directory.
    val file = File.createTempFile(fileName, extension, context.cacheDir)
    try {
        with(BufferedOutputStream(FileOutputStream(file))) {
            write(bytes)
            close()
        }
    } catch (fe: FileNotFoundException) {
        fe.printStackTrace()
    }
    // deleteOnExit only removes the file when the VM exits normally.
    file.deleteOnExit()
    return file
}

fun String.formatTimeAsHours(timezone: TimeZone): String {
    val cal = Calendar.getInstance()
    cal.timeZone = timezone
    // Expects "HH:mm": a missing minute part throws IndexOutOfBoundsException, non-digits throw
    // NumberFormatException. The date is today's.
    cal.apply {
        set(Calendar.HOUR_OF_DAY, this@formatTimeAsHours.split(":".toRegex())[0].toInt())
        set(Calendar.MINUTE, this@formatTimeAsHours.split(":".toRegex())[1].toInt())
        set(Calendar.SECOND, 0)
    }
    val sdf = SimpleDateFormat("HH'h'mm", Locale.getDefault())
    return sdf.format(cal.time)
}

fun String.formatPhoneGroups(): String {
    // Exactly ten digits are split into groups: "0800123456" becomes "0 800 123 456"; other text
    // is returned unchanged.
    val pattern = "(\\d)(\\d{3})(\\d{3})(\\d{3})".toRegex()
    return replace(pattern, "$1 $2 $3 $4")
}

fun String.formatBoldPlaceholders(
    spans: Array<CharSequence?>,
    indexesOfBoldText: List<Int>
): SpannedString {
    val spannable = SpannableStringBuilder()
    when {
        // Kotlin's split keeps a trailing empty piece, so "a %s" gives 2 pieces and 1 placeholder.
        // On a count mismatch only an error is logged and an empty SpannedString is returned.
        spans.size != split("%s").size - 1 ->
            Log.e("formatSpannable", "cannot format '$this' with ${spans.size} arguments")
        this.contains("%s") -> {
            var tmpText = this@formatBoldPlaceholders
            // Example: "%s and %s" with spans ["x", "y"] and indexes [1] gives "x and y" with only
            // "y" bold.
            var currentIteration = 0 // needed to match current formatted text to bolded texts indexes
            while (tmpText.contains("%s")) {
                spannable.append(tmpText.substring(0, tmpText.indexOf("%s")))

                if (currentIteration in indexesOfBoldText) {
                    val start = spannable.length
                    spannable.append(spans[currentIteration] ?: "")
                    val bold = StyleSpan(Typeface.BOLD)
                    spannable.setSpan(
                        bold, start, spannable.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spannable.append(spans[currentIteration] ?: "")
                }
                // Drops the consumed text plus the two characters of "%s", so the next loop sees
                // the following placeholder.
                tmpText = tmpText.substring(tmpText.indexOf("%s") + 2)
                currentIteration += 1
            }
            if (tmpText.isNotEmpty()) spannable.append(tmpText) // Append end of text
        }
        else -> spannable.append(this@formatBoldPlaceholders)
    }
    return SpannedString(spannable)
}

/**
 * Keeps every non-empty string, including strings of spaces, in order.
 */
inline fun Array<String>.removeBlankStrings(): Array<String> {
    val resultList: MutableList<String> = arrayListOf()
    for (string: String in this) {
        if (string.isNotEmpty()) {
            resultList.add(string)
        }
    }
    return resultList.toTypedArray()
}

/**
 * Removes useless zeros:
 * ex 1: 1.0000 -> 1
 * ex2: 1.1000 -> 1.1
 * ex3: 12.0 -> 12
 * @receiver String to be formatted
 */
fun String.trimTrailingZerosAndDot(): String {
    // The first regex drops trailing zeros, the second a dot left at the end; applied to "100" it
    // gives "1", so callers like formatNumber use it only on text with a dot.
    return replace("[0]*$".toRegex(), "")
        .replace("\\.$".toRegex(), "")
}

@JvmOverloads
fun String.parseDate(
    dateFormat: String = "yyyy-MM-dd",
    withTime: Boolean = false
): Date? {
    val format = when {
        // With withTime the pattern becomes, for example, "yyyy-MM-dd HH:mm:ss".
        withTime -> "$dateFormat HH:mm:ss"
        else -> dateFormat
    }
    // Blank text returns null; otherwise a mismatch in the pattern throws ParseException.
    return if (isBlank()) null else this.parseDateWithPattern(format)
}

fun String.parseDateWithPattern(pattern: String): Date? {
    return SimpleDateFormat(pattern).parse(this)
}

fun String.toSpannedString(): SpannedString =
    SpannedString(SpannableStringBuilder().append(this))

/**
 * @return a new String without any kind of accent.
 */
fun String.removeAccents(): String {
    // NFD splits "é" into "e" plus a combining mark; dropping the marks alone keeps every other
    // character, so indexes in the copy still fit the original text.
    val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
    // \p{Mn} matches the non-spacing combining marks that NFD splits off.
    val pattern = "\\p{Mn}+".toRegex()
    return pattern.replace(temp, "")
}

/**
 * Return a SpannableString for underline text
 */
fun String.underline(): SpannableString {
    val spannableString = SpannableString(this)
    // Flags 0 mark the span as exclusive at both ends.
    spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
    return spannableString
}

/**
 * Bold substrings.
 */
internal fun String.boldSubstrings(stringsToBold: List<String>): CharSequence {
    // The builder holds a copy of the text, and each case-insensitive match of each entry gets its
    // own bold span.
    val spannable = SpannableStringBuilder()
    spannable.append(this)
    stringsToBold.forEach {
        // Each match gets its own StyleSpan: setting one span again only moves it.
        var tmpStartIndex = indexOf(it, startIndex = 0, ignoreCase = true)

        while (tmpStartIndex > -1) {
            val end = tmpStartIndex + it.length
            spannable.setSpan(StyleSpan(Typeface.BOLD), tmpStartIndex, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            tmpStartIndex = when {
                // An empty entry stops after one zero-length span instead of looping forever at
                // the same index.
                it.isEmpty() || tmpStartIndex + it.length > this.length -> -1
                else -> indexOf(
                    string = it,
                    startIndex = tmpStartIndex + it.length,
                    ignoreCase = true
                )
            }
        }
    }

    return spannable
}

fun String.toAssetUrl(): String {
    // Prefixes the path that Android WebView uses for files in the app's assets folder.
    return "file:///android_asset/$this"
}

/**
 * Decimal text in French form: trailing zeros dropped, comma as separator ("2.50" gives "2,5").
 */
fun String.formatNumber(): String =
    (if (contains(".")) trimTrailingZerosAndDot() else this).replace(".", ",")
