package unnamed

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.RewardsModel
import com.beltenor.brigade.data.models.ViewState

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The channel partner's reward points and tiers. */
class RewardsViewModel : BaseComponent() {
    val repository = RewardsRepository()
    val state get() = repository.rewardsState
}

class RewardsRepository {
    val rewardsState = MutableLiveData<ViewState<RewardsModel>>()
}

/** Posts the rewards summary (or the error) to the repository. */
class RewardsCallback(private val repository: RewardsRepository) : Callback<RewardsModel> {
    override fun onResponse(call: Call<RewardsModel>, response: Response<RewardsModel>) {
        val body = response.body()
        repository.rewardsState.postValue(
            if (response.isSuccessful && body != null) ViewState.success(body)
            else ViewState.error1(response.errorBody()?.string() ?: "Something went wrong..")
        )
    }

    override fun onFailure(call: Call<RewardsModel>, t: Throwable) {
        repository.rewardsState.postValue(ViewState.error(t))
    }
}

/** The rewards tabs, in the order the fragments are given. */
@Suppress("DEPRECATION")
class RewardsPagerAdapter(val context: Context, fm: FragmentManager, private val pages: List<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = pages.size
    override fun getItem(position: Int) = pages[position]

    /** Each page is titled by the fragment the rewards observer puts there. */
    override fun getPageTitle(position: Int): CharSequence = when (pages[position]) {
        is RewardsHomeFragment -> "Home"
        is BenefitsFragment -> "Benefits"
        is TierInfoFragment -> "Tier Info"
        is FaqFragment -> "FAQ"
        is PointsRedeemFragment -> "Redeem"
        is UpgradeFragment -> "Upgrade"
        else -> ""
    }
}
