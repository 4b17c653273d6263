/*
 * Immutable record for one member entry as parsed by Gson, where every JSON key matches its
 * property name except updatedByCrm, which is read from the key "updatedByCRM". The createdOn,
 * updatedOn and timestamp values stay as raw strings with no date parsing here.
 */
package com.beltenor.brigade.data.models

import com.google.gson.annotations.SerializedName

data class MemberContent(
    val comment: String,
    val createdBy: Long,
    val createdOn: String,
    val crmId: String,
    val deleted: Boolean,
    val email: String,
    val id: Long,
    val mobileNumber: String,
    val name: String,
    val projectId: Long,
    val projectName: String,
    val status: String,
    val timestamp: String,
    val type: String,
    val updatedBy: Long,
    @SerializedName("updatedByCRM")
    val updatedByCrm: Boolean,
    val updatedOn: String,
    val userName: String
)
