/*
 * Company profile fields as non-null strings, unlike the nullable ProfImageUpdateCpMaster.
 */
package com.beltenor.brigade.data.models

data class ProfileDataCPMaster(
    val status: String,
    val address: String,
    val companyName: String,
    val website: String
)
