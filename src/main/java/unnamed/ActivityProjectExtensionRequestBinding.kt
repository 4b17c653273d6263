/*
 * Binds the project extension request screen's toolbar, project list and raise-request button from
 * one inflated view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.winnre.larsentoubro.R

/** Views of activity_project_extension_request. */
class ActivityProjectExtensionRequestBinding(
    val root: View,
    val toolbar: LayoutToolbarBinding,
    val projectRecyclerView: RecyclerView,
    val raiseRequestButton: Button
) {
    companion object {
        /**
         * Inflates without a parent and hands the view to bind, so both entry points build the
         * binding the same way.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            bind(inflater.inflate(R.layout.activity_project_extension_request, null, false))

        /**
         * The toolbar gets its own binding, built from the included view with id toolbar.
         */
        @JvmStatic
        fun bind(view: View) = ActivityProjectExtensionRequestBinding(
            view,
            LayoutToolbarBinding.bind(view.findViewById(R.id.toolbar)),
            view.findViewById(R.id.projectRecyclerView),
            view.findViewById(R.id.raiseRequestButton)
        )
    }
}
