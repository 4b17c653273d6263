/*
 * Holds one page of AboutUs entries with page position and count fields; content and pageable may
 * be null.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class AboutUsBody(
    val content: List<AboutUs>?,
    val pageable: pageable?,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
) : Serializable
