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
      // This is the owner's tagNames list itself; no copy is made.
      ArrayList tagNamesCopy = owner.tagNames;
      // Checked selects every tag name and unchecked selects none. Clearing first keeps a repeated
      // check from adding duplicates.
      if (paramBoolean) {
          owner.marketingItems.clear();
          owner.marketingItems.addAll(tagNamesCopy);
          ((MarketingNameAdapter) adapter.value).notifyDataSetChanged();
      } else {
          owner.marketingItems.clear();
          ((MarketingNameAdapter) adapter.value).notifyDataSetChanged();
      }

      Log.d("ButtonCheckOutFragmentNew", "MarketingNames: " + owner.marketingItems + "  \n  " + tagNamesCopy);
  }
}
