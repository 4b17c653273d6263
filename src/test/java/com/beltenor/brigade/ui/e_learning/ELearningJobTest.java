package com.beltenor.brigade.ui.e_learning;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.data.models.contentModules;
import com.beltenor.brigade.ui.image_gallery.NonSwipeImageAct;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StubServer;

/** Job 16: from the side menu, a training module's image training opens and is recorded as viewed. */
@RunWith(RobolectricTestRunner.class)
public class ELearningJobTest {

    private static boolean viewed(int moduleId, int trainingId) throws Exception {
        for (contentModules training : WingmanApp.ServiceLocator.INSTANCE.headerService()
                .fetchTrainingList(0, 10, moduleId).execute().body().getContent()) {
            if (training.getId() == trainingId) {
                return Boolean.TRUE.equals(training.getViewed());
            }
        }
        throw new AssertionError("no training " + trainingId);
    }

    @Test
    public void anOpenedImageTrainingIsRecordedAsViewed() throws Exception {
        StubServer server = Backend.fresh();
        server.setHomeV2(true);
        Activity home = Backend.signIn("9000000001", "111111");
        home.findViewById(R.id.homeIcon).performClick();
        Activity menu = Backend.next(home);
        Backend.clickRow(menu.findViewById(R.id.operationsViewRv), "E-Learning");
        ELearningActivity modules = (ELearningActivity) Backend.next(menu);
        RecyclerView list = modules.findViewById(R.id.elearnRV);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        List<String> rows = Backend.rowTexts(list);
        assertTrue(rows.toString(), rows.containsAll(List.of("Getting started", "How the partner programme works.",
                "Projects", "Selling our projects.")));

        Backend.clickRow(list, "Projects");
        TrainingListActivity trainings = (TrainingListActivity) Backend.next(modules);
        RecyclerView trainingList = trainings.findViewById(R.id.trainingRCV);
        await(() -> trainingList.getAdapter() != null && trainingList.getAdapter().getItemCount() == 2);
        Backend.clickRow(trainingList, "Lakeside brochure");
        assertEquals(NonSwipeImageAct.class, Backend.next(trainings).getClass());
        await(() -> server.requestLog().contains("POST winnre/user/trainingActivity"));

        assertTrue("the image training is not recorded as viewed", viewed(2, 4));
    }
}
