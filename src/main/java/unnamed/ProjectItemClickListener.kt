package unnamed

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity
import com.beltenor.winnre.larsentoubro.R

/** Project dropdown of the add-booking form: a picked project shows in the normal text colour. */
class ProjectItemClickListener(private val activity: AddBookingActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl)
            .setTextColor(activity.getColor(R.color.day_nigh_text_color))
    }
}
