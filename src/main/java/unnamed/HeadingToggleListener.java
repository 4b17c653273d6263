/*
 * Handles a click on a heading by looking up the list and arrow views through the holder. It
 * toggles the classification's id in the adapter's expandedIds set. Collapsing plays slideUpAnim,
 * hides the list and shows the down arrow; expanding does the reverse with slideDownAnim.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.ProjectBrochureClassification;
import com.beltenor.winnre.larsentoubro.R;

/**
 * A brochure heading's arrow: shows or hides that heading's brochure list. Expansion is kept by
 * classification id in the adapter's expandedIds, so it follows the row when views are recycled.
 */
public final class HeadingToggleListener implements View.OnClickListener {
    public final CollateralHeadingAdapter adapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;
    public final ProjectBrochureClassification classification;

    public HeadingToggleListener(CollateralHeadingAdapter adapter, int position, RecyclerView.ViewHolder holder, ProjectBrochureClassification classification) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.classification = classification;
    }

    @Override
    public final void onClick(View view) {
        // Looked up on each click from the holder's current item view, not cached when the
        // listener is built.
        RecyclerView list = (RecyclerView) holder.itemView.findViewById(R.id.collateralItemRV);
        ImageView arrow = (ImageView) holder.itemView.findViewById(R.id.downArrowIV);
        Integer id = classification.getId();
        // Set.remove returns true only if the id was present. One call therefore both tests for an
        // expanded heading and collapses it: for ids {4}, clicking heading 4 removes it, while
        // clicking heading 7 falls through to add it.
        if (adapter.expandedIds.remove(id)) {
            list.startAnimation(adapter.slideUpAnim);
            list.setVisibility(View.GONE);
            arrow.setImageResource(R.drawable.ic_down_arrow_gray_bg);
        } else {
            adapter.expandedIds.add(id);
            // Made visible before the animation starts, so the slide-down can be seen.
            list.setVisibility(View.VISIBLE);
            list.startAnimation(adapter.slideDownAnim);
            arrow.setImageResource(R.drawable.ic_up_arrow);
        }
    }
}
