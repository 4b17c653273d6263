/*
 * Wraps a single non-null CpDetails UserItem as the whole reply.
 */
package com.beltenor.brigade.data.models

data class ProfileUpdateResponse(
   val CpDetails: UserItem
)
