/*
 * Serializable record with a required Int id and nullable url, description, active flag and name.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class ProjectMRP(
    val id:Int,
val url:String?,
val description:String?,
val active:Boolean?,
val projectName:String?
):Serializable
