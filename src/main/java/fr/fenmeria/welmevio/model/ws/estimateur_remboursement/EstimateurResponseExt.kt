/*
 * Derives display values from an EstimateurResponse: formatted remaining-charge strings, and a
 * split of 570 size units among the remaining charge, social security and one chosen fenmeria
 * entry. computeSizes sums the three amounts and turns each into a ratio of that total. It sorts
 * the ratios ascending, then uses computeSizesDefault for plain proportions. It switches to
 * computeSizesDecreasing when any ratio is under 70/570 or a fixed social security size is given;
 * that method hands out sizes from the smallest part up, with a floor of 70.
 */
@file:JvmName("EstimateurResponseExt")

package fr.fenmeria.welmevio.model.ws.estimateur_remboursement

import app.util.formatAmount
import reimbursement.MontantSizes

private const val ratioFenmeriaKey: String = "fenmeria"
private const val ratioSocialKey: String = "securiteSociale"
private const val ratioRacKey: String = "rac"

/**
 * Returns the index of the first entry flagged isIndicateurFormuleCommerciale, or 0 when the list
 * is null or no entry is flagged, so an empty list also yields 0.
 */
fun EstimateurResponse.getBaseRemboursementFenmeriaIndex(): Int = remboursementFenmeria?.let { list ->
    list.firstOrNull { it.isIndicateurFormuleCommerciale }?.let {
        list.indexOf(it)
    }
} ?: 0

/**
 * The diff is subtracted before formatting, e.g. 120.0 with a diff of 20.0 formats 100.0.
 */
fun EstimateurResponse.getMontantResteAChargeString(diffResteACharge: Double): String =
    (montantResteACharge - diffResteACharge).formatAmount()

fun EstimateurResponse.getMontantResteAChargeString(): String = montantResteACharge.formatAmount()

/**
 * Splits 570 size units in proportion to each amount. fenmeriaIndex must be a valid index whenever
 * remboursementFenmeria is non-null. Example: rac 100, social 300, fenmeria 170 with diff 0 gives
 * a total of 570 and sizes 100/300/170.
 */
fun EstimateurResponse.computeSizes(fenmeriaIndex: Int, socialSecurityFinalSize: Float? = null): MontantSizes {
    val totalSize = getTotalSize(fenmeriaIndex)

    val montantSecuriteSociale = remboursementSecuriteSociale?.montantTotalRemboursement ?: 0.0
    val ratioSecuriteSociale = montantSecuriteSociale.getDoubleRatio(totalSize)

    val montantFenmeria = remboursementFenmeria?.get(fenmeriaIndex)?.montantTotalRemboursement ?: 0.0
    val ratioFenmeria = montantFenmeria.getDoubleRatio(totalSize)

    val montantResteACharge =
        montantResteACharge - (remboursementFenmeria?.get(fenmeriaIndex)?.diffResteACharge ?: 0.0)
    val ratioResteACharge = montantResteACharge.getDoubleRatio(totalSize)

    // Ascending order lets computeSizesDecreasing size the smallest parts first and give the
    // largest part whatever remains.
    val ratiosList = arrayOf(
        Pair(ratioRacKey, ratioResteACharge),
        Pair(ratioSocialKey, ratioSecuriteSociale),
        Pair(ratioFenmeriaKey, ratioFenmeria)
    ).toList().sortedBy { it.second }

    // A ratio below the minimum size (70 out of 570) requires the decreasing computation
    val isRacNull = ratiosList.any { it.second < (70.0 / 570.0) }

    return if (isRacNull || socialSecurityFinalSize != null) {
        computeSizesDecreasing(ratiosList, socialSecurityFinalSize)
    } else computeSizesDefault(ratiosList)
}

/**
 * Total is rac plus the selected fenmeria total minus its diff, plus social security.
 */
private fun EstimateurResponse.getTotalSize(fenmeriaIndex: Int): Float {
    var totalSize = montantResteACharge
    remboursementFenmeria?.get(fenmeriaIndex)?.let { remboursementFenmeria ->
        totalSize += remboursementFenmeria.montantTotalRemboursement - remboursementFenmeria.diffResteACharge
    }
    remboursementSecuriteSociale?.let { remboursementSecuriteSociale ->
        totalSize += remboursementSecuriteSociale.montantTotalRemboursement
    }
    return totalSize.toFloat()
}

/**
 * With a zero total, Double division does not throw: a zero amount gives NaN and a positive one
 * gives Infinity.
 */
private fun Double.getDoubleRatio(totalSize: Float) = this / totalSize


fun EstimateurResponse.computeSizesDefault(ratios: List<Pair<String, Double>>): MontantSizes {
    val remboursementSecuriteSociale = ratios.first { it.first == ratioSocialKey }.second
    val remboursementFenmeria = ratios.first { it.first == ratioFenmeriaKey }.second
    val montantResteACharge = ratios.first { it.first == ratioRacKey }.second
    return MontantSizes(
        remboursementSecuriteSociale = (remboursementSecuriteSociale * 570.0).toFloat(),
        remboursementFenmeria = (remboursementFenmeria * 570.0).toFloat(),
        montantResteACharge = (montantResteACharge * 570.0).toFloat()
    )
}

fun EstimateurResponse.computeSizesDecreasing(
    ratios: List<Pair<String, Double>>,
    socialSecurityFinalSize: Float? = null
): MontantSizes {
    // Example: ratios rac 0.05, social 0.35, fenmeria 0.60 give rac 70 (28.5 raised to 70, leaving
    // 500), then social 0.35*500 = 175, then fenmeria the remaining 325.
    var remainingSize = 570.0
    var securiteSocialeSize = 0f
    var fenmeriaSize = 0f
    var resteAChargeSize = 0f
    ratios.forEachIndexed { index, pair ->
        val ratio = pair.second
        // Each size is taken from what remains, with a minimum of 70 for non-empty parts
        val finalSize = if (pair.first == ratioSocialKey && socialSecurityFinalSize != null) {
            socialSecurityFinalSize.toDouble()
        } else if (index == ratios.size - 1) {
            remainingSize
        } else if (ratio == 0.0 && pair.first != ratioSocialKey) {
            70.0
        } else if (ratio > 0.0) {
            (ratio * remainingSize).coerceAtLeast(70.0)
        } else {
            0.0
        }
        remainingSize -= finalSize
        when (pair.first) {
            ratioSocialKey -> securiteSocialeSize = finalSize.toFloat()
            ratioFenmeriaKey -> fenmeriaSize = finalSize.toFloat()
            ratioRacKey -> resteAChargeSize = finalSize.toFloat()
        }
    }
    return MontantSizes(
        remboursementSecuriteSociale = securiteSocialeSize,
        remboursementFenmeria = fenmeriaSize,
        montantResteACharge = resteAChargeSize
    )
}
