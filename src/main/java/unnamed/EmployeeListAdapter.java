/*
 * Binds a list of employee records into RecyclerView rows built from the mycp_list layout.
 * createItemViewHolder inflates an unattached row. bindItem fills it with an initial letter, the
 * name, and the formatted last-login and last-site-visit dates. It also adds click listeners for
 * the more and call-now views. The list given to the constructor is shared with LoaderAdapter and
 * indexed by position in bindItem.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.employeeList;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.Locale;

public final class EmployeeListAdapter extends LoaderAdapter<employeeList> {
    public final Context context;
    /**
     * The same list instance handed to super, so both see the same entries.
     */
    public final ArrayList<employeeList> list;
    public final OnItemClickListener listener;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        /**
         * Gives bindItem this adapter, used for its context and for building the click listeners.
         */
        final EmployeeListAdapter outer = EmployeeListAdapter.this;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder b0Var, int i) {
        Intrinsics.checkNotNullParameter(b0Var, "holder");
        // Holders of any other type are left untouched.
        if (b0Var instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) b0Var;
            Object obj = this.list.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
            final employeeList obj2 = (employeeList) obj;
            TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.cpPrefixTv);
            String cpFirstName = obj2.getCpFirstName();
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            // Upper-cased with the default locale before the first character is taken. Under a
            // Turkish locale, for example, "i" becomes "İ". An empty cpFirstName gives an
            // empty prefix.
            String upperCase = cpFirstName.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
            String substring = upperCase.isEmpty() ? "" : upperCase.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            textView.setText(substring);
            ((TextView) viewHolder.itemView.findViewById(R.id.cpNameTv)).setText(obj2.getCpFirstName());
            ((TextView) viewHolder.itemView.findViewById(R.id.lastLoginTv)).setText("Last Login: ".concat(AppUtilsKt.formatDateSlashed(obj2.getLastLogin())));
            // The more and call-now listeners each receive this row's record and this adapter
            // directly, not the position.
            final EmployeeListAdapter employeeListAdapter = viewHolder.outer;
            ((TextView) viewHolder.itemView.findViewById(R.id.moreTv)).setOnClickListener(new SwitchClickListener(6, employeeListAdapter, obj2));
            // The span covers only the text after the prefix: characters 16 to 29, i.e. "No Visit
            // Done".
            SpannableString spannableString = new SpannableString("Last Site Vist: No Visit Done");
            // A null or empty lastSiteVisit shows the fixed no-visit text with its red span; any
            // other value goes through formatDateSlashed. Only the date branch sets the text
            // color.
            if (obj2.getLastSiteVisit() == null || obj2.getLastSiteVisit().equals("")) {
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), "Last Site Vist: ".length(), "Last Site Vist: No Visit Done".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) viewHolder.itemView.findViewById(R.id.lastSiteVisiTv)).setText(spannableString, TextView.BufferType.SPANNABLE);
            } else {
                ((TextView) viewHolder.itemView.findViewById(R.id.lastSiteVisiTv)).setTextColor(employeeListAdapter.context.getResources().getColor(R.color.happinestBlackLight));
                ((TextView) viewHolder.itemView.findViewById(R.id.lastSiteVisiTv)).setText("Last Site Vist: ".concat(AppUtilsKt.formatDateSlashed(obj2.getLastSiteVisit())));
            }
            ((TextView) viewHolder.itemView.findViewById(R.id.callNowTv)).setOnClickListener(new ClickDispatcher6(9, obj2, employeeListAdapter));
        }
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup) {
        // Inflated with attachToRoot false; RecyclerView attaches the row itself.
        View inflateLayout = UiHelpers.inflateLayout(viewGroup, "parent", R.layout.mycp_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflateLayout, "view");
        return new ViewHolder(inflateLayout);
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    /**
     * Context, list and listener must be non-null, and a null argument fails these checks only
     * after super has run.
     */
    public EmployeeListAdapter(Context context, ArrayList<employeeList> arrayList, OnItemClickListener onItemClickListener) {
        super(context, arrayList);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        Intrinsics.checkNotNullParameter(onItemClickListener, "listner");
        this.context = context;
        this.list = arrayList;
        this.listener = onItemClickListener;
    }
}
