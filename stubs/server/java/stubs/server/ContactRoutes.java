/*
 * Stand-in for the app's backend server (not the real one): whom a user contacts — the sales
 * manager of a project, computed from the server's users, and the helpline of the app.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import stubs.server.Routes.Access;
import stubs.server.Routes.Call;
import stubs.server.Routes.Reply;

import static stubs.server.Routes.array;
import static stubs.server.Routes.parentCpMaster;
import static stubs.server.Routes.str;

final class ContactRoutes {
    private final StubServer server;
    private final Routes routes;

    ContactRoutes(StubServer server, Routes routes) {
        this.server = server;
        this.routes = routes;
    }

    void register() {
        routes.add("GET", "winnre/cp/sales-manager/contact-info", Access.USER, this::contactInfo);
        routes.add("GET", "winnre/user/about/help", Access.USER, this::help);
    }

    /** HelpData: the support e-mail and helpline number kept with the app's about content. */
    private JsonElement help(Call c) {
        JsonObject about = server.data.getAsJsonObject("about").getAsJsonObject(c.required("appType"));
        if (about == null) {
            throw new Reply(404, "NOT_FOUND", "Unknown appType " + c.param("appType"));
        }
        JsonObject out = new JsonObject();
        out.add("supportEmail", about.get("supportEmail"));
        out.add("helplineNumber", about.get("helplineNumber"));
        return out;
    }

    /** SMContactInfo: the partner's chosen manager when they serve the project, else the project's first. */
    private JsonElement contactInfo(Call c) {
        JsonPrimitive projectId = new JsonPrimitive(Integer.valueOf(c.required("projectId").trim()));
        JsonObject cp = parentCpMaster(server, c.user);
        JsonObject found = null;
        for (JsonElement e : server.list("users")) {
            JsonObject u = e.getAsJsonObject();
            boolean serves = "EMPLOYEE".equals(str(u, "userType")) && array(u, "eligibleRoles").contains(new JsonPrimitive("SALES_MANAGER"))
                    && array(u, "projectIds").contains(projectId);
            if (serves && (found == null || cp != null && u.get("id").equals(cp.get("salesManagerId")))) {
                found = u;
            }
        }
        if (found == null) {
            throw new Reply(404, "NOT_FOUND", "No sales manager for project " + projectId);
        }
        JsonObject out = new JsonObject();
        for (String f : new String[] {"id", "name", "email", "mobileNumber"}) {
            out.add(f, found.get(f));
        }
        return out;
    }
}
