/*
 * One page of SMItem results with paging metadata: page number, size, element and page counts, and
 * first, last and empty flags.
 */
package com.beltenor.brigade.data.models

/**
 * content and pageable are nullable, so readers need a fallback, such as an empty list, when they
 * are absent.
 */
data class SMListResponse(val content: List<SMItem>?,
                          val pageable: pageable?,
                          val empty: Boolean,
                          val first: Boolean,
                          val last: Boolean,
                          val number: Int,
                          val numberOfElements: Int,
                          val size: Int,
                          val totalElements: Int,
                          val totalPages: Int)
