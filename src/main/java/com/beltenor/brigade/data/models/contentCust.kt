/*
 * Holds one record of project, lead, booking and activity data, all nullable; isSelected is the
 * only mutable field.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class contentCust(
    val id:Int?,
    val projectName:String?,
    val cpName:String?,
    val qualification:String?,
    val status:String?,
    val lead: lead?,
    val booking: booking?,
    val leadExpiry: String?,
    val salesManger:String?,
    var isSelected:Boolean?,
    val activities:List<activities>?
):Serializable
