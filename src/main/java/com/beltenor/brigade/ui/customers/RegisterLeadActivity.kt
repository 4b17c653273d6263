/*
 * Shows the register-lead layout and adds no behaviour beyond what BaseActivity2 provides.
 */
package com.beltenor.brigade.ui.customers

import android.os.Bundle
import com.beltenor.winnre.larsentoubro.R
import unnamed.BaseActivity2

class RegisterLeadActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_lead)
    }
}
