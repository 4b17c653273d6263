/*
 * Shows e-learning video modules in a list, each row with a thumbnail, title, description and a
 * watched-of-total count. The initial data given to the loader base comes from the view model's
 * current content state. Rows are bound by fetching each position's module from the view model.
 * Each row view gets a click listener built with this adapter and its holder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.ModuleModel;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.contentModules;
import com.beltenor.brigade.data.models.trainings;
import com.beltenor.brigade.ui.e_learning.ELearningActivity;
import com.beltenor.winnre.larsentoubro.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;

public final class VideoListAdapter extends LoaderAdapter<contentModules> {
    /**
     * Receives item clicks with a position and an id; the constructor assigns the third activity
     * argument here.
     */
    public final OnItemClickListener listener;
    public final ModuleViewModel viewModel;

    public interface OnItemClickListener {
        void onItemClick(int position, String id);
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public VideoViewHolder(View view) {
            super(view);
            // Each row view gets its own listener instance, created together with its holder.
            view.setOnClickListener(new MultiActionClickListener2(2, VideoListAdapter.this, this));
        }
    }

    public VideoListAdapter(ELearningActivity eLearningActivity, ModuleViewModel moduleViewModel, ELearningActivity listenerActivity) {
        // The content list is read once here, and null is passed when the state or its data is
        // missing.
        super(eLearningActivity, getContent(moduleViewModel));
        this.viewModel = moduleViewModel;
        this.listener = listenerActivity;
    }

    // Content list of the current view state, or null while it has no data
    private static ArrayList<contentModules> getContent(ModuleViewModel moduleViewModel) {
        ModuleModel moduleModel;
        // For example, a state that exists but has null data returns null, the same as no state at
        // all.
        ViewState viewStateValue = (ViewState) moduleViewModel.contentState.getValue();
        if (viewStateValue != null && (moduleModel = (ModuleModel) viewStateValue.getData()) != null) {
            return moduleModel.getContent();
        }
        return null;
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.itemView;
        // Rows are bound from the view model by position, not from the list given to the base
        // class. A null module skips binding, so a recycled row keeps whatever it last showed.
        contentModules modules = this.viewModel.getContentModule(i);
        if (modules != null) {
            String thumbnailUrl = modules.getThumbnailUrl();
            // A null or blank URL skips loading and clears the thumbnail view.
            if (thumbnailUrl != null && !StringsKt.isBlank(thumbnailUrl)) {
                RoundedImageView roundedImageView = (RoundedImageView) view.findViewById(R.id.vidThumb);
                Intrinsics.checkNotNullExpressionValue(roundedImageView, "vidThumb");
                // The URL is trimmed before loading, so surrounding spaces never reach the image
                // loader.
                AppUtilsKt.loadImage(roundedImageView, StringsKt.trim((CharSequence) modules.getThumbnailUrl()).toString());
            } else {
                ((RoundedImageView) view.findViewById(R.id.vidThumb)).setImageDrawable(null);
            }
            ((AppCompatTextView) view.findViewById(R.id.titleTV)).setText(modules.getName());
            ((AppCompatTextView) view.findViewById(R.id.descTV)).setText(modules.getDescription());
            Object teamMemberViewCount = modules.getTeamMemberViewCount();
            // For example, a view count of 3 with 5 trainings shows "3/5", while a missing count
            // and null trainings show "0/0".
            StringBuilder countBuilder = new StringBuilder().append(teamMemberViewCount == null ? "0" : teamMemberViewCount).append('/');
            List<trainings> trainingList = modules.getTrainings();
            ((AppCompatTextView) view.findViewById(R.id.watchCount)).setText(countBuilder.append(trainingList != null ? (Object) Integer.valueOf(trainingList.size()) : "0").toString());
        }
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        // Inflated without attaching to the parent, since RecyclerView attaches item views itself.
        View view = UiHelpers.inflateLayout(parent, "parent", R.layout.elearning_video_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new VideoViewHolder(view);
    }
}
