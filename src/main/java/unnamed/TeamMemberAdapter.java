/*
 * Binds team member records to rows of a RecyclerView. Each row shows the member's initial, name,
 * email, mobile number, role and training progress. Rows are inflated from one layout and filled
 * in bindItem by position from the list given to the LoaderAdapter base. The delete icon and
 * delete button both pass position, code 6 and the member to an AdapterRowClickDispatcher. The
 * edit button calls the listener with code 1.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.contentTM;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class TeamMemberAdapter extends LoaderAdapter<contentTM> {
    public final ArrayList<contentTM> members;
    public final TeamMemberActionListener listener;

    public final class MemberViewHolder extends RecyclerView.ViewHolder {
        public MemberViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNull(view);
        }
    }

    public TeamMemberAdapter(android.content.Context baseActivity, TeamMemberActionListener listener, ArrayList arrayList) {
        super(baseActivity, arrayList);
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.listener = listener;
        // Keeps the same list reference that goes to the base constructor; bindItem reads rows
        // from it by position.
        this.members = arrayList;
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches row views itself; the parent is
        // still passed so the layout parameters are resolved.
        return new MemberViewHolder(android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.team_member_item, viewGroup, false));
    }

    @Override
    public final void bindItem(final RecyclerView.ViewHolder holder, final int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position must be inside the list, or get throws IndexOutOfBoundsException.
        contentTM member = this.members.get(i);
        Intrinsics.checkNotNullExpressionValue(member, "list[position]");
        ((AppCompatImageView) holder.itemView.findViewById(R.id.deleteBtn)).setOnClickListener(new AdapterRowClickDispatcher(i, 6, this, member));
        String name = member.getName();
        if (name != null && name.length() > 0) {
            String first = name.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(first, "this as java.lang.String…ing(startIndex, endIndex)");
            Intrinsics.checkNotNullExpressionValue(first.toUpperCase(), "this as java.lang.String).toUpperCase()");
        }
        String name1 = member.getName();
        ((AppCompatTextView) holder.itemView.findViewById(R.id.nameTV)).setText(name1 == null ? "" : name1);
        ((AppCompatTextView) holder.itemView.findViewById(R.id.phoneTV)).setText(member.getEmail());
        ((AppCompatTextView) holder.itemView.findViewById(R.id.emailTV)).setText(member.getEmail());
        // A null or empty country code shows the number alone; otherwise both are joined with " |
        // ", e.g. "+44 | 1234".
        if (member.getMobileCountryCode() == null || TextUtils.isEmpty(member.getMobileCountryCode())) {
            ((AppCompatTextView) holder.itemView.findViewById(R.id.mobileTV)).setText(member.getMobileNumber());
        } else {
            ((AppCompatTextView) holder.itemView.findViewById(R.id.mobileTV)).setText(member.getMobileCountryCode() + " | " + member.getMobileNumber());
        }
        // A non-empty active role wins; otherwise the first eligible role is shown, so that list
        // must be non-empty then. "LEAD_CP" appears as "Partner" on both paths.
        if (member.getActiveRole() == null || TextUtils.isEmpty(member.getActiveRole())) {
            if (Intrinsics.areEqual(member.getEligibleRoles().get(0), "LEAD_CP")) {
                ((AppCompatTextView) holder.itemView.findViewById(R.id.roleTV)).setText("Partner");
            } else {
                ((AppCompatTextView) holder.itemView.findViewById(R.id.roleTV)).setText(member.getEligibleRoles().get(0));
            }
        } else if (Intrinsics.areEqual(member.getActiveRole(), "LEAD_CP")) {
            ((AppCompatTextView) holder.itemView.findViewById(R.id.roleTV)).setText("Partner");
        } else {
            ((AppCompatTextView) holder.itemView.findViewById(R.id.roleTV)).setText(member.getActiveRole());
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_training_progress);
        // Formats with one decimal in the device's default locale, e.g. 66.66 becomes "66.7" and
        // the row reads "Training :66.7% Completed".
        String format = String.format("%.1f", Arrays.copyOf(new Object[]{member.getTrainingProgress()}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        appCompatTextView.setText("Training :" + format + "% Completed");
        // A null or empty name hides the initial with INVISIBLE, so the row layout keeps its
        // space.
        if (!TextUtils.isEmpty(member.getName())) {
            ((AppCompatTextView) holder.itemView.findViewById(R.id.nameLetterTV)).setVisibility(View.VISIBLE);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) holder.itemView.findViewById(R.id.nameLetterTV);
            String name2 = member.getName();
            if (name2 != null) {
                String substring = name2.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                // Locale.ROOT keeps the upper-cased initial the same whatever the device language
                // is.
                name2 = substring.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(name2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            }
            appCompatTextView2.setText(name2);
        } else {
            ((AppCompatTextView) holder.itemView.findViewById(R.id.nameLetterTV)).setVisibility(View.INVISIBLE);
        }
        ((AppCompatButton) holder.itemView.findViewById(R.id.btn_delete_team_member)).setOnClickListener(new AdapterRowClickDispatcher(i, 6, this, member));
        ((AppCompatButton) holder.itemView.findViewById(R.id.btn_edit_team_member)).setOnClickListener(v -> this.listener.onAction(i, 1, member));
    }
}
