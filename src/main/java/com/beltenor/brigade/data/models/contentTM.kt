/*
 * Holds contact, role and training-progress fields; eligibleRoles is required, and clicked is
 * mutable and defaults to false.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class contentTM(
    val id:Int?,
    val email:String?,
    val name:String?,
    val mobileCountryCode:String?,
    val mobileNumber:String?,
    val activeRole:String?,
    val trainingProgress:Float?,
    val eligibleRoles: List<String>,
    var clicked:Boolean =false
):Serializable
