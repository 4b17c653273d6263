/*
 * Checkbox listener that, when toggled, either fills the owner's marketing item list with all its
 * tag names or empties it. It then refreshes the adapter and logs both lists.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.widget.CompoundButton;

import java.util.ArrayList;

public final class MarketingCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final FilterAdapter adapter;
  public final CpDetailsSheet owner;

  public MarketingCheckChangeListener(CpDetailsSheet paramButtonCheckOutFragmentNew, FilterAdapter paramFilterAdapter) {
    this.owner = paramButtonCheckOutFragmentNew;
    this.adapter = paramFilterAdapter;
  }

  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
      Intrinsics.checkNotNullParameter(owner, "this$0");
      Intrinsics.checkNotNullParameter(adapter, "$adapter");
      // The tag names are fetched once and used both to fill the list and in the log line.
      ArrayList tagNamesCopy = owner.getTagNames();
      // Checked replaces the list with every tag name. Clearing first stops a repeated check from
      // duplicating entries.
      if (paramBoolean) {
          owner.getMarketingItems().clear();
          owner.getMarketingItems().addAll(tagNamesCopy);
          ((CpDetailsMultiSelectAdapter) adapter.value).notifyDataSetChanged();
      } else {
          // Unchecked empties the list completely, whatever subset it held.
          owner.getMarketingItems().clear();
          ((CpDetailsMultiSelectAdapter) adapter.value).notifyDataSetChanged();
      }

      Log.d("ButtonCheckOutFragmentNew", "MarketingNames: " + owner.getMarketingItems() + "  \n  " + tagNamesCopy);
  }
}
