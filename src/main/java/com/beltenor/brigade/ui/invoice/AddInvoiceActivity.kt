package com.beltenor.brigade.ui.invoice

import android.content.Intent
import android.os.Bundle
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import unnamed.BaseActivity2

/** Next step of the invoice tutorial: opens the invoicing hub, passing on the "whichScreen" extra. */
class AddInvoiceActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, HappinestInvoiceListActivity::class.java).putExtras(intent))
        finish()
    }
}
