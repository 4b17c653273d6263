/*
 * Shows a tutorial highlight over the customer-management entry of the home menu. It points at the
 * view that HomeMenuAdapter exposes as typeThreeView.
 */
package unnamed

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.ui.home.HomeActivity
import com.beltenor.winnre.larsentoubro.R

class HomeTutorialCallback(val activity: HomeActivity) : TutorialCallback {

    override fun onDismiss() {
    }

    override fun showCustomerManagementTutorial() {
        // Nothing is shown while typeThreeView is null, since the tutorial needs a view to point
        // at.
        if (((activity.findCachedView(R.id.homeRV) as RecyclerView).adapter as HomeMenuAdapter).typeThreeView != null) {
            MapPoint.TutorialBuilder(activity).apply {
                style = 1
                dismissable = true
                setTarget(((activity.findCachedView(R.id.homeRV) as RecyclerView).adapter as HomeMenuAdapter).typeThreeView)

                // The title, the description and their colors are set on point before build(). The
                // id, the finish call and the background color are applied after it, and show()
                // comes last.
                MapPoint.setTitle(point, activity.getString(R.string.customer_management))
                MapPoint.setDescription(
                    point,
                    "All your customers, in one place"
                )
                MapPoint.setTitleColor(
                    point,
                    activity.getColor(R.color.on_boarding_tutorial_title)
                )
                MapPoint.setDescriptionColor(
                    point,
                    activity.getColor(R.color.on_boarding_tutorial_content)
                )
                build()

                setId("HOME_CUSTOMER_MANAGEMENT")
                MapPoint.finish(point)
                // The background color is read from a color resource as a string and parsed by
                // Color.parseColor. That call throws IllegalArgumentException if the string is not
                // in a form it accepts.
                MapPoint.setBackgroundColor(
                    point,
                    Color.parseColor(
                        activity.resources.getString(R.color.day_night_app_tutorial_background)
                    )
                )
                show()
            }
        }
    }
}
