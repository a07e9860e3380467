/*
 * Gson fills these from the providers JSON, and @Keep stops shrinkers from renaming them. Gson
 * skips Kotlin null checks, so missing keys give null fields.
 */
package com.zenvitec.buzzad.benefit.fenvenia.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class GetAuthProvidersResponse(
    @SerializedName("auth_providers") val authProviders: List<AuthProvider>
) {
    @Keep
    data class AuthProvider(
        @SerializedName("name") val name: String,
        @SerializedName("login_url") val loginUrl: String
    )
}
