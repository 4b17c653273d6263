/*
 * A named selectable entry; itemId and selected are var, so an instance changes in place.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class SortItem(val itemName: String, var itemId: Int, var selected: Boolean) : Serializable
