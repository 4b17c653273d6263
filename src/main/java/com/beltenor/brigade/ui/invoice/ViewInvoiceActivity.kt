/*
 * Shows the details of one invoice passed in the launching Intent under "INVOICE_ITEM". onCreate
 * sets the toolbar title and reads the serialized Invoice. When the Invoice is present, it is
 * given to an InvoiceAdapter on a vertical RecyclerView with a slide-up layout animation. If the
 * Intent has no such extra, or the extra is null, the list is left without an adapter.
 */
package com.beltenor.brigade.ui.invoice

import android.os.Bundle
import android.view.MenuItem
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.Invoice
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import unnamed.InvoiceAdapter
import unnamed.setupToolbar

class ViewInvoiceActivity : BaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_view_invoice)

        // SetupToolbar
        val string = "Invoice Details"
        setupToolbar(this, string)

        // Intent
        val intent = intent
        if (intent != null) {
            if (intent.hasExtra("INVOICE_ITEM")) {
                // The cast to Invoice? yields null for a null extra but throws ClassCastException
                // if the extra holds some other type.
                val invoiceItem =
                    intent.getSerializableExtra("INVOICE_ITEM") as Invoice?

                if (invoiceItem != null) {
                    // RecyclerView
                    findViewById<RecyclerView>(R.id.viewInvoiceRCV).setLayoutManager(
                        LinearLayoutManager(
                            this
                        )
                    )
                    // The animation is loaded with the RecyclerView's own context so it uses that
                    // view's theme.
                    val layoutAnimationController =
                        AnimationUtils.loadLayoutAnimation(
                            findViewById<RecyclerView>(R.id.viewInvoiceRCV).context,
                            R.anim.layout_anim_slideup
                        )
                    findViewById<RecyclerView>(R.id.viewInvoiceRCV).setLayoutAnimation(layoutAnimationController)
                    findViewById<RecyclerView>(R.id.viewInvoiceRCV).setAdapter(InvoiceAdapter(this, invoiceItem))
                    // Scheduled after the adapter is set so that the slide-up animation runs on
                    // the first layout of the invoice rows.
                    findViewById<RecyclerView>(R.id.viewInvoiceRCV).scheduleLayoutAnimation()
                }
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through onBackPressed; super's result is still returned.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

}
