/*
 * Selectable product filter entry whose mutable selected flag defaults to false;
 * Java-serializable.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class ProductFilterItem(
    val productType : String?,
    val productId : String?,
    var selected : Boolean = false

) : Serializable
