/*
 * Receives the page's current state as a JSON string and turns it into an EsignState stored on the
 * view model. Nested last_state and result objects become LastState and SuccessResult. Missing
 * string keys default to empty strings. Any parse error leaves the view model's previous state
 * unchanged.
 */
package `in`.torvenor.sdk.esign.interfaces

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import `in`.torvenor.sdk.esign.model.EsignState
import `in`.torvenor.sdk.esign.model.LastState
import `in`.torvenor.sdk.esign.model.SuccessResult
import unnamed.EsignViewModel
import org.json.JSONObject

@Keep
internal class StateChangeListener(val viewModel: EsignViewModel) {

    @JavascriptInterface
    fun sendCurrentState(stateObject: String) {
        // Malformed JSON, or a last_state or result value that is not an object, throws inside
        // this block. The catch swallows it, so nothing is stored.
        try {
            val json = JSONObject(stateObject)
            var last_state: LastState? = null
            // Without a last_state key, lastState stays null. For example, {"txn_id":"T1"} yields
            // EsignState("T1", "", null).
            if (json.has("last_state")) {
                val lastState: JSONObject = json.getJSONObject("last_state")
                val screen = if (lastState.has("screen")) lastState.getString("screen") else ""
                val state = if (lastState.has("state")) lastState.getString("state") else ""
                last_state = LastState(screen, state)
                // A missing success flag becomes false here rather than the class's null default.
                last_state.success =
                    if (lastState.has("success")) lastState.getBoolean("success") else false
                last_state.message =
                    if (lastState.has("message")) lastState.getString("message") else ""
                last_state.errorCode =
                    if (lastState.has("error_code")) lastState.getString("error_code") else ""
                // Without a result object, last_state.result stays null.
                if (lastState.has("result")) {
                    val result = lastState.getJSONObject("result")
                    val txn_id = if (result.has("txn_id")) result.getString("txn_id") else ""
                    val torvenor_doc_id =
                        if (result.has("torvenor_doc_id")) result.getString("torvenor_doc_id") else ""
                    val message = if (result.has("message")) result.getString("message") else ""
                    last_state.result = SuccessResult(txn_id, torvenor_doc_id, message)
                }
            }
            // Top-level ids are read separately from the ids inside last_state.result, and either
            // may be empty.
            val txn_id = if (json.has("txn_id")) json.getString("txn_id") else ""
            val torvenor_doc_id =
                if (json.has("torvenor_doc_id")) json.getString("torvenor_doc_id") else ""
            viewModel.state = EsignState(txn_id, torvenor_doc_id, last_state)
        } catch (e: java.lang.Exception) {
        }
    }
}
