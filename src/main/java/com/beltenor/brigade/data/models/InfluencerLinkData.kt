/*
 * Holds an influencer link's id with its original and short URL, each nullable.
 */
package com.beltenor.brigade.data.models

data class InfluencerLinkData(
    val idString: String?,
    val originalURL: String?,
    val shortURL: String?
)
