/*
 * Turns doubles into display text.
 */
@file:JvmName("DoubleExtKt")

package app.util

/**
 * Two decimals with a comma: 3.456 gives "3,46".
 */
fun Double.formatAmount(): String = String.format("%.2f", this).replace(".", ",")

fun Double.formatDecimal(): String = this.toString().formatNumber()
