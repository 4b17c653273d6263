/*
 * Wraps a list of FilterProjectModel entries that is never null.
 */
package com.beltenor.brigade.data.models

data class FilterProjectListResponse(
    val filterProjectList: List<FilterProjectModel>
)
