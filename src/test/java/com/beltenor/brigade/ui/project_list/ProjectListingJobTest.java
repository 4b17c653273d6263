/*
 * Exercises the project listing screen reached from home: the listed names and statuses, the
 * filter sheet by city, that sheet after the activity is recreated, the budget sort and the search
 * suggestions. Each test starts from a fresh StubServer; most come in through projectsFromHome,
 * while the recreation test builds the listing itself with an ActivityController so it can call
 * recreate. Filter tests open the sheet from the toolbar item, click a city through clickRow,
 * press apply and then wait for the list, which refreshes asynchronously.
 */
package com.beltenor.brigade.ui.project_list;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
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
import org.robolectric.android.controller.ActivityController;
import stubs.server.StubServer;
import unnamed.UserPrefs;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

/** The project browsing job: from home, the list shows the server's projects; the filter and the search narrow them. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListingJobTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        // Each test sees the same seed projects, three of them, as the tests below wait for.
        server = Backend.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    /** Home's projects block opens the list, as a partner reaches it. */
    private ProjectListingActivity projectsFromHome() throws Exception {
        Activity home = Backend.signIn("9000000001", "111111");
        home.findViewById(R.id.salesCL).performClick();
        // The projects block's click starts the listing; Backend.next returns that started
        // activity.
        return (ProjectListingActivity) Backend.next(home);
    }

    @Test
    public void listsTheProjectsAndFiltersThemByCityWithNoBudgetLimit() throws Exception {
        ProjectListingActivity activity = projectsFromHome();
        RecyclerView list = activity.findViewById(R.id.projectsListHRV);
        // Waits for both the list rows and the city filters, which load separately, before the
        // sheet is opened.
        await(() -> Backend.boundTexts(list, R.id.projectNameHTV).size() == 3 && activity.getCityFilters().size() == 3);
        // Names in the server's order; the statuses on the next line line up with them row by row.
        assertEquals(Arrays.asList("Tech Park One", "Harbour Heights", "Lakeside Residences"), Backend.boundTexts(list, R.id.projectNameHTV));
        assertEquals(Arrays.asList("Newly Launched", "Ready To Occupy", "Under Construction"), Backend.boundTexts(list, R.id.statusHLabel));

        // The toolbar's filter item opens the sheet; pick Chennai, whose one project costs over 1 Cr,
        // and look at the Budget tab's range, left as it is.
        shadowOf(activity).clickMenuItem(R.id.filter);
        // Backend.sheet finds the bottom sheet by its fragment tag.
        Fragment sheet = Backend.sheet(activity.getSupportFragmentManager(), "BtmProjectFilterFragment");
        RecyclerView cities = sheet.getView().findViewById(R.id.filterRef);
        await(() -> Backend.boundTexts(cities, R.id.cbUnselectedNameTv).contains("Chennai"));
        // The index of Chennai among the bound labels is the adapter position to click.
        clickRow(cities, Backend.boundTexts(cities, R.id.cbUnselectedNameTv).indexOf("Chennai"));
        // Only the tab changes; the budget range keeps its default, which must not cut out a
        // project above 1 Cr.
        sheet.getView().findViewById(R.id.budgetCL).performClick();
        assertEquals(View.VISIBLE, sheet.getView().findViewById(R.id.percentLY).getVisibility());
        assertEquals(View.GONE, cities.getVisibility());
        ((AppCompatButton) sheet.getView().findViewById(R.id.applyBtn)).performClick();

        // After apply only the one Chennai project remains.
        await(() -> Backend.boundTexts(list, R.id.projectNameHTV).size() == 1);
        assertEquals(Arrays.asList("Tech Park One"), Backend.boundTexts(list, R.id.projectNameHTV));
    }

    @Test
    public void theFilterSheetStillAppliesAfterThePhoneTurns() throws Exception {
        Activity home = Backend.signIn("9000000001", "111111");
        home.findViewById(R.id.salesCL).performClick();
        // Waits for the intent instead of using Backend.next, so the listing is built here with a
        // controller that can recreate it.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        ActivityController<ProjectListingActivity> screen = Robolectric.buildActivity(ProjectListingActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        await(() -> screen.get().getCityFilters().size() == 3);
        shadowOf(screen.get()).clickMenuItem(R.id.filter);
        Backend.sheet(screen.get().getSupportFragmentManager(), "BtmProjectFilterFragment");

        // recreate destroys the activity and rebuilds it from its saved state, as a rotation does;
        // the sheet must come back under its tag in the new fragment manager.
        screen.recreate();
        ProjectListingActivity turned = screen.get();
        // The sheet and its views are looked up again because they belong to the new instance.
        Fragment sheet = Backend.sheet(turned.getSupportFragmentManager(), "BtmProjectFilterFragment");
        RecyclerView cities = sheet.getView().findViewById(R.id.filterRef);
        await(() -> Backend.boundTexts(cities, R.id.cbUnselectedNameTv).contains("Chennai"));
        clickRow(cities, Backend.boundTexts(cities, R.id.cbUnselectedNameTv).indexOf("Chennai"));
        ((AppCompatButton) sheet.getView().findViewById(R.id.applyBtn)).performClick();
        RecyclerView list = turned.findViewById(R.id.projectsListHRV);
        // The filter must narrow the list of the new activity, not of the destroyed one.
        await(() -> Backend.boundTexts(list, R.id.projectNameHTV).equals(Arrays.asList("Tech Park One")));
        assertEquals(Arrays.asList("Tech Park One"), Backend.boundTexts(list, R.id.projectNameHTV));
    }

    @Test
    public void theBudgetSortListsTheProjectsByPrice() throws Exception {
        ProjectListingActivity activity = projectsFromHome();
        RecyclerView list = activity.findViewById(R.id.projectsListHRV);
        await(() -> Backend.boundTexts(list, R.id.projectNameHTV).size() == 3);
        ((Spinner) activity.findViewById(R.id.spn_sort)).setSelection(1);
        List<String> byPrice = Arrays.asList("Tech Park One", "Lakeside Residences", "Harbour Heights");
        await(() -> byPrice.equals(Backend.boundTexts(list, R.id.projectNameHTV)));

        assertEquals(byPrice, Backend.boundTexts(list, R.id.projectNameHTV));
    }

    @Test
    public void aSearchSuggestionOpensThatProjectsDetail() throws Exception {
        ProjectListingActivity activity = projectsFromHome();
        AutoCompleteTextView search = activity.findViewById(R.id.actv_search);
        // Before any text is typed the suggestion adapter holds all three projects.
        await(() -> search.getAdapter() != null && search.getAdapter().getCount() == 3);
        search.setText("Tech");
        // Idling the main looper lets the filtering started by the text change deliver its result.
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> search.getAdapter().getCount() == 1);
        // No suggestion popup is clicked; the row view is built from the adapter and the
        // item-click listener is called directly with it at position 0.
        View row = search.getAdapter().getView(0, null, (ViewGroup) search.getParent());
        search.getOnItemClickListener().onItemClick(null, row, 0, 0);

        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The detail intent carries the picked project's id and name; 0 is the fallback if the id
        // extra is missing.
        assertEquals(3, detail.getIntExtra("PROJECT_ID_EXTRA", 0));
        assertEquals("Tech Park One", detail.getStringExtra("PROJECT_NAME_EXTRA"));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void clickRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }
}
