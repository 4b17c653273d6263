/*
 * Holds a mutable text string paired with an Int color, and implements Serializable for Java
 * serialization.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class EarnMoreDescription(
    var text: String,
    var color: Int
) : Serializable
