/*
 * Stand-in for the app's backend server (not the real one): a sales manager's channel partners
 * (those whose cpMaster names the caller as salesManagerId), filtered by status, company type and
 * name or company.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import stubs.server.Routes.Access;
import stubs.server.Routes.Call;
import stubs.server.Routes.Reply;

import static stubs.server.Routes.page;
import static stubs.server.Routes.sort;
import static stubs.server.Routes.str;

final class SmPartnerRoutes {
    private final StubServer server;
    private final Routes routes;

    SmPartnerRoutes(StubServer server, Routes routes) {
        this.server = server;
        this.routes = routes;
    }

    void register() {
        routes.add("GET", "winnre/sm/channelPartner", Access.USER, this::partners);
    }

    /** CPListResponse: the caller's partners, one page of content rows. */
    private JsonElement partners(Call c) {
        if (!"EMPLOYEE".equals(str(c.user, "userType"))) {
            throw new Reply(403, "FORBIDDEN", "Only a sales manager has channel partners");
        }
        int me = c.user.get("id").getAsInt();
        String status = c.param("status") == null ? "" : c.param("status");
        String companyType = c.param("companyType");
        String search = c.param("searchValue") == null ? "" : c.param("searchValue").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("users")) {
            JsonObject u = e.getAsJsonObject();
            JsonObject cp = u.has("cpMaster") ? u.getAsJsonObject("cpMaster") : null;
            if (cp != null && cp.has("salesManagerId") && cp.get("salesManagerId").getAsInt() == me
                    && (status.isEmpty() || status.equalsIgnoreCase(str(cp, "status")))
                    && (companyType == null || companyType.equalsIgnoreCase(str(cp, "companyType")))
                    && (str(u, "name") + " " + str(cp, "companyName")).toLowerCase().contains(search)) {
                JsonObject master = new JsonObject();
                master.addProperty("companyName", str(cp, "companyName"));
                master.addProperty("category", str(cp, "category"));
                JsonObject row = new JsonObject();
                row.addProperty("active", true);
                row.add("activeRole", u.get("activeRole"));
                row.add("name", u.get("name"));
                row.add("id", u.get("id"));
                row.addProperty("status", str(cp, "status"));
                row.add("cpMaster", master);
                found.add(row);
            }
        }
        sort(found, c.param("sortBy"), "true".equals(c.param("isAscending")));
        JsonObject out = new JsonObject();
        out.add("content", page(found, c));
        return out;
    }
}
