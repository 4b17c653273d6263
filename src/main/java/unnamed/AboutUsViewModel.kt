package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.About
import com.beltenor.brigade.data.models.AboutUs
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp

/** About-us screens: basic app data (kept in WingmanApp.about), tutorial videos, builders and summary. */
class AboutUsViewModel : BaseComponent() {
    val homeViewModel = AboutUsRepository()
    val loader get() = homeViewModel
    val dataState get() = homeViewModel.dataState
    val state get() = homeViewModel.dataState
    val listState get() = homeViewModel.listState
    val summaryState get() = homeViewModel.summaryState
    val buildersState get() = homeViewModel.buildersState
}

class AboutUsRepository {
    val dataState = MutableLiveData<ViewState<About>>()
    val listState = MutableLiveData<ViewState<List<AboutUs>>>()
    val summaryState = MutableLiveData<ViewState<String>>()
    val buildersState = MutableLiveData<ViewState<List<AboutUs>>>()

    fun load() = homeApi().fetchBasicAppData("WINNRE").postTo(dataState) {
        WingmanApp.about = it
        it
    }

    fun loadTutorialVideos() =
        // Only the outcome: the list's observer shows the loading dialog on LOADING and never dismisses it on success.
        homeApi().getTutorialVideos(0, 50, "id", "true", "WINNRE").postTo(listState, false) { it.content.orEmpty() }

    fun loadBuildersDetails() =
        homeApi().getBuildersDetails(0, 50, "id", "true", "WINNRE").postTo(buildersState) { it.content.orEmpty() }

    fun loadAboutSummary() =
        homeApi().getAboutSummary("WINNRE").postTo(summaryState) { it.summary.orEmpty() }
}
