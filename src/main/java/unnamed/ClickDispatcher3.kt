/*
 * Routes every click handled by one listener class to one of 24 numbered handlers, with a fallback
 * for any other kind. The integer kind picks the branch, and target is cast to the one type that
 * branch needs. The branches open screens, show bottom sheets and dialogs, restyle filter tabs,
 * check an OTP before login, or close the app. Branch 12 builds a multi-select dialog whose OK
 * button and select-all box are served by the two small listener classes at the end. Those
 * listeners share the sheet's filterNames list and an AdapterHolder with that branch.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beltenor.brigade.data.models.POList
import com.beltenor.brigade.ui.about_us.AboutUsActivity
import com.beltenor.brigade.ui.contact_sm.ContactSMActivity
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity
import com.beltenor.brigade.ui.documents.DocListingActivity
import com.beltenor.brigade.ui.earn_more.EarnMoreActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity
import com.beltenor.brigade.ui.my_cp.CpDetailsActivity
import com.beltenor.brigade.ui.mycp.MyCpListingAct
import com.beltenor.brigade.ui.register.RegisterActivity
import com.beltenor.brigade.ui.tutorial.TutorialAct
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity
import com.beltenor.winnre.larsentoubro.R
import `in`.torvenor.sdk.gateway.TorvenorActivity
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlin.system.exitProcess

/**
 * kind must be paired with the target type its branch casts to; a wrong pairing fails at the cast
 * with ClassCastException. Neither value changes after construction, so every click on a view runs
 * the same branch.
 */
class ClickDispatcher3(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * view is read only by the fallback branch; each numbered branch ignores it.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // Kind 1 hands the whole click to the target's toggleDropdown.
            1 -> {
                (target as DropdownMenuToggle).toggleDropdown()
            }

            2 -> {
                val ctx = target as AboutUsActivity
                // The customer screen opens at once for a "REGISTERED" status or a sales manager
                // or employee. Otherwise it still opens when the status is null or empty and the
                // eligible roles contain "SALES". Any other user falls through to the
                // access-restricted dialog.
                if (ConfigLoader.getUserStatus(ctx) != "REGISTERED" &&
                    !AppUtils.isSalesManagerOrEmployee(ctx)
                ) {
                    val currentStatus = ConfigLoader.getUserStatus(ctx)
                    if (currentStatus.isNullOrEmpty()) {
                        // The !! throws NullPointerException if no roles are stored while the
                        // status is empty.
                        val rolesList = ConfigLoader.getEligibleRoles(ctx)!!
                        val roleExists = rolesList.contains("SALES")
                        if (roleExists) {
                            ctx.startActivity(Intent(ctx, CustomerManagementActivity::class.java))
                            // Returning ends onClick, so the denial dialog below is not shown for
                            // this user.
                            return
                        }
                    }
                    // Brand codes of the build, compared as constants
                    if ("LandT" != "HappiEdge") {
                        val dialog1 = AccessDeniedDialog(ctx)
                        val t1 = ctx.getString(R.string.access_restricted)
                        val t2 = ctx.getString(R.string.you_dont_have_access)
                        dialog1.show(t1, t2)
                    } else {
                        ctx.startActivity(
                            Intent(ctx, CustomerManagementActivity::class.java)
                        )
                    }
                } else {
                    ctx.startActivity(Intent(ctx, CustomerManagementActivity::class.java))
                }
            }

            // The action is sent only when contactViewModel is non-null, but the fragment is
            // dismissed either way.
            3 -> {
                val frag = target as ContactMenuDialogFragment
                frag.contactViewModel?.onAction(0, 1, 0)
                frag.dismiss()
            }

            // Kind 4 switches the prospect filter sheet to its date tab. It hides the search box,
            // the list and the percent panel, shows the date panel, highlights the date tab and
            // returns the other tabs to their plain colours.
            4 -> {
                val frag = target as ProspectFilterBottomSheet
                (frag.findCachedViewById(R.id.searchET) as SearchView).visibility = View.GONE
                (frag.findCachedViewById(R.id.filterRef) as RecyclerView).visibility = View.GONE
                (frag.findCachedViewById(R.id.dateLY) as ConstraintLayout).visibility = View.VISIBLE
                (frag.findCachedViewById(R.id.percentLY) as ConstraintLayout).visibility = View.GONE
                (frag.findCachedViewById(R.id.dateCL) as ConstraintLayout).setBackgroundColor(
                    ContextCompat.getColor(frag.requireContext(), R.color.toolbar_color)
                )
                // Each helper recolours the given view and returns the view with the next id
                val found1 = AnalyticsTracker.setTextColorAndFind(
                    frag, R.color.white, frag.findCachedViewById(R.id.dateBtn) as TextView, R.id.statusCL
                ) as ConstraintLayout
                // The chain alternates between two helpers. dateBtn text turns white and statusCL
                // is found; statusCL gets the day/night background and statusBtn is found. The
                // same pair then repeats for project, cp, rating and percent.
                val found2 = AnalyticsTracker.setBackgroundAndFind(
                    frag, R.color.day_night_background, found1, R.id.statusBtn
                ) as TextView
                val found3 = AnalyticsTracker.setTextColorAndFind(
                    frag, R.color.day_nigh_text_color, found2, R.id.projectCL
                ) as ConstraintLayout
                val found4 = AnalyticsTracker.setBackgroundAndFind(
                    frag, R.color.day_night_background, found3, R.id.projectBtn
                ) as TextView
                val found5 = AnalyticsTracker.setTextColorAndFind(
                    frag, R.color.day_nigh_text_color, found4, R.id.cpCL
                ) as ConstraintLayout
                val found6 = AnalyticsTracker.setBackgroundAndFind(
                    frag, R.color.day_night_background, found5, R.id.cpBtn
                ) as TextView
                val found7 = AnalyticsTracker.setTextColorAndFind(
                    frag, R.color.day_nigh_text_color, found6, R.id.ratingCL
                ) as ConstraintLayout
                val found8 = AnalyticsTracker.setBackgroundAndFind(
                    frag, R.color.day_night_background, found7, R.id.ratingBtn
                ) as TextView
                val found9 = AnalyticsTracker.setTextColorAndFind(
                    frag, R.color.day_nigh_text_color, found8, R.id.percentCL
                ) as ConstraintLayout
                val found10 = AnalyticsTracker.setBackgroundAndFind(
                    frag, R.color.day_night_background, found9, R.id.percentBtn
                ) as TextView
                // percentBtn is the last view the chain returns and no helper follows, so its text
                // colour is set here directly.
                found10.setTextColor(
                    ContextCompat.getColor(frag.requireContext(), R.color.day_nigh_text_color)
                )
            }

            // Kind 5 builds a new congratulations sheet on each click and stores the inflated view
            // on the activity, replacing any earlier one.
            5 -> {
                val ctx = target as DocListingActivity
                val sheetDialog = BottomSheetDialog(ctx, R.style.AppBottomSheetDialogTheme)
                ctx.bottomSheetDialogView =
                    ctx.layoutInflater.inflate(R.layout.layout_bottom_sheet_congratulations, null)
                // The home button's listener receives both this sheet and the activity, through
                // AdjustmentClickListener kind 2.
                ctx.bottomSheetDialogView.findViewById<TextView>(R.id.goToHome).setOnClickListener(
                    AdjustmentClickListener(2, sheetDialog, ctx)
                )
                sheetDialog.setCancelable(true)
                sheetDialog.setContentView(ctx.bottomSheetDialogView)
                sheetDialog.show()
            }

            // Kind 6 does nothing when the host activity has no enquiry. The cast throws if the
            // fragment is not hosted by EarnMoreActivity.
            6 -> {
                val frag = target as DownPaymentAssistanceFragment
                (frag.requireActivity() as EarnMoreActivity).enquiry?.let { enquiry ->
                    val dialog =
                        BottomSheetDialog(frag.requireContext(), R.style.AppBottomSheetDialogTheme)
                    frag.bottomSheetDialogView = frag.layoutInflater.inflate(R.layout.btm_confirmation, null)
                    frag.bottomSheetDialogView.findViewById<TextView>(R.id.customerName).text = enquiry.name
                    frag.bottomSheetDialogView.findViewById<TextView>(R.id.customerEmail).text = enquiry.email
                    frag.bottomSheetDialogView.findViewById<TextView>(R.id.mob).text = enquiry.mobileNumber
                    frag.bottomSheetDialogView.findViewById<TextView>(R.id.project).text = enquiry.projectName
                    // No only closes the sheet, while Yes passes the fragment and this enquiry to
                    // DispatchClickListener2 kind 3.
                    frag.bottomSheetDialogView.findViewById<TextView>(R.id.noTV).setOnClickListener {
                        dialog.dismiss()
                    }
                    frag.bottomSheetDialogView.findViewById<TextView>(R.id.yesTV).setOnClickListener(
                        DispatchClickListener2(3, frag, enquiry)
                    )
                    dialog.setCancelable(true)
                    dialog.setContentView(frag.bottomSheetDialogView)
                    dialog.show()
                }
            }

            // Kind 7 shows an information sheet with no buttons wired; setCancelable(true) lets
            // back or an outside tap close it.
            7 -> {
                val frag = target as BookingDoneFragment
                val dialog =
                    BottomSheetDialog(frag.requireContext(), R.style.AppBottomSheetDialogTheme)
                val childRoot =
                    frag.layoutInflater.inflate(R.layout.layout_bottom_sheet_account_summary_info, null)
                frag.bottomSheetDialogView = childRoot
                dialog.setCancelable(true)
                dialog.setContentView(frag.bottomSheetDialogView)
                dialog.show()
            }

            // Kind 8 does nothing while the fragment has no adapter.
            8 -> {
                val frag = target as InvoiceListFragment
                frag.adapter?.let { adapter ->
                    val selectionList = ArrayList<POList>()
                    selectionList.clear()
                    val multiSelect = adapter.getSelectedItems()
                    // With nothing selected, only a toast is shown and neither generateMode nor
                    // selectedList is changed.
                    if (multiSelect.size == 0) {
                        AppUtils.showShortToast(frag.requireContext(), "Please choose atleast one item")
                    } else {
                        frag.generateMode = true
                        frag.selectedList = multiSelect
                        val data = HashMap<String, Any>()
                        // Index 0 exists because the empty case ended above. With two items
                        // selected, only the first one's id is sent with the event.
                        data["InvoiceID"] = frag.selectedList[0].id
                        WebEngageTracker.trackEventWithData("InvoiceGenerateAttempt", data)
                        // The event is tracked before the network check, so an attempt is recorded
                        // even when the device is offline and only the network prompt appears.
                        if (AppUtils.isNetworkAvailable(frag.requireActivity())) {
                            // Opens the generate screen with selectedList, as generateMode is set.
                            frag.onGenerateAction(true)
                        } else {
                            (frag.helper as NetworkPrompt?)?.show()
                        }
                    }
                }
            }

            // Kind 9 accepts any DialogInterface, not just one dialog class.
            9 -> {
                val dialog = target as android.content.DialogInterface
                dialog.dismiss()
            }

            // Kind 10 finishes the dashboard, then exitProcess(0) ends the whole process, so
            // nothing queued after this click runs.
            10 -> {
                val activity = target as DashboardActivity
                activity.finish()
                exitProcess(0)
            }

            // Kind 11 opens the invoice list with isAccountSummary set to true.
            11 -> {
                val fragment = target as BannerFragment
                val intent =
                    Intent(fragment.requireContext(), HappinestInvoiceListActivity::class.java)
                intent.putExtra("isAccountSummary", true)
                fragment.startActivity(intent)
            }

            // Kind 12 shows a searchable multi-select dialog of marketing activities for the
            // sheet.
            12 -> {
                val frag = target as CpDetailsSheet
                val dialogView = LayoutInflater.from(frag.requireContext())
                    .inflate(R.layout.dialog_multi_select, null)
                val searchView =
                    dialogView.findViewById<SearchView>(R.id.searchViewPp)
                val recyclerView =
                    dialogView.findViewById<RecyclerView>(R.id.recyclerViewRv)
                val checkbox =
                    dialogView.findViewById<CheckBox>(R.id.select_All_CB)
                val selectAllText =
                    dialogView.findViewById<TextView>(R.id.selectall_Tv)
                val title = dialogView.findViewById<TextView>(R.id.Title_bg)
                title.text = "Select Marketing Activities"
                searchView.queryHint = "Search Marketing Activities"
                // Shared with the listeners below, which may swap the adapter
                val holder = AdapterHolder<CpDetailsMultiSelectAdapter>()
                // The adapter gets the sheet's own statusNames and filterNames references, and
                // CheckedChangeListener2 later edits filterNames in place.
                val allIds = frag.statusNames
                val selectedIds = frag.filterNames
                holder.value = CpDetailsMultiSelectAdapter(allIds, selectedIds, frag)
                recyclerView.layoutManager = LinearLayoutManager(frag.requireContext())
                recyclerView.adapter = holder.value
                searchView.setOnQueryTextListener(
                    FilterSearchListener(
                        checkbox, selectAllText, frag, holder, recyclerView
                    )
                )
                // The select-all box starts checked only when every name is selected: 5 of 5
                // checks it, 4 of 5 leaves it clear. It is set before its listener is attached, so
                // this first state does not clear and refill filterNames.
                checkbox.isChecked =
                    selectedIds.size == allIds.size
                checkbox.setOnCheckedChangeListener(
                    CheckedChangeListener2(frag, holder)
                )
                // The dialog is kept in frag.filterDialog so other code on the sheet can reach it.
                // OK goes to PositiveClickListener and Cancel goes to NegativeClickListener.
                frag.filterDialog = AlertDialog.Builder(
                    frag.requireContext(), R.style.MyDialogTheme2
                ).setView(dialogView)
                    .setPositiveButton(
                        "Ok",
                        PositiveClickListener(frag)
                    )
                    .setNegativeButton(
                        "Cancel",
                        NegativeClickListener(frag)
                    )
                    .create()
                // AlertDialog buttons are only available once the dialog is shown, so the
                // recolouring comes after show. The safe calls skip it if a button is missing.
                frag.filterDialog?.show()
                frag.filterDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(
                    ContextCompat.getColor(frag.requireContext(), R.color.button_color)
                )
                frag.filterDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(
                    ContextCompat.getColor(frag.requireContext(), R.color.button_color)
                )
            }

            // Kind 13 calls the checkout callback before the sheet is dismissed.
            13 -> {
                val dialog = target as MeetingCheckOutConfirmFragment
                dialog.listener.onSubmitCheckout()
                dialog.dismissSheet()
            }

            // Kind 14 moves the highlight to the company-type tab and then applies the
            // "CompanyType" filter.
            14 -> {
                val browser = target as FilterDatePickerFragment
                (browser.findCachedViewById(R.id.statusCL) as ConstraintLayout)
                    .setBackgroundColor(
                        ContextCompat.getColor(browser.requireContext(), R.color.white)
                    )
                // Each helper recolours the given view and returns the view with the next id
                val found1 = DatePickerTextTint.tintTextAndFind(
                    browser, R.color.day_nigh_text_color,
                    browser.findCachedViewById(R.id.statusBtn) as TextView, R.id.companyTypeCL
                ) as ConstraintLayout
                // Traced through the chain: statusBtn gets dark text, companyTypeCL gets the
                // toolbar colour and companyTypeBtn white text. cityCL and categoryCL get white
                // backgrounds with dark button text.
                val found2 = DatePickerLayoutTint.tintLayoutAndFind(
                    browser, R.color.toolbar_color, found1, R.id.companyTypeBtn
                ) as TextView
                val found3 = DatePickerTextTint.tintTextAndFind(
                    browser, R.color.white, found2, R.id.cityCL
                ) as ConstraintLayout
                val found4 = DatePickerLayoutTint.tintLayoutAndFind(
                    browser, R.color.white, found3, R.id.cityBtn
                ) as TextView
                val found5 = DatePickerTextTint.tintTextAndFind(
                    browser, R.color.day_nigh_text_color, found4, R.id.categoryCL
                ) as ConstraintLayout
                val found6 = DatePickerLayoutTint.tintLayoutAndFind(
                    browser, R.color.white, found5, R.id.categoryBtn
                ) as TextView
                found6.setTextColor(
                    ContextCompat.getColor(browser.requireContext(), R.color.day_nigh_text_color)
                )
                // The filter is applied only after all tabs are recoloured.
                browser.applyFilter("CompanyType")
            }

            // Kind 15 sets the shared static pendingCount to 1 before showing documents. The host
            // activity must be CpDetailsActivity, or the cast throws.
            15 -> {
                val frag = target as CpDetailsFragment
                CpDetailsActivity.pendingCount = 1
                (frag.requireActivity() as CpDetailsActivity).showDocuments()
            }

            // Kind 16 hides the keyboard first, then goes back as if the back button were pressed.
            16 -> {
                val activity = target as MyCpListingAct
                AppUtils.hideKeyboard(activity)
                activity.onBackPressed()
            }

            // Kind 17 opens the date picker on today. Calendar.MONTH counts from zero, so March is
            // passed as 2.
            17 -> {
                val frag = target as NotificationsFragment
                val now = Calendar.getInstance()
                frag.showDatePicker(
                    now[Calendar.YEAR],
                    now[Calendar.MONTH],
                    now[Calendar.DAY_OF_MONTH],
                    true
                )
            }

            // Kind 18 switches the project filter sheet to its budget tab. Setting isIconified to
            // true collapses the hidden search view, and the percent panel is shown in place of
            // the date panel.
            18 -> {
                val filter = target as ProjectListingFilterBottomSheet
                (filter.findCachedView(R.id.searchET) as SearchView).visibility = View.GONE
                (filter.findCachedView(R.id.searchET) as SearchView).isIconified = true
                (filter.findCachedView(R.id.filterRef) as RecyclerView).visibility = View.GONE
                (filter.findCachedView(R.id.dateLY) as ConstraintLayout).visibility = View.GONE
                (filter.findCachedView(R.id.percentLY) as ConstraintLayout).visibility = View.VISIBLE
                (filter.findCachedView(R.id.budgetCL) as ConstraintLayout)
                    .setBackgroundColor(
                        ContextCompat.getColor(filter.requireContext(), R.color.toolbar_color)
                    )
                // Each helper recolours the given view and returns the view with the next id
                val field1 = BudgetFilterTextTint.tintTextAndFind(
                    filter, R.color.white,
                    filter.findCachedView(R.id.budgetBtn) as TextView, R.id.statusBtn
                ) as TextView
                // Each helper colours the view it is given and returns the view with the next id.
                // The chain makes budgetBtn white and resets status, city, config and type to the
                // day/night colours.
                val field2 = BudgetFilterTextTint.tintTextAndFind(
                    filter, R.color.day_nigh_text_color, field1, R.id.statusCL
                ) as ConstraintLayout
                val field3 = BudgetFilterLayoutTint.tintLayoutAndFind(
                    filter, R.color.day_night_background, field2, R.id.statusBtn
                ) as TextView
                val field4 = BudgetFilterTextTint.tintTextAndFind(
                    filter, R.color.day_nigh_text_color, field3, R.id.cityCL
                ) as ConstraintLayout
                val field5 = BudgetFilterLayoutTint.tintLayoutAndFind(
                    filter, R.color.day_night_background, field4, R.id.cityBtn
                ) as TextView
                val field6 = BudgetFilterTextTint.tintTextAndFind(
                    filter, R.color.day_nigh_text_color, field5, R.id.configCL
                ) as ConstraintLayout
                val field7 = BudgetFilterLayoutTint.tintLayoutAndFind(
                    filter, R.color.day_night_background, field6, R.id.configBtn
                ) as TextView
                val field8 = BudgetFilterTextTint.tintTextAndFind(
                    filter, R.color.day_nigh_text_color, field7, R.id.typeCL
                ) as ConstraintLayout
                val field9 = BudgetFilterLayoutTint.tintLayoutAndFind(
                    filter, R.color.day_night_background, field8, R.id.typeBtn
                ) as TextView
                // typeBtn is the last view returned, so its text colour is set directly here.
                field9.setTextColor(
                    ContextCompat.getColor(filter.requireContext(), R.color.day_nigh_text_color)
                )
            }

            // Kind 19 only dismisses the given bottom sheet.
            19 -> {
                val src = target as BottomSheetDialog
                src.dismiss()
            }

            // Kind 20 checks the four OTP fields and the terms box before logging in.
            20 -> {
                val ctx = target as RegisterActivity
                AppUtils.hideKeyboard(ctx)
                // The !! runs before any input is checked, so a missing view model throws even
                // when the OTP is empty.
                val viewModel = ctx.viewModel!!
                val group1 =
                    AppUtils.getTrimmedText(ctx.findCachedViewById(R.id.et1) as EditText)
                val group2 =
                    AppUtils.getTrimmedText(ctx.findCachedViewById(R.id.et2) as EditText)
                val group3 =
                    AppUtils.getTrimmedText(ctx.findCachedViewById(R.id.et3) as EditText)
                val group4 =
                    AppUtils.getTrimmedText(ctx.findCachedViewById(R.id.et4) as EditText)
                // The trimmed fields are joined in order. For example, "1", "2", "" and "4" give
                // "124", which fails the length check as invalid.
                val otp = group1 + group2 + group3 + group4
                // For an empty OTP, a toast asks for it and focus moves back to the first field.
                if (otp.isEmpty()) {
                    AppUtils.hideKeyboard(ctx)
                    AppUtils.showToast(ctx, ctx.getString(R.string.enter_otp))
                    (ctx.findCachedViewById(R.id.et1) as EditText).requestFocus()
                } else {
                    if (otp.length < 4) {
                        AppUtils.hideKeyboard(ctx)
                        AppUtils.showToast(ctx, ctx.getString(R.string.invalid_otp))
                    } else {
                        // Login starts only when the terms box is checked and the network is
                        // available; otherwise a toast or the network prompt is shown.
                        if ((ctx.findCachedViewById(R.id.termsCB) as AppCompatCheckBox)
                                .isChecked
                        ) {
                            if (AppUtils.isNetworkAvailable(ctx)) {
                                viewModel.loginWithOtp(otp)
                            } else {
                                NetworkPrompt(ctx).show()
                            }
                        } else {
                            AppUtils.hideKeyboard(ctx)
                            AppUtils.showToast(
                                ctx,
                                "Please agree Terms & Conditions and Privacy Policy"
                            )
                        }
                    }
                }
            }

            // Kind 21 leaves the tutorial for the home screen. A cp type of 2 adds TEAM_MEMBER_IN
            // = true to the intent.
            21 -> {
                val tutorial = target as TutorialAct
                if (ConfigLoader.getCpType(tutorial) == 2) {
                    val trial = ClockProvider.createHomeIntent(tutorial)
                    trial.putExtra(
                        "TEAM_MEMBER_IN",
                        true
                    )
                    tutorial.startActivity(trial)
                    tutorial.finish()
                    // Both branches start home, finish the tutorial and set the enter-from-bottom
                    // and fade-out animation, but in a different order.
                    tutorial.overridePendingTransition(
                        R.anim.enter_from_bottom, android.R.anim.fade_out
                    )
                } else {
                    tutorial.startActivity(ClockProvider.createHomeIntent(tutorial))
                    tutorial.overridePendingTransition(
                        R.anim.enter_from_bottom, android.R.anim.fade_out
                    )
                    tutorial.finish()
                }
            }

            // Kind 22 throws NullPointerException before dismissing if the listener, selectedIndex
            // or pending is null. Otherwise it passes the selected index, the value 100 and
            // pending.
            22 -> {
                val frag = target as SheetFragment
                frag.listener!!.onItemAction(frag.selectedIndex!!, 100, frag.pending!!)
                frag.dismiss()
            }

            // Kind 23 opens the RERA state spinner as if it had been tapped.
            23 -> {
                val activity = target as UploadDocumentActivity
                (activity.findCachedViewById(R.id.spn_rera_state) as Spinner).performClick()
            }

            // After the cast statement, Kotlin treats target as an Activity, so it serves as both
            // context and starter.
            24 -> {
                target as Activity
                target.startActivity(
                    Intent(target, ContactSMActivity::class.java)
                )
            }
            else -> {
                (target as TorvenorActivity).onToolbarItemClick(view)
            }
        }
    }
}

/** OK of the marketing activities dialog (kind 12): labels the selection on the sheet and closes the dialog. */
class PositiveClickListener(val sheet: CpDetailsSheet) : android.content.DialogInterface.OnClickListener {
    /**
     * filterNames at this point holds every change made through the adapter and the select-all box
     * since the dialog opened.
     */
    override fun onClick(dialogInterface: android.content.DialogInterface, which: Int) {
        sheet.onMarketingSelected(sheet.filterNames)
        dialogInterface.dismiss()
    }
}

/** Select-all of the marketing activities dialog (kind 12): checked selects every name, unchecked none. */
class CheckedChangeListener2(
    val sheet: CpDetailsSheet,
    val holder: AdapterHolder<CpDetailsMultiSelectAdapter>
) : android.widget.CompoundButton.OnCheckedChangeListener {
    /**
     * The list is cleared before it is refilled, so names never repeat. With 3 status names it
     * ends with 3 when checked and with 0 when unchecked. The dialog redraws only when
     * holder.value is set.
     */
    override fun onCheckedChanged(compoundButton: android.widget.CompoundButton, isChecked: Boolean) {
        sheet.filterNames.clear()
        if (isChecked) sheet.filterNames.addAll(sheet.statusNames)
        holder.value?.notifyDataSetChanged()
    }
}
