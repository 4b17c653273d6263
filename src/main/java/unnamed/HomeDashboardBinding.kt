/*
 * Finds each view of the home_dashboard layout once, in the constructor, and keeps it as a
 * non-null property. The root must contain every id listed here. If a lookup returns null, the
 * Kotlin null check on the property fails while the binding is being built.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.beltenor.winnre.larsentoubro.R

/** The views of home_dashboard (the v2 home fragment). */
class HomeDashboardBinding(val root: View) {
    val bannerVP: ViewPager = root.findViewById(R.id.bannerVP)
    val salesSummaryViewMore: TextView = root.findViewById(R.id.salesSummaryViewMore)
    val crdRv: RecyclerView = root.findViewById(R.id.crdRv)
    val tagsRv: RecyclerView = root.findViewById(R.id.tagsRv)
    val moreFeatureViewMore: TextView = root.findViewById(R.id.moreFeatureViewMore)
    val feedRv: RecyclerView = root.findViewById(R.id.feedRv)
    val noNotificationTV: TextView = root.findViewById(R.id.noNotificationTV)
    val totalSalesTxt: TextView = root.findViewById(R.id.totalSalesTxt)
    val invoiceAmtTxt: TextView = root.findViewById(R.id.invoiceAmtTxt)
    val brokerageEarnTxt: TextView = root.findViewById(R.id.brokerageEarnTxt)
    val totalSalesLabel: TextView = root.findViewById(R.id.totalSalesLabel)
    val brokerageLabel: TextView = root.findViewById(R.id.brokerageLabel)
    val uninvoicedLabel: TextView = root.findViewById(R.id.uninvoicedLabel)

    companion object {
        // When attach is true, LayoutInflater.inflate returns the parent rather than the inflated
        // layout. The lookups then search the parent, whose child now holds these ids.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            HomeDashboardBinding(inflater.inflate(R.layout.home_dashboard, parent, attach))
    }
}
