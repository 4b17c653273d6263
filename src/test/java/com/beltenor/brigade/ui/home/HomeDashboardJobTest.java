/*
 * Checks the second home screen, which the stub server's home flag turns on before sign-in, for a
 * partner, a manager and a partner pending approval. Each test starts a fresh server and signs in,
 * then polls the dashboard's views until the server's answers are bound. Only then does it assert
 * on texts and chips and on the activities or dialogs that taps produce.
 */
package com.beltenor.brigade.ui.home;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.ui.events.EventsActivity;
import com.beltenor.brigade.ui.events.event_details.EventsDetailsActivity;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity;
import com.beltenor.brigade.ui.prospect_management.ProspectManagementActivity;
import com.beltenor.winnre.larsentoubro.R;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import stubs.server.StubServer;

/** The home job (v2): the home the config turns on shows the partner's summary, news, events and chips. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardJobTest {
    /**
     * Replaced before every test, so the home flag and added notifications never carry over
     * between tests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
    }

    @Test
    public void homeV2ShowsThePartnersSummaryNewsAndRegisteredEventsAndOpensAChip() throws Exception {
        // Must be set before sign-in, so that signIn lands on the second home and the cast to
        // NewDashboardActivity holds.
        server.setHomeV2(true);
        // A notification for user 101 becomes the first feed header, ahead of the two seeded ones.
        server.addNotification(101, "PUSH", "Fresh launch", "Harbour Heights phase 2 is open.");
        NewDashboardActivity home = (NewDashboardActivity) Backend.signIn("9000000001", "111111");
        TextView sales = home.findViewById(R.id.totalSalesTxt);
        ViewPager banners = home.findViewById(R.id.bannerVP);
        // Polls until three loads are all bound: the summary, the three feed headers, and a banner
        // pager with more than one page.
        await(() -> "1Cr".contentEquals(sales.getText())
                && Backend.boundTexts(home.findViewById(R.id.feedRv), R.id.feeds_header_TV).size() == 3
                && banners.getAdapter() != null && banners.getAdapter().getCount() > 1);

        // Rita's two bookings: sales 70 L + 95 L, brokerage 1.4 L + 1.9 L, invoiced 1.2 L.
        assertEquals("1Cr", sales.getText().toString());
        // The summary shows whole crores and lakhs only: 16,500,000 in sales shows as 1Cr, and
        // 330,000 in brokerage as 3L.
        assertEquals("3L", ((TextView) home.findViewById(R.id.brokerageEarnTxt)).getText().toString());
        assertEquals(Arrays.asList("Fresh launch", "New project", "Welcome"),
                Backend.boundTexts(home.findViewById(R.id.feedRv), R.id.feeds_header_TV));
        // The event banner opens its event as one the partner registered for (tapped again until her registrations have come).
        Intent[] opened = new Intent[1];
        // Each poll taps the banner at page index 1 again and takes the next started intent. The
        // wait ends once that intent carries isRegistered as true.
        await(() -> {
            ((View) banners.getAdapter().instantiateItem(banners, 1)).performClick();
            opened[0] = shadowOf(home).getNextStartedActivity();
            return opened[0].getBooleanExtra("isRegistered", false);
        });
        Intent event = opened[0];
        assertEquals(EventsDetailsActivity.class.getName(), event.getComponent().getClassName());
        // The opened event is id 12, passed as the eventDetails extra.
        assertEquals(12, event.getIntExtra("eventDetails", 0));
        assertTrue(event.getBooleanExtra("isRegistered", false));

        // The Event chip opens the events list.
        Backend.clickRow(home.findViewById(R.id.tagsRv), "Event");
        assertEquals(EventsActivity.class, Backend.next(home).getClass());
        // A feature tapped in More features opens as its chip does, through the chip's gates.
        home.findViewById(R.id.moreFeatureViewMore).performClick();
        Activity more = Backend.next(home);
        // Invoicing reached from More features opens the same invoicing screen that its home chip
        // opens.
        Backend.clickRow(more.findViewById(R.id.moreFeaturesRV), "Invoicing");
        assertEquals(HappinestInvoiceListActivity.class, Backend.next(more).getClass());
    }

    @Test
    public void aManagersHomeShowsTheManagersChipsAndThePartnersSummary() throws Exception {
        server.setHomeV2(true);
        // The manager's credentials; the summary shows figures from the managed partners'
        // bookings.
        NewDashboardActivity home = (NewDashboardActivity) Backend.signIn("9000000005", "555555");
        TextView sales = home.findViewById(R.id.totalSalesTxt);
        // Waits for both the summary and exactly four chips before comparing their labels.
        await(() -> "1Cr".contentEquals(sales.getText())
                && Backend.boundTexts(home.findViewById(R.id.tagsRv), R.id.homeTiltleTV).size() == 4);

        // Sam manages Rita and Paul; Rita's two bookings make the summary.
        assertEquals("3L", ((TextView) home.findViewById(R.id.brokerageEarnTxt)).getText().toString());
        // A manager's chips include the list of managed partners in place of the partner chips.
        assertEquals(Arrays.asList("Leads", "Meeting", "Event", "My CP List"),
                Backend.boundTexts(home.findViewById(R.id.tagsRv), R.id.homeTiltleTV));
    }

    @Test
    public void aManagersLeadsTileOpensTheLeadsList() throws Exception {
        server.setHomeV2(true);
        NewDashboardActivity home = (NewDashboardActivity) Backend.signIn("9000000005", "555555");
        RecyclerView tiles = home.findViewById(R.id.tagsRv);
        await(() -> Backend.boundTexts(tiles, R.id.homeTiltleTV).contains("Leads"));
        Backend.clickRow(tiles, "Leads");

        ProspectManagementActivity leads = (ProspectManagementActivity) Backend.next(home);
        RecyclerView list = leads.findViewById(R.id.prospectRV);
        // Waits for the adapter and exactly two leads, since the list fills only after its answer
        // arrives.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2); // Rita's two leads
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aPendingApprovalPartnerIsRefusedAGatedChip() throws Exception {
        server.setHomeV2(true);
        // A partner whose registration is still pending approval.
        Activity home = Backend.signIn("9000000002", "222222");
        RecyclerView chips = home.findViewById(R.id.tagsRv);
        await(() -> chips.getAdapter() != null && chips.getAdapter().getItemCount() > 0);
        Backend.clickRow(chips, "Invoicing");

        // The gated chip shows an alert dialog instead of opening the feature.
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Access restricted", shadowOf(refusal).getTitle().toString());
        assertEquals("You don't have access to this feature", shadowOf(refusal).getMessage().toString());
        // The refusal starts no activity, so home stays on screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
