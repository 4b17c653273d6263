/*
 * Has RefreshTokenRes's shape, but result holds an OtpEmpResponse instead.
 */
package com.beltenor.brigade.data.models

data class RefreshTokenResEmp(
    val status: Int,
    val message: String,
    val tokenStatus: Int,
    val result: OtpEmpResponse
)
