/*
 * Maps a Gson payload, some of whose keys contain spaces, onto Kotlin properties through
 * SerializedName.
 */
package com.beltenor.brigade.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only bannerImg is declared nullable, though Gson can still leave the other fields null.
 */
data class AboutContactModel(
    val call: String,

    @SerializedName("Current Android version")
    val androidVersion: String,

    @SerializedName("Current IOS version")
    val iOSVersion: String,

    @SerializedName("About")
    val about: About,

    @SerializedName("BannerImage")
    val bannerImg: List<String>?,
)
