/*
 * Immutable holder for point redemption settings, with data class equality and copy.
 */
package com.zenvitec.buzzad.benefit.core.point

data class BuzzAdPointConfig(
        val minRedeemAmount: Int,
        val autoRedeem: Boolean,
        val pointRate: Int,
)
