/*
 * Handles a tap on a city dropdown row by reading the tapped string and passing it to
 * SignUpViewModel.selectCity.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import com.beltenor.brigade.ui.sign_up.SignUpActivity

class CitySpinnerItemClickListener(val activity: SignUpActivity, val viewModel: SignUpViewModel): AdapterView.OnItemClickListener {

    override fun onItemClick(adapter: AdapterView<*>, v: View?, pos: Int, lng: Long) {
        // stateIndex must be a valid index into statesList, or this throws
        // IndexOutOfBoundsException.
        val cityList = activity.statesList[activity.stateIndex].cities
        // The adapter items must be Strings, or the cast throws ClassCastException.
        val city = adapter.getItemAtPosition(pos) as String
        cityList.indexOf(city)
        viewModel.selectCity(city)
    }
}
