/*
 * Stand-in for the app's backend server (not the real one): what the project detail screen asks for
 * about one project (towers, highlights, amenities, gallery, brochures, incentives, schemes, FAQs), read
 * from that project in the server's state, and the usage the screen reports.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.server.Routes.Access;
import stubs.server.Routes.Call;

final class ProjectDetailRoutes {
    private final StubServer server;
    private final Routes routes;

    ProjectDetailRoutes(StubServer server, Routes routes) {
        this.server = server;
        this.routes = routes;
    }

    void register() {
        routes.add("GET", "winnre/user/project-plant", Access.USER, this::plants);
        routes.add("GET", "winnre/user/projectHighlight", Access.USER, c -> content(c, "highlights", null));
        routes.add("GET", "winnre/user/projectAdditionalHighlight", Access.USER,
                c -> content(c, "additionalHighlights", null));
        routes.add("GET", "winnre/user/projectAmenity", Access.USER, c -> content(c, "amenities", null));
        routes.add("GET", "winnre/user/projectGallery", Access.USER, c -> content(c, "gallery", null));
        routes.add("GET", "winnre/user/projectGallery/type", Access.USER,
                c -> content(c, "gallery", c.required("galleryType")));
        routes.add("GET", "winnre/user/projectBrochure", Access.USER, c -> content(c, "brochures", null));
        routes.add("GET", "winnre/user/projectIncentive", Access.USER, c -> Routes.springPage(rows(c, "incentives", null), c));
        routes.add("GET", "winnre/user/projectScheme", Access.USER, c -> Routes.springPage(rows(c, "schemes", null), c));
        routes.add("GET", "winnre/user/projectFaq", Access.USER, c -> content(c, "ProjectFaqs", null));
        routes.add("POST", "winnre/user/usage", Access.USER, this::usage);
    }

    /** One page (pageNumber, pageSize) of rows(), as the answer's content. */
    private JsonObject content(Call c, String list, String galleryType) {
        JsonObject out = new JsonObject();
        out.add("content", Routes.page(rows(c, list, galleryType), c));
        return out;
    }

    /** The project's list of that name (the gallery of one galleryType), each row with its id and project name. */
    private List<JsonObject> rows(Call c, String list, String galleryType) {
        JsonObject p = Routes.project(server, Integer.parseInt(c.required("projectId")));
        List<JsonObject> out = new ArrayList<>();
        int id = 0;
        for (JsonElement e : Routes.array(p, list)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            id++;
            // The app asks for type "ARVR" where the rows say "AR_VR".
            if (galleryType == null || galleryType.equals(Routes.str(row, "galleryType").replace("_", ""))) {
                row.addProperty("id", p.get("id").getAsInt() * 100 + id);
                row.addProperty("projectName", Routes.str(p, "projectName"));
                out.add(row);
            }
        }
        return out;
    }

    /** appUsage: keeps the event, and answers the caller's usage so far, per project and per training. */
    private JsonElement usage(Call c) {
        JsonObject event = new JsonObject();
        event.addProperty("userId", c.user.get("id").getAsInt());
        event.addProperty("usageType", c.required("usageType"));
        event.addProperty("usageValue", c.intParam("usageValue", 0));
        event.addProperty("relatedRecordId", c.intParam("relatedRecordId", 0));
        server.list("usage").add(event);
        JsonObject out = new JsonObject();
        out.add("projectData", usageOf(c.user.get("id").getAsInt(), "PROJECT", "COLLATERAL"));
        out.add("trainingData", usageOf(c.user.get("id").getAsInt(), "TRAINING"));
        return out;
    }

    private JsonArray usageOf(int userId, String... prefixes) {
        Map<Integer, List<JsonObject>> byRecord = new LinkedHashMap<>();
        for (JsonElement e : server.list("usage")) {
            JsonObject u = e.getAsJsonObject();
            String type = Routes.str(u, "usageType");
            if (u.get("userId").getAsInt() == userId && Arrays.stream(prefixes).anyMatch(type::startsWith)) {
                byRecord.computeIfAbsent(u.get("relatedRecordId").getAsInt(), k -> new ArrayList<>()).add(u);
            }
        }
        JsonArray out = new JsonArray();
        byRecord.forEach((record, events) -> {
            JsonObject item = new JsonObject();
            item.addProperty("dataId", record);
            item.addProperty("dataName", String.valueOf(record));
            item.addProperty("dataUsage", String.valueOf(events.stream().mapToInt(u -> u.get("usageValue").getAsInt()).sum()));
            JsonArray list = new JsonArray();
            for (JsonObject u : events) {
                JsonObject entry = new JsonObject();
                entry.addProperty("name", Routes.str(u, "usageType"));
                entry.addProperty("value", u.get("usageValue").getAsString());
                list.add(entry);
            }
            item.add("usageList", list);
            out.add(item);
        });
        return out;
    }

    /** ProjectPlants rows of one project (none when the project lists no towers). */
    private JsonElement plants(Call c) {
        JsonObject p = Routes.project(server, Integer.parseInt(c.required("projectId")));
        return p.has("projectPlants") ? p.get("projectPlants").deepCopy() : new JsonArray();
    }
}
