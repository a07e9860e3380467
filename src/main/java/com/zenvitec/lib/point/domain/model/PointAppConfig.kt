/*
 * Carries the redeem settings plus a point rate, without serialization names.
 */
package com.zenvitec.lib.point.domain.model

data class PointAppConfig(
    val minRedeemAmount: Int,
    val autoRedeem: Boolean,
    val pointRate: Int
)
