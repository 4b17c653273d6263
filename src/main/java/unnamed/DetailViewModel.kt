/*
 * Fetches a project's detail with Retrofit and puts the parsed body into detailData for observers.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beltenor.brigade.data.models.ProjectDetailRes

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The project detail the share screen builds its amenity list on. */
class DetailViewModel : ViewModel() {
    val detailData = MutableLiveData<ProjectDetailRes>()

    fun loadDetail(projectId: Int) {
        homeApi().getProjectDetail(projectId).enqueue(object : Callback<ProjectDetailRes> {
            override fun onResponse(call: Call<ProjectDetailRes>, response: Response<ProjectDetailRes>) {
                // A reply with no body, such as one with an error status, leaves detailData as it
                // was, and so does a failed call; no error state is posted.
                response.body()?.let { detailData.value = it }
            }

            override fun onFailure(call: Call<ProjectDetailRes>, t: Throwable) {}
        })
    }
}
