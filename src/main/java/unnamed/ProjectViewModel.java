/*
 * Holds three LiveData holders of ViewState values, for a launched-project response, an ApiStatus
 * and a project list; the class only declares them, so values come from code that sets them.
 */
package unnamed;

import com.beltenor.brigade.data.models.ApiStatus;
import com.beltenor.brigade.data.models.LaunchedProjectResponse;
import com.beltenor.brigade.data.models.ProjectListResponses;
import com.beltenor.brigade.data.models.ViewState;

public final class ProjectViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData<ViewState<LaunchedProjectResponse>> launchedProjectState = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<ViewState<ApiStatus>> apimiddle = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<ViewState<ProjectListResponses>> projectListState = new androidx.lifecycle.MutableLiveData<>();

}
