/*
 * Dialog click listener that moves from invoice generation to invoice editing. Whichever button is
 * pressed, it opens EditInvoice with the activity's PO list and the invoice number, type and
 * narration captured at construction, flagged as coming from generate invoice.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.beltenor.brigade.ui.happinest_bank.generate_invoice.GenerateInvoiceActivity;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.EditInvoice;

public final class GenerateInvoiceDialogListener implements DialogInterface.OnClickListener {

	public final String invoiceNum;
	public final String invoiceType;
	public final String invoiceNarration;
	public final GenerateInvoiceActivity activity;

		public GenerateInvoiceDialogListener(GenerateInvoiceActivity activity, String invoiceNum, String invoiceType, String invoiceNarration) {
			this.activity = activity;
			this.invoiceNum = invoiceNum;
			this.invoiceType = invoiceType;
			this.invoiceNarration = invoiceNarration;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			Intent intent = new Intent(activity, EditInvoice.class);
			intent.putExtra("List", activity.poList);
			intent.putExtra("isFromGenerateInvoice", true);
			intent.putExtra("invoiceNumber", invoiceNum);
			intent.putExtra("typeOfInvoice", invoiceType);
			intent.putExtra("narration", invoiceNarration);
			// Request code 900 marks this launch for result handling; the activity finishes
			// straight after starting the editor.
			activity.startActivityForResult(intent, 900);
			activity.finish();
		}
	}
