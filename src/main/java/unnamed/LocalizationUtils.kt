package unnamed

import com.beltenor.brigade.data.models.MixPanelUser
import com.mixpanel.android.mpmetrics.MixpanelAPI

/** Helpers shared by several screens. */
object LocalizationUtils {
    /** Identifies the signed-in user to Mixpanel by id. */
    @JvmStatic
    fun setMixPanelUser(mixpanel: MixpanelAPI?, user: MixPanelUser) {
        mixpanel?.identify(user.id.toString())
    }
}
