package com.zenvitec.buzzad.benefit.fenvenia.presentation.model

/**
 * A provider as the login view shows it: a button with its name that opens its login page.
 */
data class ExternalAuthProvider(
    val name: String,
    val loginUrl: String
)
