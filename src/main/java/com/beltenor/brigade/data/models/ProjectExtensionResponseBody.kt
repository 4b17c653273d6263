/*
 * Holds one page of ProjectExtension items, with total element and page counts plus this page's
 * number and size.
 */
package com.beltenor.brigade.data.models

data class ProjectExtensionResponseBody(
    val content: List<ProjectExtension>,
    val totalElements: Int,
    val totalPages: Int,
    val number: Int,
    val size: Int
)
