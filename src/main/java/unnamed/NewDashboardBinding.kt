/*
 * Looks up the new_dashboard views once, when the binding is built from an inflated root, and
 * exposes them as properties; inflate creates the view and the binding together.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.beltenor.winnre.larsentoubro.R

/** The views of new_dashboard (v2 home host). */
class NewDashboardBinding(val root: View) {
    val bottomBtnView: BottomNavigationView = root.findViewById(R.id.bottomBtnView)
    val cardProfile: CardView = root.findViewById(R.id.cardProfile)
    val homeIcon: ImageView = root.findViewById(R.id.homeIcon)
    val navHostFragment: FrameLayout = root.findViewById(R.id.navHostFragment)
    /**
     * Not a separate view: it returns navHostFragment, so both names refer to the same
     * FrameLayout.
     */
    val frameContainer: FrameLayout get() = navHostFragment
    val profileIcon: TextView = root.findViewById(R.id.profileIcon)

    companion object {
        // With attach true and a parent, LayoutInflater returns the parent, so root becomes the
        // parent and the lookups search within it.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            NewDashboardBinding(inflater.inflate(R.layout.new_dashboard, parent, attach))
    }
}
