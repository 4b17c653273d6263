package com.beltenor.brigade.ui.collateral

import android.content.Intent
import android.os.Bundle
import com.beltenor.brigade.ui.collateral_logo.CollateralLogoAct
import unnamed.BaseActivity2

/** Next step of the collateral tutorial: opens the collateral creator (logo and contact card). */
class CollateralListActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, CollateralLogoAct::class.java).putExtras(intent))
        finish()
    }
}
