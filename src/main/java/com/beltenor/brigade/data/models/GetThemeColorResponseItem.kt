/*
 * Holds one theme entry: button, overall and title color strings, its type, and creation and
 * update fields.
 */
package com.beltenor.brigade.data.models

data class GetThemeColorResponseItem(
    val buttonColor: String,
    val createdBy: String,
    val createdOn: String,
    val id: Int,
    val overAllColor: String,
    val titleColor: String,
    val type: String,
    val updatedBy: String,
    val updatedOn: String
)
