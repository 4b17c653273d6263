/*
 * Stand-in for the app's backend server (not the real one): a channel partner's pool surveys,
 * filtered by project and trigger status; a new survey is requested from its customer, who
 * confirms it with an OTP (checked as the sign-in OTPs are: a code the server holds, attempts
 * counted), and is then completed.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import stubs.server.Routes.Access;
import stubs.server.Routes.Call;
import stubs.server.Routes.Reply;

import static stubs.server.Routes.owned;
import static stubs.server.Routes.sort;
import static stubs.server.Routes.springPage;
import static stubs.server.Routes.str;

final class SurveyRoutes {
    private final StubServer server;
    private final Routes routes;
    /** The OTP each requested survey waits for, by survey id. */
    private final Map<Integer, StubServer.OtpSession> otps = new HashMap<>();

    SurveyRoutes(StubServer server, Routes routes) {
        this.server = server;
        this.routes = routes;
    }

    void register() {
        routes.add("GET", "winnre/user/pool-survey/get-all", Access.USER, this::surveys);
        routes.add("GET", "winnre/user/pool-survey/get-by-id/{id}", Access.USER, c -> item(survey(c, c.pathId())));
        routes.add("POST", "winnre/user/pool-survey/create", Access.USER, this::create);
        routes.add("POST", "winnre/user/pool-survey/verify-otp", Access.USER, this::verify);
        routes.add("POST", "winnre/user/pool-survey/re-generate-otp", Access.USER, this::regenerate);
    }

    private static int owner(Call c) {
        return c.user.has("parentId") ? c.user.get("parentId").getAsInt() : c.user.get("id").getAsInt();
    }

    private static JsonObject item(JsonObject row) {
        JsonObject item = row.deepCopy();
        item.remove("userId");
        return item;
    }

    /** PaginatedSurveyResponse: the partner's (a team member's parent's) surveys, newest first. */
    private JsonElement surveys(Call c) {
        String status = c.param("statuses");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : owned(server, "surveys", owner(c), c.intParam("projectIds"))) {
            if (status == null || status.equalsIgnoreCase(str(row, "poolSurveyTriggerStatus"))) {
                found.add(item(row));
            }
        }
        sort(found, "createdOn", false);
        return springPage(found, c);
    }

    /** One of the partner's surveys; 404 for another partner's. */
    private JsonObject survey(Call c, Integer id) {
        for (JsonObject row : owned(server, "surveys", owner(c), null)) {
            if (id != null && row.get("id").getAsInt() == id) {
                return row;
            }
        }
        throw new Reply(404, "NOT_FOUND", "No survey " + id);
    }

    /** PoolSurveyCreateRequest: a survey requested from the customer, who is sent an OTP. */
    private JsonElement create(Call c) {
        JsonObject in = c.json(null);
        String mobile = Call.field(in, "customerMobile").trim();
        if (!mobile.matches("\\d{6,15}")) {
            throw new Reply(400, "BAD_REQUEST", "Invalid mobile number");
        }
        int projectId = in.has("projectId") ? in.get("projectId").getAsInt() : 0;
        Routes.project(server, projectId);
        JsonObject row = new JsonObject();
        row.addProperty("id", server.nextId("surveys"));
        row.addProperty("userId", owner(c));
        row.addProperty("projectId", projectId);
        row.addProperty("title", str(in, "title"));
        row.addProperty("customerName", Call.field(in, "customerName").trim());
        row.addProperty("customerMobile", mobile);
        row.addProperty("customerEmail", Call.field(in, "customerEmail").trim());
        row.add("mobileCountryCode", in.has("mobileCountryCode") ? in.get("mobileCountryCode") : JsonNull.INSTANCE);
        row.addProperty("sendOtpToEmail", in.has("sendOtpToEmail") && in.get("sendOtpToEmail").getAsBoolean());
        row.addProperty("poolSurveyTriggerStatus", "REQUESTED");
        row.addProperty("createdOn", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME) + ".000000");
        server.list("surveys").add(row);
        return Routes.general("SUCCESS", "OTP sent to the customer", row.get("id").getAsInt());
    }

    private JsonObject answer(String message) {
        JsonObject out = new JsonObject();
        out.add("data", JsonNull.INSTANCE);
        out.addProperty("message", message);
        out.addProperty("status", "SUCCESS");
        return out;
    }

    /** The OTP a requested survey waits for (the server's survey code). */
    private StubServer.OtpSession pending(Call c, JsonObject row) {
        if (!"REQUESTED".equals(str(row, "poolSurveyTriggerStatus"))) {
            throw new Reply(400, "BAD_REQUEST", "The survey is not waiting for an OTP");
        }
        return otps.computeIfAbsent(row.get("id").getAsInt(),
                id -> new StubServer.OtpSession(owner(c), server.data.get("surveyOtp").getAsString()));
    }

    /** The customer's OTP: a match completes the survey. */
    private JsonElement verify(Call c) {
        JsonObject row = survey(c, c.intParam("id"));
        StubServer.OtpSession session = pending(c, row);
        if (!session.code.equals(c.required("otp").trim())) {
            session.attempts++;
            throw new Reply(400, "INVALID_OTP", "Invalid OTP");
        }
        otps.remove(row.get("id").getAsInt());
        row.addProperty("poolSurveyTriggerStatus", "COMPLETED");
        return answer("OTP verified");
    }

    /** The same code sent to the customer again. */
    private JsonElement regenerate(Call c) {
        JsonObject row = survey(c, c.intParam("id"));
        pending(c, row).sends++;
        return answer("OTP sent to " + str(row, "customerMobile"));
    }
}
