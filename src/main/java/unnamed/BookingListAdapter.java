/*
 * Binds a list of booking entries to rows inflated from item_booking_list. Each row has two
 * panels. An entry with no activities fills the lead panel with the lead's name, phone and email
 * and the entry's project and comment. Any other entry fills the site-visit panel from its first
 * activity, with a formatted date and time and buttons that depend on the status. After either
 * branch, the edit, edit-lead and cancel views get click listeners that carry the row position,
 * and the cancel listener also gets the entry. The adapter reads the caller's list directly,
 * without a copy.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.BookingListContent;
import com.beltenor.brigade.data.models.BookingListLead;
import com.beltenor.brigade.data.models.SiteVisitAcitity;
import com.beltenor.winnre.larsentoubro.R;
import com.skyhope.showmoretextview.ShowMoreTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public  final class BookingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The caller's own list, so getItemCount and binding always see its current contents.
     */
    public final List<BookingListContent> bookings;
    public final CustomerActionListener listener;

    /**
     * Only context and dataList are null-checked; the handler is stored as the listener even when
     * null.
     */
    public BookingListAdapter(Context context, BookingActionHandler customerActionListener, ArrayList<BookingListContent> dataList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.context = context;
        this.bookings = dataList;
        this.listener = customerActionListener;
    }

    @Override
    public int getItemCount() {
        return this.bookings.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int pos) {
        // the checked ParseException from parse is passed on unchanged
        try {
            // Both panels live in the same inflated row, so each bind must set both visibilities
            // to undo whatever state a recycled row left behind.
            BookingViewHolder holder = (BookingViewHolder) viewholder;
            Intrinsics.checkNotNullParameter(holder, "holder");
            List<BookingListContent> list = BookingListAdapter.this.bookings;
            Collection activities = ((BookingListContent) list.get(pos)).getActivities();
            // Null or empty activities select the lead panel.
            if (activities == null || activities.isEmpty()) {
                ((ConstraintLayout) holder.itemView.findViewById(R.id.cl_lead_list_sitevisit)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) holder.itemView.findViewById(R.id.cl_site_visit)).setVisibility(View.GONE);
                AppCompatTextView appCompatTextView = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_lead_name_sitevisit);
                BookingListLead lead = ((BookingListContent) list.get(pos)).getLead();
                // Shared fallback: a missing lead, or a null name, phone or email, shows as an
                // empty string, so a recycled row never keeps its old text.
                String str = "";
                String name = lead != null ? lead.getName() : null;
                if (name == null) {
                    name = str;
                }
                appCompatTextView.setText(name);
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_lead_phone_sitevisit);
                BookingListLead lead2 = ((BookingListContent) list.get(pos)).getLead();
                String mobileNumber = lead2 != null ? lead2.getMobileNumber() : null;
                if (mobileNumber == null) {
                    mobileNumber = str;
                }
                appCompatTextView2.setText(mobileNumber);
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_lead_email);
                BookingListLead lead3 = ((BookingListContent) list.get(pos)).getLead();
                String email = lead3 != null ? lead3.getEmail() : null;
                if (email == null) {
                    email = str;
                }
                appCompatTextView3.setText(email);
                AppCompatTextView appCompatTextView4 = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_lead_project);
                // Project name and comment come from the entry itself, not from the lead.
                String projectName = ((BookingListContent) list.get(pos)).getProjectName();
                if (projectName == null) {
                    projectName = str;
                }
                appCompatTextView4.setText(projectName);
                AppCompatTextView appCompatTextView5 = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_lead_comment);
                String comment = ((BookingListContent) list.get(pos)).getComment();
                appCompatTextView5.setText(comment != null ? comment : str);
            } else {
                ((ConstraintLayout) holder.itemView.findViewById(R.id.cl_lead_list_sitevisit)).setVisibility(View.GONE);
                ((ConstraintLayout) holder.itemView.findViewById(R.id.cl_site_visit)).setVisibility(View.VISIBLE);
                // Only the first activity is shown. The branch test has already proved the list
                // non-null and non-empty.
                ArrayList<SiteVisitAcitity> siteVisits = ((BookingListContent) list.get(pos)).getActivities();
                Intrinsics.checkNotNull(siteVisits);
                Object object = siteVisits.get(0);
                // Throws NullPointerException if that first element is null.
                Intrinsics.checkNotNullExpressionValue(object, "dataList[position].activities!![0]");
                SiteVisitAcitity siteVisitAcitity = (SiteVisitAcitity) object;
                AppCompatTextView appCompatTextView6 = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_name_sitevisit);
                String name2 = siteVisitAcitity.getName();
                appCompatTextView6.setText(name2);
                AppCompatTextView appCompatTextView7 = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_number_sitevisit);
                String mobileNumber2 = siteVisitAcitity.getMobileNumber();
                appCompatTextView7.setText(mobileNumber2);
                AppCompatTextView appCompatTextView8 = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_email_sitevisit);
                String email2 = siteVisitAcitity.getEmail();
                appCompatTextView8.setText(email2);
                ShowMoreTextView showMoreTextView = (ShowMoreTextView) holder.itemView.findViewById(R.id.tv_sitevisit_comment);
                String comment2 = siteVisitAcitity.getComment();
                showMoreTextView.setText(comment2);
                ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_sitevisit_status)).setText(siteVisitAcitity.getStatus());
                AppCompatTextView appCompatTextView10 = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_sitevisit_date);
                // Builds text of the form "Date: <date>  Time: <time>", with two spaces before
                // Time.
                StringBuilder append = new StringBuilder().append("Date: ");
                String timestamp = siteVisitAcitity.getTimestamp();
                // With no timestamp, both the date and the time parts show "NA".
                StringBuilder dateAndTime = append.append(timestamp != null ? AppUtilsKt.reformatDate(timestamp, "dd MMM yyyy") : "NA").append("  Time: ");
                String timestamp2 = siteVisitAcitity.getTimestamp();
                String time = "NA";
                if (timestamp2 != null) {
                    // The timestamp must start with the yyyy-MM-dd'T'HH:mm:ss form. Trailing text
                    // is ignored by parse, but a shorter or different string throws
                    // ParseException. The output uses a 12-hour clock in the default locale, so a
                    // time part of 14:05:00 shows as 02:05 PM.
                    Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(timestamp2);
                    time = new SimpleDateFormat("hh:mm a").format(date);
                    Intrinsics.checkNotNullExpressionValue(time, "outputFormat.format(tempDateObj)");
                }
                appCompatTextView10.setText(dateAndTime.append(time).toString());
                // Edit stays visible in both cases. Cancel is hidden only for the exact status
                // CANCELLED, and a null status falls into the else branch.
                if (Intrinsics.areEqual(siteVisitAcitity.getStatus(), "CANCELLED")) {
                    ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_edit_sitevisit)).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_cancel_sitevisit)).setVisibility(View.GONE);
                } else {
                    ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_edit_sitevisit)).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_cancel_sitevisit)).setVisibility(View.VISIBLE);
                }
            }

            ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_edit_sitevisit)).setOnClickListener(new IndexedClickListener(pos, 0, this));
            ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_edit_lead)).setOnClickListener(new ItemClickListener2(this, pos, 0));
            ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_cancel_sitevisit)).setOnClickListener(new ClickActionHandler(pos, 4, this, bookings.get(pos)));
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only tells the compiler that this path ends
            // here.
            throw rethrow(thrown);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        BookingListAdapter adapter = BookingListAdapter.this;
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches rows itself.
        final View view = LayoutInflater.from(adapter.context).inflate(R.layout.item_booking_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new BookingViewHolder(view);
    }

    /**
     * Casting to the inferred unchecked T lets any Throwable, including checked ones such as
     * ParseException, leave without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Plain holder: binding looks views up by id on every call instead of caching them.
     */
    public static final class BookingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public BookingViewHolder(View view) {
            super(view);
        }
    }
}
