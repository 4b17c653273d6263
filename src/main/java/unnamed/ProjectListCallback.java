/*
 * Publishes the result of a project-list request to viewModel.projectListState. Failures post the
 * throwable through error. Successful responses post their body through success, even when that
 * body is null. Other responses post the error body's text through error1.
 */
package unnamed;

import com.beltenor.brigade.data.models.ProjectListResponses;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProjectListCallback implements Callback<ProjectListResponses> {
    public final ProjectViewModel viewModel;

    public ProjectListCallback(ProjectViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call<ProjectListResponses> call, Throwable e) {
        viewModel.projectListState.postValue(ViewState.Companion.error(e));
    }

    @Override
    public final void onResponse(Call<ProjectListResponses> call, Response<ProjectListResponses> response) {
        String errorBody = null;
        // A null response is treated as unsuccessful rather than dereferenced.
        if (response != null && response.isSuccessful()) {
            viewModel.projectListState.postValue(ViewState.Companion.success(response != null ? response.body() : null));
        } else {
            // errorBody stays null when the response or its error body is missing, so error1 can
            // receive null.
            if (response != null) {
                okhttp3.ResponseBody body = response.errorBody();
                if (body != null) {
                    errorBody = ErrorBodies.string(body);
                }
            }
            viewModel.projectListState.postValue(ViewState.Companion.error1(errorBody));
        }
    }
}
