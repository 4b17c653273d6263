/*
 * Stand-in for the app's backend server (not the real one): a channel partner's loan applications
 * (filtered by status, project, product and lead name) and the loan status and product enums.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import stubs.server.Routes.Access;
import stubs.server.Routes.Call;

import static stubs.server.Routes.containsIgnoreCase;
import static stubs.server.Routes.owned;
import static stubs.server.Routes.sort;
import static stubs.server.Routes.springPage;
import static stubs.server.Routes.str;

final class LoanRoutes {
    private final StubServer server;
    private final Routes routes;

    LoanRoutes(StubServer server, Routes routes) {
        this.server = server;
        this.routes = routes;
    }

    void register() {
        routes.add("GET", "winnre/user/loan-application", Access.USER, this::loanApplications);
        routes.add("GET", "winnre/no-auth/enum/loan-statuses", Access.NONE, c -> server.list("loanStatuses").deepCopy());
        routes.add("GET", "winnre/no-auth/enum/home-loan-products", Access.NONE, c -> server.list("loanProducts").deepCopy());
    }

    /** LoanApplicationBody: the partner's (a team member's parent's) applications, a Spring page. */
    private JsonElement loanApplications(Call c) {
        int owner = c.user.has("parentId") ? c.user.get("parentId").getAsInt() : c.user.get("id").getAsInt();
        List<String> statuses = c.listParam("statuses");
        List<String> products = c.listParam("productTypes");
        Integer projectId = c.intParam("projectIds");
        String search = c.param("searchValue") == null ? "" : c.param("searchValue").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : owned(server, "loanApplications", owner, projectId)) {
            if ((statuses.isEmpty() || containsIgnoreCase(statuses, str(row, "status")))
                    && (products.isEmpty() || containsIgnoreCase(products, str(row, "productType")))
                    && String.valueOf(str(row, "leadName")).toLowerCase().contains(search)) {
                JsonObject item = row.deepCopy();
                JsonElement project = server.list("projects").asList().stream()
                        .filter(p -> p.getAsJsonObject().get("id").getAsInt() == row.get("projectId").getAsInt())
                        .findFirst().orElse(null);
                item.addProperty("projectName", project == null ? null : str(project.getAsJsonObject(), "projectName"));
                item.remove("userId");
                found.add(item);
            }
        }
        sort(found, c.param("sortBy"), "true".equals(c.param("isAscending")));
        return springPage(found, c);
    }
}
