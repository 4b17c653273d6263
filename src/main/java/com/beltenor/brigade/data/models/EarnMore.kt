/*
 * Holds a Serializable record of an id, name, email, mobile number and project name, all non-null.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class EarnMore(
    var id: Int,
    var name: String,
    var email: String,
    var mobileNumber: String,
    var projectName: String
) : Serializable
