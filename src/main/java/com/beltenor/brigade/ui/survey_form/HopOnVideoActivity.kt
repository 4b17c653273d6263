package com.beltenor.brigade.ui.survey_form

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shown after a requested survey's OTP was sent again: what the survey list passes, the request's id
 * ("requestId") and the resend answer ("request_otp").
 */
class HopOnVideoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * resources.displayMetrics.density).toInt()
        val requestId = intent.getIntExtra("requestId", 0)
        val otpMessage = intent.getStringExtra("request_otp").orEmpty()
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        content.addView(TextView(this).apply { text = requestId.toString(); textSize = 18f })
        content.addView(TextView(this).apply { text = otpMessage; textSize = 16f })
        setContentView(content)
    }
}
