/*
 * Supplies HomeRowAdapter with the two texts of each summary tile: the item's Header as the title
 * and its Names as the description.
 */
package unnamed

import android.app.Activity

import com.beltenor.brigade.data.models.DashBoardAccountSummaryItems

/** Home sales-summary tiles: the amount over its caption. */
class SalesAdapter(val activity: Activity, list: List<DashBoardAccountSummaryItems>) :
    HomeRowAdapter<DashBoardAccountSummaryItems>(list) {
    override fun title(item: DashBoardAccountSummaryItems) = item.Header
    override fun description(item: DashBoardAccountSummaryItems) = item.Names
}
