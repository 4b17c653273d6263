/*
 * One menu entry with an image, text and color. It implements Serializable so that whole instances
 * can be passed through Java serialization, and id falls back to -1 when it is omitted.
 */
package com.beltenor.brigade.data.models

data class MenuItems(
    val image:Int,
    val text:String,
    val color:Int,
    val id:Int? = -1
) : java.io.Serializable
