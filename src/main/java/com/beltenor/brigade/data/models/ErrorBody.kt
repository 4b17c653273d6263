/*
 * Pair of nullable status and message strings; unlike the other models here, it does not implement
 * Serializable.
 */
package com.beltenor.brigade.data.models

data class ErrorBody (
    val status:String?,
    val message:String?
)
