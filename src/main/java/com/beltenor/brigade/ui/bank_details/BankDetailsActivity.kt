/*
 * Shows a bank details screen whose toolbar colour and register button tint come from themed
 * strings parsed as colours. It also wires the view model's saveState and the register button to
 * helper objects built with this activity. All setup runs once in onCreate.
 */
package com.beltenor.brigade.ui.bank_details

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.beltenor.winnre.larsentoubro.R
import unnamed.ActionClickListener
import unnamed.BankDetailsViewModel
import unnamed.BaseActivity2
import unnamed.LoadingDialog
import unnamed.StateObserver
import unnamed.getThemedString
import unnamed.setupCustomToolbar

class BankDetailsActivity : BaseActivity2() {

    val loadingDialog by lazy { LoadingDialog(this) }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_details)

        // The view is cast to Toolbar, so toolbar_bank must be a Toolbar or this throws
        // ClassCastException.
        setupCustomToolbar(this, "Bank Details", findViewById<View>(R.id.toolbar_bank) as Toolbar)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // would abort onCreate.
        findViewById<View>(R.id.toolbar_bank).setBackgroundColor(
            Color.parseColor(
                getThemedString(
                    this,
                    222
                )
            )
        )

        androidx.core.graphics.drawable.DrawableCompat.setTint(
            findViewById<AppCompatButton>(R.id.btn_register_bank_account).background,
            Color.parseColor(getThemedString(this, 111))
        )

        // Scoped to this activity, so the same view model survives configuration changes, and
        // observe(this, ...) stops delivery once the activity is destroyed.
        val viewModel = ViewModelProvider(this)[BankDetailsViewModel::class.java]
        viewModel.saveState.observe(this, StateObserver(2, this))

        findViewById<AppCompatButton>(R.id.btn_register_bank_account).setOnClickListener(
            ActionClickListener(
                2,
                this
            )
        )
    }
}
