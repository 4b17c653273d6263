package com.beltenor.brigade.ui.happinest_bank.invoice_upload;

import static com.beltenor.brigade.Backend.rowTexts;
import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.data.WingmanService;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.OtpResponse;
import com.beltenor.brigade.data.models.user;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.Gson;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StubServer;
import unnamed.UserPrefs;

/** Job 12: the invoicing screen lists the partner's invoices from the backend. */
@RunWith(RobolectricTestRunner.class)
public class HappinestInvoiceListJobTest {
    private StubServer server;
    private Context app;

    private SharedPreferences prefs() {
        return app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE);
    }

    private void signIn(String mobile, String otp) throws Exception {
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn(mobile, otp);
    }

    @Test
    public void theInvoicesTabListsThePartnersInvoicesNewestFirst() throws Exception {
        signIn("9000000001", "111111");
        HappinestInvoiceListActivity screen = Robolectric.buildActivity(HappinestInvoiceListActivity.class,
                new Intent(app, HappinestInvoiceListActivity.class)).setup().get();
        ((ViewPager) screen.findViewById(R.id.invoicesVP)).setCurrentItem(2);
        RecyclerView[] list = new RecyclerView[1];
        await(() -> (list[0] = screen.findViewById(R.id.invoiceTabRV)) != null && list[0].getAdapter().getItemCount() == 2);
        assertEquals(List.of("INV-002", "Lakeside Residences", "23600.0", "PENDING", "INV-001", "Lakeside Residences", "118000.0", "PAID"),
                rowTexts(list[0]));
    }
}
