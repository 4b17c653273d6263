/*
 * Pairs a name and status with its cpName and creation time, all as required strings.
 */
package com.beltenor.brigade.data.models

data class SurveyStatus(
    val name: String,
    val status: String,
    val cpName: String,
    val createdOn: String
)
