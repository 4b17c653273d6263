package unnamed

import com.beltenor.brigade.data.models.UserItem
import com.mixpanel.android.mpmetrics.MixpanelAPI

object MixpanelUtils {
    /** Identifies the signed-in channel partner to Mixpanel by id. */
    fun identifyUser(mixpanel: MixpanelAPI?, user: UserItem) {
        mixpanel?.identify(user.cpId.toString())
    }
}
