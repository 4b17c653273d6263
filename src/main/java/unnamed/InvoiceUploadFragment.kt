package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.viewpager.widget.PagerAdapter
import com.beltenor.brigade.data.models.POList
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.EditInvoice
import com.beltenor.winnre.larsentoubro.R
import java.io.File

/**
 * Pages of the upload invoice screen, one form per purchase order: invoice number, amounts,
 * narration, type, the invoice file and the signed PO. The page's buttons are handled by
 * DocumentClickListener (submit), ActionClickListener10 (invoice file) and
 * MultiActionClickListener2 (signed PO); the picked files come back through attachFile and
 * replaceFile.
 */
class InvoiceUploadFragment(
    @JvmField val poItems: ArrayList<POList>,
    val isFromGenerateInvoice: Boolean,
    @JvmField val editInvoice: EditInvoice,
    val invoiceNumber: String,
    val typeOfInvoice: String,
    val narration: String,
    @JvmField val submitter: InvoiceSubmitter
) : PagerAdapter() {

    interface InvoiceSubmitter {
        fun onSubmit(
            totalAmount: Double, taxAmount: Double, invoiceType: Int, primaryFile: File?, secondaryFile: File?,
            aadhaarAndSigning: Boolean?, isGstIncluded: Boolean?, isTdsApplicable: Boolean?,
            invoiceNumber: String, invoiceComment: String, remarks: String?
        )

        fun onClose()
    }

    val context get() = editInvoice

    /** The page whose invoice file is being picked, and that file. */
    var rootView: View? = null
    @JvmField var invoiceFile: File? = null
    @JvmField var imagePath: String = ""
    var imageUrl: String = ""

    /** The page whose signed PO is being picked, and that file. */
    @JvmField var signedView: View? = null
    @JvmField var imageFile: File? = null
    @JvmField var signedPoFile: String = ""
    @JvmField var signedPoUrl: String = ""

    /** The invoice number passed the server's check (or needs none). */
    @JvmField var isValidated = true

    override fun getCount() = poItems.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(container.context).inflate(R.layout.item_invoice_upload, container, false)
        val ref = FilterAdapter<View>().apply { value = page }
        val po = poItems[position]
        page.findViewById<TextView>(R.id.titleTv).text = po.leadName ?: ""
        page.findViewById<TextView>(R.id.projectTv).text = po.projectName ?: ""
        if (isFromGenerateInvoice) {
            page.findViewById<EditText>(R.id.invoiceNumET).setText(invoiceNumber)
            page.findViewById<EditText>(R.id.commentsET).setText(narration)
            page.findViewById<AppCompatAutoCompleteTextView>(R.id.InvoiceTypeSpinner_).setText(typeOfInvoice)
        }
        page.findViewById<View>(R.id.uploadInvoiceTV).setOnClickListener(ActionClickListener10(4, this, ref))
        page.findViewById<View>(R.id.signedPOUploadTV).setOnClickListener(MultiActionClickListener2(5, this, ref))
        page.findViewById<View>(R.id.submitBtn).setOnClickListener(DocumentClickListener(position, 2, this, ref))
        page.findViewById<View>(R.id.closeTV).setOnClickListener { submitter.onClose() }
        container.addView(page)
        return page
    }

    fun setupPages() = notifyDataSetChanged()

    /** The picked invoice file, shown on the page it was picked for. */
    fun attachFile(file: File, path: String) {
        invoiceFile = file
        imagePath = path
        imageUrl = path
        rootView?.findViewById<android.widget.ImageView>(R.id.editImg)?.let {
            loadImage(it, path)
            it.visibility = View.VISIBLE
        }
    }

    /** The picked signed purchase order, shown on the page it was picked for. */
    fun replaceFile(file: File, path: String) {
        imageFile = file
        signedPoFile = path
        signedPoUrl = path
        signedView?.findViewById<android.widget.ImageView>(R.id.signedPOImg)?.let {
            loadImage(it, path)
            it.visibility = View.VISIBLE
        }
    }

    /** Sends the page's invoice for digital signing (the sign-only configuration). */
    fun startSigning(po: POList, page: View) {
        submitter.onSubmit(
            page.findViewById<EditText>(R.id.invoiceAmntET).text.toString().toDoubleOrNull() ?: 0.0,
            page.findViewById<EditText>(R.id.et_tax_amt).text.toString().toDoubleOrNull() ?: 0.0,
            po.id, invoiceFile, imageFile, true,
            page.findViewById<AppCompatCheckBox>(R.id.checkInvoiceLimit).isChecked,
            page.findViewById<AppCompatCheckBox>(R.id.checkInvoiceBookingDate).isChecked,
            page.findViewById<EditText>(R.id.invoiceNumET).text.toString().trim(),
            page.findViewById<EditText>(R.id.commentsET).text.toString().trim(),
            page.findViewById<AppCompatAutoCompleteTextView>(R.id.InvoiceTypeSpinner_).text.toString()
        )
    }
}
