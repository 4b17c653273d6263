package unnamed

import com.beltenor.brigade.ui.rewards.RewardsActivity

/** After points are redeemed the rewards screen loads its totals and pages again. */
class RedeemListenerImpl(private val activity: RewardsActivity) : PointsRedeemFragment.ActionCallback {
    override fun invoke() = activity.loadRewards()
}
