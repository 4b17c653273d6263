package unnamed

import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.winnre.larsentoubro.R

/** The activity-log sheet's views: its list of entries and the add-note button. */
class ActivityLogBinding(val root: View, val rvActivityLog: RecyclerView, val addNoteBtn: Button) {
    companion object {
        fun bind(view: View) = ActivityLogBinding(view, view.findViewById(R.id.rvActivityLog), view.findViewById(R.id.addNoteBtn))
    }
}
