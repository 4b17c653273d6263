/*
 * Stand-in for the app's backend server (not the real one): its home dashboard and project browsing
 * routes (profile, account summary, notifications, registered events, banners, project filters with a
 * city's sub-regions and micro-markets, list and detail), each answer computed from the caller and the
 * server's state and shaped as the app's model classes read it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Predicate;
import stubs.server.Routes.Call;
import stubs.server.Routes.Reply;

import static stubs.server.Routes.array;
import static stubs.server.Routes.containsIgnoreCase;
import static stubs.server.Routes.joined;
import static stubs.server.Routes.owned;
import static stubs.server.Routes.page;
import static stubs.server.Routes.parentCpMaster;
import static stubs.server.Routes.sort;
import static stubs.server.Routes.str;
import static stubs.server.Routes.wrap;

final class HomeRoutes {
    private final StubServer server;

    HomeRoutes(StubServer server) {
        this.server = server;
    }

    // ---- home dashboard ----

    JsonElement cpProfile(Call c) {
        if (parentCpMaster(server, c.user) == null) {
            throw new Reply(403, "FORBIDDEN", "Not a channel partner");
        }
        return profile(c.user);
    }

    /** ProfileDataResponse. */
    JsonElement profile(JsonObject user) {
        JsonObject out = new JsonObject();
        JsonObject cp = parentCpMaster(server, user);
        out.addProperty("id", user.get("id").getAsInt());
        out.addProperty("active", !user.has("active") || user.get("active").getAsBoolean());
        out.addProperty("activeRole", str(user, "activeRole"));
        out.addProperty("name", str(user, "name"));
        out.addProperty("email", str(user, "email"));
        out.addProperty("mobileNumber", str(user, "mobileNumber"));
        out.addProperty("mobileCountryCode", user.has("mobileCountryCode") ? user.get("mobileCountryCode").getAsInt() : 91);
        out.addProperty("imageUrl", str(user, "imageUrl") == null ? "" : str(user, "imageUrl"));
        JsonArray documents = new JsonArray();
        if (cp != null) {
            JsonObject summary = new JsonObject();
            for (String f : new String[] {"status", "address", "companyName", "website"}) {
                summary.addProperty(f, str(cp, f));
            }
            out.add("cpMaster", summary);
            out.add("parentCPMaster", cp);
            out.addProperty("company", str(cp, "companyName"));
            for (JsonElement d : array(cp, "documents")) {
                JsonObject doc = new JsonObject();
                doc.addProperty("type", str(d.getAsJsonObject(), "type"));
                doc.addProperty("documentNumber", str(d.getAsJsonObject(), "documentNumber"));
                documents.add(doc);
            }
        }
        out.add("documents", documents);
        return out.deepCopy();
    }

    /** cpProfileForEmp: an employee looks at one channel partner. */
    JsonElement empProfile(Call c) {
        if (!"EMPLOYEE".equals(str(c.user, "userType"))) {
            throw new Reply(403, "FORBIDDEN", "Employees only");
        }
        return cpDetails(c.intParam("cpId"), "reraDetails");
    }

    /** happinestGetProfile: a partner's own profile card (apiCpUser). */
    JsonElement apiCpProfile(Call c) {
        Integer cpId = c.intParam("cpId");
        if (cpId == null || cpId != c.user.get("id").getAsInt()) {
            throw new Reply(403, "FORBIDDEN", "Only your own profile");
        }
        return cpDetails(cpId, "reraList");
    }

    private JsonObject cpDetails(Integer cpId, String reraKey) {
        JsonObject cpUser = cpId == null ? null : server.userById(cpId);
        JsonObject cp = cpUser == null ? null : parentCpMaster(server, cpUser);
        if (cp == null) {
            throw new Reply(404, "NOT_FOUND", "No channel partner " + cpId);
        }
        String[] names = (str(cpUser, "name") + " ").split(" ", 2);
        JsonArray reras = new JsonArray();
        for (JsonElement e : array(cp, "reraMasters")) {
            JsonObject rera = new JsonObject();
            rera.addProperty("reraState", str(e.getAsJsonObject(), "state"));
            rera.addProperty("reraNumber", str(e.getAsJsonObject(), "reraNumber"));
            rera.addProperty("reraId", str(e.getAsJsonObject(), "reraNumber"));
            reras.add(rera);
        }
        String pan = "";
        for (JsonElement d : array(cp, "documents")) {
            if ("PAN".equals(str(d.getAsJsonObject(), "type"))) {
                pan = str(d.getAsJsonObject(), "documentNumber");
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("cpId", cpId);
        item.addProperty("cpFirstName", names[0]);
        item.addProperty("cpLastName", names[1].trim());
        item.addProperty("cpPhone", str(cpUser, "mobileNumber"));
        item.addProperty("cpMobile", str(cpUser, "mobileNumber"));
        item.addProperty("cpCountryCode", str(cpUser, "mobileCountryCode"));
        item.addProperty("cpEmailId", str(cpUser, "email"));
        item.addProperty("cpBillingAddress", str(cp, "address"));
        item.addProperty("cpImage", "");
        item.addProperty("cpSfdcid", "CP" + cpId);
        item.addProperty("cpType", "SALES".equals(str(cpUser, "activeRole")) ? 2 : 1);
        item.addProperty("cpStatus", List.of("REGISTERED", "PENDING_APPROVAL", "AWAITING_DOCUMENTATION")
                .indexOf(str(cp, "status")) + 1);
        item.addProperty("cpCreatedBy", "self");
        item.addProperty("cpPANNo", pan);
        item.add("reraList", reras);
        item.addProperty("cpCompanyWebsite", str(cp, "website"));
        item.addProperty("cpOrganisationName", str(cp, "companyName"));
        item.addProperty("position", 0);
        for (String f : new String[] {"cpLogo", "cpCompanyCategory", "cpAgreementStartDate", "cpAgreementEndDate", "cpBrokerType"}) {
            item.addProperty(f, "");
        }
        JsonObject out = new JsonObject();
        out.add("cpdetails", item);
        out.add(reraKey, reras.deepCopy());
        return out;
    }

    /** AccountSummaryData over the caller's bookings and leads, filtered by project and year. */
    JsonElement accountSummary(Call c) {
        return accountSummary(c, List.of(c.user));
    }

    /** As accountSummary(c), over the bookings and leads of those users (a sales manager's partners). */
    JsonElement accountSummary(Call c, List<JsonObject> users) {
        Integer projectId = c.intParam("projectId");
        Integer year = c.intParam("bookedYear");
        List<JsonObject> booked = new ArrayList<>();
        List<JsonObject> enquiries = new ArrayList<>();
        for (JsonObject u : users) {
            booked.addAll(owned(server, "bookings", u.get("id").getAsInt(), projectId));
            enquiries.addAll(owned(server, "leads", u.get("id").getAsInt(), projectId));
        }
        double bookings = 0, sales = 0, earned = 0, paid = 0, invoiced = 0;
        for (JsonObject b : booked) {
            if (year == null || b.get("bookedYear").getAsInt() == year) {
                bookings++;
                sales += b.get("saleValue").getAsDouble();
                earned += b.get("commission").getAsDouble();
                paid += b.get("commissionPaid").getAsDouble();
                invoiced += b.get("invoicedAmount").getAsDouble();
            }
        }
        double leads = 0, visits = 0, registrations = 0;
        for (JsonObject l : enquiries) {
            leads++;
            visits += "SITE_VISIT_DONE".equals(str(l, "status")) ? 1 : 0;
            registrations += "REGISTRATION_DONE".equals(str(l, "status")) ? 1 : 0;
        }
        JsonObject out = new JsonObject();
        out.addProperty("bookingsDone", bookings);
        out.addProperty("totalSales", sales);
        out.addProperty("commissionEarned", earned);
        out.addProperty("commissionPaid", paid);
        out.addProperty("commissionReleased", paid);
        out.addProperty("totalInvoiceAmountRaised", invoiced);
        out.addProperty("outStanding", earned - paid);
        out.addProperty("unInvoicedCommission", earned - invoiced);
        out.addProperty("leadSubmissions", leads);
        out.addProperty("siteVisits", visits);
        out.addProperty("registrationsDone", registrations);
        return out;
    }

    /** GetNotificationsResponse: the caller's notifications, filtered, sorted and paged. */
    JsonElement notifications(Call c) {
        int userId = c.user.get("id").getAsInt();
        String type = c.param("notificationType");
        String search = c.param("searchValue");
        String from = c.param("startDate");
        String to = c.param("endDate");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject n : owned(server, "notifications", userId, null)) {
            String day = str(n, "createdOn").substring(0, 10);
            if ((type == null || type.equalsIgnoreCase(str(n, "notificationType")))
                    && (search == null || (str(n, "title") + " " + str(n, "message")).toLowerCase().contains(search.toLowerCase()))
                    && (from == null || day.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                    && (to == null || day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0)) {
                JsonObject out = new JsonObject();
                for (String f : new String[] {"id", "userId", "title", "message", "notificationType", "createdOn"}) {
                    out.add(f, n.get(f));
                }
                out.addProperty("updatedOn", str(n, "createdOn"));
                out.addProperty("createdBy", "system");
                out.addProperty("updatedBy", "system");
                out.addProperty("deviceType", "ANDROID");
                out.addProperty("notificationFrom", "system");
                out.addProperty("notificationTo", str(c.user, "mobileNumber"));
                found.add(out);
            }
        }
        sort(found, c.param("sortBy") == null ? "createdOn" : c.param("sortBy"), "true".equals(c.param("isAscending")));
        JsonObject out = new JsonObject();
        out.add("content", page(found, c));
        out.addProperty("totalRecords", found.size());
        return out;
    }

    /** RegisteredEventsResponse: events the caller is registered for. */
    JsonElement registeredEvents(Call c) {
        JsonPrimitive me = new JsonPrimitive(c.user.get("id").getAsInt());
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement e : server.list("events")) {
            if (array(e.getAsJsonObject(), "registeredUserIds").contains(me)) {
                events.add(e.getAsJsonObject());
            }
        }
        sort(events, c.param("sortBy"), !"false".equals(c.param("isAscending")));
        List<JsonObject> content = new ArrayList<>();
        for (JsonElement e : page(events, c)) {
            JsonObject event = new JsonObject();
            event.add("eventId", e.getAsJsonObject().get("id"));
            event.add("joinLink", e.getAsJsonObject().get("joinLink"));
            event.add("attendanceQrLink", e.getAsJsonObject().get("attendanceQrLink"));
            content.add(event);
        }
        return wrap(content);
    }

    /** bannerRes: banners of the given appType. */
    JsonElement banners(Call c) {
        String appType = c.required("appType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("banners")) {
            if (appType.equalsIgnoreCase(str(e.getAsJsonObject(), "appType"))) {
                JsonObject banner = e.getAsJsonObject().deepCopy();
                banner.remove("appType");
                found.add(banner);
            }
        }
        sort(found, c.param("sortBy"), true);
        JsonObject out = new JsonObject();
        out.add("content", page(found, c));
        return out;
    }

    // ---- projects ----

    JsonElement distinct(String field) {
        return distinct(field, p -> true);
    }

    /** A field's values over the projects in the city asked for (and in that sub-region, when given). */
    JsonElement inCity(Call c, String subregion, String field) {
        String city = c.required("city");
        return distinct(field, p -> city.equalsIgnoreCase(str(p, "city"))
                && (subregion == null || subregion.equalsIgnoreCase(str(p, "subregion"))));
    }

    private JsonElement distinct(String field, Predicate<JsonObject> which) {
        TreeSet<String> values = new TreeSet<>();
        for (JsonElement e : server.list("projects")) {
            if (!which.test(e.getAsJsonObject())) {
                continue;
            }
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.isJsonArray()) {
                v.getAsJsonArray().forEach(x -> values.add(x.getAsString()));
            } else if (v != null && !v.isJsonNull()) {
                values.add(v.getAsString());
            }
        }
        JsonArray out = new JsonArray();
        values.forEach(out::add);
        return out;
    }

    JsonElement marketingNames(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.list("projects")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", p.get("id"));
            item.add("projectName", p.get("projectName"));
            item.add("projectLogo", p.get("projectLogo"));
            out.add(item);
        }
        return out;
    }

    /** ProjectListResponse for getHappinestProjects (and getActiveLaunchedProjects, same path). */
    JsonElement projects(Call c) {
        List<String> cities = c.listParam("cities");
        List<String> apartments = c.listParam("apartmentTypes");
        List<String> statuses = c.listParam("status");
        List<String> types = c.listParam("type");
        String min = c.param("minAmount");
        String max = c.param("maxAmount");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("projects")) {
            JsonObject p = e.getAsJsonObject();
            List<String> offered = new ArrayList<>();
            array(p, "apartmentTypes").forEach(x -> offered.add(x.getAsString().toLowerCase()));
            // The app sends each listed name as its enum constant: "2 BHK" as "2_BHK".
            if ((cities.isEmpty() || containsIgnoreCase(cities, str(p, "city")))
                    && (apartments.isEmpty() || apartments.stream().anyMatch(a -> offered.contains(a.replace('_', ' ').toLowerCase())))
                    && (statuses.isEmpty() || containsIgnoreCase(statuses, str(p, "constructionStatus")))
                    && (types.isEmpty() || containsIgnoreCase(types, str(p, "type")))
                    && (min == null || p.get("maxPrice").getAsLong() >= Long.parseLong(min))
                    && (max == null || p.get("minPrice").getAsLong() <= Long.parseLong(max))) {
                found.add(p);
            }
        }
        // The Budget sort asks for "price": a project's price is the one it starts at.
        sort(found, "price".equals(c.param("sortBy")) ? "minPrice" : c.param("sortBy"), !"false".equals(c.param("isAscending")));
        JsonArray content = new JsonArray();
        for (JsonElement e : page(found, c)) {
            content.add(projectItem(e.getAsJsonObject()));
        }
        int pageNumber = c.intParam("pageNumber", 0);
        JsonObject pageable = new JsonObject();
        pageable.addProperty("pageNumber", pageNumber);
        pageable.addProperty("offset", pageNumber * c.intParam("pageSize", 10));
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.add("pageable", pageable);
        return out;
    }

    /** One row (content) of ProjectListResponse. */
    static JsonObject projectItem(JsonObject p) {
        JsonObject item = new JsonObject();
        for (String f : new String[] {"id", "projectName", "projectTitle", "projectLogo", "projectDescription", "possessionDate",
                "rate", "projectBgImage", "constructionStatus", "readyToOccupy", "status", "city", "state", "address", "addressLine2"}) {
            item.add(f, p.get(f));
        }
        item.addProperty("apartmentTypeNames", joined(p, "apartmentTypes"));
        item.addProperty("apartment", joined(p, "apartmentTypes"));
        return item;
    }

    /** ProjectDetailRes for one project. */
    JsonElement projectDetail(Call c) {
        int id = Integer.parseInt(c.pathVars.get(0));
        for (JsonElement e : server.list("projects")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("id").getAsInt() != id) {
                continue;
            }
            JsonObject out = new JsonObject();
            for (String f : new String[] {"id", "projectName", "projectTitle", "projectDescription", "possessionDate", "reraNumber",
                    "rate", "projectLogo", "projectBgImage", "developedBy", "address", "createdDate", "status", "websiteUrl"}) {
                out.add(f, p.get(f));
            }
            out.addProperty("projectId", id);
            out.addProperty("apartmentTypeNames", joined(p, "apartmentTypes"));
            out.addProperty("apartment", joined(p, "apartmentTypes"));
            JsonObject location = new JsonObject();
            location.add("latitude", p.get("latitude"));
            location.add("longitude", p.get("longitude"));
            location.addProperty("googleLocation", str(p, "latitude") + "," + str(p, "longitude"));
            location.addProperty("id", id);
            location.add("projectName", p.get("projectName"));
            out.add("projectLocation", location);
            for (String f : new String[] {"projectGalleries", "projectBrochures", "ProjectFaqs", "ProjectHighlights",
                    "projectPlants", "projectAdditionalHighlights"}) {
                out.add(f, p.has(f) ? p.get(f).deepCopy() : new JsonArray());
            }
            return out;
        }
        throw new Reply(404, "NOT_FOUND", "No project " + id);
    }
}
