package unnamed

import android.app.Activity
import android.content.Context
import android.view.View

/**
 * Stand-in for the one-time spotlight tutorial library the app used (not served by Maven Central):
 * keeps the texts and colours it is given and records, per tutorial id, that it was shown.
 * It draws no overlay.
 */
class TutorialView(val activity: Activity) {
    var target: View? = null
    var titleText: String = ""
    var contentText: String = ""
    var titleTextColor: Int = 0
    var contentTextColor: Int = 0
    var overlayColor: Int = 0

    class Builder(activity: Activity) {
        val tutorialView = TutorialView(activity)
        var shape: Int = 0
        var fullWidth: Boolean = false
        private var tutorialId: String = ""

        fun setTarget(view: View) = apply { tutorialView.target = view }
        fun setDefaults() = this
        fun setTutorialId(id: String) = apply { tutorialId = id }

        /** Marks the tutorial as seen; a tutorial is offered once per id. */
        fun show() {
            tutorialView.activity.getSharedPreferences("tutorials", Context.MODE_PRIVATE).edit()
                .putBoolean(tutorialId, true).apply()
        }
    }

    companion object {
        fun setTitleText(view: TutorialView, text: String) { view.titleText = text }
        fun setContentText(view: TutorialView, text: String) { view.contentText = text }
        fun setTitleTextColor(view: TutorialView, color: Int) { view.titleTextColor = color }
        fun setContentTextColor(view: TutorialView, color: Int) { view.contentTextColor = color }
        fun setBackgroundOverlayColor(view: TutorialView, color: Int) { view.overlayColor = color }
        fun applyStyle(view: TutorialView) {}
    }
}
