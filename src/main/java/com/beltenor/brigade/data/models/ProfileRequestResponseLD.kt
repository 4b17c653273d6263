/*
 * Pairs a ProfileRequestResponse with a type string and an integer reraPosition.
 */
package com.beltenor.brigade.data.models

data class ProfileRequestResponseLD(
    val type:String,
    val response: ProfileRequestResponse,
    val reraPosition:Int,
)
