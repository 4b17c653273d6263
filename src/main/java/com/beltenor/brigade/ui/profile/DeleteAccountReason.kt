/*
 * The button checks the reason, then hands a mailto intent (subject and reason text) to an e-mail
 * app. The screen closes only once that app has started.
 */
package com.beltenor.brigade.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.EditText

import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R

import unnamed.BaseActivity2
import unnamed.showShortToast

/**
 * Account deletion request: the user gives a reason, which goes to support by e-mail (the
 * address from the app's basic data); the deletion itself is done by support.
 */
class DeleteAccountReason : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_account_reason)
        title = "Delete account"
        findViewById<Button>(R.id.deleteAccountBtn).setOnClickListener {
            val reason = findViewById<EditText>(R.id.deleteReasonET).text.toString().trim()
            // The text is trimmed first, so a reason of only spaces is refused.
            if (reason.isEmpty()) {
                showShortToast(this, "Please tell us why you want to delete your account")
                return@setOnClickListener
            }
            // ACTION_SENDTO with a mailto: Uri matches only e-mail apps; without a support address
            // the Uri is just "mailto:" with no recipient.
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (WingmanApp.about?.supportEmail ?: "")))
                .putExtra(Intent.EXTRA_SUBJECT, "Account deletion request")
                .putExtra(Intent.EXTRA_TEXT, reason)
            // finish runs only after startActivity succeeds; when no app handles the intent the
            // screen stays open with the reason kept.
            try {
                startActivity(mail)
                finish()
            } catch (e: android.content.ActivityNotFoundException) {
                showShortToast(this, "No Email apps found")
            }
        }
    }
}
