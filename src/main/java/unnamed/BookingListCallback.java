/*
 * Delivers the result of a booking list request to the view model's bookings LiveData. A
 * successful response posts a success state holding the body. An unsuccessful response posts an
 * error state built from the error body text. A transport failure posts an error state carrying
 * the throwable.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.BookingListResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookingListCallback implements Callback<BookingListResponse> {
    public final BookVisitViewModel viewModel;

    public BookingListCallback(BookVisitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResponse(Call<BookingListResponse> call, Response<BookingListResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
           viewModel.getBookingsState().setValue(ViewState.Companion.success(response.body()));

        } else {
            MutableLiveData<ViewState<BookingListResponse>> state = viewModel.getBookingsState();
            ViewState.Companion companion = ViewState.Companion;
            ResponseBody errorBody = response.errorBody();
            // A missing error body, or a null string read from it, falls back to empty text, so
            // error1 is never handed a null message.
            String errorMsg = null;
            if (errorBody != null) {
                errorMsg = ErrorBodies.string(errorBody);
            }
            if (errorMsg == null) {
                errorMsg = "";
            }
            state.setValue(companion.error1(errorMsg));
        }
    }

    @Override
    public final void onFailure(Call<BookingListResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A failure carries no response, so the throwable itself becomes the error state instead
        // of a message string.
        viewModel.getBookingsState().setValue(ViewState.Companion.error(t));
    }
}
