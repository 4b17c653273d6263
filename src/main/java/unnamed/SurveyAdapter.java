/*
 * Shows survey requests in a list, one row each. A row holds the customer's initial and name, the
 * name from UserPrefs.getCpFirstName, a capitalised status and a reformatted creation time.
 * setItems replaces the rows and redraws the whole list. onBindViewHolder fills each row, putting
 * "-" where a value is missing or a date cannot be parsed. It also attaches a kind 14 click
 * listener that receives the survey and this adapter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.SurveyRequest;
import com.beltenor.winnre.larsentoubro.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class SurveyAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Callback that takes a survey; onBindViewHolder hands this adapter to each row's click
     * listener.
     */
    public final Function1 onItemClick;
    /**
     * Rows in display order; only setItems changes them.
     */
    public final ArrayList items;

    public SurveyAdapter(Context context, Function1<? super SurveyRequest, Unit> clickAction) {
        this.context = context;
        this.onItemClick = clickAction;
        this.items = new ArrayList();
    }

    /** Projects of the filter sheet, kept for the rows. */
    public java.util.List<com.beltenor.brigade.data.models.ProjectFilterItem> otherProjectFilters = new ArrayList<>();

    /**
     * Stores the given list itself rather than a copy, so later changes to that list are seen
     * here.
     */
    public final void setOtherProjectFilters(java.util.List<com.beltenor.brigade.data.models.ProjectFilterItem> filters) {
        this.otherProjectFilters = filters;
    }

    /** Replaces the rows with one page of surveys. */
    public final void setItems(java.util.List<SurveyRequest> surveys) {
        // Clearing first makes a page replace the rows rather than add to them, and the whole list
        // is redrawn.
        this.items.clear();
        this.items.addAll(surveys);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SurveyViewHolder viewHolder = (SurveyViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        SurveyRequest item = (SurveyRequest) this.items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");

        String customerName = item.getCustomerName();
        // A null name shows "-", so the initial becomes "-" too.
        if (customerName == null) {
            customerName = "-";
        }
        String nonEmptyName;
        nonEmptyName = customerName;

        String initial = "";
        // An empty name gives an empty initial; otherwise only the first character is uppercased,
        // so a name starting with "m" shows "M".
        if (nonEmptyName.length() == 0) {
            initial = "";
        } else {
            char firstChar = nonEmptyName.charAt(0);

            char upperChar = Character.toUpperCase(firstChar);
            initial = String.valueOf(upperChar);
        }
        viewHolder.initialText.setText(initial);
        viewHolder.nameText.setText(nonEmptyName);
        String cpName = UserPrefs.getCpFirstName(this.context);
        String cpNameString = cpName;
        // A missing first name shows blank, not "-".
        if (cpNameString == null) {
            cpNameString = "";
        }
        viewHolder.cpNameText.setText(cpNameString);
        String status = "-";
        String rawStatus = item.getPoolSurveyTriggerStatus();

        // A null status shows "-", and an empty status is kept and shows blank. Otherwise only the
        // first letter is uppercased in Locale.ROOT, so "pending" becomes "Pending".
        if (rawStatus != null) {
            if (rawStatus.length() > 0) {
                String firstLetter = String.valueOf(rawStatus.charAt(0));

                String upperFirst = firstLetter.toUpperCase(Locale.ROOT);
                StringBuilder sb = new StringBuilder();

                sb.append(upperFirst);
                String substring = rawStatus.substring(1);

                sb.append(substring);

                rawStatus = sb.toString();
            }
            if (rawStatus == null) {
                rawStatus = "-";
            }
            status = rawStatus;
        }
        viewHolder.statusText.setText(status);
        String dateStr = item.getCreatedOn();
        SurveyAdapter surveyAdapter = this;
        String formatted = "-";
        try {
            String src = "yyyy-MM-dd'T'HH:mm:ss";
            String target = "dd MMM, yyyy | hh:mm a";
            // Parsing reads from the start of the text and ignores anything after the seconds,
            // such as a fraction or a zone. The output gives day, short month name, year and
            // 12-hour time in the device locale.
            SimpleDateFormat inputFormat = new SimpleDateFormat(src, Locale.getDefault());
            // A null date is parsed as empty text, which throws ParseException and ends in "-".
            Date parsedDate = inputFormat.parse(dateStr != null ? dateStr : "");
            if (parsedDate != null) {
                SimpleDateFormat outputFormat = new SimpleDateFormat(target, Locale.getDefault());
                formatted = outputFormat.format(parsedDate);
                Intrinsics.checkNotNullExpressionValue(formatted, "{\n                val in\u2026ormat(date)\n            }");
            }
        } catch (Exception e) {
            e.printStackTrace();
            formatted = "-";
        }

        // Logs the raw and formatted date on every bind.
        Log.d("SurveyAdapter", "Raw: " + dateStr + " | Formatted: " + formatted);
        CharSequence charSequence = "-";
        // Null or empty dates always show "-".
        if (dateStr != null && dateStr.length() != 0) {
            charSequence = formatted;
        }
        viewHolder.createdOnText.setText(charSequence);

        View itemView = viewHolder.itemView;
        // A new listener is made on each bind, so a recycled row always carries its current
        // survey.
        BottomSheetClickListener listener = new BottomSheetClickListener(14, item, surveyAdapter);
        itemView.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int layoutId = R.layout.item_survey_status_list;
        boolean attachToRoot = false;
        View view = UiHelpers.inflateLayout(viewGroup, "parent", layoutId, viewGroup, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new SurveyViewHolder(view);
    }

    /**
     * Inner class holding the row's five text views, found once when the row is created.
     */
    public final class SurveyViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_FLAG = 0;
        public final TextView cpNameText;
        public final TextView createdOnText;
        public final TextView initialText;
        public final TextView nameText;
        public final TextView statusText;

        public SurveyViewHolder(View view) {
            super(view);
            this.initialText = (TextView) view.findViewById(R.id.tvInitial);

            this.nameText = (TextView) view.findViewById(R.id.tvName);

            this.cpNameText = (TextView) view.findViewById(R.id.tvCPName);

            this.statusText = (TextView) view.findViewById(R.id.tvStatus);

            this.createdOnText = (TextView) view.findViewById(R.id.tvCreatedOn);
        }
    }
}
