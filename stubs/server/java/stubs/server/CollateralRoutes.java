/*
 * Stand-in for the app's backend server (not the real one): the logo a channel partner stamps on
 * its collateral, kept on the partner's record.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
}
