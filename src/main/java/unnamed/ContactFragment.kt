/*
 * A RecyclerView adapter that inflates one mycp_list row for each entry of contacts and fills it
 * at bind time. The row count is the list's size, and each bound row gets a fresh click listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.CPListContent
import com.beltenor.winnre.larsentoubro.R

/**
 * Rows of the sales manager's CP list: name, company and status. A tapped row asks the dialog
 * handler to open that partner.
 */
class ContactFragment(
    private val context: Context,
    val contacts: List<CPListContent>,
    private val listener: FilterListener,
    val dialog: ContactSelectHandler
) : RecyclerView.Adapter<ContactFragment.ContactHolder>() {

    interface FilterListener {
        fun onContactSelected(contactId: Int, message: String)
    }

    class ContactHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactHolder =
        ContactHolder(LayoutInflater.from(context).inflate(R.layout.mycp_list, parent, false))

    override fun getItemCount(): Int = contacts.size

    override fun onBindViewHolder(holder: ContactHolder, position: Int) {
        val contact = contacts[position]
        val view = holder.itemView
        // Each lookup uses a safe call, so a row layout without that view is skipped rather than
        // failing.
        view.findViewById<TextView>(R.id.cpNameTv)?.text = contact.name
        // The badge is the name's first character in upper case, so "ravi" shows "R"; an empty
        // name gives an empty badge.
        view.findViewById<TextView>(R.id.cpPrefixTv)?.text = contact.name.take(1).uppercase()
        view.findViewById<TextView>(R.id.lastLoginTv)?.text = contact.cpMaster.companyName
        // Underscores become spaces, so "IN_PROGRESS" is shown as "IN PROGRESS".
        view.findViewById<TextView>(R.id.lastSiteVisiTv)?.text = contact.status.replace("_", " ")
        // The listener keeps the position as it was at this bind, together with the fixed code 2.
        view.setOnClickListener(ItemClickListener2(this, position, 2))
    }
}
