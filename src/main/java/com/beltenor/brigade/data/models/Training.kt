/*
 * Carries one training item's content, dates and status codes; only trainingTitle is declared
 * nullable, and Serializable lets the object be passed whole.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class Training(
    val trainingId: Int,
    val trainingImage: String,
    val trainingVideoURL: String,
    val trainingDescription: String,
    val trainingStatus: Int,
    val trainingCreatedOn: String,
    val userStatus: Int,
    val statusId: Int,
    val trainingTitle: String?,
    val trainingType: Int
): Serializable
