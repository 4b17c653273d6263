/*
 * Handles user actions on a TrainingListActivity's list, and each callback reads the item at the
 * given position from the activity's trainingList. onTrainingClick opens the item's URL and, when
 * the network is up, marks it viewed through moduleViewModel. onTrainingShare starts
 * VideoPlayerActivity with a YouTube id. onTrainingDelete opens NonSwipeImageAct on the item.
 * onTrainingOpen logs an analytics event and starts ExoPlayerActivity with the whole list. The
 * last two start activities for result with code 502 and the same transition animations.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.beltenor.brigade.data.models.contentModules;
import com.beltenor.brigade.data.models.projectGalleries;
import com.beltenor.brigade.ui.e_learning.ExoPlayerActivity;
import com.beltenor.brigade.ui.e_learning.TrainingListActivity;
import com.beltenor.brigade.ui.image_gallery.NonSwipeImageAct;
import com.beltenor.brigade.ui.video_gallery.VideoPlayerActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class TrainingListClickHandler implements TrainingAdapter.TrainingItemListener {
    public final TrainingListActivity activity;
    public final int moduleId;

    public TrainingListClickHandler(TrainingListActivity activity, int moduleId) {
        this.activity = activity;
        this.moduleId = moduleId;
    }

    @Override
    public void onTrainingClick(int position) {
        TrainingListActivity activity = this.activity;
        // Set first, whatever the network state or URL.
        activity.needsRefresh = true;
        ArrayList<contentModules> trainingList = activity.trainingList;
        String url = trainingList.get(position).getUrl();
        // A null URL is passed as the empty string.
        AppUtilsKt.openUrl(activity, (url != null ? url : ""));

        ContentViewModel viewModel;
        // With no network the URL is still opened, but the item is not marked viewed.
        if (AppUtilsKt.isNetworkAvailable(activity)) {
            if (activity.moduleViewModel != null) {
                viewModel = activity.moduleViewModel;
            } else {
                // A missing moduleViewModel raises Kotlin's uninitialized-property exception, so
                // the throw after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            viewModel.viewTracker.markViewed(trainingList.get(position).getId());
        }
    }

    @Override
    public void onTrainingShare(int position) {
        TrainingListActivity activity = this.activity;
        String url = activity.trainingList.get(position).getUrl();
        // A null or empty URL only shows a short toast; nothing is started or marked viewed.
        if (url != null && url.length() != 0) {
            Intent intent = new Intent(activity, VideoPlayerActivity.class);
            String url1 = activity.trainingList.get(position).getUrl();
            // The extra carries the YouTube id extracted from the URL, not the URL itself.
            intent.putExtra("VIDEO_ID", url1 != null ? AppUtilsKt.extractYoutubeId(url1) : null);
            activity.startActivity(intent);
            ContentViewModel viewModel;
            if (activity.moduleViewModel != null) {
                viewModel = activity.moduleViewModel;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            viewModel.viewTracker.markViewed(activity.trainingList.get(position).getId());
        } else {
            Context applicationContext = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            AppUtilsKt.showShortToast(applicationContext, "Not a valid youtube video");
        }
    }

    @Override
    public void onTrainingDelete(int position) {
        String url;
        String title;

        ArrayList imageList = new ArrayList<>();
        TrainingListActivity activity = this.activity;
        int size = activity.trainingList.size();
        for (int i = 0; i < size; i++) {
            // Items qualify when the URL is not exactly "" and the type is IMAGE; a null URL
            // passes the first check and is stored as "".
            if (!Intrinsics.areEqual(activity.trainingList.get(i).getUrl(), "")
                    && Intrinsics.areEqual(activity.trainingList.get(i).getUrlType(), "IMAGE")) {
                url = activity.trainingList.get(i).getUrl();
                title = activity.trainingList.get(i).getTitle();
                imageList.add(new projectGalleries(
                        ((url != null)? url : ""),
                        "IMAGE",
                        ((title != null)? title : ""),
                        " trainingList[i].statusId", "",
                        activity.trainingList.get(i).getId(), "")
                );
                activity.trainingList.size();
            }
        }
        Intent intent = new Intent(activity, NonSwipeImageAct.class);
        // The extra carries only the item at position, and CURRENT_POS is always 0.
        intent.putExtra("IMAGE_LIST_EXTRA", activity.trainingList.get(position));
        intent.putExtra("CURRENT_POS", 0);
        intent.putExtra("Type", "Training");
        intent.putExtra("MODULE_ID", this.moduleId);

        // Request code 502 is the same one onTrainingOpen uses.
        activity.startActivityForResult(intent, 502);
        activity.overridePendingTransition(
                R.anim.enter_final,
                R.anim.exit_final
        );
    }

    @Override
    public void onTrainingOpen(int position) {
        String title;

        HashMap hashMap2 = new HashMap<>();
        TrainingListActivity activity = this.activity;
        title = activity.trainingList.get(position).getTitle();
        // A missing title or module name is sent to analytics as the empty string.
        hashMap2.put("videoName", ((title != null)? title : ""));

        String moduleName = activity.getIntent().getStringExtra("MODULE_NAME");
        hashMap2.put("ModuleName",(moduleName != null)? moduleName : "");
        Object tracker = WebEngageTracker.INSTANCE;
        WebEngageTracker.trackEventWithData("TrainingVideoViewed",hashMap2);

        Intent intent = new Intent(activity, ExoPlayerActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<contentModules> trainingList = activity.trainingList;
        // The whole list goes into a Bundle as a Serializable, and the chosen position is passed
        // as a separate extra.
        bundle.putSerializable("TRANING_LIST", trainingList);
        intent.putExtra("TRAINING_BUNDLE", bundle);
        intent.putExtra("TRAINING_CURRENT_POS", position);
        intent.putExtra("MODULE_ID", this.moduleId);
        // Unlike the analytics value, the title is passed as it is and may be null.
        intent.putExtra("TRAINING_CURRENT_NAME", trainingList.get(position).getTitle());
        activity.startActivityForResult(intent, 502);
        activity.overridePendingTransition(
                R.anim.enter_final,
                R.anim.exit_final
        );
    }
}
