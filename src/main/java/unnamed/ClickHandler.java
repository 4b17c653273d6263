/*
 * Routes clicks from many screens through one View.OnClickListener: the creator passes an integer
 * kind plus two objects, and onClick switches on kind, casts both objects to the types that branch
 * expects, null-checks them and runs one action. The actions are: clear the project and status
 * filters, toggle a single selected row, copy text to the clipboard, switch a filter sheet to its
 * channel-partner tab and bind that tab's list, expand or collapse a menu grid, pass a tapped menu
 * item to a callback, close the login task, open a meeting's detail screen, or dismiss a dialog
 * and start a points redemption. The only state of its own is the three final fields; the kind 0
 * branch changes filter state held statically by ProjectFilterFragment.Companion.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.Meetings;
import com.beltenor.brigade.data.models.MenuItems;
import com.beltenor.brigade.data.models.ProjectFilterItem;
import com.beltenor.brigade.data.models.StatusFilterItem;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.ui.followup_collaterals.FollowUpCollateralsActivity;
import com.beltenor.brigade.ui.login.LoginActivity;
import com.beltenor.brigade.ui.meetings.MeetingDetailActivity;
import com.beltenor.brigade.ui.meetings.MeetingsActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Kinds 0 to 3 and 5 to 9 have their own cases, and every other
     * value, 4 included, runs the default redeem branch.
     */
    public final int kind;

    /**
     * The two objects each branch acts on, with types fixed by kind. A mismatched pairing fails
     * with ClassCastException only when the view is clicked, and a null fails that branch's null
     * check.
     */
    public final Object target, argument;

    /**
     * Stores the values without checking them, so a wrong kind or object type shows up only at
     * click time.
     */
    public ClickHandler(int kind, Object target, Object argument) {

        this.kind = kind;

        this.target = target;

        this.argument = argument;
    }

    /**
     * The clicked view is not read; every branch works only from kind, target and argument.
     */
    @Override
    public final void onClick(View view) {

        switch (kind) {

            // target is the fragment and argument holds the status adapter. Both selections are
            // cleared, both indicators hidden, every status and project item unticked, and both
            // lists redrawn so no row still looks selected.
            case 0:
                ProjectFilterFragment projectFilterFragment = (ProjectFilterFragment) target;
                AdapterHolder statusAdapter = (AdapterHolder) argument;
                Intrinsics.checkNotNullParameter(projectFilterFragment, "this$0");
                Intrinsics.checkNotNullParameter(statusAdapter, "$statusAdapter");

                // Selections and item lists are static, so this reset affects every instance of
                // the fragment.
                ProjectFilterFragment.Companion.setSelectedProject(null);
                projectFilterFragment.requireView().findViewById(R.id.selectProjectIndicator).setVisibility(View.GONE);
                ProjectFilterFragment.Companion.setSelectedStatus(null);
                projectFilterFragment.requireView().findViewById(R.id.selectStatusIndicator).setVisibility(View.GONE);
                Iterator<StatusFilterItem> statusIterator = ProjectFilterFragment.Companion.getStatusItems().iterator();
                while (statusIterator.hasNext()) statusIterator.next().setSelected(false);
                ((StatusAdapter) statusAdapter.value).notifyDataSetChanged();
                // The project list is redrawn through the adapter currently set on ladderProjectRV
                // rather than a passed reference, so that RecyclerView must already have an
                // adapter or getAdapter() returns null and the call throws.
                Iterator<ProjectFilterItem> projectIterator = ProjectFilterFragment.Companion.getProjectItems().iterator();
                while (projectIterator.hasNext()) projectIterator.next().setSelected(false);
                ((RecyclerView) projectFilterFragment.requireView().findViewById(R.id.ladderProjectRV)).getAdapter().notifyDataSetChanged();
                break;


            // target is the adapter and argument the tapped row's holder. Tapping the selected row
            // clears the selection, and tapping any other row selects it.
            case 1:
                SingleSelectAdapter daysAdapter = (SingleSelectAdapter) target;
                SingleSelectAdapter.ViewHolder dayViewHolder = (SingleSelectAdapter.ViewHolder) argument;
                Intrinsics.checkNotNullParameter(daysAdapter, "this$0");
                Intrinsics.checkNotNullParameter(dayViewHolder, "$holder");

                // i keeps the old position so that both the old and the new row are redrawn.
                // Example: with row 2 selected, tapping row 5 sets 5 and refreshes rows 2 and 5;
                // tapping row 5 again sets -1.
                int i = daysAdapter.selectedPosition;
                daysAdapter.selectedPosition = i == dayViewHolder.getAdapterPosition() ? -1 : dayViewHolder.getAdapterPosition();
                daysAdapter.notifyItemChanged(i);
                daysAdapter.notifyItemChanged(daysAdapter.selectedPosition);
                break;


            // target is the activity and argument the text to copy, which is offered to the
            // clipboard under the label "Document Text".
            case 2:
                FollowUpCollateralsActivity followUpCollateralsActivity = (FollowUpCollateralsActivity) target;
                String str = (String) argument;
                Intrinsics.checkNotNullParameter(followUpCollateralsActivity, "this$0");
                Intrinsics.checkNotNullParameter(str, "$disclaimer");

                Object lock = ThemeColors.lock;
                // The service lookup can give null; the copy is then skipped, but the confirmation
                // toast is still shown.
                ClipboardManager clipboardManager = ThemeColors.Compat.getSystemService(followUpCollateralsActivity, ClipboardManager.class);
                ClipData clipData = ClipData.newPlainText("Document Text", str);
                if (clipboardManager != null) {

                    clipboardManager.setPrimaryClip(clipData);
                }
                AppUtilsKt.showToast(followUpCollateralsActivity, "Message copied to clipboard");
                break;


            // target is the filter sheet and argument holds the adapter that this tab binds to the
            // shared filterRef list.
            case 3:
                FilterBottomSheet filterBottomSheet = (FilterBottomSheet) target;
                AdapterHolder adapterHolder = (AdapterHolder) argument;
                Intrinsics.checkNotNullParameter(filterBottomSheet, "this$0");
                Intrinsics.checkNotNullParameter(adapterHolder, "$cpCityAdapter");
                ((SearchView) filterBottomSheet.findViewCached(R.id.searchET)).setVisibility(View.VISIBLE);

                // Opens the channel-partner tab: the search field is shown and
                // this tab's layout is tinted. The nested chain runs innermost first, restyling
                // each other tab's button and layout in turn. It ends by finding the filterRef
                // list, which receives this tab's adapter.
                View cpLayout = (ConstraintLayout) filterBottomSheet.findViewCached(R.id.cpCL);
                // The colour is resolved through the sheet's context, so the value comes from that
                // context's current resources.
                Context sheetContext = filterBottomSheet.requireContext();
                cpLayout.setBackgroundColor(ThemeColors.Compat.getColor(sheetContext, R.color.day_night_background));

                ((RecyclerView) CommonUtils.tintTextAndFind(filterBottomSheet, R.color.day_night_background,
                        (TextView) CommonUtils.tintLayoutAndFind(filterBottomSheet, R.color.toolbar_color,
                        (ConstraintLayout) CommonUtils.tintTextAndFind(filterBottomSheet, R.color.day_nigh_text_color,
                        (TextView) CommonUtils.tintLayoutAndFind(filterBottomSheet, R.color.day_night_background,
                        (ConstraintLayout) CommonUtils.tintTextAndFind(filterBottomSheet, R.color.day_nigh_text_color,
                        (TextView) CommonUtils.tintLayoutAndFind(filterBottomSheet, R.color.day_night_background,
                        (ConstraintLayout) CommonUtils.tintTextAndFind(filterBottomSheet, R.color.day_nigh_text_color,
                        (TextView) CommonUtils.tintLayoutAndFind(filterBottomSheet, R.color.day_night_background,
                        (ConstraintLayout) CommonUtils.tintTextAndFind(filterBottomSheet, R.color.day_nigh_text_color, (TextView) filterBottomSheet.findViewCached(R.id.cpBtn),
                        R.id.projectCL), R.id.projectBtn), R.id.dateCL), R.id.dateBtn), R.id.monthCL),
                        R.id.monthBtn), R.id.cityCL), R.id.cityBtn), R.id.filterRef))
                        .setAdapter((RecyclerView.Adapter) adapterHolder.value);
                ((SearchView) filterBottomSheet.findViewCached(R.id.searchET)).setIconified(true);
                // The filter runs once with an empty query before the search listener is attached.
                // After that, each text change reruns it with the typed query through
                // ProjectFilterSearchQueryListener.
                ProjectFilterAdapter2 cityAdapter = (ProjectFilterAdapter2) adapterHolder.value;
                cityAdapter.new ProjectFilter().filter("");
                ((SearchView) filterBottomSheet.findViewCached(R.id.searchET)).setQueryHint("Search");
                ((SearchView) filterBottomSheet.findViewCached(R.id.searchET)).setOnQueryTextListener(new ProjectFilterSearchQueryListener(adapterHolder));
                break;


            // target is the dashboard fragment and argument the full menu. The grid toggles
            // between the first four items and the whole menu, and the arrow turns to match.
            case 5:
                HomeDashboardFragment homeDashboardFragment = (HomeDashboardFragment) target;
                ArrayList<MenuItems> menu = (ArrayList<MenuItems>) argument;
                Intrinsics.checkNotNullParameter(homeDashboardFragment, "this$0");
                Intrinsics.checkNotNullParameter(menu, "$menu");
                androidx.recyclerview.widget.ListAdapter adapter = homeDashboardFragment.newTagsAdapter;
                if (adapter != null) {
                    // A list of exactly four items counts as collapsed. Example: with a ten-item
                    // menu, one click shows all ten and turns the arrow to -180 degrees, and the
                    // next click goes back to four and 0 degrees.
                    if (adapter.getCurrentList().size() == 4) {

                        androidx.recyclerview.widget.ListAdapter expandedAdapter = homeDashboardFragment.newTagsAdapter;
                        if (expandedAdapter != null) {
                            expandedAdapter.submitList(menu);
                            HomeDashboardBinding tagsBinding = homeDashboardFragment.binding;
                            if (tagsBinding != null) {
                                tagsBinding.getRoot().findViewById(R.id.arrowIcon).animate().rotation(-180.0f).setDuration(200).start();
                            } else {
                                // This call throws an exception that names the unset property, so
                                // the click stops here.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("newTagsAdapter");
                            throw null;
                        }
                    } else {

                        androidx.recyclerview.widget.ListAdapter collapsedAdapter = homeDashboardFragment.newTagsAdapter;
                        if (collapsedAdapter != null) {
                            collapsedAdapter.submitList(kotlin.collections.CollectionsKt.take(menu, 4));
                            HomeDashboardBinding tagsBinding2 = homeDashboardFragment.binding;
                            if (tagsBinding2 != null) {
                                tagsBinding2.getRoot().findViewById(R.id.arrowIcon).animate().rotation(0.0f).setDuration(200).start();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("newTagsAdapter");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("newTagsAdapter");
                    throw null;
                }
                break;


            // target is the adapter and argument the tapped item, which is passed unchanged to the
            // adapter's callback; that callback must accept a MenuItems.
            case 6:
                NewTagsAdapter menuSelectionHandler = (NewTagsAdapter) target;
                Intrinsics.checkNotNullParameter(menuSelectionHandler, "this$0");
                Intrinsics.checkNotNullExpressionValue((MenuItems) argument, "item");
                ((kotlin.jvm.functions.Function1) menuSelectionHandler.getCallback()).invoke((MenuItems) argument);
                break;


            // target is the dialog and argument the activity. The dialog is closed first, then
            // finishAndRemoveTask ends the activity and removes its task from the recent-apps
            // list.
            case 7:
                LoginActivity.InfoDialog infoDialog = (LoginActivity.InfoDialog) target;
                LoginActivity loginActivity = (LoginActivity) argument;
                Intrinsics.checkNotNullParameter(infoDialog, "$this_apply");
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                infoDialog.dismiss();
                infoDialog.cancel();
                loginActivity.finishAndRemoveTask();
                break;


            // target is the adapter, whose context must be a MeetingsActivity. Otherwise the final
            // cast throws after the detail screen has already been started.
            case 8:
                MeetingsAdapter meetingsAdapter = (MeetingsAdapter) target;
                Meetings meetings = (Meetings) argument;
                Intrinsics.checkNotNullParameter(meetingsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(meetings, "$item");
                Context context = meetingsAdapter.context;
                Intent intent = new Intent(context, MeetingDetailActivity.class);
                intent.putExtra("status", meetings.getStatus());
                intent.putExtra("name", meetings.getRepresentativeName());
                intent.putExtra("meetingId", meetings.getId());
                intent.putExtra("meetingUserId", meetings.getUserId());
                intent.putExtra("companyName", meetings.getAccountName());
                intent.putExtra("agenda", meetings.getAgenda());
                intent.putExtra("remarks", meetings.getRemarks());
                // String.valueOf turns these values into text, so if a getter returns null the
                // extra holds the text "null".
                intent.putExtra("userFeedback", String.valueOf(meetings.getUserFeedback()));
                intent.putExtra("distanceTravelledKm", String.valueOf(meetings.getDistanceTravelledKm()));
                intent.putExtra("meetingDuration", String.valueOf(meetings.getMeetingDuration()));
                String startLocationLatitude = meetings.getStartLocationLatitude();
                // A null, empty or non-numeric coordinate is sent as 0.0.
                intent.putExtra("startLocationLatitude", parseCoordinate(startLocationLatitude));
                String startLocationLongitude = meetings.getStartLocationLongitude();
                intent.putExtra("startLocationLongitude", parseCoordinate(startLocationLongitude));
                String endLocationLatitude = meetings.getEndLocationLatitude();
                intent.putExtra("endLocationLatitude", parseCoordinate(endLocationLatitude));
                String endLocationLongitude = meetings.getEndLocationLongitude();
                intent.putExtra("endLocationLongitude", parseCoordinate(endLocationLongitude));
                // The "date" extra reads "date | time", with "--" for either part that is missing;
                // for example, a meeting with a time but no date gives "-- | " followed by the
                // formatted time.
                StringBuilder sb = new StringBuilder();
                String meetingDate = meetings.getMeetingDate();
                sb.append(meetingDate != null ? AppUtilsKt.formatDateMonthShort(meetingDate) : "--");
                sb.append(" | ");
                String scheduledTimeOnly = meetings.getScheduledTime();
                sb.append(scheduledTimeOnly != null ? AppUtilsKt.formatTimeOnly(scheduledTimeOnly) : "--");
                intent.putExtra("date", sb.toString());
                String endTimeOnly = meetings.getEndTime();
                intent.putExtra("EndTime", endTimeOnly != null ? AppUtilsKt.formatTimeOnly(endTimeOnly) : "--");
                // The detail screen is started before the list screen finishes, so the new
                // activity is launched from a context that is still running.
                context.startActivity(intent);
                ((MeetingsActivity) context).finish();
                break;


            // target is the prospect filter sheet and argument holds the adapter for the list. The
            // search field and list are shown and the date and percent panels hidden before the
            // tabs are restyled.
            case 9:
                ProspectFilterBottomSheet prospectFilterBottomSheet = (ProspectFilterBottomSheet) target;
                FilterAdapter adapterHolder2 = (FilterAdapter) argument;
                Intrinsics.checkNotNullParameter(prospectFilterBottomSheet, "this$0");
                Intrinsics.checkNotNullParameter(adapterHolder2, "$cpAdapter");
                ((SearchView) prospectFilterBottomSheet.findCachedView(R.id.searchET)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) prospectFilterBottomSheet.findCachedView(R.id.dateLY)).setVisibility(View.GONE);
                ((RecyclerView) prospectFilterBottomSheet.findCachedView(R.id.filterRef)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) prospectFilterBottomSheet.findCachedView(R.id.percentLY)).setVisibility(View.GONE);

                // The channel-partner tab gets toolbar_color and white button text. The nested
                // chain, innermost first, gives every other tab's layout and button the day-night
                // colours and ends by finding filterRef.
                View cpLayout2 = (ConstraintLayout) prospectFilterBottomSheet.findCachedView(R.id.cpCL);
                Context sheetContext2 = prospectFilterBottomSheet.requireContext();
                cpLayout2.setBackgroundColor(ThemeColors.Compat.getColor(sheetContext2, R.color.toolbar_color));

                ((RecyclerView) AnalyticsTracker.INSTANCE.setTextColorAndFind(prospectFilterBottomSheet, R.color.day_nigh_text_color,
                        (TextView) AnalyticsTracker.INSTANCE.setBackgroundAndFind(prospectFilterBottomSheet, R.color.day_night_background,
                        (ConstraintLayout) AnalyticsTracker.INSTANCE.setTextColorAndFind(prospectFilterBottomSheet, R.color.day_nigh_text_color,
                        (TextView) AnalyticsTracker.INSTANCE.setBackgroundAndFind(prospectFilterBottomSheet, R.color.day_night_background,
                        (ConstraintLayout) AnalyticsTracker.INSTANCE.setTextColorAndFind(prospectFilterBottomSheet, R.color.day_nigh_text_color,
                        (TextView) AnalyticsTracker.INSTANCE.setBackgroundAndFind(prospectFilterBottomSheet, R.color.day_night_background,
                        (ConstraintLayout) AnalyticsTracker.INSTANCE.setTextColorAndFind(prospectFilterBottomSheet, R.color.day_nigh_text_color,
                        (TextView) AnalyticsTracker.INSTANCE.setBackgroundAndFind(prospectFilterBottomSheet, R.color.day_night_background,
                        (ConstraintLayout) AnalyticsTracker.INSTANCE.setTextColorAndFind(prospectFilterBottomSheet, R.color.day_nigh_text_color,
                        (TextView) AnalyticsTracker.INSTANCE.setBackgroundAndFind(prospectFilterBottomSheet, R.color.day_night_background,
                        (ConstraintLayout) AnalyticsTracker.INSTANCE.setTextColorAndFind(prospectFilterBottomSheet, R.color.white, (TextView) prospectFilterBottomSheet.findCachedView(R.id.cpBtn), R.id.statusCL),
                        R.id.statusBtn), R.id.ratingCL), R.id.ratingBtn), R.id.projectCL), R.id.projectBtn),
                        R.id.dateCL), R.id.dateBtn), R.id.percentCL), R.id.percentBtn), R.id.filterRef))
                        .setAdapter((RecyclerView.Adapter) adapterHolder2.value);
                // The list is filtered with an empty query; no query listener is set in this
                // branch.
                ProjectFilterAdapter cpAdapter = (ProjectFilterAdapter) adapterHolder2.value;
                cpAdapter.new ProjectNameFilter().filter("");
                break;


            // Runs for every kind without its own case. target is the dialog and argument the view
            // model; the dialog is dismissed before the redeem call starts.
            default:
                AccessDeniedDialog accessDeniedDialog = (AccessDeniedDialog) target;
                RedeemViewModel redeemViewModel = (RedeemViewModel) argument;
                Intrinsics.checkNotNullParameter(accessDeniedDialog, "$dialog");
                Intrinsics.checkNotNullParameter(redeemViewModel, "$vm");
                accessDeniedDialog.dismiss();
                androidx.lifecycle.MutableLiveData redeemRepository = redeemViewModel.getStateLiveData();
                // postValue hands the loading state to the main thread instead of setting it at
                // once, so observers receive it on a later main-thread pass.
                redeemRepository.postValue(ViewState.Companion.loading());

                redeemViewModel.redeemPoints();
                break;
        }
    }

    /**
     * Turns a coordinate string into a double, using 0.0 when the string is null or not a number.
     * Examples: "12.97" gives 12.97, while "" and "abc" both give 0.0.
     */
    private static double parseCoordinate(String value) {
        if (value == null) return 0.0d;
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0.0d;
        }
    }
}
