/*
 * Routes clicks from document rows, project filter rows and an invoice form to the right handler,
 * chosen by the kind number fixed at construction. Kinds 0 and 1 pass a profile document to their
 * adapter's listener, and every kind other than 0 to 2 passes a project filter item. Kind 2 checks
 * the invoice form field by field in a fixed order, and the first problem it finds is shown while
 * the rest are skipped. When every check passes, it reads the stored config to choose between
 * starting a signing flow and handing the parsed fields to the fragment's submitter. Parse
 * failures and other exceptions in that work are caught and reported with a toast.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.ConfigData;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.InvoiceConfig;
import com.beltenor.brigade.data.models.POList;
import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.data.models.ProjectFilterItem;
import com.beltenor.brigade.data.models.TypeOfInvoiceModel;
import com.beltenor.brigade.data.models.UploadConfig;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.EditInvoice;
import com.beltenor.winnre.larsentoubro.R;

import java.io.File;

/**
 * All four fields are final and set once in a constructor, so an instance performs the same action
 * on every click it receives.
 */
public final class DocumentClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0, 1 and 2 have their own cases, and every other value
     * goes to the project filter case.
     */
    public final int kind;
    /**
     * Its type depends on kind: an adapter for 0 and 1, an InvoiceUploadFragment for 2, and a
     * ProjectFilterItem for any other kind. onClick casts without checking, so a mismatched object
     * throws ClassCastException on the first click.
     */
    public final Object target;
    /**
     * Paired with target: the ProfileDocument for 0 and 1, the FilterAdapter whose value is the
     * form view for 2, and the ActiveProjectAdapter for other kinds. For those other kinds the
     * item and adapter roles are swapped compared with kinds 0 and 1.
     */
    public final Object argument;
    /**
     * Passed unchanged to each listener. For kind 2 it is also the index into the fragment's
     * poItems.
     */
    public final int position;

    /**
     * General constructor. The caller must match kind with the target and argument types listed on
     * those fields.
     */
    public DocumentClickListener(int position, int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.position = position;
    }

    /**
     * Constructor for document rows that stores the adapter as target and the document as
     * argument. Its parameter order differs from the general constructor: position comes second
     * and kind comes last, so swapped ints would compile without error.
     */
    public DocumentClickListener(RecyclerView.Adapter adapter, int position, ProfileDocument profileDocument, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.position = position;
        this.argument = profileDocument;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        Object argument = this.argument;
        Object target = this.target;
        // No case falls through. Each one ends in a return, and case 2 returns from its try block
        // and from both catches.
        switch (this.kind) {
            case 0:
                DocumentAdapter profileDocumentAdapter = (DocumentAdapter) target;
                ProfileDocument profileDocument = (ProfileDocument) argument;
                // These Kotlin checks throw at once on a null target or argument, so the listener
                // is never called with nulls.
                Intrinsics.checkNotNullParameter(profileDocumentAdapter, "this$0");
                Intrinsics.checkNotNullParameter(profileDocument, "$docItem");
                // Sends action code 3. Case 1 sends code 4 with the same kind of document, so the
                // code is the only value that tells the two row sources apart.
                profileDocumentAdapter.listener.onAction(position, 3, profileDocument);
                return;
            case 1:
                DocumentListAdapter docListAdapter = (DocumentListAdapter) target;
                ProfileDocument document = (ProfileDocument) argument;
                Intrinsics.checkNotNullParameter(docListAdapter, "this$0");
                Intrinsics.checkNotNullExpressionValue(document, "docItem");
                // Same call shape as case 0, but with action code 4 and DocumentListAdapter's own
                // listener.
                docListAdapter.listener.onAction(position, 4, document);
                return;
            case 2:
                InvoiceUploadFragment invoiceUploadFragment = (InvoiceUploadFragment) target;
                // The form for this row is the View stored in the FilterAdapter's value. Every
                // field below is looked up from it by id each time it is used.
                FilterAdapter<View> myViewHolder = (FilterAdapter<View>) argument;
                Intrinsics.checkNotNullParameter(invoiceUploadFragment, "this$0");
                Intrinsics.checkNotNullParameter(myViewHolder, "$view");
                // The edit image is refreshed only when a path has been picked. With an empty path
                // the view keeps whatever it showed before.
                if (!Intrinsics.areEqual(invoiceUploadFragment.imagePath, "")) {
                    // Loads the picked image into editImg before making it visible, so the view is
                    // filled before it appears.
                    ImageView imageView = (ImageView) ((View) myViewHolder.value).findViewById(R.id.editImg);
                    Intrinsics.checkNotNullExpressionValue(imageView, "view.editImg");
                    AppUtilsKt.loadImage(imageView, invoiceUploadFragment.imagePath);
                    ((ImageView) ((View) myViewHolder.value).findViewById(R.id.editImg)).setVisibility(View.VISIBLE);
                }
                // This EditInvoice is the context for hiding the keyboard, for every toast and for
                // every UserPrefs.getConfig call in this case.
                EditInvoice editInvoice = invoiceUploadFragment.editInvoice;
                // Runs before any check, so the keyboard is hidden even when a check fails and the
                // click returns early.
                AppUtilsKt.hideKeyboard(editInvoice);
                // All validation and submission run inside this try. Any exception, including a
                // position outside poItems or an unparsable number, ends in the catches below.
                try {
                    // Fetched before any field is checked, so a position with no entry stops the
                    // click before any field error can appear.
                    Object item = invoiceUploadFragment.poItems.get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "list[position]");
                    // Only two things are taken from poItem: its id for onSubmit, and the item
                    // itself for startSigning.
                    POList poItem = (POList) item;
                    ((EditText) ((View) myViewHolder.value).findViewById(R.id.commentsET)).getText().toString();
                    EditText invoiceNumberField = (EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceNumET);
                    Intrinsics.checkNotNullExpressionValue(invoiceNumberField, "view.invoiceNumET");
                    // The checks run in a set order, from invoice number down to invoice type.
                    // Only the first failure sets an error and takes focus, so the user sees one
                    // problem per click.
                    if (AppUtilsKt.getTrimmedText(invoiceNumberField).length() == 0) {
                        ((EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceNumET)).setError("Enter Invoice Number");
                        ((EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceNumET)).requestFocus();
                        return;
                    }
                    EditText invoiceNumberFormatField = (EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceNumET);
                    Intrinsics.checkNotNullExpressionValue(invoiceNumberFormatField, "view.invoiceNumET");
                    // A non-empty number must also pass hasNoSpecialCharacters on its trimmed
                    // text. The error text differs from the empty case, so the user can tell the
                    // two failures apart.
                    if (!AppUtilsKt.hasNoSpecialCharacters(AppUtilsKt.getTrimmedText(invoiceNumberFormatField))) {
                        ((EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceNumET)).setError("Invalid Invoice Number");
                        ((EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceNumET)).requestFocus();
                    } else if (!invoiceUploadFragment.isValidated) {
                        ((EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceNumET)).requestFocus();
                    } else {
                        EditText invoiceAmountField = (EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceAmntET);
                        Intrinsics.checkNotNullExpressionValue(invoiceAmountField, "view.invoiceAmntET");
                        // Only emptiness is checked here. Whether the text is a number is found
                        // later, at parse time. For example "12,5" passes this check and then
                        // throws in Double.parseDouble.
                        if (AppUtilsKt.getTrimmedText(invoiceAmountField).length() == 0) {
                            ((EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceAmntET)).setError("Enter Invoice Amount");
                            ((EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceAmntET)).requestFocus();
                        } else {
                            EditText taxAmountField = (EditText) ((View) myViewHolder.value).findViewById(R.id.et_tax_amt);
                            Intrinsics.checkNotNullExpressionValue(taxAmountField, "view.et_tax_amt");
                            // Tax follows the same rule: it must not be empty here, and it is
                            // parsed only just before onSubmit.
                            if (AppUtilsKt.getTrimmedText(taxAmountField).length() == 0) {
                                ((EditText) ((View) myViewHolder.value).findViewById(R.id.et_tax_amt)).setError("Enter Tax Amount");
                                ((EditText) ((View) myViewHolder.value).findViewById(R.id.et_tax_amt)).requestFocus();
                            } else {
                                EditText narrationField = (EditText) ((View) myViewHolder.value).findViewById(R.id.commentsET);
                                Intrinsics.checkNotNullExpressionValue(narrationField, "view.commentsET");
                                if (AppUtilsKt.getTrimmedText(narrationField).length() == 0) {
                                    ((EditText) ((View) myViewHolder.value).findViewById(R.id.commentsET)).setError("Enter Narration");
                                    ((EditText) ((View) myViewHolder.value).findViewById(R.id.commentsET)).requestFocus();
                                    // After the narration error is set, the amount text is still
                                    // parsed. An unparsable amount throws here and goes to the
                                    // NumberFormatException catch, which adds the amount error and
                                    // the toast.
                                    Double.parseDouble(((EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceAmntET)).getText().toString());
                                } else {
                                    EditText narrationFormatField = (EditText) ((View) myViewHolder.value).findViewById(R.id.commentsET);
                                    Intrinsics.checkNotNullExpressionValue(narrationFormatField, "view.commentsET");
                                    // The trimmed narration must pass the same character check as
                                    // the invoice number.
                                    if (!AppUtilsKt.hasNoSpecialCharacters(AppUtilsKt.getTrimmedText(narrationFormatField))) {
                                        ((EditText) ((View) myViewHolder.value).findViewById(R.id.commentsET)).setError("Invalid Narration");
                                        ((EditText) ((View) myViewHolder.value).findViewById(R.id.commentsET)).requestFocus();
                                    } else {
                                        File file = invoiceUploadFragment.invoiceFile;
                                        // Sent as the invoice type whenever the config does not
                                        // mark the type field visible.
                                        String str = null;
                                        // Every path needs an invoice document. Clearing the
                                        // narration error first means only the toast reports this
                                        // problem.
                                        if (file == null) {
                                            ((EditText) ((View) myViewHolder.value).findViewById(R.id.commentsET)).setError((CharSequence) null);
                                            AppUtilsKt.showToast(editInvoice, "Please upload invoice document");
                                        } else {
                                            ConfigResponse configResponse = UserPrefs.getConfig(editInvoice);
                                            ConfigData jsonConfig;
                                            InvoiceConfig invoice;
                                            UploadConfig upload;
                                            TypeOfInvoiceModel typeOfInvoice;
                                            boolean invoiceTypeVisible;
                                            // Walks the nested config one level at a time. A null
                                            // at any level counts as hidden, and areEqual with
                                            // TRUE means only an explicit true makes the type
                                            // field visible.
                                            if (configResponse != null
                                                    && (jsonConfig = configResponse.getJsonConfig()) != null
                                                    && (invoice = jsonConfig.getInvoice()) != null
                                                    && (upload = invoice.getUpload()) != null
                                                    && (typeOfInvoice = upload.getTypeOfInvoice()) != null) {
                                                invoiceTypeVisible = Intrinsics.areEqual(typeOfInvoice.isVisible(), Boolean.TRUE);
                                            } else {
                                                invoiceTypeVisible = false;
                                            }
                                            if (invoiceTypeVisible) {
                                                AppCompatAutoCompleteTextView invoiceTypeField = (AppCompatAutoCompleteTextView) ((View) myViewHolder.value).findViewById(R.id.InvoiceTypeSpinner_);
                                                Intrinsics.checkNotNullExpressionValue(invoiceTypeField, "view.InvoiceTypeSpinner_");
                                                // A visible type field only has to be non-empty. Its
                                                // text is not compared with any list of allowed
                                                // types.
                                                if (AppUtilsKt.getTrimmedText(invoiceTypeField).length() == 0) {
                                                    ((AppCompatAutoCompleteTextView) ((View) myViewHolder.value).findViewById(R.id.InvoiceTypeSpinner_)).setError("Invalid Invoice Type");
                                                    ((AppCompatAutoCompleteTextView) ((View) myViewHolder.value).findViewById(R.id.InvoiceTypeSpinner_)).requestFocus();
                                                    return;
                                                }
                                            }
                                            ConfigResponse poConfigResponse = UserPrefs.getConfig(editInvoice);
                                            ConfigData poConfig;
                                            // A missing config or ConfigData counts as PO not
                                            // required, and so does a false getPoRequired.
                                            boolean poRequired = poConfigResponse != null
                                                    && (poConfig = poConfigResponse.getJsonConfig()) != null
                                                    && poConfig.getPoRequired();
                                            // With PO required, an image file is mandatory and is
                                            // sent with the invoice. Without PO required, the
                                            // image slot in onSubmit is always null, even when
                                            // imageFile is set.
                                            if (poRequired) {
                                                if (invoiceUploadFragment.imageFile == null) {
                                                    ((EditText) ((View) myViewHolder.value).findViewById(R.id.commentsET)).setError((CharSequence) null);
                                                    AppUtilsKt.showToast(editInvoice, "Please upload image");
                                                } else {
                                                    ConfigResponse signingConfigResponse = UserPrefs.getConfig(editInvoice);
                                                    ConfigData signingConfig;
                                                    // Six end paths follow. In each PO branch, signing
                                                    // agreement plus sign-only starts signing, and any
                                                    // other combination submits directly. That gives two
                                                    // signing calls, two submits with the image and two
                                                    // without it.
                                                    boolean aadhaarSigning = signingConfigResponse != null
                                                            && (signingConfig = signingConfigResponse.getJsonConfig()) != null
                                                            && signingConfig.getAadhaarSigningAgreement();
                                                    if (aadhaarSigning) {
                                                        ConfigResponse signOnlyConfigResponse = UserPrefs.getConfig(editInvoice);
                                                        ConfigData signOnlyConfig;
                                                        boolean signOnly = signOnlyConfigResponse != null
                                                                && (signOnlyConfig = signOnlyConfigResponse.getJsonConfig()) != null
                                                                && signOnlyConfig.getEnableDigitalInvoiceSignOnly();
                                                        if (signOnly) {
                                                            Object holderView = myViewHolder.value;
                                                            Intrinsics.checkNotNullExpressionValue(holderView, "view");
                                                            // Passes the PO item and the whole form view to the
                                                            // fragment. No amount or tax text is parsed on this
                                                            // path, so the NumberFormatException catch cannot be
                                                            // reached from here.
                                                            invoiceUploadFragment.startSigning(poItem, (View) holderView);
                                                        } else {
                                                            InvoiceUploadFragment.InvoiceSubmitter submitter = invoiceUploadFragment.submitter;
                                                            // The sixth onSubmit argument is FALSE on all four
                                                            // submit paths.
                                                            Boolean flag = Boolean.FALSE;
                                                            int id = poItem.getId();
                                                            EditText numberField = (EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceNumET);
                                                            Intrinsics.checkNotNullExpressionValue(numberField, "view.invoiceNumET");
                                                            String invoiceNumber = AppUtilsKt.getTrimmedText(numberField);
                                                            EditText amountField = (EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceAmntET);
                                                            Intrinsics.checkNotNullExpressionValue(amountField, "view.invoiceAmntET");
                                                            // Parsed from trimmed text. For amount "1500" and
                                                            // tax "270", onSubmit gets 1500.0 and 270.0. An
                                                            // unparsable value throws here, before onSubmit, so
                                                            // nothing is submitted.
                                                            double invoiceAmount = Double.parseDouble(AppUtilsKt.getTrimmedText(amountField));
                                                            EditText taxField = (EditText) ((View) myViewHolder.value).findViewById(R.id.et_tax_amt);
                                                            Intrinsics.checkNotNullExpressionValue(taxField, "view.et_tax_amt");
                                                            double taxAmount = Double.parseDouble(AppUtilsKt.getTrimmedText(taxField));
                                                            EditText commentsField = (EditText) ((View) myViewHolder.value).findViewById(R.id.commentsET);
                                                            Intrinsics.checkNotNullExpressionValue(commentsField, "view.commentsET");
                                                            String narration = AppUtilsKt.getTrimmedText(commentsField);
                                                            File invoiceFile = invoiceUploadFragment.invoiceFile;
                                                            File imageFile = invoiceUploadFragment.imageFile;
                                                            // The checkbox states are boxed into Boolean for the
                                                            // submitter's parameters.
                                                            Boolean limitChecked = ((AppCompatCheckBox) ((View) myViewHolder.value).findViewById(R.id.checkInvoiceLimit)).isChecked();
                                                            Boolean bookingDateChecked = ((AppCompatCheckBox) ((View) myViewHolder.value).findViewById(R.id.checkInvoiceBookingDate)).isChecked();
                                                            // Reads the same type visibility again. When the
                                                            // field is visible, its raw, untrimmed text is sent;
                                                            // otherwise str, which is null, is sent.
                                                            ConfigResponse typeConfigResponse = UserPrefs.getConfig(editInvoice);
                                                            ConfigData typeConfig;
                                                            InvoiceConfig typeInvoiceConfig;
                                                            UploadConfig typeUploadConfig;
                                                            TypeOfInvoiceModel typeModel;
                                                            boolean sendInvoiceType;
                                                            if (typeConfigResponse != null
                                                                    && (typeConfig = typeConfigResponse.getJsonConfig()) != null
                                                                    && (typeInvoiceConfig = typeConfig.getInvoice()) != null
                                                                    && (typeUploadConfig = typeInvoiceConfig.getUpload()) != null
                                                                    && (typeModel = typeUploadConfig.getTypeOfInvoice()) != null) {
                                                                sendInvoiceType = Intrinsics.areEqual(typeModel.isVisible(), Boolean.TRUE);
                                                            } else {
                                                                sendInvoiceType = false;
                                                            }
                                                            // Argument order: amount, tax, PO id, invoice file,
                                                            // image file, flag, limit checkbox, booking-date
                                                            // checkbox, invoice number, narration, invoice type.
                                                            submitter.onSubmit(invoiceAmount, taxAmount, id, invoiceFile, imageFile, flag, limitChecked, bookingDateChecked, invoiceNumber, narration,
                                                                    sendInvoiceType ? ((AppCompatAutoCompleteTextView) ((View) myViewHolder.value).findViewById(R.id.InvoiceTypeSpinner_)).getText().toString() : str);
                                                        }
                                                    } else {
                                                        // The signing agreement is off, so the same fields,
                                                        // including the image file, are submitted directly.
                                                        InvoiceUploadFragment.InvoiceSubmitter submitter = invoiceUploadFragment.submitter;
                                                        Boolean flag = Boolean.FALSE;
                                                        int id = poItem.getId();
                                                        EditText numberField = (EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceNumET);
                                                        Intrinsics.checkNotNullExpressionValue(numberField, "view.invoiceNumET");
                                                        String invoiceNumber = AppUtilsKt.getTrimmedText(numberField);
                                                        EditText amountField = (EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceAmntET);
                                                        Intrinsics.checkNotNullExpressionValue(amountField, "view.invoiceAmntET");
                                                        double invoiceAmount = Double.parseDouble(AppUtilsKt.getTrimmedText(amountField));
                                                        EditText taxField = (EditText) ((View) myViewHolder.value).findViewById(R.id.et_tax_amt);
                                                        Intrinsics.checkNotNullExpressionValue(taxField, "view.et_tax_amt");
                                                        double taxAmount = Double.parseDouble(AppUtilsKt.getTrimmedText(taxField));
                                                        EditText commentsField = (EditText) ((View) myViewHolder.value).findViewById(R.id.commentsET);
                                                        Intrinsics.checkNotNullExpressionValue(commentsField, "view.commentsET");
                                                        String narration = AppUtilsKt.getTrimmedText(commentsField);
                                                        File invoiceFile = invoiceUploadFragment.invoiceFile;
                                                        File imageFile = invoiceUploadFragment.imageFile;
                                                        Boolean limitChecked = ((AppCompatCheckBox) ((View) myViewHolder.value).findViewById(R.id.checkInvoiceLimit)).isChecked();
                                                        Boolean bookingDateChecked = ((AppCompatCheckBox) ((View) myViewHolder.value).findViewById(R.id.checkInvoiceBookingDate)).isChecked();
                                                        ConfigResponse typeConfigResponse = UserPrefs.getConfig(editInvoice);
                                                        ConfigData typeConfig;
                                                        InvoiceConfig typeInvoiceConfig;
                                                        UploadConfig typeUploadConfig;
                                                        TypeOfInvoiceModel typeModel;
                                                        boolean sendInvoiceType;
                                                        if (typeConfigResponse != null
                                                                && (typeConfig = typeConfigResponse.getJsonConfig()) != null
                                                                && (typeInvoiceConfig = typeConfig.getInvoice()) != null
                                                                && (typeUploadConfig = typeInvoiceConfig.getUpload()) != null
                                                                && (typeModel = typeUploadConfig.getTypeOfInvoice()) != null) {
                                                            sendInvoiceType = Intrinsics.areEqual(typeModel.isVisible(), Boolean.TRUE);
                                                        } else {
                                                            sendInvoiceType = false;
                                                        }
                                                        submitter.onSubmit(invoiceAmount, taxAmount, id, invoiceFile, imageFile, flag, limitChecked, bookingDateChecked, invoiceNumber, narration,
                                                                sendInvoiceType ? ((AppCompatAutoCompleteTextView) ((View) myViewHolder.value).findViewById(R.id.InvoiceTypeSpinner_)).getText().toString() : str);
                                                    }
                                                }
                                            } else {
                                                // PO is not required. The signing choice is the same
                                                // as in the branch above, but the image file is
                                                // never sent.
                                                ConfigResponse signingConfigResponse = UserPrefs.getConfig(editInvoice);
                                                ConfigData signingConfig;
                                                boolean aadhaarSigning = signingConfigResponse != null
                                                        && (signingConfig = signingConfigResponse.getJsonConfig()) != null
                                                        && signingConfig.getAadhaarSigningAgreement();
                                                if (aadhaarSigning) {
                                                    ConfigResponse signOnlyConfigResponse = UserPrefs.getConfig(editInvoice);
                                                    ConfigData signOnlyConfig;
                                                    boolean signOnly = signOnlyConfigResponse != null
                                                            && (signOnlyConfig = signOnlyConfigResponse.getJsonConfig()) != null
                                                            && signOnlyConfig.getEnableDigitalInvoiceSignOnly();
                                                    if (signOnly) {
                                                        Object holderView = myViewHolder.value;
                                                        Intrinsics.checkNotNullExpressionValue(holderView, "view");
                                                        // Same signing start as in the PO-required branch.
                                                        // The image check was skipped on this path.
                                                        invoiceUploadFragment.startSigning(poItem, (View) holderView);
                                                    } else {
                                                        InvoiceUploadFragment.InvoiceSubmitter submitter = invoiceUploadFragment.submitter;
                                                        Boolean flag = Boolean.FALSE;
                                                        int id = poItem.getId();
                                                        EditText numberField = (EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceNumET);
                                                        Intrinsics.checkNotNullExpressionValue(numberField, "view.invoiceNumET");
                                                        String invoiceNumber = AppUtilsKt.getTrimmedText(numberField);
                                                        EditText amountField = (EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceAmntET);
                                                        Intrinsics.checkNotNullExpressionValue(amountField, "view.invoiceAmntET");
                                                        double invoiceAmount = Double.parseDouble(AppUtilsKt.getTrimmedText(amountField));
                                                        EditText taxField = (EditText) ((View) myViewHolder.value).findViewById(R.id.et_tax_amt);
                                                        Intrinsics.checkNotNullExpressionValue(taxField, "view.et_tax_amt");
                                                        double taxAmount = Double.parseDouble(AppUtilsKt.getTrimmedText(taxField));
                                                        EditText commentsField = (EditText) ((View) myViewHolder.value).findViewById(R.id.commentsET);
                                                        Intrinsics.checkNotNullExpressionValue(commentsField, "view.commentsET");
                                                        String narration = AppUtilsKt.getTrimmedText(commentsField);
                                                        File invoiceFile = invoiceUploadFragment.invoiceFile;
                                                        Boolean limitChecked = ((AppCompatCheckBox) ((View) myViewHolder.value).findViewById(R.id.checkInvoiceLimit)).isChecked();
                                                        Boolean bookingDateChecked = ((AppCompatCheckBox) ((View) myViewHolder.value).findViewById(R.id.checkInvoiceBookingDate)).isChecked();
                                                        ConfigResponse typeConfigResponse = UserPrefs.getConfig(editInvoice);
                                                        ConfigData typeConfig;
                                                        InvoiceConfig typeInvoiceConfig;
                                                        UploadConfig typeUploadConfig;
                                                        TypeOfInvoiceModel typeModel;
                                                        boolean sendInvoiceType;
                                                        if (typeConfigResponse != null
                                                                && (typeConfig = typeConfigResponse.getJsonConfig()) != null
                                                                && (typeInvoiceConfig = typeConfig.getInvoice()) != null
                                                                && (typeUploadConfig = typeInvoiceConfig.getUpload()) != null
                                                                && (typeModel = typeUploadConfig.getTypeOfInvoice()) != null) {
                                                            sendInvoiceType = Intrinsics.areEqual(typeModel.isVisible(), Boolean.TRUE);
                                                        } else {
                                                            sendInvoiceType = false;
                                                        }
                                                        // The image slot is null here even when imageFile
                                                        // holds a file.
                                                        submitter.onSubmit(invoiceAmount, taxAmount, id, invoiceFile, (File) null, flag, limitChecked, bookingDateChecked, invoiceNumber, narration,
                                                                sendInvoiceType ? ((AppCompatAutoCompleteTextView) ((View) myViewHolder.value).findViewById(R.id.InvoiceTypeSpinner_)).getText().toString() : str);
                                                    }
                                                } else {
                                                    // Signing agreement is off and PO is not required:
                                                    // the direct submit without an image.
                                                    InvoiceUploadFragment.InvoiceSubmitter submitter = invoiceUploadFragment.submitter;
                                                    Boolean flag = Boolean.FALSE;
                                                    int id = poItem.getId();
                                                    EditText numberField = (EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceNumET);
                                                    Intrinsics.checkNotNullExpressionValue(numberField, "view.invoiceNumET");
                                                    String invoiceNumber = AppUtilsKt.getTrimmedText(numberField);
                                                    EditText amountField = (EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceAmntET);
                                                    Intrinsics.checkNotNullExpressionValue(amountField, "view.invoiceAmntET");
                                                    double invoiceAmount = Double.parseDouble(AppUtilsKt.getTrimmedText(amountField));
                                                    EditText taxField = (EditText) ((View) myViewHolder.value).findViewById(R.id.et_tax_amt);
                                                    Intrinsics.checkNotNullExpressionValue(taxField, "view.et_tax_amt");
                                                    double taxAmount = Double.parseDouble(AppUtilsKt.getTrimmedText(taxField));
                                                    EditText commentsField = (EditText) ((View) myViewHolder.value).findViewById(R.id.commentsET);
                                                    Intrinsics.checkNotNullExpressionValue(commentsField, "view.commentsET");
                                                    String narration = AppUtilsKt.getTrimmedText(commentsField);
                                                    File invoiceFile = invoiceUploadFragment.invoiceFile;
                                                    Boolean limitChecked = ((AppCompatCheckBox) ((View) myViewHolder.value).findViewById(R.id.checkInvoiceLimit)).isChecked();
                                                    Boolean bookingDateChecked = ((AppCompatCheckBox) ((View) myViewHolder.value).findViewById(R.id.checkInvoiceBookingDate)).isChecked();
                                                    ConfigResponse typeConfigResponse = UserPrefs.getConfig(editInvoice);
                                                    ConfigData typeConfig;
                                                    InvoiceConfig typeInvoiceConfig;
                                                    UploadConfig typeUploadConfig;
                                                    TypeOfInvoiceModel typeModel;
                                                    boolean sendInvoiceType;
                                                    if (typeConfigResponse != null
                                                            && (typeConfig = typeConfigResponse.getJsonConfig()) != null
                                                            && (typeInvoiceConfig = typeConfig.getInvoice()) != null
                                                            && (typeUploadConfig = typeInvoiceConfig.getUpload()) != null
                                                            && (typeModel = typeUploadConfig.getTypeOfInvoice()) != null) {
                                                        sendInvoiceType = Intrinsics.areEqual(typeModel.isVisible(), Boolean.TRUE);
                                                    } else {
                                                        sendInvoiceType = false;
                                                    }
                                                    // Same as the call above: the image slot is null on
                                                    // this path.
                                                    submitter.onSubmit(invoiceAmount, taxAmount, id, invoiceFile, (File) null, flag, limitChecked, bookingDateChecked, invoiceNumber, narration,
                                                            sendInvoiceType ? ((AppCompatAutoCompleteTextView) ((View) myViewHolder.value).findViewById(R.id.InvoiceTypeSpinner_)).getText().toString() : str);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached after a check sets its error or after a handler runs. Returning here
                    // keeps case 2 from running into the default branch.
                    return;
                } catch (NumberFormatException e) {
                    // Reached when the amount or tax text cannot be parsed. The error goes on the
                    // field that failed.
                    AppUtilsKt.showToast(editInvoice, "Invalid Amount");
                    // Works out which parse failed. If the amount text parses, the tax must have
                    // thrown. For example, amount "12.5" with tax "abc" marks the tax field, while
                    // amount "abc" marks the amount field whatever the tax holds.
                    if (parsesAsDouble(((EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceAmntET)).getText().toString())) {
                        ((EditText) ((View) myViewHolder.value).findViewById(R.id.et_tax_amt)).setError("Enter Valid Tax Amount");
                    } else {
                        ((EditText) ((View) myViewHolder.value).findViewById(R.id.invoiceAmntET)).setError("Enter Valid Invoice Amount");
                    }
                    return;
                } catch (Exception e) {
                    // Any other exception in the try, such as a missing poItems entry or a
                    // failure inside submit.
                    Log.e("DocumentClickListener", "Invoice submission failed", e);
                    // This toast is the only feedback the user gets. The stack trace goes only to
                    // the log.
                    AppUtilsKt.showToast(editInvoice, "Unable to submit invoice");
                    return;
                }
            default:
                // Here target is the item and argument is the adapter, the reverse of kinds 0 and
                // 1.
                ProjectFilterItem projectFilterItem = (ProjectFilterItem) target;
                ActiveProjectAdapter activeProjectAdapter = (ActiveProjectAdapter) argument;
                Intrinsics.checkNotNullParameter(projectFilterItem, "$item");
                Intrinsics.checkNotNullParameter(activeProjectAdapter, "this$0");
                // Clicking a project that is already selected does nothing. An unselected one is
                // reported with action code 1.
                if (!projectFilterItem.getSelected()) {
                    activeProjectAdapter.listener.onAction(position, 1, projectFilterItem);
                    return;
                }
                return;
        }
    }

    /**
     * Checks whether the trimmed text parses as a double, without throwing. Only the
     * NumberFormatException catch uses it, to pick which field gets the error.
     */
    private static boolean parsesAsDouble(String text) {
        try {
            Double.parseDouble(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
