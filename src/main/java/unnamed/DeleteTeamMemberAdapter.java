/*
 * Binds each team member of a list into a row showing the name, an initial, the email and a role
 * label, and marks one row as chosen. Tapping a row records its position in selectedPosition and
 * the member's id in DeleteTeamMemberSheet's static instanceCount, then rebinds every row. The
 * chosen row then gets the blue tick look and the others get the grey one. TeamMemberViewHolder
 * finds the row's views once when a row is created, and onBindViewHolder fills them from members
 * on every bind.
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

import com.beltenor.brigade.data.models.contentTM;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

/**
 * Lists team members and highlights the row at selectedPosition.
 */
public final class DeleteTeamMemberAdapter extends RecyclerView.Adapter {

    /**
     * Used to resolve the row text colours on each bind.
     */
    public final Context context;
    /**
     * This is the caller's list itself, not a copy, so changes to it show after a notify call and
     * the row count follows its size.
     */
    public final ArrayList<contentTM> members;
    /**
     * null means no row is highlighted.
     */
    public Integer selectedPosition;

    /**
     * A null list or listener throws at once through checkNotNullParameter, but a null context is
     * not checked.
     */
    public DeleteTeamMemberAdapter(Context context, ArrayList<contentTM> arrayList, SelectionListener selectionListener) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
        Intrinsics.checkNotNullParameter(selectionListener, "listener");
        this.context = context;
        this.members = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.members.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder b0Var, final int i) {
        String stringText;
        String stringText2;
        // Holders come only from onCreateViewHolder, so the cast holds.
        final TeamMemberViewHolder holder = (TeamMemberViewHolder) b0Var;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // RecyclerView passes a position below getItemCount, so get(i) stays in range while the
        // list matches the last notify.
        Object obj = this.members.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        contentTM item = (contentTM) obj;
        holder.nameText.setText(item.getName());
        // The initial is the first letter in upper case, for example "ravi" gives "R". A null or
        // empty name gives "".
        String name = item.getName();
        // The length check keeps substring(0, 1) from throwing on an empty name.
        if (name == null || name.length() == 0) {
            stringText = "";
        } else {
            String stringText3 = name.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(stringText3, "this as java.lang.String…ing(startIndex, endIndex)");
            // toUpperCase uses the device's default locale, so in a Turkish locale "i" becomes
            // "İ".
            stringText = stringText3.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(stringText, "this as java.lang.String).toUpperCase()");
        }
        holder.initialText.setText(stringText);
        // This overwrites the text set above and shows "" instead of null.
        String name2 = item.getName();
        TextView textView = holder.nameText;
        if (name2 == null) {
            stringText2 = "";
        } else {
            stringText2 = name2;
        }
        textView.setText(stringText2);
        // A null email is passed straight to setText, which then shows an empty view.
        holder.emailText.setText(item.getEmail());
        // The label uses activeRole when it is non-empty, otherwise the first eligible role, which
        // must then exist. "LEAD_CP" shows as "Partner", and other roles get their first letter
        // upper case and the rest lower case, for example "MANAGER" gives "Manager".
        if (item.getActiveRole() == null || item.getActiveRole().length() == 0) {
            // The first eligible role is read up to three times, and if the list is empty, get(0)
            // throws and the bind fails.
            if (Intrinsics.areEqual(item.getEligibleRoles().get(0), "LEAD_CP")) {
                holder.roleText.setText("Partner");
            } else {
                String stringText4 = item.getEligibleRoles().get(0).substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(stringText4, "this as java.lang.String…ing(startIndex, endIndex)");
                String stringText5 = stringText4.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(stringText5, "this as java.lang.String).toUpperCase()");
                // For a one-letter role substring(1) is "", so "A" stays "A".
                String stringText6 = item.getEligibleRoles().get(0).substring(1);
                Intrinsics.checkNotNullExpressionValue(stringText6, "this as java.lang.String).substring(startIndex)");
                String stringText7 = stringText6.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(stringText7, "this as java.lang.String).toLowerCase()");
                holder.roleText.setText(stringText5.concat(stringText7));
            }
        } else if (Intrinsics.areEqual(item.getActiveRole(), "LEAD_CP")) {
            holder.roleText.setText("Partner");
        } else {
            // Capitalises the same way as for eligible roles, so "SALES_HEAD" becomes "Sales_head"
            // because only the first letter stays upper case.
            String stringText8 = item.getActiveRole().substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(stringText8, "this as java.lang.String…ing(startIndex, endIndex)");
            String stringText9 = stringText8.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(stringText9, "this as java.lang.String).toUpperCase()");
            String stringText10 = item.getActiveRole().substring(1);
            Intrinsics.checkNotNullExpressionValue(stringText10, "this as java.lang.String).substring(startIndex)");
            String stringText11 = stringText10.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(stringText11, "this as java.lang.String).toLowerCase()");
            holder.roleText.setText(stringText9.concat(stringText11));
        }
        // Both branches set every drawable and colour because holders are recycled. A property set
        // in only one branch would carry the old row's look into the new one.
        Integer num = this.selectedPosition;
        // The Integer is unboxed for the comparison, so with selectedPosition 3 only the row bound
        // at position 3 takes the chosen look.
        if (num != null && i == num.intValue()) {
            holder.iconView.setBackgroundResource(R.drawable.bg_tick_clicked);
            holder.iconView.setImageResource(R.drawable.ic_tick_blue);
            holder.containerLayout.setBackgroundResource(R.drawable.bg_blue_curved);
            holder.initialText.setBackgroundResource(R.drawable.bg_white_rectangle2);
            TextView textView2 = holder.initialText;
            Context context = this.context;
            // Colours are resolved again on each bind through ThemeColors.colorResolver, using the
            // adapter's context.
            textView2.setTextColor(ThemeColors.colorResolver.getColor(context, R.color.button_color));
            holder.nameText.setTextColor(ThemeColors.colorResolver.getColor(context, R.color.white));
            holder.roleText.setTextColor(ThemeColors.colorResolver.getColor(context, R.color.content_color));
            holder.emailText.setTextColor(ThemeColors.colorResolver.getColor(context, R.color.content_color));
        } else {
            holder.iconView.setBackgroundResource(R.drawable.bg_tick);
            holder.iconView.setImageResource(R.drawable.ic_circle_tick_card);
            holder.containerLayout.setBackgroundResource(R.drawable.bg_grey_border_curved);
            holder.initialText.setBackgroundResource(R.drawable.bg_white_rectangle);
            TextView textView3 = holder.initialText;
            Context context2 = this.context;
            textView3.setTextColor(ThemeColors.colorResolver.getColor(context2, R.color.white));
            holder.nameText.setTextColor(ThemeColors.colorResolver.getColor(context2, R.color.text_color2));
            holder.roleText.setTextColor(ThemeColors.colorResolver.getColor(context2, R.color.text_field_content_color));
            holder.emailText.setTextColor(ThemeColors.colorResolver.getColor(context2, R.color.text_field_content_color));
        }
        // The listener is rebuilt on each bind and captures this item and this position.
        // The tapped member is the one the deleted member's leads pass to (confirm reads it).
        holder.itemView.setOnClickListener(v -> {
            // i is the position from this bind. Rows rebind after every tap, so it matches the
            // row's place unless the list changes without a notify.
            this.selectedPosition = i;
            // A member with a null id records 0.
            DeleteTeamMemberSheet.instanceCount = item.getId() != null ? item.getId() : 0;
            // A full rebind returns the previously chosen row to the plain look while it marks the
            // new one.
            notifyDataSetChanged();
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.delete_team_member_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new TeamMemberViewHolder(view);
    }

    public interface SelectionListener {
    }

    /**
     * Looks up the six row views once, so binding does not search the layout again.
     */
    public final class TeamMemberViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_TYPE = 0;
        public final ConstraintLayout containerLayout;
        public final TextView emailText;
        public final ImageView iconView;
        public final TextView initialText;
        public final TextView nameText;
        public final TextView roleText;

        /**
         * A layout missing any of the six ids fails here, when the row is created, rather than
         * during binding.
         */
        public TeamMemberViewHolder(View view) {
            // super(view) makes view the holder's itemView, which is the view the click listener
            // in onBindViewHolder is set on.
            super(view);
            View viewById = view.findViewById(R.id.teamMemberTv);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.teamMemberTv)");
            this.nameText = (TextView) viewById;
            View viewById2 = view.findViewById(R.id.roleTV);
            Intrinsics.checkNotNullExpressionValue(viewById2, "itemView.findViewById(R.id.roleTV)");
            this.roleText = (TextView) viewById2;
            View viewById3 = view.findViewById(R.id.emailTv);
            Intrinsics.checkNotNullExpressionValue(viewById3, "itemView.findViewById(R.id.emailTv)");
            this.emailText = (TextView) viewById3;
            View viewById4 = view.findViewById(R.id.logo);
            Intrinsics.checkNotNullExpressionValue(viewById4, "itemView.findViewById(R.id.logo)");
            // The logo id holds the TextView for the initial, so the layout must give that id a
            // TextView.
            this.initialText = (TextView) viewById4;
            View viewById5 = view.findViewById(R.id.iconIv);
            Intrinsics.checkNotNullExpressionValue(viewById5, "itemView.findViewById(R.id.iconIv)");
            this.iconView = (ImageView) viewById5;
            View viewById6 = view.findViewById(R.id.teamMemberLt);
            Intrinsics.checkNotNullExpressionValue(viewById6, "itemView.findViewById(R.id.teamMemberLt)");
            this.containerLayout = (ConstraintLayout) viewById6;
        }
    }
}
