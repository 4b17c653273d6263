/*
 * Shows a fixed list of six titles in a RecyclerView, one item_home_row per title. Each bound row
 * gets its title by position and a DispatchClickListener2 built from kind 1, the row's holder and
 * this adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.winnre.larsentoubro.R

/** The older about-us list: company group, company, app, terms, privacy policy, app tutorials. */
class SettingsAdapter(@JvmField val activity: AppCompatActivity) : RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder>() {
    /**
     * The order here fixes each row's position, and getItemCount returns its size, so adding or
     * moving a title shifts every later row's position.
     */
    @JvmField val titles = arrayListOf("About the group", "About the company", "About the app", "Terms of service", "Privacy policy", "App tutorials")

    class SettingsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            @JvmField val classInit: Int = 0
        }

        val title: TextView = view.findViewById(R.id.rowTitleTV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SettingsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_row, parent, false))

    override fun getItemCount() = titles.size

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        holder.title.text = titles[position]
        // The listener is replaced on every bind, so a recycled row does not keep the listener of
        // the position it showed before.
        holder.itemView.setOnClickListener(DispatchClickListener2(1, holder, this))
    }
}
