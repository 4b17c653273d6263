/*
 * One page of Customer records; content and pageable may be null, while the flags and counters
 * always have values.
 */
package com.beltenor.brigade.data.models

data class CustomersListResponse(
    val content: List<Customer>?,
    val pageable: pageable?,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
)
