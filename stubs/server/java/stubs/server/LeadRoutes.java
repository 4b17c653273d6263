/*
 * Stand-in for the app's backend server (not the real one): a partner's leads (enquiries) and their
 * site visits and notes, customers (enquiries attributed to the partner) with their summary, and
 * invoices. Each answer is computed from the caller and the server's state and shaped as the app's
 * model classes read it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import stubs.server.Routes.Access;
import stubs.server.Routes.Call;
import stubs.server.Routes.Reply;

import static stubs.server.Routes.array;
import static stubs.server.Routes.containsIgnoreCase;
import static stubs.server.Routes.general;
import static stubs.server.Routes.owned;
import static stubs.server.Routes.page;
import static stubs.server.Routes.parentCpMaster;
import static stubs.server.Routes.sort;
import static stubs.server.Routes.springPage;
import static stubs.server.Routes.str;

final class LeadRoutes {
    private final StubServer server;
    private final Routes routes;

    LeadRoutes(StubServer server, Routes routes) {
        this.server = server;
        this.routes = routes;
    }

    void register() {
        routes.add("GET", "winnre/cp/user-ladder/incentive", Access.USER, this::ladderIncentives);
        routes.add("POST", "winnre/user/enquiry", Access.USER, this::createEnquiry);
        routes.add("GET", "winnre/user/enquiry/not-attributed", Access.USER, c -> springPage(rows(c, false, true), c));
        routes.add("POST", "winnre/user/activity", Access.USER, this::addActivity);
        routes.add("POST", "winnre/user/activity/update/{id}", Access.USER, this::updateActivity);
        routes.add("GET", "winnre/user/activity-v2", Access.USER, this::memberActivities);
        routes.add("GET", "winnre/user/lead-summary/download", Access.USER, this::leadSummary);
        routes.add("POST", "winnre/user/loan-application/home-finance", Access.USER, this::homeFinance);
        routes.add("GET", "winnre/user/enquiry/attributed/v2", Access.USER, c -> springPage(rows(c, true, true), c));
        routes.add("GET", "winnre/user/enquiry/attributed/summary", Access.USER, c -> customerSummary(rows(c, true, false)));
        routes.add("POST", "winnre/edel/mldlLeadBookingListTeam", Access.USER, this::leadBookingList);
        routes.add("GET", "winnre/user/invoice/v2", Access.USER, this::invoices);
        routes.add("GET", "winnre/user/invoice/list", Access.USER, this::invoicePage);
        routes.add("GET", "winnre/user/invoice-template", Access.USER, this::invoiceTemplate);
        routes.add("POST", "winnre/user/invoice/delete/{id}", Access.USER, this::deleteInvoice);
        routes.add("GET", "winnre/user/purchase-order/pending-invoice", Access.USER, this::pendingPurchaseOrders);
        routes.add("GET", "winnre/no-auth/enum/invoice-statuses", Access.NONE, c -> server.list("invoiceStatuses").deepCopy());
        routes.add("GET", "winnre/no-auth/enum/not-attributed-enquiry-statuses", Access.NONE, c -> server.list("leadStatuses").deepCopy());
        routes.add("GET", "winnre/no-auth/enum/attributed-enquiry-statuses", Access.NONE, c -> server.list("customerStatuses").deepCopy());
        routes.add("GET", "winnre/no-auth/enum/enquiry-qualifications", Access.NONE, c -> server.list("qualifications").deepCopy());
        routes.add("GET", "winnre/no-auth/enum/lead-search-by", Access.NONE, this::leadSearchBy);
        routes.add("GET", "winnre/user/invoiceEligibleEnquiry", Access.USER, this::invoiceEligibleEnquiries);
        routes.add("POST", "winnre/user/invoice/generate-v2", Access.USER, this::generateInvoice);
        routes.add("POST", "winnre/user/invoice", Access.USER, this::submitInvoice);
        routes.add("POST", "winnre/user/invoice/upload/{id}", Access.USER, this::uploadInvoice);
        routes.add("POST", "winnre/user/invoice/initiate-digital-signature/{id}", Access.USER, this::initiateSigning);
        routes.add("POST", "winnre/user/invoice/invoice-signing/{id}", Access.USER, this::sendForSigning);
        routes.add("POST", "winnre/user/invoice/change-signing-status/{id}", Access.USER, this::signingStatus);
        routes.add("GET", "winnre/user/invoice/download", Access.USER, this::invoiceReport);
        routes.add("GET", "winnre/cp/booking/by-ladder-id", Access.USER, this::ladderBookings);
        routes.add("POST", "winnre/brokerage/brokerage", Access.USER, c -> brokerage(c, partnerOwner(c)));
        routes.add("POST", "winnre/brokerage/detailedBrokerageCPonLead", Access.USER, c -> brokerage(c, partnerOwner(c)));
    }

    private static String now() {
        return java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    private JsonObject byId(String list, int id) {
        for (JsonElement e : server.list(list)) {
            if (e.getAsJsonObject().has("id") && e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String projectName(JsonElement projectId) {
        JsonObject p = projectId == null || projectId.isJsonNull() ? null : byId("projects", projectId.getAsInt());
        return p == null ? "" : str(p, "projectName");
    }

    /** The partner account the caller works for; 403 for employees (they use the sm/ routes). */
    private JsonObject partnerOwner(Call c) {
        if (parentCpMaster(server, c.user) == null) {
            throw new Reply(403, "FORBIDDEN", "Not a channel partner");
        }
        return c.user.has("parentId") ? server.userById(c.user.get("parentId").getAsInt()) : c.user;
    }

    // ---- enquiries ----

    /**
     * registerLead (RegisterLeadInput) and addBooking (addBookingInput, with the site visit's timestamp)
     * share the path: a new enquiry of the caller, refused when that mobile is already an enquiry for
     * the project.
     */
    private JsonElement createEnquiry(Call c) {
        partnerOwner(c);
        return enquiry(c);
    }

    /** As createEnquiry, a new enquiry of c.user (the partner a sales manager files it for: SmPartnerRoutes). */
    JsonElement enquiry(Call c) {
        JsonObject in = c.json(null);
        String name = Call.field(in, "name").trim();
        String mobile = Call.field(in, "mobileNumber").trim();
        int projectId;
        try {
            projectId = Integer.parseInt(Call.field(in, "projectId").trim());
        } catch (NumberFormatException e) {
            throw new Reply(400, "BAD_REQUEST", "projectId must be a number");
        }
        if (byId("projects", projectId) == null) {
            throw new Reply(404, "NOT_FOUND", "No project " + projectId);
        }
        if (!mobile.matches("\\d{6,15}")) {
            throw new Reply(400, "BAD_REQUEST", "Invalid mobile number");
        }
        for (JsonElement e : server.list("leads")) {
            JsonObject l = e.getAsJsonObject();
            if (mobile.equals(str(l, "mobileNumber")) && l.get("projectId").getAsInt() == projectId) {
                throw new Reply(409, "LEAD_EXISTS", "This customer is already registered for the project");
            }
        }
        JsonObject lead = new JsonObject();
        lead.addProperty("id", server.nextId("leads"));
        lead.add("userId", c.user.get("id"));
        lead.addProperty("projectId", projectId);
        lead.addProperty("name", name);
        lead.addProperty("email", str(in, "email") == null ? "" : str(in, "email").trim());
        lead.addProperty("mobileNumber", mobile);
        lead.addProperty("mobileCountryCode", in.has("mobileCountryCode") ? in.get("mobileCountryCode").getAsInt() : 91);
        lead.addProperty("source", str(in, "source") == null ? "CHANNEL_PARTNER" : str(in, "source"));
        lead.addProperty("comment", str(in, "comment") == null ? "" : str(in, "comment"));
        lead.addProperty("status", "ENQUIRY");
        lead.addProperty("createdOn", now());
        lead.addProperty("attributed", false);
        lead.add("activities", new JsonArray());
        server.list("leads").add(lead);
        if (!in.has("timestamp")) {
            JsonObject out = new JsonObject();
            for (String f : new String[] {"id", "name", "email", "mobileNumber"}) {
                out.add(f, lead.get(f));
            }
            out.addProperty("projectId", String.valueOf(projectId));
            return out;
        }
        JsonObject visit = activity(lead, "SITE_VISIT", "PENDING", timestamp(in), str(lead, "comment"), projectId);
        JsonObject out = contentBooking(lead, visit);
        out.add("id", lead.get("id"));
        return out;
    }

    private JsonObject activity(JsonObject lead, String type, String status, String timestamp, String comment, int projectId) {
        int id = 0;
        for (JsonElement l : server.list("leads")) {
            for (JsonElement a : array(l.getAsJsonObject(), "activities")) {
                id = Math.max(id, a.getAsJsonObject().get("id").getAsInt());
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", id + 1);
        a.addProperty("type", type);
        a.addProperty("status", status);
        a.addProperty("timestamp", timestamp);
        a.addProperty("comment", comment == null ? "" : comment);
        a.addProperty("projectId", projectId);
        a.addProperty("createdOn", now());
        JsonArray list = array(lead, "activities");
        list.add(a);
        lead.add("activities", list);
        if ("SITE_VISIT".equals(type) && "PENDING".equals(status) && beforeVisit(lead)) {
            lead.addProperty("status", "SITE_VISIT_BOOKED");
        }
        return a;
    }

    /** A visit's timestamp from the body: an ISO date-time (date and time, as the app reads it back). */
    private static String timestamp(JsonObject in) {
        String t = Call.field(in, "timestamp");
        if (!t.matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}(:\\d{2}(\\.\\d+)?)?Z?")) {
            throw new Reply(400, "BAD_REQUEST", "timestamp must be an ISO date-time: " + t);
        }
        return t;
    }

    /** contentBooking: one activity of an enquiry. */
    private JsonObject contentBooking(JsonObject lead, JsonObject a) {
        JsonObject out = new JsonObject();
        for (String f : new String[] {"id", "type", "timestamp", "status", "comment", "projectId"}) {
            out.add(f, a.get(f));
        }
        for (String f : new String[] {"email", "mobileNumber", "name"}) {
            out.add(f, lead.get(f));
        }
        out.addProperty("crmId", "L" + lead.get("id").getAsInt());
        out.addProperty("projectName", projectName(a.get("projectId")));
        return out;
    }

    /**
     * updateLeadToSiteVisit: a note (type NOTE) or a site visit of the enquiry. A visit without a type
     * schedules (or reschedules the pending one); CANCELLED and COMPLETED close the pending one.
     */
    private JsonElement addActivity(Call c) {
        partnerOwner(c);
        return addActivityOf(c);
    }

    /** As addActivity, on an enquiry of c.user (a sales manager's partner, or the manager himself: SmPartnerRoutes). */
    JsonElement addActivityOf(Call c) {
        Integer enquiryId = c.intParam("enquiryId");
        JsonObject lead = enquiryId == null ? null : byId("leads", enquiryId);
        if (lead == null || lead.get("userId").getAsInt() != c.user.get("id").getAsInt()) {
            throw new Reply(404, "NOT_FOUND", "No enquiry " + enquiryId);
        }
        JsonObject in = c.json(null);
        String timestamp = timestamp(in);
        String type = str(in, "type") == null ? "SITE_VISIT" : str(in, "type");
        String status = str(in, "status") == null ? "PENDING" : str(in, "status");
        int projectId = in.has("projectId") && !in.get("projectId").isJsonNull() ? in.get("projectId").getAsInt()
                : lead.get("projectId").getAsInt();
        if (!List.of("SITE_VISIT", "NOTE").contains(type) || !List.of("PENDING", "COMPLETED", "CANCELLED").contains(status)) {
            throw new Reply(400, "BAD_REQUEST", "Unknown activity " + type + " " + status);
        }
        JsonObject pending = null;
        for (JsonElement a : array(lead, "activities")) {
            JsonObject act = a.getAsJsonObject();
            pending = "SITE_VISIT".equals(str(act, "type")) && "PENDING".equals(str(act, "status")) ? act : pending;
        }
        if ("NOTE".equals(type) || pending == null) {
            if (!"NOTE".equals(type) && !"PENDING".equals(status)) {
                throw new Reply(400, "BAD_REQUEST", "No site visit is scheduled");
            }
            return contentBooking(lead, activity(lead, type, "NOTE".equals(type) ? "COMPLETED" : status, timestamp, str(in, "comment"), projectId));
        }
        return updateVisit(lead, pending, status, timestamp, str(in, "comment"), projectId);
    }

    /** A site visit moved, done or cancelled; the enquiry's status follows it while no visit of it is done (beforeVisit). */
    private JsonObject updateVisit(JsonObject lead, JsonObject visit, String status, String timestamp, String comment, int projectId) {
        visit.addProperty("status", status);
        visit.addProperty("timestamp", timestamp);
        visit.addProperty("comment", comment == null ? "" : comment);
        visit.addProperty("projectId", projectId);
        visit.addProperty("updatedOn", now());
        if (beforeVisit(lead)) {
            lead.addProperty("status", "COMPLETED".equals(status) ? "SITE_VISIT_DONE" : "CANCELLED".equals(status) ? "ENQUIRY" : "SITE_VISIT_BOOKED");
        }
        return contentBooking(lead, visit);
    }

    /**
     * Whether the enquiry has not got past a booked visit (ENQUIRY or SITE_VISIT_BOOKED): only then does a visit move its
     * status; a visit done, a booking or a registration keeps it as later visits are booked, moved, done or cancelled.
     */
    private static boolean beforeVisit(JsonObject lead) {
        return List.of("ENQUIRY", "SITE_VISIT_BOOKED").contains(str(lead, "status"));
    }

    /**
     * updateSiteVisit (UpdateSiteVisitRequest) or updateStatus (sttausInput: date, time, status): one
     * site visit of the caller's enquiries by its id; a status left out keeps the visit's.
     */
    private JsonElement updateActivity(Call c) {
        partnerOwner(c);
        return updateActivityOf(c);
    }

    /** As updateActivity, on the enquiries of c.user (a sales manager's partner, or the manager himself: SmPartnerRoutes). */
    JsonElement updateActivityOf(Call c) {
        JsonObject in = c.json(null);
        for (JsonObject lead : owned(server, "leads", c.user.get("id").getAsInt(), null)) {
            for (JsonElement e : array(lead, "activities")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("id").getAsInt() != c.pathId() || !"SITE_VISIT".equals(str(a, "type"))) {
                    continue;
                }
                String status = str(in, "status") == null ? str(a, "status") : str(in, "status").toUpperCase();
                if (!List.of("PENDING", "COMPLETED", "CANCELLED").contains(status)) {
                    throw new Reply(400, "BAD_REQUEST", "Unknown status " + status);
                }
                if (in.has("date") && !in.has("timestamp")) {
                    in.addProperty("timestamp", Call.field(in, "date") + "T" + Call.field(in, "time"));
                }
                int projectId = in.has("projectId") && !in.get("projectId").isJsonNull() ? in.get("projectId").getAsInt()
                        : a.get("projectId").getAsInt();
                String comment = in.has("comment") ? str(in, "comment") : str(a, "comment");
                return updateVisit(lead, a, status, in.has("timestamp") ? timestamp(in) : str(a, "timestamp"), comment, projectId);
            }
        }
        throw new Reply(404, "NOT_FOUND", "No site visit " + c.pathId());
    }

    /** MemberActivityModel: the activities of one of the caller's enquiries (of a type, when given), newest first. */
    private JsonElement memberActivities(Call c) {
        partnerOwner(c);
        Integer enquiryId = c.intParam("enquiryId");
        JsonObject lead = enquiryId == null ? null : byId("leads", enquiryId);
        if (lead == null || lead.get("userId").getAsInt() != c.user.get("id").getAsInt()) {
            throw new Reply(404, "NOT_FOUND", "No enquiry " + enquiryId);
        }
        String type = c.param("type") == null ? "" : c.param("type");
        JsonObject owner = server.userById(lead.get("userId").getAsInt());
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : activities(lead)) {
            JsonObject a = e.getAsJsonObject();
            if (type.isEmpty() || type.equalsIgnoreCase(str(a, "type"))) {
                a.addProperty("deleted", false);
                a.addProperty("userName", owner == null ? "" : str(owner, "name"));
                found.add(a);
            }
        }
        sort(found, "createdOn", false);
        return springPage(found, c);
    }

    /** downloadLeadSummery: the caller's leads and customers, sent to the caller's e-mail. */
    private JsonElement leadSummary(Call c) {
        partnerOwner(c);
        return leadSummary(c, List.of(c.user));
    }

    /** As leadSummary(c), over the leads of those users (a sales manager's partners and his own). */
    JsonElement leadSummary(Call c, List<JsonObject> users) {
        int count = 0;
        for (JsonObject u : users) {
            count += owned(server, "leads", u.get("id").getAsInt(), null).size();
        }
        String email = str(c.user, "email");
        if (email == null || email.isBlank()) {
            throw new Reply(400, "BAD_REQUEST", "No e-mail address on the profile");
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "SUCCESS");
        out.addProperty("message", "Summary of " + count + " leads sent to " + email);
        return out;
    }

    /**
     * homeFinanceEnquiry: a loan application of a home-finance product for one of the caller's
     * customers, listed with the partner's loan applications; one per customer and product.
     */
    private JsonElement homeFinance(Call c) {
        partnerOwner(c);
        Integer enquiryId = c.intParam("enquiryId");
        JsonObject lead = enquiryId == null ? null : byId("leads", enquiryId);
        if (lead == null || lead.get("userId").getAsInt() != c.user.get("id").getAsInt()) {
            throw new Reply(404, "NOT_FOUND", "No enquiry " + enquiryId);
        }
        String product = c.required("productType");
        if (!containsIgnoreCase(server.list("loanProducts").asList().stream().map(JsonElement::getAsString).toList(), product)) {
            throw new Reply(400, "BAD_REQUEST", "Unknown product " + product);
        }
        int owner = c.user.has("parentId") ? c.user.get("parentId").getAsInt() : c.user.get("id").getAsInt();
        for (JsonObject l : owned(server, "loanApplications", owner, null)) {
            if (product.equalsIgnoreCase(str(l, "productType")) && str(lead, "name").equals(str(l, "leadName"))
                    && lead.get("projectId").getAsInt() == l.get("projectId").getAsInt()) {
                throw new Reply(409, "ALREADY_EXISTS", "An enquiry for " + product + " is already open for " + str(lead, "name"));
            }
        }
        JsonObject loan = new JsonObject();
        loan.addProperty("id", server.nextId("loanApplications"));
        loan.addProperty("userId", owner);
        loan.add("projectId", lead.get("projectId"));
        loan.add("leadName", lead.get("name"));
        loan.addProperty("productType", product.toUpperCase());
        loan.addProperty("loanAmount", 0);
        loan.addProperty("status", "IN_PROCESS");
        loan.add("statusReason", JsonNull.INSTANCE);
        loan.addProperty("lsqId", "LSQ-" + loan.get("id").getAsInt());
        loan.addProperty("amountEarned", 0);
        loan.addProperty("vendorId", 1);
        loan.add("createdBy", c.user.get("id"));
        loan.addProperty("createdOn", now());
        loan.add("updatedBy", c.user.get("id"));
        loan.addProperty("updatedOn", now());
        server.list("loanApplications").add(loan);
        return general("SUCCESS", "Home loan enquiry sent for " + str(lead, "name"), loan.get("id").getAsInt());
    }

    // ---- lists ----

    private JsonObject bookingOf(JsonObject lead) {
        for (JsonElement e : server.list("bookings")) {
            if (e.getAsJsonObject().has("leadId") && e.getAsJsonObject().get("leadId").getAsInt() == lead.get("id").getAsInt()) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The caller's enquiries, attributed (customers) or not (prospects), after the filters the app
     * sends; mapped to Customer or BookingListContent when asked.
     */
    private List<JsonObject> rows(Call c, boolean attributed, boolean mapped) {
        partnerOwner(c);
        return rows(c, List.of(c.user), attributed, mapped);
    }

    /** As rows(c, attributed, mapped), over the enquiries of those users (a sales manager's partners). */
    List<JsonObject> rows(Call c, List<JsonObject> users, boolean attributed, boolean mapped) {
        String value = c.param("value") == null ? "" : c.param("value").toLowerCase();
        List<String> statuses = c.listParam("status");
        List<String> qualifications = c.listParam("qualifications");
        Integer projectId = c.intParam("projectIds");
        Integer paidPercent = c.intParam("customerPaidPercent");
        String from = c.param("fromCreatedOn") == null ? "" : c.param("fromCreatedOn");
        String to = c.param("toCreatedOn") == null ? "" : c.param("toCreatedOn");
        List<JsonObject> leads = new ArrayList<>();
        users.forEach(u -> leads.addAll(owned(server, "leads", u.get("id").getAsInt(), projectId)));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject l : leads) {
            JsonObject b = bookingOf(l);
            String day = str(l, "createdOn").substring(0, 10);
            if (l.has("attributed") && l.get("attributed").getAsBoolean() == attributed
                    && (str(l, "name") + " " + str(l, "mobileNumber") + " " + str(l, "email")).toLowerCase().contains(value)
                    && (statuses.isEmpty() || containsIgnoreCase(statuses, str(l, "status")))
                    && (qualifications.isEmpty() || containsIgnoreCase(qualifications, str(l, "qualification")))
                    && (from.isEmpty() || day.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                    && (to.isEmpty() || day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0)
                    && (paidPercent == null || b != null
                        && b.get("customerPaid").getAsDouble() * 100 >= paidPercent * b.get("saleValue").getAsDouble())) {
                found.add(l);
            }
        }
        sort(found, c.param("sortBy") == null || c.param("sortBy").isEmpty() ? "createdOn" : c.param("sortBy"),
                "true".equals(c.param("isAscending")));
        if (!mapped) {
            return found;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : found) {
            out.add(attributed ? customer(l) : prospect(l));
        }
        return out;
    }

    private JsonArray activities(JsonObject lead) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(lead, "activities")) {
            JsonObject a = contentBooking(lead, e.getAsJsonObject());
            a.add("createdBy", lead.get("userId"));
            a.add("updatedBy", lead.get("userId"));
            a.add("createdOn", e.getAsJsonObject().get("createdOn"));
            a.addProperty("updatedOn", str(e.getAsJsonObject(), "updatedOn") == null
                    ? str(e.getAsJsonObject(), "createdOn") : str(e.getAsJsonObject(), "updatedOn"));
            a.addProperty("updatedByCRM", false);
            out.add(a);
        }
        return out;
    }

    private JsonObject leadData(JsonObject l) {
        JsonObject out = new JsonObject();
        for (String f : new String[] {"id", "name", "email", "mobileNumber", "mobileCountryCode", "createdOn", "status"}) {
            out.add(f, l.get(f));
        }
        out.addProperty("active", true);
        out.addProperty("crmId", "L" + l.get("id").getAsInt());
        out.add("leadSource", l.get("source"));
        out.addProperty("rating", str(l, "qualification") == null ? "" : str(l, "qualification"));
        out.addProperty("projectName", projectName(l.get("projectId")));
        for (String f : new String[] {"address", "income", "maritalStatus", "occupation", "unitNumber", "referrerComment", "referrerProject",
                "referrerTower", "referrerType", "referrerUnitNumber", "relationToReferrer"}) {
            out.addProperty(f, "");
        }
        JsonObject owner = server.userById(l.get("userId").getAsInt());
        out.addProperty("country", "India");
        out.addProperty("hashId", "l" + Integer.toHexString(l.get("id").getAsInt() * 7919));
        out.addProperty("leadOwner", owner == null ? "" : str(owner, "name"));
        out.add("createdBy", l.get("userId"));
        out.add("updatedBy", l.get("userId"));
        out.add("updatedOn", l.get("createdOn"));
        out.addProperty("verified", false);
        out.addProperty("websiteVisitCount", 0);
        return out;
    }

    /** BookingListContent. */
    private JsonObject prospect(JsonObject l) {
        JsonObject owner = server.userById(l.get("userId").getAsInt());
        JsonObject out = new JsonObject();
        out.addProperty("active", true);
        out.add("activities", activities(l));
        for (String f : new String[] {"id", "comment", "createdOn", "status"}) {
            out.add(f, l.get(f));
        }
        out.add("lead", leadData(l));
        out.addProperty("projectName", projectName(l.get("projectId")));
        out.addProperty("cpName", owner == null ? "" : str(owner, "name"));
        out.addProperty("cpCrmId", "CP" + l.get("userId").getAsInt());
        return out;
    }

    /** Customer, with its booking (CMBooking) when there is one. */
    private JsonObject customer(JsonObject l) {
        JsonObject owner = server.userById(l.get("userId").getAsInt());
        JsonObject out = new JsonObject();
        out.add("id", l.get("id"));
        out.add("status", l.get("status"));
        out.add("qualification", l.get("qualification"));
        out.addProperty("projectName", projectName(l.get("projectId")));
        out.addProperty("cpName", owner == null ? "" : str(owner, "name"));
        out.addProperty("cpEmail", owner == null ? "" : str(owner, "email"));
        out.addProperty("cpMobileNumber", owner == null ? "" : str(owner, "mobileNumber"));
        int visits = 0;
        String first = null, last = null, scheduled = null;
        for (JsonElement e : array(l, "activities")) {
            JsonObject a = e.getAsJsonObject();
            if ("SITE_VISIT".equals(str(a, "type")) && "COMPLETED".equals(str(a, "status"))) {
                visits++;
                first = first == null || str(a, "timestamp").compareTo(first) < 0 ? str(a, "timestamp") : first;
                last = last == null || str(a, "timestamp").compareTo(last) > 0 ? str(a, "timestamp") : last;
            } else if ("SITE_VISIT".equals(str(a, "type")) && "PENDING".equals(str(a, "status"))) {
                scheduled = str(a, "timestamp");
            }
        }
        out.addProperty("siteVisitCount", visits);
        out.addProperty("firstVisitDate", first);
        out.addProperty("lastVisitDate", last);
        out.addProperty("visitScheduledDate", scheduled);
        out.add("lead", leadData(l));
        out.add("activities", activities(l));
        JsonObject b = bookingOf(l);
        if (b != null) {
            JsonObject booking = new JsonObject();
            booking.add("totalPaid", b.get("customerPaid"));
            booking.add("customerAmountPaid", b.get("customerPaid"));
            booking.add("agreementValue", b.get("saleValue"));
            booking.add("brokerage", b.get("commission"));
            booking.addProperty("invoiceEligibleAmount", b.get("commission").getAsDouble() - b.get("invoicedAmount").getAsDouble());
            for (String f : new String[] {"bookingDate", "registrationPaymentDate", "agreementSigningDate", "bookingStatus", "unitNumber"}) {
                booking.add(f, b.has(f) ? b.get(f) : JsonNull.INSTANCE);
            }
            out.add("booking", booking);
        }
        return out;
    }

    /**
     * CustomerListResponse of the older customer list: the caller's enquiries, leads and customers
     * alike, of the project filterProjectSfdcId and the statuses filterLdStatusValue (as named or
     * labelled), holding searchLead; sortType 1 oldest first, 2 by name, else newest first;
     * recordsPerPage rows from offset. cpId, when sent, is the caller.
     */
    private JsonElement leadBookingList(Call c) {
        partnerOwner(c);
        int userId = c.user.get("id").getAsInt();
        if (c.intParam("cpId", userId) != userId) {
            throw new Reply(403, "FORBIDDEN", "Only your own customers");
        }
        return leadBookingList(c, List.of(c.user), c.param("searchLead"));
    }

    /**
     * As leadBookingList(c), over the leads of those users (a sales manager's partners and his own),
     * holding searched; each row names the lead's owner and the owner's sales manager.
     */
    JsonElement leadBookingList(Call c, List<JsonObject> users, String searched) {
        List<String> statuses = new ArrayList<>();
        c.listParam("filterLdStatusValue").forEach(v -> statuses.add(v.replace(' ', '_')));
        String search = searched == null ? "" : searched.toLowerCase();
        int sortType = c.intParam("sortType", 0);
        List<JsonObject> leads = new ArrayList<>();
        users.forEach(u -> leads.addAll(owned(server, "leads", u.get("id").getAsInt(), c.intParam("filterProjectSfdcId"))));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject l : leads) {
            if ((statuses.isEmpty() || containsIgnoreCase(statuses, str(l, "status")))
                    && (str(l, "name") + " " + str(l, "mobileNumber") + " " + str(l, "email")).toLowerCase().contains(search)) {
                found.add(l);
            }
        }
        sort(found, sortType == 2 ? "name" : "createdOn", sortType == 1 || sortType == 2);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : found) {
            JsonObject row = new JsonObject();
            for (String f : new String[] {"id", "qualification", "status"}) {
                row.add(f, l.get(f));
            }
            JsonObject owner = server.userById(l.get("userId").getAsInt());
            JsonObject cp = parentCpMaster(server, owner);
            JsonObject manager = cp != null && cp.has("salesManagerId") ? server.userById(cp.get("salesManagerId").getAsInt()) : null;
            row.addProperty("projectName", projectName(l.get("projectId")));
            row.addProperty("cpName", str(owner, "name"));
            row.addProperty("salesManger", manager == null ? null : str(manager, "name"));
            row.add("lead", leadOf(l));
            JsonObject b = bookingOf(l);
            if (b != null) {
                row.add("booking", bookingPart(b));
            }
            row.add("activities", activities(l));
            rows.add(row);
        }
        JsonObject pageable = new JsonObject();
        pageable.addProperty("offset", c.intParam("offset", 0));
        JsonObject out = new JsonObject();
        out.add("content", SmPartnerRoutes.window(rows, c));
        out.addProperty("numberOfElements", rows.size());
        out.add("pageable", pageable);
        return out;
    }

    /** The statuses the older customer list filters by (filterLdStatusValue): a lead's, then a customer's, each once. */
    private JsonElement leadSearchBy(Call c) {
        JsonArray out = server.list("leadStatuses").deepCopy();
        server.list("customerStatuses").forEach(s -> {
            if (!out.contains(s)) {
                out.add(s);
            }
        });
        return out;
    }

    /** CMSummaryResponse: the filtered customers counted by status, under the labels the app shows. */
    JsonElement customerSummary(List<JsonObject> found) {
        Map<String, String> labels = Map.of("SITE_VISIT_DONE", "Site Visit Done", "BOOKING_DONE", "Booking Done", "REGISTRATION_DONE", "Registration Done");
        Map<String, Integer> counts = new TreeMap<>();
        for (JsonObject l : found) {
            counts.merge(labels.getOrDefault(str(l, "status"), str(l, "status")), 1, Integer::sum);
        }
        JsonArray items = new JsonArray();
        counts.forEach((k, v) -> {
            JsonObject item = new JsonObject();
            item.addProperty("key", k);
            item.addProperty("value", String.valueOf(v));
            items.add(item);
        });
        JsonObject out = new JsonObject();
        out.add("keyValues", items);
        out.addProperty("total", String.valueOf(found.size()));
        return out;
    }

    // ---- invoices ----

    /** cpInvoiceHistoryResponse: the caller's invoices by status and text, newest first. */
    private JsonElement invoices(Call c) {
        partnerOwner(c);
        List<String> statuses = c.listParam("invoiceStatus");
        String search = c.param("searchValue") == null ? "" : c.param("searchValue").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject inv : owned(server, "invoices", c.user.get("id").getAsInt(), null)) {
            JsonObject item = invoiceItem(inv);
            if ((statuses.isEmpty() || containsIgnoreCase(statuses, str(inv, "status")))
                    && (str(item, "invoiceNumber") + " " + str(item, "projectName") + " " + str(item, "leadName")).toLowerCase().contains(search)) {
                found.add(item);
            }
        }
        sort(found, "createdOn", false);
        JsonObject out = new JsonObject();
        out.add("content", page(found, c));
        out.addProperty("totalElements", found.size());
        return out;
    }

    /** InvoiceModel: a page of the caller's invoices, newest first, as the older invoice list shows them. */
    private JsonElement invoicePage(Call c) {
        partnerOwner(c);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject inv : owned(server, "invoices", c.user.get("id").getAsInt(), null)) {
            JsonObject b = byId("bookings", inv.get("bookingId").getAsInt());
            JsonObject lead = b == null || !b.has("leadId") ? null : byId("leads", b.get("leadId").getAsInt());
            JsonObject project = b == null ? null : byId("projects", b.get("projectId").getAsInt());
            JsonObject item = new JsonObject();
            item.add("invoId", inv.get("id"));
            item.add("invoNumber", inv.get("invoiceNumber"));
            item.add("invoStatus", inv.get("status"));
            item.add("invoAmount", inv.get("amount"));
            item.add("invoDate", inv.get("createdOn"));
            item.addProperty("invoClientName", lead == null ? "" : str(lead, "name"));
            item.addProperty("projectName", project == null ? "" : str(project, "projectName"));
            item.addProperty("projectLogo", project == null ? "" : str(project, "projectLogo"));
            found.add(item);
        }
        sort(found, "invoDate", false);
        JsonObject out = new JsonObject();
        out.add("invoiceList", page(found, c));
        out.addProperty("totalRecords", found.size());
        return out;
    }

    /** InvoiceList. */
    private JsonObject invoiceItem(JsonObject inv) {
        JsonObject out = new JsonObject();
        for (String f : new String[] {"id", "status", "invoiceNumber", "amount", "tax", "createdOn", "approvalDate", "statusComment", "requestComment"}) {
            out.add(f, inv.get(f));
        }
        double total = inv.get("amount").getAsDouble() + inv.get("tax").getAsDouble();
        out.addProperty("amountWithTax", total);
        out.addProperty("totalAmount", total);
        out.addProperty("docUrl", served("files/invoices/" + inv.get("id").getAsInt() + ".pdf", "Invoice " + str(inv, "invoiceNumber")));
        out.add("documentSigningStatus", inv.get("documentSigningStatus"));
        JsonObject b = byId("bookings", inv.get("bookingId").getAsInt());
        JsonObject lead = b == null || !b.has("leadId") ? null : byId("leads", b.get("leadId").getAsInt());
        out.addProperty("projectName", b == null ? "" : projectName(b.get("projectId")));
        out.addProperty("leadName", lead == null ? "" : str(lead, "name"));
        if (b != null) {
            JsonObject booking = new JsonObject();
            booking.add("brokerage", b.get("commission"));
            booking.addProperty("leadName", lead == null ? "" : str(lead, "name"));
            booking.addProperty("projectName", projectName(b.get("projectId")));
            booking.addProperty("unitNumber", str(b, "unitNumber"));
            booking.addProperty("bookingStatus", str(b, "bookingStatus"));
            booking.add("adjustments", array(b, "adjustments").deepCopy());
            out.add("booking", booking);
        }
        JsonObject po = inv.has("purchaseOrderId") && !inv.get("purchaseOrderId").isJsonNull() ? byId("purchaseOrders", inv.get("purchaseOrderId").getAsInt()) : null;
        if (po != null) {
            JsonObject order = new JsonObject();
            for (String f : new String[] {"id", "number", "amount", "tax"}) {
                order.add(f, po.get(f));
            }
            order.addProperty("documentLink", served("files/purchase-orders/" + po.get("id").getAsInt() + ".pdf", "Purchase order " + str(po, "number")));
            out.add("purchaseOrder", order);
        }
        return out;
    }

    /** POList: the caller's purchase orders with no invoice on them yet (a rejected one does not count). */
    private JsonElement pendingPurchaseOrders(Call c) {
        partnerOwner(c);
        String search = c.param("searchValue") == null ? "" : c.param("searchValue").toLowerCase();
        Integer projectId = c.intParam("projectIds");
        JsonArray out = new JsonArray();
        for (JsonObject po : owned(server, "purchaseOrders", c.user.get("id").getAsInt(), null)) {
            boolean invoiced = false;
            for (JsonElement inv : server.list("invoices")) {
                JsonElement poId = inv.getAsJsonObject().get("purchaseOrderId");
                invoiced |= poId != null && !poId.isJsonNull() && poId.getAsInt() == po.get("id").getAsInt()
                        && !"REJECTED".equals(str(inv.getAsJsonObject(), "status"));
            }
            JsonObject b = byId("bookings", po.get("bookingId").getAsInt());
            JsonObject lead = b == null || !b.has("leadId") ? null : byId("leads", b.get("leadId").getAsInt());
            JsonObject item = new JsonObject();
            item.add("id", po.get("id"));
            item.add("number", po.get("number"));
            item.add("totalAmount", po.get("amount"));
            item.add("totalTax", po.get("tax"));
            item.addProperty("docLink", served("files/purchase-orders/" + po.get("id").getAsInt() + ".pdf", "Purchase order " + str(po, "number")));
            item.addProperty("leadName", lead == null ? "" : str(lead, "name"));
            item.addProperty("projectName", b == null ? "" : projectName(b.get("projectId")));
            item.addProperty("invoiceNumber", "");
            JsonArray bookings = new JsonArray();
            if (b != null) {
                JsonObject booking = new JsonObject();
                booking.add("brokerage", b.get("commission"));
                booking.add("leadName", item.get("leadName"));
                booking.add("projectName", item.get("projectName"));
                booking.addProperty("unitNumber", str(b, "unitNumber"));
                booking.addProperty("bookingStatus", str(b, "bookingStatus"));
                booking.add("adjustments", array(b, "adjustments").deepCopy());
                bookings.add(booking);
            }
            item.add("bookingDtoList", bookings);
            if (!invoiced && (projectId == null || b != null && b.get("projectId").getAsInt() == projectId)
                    && (str(item, "number") + " " + str(item, "leadName") + " " + str(item, "projectName")).toLowerCase().contains(search)) {
                out.add(item);
            }
        }
        return out;
    }

    /**
     * GeneralResponse whose message is the invoice template's address. The app puts the chosen
     * purchase order's id in the projectId parameter, so that is what it names here.
     */
    private JsonElement invoiceTemplate(Call c) {
        partnerOwner(c);
        Integer id = c.intParam("projectId");
        if (id == null) {
            throw new Reply(400, "BAD_REQUEST", "projectId is required");
        }
        JsonObject po = byId("purchaseOrders", id);
        if (po == null || po.get("userId").getAsInt() != c.user.get("id").getAsInt()) {
            throw new Reply(404, "NOT_FOUND", "No purchase order " + id);
        }
        return general("SUCCESS", served("files/invoice-templates/" + id + ".pdf", "Invoice template for " + str(po, "number")), id);
    }

    /** Only a pending or rejected invoice can be withdrawn; its amount is no longer invoiced. */
    private JsonElement deleteInvoice(Call c) {
        partnerOwner(c);
        JsonObject inv = byId("invoices", c.pathId());
        if (inv == null || inv.get("userId").getAsInt() != c.user.get("id").getAsInt()) {
            throw new Reply(404, "NOT_FOUND", "No invoice " + c.pathId());
        }
        if (!List.of("PENDING", "REJECTED").contains(str(inv, "status"))) {
            throw new Reply(400, "BAD_REQUEST", "A " + str(inv, "status") + " invoice cannot be deleted");
        }
        JsonObject b = byId("bookings", inv.get("bookingId").getAsInt());
        if (b != null) {
            b.addProperty("invoicedAmount", Math.max(0, b.get("invoicedAmount").getAsDouble() - inv.get("amount").getAsDouble()));
        }
        server.list("invoices").remove(inv);
        return general("SUCCESS", "Invoice " + str(inv, "invoiceNumber") + " deleted", c.pathId());
    }

    /**
     * IncentiveListResponse: the user's ladders with the incentiveFilterType status, each with the
     * user's bookings dated inside the ladder's period counted and summed, and the ladder's slabs with
     * the one they reach.
     */
    private JsonElement ladderIncentives(Call c) {
        int userId = c.user.get("id").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ladder : owned(server, "ladders", userId, null)) {
            if (!str(ladder, "status").equals(c.param("incentiveFilterType"))) {
                continue;
            }
            int count = 0;
            double sale = 0;
            double commission = 0;
            for (JsonObject b : bookingsIn(ladder)) {
                count++;
                sale += b.get("saleValue").getAsDouble();
                commission += b.get("commission").getAsDouble();
            }
            JsonObject item = new JsonObject();
            item.add("ladderId", ladder.get("id"));
            item.add("name", ladder.get("name"));
            item.add("startDate", ladder.get("startDate"));
            item.add("endDate", ladder.get("endDate"));
            item.add("brokerageSlabs", array(ladder, "brokerageSlabs").deepCopy());
            item.add("activeBrokerageSlab", activeSlab(array(ladder, "brokerageSlabs"), count, sale));
            item.addProperty("totalBookings", count);
            item.addProperty("totalBookingAmount", sale);
            item.addProperty("totalRegistrations", count);
            item.addProperty("totalRegistrationAmount", sale);
            item.addProperty("avgBrokeragePercentage", sale == 0 ? 0 : commission * 100 / sale);
            rows.add(item);
        }
        return springPage(rows, c);
    }

    /** The bookings of the ladder's partner dated inside the ladder's period. */
    private List<JsonObject> bookingsIn(JsonObject ladder) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : owned(server, "bookings", ladder.get("userId").getAsInt(), null)) {
            String date = str(b, "bookingDate");
            if (date.compareTo(str(ladder, "startDate")) >= 0 && date.compareTo(str(ladder, "endDate")) <= 0) {
                out.add(b);
            }
        }
        return out;
    }

    /** The slab reached by the first of its partner's ladders the booking falls in; null when none. */
    private JsonObject slabOf(JsonObject booking) {
        for (JsonObject ladder : owned(server, "ladders", booking.get("userId").getAsInt(), null)) {
            List<JsonObject> in = bookingsIn(ladder);
            if (in.stream().anyMatch(b -> b == booking)) {
                JsonElement slab = activeSlab(array(ladder, "brokerageSlabs"), in.size(),
                        in.stream().mapToDouble(b -> b.get("saleValue").getAsDouble()).sum());
                return slab.isJsonNull() ? null : slab.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * brokerageResult: the partner's bookings (of the customer enquiryId, when sent; of projectId
     * unless 0, and of the year, when sent) grouped by project, each group with its deals, sale
     * value and brokerage: the base (the bookings' commission), the ladder's (what the slab
     * reached by a ladder the booking falls in pays above the base) and loyalty (none is kept),
     * with 18% GST on the total; recordsPerPage groups from offset.
     */
    JsonElement brokerage(Call c, JsonObject partner) {
        int userId = partner.get("id").getAsInt();
        Integer enquiryId = c.intParam("enquiryId");
        JsonObject lead = enquiryId == null ? null : byId("leads", enquiryId);
        if (enquiryId != null && (lead == null || lead.get("userId").getAsInt() != userId)) {
            throw new Reply(404, "NOT_FOUND", "No enquiry " + enquiryId);
        }
        int projectId = c.intParam("projectId", 0);
        String year = c.param("year") == null ? "" : c.param("year").trim();
        Map<Integer, List<JsonObject>> byProject = new TreeMap<>();
        for (JsonObject b : owned(server, "bookings", userId, projectId == 0 ? null : projectId)) {
            if ((lead == null || b.has("leadId") && b.get("leadId").getAsInt() == enquiryId)
                    && str(b, "bookingDate").startsWith(year)) {
                byProject.computeIfAbsent(b.get("projectId").getAsInt(), k -> new ArrayList<>()).add(b);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        byProject.forEach((id, bookings) -> rows.add(brokerageRow(partner, byId("projects", id), bookings)));
        JsonObject out = new JsonObject();
        out.add("brokerageList", SmPartnerRoutes.window(rows, c));
        out.addProperty("totalRecords", rows.size());
        return out;
    }

    /** brokerageList: one project's bookings of the partner, their customers and totals. */
    private JsonObject brokerageRow(JsonObject partner, JsonObject project, List<JsonObject> bookings) {
        double sale = 0, base = 0, ladderPay = 0;
        JsonElement ladderValue = JsonNull.INSTANCE;
        List<String> customers = new ArrayList<>();
        for (JsonObject b : bookings) {
            JsonObject lead = b.has("leadId") ? byId("leads", b.get("leadId").getAsInt()) : null;
            if (lead != null) {
                customers.add(str(lead, "name"));
            }
            sale += b.get("saleValue").getAsDouble();
            base += b.get("commission").getAsDouble();
            JsonObject slab = slabOf(b);
            if (slab != null) {
                // A PERCENTAGE slab pays that share of the sale value, an AMOUNT slab that sum, per booking.
                double v = slab.get("brokerageValue").getAsDouble();
                double pays = "PERCENTAGE".equals(str(slab, "brokerageType")) ? b.get("saleValue").getAsDouble() * v / 100 : v;
                ladderPay += Math.max(0, pays - b.get("commission").getAsDouble());
                ladderValue = slab.get("brokerageValue");
            }
        }
        double total = base + ladderPay;
        JsonObject row = new JsonObject();
        row.addProperty("projectName", str(project, "projectName"));
        row.addProperty("projectImage", str(project, "projectLogo"));
        row.addProperty("projectDesc", str(project, "projectDescription"));
        row.addProperty("leadName", String.join(", ", customers));
        row.addProperty("totalBaseBrokerage", amount(base));
        row.addProperty("totalLadderBrokerage", amount(ladderPay));
        row.addProperty("totalLoyaltyBrokerage", "0");
        row.addProperty("brokAgreementValue", amount(sale));
        row.addProperty("totalSalesValue", amount(sale));
        row.addProperty("totalBrokerage", amount(total));
        row.addProperty("gstOnBrokerage", amount(total * 0.18));
        row.addProperty("gstAmount", amount(total * 0.18));
        row.addProperty("dealCount", bookings.size());
        row.add("brokProjectId", project.get("id"));
        row.add("brokCurrLadValue", ladderValue);
        row.addProperty("brokBaseValue", sale == 0 ? 0 : base * 100 / sale);
        row.add("brokCurrLoyaltyValue", JsonNull.INSTANCE);
        row.addProperty("brokCurrLoyaltyId", 0);
        row.add("brokCpId", partner.get("id"));
        row.add("cpName", partner.get("name"));
        row.addProperty("cpSFDCId", "CP-" + partner.get("id").getAsInt());
        row.add("cpPhone", partner.get("mobileNumber"));
        return row;
    }

    /** An amount in rupees as the brokerage rows carry it: a plain number, no trailing zeros. */
    private static String amount(double value) {
        return java.math.BigDecimal.valueOf(value).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * The ladder's slab with the highest start that its bookings reach: their sale value for an
     * AMOUNT range, else their count; none below the lowest start.
     */
    private static JsonElement activeSlab(JsonArray slabs, int count, double sale) {
        JsonObject active = null;
        for (JsonElement e : slabs) {
            JsonObject slab = e.getAsJsonObject();
            double start = slab.get("rangeStart").getAsDouble();
            if (start <= ("AMOUNT".equals(str(slab, "rangeType")) ? sale : count)
                    && (active == null || start > active.get("rangeStart").getAsDouble())) {
                active = slab;
            }
        }
        return active == null ? JsonNull.INSTANCE : active.deepCopy();
    }

    // ---- invoicing: eligible customers, raising, uploading and signing invoices ----

    /** The address of a document the server makes; from then on the server serves it there. */
    private String served(String path, String title) {
        server.files.putIfAbsent(path, StubServer.pdf(title));
        return server.baseUrl() + path;
    }

    private JsonObject ownInvoice(Call c) {
        return ownInvoice(c, c.pathId());
    }

    /** One of the caller's invoices by id; 404 for another's. */
    private JsonObject ownInvoice(Call c, int id) {
        partnerOwner(c);
        JsonObject inv = byId("invoices", id);
        if (inv == null || inv.get("userId").getAsInt() != c.user.get("id").getAsInt()) {
            throw new Reply(404, "NOT_FOUND", "No invoice " + id);
        }
        return inv;
    }

    /** One of the caller's invoices waiting for its signature (also IdentityLinkRoutes'); 400 for one not waiting. */
    JsonObject awaitingSignature(Call c, int id) {
        JsonObject inv = ownInvoice(c, id);
        if (!"PENDING_SIGNATURE".equals(str(inv, "status"))) {
            throw new Reply(400, "BAD_REQUEST", "Invoice " + str(inv, "invoiceNumber") + " is not waiting for a signature");
        }
        return inv;
    }

    /**
     * CustomerListResponse: the caller's customers (filtered as the customer list is) whose booking
     * still has brokerage that no invoice covers, a page at a time.
     */
    private JsonElement invoiceEligibleEnquiries(Call c) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject l : rows(c, true, false)) {
            JsonObject b = bookingOf(l);
            if (b == null || b.get("commission").getAsDouble() <= b.get("invoicedAmount").getAsDouble()) {
                continue;
            }
            JsonObject owner = server.userById(l.get("userId").getAsInt());
            JsonObject row = new JsonObject();
            row.add("id", l.get("id"));
            row.addProperty("projectName", projectName(l.get("projectId")));
            row.addProperty("cpName", owner == null ? "" : str(owner, "name"));
            row.add("qualification", l.get("qualification"));
            row.add("status", l.get("status"));
            row.add("lead", leadOf(l));
            JsonObject booking = bookingPart(b);
            booking.addProperty("brokerageTax", b.get("commission").getAsDouble() * 0.18);
            row.add("booking", booking);
            row.add("activities", activities(l));
            found.add(row);
        }
        JsonObject pageable = new JsonObject();
        pageable.addProperty("pageNumber", c.intParam("pageNumber", 0));
        pageable.addProperty("offset", c.intParam("pageNumber", 0) * c.intParam("pageSize", 10));
        JsonObject out = new JsonObject();
        out.add("content", page(found, c));
        out.addProperty("numberOfElements", found.size());
        out.add("pageable", pageable);
        return out;
    }

    /**
     * InvoiceList of the invoice raised on a purchase order (invoiceDto: the order's id, the invoice
     * number, narration and type) for the order's amounts; it waits for its signature.
     */
    private JsonElement generateInvoice(Call c) {
        partnerOwner(c);
        JsonObject dto = c.json("invoiceDto");
        JsonObject po = dto.has("id") && !dto.get("id").isJsonNull() ? byId("purchaseOrders", dto.get("id").getAsInt()) : null;
        JsonObject inv = raise(c, po, Call.field(dto, "invoiceNumber").trim(), po == null ? null : po.get("amount"), po == null ? null : po.get("tax"),
                "PENDING_SIGNATURE", str(dto, "narration") == null ? "" : str(dto, "narration"));
        inv.addProperty("invoiceType", str(dto, "invoiceType"));
        return invoiceItem(inv);
    }

    /**
     * InvoiceResponse of an invoice uploaded from the Upload Invoice form on a purchase order (the
     * "invoice" JSON part: totalAmount, taxAmount, invoiceNumber, comment; the invoice's file part
     * "file"). The app puts the order's id in invoiceType (the form hands its submit the order's id
     * there), so that is what it names here. With allowDigitalSigning it waits for its signature,
     * otherwise it goes for approval; the file is served at the invoice's address.
     */
    private JsonElement submitInvoice(Call c) {
        partnerOwner(c);
        JsonObject dto = c.json("invoice");
        String file = c.file("file");
        JsonObject po = dto.has("invoiceType") && !dto.get("invoiceType").isJsonNull() ? byId("purchaseOrders", dto.get("invoiceType").getAsInt()) : null;
        JsonObject inv = raise(c, po, Call.field(dto, "invoiceNumber").trim(), dto.get("totalAmount"), dto.get("taxAmount"),
                "true".equals(c.param("allowDigitalSigning")) ? "PENDING_SIGNATURE" : "PENDING", str(dto, "comment") == null ? "" : str(dto, "comment"));
        inv.addProperty("documentSigningStatus", "UPLOADED");
        inv.addProperty("uploadedFile", file);
        String path = "files/invoices/" + inv.get("id").getAsInt() + ".pdf";
        server.files.put(path, c.fileBytes.get("file"));
        JsonObject out = new JsonObject();
        out.add("id", inv.get("id"));
        out.addProperty("docUrl", server.baseUrl() + path);
        out.add("crmId", JsonNull.INSTANCE);
        return out;
    }

    /**
     * A new invoice of the caller on their purchase order, of that amount and tax. Refused for another
     * partner's order, an order already invoiced (a rejected invoice does not count) or an invoice
     * number the caller has used; the booking's invoiced amount grows by the amount.
     */
    private JsonObject raise(Call c, JsonObject po, String number, JsonElement amount, JsonElement tax, String status, String comment) {
        int userId = c.user.get("id").getAsInt();
        if (po == null || po.get("userId").getAsInt() != userId) {
            throw new Reply(404, "NOT_FOUND", "No such purchase order");
        }
        if (amount == null || amount.isJsonNull() || tax == null || tax.isJsonNull()) {
            throw new Reply(400, "BAD_REQUEST", "The amount and tax are required");
        }
        for (JsonElement e : server.list("invoices")) {
            JsonObject other = e.getAsJsonObject();
            JsonElement poId = other.get("purchaseOrderId");
            if (poId != null && !poId.isJsonNull() && poId.getAsInt() == po.get("id").getAsInt() && !"REJECTED".equals(str(other, "status"))) {
                throw new Reply(409, "ALREADY_INVOICED", "An invoice is already raised on " + str(po, "number"));
            }
            if (other.get("userId").getAsInt() == userId && number.equalsIgnoreCase(str(other, "invoiceNumber"))) {
                throw new Reply(409, "DUPLICATE_INVOICE_NUMBER", "Invoice number " + number + " is already used");
            }
        }
        JsonObject inv = new JsonObject();
        inv.addProperty("id", server.nextId("invoices"));
        inv.addProperty("userId", userId);
        inv.add("bookingId", po.get("bookingId"));
        inv.add("purchaseOrderId", po.get("id"));
        inv.addProperty("invoiceNumber", number);
        inv.add("amount", amount);
        inv.add("tax", tax);
        inv.addProperty("status", status);
        inv.addProperty("createdOn", now());
        inv.add("approvalDate", JsonNull.INSTANCE);
        inv.addProperty("statusComment", "");
        inv.addProperty("requestComment", comment);
        server.list("invoices").add(inv);
        JsonObject b = byId("bookings", po.get("bookingId").getAsInt());
        if (b != null) {
            b.addProperty("invoicedAmount", b.get("invoicedAmount").getAsDouble() + amount.getAsDouble());
        }
        return inv;
    }

    /**
     * The signed copy (file part "file") of an invoice waiting for its signature, or of a rejected
     * one: served at the invoice's address from then on, and the invoice goes for approval.
     */
    private JsonElement uploadInvoice(Call c) {
        JsonObject inv = ownInvoice(c);
        String file = c.file("file");
        if (!List.of("PENDING_SIGNATURE", "REJECTED").contains(str(inv, "status"))) {
            throw new Reply(400, "BAD_REQUEST", "A " + str(inv, "status") + " invoice cannot be uploaded again");
        }
        inv.addProperty("status", "PENDING");
        inv.addProperty("documentSigningStatus", "UPLOADED");
        inv.addProperty("uploadedFile", file);
        server.files.put("files/invoices/" + c.pathId() + ".pdf", c.fileBytes.get("file"));
        return general("SUCCESS", "Invoice " + str(inv, "invoiceNumber") + " uploaded", c.pathId());
    }

    /** DigitalSigning: an e-sign session on the gateway for an invoice waiting for its signature. */
    private JsonElement initiateSigning(Call c) {
        JsonObject inv = awaitingSignature(c, c.pathId());
        String sessionId = "ESIGN-INV-" + c.pathId() + "-" + c.user.get("id").getAsInt();
        inv.addProperty("signingId", sessionId);
        inv.addProperty("documentSigningStatus", "INITIATED");
        return GatewayRoutes.digitalSigning(server, sessionId, c.user);
    }

    /** An edited (pending or rejected) invoice goes back to waiting for its signature. */
    private JsonElement sendForSigning(Call c) {
        JsonObject inv = ownInvoice(c);
        if (!List.of("PENDING", "REJECTED", "PENDING_SIGNATURE").contains(str(inv, "status"))) {
            throw new Reply(400, "BAD_REQUEST", "A " + str(inv, "status") + " invoice cannot be signed again");
        }
        inv.addProperty("status", "PENDING_SIGNATURE");
        return general("SUCCESS", "Invoice " + str(inv, "invoiceNumber") + " sent for signing", c.pathId());
    }

    /**
     * How the e-sign session of an invoice ended, as the SDK told the app: PROCESSING with the session
     * signed on the gateway sends the invoice for approval; otherwise it still waits for its signature.
     */
    private JsonElement signingStatus(Call c) {
        JsonObject inv = ownInvoice(c);
        String status = c.required("status");
        JsonObject session = str(inv, "signingId") == null ? null : GatewayRoutes.session(server, str(inv, "signingId"));
        if (session == null) {
            throw new Reply(400, "BAD_REQUEST", "No signing session for invoice " + c.pathId());
        }
        if ("PROCESSING".equals(status) && session.get("signed").getAsBoolean()) {
            inv.addProperty("status", "PENDING");
            inv.addProperty("documentSigningStatus", "SIGNED");
            return general("SUCCESS", "Invoice " + str(inv, "invoiceNumber") + " signed", c.pathId());
        }
        inv.addProperty("documentSigningStatus", status);
        return general(status, "The gateway holds no signature for this invoice", c.pathId());
    }

    /** GeneralResponse whose message is the address of a report of the caller's invoices with the given statuses. */
    private JsonElement invoiceReport(Call c) {
        partnerOwner(c);
        List<String> statuses = c.listParam("statuses");
        List<String> lines = new ArrayList<>();
        for (JsonObject inv : owned(server, "invoices", c.user.get("id").getAsInt(), null)) {
            if (statuses.isEmpty() || containsIgnoreCase(statuses, str(inv, "status"))) {
                lines.add(str(inv, "invoiceNumber") + " " + str(inv, "status"));
            }
        }
        String path = "files/invoice-reports/" + c.user.get("id").getAsInt() + ".pdf";
        server.files.put(path, StubServer.pdf("Invoices: " + String.join(", ", lines)));
        return general("SUCCESS", server.baseUrl() + path, lines.size());
    }

    /**
     * LadderListResponse: the caller's bookings dated inside one of their ladders, by booking status
     * and project, a page at a time.
     */
    private JsonElement ladderBookings(Call c) {
        int userId = c.user.get("id").getAsInt();
        Integer ladderId = c.intParam("ladderId");
        JsonObject ladder = ladderId == null ? null : byId("ladders", ladderId);
        if (ladder == null || ladder.get("userId").getAsInt() != userId) {
            throw new Reply(404, "NOT_FOUND", "No ladder " + ladderId);
        }
        List<String> statuses = c.listParam("bookingStatuses");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : owned(server, "bookings", userId, c.intParam("projectIds"))) {
            String date = str(b, "bookingDate");
            if (date.compareTo(str(ladder, "startDate")) >= 0 && date.compareTo(str(ladder, "endDate")) <= 0
                    && (statuses.isEmpty() || containsIgnoreCase(statuses, str(b, "bookingStatus")))) {
                JsonObject lead = b.has("leadId") ? byId("leads", b.get("leadId").getAsInt()) : null;
                JsonObject item = new JsonObject();
                item.add("id", b.get("id"));
                item.add("agreementValue", b.get("saleValue"));
                item.add("brokerage", b.get("commission"));
                item.addProperty("brokeragePercentage", b.get("commission").getAsDouble() * 100 / b.get("saleValue").getAsDouble());
                item.addProperty("leadName", lead == null ? "" : str(lead, "name"));
                item.addProperty("projectName", projectName(b.get("projectId")));
                item.add("bookingBrokerageSlabs", new JsonArray());
                rows.add(item);
            }
        }
        sort(rows, c.param("sortBy"), !"false".equals(c.param("isAscending")));
        return springPage(rows, c);
    }

    /** A booking as a customer row's "booking" part: its id, date, value and brokerage. */
    private static JsonObject bookingPart(JsonObject b) {
        JsonObject booking = new JsonObject();
        booking.add("id", b.get("id"));
        booking.add("bookingDate", b.get("bookingDate"));
        booking.add("agreementValue", b.get("saleValue"));
        booking.add("brokerage", b.get("commission"));
        return booking;
    }

    /** A lead as a row's "lead" part: its contact, source, active. */
    private static JsonObject leadOf(JsonObject l) {
        JsonObject lead = new JsonObject();
        for (String f : new String[] {"id", "name", "email", "mobileNumber"}) {
            lead.add(f, l.get(f));
        }
        lead.add("leadSource", l.get("source"));
        lead.addProperty("active", true);
        return lead;
    }
}
