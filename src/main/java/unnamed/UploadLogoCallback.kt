/*
 * Handles the reply to a collateral logo upload. On success it first saves the returned logo
 * address under "collateral_logo" in the user_data prefs file, then posts success to the
 * repository's state. Otherwise it posts an error built from the server's error text or a fixed
 * message. A network failure is posted as the throwable.
 */
package unnamed

import android.content.Context

import com.beltenor.brigade.data.models.UploadCollateralLogoResponse
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The uploaded logo's address is kept as the collateral logo (prefs "collateral_logo"); the result goes to the repository. */
class UploadLogoCallback(private val repository: CollateralRepository) : Callback<UploadCollateralLogoResponse> {
    override fun onResponse(call: Call<UploadCollateralLogoResponse>, response: Response<UploadCollateralLogoResponse>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            val app = WingmanApp.instance
            // Uses the application instance and R.string.user_data, the same file name that
            // UserPrefs opens, so the saved logo lands beside the other user values.
            app.getSharedPreferences(app.getString(R.string.user_data), Context.MODE_PRIVATE).edit()
                .putString("collateral_logo", body.logo).apply()
            repository.state.postValue(ViewState.success(body))
        } else {
            // When errorBody is null, as with a successful reply that has no body, the fixed
            // "Something went wrong.." text is posted instead.
            repository.state.postValue(ViewState.error1(response.errorBody()?.string() ?: "Something went wrong.."))
        }
    }

    override fun onFailure(call: Call<UploadCollateralLogoResponse>, t: Throwable) {
        repository.state.postValue(ViewState.error(t))
    }
}
