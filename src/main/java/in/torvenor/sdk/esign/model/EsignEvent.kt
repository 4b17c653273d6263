package `in`.torvenor.sdk.esign.model

import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject

/** The latest event the e-sign page sent through its JS bridge. */
@Keep
class EsignEvent(
    val eventType: String?,
    val message: String?,
    val imgUrl: String?,
    val errorCode: String?,
    val errorMsg: String?,
    val data: String?,
) {
    /** Ids of the signing the page sends inside data (a JSON object); null when data lacks them. */
    val sdi: String? get() = dataField("sdi")
    val docId: String? get() = dataField("docId")
    val aadhaarId: String? get() = dataField("aadhaarId")
    val txnId: String? get() = dataField("txnId")

    private fun dataField(key: String): String? = try {
        JSONObject(data ?: "{}").optString(key).ifEmpty { null }
    } catch (e: JSONException) {
        null
    }
}
