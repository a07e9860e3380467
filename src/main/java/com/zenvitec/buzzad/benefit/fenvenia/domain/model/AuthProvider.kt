package com.zenvitec.buzzad.benefit.fenvenia.domain.model

/**
 * A sign-in provider and the page where the user signs in with it.
 */
data class AuthProvider(
    val name: String,
    val loginUrl: String
)
