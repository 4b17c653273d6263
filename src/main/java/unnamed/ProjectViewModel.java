package unnamed;

import com.beltenor.brigade.data.models.ApiStatus;
import com.beltenor.brigade.data.models.LaunchedProjectResponse;
import com.beltenor.brigade.data.models.ProjectListResponses;
import com.beltenor.brigade.data.models.ViewState;

/**
 * Exposes one observable ViewState per request: launched projects, an ApiStatus as apimiddle, and
 * project lists.
 */
public final class ProjectViewModel {
    public final LiveState<ViewState<LaunchedProjectResponse>> launchedProjectState = new LiveState<>();
    public final LiveState<ViewState<ApiStatus>> apimiddle = new LiveState<>();
    public final LiveState<ViewState<ProjectListResponses>> projectListState = new LiveState<>();

}
