/*
 * Pairs an Int image value with a text label for one side menu entry.
 */
package com.beltenor.brigade.data.models

data class SideMenuItems(
    val `image` : Int,
    val text : String
)
