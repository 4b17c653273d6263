/*
 * Holds three nullable flags that describe sort state: empty, sorted and unsorted.
 */
package com.beltenor.brigade.data.models

data class ProjectSchemesSort(
    val empty: Boolean?,
    val sorted: Boolean?,
    val unsorted: Boolean?
)
