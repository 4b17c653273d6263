package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.beltenor.brigade.data.models.ProjectFaqResponse;
import com.beltenor.brigade.data.models.ViewState;

/**
 * Holds the ViewState for the project FAQ request in a MutableLiveData.
 */
public final class ProjectFaqHolder {
    public final MutableLiveData<ViewState<ProjectFaqResponse>> faqState = new MutableLiveData<>();
}
