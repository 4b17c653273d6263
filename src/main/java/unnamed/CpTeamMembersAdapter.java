/*
 * Shows a list of channel-partner team members, binding each member's name, email, phone and
 * training-rate text into a row and drawing the rate on a circular progress bar. The adapter keeps
 * the caller's list itself rather than a copy, so later changes to that list are what the rows
 * display. Every row shares one click listener instance and carries its member as the view tag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.CPTeamMembersList;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

public final class CpTeamMembersAdapter extends RecyclerView.Adapter<CpTeamMembersAdapter.CpTeamMemberViewHolder> {
    /**
     * The last view inflated by onCreateViewHolder; each newly created row overwrites it.
     */
    public View inflatedView;
    public final ArrayList<CPTeamMembersList> items;
    public final TeamMemberClickListener itemClickListener;
    /**
     * Scratch text of the most recent non-zero rate, shared across binds and rewritten on each
     * such bind before it is parsed.
     */
    public String lastRate;

    public CpTeamMembersAdapter(ArrayList<CPTeamMembersList> mValues) {
        Intrinsics.checkNotNullParameter(mValues, "mValues");
        this.items = mValues;
        // Created once, so every row is given the same listener object.
        this.itemClickListener = new TeamMemberClickListener();
        this.lastRate = "";
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(CpTeamMemberViewHolder cpTeamMemberViewHolder, int position) {
        Intrinsics.checkNotNullParameter(cpTeamMemberViewHolder, "holder");
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "mValues[position]");
        CPTeamMembersList cPTeamMembersList = (CPTeamMembersList) obj;
        String cpFirstName = cPTeamMembersList.getCpFirstName();
        cpTeamMemberViewHolder.nameView.setText(cpFirstName);
        String cpEmailId = cPTeamMembersList.getCpEmailId();
        cpTeamMemberViewHolder.emailView.setText(cpEmailId);
        String cpPhone = cPTeamMembersList.getCpPhone();
        cpTeamMemberViewHolder.numView.setText(cpPhone);
        String trainingRate = cPTeamMembersList.getTrainingRate();
        cpTeamMemberViewHolder.progressView.setText(trainingRate);
        // Only the exact text "0.0%" takes this path, with progress 0; any other text, even "0%",
        // goes to parsing.
        if (Intrinsics.areEqual(cPTeamMembersList.getTrainingRate(), "0.0%")) {
            cpTeamMemberViewHolder.progressBar.setProgress(0);
            // A full secondary track is set only here; the other path clears it for recycled holders.
            cpTeamMemberViewHolder.progressBar.setSecondaryProgress(100);
        } else {
            cpTeamMemberViewHolder.progressBar.setSecondaryProgress(0);
            this.lastRate = cPTeamMembersList.getTrainingRate();
            // The rate text is stripped of "%" and rounded: "67.5%" becomes 67.5, then 68. Text
            // that is not a number after stripping makes parseFloat throw NumberFormatException.
            if (StringsKt.contains(cPTeamMembersList.getTrainingRate(), "%", false)) {
                this.lastRate = StringsKt.replace(cPTeamMembersList.getTrainingRate(), "%", "", false);
            }
            cpTeamMemberViewHolder.progressBar.setProgress(Math.round(Float.parseFloat(this.lastRate)));
        }
        View view = cpTeamMemberViewHolder.mView;
        // The member is attached as the tag because the listener instance is the same for every
        // row.
        view.setTag(cPTeamMembersList);
        view.setOnClickListener(this.itemClickListener);
    }

    @Override
    public final CpTeamMemberViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only for its layout params.
        View inflateLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_c_p_team_members_list, viewGroup, false);
        this.inflatedView = inflateLayout;
        Intrinsics.checkNotNull(inflateLayout);
        return new CpTeamMemberViewHolder(inflateLayout);
    }

    public final class CpTeamMemberViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView nameView;
        public final TextView emailView;
        public final TextView numView;
        public final TextView progressView;
        public final ProgressBar progressBar;

        /**
         * Looks each child view up once per holder, so later binds reuse the references instead of
         * searching again.
         */
        public CpTeamMemberViewHolder(View view) {
            super(view);
            this.mView = view;
            TextView textView = (TextView) view.findViewById(R.id.nameTv);
            Intrinsics.checkNotNullExpressionValue(textView, "mView.nameTv");
            this.nameView = textView;
            TextView textView2 = (TextView) view.findViewById(R.id.emailTv);
            Intrinsics.checkNotNullExpressionValue(textView2, "mView.emailTv");
            this.emailView = textView2;
            TextView textView3 = (TextView) view.findViewById(R.id.numTv);
            Intrinsics.checkNotNullExpressionValue(textView3, "mView.numTv");
            this.numView = textView3;
            TextView textView4 = (TextView) view.findViewById(R.id.progressTv);
            Intrinsics.checkNotNullExpressionValue(textView4, "mView.progressTv");
            this.progressView = textView4;
            ProgressBar progressBar2 = (ProgressBar) view.findViewById(R.id.circularProgressbar);
            Intrinsics.checkNotNullExpressionValue(progressBar2, "mView.circularProgressbar");
            this.progressBar = progressBar2;
        }

        /**
         * Appends the email text, in quotes, to the default holder description.
         */
        @Override
        public final String toString() {
            return super.toString() + " '" + this.emailView.getText() + '\'';
        }
    }
}
