/*
 * Receives the Retrofit result of a filter-project request and pushes it into
 * BrokerageDetailViewModel's projectList and its project-list state. A successful response
 * carrying a body and list rebuilds the view model's list and posts a success state; an
 * unsuccessful response posts an ApiException carrying the un_expected_error string, and a
 * transport failure posts the Throwable itself.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.ApiException;
import com.beltenor.brigade.data.models.FilterProjectListResponse;
import com.beltenor.brigade.data.models.FilterProjectModel;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback that publishes the filter project list to the view model.
 */
public final class FilterProjectCallback implements Callback<FilterProjectListResponse> {

    public final BrokerageDetailViewModel viewModel;

    public FilterProjectCallback(BrokerageDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<FilterProjectListResponse> call, Response<FilterProjectListResponse> response) {
        if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
            FilterProjectListResponse filterProjectListResponse = response.body();
            // A successful response whose body or list is null posts nothing, so observers keep
            // the previous state.
            if (filterProjectListResponse != null) {
                List<FilterProjectModel> filterProjectList = filterProjectListResponse.getFilterProjectList();
                if (filterProjectList != null) {
                    viewModel.projectList.clear();
                    if (filterProjectList.size() != 0) {
                        // The All Projects entry with id "0" is prepended only for a non-empty
                        // result: 3 projects give 4 entries, none gives an empty list.
                        viewModel.projectList.add(0, new FilterProjectModel("All Projects", "0", 0));
                    }
                    viewModel.projectList.addAll(filterProjectList);
                    // The success state wraps the view model's own projectList object, which the
                    // next response clears and refills.
                    viewModel.getProjectListState().postValue(ViewState.Companion.success(new FilterProjectListResponse(viewModel.projectList)));
                }
            }
        } else {
            String string = WingmanApp.Companion.getInstance().getString(R.string.un_expected_error);
            Intrinsics.checkNotNullExpressionValue(string, "WingmanApp.instance.getS\u2026string.un_expected_error)");
            viewModel.getProjectListState().postValue(ViewState.Companion.error(new ApiException(string)));
        }
    }

    @Override
    public void onFailure(Call<FilterProjectListResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        viewModel.getProjectListState().postValue(ViewState.Companion.error(t));
    }
}
