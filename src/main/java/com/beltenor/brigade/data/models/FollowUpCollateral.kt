/*
 * Serializable record of one follow-up collateral entry; only id is fixed, and isSelected defaults
 * to false.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class FollowUpCollateral(
    val id:Int,
    var enquiryStatus:String,
    var instructions:String,
    var heading:String,
    var name:String,
    var template:String,
    var type:String,
    var isSelected:Boolean = false

):Serializable
