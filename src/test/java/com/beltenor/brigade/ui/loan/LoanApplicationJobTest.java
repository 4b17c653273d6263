package com.beltenor.brigade.ui.loan;

import static com.beltenor.brigade.Backend.await;
import static com.beltenor.brigade.Backend.rowTexts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.winnre.larsentoubro.R;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 14: the loan applications screen lists the partner's applications the backend holds (not another partner's). */
@RunWith(RobolectricTestRunner.class)
public class LoanApplicationJobTest {
    private Context app;

    @Before
    public void freshBackend() throws Exception {
        Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void listsThePartnersLoanApplications() throws Exception {
        Backend.signIn("9000000001", "111111");
        LoanApplicationActivity screen = Robolectric.buildActivity(LoanApplicationActivity.class,
                new Intent(app, LoanApplicationActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.loanListRV);
        await(() -> list.getAdapter().getItemCount() == 2);
        List<String> rows = rowTexts(list);
        assertTrue(rows.toString(), rows.containsAll(List.of("Kiran Buyer", "Lakeside Residences", "SANCTIONED",
                "Meera Home", "Harbour Heights", "LOAN_AGAINST_PROPERTY", "4500000")));
        assertFalse(rows.toString(), rows.contains("Other Partner Lead"));
    }
}
