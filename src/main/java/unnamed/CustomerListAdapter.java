/*
 * Binds each customer in a RecyclerView to an expandable card with the lead name, a qualification
 * badge, a row of progress steps coloured by status, site-visit and booking figures, and up to
 * three action buttons. bindItem does all the work on each bind. It looks every view up by id on
 * the holder's itemView, so a recycled card is reset only by the visibility and text calls
 * bindItem makes. Many choices depend on the config returned by UserPrefs.getConfig, which is read
 * again before each check; a missing config or JSON section counts as that check's default.
 * Whether a card is open is decided by expandedIds, and clicks go to listener objects built with
 * the adapter, position and customer.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.ConfigData;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.Customer;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills in the two hooks of LoaderAdapter for Customer rows: createItemViewHolder makes an empty
 * card view and bindItem fills it. The base class gets the same context and list from the
 * constructor.
 */
public final class CustomerListAdapter extends LoaderAdapter<Customer> {
    /**
     * The list bindItem indexes by position; it is the same list object handed to the superclass
     * constructor.
     */
    public final List<Customer> customers;
    /**
     * Kept for the click handlers that receive the adapter; bindItem itself never calls it
     * directly.
     */
    public final CustomerActionListener listener;
    /**
     * Used for every resource lookup in bindItem (strings, theme colours) and for each
     * UserPrefs.getConfig read.
     */
    public final Context context;

    public final long animationDuration = 500;

    /**
     * Customer ids whose cards are shown expanded. It starts empty, so every card first binds
     * collapsed, and bindItem only reads it. Matching is on customer.getId() rather than on
     * position, so the state stays with the customer if rows move.
     */
    public final ArrayList<Integer> expandedIds;
    /**
     * Both animations are loaded once in the constructor from the slide_up and slide_down
     * resources and then kept for the adapter's lifetime, not reloaded per row.
     */
    public final Animation slideUpAnimation;
    public final Animation slideDownAnimation;

    /**
     * The list parameter is typed ArrayList but stored as List. The context must be able to
     * resolve both anim resources, because AnimationUtils.loadAnimation throws
     * Resources.NotFoundException for a missing one.
     */
    public CustomerListAdapter(Context context, CustomerActionListener listener, ArrayList<Customer> customers) {
        super(context, customers);
        this.customers = customers;
        this.listener = listener;
        this.context = context;
        expandedIds = new ArrayList<>();

        slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_down);
    }

    /**
     * Rebuilds one card from customers.get(position) in fixed stages: click handlers and title,
     * the config-gated buttons btn1 and btn2, the qualification badge, progress steps and btn3 by
     * status, project and visit dates, booking money figures, bottom button listeners, then
     * expanded or collapsed sections. Last come config overrides for itemLY, contact and the
     * activity log. Later stages can overwrite earlier ones, so moving a block changes what the
     * user sees.
     */
    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        // position must be a valid index into customers when the row is bound; List.get throws
        // IndexOutOfBoundsException otherwise.
        final Customer customer = customers.get(position);

        // Build-variant checks, fixed at compile time
        if ("NorthBuild".equals("Harbor_Partner") || "com.example.rewards.northbuild".equals("com.example.rewards.harborconnect")) {
            ((LinearLayout)holder.itemView.findViewById(R.id.statusBar01)).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.bookingLeft).setVisibility(View.INVISIBLE);
            ((LinearLayout)holder.itemView.findViewById(R.id.statusBar)).setWeightSum(4);
        }


        ((TextView) holder.itemView.findViewById(R.id.contact)).setOnClickListener(new ClickActionHandler(position, 1, this, customer));

        ((TextView) holder.itemView.findViewById(R.id.activity_log_btn)).setOnClickListener(new ActivityLogClickListener(this,position,customer,2));

        ((TextView) holder.itemView.findViewById(R.id.titleTv)).setText(customer.getLead().getName());
        ((TextView) holder.itemView.findViewById(R.id.titleTv)).setText(customer.getLead().getName());

        // btn1 is shown only when a config and its JSON section both exist and getEarnMore() is
        // true; a missing config or section hides it.
        ConfigResponse config = UserPrefs.getConfig(context);
        // The ternary keeps a null config from throwing. In every check below, a null config and a
        // config without a JSON section lead to the same branch.
        ConfigData jsonConfig = config != null ? config.getJsonConfig() : null;
        if (jsonConfig != null && jsonConfig.getEarnMore()) {
            ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.VISIBLE);
        } else {
            ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setVisibility(View.GONE);
        }

        // Same rule for btn2 with getFollowUp(): with no config the button is hidden.
        config = UserPrefs.getConfig(context);
        jsonConfig = config != null ? config.getJsonConfig() : null;
        if (jsonConfig != null && jsonConfig.getFollowUp()) {
            ((ConstraintLayout) holder.itemView.findViewById(R.id.btn2)).setVisibility(View.VISIBLE);
        } else {
            ((ConstraintLayout) holder.itemView.findViewById(R.id.btn2)).setVisibility(View.GONE);
        }

        // The badge appears only for SITE_VISIT_DONE with a non-null qualification. Every other
        // status, including null, hides rateTV in the else branch, so a recycled card does not
        // keep an earlier badge.
        if ("SITE_VISIT_DONE".equals(customer.getStatus()) && customer.getQualification() != null) {
            ((TextView) holder.itemView.findViewById(R.id.rateTV)).setVisibility(View.VISIBLE);

            // Matching is exact and case-sensitive. "HOT" and "Hot" share one block, but "hot" or
            // "HOT " fall to default and get the theme background. Each coloured case writes the
            // text through toTitleCase, so both accepted spellings display alike.
            switch (customer.getQualification()) {
                case "HOT":
                case "Hot": {
                    ((TextView) holder.itemView.findViewById(R.id.rateTV)).setText(AppUtilsKt.toTitleCase(customer.getQualification()));
                    ((TextView) holder.itemView.findViewById(R.id.rateTV)).setBackgroundResource(R.drawable.bg_curved_red);
                }
                // The break sits after the braces, so each pair of labels ends its own group
                // instead of falling into the next colour.
                break;
                case "COLD":
                case "Cold": {
                    ((TextView) holder.itemView.findViewById(R.id.rateTV)).setText(AppUtilsKt.toTitleCase(customer.getQualification()));
                    ((TextView) holder.itemView.findViewById(R.id.rateTV)).setBackgroundResource(R.drawable.bg_curved_true_green);
                }
                break;
                case "WARM":
                case "Warm": {
                    ((TextView) holder.itemView.findViewById(R.id.rateTV)).setText(AppUtilsKt.toTitleCase(customer.getQualification()));
                    ((TextView) holder.itemView.findViewById(R.id.rateTV)).setBackgroundResource(R.drawable.bg_curved_marigold);
                }
                break;
                // Unknown labels land here: an empty string hides the badge, and any other text is
                // shown title-cased on bg_curved_theme. For example, "Lukewarm" is shown with the
                // theme background.
                default: {
                    final boolean isEmpty = customer.getQualification() == null || customer.getQualification().isEmpty();
                    if (isEmpty) {
                        ((TextView) holder.itemView.findViewById(R.id.rateTV)).setVisibility(View.GONE);
                    } else {
                        ((TextView) holder.itemView.findViewById(R.id.rateTV)).setText(AppUtilsKt.toTitleCase(customer.getQualification()));
                        ((TextView) holder.itemView.findViewById(R.id.rateTV)).setBackgroundResource(R.drawable.bg_curved_theme);
                    }
                }
                break;
            }
        } else {
            ((TextView) holder.itemView.findViewById(R.id.rateTV)).setVisibility(View.GONE);
        }

        config = UserPrefs.getConfig(context);
        jsonConfig = config != null ? config.getJsonConfig() : null;
        // Logs the hideSiteVisitinCustomerList value on every bind. It prints null when no config
        // or JSON section is loaded and changes nothing on screen.
        Log.d("API_RES:","HideSiteVisitinCustomerList:   "+(jsonConfig != null ? jsonConfig.getHideSiteVisitinCustomerList() : null));

        // Statuses handled here skip the cancelled/default handling below
        boolean statusHandled = false;
        // The null check has to come first, because a Java switch on a null String throws
        // NullPointerException. A customer with no status skips the switch and goes to the
        // not-handled path below.
        if (customer.getStatus() != null) {
            switch (customer.getStatus()) {
                // At SITE_VISIT_DONE, svRight and every booking, registered, billed and paid
                // segment, dot and label get the happinestBlackLight colour and the grey dot
                // drawable. As in all five handled cases, cancelStatus is hidden and statusBar
                // shown.
                case "SITE_VISIT_DONE": {

                    ((TextView) holder.itemView.findViewById(R.id.cancelStatus)).setVisibility(View.GONE);
                    ((LinearLayout) holder.itemView.findViewById(R.id.statusBar)).setVisibility(View.VISIBLE);
                    // svRight is the connector after the first step. It keeps the base colour only
                    // here and turns true_green in each of the four later statuses.
                    holder.itemView.findViewById(R.id.svRight).setBackgroundColor(ThemeColors.getColor(context, R.color.happinestBlackLight));

                    holder.itemView.findViewById(R.id.bookingLeft).setBackgroundColor(ThemeColors.getColor(context,R.color.happinestBlackLight));
                    ((ImageView)holder.itemView.findViewById(R.id.bookingDot)).setImageResource(R.drawable.bg_grey_corner_curved);
                    ((TextView) holder.itemView.findViewById(R.id.booking)).setTextColor(ThemeColors.getColor(context,R.color.happinestBlackLight));
                    holder.itemView.findViewById(R.id.bookingRight).setBackgroundColor(ThemeColors.getColor(context,R.color.happinestBlackLight));

                    holder.itemView.findViewById(R.id.registeredLeft).setBackgroundColor(ThemeColors.getColor(context,R.color.happinestBlackLight));
                    ((ImageView)holder.itemView.findViewById(R.id.registeredDot)).setImageResource(R.drawable.bg_grey_corner_curved);
                    holder.itemView.findViewById(R.id.registeredRight).setBackgroundColor(ThemeColors.getColor(context,R.color.happinestBlackLight));
                    ((TextView) holder.itemView.findViewById(R.id.registered)).setTextColor(ThemeColors.getColor(context,R.color.happinestBlackLight));

                    holder.itemView.findViewById(R.id.billedLeft).setBackgroundColor(ThemeColors.getColor(context,R.color.happinestBlackLight));
                    ((ImageView)holder.itemView.findViewById(R.id.billedDot)).setImageResource(R.drawable.bg_grey_corner_curved);
                    holder.itemView.findViewById(R.id.billedRight).setBackgroundColor(ThemeColors.getColor(context,R.color.happinestBlackLight));
                    ((TextView) holder.itemView.findViewById(R.id.billed)).setTextColor(ThemeColors.getColor(context,R.color.happinestBlackLight));

                    holder.itemView.findViewById(R.id.paidLeft).setBackgroundColor(ThemeColors.getColor(context,R.color.happinestBlackLight));
                    ((ImageView)holder.itemView.findViewById(R.id.paidDot)).setImageResource(R.drawable.bg_grey_corner_curved);
                    ((TextView) holder.itemView.findViewById(R.id.paid)).setTextColor(ThemeColors.getColor(context,R.color.happinestBlackLight));


                    // btn3's label depends on whether a revisit is scheduled. With no date it
                    // offers book_revisit, unless a loaded config has siteVisitEnabled false. With
                    // a date it shows cancel and is visible whatever the config says. Cancelled
                    // statuses below repeat the same rule.
                    CharSequence btn3Text;
                    // null and "" both count as no scheduled date; the || short-circuits, so
                    // isEmpty() is never called on null.
                    if (customer.getVisitScheduledDate() == null || customer.getVisitScheduledDate().isEmpty()) {
                        config = UserPrefs.getConfig(context);
                        jsonConfig = config != null ? config.getJsonConfig() : null;
                        // Note the polarity: here a missing config leaves btn3 visible, whereas a
                        // missing config hides btn1 and btn2 above.
                        if (jsonConfig != null && !jsonConfig.getSiteVisitEnabled()) {
                            ((ConstraintLayout) holder.itemView.findViewById(R.id.btn3)).setVisibility(View.GONE);
                            // The label is emptied along with hiding btn3, so no text from an
                            // earlier binding stays in btn3TV.
                            btn3Text = "";
                        } else {
                            ((ConstraintLayout) holder.itemView.findViewById(R.id.btn3)).setVisibility(View.VISIBLE);
                            btn3Text = context.getText(R.string.book_revisit);
                        }
                    } else {
                        ((ConstraintLayout) holder.itemView.findViewById(R.id.btn3)).setVisibility(View.VISIBLE);
                        btn3Text = context.getText(R.string.cancel);
                    }
                    ((TextView) holder.itemView.findViewById(R.id.btn3TV)).setText(btn3Text);
                    statusHandled = true;
                    break;
                }
                // From BOOKING_DONE on, each status colours one more step true_green. Here that is
                // svRight plus the booking step's left line, dot and label; bookingRight and every
                // later segment keep happinestBlackLight. This case and the three after it have no
                // braces, which is legal because they declare no local variables.
                case "BOOKING_DONE":

                    ((TextView) holder.itemView.findViewById(R.id.cancelStatus)).setVisibility(View.GONE);
                    ((LinearLayout) holder.itemView.findViewById(R.id.statusBar)).setVisibility(View.VISIBLE);
                    holder.itemView.findViewById(R.id.svRight).setBackgroundColor(ThemeColors.getColor(context, R.color.true_green));

                    holder.itemView.findViewById(R.id.bookingLeft).setBackgroundColor(ThemeColors.getColor(context,R.color.true_green));
                    ((ImageView)holder.itemView.findViewById(R.id.bookingDot)).setImageResource(R.drawable.bg_curved_true_green);
                    ((TextView) holder.itemView.findViewById(R.id.booking)).setTextColor(ThemeColors.getColor(context,R.color.true_green));
                    // bookingRight, the connector toward registration, turns green only from
                    // REGISTRATION_DONE on.
                    holder.itemView.findViewById(R.id.bookingRight).setBackgroundColor(ThemeColors.getColor(context,R.color.happinestBlackLight));

                    holder.itemView.findViewById(R.id.registeredLeft).setBackgroundColor(ThemeColors.getColor(context,R.color.happinestBlackLight));
                    ((ImageView)holder.itemView.findViewById(R.id.registeredDot)).setImageResource(R.drawable.bg_grey_corner_curved);
                    holder.itemView.findViewById(R.id.registeredRight).setBackgroundColor(ThemeColors.getColor(context,R.color.happinestBlackLight));
                    ((TextView) holder.itemView.findViewById(R.id.registered)).setTextColor(ThemeColors.getColor(context,R.color.happinestBlackLight));

                    holder.itemView.findViewById(R.id.billedLeft).setBackgroundColor(ThemeColors.getColor(context,R.color.happinestBlackLight));
                    ((ImageView)holder.itemView.findViewById(R.id.billedDot)).setImageResource(R.drawable.bg_grey_corner_curved);
                    holder.itemView.findViewById(R.id.billedRight).setBackgroundColor(ThemeColors.getColor(context,R.color.happinestBlackLight));
                    ((TextView) holder.itemView.findViewById(R.id.billed)).setTextColor(ThemeColors.getColor(context,R.color.happinestBlackLight));

                    holder.itemView.findViewById(R.id.paidLeft).setBackgroundColor(ThemeColors.getColor(context,R.color.happinestBlackLight));
                    ((ImageView)holder.itemView.findViewById(R.id.paidDot)).setImageResource(R.drawable.bg_grey_corner_curved);
                    ((TextView) holder.itemView.findViewById(R.id.paid)).setTextColor(ThemeColors.getColor(context,R.color.happinestBlackLight));

                    // In the four booked statuses btn3 always carries the brokerage_ label. It is
                    // hidden only when a loaded config has getBrokerageEarnings() false, and shown
                    // when the config or JSON section is missing. The label is set even when the
                    // button is hidden.
                    config = UserPrefs.getConfig(context);
                    jsonConfig = config != null ? config.getJsonConfig() : null;
                    if (jsonConfig != null && !jsonConfig.getBrokerageEarnings()) {
                        (holder.itemView.findViewById(R.id.btn3)).setVisibility(View.GONE);
                    } else {
                        (holder.itemView.findViewById(R.id.btn3)).setVisibility(View.VISIBLE);
                    }
                    ((TextView) holder.itemView.findViewById(R.id.btn3TV)).setText(context.getText(R.string.brokerage_));
                    statusHandled = true;
                    break;
                // REGISTRATION_DONE extends the green through bookingRight and the whole
                // registered step, including registeredRight; billed and paid keep the base
                // colour.
                case "REGISTRATION_DONE":

                    ((TextView) holder.itemView.findViewById(R.id.cancelStatus)).setVisibility(View.GONE);
                    ((LinearLayout) holder.itemView.findViewById(R.id.statusBar)).setVisibility(View.VISIBLE);
                    holder.itemView.findViewById(R.id.svRight).setBackgroundColor(ThemeColors.getColor(context, R.color.true_green));

                    holder.itemView.findViewById(R.id.bookingLeft).setBackgroundColor(ThemeColors.getColor(context,R.color.true_green));
                    ((ImageView)holder.itemView.findViewById(R.id.bookingDot)).setImageResource(R.drawable.bg_curved_true_green);
                    ((TextView) holder.itemView.findViewById(R.id.booking)).setTextColor(ThemeColors.getColor(context,R.color.true_green));
                    holder.itemView.findViewById(R.id.bookingRight).setBackgroundColor(ThemeColors.getColor(context,R.color.true_green));

                    holder.itemView.findViewById(R.id.registeredLeft).setBackgroundColor(ThemeColors.getColor(context,R.color.true_green));
                    ((ImageView)holder.itemView.findViewById(R.id.registeredDot)).setImageResource(R.drawable.bg_curved_true_green);
                    holder.itemView.findViewById(R.id.registeredRight).setBackgroundColor(ThemeColors.getColor(context,R.color.true_green));
                    ((TextView) holder.itemView.findViewById(R.id.registered)).setTextColor(ThemeColors.getColor(context,R.color.true_green));

                    holder.itemView.findViewById(R.id.billedLeft).setBackgroundColor(ThemeColors.getColor(context,R.color.happinestBlackLight));
                    ((ImageView)holder.itemView.findViewById(R.id.billedDot)).setImageResource(R.drawable.bg_grey_corner_curved);
                    holder.itemView.findViewById(R.id.billedRight).setBackgroundColor(ThemeColors.getColor(context,R.color.happinestBlackLight));
                    ((TextView) holder.itemView.findViewById(R.id.billed)).setTextColor(ThemeColors.getColor(context,R.color.happinestBlackLight));

                    holder.itemView.findViewById(R.id.paidLeft).setBackgroundColor(ThemeColors.getColor(context,R.color.happinestBlackLight));
                    ((ImageView)holder.itemView.findViewById(R.id.paidDot)).setImageResource(R.drawable.bg_grey_corner_curved);
                    ((TextView) holder.itemView.findViewById(R.id.paid)).setTextColor(ThemeColors.getColor(context,R.color.happinestBlackLight));

                    config = UserPrefs.getConfig(context);
                    jsonConfig = config != null ? config.getJsonConfig() : null;
                    if (jsonConfig != null && !jsonConfig.getBrokerageEarnings()) {
                        (holder.itemView.findViewById(R.id.btn3)).setVisibility(View.GONE);
                    } else {
                        (holder.itemView.findViewById(R.id.btn3)).setVisibility(View.VISIBLE);
                    }
                    ((TextView) holder.itemView.findViewById(R.id.btn3TV)).setText(context.getText(R.string.brokerage_));
                    statusHandled = true;
                    break;
                // INVOICE_UPLOADED adds the billed step and billedRight in green, so only the paid
                // step keeps the base colour.
                case "INVOICE_UPLOADED":

                    ((TextView) holder.itemView.findViewById(R.id.cancelStatus)).setVisibility(View.GONE);
                    ((LinearLayout) holder.itemView.findViewById(R.id.statusBar)).setVisibility(View.VISIBLE);
                    holder.itemView.findViewById(R.id.svRight).setBackgroundColor(ThemeColors.getColor(context, R.color.true_green));

                    holder.itemView.findViewById(R.id.bookingLeft).setBackgroundColor(ThemeColors.getColor(context,R.color.true_green));
                    ((ImageView)holder.itemView.findViewById(R.id.bookingDot)).setImageResource(R.drawable.bg_curved_true_green);
                    ((TextView) holder.itemView.findViewById(R.id.booking)).setTextColor(ThemeColors.getColor(context,R.color.true_green));
                    holder.itemView.findViewById(R.id.bookingRight).setBackgroundColor(ThemeColors.getColor(context,R.color.true_green));

                    holder.itemView.findViewById(R.id.registeredLeft).setBackgroundColor(ThemeColors.getColor(context,R.color.true_green));
                    ((ImageView)holder.itemView.findViewById(R.id.registeredDot)).setImageResource(R.drawable.bg_curved_true_green);
                    holder.itemView.findViewById(R.id.registeredRight).setBackgroundColor(ThemeColors.getColor(context,R.color.true_green));
                    ((TextView) holder.itemView.findViewById(R.id.registered)).setTextColor(ThemeColors.getColor(context,R.color.true_green));

                    holder.itemView.findViewById(R.id.billedLeft).setBackgroundColor(ThemeColors.getColor(context,R.color.true_green));
                    ((ImageView)holder.itemView.findViewById(R.id.billedDot)).setImageResource(R.drawable.bg_curved_true_green);
                    holder.itemView.findViewById(R.id.billedRight).setBackgroundColor(ThemeColors.getColor(context,R.color.true_green));
                    ((TextView) holder.itemView.findViewById(R.id.billed)).setTextColor(ThemeColors.getColor(context,R.color.true_green));

                    // paidLeft, the paid dot and its label stay in happinestBlackLight here,
                    // leaving payment as the one uncoloured step.
                    holder.itemView.findViewById(R.id.paidLeft).setBackgroundColor(ThemeColors.getColor(context,R.color.happinestBlackLight));
                    ((ImageView)holder.itemView.findViewById(R.id.paidDot)).setImageResource(R.drawable.bg_grey_corner_curved);
                    ((TextView) holder.itemView.findViewById(R.id.paid)).setTextColor(ThemeColors.getColor(context,R.color.happinestBlackLight));

                    config = UserPrefs.getConfig(context);
                    jsonConfig = config != null ? config.getJsonConfig() : null;
                    if (jsonConfig != null && !jsonConfig.getBrokerageEarnings()) {
                        (holder.itemView.findViewById(R.id.btn3)).setVisibility(View.GONE);
                    } else {
                        (holder.itemView.findViewById(R.id.btn3)).setVisibility(View.VISIBLE);
                    }
                    ((TextView) holder.itemView.findViewById(R.id.btn3TV)).setText(context.getText(R.string.brokerage_));
                    statusHandled = true;
                    break;
                // INVOICE_PAID colours every step green. No case sets a right-hand connector after
                // the paid step.
                case "INVOICE_PAID":

                    ((TextView) holder.itemView.findViewById(R.id.cancelStatus)).setVisibility(View.GONE);
                    ((LinearLayout) holder.itemView.findViewById(R.id.statusBar)).setVisibility(View.VISIBLE);
                    holder.itemView.findViewById(R.id.svRight).setBackgroundColor(ThemeColors.getColor(context, R.color.true_green));

                    holder.itemView.findViewById(R.id.bookingLeft).setBackgroundColor(ThemeColors.getColor(context,R.color.true_green));
                    ((ImageView)holder.itemView.findViewById(R.id.bookingDot)).setImageResource(R.drawable.bg_curved_true_green);
                    ((TextView) holder.itemView.findViewById(R.id.booking)).setTextColor(ThemeColors.getColor(context,R.color.true_green));
                    holder.itemView.findViewById(R.id.bookingRight).setBackgroundColor(ThemeColors.getColor(context,R.color.true_green));

                    holder.itemView.findViewById(R.id.registeredLeft).setBackgroundColor(ThemeColors.getColor(context,R.color.true_green));
                    ((ImageView)holder.itemView.findViewById(R.id.registeredDot)).setImageResource(R.drawable.bg_curved_true_green);
                    holder.itemView.findViewById(R.id.registeredRight).setBackgroundColor(ThemeColors.getColor(context,R.color.true_green));
                    ((TextView) holder.itemView.findViewById(R.id.registered)).setTextColor(ThemeColors.getColor(context,R.color.true_green));

                    holder.itemView.findViewById(R.id.billedLeft).setBackgroundColor(ThemeColors.getColor(context,R.color.true_green));
                    ((ImageView)holder.itemView.findViewById(R.id.billedDot)).setImageResource(R.drawable.bg_curved_true_green);
                    holder.itemView.findViewById(R.id.billedRight).setBackgroundColor(ThemeColors.getColor(context,R.color.true_green));
                    ((TextView) holder.itemView.findViewById(R.id.billed)).setTextColor(ThemeColors.getColor(context,R.color.true_green));

                    holder.itemView.findViewById(R.id.paidLeft).setBackgroundColor(ThemeColors.getColor(context,R.color.true_green));
                    ((ImageView)holder.itemView.findViewById(R.id.paidDot)).setImageResource(R.drawable.bg_curved_true_green);
                    ((TextView) holder.itemView.findViewById(R.id.paid)).setTextColor(ThemeColors.getColor(context,R.color.true_green));

                    // Same brokerage rule as in BOOKING_DONE, repeated so each case sets btn3
                    // fully on its own.
                    config = UserPrefs.getConfig(context);
                    jsonConfig = config != null ? config.getJsonConfig() : null;
                    if (jsonConfig != null && !jsonConfig.getBrokerageEarnings()) {
                        (holder.itemView.findViewById(R.id.btn3)).setVisibility(View.GONE);
                    } else {
                        (holder.itemView.findViewById(R.id.btn3)).setVisibility(View.VISIBLE);
                    }
                    ((TextView) holder.itemView.findViewById(R.id.btn3TV)).setText(context.getText(R.string.brokerage_));
                    statusHandled = true;
                    break;
            }
        }

        // Reached for a null status and for any status outside the five cases above. Statuses
        // without CANCELLED, including null, hide cancelStatus and show statusLY, and leave
        // statusBar and btn3 as the view last had them.
        if (!statusHandled) {
            // contains matches anywhere in the string, so any status holding CANCELLED qualifies.
            // For example, "BOOKING_CANCELLED" goes through toTitleCase, and then every underscore
            // becomes a space; String.replace with string arguments replaces all occurrences, not
            // just the first. A cancelled card hides statusBar and shows the cancelStatus label in
            // its place.
            if (customer.getStatus() != null && customer.getStatus().contains("CANCELLED")) {
                ((TextView) holder.itemView.findViewById(R.id.cancelStatus)).setText(AppUtilsKt.toTitleCase(customer.getStatus()).replace("_", " "));
                ((TextView) holder.itemView.findViewById(R.id.cancelStatus)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.itemView.findViewById(R.id.statusBar)).setVisibility(View.GONE);

                // btn3 follows the same scheduled-date rule as SITE_VISIT_DONE: no date gives
                // book_revisit (or a hidden button when siteVisitEnabled is false), and a date
                // gives cancel.
                CharSequence btn3Text;
                if (customer.getVisitScheduledDate() == null || customer.getVisitScheduledDate().isEmpty()) {
                    config = UserPrefs.getConfig(context);
                    jsonConfig = config != null ? config.getJsonConfig() : null;
                    if (jsonConfig != null && !jsonConfig.getSiteVisitEnabled()) {
                        ((ConstraintLayout) holder.itemView.findViewById(R.id.btn3)).setVisibility(View.GONE);
                        btn3Text = "";
                    } else {
                        ((ConstraintLayout) holder.itemView.findViewById(R.id.btn3)).setVisibility(View.VISIBLE);
                        btn3Text = context.getText(R.string.book_revisit);
                    }
                } else {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.btn3)).setVisibility(View.VISIBLE);
                    btn3Text = context.getText(R.string.cancel);
                }
                ((TextView) holder.itemView.findViewById(R.id.btn3TV)).setText(btn3Text);

            } else {
                ((TextView) holder.itemView.findViewById(R.id.cancelStatus)).setVisibility(View.GONE);
                ((LinearLayout) holder.itemView.findViewById(R.id.statusLY)).setVisibility(View.VISIBLE);
            }
        }

        ((TextView) holder.itemView.findViewById(R.id.projectTv)).setText(customer.getStatus() != null && customer.getBooking() != null && customer.getBooking().getUnitNumber() != null ? customer.getProjectName() + " | " + customer.getBooking().getUnitNumber() : customer.getProjectName());

        // First Site Visit Date
        ((TextView) holder.itemView.findViewById(R.id.svDate)).setText(customer.getFirstVisitDate() != null ? AppUtilsKt.formatDateMonthShort(customer.getFirstVisitDate()) : "--");

        // Revisit Date: scheduled one, else the last visit when there were several
        if (!(customer.getVisitScheduledDate() == null || customer.getVisitScheduledDate().isEmpty())) {
            ((TextView) holder.itemView.findViewById(R.id.rvDate)).setText(customer.getVisitScheduledDate() != null ? AppUtilsKt.formatDateMonthShort(customer.getVisitScheduledDate()) : "--");
        } else if (customer.getSiteVisitCount() > 1) {
            ((TextView) holder.itemView.findViewById(R.id.rvDate)).setText(customer.getLastVisitDate() != null ? AppUtilsKt.formatDateMonthShort(customer.getLastVisitDate()) : "--");
        } else {
            ((TextView) holder.itemView.findViewById(R.id.rvDate)).setText("--");
        }

        // Revisit Count
        ((TextView) holder.itemView.findViewById(R.id.rvCount)).setText(String.valueOf(customer.getSiteVisitCount()));

        // Without a booking, every money and date field shows "--". With one, each field is filled
        // from the booking: a null date still falls back to "--", while amounts are passed
        // straight to formatRupees.
        if (customer.getBooking() == null) {
            ((TextView) holder.itemView.findViewById(R.id.bookingDate)).setText("--");
            ((TextView) holder.itemView.findViewById(R.id.agreementAmt)).setText("--");
            ((TextView) holder.itemView.findViewById(R.id.collectionDone)).setText("--");
            ((TextView) holder.itemView.findViewById(R.id.registrationDate)).setText("--");
            ((TextView) holder.itemView.findViewById(R.id.brokerageAmt)).setText("--");
            ((TextView) holder.itemView.findViewById(R.id.brokeragePaid)).setText("--");

            ((LinearLayout) holder.itemView.findViewById(R.id.item4LY)).setVisibility(View.VISIBLE);

            ((TextView) holder.itemView.findViewById(R.id.brokeragePercentage)).setText("--");
            ((TextView) holder.itemView.findViewById(R.id.eligibleBrokerage)).setText("--");
            ((TextView) holder.itemView.findViewById(R.id.balanceBrokerage)).setText("--");
        } else {

            // Booking Date
            ((TextView) holder.itemView.findViewById(R.id.bookingDate)).setText(customer.getBooking().getBookingDate() != null ? AppUtilsKt.formatDateMonthShort(customer.getBooking().getBookingDate()) : "--");

            // Agreement Amount
            ((TextView) holder.itemView.findViewById(R.id.agreementAmt)).setText(AppUtilsKt.formatRupees(customer.getBooking().getAgreementValue()));

            // Amount Paid
            ((TextView) holder.itemView.findViewById(R.id.collectionDone)).setText(AppUtilsKt.formatRupees(customer.getBooking().getCustomerAmountPaid()));

            // Date of Registration
            ((TextView) holder.itemView.findViewById(R.id.registrationDate)).setText(customer.getBooking().getRegistrationPaymentDate() != null ? AppUtilsKt.formatDateMonthShort(customer.getBooking().getRegistrationPaymentDate()) : "--");

            // Brokerage Amount
            ((TextView) holder.itemView.findViewById(R.id.brokerageLB)).setText(context.getString(R.string.brokerage_amount));
            ((TextView) holder.itemView.findViewById(R.id.brokerageAmt)).setText(AppUtilsKt.formatRupees(customer.getBooking().getBrokerage()));

            // Brokerage as a percentage of the agreement value. A zero agreement value
            // short-circuits to 0, so no division by zero happens and the card shows
            // formatNumber(0) followed by %.
            double brokeragePercentage = customer.getBooking().getAgreementValue() != 0 ? (customer.getBooking().getBrokerage() / customer.getBooking().getAgreementValue()) * 100 : 0;
            // The part of the brokerage not yet invoice-eligible: brokerage 150000 with 100000
            // eligible gives 50000. It goes negative when the eligible amount exceeds the
            // brokerage, and formatRupees receives that value unchanged.
            double balanceBrokerage = (customer.getBooking().getBrokerage() - customer.getBooking().getInvoiceEligibleAmount());

            // Brokerage Percentage
            ((TextView) holder.itemView.findViewById(R.id.brokeragePercentage)).setText(AppUtilsKt.formatNumber(brokeragePercentage) + "%");

            // Eligible Brokerage
            ((TextView) holder.itemView.findViewById(R.id.eligibleBrokerage)).setText(AppUtilsKt.formatRupees(customer.getBooking().getInvoiceEligibleAmount()));

            ((TextView) holder.itemView.findViewById(R.id.balanceBrokerage)).setText(AppUtilsKt.formatRupees(balanceBrokerage));

            ((TextView) holder.itemView.findViewById(R.id.brokerageLB)).setText(context.getString(R.string.brokerage_amount));
            ((TextView) holder.itemView.findViewById(R.id.brokeragePaid)).setText(AppUtilsKt.formatRupees(customer.getBooking().getTotalPaid()));

        }

        ((ConstraintLayout) holder.itemView.findViewById(R.id.btn1)).setOnClickListener(new ItemClickListener3(this, position, customer, 1));
        ((ConstraintLayout) holder.itemView.findViewById(R.id.btn2)).setOnClickListener(new FollowUpClickListener(this, position, customer, 1));
        ((ConstraintLayout) holder.itemView.findViewById(R.id.btn3)).setOnClickListener(new CustomerThirdButtonClickListener(holder, this, position, customer));

        // Expanded cards show item2LY, item3LY and item4LY, show itemLY subject to the hide flag,
        // and use the up-arrow icon.
        if (expandedIds.contains(customer.getId())) {

            config = UserPrefs.getConfig(context);
            jsonConfig = config != null ? config.getJsonConfig() : null;
            // The flag is a nullable Boolean. Only a non-null value equal to true hides itemLY;
            // null, false or no config shows it. The same test recurs below.
            if (jsonConfig != null && jsonConfig.getHideSiteVisitinCustomerList()!=null&&jsonConfig.getHideSiteVisitinCustomerList().equals(true)){
                ((LinearLayout) holder.itemView.findViewById(R.id.itemLY)).setVisibility(View.GONE);
            }else{
                ((LinearLayout) holder.itemView.findViewById(R.id.itemLY)).setVisibility(View.VISIBLE);
            }


            ((LinearLayout) holder.itemView.findViewById(R.id.item2LY)).setVisibility(View.VISIBLE);
            ((LinearLayout) holder.itemView.findViewById(R.id.item3LY)).setVisibility(View.VISIBLE);
            ((LinearLayout) holder.itemView.findViewById(R.id.item4LY)).setVisibility(View.VISIBLE);


            ((ImageView) holder.itemView.findViewById(R.id.downArrowIV)).setImageResource(R.drawable.ic_up_arrow);
        } else {

            // Collapsed cards show one summary section chosen by status: item3LY for
            // REGISTRATION_DONE, INVOICE_UPLOADED and INVOICE_PAID; item2LY for BOOKING_DONE;
            // itemLY otherwise. The other sections are set GONE explicitly, because a recycled
            // view may still have them visible.
            if (customer.getStatus() != null) {
                switch (customer.getStatus()) {
                    case "INVOICE_PAID":
                        ((LinearLayout) holder.itemView.findViewById(R.id.itemLY)).setVisibility(View.GONE);
                        ((LinearLayout) holder.itemView.findViewById(R.id.item2LY)).setVisibility(View.GONE);
                        ((LinearLayout) holder.itemView.findViewById(R.id.item3LY)).setVisibility(View.VISIBLE);
                        ((LinearLayout) holder.itemView.findViewById(R.id.item4LY)).setVisibility(View.GONE);
                        break;
                    case "INVOICE_UPLOADED":
                        ((LinearLayout) holder.itemView.findViewById(R.id.itemLY)).setVisibility(View.GONE);
                        ((LinearLayout) holder.itemView.findViewById(R.id.item2LY)).setVisibility(View.GONE);
                        ((LinearLayout) holder.itemView.findViewById(R.id.item3LY)).setVisibility(View.VISIBLE);
                        ((LinearLayout) holder.itemView.findViewById(R.id.item4LY)).setVisibility(View.GONE);
                        break;
                    case "REGISTRATION_DONE":
                        ((LinearLayout) holder.itemView.findViewById(R.id.itemLY)).setVisibility(View.GONE);
                        ((LinearLayout) holder.itemView.findViewById(R.id.item2LY)).setVisibility(View.GONE);
                        ((LinearLayout) holder.itemView.findViewById(R.id.item3LY)).setVisibility(View.VISIBLE);
                        ((LinearLayout) holder.itemView.findViewById(R.id.item4LY)).setVisibility(View.GONE);
                        break;
                    case "BOOKING_DONE":
                        ((LinearLayout) holder.itemView.findViewById(R.id.itemLY)).setVisibility(View.GONE);
                        ((LinearLayout) holder.itemView.findViewById(R.id.item2LY)).setVisibility(View.VISIBLE);
                        ((LinearLayout) holder.itemView.findViewById(R.id.item3LY)).setVisibility(View.GONE);
                        ((LinearLayout) holder.itemView.findViewById(R.id.item4LY)).setVisibility(View.GONE);
                        break;
                    // default also covers SITE_VISIT_DONE and every cancelled status. It gives the
                    // same result as the null-status branch below.
                    default:
                        config = UserPrefs.getConfig(context);
                        jsonConfig = config != null ? config.getJsonConfig() : null;
                        if (jsonConfig != null && jsonConfig.getHideSiteVisitinCustomerList()!=null&&jsonConfig.getHideSiteVisitinCustomerList().equals(true)){
                            ((LinearLayout) holder.itemView.findViewById(R.id.itemLY)).setVisibility(View.GONE);
                        }else{
                            ((LinearLayout) holder.itemView.findViewById(R.id.itemLY)).setVisibility(View.VISIBLE);
                        }
                        ((LinearLayout) holder.itemView.findViewById(R.id.item2LY)).setVisibility(View.GONE);
                        ((LinearLayout) holder.itemView.findViewById(R.id.item3LY)).setVisibility(View.GONE);
                        ((LinearLayout) holder.itemView.findViewById(R.id.item4LY)).setVisibility(View.GONE);
                        break;
                }
            } else {
                // Repeats the default case, because a null status cannot enter the switch.
                config = UserPrefs.getConfig(context);
                jsonConfig = config != null ? config.getJsonConfig() : null;
                if (jsonConfig != null && jsonConfig.getHideSiteVisitinCustomerList()!=null&&jsonConfig.getHideSiteVisitinCustomerList().equals(true)){
                    ((LinearLayout) holder.itemView.findViewById(R.id.itemLY)).setVisibility(View.GONE);
                }else{
                    ((LinearLayout) holder.itemView.findViewById(R.id.itemLY)).setVisibility(View.VISIBLE);
                }
                ((LinearLayout) holder.itemView.findViewById(R.id.item2LY)).setVisibility(View.GONE);
                ((LinearLayout) holder.itemView.findViewById(R.id.item3LY)).setVisibility(View.GONE);
                ((LinearLayout) holder.itemView.findViewById(R.id.item4LY)).setVisibility(View.GONE);
            }
            ((ImageView) holder.itemView.findViewById(R.id.downArrowIV)).setImageResource(R.drawable.ic_down_arrow_gray_bg);
        }
        // This last check decides itemLY for every card and overrides whatever the expanded and
        // collapsed branches chose. For example, a collapsed INVOICE_PAID card still gets itemLY
        // visible unless the flag is true. While this block stays, setting itemLY earlier in the
        // method has no visible effect.
        config = UserPrefs.getConfig(context);
        jsonConfig = config != null ? config.getJsonConfig() : null;
        if (jsonConfig != null && jsonConfig.getHideSiteVisitinCustomerList()!=null&&jsonConfig.getHideSiteVisitinCustomerList().equals(true)){
            ((LinearLayout) holder.itemView.findViewById(R.id.itemLY)).setVisibility(View.GONE);
        }else{
            ((LinearLayout) holder.itemView.findViewById(R.id.itemLY)).setVisibility(View.VISIBLE);
        }
        // The contact button is hidden only when a loaded config sets
        // getContactCustomerDisabledForLead() to true. A null flag, false or no config all show
        // it, and because both outcomes are set, a recycled view is always reset.
        config = UserPrefs.getConfig(context);
        jsonConfig = config != null ? config.getJsonConfig() : null;
        if (jsonConfig != null && jsonConfig.getContactCustomerDisabledForLead() != null) {

            if (jsonConfig.getContactCustomerDisabledForLead().equals(true)) {
                ((TextView) holder.itemView.findViewById(R.id.contact)).setVisibility(View.GONE);
            } else {
                ((TextView) holder.itemView.findViewById(R.id.contact)).setVisibility(View.VISIBLE);
            }
        }else{
            ((TextView) holder.itemView.findViewById(R.id.contact)).setVisibility(View.VISIBLE);
        }

        // Same rule for activity_log_btn, driven by getActivityLogDisabled().
        config = UserPrefs.getConfig(context);
        jsonConfig = config != null ? config.getJsonConfig() : null;
        if (jsonConfig != null && jsonConfig.getActivityLogDisabled() != null) {

            if (jsonConfig.getActivityLogDisabled().equals(true)) {
                ((TextView) holder.itemView.findViewById(R.id.activity_log_btn)).setVisibility(View.GONE);
            } else {
                ((TextView) holder.itemView.findViewById(R.id.activity_log_btn)).setVisibility(View.VISIBLE);
            }
        }else{
            ((TextView) holder.itemView.findViewById(R.id.activity_log_btn)).setVisibility(View.VISIBLE);
        }
        ((ImageView) holder.itemView.findViewById(R.id.downArrowIV)).setOnClickListener(new ArrowClickListener(this, position, holder, customer,0));

    }

    /**
     * Builds a new card view for the list. The layout is inflated against the parent so that its
     * layout parameters apply, with attachToRoot false because RecyclerView adds the view itself.
     */
    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer, parent, false);
        // The returned holder holds only the inflated view; every child lookup and value is done
        // in bindItem.
        return new CustomerViewHolder(v);
    }

    /**
     * A bare holder that caches no child views, so bindItem finds each one through
     * holder.itemView.findViewById on every bind. As a non-static inner class, each instance keeps
     * a reference to its adapter.
     */
    public final class CustomerViewHolder extends RecyclerView.ViewHolder {
        public CustomerViewHolder(View view) {
            super(view);
        }
    }
}
