/*
 * Holds an access token's identifiers and timestamps, kept as raw strings with no date parsing.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class DigitalSigningAccessToken(
    var created_at: String,
    var id: String,
    var entity_id: String,
    var valid_till: String,
) : Serializable
