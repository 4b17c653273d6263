/*
 * Serves as an open base activity that wires shared bottom-bar and contact-menu navigation and
 * reacts to logout results. onCreate gets the activity-scoped LogoutViewModel and observes its
 * logoutStatus, sending each ViewState to the companion's onViewStateChanged. That method closes
 * the lazily created loading dialog and then calls logout or shows the error as a toast. onClick
 * dispatches on the tapped view's id: it tints that icon, opens the target screen by class name
 * with a bottom-entry transition, and logs analytics events for some screens. Subclasses must call
 * super.onCreate, or the logout observer is never registered.
 */
package com.beltenor.brigade.utils

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.winnre.larsentoubro.R

import unnamed.BottomBarHelper
import unnamed.ContactMenuDialogFragment
import unnamed.CustomerActionListener
import unnamed.LoadingDialog
import unnamed.LogoutViewModel
import unnamed.UserPrefs
import unnamed.getThemedString
import unnamed.logAnalyticsEvent
import unnamed.logMixPanelEvent
import unnamed.logout
import unnamed.showShortToast

open class BaseActivity : androidx.appcompat.app.AppCompatActivity(), View.OnClickListener  {


    companion object {


        @JvmStatic
        fun onViewStateChanged(activity: BaseActivity, viewState: ViewState<*>?) {
            when (viewState?.status) {
            Status.LOADING -> {

            }
            Status.SUCCESS -> {
                // Both terminal branches dismiss the dialog first, so it does not stay up once the
                // request has ended.
                activity.loadingDialog.dismiss()
                logout(activity, false)
            }
            Status.ERROR -> {
                activity.loadingDialog.dismiss()
                // Uses Kotlin's nullable toString, so a missing error shows the literal text
                // "null".
                activity.showShortToast(viewState?.error.toString())
            }
            null -> {}
            }
        }
    }


    /**
     * Is created on first access, from onViewStateChanged or from a subclass, and is open so
     * subclasses can supply their own dialog.
     */
    open val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * Holds one match-parent-by-match-parent params object per activity instance. Any views given
     * this same instance share it.
     */
    val settingLP = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)


    private val phoneNumber: String = "0"



/**
 * Acts only on the ids below. A null view gives a null id, and any other id falls through without
 * doing anything.
 */
override fun onClick(p0: View?) {

        when (p0?.id) {


            R.id.homeIC -> {


                findViewById<ImageView>(R.id.homeIC).setColorFilter(Color.parseColor(getThemedString(this, 444)))
        // NEW_TASK with CLEAR_TASK clears the existing task, so home becomes its only activity and
        // Back does not return here.
        val homeIntent = BottomBarHelper.createHomeIntent(this).apply {
        //flags to clear top
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(homeIntent)
        // Overrides the animation of the startActivity call just before it, so it must stay
        // directly after that call.
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.fade_out)
            }

            R.id.edelflowerIC -> {

                findViewById<ImageView>(R.id.edelflowerIC).setColorFilter(Color.parseColor(getThemedString(this, 444)))
                // Because the target is named by a string, a renamed or missing class only fails
                // at runtime, when startActivity is called.
                startActivity(Intent().setClassName(this, "com.beltenor.brigade.ui.about_us.AboutUsNewActivity"))

                overridePendingTransition(R.anim.enter_from_bottom, R.anim.fade_out)

                // analytics
                WingmanApp.ServiceLocator.mixpanel().logMixPanelEvent("AboutUs")
                WingmanApp.ServiceLocator.analytics().logAnalyticsEvent("AboutUs")
            }


            R.id.sideMenuIC -> {

                findViewById<ImageView>(R.id.sideMenuIC).setColorFilter(Color.parseColor(getThemedString(this, 444)))

                startActivity(Intent().setClassName(this, "com.beltenor.brigade.ui.side_menu.SideMenuActivity"))

                overridePendingTransition(R.anim.enter_from_bottom, R.anim.fade_out)
            }




            R.id.profileIC -> {

                findViewById<ImageView>(R.id.profileIC).setColorFilter(Color.parseColor(getThemedString(this, 444)))
                // Users for whom isEmpType is true get the tint but no profile screen.
                if (!UserPrefs.isEmpType(this)) {
                // Uses request code 211. This class's onActivityResult only forwards to super, so
                // a subclass must override it to act on the result.
                startActivityForResult(Intent().setClassName(this, "com.beltenor.brigade.ui.profile.ProfileActivity"), 211)
                overridePendingTransition(R.anim.enter_from_bottom, R.anim.fade_out)
                // analytics
                WingmanApp.ServiceLocator.mixpanel().logMixPanelEvent("Profile")
                WingmanApp.ServiceLocator.analytics().logAnalyticsEvent("Profile")
            }
            }

            R.id.phoneFab -> {
                // Handles action 1 by opening the contact screen and action 2 by opening the
                // dialer. Other actions, and the position and data arguments, are ignored.
                val attacher = object : CustomerActionListener {
                override fun onAction(position: Int, action: Int, data: Any) {

                        when (action) {
                        1 -> {

                            val intent = Intent().setClassName(this@BaseActivity, "com.beltenor.brigade.ui.contact_sm.ContactSMActivity")
                            startActivity(intent)
                            overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
                        }
                        2 -> {

                            val phoneNum = WingmanApp.about?.helplineNumber
                            // A null helpline number becomes the text "tel:null". ACTION_DIAL only
                            // pre-fills the dialer and does not place the call.
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum"))
                            startActivity(intent)


                        }
                        }
                }

                }

                val dialog = ContactMenuDialogFragment()
                // The dialog's field named contactViewModel takes this listener and calls it back
                // when the user picks an action.
                dialog.contactViewModel = attacher
                dialog.show(supportFragmentManager, "ContactMenuDialog")

            }



        }

}

override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
}

override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ViewModel is scoped to this activity and survives configuration changes. Observing
        // with this as the lifecycle owner delivers updates only while the activity is started,
        // and removes the observer on destroy. If logoutStatus is null, no observer is added.
        val logoutViewModel = ViewModelProvider(this).get(LogoutViewModel::class.java)
        logoutViewModel.logoutStatus?.observe(this, Observer<ViewState<Any>?> { viewState ->
        onViewStateChanged(this, viewState)
        })
}
}
