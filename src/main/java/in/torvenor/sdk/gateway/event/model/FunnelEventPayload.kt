/*
 * Parses an event payload object: an optional type string, an optional nested error parsed by
 * FunnelEventErrorPayload, and a flat map of every key under "data".
 */
package `in`.torvenor.sdk.gateway.event.model

import androidx.annotation.Keep

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

@Keep
class FunnelEventPayload @Throws(JSONException::class) constructor(val jsonObject: JSONObject) {
    var data = HashMap<String, Any?>()
    var type: String? = null
    var error: FunnelEventErrorPayload? = null

    init {
        if (jsonObject.has("type")) {
            type = jsonObject.getString("type")
        }
        if (jsonObject.has("error")) {
            val errorObject = jsonObject.getJSONObject("error")
            error = FunnelEventErrorPayload(errorObject)
        }
        if (jsonObject.has("data")) {
            val dataObject = jsonObject.getJSONObject("data")
            val iterator: Iterator<String> = dataObject.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // Values are stored as org.json returns them, so nested objects stay JSONObject or
                // JSONArray and a JSON null is stored as JSONObject.NULL, not Kotlin null.
                data[key] = dataObject.get(key)
            }
        }
    }
}
