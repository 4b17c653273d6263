package unnamed

import com.beltenor.brigade.data.models.SiteVisitAcitity

/** Which activities of a lead the lead list keeps: its site visits. */
object BookingActivityFilter {
    fun isAllowed(activity: SiteVisitAcitity): Boolean = activity.type == "SITE_VISIT"
}
