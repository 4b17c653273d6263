/*
 * Parses a JSON state string in the constructor into plain string fields. Each field starts with a
 * readable default, and a missing key keeps that default. If the string is not valid JSON, the
 * JSONException is swallowed and every field stays at its default. For example, {"screen":"otp"}
 * gives screen "otp" and message "An error occured".
 */
package `in`.torvenor.sdk.esign.model

import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

@Keep
class TorvenorEsignStateObject(stateResponse: String) : Serializable {

    /**
     * Screen Name
     */
    var screen: String = "Not available"

    /**
     * State Code
     */
    var stateCode: String = "Not available"

    /**
     * Error Code
     */
    var errorCode: String = "Not available"

    /**
     * Message
     */
    var message: String = "An error occured"

    /**
     * Step of Flow
     */
    var step: String = "N/A"

    /**
     * Optional or mandatory flag
     */
    var optionalOrMandatory: String = "Not available"

    init {
        try {
            val json = JSONObject(stateResponse)
            // The screen field repeats its default literal here instead of keeping this.screen,
            // but the result is the same.
            this.screen = if (json.has("screen")) json.getString("screen") else "Not available"
            this.stateCode = if (json.has("state_code")) json.getString("state_code") else this.stateCode
            this.errorCode = if (json.has("error_code")) json.getString("error_code") else this.errorCode
            this.message = if (json.has("message")) json.getString("message") else this.message
            this.step = if (json.has("step")) json.getString("step") else this.step
            // This key is read in camelCase, unlike the snake_case state_code and error_code.
            this.optionalOrMandatory = if (json.has("optionalOrMandatory")) json.getString("optionalOrMandatory") else this.optionalOrMandatory
        } catch (e: JSONException) {
        }
    }
}
