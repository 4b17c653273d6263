/*
 * Drop-down adapter of strings that uses EditInvoice as its context. It styles both the closed
 * view and the drop-down rows with a semibold 16sp font, a grey taken from
 * ThemeColors.ColorResolver and the card background. The text colour is resolved against
 * invoiceUploadAdapter.editInvoice rather than the adapter's own context. The
 * InvoiceUploadFragment is kept in a field that is assigned in init.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.EditInvoice
import com.beltenor.winnre.larsentoubro.R
import java.util.ArrayList

internal
class InvoiceDropdownAdapter(
        invoiceUploadAdapter: InvoiceUploadFragment,
        editInvoice: EditInvoice,
        item: ArrayList<String>) :
        ArrayAdapter<String>(editInvoice, android.R.layout.simple_dropdown_item_1line, item) {

    /**
     * Assigned in the init block during construction, so it is set before any getView or
     * getDropDownView call reads it.
     */
    private val invoiceUploadAdapter: InvoiceUploadFragment


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // This clears the parent list's padding every time a drop-down row is bound.
        parent.setPadding(0, 0, 0, 0)
        // simple_dropdown_item_1line has a CheckedTextView as its root, which is a TextView
        // subclass, so this cast holds.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.typeface = FontLoader.getFont(context, R.font.nunito_sans_semibold)
        view.textSize = 16f
        view.setTextColor(
                ThemeColors.ColorResolver.getColor(
                        invoiceUploadAdapter.editInvoice,
                        R.color.day_night_happinest_grey
                )
        )
        view.setBackgroundResource(R.color.day_night_card_background)

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.typeface = FontLoader.getFont(context, R.font.nunito_sans_semibold)
        view.setTextColor(
                ThemeColors.ColorResolver.getColor(
                        invoiceUploadAdapter.editInvoice,
                        R.color.day_night_happinest_grey
                )
        )
        view.setBackgroundResource(R.color.day_night_card_background)
        view.textSize = 16f
        return view
    }

    init {
        this.invoiceUploadAdapter = invoiceUploadAdapter
    }
}
