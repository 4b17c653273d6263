package unnamed;

import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.utils.WingmanApp;

public final class MemberActivitiesViewModel extends BaseComponent {
    public final MemberActivityRepository repository = new MemberActivityRepository();
    public final ObservableValue items = repository.items;
    public final ObservableValue viewState = repository.viewState;

    public final void loadMemberActivities(int projectId) {
        MemberActivityRepository memberActivityRepository = this.repository;
        memberActivityRepository.getClass();
        // Loading is published before the request so observers see it before any response.
        memberActivityRepository.viewState.setValue(ViewState.Companion.loading());
        WingmanApp app = WingmanApp.instance;
        // The request is asynchronous; results reach items and viewState through the callback.
        WingmanApp.appComponent.apiService().getMemberActivities("", projectId).enqueue(new MemberActivityCallback(memberActivityRepository));
    }
}
