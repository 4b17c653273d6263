/*
 * Holds one page of FollowUpCollateral results with paging counts and totals; content and pageable
 * may be null.
 */
package com.beltenor.brigade.data.models

data class FollowUpCollateralBody(
    val content:List<FollowUpCollateral>?,
    val pageable:pageable?,
    val empty:Boolean,
    val first:Boolean,
    val last:Boolean,
    val number:Int,
    val numberOfElements:Int,
    val size:Int,
    val totalElements:Int,
    val totalPages:Int
)
