/*
 * Stand-in for the app's backend server (not the real one): a partner's reward points (earned per
 * booking and per walk-in, redeemed all at once), the leaderboard, the walk-in list, the password
 * change and the cities projects are in. Each answer is computed from the caller and the server's
 * state and shaped as the app's model classes read it.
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

import static stubs.server.Routes.general;
import static stubs.server.Routes.owned;
import static stubs.server.Routes.str;

/**
 * Reward points are computed on every call rather than stored: 100 per booking plus 10 per lead
 * with a completed site visit, less the redeemed total kept on the partner's user object, which
 * redeem raises by the whole balance. A caller with parentId acts for that parent, and a caller
 * without cpMaster gets 403. Tier counts the thresholds reached, so 600 points reach 0, 200 and
 * 500 and give tier 3, and the upgrade text then names 1000. The leaderboard place is one plus the
 * number of partners whose booking sale value since the period start is higher, so ties share a
 * place. Booking dates are compared as strings: for August the quarter starts in month (8 - 1) / 3
 * * 3 + 1 = 7. Walk-ins take offset as a row index, not a page.
 */
final class RewardRoutes {
    /** Points a booking and a walk-in (a completed site visit) earn, and the points each tier starts at. */
    private static final int DEAL_POINTS = 100;
    private static final int WALKIN_POINTS = 10;
    private static final int[] TIERS = {0, 200, 500, 1000, 2000};

    private final StubServer server;
    private final Routes routes;

    RewardRoutes(StubServer server, Routes routes) {
        this.server = server;
        this.routes = routes;
    }

    void register() {
        routes.add("POST", "winnre/edel/rewardInfo", Access.USER, this::rewards);
        routes.add("POST", "winnre/edel/redeemPoints", Access.USER, this::redeem);
        routes.add("POST", "winnre/edel/leaderBoard", Access.USER, this::leaderBoard);
        routes.add("POST", "winnre/edel/opportunityList", Access.USER, this::walkIns);
        routes.add("POST", "winnre/apiCpUser/changePassword", Access.USER, this::changePassword);
        routes.add("GET", "winnre/user/project/cities", Access.USER, c -> new HomeRoutes(server).distinct("city"));
    }

    private JsonObject partner(Call c) {
        JsonObject owner = c.user.has("parentId") ? server.userById(c.user.get("parentId").getAsInt()) : c.user;
        if (owner == null || !owner.has("cpMaster")) {
            throw new Reply(403, "FORBIDDEN", "Not a channel partner");
        }
        return owner;
    }

    /** The partner's walk-ins: its leads with a completed site visit. */
    private List<JsonObject> walkInLeads(int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : owned(server, "leads", userId, null)) {
            for (JsonElement a : Routes.array(l, "activities")) {
                if ("SITE_VISIT".equals(str(a.getAsJsonObject(), "type")) && "COMPLETED".equals(str(a.getAsJsonObject(), "status"))) {
                    out.add(l);
                    break;
                }
            }
        }
        return out;
    }

    private int earned(int userId) {
        return owned(server, "bookings", userId, null).size() * DEAL_POINTS + walkInLeads(userId).size() * WALKIN_POINTS;
    }

    private static int redeemed(JsonObject partner) {
        return partner.has("redeemedPoints") ? partner.get("redeemedPoints").getAsInt() : 0;
    }

    /** RewardsModel: the points earned less those redeemed, the deals and walk-ins behind them, the tier. */
    private JsonElement rewards(Call c) {
        JsonObject partner = partner(c);
        int id = partner.get("id").getAsInt();
        int deals = owned(server, "bookings", id, null).size();
        int walkIns = walkInLeads(id).size();
        int earned = earned(id);
        int tier = 0;
        for (int i = 0; i < TIERS.length; i++) {
            tier = earned >= TIERS[i] ? i + 1 : tier;
        }
        JsonObject info = new JsonObject();
        info.addProperty("totalPoints", earned - redeemed(partner));
        info.addProperty("tier", tier);
        info.addProperty("totalDeal", deals);
        info.addProperty("totalWalkins", walkIns);
        info.addProperty("walkinPoints", walkIns * WALKIN_POINTS);
        info.addProperty("quartWalkins", walkIns);
        info.addProperty("walkinValue", WALKIN_POINTS + " points a walk-in");
        info.addProperty("dealValue", DEAL_POINTS + " points a deal");
        info.addProperty("quartDeal", deals);
        info.addProperty("dealPoints", deals * DEAL_POINTS);
        JsonObject faq = new JsonObject();
        faq.addProperty("id", 1);
        faq.addProperty("question", "How do I earn points?");
        faq.addProperty("answer", DEAL_POINTS + " points for every booking and " + WALKIN_POINTS + " for every walk-in.");
        JsonArray faqs = new JsonArray();
        faqs.add(faq);
        JsonObject out = new JsonObject();
        out.add("rewardInfo", info);
        out.add("rewardFaq", faqs);
        out.addProperty("redeem", "Redeem all your points at once.");
        out.addProperty("upgrade", "Reach " + TIERS[Math.min(tier, TIERS.length - 1)] + " points for the next tier.");
        return out;
    }

    /** Redeems every point the partner holds; refused when there is none left to redeem. */
    private JsonElement redeem(Call c) {
        JsonObject partner = partner(c);
        int balance = earned(partner.get("id").getAsInt()) - redeemed(partner);
        if (balance <= 0) {
            throw new Reply(400, "INSUFFICIENT_POINTS", "You have no points to redeem");
        }
        partner.addProperty("redeemedPoints", redeemed(partner) + balance);
        return general("SUCCESS", balance + " points redeemed", balance);
    }

    /**
     * LeadList: the partner's place among all partners by the sale value of their bookings in the
     * period (type 1 this month, 2 this quarter, 3 this year), and its loyalty id.
     */
    private JsonElement leaderBoard(Call c) {
        JsonObject partner = partner(c);
        Integer type = c.intParam("type");
        if (type == null || type < 1 || type > 3) {
            throw new Reply(400, "BAD_REQUEST", "type must be 1, 2 or 3");
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.LocalDate from = type == 1 ? today.withDayOfMonth(1)
                : type == 2 ? today.withMonth((today.getMonthValue() - 1) / 3 * 3 + 1).withDayOfMonth(1) : today.withDayOfYear(1);
        java.util.Map<Integer, Double> sales = new java.util.HashMap<>();
        for (JsonElement u : server.list("users")) {
            if (u.getAsJsonObject().has("cpMaster")) {
                sales.put(u.getAsJsonObject().get("id").getAsInt(), 0.0);
            }
        }
        for (JsonElement e : server.list("bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "bookingDate").compareTo(from.toString()) >= 0) {
                sales.merge(b.get("userId").getAsInt(), b.get("saleValue").getAsDouble(), Double::sum);
            }
        }
        double mine = sales.getOrDefault(partner.get("id").getAsInt(), 0.0);
        int position = 1;
        for (double v : sales.values()) {
            position += v > mine ? 1 : 0;
        }
        JsonObject out = new JsonObject();
        out.addProperty("Position", position);
        out.add("LoyaltyId", partner.get("id"));
        return out;
    }

    /** WalkInStatusModel: the partner's walk-ins, newest first, from offset. */
    private JsonElement walkIns(Call c) {
        JsonObject partner = partner(c);
        int offset = Math.max(0, c.intParam("offset", 0));
        int count = Math.max(1, c.intParam("recordsPerPage", 10));
        List<JsonObject> leads = walkInLeads(partner.get("id").getAsInt());
        Routes.sort(leads, "createdOn", false);
        JsonArray list = new JsonArray();
        for (JsonObject l : leads.subList(Math.min(offset, leads.size()), Math.min(offset + count, leads.size()))) {
            JsonObject project = null;
            for (JsonElement p : server.list("projects")) {
                project = p.getAsJsonObject().get("id").getAsInt() == l.get("projectId").getAsInt() ? p.getAsJsonObject() : project;
            }
            JsonObject o = new JsonObject();
            o.add("wdId", l.get("id"));
            o.addProperty("wdLeadId", "L" + l.get("id").getAsInt());
            o.add("wdLeadName", l.get("name"));
            o.add("wdLeadNumber", l.get("mobileNumber"));
            o.add("wdLeadEmailId", l.get("email"));
            o.add("wdStatus", l.get("status"));
            o.add("wdRating", l.get("qualification"));
            o.add("wdComment", l.get("comment"));
            o.add("wdCreatedOn", l.get("createdOn"));
            o.addProperty("wdInsertedOn", java.time.LocalDateTime.parse(str(l, "createdOn")).toEpochSecond(java.time.ZoneOffset.UTC) * 1000);
            o.addProperty("wdProjectId", String.valueOf(l.get("projectId").getAsInt()));
            o.addProperty("wdProjectName", project == null ? "" : str(project, "projectName"));
            o.addProperty("projectLogo", project == null ? "" : str(project, "projectLogo"));
            o.add("wdCpId", partner.get("id"));
            o.add("wdLoyaltyId", partner.get("id"));
            o.add("wdCpName", partner.get("name"));
            o.add("wdCpNumber", partner.get("mobileNumber"));
            o.add("wdCpEmailId", partner.get("email"));
            o.addProperty("wdCpSfdcId", "CP" + partner.get("id").getAsInt());
            o.addProperty("wdActive", 1);
            o.addProperty("wdType", 1);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("OpportunityList", list);
        return out;
    }

    /** Changes the caller's own password: the current one must match, the new one have 6 characters or more. */
    private JsonElement changePassword(Call c) {
        if (!String.valueOf(c.user.get("id").getAsInt()).equals(c.required("cpId").trim())) {
            throw new Reply(403, "FORBIDDEN", "Only your own password");
        }
        if (!c.required("oldPassword").equals(str(c.user, "password"))) {
            throw new Reply(400, "WRONG_PASSWORD", "Your current password is incorrect");
        }
        String next = c.required("newPassword");
        if (next.length() < 6) {
            throw new Reply(400, "BAD_REQUEST", "The new password needs 6 characters or more");
        }
        c.user.addProperty("password", next);
        return general("SUCCESS", "Password changed", c.user.get("id").getAsInt());
    }
}
