package com.beltenor.brigade.ui.sm_cp_meeting;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.beltenor.brigade.Backend;
import com.beltenor.winnre.larsentoubro.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.StubServer;
import unnamed.UserPrefs;

/** Project extension requests: the partner's requests from the server, and the button that raises one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProjectExtensionJobTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    /** The shared sign-in, then the role RegisterActivity.saveUserData keeps as the CP type. */
    private void signIn(String mobile, String otp) throws Exception {
        Backend.signIn(mobile, otp);
    }

    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    @Test
    public void listsThePartnersRequestsAndTheButtonOpensTheProjectsToRaiseOne() throws Exception {
        server.addExtensionRequest(101, 2, "PENDING");
        server.addExtensionRequest(102, 3, "APPROVED");
        signIn("9000000001", "111111");
        ProjectExtensionRequestActivity screen = Robolectric.buildActivity(ProjectExtensionRequestActivity.class).setup().get();
        await(() -> !texts(screen.findViewById(R.id.projectRecyclerView), R.id.projectTitle).isEmpty());

        assertEquals(List.of("Harbour Heights"), texts(screen.findViewById(R.id.projectRecyclerView), R.id.projectTitle));
        assertEquals(List.of("PENDING"), texts(screen.findViewById(R.id.projectRecyclerView), R.id.statusBadge));
        assertTrue(server.requestLog().contains("GET winnre/user/projectExtensionRequest"));

        screen.findViewById(R.id.raiseRequestButton).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no screen to raise a request", next);
        assertEquals(MyMeetingsActivity.class.getName(), next.getComponent().getClassName());
    }
}
