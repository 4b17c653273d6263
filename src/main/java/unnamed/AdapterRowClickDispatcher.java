/*
 * One click listener shared by several RecyclerView adapters. The type code says which adapter and
 * which row item the two stored objects are, and onClick casts them back and forwards the click.
 * Most branches call the adapter's listener with the row position, an action code and the item.
 * The invoice branch uses the invoice status and the remote config to choose between raising an
 * action and opening GenerateInvoiceActivity with the invoice rebuilt as a POList. The status
 * filter branch keeps one selection across the filter list and notifies a selection callback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.BookingItem;
import com.beltenor.brigade.data.models.BookingListContent;
import com.beltenor.brigade.data.models.ConfigData;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.Event;
import com.beltenor.brigade.data.models.IncentiveItem;
import com.beltenor.brigade.data.models.InvoiceList;
import com.beltenor.brigade.data.models.POList;
import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.data.models.PurchaseOrder;
import com.beltenor.brigade.data.models.StatusFilterItem;
import com.beltenor.brigade.data.models.contentTM;
import com.beltenor.brigade.ui.happinest_bank.generate_invoice.GenerateInvoiceActivity;

import java.io.Serializable;
import java.util.ArrayList;

public final class AdapterRowClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 incentive, 1 document, 2 event, 3 invoice, 4 status filter, 5
     * booking, and any other value a team member row.
     */
    public final int type;
    /**
     * Holds the adapter for types 0, 1, 2 and 5, and the row item for type 3, type 4 and the
     * default. The constructor used must match the type, or the casts in onClick fail.
     */
    public final Object first;
    /**
     * Holds the row item for types 0, 1, 2 and 5, and the adapter for type 3, type 4 and the
     * default.
     */
    public final Object second;
    /**
     * Adapter position of the clicked row, passed unchanged to the listeners and to
     * notifyItemChanged.
     */
    public final int position;

    /**
     * For types whose adapter goes into first and whose item goes into second.
     */
    public AdapterRowClickDispatcher(RecyclerView.Adapter adapter, int i, Serializable serializable, int i2) {
        this.type = i2;
        this.first = adapter;
        this.position = i;
        this.second = serializable;
    }

    /**
     * The argument order differs: the adapter goes into second and the item into first, as the
     * invoice, status filter and team member branches expect.
     */
    public AdapterRowClickDispatcher(int i, int i2, RecyclerView.Adapter adapter, Object obj) {
        this.type = i2;
        this.position = i;
        this.second = adapter;
        this.first = obj;
    }

    @Override
    public final void onClick(View view) {
        String missingStatus = null;
        boolean creditNoteForReject = false;
        int position = this.position;
        Object second = this.second;
        Object first = this.first;
        switch (this.type) {
            case 0:
                {
                    // The second argument to onAction is an action code for the listener;
                    // incentive rows send 1.
                    IncentiveAdapter adapter = (IncentiveAdapter) first;
                    IncentiveItem item = (IncentiveItem) second;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(item, "$item");
                    adapter.listener.onAction(position, 1, item);
                    return;
                }
            case 1:
                {
                    DocumentAdapter adapter = (DocumentAdapter) first;
                    ProfileDocument document = (ProfileDocument) second;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(document, "$docItem");
                    // Document rows send action 6.
                    adapter.listener.onAction(position, 6, document);
                    return;
                }
            case 2:
                {
                    EventAdapter adapter = (EventAdapter) first;
                    Event event = (Event) second;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(event, "$item");
                    // Event rows send action 1, like incentive rows.
                    adapter.listener.onAction(position, 1, event);
                    return;
                }
            case 3:
                {
                    InvoiceList list = (InvoiceList) first;
                    InvoiceListAdapter adapter = (InvoiceListAdapter) second;
                    Intrinsics.checkNotNullParameter(list, "$item");
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    // The status picks the route: REJECTED may raise a credit note action or
                    // reopen the invoice, PAID raises action 2, and any other status raises action
                    // 1.
                    boolean rejected = Intrinsics.areEqual(list.getStatus(), "REJECTED");
                    CustomerActionListener listener = adapter.listener;
                    if (rejected) {
                        Context context = adapter.context;
                        ConfigResponse response = UserPrefs.getConfig(context);
                        ConfigData jsonConfig;
                        boolean creditNoteVisible;
                        // The credit note path needs a stored config whose isCreditNoteVisible is
                        // exactly TRUE. A missing config, missing jsonConfig or null flag counts
                        // as false.
                        if (response != null && (jsonConfig = response.getJsonConfig()) != null) {
                            creditNoteVisible = Intrinsics.areEqual(jsonConfig.isCreditNoteVisible(), Boolean.TRUE);
                        } else {
                            creditNoteVisible = false;
                        }
                        if (creditNoteVisible) {
                            BookingItem booking = list.getBooking();
                            // Only a CANCELED booking qualifies. A null booking compares null with
                            // CANCELED and never matches.
                            if (Intrinsics.areEqual(booking != null ? booking.getBookingStatus() : missingStatus, "CANCELED")) {
                                // Reads the config again for the second flag. Action 2 is raised
                                // only if isCreditNoteForReject is also TRUE; otherwise control
                                // falls through to reopening the invoice.
                                ConfigResponse response1 = UserPrefs.getConfig(context);
                                if (response1 != null) {
                                    ConfigData jsonConfig1 = response1.getJsonConfig();
                                    if (jsonConfig1 != null) {
                                        creditNoteForReject = Intrinsics.areEqual(jsonConfig1.isCreditNoteForReject(), Boolean.TRUE);
                                    }
                                }
                                if (creditNoteForReject) {
                                    listener.onAction(position, 2, list);
                                    return;
                                }
                            }
                        }
                        // Rejected invoice: reopen it in the invoice generator
                        ArrayList invoices = new ArrayList<>();
                        PurchaseOrder purchaseOrder = list.getPurchaseOrder();
                        double defaultTax = 0.0;
                        POList poList;
                        // With a purchase order, its id and number identify the POList. Without
                        // one, the invoice's own id is used and its invoice number stands in for
                        // the number, with null becoming an empty string.
                        if (purchaseOrder != null) {
                            String docUrl = list.getDocUrl();
                            String url = docUrl == null ? "" : docUrl;
                            int id = list.getPurchaseOrder().getId();
                            String number = list.getPurchaseOrder().getNumber();
                            Double amountWithTax = list.getAmountWithTax();
                            // amountWithTax must be non-null, and checkNotNull throws otherwise;
                            // the same holds for invoiceNumber below. A null doc URL or lead name
                            // becomes an empty string, and a null tax becomes 0.0.
                            Intrinsics.checkNotNull(amountWithTax);
                            double amount = amountWithTax;
                            Double tax = list.getTax();
                            double taxValue = tax != null ? tax.doubleValue() : defaultTax;
                            String leadName = list.getLeadName();
                            String lead = leadName == null ? "" : leadName;
                            String projectName = list.getProjectName();
                            String invoiceNumber = list.getInvoiceNumber();
                            Intrinsics.checkNotNull(invoiceNumber);
                            ArrayList<BookingItem> bookings = new ArrayList<>();
                            poList = new POList(url, id, number, amount, taxValue, lead, projectName, invoiceNumber, true,
                                    bookings);
                        } else {
                            String docUrl = list.getDocUrl();
                            String url = docUrl == null ? "" : docUrl;
                            int id = list.getId();
                            String invoiceNumber = list.getInvoiceNumber();
                            String number = invoiceNumber == null ? "" : invoiceNumber;
                            Double amountWithTax = list.getAmountWithTax();
                            Intrinsics.checkNotNull(amountWithTax);
                            double amount = amountWithTax;
                            Double tax = list.getTax();
                            double taxValue = tax != null ? tax.doubleValue() : defaultTax;
                            String leadName = list.getLeadName();
                            String lead = leadName == null ? "" : leadName;
                            String projectName = list.getProjectName();
                            String invoiceNumber1 = list.getInvoiceNumber();
                            Intrinsics.checkNotNull(invoiceNumber1);
                            ArrayList<BookingItem> bookings = new ArrayList<>();
                            poList = new POList(url, id, number, amount, taxValue, lead, projectName, invoiceNumber1, true,
                                    bookings);
                        }
                        invoices.add(poList);
                        // The one-element list goes into the List extra, and the activity is
                        // started from the adapter's context.
                        Intent intent = new Intent(context, GenerateInvoiceActivity.class);
                        intent.putExtra("List", invoices);
                        context.startActivity(intent);
                    } else if (Intrinsics.areEqual(list.getStatus(), "PAID")) {
                        listener.onAction(position, 2, list);
                    } else {
                        listener.onAction(position, 1, list);
                    }
                    return;
                }
            case 4:
                {
                    StatusFilterItem item = (StatusFilterItem) first;
                    StatusFilterAdapter3 adapter = (StatusFilterAdapter3) second;
                    Intrinsics.checkNotNullParameter(item, "$item");
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    // The selected state before the click decides the branch.
                    boolean selected = item.getSelected();
                    String filterKey = adapter.getTitle();
                    StatusFilterAdapter3.StatusSelectionListener callback = adapter.getListener();
                    // Selecting a new status records it and clears the flag on every item whose
                    // status differs. It then toggles this item on and passes it to the callback,
                    // with the adapter title as the filter key.
                    if (!selected) {
                        adapter.setSelectedStatus(String.valueOf(item.getStatus()));
                        ArrayList<StatusFilterItem> items = adapter.getContent();
                        int size = items.size();
                        for (int i = 0; i < size; i++) {
                            // The comparison is with the status just stored, so items that share
                            // that status keep their flag.
                            if (!Intrinsics.areEqual(items.get(i).getStatus(), adapter.getSelectedStatus())) {
                                items.get(i).setSelected(false);
                            }
                        }
                        adapter.notifyItemChanged(position);
                        item.setSelected(!item.getSelected());
                        callback.onStatusSelected(filterKey, item);
                    } else {
                        // Clicking an already selected item toggles it off and sends null to the
                        // callback, which leaves no status chosen. selectedStatus still holds the
                        // item's status.
                        adapter.setSelectedStatus(String.valueOf(item.getStatus()));
                        item.setSelected(!item.getSelected());
                        callback.onStatusSelected(filterKey, null);
                    }
                    // A full refresh after either branch lets the items cleared in the loop redraw
                    // as well.
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 5:
                {
                    BookingListAdapter adapter = (BookingListAdapter) first;
                    BookingListContent content = (BookingListContent) second;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullExpressionValue(content, "item");
                    // Booking rows send action 4. checkNotNullExpressionValue throws if the item
                    // is null.
                    adapter.listener.onAction(position, 4, content);
                    return;
                }
            default:
                {
                    contentTM tm = (contentTM) first;
                    TeamMemberAdapter adapter = (TeamMemberAdapter) second;
                    Intrinsics.checkNotNullParameter(tm, "$item");
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    adapter.listener.onAction(position, 0, tm);
                    return;
                }
        }
    }
}
