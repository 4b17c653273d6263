package com.beltenor.brigade.ui.project_detail;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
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
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StubServer;
import unnamed.UserPrefs;

/** The project detail job: the screen opened for a project shows that project's detail from the server. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailJobTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> texts(RecyclerView list, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView text = holder.itemView.findViewById(id);
            if (text != null) {
                out.add(text.getText().toString().trim());
            }
        }
        return out;
    }

    @Test
    public void showsTheProjectTheServerDescribes() throws Exception {
        Backend.signIn("9000000001", "111111");

        // As the project list opens a project (ProjectListingActivity.notifyProject).
        Intent intent = new Intent(app, ProjectDetailActivity.class)
                .putExtra("PROJECT_ID_EXTRA", 2).putExtra("PROJECT_NAME_EXTRA", "Harbour Heights");
        ProjectDetailActivity activity = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        await(() -> activity.findViewById(R.id.projectNameOTV) != null
                && "Harbour Heights".contentEquals(((TextView) activity.findViewById(R.id.projectNameOTV)).getText()));

        assertEquals("Harbour Heights", ((TextView) activity.findViewById(R.id.projectNameOTV)).getText().toString());
        assertEquals("Sea-facing towers.", ((TextView) activity.findViewById(R.id.descriptionOTV)).getText().toString());
        assertEquals("Worli, Mumbai", ((TextView) activity.findViewById(R.id.addressOTV)).getText().toString());
        assertEquals("RERA-P-2", ((TextView) activity.findViewById(R.id.reraOTV)).getText().toString());
    }
}
