/*
 * Runs one highlights request and splits its outcome over three LiveData: the loading state, the
 * data on success, and an error text otherwise. The file also adds a View extension that shows a
 * short Snackbar.
 */
package unnamed

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.google.android.material.snackbar.Snackbar
import com.beltenor.brigade.data.models.ProjectHeighlightResponse
import com.beltenor.brigade.data.models.ViewState

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The location tab's highlights (nearby places): the request state, the last error text, and the
 * highlights themselves.
 */
class LocationState {
    @JvmField val loading = MutableLiveData<ViewState<Any>>()
    @JvmField val error = MutableLiveData<String?>()
    @JvmField val data = MutableLiveData<ViewState<ProjectHeighlightResponse>>()

    fun load(call: Call<ProjectHeighlightResponse>) {
        // setValue must run on the main thread, so load must be called there; the callbacks use
        // postValue instead.
        loading.value = ViewState.loading()
        call.enqueue(object : Callback<ProjectHeighlightResponse> {
            override fun onResponse(call: Call<ProjectHeighlightResponse>, response: Response<ProjectHeighlightResponse>) {
                // Loading turns to SUCCESS for any HTTP response, even an error one. It only marks
                // that the request finished; data or error tells how it went.
                loading.postValue(ViewState(com.beltenor.brigade.data.models.Status.SUCCESS, null, null))
                val body = response.body()
                // An unsuccessful response, or one with no body, posts the error body text to
                // error, or an empty string when there is no error body.
                if (response.isSuccessful && body != null) data.postValue(ViewState.success(body))
                else error.postValue(response.errorBody()?.string().orEmpty())
            }

            override fun onFailure(call: Call<ProjectHeighlightResponse>, t: Throwable) {
                // A network failure sets loading to ERROR with the throwable's message, which may
                // be null. The same message goes to error, as an empty string when null.
                loading.postValue(ViewState(com.beltenor.brigade.data.models.Status.ERROR, null, t.message))
                error.postValue(t.message.orEmpty())
            }
        })
    }
}

/** A short message at the bottom of this view's screen. */
fun View.snackbar(message: String) = Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
