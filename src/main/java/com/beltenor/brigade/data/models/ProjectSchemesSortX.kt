/*
 * Holds the same three nullable flags as ProjectSchemesSort, yet never equals one.
 */
package com.beltenor.brigade.data.models

data class ProjectSchemesSortX(
    val empty: Boolean?,
    val sorted: Boolean?,
    val unsorted: Boolean?
)
