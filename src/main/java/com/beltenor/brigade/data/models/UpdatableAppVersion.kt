/*
 * Pairs two nullable version strings, one each for Android and iOS.
 */
package com.beltenor.brigade.data.models

data class UpdatableAppVersion(
    val androidVersion: String?,
    val iosVersion: String?
)
