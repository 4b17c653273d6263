/*
 * Click handler for list rows across several adapters. Each instance is fixed at construction to
 * one adapter and one row, and onClick branches on kind and then on type. The expand and collapse
 * branches keep open rows in a list of ids held by the adapter, keyed by the item at the stored
 * position, and also set the item's open flag and arrow icon. The other branches remove a filter,
 * switch the single selected purchase order, or send an action code to the adapter's listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.AccountSummaryFilter;
import com.beltenor.brigade.data.models.POList;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.beltenor.brigade.data.models.Customer;
import com.beltenor.brigade.data.models.IncentiveItem;
import com.beltenor.brigade.data.models.LadderItem;
import java.io.Serializable;
import java.util.HashMap;

/**
 * One listener serves two adapters. Kind 0 removes a filter from AccountFilterAdapter, and any
 * other kind toggles a row in POListAdapter. The roles of holder and data swap between the two:
 * for kind 0 they are the view holder and the filter item, otherwise the POList item and the view
 * holder. One listener also serves three more adapters, and type picks the branch: 0 for
 * BrokerageAdapter, 1 for LadderItemAdapter, anything else for CustomerListAdapter. adapter and item
 * are cast inside each branch, so they must match type or onClick throws ClassCastException.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Branch for the generic constructor; the other two constructors set -1, which routes onClick
     * to onItemClick.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object holder;
    public final Object data;

    /**
     * Branch for onItemClick, read only when kind is -1.
     */
    public final int type;
    public final RecyclerView.ViewHolder viewHolder;
    /**
     * Adapter index used to look up the row's item, also passed on to the customer listener.
     */
    public final int position;
    public final Serializable item;

    /**
     * Generic form: obj and obj2 take the roles that kind gives them; type stays 0 and is read
     * only if kind is passed as -1.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, Object obj, Object obj2, int i) {
        this.kind = i;
        this.adapter = adapter;
        this.holder = obj;
        this.data = obj2;
        this.type = 0;
        this.viewHolder = null;
        this.position = 0;
        this.item = null;
    }

    /**
     * Fixes type to 2, so clicks reach the customer-list branch.
     */
    public ItemClickListener(RecyclerView.ViewHolder holder, CustomerListAdapter adapter, int position, Customer users) {
        super();
        this.type = 2;
        this.viewHolder = holder;
        this.kind = -1;
        this.holder = null;
        this.data = null;
        this.adapter = adapter;
        this.position = position;
        this.item = users;
    }

    /**
     * type is chosen by the caller and must agree with the adapter's real class for the cast in
     * onItemClick.
     */
    public ItemClickListener(LoaderAdapter loaderAdapter, int position, RecyclerView.ViewHolder holder, Serializable item, int type) {
        super();
        this.type = type;
        this.adapter = loaderAdapter;
        this.position = position;
        this.viewHolder = holder;
        this.kind = -1;
        this.holder = null;
        this.data = null;
        this.item = item;
    }

    public final void onItemClick(View v) {
        switch (this.type) {
            case 0:
                BrokerageAdapter brokerageAdapter = (BrokerageAdapter) this.adapter;
                IncentiveItem incentiveItem = (IncentiveItem) this.item;
                NullChecks.checkNotNullParameter(brokerageAdapter, "this$0");
                NullChecks.checkNotNullParameter(viewHolder, "$holder");
                NullChecks.checkNotNullParameter(incentiveItem, "$item");
                // Expanded state is looked up by the ladder id of items3 at position, not by the
                // captured item, so position must still point at this row.
                if (brokerageAdapter.expandedLadderIds.contains(brokerageAdapter.items3.get(position).getLadderId())) {
                    View view = viewHolder.itemView;
                    ((ConstraintLayout) view.findViewById(R.id.hideBrokerageLy)).startAnimation(brokerageAdapter.slideUpAnimation);
                    new CollapseTimer(brokerageAdapter.delayMs, viewHolder).start();
                    ((ImageView) view.findViewById(R.id.upDownDetails)).setImageResource(R.drawable.ic_down_arrow_gray_bg);
                    incentiveItem.setOpen(false);
                    // indexOf returns an int, so this calls remove(int) and removes by index;
                    // passing the Integer itself would select remove(Object).
                    brokerageAdapter.expandedLadderIds.remove(brokerageAdapter.expandedLadderIds.indexOf(brokerageAdapter.items3.get(position).getLadderId()));
                    return;
                } else {
                    View view = viewHolder.itemView;
                    ((ConstraintLayout) view.findViewById(R.id.hideBrokerageLy)).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) view.findViewById(R.id.hideBrokerageLy)).startAnimation(brokerageAdapter.slideDownAnimation);
                    incentiveItem.setOpen(true);
                    if (!brokerageAdapter.expandedLadderIds.contains(brokerageAdapter.items3.get(position).getLadderId())) {
                        ArrayList arrayList = brokerageAdapter.expandedLadderIds;
                        Integer ladderId2 = brokerageAdapter.items3.get(position).getLadderId();
                        // A null ladder id is recorded as 0.
                        int ladderId = 0;
                        if (ladderId2 != null) {
                            ladderId = ladderId2;
                        }
                        arrayList.add(Integer.valueOf(ladderId));
                    }
                    ((ImageView) view.findViewById(R.id.upDownDetails)).setImageResource(R.drawable.ic_up_arrow);
                    return;
                }
            case 1:
                LadderItemAdapter ladderItemAdapter = (LadderItemAdapter) this.adapter;
                // Same pattern as the brokerage branch, keyed by getId() in ladderItems and
                // expandedIds, with the arrow on downArrowIV.
                LadderItem ladderItem = (LadderItem) this.item;
                NullChecks.checkNotNullParameter(ladderItemAdapter, "this$0");
                NullChecks.checkNotNullParameter(viewHolder, "$holder");
                NullChecks.checkNotNullParameter(ladderItem, "$item");
                if (ladderItemAdapter.expandedIds.contains(ladderItemAdapter.ladderItems.get(position).getId())) {
                    ((ConstraintLayout) viewHolder.itemView.findViewById(R.id.hideBrokerageLy)).startAnimation(ladderItemAdapter.slideUpAnimation);
                    new HideBrokerageTimer(ladderItemAdapter.delayMs, viewHolder).start();
                    ((ImageView) viewHolder.itemView.findViewById(R.id.downArrowIV)).setImageResource(R.drawable.ic_down_arrow_gray_bg);
                    ladderItem.setOpen(false);
                    ArrayList<Integer> arrayList2 = ladderItemAdapter.expandedIds;
                    // Same index-based remove as in the brokerage branch.
                    arrayList2.remove(arrayList2.indexOf(Integer.valueOf(ladderItemAdapter.ladderItems.get(position).getId())));
                    return;
                } else {
                    // Only expanding, not collapsing, records an analytics event, carrying the
                    // ladder id under "LadderID".
                    HashMap hashMap = new HashMap();
                    hashMap.put("LadderID", Integer.valueOf(ladderItemAdapter.ladderItems.get(position).getId()));
                    Object tracker = WebEngageTracker.webEngageUser;
                    WebEngageTracker.trackEventWithData("LadderDetailsExpanded", hashMap);
                    ((ConstraintLayout) viewHolder.itemView.findViewById(R.id.hideBrokerageLy)).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) viewHolder.itemView.findViewById(R.id.hideBrokerageLy)).startAnimation(ladderItemAdapter.slideDownAnimation);
                    ladderItem.setOpen(true);
                    ArrayList<Integer> arrayList3 = ladderItemAdapter.expandedIds;
                    if (!arrayList3.contains(ladderItemAdapter.ladderItems.get(position).getId())) {
                        arrayList3.add(Integer.valueOf(ladderItemAdapter.ladderItems.get(position).getId()));
                    }
                    ((ImageView) viewHolder.itemView.findViewById(R.id.downArrowIV)).setImageResource(R.drawable.ic_up_arrow);
                    return;
                }
            default:
                CustomerListAdapter customerListAdapter = (CustomerListAdapter) this.adapter;
                Customer users = (Customer) this.item;
                NullChecks.checkNotNullParameter(viewHolder, "$holder");
                NullChecks.checkNotNullParameter(customerListAdapter, "this$0");
                NullChecks.checkNotNullParameter(users, "$item");
                // The action code follows the button's current label: the brokerage text sends 3,
                // the book-revisit text sends 4, anything else sends 5, each with position and
                // customer.
                CharSequence text = ((TextView) viewHolder.itemView.findViewById(R.id.btn3TV)).getText();
                if (NullChecks.areEqual(text, customerListAdapter.context.getText(R.string.brokerage_))) {
                    customerListAdapter.listener.onAction(position, 3, users);
                    return;
                } else if (NullChecks.areEqual(text, customerListAdapter.context.getText(R.string.book_revisit))) {
                    customerListAdapter.listener.onAction(position, 4, users);
                    return;
                } else {
                    customerListAdapter.listener.onAction(position, 5, users);
                    return;
                }
        }
    }

    @Override
    public final void onClick(View view) {
        // Kind -1: built by one of the type constructors, for BrokerageAdapter, LadderItemAdapter
        // or CustomerListAdapter.
        if (kind == -1) {
            // onItemClick does not use the View argument.
            onItemClick(view);
            return;
        }
        switch (kind) {
            case 0: {
                AccountFilterAdapter this$0 = (AccountFilterAdapter) adapter;
                AccountFilterAdapter.FilterViewHolder fVH = (AccountFilterAdapter.FilterViewHolder) holder;
                AccountSummaryFilter item = (AccountSummaryFilter) data;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(fVH, "this$1");
                Intrinsics.checkNotNullParameter(item, "$item");
                fVH.getPosition();
                // The listener hears about the filter before it leaves items; notifyDataSetChanged
                // then redraws the whole list.
                this$0.listener.onFilterSelected(item);
                this$0.items.remove(item);
                this$0.notifyDataSetChanged();
                break;
            }
            default: {
                POListAdapter poListAdapter = (POListAdapter) adapter;
                POList item = (POList) holder;
                RecyclerView.ViewHolder viewHolder = (POListAdapter.POViewHolder) data;
                Intrinsics.checkNotNullParameter(poListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                ArrayList<Integer> selectedIds = poListAdapter.selectedIds;
                // single selection: tapping the selected item clears it, otherwise it replaces the selection
                if (selectedIds.contains(item.getId())) {
                    ((ImageView) viewHolder.itemView.findViewById(R.id.cbImageView))
                            .setImageResource(R.drawable.ic_uncheck_square);
                    selectedIds.clear();
                } else {
                    ((ImageView) viewHolder.itemView.findViewById(R.id.cbImageView))
                            .setImageResource(R.drawable.ic_check_square);
                    selectedIds.clear();
                    selectedIds.add(Integer.valueOf(item.getId()));
                }
                // Full refresh, so every row rebinds against the updated selectedIds.
                poListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
