package unnamed

import com.google.android.material.tabs.TabLayout
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity
import com.beltenor.winnre.larsentoubro.R

/** After layout: the project detail tabs get their regular style, the selected one the bold one. */
class TabPostRunnable(private val code: Int, private val activity: ProjectDetailActivity) : Runnable {
    override fun run() {
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        val regular = FontLoader.getFont(activity, R.font.nunito_sans) ?: return
        val bold = FontLoader.getFont(activity, R.font.nunito_sans_bold) ?: regular
        for (i in 0 until tabs.tabCount) {
            if (i == tabs.selectedTabPosition) styleTab(tabs, i, 18f, bold) else styleTab(tabs, i, 15f, regular)
        }
    }
}
