package com.beltenor.brigade.ui.my_cp;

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

/** Job 21: a sales manager's partner list shows the channel partners the backend assigns to them (not another manager's). */
@RunWith(RobolectricTestRunner.class)
public class CpListJobTest {
    private Context app;

    @Before
    public void freshBackend() throws Exception {
        Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void listsTheSalesManagersChannelPartners() throws Exception {
        Backend.signIn("9000000005", "555555");
        CpListActivity screen = Robolectric.buildActivity(CpListActivity.class,
                new Intent(app, CpListActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_my_cp);
        await(() -> list.getAdapter().getItemCount() == 2);
        List<String> rows = rowTexts(list);
        assertTrue(rows.toString(), rows.containsAll(List.of("Rita Registered", "Rita Realty", "REGISTERED",
                "Paul Pending", "Paul Properties", "PENDING APPROVAL")));
        assertFalse(rows.toString(), rows.contains("Ada Awaiting"));
    }
}
