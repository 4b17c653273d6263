/*
 * Describes one tutorial with mutable fields; img holds an Int, not a string like url.
 */
package com.beltenor.brigade.data.models

data class TutorialList(var id:Int,var url:String,var title:String, var description:String,var img:Int)
