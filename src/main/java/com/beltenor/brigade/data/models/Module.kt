/*
 * Describes a single module with its name, image, description, status and creation date. Status is
 * kept as an Int, while watchCount is a String.
 */
package com.beltenor.brigade.data.models

data class Module(
    val moduleId: Int,
    val moduleName: String,
    val moduleImage: String,
    val moduleDescription: String,
    val moduleStatus: Int,
    val moduleCreatedOn: String,
    val watchCount: String

)
