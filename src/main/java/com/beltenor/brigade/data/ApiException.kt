package com.beltenor.brigade.data

/**
 * The primary constructor is private, so callers cannot choose errorCode.
 */
data class ApiException private constructor(val errorCode: Int, val msg: String) : RuntimeException(msg) {
    // Every instance carries the fixed error code 416.
    constructor(msg: String) : this(416, msg)
}
