/*
 * Builds one invoice entry page per PO list entry for a ViewPager. Each page is filled from its
 * entry and from the app config returned by ConfigLoader. instantiateItem inflates the page and
 * picks a PO or non-PO layout from the poRequired flag. It then wires the invoice number length
 * check, the invoice type dropdown, the two config-driven checkboxes and the click handlers, adds
 * the view and returns it as the page key. State shared across pages lives in fields: reUploaded,
 * invoiceTypes, and currentView, which showSignedImage draws into.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import android.widget.ArrayAdapter;
import java.util.Arrays;

import androidx.viewpager.widget.PagerAdapter;
import kotlin.jvm.internal.Intrinsics;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beltenor.brigade.data.models.BookingItem;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.POList;
import com.beltenor.brigade.data.models.TypeOfInvoiceModel;
import com.beltenor.brigade.ui.happinest_bank.generate_invoice.GenerateInvoiceActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.io.File;
import java.util.ArrayList;

public final class InvoicePagerAdapter extends PagerAdapter {
    /**
     * Callbacks for reporting an invoice. The confirm call carries the PO entry, both text fields,
     * both checkbox states and the chosen invoice type.
     */
    public interface InvoiceListener {
        void onInvoiceConfirmed(POList po, String comments, String invoice, Boolean limitCheck, Boolean isBookingDateLimitReached, String invoiceTypeEnum);
        void onInvoiceSubmitted(String po, String comment, String invoice);
    }

    public final InvoiceListener listener;
    public final GenerateInvoiceActivity activity;
    public final ArrayList<POList> poList;
    /**
     * Last file passed to showSignedImage; null until it is first called.
     */
    public File signedFile;
    public String imagePath;
    /**
     * View from the most recent instantiateItem call. The pager also builds neighbouring pages, so
     * this is the latest page built, not necessarily the one on screen.
     */
    public View currentView;
    /**
     * Shared by every page. It is set true when a re-upload page prefills its invoice number, then
     * set by the length check on each edit: true at 16 characters or fewer, false above.
     */
    public boolean reUploaded;
    /**
     * Options for the type dropdown. It starts as the five default types and is replaced when a
     * page finds the type row visible in config.
     */
    public ArrayList<String> invoiceTypes;

    /**
     * The list is stored by reference, so getCount reflects later changes made to that same list.
     */
    public InvoicePagerAdapter(ArrayList<POList> list, GenerateInvoiceActivity activity, InvoiceListener listener) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(listener, "listner");
        this.listener = listener;
        this.activity = activity;
        this.poList = list;
        this.invoiceTypes = new ArrayList<>(Arrays.asList("Standard", "AOP", "QOP", "Kicker", "Mandate"));
        imagePath = "";
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // One page per PO entry; an empty list yields no pages.
        return this.poList.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        // The holder is a final local, so the anonymous TextWatcher and the touch lambda below can
        // capture it and still reach this page's view.
        final Ref.ObjectRef<View> view = new Ref.ObjectRef<>();

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Inflated with attachToRoot false; the view is added to the container only at the end,
        // after all wiring is done.
        view.element = inflater.inflate(R.layout.activity_generate_invoice, container, false);
        EditText invoiceNumET = ((View) view.element).findViewById(R.id.invoiceNumET);
        Intrinsics.checkNotNullExpressionValue(invoiceNumET, "view.invoiceNumET");
        AppUtilsKt.disableTextSelection(invoiceNumET);
        EditText commentsET = ((View) view.element).findViewById(R.id.commentsET);
        Intrinsics.checkNotNullExpressionValue(commentsET, "view.commentsET");
        AppUtilsKt.disableTextSelection(commentsET);
        // Call the ConfigLoader function with activity context
        ConfigResponse configResponse = ConfigLoader.getConfig(activity);
        // True only when the config, its json config and poRequired are all present and set. A
        // missing config falls through to the non-PO layout.
        boolean isPo = configResponse != null && configResponse.getJsonConfig() != null && configResponse.getJsonConfig().getPoRequired();

        if (!isPo) {
            // The layout branch is chosen from this page's own booking list.
            if (this.poList.get(position).getBookingDtoList().isEmpty()) {
                // With no bookings, the project name and lead name come from the PO entry itself.
                TextView projectTv = ((View) view.element).findViewById(R.id.projectTv);
                projectTv.setText(this.poList.get(position).getProjectName());

                String leadName = this.poList.get(position).getLeadName();
                boolean isNullOrEmpty;
                if (leadName != null) {
                    isNullOrEmpty = leadName.length() == 0;
                } else {
                    isNullOrEmpty = true;
                }

                // A null or empty lead name leaves the title and prefix views as the layout
                // defines them.
                if (!isNullOrEmpty) {
                    TextView titleTv = ((View) view.element).findViewById(R.id.titleTv);
                    titleTv.setText(this.poList.get(position).getLeadName());
                    TextView prefixTv = ((View) view.element).findViewById(R.id.prefixTv);
                    String prefix = this.poList.get(position).getLeadName();
                    if (prefix != null) {
                        // The prefix is the first character of the lead name; for example "Zed"
                        // gives "Z". This is reached only for a non-empty name, so substring(0, 1)
                        // has a character to take.
                        prefix = prefix.substring(0, 1);
                        Intrinsics.checkNotNullExpressionValue(prefix, "this as java.lang.String…ing(startIndex, endIndex)");
                    } else {
                        prefix = null;
                    }

                    prefixTv.setText(prefix);
                }

                // A re-upload prefills the earlier invoice number, enables the field and marks the
                // shared reUploaded flag. This runs before the watcher is attached, so the prefill
                // is not length-checked.
                if (this.poList.get(position).isReUpload()) {
                    ((EditText) ((View) view.element).findViewById(R.id.invoiceNumET))
                            .setText(this.poList.get(position).getInvoiceNumber());
                    ((EditText) ((View) view.element).findViewById(R.id.invoiceNumET)).setEnabled(true);
                    this.reUploaded = true;
                }
            } else {
                if (this.poList.get(position).isReUpload()) {
                    ((EditText) ((View) view.element).findViewById(R.id.invoiceNumET))
                            .setText(this.poList.get(position).getInvoiceNumber());
                    ((EditText) ((View) view.element).findViewById(R.id.invoiceNumET)).setEnabled(true);
                    this.reUploaded = true;
                }

                boolean isNullOrEmpty;
                // With more than one booking, the title is the first lead name plus " & More"; for
                // example, three bookings led by "Zed" give "Zed & More".
                if (this.poList.get(position).getBookingDtoList().size() > 1) {
                    TextView titleTv = ((View) view.element).findViewById(R.id.titleTv);
                    BookingItem firstBooking = (BookingItem) this.poList.get(position).getBookingDtoList().get(0);
                    titleTv.setText(firstBooking.getLeadName() + " & More");
                } else {
                    // This branch is reached only with a non-empty list, so get(0) exists. A
                    // single booking's lead name becomes the title when it is non-empty.
                    BookingItem booking = (BookingItem) this.poList.get(position).getBookingDtoList().get(0);
                    String leadName = booking.getLeadName();
                    if (leadName != null) {
                        isNullOrEmpty = leadName.length() == 0;
                    } else {
                        isNullOrEmpty = true;
                    }

                    if (!isNullOrEmpty) {
                        TextView titleTv = ((View) view.element).findViewById(R.id.titleTv);
                        BookingItem firstBooking = (BookingItem) this.poList.get(position).getBookingDtoList().get(0);
                        titleTv.setText(firstBooking.getLeadName());
                    }
                }

                // Project and prefix always come from the first booking, however many bookings
                // there are.
                TextView projectTv = ((View) view.element).findViewById(R.id.projectTv);
                BookingItem booking = (BookingItem) this.poList.get(position).getBookingDtoList().get(0);
                projectTv.setText(booking.getProjectName());
                BookingItem leadBooking = (BookingItem) this.poList.get(position).getBookingDtoList().get(0);
                String leadName = leadBooking.getLeadName();
                if (leadName != null) {
                    isNullOrEmpty = leadName.length() == 0;
                } else {
                    isNullOrEmpty = true;
                }

                if (!isNullOrEmpty) {
                    TextView prefixTv = ((View) view.element).findViewById(R.id.prefixTv);
                    BookingItem prefixBooking = (BookingItem) this.poList.get(position).getBookingDtoList().get(0);
                    String prefix = prefixBooking.getLeadName().substring(0, 1);
                    Intrinsics.checkNotNullExpressionValue(prefix, "this as java.lang.String…ing(startIndex, endIndex)");
                    prefixTv.setText(prefix);
                }
            }

            // The non-PO layout hides the signed PO label, its upload link and its image.
            TextView signedPOLabel = ((View) view.element).findViewById(R.id.signedPOTV);
            signedPOLabel.setVisibility(View.GONE);
            signedPOLabel = ((View) view.element).findViewById(R.id.signedPOUploadTV);
            signedPOLabel.setVisibility(View.GONE);
            ImageView signedPOImage = ((View) view.element).findViewById(R.id.signedPOIMG);
            signedPOImage.setVisibility(View.GONE);
        } else {
            ((TextView) ((View) view.element).findViewById(R.id.titleTv))
                    .setText("PO Number: #" + this.poList.get(position).getNumber());
            // PO mode hides prefix and project. The title above uses this page's number, e.g.
            // "PO Number: #42".
            TextView hiddenLabel = ((View) view.element).findViewById(R.id.prefixTv);
            // The hidden views still exist, so handlers that look them up by id keep working.
            hiddenLabel.setVisibility(View.GONE);
            hiddenLabel = ((View) view.element).findViewById(R.id.projectTv);
            hiddenLabel.setVisibility(View.GONE);
            // Re-upload is handled the same way as in the non-PO branches: prefill, enable, mark
            // reUploaded.
            if (this.poList.get(position).isReUpload()) {
                ((EditText) ((View) view.element).findViewById(R.id.invoiceNumET))
                        .setText(this.poList.get(position).getInvoiceNumber());
                ((EditText) ((View) view.element).findViewById(R.id.invoiceNumET)).setEnabled(true);
                this.reUploaded = true;
            }
        }

        ((EditText) ((View) view.element).findViewById(R.id.invoiceNumET)).requestFocus();
        ((EditText) ((View) view.element).findViewById(R.id.invoiceNumET)).getText().toString();
        Intrinsics.checkNotNullExpressionValue(view.element, "view");
        // Saved for showSignedImage, which has no position argument and so draws into this view.
        this.currentView = (View) view.element;
        ((TextView) ((View) view.element).findViewById(R.id.signedPOUploadTV))
                .setOnClickListener(new SwitchClickListener(4, this, view));
        ((EditText) ((View) view.element).findViewById(R.id.invoiceNumET))
                .addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // A null sequence counts as length 0. For example, 17 characters set the
                        // error and clear reUploaded, while 16 characters remove the error and set
                        // reUploaded true.
                        int invoiceLength = s != null ? s.length() : 0;
                        if (invoiceLength > 16) {
                            ((EditText)view.element.findViewById(R.id.invoiceNumET))
                                    .setError("As per GST rules, invoice number cannot exceed 16 characters");
                            reUploaded = false;
                        } else {
                            ((EditText)view.element.findViewById(R.id.invoiceNumET)).setError(null);
                            reUploaded = true;
                        }

                    }

                    public void afterTextChanged(Editable s) {
                    }
                });
        Intrinsics.checkNotNullExpressionValue(view.element, "view");
        View view1 = (View) view.element;
        ConfigResponse typeConfigResponse = ConfigLoader.getConfig(activity);
        boolean isInvoiceTypeVisible = false;  // default value

        // Every link in the config chain must be present. A null isVisible counts as hidden,
        // because areEqual is compared against Boolean.TRUE.
        if (typeConfigResponse != null && typeConfigResponse.getJsonConfig() != null &&
                typeConfigResponse.getJsonConfig().getInvoice() != null &&
                typeConfigResponse.getJsonConfig().getInvoice().getUpload() != null &&
                typeConfigResponse.getJsonConfig().getInvoice().getUpload().getTypeOfInvoice() != null) {

            isInvoiceTypeVisible = Intrinsics.areEqual(typeConfigResponse.getJsonConfig().getInvoice().getUpload().getTypeOfInvoice().isVisible(), Boolean.TRUE);
        }
        if (isInvoiceTypeVisible) {
            ConfigResponse typeResponse = ConfigLoader.getConfig(activity);
            TypeOfInvoiceModel invoiceConfig = typeResponse != null &&
                    typeResponse.getJsonConfig() != null &&
                    typeResponse.getJsonConfig().getInvoice() != null &&
                    typeResponse.getJsonConfig().getInvoice().getUpload() != null
                    ? typeResponse.getJsonConfig().getInvoice().getUpload().getTypeOfInvoice()
                    : null;
            // The configured type list is used when present; otherwise the same five defaults as
            // the constructor are used.
            ArrayList<String> invoiceTypes = invoiceConfig != null && invoiceConfig.getInvoice_type_enum() != null
                    ? invoiceConfig.getInvoice_type_enum()
                    : new ArrayList<>(Arrays.asList("Standard", "AOP", "QOP", "Kicker", "Mandate"));
            // Written to the field so that the adapter below binds it. It also stays in place for
            // pages built later.
            this.invoiceTypes = invoiceTypes;
            TextView invoiceTypeLabel = view1.findViewById(R.id.invoiceType);
            // Both the label and its container are shown only here; otherwise they keep their
            // layout visibility.
            invoiceTypeLabel.setVisibility(View.VISIBLE);
            ConstraintLayout containerInvoiceType = view1.findViewById(R.id.cl_invouce_type);
            containerInvoiceType.setVisibility(View.VISIBLE);
        }
        // When the type row is hidden, this still binds this.invoiceTypes: the defaults, or a list
        // an earlier page stored.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this.activity,
                android.R.layout.simple_dropdown_item_1line,
                this.invoiceTypes
        );
        ((AppCompatAutoCompleteTextView)
                view1.findViewById(R.id.InvoiceTypeSpinner)).setThreshold(0);
        ((AppCompatAutoCompleteTextView)
                view1.findViewById(R.id.InvoiceTypeSpinner)).setAdapter(adapter);
        ((AppCompatAutoCompleteTextView)
                view1.findViewById(R.id.InvoiceTypeSpinner))
                .setOnTouchListener((v, event) -> {
                    // A touch opens the full type list; the field itself is not typed into.
                    ((AppCompatAutoCompleteTextView) v).showDropDown();
                    // Returning false lets the view's normal touch handling run after the dropdown
                    // is opened.
                    return false;
                });
        AppCompatCheckBox limitCheckBox = ((View) view.element).findViewById(R.id.checkInvoiceLimit);
        ConfigResponse response = ConfigLoader.getConfig(activity);
        // Visible only when the invoicingLimitReach entry exists and its isVisible is TRUE; any
        // missing link hides the box.
        boolean isLimitVisible = response != null && response.getJsonConfig() != null && response.getJsonConfig().getInvoice() != null &&
                response.getJsonConfig().getInvoice().getUpload() != null &&
                response.getJsonConfig().getInvoice().getUpload().getInvoicingLimitReach() != null &&
                Intrinsics.areEqual(response.getJsonConfig().getInvoice().getUpload().getInvoicingLimitReach().isVisible(), Boolean.TRUE);
        limitCheckBox.setVisibility(isLimitVisible ? View.VISIBLE : View.GONE);
        TextView checkInvoiceLimit = (AppCompatCheckBox)((View) view.element).findViewById(R.id.checkInvoiceLimit);
        ConfigResponse responseTitle = ConfigLoader.getConfig(activity);
        // The checkbox label comes from the same config entry that controls its visibility.
        String title = (responseTitle != null &&
                responseTitle.getJsonConfig() != null &&
                responseTitle.getJsonConfig().getInvoice() != null &&
                responseTitle.getJsonConfig().getInvoice().getUpload() != null &&
                responseTitle.getJsonConfig().getInvoice().getUpload().getInvoicingLimitReach() != null)
                ? responseTitle.getJsonConfig().getInvoice().getUpload().getInvoicingLimitReach().getTitle()
                : null;
        checkInvoiceLimit.setText(String.valueOf(title));
        AppCompatCheckBox bookingDateCheckBox = ((View) view.element).findViewById(R.id.checkInvoiceBookingDate);
        ConfigResponse response2 = ConfigLoader.getConfig(activity);
        // Uses the same visibility rule as the limit checkbox, applied to the alignWithBookingDate
        // entry.
        boolean isBookingDateVisible = response2 != null && response2.getJsonConfig() != null && response2.getJsonConfig().getInvoice() != null &&
                response2.getJsonConfig().getInvoice().getUpload() != null &&
                response2.getJsonConfig().getInvoice().getUpload().getAlignWithBookingDate() != null &&
                Intrinsics.areEqual(response2.getJsonConfig().getInvoice().getUpload().getAlignWithBookingDate().isVisible(), Boolean.TRUE);
        bookingDateCheckBox.setVisibility(isBookingDateVisible ? View.VISIBLE : View.GONE);
        TextView checkInvoiceBookingDate = (AppCompatCheckBox)((View) view.element).findViewById(R.id.checkInvoiceBookingDate);
        ConfigResponse responseTitle2 = ConfigLoader.getConfig(activity);
        String title2 = (responseTitle2 != null &&
                responseTitle2.getJsonConfig() != null &&
                responseTitle2.getJsonConfig().getInvoice() != null &&
                responseTitle2.getJsonConfig().getInvoice().getUpload() != null &&
                responseTitle2.getJsonConfig().getInvoice().getUpload().getAlignWithBookingDate() != null)
                ? responseTitle2.getJsonConfig().getInvoice().getUpload().getAlignWithBookingDate().getTitle()
                : null;
        checkInvoiceBookingDate.setText(String.valueOf(title2));
        ((AppCompatCheckBox) ((View) view.element).findViewById(R.id.checkInvoiceLimit))
                .setOnClickListener(new ClickDispatcher6(5, view, this));
        ((AppCompatButton) ((View) view.element).findViewById(R.id.submitBtn))
                .setOnClickListener(new ClickActionHandler(position, 2, this, view));
        // Added at index 0 of the container. The view itself is returned as the page key.
        container.addView((View) view.element, 0);
        Intrinsics.checkNotNullExpressionValue(view.element, "view");
        return view.element;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // Pages are keyed by their own view, so a view matches only the object instantiateItem
        // returned for it.
        return Intrinsics.areEqual(view, object);
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final Parcelable saveState() {
        // Returning null saves no adapter state; restoreState likewise ignores what it receives.
        return null;
    }

    /**
     * Stores the file and path, then shows and loads the signed image on currentView.
     */
    public final void showSignedImage(File file, String img) {
        Intrinsics.checkNotNullParameter(img, "img");
        imagePath = img;

        signedFile = file;
        // Throws an uninitialized-property error if called before any page has been built.
        if (currentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view1");
            throw null;
        }
        ((ImageView) currentView.findViewById(R.id.signedPOIMG)).setVisibility(View.VISIBLE);
        if (currentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view1");
            throw null;
        }
        ImageView signedImage = currentView.findViewById(R.id.signedPOIMG);
        Intrinsics.checkNotNullExpressionValue(signedImage, "view1.signedPOIMG");
        // Loads from the path just stored, not from the file argument.
        AppUtilsKt.loadImage(signedImage, imagePath);

    }

}
