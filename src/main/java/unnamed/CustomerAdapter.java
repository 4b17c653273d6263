/*
 * Binds a list of customer records to RecyclerView rows built from one item layout. Each row shows
 * project, lead name, booking date and agreement value, lead expiry, status, qualification and
 * sales manager, with empty text or NA for missing fields, and optionally a channel partner. A tap
 * on the top section goes to a SwitchClickListener given the holder and adapter. selectedPosition
 * decides which row, if any, shows its bottom details. Binding position zero also shows an
 * onboarding tutorial pointing at that card.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.booking;
import com.beltenor.brigade.data.models.contentCust;
import com.beltenor.brigade.data.models.lead;
import com.beltenor.winnre.larsentoubro.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public final class CustomerAdapter extends LoaderAdapter<contentCust> {

    public final android.app.Activity activity;
    public final ArrayList<contentCust> customers;
    /**
     * Compared with each holder's adapter position in bindItem to decide which row shows its
     * bottom details section.
     */
    public int selectedPosition;

    /**
     * When true, bindItem reveals the channel partner section and fills in its name.
     */
    public final boolean showChannelPartner;

    /**
     * The activity goes to the base class and is also kept for building the tutorial on the first
     * row.
     */
    public CustomerAdapter(android.app.Activity baseFragment2, ArrayList<contentCust> arrayList, boolean z) {
        super(baseFragment2, arrayList);
        this.activity = baseFragment2;
        this.customers = arrayList;
        this.showChannelPartner = z;

        this.selectedPosition = -1;
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View inflateLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.happinest_customer_item, viewGroup, false);
        return new CustomerViewHolder(inflateLayout);
    }

    public final class CustomerViewHolder extends RecyclerView.ViewHolder {

        /**
         * The top-section click handler is registered once per holder at creation, not on every
         * bind. The handler receives this holder and the outer adapter.
         */
        public CustomerViewHolder(View view) {
            super(view);
            ((ConstraintLayout) view.findViewById(R.id.topDetailsCL)).setOnClickListener(new SwitchClickListener(1, this,
                    CustomerAdapter.this));
        }
    }


    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int i) {

        // Holders of any other type skip field binding but still reach the position-zero tutorial
        // check below.
        if (holder instanceof CustomerViewHolder) {
            CustomerViewHolder customerViewHolder = (CustomerViewHolder) holder;

            Object obj = this.customers.get(i);
            contentCust contentcust = (contentCust) obj;
            CustomerAdapter customerAdapter = CustomerAdapter.this;
            // Shared empty fallback for null text. It is reassigned only at the qualification
            // step, after all its other uses.
            String str = "";
            // When the flag is off, the section's visibility is left as the layout or an earlier
            // bind set it.
            if (customerAdapter.showChannelPartner) {
                ((ConstraintLayout) customerViewHolder.itemView.findViewById(R.id.channelPartner)).setVisibility(View.VISIBLE);
                TextView textView = (TextView) customerViewHolder.itemView.findViewById(R.id.channelPartnerIV);
                String cpName = contentcust.getCpName();
                if (cpName == null) {
                    cpName = str;
                }
                textView.setText(cpName);
            }
            ((TextView) customerViewHolder.itemView.findViewById(R.id.empProjectNameTV)).setText(contentcust.getProjectName());
            TextView textView2 = (TextView) customerViewHolder.itemView.findViewById(R.id.profileLeadNameIV);
            lead leadVar = contentcust.getLead();
            String name = leadVar != null ? leadVar.getName() : null;
            if (name == null) {
                name = str;
            }
            textView2.setText(name);
            new DecimalFormat("#.##").setRoundingMode(RoundingMode.CEILING);
            // With a booking, the site visit field shows its date reformatted to dd.MM.yyyy, or NA
            // when the date is null. The house number field shows the agreement value formatted as
            // rupees. Without a booking, both fields show NA.
            if (contentcust.getBooking() != null) {
                TextView textView3 = (TextView) customerViewHolder.itemView.findViewById(R.id.siteVisitTV);
                StringBuilder sb = new StringBuilder();
                booking bookingVar = contentcust.getBooking();
                String bookingDate = bookingVar != null ? bookingVar.getBookingDate() : null;
                sb.append(bookingDate != null ? AppUtilsKt.reformatDate(bookingDate, "dd.MM.yyyy") : "NA");
                sb.append(str);
                textView3.setText(sb.toString());
                TextView textView4 = (TextView) customerViewHolder.itemView.findViewById(R.id.houseNoTV);
                booking bookingVar2 = contentcust.getBooking();
                textView4.setText(bookingVar2 != null ? AppUtilsKt.formatRupeesOrNA(Double.valueOf(bookingVar2.getAgreementValue())) : null);
            } else {
                ((TextView) customerViewHolder.itemView.findViewById(R.id.siteVisitTV)).setText("NA");
                ((TextView) customerViewHolder.itemView.findViewById(R.id.houseNoTV)).setText("NA");
            }
            // Lead expiry is shown only when it is non-null, non-empty and not the literal text
            // null. Each of those cases shows NA instead.
            String leadExpiryValue = contentcust.getLeadExpiry();
            if (leadExpiryValue != null && leadExpiryValue.length() != 0) {
                String leadExpiry = contentcust.getLeadExpiry();
                if (!Intrinsics.areEqual(leadExpiry, "null")) {
                    TextView textView5 = (TextView) customerViewHolder.itemView.findViewById(R.id.bookingDateTV);
                    StringBuilder sb2 = new StringBuilder();
                    String leadExpiry2 = contentcust.getLeadExpiry();
                    sb2.append(leadExpiry2 != null ? AppUtilsKt.reformatDate(leadExpiry2, "dd.MM.yyyy") : (String) null);
                    sb2.append(str);
                    textView5.setText(sb2.toString());
                } else {
                    ((TextView) customerViewHolder.itemView.findViewById(R.id.bookingDateTV)).setText("NA");
                }
            } else {
                ((TextView) customerViewHolder.itemView.findViewById(R.id.bookingDateTV)).setText("NA");
            }
            TextView textView6 = (TextView) customerViewHolder.itemView.findViewById(R.id.leadQualifiedTV);
            String status = contentcust.getStatus();
            if (status == null) {
                status = "";
            } else {
                // Underscores become spaces, so a status such as SITE_VISIT_DONE displays as SITE
                // VISIT DONE.
                status = status.replace("_", " ");
            }
            textView6.setText(status);
            String qualification = contentcust.getQualification();
            // Visibility is set in both branches on every bind, because recycled rows would
            // otherwise keep a previous row's state.
            if (qualification == null || qualification.length() == 0) {
                ((TextView) customerViewHolder.itemView.findViewById(R.id.bookStatusTV)).setVisibility(View.GONE);
            } else {
                ((TextView) customerViewHolder.itemView.findViewById(R.id.bookStatusTV)).setVisibility(View.VISIBLE);
            }
            TextView textView7 = (TextView) customerViewHolder.itemView.findViewById(R.id.bookStatusTV);
            String qualification2 = contentcust.getQualification();
            if (qualification2 != null) {
                str = qualification2;
            }
            textView7.setText(str);
            TextView textView8 = (TextView) customerViewHolder.itemView.findViewById(R.id.viewTypeTV);
            String salesManger = contentcust.getSalesManger();
            // A missing sales manager shows NA rather than empty text.
            if (salesManger == null) {
                salesManger = "NA";
            }
            textView8.setText(salesManger);
            // Only the row whose adapter position equals selectedPosition expands. Every other row
            // is explicitly collapsed so a recycled view does not keep an old expansion.
            if (customerViewHolder.getAdapterPosition() == customerAdapter.selectedPosition) {
                ((ConstraintLayout) customerViewHolder.itemView.findViewById(R.id.bottomDetailsCL)).setVisibility(View.VISIBLE);
            } else {
                ((ConstraintLayout) customerViewHolder.itemView.findViewById(R.id.bottomDetailsCL)).setVisibility(View.GONE);
            }
        }
        // Runs on every bind of position zero, including rebinds, and for any holder type.
        if (i == 0) {
            CardView cardView = (CardView) holder.itemView.findViewById(R.id.card_customer_item);
            android.app.Activity baseActivity2 = this.activity;
            // The builder targets the first card, is not dismissible, uses style 1, and is tagged
            // CUSTOMER_ITEM before being shown.
            MapPoint.TutorialBuilder tutorialBuilder = new MapPoint.TutorialBuilder(baseActivity2);
            tutorialBuilder.setTarget(cardView);
            tutorialBuilder.dismissible = false;
            tutorialBuilder.style = 1;
            MapPoint mapPoint = tutorialBuilder.tutorial;
            MapPoint.setTitle(mapPoint, "Details");
            MapPoint.setDescription(mapPoint, "Check out your latest customer updates");
            MapPoint.setTitleColor(mapPoint, baseActivity2.getColor(R.color.on_boarding_tutorial_title));
            MapPoint.setDescriptionColor(mapPoint, baseActivity2.getColor(R.color.on_boarding_tutorial_content));
            tutorialBuilder.prepare();
            tutorialBuilder.setId("CUSTOMER_ITEM");
            MapPoint.refresh(mapPoint);
            tutorialBuilder.show();
        }
    }
}
