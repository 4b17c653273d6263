/*
 * Collects the invoice form in a dialog's view when a dialog button is clicked and hands it to the
 * owning fragment's submitter. It reads the invoice number, then parses the invoice and tax
 * amounts, and stops without submitting if either fails. Otherwise it gathers the comments, both
 * checkbox states and the fragment's current invoice file. Stored config decides whether the
 * invoice type text is also included.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.beltenor.brigade.data.models.ConfigData;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.InvoiceConfig;
import com.beltenor.brigade.data.models.POList;
import com.beltenor.brigade.data.models.TypeOfInvoiceModel;
import com.beltenor.brigade.data.models.UploadConfig;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.EditInvoice;
import com.beltenor.winnre.larsentoubro.R;

import java.io.File;

public final class InvoiceUploadClickListener implements DialogInterface.OnClickListener {
   public final InvoiceUploadFragment owner;
   /**
    * Only its id is used, and it is sent as the lead id.
    */
   public final POList leadList;
   /**
    * The dialog's layout; every form field in onClick is looked up inside it by id.
    */
   public final View view;


   public InvoiceUploadClickListener(InvoiceUploadFragment owner,
                                    POList leadList,
                                    View view){
       this.owner = owner;
       this.leadList = leadList;
       this.view = view;
   }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
       // Set only once both amounts below have parsed, so an unparsable entry leaves the flag as it was.


           InvoiceUploadFragment.InvoiceSubmitter submitter = owner.submitter;
           // Always true; it is passed to the submitter and is also the value the config's
           // visibility flag must equal.
           Boolean confirmed = true;
           int leadId = leadList.getId();
           EditText field = view.findViewById(R.id.invoiceNumET);
           String invoiceNumber = AppUtilsKt.getTrimmedText(field);
           field = view.findViewById(R.id.invoiceAmntET);
           double invoiceAmount;
           double taxAmount;
           try {
               // The invoice amount is parsed before the tax field is read, so a bad invoice
               // amount ends the method first; "1500.50" parses, while "" or "1,500" throws
               // NumberFormatException.
               invoiceAmount = Double.parseDouble(AppUtilsKt.getTrimmedText(field));
               field = view.findViewById(R.id.et_tax_amt);
               taxAmount = Double.parseDouble(AppUtilsKt.getTrimmedText(field));
           } catch (NumberFormatException e) {
               // Nothing is submitted for this click, and the remaining fields are not read.
               return;
           }
           EditInvoice.isInvoiceUpdated = true;
           field = view.findViewById(R.id.commentsET);
           String comments = AppUtilsKt.getTrimmedText(field);
           // Read from the fragment at click time, so it is whatever file the fragment holds at
           // that moment.
           File invoiceFile = owner.invoiceFile;
           Boolean invoiceLimitChecked = ((AppCompatCheckBox)view.findViewById(R.id.checkInvoiceLimit)).isChecked();
           Boolean bookingDateChecked = ((AppCompatCheckBox)view.findViewById(R.id.checkInvoiceBookingDate)).isChecked();
           // Config is loaded again on every click instead of being cached in this listener.
           ConfigResponse configResponse = UserPrefs.getConfig(owner.getContext());
           ConfigData jsonConfig;
           InvoiceConfig invoice;
           UploadConfig upload;
           TypeOfInvoiceModel typeOfInvoice;

           boolean showInvoiceType;

           // Each level is assigned as it is tested, so a missing config, invoice, upload or type
           // section at any depth counts as a hidden selector.
           if (configResponse != null && (jsonConfig = configResponse.getJsonConfig()) != null
                   && (invoice = jsonConfig.getInvoice()) != null && (upload = invoice.getUpload()) != null
                   && (typeOfInvoice = upload.getTypeOfInvoice()) != null){
               // Calling equals on true means a visibility of false or null both count as hidden.
               showInvoiceType = confirmed.equals(typeOfInvoice.isVisible());
           }
           else{showInvoiceType =false;}
           // The invoice type is only sent when the config shows its selector
           submitter.onSubmit(invoiceAmount, taxAmount, leadId, invoiceFile, null, confirmed, invoiceLimitChecked, bookingDateChecked, invoiceNumber, comments,
                   showInvoiceType ? ((AppCompatAutoCompleteTextView)view.findViewById(R.id.InvoiceTypeSpinner_)).getText().toString() : null);


    }
}
