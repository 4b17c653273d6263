package com.beltenor.brigade.ui.survey_form;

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

/** Job 23: the survey status screen lists the partner's pool surveys the backend holds, newest first (not another partner's). */
@RunWith(RobolectricTestRunner.class)
public class SurveyStatusJobTest {
    private Context app;

    @Before
    public void freshBackend() throws Exception {
        Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void listsThePartnersSurveysWithTheirStatus() throws Exception {
        Backend.signIn("9000000001", "111111");
        SurveyStatusActivity screen = Robolectric.buildActivity(SurveyStatusActivity.class,
                new Intent(app, SurveyStatusActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.customersRV);
        await(() -> list.getAdapter().getItemCount() == 2);
        List<String> rows = rowTexts(list);
        assertTrue(rows.toString(), rows.containsAll(List.of("Meera Home", "REQUESTED", "Kiran Buyer", "COMPLETED")));
        assertTrue(rows.toString(), rows.indexOf("Meera Home") < rows.indexOf("Kiran Buyer"));
        assertFalse(rows.toString(), rows.contains("Other Partner Buyer"));
    }
}
