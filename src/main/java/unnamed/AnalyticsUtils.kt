package unnamed

import com.beltenor.brigade.data.models.UserItem
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsUtils {
    /** Ties later analytics events to the signed-in channel partner. */
    fun setUserAttributes(analytics: FirebaseAnalytics, user: UserItem) {
        analytics.setUserId(user.cpId.toString())
    }
}
