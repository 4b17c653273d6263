/*
 * Holds an upload reply: status code, message, token status and profile result.
 */
package com.beltenor.brigade.data.models

data class ProfileImageUploadResponse(
    val status:Int,
    val message:String,
    val tokenStatus:Int,
    val result: ProfileResult
)
