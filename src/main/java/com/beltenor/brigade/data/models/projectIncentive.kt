/*
 * Links a required project name to a required image link, in a Serializable class.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class projectIncentive(
    val projectName: String,
    val imageLink: String
):Serializable
