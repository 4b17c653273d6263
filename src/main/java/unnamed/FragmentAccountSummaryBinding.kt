/*
 * Looks up the account summary layout's views once, when it is built, and keeps them as public
 * fields that both Java and Kotlin can read directly. Each findViewById runs in a property
 * initializer, and every field has a non-null Kotlin type. So building this on a view that lacks
 * any of the listed ids throws a NullPointerException right away, not at the first use of that
 * field. Callers construct it through bind or the constructor, passing the inflated root.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.winnre.larsentoubro.R

/** Views of fragment_account_summary (the account summary tab and its funnel variant). */
class FragmentAccountSummaryBinding(val root: View) {
    @JvmField val filterLYAC: LinearLayout = root.findViewById(R.id.filterLYAC)
    @JvmField val filterItemsRV: RecyclerView = root.findViewById(R.id.filterItemsRV)
    @JvmField val downloadBtn: Button = root.findViewById(R.id.downloadBtn)
    /**
     * Titles exist for v1 to v6, but subtitles only for v1, v2 and v4, so v3, v5 and v6 have no
     * subtitle view here.
     */
    @JvmField val v1Title: TextView = root.findViewById(R.id.v1Title)
    @JvmField val v2Title: TextView = root.findViewById(R.id.v2Title)
    @JvmField val v3Title: TextView = root.findViewById(R.id.v3Title)
    @JvmField val v4Title: TextView = root.findViewById(R.id.v4Title)
    @JvmField val v5Title: TextView = root.findViewById(R.id.v5Title)
    @JvmField val v6Title: TextView = root.findViewById(R.id.v6Title)
    @JvmField val v1SubTitle: TextView = root.findViewById(R.id.v1SubTitle)
    @JvmField val v2SubTitle: TextView = root.findViewById(R.id.v2SubTitle)
    @JvmField val v4SubTitle: TextView = root.findViewById(R.id.v4SubTitle)
    @JvmField val summryTitle: TextView = root.findViewById(R.id.summryTitle)
    @JvmField val clearFilterAC: TextView = root.findViewById(R.id.clearFilterAC)
    @JvmField val bookingsDoneTV: TextView = root.findViewById(R.id.bookingsDoneTV)
    @JvmField val totalSalesTV: TextView = root.findViewById(R.id.totalSalesTV)
    @JvmField val commissionEarnedTV: TextView = root.findViewById(R.id.commissionEarnedTV)
    @JvmField val commissionReleasedTV: TextView = root.findViewById(R.id.commissionReleasedTV)
    @JvmField val invoiceAmountRaisedTV: TextView = root.findViewById(R.id.invoiceAmountRaisedTV)
    @JvmField val commissionPaidTV: TextView = root.findViewById(R.id.commissionPaidTV)

    companion object {
        // A static bind, like the one generated view bindings offer, so Java can call
        // FragmentAccountSummaryBinding.bind(view) without going through Companion.
        @JvmStatic
        fun bind(view: View) = FragmentAccountSummaryBinding(view)
    }
}
