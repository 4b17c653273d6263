/*
 * Stand-in for the app's backend server (not the real one): the routes it serves, with the paths,
 * methods and parameter names of WingmanService.kt, and answers shaped as the app's model classes
 * (com.beltenor.brigade.data.models) read them. Each answer is computed from the request and the
 * server's state.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Routes {
    enum Access { NONE, OTP, REFRESH, USER }

    /** An answer other than 200; its body is encrypted like any other. */
    static final class Reply extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonElement body;

        Reply(int status, String code, String message) {
            super(message, null, false, false);
            this.status = status;
            this.body = general(code, message, 0);
        }
    }

    /** An answer sent as it is, not encrypted (the e-sign gateway's page and calls: another service). */
    static final class Raw extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String contentType;
        final String text;

        Raw(int status, String contentType, String text) {
            super(null, null, false, false);
            this.status = status;
            this.contentType = contentType;
            this.text = text;
        }
    }

    /** One request: its parameters (query and form), path variables and the caller. */
    static final class Call {
        final Map<String, List<String>> params;
        final List<String> pathVars = new ArrayList<>();
        String token;
        JsonObject user;
        StubServer.OtpSession session;
        /** The JSON request body, when there is one; file parts by name (their file names, their bytes). */
        JsonElement body;
        Map<String, String> files = Map.of();
        Map<String, byte[]> fileBytes = Map.of();

        Call(Map<String, List<String>> params) {
            this.params = params;
        }

        String param(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String required(String name) {
            String value = param(name);
            if (value == null || value.isBlank()) {
                throw new Reply(400, "BAD_REQUEST", name + " is required");
            }
            return value;
        }

        Integer intParam(String name) {
            String value = param(name);
            try {
                return value == null || value.isEmpty() ? null : Integer.valueOf(value.trim());
            } catch (NumberFormatException e) {
                throw new Reply(400, "BAD_REQUEST", name + " must be a number");
            }
        }

        int intParam(String name, int fallback) {
            Integer value = intParam(name);
            return value == null ? fallback : value;
        }

        /** The JSON object body (or the named JSON part of a multipart body); 400 when absent. */
        JsonObject json(String part) {
            JsonElement value = part == null ? body : com.google.gson.JsonParser.parseString(required(part));
            if (value == null || !value.isJsonObject()) {
                throw new Reply(400, "BAD_REQUEST", (part == null ? "A JSON body" : part) + " is required");
            }
            return value.getAsJsonObject();
        }

        /** A field of a JSON object body that must be present and not blank. */
        static String field(JsonObject o, String name) {
            String value = str(o, name);
            if (value == null || value.isBlank()) {
                throw new Reply(400, "BAD_REQUEST", name + " is required");
            }
            return value;
        }

        /** The file name of a required file part. */
        String file(String name) {
            if (!files.containsKey(name)) {
                throw new Reply(400, "BAD_REQUEST", name + " file is required");
            }
            return files.get(name);
        }

        int pathId() {
            return Integer.parseInt(pathVars.get(0));
        }

        /** A comma-separated (or repeated) parameter as a list; empty when absent. */
        List<String> listParam(String name) {
            List<String> out = new ArrayList<>();
            for (String v : params.getOrDefault(name, List.of())) {
                for (String part : v.split(",")) {
                    if (!part.isBlank()) {
                        out.add(part.trim());
                    }
                }
            }
            return out;
        }
    }

    private record Route(String method, String[] pattern, Access access, Function<Call, JsonElement> handler) {
    }

    private final StubServer server;
    private final List<Route> table = new ArrayList<>();

    Routes(StubServer server) {
        this.server = server;
        HomeRoutes home = new HomeRoutes(server);
        // Start the app
        add("GET", StubServer.CONFIG_PATH, Access.NONE, this::config);
        add("GET", "winnre/noAuth/version", Access.NONE, this::version);
        add("GET", "winnre/noAuth/theme", Access.NONE, c -> server.list("themes").deepCopy());
        // Sign in
        add("GET", "winnre/noAuth/about/summary", Access.NONE, this::about);
        add("POST", "winnre/login/phone", Access.NONE, this::loginPhone);
        add("POST", "winnre/login/email", Access.NONE, this::loginEmail);
        add("POST", "winnre/login/authenticate", Access.OTP, this::authenticate);
        add("POST", "winnre/login/resendOtp", Access.OTP, this::resendOtp);
        add("GET", "winnre/login/refreshToken", Access.REFRESH, this::refresh);
        add("POST", "winnre/login/logout", Access.USER, this::logout);
        // Home dashboard
        add("GET", "winnre/cp/channelPartner", Access.USER, home::cpProfile);
        add("GET", "winnre/user/profile", Access.USER, c -> home.profile(c.user));
        add("POST", "winnre/employee/CPProfileView", Access.USER, home::empProfile);
        add("POST", "winnre/apiCpUser/cpProfile", Access.USER, home::apiCpProfile);
        add("GET", "winnre/user/booking/account-summary", Access.USER, home::accountSummary);
        add("GET", "winnre/user/audit-notification", Access.USER, home::notifications);
        add("GET", "winnre/user/events/registeredEvents", Access.USER, home::registeredEvents);
        add("GET", "winnre/user/banner", Access.USER, home::banners);
        // Projects
        add("GET", "winnre/no-auth/enum/project-cities", Access.NONE, c -> home.distinct("city"));
        add("GET", "winnre/no-auth/enum/apartment-types", Access.NONE, c -> home.distinct("apartmentTypes"));
        add("GET", "winnre/no-auth/enum/project-statuses", Access.NONE, c -> home.distinct("constructionStatus"));
        add("GET", "winnre/user/city-region/subregion", Access.USER, c -> home.inCity(c, null, "subregion"));
        add("GET", "winnre/user/city-region/micromarket", Access.USER, c -> home.inCity(c, c.required("subregion"), "microMarket"));
        add("GET", "winnre/user/project/marketing-names", Access.USER, home::marketingNames);
        add("GET", "winnre/user/project", Access.USER, home::projects);
        add("GET", "winnre/user/project/{id}", Access.USER, home::projectDetail);
        new PartnerRoutes(server, this).register();
        new LeadRoutes(server, this).register();
        new ActivityRoutes(server, this).register();
        new ProjectNameRoutes(server, this).register();
        new ProjectDetailRoutes(server, this).register();
        new ContactRoutes(server, this).register();
        new CollateralRoutes(server, this).register();
        new LoanRoutes(server, this).register();
        new SmPartnerRoutes(server, this).register();
        new SurveyRoutes(server, this).register();
        new RewardRoutes(server, this).register();
        new GatewayRoutes(server, this).register();
        new IdentityLinkRoutes(server, this).register();
        new MenuRoutes(server, this).register();
    }

    void add(String method, String path, Access access, Function<Call, JsonElement> handler) {
        table.add(new Route(method, path.split("/"), access, handler));
    }

    JsonElement dispatch(String method, String path, Map<String, List<String>> params, String token, JsonElement body,
            Map<String, String> files, Map<String, byte[]> fileBytes) {
        String[] segments = path.split("/");
        for (Route route : table) {
            Call call = new Call(params);
            if (route.method.equals(method) && matches(route.pattern, segments, call.pathVars)) {
                call.token = token;
                call.body = body;
                call.files = files;
                call.fileBytes = fileBytes;
                authorize(route.access, call);
                return route.handler.apply(call);
            }
        }
        throw new Reply(404, "NOT_FOUND", "No route for " + method + " " + path);
    }

    private static boolean matches(String[] pattern, String[] segments, List<String> vars) {
        if (pattern.length != segments.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) {
                if (!segments[i].matches("-?\\d+")) {
                    return false;
                }
                vars.add(segments[i]);
            } else if (!pattern[i].equals(segments[i])) {
                return false;
            }
        }
        return true;
    }

    private void authorize(Access access, Call call) {
        if (access == Access.NONE) {
            return;
        }
        String token = call.token == null ? "" : call.token;
        Integer userId = null;
        if (access == Access.OTP) {
            call.session = server.otpSessions.get(token);
            userId = call.session == null ? null : call.session.userId;
        } else if (access == Access.REFRESH) {
            userId = server.refreshTokens.get(token);
        } else if (server.expiredTokens.contains(token)) {
            throw new Reply(401, "TOKEN_EXPIRED", "Access token expired");
        } else {
            userId = server.accessTokens.get(token);
        }
        call.user = userId == null ? null : server.userById(userId);
        if (call.user == null) {
            throw new Reply(401, "INVALID_TOKEN", "Invalid token");
        }
    }

    // ---- start ----

    private JsonElement config(Call c) {
        JsonObject answer = server.data.getAsJsonObject("config").deepCopy();
        // The config server answers for the client, app and version asked for.
        answer.addProperty("clientId", c.required("clientId"));
        for (String f : new String[] {"app", "version"}) {
            if (c.param(f) != null && !c.param(f).isBlank()) {
                answer.addProperty(f, c.param(f));
            }
        }
        return answer;
    }

    private JsonElement version(Call c) {
        JsonObject versions = server.data.getAsJsonObject("versions");
        String appType = c.required("appType");
        if (!versions.has(appType)) {
            throw new Reply(404, "NOT_FOUND", "Unknown appType " + appType);
        }
        return versions.get(appType).deepCopy();
    }

    private JsonElement about(Call c) {
        JsonObject about = server.data.getAsJsonObject("about");
        String appType = c.required("appType");
        if (!about.has(appType)) {
            throw new Reply(404, "NOT_FOUND", "Unknown appType " + appType);
        }
        return about.get(appType).deepCopy();
    }

    // ---- sign in ----

    private JsonElement loginPhone(Call c) {
        String mobile = c.required("mobile").trim();
        if (!mobile.matches("\\d{6,15}")) {
            throw new Reply(400, "BAD_REQUEST", "Invalid mobile number");
        }
        int countryCode = c.intParam("countryCode", 91);
        JsonObject user = server.userByLogin(mobile);
        if (user == null) {
            // An unknown number signs up: a new user without userType, routed to registration.
            user = new JsonObject();
            user.addProperty("id", server.nextId("users"));
            user.addProperty("name", "");
            user.addProperty("mobileNumber", mobile);
            user.addProperty("mobileCountryCode", countryCode);
            user.addProperty("email", "");
            user.add("eligibleRoles", new JsonArray());
            server.list("users").add(user);
        }
        return openSession(c, user);
    }

    private JsonElement loginEmail(Call c) {
        String email = c.required("email").trim();
        JsonObject user = server.userByLogin(email);
        if (user == null || !email.contains("@")) {
            throw new Reply(404, "NOT_FOUND", "No account is registered with this e-mail");
        }
        return openSession(c, user);
    }

    private JsonElement openSession(Call c, JsonObject user) {
        user.addProperty("deviceType", c.param("deviceType"));
        user.addProperty("deviceRegistrationId", c.param("deviceRegistrationId"));
        String code = user.has("otp") ? str(user, "otp") : server.data.get("defaultOtp").getAsString();
        String token = server.newToken("otp");
        server.otpSessions.put(token, new StubServer.OtpSession(user.get("id").getAsInt(), code));
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", token);
        return answer;
    }

    private JsonElement authenticate(Call c) {
        c.required("deviceType");
        if (!c.session.code.equals(c.required("password").trim())) {
            c.session.attempts++;
            throw new Reply(400, "INVALID_OTP", "Invalid OTP");
        }
        server.otpSessions.remove(c.token);
        c.user.addProperty("lastLogin", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        return tokensFor(c.user);
    }

    private JsonElement resendOtp(Call c) {
        c.session.sends++;
        JsonObject answer = new JsonObject();
        answer.addProperty("token", c.token);
        answer.addProperty("cpId", String.valueOf(c.session.userId));
        return answer;
    }

    private JsonElement refresh(Call c) {
        c.required("deviceType");
        server.refreshTokens.remove(c.token);
        return tokensFor(c.user);
    }

    private JsonElement logout(Call c) {
        int id = c.user.get("id").getAsInt();
        server.accessTokens.remove(c.token);
        server.refreshTokens.values().removeIf(v -> v == id);
        return general("SUCCESS", "Logged out", id);
    }

    /** New access and refresh tokens with the user, as OtpResponse reads them. */
    JsonElement tokensFor(JsonObject user) {
        int id = user.get("id").getAsInt();
        String access = server.newToken("at");
        String refresh = server.newToken("rt");
        server.accessTokens.put(access, id);
        server.refreshTokens.put(refresh, id);
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", access);
        out.addProperty("refreshToken", refresh);
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("name", str(user, "name"));
        u.addProperty("mobileNumber", str(user, "mobileNumber"));
        u.addProperty("email", str(user, "email"));
        u.addProperty("hashId", "u" + Integer.toHexString(id * 7919));
        u.addProperty("activeRole", str(user, "activeRole"));
        u.add("cpMaster", user.get("cpMaster"));
        JsonObject parent = parentCpMaster(server, user);
        u.add("parentCPMaster", parent);
        u.addProperty("active", !user.has("active") || user.get("active").getAsBoolean());
        u.addProperty("imageUrl", str(user, "imageUrl") == null ? "" : str(user, "imageUrl"));
        u.addProperty("userType", str(user, "userType"));
        u.addProperty("mobileCountryCode", str(user, "mobileCountryCode"));
        u.addProperty("finishedFirstTimeLoginGuide", true);
        u.add("eligibleRoles", user.has("eligibleRoles") ? user.get("eligibleRoles") : new JsonArray());
        out.add("user", u);
        if (parent != null) {
            JsonObject teamMember = new JsonObject();
            teamMember.add("cpMaster", parent);
            out.add("teamMember", teamMember);
        }
        return out.deepCopy();
    }

    /** A team member (parentId) answers with its parent's cpMaster, a channel partner with its own. */
    static JsonObject parentCpMaster(StubServer server, JsonObject user) {
        JsonObject owner = user.has("parentId") ? server.userById(user.get("parentId").getAsInt()) : user;
        return owner != null && owner.has("cpMaster") ? owner.getAsJsonObject("cpMaster") : null;
    }

    // ---- helpers ----

    /** The project of that id; 404 when there is none. */
    static JsonObject project(StubServer server, int id) {
        for (JsonElement e : server.list("projects")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Reply(404, "NOT_FOUND", "No project " + id);
    }

    static JsonObject general(String status, String message, int id) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("message", message);
        out.addProperty("id", id);
        return out;
    }

    static String str(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static JsonArray array(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    static String joined(JsonObject o, String field) {
        List<String> parts = new ArrayList<>();
        array(o, field).forEach(x -> parts.add(x.getAsString()));
        return String.join(", ", parts);
    }

    static boolean containsIgnoreCase(List<String> values, String value) {
        return value != null && values.stream().anyMatch(value::equalsIgnoreCase);
    }

    /** Rows of a state list that belong to the user (and project, when given). */
    static List<JsonObject> owned(StubServer server, String listName, int userId, Integer projectId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list(listName)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userId").getAsInt() == userId
                    && (projectId == null || row.get("projectId").getAsInt() == projectId)) {
                out.add(row);
            }
        }
        return out;
    }

    /** Sorts by a field when the rows have it (numbers as numbers), else by id. */
    static void sort(List<JsonObject> rows, String field, boolean ascending) {
        String key = field != null && !rows.isEmpty() && rows.get(0).has(field) ? field : "id";
        Comparator<JsonObject> order = (a, b) -> {
            JsonElement x = a.get(key);
            JsonElement y = b.get(key);
            if (x == null || y == null || x.isJsonNull() || y.isJsonNull()) {
                return Boolean.compare(x == null || x.isJsonNull(), y == null || y.isJsonNull());
            }
            if (x.isJsonPrimitive() && x.getAsJsonPrimitive().isNumber()) {
                return Double.compare(x.getAsDouble(), y.getAsDouble());
            }
            return x.getAsString().compareToIgnoreCase(y.getAsString());
        };
        rows.sort(ascending ? order : order.reversed());
    }

    /** The page asked for by pageNumber (from 0) and pageSize (default 10). */
    static JsonArray page(List<JsonObject> rows, Call c) {
        int size = Math.max(1, c.intParam("pageSize", 10));
        int from = Math.max(0, c.intParam("pageNumber", 0)) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            out.add(rows.get(i).deepCopy());
        }
        return out;
    }

    /** A Spring page of the rows (content, pageable, number, size, totals, first/last/empty). */
    static JsonObject springPage(List<JsonObject> rows, Call c) {
        int size = Math.max(1, c.intParam("pageSize", 10));
        int number = Math.max(0, c.intParam("pageNumber", 0));
        JsonArray content = page(rows, c);
        // Here pageable holds only pageNumber and offset, and neither pageable nor the page gets a
        // sort field. A Spring Data PageImpl serialized by Jackson also carries pageSize, paged,
        // unpaged and sort objects.
        JsonObject pageable = new JsonObject();
        pageable.addProperty("pageNumber", number);
        pageable.addProperty("offset", number * size);
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.add("pageable", pageable);
        out.addProperty("empty", content.isEmpty());
        out.addProperty("first", number == 0);
        out.addProperty("last", (number + 1) * size >= rows.size());
        out.addProperty("number", number);
        out.addProperty("numberOfElements", content.size());
        out.addProperty("size", size);
        out.addProperty("totalElements", rows.size());
        out.addProperty("totalPages", (rows.size() + size - 1) / size);
        return out;
    }

    static JsonObject wrap(List<JsonObject> content) {
        JsonArray array = new JsonArray();
        content.forEach(array::add);
        JsonObject out = new JsonObject();
        out.add("content", array);
        return out;
    }
}
