/*
 * Stand-in for the app's backend server (not the real one): what the home's side menus and profile
 * reach beside the other areas: the about-us tutorials and builder entries of the app, a new profile
 * picture kept on the user's record, and the meaning of each status a list shows.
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

final class MenuRoutes {
    private final StubServer server;
    private final Routes routes;

    MenuRoutes(StubServer server, Routes routes) {
        this.server = server;
        this.routes = routes;
    }

    void register() {
        routes.add("GET", "winnre/user/about/appTutorialVideo", Access.USER, c -> aboutContent(c, "TUTORIAL"));
        routes.add("GET", "winnre/user/about/builderDetail", Access.USER, c -> aboutContent(c, "BUILDER"));
        routes.add("POST", "winnre/user/updateProfileImage", Access.USER, this::updateProfileImage);
        routes.add("GET", "winnre/user/enum-descriptions/all", Access.USER, this::descriptions);
    }

    /** AboutUsBody: a page of the app's about entries of one kind, in the order asked for. */
    private JsonElement aboutContent(Call c, String type) {
        String appType = c.required("appType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.list("aboutContent")) {
            JsonObject row = e.getAsJsonObject();
            if (type.equals(str(row, "type")) && appType.equals(str(row, "appType"))) {
                rows.add(row);
            }
        }
        Routes.sort(rows, c.param("sortBy"), !"false".equals(c.param("isAscending")));
        return Routes.springPage(rows, c);
    }

    /** ProfileImageUpdateResponse: the caller's record with the uploaded picture (served at its URL) as its image. */
    private JsonElement updateProfileImage(Call c) {
        String file = c.files.get("file");
        if (file == null) {
            throw new Reply(400, "BAD_REQUEST", "file is required");
        }
        String path = "files/profile/" + c.user.get("id").getAsInt() + "/" + file;
        server.files.put(path, c.fileBytes.get("file"));
        c.user.addProperty("imageUrl", server.baseUrl() + path);
        JsonObject out = new JsonObject();
        for (String f : new String[] {"id", "name", "email", "mobileNumber", "mobileCountryCode", "imageUrl"}) {
            out.add(f, c.user.get(f));
        }
        JsonArray types = new JsonArray();
        if (c.user.has("userType")) {
            types.add(c.user.get("userType"));
        }
        out.add("userTypes", types);
        return out;
    }

    /** InfoDescriptionResponse: what each status of the asked-for source means. */
    private JsonElement descriptions(Call c) {
        String source = c.required("source");
        JsonArray content = new JsonArray();
        for (JsonElement e : server.list("infoDescriptions")) {
            if (source.equalsIgnoreCase(str(e.getAsJsonObject(), "source"))) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.remove("source");
                content.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.add("content", content);
        return out;
    }
}
