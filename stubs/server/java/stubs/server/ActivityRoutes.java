/*
 * Stand-in for the app's backend server (not the real one): training modules and their trainings,
 * event details, registration and attendance, and a sales manager's meetings with channel partners
 * (scheduled, listed with a summary, checked in, checked out with the answers to the meeting
 * questions, rescheduled, cancelled, summarised for the manager by e-mail). Each answer is computed
 * from the caller and the server's state and shaped as the app's model classes read it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import stubs.server.Routes.Access;
import stubs.server.Routes.Call;
import stubs.server.Routes.Reply;

import static stubs.server.Routes.array;
import static stubs.server.Routes.containsIgnoreCase;
import static stubs.server.Routes.general;
import static stubs.server.Routes.page;
import static stubs.server.Routes.sort;
import static stubs.server.Routes.str;

final class ActivityRoutes {
    private final StubServer server;
    private final Routes routes;

    ActivityRoutes(StubServer server, Routes routes) {
        this.server = server;
        this.routes = routes;
    }

    void register() {
        routes.add("GET", "winnre/user/trainingModule", Access.USER, this::modules);
        routes.add("GET", "winnre/user/training", Access.USER, this::trainings);
        routes.add("POST", "winnre/user/trainingActivity", Access.USER, this::trainingViewed);
        routes.add("GET", "portal/cms_service/tags/getAllByType", Access.NONE, this::tags);
        routes.add("GET", "winnre/user/events/filter-v2", Access.USER, this::events);
        routes.add("GET", "winnre/user/events/{id}", Access.USER, this::eventDetails);
        routes.add("POST", "winnre/user/events/register", Access.USER, this::registerEvent);
        routes.add("POST", "winnre/sm/events/markAttendanceForUser", Access.USER, this::markAttendance);
        routes.add("GET", "winnre/sm/meeting/filter-with-summary", Access.USER, this::meetings);
        routes.add("POST", "winnre/sm/meeting/checkin/{id}", Access.USER, this::checkIn);
        routes.add("POST", "winnre/sm/meeting/checkout/{id}", Access.USER, this::checkOut);
        routes.add("POST", "winnre/sm/meeting/cancel/{id}", Access.USER, this::cancel);
        routes.add("POST", "winnre/sm/meeting/reschedule/{id}", Access.USER, this::reschedule);
        routes.add("POST", "winnre/sm/meeting/create", Access.USER, this::createMeeting);
        routes.add("GET", "winnre/sm/meeting/download-summary", Access.USER, this::meetingSummary);
        routes.add("GET", "winnre/no-auth/enum/cp-categories", Access.NONE, c -> server.list("cpCategories").deepCopy());
        routes.add("GET", "winnre/no-auth/enum/marketing-activities", Access.NONE, c -> server.list("marketingActivities").deepCopy());
        routes.add("GET", "winnre/user/meeting-questions/enabled", Access.USER, this::questions);
        routes.add("POST", "winnre/user/meeting-answers/submit", Access.USER, this::submitAnswers);
        routes.add("GET", "winnre/user/meeting-answers/{id}", Access.USER, this::answers);
    }

    private JsonObject byId(String list, int id) {
        for (JsonElement e : server.list(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Reply(404, "NOT_FOUND", "No " + list + " " + id);
    }

    private static JsonPrimitive idOf(JsonObject user) {
        return new JsonPrimitive(user.get("id").getAsInt());
    }

    // ---- training ----

    /** trainings rows: each with whether the caller has viewed it. */
    private JsonArray trainingsOf(JsonObject module, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(module, "trainings")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.remove("viewedBy");
            t.addProperty("viewed", array(e.getAsJsonObject(), "viewedBy").contains(idOf(user)));
            out.add(t);
        }
        return out;
    }

    /** ModuleModel: modules with their trainings, viewed when the caller viewed all of them. */
    private JsonElement modules(Call c) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("trainingModules")) {
            JsonObject m = e.getAsJsonObject();
            JsonArray trainings = trainingsOf(m, c.user);
            boolean viewed = true;
            for (JsonElement t : trainings) {
                viewed &= t.getAsJsonObject().get("viewed").getAsBoolean();
            }
            int team = 0;
            for (JsonElement u : server.list("users")) {
                JsonObject member = u.getAsJsonObject();
                boolean mine = member.has("parentId") && member.get("parentId").getAsInt() == c.user.get("id").getAsInt();
                for (JsonElement t : array(m, "trainings")) {
                    mine &= array(t.getAsJsonObject(), "viewedBy").contains(idOf(member));
                }
                team += mine && !array(m, "trainings").isEmpty() ? 1 : 0;
            }
            JsonObject item = m.deepCopy();
            item.add("trainings", trainings);
            item.addProperty("viewed", viewed);
            item.addProperty("teamMemberViewCount", team);
            found.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("content", page(found, c));
        out.addProperty("totalElements", found.size());
        return out;
    }

    /** ModuleModel whose rows are the trainings of one module. */
    private JsonElement trainings(Call c) {
        Integer moduleId = c.intParam("trainingModuleId");
        if (moduleId == null) {
            throw new Reply(400, "BAD_REQUEST", "trainingModuleId is required");
        }
        List<JsonObject> found = new ArrayList<>();
        trainingsOf(byId("trainingModules", moduleId), c.user).forEach(t -> found.add(t.getAsJsonObject()));
        JsonObject out = new JsonObject();
        out.add("content", page(found, c));
        out.addProperty("totalElements", found.size());
        return out;
    }

    private JsonElement trainingViewed(Call c) {
        Integer id = c.intParam("trainingId");
        for (JsonElement m : server.list("trainingModules")) {
            for (JsonElement e : array(m.getAsJsonObject(), "trainings")) {
                JsonObject t = e.getAsJsonObject();
                if (id != null && t.get("id").getAsInt() == id) {
                    JsonArray viewedBy = array(t, "viewedBy");
                    if (!viewedBy.contains(idOf(c.user))) {
                        viewedBy.add(idOf(c.user));
                    }
                    t.add("viewedBy", viewedBy);
                    return general("SUCCESS", "Viewed", id);
                }
            }
        }
        throw new Reply(404, "NOT_FOUND", "No training " + id);
    }

    // ---- events ----

    /** The fields EventDetails and Event share, with the event's banners as its gallery. */
    private JsonObject event(JsonObject e) {
        JsonObject out = new JsonObject();
        for (String f : new String[] {"id", "title", "startDate", "endDate", "description", "location", "videoUrl", "online"}) {
            out.add(f, e.get(f));
        }
        out.add("tags", array(e, "tags").deepCopy());
        JsonArray gallery = new JsonArray();
        for (JsonElement b : server.list("banners")) {
            if ("EVENT".equals(str(b.getAsJsonObject(), "bannerType"))
                    && b.getAsJsonObject().get("childRecordId").getAsInt() == e.get("id").getAsInt()) {
                JsonObject banner = b.getAsJsonObject().deepCopy();
                banner.remove("appType");
                gallery.add(banner);
            }
        }
        out.add("eventGallery", gallery);
        return out;
    }

    /**
     * TagsBody from the content service (another service than the app's backend: its answer is
     * not encrypted): the tags the events of the asked types carry, each once.
     */
    private JsonElement tags(Call c) {
        if (!c.listParam("types").contains("EVENT")) {
            throw new Routes.Raw(200, "application/json", "{\"content\":[]}");
        }
        JsonArray content = new JsonArray();
        for (JsonElement e : server.list("events")) {
            for (JsonElement t : array(e.getAsJsonObject(), "tags")) {
                if (!content.contains(t)) {
                    content.add(t);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("content", content);
        throw new Routes.Raw(200, "application/json", out.toString());
    }

    /** EventDetails. */
    private JsonElement eventDetails(Call c) {
        c.required("sourcePlatform");
        JsonObject out = event(byId("events", c.pathId()));
        if (!out.getAsJsonArray("eventGallery").isEmpty()) {
            out.add("plainBannerImage", out.getAsJsonArray("eventGallery").get(0));
        }
        return out;
    }

    /** EventBody: events by tag, start date, title and past or upcoming (against the server's clock). */
    private JsonElement events(Call c) {
        List<String> tags = c.listParam("tagList");
        String from = day(c, "startDate");
        String title = c.param("title") == null ? "" : c.param("title").toLowerCase();
        String past = c.param("isPast");
        String now = LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("events")) {
            JsonObject ev = e.getAsJsonObject();
            boolean tagged = tags.isEmpty();
            for (JsonElement t : array(ev, "tags")) {
                tagged |= tags.contains(t.getAsJsonObject().get("id").getAsString());
            }
            if (tagged && (from.isEmpty() || str(ev, "startDate").compareTo(from) >= 0)
                    && str(ev, "title").toLowerCase().contains(title)
                    && (past == null || past.isEmpty() || Boolean.parseBoolean(past) == str(ev, "endDate").compareTo(now) < 0)) {
                JsonObject item = event(ev);
                item.addProperty("status", str(ev, "endDate").compareTo(now) < 0 ? "COMPLETED" : "UPCOMING");
                for (String f : new String[] {"registerationUrl", "displayImageUrl", "bannerImageUrl", "plainBannerImage"}) {
                    item.addProperty(f, "");
                }
                item.addProperty("clientName", server.jsonConfig().get("companyName").getAsString());
                item.addProperty("eventHost", server.jsonConfig().get("companyName").getAsString());
                found.add(item);
            }
        }
        sort(found, "startDate", !"true".equals(past));
        return Routes.springPage(found, c);
    }

    /** The caller registers for the event (userId is the caller's own id). */
    private JsonElement registerEvent(Call c) {
        c.required("sourcePlatform");
        Integer userId = c.intParam("userId");
        Integer eventId = c.intParam("eventId");
        if (userId == null || eventId == null) {
            throw new Reply(400, "BAD_REQUEST", "userId and eventId are required");
        }
        if (userId != c.user.get("id").getAsInt()) {
            throw new Reply(403, "FORBIDDEN", "Users register themselves");
        }
        JsonObject e = byId("events", eventId);
        JsonArray registered = array(e, "registeredUserIds");
        if (registered.contains(idOf(c.user))) {
            throw new Reply(409, "ALREADY_REGISTERED", "Already registered for " + str(e, "title"));
        }
        registered.add(idOf(c.user));
        e.add("registeredUserIds", registered);
        return general("SUCCESS", "Registered for " + str(e, "title"), eventId);
    }

    /** A sales manager scans a registered user's event pass. */
    private JsonElement markAttendance(Call c) {
        requireManager(c);
        Integer userId = c.intParam("userId");
        Integer eventId = c.intParam("eventId");
        if (userId == null || eventId == null) {
            throw new Reply(400, "BAD_REQUEST", "userId and eventId are required");
        }
        JsonObject e = byId("events", eventId);
        if (!array(e, "registeredUserIds").contains(new JsonPrimitive(userId))) {
            throw new Reply(400, "NOT_REGISTERED", "The user is not registered for " + str(e, "title"));
        }
        JsonArray attended = array(e, "attendedUserIds");
        if (!attended.contains(new JsonPrimitive(userId))) {
            attended.add(userId);
        }
        e.add("attendedUserIds", attended);
        return general("SUCCESS", "Attendance marked", userId);
    }

    // ---- meetings ----

    private void requireManager(Call c) {
        if (!"EMPLOYEE".equals(str(c.user, "userType"))) {
            throw new Reply(403, "FORBIDDEN", "Sales managers only");
        }
    }

    private static String day(Call c, String name) {
        String value = c.param(name) == null ? "" : c.param(name).trim();
        if (!value.isEmpty() && !value.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            throw new Reply(400, "BAD_REQUEST", name + " must be yyyy-MM-dd");
        }
        return value.length() > 10 ? value.substring(0, 10) : value;
    }

    /** Meetings row. */
    private JsonObject meetingItem(JsonObject m) {
        JsonObject sm = server.userById(m.get("smId").getAsInt());
        JsonObject cpUser = server.userById(m.get("userId").getAsInt());
        JsonObject member = server.userById(m.get("teamMemberId").getAsInt());
        JsonObject cp = cpUser == null ? null : Routes.parentCpMaster(server, cpUser);
        String scheduled = str(m, "scheduledDateTime");
        JsonObject out = new JsonObject();
        for (String f : new String[] {"id", "status", "smId", "userId", "teamMemberId", "distanceTravelledKm", "meetingDuration", "agenda",
                "remarks", "userFeedback", "startLocationLatitude", "startLocationLongitude", "endLocationLatitude", "endLocationLongitude"}) {
            out.add(f, m.get(f));
        }
        out.addProperty("meetingDate", scheduled.substring(0, 10));
        out.addProperty("scheduledTime", scheduled.substring(11));
        out.add("endTime", m.get("endedAt"));
        out.addProperty("smName", sm == null ? "" : str(sm, "name"));
        out.addProperty("representativeName", member == null ? "" : str(member, "name"));
        out.addProperty("accountName", cp == null ? "" : str(cp, "companyName"));
        out.addProperty("startLocationAddress", "");
        return out;
    }

    /**
     * MeetingList: the caller's meetings (a team lead may ask for another manager's by smId), by
     * partner, date range, status and text, with the count and distance of the whole selection.
     */
    private JsonElement meetings(Call c) {
        requireManager(c);
        int me = c.user.get("id").getAsInt();
        Integer smId = c.intParam("smId");
        if (smId != null && smId != me && !array(c.user, "eligibleRoles").contains(new JsonPrimitive("SM_TEAM_LEAD"))) {
            throw new Reply(403, "FORBIDDEN", "Only a team lead sees other managers' meetings");
        }
        Integer userId = c.intParam("userId");
        String from = day(c, "startDate");
        String to = day(c, "endDate");
        List<String> statuses = c.listParam("meetingStatuses");
        String search = c.param("searchBy") == null ? "" : c.param("searchBy").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        double distance = 0;
        for (JsonElement e : server.list("meetings")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject item = meetingItem(m);
            String date = str(item, "meetingDate");
            if (m.get("smId").getAsInt() == (smId == null ? me : smId)
                    && (userId == null || m.get("userId").getAsInt() == userId)
                    && (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)
                    && (statuses.isEmpty() || containsIgnoreCase(statuses, str(m, "status")))
                    && (str(item, "accountName") + " " + str(item, "representativeName") + " " + str(item, "agenda")).toLowerCase().contains(search)) {
                item.addProperty("scheduledDateTime", str(m, "scheduledDateTime"));
                found.add(item);
                distance += m.has("distanceTravelledKm") && !m.get("distanceTravelledKm").isJsonNull() ? m.get("distanceTravelledKm").getAsDouble() : 0;
            }
        }
        sort(found, c.param("sortBy") == null || c.param("sortBy").isEmpty() ? "scheduledDateTime" : c.param("sortBy"),
                "true".equals(c.param("isAscending")));
        found.forEach(m -> m.remove("scheduledDateTime"));
        JsonObject summary = new JsonObject();
        summary.addProperty("totalDistanceTravelledKm", String.format(java.util.Locale.US, "%.1f", distance));
        summary.addProperty("totalMeetingCount", found.size());
        JsonObject data = new JsonObject();
        data.add("content", page(found, c));
        JsonObject out = new JsonObject();
        out.add("summary", summary);
        out.add("data", data);
        return out;
    }

    /** The caller's own meeting in the given status. */
    private JsonObject ownMeeting(Call c, String status) {
        requireManager(c);
        JsonObject m = byId("meetings", c.pathId());
        if (m.get("smId").getAsInt() != c.user.get("id").getAsInt()) {
            throw new Reply(404, "NOT_FOUND", "No meetings " + c.pathId());
        }
        if (!status.equals(str(m, "status"))) {
            throw new Reply(400, "BAD_REQUEST", "The meeting is " + str(m, "status"));
        }
        return m;
    }

    private static String[] location(Call c) {
        JsonObject in = c.json(null);
        String lat = Call.field(in, "latitude");
        String lng = Call.field(in, "longitude");
        try {
            Double.parseDouble(lat);
            Double.parseDouble(lng);
        } catch (NumberFormatException e) {
            throw new Reply(400, "BAD_REQUEST", "latitude and longitude must be numbers");
        }
        return new String[] {lat, lng};
    }

    private JsonElement checkIn(Call c) {
        JsonObject m = ownMeeting(c, "Scheduled");
        if (c.param("showPopup") == null) {
            throw new Reply(400, "BAD_REQUEST", "showPopup is required");
        }
        String[] at = location(c);
        m.addProperty("status", "Started");
        m.addProperty("startLocationLatitude", at[0]);
        m.addProperty("startLocationLongitude", at[1]);
        m.addProperty("startedAt", LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        return meetingItem(m);
    }

    /** Ends the meeting with what was sent (remarks, activities, feedback): duration in minutes and the distance from where it started (km). */
    private JsonElement checkOut(Call c) {
        JsonObject m = ownMeeting(c, "Started");
        if (c.param("remarks") == null) {
            throw new Reply(400, "BAD_REQUEST", "remarks is required");
        }
        String[] at = location(c);
        LocalDateTime end = LocalDateTime.now().withNano(0);
        m.addProperty("status", "Completed");
        m.addProperty("remarks", c.param("remarks"));
        m.addProperty("currentActivities", c.param("currentActivities"));
        m.addProperty("userFeedback", c.param("userFeedback"));
        m.addProperty("endLocationLatitude", at[0]);
        m.addProperty("endLocationLongitude", at[1]);
        m.addProperty("endedAt", end.toString());
        m.addProperty("meetingDuration", Duration.between(LocalDateTime.parse(str(m, "startedAt")), end).toMinutes());
        double lat1 = Math.toRadians(m.get("startLocationLatitude").getAsDouble());
        double lat2 = Math.toRadians(Double.parseDouble(at[0]));
        double dLng = Math.toRadians(Double.parseDouble(at[1]) - m.get("startLocationLongitude").getAsDouble());
        double km = 6371 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng)));
        m.addProperty("distanceTravelledKm", Math.round(km * 10) / 10.0);
        return meetingItem(m);
    }

    private JsonElement cancel(Call c) {
        JsonObject m = ownMeeting(c, "Scheduled");
        String remarks = c.required("remarks");
        m.addProperty("status", "Cancelled");
        m.addProperty("remarks", remarks);
        return meetingItem(m);
    }

    private JsonElement reschedule(Call c) {
        JsonObject m = ownMeeting(c, "Scheduled");
        String at = c.required("rescheduledDateTime").trim();
        try {
            LocalDateTime.parse(at.length() > 19 ? at.substring(0, 19) : at);
        } catch (java.time.format.DateTimeParseException e) {
            throw new Reply(400, "BAD_REQUEST", "rescheduledDateTime must be yyyy-MM-ddTHH:mm:ss");
        }
        m.addProperty("scheduledDateTime", at.substring(0, 19));
        return meetingItem(m);
    }

    /**
     * MeetingCpDetailResponse: a meeting with one of the caller's partners (userId) and its
     * representative (teamMemberId: the partner or one of its team); startNow starts it where the
     * manager is.
     */
    private JsonElement createMeeting(Call c) {
        requireManager(c);
        JsonObject cpUser = server.userById(c.intParam("userId", 0));
        JsonObject cp = cpUser == null ? null : cpUser.getAsJsonObject("cpMaster");
        if (cp == null || !cp.has("salesManagerId") || cp.get("salesManagerId").getAsInt() != c.user.get("id").getAsInt()) {
            throw new Reply(404, "NOT_FOUND", "No channel partner " + c.param("userId") + " of yours");
        }
        JsonObject member = server.userById(c.intParam("teamMemberId", 0));
        if (member == null || member != cpUser && !(member.has("parentId") && member.get("parentId").equals(cpUser.get("id")))) {
            throw new Reply(400, "BAD_REQUEST", "The representative is not of " + str(cp, "companyName"));
        }
        String at = c.required("scheduledDateTime").trim();
        try {
            LocalDateTime.parse(at.length() > 19 ? at.substring(0, 19) : at);
        } catch (java.time.format.DateTimeParseException e) {
            throw new Reply(400, "BAD_REQUEST", "scheduledDateTime must be yyyy-MM-ddTHH:mm:ss");
        }
        boolean startNow = Boolean.parseBoolean(c.required("startNow"));
        JsonObject m = new JsonObject();
        m.addProperty("id", server.nextId("meetings"));
        m.add("smId", c.user.get("id"));
        m.add("userId", cpUser.get("id"));
        m.add("teamMemberId", member.get("id"));
        m.addProperty("scheduledDateTime", at.substring(0, Math.min(19, at.length())));
        m.addProperty("status", "Scheduled");
        m.addProperty("agenda", c.param("agenda") == null ? "" : c.param("agenda"));
        for (String f : new String[] {"remarks", "userFeedback", "distanceTravelledKm", "meetingDuration"}) {
            m.add(f, com.google.gson.JsonNull.INSTANCE);
        }
        if (startNow) {
            String[] where = location(c);
            m.addProperty("status", "Started");
            m.addProperty("startLocationLatitude", where[0]);
            m.addProperty("startLocationLongitude", where[1]);
            m.addProperty("startedAt", LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        }
        server.list("meetings").add(m);
        JsonObject data = new JsonObject();
        data.add("meetingId", m.get("id"));
        data.add("cpName", cpUser.get("name"));
        data.addProperty("cpCompanyName", str(cp, "companyName"));
        data.addProperty("cpMobile", Long.parseLong(str(cpUser, "mobileNumber")));
        data.addProperty("cpStatus", str(cp, "status"));
        JsonObject out = new JsonObject();
        out.addProperty("status", "SUCCESS");
        out.addProperty("message", "Meeting scheduled with " + str(cp, "companyName"));
        out.add("data", data);
        return out;
    }

    /** GeneralResponse: the summary of the meetings the filters select goes to the manager's e-mail (kept as a report). */
    private JsonElement meetingSummary(Call c) {
        int count = ((JsonObject) meetings(c)).getAsJsonObject("summary").get("totalMeetingCount").getAsInt();
        JsonObject report = new JsonObject();
        report.addProperty("id", server.nextId("meetingReports"));
        report.add("userId", c.user.get("id"));
        report.addProperty("sentTo", str(c.user, "email"));
        report.addProperty("meetings", count);
        server.list("meetingReports").add(report);
        return general("SUCCESS", "The summary of " + count + " meetings was sent to " + str(c.user, "email"),
                report.get("id").getAsInt());
    }

    /** QuestionListResponse: the enabled meeting questions, a page of them. */
    private JsonElement questions(Call c) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement q : server.list("meetingQuestions")) {
            if (q.getAsJsonObject().get("enabled").getAsBoolean()) {
                found.add(q.getAsJsonObject());
            }
        }
        sort(found, c.param("sortBy"), !"false".equals(c.param("isAscending")));
        JsonObject out = new JsonObject();
        out.add("content", page(found, c));
        return out;
    }

    /** The answers to the meeting questions (question id -> answer) of one of the caller's meetings. */
    private JsonElement submitAnswers(Call c) {
        requireManager(c);
        JsonObject m = byId("meetings", c.intParam("meetingId", 0));
        if (m.get("smId").getAsInt() != c.user.get("id").getAsInt()) {
            throw new Reply(404, "NOT_FOUND", "No meetings " + c.param("meetingId"));
        }
        JsonObject in = c.json(null);
        JsonObject answers = m.has("answers") ? m.getAsJsonObject("answers") : new JsonObject();
        for (String key : in.keySet()) {
            byId("meetingQuestions", Integer.parseInt(key.trim()));
            answers.add(key.trim(), in.get(key));
        }
        if (answers.size() == 0) {
            throw new Reply(400, "BAD_REQUEST", "No answers");
        }
        m.add("answers", answers);
        return general("SUCCESS", answers.size() + " answers saved", m.get("id").getAsInt());
    }

    /** QuestionAnswerResponse: each answered question of the meeting with its answer. */
    private JsonElement answers(Call c) {
        JsonObject m = byId("meetings", c.pathId());
        JsonArray content = new JsonArray();
        JsonObject answers = m.has("answers") ? m.getAsJsonObject("answers") : new JsonObject();
        for (String key : answers.keySet()) {
            JsonObject item = new JsonObject();
            item.add("question", byId("meetingQuestions", Integer.parseInt(key)).get("question"));
            item.addProperty("answer", answers.get(key).isJsonPrimitive() ? answers.get(key).getAsString() : answers.get(key).toString());
            content.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("content", content);
        return out;
    }
}
