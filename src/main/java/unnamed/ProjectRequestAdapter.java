/*
 * Shows project extension requests in a RecyclerView. Each row has the project title, a "city,
 * state" line, the request status, a logo loaded with Glide, and a badge background chosen by
 * status. The holder caches its views and the badge background that came from the layout.
 * onBindViewHolder resets the badge to that background before applying a status-specific one.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beltenor.brigade.data.models.Project;
import com.beltenor.brigade.data.models.ProjectItems;
import com.beltenor.brigade.ui.sm_cp_meeting.ProjectExtensionRequestActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.util.List;
import java.util.Locale;

/**
 * A raw Adapter, so onBindViewHolder casts each holder to ProjectRequestViewHolder.
 */
public final class ProjectRequestAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<ProjectItems> items;

    public final class ProjectRequestViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logoImage;
        public final TextView titleText;
        public final TextView locationText;
        public final TextView statusText;
        /**
         * Captured when the holder is created. It is restored on every bind so a recycled row does
         * not keep the previous item's status drawable.
         */
        private final Drawable defaultBadgeBackground;

        public ProjectRequestViewHolder(View view) {
            super(view);
            View imageView = view.findViewById(R.id.projectImage);
            this.logoImage = (ImageView) imageView;
            View titleView = view.findViewById(R.id.projectTitle);
            this.titleText = (TextView) titleView;
            View locationView = view.findViewById(R.id.projectLocation);
            this.locationText = (TextView) locationView;
            View statusView = view.findViewById(R.id.statusBadge);
            this.statusText = (TextView) statusView;
            this.defaultBadgeBackground = this.statusText.getBackground();
        }
    }

    /**
     * The activity serves as the context for Glide.with in onBindViewHolder.
     */
    public ProjectRequestAdapter(ProjectExtensionRequestActivity context, List<ProjectItems> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // items is used without a null check, so it must not be null.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProjectRequestViewHolder projectRequestViewHolder = (ProjectRequestViewHolder) viewHolder;
        ProjectItems projectItems = this.items.get(i);
        Project project = projectItems.getProject();
        String logoUrl = "";
        String projectName;
        // A missing project or project name shows an empty title.
        if (project == null || (projectName = project.getProjectName()) == null) {
            projectName = "";
        }
        projectRequestViewHolder.titleText.setText(projectName);
        // Missing parts become empty strings, but the separator is always added. For example, city
        // Pune with a null state gives "Pune, ", and a missing project gives ", ".
        StringBuilder sb = new StringBuilder();
        Project project2 = projectItems.getProject();
        String city = project2 != null ? project2.getCity() : null;
        if (city == null) {
            city = "";
        }
        StringBuilder sb2 = sb.append(city);
        sb2.append(", ");
        Project project3 = projectItems.getProject();
        String state = project3 != null ? project3.getState() : null;
        if (state == null) {
            state = "";
        }
        String location = sb2.append(state).toString();
        projectRequestViewHolder.locationText.setText(location);
        // The raw status is shown as given. The badge colour, by contrast, is matched
        // case-insensitively below.
        projectRequestViewHolder.statusText.setText(projectItems.getStatus());
        com.bumptech.glide.RequestManager imageLoader = Glide.with(this.context);
        Project project4 = projectItems.getProject();
        if (project4 != null) {
            String projectLogo = project4.getProjectLogo();
            if (projectLogo != null) {
                logoUrl = projectLogo;
            }
        }
        // With no logo, Glide is asked to load an empty string, with default_img as the
        // placeholder.
        imageLoader.load(logoUrl).placeholder(R.drawable.default_img).into(projectRequestViewHolder.logoImage);
        String status = projectItems.getStatus();
        String upperStatus = null;
        if (status != null) {
            // Locale.ROOT keeps the upper-casing independent of the device locale, so lowercase
            // statuses match the same constants everywhere.
            upperStatus = status.toUpperCase(Locale.ROOT);
        }
        // badge background by status; other values keep the layout's background
        projectRequestViewHolder.statusText.setBackground(projectRequestViewHolder.defaultBadgeBackground);
        if (upperStatus != null) {
            // Each hash branch is confirmed with equals, so another string that shares a hash
            // cannot pick a drawable. PENDING maps to status_reviewing, REJECTED to
            // status_rejected and APPROVED to status_approved.
            int hashCode = upperStatus.hashCode();
            if (hashCode != 35394935) {
                if (hashCode != 174130302) {
                    if (hashCode == 1967871671 && upperStatus.equals("APPROVED")) {
                        projectRequestViewHolder.statusText.setBackgroundResource(R.drawable.status_approved);
                    }
                } else if (upperStatus.equals("REJECTED")) {
                    projectRequestViewHolder.statusText.setBackgroundResource(R.drawable.status_rejected);
                }
            } else if (upperStatus.equals("PENDING")) {
                projectRequestViewHolder.statusText.setBackgroundResource(R.drawable.status_reviewing);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the item_project_request layout.
        View inflate = UiHelpers.inflateLayout(viewGroup, "parent", R.layout.item_project_request, viewGroup, false);
        return new ProjectRequestViewHolder(inflate);
    }
}
