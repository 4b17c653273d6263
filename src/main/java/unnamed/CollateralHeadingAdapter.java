/*
 * Lists collateral classifications as collapsible headings, each with a nested RecyclerView of its
 * documents built by BrochureAdapter. Open headings are recorded in expandedIds, a list of
 * classification ids that HeadingToggleListener can reach through the adapter it receives. That
 * listener also gets the position, holder and classification when the arrow is tapped. Binding
 * reads expandedIds to pick the visibility and arrow icon, so open state follows the
 * classification id, not the row position.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.ProjectBrochureClassification;
import com.beltenor.brigade.data.models.ProjectBrochureData;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.List;

public final class CollateralHeadingAdapter
extends RecyclerView.Adapter {
    public final Activity activity;
    public final BrochureAdapter.Listener listener;
    /**
     * Slide animations are loaded once, when the adapter is built, from the slide_down and
     * slide_up resources.
     */
    public final Animation slideDownAnim;
    public final Animation slideUpAnim;
    public final Context context;
    public final List<ProjectBrochureClassification> classifications;
    /**
     * Animation length in milliseconds, set to 500 in the constructor.
     */
    public final long animationDuration;
    /**
     * Ids of the classifications whose content is shown. It starts empty, so every heading begins
     * collapsed, and storing ids rather than positions keeps a heading open when rows move.
     */
    public final ArrayList<Integer> expandedIds;

    public CollateralHeadingAdapter(FragmentActivity activity, Context context, BrochureAdapter.Listener listener, ArrayList<ProjectBrochureClassification> arrayList) {
        this.classifications = arrayList;
        this.listener = listener;
        this.context = context;
        this.activity = activity;
        this.animationDuration = 500L;
        this.expandedIds = new ArrayList<>();
        this.slideUpAnim = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        this.slideDownAnim = AnimationUtils.loadAnimation(context, R.anim.slide_down);
    }

    @Override
    public final int getItemCount() {
        return this.classifications.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        HeadingViewHolder holder = (HeadingViewHolder)viewHolder;
        // The classification is looked up by the bound position n. The position n is
        // still what the click listener receives.
        ProjectBrochureClassification classification = this.classifications.get(n);
        String string = classification.getHeader();
        // A null or empty header falls back to the label "Other Collaterals".
        if (string == null || string.length() == 0) {
            ((TextView)holder.itemView.findViewById(R.id.titleTv)).setText("Other Collaterals");
        } else {
            ((TextView)holder.itemView.findViewById(R.id.titleTv)).setText(classification.getHeader());
        }
        ((RecyclerView)holder.itemView.findViewById(R.id.collateralItemRV)).setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        ((RecyclerView)holder.itemView.findViewById(R.id.collateralItemRV)).setHasFixedSize(true);
        ((RecyclerView)holder.itemView.findViewById(R.id.collateralItemRV)).setNestedScrollingEnabled(false);
        // Each bind builds a new BrochureAdapter from this classification's content, replacing any
        // adapter a recycled holder still had. The child list gets a fresh vertical
        // LinearLayoutManager, a fixed size and no nested scrolling, so it lays out inside the
        // outer list.
        List<ProjectBrochureData> list = classification.getContent();
        RecyclerView.Adapter<BrochureAdapter.BrochureViewHolder> brochureAdapter = new BrochureAdapter((FragmentActivity) this.activity, this.context, this.listener, list);
        ((RecyclerView)holder.itemView.findViewById(R.id.collateralItemRV)).setAdapter(brochureAdapter);
        brochureAdapter.notifyDataSetChanged();
        // Visibility is set on every bind, so a recycled view never keeps another row's state.
        // The arrow points up when expanded, and the toggle listener
        // gets n, the holder and the classification.
        if (this.expandedIds.contains(classification.getId())) {
            ((RecyclerView)holder.itemView.findViewById(R.id.collateralItemRV)).setVisibility(View.VISIBLE);
            ((ImageView)holder.itemView.findViewById(R.id.downArrowIV)).setImageResource(R.drawable.ic_up_arrow);
        } else {
            ((RecyclerView)holder.itemView.findViewById(R.id.collateralItemRV)).setVisibility(View.GONE);
            ((ImageView)holder.itemView.findViewById(R.id.downArrowIV)).setImageResource(R.drawable.ic_down_arrow_gray_bg);
        }
        ((ImageView)holder.itemView.findViewById(R.id.downArrowIV)).setOnClickListener(new HeadingToggleListener(this, n, holder, classification));
    }

    /**
     * Inflates collateral_heading_item_view with the parent's context, not attached, for each
     * heading row.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.collateral_heading_item_view, viewGroup, false);
        return new HeadingViewHolder(view);
    }

    /**
     * Inner holder that only wraps the heading view; every child view is found with findViewById
     * on each bind.
     */
    public final class HeadingViewHolder
    extends RecyclerView.ViewHolder {
        public HeadingViewHolder(View view) {
            super(view);
        }
    }
}
