/*
 * From Java, these constants are static fields of ProfileModuleKt.
 */
package com.zenvitec.buzzad.benefit.profile.di

/**
 * The birth years the form offers and accepts (both inclusive in validation).
 */
const val MIN_BIRTH_YEAR = 1920
const val MAX_BIRTH_YEAR = 2010
