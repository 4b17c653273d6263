/*
 * Shows a rewards summary from a RewardInfo passed in the fragment arguments under "REWARD_INFO".
 * onCreateView inflates the layout, then onActivityCreated reads the argument and writes total
 * counts, quarterly counts and a tier trophy into the inflated views. The view!! calls rely on
 * onCreateView having returned that layout before onActivityCreated runs. When the argument is
 * absent, the layout keeps its default text and image.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.beltenor.brigade.data.models.RewardInfo
import com.beltenor.winnre.larsentoubro.R

class RewardsHomeFragment : Fragment() {


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing key gives null, and the nullable cast passes that null through, so the block
        // below is skipped instead of failing.
        val rewardInfo = arguments?.getSerializable("REWARD_INFO") as RewardInfo?

        if (rewardInfo != null) {
            view!!.findViewById<TextView>(R.id.numPointsinTV).text = rewardInfo.totalPoints.toString()
            view!!.findViewById<TextView>(R.id.numWalkinTV).text = rewardInfo.totalWalkins.toString()
            view!!.findViewById<TextView>(R.id.nunDealsTV).text = rewardInfo.totalDeal.toString()
            // The values counter always shows the literal 0, whatever rewardInfo holds.
            view!!.findViewById<TextView>(R.id.numValuesTV).text = 0.toString()
            view!!.findViewById<TextView>(R.id.walkinValue).text = rewardInfo.quartWalkins.toString()
            view!!.findViewById<TextView>(R.id.dealsValue).text = rewardInfo.quartDeal.toString()
            // The tier picks both the trophy image and its label, for example tier 3 shows
            // trophy_platinum and "Platinum". A value outside 1..5 matches no branch and leaves
            // the layout's defaults.
            when (rewardInfo.tier) {
                1 -> {
                    view!!.findViewById<AppCompatImageView>(R.id.trophyIV)
                        .setImageResource(R.drawable.trophy_silver)
                    view!!.findViewById<TextView>(R.id.flowerValueTV)
                        .text = "Silver"
                }
                2 -> {
                    view!!.findViewById<AppCompatImageView>(R.id.trophyIV)
                        .setImageResource(R.drawable.ic_trophy_gold)
                    view!!.findViewById<TextView>(R.id.flowerValueTV)
                        .text = "Gold"
                }
                3 -> {
                    view!!.findViewById<AppCompatImageView>(R.id.trophyIV)
                        .setImageResource(R.drawable.trophy_platinum)
                    view!!.findViewById<TextView>(R.id.flowerValueTV)
                        .text = "Platinum"
                }
                4 -> {
                    view!!.findViewById<AppCompatImageView>(R.id.trophyIV)
                        .setImageResource(R.drawable.trophy_black)
                    view!!.findViewById<TextView>(R.id.flowerValueTV)
                        .text = "Black"
                }
                5 -> {
                    view!!.findViewById<AppCompatImageView>(R.id.trophyIV)
                        .setImageResource(R.drawable.ic_trophy_titanium)
                    view!!.findViewById<TextView>(R.id.flowerValueTV)
                        .text = "Titanium"
                }
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_rewards_home, container, false)
    }

    companion object

}
