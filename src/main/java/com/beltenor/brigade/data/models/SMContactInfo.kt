/*
 * Contact record with an id and nullable email, mobile number and name; Serializable.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class SMContactInfo(val id: Int,
                         val email: String?,
                         val mobileNumber: String?,
                         val name: String?): Serializable
