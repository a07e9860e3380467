/*
 * Holds a chosen birth year and gender as plain values.
 */
package com.zenvitec.buzzad.benefit.profile.domain.model

data class ProfileInformation(
    val birthYear: Int,
    val gender: String
)
