/*
 * Lists invoices in a RecyclerView through LoaderAdapter. The constructor seeds the superclass
 * with the invoice list held in the view model's current invoiceState, or null when none is
 * loaded. createItemViewHolder inflates one row, and bindItem fetches the invoice for a position
 * from the view model and fills the row's text and logo views. bindItem also sets a click listener
 * that opens ViewInvoiceActivity with the invoice as the "INVOICE_ITEM" extra. Rows are filled
 * through findViewById on each bind, since the view holder keeps only the item view.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.Invoice;
import com.beltenor.brigade.data.models.InvoiceModel;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.ui.invoice.InvoiceListingActivity;
import com.beltenor.brigade.ui.invoice.ViewInvoiceActivity;
import com.beltenor.winnre.larsentoubro.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public final class InvoiceListingAdapter extends LoaderAdapter<Invoice> {
    public final Context context;
    /**
     * Serves both the initial list handed to the superclass and every per-position lookup in
     * bindItem and the click listener.
     */
    public final InvoiceViewModel viewModel;

    public static final class InvoiceViewHolder extends RecyclerView.ViewHolder {


        public InvoiceViewHolder(View view) {
            super(view);

        }
    }

    public InvoiceListingAdapter(InvoiceListingActivity invoiceListingActivity,
                              InvoiceViewModel viewModel) {
        super(invoiceListingActivity, invoiceListOf(viewModel));
        this.context = invoiceListingActivity;
        this.viewModel = viewModel;
    }

    /**
     * Returns null when invoiceState has no value or its data is null; otherwise returns the list
     * from the data cast to InvoiceModel.
     */
    private static ArrayList<Invoice> invoiceListOf(InvoiceViewModel viewModel) {
        InvoiceModel invoiceModel;
        ViewState state = viewModel.invoiceState.getValue();
        if (state == null || (invoiceModel = (InvoiceModel) state.getData()) == null) {
            return null;
        }
        return invoiceModel.getInvoiceList();
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.itemView;
        // Read from the view model at this position, not from the list given to the superclass; a
        // null invoice leaves the row's views as earlier binds set them.
        Invoice invoice = viewModel.getInvoice(i);
        if (invoice != null) {
            ((TextView) view.findViewById(R.id.invoiceNameTV)).setText(invoice.getInvoClientName());
            // The logo loads only when it is non-null and not blank, and is trimmed first.
            // Otherwise the image view is reset to the placeholder.
            if (!(invoice.getProjectLogo() == null || invoice.getProjectLogo().trim().isEmpty())) {
                RoundedImageView roundedImageView = (RoundedImageView) view.findViewById(R.id.invoiceProfileIV);
                Intrinsics.checkNotNullExpressionValue(roundedImageView, "invoiceProfileIV");
                AppUtilsKt.loadImageWithPlaceholder(roundedImageView,
                        invoice.getProjectLogo().trim(),
                        R.drawable.placeholder_ic);
            } else {
                AppUtilsKt.loadImageResource((RoundedImageView) view.findViewById(R.id.invoiceProfileIV), R.drawable.placeholder_ic);
            }
            ((TextView) view.findViewById(R.id.invoiceQualifiedTV)).setText(
                    "Invoice # : " + invoice.getInvoNumber());
            ((TextView) view.findViewById(R.id.invoicePendingTV)).setText(invoice.getInvoStatus());
            ((TextView) view.findViewById(R.id.invoiceProjectNameTV)).setText(
                    invoice.getProjectName());
            ((TextView) view.findViewById(R.id.acceptanceDateTV)).setText(
                    AppUtilsKt.formatDateDotted(invoice.getInvoDate()));
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            decimalFormat.setRoundingMode(RoundingMode.CEILING);
            ((TextView) view.findViewById(R.id.amountTV)).setText(
                    AppUtilsKt.formatRupeesOrNA(Double.valueOf(invoice.getInvoAmount())));
        }
        // The listener is set even for null invoices and captures the position at bind time; a
        // tap opens the invoice's details.
        view.setOnClickListener(v -> {
            // Looked up again at tap time, so the opened invoice is whatever sits at the bound
            // position then; a null result ignores the tap.
            Invoice tapped = viewModel.getInvoice(i);
            if (tapped != null) {
                context.startActivity(new Intent(context, ViewInvoiceActivity.class).putExtra("INVOICE_ITEM", tapped));
            }
        });
    }


    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.happinest_invoice_row_item, viewGroup,
                false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new InvoiceViewHolder(view);
    }
}
