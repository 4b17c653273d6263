/*
 * Robolectric tests of e-learning, reached from the home screen's menu with home V2 enabled and
 * signed in as 9000000001. One test follows a module to an image training and checks that the stub
 * server records it as viewed. The other adds modules until the list spans two pages, then scrolls
 * it to check the order and that no module repeats.
 */
package com.beltenor.brigade.ui.e_learning;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.ui.image_gallery.NonSwipeImageAct;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StubServer;

/** From the side menu, a training module's image training opens and is recorded as viewed. */
@RunWith(RobolectricTestRunner.class)
public class ELearningJobTest {

    /** Whether the server holds the training as viewed by the user. */
    private static boolean viewed(StubServer server, int trainingId, int userId) {
        // Searches every module's trainings and stops at the first id match. A training with no
        // viewedBy array counts as not viewed. An unknown id throws, so a wrong id fails the test
        // instead of reading as false.
        for (JsonElement module : server.records("trainingModules")) {
            for (JsonElement training : module.getAsJsonObject().getAsJsonArray("trainings")) {
                JsonObject t = training.getAsJsonObject();
                if (t.get("id").getAsInt() == trainingId) {
                    return t.has("viewedBy") && t.getAsJsonArray("viewedBy").contains(new JsonPrimitive(userId));
                }
            }
        }
        throw new AssertionError("no training " + trainingId);
    }

    @Test
    public void anOpenedImageTrainingIsRecordedAsViewed() throws Exception {
        StubServer server = Backend.fresh();
        // Home V2 is switched on before sign-in, so the home screen shows the icon that opens the
        // menu.
        server.setHomeV2(true);
        Activity home = Backend.signIn("9000000001", "111111");
        home.findViewById(R.id.homeIcon).performClick();
        Activity menu = Backend.next(home);
        Backend.clickRow(menu.findViewById(R.id.operationsViewRv), "E-Learning");
        ELearningActivity modules = (ELearningActivity) Backend.next(menu);
        RecyclerView list = modules.findViewById(R.id.elearnRV);
        // rowTexts returns every text in a row, so the module names and their descriptions are
        // both expected.
        List<String> shown = List.of("Getting started", "How the partner programme works.", "Projects", "Selling our projects.");
        await(() -> Backend.rowTexts(list).containsAll(shown));
        List<String> rows = Backend.rowTexts(list);
        assertTrue(rows.toString(), rows.containsAll(shown));

        Backend.clickRow(list, "Projects");
        TrainingListActivity trainings = (TrainingListActivity) Backend.next(modules);
        RecyclerView trainingList = trainings.findViewById(R.id.trainingRCV);
        await(() -> Backend.rowTexts(trainingList).stream().anyMatch(t -> t.trim().equals("Lakeside brochure"))); // titles end in an icon span
        Backend.clickRow(trainingList, "Lakeside brochure");
        assertEquals(NonSwipeImageAct.class, Backend.next(trainings).getClass());
        // Recording the view reaches the server separately from opening the image screen, so the
        // test polls before asserting.
        await(() -> viewed(server, 4, 101));

        assertTrue("the image training is not recorded as viewed", viewed(server, 4, 101));
    }

    @Test
    public void aModuleListOfTwoPagesScrolledToItsEndShowsEachModuleOnce() throws Exception {
        StubServer server = Backend.fresh();
        server.setHomeV2(true);
        List<String> all = new ArrayList<>(List.of("Getting started", "Projects"));
        // The loop runs for i from 3 to 13 and adds 11 modules named Module 03 to Module 13. With
        // the two existing modules, all holds 13 names in the order the list should show them.
        for (int i = 3; i <= 13; i++) { // after the seeded two: 13 modules, two pages of 10
            server.add("trainingModules", String.format("{\"name\": \"Module %02d\", \"description\": \"\", \"thumbnailUrl\": \"\", \"trainings\": []}", i));
            all.add(String.format("Module %02d", i));
        }
        Activity home = Backend.signIn("9000000001", "111111");
        home.findViewById(R.id.homeIcon).performClick();
        Activity menu = Backend.next(home);
        Backend.clickRow(menu.findViewById(R.id.operationsViewRv), "E-Learning");
        RecyclerView list = Backend.next(menu).findViewById(R.id.elearnRV);
        // 11 items means the first page of 10 modules plus the loader row. It shows that only the
        // first page has loaded so far.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11); // the first page and the loader row
        Backend.dragUp(list); // the list itself moves under a user's finger: it is the screen's scrolling part
        assertTrue(list.computeVerticalScrollOffset() > 0);

        // Comparing the whole ordered list checks that page two follows page one, with each module
        // once and none missing.
        assertEquals(all, Backend.scrollThrough(list, R.id.titleTV, all.size()));
    }
}
