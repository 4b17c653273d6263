/*
 * Groups company name, address, website and a string status with two lists that may be null.
 */
package com.beltenor.brigade.data.models

data class cpMaster(
    val status: String,
    val documents: List<documents>?,
    val reraMasters: List<reraMasters>?,
    val address: String,
    val companyName: String,
    val website: String
)
