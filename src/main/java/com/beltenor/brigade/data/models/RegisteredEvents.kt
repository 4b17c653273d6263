/*
 * Mutable event record holding QR and join links plus an id; Java Serializable.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class RegisteredEvents(
    var attendanceQrLink : String,
    var eventId : Int,
    var joinLink : String
) :Serializable
