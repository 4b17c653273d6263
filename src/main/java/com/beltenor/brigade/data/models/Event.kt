/*
 * Serializable event record with mostly mutable properties; eventGallery, tags and
 * plainBannerImage may be null, and all other properties are required.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class Event(
	val id:Int,
	var title:String,
	var startDate:String,
	var endDate:String,
	var description:String,
	var location:String,
	var videoUrl:String,
	var status:String,
	var registerationUrl:String,
	var displayImageUrl:String,
	var clientName:String,
	var eventHost:String,
	var bannerImageUrl:String,
	var online:Boolean,
	val eventGallery:List<BannerContent>?,
	val tags:List<Tags>?,
	val plainBannerImage:String?,
	var isSelected:Boolean=false,
) : Serializable
