package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.Customer;
import com.beltenor.brigade.data.models.IncentiveItem;
import com.beltenor.brigade.data.models.LadderItem;
import com.beltenor.winnre.larsentoubro.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One listener serves three adapters, and type picks the branch: 0 for BrokerageAdapter, 1 for
 * LadderItemAdapter, anything else for CustomerListAdapter. adapter and item are cast inside each
 * branch, so they must match type or onClick throws ClassCastException.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int type;

    /**
     * Fixes type at 2, which reaches the default branch for customer rows.
     */
    public ItemClickListener(RecyclerView.ViewHolder holder, CustomerListAdapter adapter, int position, Customer users) {
        super();
        this.type = 2;
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.item = users;
    }

    public final RecyclerView.ViewHolder holder;
    public final LoaderAdapter adapter;
    public final int position;
    public final Serializable item;

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                BrokerageAdapter brokerageAdapter = (BrokerageAdapter) this.adapter;
                IncentiveItem incentiveItem = (IncentiveItem) this.item;
                NullChecks.checkNotNullParameter(brokerageAdapter, "this$0");
                NullChecks.checkNotNullParameter(holder, "$holder");
                NullChecks.checkNotNullParameter(incentiveItem, "$item");
                // Expansion is tracked by ladder id in expandedLadderIds, so a click toggles: a
                // present id collapses the row and an absent id expands it.
                if (CollectionHelpers.contains(brokerageAdapter.expandedLadderIds, brokerageAdapter.incentiveItems.get(position).getLadderId())) {
                    View view = holder.itemView;
                    ((ConstraintLayout) view.findViewById(R.id.hideBrokerageLy)).startAnimation(brokerageAdapter.slideUpAnimation);
                    new IncentiveHideTimer(brokerageAdapter.delayMs, holder).start();
                    ((ImageView) view.findViewById(R.id.upDownDetails)).setImageResource(R.drawable.ic_down_arrow_gray_bg);
                    // The item's open flag and expandedLadderIds change together; keep them in
                    // step when editing either branch.
                    incentiveItem.setOpen(false);
                    brokerageAdapter.expandedLadderIds.remove(brokerageAdapter.expandedLadderIds.indexOf(brokerageAdapter.incentiveItems.get(position).getLadderId()));
                    return;
                } else {
                    // Only the expand path sets the panel's visibility, to VISIBLE. Collapse
                    // leaves visibility to the animation and the timer.
                    View view = holder.itemView;
                    ((ConstraintLayout) view.findViewById(R.id.hideBrokerageLy)).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) view.findViewById(R.id.hideBrokerageLy)).startAnimation(brokerageAdapter.slideDownAnimation);
                    incentiveItem.setOpen(true);
                    // Checked again so that each id is added at most once.
                    if (!CollectionHelpers.contains(brokerageAdapter.expandedLadderIds, brokerageAdapter.incentiveItems.get(position).getLadderId())) {
                        ArrayList arrayList = brokerageAdapter.expandedLadderIds;
                        Integer ladderId2 = brokerageAdapter.incentiveItems.get(position).getLadderId();
                        // A null ladder id is stored as 0.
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
                LadderItem ladderItem = (LadderItem) this.item;
                NullChecks.checkNotNullParameter(ladderItemAdapter, "this$0");
                NullChecks.checkNotNullParameter(holder, "$holder");
                NullChecks.checkNotNullParameter(ladderItem, "$item");
                // Same toggle as the brokerage branch, keyed by item id in expandedIds.
                if (ladderItemAdapter.expandedIds.contains(ladderItemAdapter.ladderItems.get(position).getId())) {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.hideBrokerageLy)).startAnimation(ladderItemAdapter.slideUpAnimation);
                    new HideBrokerageTimer(ladderItemAdapter.delayMs, holder).start();
                    ((ImageView) holder.itemView.findViewById(R.id.downArrowIV)).setImageResource(R.drawable.ic_down_arrow_gray_bg);
                    ladderItem.setOpen(false);
                    ArrayList<Integer> arrayList2 = ladderItemAdapter.expandedIds;
                    // Boxing with Integer.valueOf makes indexOf match by value. remove then takes
                    // the int position, not the object.
                    arrayList2.remove(arrayList2.indexOf(Integer.valueOf(ladderItemAdapter.ladderItems.get(position).getId())));
                    return;
                } else {
                    // Only expanding sends the LadderDetailsExpanded event, with the LadderID as
                    // its data.
                    HashMap hashMap = new HashMap();
                    hashMap.put("LadderID", Integer.valueOf(ladderItemAdapter.ladderItems.get(position).getId()));
                    Object tracker = WebEngageTracker.webEngageUser;
                    WebEngageTracker.trackEventWithData("LadderDetailsExpanded", hashMap);
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.hideBrokerageLy)).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.hideBrokerageLy)).startAnimation(ladderItemAdapter.slideDownAnimation);
                    ladderItem.setOpen(true);
                    ArrayList<Integer> arrayList3 = ladderItemAdapter.expandedIds;
                    if (!arrayList3.contains(ladderItemAdapter.ladderItems.get(position).getId())) {
                        arrayList3.add(Integer.valueOf(ladderItemAdapter.ladderItems.get(position).getId()));
                    }
                    ((ImageView) holder.itemView.findViewById(R.id.downArrowIV)).setImageResource(R.drawable.ic_up_arrow);
                    return;
                }
            default:
                CustomerListAdapter customerListAdapter = (CustomerListAdapter) this.adapter;
                Customer users = (Customer) this.item;
                NullChecks.checkNotNullParameter(holder, "$holder");
                NullChecks.checkNotNullParameter(customerListAdapter, "this$0");
                NullChecks.checkNotNullParameter(users, "$item");
                View itemView = holder.itemView;
                // The action depends on the label btn3TV currently shows: the brokerage text gives
                // 3, the book-revisit text gives 4, and any other text gives 5. Changing those
                // strings or how the label is set changes which action fires.
                CharSequence text = ((TextView) itemView.findViewById(R.id.btn3TV)).getText();
                if (NullChecks.areEqual(text, customerListAdapter.context.getText(R.string.brokerage_))) {
                    customerListAdapter.listener.onCustomerAction(position, 3, users);
                    return;
                } else if (NullChecks.areEqual(text, customerListAdapter.context.getText(R.string.book_revisit))) {
                    customerListAdapter.listener.onCustomerAction(position, 4, users);
                    return;
                } else {
                    customerListAdapter.listener.onCustomerAction(position, 5, users);
                    return;
                }
        }
    }

    /**
     * General constructor; type must agree with the concrete adapter and item classes that onClick
     * casts to.
     */
    public ItemClickListener(LoaderAdapter loaderAdapter, int position, RecyclerView.ViewHolder holder, Serializable item, int type) {
        super();
        this.type = type;
        this.adapter = loaderAdapter;
        this.position = position;
        this.holder = holder;
        this.item = item;
    }
}
