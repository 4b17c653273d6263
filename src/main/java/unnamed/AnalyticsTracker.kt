package unnamed

import android.view.View
import android.widget.TextView

import com.mixpanel.android.mpmetrics.MixpanelAPI

import org.json.JSONObject

/** Analytics events, and a colour helper for the filter sheet's tab chain. */
object AnalyticsTracker {
    /** Sends [event] with its screen name; nothing happens without an analytics instance. */
    fun logEvent(mixpanel: MixpanelAPI?, event: String, screen: String) {
        mixpanel?.track(event, JSONObject().put("screen", screen))
    }

    /** The codes 1 to [size] of an enum kept as ints (the helper classes' `_values()`). */
    @JvmStatic fun createArray(size: Int): IntArray = IntArray(size) { it + 1 }

    /** Gives [view] the text colour [colorId] and returns the sheet's view [nextId]. */
    fun setTextColorAndFind(sheet: ProspectFilterBottomSheet, colorId: Int, view: TextView, nextId: Int): View? {
        view.setTextColor(ThemeColors.getColor(sheet.requireContext(), colorId))
        return sheet.findCachedView(nextId)
    }

    /** Gives [view] the background colour [colorId] and returns the sheet's view [nextId]. */
    fun setBackgroundAndFind(sheet: ProspectFilterBottomSheet, colorId: Int, view: View, nextId: Int): View? {
        view.setBackgroundColor(ThemeColors.getColor(sheet.requireContext(), colorId))
        return sheet.findCachedView(nextId)
    }

    /** The menu and list screens' event: sent with the app's analytics instance (source names it). */
    @JvmStatic
    fun trackEvent(source: String?, event: String, screen: String) =
        logEvent(com.beltenor.brigade.utils.WingmanApp.ServiceLocator.mixpanel(), event, screen)
}
