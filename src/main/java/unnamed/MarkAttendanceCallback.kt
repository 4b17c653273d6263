/*
 * Turns the outcome of the mark-attendance request into a ViewState posted on the repository's
 * attendanceState, so observers see either the body, the server's error text, or the network
 * failure.
 */
package unnamed

import com.beltenor.brigade.data.models.GeneralResponse
import com.beltenor.brigade.data.models.ViewState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Result of marking a scanned attendee present. */
class MarkAttendanceCallback(private val repository: EventsRepository) : Callback<GeneralResponse> {
    override fun onResponse(call: Call<GeneralResponse>, response: Response<GeneralResponse>) {
        val body = response.body()
        // A success status with a null body still posts an error, and the error body's text can
        // itself be null.
        repository.attendanceState.postValue(
            if (response.isSuccessful && body != null) ViewState.success(body)
            else ViewState.error1(response.errorBody()?.string())
        )
    }

    override fun onFailure(call: Call<GeneralResponse>, t: Throwable) {
        repository.attendanceState.postValue(ViewState.error(t))
    }
}
