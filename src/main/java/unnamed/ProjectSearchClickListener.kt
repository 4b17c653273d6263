/*
 * Handles a tap on a project search suggestion. It matches the tapped row's trimmed text against
 * the activity's projectTypeOptions by trimmed projectName. It then logs a ProjectsSearched event
 * carrying that name and opens ProjectDetailActivity with the project's id and name.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatTextView
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity
import com.beltenor.brigade.ui.project_list.ProjectListingActivity
import com.beltenor.winnre.larsentoubro.R
import java.util.HashMap

class ProjectSearchClickListener(val activity: ProjectListingActivity) : AdapterView.OnItemClickListener{
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The tapped view is cast to AppCompatTextView. The first option whose name matches is
        // used, so duplicate names always open the earliest one.
        val selectedPosition = activity.projectTypeOptions.indexOfFirst { (view as AppCompatTextView).text.toString().trim() == it.projectName?.trim() }
        // A value of -1 means no option matched, and the tap does nothing.
        if( selectedPosition != -1){
            var map = HashMap<String, String>()
            map["SearchKey"] = activity.projectTypeOptions[selectedPosition].projectName ?: ""
            WebEngageTracker.trackEventWithData("ProjectsSearched", map)
            val intent = Intent(activity, ProjectDetailActivity::class.java)
            intent.putExtra("PROJECT_ID_EXTRA", activity.projectTypeOptions[selectedPosition].id)
            intent.putExtra("PROJECT_NAME_EXTRA", activity.projectTypeOptions[selectedPosition].projectName)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
        }
    }
}
