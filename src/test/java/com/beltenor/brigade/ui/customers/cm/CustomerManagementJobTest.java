/*
 * Robolectric tests of the customer screens, run against a stub server with seeded partners, a
 * manager, leads and projects. The class has no setUp: every test first calls customersFromHome or
 * olderList, or calls Backend.fresh itself, and this sets the server field (and home) that the
 * test then uses. Many steps wait for a condition, then let the server go quiet and idle the main
 * looper, so responses still in flight are applied before the test asserts. addLead seeds extra
 * leads, and Backend.scrollThrough checks that paged lists show each row once and in order.
 */
package com.beltenor.brigade.ui.customers.cm;

import static com.beltenor.brigade.Backend.await;
import static com.beltenor.brigade.Backend.rowTexts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.ui.customers.CustomersActivity;
import com.beltenor.brigade.ui.walkins.WalkInStatusActivity;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

/** From home's customers tile, customers filtered by project and status (a manager's also by partner); a customer's home-loan enquiry; a manager's revisit booked and summary mailed; the older customer list (a partner's and a manager's). */
@RunWith(RobolectricTestRunner.class)
public class CustomerManagementJobTest {
    /**
     * The signed-in home screen. The loan test goes back to it to open the loans chip.
     */
    private Activity home;
    /**
     * Replaced by each helper's or test's Backend.fresh(); it is null until then.
     */
    private StubServer server;

    /** Signs in and opens the customers from home's tile, with Rita's customers listed. */
    private CustomerManagementActivity customersFromHome(String mobile, String otp) throws Exception {
        // The server is reset before signing in, so the sign-in and every later request reach this
        // instance.
        server = Backend.fresh();
        home = Backend.signIn(mobile, otp);
        home.findViewById(R.id.customerCL).performClick();
        CustomerManagementActivity screen = (CustomerManagementActivity) Backend.next(home);
        RecyclerView customers = screen.findViewById(R.id.customersRV);
        // Both seeded customers must be bound before the screen is returned, so callers can tap
        // their rows at once.
        await(() -> rowTexts(customers).containsAll(List.of("Meera Owner", "Vijay Owner")));
        return screen;
    }

    @Test
    public void customersFilteredByProjectAndStatusUnderTheirLabels() throws Exception {
        CustomerManagementActivity screen = customersFromHome("9000000001", "111111");
        RecyclerView customers = screen.findViewById(R.id.customersRV);
        RecyclerView chips = screen.findViewById(R.id.statusRV);
        // Four status chips: All plus the three statuses.
        await(() -> chips.getAdapter() != null && chips.getAdapter().getItemCount() == 4);
        assertEquals(List.of("All", "Visited", "Registered", "Booked"), rowTexts(chips));
        // The unfiltered customers asked for again as the status chips arrived land before the filtered ones are asked for.
        server.awaitQuiet(300);
        // Idling runs the main-looper callbacks of the responses that have landed.
        shadowOf(Looper.getMainLooper()).idle();

        // The sheet takes the screen's projects as it opens: it is opened again until its Project tab shows them.
        await(() -> {
            // CalendarFragment is the tag the filter sheet is shown with.
            DialogFragment open = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CalendarFragment");
            if (open == null) {
                // No sheet yet: the test opens one, and the next poll inspects it.
                screen.findViewById(R.id.filterLY).performClick();
            } else if (open.getView() != null) {
                // Opens the Project tab, whose options go into the same filterRef list.
                open.requireView().findViewById(R.id.projectCL).performClick();
                if (rowTexts(open.requireView().findViewById(R.id.filterRef)).contains("Harbour Heights")) {
                    return true;
                }
                // The projects were not there yet. The sheet is dismissed so the next poll opens a
                // new one after the projects have loaded.
                open.dismiss();
            }
            // False keeps the await polling.
            return false;
        });
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CalendarFragment");
        RecyclerView options = sheet.requireView().findViewById(R.id.filterRef);
        // The project is picked before switching tabs. The status tab then reuses the same options
        // list.
        Backend.clickRow(options, "Harbour Heights");
        sheet.requireView().findViewById(R.id.statusCL).performClick();
        assertTrue(rowTexts(options).toString(), rowTexts(options).containsAll(List.of("Visited", "Registered", "Booked")));
        Backend.clickRow(options, "Registered");
        sheet.requireView().findViewById(R.id.applyBtn).performClick();
        // Meera is registered in Harbour Heights and Vijay is not, so only she is left.
        await(() -> rowTexts(customers).contains("Meera Owner") && !rowTexts(customers).contains("Vijay Owner"));
        assertTrue(rowTexts(customers).toString(), rowTexts(customers).contains("Meera Owner") && !rowTexts(customers).contains("Vijay Owner"));

        // Another project has no customer in that status.
        screen.findViewById(R.id.filterLY).performClick();
        // The test waits for a new sheet instance, not the one dismissed after applying.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("CalendarFragment") != sheet
                && screen.getSupportFragmentManager().findFragmentByTag("CalendarFragment") != null);
        DialogFragment again = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CalendarFragment");
        again.requireView().findViewById(R.id.projectCL).performClick();
        Backend.clickRow(again.requireView().findViewById(R.id.filterRef), "Lakeside Residences");
        again.requireView().findViewById(R.id.applyBtn).performClick();
        // The list empties and does not keep the earlier results.
        await(() -> customers.getAdapter().getItemCount() == 0);
        assertEquals(0, customers.getAdapter().getItemCount());
    }

    @Test
    public void aCustomersHomeLoanEnquiryIsAmongTheLoanApplications() throws Exception {
        CustomerManagementActivity screen = customersFromHome("9000000001", "111111");
        RecyclerView customers = screen.findViewById(R.id.customersRV);
        rowTexts(customers);
        // The test clicks btn1 on the bound row that shows Meera, which opens the earn-more screen
        // for her.
        for (int i = 0; i < customers.getChildCount(); i++) {
            TextView name = customers.getChildAt(i).findViewById(R.id.titleTv);
            if (name != null && "Meera Owner".contentEquals(name.getText())) {
                customers.getChildAt(i).findViewById(R.id.btn1).performClick();
            }
        }
        Activity earnMore = Backend.next(screen);
        earnMore.findViewById(R.id.submitHomeLoan).performClick();
        // Confirms the enquiry in the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesTV).performClick();
        // The enquiry is sent in the background, so the test waits until the server's
        // loanApplications hold Meera.
        await(() -> server.records("loanApplications").toString().contains("Meera Owner"));

        // The enquiry is a new loan application of the partner's, under the customer's name.
        RecyclerView chips = home.findViewById(R.id.tag_RV);
        chips.scrollToPosition(chips.getAdapter().getItemCount() - 1); // the loans chip comes last
        // After the scroll only the loans chip is laid out, so child 0 below is that chip.
        assertEquals(List.of("Loan applications"), rowTexts(chips));
        chips.getChildAt(0).performClick();
        Activity loans = Backend.next(home);
        RecyclerView list = loans.findViewById(R.id.loanListRV);
        // The loan list is filled in the background, so the test waits until it holds three items.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertTrue(rowTexts(list).toString(), rowTexts(list).containsAll(List.of("Meera Owner", "HOME_LOAN", "IN_PROCESS")));
    }

    /** A customer's contact sheet drafts a mail addressed to the customer. */
    @Test
    public void aCustomersContactSheetDraftsAMailToTheCustomer() throws Exception {
        CustomerManagementActivity screen = customersFromHome("9000000001", "111111");
        Backend.rowShowing(screen.findViewById(R.id.customersRV), "Meera Owner").findViewById(R.id.contact).performClick();
        Backend.sheet(screen.getSupportFragmentManager(), "BtmContactCustomerFragment").requireView().findViewById(R.id.mailIcon).performClick();
        // The mail icon starts a chooser, and the mail intent itself is the chooser's
        // EXTRA_INTENT.
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"meera@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void aManagersCustomersNarrowToThePartnerPickedInTheFilter() throws Exception {
        CustomerManagementActivity screen = customersFromHome("9000000005", "555555"); // Sam's partner Rita's
        RecyclerView customers = screen.findViewById(R.id.customersRV);
        // The unfiltered customers asked for again as the status chips arrive land before the partner's are asked for.
        await(() -> ((RecyclerView) screen.findViewById(R.id.statusRV)).getAdapter() != null);
        server.awaitQuiet(300);
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.filterLY).performClick();
        // Returns the filter sheet once it is shown.
        DialogFragment sheet = Backend.sheet(screen.getSupportFragmentManager(), "CalendarFragment");
        // The partner tab lists the manager's partners.
        sheet.requireView().findViewById(R.id.cpCL).performClick();
        RecyclerView options = sheet.requireView().findViewById(R.id.filterRef);
        await(() -> rowTexts(options).containsAll(List.of("Rita Registered", "Paul Pending")));
        Backend.clickRow(options, "Paul Pending");
        sheet.requireView().findViewById(R.id.applyBtn).performClick();
        // Paul has no customers, so the list empties.
        await(() -> customers.getAdapter().getItemCount() == 0);
        // The request log shows that the partner picked went to the server as cpId=102.
        assertTrue(server.requestLog().stream().anyMatch(r -> r.startsWith("GET winnre/sm/enquiry/attributed?") && r.contains("cpId=102")));
    }

    /** Signs in and opens the older customer list: nothing in the app opens it, so it starts by its own Intent. */
    private CustomersActivity olderList(String mobile, String otp) throws Exception {
        server = Backend.fresh();
        Backend.signIn(mobile, otp);
        // The activity is built straight from an intent, after the sign-in has stored the session.
        return Robolectric.buildActivity(CustomersActivity.class).setup().get();
    }

    @Test
    public void aManagersBookRevisitOnHisOwnCustomerSchedulesTheVisitOnTheDayPicked() throws Exception {
        CustomerManagementActivity screen = customersFromHome("9000000005", "555555");
        RecyclerView customers = screen.findViewById(R.id.customersRV);
        // Taken before booking, to read its button label.
        View dev = Backend.rowShowing(customers, "Dev Visitor"); // Sam's own, visited once
        RecyclerView summary = screen.findViewById(R.id.summaryRV);
        await(() -> rowTexts(summary).contains("Site Visited"));
        // Kept so the summary can be compared after booking and again after cancelling.
        List<String> counts = rowTexts(summary);
        assertEquals("Book revisit", ((TextView) dev.findViewById(R.id.btn3TV)).getText().toString());
        dev.findViewById(R.id.btn3).performClick();
        DialogFragment sheet = Backend.sheet(screen.getSupportFragmentManager(), "BtmScheduleVisitFragment");
        // A day two days ahead, formatted as the calendar describes its days in the default
        // locale, for example "05 March 2026" style text.
        LocalDate day = LocalDate.now().plusDays(2);
        tapDay(sheet.requireView().findViewById(R.id.visitCalendar), day.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.getDefault())));
        sheet.requireView().findViewById(R.id.visitConfirmBtn).performClick(); // at the time the pickers start at, 01:00 AM

        // The row's date changes from "--" once the visit is saved and the list is refreshed.
        await(() -> !"--".contentEquals(((TextView) Backend.rowShowing(customers, "Dev Visitor").findViewById(R.id.rvDate)).getText()));
        // Dev is the seventh seeded lead. Activity 0 is his earlier visit, and activity 1 is the
        // one just booked.
        JsonObject visit = server.records("leads").get(6).getAsJsonObject().getAsJsonArray("activities").get(1).getAsJsonObject();
        // For a picked day D, the saved visit is SITE_VISIT, PENDING, at D plus T01:00:00.000Z.
        assertEquals(List.of("SITE_VISIT", "PENDING", day + "T01:00:00.000Z"),
                List.of(visit.get("type").getAsString(), visit.get("status").getAsString(), visit.get("timestamp").getAsString()));

        // He stays visited, in his row (whose revisit Cancel is offered), in the summary's counts and in the stand-in, and so after Cancel.
        server.awaitQuiet(300);
        shadowOf(Looper.getMainLooper()).idle();
        // After booking, the row offers Cancel instead of Book revisit.
        assertEquals("Cancel", ((TextView) Backend.rowShowing(customers, "Dev Visitor").findViewById(R.id.btn3TV)).getText().toString());
        assertTrue(rowTexts(summary).toString(), rowTexts(summary).contains("Site Visited"));
        assertEquals(counts, rowTexts(summary));
        Backend.rowShowing(customers, "Dev Visitor").findViewById(R.id.btn3).performClick();
        Backend.sheet(screen.getSupportFragmentManager(), "BtmCancelScheduleFragment").requireView().findViewById(R.id.confirmYesBtn).performClick();
        // After cancelling, the date goes back to "--".
        await(() -> "--".contentEquals(((TextView) Backend.rowShowing(customers, "Dev Visitor").findViewById(R.id.rvDate)).getText()));
        server.awaitQuiet(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Book revisit", ((TextView) Backend.rowShowing(customers, "Dev Visitor").findViewById(R.id.btn3TV)).getText().toString());
        assertEquals(counts, rowTexts(summary));
        // The lead's own status is unchanged by booking and cancelling.
        assertEquals("SITE_VISIT_DONE", server.records("leads").get(6).getAsJsonObject().get("status").getAsString());
    }

    /** Taps the day a calendar describes so (as "dd MMMM yyyy"), of the months it has laid out, as an accessibility service taps it. */
    private static void tapDay(View calendar, String description) {
        // The calendar exposes its days as virtual accessibility nodes. Ids 1 to 31 are tried,
        // which covers the days of one month page.
        AccessibilityNodeProvider days = calendar.getAccessibilityNodeProvider();
        for (int id = 1; days != null && id <= 31; id++) {
            AccessibilityNodeInfo node = days.createAccessibilityNodeInfo(id);
            // String.valueOf turns a missing description into "null", which never equals a date.
            if (node != null && description.contentEquals(String.valueOf(node.getContentDescription()))) {
                days.performAction(id, AccessibilityNodeInfo.ACTION_CLICK, null);
                // Stops after one click at this level. Without a match it goes on into every child
                // view, which reaches month pages nested in the calendar.
                return;
            }
        }
        for (int i = 0; calendar instanceof ViewGroup && i < ((ViewGroup) calendar).getChildCount(); i++) {
            tapDay(((ViewGroup) calendar).getChildAt(i), description);
        }
    }

    @Test
    public void aManagersDownloadMailsTheSummaryOfHisPartnersLeadsAndHisOwn() throws Exception {
        CustomerManagementActivity screen = customersFromHome("9000000005", "555555");
        screen.findViewById(R.id.download_).performClick();
        // The summary is mailed by the server, so the test waits for the toast. String.valueOf
        // avoids a null before any toast is shown.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Summary"));
        // Rita's four leads and Sam's own customer; Paul has none.
        assertEquals("Summary of 5 leads sent to sam@example.com", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aManagersOlderListHoldsHisPartnersLeadsAndHisOwnAndNarrowsToThePartnerPicked() throws Exception {
        CustomersActivity older = olderList("9000000005", "555555"); // a manager's home and side menu open it neither
        RecyclerView rows = older.findViewById(R.id.customersRV);
        AutoCompleteTextView partner = older.findViewById(R.id.actv_search_cp);
        // Expected in the list's order, newest first. Dev Visitor is Sam's own.
        List<String> all = List.of("Dev Visitor", "Arun Prospect", "Kiran Buyer", "Meera Owner", "Vijay Owner"); // newest first
        // Rows and the partner suggestions load separately, so the test waits for both.
        await(() -> partner.getAdapter() != null && Backend.boundTexts(rows, R.id.profileLeadNameIV).equals(all));
        assertEquals(all, Backend.boundTexts(rows, R.id.profileLeadNameIV));
        // The first two rows show their owner: Sam for his own lead, Rita for hers.
        assertEquals(List.of("Sam Manager", "Rita Registered"), Backend.boundTexts(rows, R.id.channelPartnerIV).subList(0, 2));

        partner.setText("Rita Registered");
        older.findViewById(R.id.btn_done_filter_cust).performClick();
        await(() -> !Backend.boundTexts(rows, R.id.profileLeadNameIV).contains("Dev Visitor"));
        // Picking Rita drops only Dev, which leaves items 1 to 4 of the full list.
        assertEquals(all.subList(1, 5), Backend.boundTexts(rows, R.id.profileLeadNameIV));
    }

    /** Adds a lead of that owner and status (a customer when attributed), made at that minute of 1 April 2025: after the seeded ones. */
    private String addLead(int owner, String name, String status, boolean attributed, int minute) {
        // projectId 2 with no activities. The minute gives both the mobile and the time: minute 7
        // gives "9200000007" and "2025-04-01T10:07:00". It must stay from 0 to 59 to be a valid
        // time.
        server.addLead(String.format("{\"userId\": %d, \"projectId\": 2, \"status\": \"%s\", \"attributed\": %b, \"name\": \"%s\","
                + " \"mobileNumber\": \"92000000%02d\", \"qualification\": \"WARM\", \"createdOn\": \"2025-04-01T10:%02d:00\", \"activities\": []}",
                owner, status, attributed, name, minute, minute));
        // Returns the name so callers can build their expected lists.
        return name;
    }

    @Test
    public void aManagersCustomersScrolledToTheirEndShowEachRowOnceAndSoAfterTheChipVisited() throws Exception {
        server = Backend.fresh();
        List<String> all = new ArrayList<>();
        List<String> visited = new ArrayList<>();
        for (int i = 40; i >= 1; i--) { // his own, newer than the seeded three: 43 customers (three pages of 20), 28 visited
            // Every third i is registered: 13 of 40. The other 27, plus Dev, make the 28 visited.
            // The loop counts down so the list matches the newest-first order.
            String name = addLead(105, String.format("Customer %02d", i), i % 3 == 0 ? "REGISTRATION_DONE" : "SITE_VISIT_DONE", true, i);
            all.add(name);
            if (i % 3 != 0) {
                visited.add(name);
            }
        }
        all.addAll(List.of("Dev Visitor", "Meera Owner", "Vijay Owner"));
        visited.add("Dev Visitor");
        home = Backend.signIn("9000000005", "555555");
        home.findViewById(R.id.customerCL).performClick();
        CustomerManagementActivity screen = (CustomerManagementActivity) Backend.next(home);
        RecyclerView customers = screen.findViewById(R.id.customersRV);
        RecyclerView chips = screen.findViewById(R.id.statusRV);
        // 21 rows is the first page of 20 plus the loader row.
        await(() -> chips.getAdapter() != null && chips.getAdapter().getItemCount() == 4 && customers.getAdapter().getItemCount() == 21);
        server.awaitQuiet(300); // the customers asked for again as the chips arrived land first
        shadowOf(Looper.getMainLooper()).idle();
        // scrollThrough collects the titles while scrolling to the end. Equality shows each of the
        // 43 customers once, with none repeated or skipped across pages.
        assertEquals(all, Backend.scrollThrough(customers, R.id.titleTv, all.size()));

        // The chip starts the list again, from its first page.
        Backend.clickRow(chips, "Visited");
        // Again the first page plus the loader row.
        await(() -> customers.getAdapter().getItemCount() == 21);
        server.awaitQuiet(300); // it asks for that page twice
        shadowOf(Looper.getMainLooper()).idle();
        // All 28 visited customers, in order, over two pages.
        assertEquals(visited, Backend.scrollThrough(customers, R.id.titleTv, visited.size()));
    }

    @Test
    public void aNextPageOfCustomersLeavesTheListWhereItWasScrolled() throws Exception {
        server = Backend.fresh();
        for (int i = 20; i >= 1; i--) { // his own, newer than the seeded three: 23 customers, two pages of 20
            addLead(105, String.format("Customer %02d", i), "SITE_VISIT_DONE", true, i);
        }
        home = Backend.signIn("9000000005", "555555");
        home.findViewById(R.id.customerCL).performClick();
        CustomerManagementActivity screen = (CustomerManagementActivity) Backend.next(home);
        RecyclerView customers = screen.findViewById(R.id.customersRV);
        await(() -> customers.getAdapter().getItemCount() == 21);
        server.awaitQuiet(300); // the customers asked for again as the chips arrived land first
        shadowOf(Looper.getMainLooper()).idle();
        // A large scroll reaches the end of the first page and makes the list ask for the next
        // one.
        customers.scrollBy(0, 1_000_000);
        // 20 plus 3 customers, so the next page has arrived.
        await(() -> customers.getAdapter().getItemCount() >= 23);
        customers.scrollBy(0, 0); // lays out the page appended, as the next frame would
        // The list can still scroll up, so it kept its position and did not jump to the top.
        assertTrue("the list went back to its top", customers.canScrollVertically(-1));
    }

    @Test
    public void aManagersOlderListScrolledToItsEndShowsEachRowOnceAndSoAfterAPartnerIsPicked() throws Exception {
        server = Backend.fresh();
        List<String> all = new ArrayList<>();
        List<String> rita = new ArrayList<>();
        // Even i belong to Rita (101) and odd i to Sam (105), 25 each.
        for (int i = 50; i >= 1; i--) { // newer than the seeded five, half of them Rita's: 55 rows, three pages of 20
            String name = addLead(i % 2 == 0 ? 101 : 105, String.format("Lead %02d", i), "ENQUIRY", false, i);
            all.add(name);
            if (i % 2 == 0) {
                rita.add(name);
            }
        }
        all.addAll(List.of("Dev Visitor", "Arun Prospect", "Kiran Buyer", "Meera Owner", "Vijay Owner"));
        // Items 51 to 54 are the seeded rows after Dev, which are all Rita's. 25 plus 4 makes 29.
        rita.addAll(all.subList(51, 55)); // 29 rows, two pages
        Backend.signIn("9000000005", "555555");
        CustomersActivity older = Robolectric.buildActivity(CustomersActivity.class).setup().get();
        RecyclerView rows = older.findViewById(R.id.customersRV);
        AutoCompleteTextView partner = older.findViewById(R.id.actv_search_cp);
        await(() -> partner.getAdapter() != null && rows.getAdapter().getItemCount() == 21); // the first page and the loader row
        server.awaitQuiet(300);
        shadowOf(Looper.getMainLooper()).idle();
        // All 55 rows, once each, over three pages.
        assertEquals(all, Backend.scrollThrough(rows, R.id.profileLeadNameIV, all.size()));

        partner.setText("Rita Registered");
        older.findViewById(R.id.btn_done_filter_cust).performClick();
        // The partner filter starts again from a first page.
        await(() -> rows.getAdapter().getItemCount() == 21);
        assertEquals(rita, Backend.scrollThrough(rows, R.id.profileLeadNameIV, rita.size()));
    }

    @Test
    public void theOlderCustomerListNarrowsToTheProjectPickedAndItsFilterOffersTheProjects() throws Exception {
        CustomersActivity older = olderList("9000000001", "111111");
        RecyclerView rows = older.findViewById(R.id.customersRV);
        AutoCompleteTextView project = older.findViewById(R.id.actv_search_project);
        await(() -> project.getAdapter() != null && rowTexts(rows).containsAll(List.of("Kiran Buyer", "Meera Owner", "Arun Prospect", "Vijay Owner")));
        project.setText("Harbour Heights");
        older.findViewById(R.id.btn_done_filter_cust).performClick();
        await(() -> !rowTexts(rows).contains("Kiran Buyer"));
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).contains("Meera Owner") && !rowTexts(rows).contains("Vijay Owner"));

        // A sort picked in the sort sheet asks for the list again.
        String list = "POST winnre/edel/mldlLeadBookingListTeam";
        // Counts earlier list requests, so that exactly one more is expected after the sort.
        long asked = server.requestLog().stream().filter(list::equals).count();
        older.findViewById(R.id.tv_sort_cust).performClick();
        Backend.clickRow(older.findViewById(R.id.customerSortRV), "Alphabetical Order");
        await(() -> server.requestLog().stream().filter(list::equals).count() > asked);
        assertEquals(asked + 1, server.requestLog().stream().filter(list::equals).count());

        older.findViewById(R.id.iv_filter_cust).performClick();
        Activity filter = Backend.next(older);
        RecyclerView offered = filter.findViewById(R.id.searchRV);
        // The filter screen offers the three seeded projects.
        List<String> projects = List.of("Lakeside Residences", "Harbour Heights", "Tech Park One");
        await(() -> rowTexts(offered).containsAll(projects));
        assertTrue(rowTexts(offered).toString(), rowTexts(offered).containsAll(projects));
    }

    @Test
    public void theFilterScreensProjectSearchPassesOverAProjectWithoutAName() throws Exception {
        CustomersActivity older = olderList("9000000001", "111111");
        // A project without a name, added after the list opened. The filter screen loads projects
        // when it opens, so it gets this one too.
        server.addProject("{\"type\": \"RESIDENTIAL\", \"city\": \"Pune\", \"apartmentTypes\": [\"2 BHK\"], \"minPrice\": 4000000, \"maxPrice\": 9000000}");
        older.findViewById(R.id.iv_filter_cust).performClick();
        Activity filter = Backend.next(older);
        RecyclerView offered = filter.findViewById(R.id.searchRV);
        // Three seeded projects plus the nameless one.
        await(() -> offered.getAdapter().getItemCount() == 4);
        ((TextView) filter.findViewById(R.id.searchET)).setText("harbour");
        assertEquals(List.of("Harbour Heights"), Backend.boundTexts(offered, R.id.cbUnselectedNameTv));
    }

    @Test
    public void aSalesMembersOlderListNarrowsToTheProjectPickedInItsFilterScreen() throws Exception {
        // A sales member's older list, which holds Nora's and Omar's walk-ins.
        CustomersActivity older = olderList("9000000007", "777777");
        RecyclerView rows = older.findViewById(R.id.customersRV);
        await(() -> rowTexts(rows).contains("Nora Walkin"));
        older.findViewById(R.id.iv_filter_cust).performClick();
        Activity filter = Backend.next(older);
        RecyclerView offered = filter.findViewById(R.id.searchRV);
        await(() -> rowTexts(offered).contains("Harbour Heights"));
        Backend.clickRow(offered, "Harbour Heights");
        filter.findViewById(R.id.filterApplyBtn).performClick();
        // The system hands the filter screen's result back to the list.
        shadowOf(older).receiveResult(shadowOf(older).getNextStartedActivityForResult().intent,
                shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Only Omar's walk-in is in Harbour Heights.
        await(() -> !rowTexts(rows).contains("Nora Walkin") && rowTexts(rows).contains("Omar Walkin"));
        assertFalse(rowTexts(rows).toString(), rowTexts(rows).contains("Nora Walkin"));
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).contains("Omar Walkin"));
    }

    @Test
    public void aSalesMembersOlderListShowsAllAgainAfterClearAllInItsFilterScreen() throws Exception {
        CustomersActivity older = olderList("9000000007", "777777");
        RecyclerView rows = older.findViewById(R.id.customersRV);
        await(() -> rowTexts(rows).contains("Nora Walkin"));
        filterOlderList(older, "Harbour Heights");
        await(() -> !rowTexts(rows).contains("Nora Walkin"));
        // Null taps Clear all, which must bring back every row.
        filterOlderList(older, null);
        await(() -> rowTexts(rows).contains("Nora Walkin"));
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).containsAll(List.of("Nora Walkin", "Omar Walkin")));
    }

    /** Opens the older list's filter screen, picks that project (or taps Clear all for null) and applies it; the system hands the result back. */
    private static void filterOlderList(CustomersActivity older, String project) throws Exception {
        older.findViewById(R.id.iv_filter_cust).performClick();
        Activity filter = Backend.next(older);
        RecyclerView offered = filter.findViewById(R.id.searchRV);
        // The projects are fetched when the screen opens, so the test waits for them before
        // picking or clearing.
        await(() -> rowTexts(offered).contains("Harbour Heights"));
        if (project != null) {
            Backend.clickRow(offered, project);
        } else {
            filter.findViewById(R.id.clearAllBtn).performClick();
        }
        filter.findViewById(R.id.filterApplyBtn).performClick();
        // Hands the filter screen's result back to the list that asked for it.
        shadowOf(older).receiveResult(shadowOf(older).getNextStartedActivityForResult().intent,
                shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    @Test
    public void aPartnersOlderListNarrowsToTheProjectPickedInItsFilterScreen() throws Exception {
        CustomersActivity older = olderList("9000000001", "111111");
        RecyclerView rows = older.findViewById(R.id.customersRV);
        await(() -> rowTexts(rows).containsAll(List.of("Kiran Buyer", "Meera Owner")));
        filterOlderList(older, "Harbour Heights");
        await(() -> !rowTexts(rows).contains("Kiran Buyer"));
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).contains("Meera Owner") && !rowTexts(rows).contains("Kiran Buyer"));
    }

    @Test
    public void aPartnersWalkInsScrolledToTheirEndShowEachWalkInOfTheirThreePagesOnce() throws Exception {
        server = Backend.fresh();
        List<String> all = new ArrayList<>();
        for (int i = 27; i >= 1; i--) { // newer than Rita's seeded walk-in: 28 rows, three pages of 10
            // Each walk-in has projectId 1 and one completed site visit. Its mobile and creation
            // minute both come from i.
            server.addLead(String.format("{\"userId\": 101, \"projectId\": 1, \"status\": \"SITE_VISIT_DONE\", \"name\": \"Walk-in %02d\", \"mobileNumber\": \"93000000%02d\","
                    + " \"qualification\": \"HOT\", \"comment\": \"\", \"createdOn\": \"2025-04-01T10:%02d:00\","
                    + " \"activities\": [{\"type\": \"SITE_VISIT\", \"status\": \"COMPLETED\"}]}", i, i, i));
            all.add(String.format("Walk-in %02d", i));
        }
        // Rita's seeded walk-in, which is older than every added one, comes last.
        all.add("Kiran Buyer");
        Backend.signIn("9000000001", "111111");
        WalkInStatusActivity screen = Robolectric.buildActivity(WalkInStatusActivity.class).setup().get(); // nothing in the app opens it
        RecyclerView rows = screen.findViewById(R.id.walkInStatusRCV);
        await(() -> rows.getAdapter().getItemCount() == 11); // the first page and the loader row
        server.awaitQuiet(300);
        shadowOf(Looper.getMainLooper()).idle();

        // All 28 walk-ins once each, in order, over the three pages.
        assertEquals(all, Backend.scrollThrough(rows, R.id.walkInNameTV, all.size()));
    }
}
