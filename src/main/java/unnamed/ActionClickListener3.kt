/*
 * Turns a click into one of several screen actions chosen by an integer code, each working on the
 * object held in `target`. Every branch first casts `target` to the type that code expects, so the
 * code and the object passed in must match or the cast throws. Some branches open filter bottom
 * sheets and then hand them state through their companion fields. Others start activities, open
 * date pickers, flip a checkbox or change a tutorial page. The fallback branch decides, from
 * stored user status, roles and build flavor, whether customer management opens or an
 * access-denied dialog shows.
 */
package unnamed

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity
import com.beltenor.brigade.ui.project_detail.share_project_details.ShareProjectDetailsActivity
import com.beltenor.brigade.ui.project_sm_selection.ActiveProjectActivity
import com.beltenor.brigade.ui.survey_form.SurveyStatusActivity
import com.beltenor.brigade.ui.team_members.TeamMembersActivity
import com.beltenor.brigade.ui.tutorial.RegistrationTutorialsActivity
import com.beltenor.brigade.ui.tutorial.TeamCollateralTutorialActivity
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity
import com.beltenor.winnre.larsentoubro.BuildConfig
import com.beltenor.winnre.larsentoubro.R
import java.util.Calendar

/**
 * The same class serves many unrelated screens, so the second constructor argument is typed `Any`
 * and is only narrowed inside `onClick`.
 */
class ActionClickListener3(action: Int, context: Any) : View.OnClickListener {
    /**
     * Fixed at construction; `onClick` matches on it, and any value outside 0..8 falls through to
     * the customer-management branch.
     */
    val actionId = action
    val target = context

    /**
     * The clicked view `v` is never read; behaviour depends only on `actionId` and `target`.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                target as RecyclerView.ViewHolder
                // Calls `performClick` on the row's checkbox, so the checkbox's own listeners and
                // toggle logic run.
                target.itemView.findViewById<AppCompatCheckBox>(R.id.cb_item_share_amenity).performClick()
            }

            1 -> {
                target as ShareProjectDetailsActivity
                target.apply {
                    toggleSection(7)
                }
            }


            2 -> {
                target as ActiveProjectActivity
                // Unlike the companion fields assigned below, this value is not passed on to the
                // sheet.
                val filterSource = ActiveProjectActivity.lastSource
                val customBtmSheet = ProjectFilterBottomSheet(target)
                // `show` only commits a fragment transaction, so the companion fields assigned
                // just after it are already set when the transaction is carried out.
                customBtmSheet.show(
                    target.supportFragmentManager,
                    "CustomBottomSheetDialogFragment"
                )

                ProjectFilterBottomSheet.cityNames = target.cityNames
                ProjectFilterBottomSheet.selectedCity = target.filterCity
                ProjectFilterBottomSheet.selectedSubregion = target.filterRegion
                // The project screen's `filterStatus` goes into the sheet's micro-market slot, so
                // the two names refer to the same value.
                ProjectFilterBottomSheet.selectedMicroMarket = target.filterStatus
            }

            3 -> {
                target as ProspectFilterBottomSheet
                val items = ProspectFilterBottomSheet.statusItems
                // `Calendar.MONTH` is zero-based; on 5 March it gives 2, the same numbering that
                // date-picker APIs expect.
                val c = Calendar.getInstance()
                val year = c.get(Calendar.YEAR)
                val month = c.get(Calendar.MONTH)
                val day = c.get(Calendar.DAY_OF_MONTH)
                // Opens the picker on today's date; the `false` flag is passed through unchanged
                // to `showDatePicker`.
                target.showDatePicker(year, month, day, false)
            }

            4 -> {
                target as SurveyStatusActivity
                // Marks as selected the status entry whose `status` matches the current selection,
                // so the sheet opens with it already chosen. Existing selected flags are never
                // cleared here.
                if(target.selectedStatus != null)
                    target.statusFilters.forEachIndexed { index, item ->
                        if(item.status == target.selectedStatus!!.status)
                            target.statusFilters[index].selected = true
                    }

                // This is the activity's own list, not a copy, so the selection flags set above
                // are carried into the sheet.
                val statusItems =  target.statusFilters
                val projectItems = target.projectItems
                if(target.selectedProject != null)
                    // Same matching for projects, by `id`: if `selectedProject` has id 12, every
                    // item with id 12 gets `selected = true`.
                    projectItems.forEachIndexed { index, item ->
                        if(item.id == target.selectedProject!!.id)
                            projectItems[index].selected = true
                    }
                val cpItems =  target.otherProjectItems
                if(target.secondaryProjectFilter != null)
                    // The other-project list is matched against `secondaryProjectFilter`, and that
                    // same value later becomes `selectedCp`.
                    cpItems.forEachIndexed { index, item ->
                        if(item.id == target.secondaryProjectFilter!!.id)
                            cpItems[index].selected = true
                    }

                // The sheet passes all seven filter values straight back to the activity's
                // `onFilterApplied`, in the same order.
                val customBtmSheet = ProspectFilterBottomSheet { project, status, rate, from, to, percent, cp -> target.onFilterApplied(project, status, rate, from, to, percent, cp) }

                customBtmSheet.show(target.supportFragmentManager, "BtmPMFilterFragment")
                ProspectFilterBottomSheet.statusItems = statusItems
                ProspectFilterBottomSheet.projectItems = projectItems
                ProspectFilterBottomSheet.selectedProject = target.selectedProject
                ProspectFilterBottomSheet.selectedStatus = target.selectedStatus
                // `filterTerm` becomes the from-date and `filterDate` the to-date.
                ProspectFilterBottomSheet.fromDate = target.filterTerm
                ProspectFilterBottomSheet.toDate = target.filterDate
                ProspectFilterBottomSheet.cpItems = cpItems
                ProspectFilterBottomSheet.selectedCp = target.secondaryProjectFilter
            }

            5 -> {
                target as TeamMembersActivity
                TeamMembersActivity.DEFAULT_PAGE_INDEX
                // The branch does nothing unless the screen was opened from onboarding.
                if (target.fromOnBoarding) {
                    val i = Intent(target, TeamCollateralTutorialActivity::class.java)
                    i.putExtra("whichScreen", "collateral")
                    // The role extra is added only for team members; otherwise the tutorial gets
                    // no `activeRole`.
                    if (target.teamMemberIn)
                        i.putExtra("activeRole", "SALES")
                    target.startActivity(i)
                    target.overridePendingTransition(
                        R.anim.enter_from_bottom, android.R.anim.fade_out
                    )
                    // Finishing removes this screen from the back stack, so pressing back leaves
                    // the tutorial rather than returning here.
                    target.finish()
                }
            }


            6 -> {
                target as RegistrationLoadingFragment
                RegistrationLoadingFragment.DEFAULT_PAGE_NUMBER
                (target.requireActivity() as RegistrationTutorialsActivity).setCurrentPage(
                    1
                )
            }

            7 -> {
                target as GstDeclarationDialog
                target.apply {
                    // Reports action 1 for position 0 with data 0 to the optional callback, then
                    // closes the dialog whether or not a callback is set.
                    callback?.onAction(0, 1, 0)
                    dismiss()
                }

            }
            8 -> {
                target as UploadDocumentActivity
                UploadDocumentActivity.DEFAULT_INDEX
                val c = Calendar.getInstance()
                val year = c.get(Calendar.YEAR)
                val month = c.get(Calendar.MONTH)
                val day = c.get(Calendar.DAY_OF_MONTH)
                // Picker starts on today's date, and `DateSetListener` receives the chosen date
                // for the upload screen.
                val datePickerDialog = DatePickerDialog(
                    target,
                    R.style.datepicker,
                    DateSetListener(target),
                    year,
                    month,
                    day
                )
                datePickerDialog.show()
            }

            else ->{
                target as Activity
                // A status of exactly "REGISTERED", or a sales manager or employee, always opens
                // customer management.
                if(UserPrefs.getUserStatus(target) == "REGISTERED" || isSalesManagerOrEmployee(target)) {
                    target.startActivity(
                        Intent(
                            target,
                            CustomerManagementActivity::class.java
                        )
                    )
                } else {
                    // Only a missing or empty status falls back to the eligible-roles check; any
                    // other status, such as "PENDING", goes straight to the flavor check below.
                    if (UserPrefs.getUserStatus(target).isNullOrEmpty()) {
                        val roles = UserPrefs.getEligibleRoles(target)
                        if (roles!!.contains("SALES")) {
                            target.startActivity(
                                Intent(
                                    target,
                                    CustomerManagementActivity::class.java
                                )
                            )
                            // Returning here skips the flavor check below.
                            return
                        }
                    }

                    // Users not let in above see the access-denied dialog, except in one build
                    // flavor, which opens customer management for them anyway.
                    if(BuildConfig.FLAVOR != "Fernbrook") {
                        AccessDeniedDialog(target).show(
                            target.getString(R.string.access_restricted),
                            target.getString(R.string.you_dont_have_access)
                        )
                    } else  {
                        target.startActivity(
                            Intent(
                                target,
                                CustomerManagementActivity::class.java
                            )
                        )
                    }
                }

            }
        }
    }

}
