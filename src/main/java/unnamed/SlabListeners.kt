package unnamed

import androidx.fragment.app.Fragment
import com.beltenor.brigade.data.models.BrokerageSlab
import com.beltenor.brigade.ui.about_us.WebViewActivity

/** A tapped slab's reward opens in the web view, as on the past incentives tab. */
open class SlabRewardListener(private val fragment: Fragment) : CustomerActionListener {
    override fun onAction(position: Int, action: Int, data: Any) {
        val slab = data as BrokerageSlab
        val link = slab.rewardLink ?: return
        val name = slab.rewardName ?: return
        WebViewActivity.Launcher.launch(fragment.requireActivity(), link, name, "REWARD", 0)
    }
}

/** Current ladder tab. */
class SlabSelectionListener(fragment: CurrentLadderFragment) : SlabRewardListener(fragment)

/** Completed ladders tab. */
class SlabClickListener(fragment: LadderCompletedFragment) : SlabRewardListener(fragment)
