/*
 * A RecyclerView adapter over a fixed list of projectData. Each row is inflated from
 * item_project_usage, and binding fills its two text views with the item's dataName and dataUsage.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.projectData
import com.beltenor.winnre.larsentoubro.R

/** A channel partner's use of each project: project name and usage. */
class ProjectAdapter(private val context: Context, private val projects: List<projectData>) :
    RecyclerView.Adapter<ProjectAdapter.ProjectHolder>() {

    class ProjectHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = projects.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProjectHolder(LayoutInflater.from(context).inflate(R.layout.item_project_usage, parent, false))

    /**
     * The holder keeps no view references, so both text views are looked up again on every bind;
     * an empty list yields no rows at all.
     */
    override fun onBindViewHolder(holder: ProjectHolder, position: Int) {
        val project = projects[position]
        holder.itemView.findViewById<TextView>(R.id.projectUsageNameTV).text = project.dataName
        holder.itemView.findViewById<TextView>(R.id.projectUsageValueTV).text = project.dataUsage
    }
}
