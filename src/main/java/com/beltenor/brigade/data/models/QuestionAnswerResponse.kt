/*
 * Wraps a mutable list of QuestionAnswerModel items as content.
 */
package com.beltenor.brigade.data.models

data class QuestionAnswerResponse(
    var content: List<QuestionAnswerModel>
)
