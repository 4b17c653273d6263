/*
 * Signs in against a freshly reset stub server, opens the leaderboard screen directly through its
 * Intent, and checks that its one row shows the partner's name and the place 1.
 */
package com.beltenor.brigade.ui.leaderboard;

import static com.beltenor.brigade.Backend.await;
import static com.beltenor.brigade.Backend.rowTexts;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.winnre.larsentoubro.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The leaderboard (nothing routes to it, so it opens by its Intent) lists the partner at the place the server ranks them. */
@RunWith(RobolectricTestRunner.class)
public class LeaderBoardJobTest {
    @Test
    public void listsThePartnersPlaceThisMonth() throws Exception {
        Backend.fresh();
        Backend.signIn("9000000001", "111111");
        LeaderBoardAct screen = Robolectric.buildActivity(LeaderBoardAct.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaderBoardAct.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.leaderBoardRV);
        // The adapter fills after the screen's own request, so the row is read only once the list
        // holds exactly one item.
        await(() -> list.getAdapter().getItemCount() == 1);
        List<String> row = rowTexts(list);
        // The expected name keeps its trailing space as the row shows it; containsAll ignores
        // order and any other texts in the row, and the row list is the failure message.
        assertTrue(row.toString(), row.containsAll(List.of("Rita Registered ", "1")));
    }
}
