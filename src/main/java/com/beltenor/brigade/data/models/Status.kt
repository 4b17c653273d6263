/*
 * Three load states: loading, then success or error.
 */
package com.beltenor.brigade.data.models

enum class Status {
    LOADING,
    SUCCESS,
    ERROR
}
