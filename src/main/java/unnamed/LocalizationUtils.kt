package unnamed

import com.beltenor.brigade.data.models.MixPanelUser
import com.mixpanel.android.mpmetrics.MixpanelAPI

/** Helpers shared by several screens. */
object LocalizationUtils {
    /** A server label shown in the app's words: the string resource of that name when the app has one, else the label itself. */
    @JvmStatic
    fun localize(text: String?): String {
        val label = text.orEmpty()
        val context = com.beltenor.brigade.utils.WingmanApp.instance
        val id = if (label.isEmpty()) 0 else context.resources.getIdentifier(label, "string", context.packageName)
        return if (id != 0) context.getString(id) else label
    }

    /** Identifies the signed-in user to Mixpanel by id. */
    @JvmStatic
    fun setMixPanelUser(mixpanel: MixpanelAPI?, user: MixPanelUser) {
        mixpanel?.identify(user.id.toString())
    }
}
