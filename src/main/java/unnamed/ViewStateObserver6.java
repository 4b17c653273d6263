/*
 * Routes LiveData ViewState updates to many screens: kind, fixed at construction, picks a branch
 * in onChanged, and owner is cast to that branch's activity, fragment or sheet. Every branch first
 * turns the state's status into a small branch number with StatusCase.of. Most branches then
 * follow one pattern. Loading shows the screen's dialog. Error dismisses the dialog and usually
 * shows the message. Success dismisses the dialog and pushes the data into the screen's lists,
 * views or adapters. Larger screens have private handlers, and the only mutable state is the
 * rewards page listener kept between updates.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.beltenor.brigade.data.models.About;
import com.beltenor.brigade.data.models.AccountSummaryData;
import com.beltenor.brigade.data.models.BannerContent;
import com.beltenor.brigade.data.models.CPListContent;
import com.beltenor.brigade.data.models.CPListResponse;
import com.beltenor.brigade.data.models.ConstructionItem;
import com.beltenor.brigade.data.models.ConstructionProgressModel;
import com.beltenor.brigade.data.models.CustomerListResponse;
import com.beltenor.brigade.data.models.EventDetails;
import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.HappinestProfileResponse;
import com.beltenor.brigade.data.models.HelpData;
import com.beltenor.brigade.data.models.LoanApplication;
import com.beltenor.brigade.data.models.LoanApplicationBody;
import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.data.models.ProjectFilterItem;
import com.beltenor.brigade.data.models.ProjectGallaryResponse;
import com.beltenor.brigade.data.models.ProjectGalleryData;
import com.beltenor.brigade.data.models.QuestionList;
import com.beltenor.brigade.data.models.QuestionListResponse;
import com.beltenor.brigade.data.models.RewardInfo;
import com.beltenor.brigade.data.models.RewardsModel;
import com.beltenor.brigade.data.models.Status;
import com.beltenor.brigade.data.models.TeamMemberListResponse;
import com.beltenor.brigade.data.models.UserItem;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.bannerRes;
import com.beltenor.brigade.data.models.contentCust;
import com.beltenor.brigade.data.models.contentTM;
import com.beltenor.brigade.data.models.cpList;
import com.beltenor.brigade.data.models.filterCpRes;
import com.beltenor.brigade.ui.about_us.AboutUsNewActivity;
import com.beltenor.brigade.ui.agreement.AccountAgreementActivity;
import com.beltenor.brigade.ui.contact_sm.ContactSMActivity;
import com.beltenor.brigade.ui.customers.CustomersActivity;
import com.beltenor.brigade.ui.customers.FilterCustomBottomSheetAct;
import com.beltenor.brigade.ui.documents.DocListingActivity;
import com.beltenor.brigade.ui.events.event_details.EventsDetailsActivity;
import com.beltenor.brigade.ui.happinest_bank.sign_invoice.SignInvoiceActivity;
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity;
import com.beltenor.brigade.ui.loan.LoanApplicationActivity;
import com.beltenor.brigade.ui.meetings.MeetingsActivity;
import com.beltenor.brigade.ui.my_cp.CpListActivity;
import com.beltenor.brigade.ui.project_sm_selection.ActiveProjectActivity;
import com.beltenor.brigade.ui.rewards.RewardsActivity;
import com.beltenor.brigade.ui.sign_up.SignUpActivity;
import com.beltenor.brigade.ui.uploaddoc.DocumentListActivity;
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.Lazy;

/**
 * Shared ViewState observer; {@code kind} selects which screen the state update is applied to.
 */
public final class ViewStateObserver6 implements Observer<Object> {
    /**
     * Selects the branch in onChanged and never changes. The owner must be the screen type that
     * the matching case casts to, or the first update throws ClassCastException.
     */
    public final int kind;
    /**
     * The screen that receives updates, cast afresh on every update. The checkNotNullParameter
     * call at the start of each branch throws if it is null.
     */
    public final Object owner;

    /**
     * Last page-change listener that onRewardsState added to the rewards pager, null until the
     * first rewards success. It is kept so the next rewards success can remove it before adding a
     * new one. Without it, every reload would stack another listener on the pager.
     */
    private ViewPager.OnPageChangeListener rewardsPageListener;

    /**
     * Pairs a dispatch code with its owner. Nothing is checked here, so a mismatched pair fails
     * only when onChanged first runs.
     */
    public ViewStateObserver6(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Handles the CP list screen for kind 15. Loading shows the dialog unless a pull-to-refresh
     * already shows its own spinner. Error clears both indicators and toasts the message. Success
     * replaces cpList from the response, redraws the adapter and then requests the CP summary with
     * the current status filter, so every successful list load is followed by a summary request.
     */
    private void onCpListState(Object state) {
        CpListActivity this$0 = (CpListActivity) owner;
        ViewState viewState = (ViewState) state;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = viewState != null ? viewState.getStatus() : null;
        // A null state or status maps to -1, which matches no branch, so the update is ignored.
        // The branches below read the result as the position of the status among the three
        // arguments. Here 1 is ERROR, 2 is LOADING and 3 is SUCCESS.
        int i2 = status == null ? -1
                : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        if (i2 == 1) {
            Dialog dialog = this$0.getLazyAdapter();
            if (dialog != null) {
                dialog.dismiss();
            }
            // Stops any pull-to-refresh spinner so a failed refresh does not leave it spinning.
            if (((SwipeRefreshLayout) this$0.findViewById(R.id.srl_cp_list)).isRefreshing()) {
                ((SwipeRefreshLayout) this$0.findViewById(R.id.srl_cp_list)).setRefreshing(false);
            }
            // A null message shows no toast, but both indicators have already been cleared.
            String error = viewState.getError();
            if (error != null) {
                Context applicationContext = this$0.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                AppUtilsKt.showShortToast(applicationContext, error);
            }
        } else if (i2 == 2) {
            // Only one progress indicator shows at a time. A swipe refresh already shows progress,
            // so the dialog appears only for loads the swipe did not start.
            if (!((SwipeRefreshLayout) this$0.findViewById(R.id.srl_cp_list)).isRefreshing()) {
                Dialog dialog = this$0.getLazyAdapter();
                if (dialog != null) {
                    dialog.show();
                }
            }
        } else if (i2 == 3) {
            Dialog dialog = this$0.getLazyAdapter();
            if (dialog != null) {
                dialog.dismiss();
            }
            ((SwipeRefreshLayout) this$0.findViewById(R.id.srl_cp_list)).setRefreshing(false);
            boolean refreshing = ((SwipeRefreshLayout) this$0.findViewById(R.id.srl_cp_list)).isRefreshing();
            if (refreshing) {
                // A success with null data leaves cpList and its visibility as they were. With
                // data, the list is replaced wholesale. Null or empty content leaves it empty, and
                // updateListVisibility then shows the empty state.
                if (viewState.getData() != null) {
                    this$0.cpList.clear();
                    CPListResponse data = (CPListResponse) viewState.getData();
                    List<CPListContent> content = data != null ? data.getContent() : null;
                    if (content != null && !content.isEmpty()) {
                        this$0.cpList.addAll(content);
                    }
                    this$0.updateListVisibility();
                }
            } else if (viewState.getData() != null) {
                this$0.cpList.clear();
                CPListResponse data = (CPListResponse) viewState.getData();
                List<CPListContent> content2 = data != null ? data.getContent() : null;
                if (content2 != null && !content2.isEmpty()) {
                    this$0.cpList.addAll(content2);
                }
                this$0.updateListVisibility();
            }
            // The adapter is notified on every success, even with null data, so the list always
            // redraws from cpList.
            RecyclerView.Adapter adapter = ((RecyclerView) this$0.findViewById(R.id.rv_my_cp)).getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // The summary request follows the list only on success. Errors and loading never
            // trigger it.
            this$0.loadCpSummary(this$0.statusFilter);
        }
    }

    /**
     * Builds the construction-progress view of the project gallery for kind 16. Success splits the
     * response two ways. GALLERY items are split into images and videos. GALLERY and AR_VR items
     * are grouped by caption. Each caption group becomes one ConstructionProgressModel row, and
     * every row shares one ConstructionItem holding the image and video lists.
     */
    private void onProjectGalleryState(Object state) {
        ProjectGalleryFragment this$0 = (ProjectGalleryFragment) owner;
        ViewState viewState = (ViewState) state;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = viewState != null ? viewState.getStatus() : null;
        int i2 = status == null ? -1
                : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        // Error toasts the message and then dismisses the dialog. The gallery list on screen is
        // left as it was.
        if (i2 == 1) {
            String error = viewState.getError();
            if (error != null) {
                Context requireContext = this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                AppUtilsKt.showShortToast(requireContext, error);
            }
            Dialog dialog = this$0.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (i2 == 2) {
            Dialog dialog2 = this$0.loadingDialog;
            if (dialog2 != null) {
                dialog2.show();
            }
        } else if (i2 == 3) {
            Dialog dialog3 = this$0.loadingDialog;
            if (dialog3 != null) {
                dialog3.dismiss();
            }
            Object data = viewState.getData();
            // Success requires data. A null payload makes checkNotNull throw instead of showing
            // the empty view.
            Intrinsics.checkNotNull(data);
            ProjectGallaryResponse projectGallaryResponse = (ProjectGallaryResponse) data;
            ArrayList<ProjectGalleryData> arrayList = new ArrayList<>();
            ArrayList<ProjectGalleryData> arrayList2 = new ArrayList<>();
            ArrayList<ProjectGalleryData> arrayList3 = new ArrayList<>();
            // Collects every GALLERY or AR_VR item in response order. URL type is not checked, so
            // AR_VR items of any URL type are included.
            int size = projectGallaryResponse.getContent().size();
            for (int i3 = 0; i3 < size; i3++) {
                if (Intrinsics.areEqual(projectGallaryResponse.getContent().get(i3).getGalleryType(), "GALLERY") || Intrinsics.areEqual(projectGallaryResponse.getContent().get(i3).getGalleryType(), "AR_VR")) {
                    arrayList3.add(projectGallaryResponse.getContent().get(i3));
                }
            }
            // A second pass sorts GALLERY items by URL type: IMAGE to the first list, VIDEO to the
            // second. AR_VR items and other URL types go to neither. Example: GALLERY/IMAGE,
            // GALLERY/VIDEO and AR_VR/IMAGE give one image and one video, while all three were
            // collected above.
            List<ProjectGalleryData> content = projectGallaryResponse.getContent();
            if (content != null) {
                for (ProjectGalleryData projectGalleryData : content) {
                    if (Intrinsics.areEqual(projectGalleryData.getUrlType(), "IMAGE") && Intrinsics.areEqual(projectGalleryData.getGalleryType(), "GALLERY")) {
                        arrayList.add(projectGalleryData);
                    } else if (Intrinsics.areEqual(projectGalleryData.getUrlType(), "VIDEO") && Intrinsics.areEqual(projectGalleryData.getGalleryType(), "GALLERY")) {
                        arrayList2.add(projectGalleryData);
                    }
                }
            }
            ConstructionItem constructionItem = new ConstructionItem(arrayList, arrayList2);
            ArrayList<ConstructionProgressModel> arrayList4 = new ArrayList<>();
            // Groups the collected items by caption. LinkedHashMap keeps groups in first-seen
            // order, and a null caption is a key of its own. Example: captions A, B, A give row A
            // with items 1 and 3, then row B with item 2.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (ProjectGalleryData next : arrayList3) {
                String caption = next.getCaption();
                Object obj = linkedHashMap.get(caption);
                if (obj == null) {
                    obj = new ArrayList();
                    linkedHashMap.put(caption, obj);
                }
                ((List) obj).add(next);
            }
            // Each group is filtered again to GALLERY or AR_VR. Every item here passed that test
            // already, so each group keeps all its items.
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                ArrayList arrayList5 = new ArrayList();
                int size2 = ((List) entry.getValue()).size();
                for (int i4 = 0; i4 < size2; i4++) {
                    if (Intrinsics.areEqual(((ProjectGalleryData) ((List) entry.getValue()).get(i4)).getGalleryType(), "GALLERY") || Intrinsics.areEqual(((ProjectGalleryData) ((List) entry.getValue()).get(i4)).getGalleryType(), "AR_VR")) {
                        arrayList5.add(((List) entry.getValue()).get(i4));
                    }
                }
                // A null caption becomes an empty title. If the data holds both a null and an
                // empty caption, they stay separate groups, but both rows show an empty title.
                String key = (String) entry.getKey();
                if (key == null) {
                    key = "";
                }
                arrayList4.add(new ConstructionProgressModel(key, arrayList5));
            }
            // With no GALLERY or AR_VR items there are no rows, so the error text is shown and the
            // list is left untouched. The image and video lists are then unused.
            if (arrayList4.isEmpty()) {
                View view = this$0.rootView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
                ((AppCompatTextView) view.findViewById(R.id.errorViewCP)).setVisibility(View.VISIBLE);
            } else {
                View view2 = this$0.rootView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
                ((AppCompatTextView) view2.findViewById(R.id.errorViewCP)).setVisibility(View.GONE);
                RecyclerView recyclerView = (RecyclerView) view2.findViewById(R.id.constructionProgressHRV);
                this$0.getActivity();
                // Orientation 1 is LinearLayoutManager.VERTICAL. A new layout manager and a new
                // adapter are created on every success, replacing the previous ones.
                recyclerView.setLayoutManager(new LinearLayoutManager(this$0.getActivity(), 1, false));
                Context requireContext2 = this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                this$0.setConstructionProgressAdapter(new ConstructionProgressAdapter(requireContext2, arrayList4, constructionItem));
                View view3 = this$0.rootView;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
                ((RecyclerView) view3.findViewById(R.id.constructionProgressHRV)).setAdapter(this$0.getConstructionProgressAdapter());
            }
        }
    }

    /**
     * Builds the rewards tabs for kind 18. Success rebuilds the fragment list in a fixed order:
     * home, benefits, tier info, FAQ, redeem, upgrade. Tab positions follow that order. It then
     * installs a new pager adapter, links the tabs and swaps the page listener. Error with a
     * message hides the pager and tabs and shows the text in the placeholder.
     */
    private void onRewardsState(Object state) {
        RewardsActivity this$0 = (RewardsActivity) owner;
        ViewState viewState = (ViewState) state;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (viewState != null) {
            Status status = viewState.getStatus();
            int i2 = status == null ? -1
                    : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
            // lazyOf wraps the helper fetched just now, so getValue returns it at once. The helper
            // is read before the status is checked, even for states that end up ignored.
            Lazy lazy = kotlin.LazyKt.lazyOf(this$0.getSharedHelper());
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        return;
                    }
                    Dialog dialog = (LoadingDialog) lazy.getValue();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ((TabLayout) this$0.findCachedViewById(R.id.rewardsTab)).setVisibility(View.VISIBLE);
                    ((ViewPager) this$0.findCachedViewById(R.id.rewardsPager)).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) this$0.findCachedViewById(R.id.placeHolderTV)).setVisibility(View.GONE);
                    // A success with null data still shows the pager and tabs but keeps the old
                    // fragment list and adapter.
                    RewardsModel data = (RewardsModel) viewState.getData();
                    if (data != null) {
                        ArrayList<Fragment> arrayList = this$0.getFragments();
                        // Clearing the shared fragment list first keeps the tabs from doubling on
                        // a second success.
                        arrayList.clear();
                        RewardInfo rewardInfo = data.getRewardInfo();
                        RewardsHomeFragment rewardsHomeFragment = new RewardsHomeFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("REWARD_INFO", rewardInfo);
                        rewardsHomeFragment.setArguments(bundle);
                        arrayList.add(rewardsHomeFragment);
                        // getRewardInfo is used directly for the tier here and for the points
                        // below, so the response must carry reward info.
                        int tier = data.getRewardInfo().getTier();
                        BenefitsFragment benefitsFragment = new BenefitsFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("currentTier", tier);
                        benefitsFragment.setArguments(bundle2);
                        arrayList.add(benefitsFragment);
                        RewardInfo rewardInfo2 = data.getRewardInfo();
                        // checkNotNullParameter throws if reward info is null, before the
                        // tier-info fragment is built.
                        Intrinsics.checkNotNullParameter(rewardInfo2, "currentTier");
                        TierInfoFragment tierInfoFragment = new TierInfoFragment();
                        Bundle bundle3 = new Bundle();
                        bundle3.putSerializable("currentTier", rewardInfo2);
                        tierInfoFragment.setArguments(bundle3);
                        arrayList.add(tierInfoFragment);
                        // The FAQ page gets its arguments through its factory's newInstance,
                        // unlike the other pages built here.
                        arrayList.add(FaqFragment.Factory.INSTANCE.newInstance(data.getRewardFaqList()));
                        String redeem = data.getRedeem();
                        int totalPoints = data.getRewardInfo().getTotalPoints();
                        // The redeem and upgrade payloads must be non-null, or each check throws.
                        // The redeem page also receives the total points under flower_count and a
                        // listener bound to the activity.
                        Intrinsics.checkNotNullParameter(redeem, "data");
                        PointsRedeemFragment redeemFragment = new PointsRedeemFragment();
                        Bundle bundle4 = new Bundle();
                        bundle4.putSerializable("REDEEM_DATA", redeem);
                        bundle4.putInt("flower_count", totalPoints);
                        redeemFragment.setArguments(bundle4);
                        redeemFragment.setListener(new RedeemListenerImpl(this$0));
                        arrayList.add(redeemFragment);
                        String upgrade = data.getUpgrade();
                        Intrinsics.checkNotNullParameter(upgrade, "data");
                        UpgradeFragment upgradeFragment = new UpgradeFragment();
                        Bundle bundle5 = new Bundle();
                        bundle5.putSerializable("UPGRADE_DATA", upgrade);
                        upgradeFragment.setArguments(bundle5);
                        arrayList.add(upgradeFragment);
                        // Each success creates a new adapter over the same list. The old adapter
                        // is replaced, not notified.
                        this$0.setRewardsPagerAdapter(new RewardsPagerAdapter(this$0, this$0.getSupportFragmentManager(), arrayList));
                        ViewPager viewPager = (ViewPager) this$0.findCachedViewById(R.id.rewardsPager);
                        RewardsPagerAdapter rewardsPagerAdapter = this$0.getRewardsPagerAdapter();
                        if (rewardsPagerAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rewardsPagerAdapter");
                            throw null;
                        }
                        viewPager.setAdapter(rewardsPagerAdapter);
                        ((TabLayout) this$0.findCachedViewById(R.id.rewardsTab)).setupWithViewPager((ViewPager) this$0.findCachedViewById(R.id.rewardsPager));
                        // Removing the previous listener first keeps a single PagerChangeListener
                        // on the pager. The field belongs to this observer, so only listeners this
                        // instance added are removed.
                        if (rewardsPageListener != null) {
                            viewPager.removeOnPageChangeListener(rewardsPageListener);
                        }
                        rewardsPageListener = new PagerChangeListener(this$0);
                        viewPager.addOnPageChangeListener(rewardsPageListener);
                        return;
                    }
                    return;
                }
                // Loading shows the helper dialog if there is one and ends the update.
                Dialog dialog2 = (LoadingDialog) lazy.getValue();
                if (dialog2 != null) {
                    dialog2.show();
                    return;
                }
                return;
            }
            // Error dismisses the dialog even when no message is given. Only a non-null message
            // changes the views.
            Dialog dialog3 = (LoadingDialog) lazy.getValue();
            if (dialog3 != null) {
                dialog3.dismiss();
            }
            String error = viewState.getError();
            // With a message, the pager goes GONE and the placeholder shows the text. The tabs
            // become INVISIBLE so their row keeps its space in the layout.
            if (error != null) {
                ((ViewPager) this$0.findCachedViewById(R.id.rewardsPager)).setVisibility(View.GONE);
                ((AppCompatTextView) this$0.findCachedViewById(R.id.placeHolderTV)).setText(error);
                ((AppCompatTextView) this$0.findCachedViewById(R.id.placeHolderTV)).setVisibility(View.VISIBLE);
                ((TabLayout) this$0.findCachedViewById(R.id.rewardsTab)).setVisibility(View.INVISIBLE);
                // The same message is also passed to showError with the activity.
                AppUtilsKt.showError(this$0, error);
            }
        }
    }

    /**
     * Fills the residential-status spinner for kind 19. The state must not be null, since its
     * status is read directly. The order passed to StatusCase.of differs here: 1 is SUCCESS, 2 is
     * LOADING and 3 is ERROR.
     */
    private void onSignUpState(Object state) {
        SignUpActivity this$0 = (SignUpActivity) owner;
        ViewState viewState = (ViewState) state;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = viewState.getStatus();
        int i2 = status == null ? -1
                : StatusCase.of(status, Status.SUCCESS, Status.LOADING, Status.ERROR);
        if (i2 == 1) {
            // On success and on error, the dialog from getViewModel must exist, or checkNotNull
            // throws. Only the loading branch tolerates a null dialog.
            Dialog viewModel = this$0.getViewModel();
            Intrinsics.checkNotNull(viewModel);
            if (viewModel.isShowing()) {
                Dialog viewModel2 = this$0.getViewModel();
                if (viewModel2 != null) {
                    viewModel2.dismiss();
                }
            }
            // Rebuilds the shared option list: the prompt string at position 0, then the statuses
            // from the data. Example: two statuses in the response give three spinner rows, with
            // the prompt first. The data must be a non-null collection.
            ArrayList arrayList = this$0.getReserveListR();
            arrayList.clear();
            String string = this$0.getString(R.string.select_residential_status);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.select_residential_status)");
            arrayList.add(string);
            Object data = viewState.getData();
            Intrinsics.checkNotNull(data);
            arrayList.addAll((Collection) data);
            ((ConstraintLayout) this$0.getCachedView(R.id.cl_residential_status)).setVisibility(View.VISIBLE);
            // A new adapter with the dropdown layout is built on each success. The
            // residential-status block is made visible just before, so the spinner appears only
            // once the options have arrived.
            ArrayAdapter<String> residentialStatusAdapter = new ResidentialStatusAdapter(this$0, arrayList);
            residentialStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            ((Spinner) this$0.getCachedView(R.id.spn_residential_status)).setAdapter(residentialStatusAdapter);
        } else if (i2 == 2) {
            if (this$0.getViewModel() != null) {
                Dialog viewModel3 = this$0.getViewModel();
                if (viewModel3 != null) {
                    viewModel3.show();
                }
            }
        } else if (i2 == 3) {
            Dialog viewModel4 = this$0.getViewModel();
            Intrinsics.checkNotNull(viewModel4);
            if (viewModel4.isShowing()) {
                Dialog viewModel5 = this$0.getViewModel();
                if (viewModel5 != null) {
                    viewModel5.dismiss();
                }
            }
            String error = viewState.getError();
            if (error != null) {
                Context applicationContext = this$0.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                AppUtilsKt.showShortToast(applicationContext, error);
            }
        }
    }

    /**
     * Handles sending and resending the OTP for kind 20. The state must not be null. Every branch
     * needs the loading dialog initialized; if it is missing, the branch throws before doing
     * anything else.
     */
    private void onOtpState(Object state) {
        OtpVerifyDialogFragment this$0 = (OtpVerifyDialogFragment) owner;
        ViewState viewState = (ViewState) state;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = viewState.getStatus();
        int i2 = status == null ? -1
                : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        if (i2 == 1) {
            Dialog dialog = this$0.getLoadingDialog();
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            }
            dialog.dismiss();
            String error = viewState.getError();
            if (error != null) {
                Context requireContext = this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                AppUtilsKt.showToast(requireContext, error);
            }
        } else if (i2 == 2) {
            Dialog dialog2 = this$0.getLoadingDialog();
            if (dialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            }
            dialog2.show();
        } else if (i2 == 3) {
            Dialog dialog3 = this$0.getLoadingDialog();
            if (dialog3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            }
            dialog3.dismiss();
            // The toast tells where the OTP went by matching the trimmed email field against
            // Android's email pattern. Any value that does not match, including blank text, is
            // reported as a mobile number. getEmail must not return null, or the check throws.
            String str = this$0.getEmail();
            Intrinsics.checkNotNullParameter(str, "<this>");
            if (Patterns.EMAIL_ADDRESS.matcher(StringsKt.trim(str).toString()).matches()) {
                Context requireContext2 = this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                AppUtilsKt.showShortToast(requireContext2, "OTP Send to Email");
            } else {
                Context requireContext3 = this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                AppUtilsKt.showShortToast(requireContext3, "OTP Send to Mobile Number");
            }
            // After a successful send, initTimer2 runs and the resend link is hidden. rootView
            // must be initialized by then.
            this$0.initTimer2();
            View view = this$0.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            ((AppCompatTextView) view.findViewById(R.id.tv_resend_otp)).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the paged team-member list of the delete sheet for kind 21, without currentUser. A
     * response flagged first replaces members and replays the slide-up animation from the top. Any
     * other page is appended. On success, noDataTV follows whether the list is empty; on error, it
     * is forced visible.
     */
    private void onTeamMemberState(Object state) {
        DeleteTeamMemberSheet this$0 = (DeleteTeamMemberSheet) owner;
        ViewState viewState = (ViewState) state;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = viewState != null ? viewState.getStatus() : null;
        int i2 = status == null ? -1
                : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        // errorDialog is the sheet's lazy holder for the loading dialog, read in every branch.
        Lazy lazy = this$0.errorDialog;
        if (i2 != 1) {
            if (i2 != 2) {
                if (i2 != 3) {
                    return;
                }
                Dialog dialog = (LoadingDialog) lazy.getValue();
                if (dialog != null) {
                    dialog.dismiss();
                }
                Dialog dialog2 = (LoadingDialog) lazy.getValue();
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                TeamMemberListResponse teamMemberListResponse = (TeamMemberListResponse) viewState.getData();
                // A null response counts as a later page: nothing is cleared and an empty list is
                // appended.
                boolean isFirstPage = teamMemberListResponse != null && teamMemberListResponse.getFirst();
                Collection emptyList = EmptyList.INSTANCE;
                ArrayList<contentTM> arrayList = this$0.members;
                contentTM contenttm = this$0.currentUser;
                if (isFirstPage) {
                    arrayList.clear();
                    List<contentTM> teamMembers = ((TeamMemberListResponse) viewState.getData()).getContent();
                    arrayList.addAll(teamMembers != null ? teamMembers : emptyList);
                    // remove drops only the first element equal to currentUser, matched with
                    // equals. Example: a first page of ten members that includes the user shows
                    // nine rows.
                    arrayList.remove(contenttm);
                    // noDataTV is shown when the list is empty and hidden otherwise.
                    if (arrayList.isEmpty()) {
                        ((TextView) this$0._$_findCachedViewById(R.id.noDataTV)).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) this$0._$_findCachedViewById(R.id.noDataTV)).setVisibility(View.GONE);
                    }
                    RecyclerView recyclerView = (RecyclerView) this$0._$_findCachedViewById(R.id.teamMemberRv);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "teamMemberRv");
                    // The animation runs only on first pages. Scrolling to position 0 first makes
                    // the slide-up start from the top.
                    recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_anim_slideup));
                    recyclerView.scrollToPosition(0);
                    recyclerView.scheduleLayoutAnimation();
                } else {
                    TeamMemberListResponse teamMemberListResponse2 = (TeamMemberListResponse) viewState.getData();
                    if (teamMemberListResponse2 != null) {
                        List<contentTM> teamMembers2 = teamMemberListResponse2.getContent();
                        if (teamMembers2 != null) {
                            emptyList = teamMembers2;
                        }
                    }
                    // Later pages are appended as delivered. The current user is removed again in
                    // case this page contains them.
                    arrayList.addAll(emptyList);
                    arrayList.remove(contenttm);
                    if (arrayList.isEmpty()) {
                        ((TextView) this$0._$_findCachedViewById(R.id.noDataTV)).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) this$0._$_findCachedViewById(R.id.noDataTV)).setVisibility(View.GONE);
                    }
                }
                // The adapter is notified after either path; a null adapter skips the redraw.
                RecyclerView.Adapter adapter = this$0.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            Dialog dialog3 = (LoadingDialog) lazy.getValue();
            if (dialog3 != null) {
                dialog3.show();
            }
            return;
        }
        // Error dismisses the dialog and toasts any message. It then makes noDataTV visible even
        // if members still holds rows from earlier pages.
        Dialog dialog4 = (LoadingDialog) lazy.getValue();
        if (dialog4 != null) {
            dialog4.dismiss();
        }
        String error = viewState.getError();
        if (error != null) {
            Context requireContext = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            AppUtilsKt.showToast(requireContext, error);
        }
        ((TextView) this$0._$_findCachedViewById(R.id.noDataTV)).setVisibility(View.VISIBLE);
    }

    /**
     * Handles kind 22. Error toasts any message and dismisses the dialog. Success leaves the
     * dialog as it is and asks profileVM to reload; profileVM must be initialized, or it throws.
     */
    private void onDocumentListState(Object state) {
        DocumentListActivity this$0 = (DocumentListActivity) owner;
        ViewState viewState = (ViewState) state;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = viewState != null ? viewState.getStatus() : null;
        int i2 = status == null ? -1
                : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        if (i2 == 1) {
            String error = viewState.getError();
            if (error != null) {
                AppUtilsKt.showToast(this$0, error);
            }
            Dialog viewModel = this$0.getViewModel();
            if (viewModel != null) {
                viewModel.dismiss();
            }
        } else if (i2 == 2) {
            Dialog viewModel2 = this$0.getViewModel();
            if (viewModel2 != null) {
                viewModel2.show();
            }
        } else if (i2 == 3) {
            ProfileDocumentsViewModel profileDocumentsViewModel = this$0.profileVM;
            if (profileDocumentsViewModel != null) {
                profileDocumentsViewModel.reload();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                throw null;
            }
        }
    }

    /**
     * Fills the account-type choices. This handler is reached for kind 23 and for any kind with no
     * case of its own. Error only dismisses the dialog and shows no message.
     */
    private void onUploadDocumentState(Object state) {
        UploadDocumentActivity this$0 = (UploadDocumentActivity) owner;
        ViewState viewState = (ViewState) state;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = viewState != null ? viewState.getStatus() : null;
        int i2 = status == null ? -1
                : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        if (i2 == 1) {
            Dialog helper = this$0.getHelper();
            if (helper != null) {
                helper.dismiss();
            }
        } else if (i2 == 2) {
            Dialog helper2 = this$0.getHelper();
            if (helper2 != null) {
                helper2.show();
            }
        } else if (i2 == 3) {
            Dialog helper3 = this$0.getHelper();
            if (helper3 != null) {
                helper3.dismiss();
            }
            // accountTypes is rebuilt from scratch, so the adapter's backing list holds only this
            // response. Null data leaves it empty.
            ArrayList<String> arrayList = this$0.accountTypes;
            arrayList.clear();
            Iterable iterable = (ArrayList) viewState.getData();
            if (iterable != null) {
                for (String type : (Iterable<String>) iterable) {
                    // CHECKING, in any letter case, is renamed CURRENT before capitalizeFirst is
                    // applied. Other types only pass through capitalizeFirst. Example: checking
                    // becomes CURRENT, which then goes through capitalizeFirst.
                    if (StringsKt.equals(type, "CHECKING", true)) {
                        type = "CURRENT";
                    }
                    arrayList.add(UploadDocumentActivity.Companion.capitalizeFirst(type));
                }
            }
            ArrayAdapter arrayAdapter = this$0.accTypeAdapter;
            if (arrayAdapter != null) {
                arrayAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Dispatches one update by kind. Each branch casts owner and the state, so a state that is not
     * a ViewState, or an owner of the wrong type, throws ClassCastException. A null state is
     * ignored by the handlers that null-check it.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                AboutUsNewActivity this$0 = (AboutUsNewActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Status status = viewState != null ? viewState.getStatus() : null;
                int i2 = status == null ? -1
                        : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                // Error on the About screen only dismisses the dialog. The message is not shown.
                if (i2 == 1) {
                    Dialog dialog = this$0.getLoadingDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else if (i2 == 2) {
                    Dialog dialog = this$0.getLoadingDialog();
                    if (dialog != null) {
                        dialog.show();
                    }
                } else if (i2 == 3) {
                    Dialog dialog = this$0.getLoadingDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Title and summary are set even when data is null, which clears both texts.
                    // The banner and logo are loaded only when their URLs are non-null.
                    About data = (About) viewState.getData();
                    if (data != null) {
                        String banner = data.getBanner();
                        if (banner != null) {
                            ImageView bannerView = (ImageView) this$0.findViewById(R.id.bannerIV);
                            Intrinsics.checkNotNullExpressionValue(bannerView, "bannerIV");
                            AppUtilsKt.loadImage(bannerView, banner, R.drawable.default_img);
                        }
                    }
                    ((TextView) this$0.findViewById(R.id.headerTitle)).setText(data != null ? data.getTitle() : null);
                    ((TextView) this$0.findViewById(R.id.detailsTV)).setText(data != null ? data.getSummary() : null);
                    if (data != null) {
                        String builderLogoUrl = data.getBuilderLogoUrl();
                        if (builderLogoUrl != null) {
                            RoundedImageView logoView = (RoundedImageView) this$0.findViewById(R.id.aboutUsLogo);
                            Intrinsics.checkNotNullExpressionValue(logoView, "aboutUsLogo");
                            AppUtilsKt.loadImage(logoView, builderLogoUrl, R.drawable.login_logo);
                        }
                    }
                    TextView detailsView = (TextView) this$0.findViewById(R.id.detailsTV);
                    Intrinsics.checkNotNullExpressionValue(detailsView, "detailsTV");
                    // The listener is added after setText so the next layout pass sees the new
                    // text. It is added again on every success and earlier ones are not removed.
                    // Once laid out, text longer than three lines is collapsed and "Read More" shown.
                    kotlin.jvm.functions.Function0<kotlin.Unit> layoutCallback = () -> {
                        TextView readMore = (TextView) this$0.findViewById(R.id.readMore);
                        // Three is the collapsed line limit. The count is read after layout, so
                        // getLineCount reflects the text wrapped at the view's real width.
                        if (detailsView.getLineCount() > 3) {
                            detailsView.setMaxLines(3);
                            readMore.setText("Read More");
                            readMore.setVisibility(View.VISIBLE);
                        } else {
                            readMore.setVisibility(View.GONE);
                        }
                        return kotlin.Unit.INSTANCE;
                    };
                    // The listener is attached only when a ViewTreeObserver is returned. The Read
                    // More click handler is set either way.
                    ViewTreeObserver viewTreeObserver = detailsView.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.addOnGlobalLayoutListener(new DescriptionLayoutListener(detailsView, layoutCallback));
                    }
                    ((TextView) this$0.findViewById(R.id.readMore)).setOnClickListener(new ViewClickListener(this$0, 0));
                }
                return;
            }
            case 1: {
                AccountAgreementActivity this$0 = (AccountAgreementActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Status status = viewState != null ? viewState.getStatus() : null;
                int i2 = status == null ? -1
                        : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                if (i2 == 1) {
                    Dialog dialog = this$0.getLoadingDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String error = viewState.getError();
                    if (error != null) {
                        Context applicationContext = this$0.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                        AppUtilsKt.showShortToast(applicationContext, error);
                    }
                } else if (i2 == 2) {
                    Dialog dialog = this$0.getLoadingDialog();
                    if (dialog != null) {
                        dialog.show();
                    }
                } else if (i2 == 3) {
                    Dialog dialog = this$0.getLoadingDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // isResend marks a resend request. Its success only toasts and clears the
                    // flag, so the next success opens the OTP dialog again.
                    if (this$0.isResend) {
                        Context applicationContext = this$0.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                        AppUtilsKt.showShortToast(applicationContext, "OTP Resend successfully");
                        this$0.isResend = false;
                    } else {
                        View bottomSheetDialogView = this$0.bottomSheetDialogView;
                        if (bottomSheetDialogView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                            throw null;
                        }
                        // The OTP dialog receives the bottom sheet's Aadhaar field text at this
                        // moment. String.valueOf turns a null Editable into the text null.
                        // bottomSheetDialogView must be initialized.
                        DialogFragment otpDialog = OtpVerifyDialogFragment.Factory.newInstance(4,
                                String.valueOf(((AppCompatEditText) bottomSheetDialogView.findViewById(R.id.et_enter_aadhar)).getText()),
                                null, new AgreementOtpListener(this$0));
                        otpDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme);
                        // The tag lookup keeps a second OTP dialog from stacking if success
                        // arrives while one is open. The invoice-signing case uses the same tag.
                        if (this$0.getSupportFragmentManager().findFragmentByTag("SignupOtpVerifyDialog") == null) {
                            otpDialog.show(this$0.getSupportFragmentManager(), "SignupOtpVerifyDialog");
                        }
                    }
                }
                return;
            }
            case 2: {
                ContactSMActivity this$0 = (ContactSMActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Status status = viewState != null ? viewState.getStatus() : null;
                int i2 = status == null ? -1
                        : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                if (i2 == 1) {
                    String error = viewState.getError();
                    if (error != null) {
                        AppUtilsKt.showToast(this$0, error);
                    }
                    Dialog dialog = this$0.getLoadingDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else if (i2 == 2) {
                    Dialog dialog = this$0.getLoadingDialog();
                    if (dialog != null) {
                        dialog.show();
                    }
                } else if (i2 == 3) {
                    Dialog dialog = this$0.getLoadingDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    TextView phoneView = (AppCompatTextView) this$0.findViewById(R.id.tv_help_phone_number);
                    HelpData data = (HelpData) viewState.getData();
                    String helplineNumber;
                    // Missing data or a null helpline number shows an empty string, clearing any
                    // earlier text rather than keeping it.
                    if (data == null || (helplineNumber = data.getHelplineNumber()) == null) {
                        helplineNumber = "";
                    }
                    phoneView.setText(helplineNumber);
                    TextView emailView = (AppCompatTextView) this$0.findViewById(R.id.tv_help_email_number);
                    HelpData data1 = (HelpData) viewState.getData();
                    String email = "";
                    // The support email follows the same rule: no data or a null value gives an
                    // empty string.
                    if (data1 != null) {
                        String supportEmail = data1.getSupportEmail();
                        if (supportEmail != null) {
                            email = supportEmail;
                        }
                    }
                    emailView.setText(email);
                }
                return;
            }
            case 3: {
                CustomersActivity this$0 = (CustomersActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Status status = viewState != null ? viewState.getStatus() : null;
                int i2 = status == null ? -1
                        : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                if (i2 == 1) {
                    // Error stops any pull-to-refresh, dismisses the dialog, toasts the message
                    // and calls resetState on the pagination listener when one is set.
                    if (((SwipeRefreshLayout) this$0.findCachedView(R.id.swipeHRL)).isRefreshing()) {
                        ((SwipeRefreshLayout) this$0.findCachedView(R.id.swipeHRL)).setRefreshing(false);
                    }
                    Dialog dialog = this$0.getProgressDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String error = viewState.getError();
                    if (error != null) {
                        AppUtilsKt.showToast(this$0, error);
                    }
                    CustomersScrollListener paginationListener = this$0.paginationScrollListener;
                    if (paginationListener != null) {
                        paginationListener.resetState();
                    }
                } else if (i2 == 2) {
                    // The dialog appears only for loads the swipe did not start, as on the other
                    // list screens.
                    if (!((SwipeRefreshLayout) this$0.findCachedView(R.id.swipeHRL)).isRefreshing()) {
                        Dialog dialog = this$0.getProgressDialog();
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                } else if (i2 == 3) {
                    Dialog dialog = this$0.getProgressDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Shared fallback for every success path: null data or null content counts as
                    // an empty page.
                    Collection content = EmptyList.INSTANCE;
                    boolean refreshing = ((SwipeRefreshLayout) this$0.findCachedView(R.id.swipeHRL)).isRefreshing();
                    ArrayList<contentCust> customers = this$0.getCustomers();
                    // There are three success paths. A swipe refresh or a pending reset replaces
                    // the list and animates it. Otherwise the page is appended, except that an
                    // empty list is filled and animated like a first page. Example: with 20 rows
                    // shown, a next page of 20 gives 40; pulling to refresh leaves only the new
                    // page.
                    if (refreshing) {
                        ((SwipeRefreshLayout) this$0.findCachedView(R.id.swipeHRL)).setRefreshing(false);
                        customers.clear();
                        CustomerListResponse data = (CustomerListResponse) viewState.getData();
                        if (data != null) {
                            List<contentCust> list = data.getContent();
                            if (list != null) {
                                content = list;
                            }
                        }
                        customers.addAll(content);
                        RecyclerView recyclerView = (RecyclerView) this$0.findCachedView(R.id.customersRV);
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "customersRV");
                        this$0.animateRecyclerView(recyclerView);
                    } else if (this$0.isReset()) {
                        Dialog dialog1 = this$0.getProgressDialog();
                        if (dialog1 != null) {
                            dialog1.dismiss();
                        }
                        ((SwipeRefreshLayout) this$0.findCachedView(R.id.swipeHRL)).setRefreshing(false);
                        customers.clear();
                        this$0.setReset(false);
                        CustomerListResponse data = (CustomerListResponse) viewState.getData();
                        if (data != null) {
                            List<contentCust> list = data.getContent();
                            if (list != null) {
                                content = list;
                            }
                        }
                        customers.addAll(content);
                        RecyclerView recyclerView = (RecyclerView) this$0.findCachedView(R.id.customersRV);
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "customersRV");
                        this$0.animateRecyclerView(recyclerView);
                    } else {
                        Dialog dialog1 = this$0.getProgressDialog();
                        if (dialog1 != null) {
                            dialog1.dismiss();
                        }
                        if (customers.isEmpty()) {
                            customers.clear();
                            CustomerListResponse data = (CustomerListResponse) viewState.getData();
                            if (data != null) {
                                List<contentCust> list = data.getContent();
                                if (list != null) {
                                    content = list;
                                }
                            }
                            customers.addAll(content);
                            RecyclerView recyclerView = (RecyclerView) this$0.findCachedView(R.id.customersRV);
                            Intrinsics.checkNotNullExpressionValue(recyclerView, "customersRV");
                            this$0.animateRecyclerView(recyclerView);
                        } else {
                            CustomerListResponse data = (CustomerListResponse) viewState.getData();
                            if (data != null) {
                                List<contentCust> list = data.getContent();
                                if (list != null) {
                                    content = list;
                                }
                            }
                            customers.addAll(content);
                        }
                    }
                    // The adapter is notified once, after whichever path ran.
                    RecyclerView.Adapter customersAdapter = this$0.getCustomersAdapter();
                    if (customersAdapter != null) {
                        customersAdapter.notifyDataSetChanged();
                    }
                    // errorViewDownload follows the list after the update. Appending an empty page
                    // to a non-empty list keeps it hidden.
                    if (customers.isEmpty()) {
                        ((TextView) this$0.findCachedView(R.id.errorViewDownload)).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) this$0.findCachedView(R.id.errorViewDownload)).setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 4: {
                FilterCustomBottomSheetAct this$0 = (FilterCustomBottomSheetAct) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Status status = viewState != null ? viewState.getStatus() : null;
                int i2 = status == null ? -1
                        : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                if (i2 == 1) {
                    Dialog dialog = this$0.getLoadingDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String error = viewState.getError();
                    if (error != null) {
                        AppUtilsKt.showToast(this$0, error);
                    }
                } else if (i2 == 2) {
                    Dialog dialog = this$0.getLoadingDialog();
                    if (dialog != null) {
                        dialog.show();
                    }
                } else if (i2 == 3) {
                    Dialog dialog = this$0.getLoadingDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The CP list is replaced on each success; null data gives an empty list.
                    Collection content = EmptyList.INSTANCE;
                    ArrayList<cpList> cpItems = this$0.getCpItems();
                    cpItems.clear();
                    filterCpRes data = (filterCpRes) viewState.getData();
                    if (data != null) {
                        List<cpList> list = data.getCpList();
                        if (list != null) {
                            content = list;
                        }
                    }
                    cpItems.addAll(content);
                    RecyclerView.Adapter adapter = this$0.getCpAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // With a saved CP value, every item whose getCpSFDCId contains it
                    // (case-sensitive) becomes the selection, so the last match wins. Example:
                    // saved 12 with ids 123 and 512 selects index 1. An empty saved value skips
                    // the search and keeps the previous selection index.
                    if (!Intrinsics.areEqual(this$0.getCp(), "")) {
                        int size = cpItems.size();
                        for (int i3 = 0; i3 < size; i3++) {
                            if (StringsKt.contains(cpItems.get(i3).getCpSFDCId(), this$0.getCp(), false)) {
                                this$0.setSelectedCpIndex(i3);
                                DateFilterAdapter cpAdapter = this$0.getCpAdapter();
                                if (cpAdapter != null) {
                                    cpAdapter.updateSelectedPosition(i3);
                                }
                                if (cpAdapter != null) {
                                    cpAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 5: {
                DocListingActivity this$0 = (DocListingActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Status status = viewState != null ? viewState.getStatus() : null;
                int i2 = status == null ? -1
                        : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                if (i2 == 1) {
                    String error = viewState.getError();
                    if (error != null) {
                        AppUtilsKt.showToast(this$0, error);
                    }
                    Dialog dialog = this$0.getLoadingDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else if (i2 == 2) {
                    Dialog dialog = this$0.getLoadingDialog();
                    if (dialog != null) {
                        dialog.show();
                    }
                } else if (i2 == 3) {
                    // Success toasts the upload message and reloads the documents. The loading
                    // dialog is not dismissed in this branch, and profileVM must be initialized.
                    Context applicationContext = this$0.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    AppUtilsKt.showShortToast(applicationContext, "Document Uploaded Successfully");
                    ProfileDocumentsViewModel profileVM = this$0.profileVM;
                    if (profileVM == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                        throw null;
                    }
                    profileVM.reload();
                }
                return;
            }
            case 6: {
                EventsDetailsActivity this$0 = (EventsDetailsActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Status status = viewState.getStatus();
                // The order differs here: 1 is ERROR, 2 is SUCCESS and 3 is LOADING. The state
                // must not be null, since its status is read directly.
                int i2 = status == null ? -1
                        : StatusCase.of(status, Status.ERROR, Status.SUCCESS, Status.LOADING);
                if (i2 == 1) {
                    Dialog dialog = this$0.getProgressDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String error = viewState.getError();
                    if (error != null) {
                        AppUtilsKt.showToast(this$0, error);
                    }
                } else if (i2 == 2) {
                    Dialog dialog = this$0.getProgressDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Each registration success shows the confirmation sheet. Online events switch
                    // the button to joining. Other events reload the registered events and switch
                    // the button to marking attendance.
                    new EventRegistrationBottomSheet().show(this$0.getSupportFragmentManager(), "BtmEventRegistrationPopupFragment");
                    EventDetails eventDetails = this$0.getEventDetails();
                    if (eventDetails != null && eventDetails.getOnline()) {
                        ((Button) this$0.findCachedViewById(R.id.eventBTN)).setText(this$0.getText(R.string.join_event));
                    } else {
                        EventsViewModel eventsViewModel = this$0.eventsViewModel;
                        if (eventsViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("eventsViewModel");
                            throw null;
                        }
                        // eventsViewModel must be initialized on the offline path, or the check
                        // throws before the button text changes.
                        eventsViewModel.getRegisteredEvents();
                        ((Button) this$0.findCachedViewById(R.id.eventBTN)).setText(this$0.getText(R.string.mark_your_attendance));
                    }
                } else if (i2 == 3) {
                    Dialog dialog = this$0.getProgressDialog();
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                return;
            }
            case 7: {
                AccountSummaryFunnelFragment this$0 = (AccountSummaryFunnelFragment) owner;
                ViewState viewState = (ViewState) obj;
                ProjectFilterItem projectFilterItem = AccountSummaryFunnelFragment.selectedCp;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Status status = viewState != null ? viewState.getStatus() : null;
                int i = status == null ? -1
                        : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                if (i == 1) {
                    Dialog dialog = this$0.helper;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String error = viewState.getError();
                    if (error != null) {
                        Context requireContext = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        AppUtilsKt.showShortToast(requireContext, error);
                    }
                } else if (i == 2) {
                    Dialog dialog2 = this$0.helper;
                    if (dialog2 != null) {
                        dialog2.show();
                    }
                } else if (i != 3) {
                    Dialog dialog3 = this$0.helper;
                    if (dialog3 != null) {
                        dialog3.dismiss();
                    }
                    String error2 = viewState.getError();
                    if (error2 != null) {
                        Context requireContext2 = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        AppUtilsKt.showShortToast(requireContext2, error2);
                    }
                } else {
                    Dialog dialog4 = this$0.helper;
                    if (dialog4 != null) {
                        dialog4.dismiss();
                    }
                    FragmentAccountSummaryBinding fragmentAccountSummaryBinding = this$0.binding;
                    if (fragmentAccountSummaryBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Object[] objArr = new Object[1];
                    AccountSummaryData accountSummaryData = (AccountSummaryData) viewState.getData();
                    objArr[0] = accountSummaryData != null ? Double.valueOf(accountSummaryData.getBookingsDone()) : null;
                    // %.0f rounds the booking count to a whole number, so 12.6 gives 13. With no
                    // data the argument is null, and the formatter prints the text null.
                    String format = String.format("%.0f", Arrays.copyOf(objArr, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    fragmentAccountSummaryBinding.bookingsDoneTV.setText(format);
                    FragmentAccountSummaryBinding fragmentAccountSummaryBinding2 = this$0.binding;
                    if (fragmentAccountSummaryBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AccountSummaryData accountSummaryData2 = (AccountSummaryData) viewState.getData();
                    // The amounts go through formatRupeesOrNA, which receives null when there is
                    // no data. binding is checked before each use and throws if it was never set.
                    fragmentAccountSummaryBinding2.totalSalesTV.setText(AppUtilsKt.formatRupeesOrNA(accountSummaryData2 != null ? Double.valueOf(accountSummaryData2.getTotalSales()) : null));
                    FragmentAccountSummaryBinding fragmentAccountSummaryBinding3 = this$0.binding;
                    if (fragmentAccountSummaryBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AccountSummaryData accountSummaryData3 = (AccountSummaryData) viewState.getData();
                    fragmentAccountSummaryBinding3.commissionEarnedTV.setText(AppUtilsKt.formatRupeesOrNA(accountSummaryData3 != null ? Double.valueOf(accountSummaryData3.getCommissionEarned()) : null));
                    FragmentAccountSummaryBinding fragmentAccountSummaryBinding4 = this$0.binding;
                    if (fragmentAccountSummaryBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AccountSummaryData accountSummaryData4 = (AccountSummaryData) viewState.getData();
                    fragmentAccountSummaryBinding4.commissionReleasedTV.setText(AppUtilsKt.formatRupeesOrNA(accountSummaryData4 != null ? Double.valueOf(accountSummaryData4.getCommissionReleased()) : null));
                    FragmentAccountSummaryBinding fragmentAccountSummaryBinding5 = this$0.binding;
                    if (fragmentAccountSummaryBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AccountSummaryData accountSummaryData5 = (AccountSummaryData) viewState.getData();
                    fragmentAccountSummaryBinding5.invoiceAmountRaisedTV.setText(AppUtilsKt.formatRupeesOrNA(accountSummaryData5 != null ? Double.valueOf(accountSummaryData5.getTotalInvoiceAmountRaised()) : null));
                    FragmentAccountSummaryBinding fragmentAccountSummaryBinding6 = this$0.binding;
                    if (fragmentAccountSummaryBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AccountSummaryData accountSummaryData6 = (AccountSummaryData) viewState.getData();
                    fragmentAccountSummaryBinding6.commissionPaidTV.setText(AppUtilsKt.formatRupeesOrNA(accountSummaryData6 != null ? Double.valueOf(accountSummaryData6.getCommissionPaid()) : null));
                }
                return;
            }
            case 8: {
                SignInvoiceActivity this$0 = (SignInvoiceActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Status status = viewState != null ? viewState.getStatus() : null;
                int i3 = status == null ? -1
                        : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                if (i3 == 1) {
                    Dialog fileHelper = this$0.getFileHelper();
                    if (fileHelper != null) {
                        fileHelper.dismiss();
                    }
                    String error4 = viewState.getError();
                    if (error4 != null) {
                        Context applicationContext = this$0.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                        AppUtilsKt.showShortToast(applicationContext, error4);
                    }
                } else if (i3 == 2) {
                    Dialog fileHelper2 = this$0.getFileHelper();
                    if (fileHelper2 != null) {
                        fileHelper2.show();
                    }
                } else if (i3 == 3) {
                    Dialog fileHelper3 = this$0.getFileHelper();
                    if (fileHelper3 != null) {
                        fileHelper3.dismiss();
                    }
                    // isSigning plays the resend role here. When it is set, success only toasts
                    // and clears it. Otherwise the OTP dialog opens with the Aadhaar text and the
                    // invoice id.
                    if (this$0.isSigning()) {
                        Context applicationContext2 = this$0.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                        AppUtilsKt.showShortToast(applicationContext2, "OTP Resend successfully");
                        this$0.setSigning(false);
                    } else {
                        View bottomSheetDialogView = this$0.bottomSheetDialogView;
                        if (bottomSheetDialogView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                            throw null;
                        }
                        DialogFragment otpVerifyDialogFragment = OtpVerifyDialogFragment.Factory.newInstance(4,
                                String.valueOf(((AppCompatEditText) bottomSheetDialogView.findViewById(R.id.et_enter_aadhar)).getText()),
                                this$0.getInvoiceId(), new SignInvoiceOtpListener(this$0));
                        otpVerifyDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme);
                        if (this$0.getSupportFragmentManager().findFragmentByTag("SignupOtpVerifyDialog") == null) {
                            otpVerifyDialogFragment.show(this$0.getSupportFragmentManager(), "SignupOtpVerifyDialog");
                        }
                    }
                }
                return;
            }
            case 9: {
                DashboardActivity this$0 = (DashboardActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Status status = viewState != null ? viewState.getStatus() : null;
                int i2 = status == null ? -1
                        : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                if (i2 == 1) {
                    String error = viewState.getError();
                    // Only a non-empty message is toasted.
                    if (!(error == null || error.length() == 0)) {
                        AppUtilsKt.showToast(this$0, viewState.getError());
                    }
                    Dialog dialog = this$0.getLoadingDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else if (i2 == 2) {
                    Dialog dialog = this$0.getLoadingDialog();
                    if (dialog != null) {
                        dialog.show();
                    }
                } else if (i2 == 3) {
                    Dialog dialog = this$0.getLoadingDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // User details, when present, identify the user in Mixpanel and are saved
                    // through saveUserInfo.
                    HappinestProfileResponse data = (HappinestProfileResponse) viewState.getData();
                    if (data != null) {
                        UserItem userDetails = data.getUserDetails();
                        if (userDetails != null) {
                            com.mixpanel.android.mpmetrics.MixpanelAPI mixPanel = WingmanApp.Companion.getMixPanel();
                            Intrinsics.checkNotNullExpressionValue(mixPanel, "WingmanApp.getMixPanel()");
                            MixpanelUtils.INSTANCE.identifyUser(mixPanel, userDetails);
                            FunctionsKt.saveUserInfo(WingmanApp.instance, userDetails);
                        }
                    }
                    // RESULT_OK is set on every success, even when the response has no data.
                    this$0.setResult(Activity.RESULT_OK);
                }
                return;
            }
            case 10: {
                HomeDashboardFragment this$0 = (HomeDashboardFragment) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Status status = viewState != null ? viewState.getStatus() : null;
                int i2 = status == null ? -1
                        : StatusCase.of(status, Status.LOADING, Status.SUCCESS, Status.ERROR);
                if (i2 == 1) {
                    Dialog dialog = this$0.getSummaryHelper();
                    if (dialog != null) {
                        dialog.show();
                    }
                } else if (i2 == 2) {
                    Dialog dialog = this$0.getSummaryHelper();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ArrayList<BannerContent> banners = this$0.banners;
                    banners.clear();
                    bannerRes data = (bannerRes) viewState.getData();
                    List<BannerContent> content = data != null ? data.getContent() : null;
                    // Banner content must be present. Null data or null content makes checkNotNull
                    // throw after the list was already cleared.
                    Intrinsics.checkNotNull(content);
                    banners.addAll(content);
                    BannerPagerAdapter homeBannerAdapter = this$0.bannerAdapter;
                    // bannerAdapter must be initialized before the first success.
                    if (homeBannerAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("homeBannerAdapter");
                        throw null;
                    }
                    homeBannerAdapter.notifyDataSetChanged();
                } else if (i2 == 3) {
                    String error = viewState.getError();
                    if (!(error == null || error.length() == 0)) {
                        String error1 = viewState.getError();
                        Context requireContext = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        AppUtilsKt.showToast(requireContext, error1);
                    }
                    Dialog dialog = this$0.getSummaryHelper();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                return;
            }
            case 11: {
                LoanApplicationActivity this$0 = (LoanApplicationActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Status status = viewState.getStatus();
                int i2 = status == null ? -1
                        : StatusCase.of(status, Status.LOADING, Status.ERROR, Status.SUCCESS);
                if (i2 == 1) {
                    this$0.getLoadingDialog().show();
                } else if (i2 == 2) {
                    if (((SwipeRefreshLayout) this$0.findViewById(R.id.swipeHRL)).isRefreshing()) {
                        ((SwipeRefreshLayout) this$0.findViewById(R.id.swipeHRL)).setRefreshing(false);
                    }
                    this$0.getLoadingDialog().dismiss();
                    String error = viewState.getError();
                    if (error != null) {
                        AppUtilsKt.showToast(this$0, error);
                    }
                    // On error, resetState is called on the pagination listener when one is set,
                    // after the spinner and dialog are cleared.
                    com.beltenor.brigade.utils.PaginatingScrollListener paginationListener = this$0.paginationListener;
                    if (paginationListener != null) {
                        paginationListener.resetState();
                    }
                } else if (i2 != 3) {
                    this$0.getLoadingDialog().dismiss();
                } else {
                    this$0.getLoadingDialog().dismiss();
                    Collection content = EmptyList.INSTANCE;
                    boolean refreshing = ((SwipeRefreshLayout) this$0.findViewById(R.id.swipeHRL)).isRefreshing();
                    ArrayList<LoanApplication> loanApplications = this$0.loanApplications;
                    // A refresh replaces the list. Otherwise a response flagged first replaces it
                    // and animates, and any other page is appended without animation. Example: a
                    // first page of 10 then a next page of 10 give 20; a refresh leaves only the
                    // refreshed page.
                    if (refreshing) {
                        ((SwipeRefreshLayout) this$0.findViewById(R.id.swipeHRL)).setRefreshing(false);
                        loanApplications.clear();
                        LoanApplicationBody data = (LoanApplicationBody) viewState.getData();
                        if (data != null) {
                            List<LoanApplication> list = data.getContent();
                            if (list != null) {
                                content = list;
                            }
                        }
                        loanApplications.addAll(content);
                        RecyclerView.Adapter loanListAdapter = this$0.loanListAdapter;
                        if (loanListAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loanListAdapter");
                            throw null;
                        }
                        loanListAdapter.notifyDataSetChanged();
                        RecyclerView recyclerView = (RecyclerView) this$0.findViewById(R.id.loanListRV);
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "loanListRV");
                        AppUtilsKt.runLayoutAnimation(this$0, recyclerView);
                    } else {
                        this$0.getLoadingDialog().dismiss();
                        LoanApplicationBody data = (LoanApplicationBody) viewState.getData();
                        if (data != null && data.getFirst()) {
                            loanApplications.clear();
                            List<LoanApplication> list = ((LoanApplicationBody) viewState.getData()).getContent();
                            loanApplications.addAll(list != null ? list : content);
                            RecyclerView.Adapter loanListAdapter = this$0.loanListAdapter;
                            if (loanListAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("loanListAdapter");
                                throw null;
                            }
                            loanListAdapter.notifyDataSetChanged();
                            RecyclerView recyclerView = (RecyclerView) this$0.findViewById(R.id.loanListRV);
                            Intrinsics.checkNotNullExpressionValue(recyclerView, "loanListRV");
                            AppUtilsKt.runLayoutAnimation(this$0, recyclerView);
                        } else {
                            LoanApplicationBody data1 = (LoanApplicationBody) viewState.getData();
                            if (data1 != null) {
                                List<LoanApplication> list = data1.getContent();
                                if (list != null) {
                                    content = list;
                                }
                            }
                            loanApplications.addAll(content);
                            RecyclerView.Adapter loanListAdapter = this$0.loanListAdapter;
                            if (loanListAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("loanListAdapter");
                                throw null;
                            }
                            loanListAdapter.notifyDataSetChanged();
                        }
                    }
                    // errorHView shows when no applications remain after the update.
                    if (loanApplications.isEmpty()) {
                        ((TextView) this$0.findViewById(R.id.errorHView)).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) this$0.findViewById(R.id.errorHView)).setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 12: {
                CpDetailsSheet this$0 = (CpDetailsSheet) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Status status = viewState != null ? viewState.getStatus() : null;
                // Only success is handled; loading and error states change nothing. Success needs
                // non-null data and content, or checkNotNull or addAll throws after the list was
                // cleared.
                if ((status == null ? -1 : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS)) == 3) {
                    ArrayList<QuestionList> questions = this$0.getQuestions();
                    questions.clear();
                    Object data = viewState.getData();
                    Intrinsics.checkNotNull(data);
                    questions.addAll((Collection) ((QuestionListResponse) data).getContent());
                }
                return;
            }
            case 13: {
                MeetingsActivity this$0 = (MeetingsActivity) owner;
                ViewState viewState = (ViewState) obj;
                String str = MeetingsActivity.latitude;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Status status = viewState != null ? viewState.getStatus() : null;
                // Order LOADING, SUCCESS, ERROR. Success means the cancellation went through: it
                // toasts and calls fetchMeetings(0, true) to reload.
                int i4 = status == null ? -1
                        : StatusCase.of(status, Status.LOADING, Status.SUCCESS, Status.ERROR);
                if (i4 == 1) {
                    Dialog dialog5 = this$0.getProgressHelper();
                    if (dialog5 != null) {
                        dialog5.show();
                    }
                } else if (i4 == 2) {
                    Dialog dialog6 = this$0.getProgressHelper();
                    if (dialog6 != null) {
                        dialog6.dismiss();
                    }
                    AppUtilsKt.showToast(this$0, "Your meeting has been cancelled");
                    this$0.fetchMeetings(0, true);
                } else if (i4 == 3) {
                    Dialog dialog7 = this$0.getProgressHelper();
                    if (dialog7 != null) {
                        dialog7.dismiss();
                    }
                    String error6 = viewState.getError();
                    if (error6 != null) {
                        AppUtilsKt.showToast(this$0, error6);
                    }
                }
                return;
            }
            case 14: {
                DocumentListFragment this$0 = (DocumentListFragment) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Status status = viewState != null ? viewState.getStatus() : null;
                int i6 = status == null ? -1
                        : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                // documents is read before branching. Error clears it and notifies the adapter, so
                // the list empties on failure.
                ArrayList documents = this$0.getDocuments();
                if (i6 == 1) {
                    String error7 = viewState.getError();
                    if (error7 != null) {
                        Context requireContext4 = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                        AppUtilsKt.showToast(requireContext4, error7);
                    }
                    Dialog helper4 = this$0.getHelper();
                    if (helper4 != null) {
                        helper4.dismiss();
                    }
                    documents.clear();
                    RecyclerView.Adapter failedListAdapter = this$0.documentListAdapter;
                    if (failedListAdapter != null) {
                        failedListAdapter.notifyDataSetChanged();
                    }
                } else if (i6 == 2) {
                    Dialog helper5 = this$0.getHelper();
                    if (helper5 != null) {
                        helper5.show();
                    }
                } else if (i6 == 3) {
                    Dialog helper6 = this$0.getHelper();
                    if (helper6 != null) {
                        helper6.dismiss();
                    }
                    // Success sorts the documents. Entries whose type contains rera, in any letter
                    // case, set reraDocument; all others go to documents. A NOT_APPLICABLE status
                    // drops an entry from both. Every type must be non-null. Example: PAN, a RERA
                    // certificate and a NOT_APPLICABLE GST entry give documents [PAN], with the
                    // certificate as reraDocument.
                    documents.clear();
                    Collection data = (Collection) viewState.getData();
                    if (data != null && !data.isEmpty()) {
                        int size = ((List) viewState.getData()).size();
                        for (int i = 0; i < size; i++) {
                            String type = ((ProfileDocument) ((List) viewState.getData()).get(i)).getType();
                            Intrinsics.checkNotNull(type);
                            if (!StringsKt.contains(type, "rera", true)) {
                                if (!Intrinsics.areEqual(((ProfileDocument) ((List) viewState.getData()).get(i)).getStatus(), "NOT_APPLICABLE")) {
                                    documents.add(((List) viewState.getData()).get(i));
                                }
                            } else if (!Intrinsics.areEqual(((ProfileDocument) ((List) viewState.getData()).get(i)).getStatus(), "NOT_APPLICABLE")) {
                                // With several RERA entries, the last one wins. With none,
                                // reraDocument keeps any earlier value.
                                this$0.reraDocument = (ProfileDocument) ((List) viewState.getData()).get(i);
                            }
                        }
                    }
                    // setupRecyclerView runs before the notify. documentListAdapter must be set by
                    // then, or the check throws.
                    this$0.setupRecyclerView();
                    Log.d("TAG", "492 : " + documents);
                    RecyclerView.Adapter documentListAdapter = this$0.documentListAdapter;
                    if (documentListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("documentListAdapter");
                        throw null;
                    }
                    documentListAdapter.notifyDataSetChanged();
                }
                return;
            }
            // The remaining kinds have their own handlers, and each handler casts owner itself.
            case 15:
                onCpListState(obj);
                return;
            case 16:
                onProjectGalleryState(obj);
                return;
            case 17: {
                ActiveProjectActivity this$0 = (ActiveProjectActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Status status = viewState != null ? viewState.getStatus() : null;
                int i8 = status == null ? -1
                        : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                if (i8 == 1) {
                    Dialog dialog8 = this$0.activityHelper;
                    if (dialog8 != null) {
                        dialog8.dismiss();
                    }
                    String error9 = viewState.getError();
                    if (error9 != null) {
                        AppUtilsKt.showShortToast(this$0, error9);
                    }
                } else if (i8 == 2) {
                    Dialog dialog9 = this$0.activityHelper;
                    if (dialog9 != null) {
                        dialog9.show();
                    }
                } else if (i8 != 3) {
                    Dialog dialog10 = this$0.activityHelper;
                    if (dialog10 != null) {
                        dialog10.dismiss();
                    }
                } else {
                    // Success sends the SMSelected event before handling the response.
                    Object obj2 = WebEngageTracker.webEngageUser;
                    WebEngageTracker.trackEvent("SMSelected");
                    Dialog dialog11 = this$0.activityHelper;
                    if (dialog11 != null) {
                        dialog11.dismiss();
                    }
                    GeneralResponse generalResponse = (GeneralResponse) viewState.getData();
                    if (generalResponse != null) {
                        String message = generalResponse.getMessage();
                        if (message != null) {
                            AppUtilsKt.showShortToast(this$0, message);
                        }
                    }
                    // Items whose id equals the selected project id are marked selected, and their
                    // id is added to selectedFilterIds as an int. Other items keep their flags. A
                    // null id marks the item but adds nothing.
                    for (ProjectFilterItem projectFilterItem2 : this$0.getProjectFilterItems()) {
                        if (Intrinsics.areEqual(projectFilterItem2.getId(), this$0.getSelectedProjectId())) {
                            projectFilterItem2.setSelected(true);
                            Number id = projectFilterItem2.getId();
                            if (id != null) {
                                this$0.getSelectedFilterIds().add(Integer.valueOf(id.intValue()));
                            }
                        }
                    }
                    // The project adapter is redrawn once after the loop, if it has been set.
                    RecyclerView.Adapter projectAdapter = this$0.projectAdapter;
                    if (projectAdapter != null) {
                        projectAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 18:
                onRewardsState(obj);
                return;
            case 19:
                onSignUpState(obj);
                return;
            case 20:
                onOtpState(obj);
                return;
            case 21:
                onTeamMemberState(obj);
                return;
            case 22:
                onDocumentListState(obj);
                return;
            // default covers kind 23 and any value with no case, such as a negative kind.
            default:
                onUploadDocumentState(obj);
                return;
        }
    }
}
