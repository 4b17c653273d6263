/*
 * Wraps a read-only list of QuestionList entries as content.
 */
package com.beltenor.brigade.data.models

data class QuestionListResponse(

    val content: List<QuestionList>
)
