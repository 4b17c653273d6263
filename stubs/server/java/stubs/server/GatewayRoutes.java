/*
 * Stand-in for the e-sign SDK's web gateway (not the real one), served by the backend stand-in when the
 * wingman.baseUrl setting points the SDK there: the gateway page the SDK's WebView loads
 * (<base>/#/gateway/login/<document>/<txn>/<identifier>?token_id=..., so the request is for the root)
 * and the signing call that page's script makes. The backend opens a signing session (documentSigning)
 * and asks for its outcome (documentSigningStatus); a session is signed only once its page signed it.
 * The gateway is another service than the app's backend, so its answers go out as they are, not
 * encrypted.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.Routes.Access;
import stubs.server.Routes.Call;
import stubs.server.Routes.Raw;

final class GatewayRoutes {
    /**
     * The gateway page: shows the document of the session named in its address, and on "Sign" posts the
     * session to gateway/sign, then tells the SDK through the bridges its screen exposes
     * (androidStateChangeListener, androidListener).
     */
    static final String PAGE = "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
            + "<title>e-Sign</title></head><body><h3>Sign document</h3><p id=\"doc\"></p>"
            + "<button id=\"sign\">Sign</button><p id=\"msg\"></p><script>\n"
            + "var m = location.hash.match(/^#\\/gateway\\/login\\/([^\\/]+)\\/([^\\/]+)\\/([^?]+)(?:\\?(.*))?$/);\n"
            + "var q = new URLSearchParams(m && m[4] ? m[4] : '');\n"
            + "document.getElementById('doc').textContent = m ? m[1] : 'No document';\n"
            + "document.getElementById('sign').onclick = function () {\n"
            + "  var form = new URLSearchParams({document_id: m[1], txn_id: m[2], customer_identifier: m[3],"
            + " token_id: q.get('token_id') || ''});\n"
            + "  fetch('gateway/sign', {method: 'POST', body: form}).then(function (r) {\n"
            + "    return r.text().then(function (t) { return {ok: r.ok, text: t}; }); }).then(function (r) {\n"
            + "    document.getElementById('msg').textContent = r.text;\n"
            + "    androidStateChangeListener.sendCurrentState(JSON.stringify({txn_id: m[2], torvenor_doc_id: m[1],"
            + " last_state: {screen: 'esign', state: r.ok ? 'SIGNED' : 'FAILED', success: r.ok, message: r.text}}));\n"
            + "    if (r.ok) { androidListener.sendEvent('esign', 'signed', r.text); }\n"
            + "    else { androidListener.sendFailureEvent('esign', 'failed', r.text, String(r.status)); }\n"
            + "  });\n"
            + "};\n"
            + "</script></body></html>";

    private final StubServer server;
    private final Routes routes;

    GatewayRoutes(StubServer server, Routes routes) {
        this.server = server;
        this.routes = routes;
    }

    void register() {
        routes.add("GET", "", Access.NONE, c -> {
            throw new Raw(200, "text/html", PAGE);
        });
        routes.add("POST", "gateway/sign", Access.NONE, this::sign);
    }

    /** Opens a signing session for a signer (the backend's documentSigning); returns its id. */
    static JsonObject open(StubServer server, String sessionId, String identifier) {
        JsonObject session = session(server, sessionId);
        if (session == null) {
            session = new JsonObject();
            session.addProperty("id", sessionId);
            server.list("esignSessions").add(session);
        }
        session.addProperty("token", "TOKEN-" + sessionId);
        session.addProperty("identifier", identifier);
        session.addProperty("signed", false);
        return session;
    }

    /** The backend's DigitalSigning answer: a session opened for the signer, with its access token. */
    static JsonObject digitalSigning(StubServer server, String sessionId, JsonObject signer) {
        JsonObject token = new JsonObject();
        token.add("id", open(server, sessionId, Routes.str(signer, "mobileNumber")).get("token"));
        token.addProperty("entity_id", sessionId);
        token.addProperty("created_at", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        token.addProperty("valid_till", java.time.LocalDateTime.now().plusHours(1).withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        JsonObject out = new JsonObject();
        out.addProperty("id", sessionId);
        out.add("customer_identifier", signer.get("mobileNumber"));
        out.add("access_token", token);
        return out;
    }

    static JsonObject session(StubServer server, String sessionId) {
        for (JsonElement e : server.list("esignSessions")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(sessionId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The signer signs on the page: the session's token and identifier must match it. */
    private JsonElement sign(Call c) {
        JsonObject session = session(server, c.required("document_id"));
        if (session == null || !c.required("token_id").equals(Routes.str(session, "token"))
                || !c.required("customer_identifier").equals(Routes.str(session, "identifier"))) {
            throw new Raw(401, "application/json", "{\"message\":\"Invalid signing session\"}");
        }
        session.addProperty("signed", true);
        session.addProperty("txnId", c.param("txn_id"));
        JsonObject out = new JsonObject();
        out.add("document_id", session.get("id"));
        out.addProperty("txn_id", c.param("txn_id"));
        throw new Raw(200, "application/json", out.toString());
    }
}
