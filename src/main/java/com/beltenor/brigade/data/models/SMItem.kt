/*
 * Selectable id and name entry; name and isSelected are mutable, with isSelected starting false.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class SMItem(val id: Int,
                  var name: String,
                  var isSelected: Boolean = false) : Serializable
