/*
 * Gson reads its state and number from keys that match the field names.
 */
package com.beltenor.brigade.data.models

import com.google.gson.annotations.SerializedName

data class ReraItem(
    @SerializedName("reraState")
    val reraState: String,

    @SerializedName("reraNumber")
    val reraNumber: String
)
