/*
 * One training entry; every field except id is nullable, including the viewed flag.
 */
package com.beltenor.brigade.data.models

data class trainings(
    val id:Int,
    val title:String?,
    val thumbnailUrl:String?,
    val url:String?,
    val description:String?,
    val urlType:String?,
    val viewed:Boolean?
)
