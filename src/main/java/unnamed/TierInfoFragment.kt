package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.beltenor.brigade.data.models.RewardInfo

/** The rewards tab on the user's current tier (RewardInfo under "currentTier"): its name and points. */
class TierInfoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("DEPRECATION")
        val info = arguments?.getSerializable("currentTier") as? RewardInfo
        // Tier numbers are named as on the rewards home tab.
        val tierName = when (info?.tier) {
            1 -> "Silver"
            2 -> "Gold"
            3 -> "Platinum"
            4 -> "Black"
            5 -> "Titanium"
            else -> ""
        }
        return TextView(requireContext()).apply {
            setPadding(32, 32, 32, 32)
            text = if (info == null) "" else "$tierName\n${info.totalPoints} points"
        }
    }
}
