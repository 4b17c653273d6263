/*
 * Stand-in for the app's backend server (not the real one): a small HTTP server on 127.0.0.1 that serves
 * the WingmanService paths of the start, sign-in, home dashboard and project browsing jobs. Its state
 * lives in memory, seeded from a data file (stubs/server/data.json); each answer is computed from the
 * request and that state, and each body is encrypted as DecryptingInterceptor and decryptAes expect:
 * the config path with the "ConNK" key, every other path with the config's jsonConfig.gcmKey.
 * Tests start it in-process and change its state through the public methods below.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class StubServer {
    public static final String DEFAULT_DATA = "stubs/server/data.json";
    static final String CONFIG_PATH = "config_server/properties/encrypted";

    final Gson gson = new Gson();
    final JsonObject data;
    /** Access token → user id; refresh token → user id; tokens a test has expired. */
    final Map<String, Integer> accessTokens = new HashMap<>();
    final Map<String, Integer> refreshTokens = new HashMap<>();
    final Set<String> expiredTokens = new HashSet<>();
    /** Sign-in sessions opened by login/phone or login/email, by the token they returned. */
    final Map<String, OtpSession> otpSessions = new LinkedHashMap<>();
    /** Files the server links to (brochures, documents it makes, uploaded profile pictures), by path: served as they are, not encrypted. */
    final Map<String, byte[]> files = new HashMap<>();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());
    private volatile long lastRequest = System.nanoTime();
    private final Routes routes = new Routes(this);
    private HttpServer http;

    static final class OtpSession {
        final int userId;
        final String code;
        int attempts;
        int sends = 1;

        OtpSession(int userId, String code) {
            this.userId = userId;
            this.code = code;
        }
    }

    public StubServer() throws IOException {
        this(Paths.get(DEFAULT_DATA));
    }

    public StubServer(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        for (JsonElement project : list("projects")) {
            for (JsonElement brochure : Routes.array(project.getAsJsonObject(), "brochures")) {
                JsonObject b = brochure.getAsJsonObject();
                files.put(URI.create(Routes.str(b, "url")).getPath().substring(1), pdf(Routes.str(b, "name")));
            }
        }
    }

    /** args: [port (default 8089, 0 = any free port)] [data file (default stubs/server/data.json)] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer server = new StubServer(Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA));
        server.start(port);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
    }

    public synchronized StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    /** Waits (5 s at most) until no request has come for quietMillis: the app's calls have ended. */
    public void awaitQuiet(long quietMillis) throws InterruptedException {
        long end = System.nanoTime() + 5_000_000_000L;
        while (System.nanoTime() - lastRequest < quietMillis * 1_000_000L && System.nanoTime() < end) {
            Thread.sleep(50);
        }
    }

    /** Not under the state's lock: stopping waits for a request in flight, which takes that lock. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = http;
            http = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to give the app's Retrofit clients, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        lastRequest = System.nanoTime();
        String path = exchange.getRequestURI().getRawPath().replaceAll("^/+", "");
        byte[] file;
        synchronized (this) {
            file = "GET".equals(exchange.getRequestMethod()) ? files.get(path) : null;
        }
        if (file != null) {
            requestLog.add("GET " + path);
            exchange.getResponseHeaders().set("Content-Type", "application/pdf");
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        int status = 200;
        JsonElement body;
        try {
            Map<String, List<String>> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] requestBody = exchange.getRequestBody().readAllBytes();
            JsonElement json = null;
            Map<String, String> files = new HashMap<>();
            Map<String, byte[]> fileBytes = new HashMap<>();
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(requestBody, StandardCharsets.UTF_8), params);
            } else if (contentType != null && contentType.startsWith("application/json") && requestBody.length > 0) {
                json = JsonParser.parseString(new String(requestBody, StandardCharsets.UTF_8));
            } else if (contentType != null && contentType.startsWith("multipart/")) {
                parseMultipart(contentType, requestBody, params, files, fileBytes);
            }
            String query = exchange.getRequestURI().getRawQuery();
            requestLog.add(exchange.getRequestMethod() + " " + path + (query == null || query.isEmpty() ? "" : "?" + query));
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            if (token != null) {
                token = token.replaceFirst("(?i)^Bearer\\s*", "").trim();
            }
            synchronized (this) {
                body = routes.dispatch(exchange.getRequestMethod(), path, params, token, json, files, fileBytes);
            }
        } catch (Routes.Raw raw) {
            byte[] text = raw.text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", raw.contentType + "; charset=utf-8");
            exchange.sendResponseHeaders(raw.status, text.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(text);
            }
            return;
        } catch (Routes.Reply reply) {
            status = reply.status;
            body = reply.body;
        } catch (NumberFormatException | com.google.gson.JsonParseException | IllegalStateException e) {
            status = 400;
            body = Routes.general("BAD_REQUEST", "Not a number: " + e.getMessage(), 0);
        } catch (RuntimeException e) {
            status = 500;
            body = Routes.general("ERROR", String.valueOf(e.getMessage()), 0);
        }
        String key = path.contains(CONFIG_PATH) ? conNK() : gcmKey();
        byte[] out = Crypto.encrypt(gson.toJson(body == null ? JsonNull.INSTANCE : body), key)
                .getBytes(StandardCharsets.US_ASCII);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A one-page PDF that shows one line of text: a document the server makes. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 18 Tf 72 720 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                    + " /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    /** Text parts go to params by name; file parts (those with a filename) to files as name → filename, their bytes to fileBytes. */
    private static void parseMultipart(String contentType, byte[] body, Map<String, List<String>> params,
            Map<String, String> files, Map<String, byte[]> fileBytes) {
        String boundary = contentType.replaceFirst("(?s).*boundary=\"?([^\";]+)\"?.*", "$1");
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4).replaceFirst("\r\n$", "");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (file.find()) {
                files.put(name.group(1), file.group(1));
                fileBytes.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(
                        new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    // ---- state helpers used by Routes and the test methods ----

    JsonObject jsonConfig() {
        return data.getAsJsonObject("config").getAsJsonObject("jsonConfig");
    }

    JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    JsonObject userById(int id) {
        for (JsonElement e : list("users")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A user whose mobile number or e-mail (any case) is the given text. */
    JsonObject userByLogin(String login) {
        for (JsonElement e : list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (login.equals(Routes.str(u, "mobileNumber")) || login.equalsIgnoreCase(Routes.str(u, "email"))) {
                return u;
            }
        }
        return null;
    }

    int nextId(String listName) {
        int max = 0;
        for (JsonElement e : list(listName)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    String newToken(String kind) {
        return kind + "-" + UUID.randomUUID();
    }

    // ---- public API for tests ----

    /** The key the config answer is encrypted with (the app's "ConNK" preference). */
    public synchronized String conNK() {
        return data.get("conNK").getAsString();
    }

    /** The key every other answer is encrypted with (jsonConfig.gcmKey of the served config). */
    public synchronized String gcmKey() {
        return jsonConfig().get("gcmKey").getAsString();
    }

    public synchronized void setMaintenance(boolean on) {
        jsonConfig().addProperty("isUnderMaintenanceEnable", on);
    }

    public synchronized void setHomeV2(boolean on) {
        jsonConfig().addProperty("enableHomeV2", on);
    }

    /** Sets any jsonConfig field; value is a JSON text, e.g. "true", "[\"projects\"]", "\"Leads\"". */
    public synchronized void setConfigValue(String field, String json) {
        jsonConfig().add(field, JsonParser.parseString(json));
    }

    /** The Android version that noAuth/version reports for appType WINNRE. */
    public synchronized void setServerVersion(String androidVersion) {
        data.getAsJsonObject("versions").getAsJsonObject("WINNRE").addProperty("androidVersion", androidVersion);
    }

    /** Adds a user given as JSON in the data file's form; returns its id (assigned when absent). */
    public synchronized int addUser(String json) {
        return add("users", json);
    }

    /** Sets the channel-partner status (cpMaster.status) of the user with this mobile or e-mail. */
    public synchronized void setUserStatus(String login, String status) {
        userByLogin(login).getAsJsonObject("cpMaster").addProperty("status", status);
    }

    /** A copy of the user with this mobile or e-mail as the server holds it, or null. */
    public synchronized JsonObject user(String login) {
        JsonObject u = userByLogin(login);
        return u == null ? null : u.deepCopy();
    }

    /** A copy of one of the server's lists as it holds it now, by its data-file name ("surveys", "profileUpdates", ...). */
    public synchronized JsonArray records(String name) {
        return list(name).deepCopy();
    }

    /** The OTP of the newest open sign-in session of that user, or null when none is open. */
    public synchronized String pendingOtp(String login) {
        JsonObject u = userByLogin(login);
        String code = null;
        for (OtpSession s : otpSessions.values()) {
            if (u != null && s.userId == u.get("id").getAsInt()) {
                code = s.code;
            }
        }
        return code;
    }

    /** Ids of the users holding a live access token (signed in and not logged out). */
    public synchronized Set<Integer> signedInUserIds() {
        return new HashSet<>(accessTokens.values());
    }

    /** Ends every session: access tokens issued so far answer 401 TOKEN_EXPIRED and no refresh token renews them. */
    public synchronized void endSessions() {
        expiredTokens.addAll(accessTokens.keySet());
        refreshTokens.clear();
    }

    public synchronized int addNotification(int userId, String type, String title, String message) {
        JsonObject n = new JsonObject();
        int id = nextId("notifications");
        n.addProperty("id", id);
        n.addProperty("userId", userId);
        n.addProperty("notificationType", type);
        n.addProperty("title", title);
        n.addProperty("message", message);
        n.addProperty("createdOn", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        list("notifications").add(n);
        return id;
    }

    /** Adds a project given as JSON in the data file's form; returns its id (assigned when absent). */
    public synchronized int addProject(String json) {
        return add("projects", json);
    }

    /** Adds a lead given as JSON in the data file's form; returns its id (assigned when absent). */
    public synchronized int addLead(String json) {
        return add("leads", json);
    }

    /** Adds a record given as JSON in the data file's form to the list of that name; returns its id (assigned when absent). */
    public synchronized int add(String name, String json) {
        JsonObject row = JsonParser.parseString(json).getAsJsonObject();
        if (!row.has("id")) {
            row.addProperty("id", nextId(name));
        }
        list(name).add(row);
        return row.get("id").getAsInt();
    }

    /** Records a project extension request of the user for the project; returns its id. */
    public synchronized int addExtensionRequest(int userId, int projectId, String status) {
        JsonObject r = new JsonObject();
        int id = nextId("extensionRequests");
        r.addProperty("id", id);
        r.addProperty("userId", userId);
        r.addProperty("projectId", projectId);
        r.addProperty("status", status);
        list("extensionRequests").add(r);
        return id;
    }

    /** Adds a brokerage ladder of the user (status ACTIVE, PAST_ACTIVE or COMPLETED); returns its id. */
    public synchronized int addLadder(int userId, String name, String startDate, String endDate, String status) {
        JsonObject l = new JsonObject();
        int id = nextId("ladders");
        l.addProperty("id", id);
        l.addProperty("userId", userId);
        l.addProperty("name", name);
        l.addProperty("startDate", startDate);
        l.addProperty("endDate", endDate);
        l.addProperty("status", status);
        list("ladders").add(l);
        return id;
    }

    /** The text of a file the server links to (a brochure, a PDF it made) by its path; null when there is none. */
    public synchronized String fileText(String path) {
        byte[] file = files.get(path);
        return file == null ? null : new String(file, StandardCharsets.ISO_8859_1);
    }

    /** "METHOD path" (with "?query" when it has one) of every request served so far, oldest first. */
    public List<String> requestLog() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }
}
