/*
 * Carries one page of loan applications with its paging counts and flags; both content and
 * pageable may be null.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class LoanApplicationBody(
    val content: List<LoanApplication>?,
    val pageable: pageable?,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
): Serializable
