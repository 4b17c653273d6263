package unnamed

import android.app.Activity

import com.beltenor.brigade.data.models.AboutUs

/** About-us content rows (tutorial videos, builders); a tap reports (position, 0, item) to [listener]. */
class BuilderAdapter(val activity: Activity, val listener: CustomerActionListener, list: List<AboutUs>) :
    HomeRowAdapter<AboutUs>(list) {
    override fun title(item: AboutUs) = item.title
    override fun description(item: AboutUs) = item.description
    override fun image(item: AboutUs) = item.imageUrl
    override fun onClick(position: Int, item: AboutUs) = listener.onAction(position, 0, item)
}
