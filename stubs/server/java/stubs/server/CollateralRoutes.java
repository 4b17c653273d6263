/*
 * Stand-in for the app's backend server (not the real one): the logo a channel partner stamps on
 * its collateral, kept on the partner's record; a project's brochure made out with the partner's
 * collateral details; the follow-up collaterals for a customer, filled in from the customer's project.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import stubs.server.Routes.Access;
import stubs.server.Routes.Call;
import stubs.server.Routes.Reply;

final class CollateralRoutes {
    private final StubServer server;
    private final Routes routes;

    CollateralRoutes(StubServer server, Routes routes) {
        this.server = server;
        this.routes = routes;
    }

    void register() {
        routes.add("POST", "winnre/cp/channelPartner/uploadCPLogo", Access.USER, this::uploadLogo);
        routes.add("POST", "winnre/user/collateral/custom-brochure-v3", Access.USER, this::customBrochure);
        routes.add("GET", "winnre/user/follow-up-collateral", Access.USER, this::followUpCollaterals);
        routes.add("GET", "winnre/user/follow-up-template/{collateralId}/{enquiryId}", Access.USER, this::followUpTemplate);
    }

    /** UploadCollateralLogoResponse: the partner's record with the uploaded image as its logo. */
    private JsonElement uploadLogo(Call c) {
        JsonObject cp = c.user.getAsJsonObject("cpMaster");
        if (cp == null) {
            throw new Reply(403, "FORBIDDEN", "Only a channel partner has a collateral logo");
        }
        String file = c.files.get("file");
        if (file == null) {
            throw new Reply(400, "BAD_REQUEST", "file is required");
        }
        cp.addProperty("logo", server.baseUrl() + "files/logo/" + c.user.get("id").getAsInt() + "/" + file);
        JsonObject out = cp.deepCopy();
        out.add("id", c.user.get("id"));
        return out;
    }

    /**
     * createCollateralPdfResponse: brochure projectBrochureId (its id as the brochure list gives it:
     * project id x 100 + place) made out as a PDF with the project and the partner's collateral
     * details; message is its link, under the brochure's own host and served as the brochures are.
     */
    private JsonElement customBrochure(Call c) {
        JsonObject cp = Routes.parentCpMaster(server, c.user);
        if (cp == null) {
            throw new Reply(403, "FORBIDDEN", "Only a channel partner has collateral details");
        }
        JsonObject request = c.json(null);
        int brochureId = Integer.parseInt(Call.field(request, "projectBrochureId"));
        JsonObject project = Routes.project(server, brochureId / 100);
        JsonArray brochures = Routes.array(project, "brochures");
        int place = brochureId % 100 - 1;
        if (place < 0 || place >= brochures.size()) {
            throw new Reply(404, "NOT_FOUND", "No brochure " + brochureId);
        }
        JsonObject brochure = brochures.get(place).getAsJsonObject();
        List<String> lines = new ArrayList<>(List.of(Routes.str(project, "projectName"), Routes.str(brochure, "name")));
        for (String detail : new String[] {Routes.str(cp, "companyName"), Routes.str(cp, "logo"), Routes.str(request, "mobileNumber"),
                Routes.str(request, "email"), Routes.str(request, "website"), Routes.str(request, "whatsApp")}) {
            if (detail != null && !detail.isBlank()) {
                lines.add(detail);
            }
        }
        String path = "Document/Project/" + project.get("id").getAsInt() + "/CustomBrochure/" + c.user.get("id").getAsInt()
                + "/" + brochureId + ".pdf";
        server.files.put(path, StubServer.pdf(String.join(" | ", lines)));
        URI host = URI.create(Routes.str(brochure, "url"));
        return Routes.general("SUCCESS", host.getScheme() + "://" + host.getAuthority() + "/" + path, 0);
    }

    /** FollowUpCollateralBody: the follow-up collaterals for the customer's enquiry status (all when none is sent). */
    private JsonElement followUpCollaterals(Call c) {
        String status = c.param("enquiryStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.list("followUpCollaterals")) {
            if (status == null || status.isBlank() || status.equals(Routes.str(e.getAsJsonObject(), "enquiryStatus"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        Routes.sort(rows, c.param("sortBy"), !"false".equals(c.param("isAscending")));
        return Routes.springPage(rows, c);
    }

    /** FollowUpCollateral: the collateral with its template filled in from the caller's enquiry and its project. */
    private JsonElement followUpTemplate(Call c) {
        JsonObject collateral = null;
        for (JsonElement e : server.list("followUpCollaterals")) {
            if (e.getAsJsonObject().get("id").getAsInt() == c.pathId()) {
                collateral = e.getAsJsonObject().deepCopy();
            }
        }
        JsonObject lead = null;
        for (JsonObject l : Routes.owned(server, "leads", c.user.get("id").getAsInt(), null)) {
            if (l.get("id").getAsInt() == Integer.parseInt(c.pathVars.get(1))) {
                lead = l;
            }
        }
        if (collateral == null || lead == null) {
            throw new Reply(404, "NOT_FOUND", "No follow-up collateral " + c.pathId() + " for enquiry " + c.pathVars.get(1));
        }
        JsonObject project = Routes.project(server, lead.get("projectId").getAsInt());
        collateral.addProperty("template", Routes.str(collateral, "template")
                .replace("{customerName}", Routes.str(lead, "name"))
                .replace("{projectName}", Routes.str(project, "projectName"))
                .replace("{projectAddress}", Routes.str(project, "address"))
                .replace("{possessionDate}", Routes.str(project, "possessionDate")));
        return collateral;
    }
}
