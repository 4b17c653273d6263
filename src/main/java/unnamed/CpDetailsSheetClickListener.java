/*
 * Handles a click on a CpDetailsSheet, with behaviour chosen by an integer mode fixed at
 * construction. Mode 0 is a submit action that branches on the sheet's screen index. Screen 1
 * validates the form and sends an UpdateCpDetail request. Screen 2 submits the questionnaire
 * answers. Any other screen copies the check-out remark and feedback into static fields of
 * MeetingsActivity and MeetingDetailActivity, then notifies the sheet's listener. Every other mode
 * builds a multi-select project dialog, stores it on the sheet and styles its buttons. Network
 * calls are enqueued and return at once; their results go to fields of the view model's callbacks
 * object.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.beltenor.brigade.data.models.ProjectFilterItem;
import com.beltenor.brigade.data.models.UpdateCpDetail;
import com.beltenor.brigade.ui.meetings.MeetingDetailActivity;
import com.beltenor.brigade.ui.meetings.MeetingsActivity;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class CpDetailsSheetClickListener implements View.OnClickListener {

    /**
     * Mode 0 selects the submit behaviour; every other value opens the project dialog.
     */
    public final int mode;
    /**
     * Sheet whose views, lists and dialog this listener reads and writes; all state comes from
     * here, not from the clicked view.
     */
    public final CpDetailsSheet fragment;

    public CpDetailsSheetClickListener(CpDetailsSheet cpDetailsSheet, int i) {
        this.mode = i;
        this.fragment = cpDetailsSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextView button3;
        TextView button2;
        View button;
        final CpDetailsSheet this$0 = this.fragment;
        // Only mode 0 has its own case, so any other value falls into default.
        switch (this.mode) {
            case 0:
                // Throws before any view access if the listener was built with a null sheet.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Screen 1 is the details form, 2 the questionnaire, and any other value
                // (including 0) the check-out screen.
                int i3 = this$0.getScreenIndex();
                if (i3 == 1) {
                    // Validation stops at the first failure and shows the same toast each time.
                    // The checks run in this order: search query, project filters, team size,
                    // revenue, filter names, then the working field.
                    if (Intrinsics.areEqual(this$0.getSearchQuery(), "")) {
                        Context requireContext = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        AppUtilsKt.showShortToast(requireContext, "Please fill required details before proceeding");
                        return;
                    }
                    ArrayList<ProjectFilterItem> projectFiltersText = this$0.getProjectFilters();
                    if (projectFiltersText.isEmpty()) {
                        Context requireContext2 = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        AppUtilsKt.showShortToast(requireContext2, "Please fill required details before proceeding");
                        return;
                    }
                    Editable text = ((AppCompatEditText) this$0.requireView().findViewById(R.id.team_size_et)).getText();
                    // String.valueOf of a null Editable gives "null", not "", so only blank or
                    // whitespace-only text fails here. For example, "  " trims to "" and is
                    // rejected, while "12 " passes.
                    if (Intrinsics.areEqual(String.valueOf(text != null ? StringsKt.trim(text) : null), "")) {
                        Context requireContext3 = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                        AppUtilsKt.showShortToast(requireContext3, "Please fill required details before proceeding");
                        return;
                    }
                    Editable text2 = ((TextInputEditText) this$0.requireView().findViewById(R.id.revenue_et)).getText();
                    if (Intrinsics.areEqual(String.valueOf(text2 != null ? StringsKt.trim(text2) : null), "")) {
                        Context requireContext4 = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                        AppUtilsKt.showShortToast(requireContext4, "Please fill required details before proceeding");
                        return;
                    }
                    ArrayList<String> filterNames = this$0.getFilterNames();
                    if (filterNames.isEmpty()) {
                        Context requireContext5 = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
                        AppUtilsKt.showShortToast(requireContext5, "Please fill required details before proceeding");
                        return;
                    }
                    Editable text3 = ((AppCompatEditText) this$0.requireView().findViewById(R.id.working_et)).getText();
                    if (Intrinsics.areEqual(String.valueOf(text3 != null ? StringsKt.trim(text3) : null), "")) {
                        Context requireContext6 = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext()");
                        AppUtilsKt.showShortToast(requireContext6, "Please fill required details before proceeding");
                        return;
                    }
                    // Values are read again after validation and trimmed, so surrounding spaces
                    // are never sent; "  8 " becomes "8".
                    AppCompatEditText appCompatEditText3 = (AppCompatEditText) this$0.requireView().findViewById(R.id.team_size_et);
                    Editable text4 = appCompatEditText3 == null ? null : appCompatEditText3.getText();
                    String valueOf = String.valueOf(text4 == null ? null : StringsKt.trim(text4));
                    TextInputEditText textInputEditText2 = (TextInputEditText) this$0.requireView().findViewById(R.id.revenue_et);
                    Editable text5 = textInputEditText2 == null ? null : textInputEditText2.getText();
                    String valueOf2 = String.valueOf(text5 == null ? null : StringsKt.trim(text5));
                    MeetingViewModel meetingViewModel = this$0.getMeetingViewModel();
                    // The id comes from a static field of CpDetailsSheet, shared across instances,
                    // not from this sheet.
                    int i4 = CpDetailsSheet.selectedCpId;
                    String stringText = this$0.getSearchQuery();
                    Editable text6 = ((AppCompatEditText) this$0.requireView().findViewById(R.id.working_et)).getText();
                    // Arguments run id, search query, project filters, working text, team size,
                    // filter names, revenue; this order must match the UpdateCpDetail constructor.
                    UpdateCpDetail updateRequest = new UpdateCpDetail(i4, stringText, projectFiltersText, String.valueOf(text6 == null ? null : StringsKt.trim(text6)), valueOf, filterNames, valueOf2);
                    MeetingViewModelState meetingViewModelState = meetingViewModel.callbacks;
                    // The result is ignored; the call throws NullPointerException if callbacks is
                    // null, before the request is built.
                    meetingViewModelState.getClass();
                    // Enqueued asynchronously, so onClick returns before any response. The outcome
                    // is handled by a PostStateCallback built on callbacks.cpUpdateResult, not by
                    // this method.
                    WingmanApp.ServiceLocator.INSTANCE.getApiService().updateCpDetail(updateRequest).enqueue(new PostStateCallback<Object>(meetingViewModelState.cpUpdateResult));
                    return;
                }
                if (i3 != 2) {
                    // Check-out needs at least one marketing item and a non-blank remark, checked
                    // in that order. Feedback is not validated.
                    if (this$0.getMarketingItems().isEmpty()) {
                        Context requireContext7 = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext()");
                        AppUtilsKt.showShortToast(requireContext7, "Please update current activity for site");
                        return;
                    }
                    Editable text7 = ((AppCompatEditText) this$0.requireView().findViewById(R.id.remarkTv)).getText();
                    if (Intrinsics.areEqual(String.valueOf(text7 != null ? StringsKt.trim(text7) : null), "")) {
                        Context requireContext8 = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext8, "requireContext()");
                        AppUtilsKt.showShortToast(requireContext8, "Please update Remark");
                        return;
                    }
                    String latitude = MeetingsActivity.latitude;
                    Editable text8 = ((AppCompatEditText) this$0.requireView().findViewById(R.id.remarkTv)).getText();
                    // Remark goes to checkInRemarks and feedback text to checkInPhoto. These
                    // static fields are written before onCheckOutConfirm runs, so they already
                    // hold the current text when it is invoked.
                    MeetingsActivity.checkInRemarks = String.valueOf(text8 == null ? null : StringsKt.trim(text8));
                    Editable text9 = ((AppCompatEditText) this$0.requireView().findViewById(R.id.feedbackTv)).getText();
                    MeetingsActivity.checkInPhoto = String.valueOf(text9 == null ? null : StringsKt.trim(text9));
                    String meetingStatus = MeetingDetailActivity.meetingStatus;
                    Editable text10 = ((AppCompatEditText) this$0.requireView().findViewById(R.id.remarkTv)).getText();
                    // The same remark and feedback are also written to MeetingDetailActivity's
                    // static fields. A null feedback Editable is stored as the four-letter string
                    // "null".
                    MeetingDetailActivity.remarks = String.valueOf(text10 == null ? null : StringsKt.trim(text10));
                    Editable text11 = ((AppCompatEditText) this$0.requireView().findViewById(R.id.feedbackTv)).getText();
                    MeetingDetailActivity.userFeedback = String.valueOf(text11 != null ? StringsKt.trim(text11) : null);
                    // Control passes to the sheet's listener only after all the static fields
                    // above are set.
                    this$0.getListener().onCheckOutConfirm();
                    return;
                }
                // An empty LinkedHashMap prints as "{}", so this detects that no answers were
                // given. A null adapter prints as "null", passes this check, and then fails the
                // checkNotNull below.
                QuestionAdapter questionAdapter = this$0.questionAdapter;
                if (Intrinsics.areEqual(String.valueOf(questionAdapter == null ? null : questionAdapter.answers), "{}")) {
                    StringBuilder sb = new StringBuilder("questionAdapter?.: ");
                    QuestionAdapter questionAdapter2 = this$0.questionAdapter;
                    sb.append(questionAdapter2 != null ? questionAdapter2.answers : null);
                    // Logs at error level under the same tag whether answers are missing or
                    // present.
                    Log.e("ButtonCheckOutFragmentNew", sb.toString());
                    Context requireContext9 = this$0.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext9, "requireContext()");
                    AppUtilsKt.showShortToast(requireContext9, "Please provide atlease one answer");
                    return;
                }
                StringBuilder sb2 = new StringBuilder("questionAdapter?.customDataModel: ");
                QuestionAdapter questionAdapter3 = this$0.questionAdapter;
                sb2.append(questionAdapter3 != null ? questionAdapter3.answers : null);
                Log.e("ButtonCheckOutFragmentNew", sb2.toString());
                MeetingViewModel meetingViewModel2 = this$0.getMeetingViewModel();
                // The first argument to submitAnswers is a static flag of CpDetailsSheet, not a
                // per-sheet value.
                int i5 = CpDetailsSheet.defaultFlag;
                QuestionAdapter questionAdapter4 = this$0.questionAdapter;
                LinkedHashMap hashMap = questionAdapter4 == null ? null : questionAdapter4.answers;
                // Throws NullPointerException when there is no adapter or no answers map, so no
                // request is sent.
                Intrinsics.checkNotNull(hashMap);
                final MeetingViewModelState meetingViewModelState2 = meetingViewModel2.callbacks;
                meetingViewModelState2.getClass();
                // Like the update request, this is enqueued and its result delivered through
                // callbacks.answersSubmitted.
                WingmanApp.ServiceLocator.INSTANCE.getApiService().submitAnswers(i5, hashMap).enqueue(new PostStateCallback<Object>(meetingViewModelState2.answersSubmitted));
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                LayoutInflater from = LayoutInflater.from(this$0.requireContext());
                // Inflated without a parent because AlertDialog.setView attaches the view later.
                View dialogView = from.inflate(R.layout.dialog_multi_select, null);
                View findViewById = dialogView.findViewById(R.id.searchViewPp);
                Intrinsics.checkNotNullExpressionValue(findViewById, "dialogView.findViewById(R.id.searchViewPp)");
                SearchView searchView = (SearchView) findViewById;
                View findViewById2 = dialogView.findViewById(R.id.recyclerViewRv);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "dialogView.findViewById(R.id.recyclerViewRv)");
                RecyclerView recyclerView = (RecyclerView) findViewById2;
                View findViewById3 = dialogView.findViewById(R.id.select_All_CB);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "dialogView.findViewById(R.id.select_All_CB)");
                CheckBox checkBox = (CheckBox) findViewById3;
                View findViewById4 = dialogView.findViewById(R.id.selectall_Tv);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "dialogView.findViewById(R.id.selectall_Tv)");
                TextView textView = (TextView) findViewById4;
                View findViewById5 = dialogView.findViewById(R.id.Title_bg);
                Intrinsics.checkNotNullExpressionValue(findViewById5, "dialogView.findViewById(R.id.Title_bg)");
                ((TextView) findViewById5).setText("Select Project Interested");
                searchView.setQueryHint("Search Project Interested");
                // The search and select-all listeners receive this holder, not the adapter itself,
                // so they act on whatever value it holds when they run.
                FilterAdapter filterAdapter = new FilterAdapter<>();
                ArrayList<String> arrayList = this$0.getCastingItems();
                ArrayList<String> arrayList2 = this$0.getSelectedItems();
                ArrayList<ProjectFilterItem> arrayList3 = this$0.getProjectFilterItems();
                ArrayList<ProjectFilterItem> arrayList4 = this$0.getProjectFilters();
                // The adapter gets the item names, the current selection, the sheet, all project
                // items and the chosen project filters.
                filterAdapter.value = new MultiSelectAdapter(arrayList, arrayList2, this$0, arrayList3, arrayList4);
                // Result discarded; it throws if the sheet is not attached to a context.
                this$0.requireContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(this$0.requireContext()));
                recyclerView.setAdapter((RecyclerView.Adapter) filterAdapter.value);
                searchView.setOnQueryTextListener(new ProjectSelectionHandler(checkBox, textView, this$0, filterAdapter, recyclerView));
                // Select-all starts checked only when every item is selected, e.g. 5 of 5, not 4
                // of 5. It is set before its change listener is attached, so this initial state
                // does not trigger that listener.
                checkBox.setChecked(arrayList2.size() == arrayList.size());
                checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this$0, filterAdapter));
                Context requireContext10 = this$0.requireContext();
                // Ok only dismisses; Cancel runs NegativeClickListener with the sheet. The dialog
                // is kept on the sheet and read back from there below.
                this$0.setConfirmDialog(new AlertDialog.Builder(requireContext10, R.style.MyDialogTheme2).setView(dialogView).setPositiveButton("Ok", (dialog, which) -> dialog.dismiss()).setNegativeButton("Cancel", new NegativeClickListener(this$0)).create());
                AlertDialog alertDialog = this$0.getConfirmDialog();
                if (alertDialog != null) {
                    // Shown before styling because AlertDialog.getButton returns null until the
                    // dialog has been created.
                    alertDialog.show();
                }
                // Each styling step re-reads the dialog from the sheet and is skipped if the
                // dialog or that button is null.
                AlertDialog alertDialog2 = this$0.getConfirmDialog();
                // Both button
                // texts get the same button colour.
                if (alertDialog2 != null && (button3 = alertDialog2.getButton(AlertDialog.BUTTON_POSITIVE)) != null) {
                    Context requireContext11 = this$0.requireContext();
                    Object instance = ThemeColors.instance;
                    button3.setTextColor(ThemeColors.colorResolver.getColor(requireContext11, R.color.button_color));
                }
                AlertDialog alertDialog3 = this$0.getConfirmDialog();
                if (alertDialog3 != null && (button2 = alertDialog3.getButton(AlertDialog.BUTTON_NEGATIVE)) != null) {
                    Context requireContext12 = this$0.requireContext();
                    Object instance = ThemeColors.instance;
                    button2.setTextColor(ThemeColors.colorResolver.getColor(requireContext12, R.color.button_color));
                }
                AlertDialog alertDialog4 = this$0.getConfirmDialog();
                // Both buttons also get the day_night_background colour as their background.
                if (alertDialog4 != null && (button = alertDialog4.getButton(AlertDialog.BUTTON_NEGATIVE)) != null) {
                    Context requireContext13 = this$0.requireContext();
                    Object instance = ThemeColors.instance;
                    button.setBackgroundColor(ThemeColors.colorResolver.getColor(requireContext13, R.color.day_night_background));
                }
                AlertDialog alertDialog5 = this$0.getConfirmDialog();
                View button4 = alertDialog5 != null ? alertDialog5.getButton(AlertDialog.BUTTON_POSITIVE) : null;
                // Returning here skips only the positive button's background colour; all earlier
                // styling has already been applied.
                if (button4 == null) {
                    return;
                }
                Context requireContext14 = this$0.requireContext();
                Object instance = ThemeColors.instance;
                button4.setBackgroundColor(ThemeColors.colorResolver.getColor(requireContext14, R.color.day_night_background));
                return;
        }
    }
}
