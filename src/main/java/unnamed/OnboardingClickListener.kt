/*
 * Handles clicks in the onboarding flow. The action code chooses a branch, and target is cast to
 * the screen or dialog that branch expects, so a mismatched pair throws ClassCastException. Most
 * branches open the next screen with an Intent, often with a slide-up animation, and finish the
 * current one. Branch 4 works as a small state machine on
 * TeamCollateralTutorialActivity.screenName: some taps rewrite the screen's title, description and
 * image in place and advance screenName instead of leaving the screen, so repeated taps on the
 * same button step through the tutorial.
 */
package unnamed

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.beltenor.brigade.ui.collateral_logo.CollateralLogoAct
import com.beltenor.brigade.ui.documents.DocListingActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.brigade.ui.project_sm_selection.ActiveProjectActivity
import com.beltenor.brigade.ui.sign_up.SignUpActivity
import com.beltenor.brigade.ui.survey_form.SurveyFormActivity
import com.beltenor.brigade.ui.survey_form.SurveyStatusActivity
import com.beltenor.brigade.ui.team_members.AddTeamMemberActivity
import com.beltenor.brigade.ui.team_members.TeamMembersActivity
import com.beltenor.brigade.ui.tutorial.RegistrationTutorialsActivity
import com.beltenor.brigade.ui.tutorial.TeamCollateralTutorialActivity
import com.beltenor.brigade.ui.uploaddoc.DocumentListActivity
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity
import com.beltenor.winnre.larsentoubro.R

import java.util.Calendar

/**
 * action picks the branch and target is the object acted on, untyped and cast per branch; the
 * clicked view passed to onClick is never used.
 */
class OnboardingClickListener(@JvmField val action : Int,
                              @JvmField val target : Any) : View.OnClickListener
{
    override fun onClick(v: View?) {
        when (action) {
            // SignUpActivity
            0 -> {

                target as SignUpActivity
                // Opens the residential status dropdown as though the spinner itself had been
                // tapped.
                target.findViewById<Spinner>(R.id.spn_residential_status).performClick()
            }
            // SurveyStatusActivity
            1->{
                val ctx = target as SurveyStatusActivity
                val intent = Intent(ctx, SurveyFormActivity::class.java)
                ctx.startActivity(intent)
            }
            // TeamMembersActivity
            2 -> {

                target as TeamMembersActivity
                val intent = Intent(target, AddTeamMemberActivity::class.java)
                // Started for a result with request code 500, so the outcome returns to
                // TeamMembersActivity tagged with 500.
                target.startActivityForResult(intent,500)
                target.overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
            }
            // RegistrationLoadingFragment
            3 -> {

                target as RegistrationLoadingFragment
                val activity = target.requireActivity() as RegistrationTutorialsActivity
                // Only an explicit true for salesManagerEnabled routes to project selection;
                // false, or a missing config or flag, goes to the document listing with
                // fromProfile set to false. Both paths finish the tutorial activity.
                if (UserPrefs.getConfig(activity)?.jsonConfig?.salesManagerEnabled != null &&
                    UserPrefs.getConfig(activity)?.jsonConfig?.salesManagerEnabled == true) {
                    activity.startActivity(Intent(activity, ActiveProjectActivity::class.java))
                    activity.overridePendingTransition(R.anim.enter_from_bottom, R.anim.fade_out)
                    activity.finish()
                } else {
                    val intent = Intent(activity, DocListingActivity::class.java)
                    intent.putExtra("fromProfile", false)
                    activity.startActivity(intent)
                    activity.finish()
                }

            }
            // TeamCollateralTutorialActivity
            4 -> {

                target as TeamCollateralTutorialActivity
                // A screenName matching none of these cases makes the tap do nothing.
                when (target.screenName){
                    "collateral" -> {
                        // The SALES role adds TEAM_MEMBER_IN to the intent; the addTeamMember and
                        // trainTeam paths apply the same rule.
                        val intent = Intent(target, CollateralLogoAct::class.java).apply {
                            putExtra("isFromOnBoarding", true)
                            if(target.activeRole == "SALES")
                                putExtra("TEAM_MEMBER_IN", true)
                        }
                        target.startActivity(intent)
                        target.overridePendingTransition(R.anim.enter_from_bottom, R.anim.fade_out)
                        target.finish()


                    }
                    "addTeamMember" ->{
                        val intent = Intent(target, TeamMembersActivity::class.java).apply {
                            putExtra("isFromOnBoarding", true)
                            if(target.activeRole == "SALES")
                                putExtra("TEAM_MEMBER_IN", true)
                        }
                        target.startActivity(intent)
                        target.overridePendingTransition(R.anim.enter_from_bottom, R.anim.fade_out)
                        target.finish()
                    }
                    "docUpload" -> {
                        // Unlike the other steps, this one does not finish the tutorial, so back
                        // returns to it.
                        val intent = Intent(target, DocListingActivity::class.java).apply {
                            putExtra("isFromProfile", false)
                        }
                        target.startActivity(intent)
                        target.overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
                    }
                    "trainTeam" -> {

                        // The completion event is tracked before isEnabled is checked, so it is
                        // recorded on both paths below.
                        WebEngageTracker.trackEvent("OnboardingComplete")

                        // When isEnabled is false, the screen changes in place to the docUpload
                        // step, and the next tap opens the document listing. When it is true, the
                        // dashboard opens and the tutorial finishes.
                        if (!target.isEnabled)
                        {
                            target.screenName = "docUpload"
                            target.findViewById<AppCompatTextView>(R.id.tv_team_collat_tutorial_title).text = target.getString(R.string.documents_required)
                            target.findViewById<AppCompatTextView>(R.id.tv_team_collat_tutorial_desc).text = target.getString(R.string.leads_tutorial_description)
                            target.findViewById<AppCompatImageView>(R.id.iv_team_collat_tutorial).setImageResource(R.drawable.ic__doc_file)
                        }
                        else
                        {
                            if(target.activeRole == "SALES") {
                                val intent = BottomBarHelper.dashboardIntent(target).apply {
                                    putExtra("TEAM_MEMBER_IN", true)
                                }
                                target.startActivity(intent)
                                target.finish()
                                target.overridePendingTransition(R.anim.enter_from_bottom, R.anim.fade_out)
                            }else {
                                target.startActivity(
                                    BottomBarHelper.dashboardIntent(
                                        target
                                    )
                                )
                                target.overridePendingTransition(
                                    R.anim.enter_from_bottom,
                                    R.anim.fade_out
                                )
                                target.finish()
                            }

                        }



                    }

                    "invoice" -> {

                        // invoice is the step before trainTeam: the tap swaps the title,
                        // description and image and sets screenName, so the next tap runs the
                        // trainTeam branch.
                        target.screenName = "trainTeam"
                        target.findViewById<AppCompatTextView>(R.id.tv_team_collat_tutorial_title).text = target.getString(R.string.train_team_tutorial_title)
                        target.findViewById<AppCompatTextView>(R.id.tv_team_collat_tutorial_desc).text = target.getString(R.string.train_team_tutorial_description)
                        target.findViewById<AppCompatImageView>(R.id.iv_team_collat_tutorial).setImageResource(R.drawable.ic_train_team)

                    }

                }

            }
            // DocumentListActivity
            5 -> {

                target as DocumentListActivity
                // Same exit as branch 2 of ActionClickListener10: the user is marked logged in,
                // the dashboard opens, and finishAffinity clears the activities below it in the
                // task.
                UserPrefs.saveLoginStatus(target, true)
                target.startActivity(BottomBarHelper.dashboardIntent(target))
                target.overridePendingTransition(R.anim.enter_from_bottom, R.anim.fade_out)
                target.finishAffinity()
            }
            // UploadDocumentActivity
            6 -> {

                target as UploadDocumentActivity
                // The picker opens on today's date. Calendar.MONTH is zero-based, which is what
                // DatePickerDialog takes, so no adjustment is needed; the chosen date goes to
                // DateSetListener built for this activity.
                val c = Calendar.getInstance()
                val year = c[Calendar.YEAR]
                val month = c[Calendar.MONTH]
                val day = c[Calendar.DAY_OF_MONTH]

                val datePickerDialog = DatePickerDialog(
                    target, R.style.datepicker,
                    DateSetListener(target),
                    year, month, day
                )
                datePickerDialog.show()
            }
            // DocumentChooserDialog
            7 -> {

                target as DocumentChooserDialog
                target.dismiss()
            }
            else -> {

                // Fallback for every other action code: any Activity can open the invoice list in
                // account-summary mode, and the caller is left running.
                target as Activity
                val intent = Intent(target, HappinestInvoiceListActivity::class.java).apply {
                    putExtra("isAccountSummary", true)
                }
                target.startActivity(intent)
            }
        }
    }
}
