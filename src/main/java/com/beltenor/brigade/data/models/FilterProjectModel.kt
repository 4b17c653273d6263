/*
 * Describes one project and exposes it through DisplayObj, where itemId returns project_sfdcId and
 * label returns project_name, not the numeric project_id.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class FilterProjectModel(
    val project_name: String,
    val project_sfdcId: String,
    val project_id: Int
) : Serializable, DisplayObj{
    override val itemId: String get() = project_sfdcId
    override val label: String get() = project_name
}
