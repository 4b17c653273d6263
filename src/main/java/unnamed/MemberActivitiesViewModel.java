package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.beltenor.brigade.data.models.MemberActivityModel;
import com.beltenor.brigade.data.models.ViewState;

public final class MemberActivitiesViewModel extends BaseComponent {
    public final MemberActivityViewModel repository = new MemberActivityViewModel();
    public final MutableLiveData<ViewState<MemberActivityModel>> viewState = repository.memberActivityState;

    public final void loadMemberActivities(int projectId) {
        // Loading is published before the request so observers see it before any response; the
        // result reaches viewState.
        repository.loadMemberActivities(projectId);
    }
}
