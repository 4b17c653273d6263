/*
 * Binds side-menu rows from a list of SideMenuItems into side_menu_item views for a RecyclerView.
 * onCreateViewHolder inflates the row and wraps it in SideMenuViewHolder, which onBindViewHolder
 * casts back before binding. Binding loads the item's image with Glide, sets its title, shows the
 * forward arrow only on the first row and attaches a click listener holding the item and this
 * adapter. The title may be replaced by the dashboard project title from ConfigLoader's
 * configuration, with a built-in default used when any part of that configuration is missing.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.ConfigData;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.SideMenuItems;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

public final class SideMenuAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so changes to the caller's list show up on later binds; the
     * adapter itself sends no change notifications.
     */
    public final ArrayList<SideMenuItems> menuItems;
    public final AppCompatActivity activity;

    public SideMenuAdapter(AppCompatActivity activity, ArrayList list) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.menuItems = list;
        this.activity = activity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.menuItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only returns SideMenuViewHolder instances.
        RecyclerView.ViewHolder viewHolder = (SideMenuViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object listItem = this.menuItems.get(i);
        Intrinsics.checkNotNullExpressionValue(listItem, "list[position]");
        SideMenuItems items = (SideMenuItems) listItem;
        AppCompatActivity act = this.activity;
        if (act != null) {
            Integer integer = items.getImage();
            // The image is an Integer resource id loaded through Glide, with the request tied to
            // the activity's lifecycle.
            com.bumptech.glide.Glide.with(act).load(integer).into((AppCompatImageView) ((View)viewHolder.itemView).findViewById(R.id.sideIconIV));
        }

        String text = items.getText();
        if (Intrinsics.areEqual("Acme", "Orbit_Homes")) {
            String title = "LiveWell";
            ConfigResponse response;
            ConfigData jsonConfig;
            String projectTitleDashboard;
            // A null activity, config, JSON config or title at any step keeps the default title;
            // otherwise the configured title is used.
            if (act == null || (response= ConfigLoader.getConfig(act)) == null || (jsonConfig = response.getJsonConfig()) == null || (projectTitleDashboard = jsonConfig.getProjectTitleDashboard()) == null) {
                projectTitleDashboard = title;
            }
            // Only the row whose text matches that title gets the special styling; every other row
            // gets its plain text.
            if (Intrinsics.areEqual(text, projectTitleDashboard)) {
                if (act != null) {
                    // The configuration is read again here to replace the default title with the
                    // configured one when present.
                    ConfigResponse response1 = ConfigLoader.getConfig(act);
                    if (response1 != null) {
                        ConfigData jsonConfig1 = response1.getJsonConfig();
                        if (jsonConfig1 != null) {
                            String projectTitleDashboard1 = jsonConfig1.getProjectTitleDashboard();
                            if (projectTitleDashboard1 != null) {
                                title = projectTitleDashboard1;
                            }
                        }
                    }
                }

                if (title.contains("Well")) {
                    SpannableString string = new SpannableString(title);
                    // If Well starts at index 4, the italic span covers 4 to 8;
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end outside it.
                    int index = title.indexOf("Well");
                    // The row's typeface is then reset to normal so only the span is italic.
                    string.setSpan(new StyleSpan(Typeface.ITALIC), index, index + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((AppCompatTextView) ((View)viewHolder.itemView).findViewById(R.id.sideTiltleTV)).setText(string);
                    ((AppCompatTextView) ((View)viewHolder.itemView).findViewById(R.id.sideTiltleTV)).setTypeface(null, Typeface.NORMAL);
                }
            } else {
                ((AppCompatTextView) ((View)viewHolder.itemView).findViewById(R.id.sideTiltleTV)).setText(text);
            }
        }else {
            ((AppCompatTextView) ((View)viewHolder.itemView).findViewById(R.id.sideTiltleTV)).setText(text);
        }
        // Both branches hide the project count; they differ only in the forward arrow, shown just
        // at position 0.
        if (i == 0) {
            ((AppCompatTextView) ((View)viewHolder.itemView).findViewById(R.id.projectCountTV)).setVisibility(View.GONE);
            ((AppCompatImageView) ((View)viewHolder.itemView).findViewById(R.id.fwdArrow)).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatTextView) ((View)viewHolder.itemView).findViewById(R.id.projectCountTV)).setVisibility(View.GONE);
            ((AppCompatImageView) ((View)viewHolder.itemView).findViewById(R.id.fwdArrow)).setVisibility(View.GONE);
        }

        (viewHolder.itemView).setOnClickListener(new ClickDispatcher6(13, items, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the inflated view itself.
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.side_menu_item, parent, false);
        return (RecyclerView.ViewHolder)(new SideMenuViewHolder(view));
    }

    public final class SideMenuViewHolder extends RecyclerView.ViewHolder {
        public SideMenuViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNull(view);
        }
    }
}
