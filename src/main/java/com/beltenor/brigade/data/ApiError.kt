/*
 * Wraps a nullable status code and a nullable message in a throwable data class.
 */
package com.beltenor.brigade.data

data class ApiError(val status: Int?, val msg: String?) : RuntimeException()
