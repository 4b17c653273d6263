/*
 * Pairs a key string with a value string; both are non-null.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class BulletPair(
    val key: String,
    val value: String
):Serializable
