/*
 * Handles clicks for several screens through one listener class: the action number picks a branch,
 * and the target is cast to the screen type that branch expects before anything is done with it.
 * The branches do these jobs: switch a filter sheet to its date tab, request a new OTP, open the
 * profile or the side menu, open a spinner, raise a request, start the registrationFromMohur call,
 * close the video player, or pick the gallery and close a chooser. The only state kept between
 * clicks is whether the registration error observer has already been attached.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.WingmanService
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.ui.profile.ProfileActivity
import com.beltenor.brigade.ui.register.RegisterActivity
import com.beltenor.brigade.ui.side_menu.SideMenuActivity
import com.beltenor.brigade.ui.sign_up.SignUpActivity
import com.beltenor.brigade.ui.tutorial.RegistrationTutorialsActivity
import com.beltenor.brigade.ui.video_gallery.VideoPlayerActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R

/**
 * Each instance is tied to one action and one target for its whole life. If the target is not the
 * type that the chosen branch casts to, the click throws ClassCastException.
 */
class ActionClickListener6(
    val action: Int,
    val target: Any?
) : View.OnClickListener {

    /**
     * Set on the first action-5 click, so later clicks on the same listener do not add another
     * observer to errorState. Each extra observer would run the error handling one more time for
     * every earlier click.
     */
    private var errorObserved = false

    override fun onClick(view: View) {
        when (action) {
            // Action 0 puts the filter sheet into date mode. The search box, filter list and
            // percent panel are hidden and the date panel is shown. The date tab gets the toolbar
            // colour with white text, and the status, project, rating and percent tabs go back to
            // the day/night background and text colours.
            0 -> {
                target as ProspectFilterBottomSheet
                (target.findCachedViewById(R.id.searchET) as SearchView).visibility = View.GONE
                (target.findCachedViewById(R.id.filterRef) as RecyclerView).visibility = View.GONE
                (target.findCachedViewById(R.id.dateLY) as ConstraintLayout).visibility = View.VISIBLE
                (target.findCachedViewById(R.id.percentLY) as ConstraintLayout).visibility = View.GONE

                (target.findCachedViewById(R.id.dateCL) as ConstraintLayout).setBackgroundColor(
                    ThemeColors.getColor(target.requireContext(), R.color.toolbar_color)
                )

                // Each helper colours the given view and returns the next view looked up by id.
                val statusCL = AnalyticsTracker.setTextColorAndFind(
                    target, R.color.white, target.findCachedViewById(R.id.dateBtn) as TextView, R.id.statusCL
                ) as ConstraintLayout
                val statusBtn = ViewColorHelper.setBackgroundAndFind(
                    target, R.color.day_night_background, statusCL, R.id.statusBtn
                ) as TextView
                val projectCL = AnalyticsTracker.setTextColorAndFind(
                    target, R.color.day_nigh_text_color, statusBtn, R.id.projectCL
                ) as ConstraintLayout
                val projectBtn = ViewColorHelper.setBackgroundAndFind(
                    target, R.color.day_night_background, projectCL, R.id.projectBtn
                ) as TextView
                val ratingCL = AnalyticsTracker.setTextColorAndFind(
                    target, R.color.day_nigh_text_color, projectBtn, R.id.ratingCL
                ) as ConstraintLayout
                val ratingBtn = ViewColorHelper.setBackgroundAndFind(
                    target, R.color.day_night_background, ratingCL, R.id.ratingBtn
                ) as TextView
                val percentCL = AnalyticsTracker.setTextColorAndFind(
                    target, R.color.day_nigh_text_color, ratingBtn, R.id.percentCL
                ) as ConstraintLayout
                val percentBtn = ViewColorHelper.setBackgroundAndFind(
                    target, R.color.day_night_background, percentCL, R.id.percentBtn
                ) as TextView
                // The helper chain never gives the last tab its text colour, so it is set here.
                percentBtn.setTextColor(
                    ThemeColors.getColor(target.requireContext(), R.color.day_nigh_text_color)
                )
            }

            // Action 1 logs the OTP request first, then asks the view model to send a new OTP.
            1 -> {
                target as RegisterActivity
                WebEngageTracker.trackEvent("OTPRequested")
                target.viewModel.resendOtp()
                IntentFilter().addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            }

            2 -> {
                target as SideMenuActivity
                // Action 2 opens the profile only when isEmpType is false for this activity;
                // otherwise the click does nothing.
                if (!ConfigLoader.isEmpType(target)) {
                    val intent = Intent(target, ProfileActivity::class.java)
                    // Request code 211 is what the side menu receives in its result callback when
                    // the profile screen closes.
                    target.startActivityForResult(intent, 211)
                    target.overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
                    AnalyticsTracker.logEvent(WingmanApp.ServiceLocator.mixpanel(), "Profile", "Profile")
                }
            }

            // Action 3 opens the spn_cp_type spinner as if the user had tapped it.
            3 -> {
                target as SignUpActivity
                (target.findCachedViewById(R.id.spn_cp_type) as Spinner).performClick()
            }

            4 -> {
                target as ProjectDetailsBottomSheet
                // Loading is posted before the call is enqueued; the sheet shows the answer.
                target.raiseRequest()
            }

            // Action 5 runs on a fragment but uses the host activity's view model, so the fragment
            // must be attached to a RegistrationTutorialsActivity or the cast throws.
            5 -> {
                target as RegistrationDocsFragment
                val activity = target.requireActivity() as RegistrationTutorialsActivity
                if (!errorObserved) {
                    // The observer is scoped to the activity's lifecycle, not the fragment's, so
                    // it outlives this fragment's view.
                    activity.viewModel.errorState.observe(activity, ViewStateObserver8(activity, 8))
                    errorObserved = true
                }
                val viewModel = activity.viewModel

                // viewModel!! throws NullPointerException when the view model is null. Loading is
                // posted before the request is made, so observers of registrationState see it
                // before whatever the request produces.
                with(viewModel!!.repository) {
                    registrationState.postValue(ViewState.loading())
                    WingmanApp.getApi().registrationFromMohur()
                        .postInto(registrationState)
                }
            }

            6 -> {
                target as VideoPlayerActivity
                target.finish()
            }

            7 -> {
                target as DocumentChooserDialog
                // When no listener is set, the chooser is still dismissed.
                target.listener?.onGalleryClicked()
                target.dismiss()
            }

            else -> {
                // Any action outside 0–7 expects an Activity and opens the side menu with a slide
                // up from the bottom.
                target as Activity
                target.startActivity(Intent(target, SideMenuActivity::class.java))
                target.overridePendingTransition(R.anim.enter_from_bottom, R.anim.fade_out)
            }
        }
    }
}
