/*
 * Wraps a non-null list of banner entries in its content property.
 */
package com.beltenor.brigade.data.models

data class bannerRes(
val content:List<BannerContent>
)
