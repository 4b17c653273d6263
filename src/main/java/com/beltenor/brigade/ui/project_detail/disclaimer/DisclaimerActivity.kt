/*
 * Shows scrollable disclaimer text taken from the "disclaimer_text" intent extra. Both the toolbar
 * up arrow and the back key leave through the same slide animation pair.
 */
package com.beltenor.brigade.ui.project_detail.disclaimer

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.MenuItem
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_disclaimer.*
import unnamed.setupToolbar

class DisclaimerActivity : BaseActivity() {
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disclaimer)
        setupToolbar(this,"Disclaimer")

        // A null intent or a missing extra leaves the view empty rather than failing.
        // ScrollingMovementMethod lets the TextView scroll long text by itself.
        dataTV.text = intent?.getStringExtra("disclaimer_text") ?: ""
        dataTV.movementMethod = ScrollingMovementMethod()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
