/*
 * Wraps one page of member activity entries with the counts and first, last and empty flags
 * showing where the page sits among all pages.
 */
package com.beltenor.brigade.data.models

import com.google.gson.annotations.SerializedName

data class MemberActivityModel(
    val content: List<MemberContent>,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Long,
    val numberOfElements: Long,
    @SerializedName("pageable") val pageable: MemberPageable,
    val size: Long,
    val sort: List<Sort>,
    val totalElements: Long,
    val totalPages: Long
)
