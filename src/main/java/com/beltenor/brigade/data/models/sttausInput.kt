/*
 * Gson fills date, time and status from same-named JSON keys; each may be null.
 */
package com.beltenor.brigade.data.models

import com.google.gson.annotations.SerializedName

data class sttausInput(
    @SerializedName("date") val date:String?,
    @SerializedName("time") val time:String?,
    @SerializedName("status") val status:String?
)
