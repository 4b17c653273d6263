/*
 * Answer record whose fields, including both userSync ids, may all be null.
 */
package com.beltenor.brigade.data.models

data class Answer(
    val id: Int?,
    val answer: String?,
    val answerSource: String?,
    val questionId: Int?,
    val userSyncClientId: Int?,
    val userSyncUserId: Int?
)
