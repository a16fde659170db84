@file:JvmName("StripLeadingZeros")

package fr.fenmeria.welmevio.utils

/**
 * The number without the zeros it is padded with on the left ("000123" gives "123"); a number
 * made of zeros only keeps one "0". Null gives "".
 */
fun stripLeadingZeros(number: String?): String {
    if (number == null) {
        return ""
    }
    val stripped = number.trimStart('0')
    return if (stripped.isEmpty() && number.isNotEmpty()) "0" else stripped
}
