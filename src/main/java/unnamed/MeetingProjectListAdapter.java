/*
 * Shows project entries in a RecyclerView, one row for each element of the list given to the
 * constructor. onCreateViewHolder inflates a row, and its view holder looks up the logo, title,
 * location, arrow and container views once. onBindViewHolder fills those views from the item at
 * the given position and loads the logo with a placeholder. It also attaches click handlers to the
 * arrow and the whole row. The list is stored by reference, so changes to it only appear once the
 * adapter is notified.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.LaunchProjectContent;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.List;

public final class MeetingProjectListAdapter extends RecyclerView.Adapter {
    public final List<LaunchProjectContent> listItems;
    public final Context mContext;
    /**
     * Unlike the context and the list, this callback is not checked for null.
     */
    public final kotlin.jvm.functions.Function1<LaunchProjectContent, kotlin.Unit> listener;

    public MeetingProjectListAdapter(Context mContext, ArrayList meetings, kotlin.jvm.functions.Function1<LaunchProjectContent, kotlin.Unit> listener) {
        super();
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(meetings, "meetings");
        this.mContext = mContext;
        this.listItems = meetings;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.listItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder, which only ever creates ProjectViewHolder
        // instances.
        ProjectViewHolder holder2 = (ProjectViewHolder) holder;

        Intrinsics.checkNotNullParameter(holder2, "holder");
        LaunchProjectContent launchProjectContent = this.listItems.get(position);
        String projectName = launchProjectContent.getProjectName();
        holder2.titleText.setText(projectName);
        // The location reads as city, a comma and a space, then state; a missing part becomes
        // empty, so a null city and state "S" give ", S".
        StringBuilder address = new StringBuilder();
        String str = launchProjectContent.getCity();
        if (str == null) {
            str = "";
        }
        address.append(str).append(", ");
        String str2 = launchProjectContent.getState();
        if (str2 == null) { str2 = ""; }
        address.append(str2);
        String addressString = address.toString();
        holder2.locationText.setText(addressString);
        // Loading into the recycled ImageView replaces any earlier request for it, and default_img
        // shows until the logo arrives.
        com.bumptech.glide.Glide.with(this.mContext).load(launchProjectContent.getProjectLogo()).placeholder(R.drawable.default_img).into(holder2.logoImage);

        // New listeners capture this bound item on every bind, so a recycled row acts on its
        // current item rather than its previous one.
        holder2.arrowImage.setOnClickListener(new MultiActionClickListener2(12, this, launchProjectContent));
        holder2.itemContainer.setOnClickListener(new ClickDispatcher7(7, this, launchProjectContent));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout parameters.
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting_projectlist, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ProjectViewHolder(view);
    }

    /**
     * The non-static holder keeps each row's views after the first lookup. A missing id fails the
     * not-null check with a NullPointerException, and a view of the wrong type fails the cast.
     */
    public final class ProjectViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logoImage;
        public final TextView titleText;
        public final TextView locationText;
        public final ImageView arrowImage;
        public final ConstraintLayout itemContainer;

    public ProjectViewHolder(View view)
    {
        super(view);
        View findViewById = view.findViewById(R.id.projectImage);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.projectImage)");
        logoImage = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.projectTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.projectTitle)");
        titleText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.projectLocation);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.projectLocation)");
        locationText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.arrow_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.arrow_tv)");
        arrowImage = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.meeting_item);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.meeting_item)");
        itemContainer = (ConstraintLayout) findViewById5;
    }
}}
