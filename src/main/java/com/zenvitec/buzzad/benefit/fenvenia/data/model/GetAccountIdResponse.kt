/*
 * Gson model mapping the account_id JSON field to accountId; @Keep stops shrinking from renaming
 * it.
 */
package com.zenvitec.buzzad.benefit.fenvenia.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class GetAccountIdResponse(
    @SerializedName("account_id") val accountId: String
)
