/*
 * Immutable record whose eight properties are all nullable, so any field absent from the source
 * stays null.
 */
package com.beltenor.brigade.data.models

data class Client(
    val id: Int?,
    val clientId: String?,
    val name: String?,
    val createdBy: Int?,
    val createdOn: String?,
    val updatedBy: Int?,
    val updatedOn: String?,
    val deleted: Boolean?
)
