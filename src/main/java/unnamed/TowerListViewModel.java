package unnamed;

import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.utils.WingmanApp;

public final class TowerListViewModel extends BaseComponent {
    public final ProjectDetailViewModel repository = new ProjectDetailViewModel();

    public final LiveState loadingState;

    public final LiveState errorState;

    public final LiveState towerState;

    public TowerListViewModel() {

        // Each public state aliases a repository field under a different name.
        towerState = this.repository.projectUiState;

        errorState = this.repository.plantsState;

        loadingState = this.repository.influencerState;
    }

    public void loadTowers(int plantId) {
        // A plantId of 0 is ignored: no loading state is posted and no request is made.
        if (plantId != 0) {
            ProjectDetailViewModel repository = this.repository;
            repository.requestState.post(ViewState.Companion.loading());
            WingmanApp app = WingmanApp.instance;
            WingmanApp.services.apiService().getTowerList(plantId).enqueue(new TowerListCallback(repository));
        }
    }
}
