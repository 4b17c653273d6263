/*
 * One click listener serves four adapters, and variant chooses which. Variants 0 and 1 report a
 * document click to the adapter's listener with action codes 5 and 6. Variant 2 routes an invoice
 * click by its status to signing, editing or downloading. Any other variant toggles single
 * selection in an SMItem list. The two constructors store the adapter in opposite fields, and
 * onClick casts first and second to match, so each variant must be built with the constructor
 * whose layout it expects.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.BookingItem;
import com.beltenor.brigade.data.models.InvoiceList;
import com.beltenor.brigade.data.models.POList;
import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.data.models.PurchaseOrder;
import com.beltenor.brigade.data.models.SMItem;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.EditInvoice;
import com.beltenor.brigade.ui.happinest_bank.sign_invoice.SignInvoiceActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class MultiActionClickListener implements View.OnClickListener {
    // Selects which adapter's click handling runs in onClick.
    public final int variant;
    /**
     * Holds the item for variant 2 and the default case (first constructor), or the adapter for
     * variants 0 and 1 (second constructor).
     */
    public final Object first;
    /**
     * Holds the adapter for variant 2 and the default case, or the ProfileDocument for variants 0
     * and 1.
     */
    public final Object second;
    /**
     * Adapter position, passed to listener callbacks and to notifyItemChanged.
     */
    public final int position;

    public MultiActionClickListener(int position, int variant, RecyclerView.Adapter adapter, Object first) {
        this.variant = variant;
        this.first = first;
        this.second = adapter;
        this.position = position;
    }

    public MultiActionClickListener(RecyclerView.Adapter adapter, int position, ProfileDocument profileDocument, int variant) {
        this.variant = variant;
        this.first = adapter;
        this.position = position;
        this.second = profileDocument;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0: {
                DocumentAdapter adapter = (DocumentAdapter) first;
                ProfileDocument document = (ProfileDocument) second;
                // These checks throw if either stored value is null, naming the Kotlin captured
                // variables.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(document, "$docItem");
                // Sends action code 5 with the document. Case 1 makes the same call with code 6.
                adapter.listener.onAction(position, 5, document);
                return;
            }
            case 1: {
                DocumentListAdapter adapter = (DocumentListAdapter) first;
                ProfileDocument document = (ProfileDocument) second;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullExpressionValue(document, "docItem");
                adapter.listener.onAction(position, 6, document);
                return;
            }
            case 2: {
                InvoiceList invoice = (InvoiceList) first;
                InvoiceListAdapter adapter = (InvoiceListAdapter) second;
                Intrinsics.checkNotNullParameter(invoice, "$item");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // An invoice with a null status ignores the click.
                String status = invoice.getStatus();
                if (status == null) {
                    return;
                }
                Context context = adapter.context;
                switch (status) {
                    case "PENDING_SIGNATURE": {
                        String docUrl = invoice.getDocUrl();
                        // Without a document URL the click does nothing at all, not even tracking.
                        if (docUrl != null && docUrl.length() != 0) {
                            HashMap map = new HashMap<>();
                            map.put("InvoiceID", invoice.getId());
                            // The sign attempt is tracked before the PROCESSING check, so it is
                            // logged both when the listener gets code 3 and when the signing
                            // screen opens.
                            WebEngageTracker.trackEventWithData("InvoiceSignAttempt", map);
                            if (Intrinsics.areEqual(invoice.getDocumentSigningStatus(), "PROCESSING")) {
                                // While the signing status is PROCESSING, the adapter listener
                                // gets code 3 instead of the signing screen opening.
                                adapter.listener.onAction(position, 3, invoice);
                                return;
                            }
                            // Otherwise opens SignInvoiceActivity, passing the document URL, the
                            // invoice id and "LeadHistory" as the Nav extra.
                            Intent intent = new Intent(context, SignInvoiceActivity.class);
                            intent.putExtra("docUrl", invoice.getDocUrl());
                            intent.putExtra("id", invoice.getId());
                            intent.putExtra("Nav", "LeadHistory");
                            context.startActivity(intent);
                        }
                        return;
                    }
                    case "REJECTED": {
                        // A rejected invoice reopens for editing. One POList built from the
                        // invoice is sent to EditInvoice in a list under "List".
                        ArrayList<POList> poLists = new ArrayList<>();
                        PurchaseOrder purchaseOrder = invoice.getPurchaseOrder();
                        double defaultTax = 0.0;
                        POList poList;
                        // With a purchase order, the POList takes the order's id and number.
                        // Without one, it uses the invoice's own id and invoice number, with a
                        // null number replaced by "".
                        if (purchaseOrder != null) {
                            String docUrl = invoice.getDocUrl();
                            String url = docUrl == null ? "" : docUrl;
                            int id = invoice.getPurchaseOrder().getId();
                            String number = invoice.getPurchaseOrder().getNumber();
                            Double amountWithTax = invoice.getAmountWithTax();
                            // A null amountWithTax throws here. A null tax becomes 0.0, and a
                            // missing URL or lead name becomes an empty string.
                            Intrinsics.checkNotNull(amountWithTax);
                            double amount = amountWithTax;
                            Double tax = invoice.getTax();
                            double taxValue = tax != null ? tax.doubleValue() : defaultTax;
                            String leadName = invoice.getLeadName();
                            String lead = leadName == null ? "" : leadName;
                            String projectName = invoice.getProjectName();
                            String invoiceNumber = invoice.getInvoiceNumber();
                            // In this branch a null invoice number throws. The other branch
                            // substitutes "" before its check.
                            Intrinsics.checkNotNull(invoiceNumber);
                            ArrayList<BookingItem> bookings = new ArrayList<>();
                            poList = new POList(url, id, number, amount, taxValue, lead, projectName,
                                    invoiceNumber, true, bookings);
                        } else {
                            String docUrl = invoice.getDocUrl();
                            String url = docUrl == null ? "" : docUrl;
                            int id = invoice.getId();
                            String invoiceNumber = invoice.getInvoiceNumber();
                            String number = invoiceNumber == null ? "" : invoiceNumber;
                            Double amountWithTax = invoice.getAmountWithTax();
                            Intrinsics.checkNotNull(amountWithTax);
                            double amount = amountWithTax;
                            Double tax = invoice.getTax();
                            double taxValue = tax != null ? tax.doubleValue() : defaultTax;
                            String leadName = invoice.getLeadName();
                            String lead = leadName == null ? "" : leadName;
                            String projectName = invoice.getProjectName();
                            String invoiceNumberValue = number;
                            Intrinsics.checkNotNull(invoiceNumberValue);
                            ArrayList<BookingItem> bookings = new ArrayList<>();
                            poList = new POList(url, id, number, amount, taxValue, lead, projectName,
                                    invoiceNumberValue, true, bookings);
                        }
                        poLists.add(poList);
                        Intent intent = new Intent(context, EditInvoice.class);
                        intent.putExtra("List", poLists);
                        context.startActivity(intent);
                        return;
                    }
                    // These four statuses leave the switch and reach the download step below. Any
                    // status not listed returns without doing anything.
                    case "ACCEPTED":
                    case "PAID":
                    case "PENDING":
                    case "APPROVED":
                        break;
                    default:
                        return;
                }
                String docUrl = invoice.getDocUrl();
                // Downloads only when a non-empty document URL is present.
                if (docUrl != null && docUrl.length() != 0) {
                    AppUtilsKt.downloadFile(context, invoice.getDocUrl(), "Download Invoice");
                }
                return;
            }
            default: {
                // Any variant other than 0, 1 or 2 lands here.
                SMItem item = (SMItem) first;
                SMItemAdapter adapter = (SMItemAdapter) second;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Clicking an already selected item changes nothing, but the whole list is still
                // refreshed below.
                if (!item.isSelected()) {
                    // selectedId is set first, so the loop clears every other item by comparing
                    // ids. Items that share the clicked id keep their state.
                    adapter.selectedId = item.getId();
                    item.getName();
                    ArrayList<SMItem> items = adapter.items;
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        // For example, with ids [4, 7, 9] and 7 clicked, items 4 and 9 are
                        // deselected and 7 is left alone.
                        if (items.get(i).getId() != adapter.selectedId) {
                            items.get(i).setSelected(false);
                        }
                    }
                    adapter.notifyItemChanged(position);
                    // The item was unselected when this branch was entered, so the toggle always
                    // sets it to selected.
                    item.setSelected(!item.isSelected());
                    // Tells the selection listener, together with the adapter's key, which item is
                    // now selected.
                    adapter.selectionListener.onItemSelected(adapter.key, item);
                }
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
