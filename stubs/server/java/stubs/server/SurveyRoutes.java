/*
 * Stand-in for the app's backend server (not the real one): a channel partner's pool surveys,
 * filtered by project and trigger status.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import stubs.server.Routes.Access;
import stubs.server.Routes.Call;

import static stubs.server.Routes.owned;
import static stubs.server.Routes.sort;
import static stubs.server.Routes.springPage;
import static stubs.server.Routes.str;

final class SurveyRoutes {
    private final StubServer server;
    private final Routes routes;

    SurveyRoutes(StubServer server, Routes routes) {
        this.server = server;
        this.routes = routes;
    }

    void register() {
        routes.add("GET", "winnre/user/pool-survey/get-all", Access.USER, this::surveys);
    }

    /** PaginatedSurveyResponse: the partner's (a team member's parent's) surveys, newest first. */
    private JsonElement surveys(Call c) {
        int owner = c.user.has("parentId") ? c.user.get("parentId").getAsInt() : c.user.get("id").getAsInt();
        String status = c.param("statuses");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : owned(server, "surveys", owner, c.intParam("projectIds"))) {
            if (status == null || status.equalsIgnoreCase(str(row, "poolSurveyTriggerStatus"))) {
                JsonObject item = row.deepCopy();
                item.remove("userId");
                found.add(item);
            }
        }
        sort(found, "createdOn", false);
        return springPage(found, c);
    }
}
