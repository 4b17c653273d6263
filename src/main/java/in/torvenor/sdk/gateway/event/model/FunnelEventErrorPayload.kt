/*
 * Copies the code, message and description from an error JSON object into nullable fields, leaving
 * any field null when its key is absent; a JSONException from reading escapes the constructor.
 */
package `in`.torvenor.sdk.gateway.event.model

import androidx.annotation.Keep

import org.json.JSONException
import org.json.JSONObject

@Keep
class FunnelEventErrorPayload @Throws(JSONException::class) constructor(val jsonObject: JSONObject) {
    var code: String? = null
    var message: String? = null
    var description: String? = null

    init {
        if (jsonObject.has("code")) {
            code = jsonObject.getString("code")
        }
        if (jsonObject.has("message")) {
            message = jsonObject.getString("message")
        }
        if (jsonObject.has("description")) {
            description = jsonObject.getString("description")
        }
    }
}
