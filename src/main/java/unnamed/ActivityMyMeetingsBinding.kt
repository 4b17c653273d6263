/*
 * Finds the meetings screen's toolbar and status list by id and bundles them with the root view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.winnre.larsentoubro.R

/** Views of activity_my_meetings. */
class ActivityMyMeetingsBinding(
    val root: View,
    val toolbar: LayoutToolbarBinding,
    val statusRV: RecyclerView
) {
    companion object {
        /**
         * Inflates with no parent and without attaching, so the caller sets the root as the
         * screen's content.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            bind(inflater.inflate(R.layout.activity_my_meetings, null, false))

        @JvmStatic
        fun bind(view: View) = ActivityMyMeetingsBinding(
            view,
            LayoutToolbarBinding.bind(view.findViewById(R.id.toolbar)),
            view.findViewById(R.id.statusRV)
        )
    }
}
