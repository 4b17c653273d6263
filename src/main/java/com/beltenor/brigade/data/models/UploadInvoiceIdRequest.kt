/*
 * Wraps a single integer under the property name Id, capitalized as written.
 */
package com.beltenor.brigade.data.models

data class UploadInvoiceIdRequest(
    val Id: Int
)
