/*
 * Stand-in for the app's backend server (not the real one): the channel partner's own routes — sign-up
 * (e-mail, PAN and RERA checks, types, projects, registration, sales-manager choice), documents and bank
 * account, team members, profile change requests and the notification count. Each answer is
 * computed from the caller and the server's state and shaped as the app's model classes read it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import stubs.server.Routes.Access;
import stubs.server.Routes.Call;
import stubs.server.Routes.Reply;

import static stubs.server.Routes.array;
import static stubs.server.Routes.general;
import static stubs.server.Routes.parentCpMaster;
import static stubs.server.Routes.sort;
import static stubs.server.Routes.springPage;
import static stubs.server.Routes.str;

final class PartnerRoutes {
    private final StubServer server;
    private final Routes routes;

    PartnerRoutes(StubServer server, Routes routes) {
        this.server = server;
        this.routes = routes;
    }

    void register() {
        // Sign-up
        routes.add("POST", "winnre/login/verifyEmail", Access.NONE, this::verifyEmail);
        routes.add("POST", "winnre/no-auth/pan/verify", Access.NONE, this::verifyPan);
        routes.add("POST", "winnre/no-auth/rera/verify", Access.NONE, this::verifyRera);
        routes.add("GET", "winnre/no-auth/enum/cp-types", Access.NONE, c -> server.list("cpTypes").deepCopy());
        routes.add("GET", "winnre/no-auth/enum/cp-broker-types", Access.NONE, c -> server.list("brokerTypes").deepCopy());
        routes.add("POST", "winnre/project/projectList", Access.USER, this::projectList);
        routes.add("POST", "winnre/cp/channelPartner/registration", Access.USER, this::registration);
        routes.add("GET", "winnre/cp/sales-manager/by-project-id", Access.USER, this::salesManagers);
        routes.add("POST", "winnre/cp/sales-manager/self-assign/{id}", Access.USER, this::assignSalesManager);
        // Documents and bank account
        routes.add("GET", "winnre/cp/document", Access.USER, this::documents);
        routes.add("GET", "winnre/cp/document/template/{id}", Access.USER, this::documentTemplate);
        routes.add("POST", "winnre/cp/document", Access.USER, this::saveDocument);
        routes.add("POST", "winnre/cp/document/update/{id}", Access.USER, this::saveDocument);
        routes.add("POST", "winnre/cp/document/update-not-applicable/{id}", Access.USER, this::notApplicable);
        routes.add("POST", "winnre/cp/channelPartner/documentUpload", Access.USER, this::uploadDocuments);
        routes.add("POST", "winnre/user/document/add", Access.USER, this::addDocumentTypes);
        routes.add("POST", "winnre/cp/channelPartner/agreement-signing", Access.USER, this::uploadSignedAgreement);
        routes.add("POST", "winnre/user/document/generate/{id}", Access.USER, this::generateDocument);
        routes.add("POST", "winnre/user/document/sign/{id}", Access.USER, this::signDocument);
        routes.add("POST", "winnre/user/document/change-signing-status/{id}", Access.USER, this::signingStatus);
        routes.add("GET", "winnre/no-auth/enum/bank-account-type", Access.NONE, c -> server.list("bankAccountTypes").deepCopy());
        routes.add("GET", "winnre/user/bank-account", Access.USER, this::bankAccount);
        routes.add("POST", "winnre/user/bank-account", Access.USER, this::saveBankAccount);
        routes.add("POST", "winnre/user/bank-account/update/{id}", Access.USER, this::saveBankAccount);
        // Team
        routes.add("GET", "winnre/user/teamMember", Access.USER, this::teamMembers);
        routes.add("POST", "winnre/parent/team-member/save", Access.USER, this::addTeamMember);
        routes.add("POST", "winnre/parent/teamMember/update", Access.USER, this::updateTeamMember);
        routes.add("POST", "winnre/parent/teamMember/delete", Access.USER, this::deleteTeamMember);
        // Profile change requests, notification count
        routes.add("POST", "winnre/user/profileUpdateRequest/create", Access.USER, this::requestProfileUpdate);
        routes.add("GET", "winnre/user/profileUpdateRequest/allPending", Access.USER, this::pendingProfileUpdates);
        routes.add("POST", "winnre/apiCommon/notificationCount", Access.USER, this::notificationCount);
    }

    /** The channel partner record of the caller (a team member's is its parent's); 403 for others. */
    private JsonObject cpOf(Call c) {
        JsonObject cp = parentCpMaster(server, c.user);
        if (cp == null) {
            throw new Reply(403, "FORBIDDEN", "Not a channel partner");
        }
        return cp;
    }

    private boolean takenByOther(Call c, String listName, String field, String value) {
        for (JsonElement e : server.list("users")) {
            JsonObject cp = e.getAsJsonObject().getAsJsonObject("cpMaster");
            if (cp != null && (c.user == null || e.getAsJsonObject().get("id").getAsInt() != c.user.get("id").getAsInt())) {
                for (JsonElement d : array(cp, listName)) {
                    if (value.equalsIgnoreCase(str(d.getAsJsonObject(), field))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // ---- sign-up ----

    /**
     * Sends a code to the e-mail being registered; the signed-in caller confirms it with login/authenticate.
     * The code has four digits, one per box of the sign-up's code dialog (et_otp1-4).
     */
    private JsonElement verifyEmail(Call c) {
        String email = c.required("email").trim();
        c.required("appType");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Reply(400, "BAD_REQUEST", "Invalid e-mail");
        }
        JsonObject owner = server.userByLogin(email);
        Integer caller = c.token == null ? null : server.accessTokens.get(c.token);
        if (owner != null && !Integer.valueOf(owner.get("id").getAsInt()).equals(caller)) {
            throw new Reply(409, "EMAIL_EXISTS", "This e-mail is already registered");
        }
        if (caller != null) {
            String code = String.format("%04d", new java.util.Random().nextInt(10000));
            server.otpSessions.put(c.token, new StubServer.OtpSession(caller, code));
        }
        return general("SUCCESS", "OTP sent to " + email, caller == null ? 0 : caller);
    }

    private JsonElement verifyPan(Call c) {
        String pan = c.required("panNumber").trim();
        if (!pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            throw new Reply(400, "INVALID_PAN", "Invalid PAN number");
        }
        if (takenByOther(c, "documents", "documentNumber", pan)) {
            throw new Reply(409, "PAN_EXISTS", "This PAN is already registered");
        }
        return general("SUCCESS", "PAN verified", 0);
    }

    /** The number comes as a form field (verifySignupRera) or a query parameter (verifyRera). */
    private JsonElement verifyRera(Call c) {
        String rera = c.required("reraNumber").trim();
        if (takenByOther(c, "reraMasters", "reraNumber", rera)) {
            throw new Reply(409, "RERA_EXISTS", "This RERA number is already registered");
        }
        return general("SUCCESS", "RERA verified", 0);
    }

    /** ProjectListResponse by record offset. */
    private JsonElement projectList(Call c) {
        int offset = Math.max(0, c.intParam("offset", 0));
        int size = Math.max(1, c.intParam("recordsPerPage", 10));
        JsonArray content = new JsonArray();
        JsonArray all = server.list("projects");
        for (int i = offset; i < Math.min(all.size(), offset + size); i++) {
            content.add(HomeRoutes.projectItem(all.get(i).getAsJsonObject()));
        }
        JsonObject pageable = new JsonObject();
        pageable.addProperty("offset", offset);
        pageable.addProperty("pageNumber", offset / size);
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.add("pageable", pageable);
        return out;
    }

    /** RegistrationResponse: the signed-in new user becomes a channel partner. */
    private JsonElement registration(Call c) {
        if (str(c.user, "userType") != null) {
            throw new Reply(409, "ALREADY_REGISTERED", "Already registered");
        }
        JsonObject in = c.json(null);
        String email = Call.field(in, "email").trim();
        JsonObject owner = server.userByLogin(email);
        if (owner != null && owner != c.user) {
            throw new Reply(409, "EMAIL_EXISTS", "This e-mail is already registered");
        }
        int id = c.user.get("id").getAsInt();
        JsonObject cp = new JsonObject();
        cp.addProperty("id", id);
        cp.addProperty("status", server.jsonConfig().get("skipDocument").getAsBoolean() ? "PENDING_APPROVAL" : "AWAITING_DOCUMENTATION");
        cp.addProperty("companyName", Call.field(in, "companyName"));
        cp.addProperty("type", Call.field(in, "type"));
        for (String f : new String[] {"address", "streetAddress", "state", "city", "pincode", "country", "tds", "gst",
                "brokerType", "residentialStatus", "subregion", "microMarket"}) {
            cp.addProperty(f, str(in, f) == null ? "" : str(in, f));
        }
        cp.addProperty("website", "");
        JsonArray documents = new JsonArray();
        if (str(in, "pan") != null && !str(in, "pan").isBlank()) {
            JsonObject pan = new JsonObject();
            pan.addProperty("id", nextDocumentId());
            pan.addProperty("type", "PAN");
            pan.addProperty("documentNumber", str(in, "pan").trim());
            pan.addProperty("status", "PENDING_UPLOAD");
            pan.addProperty("link", "");
            documents.add(pan);
        }
        cp.add("documents", documents);
        JsonArray reras = new JsonArray();
        for (JsonElement e : array(in, "reraDocumentDtoList")) {
            JsonObject rera = new JsonObject();
            rera.addProperty("reraNumber", Call.field(e.getAsJsonObject(), "documentNumber"));
            rera.addProperty("state", str(e.getAsJsonObject(), "state"));
            rera.addProperty("link", "");
            reras.add(rera);
        }
        cp.add("reraMasters", reras);
        JsonArray projectIds = new JsonArray();
        if (in.has("projectId") && !in.get("projectId").isJsonNull() && in.get("projectId").getAsInt() != 0) {
            projectIds.add(in.get("projectId").getAsInt());
        }
        cp.add("projectIds", projectIds);
        cp.add("teamMembers", new JsonArray());
        c.user.addProperty("name", Call.field(in, "name"));
        c.user.addProperty("email", email);
        c.user.addProperty("userType", "CHANNEL_PARTNER");
        c.user.addProperty("activeRole", "LEAD_CP");
        JsonArray roles = new JsonArray();
        roles.add("LEAD_CP");
        c.user.add("eligibleRoles", roles);
        c.user.add("cpMaster", cp);
        JsonObject out = routes.tokensFor(c.user).getAsJsonObject();
        JsonArray types = new JsonArray();
        types.add("CHANNEL_PARTNER");
        out.getAsJsonObject("user").add("userTypes", types);
        for (String f : new String[] {"deviceType", "deviceRegistrationId"}) {
            out.getAsJsonObject("user").addProperty(f, str(c.user, f) == null ? "" : str(c.user, f));
        }
        out.remove("teamMember");
        return out;
    }

    int nextDocumentId() {
        int max = 0;
        for (JsonElement e : server.list("users")) {
            JsonObject cp = e.getAsJsonObject().getAsJsonObject("cpMaster");
            for (JsonElement d : cp == null ? new JsonArray() : array(cp, "documents")) {
                max = Math.max(max, d.getAsJsonObject().get("id").getAsInt());
            }
        }
        return max + 1;
    }

    private boolean isManager(JsonObject user, String role, Integer projectId) {
        return "EMPLOYEE".equals(str(user, "userType")) && array(user, "eligibleRoles").contains(new JsonPrimitive(role))
                && (projectId == null || array(user, "projectIds").contains(new JsonPrimitive(projectId)));
    }

    /** SMListResponse: employees in the role asked for who serve the project. */
    private JsonElement salesManagers(Call c) {
        String role = c.required("role");
        Integer projectId = c.intParam("projectId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("users")) {
            if (isManager(e.getAsJsonObject(), role, projectId)) {
                JsonObject item = new JsonObject();
                item.add("id", e.getAsJsonObject().get("id"));
                item.add("name", e.getAsJsonObject().get("name"));
                found.add(item);
            }
        }
        sort(found, c.param("sortBy"), !"false".equals(c.param("isAscending")));
        return springPage(found, c);
    }

    /** The channel partner picks its sales manager (and the project they meet on). */
    private JsonElement assignSalesManager(Call c) {
        if (!c.user.has("cpMaster")) {
            throw new Reply(403, "FORBIDDEN", "Only the channel partner can choose a sales manager");
        }
        JsonObject manager = server.userById(c.pathId());
        Integer projectId = c.intParam("projectIds");
        if (manager == null || !(isManager(manager, "SALES_MANAGER", null) || isManager(manager, "USER_ACCOUNT_OWNER", null))) {
            throw new Reply(404, "NOT_FOUND", "No sales manager " + c.pathId());
        }
        if (projectId != null && !array(manager, "projectIds").contains(new JsonPrimitive(projectId))) {
            throw new Reply(400, "BAD_REQUEST", "The sales manager does not serve project " + projectId);
        }
        JsonObject cp = c.user.getAsJsonObject("cpMaster");
        cp.addProperty("salesManagerId", c.pathId());
        JsonArray projects = array(cp, "projectIds");
        if (projectId != null && !projects.contains(new JsonPrimitive(projectId))) {
            projects.add(projectId);
        }
        cp.add("projectIds", projects);
        return general("SUCCESS", str(manager, "name") + " is your sales manager", c.pathId());
    }

    // ---- documents ----

    JsonObject template(String type) {
        for (JsonElement e : server.list("documentTemplates")) {
            if (type.equalsIgnoreCase(str(e.getAsJsonObject(), "type"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The partner's documents, one per template type; types not on file yet wait for upload. */
    private JsonArray documentsOf(JsonObject cp) {
        JsonArray documents = array(cp, "documents");
        for (JsonElement t : server.list("documentTemplates")) {
            String type = str(t.getAsJsonObject(), "type");
            boolean present = false;
            for (JsonElement d : documents) {
                present |= type.equalsIgnoreCase(str(d.getAsJsonObject(), "type"));
            }
            if (!present) {
                documents.add(toUpload(type));
                cp.add("documents", documents);
            }
        }
        return documents;
    }

    /** A new document of that type, waiting for its file. */
    private JsonObject toUpload(String type) {
        JsonObject doc = new JsonObject();
        doc.addProperty("id", nextDocumentId());
        doc.addProperty("type", type);
        doc.addProperty("status", "PENDING_UPLOAD");
        doc.addProperty("link", "");
        return doc;
    }

    /** The partner's (first) document of that type; one waiting for upload is added when none is on file. */
    private JsonObject documentOfType(JsonObject cp, String type) {
        JsonArray documents = documentsOf(cp);
        for (JsonElement d : documents) {
            if (type.equalsIgnoreCase(str(d.getAsJsonObject(), "type"))) {
                return d.getAsJsonObject();
            }
        }
        JsonObject doc = toUpload(type);
        documents.add(doc);
        cp.add("documents", documents);
        return doc;
    }

    /** ProfileDocument: the stored document with its template's name, folder and flags. */
    JsonObject profileDocument(JsonObject doc) {
        JsonObject out = doc.deepCopy();
        if (!out.has("status")) {
            out.addProperty("status", "APPROVED");
        }
        JsonObject t = template(str(doc, "type"));
        if (t != null) {
            for (String f : new String[] {"name", "folder", "required", "requireNumber", "pdfTemplateAvailable", "requireSignature"}) {
                out.add(f, t.get(f));
            }
        }
        return out;
    }

    JsonElement documents(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement d : documentsOf(cpOf(c))) {
            out.add(profileDocument(d.getAsJsonObject()));
        }
        return out;
    }

    JsonObject documentById(JsonObject cp, int id) {
        for (JsonElement d : documentsOf(cp)) {
            if (d.getAsJsonObject().get("id").getAsInt() == id) {
                return d.getAsJsonObject();
            }
        }
        throw new Reply(404, "NOT_FOUND", "No document " + id);
    }

    /**
     * DigitalSigning: opens an e-sign session for the document on the gateway; the document waits for
     * the signature under the session's id.
     */
    private JsonElement signDocument(Call c) {
        JsonObject doc = documentById(cpOf(c), c.pathId());
        String sessionId = "ESIGN-" + c.pathId() + "-" + c.user.get("id").getAsInt();
        doc.addProperty("status", "PENDING_SIGNATURE");
        doc.addProperty("signingId", sessionId);
        doc.remove("signingStatus");
        return GatewayRoutes.digitalSigning(server, sessionId, c.user);
    }

    /** A document the partner need not give (skip): it is marked not applicable; a required one is refused. */
    private JsonElement notApplicable(Call c) {
        JsonObject doc = documentById(cpOf(c), c.pathId());
        JsonObject t = template(str(doc, "type"));
        if (t != null && t.get("required").getAsBoolean()) {
            throw new Reply(400, "BAD_REQUEST", str(t, "name") + " is required");
        }
        doc.addProperty("status", "NOT_APPLICABLE");
        doc.addProperty("updatedOn", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        return profileDocument(doc);
    }

    /** The document made from its template for the partner to sign: its link is the address of that file. */
    private JsonElement generateDocument(Call c) {
        JsonObject doc = documentById(cpOf(c), c.pathId());
        JsonObject t = template(str(doc, "type"));
        if (t == null || !t.get("pdfTemplateAvailable").getAsBoolean()) {
            throw new Reply(404, "NOT_FOUND", "No template for " + str(doc, "type"));
        }
        JsonObject out = profileDocument(doc);
        out.addProperty("link", server.baseUrl() + str(t, "template"));
        return out;
    }

    /**
     * documentSigningStatus: the app reports the SDK's outcome. When the gateway holds the session as
     * signed, the signed document waits for approval; otherwise it still waits for its signature, with
     * the reported signing status.
     */
    private JsonElement signingStatus(Call c) {
        JsonObject cp = cpOf(c);
        JsonObject doc = documentById(cp, c.pathId());
        String status = c.required("status");
        JsonObject session = str(doc, "signingId") == null ? null : GatewayRoutes.session(server, str(doc, "signingId"));
        if (session == null) {
            throw new Reply(400, "BAD_REQUEST", "No signing session for document " + c.pathId());
        }
        boolean signed = session.get("signed").getAsBoolean();
        if ("PROCESSING".equals(status) && signed) {
            doc.addProperty("status", "PENDING_APPROVAL");
            doc.addProperty("signingStatus", "SIGNED");
            String signedCopy = "files/documents/" + c.pathId() + "/signed-" + str(doc, "signingId") + ".pdf";
            server.files.put(signedCopy, StubServer.pdf("Signed " + str(doc, "type")));
            doc.addProperty("link", server.baseUrl() + signedCopy);
            doc.addProperty("updatedOn", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            advance(cp);
            return general("SUCCESS", "Document signed", c.pathId());
        }
        if (!"PROCESSING".equals(status) && !"FAILED".equals(status)) {
            throw new Reply(400, "BAD_REQUEST", "Unknown signing status " + status);
        }
        doc.addProperty("signingStatus", status);
        return general(status, "The gateway holds no signature for this document", c.pathId());
    }

    /** GeneralResponse whose message is the address of the document's blank template. */
    private JsonElement documentTemplate(Call c) {
        JsonObject doc = documentById(cpOf(c), c.pathId());
        JsonObject t = template(str(doc, "type"));
        if (t == null || !t.get("pdfTemplateAvailable").getAsBoolean()) {
            throw new Reply(404, "NOT_FOUND", "No template for " + str(doc, "type"));
        }
        return general("SUCCESS", server.baseUrl() + str(t, "template"), c.pathId());
    }

    /**
     * saveDocument (by the "document" part's type) and reUploadDocument (by path id): the file goes on
     * record and waits for approval. Once every required document is in, a partner awaiting
     * documentation moves to pending approval.
     */
    JsonElement saveDocument(Call c) {
        JsonObject cp = cpOf(c);
        JsonObject in = c.json("document");
        if (c.files.isEmpty()) {
            throw new Reply(400, "BAD_REQUEST", "A file is required");
        }
        JsonObject doc = null;
        if (c.pathVars.isEmpty()) {
            String type = Call.field(in, "type");
            if (template(type) == null) {
                throw new Reply(400, "BAD_REQUEST", "Unknown document type " + type);
            }
            for (JsonElement d : documentsOf(cp)) {
                doc = type.equalsIgnoreCase(str(d.getAsJsonObject(), "type")) ? d.getAsJsonObject() : doc;
            }
        } else {
            doc = documentById(cp, c.pathId());
        }
        for (String f : new String[] {"documentNumber", "issueDate", "expiryDate", "state", "reraNumber", "gstDeclarationAccepted"}) {
            if (in.has(f) && !in.get(f).isJsonNull()) {
                doc.add(f, in.get(f));
            }
        }
        keep(doc, c, c.files.keySet().iterator().next());
        advance(cp);
        return profileDocument(doc);
    }

    /** The file of the request's part goes on record as the document's, its bytes served at its link; it waits for approval. */
    private JsonObject keep(JsonObject doc, Call c, String part) {
        String path = "files/documents/" + doc.get("id").getAsInt() + "/" + c.file(part);
        server.files.put(path, c.fileBytes.get(part));
        doc.addProperty("link", server.baseUrl() + path);
        doc.addProperty("status", "PENDING_APPROVAL");
        doc.remove("rejectionReason");
        doc.addProperty("updatedOn", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        return doc;
    }

    /** The profile upload screen's parts and the document type each is kept as. */
    private static final List<List<String>> UPLOAD_PARTS = List.of(List.of("cancelledCheque", "CHEQUE"),
            List.of("inCorporation", "INCORPORATION"), List.of("address", "ADDRESS"), List.of("pan", "PAN"),
            List.of("rera", "RERA"), List.of("tds", "TDS"), List.of("gst", "GST"));

    /** UploadDocResponse: each file part sent (any may be absent) is kept as the partner's document of its type. */
    private JsonElement uploadDocuments(Call c) {
        JsonObject cp = cpOf(c);
        if (c.files.isEmpty()) {
            throw new Reply(400, "BAD_REQUEST", "A file is required");
        }
        for (List<String> part : UPLOAD_PARTS) {
            if (c.files.containsKey(part.get(0))) {
                keep(documentOfType(cp, part.get(1)), c, part.get(0));
            }
        }
        advance(cp);
        JsonObject out = new JsonObject();
        out.addProperty("status", "SUCCESS");
        return out;
    }

    /**
     * GeneralResponse: the types named (templates' types, any case, comma separated) join the
     * partner's documents to upload, for the state; 409 when each is already on file for it.
     */
    private JsonElement addDocumentTypes(Call c) {
        JsonObject cp = cpOf(c);
        String state = c.required("state").trim();
        c.required("types");
        List<String> added = new ArrayList<>();
        JsonObject doc = null;
        for (String name : c.listParam("types")) {
            JsonObject t = template(name);
            if (t == null) {
                throw new Reply(400, "BAD_REQUEST", "Unknown document type " + name);
            }
            boolean onFile = false;
            for (JsonElement d : documentsOf(cp)) {
                onFile |= str(t, "type").equals(str(d.getAsJsonObject(), "type")) && state.equalsIgnoreCase(str(d.getAsJsonObject(), "state"));
            }
            if (!onFile) {
                doc = toUpload(str(t, "type"));
                doc.addProperty("state", state);
                documentsOf(cp).add(doc);
                added.add(str(t, "name"));
            }
        }
        if (doc == null) {
            throw new Reply(409, "ALREADY_EXISTS", "Already on file for " + state);
        }
        return general("SUCCESS", String.join(", ", added) + " added for " + state, doc.get("id").getAsInt());
    }

    /** GeneralResponse: the "file" part is kept as the partner's agreement, signed, waiting for approval. */
    private JsonElement uploadSignedAgreement(Call c) {
        JsonObject cp = cpOf(c);
        JsonObject doc = keep(documentOfType(cp, "AGREEMENT"), c, "file");
        doc.addProperty("signingStatus", "SIGNED");
        advance(cp);
        return general("SUCCESS", "Signed agreement uploaded", doc.get("id").getAsInt());
    }

    /** Once every required document is in, a partner awaiting documentation moves to pending approval. */
    private void advance(JsonObject cp) {
        boolean complete = true;
        for (JsonElement d : documentsOf(cp)) {
            JsonObject t = template(str(d.getAsJsonObject(), "type"));
            complete &= t == null || !t.get("required").getAsBoolean()
                    || !List.of("PENDING_UPLOAD", "PENDING_SIGNATURE", "REJECTED").contains(str(d.getAsJsonObject(), "status"));
        }
        if (complete && "AWAITING_DOCUMENTATION".equals(str(cp, "status"))) {
            cp.addProperty("status", "PENDING_APPROVAL");
        }
    }

    // ---- bank account ----

    /** GetBankDetailsResponse; 404 when no account is on file. */
    JsonElement bankAccount(Call c) {
        JsonObject cp = cpOf(c);
        if (!cp.has("bankAccount")) {
            throw new Reply(404, "NOT_FOUND", "No bank account on file");
        }
        JsonObject out = cp.getAsJsonObject("bankAccount").deepCopy();
        out.addProperty("cpstatus", str(cp, "status"));
        if (out.has("chequeLink")) {
            JsonObject cheque = new JsonObject();
            cheque.addProperty("type", "CANCELLED_CHEQUE");
            cheque.addProperty("status", "PENDING_APPROVAL");
            cheque.add("link", out.remove("chequeLink"));
            out.add("document", cheque);
        }
        return out;
    }

    /** saveBankDetails and updateBankDetails (path id of the account on file); SaveBankDetailsResponse. */
    private JsonElement saveBankAccount(Call c) {
        JsonObject cp = cpOf(c);
        JsonObject in = c.json("bankAccount");
        JsonObject account = cp.getAsJsonObject("bankAccount");
        if (c.pathVars.isEmpty() && account != null) {
            throw new Reply(409, "ALREADY_EXISTS", "A bank account is already on file");
        }
        if (!c.pathVars.isEmpty() && (account == null || account.get("id").getAsInt() != c.pathId())) {
            throw new Reply(404, "NOT_FOUND", "No bank account " + c.pathId());
        }
        // The document screens send "ifsc" and no beneficiary; the bank details form sends "ifscCode".
        String ifsc = str(in, "ifscCode") != null ? str(in, "ifscCode") : Call.field(in, "ifsc");
        if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            throw new Reply(400, "INVALID_IFSC", "Invalid IFSC code");
        }
        account = account == null ? new JsonObject() : account;
        account.addProperty("id", account.has("id") ? account.get("id").getAsInt() : c.user.get("id").getAsInt());
        for (String f : new String[] {"accountNumber", "bankName"}) {
            account.addProperty(f, Call.field(in, f));
        }
        account.addProperty("beneficiaryName", str(in, "beneficiaryName") == null ? "" : str(in, "beneficiaryName"));
        account.addProperty("ifscCode", ifsc);
        account.addProperty("address", str(in, "address") == null ? "" : str(in, "address"));
        account.addProperty("accountType", str(in, "accountType"));
        if (c.files.containsKey("chequeImage")) {
            account.addProperty("chequeLink", server.baseUrl() + "files/cheques/" + account.get("id").getAsInt() + "/"
                    + c.files.get("chequeImage"));
            // The cheque is also the partner's CHEQUE document, waiting for approval.
            for (JsonElement d : documentsOf(cp)) {
                if ("CHEQUE".equalsIgnoreCase(str(d.getAsJsonObject(), "type"))) {
                    d.getAsJsonObject().add("link", account.get("chequeLink"));
                    d.getAsJsonObject().addProperty("status", "PENDING_APPROVAL");
                }
            }
        }
        cp.add("bankAccount", account);
        JsonObject out = new JsonObject();
        for (String f : new String[] {"accountNumber", "address", "bankName", "beneficiaryName", "id", "ifscCode"}) {
            out.add(f, account.get(f));
        }
        out.addProperty("cpstatus", str(cp, "status"));
        return out;
    }

    // ---- team ----

    /** The partner whose team the caller manages: the lead partner itself; 403 for anyone else. */
    private JsonObject teamOwner(Call c) {
        if (!"LEAD_CP".equals(str(c.user, "activeRole"))) {
            throw new Reply(403, "FORBIDDEN", "Only the lead partner manages the team");
        }
        JsonObject owner = c.user.has("parentId") ? server.userById(c.user.get("parentId").getAsInt()) : c.user;
        if (owner == null || !owner.has("cpMaster")) {
            throw new Reply(403, "FORBIDDEN", "Not a channel partner");
        }
        return owner;
    }

    private List<JsonObject> membersOf(JsonObject owner) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("parentId") && u.get("parentId").getAsInt() == owner.get("id").getAsInt()) {
                out.add(u);
            }
        }
        return out;
    }

    private JsonObject memberOf(JsonObject owner, Integer id) {
        for (JsonObject u : membersOf(owner)) {
            if (id != null && u.get("id").getAsInt() == id) {
                return u;
            }
        }
        throw new Reply(404, "NOT_FOUND", "No team member " + id);
    }

    /** contentTM. */
    private static JsonObject memberItem(JsonObject u) {
        JsonObject out = new JsonObject();
        for (String f : new String[] {"id", "email", "name", "mobileNumber", "activeRole", "eligibleRoles"}) {
            out.add(f, u.get(f));
        }
        out.addProperty("mobileCountryCode", str(u, "mobileCountryCode"));
        out.addProperty("trainingProgress", u.has("trainingProgress") ? u.get("trainingProgress").getAsFloat() : 0f);
        return out;
    }

    /** TeamMemberListResponse: the team, searched by name, mobile or e-mail. */
    private JsonElement teamMembers(Call c) {
        String search = c.param("searchValue") == null ? "" : c.param("searchValue").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : membersOf(teamOwner(c))) {
            if ((str(u, "name") + " " + str(u, "mobileNumber") + " " + str(u, "email")).toLowerCase().contains(search)) {
                found.add(memberItem(u));
            }
        }
        return springPage(found, c);
    }

    /** The app's role labels ("Sales", "Finance", "Partner") or server names. */
    private static String role(String label) {
        switch (label == null ? "" : label.trim().toUpperCase()) {
            case "SALES": return "SALES";
            case "FINANCE": return "FINANCE";
            case "PARTNER": case "LEAD_CP": return "LEAD_CP";
            default: throw new Reply(400, "BAD_REQUEST", "Unknown role " + label);
        }
    }

    private void setMember(JsonObject member, JsonObject in) {
        String mobile = Call.field(in, "mobileNumber").trim();
        String email = str(in, "email") == null ? "" : str(in, "email").trim();
        if (!mobile.matches("\\d{6,15}")) {
            throw new Reply(400, "BAD_REQUEST", "Invalid mobile number");
        }
        for (String login : new String[] {mobile, email}) {
            JsonObject other = login.isEmpty() ? null : server.userByLogin(login);
            if (other != null && other != member) {
                throw new Reply(409, "ALREADY_EXISTS", login + " is already registered");
            }
        }
        member.addProperty("name", Call.field(in, "name").trim());
        member.addProperty("mobileNumber", mobile);
        member.addProperty("email", email);
    }

    /** submitTeamMemberDetails: the "memberData" part holds TMAddInputItem; the member can then sign in. */
    JsonElement addTeamMember(Call c) {
        JsonObject owner = teamOwner(c);
        JsonObject in = c.json("memberData");
        String role = role(str(in, "userRole"));
        JsonObject member = new JsonObject();
        member.addProperty("id", server.nextId("users"));
        setMember(member, in);
        member.addProperty("mobileCountryCode", 91);
        member.addProperty("userType", "CHANNEL_PARTNER");
        member.addProperty("activeRole", role);
        JsonArray roles = new JsonArray();
        roles.add(role);
        member.add("eligibleRoles", roles);
        member.add("parentId", owner.get("id"));
        server.list("users").add(member);
        return memberItem(member);
    }

    /** updateTeamMemberDetails: the member is named by the body's mobile (the app's userId is the mobile); an empty userRole keeps the role. */
    private JsonElement updateTeamMember(Call c) {
        JsonObject in = c.json(null);
        JsonObject member = null;
        for (JsonObject u : membersOf(teamOwner(c))) {
            member = Call.field(in, "mobileNumber").equals(str(u, "mobileNumber")) ? u : member;
        }
        if (member == null) {
            throw new Reply(404, "NOT_FOUND", "No team member " + Call.field(in, "mobileNumber"));
        }
        String role = str(in, "userRole") == null || str(in, "userRole").isBlank() ? null : role(str(in, "userRole"));
        setMember(member, in);
        if (role != null) {
            member.addProperty("activeRole", role);
            JsonArray roles = new JsonArray();
            roles.add(role);
            member.add("eligibleRoles", roles);
        }
        return memberItem(member);
    }

    /** The member leaves; their leads and bookings pass to the remap member when that is one, else to the owner. */
    private JsonElement deleteTeamMember(Call c) {
        JsonObject owner = teamOwner(c);
        Integer id = c.intParam("teamMemberId");
        if (id == null) {
            throw new Reply(400, "BAD_REQUEST", "teamMemberId is required");
        }
        JsonObject member = memberOf(owner, id);
        Integer remap = c.intParam("remapTeamMemberId");
        JsonElement heir = owner.get("id");
        for (JsonObject u : membersOf(owner)) {
            if (remap != null && remap.intValue() != id && u.get("id").getAsInt() == remap) {
                heir = u.get("id");
            }
        }
        for (String list : new String[] {"leads", "bookings"}) {
            for (JsonElement e : server.list(list)) {
                if (e.getAsJsonObject().get("userId").getAsInt() == id) {
                    e.getAsJsonObject().add("userId", heir);
                }
            }
        }
        server.list("users").remove(member);
        server.accessTokens.values().removeIf(v -> v.intValue() == id);
        server.refreshTokens.values().removeIf(v -> v.intValue() == id);
        return general("SUCCESS", str(member, "name") + " was removed from the team", id);
    }

    // ---- profile change requests ----

    private static final List<String> PROFILE_FIELDS = List.of("name", "phone", "email", "address", "companyName", "microMarket");

    /** ProfileUpdateData: a change of one profile field, pending approval; a newer one replaces it. */
    private JsonElement requestProfileUpdate(Call c) {
        JsonObject in = c.json(null);
        String field = Call.field(in, "field");
        String value = Call.field(in, "requestedData").trim();
        if (!PROFILE_FIELDS.contains(field)) {
            throw new Reply(400, "BAD_REQUEST", "Unknown field " + field);
        }
        if (field.equals("email") && !value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
                || field.equals("phone") && !value.matches("\\d{6,15}")) {
            throw new Reply(400, "BAD_REQUEST", "Invalid " + field);
        }
        // The app sends the field in lower camel case and reads it back as its FIELD_ names (COMPANY_NAME).
        String appField = field.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase(java.util.Locale.ROOT);
        int userId = c.user.get("id").getAsInt();
        JsonObject request = null;
        for (JsonObject r : Routes.owned(server, "profileUpdates", userId, null)) {
            request = appField.equals(str(r, "field")) && "PENDING".equals(str(r, "status")) ? r : request;
        }
        if (request == null) {
            request = new JsonObject();
            request.addProperty("id", server.nextId("profileUpdates"));
            request.addProperty("userId", userId);
            request.addProperty("field", appField);
            request.addProperty("status", "PENDING");
            server.list("profileUpdates").add(request);
        }
        request.addProperty("requestedData", value);
        JsonObject out = request.deepCopy();
        out.remove("userId");
        return out;
    }

    /** PendingProfileUpdateResp: the caller's pending requests. */
    private JsonElement pendingProfileUpdates(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject r : Routes.owned(server, "profileUpdates", c.user.get("id").getAsInt(), null)) {
            if ("PENDING".equals(str(r, "status"))) {
                JsonObject item = r.deepCopy();
                item.remove("userId");
                out.add(item);
            }
        }
        return out;
    }

    /** NotificationCountItem: the caller's unread notifications. */
    private JsonElement notificationCount(Call c) {
        int count = 0;
        for (JsonObject n : Routes.owned(server, "notifications", c.user.get("id").getAsInt(), null)) {
            count += n.has("read") && n.get("read").getAsBoolean() ? 0 : 1;
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", count);
        return out;
    }
}
