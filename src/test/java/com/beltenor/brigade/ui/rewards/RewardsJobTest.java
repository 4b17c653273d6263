/*
 * Drives the rewards screen through Robolectric against a stub server: after signing in, it builds
 * the screen from an explicit Intent and checks the points total and tier shown. It then opens the
 * Redeem tab and taps redeem twice. The first tap must raise a "Points redeemed" dialog and record
 * 210 redeemed points for the user on the server. The second tap must only show a toast and leave
 * that count at 210.
 */
package com.beltenor.brigade.ui.rewards;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.beltenor.brigade.Backend;
import com.beltenor.winnre.larsentoubro.R;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

/** Rewards (nothing routes to the screen, so it opens by its Intent): the partner's points, redeemed once; a second redeem finds none left. */
@RunWith(RobolectricTestRunner.class)
public class RewardsJobTest {
    @Test
    public void redeemsThePartnersPointsOnceAndRefusesWhenNoneAreLeft() throws Exception {
        // The server handle is kept so the end of the test can read the user record that redeeming
        // changes.
        StubServer server = Backend.fresh();
        Backend.signIn("9000000001", "111111");
        // setup() runs the activity through create, start and resume, so its views exist before
        // the first lookup.
        RewardsActivity screen = Robolectric.buildActivity(RewardsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RewardsActivity.class)).setup().get();
        await(() -> screen.findViewById(R.id.numPointsinTV) != null);
        // Two bookings at 100 points and one walk-in at 10.
        assertEquals("210", ((TextView) screen.findViewById(R.id.numPointsinTV)).getText().toString());
        assertEquals("Gold", ((TextView) screen.findViewById(R.id.flowerValueTV)).getText().toString());

        TabLayout tabs = screen.findViewById(R.id.rewardsTab);
        // Titles are collected in tab order so the Redeem tab is found by its title, while the
        // assertion below still pins the full order.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(List.of("Home", "Benefits", "Tier Info", "FAQ", "Redeem", "Upgrade"), titles);
        tabs.getTabAt(titles.indexOf("Redeem")).view.performClick();
        ViewPager pager = screen.findViewById(R.id.rewardsPager);
        // The screen's fragment list is indexed by the pager's current item, which assumes the
        // list holds the pages in tab order.
        Fragment redeemPage = screen.getFragments().get(pager.getCurrentItem());
        await(() -> redeemPage.getView() != null);
        redeemPage.requireView().findViewById(R.id.redeemBtn).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Points redeemed", ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // 210 is the whole total shown on entry, so one redeem moves every point at once.
        assertEquals(210, server.user("9000000001").get("redeemedPoints").getAsInt());
        // The success dialog is closed before the page is tapped again.
        ShadowDialog.getLatestDialog().dismiss();

        redeemPage.requireView().findViewById(R.id.redeemBtn).performClick();
        await(() -> "You have no points to redeem".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("You have no points to redeem", ShadowToast.getTextOfLatestToast());
        // The count is still 210, so the refused redeem added nothing on the server.
        assertEquals(210, server.user("9000000001").get("redeemedPoints").getAsInt());
    }
}
