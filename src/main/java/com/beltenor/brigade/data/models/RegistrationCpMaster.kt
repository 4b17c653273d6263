/*
 * Company record with address parts, status, pincode and an Int id. Fields typed Any or List<Any>
 * take values of no fixed type, so readers must cast them before use.
 */
package com.beltenor.brigade.data.models

data class RegistrationCpMaster(
    val address: String,
    val approvalDate: Any,
    val city: String,
    val companyName: String,
    val country: Any,
    val crmId: Any,
    val documents: List<Any>,
    val id: Int,
    val logo: Any,
    val pincode: String,
    val reraMasters: List<Any>,
    val state: String,
    val status: String,
    val streetAddress: String,
    val teamMembers: List<Any>,
    val website: Any
)
