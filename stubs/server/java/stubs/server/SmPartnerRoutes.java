/*
 * Stand-in for the app's backend server (not the real one): a sales manager's channel partners
 * (those whose cpMaster names the caller as salesManagerId), filtered by status, company type and
 * name or company; their count per status; one partner's details; the partner's documents, which
 * the manager uploads or marks not applicable on the partner's behalf; the partner's profile
 * details a meeting records; the legacy employee list of partners with their teams and app usage;
 * and the leads, customers, booking summary, lead summary mail and older customer list of the
 * manager's partners (and his own), and their site visits, as each partner's own routes compute them.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import stubs.server.Routes.Access;
import stubs.server.Routes.Call;
import stubs.server.Routes.Reply;

import static stubs.server.Routes.array;
import static stubs.server.Routes.general;
import static stubs.server.Routes.page;
import static stubs.server.Routes.sort;
import static stubs.server.Routes.springPage;
import static stubs.server.Routes.str;

final class SmPartnerRoutes {
    private final StubServer server;
    private final Routes routes;
    /** The partner's own document handlers, run for the partner the manager acts for. */
    private final PartnerRoutes documents;
    /** The partners' leads, customers and account summary, computed over the manager's partners. */
    private final LeadRoutes leads;
    private final HomeRoutes home;

    SmPartnerRoutes(StubServer server, Routes routes) {
        this.server = server;
        this.routes = routes;
        this.documents = new PartnerRoutes(server, routes);
        this.leads = new LeadRoutes(server, routes);
        this.home = new HomeRoutes(server);
    }

    void register() {
        routes.add("GET", "winnre/sm/channelPartner", Access.USER, this::partners);
        routes.add("GET", "winnre/sm/channelPartner/summary", Access.USER, this::summary);
        routes.add("GET", "winnre/sm/channelPartner/names", Access.USER, this::partnerList);
        routes.add("GET", "winnre/sm/channelPartner/{id}", Access.USER, this::details);
        routes.add("GET", "winnre/sm/channelPartner/details/{id}", Access.USER, this::meetingDetails);
        routes.add("POST", "winnre/sm/channelPartner/update-details", Access.USER, this::updateDetails);
        routes.add("GET", "winnre/sm/cp/names", Access.USER, this::partnerNames);
        routes.add("GET", "winnre/sm/team-member/all-names", Access.USER, this::representatives);
        routes.add("POST", "winnre/sm/team-member/save", Access.USER, this::addRepresentative);
        routes.add("GET", "winnre/sm/project/names", Access.USER, this::projectNames);
        routes.add("GET", "winnre/sm/sales-manager/contact-info/all-users", Access.USER, this::managers);
        routes.add("GET", "winnre/sm/document/cp", Access.USER, c -> documents.documents(actAs(c)));
        routes.add("POST", "winnre/sm/document/cp", Access.USER, c -> documents.saveDocument(actAs(c)));
        routes.add("POST", "winnre/sm/document/cp/update/{id}", Access.USER, c -> documents.saveDocument(actAs(c)));
        routes.add("POST", "winnre/sm/document/update-not-applicable/cp/{id}", Access.USER, this::notApplicable);
        routes.add("GET", "winnre/sm/bank-account/cp", Access.USER, this::bankAccount);
        routes.add("POST", "winnre/employee/empCPList", Access.USER, this::employeePartners);
        routes.add("POST", "winnre/employee/filterCPListEmp", Access.USER, this::filterPartners);
        routes.add("POST", "winnre/employee/CPProfileTeamMember", Access.USER, this::partnerTeam);
        routes.add("POST", "winnre/employee/CPProfileAppUsage", Access.USER, this::appUsage);
        routes.add("POST", "winnre/sm/enquiry", Access.USER, this::createEnquiry);
        routes.add("POST", "winnre/sm/activity", Access.USER, this::addActivity);
        routes.add("POST", "winnre/sm/activity/update/{id}", Access.USER, this::updateActivity);
        routes.add("GET", "winnre/sm/lead-summary/download", Access.USER, c -> leads.leadSummary(c, leadOwners(c)));
        routes.add("POST", "winnre/employee/mldlLeadBookingListEmp", Access.USER, this::leadBookingList);
        routes.add("GET", "winnre/sm/enquiry/not-attributed", Access.USER, c -> springPage(leads.rows(c, leadOwners(c), false, true), c));
        routes.add("GET", "winnre/sm/enquiry/attributed", Access.USER, c -> springPage(leads.rows(c, leadOwners(c), true, true), c));
        routes.add("GET", "winnre/sm/enquiry/attributed/summary", Access.USER, c -> leads.customerSummary(leads.rows(c, leadOwners(c), true, false)));
        routes.add("GET", "winnre/sm/booking/account-summary/cp", Access.USER, c -> home.accountSummary(c, leadOwners(c)));
        routes.add("POST", "winnre/employee/detailedBrokerageEmp", Access.USER, c -> leads.brokerage(c, partner(c, c.intParam("brokCpId"))));
        routes.add("POST", "winnre/employee/detailedBrokerageCPonLeadEmp", Access.USER, c -> leads.brokerage(c, partner(c, c.intParam("cpId"))));
        routes.add("POST", "winnre/employee/filterProjectListEmp", Access.USER, this::bookedProjects);
    }

    private void requireManager(Call c) {
        if (!"EMPLOYEE".equals(str(c.user, "userType"))) {
            throw new Reply(403, "FORBIDDEN", "Only a sales manager has channel partners");
        }
    }

    /** The caller's partners, in the order the server holds them. */
    private List<JsonObject> partnersOf(Call c) {
        requireManager(c);
        int me = c.user.get("id").getAsInt();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list("users")) {
            JsonObject cp = e.getAsJsonObject().getAsJsonObject("cpMaster");
            if (cp != null && cp.has("salesManagerId") && cp.get("salesManagerId").getAsInt() == me) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** One of the caller's partners by user id; 404 for anyone else's. */
    private JsonObject partner(Call c, Integer id) {
        for (JsonObject u : partnersOf(c)) {
            if (id != null && u.get("id").getAsInt() == id) {
                return u;
            }
        }
        throw new Reply(404, "NOT_FOUND", "No channel partner " + id + " of yours");
    }

    /** The request as the partner named by userId makes it (the manager acts on their behalf). */
    private Call actAs(Call c) {
        c.user = partner(c, c.intParam("userId"));
        return c;
    }

    /**
     * Whose leads, customers and bookings a manager's call covers: the partner cpId, or all the
     * caller's partners and the leads the caller filed for none of them.
     */
    private List<JsonObject> leadOwners(Call c) {
        return leadOwners(c, c.intParam("cpId"));
    }

    /** As leadOwners(c), for the partner cpId (when not null) given as the call names it. */
    private List<JsonObject> leadOwners(Call c, Integer cpId) {
        if (cpId != null) {
            return List.of(partner(c, cpId));
        }
        List<JsonObject> out = new ArrayList<>(partnersOf(c));
        out.add(c.user);
        return out;
    }

    /**
     * registerLeadSM / addBookingSM: a lead the manager files for the partner userId names. The lead
     * form sends 0 when it passes no partner on; the lead is then the manager's own.
     */
    private JsonElement createEnquiry(Call c) {
        Integer userId = c.intParam("userId");
        for (JsonObject u : partnersOf(c)) {
            if (userId != null && u.get("id").getAsInt() == userId) {
                c.user = u;
            }
        }
        return leads.enquiry(c);
    }

    /**
     * The request as the owner of the lead that matches makes it: one of the caller's partners, or
     * the caller for a lead he filed himself; 404 when no such lead is theirs.
     */
    private Call asLeadOwner(Call c, Predicate<JsonObject> match, String what) {
        for (JsonObject u : leadOwners(c, null)) {
            for (JsonObject lead : Routes.owned(server, "leads", u.get("id").getAsInt(), null)) {
                if (match.test(lead)) {
                    c.user = u;
                    return c;
                }
            }
        }
        throw new Reply(404, "NOT_FOUND", "No " + what + " on your partners' leads or yours");
    }

    /** updateLeadToSiteVisitSM: a site visit (or note) on the enquiryId of one of the caller's partners (or his own), as the partner's own route adds one. */
    private JsonElement addActivity(Call c) {
        int enquiryId = c.intParam("enquiryId", 0);
        return leads.addActivityOf(asLeadOwner(c, lead -> lead.get("id").getAsInt() == enquiryId, "enquiry " + enquiryId));
    }

    /** updateSiteVisitSM: a site visit on a lead of one of the caller's partners (or his own), updated as the partner's own route does. */
    private JsonElement updateActivity(Call c) {
        return leads.updateActivityOf(asLeadOwner(c, lead -> array(lead, "activities").asList().stream()
                .anyMatch(a -> a.getAsJsonObject().get("id").getAsInt() == c.pathId()), "site visit " + c.pathId()));
    }

    /**
     * getEmpLeadList: the older customer list over the caller's partners' leads and his own (the
     * partner ldCpSfdcId's alone, when sent), as a team member's list is made; filterLead searches.
     */
    private JsonElement leadBookingList(Call c) {
        ownEmpId(c);
        return leads.leadBookingList(c, leadOwners(c, c.intParam("ldCpSfdcId")), c.param("filterLead"));
    }

    /** CommonCPListForSMResponse: each of the caller's partners by id and name. */
    private JsonElement partnerList(Call c) {
        JsonArray out = new JsonArray();
        partnersOf(c).forEach(u -> out.add(idName(u)));
        return out;
    }

    /** CMSummaryResponse: the caller's partners per status (only the asked one when cpStatus is given). */
    private JsonElement summary(Call c) {
        String only = c.param("cpStatus") == null ? "" : c.param("cpStatus");
        Map<String, Integer> counts = new LinkedHashMap<>();
        int total = 0;
        for (JsonObject u : partnersOf(c)) {
            String status = str(u.getAsJsonObject("cpMaster"), "status");
            if (only.isEmpty() || only.equalsIgnoreCase(status)) {
                counts.merge(status, 1, Integer::sum);
                total++;
            }
        }
        JsonArray keyValues = new JsonArray();
        counts.forEach((status, count) -> {
            JsonObject item = new JsonObject();
            item.addProperty("key", status);
            item.addProperty("value", String.valueOf(count));
            keyValues.add(item);
        });
        JsonObject out = new JsonObject();
        out.add("keyValues", keyValues);
        out.addProperty("total", String.valueOf(total));
        return out;
    }

    /** CPDetailsSM: the partner with its channel-partner record and documents. */
    private JsonElement details(Call c) {
        JsonObject u = partner(c, c.pathId());
        JsonObject cp = u.getAsJsonObject("cpMaster");
        JsonObject master = new JsonObject();
        master.add("id", u.get("id"));
        for (String f : new String[] {"status", "companyName", "address", "website", "brokerType", "category"}) {
            master.add(f, cp.get(f));
        }
        master.addProperty("type", str(cp, "companyType"));
        master.add("reraMasters", array(cp, "reraMasters").deepCopy());
        JsonObject employee = new JsonObject();
        employee.add("id", cp.get("salesManagerId"));
        JsonObject out = new JsonObject();
        for (String f : new String[] {"id", "name", "email", "mobileNumber", "mobileCountryCode", "activeRole", "eligibleRoles", "userType"}) {
            out.add(f, u.get(f));
        }
        out.addProperty("active", true);
        out.addProperty("company", str(cp, "companyName"));
        out.addProperty("crmId", "CP-" + u.get("id").getAsInt());
        out.add("cpMaster", master);
        out.add("employee", employee);
        c.user = u;
        out.add("documents", documents.documents(c));
        return out;
    }

    /** The partner's profile as a meeting records it (UpdateCpDetail: id is the partner's user id). */
    private JsonElement updateDetails(Call c) {
        JsonObject in = c.json(null);
        JsonObject u = partner(c, in.has("id") ? in.get("id").getAsInt() : null);
        JsonObject cp = u.getAsJsonObject("cpMaster");
        cp.addProperty("category", Call.field(in, "category"));
        for (String f : new String[] {"interestedProjects", "competitionWorkingFor", "teamSize", "marketingActivities", "lastFYRevenueCr"}) {
            cp.add(f, in.get(f));
        }
        return general("SUCCESS", str(u, "name") + "'s details were updated", u.get("id").getAsInt());
    }

    /** CPDetailsMeeting: the partner's profile as the last meeting recorded it (update-details). */
    private JsonElement meetingDetails(Call c) {
        JsonObject u = partner(c, c.pathId());
        JsonObject cp = u.getAsJsonObject("cpMaster");
        JsonObject out = new JsonObject();
        out.add("id", u.get("id"));
        for (String f : new String[] {"category", "competitionWorkingFor", "lastFYRevenueCr"}) {
            out.add(f, cp.get(f));
        }
        String teamSize = str(cp, "teamSize");
        out.addProperty("teamSize", teamSize == null || !teamSize.trim().matches("\\d+") ? 0 : Integer.parseInt(teamSize.trim()));
        out.add("interestedProjects", array(cp, "interestedProjects").deepCopy());
        out.add("marketingActivities", array(cp, "marketingActivities").deepCopy());
        return out;
    }

    private static JsonObject idName(JsonObject u) {
        JsonObject out = new JsonObject();
        out.add("id", u.get("id"));
        out.add("name", u.get("name"));
        return out;
    }

    /** CPListForSMResponse: the caller's partners whose name or company holds searchValue. */
    private JsonElement partnerNames(Call c) {
        String search = c.param("searchValue") == null ? "" : c.param("searchValue").toLowerCase();
        int size = c.intParam("pageSize", 50);
        JsonArray content = new JsonArray();
        for (JsonObject u : partnersOf(c)) {
            if (content.size() < size && (str(u, "name") + " " + str(u.getAsJsonObject("cpMaster"), "companyName")).toLowerCase().contains(search)) {
                content.add(idName(u));
            }
        }
        JsonObject out = new JsonObject();
        out.add("content", content);
        return out;
    }

    /** RepresentativeListResponse: whom a meeting with the partner (parentId) can be with: the partner and its team. */
    private JsonElement representatives(Call c) {
        JsonObject owner = partner(c, c.intParam("parentId"));
        JsonArray out = new JsonArray();
        out.add(idName(owner));
        for (JsonElement e : server.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("parentId") && u.get("parentId").equals(owner.get("id"))) {
                out.add(idName(u));
            }
        }
        return out;
    }

    /** AddRepresentative: the "memberData" part joins the team of the caller's partner parentId. */
    private JsonElement addRepresentative(Call c) {
        c.user = partner(c, c.intParam("parentId"));
        return documents.addTeamMember(c);
    }

    /** List of ProjectContentForSearch: the projects the caller manages. */
    private JsonElement projectNames(Call c) {
        requireManager(c);
        JsonArray out = new JsonArray();
        for (JsonElement e : server.list("projects")) {
            JsonObject p = e.getAsJsonObject();
            if (array(c.user, "projectIds").contains(p.get("id"))) {
                JsonObject item = new JsonObject();
                for (String f : new String[] {"id", "projectName", "projectLogo"}) {
                    item.add(f, p.get(f));
                }
                out.add(item);
            }
        }
        return out;
    }

    /** SMDataResponse: the employees holding one of the roles (a team lead picks whose meetings to see). */
    private JsonElement managers(Call c) {
        requireManager(c);
        List<String> roles = c.listParam("roles");
        JsonArray out = new JsonArray();
        for (JsonElement e : server.list("users")) {
            JsonObject u = e.getAsJsonObject();
            boolean holds = false;
            for (JsonElement r : array(u, "eligibleRoles")) {
                holds |= roles.contains(r.getAsString());
            }
            if ("EMPLOYEE".equals(str(u, "userType")) && holds) {
                out.add(idName(u));
            }
        }
        return out;
    }

    /** Document_SM_CP: a document the partner need not hand in; a required one is refused. */
    private JsonElement notApplicable(Call c) {
        actAs(c);
        JsonObject doc = documents.documentById(c.user.getAsJsonObject("cpMaster"), c.pathId());
        JsonObject t = documents.template(str(doc, "type"));
        if (t != null && t.get("required").getAsBoolean()) {
            throw new Reply(400, "BAD_REQUEST", str(doc, "type") + " is required");
        }
        doc.addProperty("status", "NOT_APPLICABLE");
        return documents.profileDocument(doc);
    }

    /** employeeListResponse: the caller's partners (empId, when given, is the caller), by name. */
    private JsonElement employeePartners(Call c) {
        ownEmpId(c);
        String name = c.param("cpName") == null ? "" : c.param("cpName").toLowerCase();
        String crmId = c.param("cpsfdcId") == null ? "" : c.param("cpsfdcId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : partnersOf(c)) {
            if (str(u, "name").toLowerCase().contains(name) && (crmId.isEmpty() || crmId.equals("CP-" + u.get("id").getAsInt()))) {
                JsonObject row = new JsonObject();
                row.add("cpId", u.get("id"));
                row.addProperty("cpSfdcid", "CP-" + u.get("id").getAsInt());
                row.add("cpFirstName", u.get("name"));
                row.add("cpPhone", u.get("mobileNumber"));
                row.add("cpMobile", u.get("mobileNumber"));
                row.addProperty("lastSiteVisit", lastSiteVisit(u));
                row.addProperty("lastLogin", str(u, "lastLogin") == null ? "" : str(u, "lastLogin"));
                found.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.add("employeeList", window(found, c));
        return out;
    }

    /** When the latest site visit done on the partner's leads took place; "" when none was. */
    private String lastSiteVisit(JsonObject u) {
        String last = "";
        for (JsonObject lead : Routes.owned(server, "leads", u.get("id").getAsInt(), null)) {
            for (JsonElement a : array(lead, "activities")) {
                JsonObject visit = a.getAsJsonObject();
                if ("SITE_VISIT".equals(str(visit, "type")) && "COMPLETED".equals(str(visit, "status")) && str(visit, "timestamp").compareTo(last) > 0) {
                    last = str(visit, "timestamp");
                }
            }
        }
        return last;
    }

    /** getSMBankAccountDetails: the bank account of the partner userId names, as the partner's own route answers it; 403 for anyone else's. */
    private JsonElement bankAccount(Call c) {
        Integer userId = c.intParam("userId");
        if (partnersOf(c).stream().noneMatch(u -> u.get("id").getAsInt() == (userId == null ? 0 : userId))) {
            throw new Reply(403, "FORBIDDEN", "Not a channel partner of yours");
        }
        return documents.bankAccount(actAs(c));
    }

    /** The employee the legacy employee routes name (empId, 0 when the app has none) is the caller. */
    private static void ownEmpId(Call c) {
        int empId = c.intParam("empId", 0);
        if (empId != 0 && empId != c.user.get("id").getAsInt()) {
            throw new Reply(403, "FORBIDDEN", "Only your own partners");
        }
    }

    /** filterCpRes: the caller's partners to filter by (an empId sent must be the caller's own). */
    private JsonElement filterPartners(Call c) {
        ownEmpId(c);
        JsonArray cps = new JsonArray();
        for (JsonObject u : partnersOf(c)) {
            JsonObject cp = new JsonObject();
            cp.add("cpId", u.get("id"));
            cp.addProperty("cpSFDCId", "CP-" + u.get("id").getAsInt());
            cp.add("cpFirstName", u.get("name"));
            cps.add(cp);
        }
        JsonObject out = new JsonObject();
        out.add("cpList", cps);
        return out;
    }

    /** cpTMList: the team members of one of the caller's partners, with the share of trainings they viewed. */
    private JsonElement partnerTeam(Call c) {
        JsonObject owner = partner(c, c.intParam("cpId"));
        int trainings = 0;
        for (JsonElement m : server.list("trainingModules")) {
            trainings += array(m.getAsJsonObject(), "trainings").size();
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("parentId") && u.get("parentId").getAsInt() == owner.get("id").getAsInt()) {
                int viewed = 0;
                for (JsonElement m : server.list("trainingModules")) {
                    for (JsonElement t : array(m.getAsJsonObject(), "trainings")) {
                        viewed += array(t.getAsJsonObject(), "viewedBy").contains(u.get("id")) ? 1 : 0;
                    }
                }
                JsonObject row = new JsonObject();
                row.add("cpId", u.get("id"));
                row.addProperty("cpSfdcid", "CP-" + u.get("id").getAsInt());
                row.add("cpFirstName", u.get("name"));
                row.add("cpPhone", u.get("mobileNumber"));
                row.addProperty("cpEmailId", str(u, "email"));
                row.addProperty("trainingRate", trainings == 0 ? "0" : String.valueOf(viewed * 100 / trainings));
                found.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.add("CPTeamMembersList", window(found, c));
        return out;
    }

    /**
     * cpAppUsageRes of one of the caller's partners: per project, the partner's leads in it and the
     * usage it reported there (winnre/user/usage); per training module, the share of its trainings
     * the partner viewed, each training 1 (viewed) or 0.
     */
    private JsonElement appUsage(Call c) {
        JsonElement id = partner(c, c.intParam("cpId")).get("id");
        int cpId = id.getAsInt();
        JsonArray projects = new JsonArray();
        for (JsonElement e : server.list("projects")) {
            JsonObject p = e.getAsJsonObject();
            int leads = Routes.owned(server, "leads", cpId, p.get("id").getAsInt()).size();
            Map<String, Integer> used = new LinkedHashMap<>();
            for (JsonObject u : Routes.owned(server, "usage", cpId, null)) {
                if (u.get("relatedRecordId").getAsInt() == p.get("id").getAsInt()) {
                    used.merge(str(u, "usageType"), u.get("usageValue").getAsInt(), Integer::sum);
                }
            }
            if (leads > 0 || !used.isEmpty()) {
                used.put("Leads", leads);
                projects.add(usage(p, str(p, "projectName"), "Leads: " + leads, used));
            }
        }
        JsonArray trainings = new JsonArray();
        for (JsonElement m : server.list("trainingModules")) {
            Map<String, Integer> viewed = new LinkedHashMap<>();
            for (JsonElement t : array(m.getAsJsonObject(), "trainings")) {
                viewed.put(str(t.getAsJsonObject(), "title"), array(t.getAsJsonObject(), "viewedBy").contains(id) ? 1 : 0);
            }
            int seen = viewed.values().stream().mapToInt(Integer::intValue).sum();
            trainings.add(usage(m.getAsJsonObject(), str(m.getAsJsonObject(), "name"), (viewed.isEmpty() ? 0 : seen * 100 / viewed.size()) + "%", viewed));
        }
        JsonObject out = new JsonObject();
        out.add("projectData", projects);
        out.add("trainingData", trainings);
        return out;
    }

    /** projectData / trainingData: a record's usage with its usageList of name and value. */
    private static JsonObject usage(JsonObject record, String name, String usage, Map<String, Integer> list) {
        JsonArray entries = new JsonArray();
        list.forEach((k, v) -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("name", k);
            entry.addProperty("value", String.valueOf(v));
            entries.add(entry);
        });
        JsonObject out = new JsonObject();
        out.add("dataId", record.get("id"));
        out.addProperty("dataName", name);
        out.addProperty("dataUsage", usage);
        out.add("usageList", entries);
        return out;
    }

    /** FilterProjectListResponse: the projects the caller's partners have bookings in, by project id. */
    private JsonElement bookedProjects(Call c) {
        JsonArray projects = new JsonArray();
        for (JsonElement e : server.list("projects")) {
            JsonObject p = e.getAsJsonObject();
            if (partnersOf(c).stream().anyMatch(u -> !Routes.owned(server, "bookings", u.get("id").getAsInt(), p.get("id").getAsInt()).isEmpty())) {
                JsonObject item = new JsonObject();
                item.add("project_id", p.get("id"));
                item.add("project_name", p.get("projectName"));
                item.addProperty("project_sfdcId", "P-" + p.get("id").getAsInt());
                projects.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.add("filterProjectList", projects);
        return out;
    }

    /** The rows from offset, at most recordsPerPage of them. */
    static JsonArray window(List<JsonObject> rows, Call c) {
        int from = Math.max(0, c.intParam("offset", 0));
        int size = Math.max(1, c.intParam("recordsPerPage", 10));
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** CPListResponse: the caller's partners (by status, company type and category), one page of content rows. */
    private JsonElement partners(Call c) {
        requireManager(c);
        int me = c.user.get("id").getAsInt();
        String status = c.param("status") == null ? "" : c.param("status");
        String companyType = c.param("companyType");
        String category = c.param("cpCategory");
        String search = c.param("searchValue") == null ? "" : c.param("searchValue").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("users")) {
            JsonObject u = e.getAsJsonObject();
            JsonObject cp = u.has("cpMaster") ? u.getAsJsonObject("cpMaster") : null;
            if (cp != null && cp.has("salesManagerId") && cp.get("salesManagerId").getAsInt() == me
                    && (status.isEmpty() || status.equalsIgnoreCase(str(cp, "status")))
                    && (companyType == null || companyType.equalsIgnoreCase(str(cp, "type")))
                    && (category == null || category.equalsIgnoreCase(str(cp, "category")))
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
