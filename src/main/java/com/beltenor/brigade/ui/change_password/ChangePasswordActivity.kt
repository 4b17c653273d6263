/*
 * Presents a change-password form: onCreate sets the toolbar and a loading dialog, then gets a
 * ModuleContainer view model and observes its repository with a ResultObserver. The submit click
 * goes to a MultiActionClickListener2 that holds this activity and that view model, and onPause
 * dismisses the loading dialog.
 */
package com.beltenor.brigade.ui.change_password

import android.app.Dialog
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_change_password.*
import unnamed.LoadingDialog
import unnamed.ModuleContainer
import unnamed.MultiActionClickListener2
import unnamed.ResultObserver
import unnamed.setupToolbar

class ChangePasswordActivity : BaseActivity() {

    /**
     * Null until onCreate assigns it; onPause skips the dismiss while it is null.
     */
    var progressDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        setupToolbar(this,"Change Password")

        progressDialog = LoadingDialog(this)

        val moduleContainerFactory = ViewModelProvider(this)
            .get(ModuleContainer::class.java)

        moduleContainerFactory.repository.observe(this, ResultObserver(5,this))
        submitBtn.setOnClickListener(MultiActionClickListener2(1,this,moduleContainerFactory))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Dismissed before super, so the dialog does not stay on screen once the activity leaves
        // the foreground.
        progressDialog?.dismiss()
        super.onPause()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final);
    }

}
