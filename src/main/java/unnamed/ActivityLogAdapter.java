/*
 * Shows a timeline of member activity entries in a RecyclerView, one activity_log_item row per
 * MemberContent. The ListAdapter holds the current list, and LogDiffCallback compares each newly
 * submitted list with it. Each bind fills in the creation time, a type label, a capitalised and
 * coloured status, the scheduled time and the comment. It also hides the path line under the final
 * row.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.MemberContent;
import com.beltenor.winnre.larsentoubro.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ActivityLogAdapter
extends ListAdapter {
    public final Context context;

    public ActivityLogAdapter(Context context) {
        super(new LogDiffCallback());
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        LogViewHolder holder = (LogViewHolder)viewHolder;
        MemberContent item = (MemberContent)this.getItem(n);
        View itemView = holder.itemView;
        // The creation time is formatted in full, then searched for today's date as plain text. A
        // match shows "TODAY " plus the time only; otherwise the full date and time are shown with
        // wider spacing.
        String createdOn = AppUtilsKt.formatDateWithPattern(item.getCreatedOn(), "dd MMM, yyyy hh:mm a");
        // Today is formatted with the US locale and the day-only pattern. The text test therefore
        // matches only when both strings spell the day, month and year the same way.
        String today = new SimpleDateFormat("dd MMM, yyyy", Locale.US).format(Long.valueOf(System.currentTimeMillis()));
        TextView dateTimeText = (TextView)itemView.findViewById(R.id.dateTimeText);
        dateTimeText.setText((CharSequence)(kotlin.text.StringsKt.contains(createdOn, today, false)
                ? "TODAY ".concat(AppUtilsKt.formatDateWithPattern(item.getCreatedOn(), "     hh:mm a"))
                : AppUtilsKt.formatDateWithPattern(item.getCreatedOn(), "dd MMM, yyyy     hh:mm a")));
        TextView textView = (TextView)itemView.findViewById(R.id.logTitle);
        String type = item.getType();
        Locale locale = Locale.ROOT;
        String string = type.toLowerCase(locale);
        // Type is compared lower-cased, so "SITE_VISIT" and "site_visit" both show "Sitevisit".
        // Every other type shows "Note".
        textView.setText((CharSequence)(Intrinsics.areEqual(string, "site_visit") ? "Sitevisit" : "Note"));
        textView = (TextView)itemView.findViewById(R.id.scheduleStatus);
        String status = item.getStatus();
        // Status is shown with only its first letter upper case, plus a trailing space, so
        // "PENDING" becomes "Pending ". An empty status makes substring(0, 1) throw.
        String firstLetter = status.substring(0, 1).toUpperCase(locale);
        String rest = item.getStatus().substring(1).toLowerCase(locale);
        textView.setText((CharSequence)(firstLetter + rest + " "));
        String lowerStatus = item.getStatus().toLowerCase(locale);
        int color;
        // Colour is chosen from the lower-cased status. Completed and scheduled are green, pending
        // and re-scheduled are orange, cancelled is red, and any other status gets the default
        // menu text colour.
        switch (lowerStatus) {
            case "completed": {
                color = textView.getContext().getColor(R.color.true_green);
                break;
            }
            case "pending": {
                color = textView.getContext().getColor(R.color.happinestOrange);
                break;
            }
            case "scheduled": {
                color = textView.getContext().getColor(R.color.true_green);
                break;
            }
            case "re-scheduled": {
                color = textView.getContext().getColor(R.color.happinestOrange);
                break;
            }
            case "cancelled": {
                color = textView.getContext().getColor(R.color.red);
                break;
            }
            default: {
                color = textView.getContext().getColor(R.color.day_night_menu_item_text);
                break;
            }
        }
        textView.setTextColor(color);
        View scheduleDateTime = (TextView)itemView.findViewById(R.id.scheduleDateTime);
        String lowerType = item.getType().toLowerCase(locale);
        // Notes hide the schedule time; every other type shows it.
        scheduleDateTime.setVisibility(!Intrinsics.areEqual(lowerType, "note") ? View.VISIBLE : View.GONE);
        ((TextView)itemView.findViewById(R.id.scheduleDateTime)).setText(AppUtilsKt.formatDateWithPattern(item.getTimestamp(), "dd MMM yyyy,  hh:mm a"));
        ((TextView)itemView.findViewById(R.id.activityDescription)).setText(item.getComment());
        View pathViewBg = itemView.findViewById(R.id.pathViewBg);
        // The connecting path is hidden below the last entry
        pathViewBg.setVisibility(n == this.getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int n) {
        // Rows are inflated with the adapter's context; the parent is given only for layout
        // parameters and is not attached to, because RecyclerView adds the view itself.
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        View view = layoutInflater.inflate(R.layout.activity_log_item, parent, false);
        return new LogViewHolder(view);
    }

    /**
     * DiffUtil rules for this list: the same id means the same row, and equal objects mean the row
     * needs no rebind. An edited entry with an unchanged id is therefore updated in place rather
     * than removed and inserted.
     */
    public static final class LogDiffCallback
    extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldObject, Object newObject) {
            MemberContent memberContent = (MemberContent)oldObject;
            MemberContent memberContent2 = (MemberContent)newObject;
            return Intrinsics.areEqual(memberContent, memberContent2);
        }

        @Override
        public final boolean areItemsTheSame(Object oldObject, Object newObject) {
            MemberContent memberContent = (MemberContent)oldObject;
            MemberContent memberContent2 = (MemberContent)newObject;
            return memberContent.getId() == memberContent2.getId();
        }
    }

    public static final class LogViewHolder
    extends RecyclerView.ViewHolder {
        public LogViewHolder(View view) {
            super(view);
        }
    }
}
