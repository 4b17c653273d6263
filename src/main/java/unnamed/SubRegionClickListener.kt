package unnamed

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.beltenor.brigade.ui.sign_up.SignUpActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A sub-region picked on the sign-up form: when the config enables micro markets, the city's
 * micro markets in that sub-region fill the micro-market drop-down and the list the registration
 * checks (reserveListS), on the main thread; a micro market picked for another sub-region is cleared.
 */
class SubRegionClickListener(private val activity: SignUpActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (UserPrefs.getConfig(activity)?.jsonConfig?.ismicroMarketeEnable != true) return
        val subRegion = parent.getItemAtPosition(position) as String
        val city = activity.findViewById<AppCompatAutoCompleteTextView>(R.id.et_city).text.toString()
        WingmanApp.ServiceLocator.headerService().getMicroMarkets(city, subRegion)
            .enqueue(object : Callback<List<String>> {
                override fun onResponse(call: Call<List<String>>, response: Response<List<String>>) = activity.runOnUiThread {
                    val markets = response.body().orEmpty()
                    activity.reserveListS.run { clear(); addAll(markets) }
                    val field = activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_micro_market)
                    field.setText("")
                    field.setAdapter(ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, markets))
                    activity.findViewById<View>(R.id.cl_micro_market).visibility =
                        if (markets.isEmpty()) View.GONE else View.VISIBLE
                }

                override fun onFailure(call: Call<List<String>>, t: Throwable) = activity.runOnUiThread {
                    showShortToast(activity, "Could not load micro markets")
                }
            })
    }
}
