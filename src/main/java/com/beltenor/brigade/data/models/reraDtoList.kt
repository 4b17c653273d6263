/*
 * Gson reads JSON keys documentNumber and state into reraNumber and state.
 */
package com.beltenor.brigade.data.models

import com.google.gson.annotations.SerializedName

data class reraDtoList(
    @SerializedName("documentNumber") val reraNumber: String,
    @SerializedName("state") val state: String
)
