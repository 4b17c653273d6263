/*
 * View model for a project's tower list and influencer link. It exposes LiveData fields from its
 * ProjectDetailViewModel. Its load methods post request results into those fields through
 * HomeCallsKt.postTo.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.beltenor.brigade.data.models.InfluencerLinkData;
import com.beltenor.brigade.data.models.ProjectPlants;
import com.beltenor.brigade.data.models.ProjectUiModel;
import com.beltenor.brigade.data.models.ViewState;

import java.util.ArrayList;

public final class TowerListViewModel extends BaseComponent {
    public final ProjectDetailViewModel repository = new ProjectDetailViewModel();

    public final MutableLiveData<ViewState<InfluencerLinkData>> loadingState;

    public final MutableLiveData<ViewState<ArrayList<ProjectPlants>>> errorState;

    public final MutableLiveData<ViewState<ProjectUiModel>> towerState;

    /** The influencer share link requested by loadInfluencerLink. */
    public final MutableLiveData<ViewState<InfluencerLinkData>> influencerState;

    public TowerListViewModel() {

        towerState = this.repository.projectUiState;

        errorState = this.repository.plantsState;

        // loadingState and influencerState both point to the repository's influencer LiveData.
        loadingState = this.repository.influencerState;

        influencerState = this.repository.influencerState;
    }

    public void loadTowers(int plantId) {
        // A plantId of 0 sends no request, and plantsState keeps its earlier value.
        if (plantId != 0) {
            // The identity mapper posts the tower list as received.
            HomeCallsKt.postTo(HomeCallsKt.homeApi().getTowerList(plantId), repository.plantsState, towers -> towers);
        }
    }

    /** Asks the server for the influencer share link at [url]; the answer arrives in influencerState. */
    public void loadInfluencerLink(String url) {
        HomeCallsKt.postTo(HomeCallsKt.homeApi().getInfluencerLink(url), repository.influencerState, link -> link);
    }
}
