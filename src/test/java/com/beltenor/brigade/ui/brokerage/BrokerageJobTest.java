package com.beltenor.brigade.ui.brokerage;

import static com.beltenor.brigade.Backend.await;
import static com.beltenor.brigade.Backend.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.ui.brokerage.ladder_details.LadderDetailsActivity;
import com.beltenor.brigade.ui.happinest_bank.BrokerageDetail;
import com.beltenor.winnre.larsentoubro.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StubServer;

/** Earnings: the partner's brokerage ladders from the server, reached by home's Earnings tab, with the bookings in each. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BrokerageJobTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        server.setHomeV2(true);
    }

    /** Signs in as the partner and taps the Earnings tab of the home screen's bottom bar. */
    private BrokerageActivity earningsFromHome(String mobile, String otp) throws Exception {
        Activity home = Backend.signIn(mobile, otp);
        home.findViewById(R.id.bottomBtnView).findViewById(R.id.earnings_tab).performClick();
        return (BrokerageActivity) Backend.next(home);
    }

    @Test
    public void showsTheCurrentLaddersWithTheirSlabsAndTheBookingsInsideOne() throws Exception {
        BrokerageActivity screen = earningsFromHome("9000000001", "111111");
        RecyclerView ladders = screen.findViewById(R.id.currentRV);
        await(() -> !Backend.texts(ladders, R.id.brokerageTitle).isEmpty());
        // Seeded: Festive 2025 is the partner's one active ladder; Rita's 95 L booking reaches its 50 L slab.
        assertEquals(List.of("Festive 2025"), Backend.texts(ladders, R.id.brokerageTitle));
        assertEquals(List.of("1 Deals"), Backend.texts(ladders, R.id.registered));
        assertEquals(List.of("2.5%"), Backend.texts(ladders, R.id.campaignLadderPercentage));
        assertEquals(List.of("₹5,000,000 and above"), Backend.texts(ladders, R.id.campaignLadder));
        ladders.findViewById(R.id.campaignLadderLY).performClick();
        RecyclerView slabs = ShadowDialog.getLatestDialog().findViewById(R.id.btmCampaignRV);
        assertEquals(List.of("20,000,000 AMOUNT", "5,000,000 AMOUNT", "0 AMOUNT"), Backend.boundTexts(slabs, R.id.slabRangeTV));
        ShadowDialog.getLatestDialog().dismiss();

        ladders.findViewById(R.id.seeDetails).performClick();
        LadderDetailsActivity details = (LadderDetailsActivity) Backend.next(screen);
        RecyclerView bookings = details.findViewById(R.id.ladderRV);
        await(() -> bookings.getAdapter().getItemCount() > 0);
        // Only the booking of 1 Feb 2025 falls inside the ladder; the 2024 one does not.
        assertEquals(1, bookings.getAdapter().getItemCount());
        assertTrue(rowTexts(bookings).containsAll(List.of("Meera Owner", "Harbour Heights", "₹9,500,000", "₹190,000")));

        // The project picked in the filter reaches the request.
        applyProjectFilter(details, "Harbour Heights");
        String filtered = "GET winnre/cp/booking/by-ladder-id?pageNumber=0&pageSize=10&sortBy=id&ladderId=1&bookingStatuses=&projectIds=2";
        await(() -> server.requestLog().contains(filtered) && bookings.getAdapter().getItemCount() == 1);
        assertTrue(server.requestLog().contains(filtered));
        assertTrue(rowTexts(bookings).contains("Harbour Heights"));
    }

    @Test
    public void theLadderFilterStillAppliesAfterThePhoneTurns() throws Exception {
        BrokerageActivity screen = earningsFromHome("9000000001", "111111");
        RecyclerView ladders = screen.findViewById(R.id.currentRV);
        await(() -> !Backend.texts(ladders, R.id.brokerageTitle).isEmpty());
        ladders.findViewById(R.id.seeDetails).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        ActivityController<LadderDetailsActivity> details = Robolectric.buildActivity(LadderDetailsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        await(() -> details.get().<RecyclerView>findViewById(R.id.ladderRV).getAdapter().getItemCount() > 0);
        server.awaitQuiet(300);
        details.get().findViewById(R.id.iv_filter_ladder).performClick();
        Backend.sheet(details.get().getSupportFragmentManager(), "");

        details.recreate();
        DialogFragment filter = Backend.sheet(details.get().getSupportFragmentManager(), "");
        await(() -> rowTexts(filter.requireView().findViewById(R.id.ladderProjectRV)).contains("Harbour Heights"));
        Backend.clickRow(filter.requireView().findViewById(R.id.ladderProjectRV), "Harbour Heights");
        filter.requireView().findViewById(R.id.ladderApplyBtn).performClick();
        String filtered = "GET winnre/cp/booking/by-ladder-id?pageNumber=0&pageSize=10&sortBy=id&ladderId=1&bookingStatuses=&projectIds=2";
        await(() -> server.requestLog().contains(filtered));
        assertTrue(server.requestLog().contains(filtered));
    }

    @Test
    public void thePastTabListsThePartnersPastLadders() throws Exception {
        BrokerageActivity screen = earningsFromHome("9000000001", "111111");
        ((ViewPager) screen.findViewById(R.id.brokerageVP)).setCurrentItem(1);
        await(() -> !Backend.texts(screen.findViewById(R.id.pastRV), R.id.brokerageTitle).isEmpty());

        assertEquals(List.of("Monsoon 2024"), Backend.texts(screen.findViewById(R.id.pastRV), R.id.brokerageTitle));
    }

    /** A partner's 21 completed ladders, ten a page: the completed tab scrolled to its end shows each once. */
    @Test
    @Config(qualifiers = "h470dp")
    public void theCompletedTabScrolledToItsEndShowsEachOfTwentyOneLaddersOnce() throws Exception {
        int lia = server.addUser("{\"name\": \"Lia Lead\", \"mobileNumber\": \"9000000011\", \"otp\": \"121212\", \"userType\": \"CHANNEL_PARTNER\","
                + " \"activeRole\": \"LEAD_CP\", \"eligibleRoles\": [\"LEAD_CP\"], \"cpMaster\": {\"salesManagerId\": 105, \"status\": \"REGISTERED\"}}");
        List<String> names = new ArrayList<>();
        for (int i = 1; i <= 21; i++) {
            names.add(String.format("Ladder %02d", i));
            server.addLadder(lia, names.get(i - 1), "2024-01-01", "2024-12-31", "COMPLETED");
        }
        BrokerageActivity screen = earningsFromHome("9000000011", "121212");
        ((ViewPager) screen.findViewById(R.id.brokerageVP)).setCurrentItem(2);
        await(() -> screen.findViewById(R.id.completeRV) != null && Backend.texts(screen.findViewById(R.id.completeRV), R.id.brokerageTitle).size() > 0);
        assertEquals(names, Backend.scrollThrough(screen.findViewById(R.id.completeRV), R.id.brokerageTitle, names.size()));
    }

    /** Brokerage details (nothing opens the screen: by its own Intent), for a year: the partner's bookings per project with their totals. */
    @Test
    public void brokerageDetailsListTheYearsBookingsPerProject() throws Exception {
        Backend.signIn("9000000001", "111111");
        BrokerageDetail screen = Robolectric.buildActivity(BrokerageDetail.class, new Intent(RuntimeEnvironment.getApplication(), BrokerageDetail.class)
                .putExtra("ProjectId", "0").putExtra("year", "2025")).setup().get();
        RecyclerView rows = screen.findViewById(R.id.detailsRv);
        await(() -> rowTexts(rows).contains("Harbour Heights"));
        // Seeded: of Rita's two bookings only Meera's (95 L, 1 Feb 2025) is of 2025; it reaches Festive 2025's
        // 2.5% slab, which pays 47,500 above its 2% (190,000) base.
        assertEquals(List.of("Harbour Heights", "Meera Owner", "9500000", "237500"), rowTexts(rows));
    }

    /** Opens the ladder details' filter, picks the project and applies it. */
    private static void applyProjectFilter(LadderDetailsActivity details, String project) throws InterruptedException {
        // The sheet takes the projects as it opens: opened again until it shows them (a sheet is looked at twice,
        // its list being filled off the main thread).
        DialogFragment[] looked = {null};
        await(() -> {
            DialogFragment open = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("");
            if (open == null) {
                details.findViewById(R.id.iv_filter_ladder).performClick();
            } else if (open.getView() != null) {
                if (rowTexts(open.requireView().findViewById(R.id.ladderProjectRV)).contains(project)) {
                    return true;
                }
                if (looked[0] == open) {
                    open.dismiss();
                }
                looked[0] = open;
            }
            return false;
        });
        DialogFragment filter = Backend.sheet(details.getSupportFragmentManager(), "");
        Backend.clickRow(filter.requireView().findViewById(R.id.ladderProjectRV), project);
        filter.requireView().findViewById(R.id.ladderApplyBtn).performClick();
    }

    /** A new partner's ladder of 53 bookings, ten a page: scrolled to its end, each once; after a project filter keeping 26, each of those once. */
    @Test
    @Config(qualifiers = "h470dp") // a phone's height, on which a page of ten rows overflows the list
    public void aLadderOfFiftyThreeBookingsScrolledToItsEndShowsEachOnceAndAfterAFilterEachOfItsProjectOnce() throws Exception {
        int lia = server.addUser("{\"name\": \"Lia Lead\", \"mobileNumber\": \"9000000011\", \"otp\": \"121212\", \"userType\": \"CHANNEL_PARTNER\","
                + " \"activeRole\": \"LEAD_CP\", \"eligibleRoles\": [\"LEAD_CP\"], \"cpMaster\": {\"salesManagerId\": 105, \"status\": \"REGISTERED\"}}");
        server.addLadder(lia, "Spring 2025", "2025-01-01", "2025-12-31", "ACTIVE");
        List<String> all = new ArrayList<>();
        List<String> harbour = new ArrayList<>();
        for (int i = 1; i <= 53; i++) { // even ones in Harbour Heights (2), odd ones in Tech Park One (3)
            int lead = server.addLead(String.format("{\"userId\": %d, \"projectId\": %d, \"status\": \"REGISTRATION_DONE\", \"name\": \"Buyer %02d\","
                    + " \"mobileNumber\": \"93000000%02d\", \"activities\": []}", lia, 2 + i % 2, i, i));
            server.add("bookings", String.format("{\"userId\": %d, \"projectId\": %d, \"leadId\": %d, \"saleValue\": 5000000, \"commission\": 100000,"
                    + " \"bookingDate\": \"2025-03-%02d\", \"bookingStatus\": \"BOOKED\"}", lia, 2 + i % 2, lead, 1 + i % 28));
            all.add(String.format("Buyer %02d", i));
            if (i % 2 == 0) {
                harbour.add(String.format("Buyer %02d", i));
            }
        }
        BrokerageActivity screen = earningsFromHome("9000000011", "121212");
        RecyclerView ladders = screen.findViewById(R.id.currentRV);
        await(() -> Backend.texts(ladders, R.id.brokerageTitle).equals(List.of("Spring 2025")));
        ladders.findViewById(R.id.seeDetails).performClick();
        LadderDetailsActivity details = (LadderDetailsActivity) Backend.next(screen);
        RecyclerView bookings = details.findViewById(R.id.ladderRV);
        await(() -> bookings.getAdapter().getItemCount() == 10);
        assertEquals(all, Backend.scrollThrough(bookings, R.id.ladderLeadTV, all.size()));

        applyProjectFilter(details, "Harbour Heights");
        await(() -> bookings.getAdapter().getItemCount() == 10); // the filtered first page in place of the 53
        assertEquals(harbour, Backend.scrollThrough(bookings, R.id.ladderLeadTV, harbour.size()));
    }
}
