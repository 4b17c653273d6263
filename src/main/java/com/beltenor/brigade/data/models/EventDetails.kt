/*
 * Describes one event with its title, dates, place, video link, online flag, optional gallery,
 * tags and banner, plus a selection flag that defaults to false.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class EventDetails(
    val id: Int,
    var title:String,
    var startDate: String,
    var endDate: String,
    var description: String,
    var location: String,
    var videoUrl: String,
    var online: Boolean,
    val eventGallery: List<BannerContent>?,
    val tags: List<Tags>?,
    val plainBannerImage: BannerContent?,
    var isSelected: Boolean = false
): Serializable
