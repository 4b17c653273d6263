/*
 * Holds one selectable project filter; selected is mutable, defaults to false, and takes part in
 * data-class equality.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class ProjectFilterItem(
    val id: Int?,
    val projectName: String?,
    val projectLogo: String?,
    var selected: Boolean = false
): Serializable
