/*
 * Implements Serializable; address and document are required, while the id, dates, document number
 * and state may be null.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class ReraMasterSM_CP(
    val address: AddressSM_CP,
    val document: Document_SM_CP,
    val expiryDate: String ?,
    val id: Int ?,
    val issueDate: String?,
    val documentNumber: String?,
    val state: String?
) : Serializable
