/*
 * Stand-in for the app's backend server (not the real one): the towers (plants) of a project that
 * the project detail screen asks for, read from the project's projectPlants in the server's state.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.Routes.Access;
import stubs.server.Routes.Call;
import stubs.server.Routes.Reply;

final class ProjectDetailRoutes {
    private final StubServer server;
    private final Routes routes;

    ProjectDetailRoutes(StubServer server, Routes routes) {
        this.server = server;
        this.routes = routes;
    }

    void register() {
        routes.add("GET", "winnre/user/project-plant", Access.USER, this::plants);
    }

    /** ProjectPlants rows of one project (none when the project lists no towers). */
    private JsonElement plants(Call c) {
        int id = Integer.parseInt(c.required("projectId"));
        for (JsonElement e : server.list("projects")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("id").getAsInt() == id) {
                return p.has("projectPlants") ? p.get("projectPlants").deepCopy() : new JsonArray();
            }
        }
        throw new Reply(404, "NOT_FOUND", "No project " + id);
    }
}
