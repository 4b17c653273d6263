package unnamed

import com.beltenor.brigade.data.models.About
import com.beltenor.brigade.utils.WingmanApp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Keeps the app's basic data (contacts, links) in WingmanApp.about; failures leave it unset. */
class BasicAppDataCallback : Callback<About> {
    override fun onResponse(call: Call<About>, response: Response<About>) {
        response.body()?.let { WingmanApp.about = it }
    }

    override fun onFailure(call: Call<About>, t: Throwable) {
    }
}
