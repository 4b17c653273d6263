/*
 * Parses one gateway event JSON object in a single constructor call. It reads five optional string
 * fields and an optional FunnelEventPayload, which in turn builds its error and data map. Each key
 * that is absent leaves its field null.
 */
package `in`.torvenor.sdk.gateway.event.model

import androidx.annotation.Keep

import org.json.JSONException
import org.json.JSONObject

@Keep
class GatewayEvent @Throws(JSONException::class) constructor(val jsonObject: JSONObject) {
    var documentId: String? = null
    var txnId: String? = null
    var entity: String? = null
    var identifier: String? = null
    var event: String? = null
    var payload: FunnelEventPayload? = null

    init {
        if (jsonObject.has("documentId")) {
            documentId = jsonObject.getString("documentId")
        }
        if (jsonObject.has("txnId")) {
            txnId = jsonObject.getString("txnId")
        }
        if (jsonObject.has("entity")) {
            entity = jsonObject.getString("entity")
        }
        if (jsonObject.has("identifier")) {
            identifier = jsonObject.getString("identifier")
        }
        if (jsonObject.has("event")) {
            event = jsonObject.getString("event")
        }
        // A "payload" value that is not a JSON object makes getJSONObject throw, and that
        // JSONException leaves the constructor without a built event.
        if (jsonObject.has("payload")) {
            val payloadObject = jsonObject.getJSONObject("payload")
            payload = FunnelEventPayload(payloadObject)
        }
    }
}
