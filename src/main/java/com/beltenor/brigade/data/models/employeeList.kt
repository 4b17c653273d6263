/*
 * Holds one employee's id, identifiers, name and phone numbers, plus last site visit and last
 * login as strings.
 */
package com.beltenor.brigade.data.models

data class employeeList (
    val cpId: Int,
    val cpSfdcid: String,
    val cpFirstName: String,
    val cpPhone: String,
    val cpMobile: String,
    val lastSiteVisit: String,
    val lastLogin: String


    )
