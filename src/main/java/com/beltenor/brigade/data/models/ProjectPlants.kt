/*
 * Holds one plant record whose progress, date and audit fields are plain strings; Serializable
 * lets instances pass through Java serialization.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class ProjectPlants(
    val id: Int,
    val plantCode: String,
    val plantName: String,
    val plantRera: String,
    val constructionProgress: String,
    val possessionDate:String,
    val createdBy:String,
    val createdOn:String,
    val updatedBy:String,
    val updatedOn:String,
) : Serializable
