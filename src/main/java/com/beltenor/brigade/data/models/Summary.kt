/*
 * Mutable totals: the distance is kept as a String and the meeting count as an Int.
 */
package com.beltenor.brigade.data.models

data class Summary(
    var totalDistanceTravelledKm : String , var totalMeetingCount : Int
)
