/*
 * Holds one tag's id, name and description, plus a mutable selection flag that starts false.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class Tags(
    var id:Int,
    var name: String,
    var description: String,
    var isSelected:Boolean = false
): Serializable
