/*
 * Routes a click on a list row to the listener of that row's adapter. The kind chosen at
 * construction picks which adapter type and payload type onClick casts to. Kinds 0, 1 and 3, and
 * any other value, forward the position, a fixed action code and the row item. Kind 2 checks the
 * invoice form held in a Kotlin ObjectRef of the page view and reads the saved config from
 * UserPrefs. It calls the invoice listener with the form values only when every check passes. All
 * four fields are set once in the constructor and never change.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.beltenor.brigade.data.models.BookingListContent;
import com.beltenor.brigade.data.models.ConfigData;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.Customer;
import com.beltenor.brigade.data.models.IncentiveItem;
import com.beltenor.brigade.data.models.InvoiceConfig;
import com.beltenor.brigade.data.models.Meetings;
import com.beltenor.brigade.data.models.POList;
import com.beltenor.brigade.data.models.TypeOfInvoiceModel;
import com.beltenor.brigade.data.models.UploadConfig;
import com.beltenor.brigade.ui.happinest_bank.generate_invoice.GenerateInvoiceActivity;
import com.beltenor.winnre.larsentoubro.R;

// Click listener shared by several adapters; the kind selects which one handles the click.
public final class ClickActionHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 3 falls through to the booking list
     * branch.
     */
    public final int kind;
    /**
     * Adapter whose listener receives the click; its runtime type must match kind, or the cast in
     * onClick throws ClassCastException.
     */
    public final Object owner;
    /**
     * Row index passed on to the listener; in kind 2 it also indexes the adapter's poList.
     */
    public final int position;
    /**
     * Row item, or for kind 2 an ObjectRef whose element is the page view that holds the form
     * fields.
     */
    public final Object payload;

    /**
     * The arguments come in the order position, kind, owner, payload, which differs from the field
     * order, so callers must pass the position first.
     */
    public ClickActionHandler(int position, int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.kind;
        int itemPosition = this.position;
        Object eventPayload = this.payload;
        Object adapterInstance = this.owner;

        switch (clickType) {

            // Past incentive row: forwards the click with action code 1.
            case 0: {
                PastIncentivesAdapter adapter = (PastIncentivesAdapter) adapterInstance;
                IncentiveItem incentive = (IncentiveItem) eventPayload;

                // These Kotlin checks throw NullPointerException, naming this$0 or $item, when
                // owner or payload is null, and they run before any listener call.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(incentive, "$item");

                adapter.clickListener.onAction(itemPosition, 1, incentive);
                break;
            }

            // Customer row: forwards the click with action code 6.
            case 1: {
                CustomerListAdapter adapter = (CustomerListAdapter) adapterInstance;
                Customer customer = (Customer) eventPayload;

                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(customer, "$item");

                adapter.listener.onAction(itemPosition, 6, customer);
                break;
            }

            // Invoice page confirm: each failed check below marks a field or shows a message and
            // returns, so the listener is called at most once, and only after every check passes.
            case 2: {
                boolean isInvoiceFileRequired;
                InvoicePagerAdapter adapter = (InvoicePagerAdapter) adapterInstance;
                kotlin.jvm.internal.Ref.ObjectRef holder = (kotlin.jvm.internal.Ref.ObjectRef) eventPayload;

                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$view");

                GenerateInvoiceActivity activity = adapter.activity;
                // The keyboard is hidden first, so it closes even when a check stops the click.
                AppUtilsKt.hideKeyboard(activity);

                // Any exception inside is caught and ignored, such as a position outside poList or
                // a view missing from the page, so the click then ends with no message.
                try {
                    // The position must lie inside poList, otherwise get throws and the catch
                    // below ends the click.
                    Object rawItem = adapter.poList.get(itemPosition);
                    Intrinsics.checkNotNullExpressionValue(rawItem, "list[position]");

                    POList selectedItem = (POList) rawItem;

                    View view2 = (View) holder.element;
                    EditText commentsET = (EditText) view2.findViewById(R.id.commentsET);
                    // Read without using the result
                    commentsET.getText().toString();

                    View view3 = (View) holder.element;
                    EditText invoiceNumET = (EditText) view3.findViewById(R.id.invoiceNumET);

                    Intrinsics.checkNotNullExpressionValue(invoiceNumET, "view.invoiceNumET");
                    // Trimmed text is tested, so an invoice number made only of spaces counts as
                    // empty.
                    boolean isInvoiceNumberEmpty = AppUtilsKt.getTrimmedText(invoiceNumET).length() == 0;

                    // For an empty number the error is set on the field and focus moves there, so
                    // the message is visible.
                    if (isInvoiceNumberEmpty) {
                        View v = (View) holder.element;
                        ((EditText) v.findViewById(R.id.invoiceNumET))
                                .setError("Enter Invoice Number");
                        ((EditText) ((View) holder.element)
                                .findViewById(R.id.invoiceNumET)).requestFocus();
                        return;
                    }

                    View v5 = (View) holder.element;
                    EditText invoiceNumET1 = (EditText) v5.findViewById(R.id.invoiceNumET);

                    Intrinsics.checkNotNullExpressionValue(invoiceNumET1, "view.invoiceNumET");
                    // The trimmed number is rejected when hasNoSpecialCharacters returns false for
                    // it.
                    boolean hasSpecialChar = !AppUtilsKt.hasNoSpecialCharacters(AppUtilsKt.getTrimmedText(invoiceNumET1));

                    if (hasSpecialChar) {
                        View view4 = (View) holder.element;
                        ((EditText) view4.findViewById(R.id.invoiceNumET))
                                .setError("Invalid Invoice Number");
                        ((EditText) ((View) holder.element)
                                .findViewById(R.id.invoiceNumET)).requestFocus();
                        return;
                    }

                    // When reUploaded is false the click stops here after focusing the invoice
                    // number field, with no error text and no listener call.
                    if (!adapter.reUploaded) {

                        ((EditText) ((View) holder.element)
                                .findViewById(R.id.invoiceNumET)).requestFocus();
                        return;
                    }

                    View v7 = (View) holder.element;
                    EditText commentsET1 = (EditText) v7.findViewById(R.id.commentsET);

                    Intrinsics.checkNotNullExpressionValue(commentsET1, "view.commentsET");
                    // The trimmed narration goes through the same character check as the invoice
                    // number.
                    boolean isCommentValid = AppUtilsKt.hasNoSpecialCharacters(AppUtilsKt.getTrimmedText(commentsET1));

                    if (!isCommentValid) {

                        View v8 = (View) holder.element;
                        ((EditText) v8.findViewById(R.id.commentsET))
                                .setError("Invalid Narration");
                        ((EditText) ((View) holder.element)
                                .findViewById(R.id.commentsET)).requestFocus();
                        return;
                    }

                    // Any level of the saved config may be missing; a null config, data, invoice,
                    // upload or type block leaves the type field unchecked.
                    ConfigResponse cfg = UserPrefs.getConfig(activity);
                    ConfigData config = cfg != null ? cfg.getJsonConfig() : null;

                    InvoiceConfig invoiceBlock = config != null ? config.getInvoice() : null;

                    com.beltenor.brigade.data.models.UploadConfig upload =
                            invoiceBlock != null ? invoiceBlock.getUpload() : null;

                    TypeOfInvoiceModel typeOfInvoiceBlock =
                            upload != null ? upload.getTypeOfInvoice() : null;

                    boolean showInvoiceTypeField;
                    if (typeOfInvoiceBlock != null) {
                        // Comparing with Boolean.TRUE through areEqual treats a null isVisible as
                        // false.
                        showInvoiceTypeField = Intrinsics.areEqual(
                                typeOfInvoiceBlock.isVisible(),
                                Boolean.TRUE
                        );
                    } else {
                        showInvoiceTypeField = false;
                    }

                    // The invoice type field is required only when the config makes it visible.
                    if (showInvoiceTypeField) {
                        View typeViewHolder = (View) holder.element;
                        AppCompatAutoCompleteTextView invoiceTypeSpinner =
                                (AppCompatAutoCompleteTextView) typeViewHolder.findViewById(R.id.InvoiceTypeSpinner);

                        Intrinsics.checkNotNullExpressionValue(invoiceTypeSpinner, "view.InvoiceTypeSpinner");

                        boolean isTypeEmpty =
                                AppUtilsKt.getTrimmedText(invoiceTypeSpinner).length() == 0;

                        if (isTypeEmpty) {
                            View typeViewError = (View) holder.element;
                            AppCompatAutoCompleteTextView errorSpinner =
                                    (AppCompatAutoCompleteTextView) typeViewError.findViewById(R.id.InvoiceTypeSpinner);

                            errorSpinner.setError("Invalid Invoice Type");

                            View typeViewFocus = (View) holder.element;
                            AppCompatAutoCompleteTextView focusSpinner =
                                    (AppCompatAutoCompleteTextView) typeViewFocus.findViewById(R.id.InvoiceTypeSpinner);

                            focusSpinner.requestFocus();
                            return;
                        }
                    }

                    // The config is read again here, and a null config or null data makes the PO
                    // flag false.
                    ConfigResponse poCfg = UserPrefs.getConfig(activity);

                    if (poCfg != null &&
                            poCfg.getJsonConfig() != null &&
                            poCfg.getJsonConfig().getPoRequired()) {
                        isInvoiceFileRequired = true;
                    } else {
                        isInvoiceFileRequired = false;
                    }

                    // Without the PO flag the form values are sent at once; with it, a signed file
                    // must be present first.
                    if (!isInvoiceFileRequired) {
                        InvoicePagerAdapter.InvoiceListener listener = adapter.listener;

                        View inv1 = (View) holder.element;
                        EditText invNum = (EditText) inv1.findViewById(R.id.invoiceNumET);
                        // Trimmed values are sent, matching what was checked above.
                        String invoiceNumber = AppUtilsKt.getTrimmedText(invNum);

                        View inv2 = (View) holder.element;
                        EditText comments = (EditText) inv2.findViewById(R.id.commentsET);
                        String commentsText = AppUtilsKt.getTrimmedText(comments);

                        View inv3 = (View) holder.element;
                        AppCompatCheckBox invoiceLimitBox = (AppCompatCheckBox) inv3.findViewById(R.id.checkInvoiceLimit);
                        // The two check box states are sent as they are; neither one is checked.
                        boolean invoiceLimitCheck = invoiceLimitBox.isChecked();

                        View inv4 = (View) holder.element;
                        AppCompatCheckBox bookingDateBox = (AppCompatCheckBox) inv4.findViewById(R.id.checkInvoiceBookingDate);
                        boolean bookingDateCheck = bookingDateBox.isChecked();

                        boolean isInvoiceTypeRequired = false;

                        // Type visibility is worked out again from a fresh config read, with the
                        // same null handling as above.
                        ConfigResponse typeCfg = UserPrefs.getConfig(activity);
                        if (typeCfg != null &&
                                typeCfg.getJsonConfig() != null &&
                                typeCfg.getJsonConfig().getInvoice() != null &&
                                typeCfg.getJsonConfig().getInvoice().getUpload() != null &&
                                typeCfg.getJsonConfig().getInvoice().getUpload().getTypeOfInvoice() != null) {

                            isInvoiceTypeRequired = Intrinsics.areEqual(
                                    typeCfg.getJsonConfig().getInvoice().getUpload().getTypeOfInvoice().isVisible(),
                                    Boolean.TRUE
                            );
                        }

                        // invoiceType stays null when the field is hidden, so the listener then
                        // gets null rather than an empty string.
                        String invoiceType = null;
                        if (isInvoiceTypeRequired) {
                            View v24 = (View) holder.element;
                            AppCompatAutoCompleteTextView spinnerField =
                                    (AppCompatAutoCompleteTextView) v24.findViewById(R.id.InvoiceTypeSpinner);

                            // The type text is sent untrimmed, unlike the other text fields.
                            invoiceType = spinnerField.getText().toString();
                        }

                        // Arguments in order: PO item, invoice number, narration, limit check,
                        // booking date check, invoice type.
                        listener.onInvoiceConfirmed(
                                selectedItem,
                                invoiceNumber,
                                commentsText,
                                invoiceLimitCheck,
                                bookingDateCheck,
                                invoiceType
                        );

                    } else {

                        // PO flag set with no signedFile: the error on the narration field is
                        // cleared and a toast asks for an upload, and nothing is sent.
                        if (adapter.signedFile == null) {
                            View errView = (View) holder.element;
                            EditText invoiceEditText = (EditText) errView.findViewById(R.id.commentsET);
                            invoiceEditText.setError(null);

                            AppUtilsKt.showToast(activity, "Please upload image");

                        } else {
                            // Same values and order as the branch above, sent once a signed file
                            // is present.
                            InvoicePagerAdapter.InvoiceListener listener = adapter.listener;

                            View inv1 = (View) holder.element;
                            EditText invField = (EditText) inv1.findViewById(R.id.invoiceNumET);
                            String invNumber = AppUtilsKt.getTrimmedText(invField);

                            View inv2 = (View) holder.element;
                            EditText remarksField = (EditText) inv2.findViewById(R.id.commentsET);
                            String remarks = AppUtilsKt.getTrimmedText(remarksField);

                            View inv3 = (View) holder.element;
                            boolean invoiceLimitCheck =
                                    ((AppCompatCheckBox) inv3.findViewById(R.id.checkInvoiceLimit)).isChecked();

                            View inv4 = (View) holder.element;
                            boolean bookingDateCheck =
                                    ((AppCompatCheckBox) inv4.findViewById(R.id.checkInvoiceBookingDate)).isChecked();

                            boolean isInvoiceTypeRequired = false;
                            ConfigResponse typeCfg = UserPrefs.getConfig(activity);
                            if (typeCfg != null &&
                                    typeCfg.getJsonConfig() != null &&
                                    typeCfg.getJsonConfig().getInvoice() != null &&
                                    typeCfg.getJsonConfig().getInvoice().getUpload() != null &&
                                    typeCfg.getJsonConfig().getInvoice().getUpload().getTypeOfInvoice() != null) {

                                isInvoiceTypeRequired = Intrinsics.areEqual(
                                        typeCfg.getJsonConfig().getInvoice()
                                                .getUpload()
                                                .getTypeOfInvoice()
                                                .isVisible(),
                                        Boolean.TRUE
                                );
                            }

                            String invoiceType = isInvoiceTypeRequired
                                    ? ((AppCompatAutoCompleteTextView)
                                    ((View) holder.element)
                                            .findViewById(R.id.InvoiceTypeSpinner)).getText().toString()
                                    : null;

                            listener.onInvoiceConfirmed(
                                    selectedItem,
                                    invNumber,
                                    remarks,
                                    invoiceLimitCheck,
                                    bookingDateCheck,
                                    invoiceType
                            );
                        }
                    }

                } catch (Exception ignored) {
                }
                break;
            }

            // Meeting row: forwards the click with action code 4.
            case 3: {
                MeetingsAdapter adapter = (MeetingsAdapter) adapterInstance;
                Meetings meeting = (Meetings) eventPayload;

                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(meeting, "$item");

                adapter.listener.onAction(itemPosition, 4, meeting);
                break;
            }

            // Booking row: used for every kind other than 0 to 3, forwarding the click with action
            // code 3.
            default: {
                BookingListAdapter owner = (BookingListAdapter) adapterInstance;
                BookingListContent content = (BookingListContent) eventPayload;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Unlike the other branches this uses checkNotNullExpressionValue, but a null item
                // still throws before the listener call.
                Intrinsics.checkNotNullExpressionValue(content, "item");

                owner.listener.onAction(itemPosition, 3, content);
                break;
            }
        }
    }
}
