/*
 * Describes one gallery entry: its url, urlType, tagLine, galleryType, caption, id and
 * projectName, all nullable, in a Serializable class.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class projectGalleries(
    val url: String?,
    val urlType: String?,
    val tagLine: String?,
    val galleryType: String?,
    val caption: String?,
    val id: Int?,
    val projectName: String?
): Serializable
