/*
 * Relays the result of a Retrofit call for an employee list into the view model's cp-list LiveData
 * as a ViewState. A network failure posts the thrown error. A successful response posts a freshly
 * built response that wraps the returned list. Any non-successful response posts an ApiException
 * carrying the app's localized unexpected-error text. postValue is used throughout, so these
 * updates may be made from a background thread and are delivered later on the main thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.beltenor.brigade.data.ApiException;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.employeeList;
import com.beltenor.brigade.data.models.employeeListResponse;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EmployeeListCallback implements Callback<employeeListResponse> {
    public final EmployeeProfileViewModel viewModel;

    public EmployeeListCallback(EmployeeProfileViewModel appUsageViewModel) {
        this.viewModel = appUsageViewModel;
    }

    @Override
    public final void onFailure(Call<employeeListResponse> call, Throwable th) {
        this.viewModel.getCpListState().postValue(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call<employeeListResponse> call, Response<employeeListResponse> response) {
        // A null response counts the same as an unsuccessful one, so it takes the error branch
        // below.
        boolean successful = false;
        if (response != null && response.isSuccessful()) {
            successful = true;
        }
        EmployeeProfileViewModel appUsageViewModel = this.viewModel;
        if (successful) {
            employeeListResponse employeelistresponse = response.body();
            // On a successful response with a null body or a null list, nothing is posted, and
            // observers keep the previous state.
            if (employeelistresponse != null) {
                List<employeeList> employeeList = employeelistresponse.getEmployeeList();
                if (employeeList != null) {
                    appUsageViewModel.getCpListState().postValue(ViewState.Companion.success(new employeeListResponse(employeeList)));
                }
            }
        } else {
            // Error and non-2xx responses are reported with the same generic message; the body and
            // HTTP status code are not inspected.
            MutableLiveData liveData = appUsageViewModel.getCpListState();
            ViewState.Companion companion = ViewState.Companion;
            WingmanApp app = WingmanApp.instance;
            String string = WingmanApp.Companion.getInstance().getString(R.string.un_expected_error);
            Intrinsics.checkNotNullExpressionValue(string, "WingmanApp.instance.getS…string.un_expected_error)");
            liveData.postValue(companion.error(new ApiException(string)));
        }
    }
}
