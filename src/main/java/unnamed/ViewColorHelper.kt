package unnamed

import android.view.View

/** Colour helper for the filter sheet's tab chain. */
object ViewColorHelper {
    /** Gives [view] the background colour [colorId] and returns the sheet's view [nextId]. */
    fun setBackgroundAndFind(sheet: ProspectFilterBottomSheet, colorId: Int, view: View, nextId: Int): View? {
        view.setBackgroundColor(ThemeColors.getColor(sheet.requireContext(), colorId))
        return sheet.findCachedView(nextId)
    }
}
