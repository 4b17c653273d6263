/*
 * Dispatches a click to one of nine behaviours chosen by caseId, using two captured values whose
 * types depend on that case. Each branch casts primary and secondary to the types it expects,
 * checks them for null, then acts on them. The actions are: advancing an e-learning module,
 * opening an event video, toggling a tag, switching a filter tab in a bottom sheet or fragment,
 * selecting the yearly leaderboard tab, saving a profile website, or opening a project gallery
 * item. The clicked view is never read, so each instance must carry all the state its branch
 * needs. A caseId that does not match the captured types fails with a ClassCastException at the
 * first cast.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.beltenor.brigade.data.models.ProjectFilterItem;
import com.beltenor.brigade.data.models.ProjectGalleryData;
import com.beltenor.brigade.data.models.StatusFilterItem;
import com.beltenor.brigade.data.models.Tags;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.contentModules;
import com.beltenor.brigade.ui.about_us.WebViewActivity;
import com.beltenor.brigade.ui.e_learning.ExoPlayerActivity;
import com.beltenor.brigade.ui.events.event_gallery.EventsGalleryActivity;
import com.beltenor.brigade.ui.leaderboard.LeaderBoardAct;
import com.beltenor.brigade.ui.profile.ProfileActivity;
import com.beltenor.brigade.ui.project_detail.PanoramaActivity;
import com.beltenor.brigade.ui.video_gallery.VideoPlayerActivity;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.List;

public final class ViewClickHandler2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: the values 0 to 7 each have their own case, and every other
     * value falls through to the gallery-item branch.
     */
    public final int caseId;
    /**
     * First captured value, with its type fixed by caseId, for example the info Dialog for case 0
     * or the ProjectGalleryAdapter for the default branch.
     */
    public final Object primary;
    /**
     * Second captured value, read as the type the chosen branch expects; the default branch needs
     * a GalleryViewHolder here.
     */
    public final Object secondary;

    /**
     * Stores both values without any checks, so a null or a wrongly typed value only shows up when
     * the view is clicked.
     */
    public ViewClickHandler2(int caseId, Object primary, Object secondary) {
        this.caseId = caseId;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0: {
                android.app.Dialog infoDialog = (android.app.Dialog) primary;
                ExoPlayerActivity activity = (ExoPlayerActivity) secondary;
                Intrinsics.checkNotNullParameter(infoDialog, "$infoDialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog is dismissed before the index moves, so it is already closed even if
                // the module lookup below throws.
                infoDialog.dismiss();
                ContentViewModel contentViewModel = activity.viewModel;
                String displayTitle = "";
                // viewModel is read afresh and checked before each use; the helper always throws,
                // so the throw null after it is never reached.
                if (contentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Advances to the next module; the new index must still lie inside modules or the
                // get below throws IndexOutOfBoundsException, e.g. with three modules a click
                // works only while index was 0 or 1.
                contentViewModel.index++;
                AppCompatTextView titleView = (AppCompatTextView) activity.findCachedView(R.id.titleTV);
                ContentViewModel modulesViewModel = activity.viewModel;
                if (modulesViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ArrayList<contentModules> modules = modulesViewModel.modules;
                Intrinsics.checkNotNull(modules);
                ContentViewModel indexViewModel = activity.viewModel;
                if (indexViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String title = modules.get(indexViewModel.index).getTitle();
                // A null module title leaves displayTitle as the empty string, so the text view is
                // never given null.
                if (title != null) {
                    displayTitle = title;
                }
                titleView.setText(displayTitle);
                activity.playCurrentModule();
                return;
            }
            case 1: {
                EventsGalleryActivity galleryActivity = (EventsGalleryActivity) primary;
                // The id is passed on as given, so a null id still starts the player, with a null
                // VIDEO_ID extra.
                String videoId = (String) secondary;
                Intrinsics.checkNotNullParameter(galleryActivity, "this$0");
                Intent intent = new Intent(galleryActivity, VideoPlayerActivity.class);
                intent.putExtra("VIDEO_ID", videoId);
                galleryActivity.startActivity(intent);
                return;
            }
            case 2: {
                Tags item = (Tags) primary;
                TagAdapter adapter = (TagAdapter) secondary;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The listener is chosen from the selection state read before the flip on the next
                // step; only then is the flag inverted.
                if (item.isSelected()) {
                    adapter.listener.onTagSelected(item, adapter.tagLabel);
                } else {
                    adapter.listener.onTagDeselected(item, adapter.tagLabel);
                }
                item.setSelected(!item.isSelected());
                // notifyDataSetChanged rebinds every row, not just the tag that was clicked.
                adapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                FilterBottomSheet sheet = (FilterBottomSheet) primary;
                FilterAdapter projectAdapter = (FilterAdapter) secondary;
                List<ProjectFilterItem> list = FilterBottomSheet.projectItems;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Intrinsics.checkNotNullParameter(projectAdapter, "$projectAdapter");
                ((SearchView) sheet.findViewCached(R.id.searchET)).setVisibility(View.VISIBLE);
                // The project row takes the toolbar colour here, which sets it apart from the cp,
                // date, month and city tabs handled in the chain below.
                View projectLayout = (ConstraintLayout) sheet.findViewCached(R.id.projectCL);
                Context context = sheet.requireContext();
                projectLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.toolbar_color));
                // restyles each filter tab in turn and ends at the filter list
                ((RecyclerView) ViewTints.applyTextTint(sheet, R.color.day_nigh_text_color,
                        (TextView) BackgroundTints.tintBackgroundAndFind(sheet, R.color.day_night_background,
                        (ConstraintLayout) ViewTints.applyTextTint(sheet, R.color.day_nigh_text_color,
                        (TextView) BackgroundTints.tintBackgroundAndFind(sheet, R.color.day_night_background,
                        (ConstraintLayout) ViewTints.applyTextTint(sheet, R.color.day_nigh_text_color,
                        (TextView) BackgroundTints.tintBackgroundAndFind(sheet, R.color.day_night_background,
                        (ConstraintLayout) ViewTints.applyTextTint(sheet, R.color.day_nigh_text_color,
                        (TextView) BackgroundTints.tintBackgroundAndFind(sheet, R.color.day_night_background,
                        (ConstraintLayout) ViewTints.applyTextTint(sheet, R.color.day_night_background,
                        (TextView) sheet.findViewCached(R.id.projectBtn),
                        R.id.cpCL), R.id.cpBtn), R.id.dateCL), R.id.dateBtn), R.id.monthCL), R.id.monthBtn),
                        R.id.cityCL), R.id.cityBtn), R.id.filterRef)).setAdapter((RecyclerView.Adapter) projectAdapter.value);
                // projectAdapter is a holder whose value field carries the adapter, so this is the
                // same instance just set on the RecyclerView.
                ProjectFilterAdapter2 projectFilterAdapter = (ProjectFilterAdapter2) projectAdapter.value;
                // Runs the adapter's filter with an empty query before the search view is
                // collapsed and given its hint; the new query listener gets the holder rather than
                // the adapter, so it uses whatever value holds when a query arrives.
                projectFilterAdapter.new ProjectFilter().filter("");
                ((SearchView) sheet.findViewCached(R.id.searchET)).setIconified(true);
                ((SearchView) sheet.findViewCached(R.id.searchET)).setQueryHint("Search");
                ((SearchView) sheet.findViewCached(R.id.searchET)).setOnQueryTextListener(new SearchQueryListener(projectAdapter));
                return;
            }
            case 4: {
                LeaderBoardAct leaderBoard = (LeaderBoardAct) primary;
                LeaderBoardViewModel vm = (LeaderBoardViewModel) secondary;
                Intrinsics.checkNotNullParameter(leaderBoard, "this$0");
                Intrinsics.checkNotNullParameter(vm, "$vm");
                ((AppCompatButton) leaderBoard.findCachedViewById(R.id.yearlyBtn)).setBackgroundResource(R.drawable.yellow_rightside_curved);
                ((AppCompatButton) leaderBoard.findCachedViewById(R.id.yearlyBtn)).setTextColor(Color.WHITE);
                ((AppCompatButton) leaderBoard.findCachedViewById(R.id.yearlyBtn)).setTypeface(ResourcesCompat.getFont(leaderBoard.getApplicationContext(), R.font.nunito_sans_bold));
                ((AppCompatButton) leaderBoard.findCachedViewById(R.id.monthlyBtn)).setBackgroundResource(R.drawable.yellow_unfilled_oneside);
                ((AppCompatButton) leaderBoard.findCachedViewById(R.id.monthlyBtn)).setTextColor(Color.parseColor("#87303e47"));
                ((AppCompatButton) leaderBoard.findCachedViewById(R.id.monthlyBtn)).setTypeface(ResourcesCompat.getFont(leaderBoard.getApplicationContext(), R.font.nunito_sans));
                ((AppCompatButton) leaderBoard.findCachedViewById(R.id.quarterlyBtn)).setTypeface(ResourcesCompat.getFont(leaderBoard.getApplicationContext(), R.font.nunito_sans));
                ((AppCompatButton) leaderBoard.findCachedViewById(R.id.quarterlyBtn)).setBackgroundResource(R.drawable.rect_grey_border);
                ((AppCompatButton) leaderBoard.findCachedViewById(R.id.quarterlyBtn)).setTextColor(Color.parseColor("#87303e47"));
                // Yearly is given the bold, white-text style while monthly and quarterly get the
                // other style; only after all nine view updates is loadLeaderBoard called, with 3
                // passed through as its second argument.
                leaderBoard.loadLeaderBoard(vm, 3);
                return;
            }
            case 5: {
                // Selects the product tab of the loan filter: the filter list is shown, the
                // product row gets the toolbar colour and white text, and the project and status
                // rows go back to day-night colours.
                LoanFilterFragment fragment = (LoanFilterFragment) primary;
                ProductFilterAdapter productAdapter = (ProductFilterAdapter) secondary;
                List<StatusFilterItem> statusItems = LoanFilterFragment.statusFilterItems;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(productAdapter, "$productAdapter");
                ((RecyclerView) fragment.findCachedView(R.id.loanFilterRef)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) fragment.findCachedView(R.id.loanProductCL)).setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.toolbar_color));
                ((TextView) fragment.findCachedView(R.id.loanProductBtn)).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                ((ConstraintLayout) fragment.findCachedView(R.id.loanProjectCL)).setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.day_night_background));
                ((TextView) fragment.findCachedView(R.id.loanProjectBtn)).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) fragment.findCachedView(R.id.loanStatusCL)).setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.day_night_background));
                ((TextView) fragment.findCachedView(R.id.loanStatusBtn)).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.day_nigh_text_color));
                ((RecyclerView) fragment.findCachedView(R.id.loanFilterRef)).setAdapter(productAdapter);
                // ProductFilter is created as an inner instance of productAdapter, so the
                // empty-query filter runs against the adapter that was just attached to the list.
                productAdapter.new ProductFilter().filter("");
                return;
            }
            case 6: {
                // Selects the status tab of the calendar filter; requireView throws
                // IllegalStateException if the fragment has no view yet. Unlike cases 3 and 5, no
                // filter call follows the adapter binding.
                CalendarFilterFragment fragment = (CalendarFilterFragment) primary;
                FilterAdapter statusAdapter = (FilterAdapter) secondary;
                List<StatusFilterItem> statusItems = CalendarFilterFragment.statusFilters;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(statusAdapter, "$statusAdapter");
                ((ConstraintLayout) fragment.requireView().findViewById(R.id.statusCL)).setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.toolbar_color));
                // restyles each filter tab in turn and ends at the filter list
                ((RecyclerView) ViewTints.applyTextTint(fragment, R.color.day_nigh_text_color,
                        (TextView) BackgroundTints.tintBackgroundAndFind(fragment, R.color.white,
                        (ConstraintLayout) ViewTints.applyTextTint(fragment, R.color.day_nigh_text_color,
                        (TextView) BackgroundTints.tintBackgroundAndFind(fragment, R.color.white,
                        (ConstraintLayout) ViewTints.applyTextTint(fragment, R.color.day_nigh_text_color,
                        (TextView) BackgroundTints.tintBackgroundAndFind(fragment, R.color.white,
                        (ConstraintLayout) ViewTints.applyTextTint(fragment, R.color.white,
                        (TextView) fragment.requireView().findViewById(R.id.statusBtn),
                        R.id.companyTypeCL), R.id.companyTypeBtn), R.id.cityCL), R.id.cityBtn), R.id.categoryCL),
                        R.id.categoryBtn), R.id.filterRef)).setAdapter((RecyclerView.Adapter) statusAdapter.value);
                return;
            }
            case 7: {
                ProfileActivity activity = (ProfileActivity) primary;
                BottomSheetDialog dialog = (BottomSheetDialog) secondary;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // bottomSheetDialogView is re-read and null-checked before each use in this case,
                // as viewModel is in case 0.
                View inputView = activity.bottomSheetDialogView;
                if (inputView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                    throw null;
                }
                // A blank entry after trimming keeps the dialog open, shows a toast asking for a
                // website and moves focus back to the field, e.g. input of only spaces trims to
                // empty and takes this path.
                if (TextUtils.isEmpty(CommonUtils.trimmedText((AppCompatEditText) inputView.findViewById(R.id.editText)))) {
                    View errorView = activity.bottomSheetDialogView;
                    if (errorView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                        throw null;
                    }
                    ((AppCompatEditText) errorView.findViewById(R.id.editText)).setError(null);
                    String string = activity.getString(R.string.please_enter_website);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.please_enter_website)");
                    AppUtilsKt.showToast(activity, string);
                    View focusView = activity.bottomSheetDialogView;
                    if (focusView != null) {
                        ((AppCompatEditText) focusView.findViewById(R.id.editText)).requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                        throw null;
                    }
                }
                View valueView = activity.bottomSheetDialogView;
                if (valueView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                    throw null;
                }
                // The trimmed text is recorded on the activity first, then read again through
                // getTrimmedText as the value for the request.
                activity.setCurrentEditField(CommonUtils.trimmedText((AppCompatEditText) valueView.findViewById(R.id.editText)));
                ProfileViewModel viewModel = activity.profVm;
                View websiteView = activity.bottomSheetDialogView;
                if (websiteView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                    throw null;
                }
                AppCompatEditText editText = (AppCompatEditText) websiteView.findViewById(R.id.editText);
                Intrinsics.checkNotNullExpressionValue(editText, "bottomSheetDialogView.editText");
                String trimmedText = AppUtilsKt.getTrimmedText(editText);
                Intrinsics.checkNotNullParameter(trimmedText, "website");
                ProfileRepository stateHolder = viewModel.getRepository();
                // The loading state is posted before the request is enqueued, and the callback is
                // given the same repository.
                stateHolder.getWebsiteState().postValue(ViewState.Companion.loading());
                WingmanApp.Companion.getApi().updateWebsite(trimmedText).enqueue(new WebsiteUpdateCallback(stateHolder));
                // The dialog closes right after the request is enqueued, without waiting for the
                // response.
                dialog.dismiss();
                return;
            }
            default: {
                // Any other caseId opens the gallery item at the holder's row. The checks run in
                // order and the first match wins, so an item whose urlType is IMAGE opens the
                // panorama even if its galleryType is AR_VR.
                ProjectGalleryAdapter galleryAdapter = (ProjectGalleryAdapter) primary;
                RecyclerView.ViewHolder holder = (ProjectGalleryAdapter.GalleryViewHolder) secondary;
                Intrinsics.checkNotNullParameter(galleryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                List<ProjectGalleryData> items = galleryAdapter.items;
                if (Intrinsics.areEqual(items.get(holder.getPosition()).getUrlType(), "IMAGE")) {
                    String value = PanoramaActivity.Companion.getDefaultTitle();
                    String url = items.get(holder.getAdapterPosition()).getUrl();
                    Context context = galleryAdapter.activity;
                    Intrinsics.checkNotNullParameter(context, "activity");
                    Intrinsics.checkNotNullParameter(url, "url");
                    // The URL is stored as the panorama's shared default title before launching,
                    // and it is also sent as the url extra.
                    PanoramaActivity.Companion.setDefaultTitle(url);
                    Log.e("TAG", "panorama_url : " + PanoramaActivity.Companion.getDefaultTitle() + "      " + url);
                    Intent intent = new Intent(context, PanoramaActivity.class);
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                    return;
                }
                if (Intrinsics.areEqual(items.get(holder.getPosition()).getGalleryType(), "AR_VR")) {
                    String caption = items.get(holder.getAdapterPosition()).getCaption();
                    // An AR_VR item without a caption does nothing; otherwise its URL and caption
                    // go to the launcher with type AR_VR.
                    if (caption == null) {
                        return;
                    }
                    WebViewActivity.Launcher.INSTANCE.launch(galleryAdapter.activity, items.get(holder.getAdapterPosition()).getUrl(), caption, "AR_VR", 0);
                    return;
                }
                if (Intrinsics.areEqual(items.get(holder.getPosition()).getUrlType(), "VIDEO")) {
                    String videoUrl = items.get(holder.getAdapterPosition()).getUrl();
                    // Videos go to the same web view launcher with an empty caption and the type
                    // Url.
                    WebViewActivity.Launcher.INSTANCE.launch(galleryAdapter.activity, videoUrl, "", "Url", 0);
                    return;
                }
                // Items matching none of the three checks are ignored.
                return;
            }
        }
    }
}
