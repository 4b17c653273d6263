/*
 * Receives the SMS Retriever broadcast from Google Play services and forwards the outcome to
 * consentListener. On a SUCCESS status, it resolves the consent intent through the package
 * manager. It calls onConsentRequired only when that intent resolves to the Play services
 * UserConsentPromptActivity, matched case-insensitively. A TIMEOUT status calls onTimeout, and
 * other statuses are ignored. The listener must be set before a matching broadcast arrives,
 * because both calls use !!.
 */
package com.beltenor.brigade.utils

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsReceiverPK : BroadcastReceiver() {

    var consentListener: ConsentListener? = null

    override fun onReceive(context: Context?, intent: Intent) {
        if (intent.action !== "com.google.android.gms.auth.api.phone.SMS_RETRIEVED") {
            return
        }

        val extras = intent.extras!!
        // A missing status gives a null statusCode, which matches neither branch.
        val smsRetrieverStatus = extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as Status?

        when (smsRetrieverStatus?.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                // Get consent intent
                val consentIntent = extras.getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")
                // call only when the intent opens the Play services consent prompt
                val resolvedComponent: ComponentName? =
                    context?.packageManager?.let {
                        consentIntent?.resolveActivity(it)
                    }
                // A null context or a consent intent that resolves to no activity ends handling
                // without any callback.
                val component = resolvedComponent ?: return
                if (component.packageName.equals(
                        other = "com.google.android.gms",
                        ignoreCase = true
                    ) && component.className.equals(
                        other = "com.google.android.gms.auth.api.phone.ui.UserConsentPromptActivity",
                        ignoreCase = true
                    )
                ) {
                    consentListener!!.onConsentRequired(consentIntent)
                }

            }
            CommonStatusCodes.TIMEOUT -> consentListener!!.onTimeout()
        }
    }

    /**
     * Implemented by the screen that shows the consent prompt.
     */
    interface ConsentListener {
        fun onConsentRequired(consentIntent: Intent?)
        fun onTimeout()
    }
}
