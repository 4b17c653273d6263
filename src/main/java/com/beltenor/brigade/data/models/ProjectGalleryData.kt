/*
 * Describes one gallery item by its url and urlType, galleryType, names and tagLine; only caption
 * and thumbnailUrl may be null.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class ProjectGalleryData(
    val caption: String?,
    val galleryType: String,
    val id: Int,
    val name: String,
    val projectName: String,
    val tagLine: String,
    val url: String,
    val thumbnailUrl: String?,
    val urlType: String
): Serializable
