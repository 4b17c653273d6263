package com.beltenor.brigade.data.models

/** A phone number with its ISD code, as the team member requests send it. */
data class Mobile(val isdCode: String?, val number: String?)
