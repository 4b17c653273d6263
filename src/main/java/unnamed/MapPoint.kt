package unnamed

import android.app.Activity
import android.content.Context
import android.view.View

/**
 * Stand-in for the one-time spotlight tutorial library the app used (not served by Maven Central),
 * under the name the code gives it. It keeps the texts and colours it is given and records, per
 * tutorial id, that the tutorial was shown; it draws no overlay.
 */
class MapPoint(val activity: Activity) {
    var target: View? = null
    var titleText: String = ""
    var descriptionText: String = ""
    var titleTextColor: Int = 0
    var descriptionTextColor: Int = 0
    var overlayColor: Int = 0
    var skippable: Boolean = false
    var id: String = ""
    var listeners: MutableList<Any>? = ArrayList()

    fun setTitle(text: String) { titleText = text }
    fun setDescription(text: String) { descriptionText = text }
    fun setTitleColor(color: Int) { titleTextColor = color }
    fun setContentColor(color: Int) { descriptionTextColor = color }
    fun setBackgroundColor(color: Int) { overlayColor = color }

    /** Records that the tutorial with this id was shown. */
    fun start() {
        activity.getSharedPreferences("tutorials", Context.MODE_PRIVATE).edit().putBoolean(id, true).apply()
    }

    companion object {
        @JvmStatic fun setTitle(point: MapPoint, text: String) = point.setTitle(text)
        @JvmStatic fun setDescription(point: MapPoint, text: String) = point.setDescription(text)
        @JvmStatic fun setSubtitle(point: MapPoint, text: String) = point.setDescription(text)
        @JvmStatic fun setTitleColor(point: MapPoint, color: Int) = point.setTitleColor(color)
        @JvmStatic fun setDescriptionColor(point: MapPoint, color: Int) = point.setContentColor(color)
        @JvmStatic fun setSubtitleColor(point: MapPoint, color: Int) = point.setContentColor(color)
        @JvmStatic fun setBackgroundColor(point: MapPoint, color: Int) = point.setBackgroundColor(color)
        @JvmStatic fun enableSkip(point: MapPoint) { point.skippable = true }
        @JvmStatic fun applyDefaults(point: MapPoint) {}
        @JvmStatic fun refresh(point: MapPoint) {}
        @JvmStatic fun finish(point: MapPoint) {}
    }

    /** Builds a tutorial pointing at a view; show() marks it as seen. */
    class TutorialBuilder(activity: Activity) {
        @JvmField val tutorial = MapPoint(activity)
        @JvmField var displayMode: Int = 0
        @JvmField var style: Int = 0
        @JvmField var tutorialPosition: Int = 0
        @JvmField var dismissible: Boolean = true
        @JvmField var dismissable: Boolean = true

        val point get() = tutorial
        val config get() = tutorial

        fun getTutorial() = tutorial
        fun setTarget(view: View?) = apply { tutorial.target = view }
        fun focusOn(view: View?) = setTarget(view)
        fun title(text: String) = apply { tutorial.setTitle(text) }
        fun description(text: String) = apply { tutorial.setDescription(text) }
        fun textColors(title: Int, description: Int) = apply { tutorial.setTitleColor(title); tutorial.setContentColor(description) }
        fun backgroundColor(color: Int) = apply { tutorial.setBackgroundColor(color) }
        fun applyDefaults() = this
        fun enable(enabled: Boolean) = apply { dismissible = enabled }
        fun prepare() = this
        fun build() = this
        fun setId(id: String) = apply { tutorial.id = id }
        fun setTutorialId(id: String) = setId(id)
        fun setShowOnceKey(id: String) = setId(id)
        fun showOnce(id: String) = setId(id)
        fun show() = tutorial.start()
    }
}
