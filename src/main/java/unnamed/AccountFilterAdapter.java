/*
 * Shows a list of AccountSummaryFilter entries as chips in a RecyclerView. onCreateViewHolder
 * inflates one chip layout per row. onBindViewHolder colors the chip background and close icon by
 * the filter's content type, sets the label from the wrapped item's project name, and attaches a
 * click handler built from the adapter, holder and filter. The adapter keeps the caller's list
 * object itself, so changes made to that list show up only after the usual notify calls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.AccountSummaryFilter;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

public final class AccountFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final Context context;
   public final FilterListener listener;
   /**
    * Same list object the caller passed in; getItemCount and onBindViewHolder both read it
    * directly.
    */
   public final ArrayList<AccountSummaryFilter> items;

   public AccountFilterAdapter(ArrayList<AccountSummaryFilter> items, Context context, FilterListener listener) {
      super();
      Intrinsics.checkNotNullParameter(items, "content");
      this.items = items;
      this.context = context;
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View v = UiHelpers.inflateLayout(parent, "parent", R.layout.item_account_summary_filter, parent, false);
      Intrinsics.checkNotNullExpressionValue(v, "v");
      return new FilterViewHolder(v);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      FilterViewHolder filterHolder = (FilterViewHolder)holder;
      Object item = this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "content[position]");
      AccountSummaryFilter content = (AccountSummaryFilter)item;
      // The type is compared with equals, so it must be non-null. "cp" gives blue, "project" sun
      // yellow and "date" red, and any other type sets neither a background nor a tint.
      String contentType = content.getContentType();
      if (contentType.equals("cp")) {
         View itemView = filterHolder.itemView;
         itemView.setBackgroundResource(R.drawable.bg_blue_alpha_with_blue_curved);
         ImageView closeIcon = (ImageView)filterHolder.itemView.findViewById(R.id.close);
         // MULTIPLY blends the color into the icon's pixels, so the close mark takes on the chip's
         // hue.
         closeIcon.setColorFilter(ThemeColors.Compat.getColor(this.context, R.color.blue), PorterDuff.Mode.MULTIPLY);
      } else if (contentType.equals("project")) {
         View itemView = filterHolder.itemView;
         itemView.setBackgroundResource(R.drawable.bg_yellow_alpha_with_yellow_curved);
         ImageView closeIcon = (ImageView)filterHolder.itemView.findViewById(R.id.close);
         closeIcon.setColorFilter(ThemeColors.Compat.getColor(this.context, R.color.sunYellow), PorterDuff.Mode.MULTIPLY);
      } else if (contentType.equals("date")) {
         View itemView = filterHolder.itemView;
         itemView.setBackgroundResource(R.drawable.bg_red_alpha_with_red_curved);
         ImageView closeIcon = (ImageView)filterHolder.itemView.findViewById(R.id.close);
         closeIcon.setColorFilter(ThemeColors.Compat.getColor(this.context, R.color.red), PorterDuff.Mode.MULTIPLY);
      }

      AppCompatTextView filterText = (AppCompatTextView)filterHolder.itemView.findViewById(R.id.tv_filter_item);
      // For every content type, the label comes from the project name of the wrapped item.
      String projectName = content.getItem().getProjectName();
      filterText.setText(projectName);
      // Set anew on each bind, so a recycled view reports the filter now bound at its position.
      filterHolder.itemView.setOnClickListener(new ItemClickListener(this, filterHolder, content, 0));
   }

   public final class FilterViewHolder extends RecyclerView.ViewHolder {
      public FilterViewHolder(View view) {
         super(view);
      }
   }

   public interface FilterListener {
      void onFilterSelected(AccountSummaryFilter accountSummaryFilter);
   }
}
