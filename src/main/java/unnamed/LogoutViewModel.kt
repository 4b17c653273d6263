package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.About
import com.beltenor.brigade.data.models.BannerContent
import com.beltenor.brigade.data.models.HappinestProfileResponse
import com.beltenor.brigade.data.models.NotificationCountItem
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.bannerRes
import com.beltenor.brigade.utils.WingmanApp

/**
 * Home data (banners, the CP's profile card, the unread notification count) and logout. The
 * screens name the same streams differently, so each has its aliases.
 */
class LogoutViewModel : BaseComponent() {
    val bannerData = MutableLiveData<ViewState<bannerRes>>()
    val bannerResponse = MutableLiveData<ViewState<List<BannerContent>>>()
    val galleryData = MutableLiveData<ViewState<HappinestProfileResponse>>()
    val feedData = MutableLiveData<ViewState<NotificationCountItem>>()
    val aboutData = MutableLiveData<ViewState<About>>()
    val logoutResult = MutableLiveData<ViewState<Any>>()

    val bannerLiveData get() = bannerData
    val dashboardLiveData get() = aboutData
    val customerCountLiveData get() = galleryData
    val logoutData get() = feedData
    val logoutStatus get() = logoutResult
    val logoutLiveData get() = logoutResult
    val feedLoader get() = this
    val repository get() = this

    /** Banners, the profile card and the app's about data of the home screen. */
    fun fetchHomeData() {
        homeApi().getBanners(0, 10, "WINNRE", "id").postTo(bannerData) { it }
        homeApi().happinestGetProfile(UserPrefs.getCpId(WingmanApp.instance).toString()).postTo(galleryData) { it }
        homeApi().getAboutSummary("WINNRE").postTo(aboutData) { it }
    }

    /** Banners alone, as a list (v2 home). */
    fun fetchBanners() = homeApi().getBanners(0, 10, "WINNRE", "id").postTo(bannerResponse) { it.content }

    /** The unread notification count. */
    fun load() = homeApi().getNotfcnCount().postTo(feedData) { it }

    fun refresh() = fetchHomeData()

    fun logout() = homeApi().getLogout("ANDROID").postTo(logoutResult) { it }
}
