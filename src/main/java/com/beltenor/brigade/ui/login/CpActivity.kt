package com.beltenor.brigade.ui.login

import android.os.Bundle
import android.widget.TextView
import unnamed.BaseActivity2

/**
 * Opened from the login screen's "Domestic/International CP Click Here" link: tells channel
 * partners from the other region how to sign in. A tap goes back to the login screen.
 */
class CpActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = TextView(this)
        message.setPadding(48, 48, 48, 48)
        message.text = "Channel partners registered outside India sign in with their registered e-mail address and the OTP sent to it."
        message.setOnClickListener { finish() }
        setContentView(message)
    }
}
