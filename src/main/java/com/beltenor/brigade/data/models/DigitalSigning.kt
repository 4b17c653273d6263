/*
 * Holds a signing record's identifiers and access token; Java serialization of it works only
 * because the nested token class is also Serializable.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class DigitalSigning(
    var customer_identifier: String,
    var id: String,
    var access_token: DigitalSigningAccessToken
):Serializable
