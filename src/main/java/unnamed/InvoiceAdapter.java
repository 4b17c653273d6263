/*
 * Shows one invoice as seven label and value rows in a RecyclerView. The constructor fixes the
 * seven labels, and getItemCount returns their count. onBindViewHolder sets the label at each
 * position and picks the invoice field for that same position, so the label order and the switch
 * cases must stay aligned. Rows are inflated from view_invoice_item and wrapped in a plain holder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.Invoice;
import com.beltenor.winnre.larsentoubro.R;

public final class InvoiceAdapter extends RecyclerView.Adapter {


    public final Invoice invoice;
    public final String[] labels;

    public InvoiceAdapter(android.content.Context activity, Invoice invoice) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.invoice = invoice;
        // The index order here sets the row order: position 3, for example, shows "Invoice Amount"
        // and case 3 supplies the amount.
        String[] settingTitles = new String[7];
        settingTitles[0] = "Invoice Number";
        settingTitles[1] = "Invoice Date";
        settingTitles[2] = "Project Name";
        settingTitles[3] = "Invoice Amount";
        settingTitles[4] = "Invoice Status";
        settingTitles[5] = "Category";
        settingTitles[6] = "Payment Type";
        this.labels = settingTitles;
        AppUtilsKt.getColorList(activity, settingTitles.length);
    }

    @Override
    public final int getItemCount() {
        // This is always seven, because it counts the labels rather than any invoice data.
        return this.labels.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecyclerView.ViewHolder holder = (InvoiceViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.itemView;
        if (view != null) {
            ((AppCompatTextView) view.findViewById(R.id.labelTV)).setText(this.labels[position]);
            Invoice invoice = this.invoice;
            switch (position) {
                // The number gets a prefix with no space after the colon, so invoice number 1042
                // shows as "Invoice #:1042".
                case 0:
                    ((AppCompatTextView) view.findViewById(R.id.valueTV)).setText("Invoice #:" + invoice.getInvoNumber());
                    break;
                // The raw invoice date is formatted by AppUtilsKt.formatDateDotted before it is
                // shown.
                case 1:
                    ((AppCompatTextView) view.findViewById(R.id.valueTV)).setText(AppUtilsKt.formatDateDotted(invoice.getInvoDate()));
                    break;
                case 2:
                    ((AppCompatTextView) view.findViewById(R.id.valueTV)).setText(invoice.getProjectName());
                    break;
                // The amount is prefixed with "INR ", so an amount of 2500 reads "INR 2500".
                case 3:
                    ((AppCompatTextView) view.findViewById(R.id.valueTV)).setText("INR " + invoice.getInvoAmount());
                    break;
                case 4:
                    ((AppCompatTextView) view.findViewById(R.id.valueTV)).setText(invoice.getInvoStatus());
                    break;
                case 5:
                    ((AppCompatTextView) view.findViewById(R.id.valueTV)).setText(invoice.getInvoCategory());
                    break;
                // The row labelled "Payment Type" shows the invoice's payout status.
                case 6:
                    ((AppCompatTextView) view.findViewById(R.id.valueTV)).setText(invoice.getPayoutStatus());
                    break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows come from the view_invoice_item layout, inflated against the parent.
        View inflateLayout = UiHelpers.inflateLayout(parent, "parent", R.layout.view_invoice_item, parent, false);
        return new InvoiceViewHolder(inflateLayout);
    }

    public final class InvoiceViewHolder extends RecyclerView.ViewHolder {
        public InvoiceViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNull(itemView);
        }
    }

}
