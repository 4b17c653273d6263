/*
 * Stand-in for the app's backend server (not the real one): the project names the lead form and
 * the list filters offer, computed from the server's projects, and the partner's project extension
 * requests (ProjectItems rows).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import stubs.server.Routes.Access;
import stubs.server.Routes.Call;
import stubs.server.Routes.Reply;

import static stubs.server.Routes.str;

/**
 * Serves five user-only routes straight from the server's shared lists. Project names can be
 * filtered by city, ignoring case. A user's extension requests are joined to their projects.
 * Raising a request gives 400 when that user already has one for the project, whatever its status.
 * Business proposals are stored with status 0 and listed newest first; their offset counts pages,
 * so offset 2 with 10 per page skips 20 rows.
 */
final class ProjectNameRoutes {
    private final StubServer server;
    private final Routes routes;

    ProjectNameRoutes(StubServer server, Routes routes) {
        this.server = server;
        this.routes = routes;
    }

    void register() {
        routes.add("GET", "winnre/user/project/names", Access.USER, this::names);
        routes.add("GET", "winnre/user/projectExtensionRequest", Access.USER, this::extensionRequests);
        routes.add("POST", "winnre/user/channelPartner/map-project-to-cp", Access.USER, this::raiseExtensionRequest);
        routes.add("POST", "winnre/business/addBusiness", Access.USER, this::addBusiness);
        routes.add("POST", "winnre/business/businessListCP", Access.USER, this::businesses);
    }

    /** mapProjectToCP: the caller asks to sell one more project; a second request for it is refused. */
    private JsonElement raiseExtensionRequest(Call c) {
        int projectId = Integer.parseInt(c.required("projectId"));
        int userId = c.user.get("id").getAsInt();
        Routes.project(server, projectId);
        for (JsonElement e : server.list("extensionRequests")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("userId").getAsInt() == userId && r.get("projectId").getAsInt() == projectId) {
                throw new Reply(400, "FAILURE", "A request for this project is already " + str(r, "status").toLowerCase());
            }
        }
        return Routes.general("SUCCESS", "Request raised", server.addExtensionRequest(userId, projectId, "PENDING"));
    }

    /** addBusiness: a business proposal of the caller, pending review (busStatus 0). */
    private JsonElement addBusiness(Call c) {
        JsonObject b = new JsonObject();
        int id = server.nextId("businesses");
        b.addProperty("busId", id);
        b.addProperty("userId", c.user.get("id").getAsInt());
        b.addProperty("busStatus", 0);
        for (String f : new String[] {"buslatitude", "buslongitude", "busArea", "busComment", "busPrice", "busUrl"}) {
            b.addProperty(f, c.required(f));
        }
        b.addProperty("busCreatedDate", java.time.LocalDate.now().toString());
        b.addProperty("cpName", str(c.user, "name"));
        server.list("businesses").add(b);
        return Routes.general("SUCCESS", "Business added", id);
    }

    /** businessListCP: the caller's proposals of one status (3 = all), newest first, offset and page size as sent. */
    private JsonElement businesses(Call c) {
        int status = c.intParam("busStatus", 3);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : server.list("businesses")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("userId").getAsInt() == c.user.get("id").getAsInt() && (status == 3 || b.get("busStatus").getAsInt() == status)) {
                mine.add(0, b);
            }
        }
        int offset = Math.max(0, c.intParam("offset", 0));
        int size = Math.max(1, c.intParam("recordsPerPage", 10));
        JsonArray list = new JsonArray();
        mine.stream().skip((long) offset * size).limit(size).forEach(b -> list.add(b.deepCopy()));
        JsonObject out = new JsonObject();
        out.add("businessList", list);
        out.addProperty("totalRecords", mine.size());
        return out;
    }

    /** ProjectContentForSearch rows, of one city when the city parameter is not blank. */
    private JsonElement names(Call c) {
        String city = c.param("city") == null ? "" : c.param("city").trim();
        JsonArray out = new JsonArray();
        for (JsonElement e : server.list("projects")) {
            JsonObject p = e.getAsJsonObject();
            if (city.isEmpty() || city.equalsIgnoreCase(str(p, "city"))) {
                JsonObject item = new JsonObject();
                item.add("id", p.get("id"));
                item.add("projectName", p.get("projectName"));
                item.add("projectLogo", p.get("projectLogo"));
                out.add(item);
            }
        }
        return out;
    }

    /** ProjectListResponses: the signed-in user's requests, each with its project. */
    private JsonElement extensionRequests(Call c) {
        JsonArray content = new JsonArray();
        for (JsonElement e : server.list("extensionRequests")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("userId").getAsInt() != c.user.get("id").getAsInt()) {
                continue;
            }
            for (JsonElement pe : server.list("projects")) {
                JsonObject p = pe.getAsJsonObject();
                if (p.get("id").equals(r.get("projectId"))) {
                    JsonObject item = new JsonObject();
                    item.add("project", p);
                    item.add("status", r.get("status"));
                    item.add("imageUrl", p.get("projectLogo"));
                    content.add(item);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("content", content);
        return out;
    }
}
