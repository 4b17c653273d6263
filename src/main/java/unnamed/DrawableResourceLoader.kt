package unnamed

import com.beltenor.brigade.data.models.About
import com.beltenor.brigade.utils.WingmanApp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the basic app data (about texts, links, helpline) in WingmanApp.about once it arrives, and its
 * FAQ and invoice links in the prefs when present, as the home's own about observer does.
 */
class DrawableResourceLoader : Callback<About> {
    override fun onResponse(call: Call<About>, response: Response<About>) {
        response.body()?.let {
            WingmanApp.about = it
            it.faq?.let { faq -> UserPrefs.saveFaq(WingmanApp.instance, faq) }
            it.invoice?.let { invoice -> UserPrefs.saveInvoice(WingmanApp.instance, invoice) }
        }
    }

    override fun onFailure(call: Call<About>, t: Throwable) {
    }
}
