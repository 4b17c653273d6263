package com.beltenor.brigade.misc

/** A failed app-integrity check; code tells which one (see TamperChecker). */
class TamperCheckException(val code: Int) : Exception("Tamper check failed: $code")
