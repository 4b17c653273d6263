/*
 * Fetches the first page of up to 100 FAQs for a project and posts the page's content to faqData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beltenor.brigade.data.models.ProjectFaqResponse
import com.beltenor.brigade.data.models.ProjectFaqs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A project's FAQs (first 100) for the share screen. */
class FaqViewModel : ViewModel() {
    val faqData = MutableLiveData<List<ProjectFaqs>>()

    fun loadFaqs(projectId: Int) {
        homeApi().getProjectFAQs(projectId, 0, 100).enqueue(object : Callback<ProjectFaqResponse> {
            override fun onResponse(call: Call<ProjectFaqResponse>, response: Response<ProjectFaqResponse>) {
                // Retrofit gives a null body for a non-2xx response, so nothing is posted and
                // observers keep their last list.
                response.body()?.let { faqData.postValue(it.content) }
            }

            override fun onFailure(call: Call<ProjectFaqResponse>, t: Throwable) {}
        })
    }
}
