/*
 * Drives the loan-applications job through the home screen's chip against a stub server reset
 * before each test. The loans helper signs in, opens the list from the chip, and waits for both
 * the expected row count and the four status choices. filterBy opens the filter sheet from the
 * menu and applies one status. One test checks the two seeded applications, their details and a
 * status filter. The other seeds sixty more and scrolls through every page, before and after
 * filtering to SANCTIONED.
 */
package com.beltenor.brigade.ui.loan;

import static com.beltenor.brigade.Backend.await;
import static com.beltenor.brigade.Backend.clickRow;
import static com.beltenor.brigade.Backend.rowShowing;
import static com.beltenor.brigade.Backend.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.winnre.larsentoubro.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StubServer;
import unnamed.LoanFilterFragment;

/** Home's Loan applications chip lists the partner's applications (not another partner's), filtered by status. */
@RunWith(RobolectricTestRunner.class)
public class LoanApplicationJobTest {
    private StubServer server;

    @Before
    public void freshBackend() throws Exception {
        server = Backend.fresh();
    }

    /** Rita signs in and opens her loan applications from home's chip, once it lists that many and the statuses have come. */
    private static LoanApplicationActivity loans(int count) throws Exception {
        // Sign-in lands on home, whose chip list is searched by the chip's text; the screen it
        // starts is taken as the next activity.
        Activity home = Backend.signIn("9000000001", "111111");
        rowShowing(home.findViewById(R.id.tag_RV), "Loan applications").performClick();
        LoanApplicationActivity screen = (LoanApplicationActivity) Backend.next(home);
        RecyclerView list = screen.findViewById(R.id.loanListRV);
        // Both parts must hold before the test goes on: the count shows which first page has come
        // (2 for the seeded data, 30 once the list is paged), and the four status items are what
        // the filter sheet later offers.
        await(() -> list.getAdapter().getItemCount() == count && screen.getStatusFilterItems().size() == 4);
        return screen;
    }

    /** Picks that status in the filter sheet and applies it. */
    private static void filterBy(LoanApplicationActivity screen, String status) throws Exception {
        shadowOf(screen).clickMenuItem(R.id.filter);
        // A one-element array lets the lambda keep the fragment it finds, since a lambda cannot
        // assign a local variable.
        LoanFilterFragment[] shown = new LoanFilterFragment[1];
        // The fragment is found by tag, and its view must exist too, so requireView below does not
        // throw.
        await(() -> (shown[0] = (LoanFilterFragment) screen.getSupportFragmentManager().findFragmentByTag("BtmLoanFilterFragment")) != null
                && shown[0].getView() != null);
        // The status is picked by the text of its row in the sheet, then applied with the sheet's
        // button.
        clickRow(shown[0].requireView().findViewById(R.id.loanFilterRef), status);
        shown[0].requireView().findViewById(R.id.applyBtn).performClick();
    }

    @Test
    public void listsThePartnersLoanApplicationsAndFiltersThemByStatus() throws Exception {
        LoanApplicationActivity screen = loans(2);
        RecyclerView list = screen.findViewById(R.id.loanListRV);
        List<String> rows = rowTexts(list);
        // The second row's loan type and amount are checked as well as names, projects and status,
        // so each field reaches the row.
        assertTrue(rows.toString(), rows.containsAll(List.of("Kiran Buyer", "Lakeside Residences", "SANCTIONED",
                "Meera Home", "Harbour Heights", "LOAN_AGAINST_PROPERTY", "4500000")));
        // The other partner's application is seeded on the server too; it must not reach this
        // list.
        assertFalse(rows.toString(), rows.contains("Other Partner Lead"));

        filterBy(screen, "IN_PROCESS");
        // Only the seeded IN_PROCESS application is left after the filter.
        await(() -> list.getAdapter().getItemCount() == 1);

        rows = rowTexts(list);
        assertTrue(rows.toString(), rows.contains("Meera Home"));
        assertFalse(rows.toString(), rows.contains("Kiran Buyer"));
    }

    @Test
    public void scrolledToTheirEndTheApplicationsShowEachOnceAndSoAfterTheFilterSanctioned() throws Exception {
        List<String> all = new ArrayList<>();
        List<String> sanctioned = new ArrayList<>();
        // Worked numbers: i runs 1 to 60, and every fourth (4, 8, …, 60: 15 of them) is
        // IN_PROCESS, leaving 45 SANCTIONED.
        for (int i = 1; i <= 60; i++) { // after the seeded two: 62 applications (three pages of 30, newest first), 46 sanctioned
            String name = String.format("Applicant %02d", i);
            String status = i % 4 == 0 ? "IN_PROCESS" : "SANCTIONED";
            server.add("loanApplications", String.format("{\"userId\": 101, \"projectId\": 1, \"leadName\": \"%s\", \"productType\": \"HOME_LOAN\","
                    + " \"loanAmount\": 1000000, \"status\": \"%s\", \"createdOn\": \"2025-03-01T10:00:00\"}", name, status));
            // Each new name goes to the front, so the expected list ends newest first, as the
            // server orders it.
            all.add(0, name);
            if (i % 4 != 0) {
                sanctioned.add(0, name);
            }
        }
        // The two seeded applications come after all the added ones.
        all.addAll(List.of("Meera Home", "Kiran Buyer"));
        // Of the seeded two only Kiran Buyer is SANCTIONED, giving 45 + 1 = 46 expected after the
        // filter.
        sanctioned.add("Kiran Buyer");
        // 62 applications in pages of 30: the first page is 30 rows, then 30 and 2 more.
        LoanApplicationActivity screen = loans(30);
        RecyclerView list = screen.findViewById(R.id.loanListRV);
        // Comparing the whole list in order fails on any row repeated or dropped where two pages
        // meet.
        assertEquals(all, Backend.scrollThrough(list, R.id.loanLeadNameTV, all.size()));

        filterBy(screen, "SANCTIONED");
        // After the filter the first page is again 30 rows, of 46, so the scroll must load 30, 30
        // and then 16.
        await(() -> list.getAdapter().getItemCount() == 30);
        assertEquals(sanctioned, Backend.scrollThrough(list, R.id.loanLeadNameTV, sanctioned.size()));
    }
}
