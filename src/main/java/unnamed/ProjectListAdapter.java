/*
 * Shows project records as cards in a RecyclerView through LoaderAdapter. createItemViewHolder
 * inflates one card layout, and bindItem fills in the name, apartment types, price, possession
 * date, logo, background image and a coloured status strip. A tap on a card passes the project's
 * id and name to a ProjectInformer. The same projects list is given to LoaderAdapter's constructor
 * and is read by adapter position both when binding and when tapping. Binding position 0 also
 * builds and shows a tutorial anchored to that card.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.ConfigData;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.content;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.List;

public final class ProjectListAdapter extends LoaderAdapter<content> {
    /**
     * Used only to build the tutorial shown for position 0.
     */
    public final Activity activity;
    /**
     * Used to read the config response and to resolve colours for the status strip and the
     * tutorial.
     */
    public final Context context;
    /**
     * Receives taps on a card, but only for projects that have a non-null id.
     */
    public final ProjectInformer informer;
    /**
     * The list passed to the constructor is stored here as the same object. Positions from the
     * RecyclerView are used to index it directly.
     */
    public final List<content> projects;

    /**
     * The listener is attached once, when the holder is created. It looks up the position at tap
     * time, so a recycled holder reports whichever item it currently shows.
     */
    public final class ProjectHappinestViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public ProjectHappinestViewHolder(View view) {
            super(view);
            // A tap opens the project's details through the screen.
            view.setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION while the item is being removed or a
                // layout is pending. The guard on the next line stops a get(-1) call.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                content project = projects.get(position);
                // getId() is compared with null and then unboxed to the int parameter. A tap on a
                // project without an id does nothing.
                if (project.getId() != null) informer.notifyProject(project.getId(), project.getProjectName());
            });
        }
    }

    public interface ProjectInformer {
        void notifyProject(int i, String str);
    }

    /**
     * The caller's ArrayList is both passed to the base class and kept in projects. Both therefore
     * refer to the list the caller supplied.
     */
    public ProjectListAdapter(ArrayList<content> projects, ProjectInformer projectInformer, Context context, Activity activity) {
        super(context, projects);
        this.projects = projects;
        this.informer = projectInformer;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder viewHolder, int i) {
        // The status switch uses break bind to leave this block after a known status. That skips
        // the fallback Newly Launched styling at the end, but the position-0 tutorial code after
        // the block still runs.
        bind:
        {
            // Holders of any other type are not filled in at all. They can still reach the
            // tutorial code when i is 0.
            if (viewHolder instanceof ProjectHappinestViewHolder) {
                ProjectHappinestViewHolder holder = (ProjectHappinestViewHolder) viewHolder;
                content project = this.projects.get(i);
                // The config is read again on every bind.
                ConfigResponse response = AppUtils.getConfigResponse(this.context);
                ConfigData jsonConfig;
                // The price is hidden only when the response and its jsonConfig are both present
                // and shouldDisplayProjectPrice is false. If the config is missing, the price is
                // shown.
                boolean hidePrice = response != null && (jsonConfig = response.getJsonConfig()) != null
                        && !jsonConfig.getShouldDisplayProjectPrice();
                // Both branches set visibility explicitly because views are recycled. Otherwise a
                // card that was hidden earlier would stay hidden for a project whose price should
                // show.
                if (hidePrice) {
                    ((TextView) holder.itemView.findViewById(R.id.startingHTV)).setVisibility(View.GONE);
                    ((TextView) holder.itemView.findViewById(R.id.projectPriceHTV)).setVisibility(View.GONE);
                } else {
                    ((TextView) holder.itemView.findViewById(R.id.startingHTV)).setVisibility(View.VISIBLE);
                    ((TextView) holder.itemView.findViewById(R.id.projectPriceHTV)).setVisibility(View.VISIBLE);
                }
                ((TextView) holder.itemView.findViewById(R.id.projectNameHTV)).setText(project.getProjectName());
                ((TextView) holder.itemView.findViewById(R.id.projectdesTV)).setText(project.getApartmentTypeNames());
                ((TextView) holder.itemView.findViewById(R.id.projectPriceHTV)).setText("\u20b9 " + project.getRate());
                // A null or empty possession date gets the dashed placeholder text. Any other
                // value is reformatted to the pattern dd MMM, yyyy after the label.
                String possessionDate = project.getPossessionDate();
                // Stays null unless a background image URL is present. The null value triggers the
                // fallback resource load further down.
                Object bgResult = null;
                if (possessionDate != null && possessionDate.length() != 0) {
                    TextView dateView = (TextView) holder.itemView.findViewById(R.id.posessiondateTv);
                    StringBuilder builder = new StringBuilder("Possession Date : ");
                    String possessionDate1 = project.getPossessionDate();
                    dateView.setText(builder.append(possessionDate1 != null ? AppUtilsKt.convertDateFormat(possessionDate1, "dd MMM, yyyy") : null)
                            .toString());
                } else {
                    ((TextView) holder.itemView.findViewById(R.id.posessiondateTv)).setText("Possession Date :-- ");
                }
                // Any non-null logo URL, including an empty string, goes to loadImage with
                // placeholder_ic. Only a null URL loads the placeholder resource directly.
                String projectLogo = project.getProjectLogo();
                Object logoResult;
                if (projectLogo != null) {
                    AppCompatImageView logoView = (AppCompatImageView) holder.itemView.findViewById(R.id.projectLogoHIV);
                    AppUtilsKt.loadImage(logoView, projectLogo, R.drawable.placeholder_ic);
                    logoResult = Boolean.TRUE;
                } else {
                    logoResult = null;
                }
                if (logoResult == null) {
                    AppCompatImageView logoView = (AppCompatImageView) holder.itemView.findViewById(R.id.projectLogoHIV);
                    AppUtilsKt.loadImageResource(logoView, R.drawable.placeholder_ic);
                }
                // Follows the same rule as the logo. A non-null URL is passed to loadImage with
                // bg_banner_new, and a null URL loads bg_banner_new directly.
                String projectBgImage = project.getProjectBgImage();
                if (projectBgImage != null) {
                    AppCompatImageView bgView = (AppCompatImageView) holder.itemView.findViewById(R.id.projectImgH);
                    AppUtilsKt.loadImage(bgView, projectBgImage, R.drawable.bg_banner_new);
                    bgResult = Boolean.TRUE;
                }
                if (bgResult == null) {
                    AppCompatImageView bgView = (AppCompatImageView) holder.itemView.findViewById(R.id.projectImgH);
                    AppUtilsKt.loadImageResource(bgView, R.drawable.bg_banner_new);
                }
                // Each of the four known status strings sets the strip colour, icon, white tint,
                // label and label colour, then leaves through break bind. SOLD_OUT reuses the
                // newly launched colour and icon with its own label.
                String status = project.getStatus();
                Context context = this.context;
                if (status != null) {
                    switch (status) {
                        case "SOLD_OUT": {
                            ((RelativeLayout) holder.itemView.findViewById(R.id.rl_construction_status))
                                    .setBackgroundColor(context.getColor(R.color.newly_launch));
                            ((AppCompatImageView) holder.itemView.findViewById(R.id.statusHIV))
                                    .setImageResource(R.drawable.ic_newly_launch);
                            ImageView statusIcon = (AppCompatImageView) holder.itemView.findViewById(R.id.statusHIV);
                            statusIcon.setColorFilter(context.getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
                            ((TextView) holder.itemView.findViewById(R.id.statusHLabel)).setText("Sold Out");
                            ((TextView) holder.itemView.findViewById(R.id.statusHLabel))
                                    .setTextColor(context.getColor(R.color.white));
                            break bind;
                        }
                        case "READY_TO_OCCUPY": {
                            ((RelativeLayout) holder.itemView.findViewById(R.id.rl_construction_status))
                                    .setBackgroundColor(context.getColor(R.color.happinestGreen));
                            ((AppCompatImageView) holder.itemView.findViewById(R.id.statusHIV))
                                    .setImageResource(R.drawable.ic_project_status_occupy);
                            ImageView statusIcon = (AppCompatImageView) holder.itemView.findViewById(R.id.statusHIV);
                            statusIcon.setColorFilter(context.getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
                            ((TextView) holder.itemView.findViewById(R.id.statusHLabel)).setText("Ready To Occupy");
                            ((TextView) holder.itemView.findViewById(R.id.statusHLabel))
                                    .setTextColor(context.getColor(R.color.white));
                            break bind;
                        }
                        case "UNDER_CONSTRUCTION": {
                            ((RelativeLayout) holder.itemView.findViewById(R.id.rl_construction_status))
                                    .setBackgroundColor(context.getColor(R.color.happinestOrange));
                            ((AppCompatImageView) holder.itemView.findViewById(R.id.statusHIV))
                                    .setImageResource(R.drawable.ic_construction_icon);
                            ImageView statusIcon = (AppCompatImageView) holder.itemView.findViewById(R.id.statusHIV);
                            statusIcon.setColorFilter(context.getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
                            ((TextView) holder.itemView.findViewById(R.id.statusHLabel)).setText("Under Construction");
                            ((TextView) holder.itemView.findViewById(R.id.statusHLabel))
                                    .setTextColor(context.getColor(R.color.white));
                            break bind;
                        }
                        case "READY_FOR_FIT_OUTS": {
                            ((RelativeLayout) holder.itemView.findViewById(R.id.rl_construction_status))
                                    .setBackgroundColor(context.getColor(R.color.orange_fit_outs));
                            ((AppCompatImageView) holder.itemView.findViewById(R.id.statusHIV))
                                    .setImageResource(R.drawable.ic_ready_to_fit_out_line);
                            ImageView statusIcon = (AppCompatImageView) holder.itemView.findViewById(R.id.statusHIV);
                            statusIcon.setColorFilter(context.getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
                            ((TextView) holder.itemView.findViewById(R.id.statusHLabel)).setText("Ready For Fit Outs");
                            ((TextView) holder.itemView.findViewById(R.id.statusHLabel))
                                    .setTextColor(context.getColor(R.color.white));
                            break bind;
                        }
                        // This breaks only out of the switch, not the labeled block. Unknown
                        // strings therefore reach the Newly Launched styling below, and so does a
                        // null status, which skips the switch.
                        default:
                            break;
                    }
                }
                // any other status is shown as newly launched
                ((RelativeLayout) holder.itemView.findViewById(R.id.rl_construction_status))
                        .setBackgroundColor(context.getColor(R.color.newly_launch));
                ((AppCompatImageView) holder.itemView.findViewById(R.id.statusHIV))
                        .setImageResource(R.drawable.ic_newly_launch);
                ImageView statusIcon = (AppCompatImageView) holder.itemView.findViewById(R.id.statusHIV);
                statusIcon.setColorFilter(context.getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
                ((TextView) holder.itemView.findViewById(R.id.statusHLabel)).setText("Newly Launched");
                ((TextView) holder.itemView.findViewById(R.id.statusHLabel)).setTextColor(context.getColor(R.color.white));
            }
        }
        // Runs on every bind of position 0, whatever the holder type. It uses the card view
        // cl_project_list_item as the tutorial target.
        if (i == 0) {
            CardView cardView = (CardView) viewHolder.itemView.findViewById(R.id.cl_project_list_item);
            // The builder owns the tutorial object. The static MapPoint setters below change that
            // object directly rather than going through the builder.
            MapPoint.TutorialBuilder tutorialBuilder = new MapPoint.TutorialBuilder(this.activity);
            tutorialBuilder.setTarget(cardView);
            tutorialBuilder.displayMode = 1;
            tutorialBuilder.dismissible = false;
            MapPoint mapPoint = tutorialBuilder.tutorial;
            MapPoint.setTitle(mapPoint, "Project Marketing Materials");
            MapPoint.setDescription(mapPoint, "Share all project info with ease.");
            MapPoint.setTitleColor(mapPoint, this.context.getColor(R.color.on_boarding_tutorial_title));
            MapPoint.setDescriptionColor(mapPoint, this.context.getColor(R.color.on_boarding_tutorial_content));
            // prepare() is called after the title, description and colours are set, and before the
            // show-once key is assigned.
            tutorialBuilder.prepare();
            tutorialBuilder.setShowOnceKey("PROJECT_LIST_ITEM");
            Context context = this.context;
            MapPoint.applyDefaults(mapPoint);
            // The colour resource is read through getString and then parsed. Color.parseColor
            // expects a #RRGGBB or #AARRGGBB string, so it throws for any other form.
            MapPoint.setBackgroundColor(mapPoint, Color.parseColor(context.getResources().getString(R.color.day_night_app_tutorial_background)));
            tutorialBuilder.show();
        }
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup) {
        // Every item uses the same card layout. The holder's constructor attaches the click
        // listener.
        View view = UiHelpers.inflateLayout(viewGroup, "parent", R.layout.project_happinest_list_item, viewGroup, false);
        return new ProjectHappinestViewHolder(view);
    }
}
