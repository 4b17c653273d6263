/*
 * Pairs answer text with question text, both non-null; answer comes first in the constructor.
 */
package com.beltenor.brigade.data.models

data class QuestionAnswerModel(
    val answer: String,
    val question: String
)
