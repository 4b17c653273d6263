package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment

/** Colours a tab label and returns the fragment's view with the next id in the chain. */
object ViewTints {
    @JvmStatic
    fun applyTextTint(fragment: Fragment, colorRes: Int, label: TextView, nextId: Int): View {
        label.setTextColor(ContextCompat.getColor(fragment.requireContext(), colorRes))
        return fragment.requireView().findViewById(nextId)
    }
}

/** Colours a tab container's background and returns the fragment's view with the next id. */
object BackgroundTints {
    @JvmStatic
    fun tintBackgroundAndFind(fragment: Fragment, colorRes: Int, container: View, nextId: Int): View {
        container.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), colorRes))
        return fragment.requireView().findViewById(nextId)
    }
}

/** Tints a drawable (a button's background) with one colour. */
class DrawableTint {
    object Helper {
        @JvmStatic
        fun setTint(drawable: Drawable, color: Int) = DrawableCompat.setTint(drawable, color)
    }
}
