package com.beltenor.brigade.ui.brokerage;

import static com.beltenor.brigade.Backend.await;
import static com.beltenor.brigade.Backend.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.ui.brokerage.ladder_details.LadderDetailsActivity;
import com.beltenor.winnre.larsentoubro.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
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

    /** Signs in as the registered partner and taps the Earnings tab of the home screen's bottom bar. */
    private BrokerageActivity earningsFromHome() throws Exception {
        Activity home = Backend.signIn("9000000001", "111111");
        home.findViewById(R.id.bottomBtnView).findViewById(R.id.earnings_tab).performClick();
        return (BrokerageActivity) Backend.next(home);
    }

    @Test
    public void showsTheCurrentLaddersAndTheBookingsInsideOne() throws Exception {
        server.addLadder(101, "Festive 2025", "2025-01-01", "2025-12-31", "ACTIVE");
        server.addLadder(101, "Launch 2024", "2024-01-01", "2024-12-31", "COMPLETED");
        server.addLadder(102, "Other partner", "2025-01-01", "2025-12-31", "ACTIVE");
        BrokerageActivity screen = earningsFromHome();
        await(() -> !Backend.texts(screen.findViewById(R.id.currentRV), R.id.brokerageTitle).isEmpty());
        assertEquals(List.of("Festive 2025"), Backend.texts(screen.findViewById(R.id.currentRV), R.id.brokerageTitle));
        assertEquals(List.of("1 Deals"), Backend.texts(screen.findViewById(R.id.currentRV), R.id.registered));

        screen.findViewById(R.id.currentRV).findViewById(R.id.seeDetails).performClick();
        LadderDetailsActivity details = (LadderDetailsActivity) Backend.next(screen);
        RecyclerView bookings = details.findViewById(R.id.ladderRV);
        await(() -> bookings.getAdapter().getItemCount() > 0);
        // Only the booking of 1 Feb 2025 falls inside the ladder; the 2024 one does not.
        assertEquals(1, bookings.getAdapter().getItemCount());
        List<String> row = rowTexts(bookings);
        assertTrue(row.toString(), row.containsAll(List.of("Meera Owner", "Harbour Heights")));
        assertTrue(server.requestLog().stream().anyMatch(r -> r.startsWith("GET winnre/cp/booking/by-ladder-id")));
    }

    @Test
    public void thePastTabListsThePartnersPastLadders() throws Exception {
        server.addLadder(101, "Monsoon 2024", "2024-06-01", "2024-09-30", "PAST_ACTIVE");
        server.addLadder(101, "Festive 2025", "2025-01-01", "2025-12-31", "ACTIVE");
        BrokerageActivity screen = earningsFromHome();
        ((ViewPager) screen.findViewById(R.id.brokerageVP)).setCurrentItem(1);
        await(() -> !Backend.texts(screen.findViewById(R.id.pastRV), R.id.brokerageTitle).isEmpty());

        assertEquals(List.of("Monsoon 2024"), Backend.texts(screen.findViewById(R.id.pastRV), R.id.brokerageTitle));
    }
}
