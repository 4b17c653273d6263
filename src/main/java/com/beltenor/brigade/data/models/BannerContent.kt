/*
 * Describes one banner item with its caption, media and thumbnail URLs and type labels; every
 * field may be null.
 */
package com.beltenor.brigade.data.models

data class BannerContent(
    val caption: String?,
    val id: Int?,
    val childRecordId:Int?,
    val url: String?,
    val thumbnailUrl: String?,
    val bannerType:String?,
    val contentType:String?
) :java.io.Serializable
