/*
 * Shows each loan application as one inflated row of five text fields. Rows get no click handling,
 * and each bind looks the views up again. Missing values show as empty text.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.LoanApplication
import com.beltenor.winnre.larsentoubro.R

/** Rows of the loan applications list: lead, project, product, amount and status. */
class LoanListAdapter(private val context: Context, private val items: ArrayList<LoanApplication>) :
    RecyclerView.Adapter<LoanListAdapter.LoanViewHolder>() {

    class LoanViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LoanViewHolder(LayoutInflater.from(context).inflate(R.layout.item_loan_application, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: LoanViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.loanLeadNameTV).text = item.leadName.orEmpty()
        holder.itemView.findViewById<TextView>(R.id.loanProjectTV).text = item.projectName.orEmpty()
        holder.itemView.findViewById<TextView>(R.id.loanProductTV).text = item.productType.orEmpty()
        // The amount is printed with its own toString and no currency formatting; a null amount
        // shows as empty text.
        holder.itemView.findViewById<TextView>(R.id.loanAmountTV).text = item.loanAmount?.toString().orEmpty()
        holder.itemView.findViewById<TextView>(R.id.loanStatusTV).text = item.status.orEmpty()
    }
}
