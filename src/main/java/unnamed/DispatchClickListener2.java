/*
 * Bundles more than a dozen unrelated click handlers into one View.OnClickListener: the
 * constructor stores a kind number and two untyped payloads, and onClick casts the payloads to the
 * types that kind expects before running that branch. The branches include opening settings links
 * or the tutorial screen, restarting a video playlist, submitting an enquiry, switching tabs in
 * several filter sheets, sharing a notification, restyling leaderboard period buttons, toggling
 * list selections, closing the login task and confirming a points redemption. Branches share only
 * the local text str, which starts empty and is the fallback whenever a looked-up title or URL is
 * missing. The kind and payload types must match, or the first cast throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.beltenor.brigade.data.models.About;
import com.beltenor.brigade.data.models.CommonKeyValue;
import com.beltenor.brigade.data.models.EarnMore;
import com.beltenor.brigade.data.models.FilterConstraintData;
import com.beltenor.brigade.data.models.NotificationListContent;
import com.beltenor.brigade.data.models.ProjectFilterItem;
import com.beltenor.brigade.data.models.StatusFilterItem;
import com.beltenor.brigade.data.models.contentModules;
import com.beltenor.brigade.ui.about_us.WebViewActivity;
import com.beltenor.brigade.ui.app_tutorials.AppTutorialAct;
import com.beltenor.brigade.ui.e_learning.ExoPlayerActivity;
import com.beltenor.brigade.ui.leaderboard.LeaderBoardAct;
import com.beltenor.brigade.ui.login.LoginActivity;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

/**
 * One instance serves one click target; which branch runs is fixed at construction, because all
 * three fields are final.
 */
public final class DispatchClickListener2 implements View.OnClickListener {

    // Selects which of the bundled click actions onClick runs.
    public final int kind;
    /**
     * First payload; its runtime type depends on kind, for example the Snackbar for 0, the
     * settings view holder for 1 and the feed adapter for 5.
     */
    public final Object first;
    /**
     * Second payload, cast alongside first; for 0 it is the wrapped action listener, for 5 the
     * view holder, for the default branch the redeem view model.
     */
    public final Object second;

    /**
     * Stores the arguments without any check; a mismatched kind and payload pair only fails when
     * the view is clicked.
     */
    public DispatchClickListener2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The default label catches every kind outside 0 to 12, so an unknown kind runs the redeem
     * branch rather than doing nothing.
     */
    @Override
    public final void onClick(View it) {
        // Empty text is the fallback handed to the web view launcher and to the title view when
        // the looked-up value is null.
        String str = "";
        // Only read by the share branch, kind 5.
        boolean hasText = false;
        switch (this.kind) {
            case 0:
                // Kind 0 wraps a snackbar action so that tapping it both runs the caller's
                // listener and closes the bar.
                Snackbar snackbar = (Snackbar) this.first;
                View.OnClickListener onClickListener = (View.OnClickListener) this.second;
                // Dereferences the snackbar up front, so a null snackbar throws
                // NullPointerException before the wrapped action runs.
                snackbar.getClass();
                // The wrapped action runs before dismiss, so it still sees the snackbar on screen.
                onClickListener.onClick(it);
                snackbar.dismiss();
                return;
            case 1:
                SettingsAdapter.SettingsViewHolder settingsViewHolder = (SettingsAdapter.SettingsViewHolder) this.first;
                SettingsAdapter settingsAdapter = (SettingsAdapter) this.second;
                int holderInit = SettingsAdapter.SettingsViewHolder.classInit;
                Intrinsics.checkNotNullParameter(settingsViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(settingsAdapter, "this$1");
                // Position of the tapped settings row; a holder that is no longer bound reports
                // -1, which matches none of the tests below and reaches the bare return.
                int adapterPosition = settingsViewHolder.getAdapterPosition();
                ArrayList<String> titles = settingsAdapter.titles;
                androidx.appcompat.app.AppCompatActivity baseActivity2 = settingsAdapter.activity;
                // Row mapping traced through the nested tests: 0 opens the company group text, 1
                // the company text, 2 the app text, 3 the terms of service, 4 the privacy policy,
                // 5 the tutorial screen, and any other position does nothing.
                if (adapterPosition != 0) {
                    if (adapterPosition != 1) {
                        if (adapterPosition != 2) {
                            if (adapterPosition != 3) {
                                if (adapterPosition != 4) {
                                    if (adapterPosition == 5) {
                                        // Row 5 is the only row that starts a plain activity
                                        // instead of the web view launcher.
                                        baseActivity2.startActivity(new android.content.Intent(baseActivity2, AppTutorialAct.class));
                                        return;
                                    }
                                    return;
                                }
                                // Each lookup walks a null-guarded chain, so a missing About
                                // object or field leaves str empty and the web view is still
                                // launched with an empty value.
                                About about = WingmanApp.Companion.getAbout();
                                if (about != null) {
                                    String privacyPolicy = about.getPrivacyPolicy();
                                    if (privacyPolicy != null) {
                                        str = privacyPolicy;
                                    }
                                }
                                // The title is re-read from the current adapter position and
                                // indexes titles, so titles must hold at least five entries for
                                // rows 0 to 4.
                                Object title = titles.get(settingsViewHolder.getAdapterPosition());
                                Intrinsics.checkNotNullExpressionValue(title, "titles[adapterPosition]");
                                // Passes the resolved text, the row title, the literal "Url" and
                                // 0; every web view row uses the same last two arguments.
                                WebViewActivity.Launcher.INSTANCE.launch(baseActivity2, str, (String) title, "Url", 0);
                                return;
                            }
                            // Row 3 takes the terms of service text, with the same empty fallback.
                            About about2 = WingmanApp.Companion.getAbout();
                            if (about2 != null) {
                                String termsOfService = about2.getTermsOfService();
                                if (termsOfService != null) {
                                    str = termsOfService;
                                }
                            }
                            Object title2 = titles.get(settingsViewHolder.getAdapterPosition());
                            Intrinsics.checkNotNullExpressionValue(title2, "titles[adapterPosition]");
                            WebViewActivity.Launcher.INSTANCE.launch(baseActivity2, str, (String) title2, "Url", 0);
                            return;
                        }
                        // Row 2 goes one level deeper, through the aboutApp key-value pair to its
                        // value.
                        About about3 = WingmanApp.Companion.getAbout();
                        if (about3 != null) {
                            CommonKeyValue aboutApp = about3.getAboutApp();
                            if (aboutApp != null) {
                                String value = aboutApp.getValue();
                                if (value != null) {
                                    str = value;
                                }
                            }
                        }
                        Object title3 = titles.get(settingsViewHolder.getAdapterPosition());
                        Intrinsics.checkNotNullExpressionValue(title3, "titles[adapterPosition]");
                        WebViewActivity.Launcher.INSTANCE.launch(baseActivity2, str, (String) title3, "Url", 0);
                        return;
                    }
                    // Row 1 reads the value of the aboutCompany pair.
                    About about4 = WingmanApp.Companion.getAbout();
                    if (about4 != null) {
                        CommonKeyValue aboutCompany = about4.getAboutCompany();
                        if (aboutCompany != null) {
                            String value2 = aboutCompany.getValue();
                            if (value2 != null) {
                                str = value2;
                            }
                        }
                    }
                    Object title4 = titles.get(settingsViewHolder.getAdapterPosition());
                    Intrinsics.checkNotNullExpressionValue(title4, "titles[adapterPosition]");
                    WebViewActivity.Launcher.INSTANCE.launch(baseActivity2, str, (String) title4, "Url", 0);
                    return;
                }
                // Row 0 reads the value of the aboutCompanyGroup pair.
                About about5 = WingmanApp.Companion.getAbout();
                if (about5 != null) {
                    CommonKeyValue aboutCompanyGroup = about5.getAboutCompanyGroup();
                    if (aboutCompanyGroup != null) {
                        String value3 = aboutCompanyGroup.getValue();
                        if (value3 != null) {
                            str = value3;
                        }
                    }
                }
                Object title5 = titles.get(settingsViewHolder.getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(title5, "titles[adapterPosition]");
                WebViewActivity.Launcher.INSTANCE.launch(baseActivity2, str, (String) title5, "Url", 0);
                return;
            case 2:
                // Kind 2 closes the info dialog and restarts the player's module list from its
                // first entry.
                InfoDialog infoDialog = (InfoDialog) this.first;
                ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity) this.second;
                int playerInit = ExoPlayerActivity.classInit;
                Intrinsics.checkNotNullParameter(infoDialog, "$infoDialog");
                Intrinsics.checkNotNullParameter(exoPlayerActivity, "this$0");
                // The dialog is dismissed before the view model is touched, so it closes even if
                // the lookups below throw.
                infoDialog.dismiss();
                ContentViewModel contentViewModel = exoPlayerActivity.viewModel;
                // viewModel is a late-initialised property; reading it before it is assigned
                // throws UninitializedPropertyAccessException, and this check repeats on every
                // read below.
                if (contentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Resetting the shared index to 0 is what makes both the title below and
                // playCurrentModule use the first module.
                contentViewModel.index = 0;
                TextView textView = (AppCompatTextView) exoPlayerActivity.findCachedView(R.id.titleTV);
                ContentViewModel contentViewModel2 = exoPlayerActivity.viewModel;
                if (contentViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ArrayList<contentModules> modules = contentViewModel2.modules;
                // Throws if the module list was never loaded.
                Intrinsics.checkNotNull(modules);
                ContentViewModel contentViewModel3 = exoPlayerActivity.viewModel;
                if (contentViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Reads the module at index 0, so an empty module list throws
                // IndexOutOfBoundsException here.
                contentModules contentmodules = modules.get(contentViewModel3.index);
                // A module with no title shows empty text rather than the text "null".
                if (contentmodules.getTitle() != null) {
                    str = contentmodules.getTitle();
                }
                textView.setText(str);
                // Playback starts only after the title is set, from the index reset above.
                exoPlayerActivity.playCurrentModule();
                return;
            case 3:
                // Kind 3 submits an enquiry for the tapped earn-more item under the
                // "DOWNPAYMENT_ASSISTANCE" label.
                DownPaymentAssistanceFragment downPaymentAssistanceFragment = (DownPaymentAssistanceFragment) this.first;
                EarnMore earnMore = (EarnMore) this.second;
                int loanFragmentInit = DownPaymentAssistanceFragment.classInit;
                Intrinsics.checkNotNullParameter(downPaymentAssistanceFragment, "this$0");
                Intrinsics.checkNotNullParameter(earnMore, "$enquiry");
                EarnMoreViewModel earnMoreViewModel = downPaymentAssistanceFragment.earnMoreViewModel;
                if (earnMoreViewModel != null) {
                    // Only the item's id is sent with the label; the rest of the EarnMore object
                    // is not read.
                    earnMoreViewModel.submitEnquiry(earnMore.getId(), "DOWNPAYMENT_ASSISTANCE");
                    return;
                } else {
                    // The view model is a late-initialised property, so a click before it is
                    // assigned throws instead of silently dropping the enquiry.
                    Intrinsics.throwUninitializedPropertyAccessException("earnMoreViewModel");
                    throw null;
                }
            case 4:
                // Kind 4 switches the filter sheet to its first tab, showing the search box and
                // the filter list.
                FilterBottomSheet filterBottomSheet = (FilterBottomSheet) this.first;
                FilterAdapter filterAdapter = (FilterAdapter) this.second;
                ArrayList<ProjectFilterItem> projectFilterItems = FilterBottomSheet.projectItems;
                Intrinsics.checkNotNullParameter(filterBottomSheet, "this$0");
                Intrinsics.checkNotNullParameter(filterAdapter, "$cpAdapter");
                ((SearchView) filterBottomSheet.findViewCached(R.id.searchET)).setVisibility(View.VISIBLE);
                ConstraintLayout constraintLayout = (ConstraintLayout) filterBottomSheet.findViewCached(R.id.cpCL);
                Context requireContext = filterBottomSheet.requireContext();
                Object lock = ThemeColors.instance;
                // The selected tab's layout gets toolbar_color; the line below paints the other
                // tabs back to their plain colors.
                constraintLayout.setBackgroundColor(ThemeColors.colorResolver.getColor(requireContext, R.color.toolbar_color));
                // The nested helper calls run innermost first and visit the ids in the order
                // cpBtn, projectCL, projectBtn, dateCL, dateBtn, monthCL, monthBtn, cityCL,
                // cityBtn and finally filterRef. Judging by the casts, each helper is handed a
                // view and the next id and returns the next view to style, and the last result is
                // taken as the RecyclerView. Text tints use day_nigh_text_color except the
                // innermost one, backgrounds use day_night_background.
                RecyclerView recyclerView = (RecyclerView) ViewTints.applyTextTint(filterBottomSheet, R.color.day_nigh_text_color, (TextView) BackgroundTints.tintBackgroundAndFind(filterBottomSheet, R.color.day_night_background, (ConstraintLayout) ViewTints.applyTextTint(filterBottomSheet, R.color.day_nigh_text_color, (TextView) BackgroundTints.tintBackgroundAndFind(filterBottomSheet, R.color.day_night_background, (ConstraintLayout) ViewTints.applyTextTint(filterBottomSheet, R.color.day_nigh_text_color, (TextView) BackgroundTints.tintBackgroundAndFind(filterBottomSheet, R.color.day_night_background, (ConstraintLayout) ViewTints.applyTextTint(filterBottomSheet, R.color.day_nigh_text_color, (TextView) BackgroundTints.tintBackgroundAndFind(filterBottomSheet, R.color.day_night_background, (ConstraintLayout) ViewTints.applyTextTint(filterBottomSheet, R.color.day_night_background, (TextView) filterBottomSheet.findViewCached(R.id.cpBtn), R.id.projectCL), R.id.projectBtn), R.id.dateCL), R.id.dateBtn), R.id.monthCL), R.id.monthBtn), R.id.cityCL), R.id.cityBtn), R.id.filterRef);
                // filterAdapter.value holds the project adapter that is then cast to
                // ProjectFilterAdapter2, so both must be the same object.
                recyclerView.setAdapter((RecyclerView.Adapter) filterAdapter.value);
                ((SearchView) filterBottomSheet.findViewCached(R.id.searchET)).setIconified(true);
                ProjectFilterAdapter2 projectFilterAdapter = (ProjectFilterAdapter2) filterAdapter.value;
                // Dereferences the adapter so a null value fails here rather than inside the
                // filter.
                projectFilterAdapter.getClass();
                // Runs the project filter with an empty query after the list is bound, replacing
                // whatever filtered result the adapter held.
                projectFilterAdapter.new ProjectFilter().filter("");
                ((SearchView) filterBottomSheet.findViewCached(R.id.searchET)).setQueryHint("Search");
                ((SearchView) filterBottomSheet.findViewCached(R.id.searchET)).setOnQueryTextListener(new SearchQueryListener(filterAdapter));
                return;
            case 5:
                // Kind 5 shares a notification's title and message as plain text through the
                // system chooser.
                NotificationFeedAdapter notificationFeedAdapter = (NotificationFeedAdapter) this.first;
                NotificationFeedAdapter.NotificationViewHolder notificationViewHolder = (NotificationFeedAdapter.NotificationViewHolder) this.second;
                Intrinsics.checkNotNullParameter(notificationFeedAdapter, "this$0");
                Intrinsics.checkNotNullParameter(notificationViewHolder, "this$1");
                int adapterPosition2 = notificationViewHolder.getAdapterPosition();
                // Indexes the adapter's items2 list by holder position; a detached holder's -1
                // throws IndexOutOfBoundsException.
                NotificationListContent notificationListContent = notificationFeedAdapter.items2.get(adapterPosition2);
                // Java string concatenation never yields null and renders a null title or message
                // as the text "null"; for example title "Offer" and message "Ends soon" give
                // "Offer :- Ends soon".
                String str2 = notificationListContent.getTitle() + " :- " + notificationListContent.getMessage();
                Intent intent = new Intent().setAction("android.intent.action.SEND");
                // str2 always contains " :- ", so it is never empty and hasText ends up true; both
                // branches attach the same extra anyway.
                if (!(str2 == null || str2.length() == 0)) {
                    hasText = true;
                }
                if (hasText) {
                    intent.putExtra("android.intent.extra.TEXT", str2);
                } else {
                    intent.putExtra("android.intent.extra.TEXT", str2);
                }
                // The plain-text type lets any app that handles text sends appear in the chooser.
                intent.setType("text/plain");
                // Wrapping the send intent in a chooser makes the system ask every time instead of
                // reusing a default app.
                Intent chooser = Intent.createChooser(intent, "Send to");
                Context context = notificationFeedAdapter.context;
                // Starts the chooser from the adapter's stored context rather than from the
                // clicked view.
                context.startActivity(chooser);
                return;
            case 6:
                // Kind 6 marks the quarterly button as the chosen period, resets the monthly and
                // yearly buttons, then reloads the board.
                LeaderBoardAct leaderBoardAct = (LeaderBoardAct) this.first;
                LeaderBoardViewModel leaderBoardViewModel = (LeaderBoardViewModel) this.second;
                Intrinsics.checkNotNullParameter(leaderBoardAct, "this$0");
                Intrinsics.checkNotNullParameter(leaderBoardViewModel, "$vm");
                int quarterlyBtn = R.id.quarterlyBtn;
                ((AppCompatButton) leaderBoardAct.findCachedViewById(quarterlyBtn)).setBackgroundResource(R.drawable.yellow_filled_rect);
                ((AppCompatButton) leaderBoardAct.findCachedViewById(quarterlyBtn)).setTextColor(Color.WHITE);
                AppCompatButton appCompatButton = (AppCompatButton) leaderBoardAct.findCachedViewById(quarterlyBtn);
                Context applicationContext = leaderBoardAct.getApplicationContext();
                // Fonts are resolved through the application context on each click.
                appCompatButton.setTypeface(FontLoader.getFont(applicationContext, R.font.nunito_sans_bold));
                int yearlyBtn = R.id.yearlyBtn;
                ((AppCompatButton) leaderBoardAct.findCachedViewById(yearlyBtn)).setBackgroundResource(R.drawable.rect_grey_border);
                int monthlyBtn = R.id.monthlyBtn;
                ((AppCompatButton) leaderBoardAct.findCachedViewById(monthlyBtn)).setBackgroundResource(R.drawable.yellow_unfilled_oneside);
                ((AppCompatButton) leaderBoardAct.findCachedViewById(monthlyBtn)).setTextColor(Color.parseColor("#87303e47"));
                AppCompatButton appCompatButton2 = (AppCompatButton) leaderBoardAct.findCachedViewById(monthlyBtn);
                Context applicationContext2 = leaderBoardAct.getApplicationContext();
                appCompatButton2.setTypeface(FontLoader.getFont(applicationContext2, R.font.nunito_sans));
                // After its font, yearly's background is set again to grey_oneside_curved, which
                // replaces the rect_grey_border set earlier.
                AppCompatButton appCompatButton3 = (AppCompatButton) leaderBoardAct.findCachedViewById(yearlyBtn);
                Context applicationContext3 = leaderBoardAct.getApplicationContext();
                appCompatButton3.setTypeface(FontLoader.getFont(applicationContext3, R.font.nunito_sans));
                ((AppCompatButton) leaderBoardAct.findCachedViewById(yearlyBtn)).setBackgroundResource(R.drawable.grey_oneside_curved);
                ((AppCompatButton) leaderBoardAct.findCachedViewById(yearlyBtn)).setTextColor(Color.parseColor("#87303e47"));
                // The board reloads only after all three buttons are restyled, passing the shared
                // view model and the value 2.
                leaderBoardAct.loadLeaderBoard(leaderBoardViewModel, 2);
                return;
            case 7:
                // Kind 7 switches the loan filter to its status tab and binds the searchable
                // status adapter.
                LoanFilterFragment loanFilterFragment = (LoanFilterFragment) this.first;
                SearchableStatusFilterAdapter searchableStatusFilterAdapter = (SearchableStatusFilterAdapter) this.second;
                ArrayList<StatusFilterItem> loanStatusItems = LoanFilterFragment.statusFilterItems;
                Intrinsics.checkNotNullParameter(loanFilterFragment, "this$0");
                Intrinsics.checkNotNullParameter(searchableStatusFilterAdapter, "$statusAdapter");
                ((RecyclerView) loanFilterFragment.findCachedView(R.id.loanFilterRef)).setVisibility(View.VISIBLE);
                ConstraintLayout constraintLayout2 = (ConstraintLayout) loanFilterFragment.findCachedView(R.id.loanStatusCL);
                Context requireContext2 = loanFilterFragment.requireContext();
                Object lock2 = ThemeColors.instance;
                // The status tab is highlighted with toolbar_color; the lines after reset the
                // product and project tabs to day_night_background with day_nigh_text_color text.
                constraintLayout2.setBackgroundColor(ThemeColors.colorResolver.getColor(requireContext2, R.color.toolbar_color));
                ((TextView) loanFilterFragment.findCachedView(R.id.loanStatusBtn)).setTextColor(ThemeColors.colorResolver.getColor(loanFilterFragment.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) loanFilterFragment.findCachedView(R.id.loanProductCL)).setBackgroundColor(ThemeColors.colorResolver.getColor(loanFilterFragment.requireContext(), R.color.day_night_background));
                ((TextView) loanFilterFragment.findCachedView(R.id.loanProductBtn)).setTextColor(ThemeColors.colorResolver.getColor(loanFilterFragment.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) loanFilterFragment.findCachedView(R.id.loanProjectCL)).setBackgroundColor(ThemeColors.colorResolver.getColor(loanFilterFragment.requireContext(), R.color.day_night_background));
                ((TextView) loanFilterFragment.findCachedView(R.id.loanProjectBtn)).setTextColor(ThemeColors.colorResolver.getColor(loanFilterFragment.requireContext(), R.color.day_nigh_text_color));
                ((RecyclerView) loanFilterFragment.findCachedView(R.id.loanFilterRef)).setAdapter(searchableStatusFilterAdapter);
                // Runs the status filter with an empty query once the adapter is bound to the
                // list.
                searchableStatusFilterAdapter.new StatusFilter().filter("");
                return;
            case 8:
                // Kind 8 is the login info dialog's button: it closes the dialog and ends the
                // login activity's task.
                LoginActivity.InfoDialog infoDialog2 = (LoginActivity.InfoDialog) this.first;
                LoginActivity loginActivity = (LoginActivity) this.second;
                Intrinsics.checkNotNullParameter(infoDialog2, "$this_apply");
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Calls both dismiss and cancel on the same dialog before the activity goes away.
                infoDialog2.dismiss();
                infoDialog2.cancel();
                // finishAndRemoveTask finishes the activity and also removes its task from the
                // recent tasks list.
                loginActivity.finishAndRemoveTask();
                return;
            case 9:
                // Kind 9 switches the filter sheet to its status tab.
                FilterSheet filterSheet = (FilterSheet) this.first;
                FilterAdapter statusAdapter = (FilterAdapter) this.second;
                ArrayList<StatusFilterItem> statusItems = FilterSheet.statusItems;
                Intrinsics.checkNotNullParameter(filterSheet, "this$0");
                Intrinsics.checkNotNullParameter(statusAdapter, "$statusAdapter");
                ((SearchView) filterSheet.findCachedView(R.id.searchET)).setVisibility(View.GONE);
                ((RecyclerView) filterSheet.findCachedView(R.id.filterRef)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) filterSheet.findCachedView(R.id.dateLY)).setVisibility(View.GONE);
                ((ConstraintLayout) filterSheet.findCachedView(R.id.percentLY)).setVisibility(View.GONE);
                ConstraintLayout constraintLayout3 = (ConstraintLayout) filterSheet.findCachedView(R.id.statusCL);
                Context requireContext3 = filterSheet.requireContext();
                Object lock3 = ThemeColors.instance;
                // Status is highlighted with toolbar_color and white text, while the cp, date and
                // sm tabs are reset to day_night_background with day_nigh_text_color text.
                constraintLayout3.setBackgroundColor(ThemeColors.colorResolver.getColor(requireContext3, R.color.toolbar_color));
                ((TextView) filterSheet.findCachedView(R.id.statusBtn)).setTextColor(ThemeColors.colorResolver.getColor(filterSheet.requireContext(), R.color.white));
                ((ConstraintLayout) filterSheet.findCachedView(R.id.cpCL)).setBackgroundColor(ThemeColors.colorResolver.getColor(filterSheet.requireContext(), R.color.day_night_background));
                ((TextView) filterSheet.findCachedView(R.id.cpBtn)).setTextColor(ThemeColors.colorResolver.getColor(filterSheet.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) filterSheet.findCachedView(R.id.dateCL)).setBackgroundColor(ThemeColors.colorResolver.getColor(filterSheet.requireContext(), R.color.day_night_background));
                ((TextView) filterSheet.findCachedView(R.id.dateBtn)).setTextColor(ThemeColors.colorResolver.getColor(filterSheet.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) filterSheet.findCachedView(R.id.smCL)).setBackgroundColor(ThemeColors.colorResolver.getColor(filterSheet.requireContext(), R.color.day_night_background));
                ((TextView) filterSheet.findCachedView(R.id.smBtn)).setTextColor(ThemeColors.colorResolver.getColor(filterSheet.requireContext(), R.color.day_nigh_text_color));
                ((RecyclerView) filterSheet.findCachedView(R.id.filterRef)).setAdapter((RecyclerView.Adapter) statusAdapter.value);
                // Unlike kinds 4, 7 and 12, this tab binds its adapter without running an
                // empty-query filter.
                return;
            case 10:
                // Kind 10 is a single-choice toggle: tapping the selected row clears the
                // selection, and tapping another row moves it there.
                SingleSelectAdapter.ViewHolder viewHolder = (SingleSelectAdapter.ViewHolder) this.first;
                SingleSelectAdapter singleSelectAdapter = (SingleSelectAdapter) this.second;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(singleSelectAdapter, "this$1");
                int adapterPosition3 = viewHolder.getAdapterPosition();
                int selectedPosition = singleSelectAdapter.selectedPosition;
                // Example: with row 2 selected, tapping row 2 sets selectedPosition to -1 and
                // redraws row 2, so no row is selected.
                if (adapterPosition3 == selectedPosition) {
                    singleSelectAdapter.selectedPosition = -1;
                    singleSelectAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
                    return;
                }
                // Example: with row 2 selected, tapping row 4 redraws row 2, records 4, then
                // redraws row 4, so both the old and the new row rebind.
                singleSelectAdapter.notifyItemChanged(selectedPosition);
                singleSelectAdapter.selectedPosition = viewHolder.getAdapterPosition();
                singleSelectAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
                return;
            case 11:
                // Kind 11 toggles one filter constraint and reports the change to the adapter's
                // listener.
                ConstraintFilterAdapter constraintFilterAdapter = (ConstraintFilterAdapter) this.first;
                FilterConstraintData filterConstraintData = (FilterConstraintData) this.second;
                Intrinsics.checkNotNullParameter(constraintFilterAdapter, "this$0");
                Intrinsics.checkNotNullParameter(filterConstraintData, "$item");
                String filterKey = constraintFilterAdapter.getTitle();
                // For the "type" and "status" keys only one constraint may be active, so the other
                // rows are cleared first and the listener receives a fresh list.
                if (Intrinsics.areEqual(filterKey, "type") || Intrinsics.areEqual(filterKey, "status")) {
                    if (!filterConstraintData.isSelected()) {
                        // The tapped name is recorded and other rows cleared before this item is
                        // toggled, so the toggle reads the state left by deselectOthers.
                        constraintFilterAdapter.setSelectedName(filterConstraintData.getConstraintName());
                        constraintFilterAdapter.deselectOthers();
                        filterConstraintData.setSelected(!filterConstraintData.isSelected());
                        // The select callback receives a one-item list holding only the tapped
                        // constraint.
                        ArrayList singleSelection = new ArrayList();
                        singleSelection.add(filterConstraintData);
                        constraintFilterAdapter.getListener().onConstraintSelected(filterKey, singleSelection);
                    } else {
                        // The name is recorded even when the tap turns the item off.
                        constraintFilterAdapter.setSelectedName(filterConstraintData.getConstraintName());
                        constraintFilterAdapter.deselectOthers();
                        filterConstraintData.setSelected(!filterConstraintData.isSelected());
                        // The list is new and empty, so remove finds nothing and the deselect
                        // callback always receives an empty list.
                        ArrayList emptySelection = new ArrayList();
                        emptySelection.remove(filterConstraintData);
                        constraintFilterAdapter.getListener().onConstraintDeselected(filterKey, emptySelection);
                    }
                } else if (!filterConstraintData.isSelected()) {
                    filterConstraintData.setSelected(!filterConstraintData.isSelected());
                    constraintFilterAdapter.getSelectedItems().add(filterConstraintData);
                    // The listener receives the adapter's own list rather than a copy, so the
                    // listener and the adapter hold the same list object.
                    constraintFilterAdapter.getListener().onConstraintSelected(filterKey, constraintFilterAdapter.getSelectedItems());
                } else {
                    filterConstraintData.setSelected(!filterConstraintData.isSelected());
                    // remove deletes the first equal element; if the item was added twice, one
                    // copy remains.
                    constraintFilterAdapter.getSelectedItems().remove(filterConstraintData);
                    constraintFilterAdapter.getListener().onConstraintDeselected(filterKey, constraintFilterAdapter.getSelectedItems());
                }
                // Redraws every row, because deselectOthers may have changed rows other than the
                // tapped one.
                constraintFilterAdapter.notifyDataSetChanged();
                return;
            case 12:
                // Kind 12 switches the prospect filter sheet to its project tab with search.
                ProspectFilterBottomSheet prospectFilterBottomSheet = (ProspectFilterBottomSheet) this.first;
                ProjectFilterAdapter2 projectFilterAdapter2 = (ProjectFilterAdapter2) this.second;
                ArrayList<StatusFilterItem> statusItems2 = ProspectFilterBottomSheet.statusItems;
                Intrinsics.checkNotNullParameter(prospectFilterBottomSheet, "this$0");
                Intrinsics.checkNotNullParameter(projectFilterAdapter2, "$projectAdapter");
                ((SearchView) prospectFilterBottomSheet.findCachedView(R.id.searchET)).setVisibility(View.VISIBLE);
                ((RecyclerView) prospectFilterBottomSheet.findCachedView(R.id.filterRef)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) prospectFilterBottomSheet.findCachedView(R.id.dateLY)).setVisibility(View.GONE);
                ((ConstraintLayout) prospectFilterBottomSheet.findCachedView(R.id.percentLY)).setVisibility(View.GONE);
                ConstraintLayout constraintLayout4 = (ConstraintLayout) prospectFilterBottomSheet.findCachedView(R.id.projectCL);
                Context requireContext4 = prospectFilterBottomSheet.requireContext();
                Object lock4 = ThemeColors.instance;
                // The project tab gets toolbar_color; the chain below resets the others.
                constraintLayout4.setBackgroundColor(ThemeColors.colorResolver.getColor(requireContext4, R.color.toolbar_color));
                ((RecyclerView) ViewTints.applyTextTint(prospectFilterBottomSheet, R.color.day_nigh_text_color, (TextView) BackgroundTints.tintBackgroundAndFind(prospectFilterBottomSheet, R.color.day_night_background, (ConstraintLayout) ViewTints.applyTextTint(prospectFilterBottomSheet, R.color.day_nigh_text_color, (TextView) BackgroundTints.tintBackgroundAndFind(prospectFilterBottomSheet, R.color.day_night_background, (ConstraintLayout) ViewTints.applyTextTint(prospectFilterBottomSheet, R.color.day_nigh_text_color, (TextView) BackgroundTints.tintBackgroundAndFind(prospectFilterBottomSheet, R.color.day_night_background, (ConstraintLayout) ViewTints.applyTextTint(prospectFilterBottomSheet, R.color.day_nigh_text_color, (TextView) BackgroundTints.tintBackgroundAndFind(prospectFilterBottomSheet, R.color.day_night_background, (ConstraintLayout) ViewTints.applyTextTint(prospectFilterBottomSheet, R.color.day_nigh_text_color, (TextView) BackgroundTints.tintBackgroundAndFind(prospectFilterBottomSheet, R.color.day_night_background, (ConstraintLayout) ViewTints.applyTextTint(prospectFilterBottomSheet, R.color.white, (TextView) prospectFilterBottomSheet.findCachedView(R.id.projectBtn), R.id.statusCL), R.id.statusBtn), R.id.cpCL), R.id.cpBtn), R.id.ratingCL), R.id.ratingBtn), R.id.dateCL), R.id.dateBtn), R.id.percentCL), R.id.percentBtn), R.id.filterRef)).setAdapter(projectFilterAdapter2);
                // Runs the project filter with an empty query after the adapter is bound.
                projectFilterAdapter2.new ProjectFilter().filter("");
                return;
            default:
                // Every kind outside 0 to 12 lands here: it asks to confirm a points redemption,
                // but only while a network is available.
                PointsRedeemFragment redeemFragment = (PointsRedeemFragment) this.first;
                RedeemViewModel redeemViewModel = (RedeemViewModel) this.second;
                Intrinsics.checkNotNullParameter(redeemFragment, "this$0");
                Intrinsics.checkNotNullParameter(redeemViewModel, "$vm");
                FragmentActivity activity = redeemFragment.getActivity();
                // A fragment with no activity counts as offline, so it takes the toast branch,
                // which then shows nothing because the activity is null.
                if (activity != null ? AppUtilsKt.isNetworkAvailable(activity) : false) {
                    Context fragmentContext = redeemFragment.getContext();
                    // getContext throws through this check if the fragment is detached, even
                    // though the network test passed.
                    Intrinsics.checkNotNull(fragmentContext);
                    ConfirmDialog confirmDialog = new ConfirmDialog(fragmentContext, "Redeem", "Do you want to redeem your happiperk points?");
                    // The confirm button gets a DispatchClickListener of kind 10 holding the
                    // dialog and the redeem view model; this class does not run the redemption
                    // itself.
                    confirmDialog.setOnConfirmClick(new DispatchClickListener(10, confirmDialog, redeemViewModel));
                    confirmDialog.show();
                } else {
                    Context activityContext = redeemFragment.getActivity();
                    if (activityContext != null) {
                        // The message comes from the no_internet string resource and is shown as a
                        // toast on the fragment's activity.
                        String string = activityContext.getString(R.string.no_internet);
                        if (string != null) {
                            FragmentActivity activity2 = redeemFragment.getActivity();
                            Intrinsics.checkNotNull(activity2);
                            AppUtilsKt.showToast(activity2, string);
                        }
                    }
                }
                return;
        }
    }
}
