/*
 * A plain stand-in (not the real services) for the identity-verification service that signs an
 * invoice by Aadhaar and for the link-shortening service behind the influencer link. Aadhaar: the
 * partner's Aadhaar number on file is checked for form, a code is "sent" (the server's Aadhaar code,
 * held as the survey OTP is: attempts and sends counted) and, once verified, the invoice holds a signed
 * signing session, which the app's change-signing-status then completes as it does after the e-sign
 * gateway. Short links: one per URL, made from the URL.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import stubs.server.Routes.Access;
import stubs.server.Routes.Call;
import stubs.server.Routes.Reply;

import static stubs.server.Routes.general;
import static stubs.server.Routes.parentCpMaster;
import static stubs.server.Routes.str;

final class IdentityLinkRoutes {
    private final StubServer server;
    private final Routes routes;
    private final LeadRoutes invoices;
    /** The Aadhaar code each user waits to type, and the invoice it signs, by user id. */
    private final Map<Integer, StubServer.OtpSession> codes = new HashMap<>();
    private final Map<Integer, Integer> invoiceFor = new HashMap<>();

    IdentityLinkRoutes(StubServer server, Routes routes) {
        this.server = server;
        this.routes = routes;
        this.invoices = new LeadRoutes(server, routes);
    }

    void register() {
        routes.add("POST", "winnre/user/identity-verification/aadhaar", Access.USER, this::sendCode);
        routes.add("POST", "winnre/user/identity-verification/aadhaar-authenticate", Access.USER, this::verify);
        routes.add("POST", "winnre/user/short-link", Access.USER, this::shortLink);
    }

    /** The Aadhaar number the partner (a team member's parent) has on file, when it has the form of one. */
    private String aadhaar(Call c) {
        String number = str(parentCpMaster(server, c.user), "aadhaarNumber");
        if (number == null || !number.matches("[2-9]\\d{11}")) {
            throw new Reply(400, "INVALID_AADHAAR", "No valid Aadhaar number is on file");
        }
        return number;
    }

    /** A code sent to the mobile the Aadhaar is linked to, for signing the invoice; again, the same code. */
    private JsonElement sendCode(Call c) {
        int userId = c.user.get("id").getAsInt();
        int invoiceId = invoices.awaitingSignature(c, Integer.parseInt(c.required("invoiceId").trim())).get("id").getAsInt();
        String number = aadhaar(c);
        if (Integer.valueOf(invoiceId).equals(invoiceFor.get(userId))) {
            codes.get(userId).sends++;
        } else {
            codes.put(userId, new StubServer.OtpSession(userId, server.data.get("aadhaarOtp").getAsString()));
            invoiceFor.put(userId, invoiceId);
        }
        return general("SUCCESS", "OTP sent to the mobile number linked to Aadhaar ending " + number.substring(8), invoiceId);
    }

    /** The code typed: a match signs the invoice's signing session (invoiceId, when sent, must be the one asked for). */
    private JsonElement verify(Call c) {
        int userId = c.user.get("id").getAsInt();
        Integer invoiceId = c.intParam("invoiceId");
        StubServer.OtpSession code = codes.get(userId);
        if (code == null || invoiceId != null && !invoiceId.equals(invoiceFor.get(userId))) {
            throw new Reply(400, "BAD_REQUEST", "No Aadhaar code was sent for this invoice");
        }
        if (!code.code.equals(c.required("otp").trim())) {
            code.attempts++;
            throw new Reply(400, "INVALID_OTP", "Invalid OTP");
        }
        JsonObject inv = invoices.awaitingSignature(c, invoiceFor.remove(userId));
        codes.remove(userId);
        String sessionId = "AADHAAR-INV-" + inv.get("id").getAsInt() + "-" + userId;
        GatewayRoutes.open(server, sessionId, aadhaar(c)).addProperty("signed", true);
        inv.addProperty("signingId", sessionId);
        inv.addProperty("documentSigningStatus", "INITIATED");
        return general("SUCCESS", "Aadhaar verified", inv.get("id").getAsInt());
    }

    /** InfluencerLinkData: the short link of the URL (the same link each time it is asked for). */
    private JsonElement shortLink(Call c) {
        String url = c.required("URL");
        for (JsonElement e : server.list("shortLinks")) {
            if (url.equals(str(e.getAsJsonObject(), "originalURL"))) {
                return e.deepCopy();
            }
        }
        String id = Integer.toString(url.hashCode() & 0x7fffffff, 36);
        JsonObject link = new JsonObject();
        link.addProperty("idString", id);
        link.addProperty("originalURL", url);
        link.addProperty("shortURL", "https://link.example/" + id);
        server.list("shortLinks").add(link);
        return link.deepCopy();
    }
}
