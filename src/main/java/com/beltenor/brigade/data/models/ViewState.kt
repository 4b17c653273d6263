/*
 * Wraps a result with a status: success carries data, loading carries nothing, and each error
 * factory turns one kind of failure (exception, JSON text or response body) into error text with
 * null data.
 */
package com.beltenor.brigade.data.models

import org.json.JSONObject
import okhttp3.ResponseBody

data class ViewState<T>(val status: Status, val data: T?, val error: String?) {
    /** The error text, as the screens that say "message" read it. */
    val message: String? get() = error

    companion object {
        fun <T> success(data: T): ViewState<T> {
            return ViewState(Status.SUCCESS, data, null)
        }

        /**
         * Matches on the exception's toString, ignoring case. SSL handshake failures get blank
         * text, while redirect-limit and malformed-JSON failures prefer the exception message. Any
         * other error keeps the whole toString, which is "null" when no error is given.
         */
        fun <T> error(error: Throwable?): ViewState<T> {
            return if ("$error".contains("sslhandshake", true)) {
                ViewState(Status.ERROR, null, "")
            } else if ("$error".contains("Too many follow-up requests", true)) {
                ViewState(Status.ERROR, null, error?.message ?: "Something went wrong..")
            } else if ("$error".contains("MalformedJson", true)) {
                ViewState(Status.ERROR, null, error?.message ?: "Something went wrong..")
            } else {
                ViewState(Status.ERROR, null, "$error")
            }
        }

        fun <T> error1(error: String?): ViewState<T> {
            return try {
                // A null or non-JSON string makes JSONObject throw, which lands in the catch with
                // its fixed text; valid JSON without a message key keeps "Error".
                val json = JSONObject(error ?: "")
                var messagefinal = "Error"
                if (json.has("message")) {
                    messagefinal = json.getString("message")
                }
                ViewState(Status.ERROR, null, messagefinal)
            } catch (e: Exception) {
                e.printStackTrace()
                ViewState(Status.ERROR, null, "Something went Wrong!!")
            }
        }

        fun <T> error2(error: ResponseBody?): ViewState<T> {
            // string() consumes the body, so it can be read only once; a null body becomes the
            // text "null".
            return ViewState(Status.ERROR, null, "" + error?.string())
        }

        fun <T> loading(): ViewState<T> {
            return ViewState(Status.LOADING, null, null)
        }
    }
}
