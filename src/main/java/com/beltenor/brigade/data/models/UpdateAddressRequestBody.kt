/*
 * Wraps a single non-null address string in a data class with value equality.
 */
package com.beltenor.brigade.data.models

data class UpdateAddressRequestBody(
    val address: String
)
