/*
 * Stand-in for the app's backend server (not the real one): the project names the lead form and
 * the list filters offer, computed from the server's projects, and the partner's project extension
 * requests (ProjectItems rows).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.Routes.Access;
import stubs.server.Routes.Call;

import static stubs.server.Routes.str;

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
