package com.beltenor.brigade.ui.loan;

import static com.beltenor.brigade.Backend.await;
import static com.beltenor.brigade.Backend.clickRow;
import static com.beltenor.brigade.Backend.rowShowing;
import static com.beltenor.brigade.Backend.rowTexts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.winnre.larsentoubro.R;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.LoanFilterFragment;

/** Job 14: home's Loan applications chip lists the partner's applications (not another partner's), filtered by status. */
@RunWith(RobolectricTestRunner.class)
public class LoanApplicationJobTest {
    @Before
    public void freshBackend() throws Exception {
        Backend.fresh();
    }

    @Test
    public void listsThePartnersLoanApplicationsAndFiltersThemByStatus() throws Exception {
        Activity home = Backend.signIn("9000000001", "111111");
        rowShowing(home.findViewById(R.id.tag_RV), "Loan applications").performClick();
        LoanApplicationActivity screen = (LoanApplicationActivity) Backend.next(home);
        RecyclerView list = screen.findViewById(R.id.loanListRV);
        await(() -> list.getAdapter().getItemCount() == 2 && screen.getStatusFilterItems().size() == 4);
        List<String> rows = rowTexts(list);
        assertTrue(rows.toString(), rows.containsAll(List.of("Kiran Buyer", "Lakeside Residences", "SANCTIONED",
                "Meera Home", "Harbour Heights", "LOAN_AGAINST_PROPERTY", "4500000")));
        assertFalse(rows.toString(), rows.contains("Other Partner Lead"));

        shadowOf(screen).clickMenuItem(R.id.filter);
        LoanFilterFragment[] shown = new LoanFilterFragment[1];
        await(() -> (shown[0] = (LoanFilterFragment) screen.getSupportFragmentManager().findFragmentByTag("BtmLoanFilterFragment")) != null
                && shown[0].getView() != null);
        LoanFilterFragment sheet = shown[0];
        clickRow(sheet.requireView().findViewById(R.id.loanFilterRef), "IN_PROCESS");
        sheet.requireView().findViewById(R.id.applyBtn).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);

        rows = rowTexts(list);
        assertTrue(rows.toString(), rows.contains("Meera Home"));
        assertFalse(rows.toString(), rows.contains("Kiran Buyer"));
    }
}
