/*
 * Checks how ViewState's companion builds states: error1 turns a server body into a message, error
 * turns an exception into text, and loading sets its status.
 */
package com.beltenor.brigade.data.models;

import static org.junit.Assert.assertEquals;

import javax.net.ssl.SSLHandshakeException;
import org.junit.Test;

public class ViewStateTest {
    @Test
    public void serverErrorBodiesShowTheirMessageOrAFallback() {
        assertEquals("OTP expired", ViewState.Companion.error1("{\"message\":\"OTP expired\"}").getError());
        // Parseable JSON without a message field gets one fallback, and text that isn't JSON gets
        // another.
        assertEquals("Error", ViewState.Companion.error1("{\"status\":\"BAD\"}").getError());
        assertEquals("Something went Wrong!!", ViewState.Companion.error1("<html>").getError());
        assertEquals(Status.ERROR, ViewState.Companion.error1(null).getStatus());
    }

    @Test
    public void failuresMapToTheTextTheScreensShow() {
        // A TLS handshake failure maps to empty text, while another exception shows its toString,
        // class name and message together.
        assertEquals("", ViewState.Companion.error(new SSLHandshakeException("handshake")).getError());
        assertEquals("java.io.IOException: closed", ViewState.Companion.error(new java.io.IOException("closed")).getError());
        assertEquals(Status.LOADING, ViewState.Companion.loading().getStatus());
    }
}
