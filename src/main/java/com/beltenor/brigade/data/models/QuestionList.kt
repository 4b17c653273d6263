/*
 * Holds one question's numeric id, its text and an enabled flag.
 */
package com.beltenor.brigade.data.models

data class QuestionList(

    val id: Int,
    val question: String,
    val enabled : Boolean
)
