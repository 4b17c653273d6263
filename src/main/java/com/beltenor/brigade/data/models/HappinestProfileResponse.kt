/*
 * Gson maps a profile reply: "cpdetails" fills userDetails, and reraList may be null.
 */
package com.beltenor.brigade.data.models

import com.google.gson.annotations.SerializedName

data class HappinestProfileResponse(
    @SerializedName("cpdetails")
    val userDetails: UserItem,
    @SerializedName("reraList")
    val reraList: List<ReraItems>?
)
