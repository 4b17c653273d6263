package com.beltenor.brigade.ui.brokerage;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.beltenor.brigade.Backend;
import com.beltenor.winnre.larsentoubro.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.StubServer;
import unnamed.UserPrefs;

/** Earnings: the partner's current brokerage ladders from the server, with the bookings in each. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BrokerageJobTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    /** The shared sign-in, then the role RegisterActivity.saveUserData keeps as the CP type. */
    private void signIn(String mobile, String otp) throws Exception {
        Backend.signIn(mobile, otp);
    }

    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    @Test
    public void showsThePartnersCurrentLaddersWithTheirBookings() throws Exception {
        server.addLadder(101, "Festive 2025", "2025-01-01", "2025-12-31", "ACTIVE");
        server.addLadder(101, "Launch 2024", "2024-01-01", "2024-12-31", "COMPLETED");
        server.addLadder(102, "Other partner", "2025-01-01", "2025-12-31", "ACTIVE");
        signIn("9000000001", "111111");
        BrokerageActivity screen = Robolectric.buildActivity(BrokerageActivity.class).setup().get();
        await(() -> !texts(screen.findViewById(R.id.currentRV), R.id.brokerageTitle).isEmpty());

        assertEquals(List.of("Festive 2025"), texts(screen.findViewById(R.id.currentRV), R.id.brokerageTitle));
        assertEquals(List.of("1 Deals"), texts(screen.findViewById(R.id.currentRV), R.id.registered));
        assertTrue(server.requestLog().contains("GET winnre/cp/user-ladder/incentive"));
    }

    @Test
    public void thePastTabListsThePartnersPastLadders() throws Exception {
        server.addLadder(101, "Monsoon 2024", "2024-06-01", "2024-09-30", "PAST_ACTIVE");
        server.addLadder(101, "Festive 2025", "2025-01-01", "2025-12-31", "ACTIVE");
        signIn("9000000001", "111111");
        BrokerageActivity screen = Robolectric.buildActivity(BrokerageActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.brokerageVP)).setCurrentItem(1);
        await(() -> !texts(screen.findViewById(R.id.pastRV), R.id.brokerageTitle).isEmpty());

        assertEquals(List.of("Monsoon 2024"), texts(screen.findViewById(R.id.pastRV), R.id.brokerageTitle));
    }
}
