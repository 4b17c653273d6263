/*
 * Serves as one click handler for many screens. The kind given to the constructor picks a branch
 * in onClick, and target and extra carry that branch's two objects, which are cast to the types
 * the branch expects. The branches cover selection and actions in list adapters, downloading an
 * invoice, switching filter tabs in two bottom sheets, closing the dashboard, choosing a day in a
 * visit scheduler, sharing a notification, saving a phone number, showing a disclaimer, playing a
 * video and reporting a project. Any kind other than 0 to 11 runs the default city-filter branch.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kizitonwose.calendarview.CalendarView;
import com.beltenor.brigade.data.models.NotificationListContent;
import com.beltenor.brigade.data.models.POList;
import com.beltenor.brigade.data.models.ProjectBrochureData;
import com.beltenor.brigade.data.models.ProjectDetailFragItem;
import com.beltenor.brigade.data.models.content;
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity;
import com.beltenor.brigade.ui.profile.ProfileActivity;
import com.beltenor.brigade.ui.video_gallery.VideoPlayerActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

public final class ClickListener implements View.OnClickListener {
    /**
     * Branch selector read by onClick; values 0 through 11 have their own case, and every other
     * value runs the default branch.
     */
    public final int	kind;
    /**
     * First object of the branch, mostly the adapter, sheet, fragment or activity that owns the
     * clicked view; a type that does not match the kind fails with ClassCastException only when
     * the view is clicked.
     */
    public final Object	target;
    /**
     * Second object of the branch, mostly a view holder, dialog, adapter holder or video id paired
     * with target; its required type also depends on kind.
     */
    public final Object	extra;

    public ClickListener(final int i, final Object object, final Object object2) {
        this.kind = i;
        this.target = object;
        this.extra = object2;
    }

    @Override
	public final void onClick(final View view) {
        // n is the empty string, used as the filter query in the tab branches and as the fallback
        // project name; index and index2 supply the values 1 and 0 for the flags below, where 1
        // means missing or empty.
        final String n = "";
        int index = 1;
        int index2 = 0;
        final Object extra = this.extra;
        final Object target = this.target;
        switch (this.kind) {
            case 0: {
                // Stores the holder's current adapter position as the selected one and reports
                // that position to the adapter's listener; the listener is called even when the
                // position was already selected.
                final SelectionAdapter projectFilterAdapter3 = (SelectionAdapter)target;
                final SelectionAdapter.SelectionHolder projectFilterViewHolder = (SelectionAdapter.SelectionHolder)extra;
                // Each branch checks its objects with these Kotlin intrinsics, which throw, naming
                // the parameter, when an object is null.
                Intrinsics.checkNotNullParameter(projectFilterAdapter3, "this$0");
                Intrinsics.checkNotNullParameter(projectFilterViewHolder, "this$1");
                if (projectFilterAdapter3.selectedPosition != projectFilterViewHolder.getAdapterPosition()) {
                    projectFilterAdapter3.selectedPosition = projectFilterViewHolder.getAdapterPosition();
                }
                projectFilterAdapter3.listener.onItemSelected(projectFilterViewHolder.getAdapterPosition());
                return;
            }
            case 1: {
                // Sends the item at the holder's adapter position to the listener with the action
                // "info", so the listener tells actions apart by that string.
                final ShareAdapter shareAdapter = (ShareAdapter)target;
                final ShareAdapter.ShareViewHolder shareViewHolder = (ShareAdapter.ShareViewHolder)extra;
                Intrinsics.checkNotNullParameter(shareAdapter, "this$0");
                Intrinsics.checkNotNullParameter(shareViewHolder, "this$1");
                shareAdapter.listener.onCollateralAction(shareAdapter.items.get(shareViewHolder.getAdapterPosition()), "info");
                return;
            }
            case 2: {
                // Downloads the invoice of this purchase-order item through the adapter's context.
                final POList list = (POList)target;
                final POListAdapter poListAdapter = (POListAdapter)extra;
                Intrinsics.checkNotNullParameter(list, "$item");
                Intrinsics.checkNotNullParameter(poListAdapter, "this$0");
                final String docLink = list.getDocLink();
                // n2 is 1 when the document link is null or empty. For example an empty link gives
                // 1 and only a "File is not found" toast; any other link starts the download and
                // then shows a wait toast.
                final int n2 = docLink != null && docLink.length() != 0 ? index2 : index;
                final Context context = poListAdapter.context;
                if (n2 != 0) {
                    AppUtilsKt.showToast(context, "File is not found");
                }
                else {
                    AppUtilsKt.downloadFile(context, list.getDocLink(), "Download Invoice");
                    AppUtilsKt.showToast(context, "Please wait, the file is being downloaded");
                }
                return;
            }
            case 3: {
                // Switches the sheet to the project tab. The search box and list show while the date and percent panels
                // hide. The project tab gets the toolbar colour with white text, and every other
                // tab is reset to the day/night colours.
                final ProjectFilterSheet projectFilterSheet = (ProjectFilterSheet)target;
                final FilterAdapter filterAdapter = (FilterAdapter)extra;
                Intrinsics.checkNotNullParameter(projectFilterSheet, "this$0");
                Intrinsics.checkNotNullParameter(filterAdapter, "$projectAdapter");
                ((SearchView)projectFilterSheet.findCachedView(R.id.searchET)).setVisibility(View.VISIBLE);
                ((RecyclerView)projectFilterSheet.findCachedView(R.id.filterRef)).setVisibility(View.VISIBLE);
                ((ConstraintLayout)projectFilterSheet.findCachedView(R.id.dateLY)).setVisibility(View.GONE);
                ((ConstraintLayout)projectFilterSheet.findCachedView(R.id.percentLY)).setVisibility(View.GONE);
                // The project tab gets the highlighted colours from ThemeColors with a fresh
                // requireContext for each call, and the calls throw if the sheet is no longer
                // attached.
                final ConstraintLayout projectCL = (ConstraintLayout)projectFilterSheet.findCachedView(R.id.projectCL);
                final Context requireContext = projectFilterSheet.requireContext();
                projectCL.setBackgroundColor(ThemeColors.getColor(requireContext, R.color.toolbar_color));
                ((TextView)projectFilterSheet.findCachedView(R.id.projectBtn)).setTextColor(ThemeColors.getColor(projectFilterSheet.requireContext(), R.color.white));
                ((ConstraintLayout)projectFilterSheet.findCachedView(R.id.statusCL)).setBackgroundColor(ThemeColors.getColor(projectFilterSheet.requireContext(), R.color.day_night_background));
                ((TextView)projectFilterSheet.findCachedView(R.id.statusBtn)).setTextColor(ThemeColors.getColor(projectFilterSheet.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout)projectFilterSheet.findCachedView(R.id.ratingCL)).setBackgroundColor(ThemeColors.getColor(projectFilterSheet.requireContext(), R.color.day_night_background));
                ((TextView)projectFilterSheet.findCachedView(R.id.ratingBtn)).setTextColor(ThemeColors.getColor(projectFilterSheet.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout)projectFilterSheet.findCachedView(R.id.dateCL)).setBackgroundColor(ThemeColors.getColor(projectFilterSheet.requireContext(), R.color.day_night_background));
                ((TextView)projectFilterSheet.findCachedView(R.id.dateBtn)).setTextColor(ThemeColors.getColor(projectFilterSheet.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout)projectFilterSheet.findCachedView(R.id.percentCL)).setBackgroundColor(ThemeColors.getColor(projectFilterSheet.requireContext(), R.color.day_night_background));
                ((TextView)projectFilterSheet.findCachedView(R.id.percentBtn)).setTextColor(ThemeColors.getColor(projectFilterSheet.requireContext(), R.color.day_nigh_text_color));
                ((RecyclerView)projectFilterSheet.findCachedView(R.id.filterRef)).setAdapter((RecyclerView.Adapter)filterAdapter.value);
                // The adapter stored in the holder must be both a RecyclerView.Adapter, as set
                // above, and a ProjectFilterAdapter2; it is attached before the filter runs.
                final ProjectFilterAdapter2 adapter = (ProjectFilterAdapter2)filterAdapter.value;
                // getClass throws NullPointerException when the holder's value is null, before the
                // inner filter instance is built on it.
                adapter.getClass();
                adapter.new ProjectFilter().filter(n);
                return;
            }
            case 4: {
                // Closes the info dialog and then ends the dashboard's whole task.
                final InfoDialog infoDialog = (InfoDialog)target;
                final DashboardActivity dashboardActivity = (DashboardActivity)extra;
                Intrinsics.checkNotNullParameter(infoDialog, "$this_apply");
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                // The dialog is dismissed first, before finishAndRemoveTask finishes the
                // activities in the task and removes it from recents.
                infoDialog.dismiss();
                dashboardActivity.finishAndRemoveTask();
                return;
            }
            case 5: {
                // Handles a tap on a day cell of the visit date picker: it may scroll the picker
                // and, when the tapped day differs from the selection, it moves the selection.
                final ScheduleVisitBottomSheet scheduleVisitBottomSheet = (ScheduleVisitBottomSheet)target;
                final ScheduleVisitBottomSheet.DayViewHolder dayViewHolder = (ScheduleVisitBottomSheet.DayViewHolder)extra;
                Intrinsics.checkNotNullParameter(scheduleVisitBottomSheet, "this$0");
                Intrinsics.checkNotNullParameter(dayViewHolder, "this$1");
                // The tapped day is compared with the first and last visible days. Tapping the
                // first visible day scrolls to that date; tapping the last one scrolls to the date
                // four days earlier; any other day does not scroll.
                final CalendarDay firstVisibleDay = ((CalendarView)scheduleVisitBottomSheet.requireView().findViewById(R.id.datePicker)).findFirstVisibleDay();
                final CalendarDay lastVisibleDay = ((CalendarView)scheduleVisitBottomSheet.requireView().findViewById(R.id.datePicker)).findLastVisibleDay();
                if (Intrinsics.areEqual(firstVisibleDay, dayViewHolder.getDay())) {
                    final CalendarView calendarView = (CalendarView)scheduleVisitBottomSheet.requireView().findViewById(R.id.datePicker);
                    Intrinsics.checkNotNullExpressionValue(calendarView, "datePicker");
                    calendarView.scrollToDate(dayViewHolder.getDay().date);
                }
                else {
                    if (Intrinsics.areEqual(lastVisibleDay, dayViewHolder.getDay())) {
                        final CalendarView calendarView2 = (CalendarView)scheduleVisitBottomSheet.requireView().findViewById(R.id.datePicker);
                        Intrinsics.checkNotNullExpressionValue(calendarView2, "datePicker");
                        // For example, a last visible day on the 20th scrolls the picker to the
                        // 16th.
                        final LocalDate minusDays = dayViewHolder.getDay().date.minusDays(4L);
                        Intrinsics.checkNotNullExpressionValue(minusDays, "day.date.minusDays(4)");
                        calendarView2.scrollToDate(minusDays);
                    }
                }
                // State changes only when the selection changes, so tapping the already selected
                // day redraws nothing.
                if (!Intrinsics.areEqual(scheduleVisitBottomSheet.getSelectedDate(), dayViewHolder.getDay().date)) {
                    // The old selection is read before it is replaced, so that its cell can also
                    // be refreshed below.
                    final LocalDate selectedDate = scheduleVisitBottomSheet.getSelectedDate();
                    scheduleVisitBottomSheet.setSelectedDate(dayViewHolder.getDay().date);
                    // The stored string uses the yyyy-MM-dd pattern with Locale.US: four-digit
                    // year, two-digit month and two-digit day joined by hyphens, with no
                    // locale-specific digits.
                    final DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
                    final LocalDate selectedDate2 = scheduleVisitBottomSheet.getSelectedDate();
                    final String format = selectedDate2.format(dateTimeFormatter);
                    Intrinsics.checkNotNullExpressionValue(format, "selectedDate.format(sdf)");
                    scheduleVisitBottomSheet.setSelectedDateString(format);
                    final CalendarView calendarView3 = (CalendarView)scheduleVisitBottomSheet.requireView().findViewById(R.id.datePicker);
                    Intrinsics.checkNotNullExpressionValue(calendarView3, "datePicker");
                    // The new date is refreshed first, and then the previous one; the previous one
                    // is skipped when no date had been selected yet.
                    calendarView3.notifyDateChanged(dayViewHolder.getDay().date);
                    if (selectedDate != null) {
                        final CalendarView calendarView4 = (CalendarView)scheduleVisitBottomSheet.requireView().findViewById(R.id.datePicker);
                        Intrinsics.checkNotNullExpressionValue(calendarView4, "datePicker");
                        calendarView4.notifyDateChanged(selectedDate);
                    }
                }
                return;
            }
            case 6: {
                // Shares the notification at the holder's adapter position as plain text through
                // the system chooser titled "Send to".
                final NotificationAdapter notificationAdapter = (NotificationAdapter)target;
                final NotificationAdapter.NotificationViewHolder notificationViewHolder = (NotificationAdapter.NotificationViewHolder)extra;
                Intrinsics.checkNotNullParameter(notificationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(notificationViewHolder, "this$1");
                final NotificationListContent notification = notificationAdapter.notifications.get(notificationViewHolder.getAdapterPosition());
                // The text is built as title, " :- ", message; a null title or message appears in
                // it as the word null.
                final StringBuilder string = new StringBuilder();
                string.append(notification.getTitle());
                string.append(" :- ");
                string.append(notification.getMessage());
                final String string2 = string.toString();
                final Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                int n3 = index;
                if (string2 != null) {
                    if (string2.length() == 0) {
                        n3 = index;
                    }
                    else {
                        n3 = 0;
                    }
                }
                if (n3 == 0) {
                    intent.putExtra("android.intent.extra.TEXT", string2);
                }
                else {
                    intent.putExtra("android.intent.extra.TEXT", string2);
                }
                intent.setType("text/plain");
                // The chooser is started from the context of the holder's outer adapter, not from
                // the clicked view.
                notificationViewHolder.outer.context.startActivity(Intent.createChooser(intent, "Send to"));
                return;
            }
            case 7: {
                // Saves the phone number typed in the profile bottom sheet, or asks for one when
                // the field is empty.
                final ProfileActivity profileActivity = (ProfileActivity)target;
                final BottomSheetDialog dialog = (BottomSheetDialog)extra;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // bottomSheetDialogView is re-read and null-checked before every use; a null view
                // makes the Kotlin intrinsic throw an uninitialized-property exception naming it,
                // so the throw null after it is not reached.
                final View bottomSheetDialogView5 = profileActivity.bottomSheetDialogView;
                if (bottomSheetDialogView5 != null) {
                    final String enteredText = CommonUtils.trimmedText((AppCompatEditText)bottomSheetDialogView5.findViewById(R.id.editText));
                    int n4;
                    // n4 is 1 when the text returned by CommonUtils.trimmedText is null or empty,
                    // and 0 otherwise.
                    if (enteredText != null) {
                        if (enteredText.length() == 0) {
                            n4 = index;
                        }
                        else {
                            n4 = 0;
                        }
                    }
                    else {
                        n4 = index;
                    }
                    if (n4 != 0) {
                        final View bottomSheetDialogView6 = profileActivity.bottomSheetDialogView;
                        if (bottomSheetDialogView6 != null) {
                            ((AppCompatEditText)bottomSheetDialogView6.findViewById(R.id.editText)).setError(null);
                            // On an empty entry any earlier error on the field is cleared, the
                            // prompt goes out as a toast instead, and focus returns to the field
                            // so the user can type.
                            final String message = profileActivity.getString(R.string.please_enter_contact_number);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.please_enter_contact_number)");
                            AppUtilsKt.showToast(profileActivity, message);
                            final View bottomSheetDialogView7 = profileActivity.bottomSheetDialogView;
                            if (bottomSheetDialogView7 != null) {
                                ((AppCompatEditText)bottomSheetDialogView7.findViewById(R.id.editText)).requestFocus();
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                                throw null;
                            }
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                            throw null;
                        }
                    }
                    else {
                        final View bottomSheetDialogView8 = profileActivity.bottomSheetDialogView;
                        if (bottomSheetDialogView8 != null) {
                            // The entered text is recorded as the current edit field before the
                            // update, and it is then sent to updateProfileData2 under the phone
                            // field key through a second trimming helper.
                            profileActivity.setCurrentEditField(CommonUtils.trimmedText((AppCompatEditText)bottomSheetDialogView8.findViewById(R.id.editText)));
                            final View bottomSheetDialogView9 = profileActivity.bottomSheetDialogView;
                            if (bottomSheetDialogView9 != null) {
                                final AppCompatEditText editText = (AppCompatEditText)bottomSheetDialogView9.findViewById(R.id.editText);
                                Intrinsics.checkNotNullExpressionValue(editText, "bottomSheetDialogView.editText");
                                profileActivity.updateProfileData2(profileActivity.getFIELD_PHONE(), AppUtilsKt.getTrimmedText(editText));
                                // The dialog closes only after a non-empty number has been handed
                                // on, so an empty entry keeps it open.
                                dialog.dismiss();
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                                throw null;
                            }
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                            throw null;
                        }
                    }
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                    throw null;
                }
                return;
            }
            case 8: {
                // Sends the brochure at the holder's adapter position to the listener with the
                // action "download".
                final BrochureAdapter brochureAdapter = (BrochureAdapter)target;
                final BrochureAdapter.BrochureViewHolder brochureViewHolder = (BrochureAdapter.BrochureViewHolder)extra;
                Intrinsics.checkNotNullParameter(brochureAdapter, "this$0");
                Intrinsics.checkNotNullParameter(brochureViewHolder, "this$1");
                final ProjectBrochureData projectBrochureData = brochureAdapter.items.get(brochureViewHolder.getAdapterPosition());
                brochureAdapter.listener.onBrochureAction(projectBrochureData, "download");
                return;
            }
            case 9: {
                // Opens VideoPlayerActivity for the given video id, passed under the extra key
                // VIDEO_ID; requireActivity throws if the fragment is no longer attached.
                final CollateralFragment collateralFragment = (CollateralFragment)target;
                final String s2 = (String)extra;
                Intrinsics.checkNotNullParameter(collateralFragment, "this$0");
                Intrinsics.checkNotNullParameter(s2, "$videoId");
                final Intent intent2 = new Intent(collateralFragment.requireActivity(), VideoPlayerActivity.class);
                intent2.putExtra("VIDEO_ID", s2);
                collateralFragment.startActivity(intent2);
                return;
            }
            case 10: {
                // Shows the project's disclaimer in a new bottom sheet.
                final ProjectDetailFragItem projectDetailFragItem = (ProjectDetailFragItem)target;
                final ProjectOverviewFragment projectOverviewFragment = (ProjectOverviewFragment)extra;
                Intrinsics.checkNotNullParameter(projectDetailFragItem, "$detailItem");
                Intrinsics.checkNotNullParameter(projectOverviewFragment, "this$0");
                final String disclaimerText = projectDetailFragItem.getDisclaimer();
                int n5;
                // n5 is 0 only for a non-null, non-empty disclaimer. For example an empty
                // disclaimer gives 1, and the click then does nothing.
                if (disclaimerText == null) {
                    n5 = index;
                }
                else {
                    if (disclaimerText.length() == 0) {
                        n5 = index;
                    }
                    else {
                        n5 = index2;
                    }
                }
                if (n5 == 0) {
                    final String disclaimer = projectDetailFragItem.getDisclaimer();
                    final BottomSheetDialog dialog2 = new BottomSheetDialog(projectOverviewFragment.requireContext());
                    final View inflate = projectOverviewFragment.getLayoutInflater().inflate(R.layout.bottom_sheet_disclaimer, null);
                    Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R\u2026m_sheet_disclaimer, null)");
                    // The inflated view is stored on the fragment and read back from that field
                    // for each later step. Its close icon gets a BottomSheetDismissClickListener
                    // built with this dialog and the value 1.
                    projectOverviewFragment.bottomSheetDialogView = inflate;
                    ((ImageView)inflate.findViewById(R.id.close)).setOnClickListener(new BottomSheetDismissClickListener(dialog2, index));
                    final View bottomSheetDialogView9 = projectOverviewFragment.bottomSheetDialogView;
                    if (bottomSheetDialogView9 != null) {
                        ((TextView)bottomSheetDialogView9.findViewById(R.id.disclaimerTV)).setText(disclaimer);
                        // The sheet is made cancelable and gets its content view before it is
                        // shown.
                        dialog2.setCancelable(true);
                        final View bottomSheetDialogView10 = projectOverviewFragment.bottomSheetDialogView;
                        if (bottomSheetDialogView10 != null) {
                            dialog2.setContentView(bottomSheetDialogView10);
                            dialog2.show();
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                            throw null;
                        }
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                        throw null;
                    }
                }
                return;
            }
            case 11: {
                // Reports the project at the holder's position to the informer as an id and name
                // pair.
                final ProjectListAdapter projectListAdapter = (ProjectListAdapter)target;
                final ProjectListAdapter.ProjectHappinestViewHolder projectViewHolder = (ProjectListAdapter.ProjectHappinestViewHolder)extra;
                Intrinsics.checkNotNullParameter(projectListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(projectViewHolder, "this$1");
                final int adapterPosition = projectViewHolder.getAdapterPosition();
                final List<? extends content> items = projectListAdapter.items;
                final Integer id = items.get(adapterPosition).getId();
                // A null id is sent as 0 and a null name as the empty string, so the informer
                // always receives non-null values; the position is read once for the id and again
                // for the name.
                final int projectId = id != null ? id.intValue() : index2;
                final String projectName = items.get(projectViewHolder.getAdapterPosition()).getProjectName();
                final String name = projectName != null ? projectName : n;
                projectListAdapter.informer.notifyProject(projectId, name);
                return;
            }
            default: {
                // Does the same tab switch as case 3, but for the city tab of the project listing
                // filter sheet. It shows search and list, hides the date and percent panels,
                // highlights the city tab and resets the status, config, type and budget tabs.
                final ProjectListingFilterBottomSheet projectListingFilterBottomSheet = (ProjectListingFilterBottomSheet)target;
                final FilterAdapter filterAdapter2 = (FilterAdapter)extra;
                Intrinsics.checkNotNullParameter(projectListingFilterBottomSheet, "this$0");
                Intrinsics.checkNotNullParameter(filterAdapter2, "$cityAdapter");
                ((SearchView)projectListingFilterBottomSheet.findCachedView(R.id.searchET)).setVisibility(View.VISIBLE);
                ((RecyclerView)projectListingFilterBottomSheet.findCachedView(R.id.filterRef)).setVisibility(View.VISIBLE);
                ((ConstraintLayout)projectListingFilterBottomSheet.findCachedView(R.id.dateLY)).setVisibility(View.GONE);
                ((ConstraintLayout)projectListingFilterBottomSheet.findCachedView(R.id.percentLY)).setVisibility(View.GONE);
                final ConstraintLayout cityCL = (ConstraintLayout)projectListingFilterBottomSheet.findCachedView(R.id.cityCL);
                final Context requireContext2 = projectListingFilterBottomSheet.requireContext();
                cityCL.setBackgroundColor(ThemeColors.getColor(requireContext2, R.color.toolbar_color));
                ((TextView)projectListingFilterBottomSheet.findCachedView(R.id.cityBtn)).setTextColor(ThemeColors.getColor(projectListingFilterBottomSheet.requireContext(), R.color.white));
                ((ConstraintLayout)projectListingFilterBottomSheet.findCachedView(R.id.statusCL)).setBackgroundColor(ThemeColors.getColor(projectListingFilterBottomSheet.requireContext(), R.color.day_night_background));
                ((TextView)projectListingFilterBottomSheet.findCachedView(R.id.statusBtn)).setTextColor(ThemeColors.getColor(projectListingFilterBottomSheet.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout)projectListingFilterBottomSheet.findCachedView(R.id.configCL)).setBackgroundColor(ThemeColors.getColor(projectListingFilterBottomSheet.requireContext(), R.color.day_night_background));
                ((TextView)projectListingFilterBottomSheet.findCachedView(R.id.configBtn)).setTextColor(ThemeColors.getColor(projectListingFilterBottomSheet.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout)projectListingFilterBottomSheet.findCachedView(R.id.typeCL)).setBackgroundColor(ThemeColors.getColor(projectListingFilterBottomSheet.requireContext(), R.color.day_night_background));
                ((TextView)projectListingFilterBottomSheet.findCachedView(R.id.typeBtn)).setTextColor(ThemeColors.getColor(projectListingFilterBottomSheet.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout)projectListingFilterBottomSheet.findCachedView(R.id.budgetCL)).setBackgroundColor(ThemeColors.getColor(projectListingFilterBottomSheet.requireContext(), R.color.day_night_background));
                ((TextView)projectListingFilterBottomSheet.findCachedView(R.id.budgetBtn)).setTextColor(ThemeColors.getColor(projectListingFilterBottomSheet.requireContext(), R.color.day_nigh_text_color));
                // The city adapter in the holder is attached to the list and must also be a
                // ConstraintFilterAdapter, whose inner filter then runs with the empty query.
                final RecyclerView filterRef = (RecyclerView)projectListingFilterBottomSheet.findCachedView(R.id.filterRef);
                filterRef.setAdapter((RecyclerView.Adapter)filterAdapter2.value);
                final ConstraintFilterAdapter adapter2 = (ConstraintFilterAdapter)filterAdapter2.value;
                // getClass throws NullPointerException when the holder's value is null, before the
                // inner filter instance is created.
                adapter2.getClass();
                adapter2.new ConstraintFilter().filter(n);
                return;
            }
        }
    }
}
