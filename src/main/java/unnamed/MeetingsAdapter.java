/*
 * Binds a list of meetings into RecyclerView rows. Each row shows time and date, status, names,
 * company and address, and its buttons and colours are set from the meeting's status. Taps on the
 * row and on the reschedule, check-in/check-out and cancel buttons reach the
 * CustomerActionListener with the row position, an action code and the meeting. The same list
 * object goes to the LoaderAdapter base and into values, and bindItem reads items from values by
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.Meetings;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.List;

public final class MeetingsAdapter extends LoaderAdapter<Meetings> {
    public final List<Meetings> values;
    /**
     * Receives each button action as (position, action code, meeting).
     */
    public final CustomerActionListener listener;
    public final Context context;
    /**
     * When false, the SM name and SM company views are GONE on every row.
     */
    public final boolean smVisible;

    public MeetingsAdapter(
            ArrayList values,
            CustomerActionListener listener,
            Context context,
            boolean smVisible
    ) {
        // The base adapter gets the same list object that values keeps, not a copy.
        super(context, values);
        this.values = values;
        this.listener = listener;
        this.context = context;
        this.smVisible = smVisible;
        new ArrayList<>();
        AnimationUtils.loadAnimation(context, R.anim.slide_up);
        AnimationUtils.loadAnimation(context, R.anim.slide_down);
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent still
        // supplies the layout params for the inflated root.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting, parent, false);
        return new MeetingsAdapter.ViewHolder(v);
    }


    /** @noinspection deprecation*/
    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Reads the meeting at position in values. The date text is "<time> | <date>", each part
        // formatted by AppUtilsKt or replaced by "--" when null, so a meeting with neither value
        // reads "-- | --".
        Meetings items = this.values.get(position);
        ((AppCompatTextView) holder.itemView.findViewById(R.id.dateTv))
                .setText((items.getScheduledTime() != null ? AppUtilsKt.formatTimeOnly(items.getScheduledTime()) : "--") + " | " + (items.getMeetingDate() != null ? AppUtilsKt.formatDateMonthShort(items.getMeetingDate()) : "--"));
        ((AppCompatTextView) holder.itemView.findViewById(R.id.statusTv)).setText(items.getStatus());
        ((AppCompatTextView) holder.itemView.findViewById(R.id.NameTv)).setText(items.getRepresentativeName());
        ((AppCompatTextView) holder.itemView.findViewById(R.id.companyTv)).setText(items.getAccountName());
        ((AppCompatTextView) holder.itemView.findViewById(R.id.locationAddress)).setText(items.getStartLocationAddress());
        ((AppCompatTextView) holder.itemView.findViewById(R.id.SMNameTv)).setText(items.getSmName());
        // GONE frees the space as well as hiding the view.
        // The SM name and SM company views are always shown or hidden together.
        AppCompatTextView smView = (AppCompatTextView) holder.itemView.findViewById(R.id.SMNameTv);
        smView.setVisibility(this.smVisible ? View.VISIBLE : View.GONE);
        smView = (AppCompatTextView) holder.itemView.findViewById(R.id.SMcompanyTv);
        smView.setVisibility(this.smVisible ? View.VISIBLE : View.GONE);

        // An address counts as missing when it is null or empty. The address text and its icon are
        // then both GONE, and otherwise both VISIBLE, so a recycled row never keeps the previous
        // meeting's visibility.
        boolean noAddress;
        if (items.getStartLocationAddress() != null && items.getStartLocationAddress().length() != 0) {
            noAddress = false;
        } else {
            noAddress = true;
        }

        if (noAddress) {
            ((AppCompatTextView) holder.itemView.findViewById(R.id.locationAddress)).setVisibility(View.GONE);
            ((AppCompatImageView) holder.itemView.findViewById(R.id.locationIcon)).setVisibility(View.GONE);
        } else {
            ((AppCompatTextView) holder.itemView.findViewById(R.id.locationAddress)).setVisibility(View.VISIBLE);
            ((AppCompatImageView) holder.itemView.findViewById(R.id.locationIcon)).setVisibility(View.VISIBLE);
        }

        Context context = this.context;
        String status = items.getStatus();
        // Known statuses style the item and leave the block; any other (or no) status gets the default style below
        styled: {
            // A null status skips the switch, because switching on a null String throws
            // NullPointerException, and falls through to the default style.
            if (status != null) {
                // Matching is exact and case-sensitive, so for example "completed" gets the
                // default style.
                switch (status) {
                    // Cancelled shows the button row with only reschedule. Check-in is hidden but
                    // still relabelled "Check-in", so a recycled Started row leaves no "Check-out"
                    // behind. The status text is red, and the background and separators are grey.
                    case "Cancelled": {
                        ((ConstraintLayout) holder.itemView.findViewById(R.id.buttonLT)).setVisibility(View.VISIBLE);
                        ((TextView) holder.itemView.findViewById(R.id.reshceduleTv)).setVisibility(View.VISIBLE);
                        ((TextView) holder.itemView.findViewById(R.id.checkinTv)).setVisibility(View.GONE);
                        ((TextView) holder.itemView.findViewById(R.id.checkinTv)).setText("Check-in");
                        ((TextView) holder.itemView.findViewById(R.id.cancelTv)).setVisibility(View.GONE);
                        ((ConstraintLayout) holder.itemView.findViewById(R.id.bg_layout)).setBackgroundResource(R.drawable.bg_grey_line);
                        ((AppCompatTextView) holder.itemView.findViewById(R.id.statusTv)).setTextColor(context.getResources().getColor(R.color.eb_red));
                        View view13 = holder.itemView.findViewById(R.id.view13);
                        this.setBackgroundColorRes(view13, R.color.unselected_year);

                        View cancelView = holder.itemView.findViewById(R.id.cancel_view);
                        this.setBackgroundColorRes(cancelView, R.color.unselected_year);

                        View rescheduleView = holder.itemView.findViewById(R.id.rechedule_view);
                        this.setBackgroundColorRes(rescheduleView, R.color.unselected_year);
                        break styled;
                    }
                    // Completed sets buttonLT to GONE, and the three buttons' own visibility is
                    // not set. The status text is green, and the background and separators are
                    // grey.
                    case "Completed": {
                        ((ConstraintLayout) holder.itemView.findViewById(R.id.buttonLT)).setVisibility(View.GONE);
                        ((TextView) holder.itemView.findViewById(R.id.checkinTv)).setText("Check-in");
                        ((ConstraintLayout) holder.itemView.findViewById(R.id.bg_layout)).setBackgroundResource(R.drawable.bg_grey_line);

                        View view13 = holder.itemView.findViewById(R.id.view13);
                        this.setBackgroundColorRes(view13, R.color.unselected_year);
                        ((AppCompatTextView) holder.itemView.findViewById(R.id.statusTv)).setTextColor(context.getResources().getColor(R.color.algae_green));
                        View cancelView = holder.itemView.findViewById(R.id.cancel_view);
                        this.setBackgroundColorRes(cancelView, R.color.unselected_year);

                        View rescheduleView = holder.itemView.findViewById(R.id.rechedule_view);
                        this.setBackgroundColorRes(rescheduleView, R.color.unselected_year);
                        break styled;
                    }
                    // Scheduled shows reschedule, check-in and cancel, with green status text, a
                    // grey background and grey separators.
                    case "Scheduled": {
                        ((ConstraintLayout) holder.itemView.findViewById(R.id.buttonLT)).setVisibility(View.VISIBLE);
                        ((TextView) holder.itemView.findViewById(R.id.reshceduleTv)).setVisibility(View.VISIBLE);
                        ((TextView) holder.itemView.findViewById(R.id.checkinTv)).setVisibility(View.VISIBLE);
                        ((TextView) holder.itemView.findViewById(R.id.cancelTv)).setVisibility(View.VISIBLE);
                        ((TextView) holder.itemView.findViewById(R.id.checkinTv)).setText("Check-in");
                        ((AppCompatTextView) holder.itemView.findViewById(R.id.statusTv)).setTextColor(context.getResources().getColor(R.color.algae_green));
                        ((ConstraintLayout) holder.itemView.findViewById(R.id.bg_layout)).setBackgroundResource(R.drawable.bg_grey_line);
                        View view13 = holder.itemView.findViewById(R.id.view13);
                        this.setBackgroundColorRes(view13, R.color.unselected_year);

                        View cancelView = holder.itemView.findViewById(R.id.cancel_view);
                        this.setBackgroundColorRes(cancelView, R.color.unselected_year);

                        View rescheduleView = holder.itemView.findViewById(R.id.rechedule_view);
                        this.setBackgroundColorRes(rescheduleView, R.color.unselected_year);
                        break styled;
                    }
                    // Started keeps only the check-in button, relabelled "Check-out", and turns
                    // the background and the three separator views green. The check-in click
                    // handler reads this label to choose action 3.
                    case "Started": {
                        ((ConstraintLayout) holder.itemView.findViewById(R.id.buttonLT)).setVisibility(View.VISIBLE);
                        ((TextView) holder.itemView.findViewById(R.id.reshceduleTv)).setVisibility(View.GONE);
                        ((TextView) holder.itemView.findViewById(R.id.checkinTv)).setVisibility(View.VISIBLE);
                        ((TextView) holder.itemView.findViewById(R.id.cancelTv)).setVisibility(View.GONE);
                        ((TextView) holder.itemView.findViewById(R.id.checkinTv)).setText("Check-out");
                        ((ConstraintLayout) holder.itemView.findViewById(R.id.bg_layout)).setBackgroundResource(R.drawable.bg_green_line);
                        ((AppCompatTextView) holder.itemView.findViewById(R.id.statusTv)).setTextColor(context.getResources().getColor(R.color.algae_green));

                        View view13 = holder.itemView.findViewById(R.id.view13);
                        this.setBackgroundColorRes(view13, R.color.bg_green_line);

                        View cancelView = holder.itemView.findViewById(R.id.cancel_view);
                        this.setBackgroundColorRes(cancelView, R.color.bg_green_line);

                        View rescheduleView = holder.itemView.findViewById(R.id.rechedule_view);
                        this.setBackgroundColorRes(rescheduleView, R.color.bg_green_line);
                        break styled;
                    }
                    // An unknown status breaks out of the switch only, not the labelled block, so
                    // it reaches the default style below.
                    default:
                        break;
                }
            }

            ((TextView) holder.itemView.findViewById(R.id.checkinTv)).setText("Check-in");
            ((ConstraintLayout) holder.itemView.findViewById(R.id.bg_layout)).setBackgroundResource(R.drawable.bg_grey_line);
            // Default look for a null or unknown status: "Check-in" label, grey background and
            // separators, and green status text. No button visibility is set here.
            View view13 = holder.itemView.findViewById(R.id.view13);
            this.setBackgroundColorRes(view13, R.color.unselected_year);
            ((AppCompatTextView) holder.itemView.findViewById(R.id.statusTv)).setTextColor(context.getResources().getColor(R.color.algae_green));
            View cancelView = holder.itemView.findViewById(R.id.cancel_view);
            this.setBackgroundColorRes(cancelView, R.color.unselected_year);

            View rescheduleView = holder.itemView.findViewById(R.id.rechedule_view);
            this.setBackgroundColorRes(rescheduleView, R.color.unselected_year);
        }

        // Listeners are replaced on every bind, so they capture this bind's item and position, not
        // a recycled row's.
        // A tap on the row opens the meeting's details.
        holder.itemView.setOnClickListener(new ClickHandler(8, this, items));
        ((TextView) holder.itemView.findViewById(R.id.reshceduleTv))
                .setOnClickListener(
                        new OnClickListener() {
                            public final void onClick(View it) {
                                // A reschedule tap sends action code 1 with this bind's position
                                // and meeting.
                                MeetingsAdapter.this.listener.onAction(position, 1, items);
                            }
                        }
                );
        ((TextView) holder.itemView.findViewById(R.id.checkinTv)).setOnClickListener(new OnClickListener() {
            public final void onClick(View it) {
                // The action is chosen from the label set during bind. "Check-in" sends 2 and
                // "Check-out" (set only for Started) sends 3; any other text sends nothing.
                switch (((TextView) holder.itemView.findViewById(R.id.checkinTv)).getText().toString()) {
                    case "Check-in":
                        MeetingsAdapter.this.listener.onAction(position, 2, items);
                        break;
                    case "Check-out":
                        MeetingsAdapter.this.listener.onAction(position, 3, items);
                        break;
                }

            }
        });
        ((TextView) holder.itemView.findViewById(R.id.cancelTv)).setOnClickListener(
                new OnClickListener() {
                    public final void onClick(View it) {
                        // A cancel tap sends action code 4.
                        MeetingsAdapter.this.listener.onAction(position, 4, items);
                    }
                }
        );

    }

    /**
     * Resolves the colour resource against the adapter's context through ThemeColors.Compat, then
     * sets it as the view's solid background colour.
     */
    public final void setBackgroundColorRes(View view, int colorRes) {
        view.setBackgroundColor(ThemeColors.Compat.getColor(this.context, colorRes));
    }

    /**
     * Plain holder with no cached views; bindItem looks up every child through itemView on each
     * bind.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
