/*
 * Forwards a click on a list row to the owning adapter's listener, passing an action code, the row
 * position and the row's item. The action number chosen at construction decides how the untyped
 * fields target and data are cast. For actions 0, 1 and 3 and the default, target holds an adapter
 * and data holds the item. For action 2, target holds the document and data holds its adapter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.BookingListContent;
import com.beltenor.brigade.data.models.Customer;
import com.beltenor.brigade.data.models.IncentiveItem;
import com.beltenor.brigade.data.models.ProfileDocument;

import java.io.Serializable;

public final class ItemClickListener3 implements View.OnClickListener {
  public final int action;
  public final Object target;
  public final int position;
  public final Object data;

  public ItemClickListener3(RecyclerView.Adapter adapter, int position, Serializable item, int action) {
    this.action = action;
    this.target = adapter;
    this.position = position;
    this.data = item;
  }

  /**
   * Always sets action 2, with the roles of target and data reversed relative to the other
   * constructor.
   */
  public ItemClickListener3(ProfileDocument document, DocumentAdapter adapter, int position) {
    this.action = 2;
    this.target = document;
    this.data = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    int position = this.position;
    Object data = this.data;
    Object target = this.target;
    // If action and the stored types do not match, the cast fails with ClassCastException; null
    // values fail the Kotlin null checks.
    switch (this.action) {
      case 0: {
        BrokerageAdapter adapter = (BrokerageAdapter)target;
        IncentiveItem item = (IncentiveItem)data;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        adapter.listener.onAction(position, 1, item);
        return;
      }
      case 1: {
        CustomerListAdapter adapter = (CustomerListAdapter)target;
        Customer customer = (Customer)data;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(customer, "$item");
        adapter.listener.onAction(position, 1, customer);
        return;
      }
      case 2: {
        ProfileDocument document = (ProfileDocument)target;
        DocumentAdapter adapter = (DocumentAdapter)data;
        Intrinsics.checkNotNullParameter(document, "$docItem");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Pending-upload and not-applicable documents report code 1. Any other status reports code
        // 3, including a null status, because areEqual accepts null.
        boolean pendingUpload = Intrinsics.areEqual(document.getStatus(), "PENDING_UPLOAD");
        CustomerActionListener listener = adapter.listener;
        if (!pendingUpload && !Intrinsics.areEqual(document.getStatus(), "NOT_APPLICABLE")) {
          listener.onAction(position, 3, document);
        } else {
          listener.onAction(position, 1, document);
        }
        return;
      }
      case 3: {
        DocumentListAdapter adapter = (DocumentListAdapter)target;
        ProfileDocument document = (ProfileDocument)data;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullExpressionValue(document, "docItem");
        adapter.listener.onAction(position, 2, document);
        return;
      }
      // Any action outside 0 to 3 is handled as a booking row and reports code 6.
      default: {
        BookingListAdapter owner = (BookingListAdapter)target;
        BookingListContent content = (BookingListContent)data;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullExpressionValue(content, "item");
        owner.listener.onAction(position, 6, content);
        return;
      }
    }
  }
}
