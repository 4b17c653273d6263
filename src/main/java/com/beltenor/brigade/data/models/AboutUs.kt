/*
 * Describes one content item that can be passed around as Serializable.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

/**
 * Only contentType and id are non-null, and every property is a mutable var.
 */
data class AboutUs(
    var contentType: String,
    var contentUrl: String?,
    var description: String?,
    var imageUrl: String?,
    var source: String?,
    var sourceId: Int?,
    var title: String?,
    var type: String?,
    var id: Int,
): Serializable
