/*
 * Every field is read once in onCreate from UserPrefs, so the screen shows the stored values
 * without a network call.
 */
package com.beltenor.brigade.ui.profile

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.beltenor.winnre.larsentoubro.R

import unnamed.BaseActivity2
import unnamed.UserPrefs
import unnamed.loadImageWithPlaceholder

/** The signed-in user's details as stored at sign-in: picture, name, phone and e-mail. */
class ProfileDetailActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_detail)
        title = getString(R.string.profile)
        // orEmpty shows a missing value as blank rather than "null".
        findViewById<TextView>(R.id.profileNameTV).text = UserPrefs.getCpFirstName(this).orEmpty()
        findViewById<TextView>(R.id.profilePhoneTV).text = UserPrefs.getCpPhone(this).orEmpty()
        findViewById<TextView>(R.id.profileEmailTV).text = UserPrefs.getEmail(this).orEmpty()
        loadImageWithPlaceholder(findViewById<ImageView>(R.id.profileDetailIV), UserPrefs.getCpImage(this).orEmpty(), R.drawable.placeholder_ic)
        // Set right away, so the caller gets RESULT_OK however this screen is closed.
        setResult(Activity.RESULT_OK)
    }
}
