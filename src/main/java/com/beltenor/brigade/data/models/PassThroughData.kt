package com.beltenor.brigade.data.models

/** The channel partner (broker) the new team member belongs to. */
data class PassThroughData(
    val brokerName: String?,
    val brokerId: String?,
    val brokerMobile: String?,
    val city: String?,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val pinCode: String?,
    val spId: String?,
    val orgId: Int
)
