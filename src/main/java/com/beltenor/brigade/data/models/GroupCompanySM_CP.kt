/*
 * Pairs a nullable id and name; implementing Serializable lets instances go through Java object
 * serialization.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class GroupCompanySM_CP(
    val id: Int?,
    val name: String?
): Serializable
