/*
 * Handles click events for many screens through one View.OnClickListener, picking the behaviour by
 * an integer action code given at construction. Each branch casts the stored target to the screen,
 * dialog, sheet or view holder it expects, then reads and changes that object's fields and views,
 * starts activities, posts results or dismisses it. Several branches read filter values kept in
 * class-level fields of their sheet classes, so those values are shared by every instance of the
 * sheet. Nothing is kept between clicks inside the listener itself; all state lives in the target.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.DialogFragment
import android.content.DialogInterface
import androidx.core.content.ContextCompat
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.POList
import com.beltenor.brigade.ui.about_us.AboutUsActivity
import com.beltenor.brigade.ui.about_us.WebViewActivity
import com.beltenor.brigade.ui.bank_details.BankDetailsActivity
import com.beltenor.brigade.ui.collateral_logo.CollateralLogoAct
import com.beltenor.brigade.ui.contact_sm.ContactSMActivity
import com.beltenor.brigade.ui.customers.FilterCustomBottomSheetAct
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity
import com.beltenor.brigade.ui.documents.DocListingActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.brigade.ui.happinest_bank.sign_invoice.SignInvoiceActivity
import com.beltenor.brigade.ui.image_gallery.ImageGalleryActivity
import com.beltenor.brigade.ui.image_gallery.ProblematicViewPager
import com.beltenor.brigade.ui.profile.ProfileActivity
import com.beltenor.brigade.ui.project_detail.amenities.ShareAmenitiesActivity
import com.beltenor.brigade.ui.project_detail.share_project_details.ShareProjectDetailsActivity
import com.beltenor.brigade.ui.project_list.ProjectListingActivity
import com.beltenor.brigade.ui.project_sm_selection.ActiveProjectActivity
import com.beltenor.brigade.ui.scanner.ScannerActivity
import com.beltenor.brigade.ui.tutorial.RegistrationTutorialsActivity
import com.beltenor.brigade.ui.tutorial.TeamCollateralTutorialActivity
import com.beltenor.brigade.ui.video_gallery.VideoPlayerActivity
import com.beltenor.winnre.larsentoubro.R

/**
 * Pairs an action code with the object the action works on; the target must be of the type the
 * matching branch casts to, or the cast throws ClassCastException when the click fires.
 */
class ActionClickListener(
    val actionType: Int,
    val target: Any,
) : View.OnClickListener {

    /**
     * Runs exactly one branch per click, picked by actionType; any code from 0 to 28 that has no
     * other branch, and any code outside that range, falls to the final else branch.
     */
    override fun onClick(view: View) {
        when (actionType) {

            // Toggles whether a password field shows its characters, then asks the toggle to
            // redraw its icon for the new state.
            0 -> {
                val this_ = target as PasswordVisibilityToggle
                val editText = this_.editText
                // A toggle with no attached field does nothing at all, not even refreshing its
                // icon.
                if (editText != null) {
                    // Changing the transformation method can move the cursor, so the selection end
                    // is saved first and restored afterwards; it is -1 when the field has no
                    // selection, which the check below skips.
                    val selectionEnd = editText.selectionEnd
                    // Masked text becomes plain text, and any other state, including plain,
                    // becomes masked.
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    this_.refreshIconState()
                }
            }

            // Opens the invoice list in its account summary mode from the about screen.
            1 -> {
                val this_ = target as AboutUsActivity

                val intent = Intent(this_, HappinestInvoiceListActivity::class.java).apply {
                    putExtra("isAccountSummary", true)
                }
                this_.startActivity(intent)
            }

            // Checks the four bank detail fields in a fixed order and stops at the first empty
            // one, putting the fill-in error on it and moving focus there.
            2 -> {
                val this_ = target as BankDetailsActivity

                val beneficiary = (this_.findCachedViewById(R.id.et_beneficiary_name) as EditText).text
                val bankName = (this_.findCachedViewById(R.id.et_bank_name) as EditText).text
                val accountNumber = (this_.findCachedViewById(R.id.et_account_number) as EditText).text
                val ifsc = (this_.findCachedViewById(R.id.et_ifsc_code) as EditText).text
                // Only one error is shown per click: with beneficiary filled and bank name and
                // IFSC both empty, only the bank name field is flagged. When all four are filled
                // this branch does nothing more.
                when {
                    beneficiary.isNullOrEmpty() -> {
                        (this_.findCachedViewById(R.id.et_beneficiary_name) as EditText).error = this_.resources.getString (R.string.please_fill)
                        (this_.findCachedViewById(R.id.et_beneficiary_name) as EditText).requestFocus()
                    }

                    bankName.isNullOrEmpty() -> {
                        (this_.findCachedViewById(R.id.et_bank_name) as EditText).error = this_.resources.getString (R.string.please_fill)
                        (this_.findCachedViewById(R.id.et_bank_name) as EditText).requestFocus()
                    }

                    accountNumber.isNullOrEmpty() -> {
                        (this_.findCachedViewById(R.id.et_account_number) as EditText).error =this_.resources.getString (R.string.please_fill)
                        (this_.findCachedViewById(R.id.et_account_number) as EditText).requestFocus()
                    }

                    ifsc.isNullOrEmpty() -> {
                        (this_.findCachedViewById(R.id.et_ifsc_code) as EditText).error =
                            this_.resources.getString (R.string.please_fill)
                        (this_.findCachedViewById(R.id.et_ifsc_code) as EditText).requestFocus()
                    }

                }
            }

            // Opens the collateral tutorial for the invoice screen and closes the logo screen, so
            // going back does not return to it.
            3 -> {
                val this_ = target as CollateralLogoAct
                val intent = Intent(this_, TeamCollateralTutorialActivity::class.java)
                intent.putExtra("whichScreen", "invoice")
                // The role extra is added only for sales users; otherwise the tutorial gets no
                // activeRole extra.
                if (this_.isSalesRole) intent.putExtra("activeRole", "SALES")
                this_.startActivity(intent)
                this_.overridePendingTransition(
                    R.anim.enter_from_bottom, R.anim.fade_out
                )
                // Finishing comes after the transition is set, so the bottom-entry animation
                // applies to this switch.
                this_.finish()
            }

            4 -> {
                val this_ = target as ContactSMActivity
                this_.finish()
            }

            5 -> {
                val this_ = target as ContactMenuDialogFragment
                this_.dismiss()
            }

            // Used where the target is the dialog itself, for example from a dialog button, so the
            // click only closes it.
            6 -> {
                val this_ = target as DialogInterface
                this_.dismiss()
            }

            // Clears every filter on the customer filter screen and returns the cleared values to
            // the caller.
            7 ->{
                val this_ = target as FilterCustomBottomSheetAct
                // These three fields are cleared before the result intent is built below, so all
                // three extras are always empty strings.
                this_.projectId = ""
                this_.bookingId = ""
                this_.cp = ""
                (this_.findCachedViewById(R.id.searchET) as EditText).setText("")

                this_.searchQuery = ""
                // -1 means nothing selected; the adapters are given the same value so no row stays
                // highlighted.
                this_.selectedContentIndex = -1
                this_.selectedStatusIndex = -1
                this_.selectedCpIndex = -1

                this_.searchAdapter?.updateSelectedPosition(-1)

                // This adapter takes the position directly, so it is redrawn by hand with
                // notifyDataSetChanged.
                this_.bookingStatusAdapter?.apply {
                    selectedPosition = -1
                    notifyDataSetChanged()
                }

                this_.cpAdapter?.updateSelectedPosition(-1)

                val resultIntent = Intent().apply {
                    putExtra("filterProjectSfdcId", this_.projectId)
                    putExtra("filterLdStatusValue", this_.bookingId)
                    putExtra("filterldCpSfdcid", this_.cp)
                }

                // RESULT_OK with empty filter extras lets the caller treat the result as a cleared
                // filter.
                this_.setResult(Activity.RESULT_OK, resultIntent)
                this_.finish()
            }

            // Switches the calendar filter to the rating tab: hides the search, date and percent
            // panels, shows the filter list with the rating adapter, and repaints the tab row so
            // rating is highlighted and the five other tabs return to the default day or night
            // colours.
            8 -> {
                val this_ = target as CalendarFragment

                (this_.findCachedViewById(R.id.searchET) as SearchView).visibility = View.GONE
                (this_.findCachedViewById(R.id.dateLY) as ConstraintLayout).visibility =
                    View.GONE
                (this_.findCachedViewById(R.id.filterRef) as RecyclerView).visibility =
                    View.VISIBLE
                (this_.findCachedViewById(R.id.percentLY) as ConstraintLayout).visibility =
                    View.GONE

                (this_.findCachedViewById(R.id.ratingCL) as ConstraintLayout)
                    .setBackgroundColor(
                        ContextCompat.getColor(this_.requireContext(), R.color.toolbar_color)
                    )

                (this_.findCachedViewById(R.id.ratingBtn) as TextView).setTextColor(
                    ContextCompat.getColor(this_.requireContext(), R.color.white)
                )

                (this_.findCachedViewById(R.id.statusCL) as ConstraintLayout)
                    .setBackgroundColor(
                        ContextCompat.getColor(this_.requireContext(), R.color.day_night_background)
                    )

                (this_.findCachedViewById(R.id.statusBtn) as TextView).setTextColor(
                    ContextCompat.getColor(this_.requireContext(), R.color.day_nigh_text_color)
                )

                (this_.findCachedViewById(R.id.cpCL) as ConstraintLayout)
                    .setBackgroundColor(
                        ContextCompat.getColor(this_.requireContext(), R.color.day_night_background)
                    )

                (this_.findCachedViewById(R.id.cpBtn) as TextView).setTextColor(
                    ContextCompat.getColor(this_.requireContext(), R.color.day_nigh_text_color)
                )

                (this_.findCachedViewById(R.id.projectCL) as ConstraintLayout)
                    .setBackgroundColor(
                        ContextCompat.getColor(this_.requireContext(), R.color.day_night_background)
                    )

                (this_.findCachedViewById(R.id.projectBtn) as TextView).setTextColor(
                    ContextCompat.getColor(this_.requireContext(), R.color.day_nigh_text_color)
                )

                (this_.findCachedViewById(R.id.dateCL) as ConstraintLayout)
                    .setBackgroundColor(
                        ContextCompat.getColor(this_.requireContext(), R.color.day_night_background)
                    )

                (this_.findCachedViewById(R.id.dateBtn) as TextView).setTextColor(
                    ContextCompat.getColor(this_.requireContext(), R.color.day_nigh_text_color)
                )

                (this_.findCachedViewById(R.id.percentCL) as ConstraintLayout)
                    .setBackgroundColor(
                        ContextCompat.getColor(this_.requireContext(), R.color.day_night_background)
                    )

                (this_.findCachedViewById(R.id.percentBtn) as TextView).setTextColor(
                    ContextCompat.getColor(this_.requireContext(), R.color.day_nigh_text_color)
                )

                (this_.findCachedViewById(R.id.filterRef) as RecyclerView).adapter =
                    this_.ratingAdapter

            }

            // Skipping documents still counts as logged in: the flag is saved, the skip is
            // tracked, and the home screen is opened.
            9 -> {
                val this_ = target as DocListingActivity
                UserPrefs.saveLoginStatus(this_, true)

                WebEngageTracker.trackEvent("DocumentsSkipped")

                val intent = BottomBarHelper.createHomeIntent(this_)

                this_.startActivity(intent)

                this_.overridePendingTransition(
                    R.anim.enter_from_bottom, R.anim.fade_out
                )
                // finishAffinity closes this activity and the ones below it in the task, so back
                // from home does not lead to the document list.
                this_.finishAffinity()
            }

            // Plays a fixed walkthrough video; the link is held in the code, not read from data.
            10 -> {
                val this_ = target as DownPaymentAssistanceFragment
                val videoLink = "https://www.youtube.com/watch?v=arYGl_tpN6w"
                // Branches are checked in order: a full watch link or a short link has its prefix
                // stripped to leave only the video id for the in-app player, and any other link
                // opens in the web view.
                when {
                    videoLink.contains("https://www.youtube.com/") -> {
                        // Removing the watch-page prefix leaves only the text after "v=", which is
                        // passed as VIDEO_ID.
                        val videoId = videoLink.replace("https://www.youtube.com/watch?v=", "")
                        val intent = Intent(this_.requireActivity(), VideoPlayerActivity::class.java).apply {
                            putExtra("VIDEO_ID", videoId)
                        }
                        this_.startActivity(intent)
                    }

                    videoLink.contains("https://youtu.be/") -> {
                        val videoId = videoLink.replace("https://youtu.be/", "")
                        val intent = Intent(this_.requireActivity(), VideoPlayerActivity::class.java).apply {
                            putExtra("VIDEO_ID", videoId)
                        }
                        this_.startActivity(intent)
                    }

                    else -> {
                        WebViewActivity.Launcher.launch(
                            this_.requireActivity(),
                            videoLink,
                            "",
                            "Url",
                            0
                        )
                    }
                }
            }

            // Closes the event filter and sends the chosen tags and start date to listeners in two
            // ways: a fragment result and the sheet's callback.
            11 -> {
                val this_ = target as EventFilterSheet
                this_.dismiss()

                // filterStatus 0 posts under "requestKey"; every other value posts under "past",
                // so only listeners on the matching key receive it.
                if (EventFilterSheet.filterStatus == 0){
                    this_.setFragmentResult(
                        "requestKey",
                        bundleOf(
                            "tag" to EventFilterSheet.selectedTagIds,
                            "date" to EventFilterSheet.fromDate
                        )
                    )
                }else{
                    this_.setFragmentResult(
                        "past",
                        bundleOf(
                            "tag" to EventFilterSheet.selectedTagIds,
                            "date" to EventFilterSheet.fromDate
                        )
                    )
                }

                // The callback gets the same class-level values as the fragment result, read after
                // dismiss, so they must stay set once the sheet closes.
                this_.callback.onApply(
                    EventFilterSheet.fromDate,
                    EventFilterSheet.selectedTagIds,
                )
            }

            // Opens the customer list filtered to completed site visits, but first checks
            // registration status and role.
            12 -> {
                val this_ = target as AccountSummaryFunnelFragment
                // Registered users, and users who are sales managers or employees, skip all checks
                // and reach the intent at the end of this branch.
                if (UserPrefs.getUserStatus(this_.requireActivity()) != "REGISTERED") {
                    if (!this_.requireActivity().isSalesManagerOrEmployee()) {
                        // With no stored status, a user whose eligible roles include SALES is let
                        // through directly.
                        if (UserPrefs.getUserStatus(this_.requireActivity()).isNullOrEmpty()) {
                            if (UserPrefs.getEligibleRoles(this_.requireActivity())!!.contains("SALES")) {
                                val intent = Intent(this_.requireActivity(), CustomerManagementActivity::class.java)
                                intent.putExtra("filterType", "site_visit_done")
                                this_.startActivity(intent)
                                this_.requireActivity().overridePendingTransition(
                                    R.anim.enter_final,
                                    R.anim.exit_final
                                )
                                return
                            }
                        }
                        // Build-flavour comparison
                        if ("BrandOne" != "BrandTwo") {
                            // Shows an access-restricted dialog with its title and message, then
                            // returns without opening the list.
                            AccessDeniedDialog(this_.requireActivity()).show(
                                this_.getString(R.string.access_restricted),
                                this_.getString(R.string.you_dont_have_access),
                            )
                            return
                        }
                        val intent = Intent(this_.requireActivity(), CustomerManagementActivity::class.java)
                        intent.putExtra("filterType", "site_visit_done")
                        this_.startActivity(intent)
                        this_.requireActivity().overridePendingTransition(
                            R.anim.enter_final,
                            R.anim.exit_final
                        )
                        return
                    }
                }
                val intent = Intent(this_.requireActivity(), CustomerManagementActivity::class.java)
                intent.putExtra("filterType", "site_visit_done")
                this_.startActivity(intent)
                this_.requireActivity().overridePendingTransition(
                    R.anim.enter_final,
                    R.anim.exit_final
                )
            }

            // Closes the upload sheet before telling the listener which option was picked; the
            // value comes from a class-level field of the sheet.
            13->{
                val this_ = target as BtmDocUploadFragment
                this_.dismiss()
                this_.listener.onDocumentOptionSelected(BtmDocUploadFragment.isSuccess)
            }

            // Shows the fragment's info items in a description sheet, passing them as a parcelable
            // list argument under "info_description_list".
            14 ->{
                val this_ = target as LeadsListFragment
                val items = this_.infoItems
                val sheet = InfoDescriptionBottomSheet().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("info_description_list", items)
                    }
                }
                // Using the child fragment manager ties the sheet to this fragment rather than to
                // the activity.
                sheet.show(this_.childFragmentManager, "InfoDescriptionBottomSheet")
            }

            // Either generates invoices for the selected rows or shows the pending document
            // prompt, depending on a config flag.
            15 ->{
                val this_ = target as InvoiceListFragment
                // true only when a context exists, the config loads and its flag is explicitly
                // false; a missing context, config or flag gives false, which takes the prompt
                // branch.
                val config = this_.context?.let { UserPrefs.getConfig(it) }?.jsonConfig?.enablePendingDocumentPopup == false
                if (config){
                    this_.adapter?.apply {
                        ArrayList<POList>().clear()
                        val selectedItems = this.getSelectedItems()!!
                        // With no rows selected the user is asked to pick one and nothing is
                        // generated.
                        if (selectedItems.size == 0) {
                            this_.requireContext().showShortToast("Please  choose atleast one item")

                        } else {
                            // The selection is stored on the fragment before generating, so
                            // onGenerateAction can read it.
                            this_.generateMode = false
                            this_.selectedList = selectedItems
                            // Offline, the helper is shown instead of generating.
                            if (this_.requireActivity().isNetworkAvailable()) {
                                this_.onGenerateAction(true)
                            } else {
                                this_.helper?.show()
                            }
                        }
                    }
                    (this_.findCachedViewById(R.id.contact_frame_invoice) as FrameLayout).visibility =
                        View.GONE
                    (this_.findCachedViewById(R.id.btnLY) as CardView).visibility = View.VISIBLE
                }else{
                    (this_.findCachedViewById(R.id.contact_frame_invoice) as FrameLayout).visibility =
                        View.VISIBLE
                    (this_.findCachedViewById(R.id.btnLY) as CardView).visibility = View.GONE
                    (this_.findCachedViewById(R.id.uploadNow) as TextView).setOnClickListener(
                        View.OnClickListener { this_.onDocumentChoice(false) }
                    )

                    (this_.findCachedViewById(R.id.uploadLater) as TextView).setOnClickListener(
                        ActionClickListener2(
                            7,
                            this_
                        )
                    )
                }

            }

            // Checks storage and camera permissions, asks for any that are missing, and opens the
            // document chooser only when none are pending.
            16 -> {
                val this_ = target as SignInvoiceActivity
                // From Android 13 (API 33) on, storage counts as granted without a check, so only
                // the camera can still be missing there.
                val isStoragePermissionGranted =
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                        this_,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                this_.isPendingUpload = isStoragePermissionGranted
                val pendingRequests = this_.selectedFiles
                if (!isStoragePermissionGranted) pendingRequests.add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                val isCameraGranted = ContextCompat.checkSelfPermission(this_, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                this_.isPdf = isCameraGranted
                if (!isCameraGranted) this_.pendingFiles.add(android.Manifest.permission.CAMERA)
                // Only the list from selectedFiles decides between asking for permissions and
                // opening the chooser.
                if (pendingRequests.isNotEmpty()) {
                    this_.permissionLauncher.launch(pendingRequests.toTypedArray())
                } else {
                    // The image picker becomes the chooser's listener, so files picked in the
                    // dialog go back to the signing screen.
                    val listener = SignInvoiceImagePicker(this_)

                    DocumentChooserDialog().apply {
                        showDocumentOption = true
                        this.listener = listener
                        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                        show(this_.supportFragmentManager, "FileChooserDialog")
                    }

                }
            }

            // Shares the image now shown in the gallery along with its tag line as a title.
            17->{
                val this_ = target as ImageGalleryActivity
                // The index comes from the pager when its view is found, else from currentPos; a
                // null images list gives null and ends the branch without sharing.
                val currentModel = this_.images?.get(if (this_.findCachedViewById(R.id.galVP) != null) (this_.findCachedViewById(R.id.galVP) as ProblematicViewPager).currentItem else this_.currentPos)
                val url = currentModel?.url ?: ""
                val title = currentModel?.tagLine ?: ""

                // An image with no URL is not shared and no progress is shown.
                if (url.isNotEmpty()) {
                    // Progress is shown before the task is queued; if queuing throws, it is hidden
                    // again and a toast is shown.
                    this_.viewModel.show()
                    try {
                        // Shares the image on a background executor
                        BackgroundExecutor.getInstance().executor.execute(
                            MultiTaskRunnable(2, url, this_, title)
                        )
                    } catch (e: Exception) {
                        this_.viewModel.dismiss()
                        this_.showToast("Unable to share image")
                    }
                }
            }

            // Closes the filter sheet and hands its status, date range and project choices to the
            // callback; the values are class-level fields read after dismiss.
            18 ->{
                val this_ = target as FilterSheet
                this_.dismiss()
                this_.callback.onFiltersApplied(
                    FilterSheet.selectedStatus,
                    FilterSheet.fromDate,
                    FilterSheet.toDate,
                    FilterSheet.selectedProject,
                    FilterSheet.selectedSmProject
                )
            }

            19 -> {
                val this_ = target as MeetingCheckOutConfirmFragment
                this_.dismiss()
            }

            // Opens the date panel in notifications and highlights the date tab; the other tabs
            // are left unchanged.
            20 -> {
                val this_ = target as NotificationsFragment
                val dateBinding = this_.getCachedView(R.id.dateLY) as ConstraintLayout
                dateBinding.visibility = View.VISIBLE

                (this_.getCachedView(R.id.dateCL) as ConstraintLayout).setBackgroundColor(ContextCompat.getColor(this_.requireContext(), R.color.toolbar_color))

                (this_.getCachedView(R.id.dateBtn) as TextView).setTextColor(ContextCompat.getColor(this_.requireContext(), R.color.white))
            }

            // Opens the phone number editor with the current number, which is null when no profile
            // data has loaded.
            21 ->  {
                val this_ = target as ProfileActivity
                val mobile = this_.profileData?.mobileNumber
                this_.showEditBottomSheet(this_.FIELD_PHONE, mobile)
            }

            // Joins the checked amenities into one plain text message and offers it through the
            // system share chooser.
            22 -> {
                val this_ = target as ShareAmenitiesActivity
                var text = ""
                val list = this_.amenityList
                for (i in list.indices) {
                    if (list[i].isChecked) {
                        // Each amenity is its title and description on two lines, with a blank
                        // line between amenities; checked A and B give "A\nDescA\n\nB\nDescB".
                        if (text.isEmpty()) {
                            text += (list[i].title + "\n" + list[i].description)
                        } else {
                            text += ("\n\n" + list[i].title + "\n" + list[i].description)
                        }
                    }
                }
                // With nothing checked the text stays empty, so a toast asks for a selection
                // instead of sharing.
                if (text.isNotEmpty()) {
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, text)
                        type = "text/plain"
                    }
                    val shareIntent =
                        Intent.createChooser(sendIntent, "Send to")
                    this_.startActivity(shareIntent)
                } else {
                    this_.showShortToast("Please select amenities to share")
                }
            }

            // A tap anywhere on the row clicks its checkbox, which toggles it and runs the
            // checkbox's own listeners, so both taps act the same.
            23 -> {
                val this_ = target as RecyclerView.ViewHolder
                this_.itemView.findViewById<AppCompatCheckBox>(R.id.cb_selection_incentive)
                    .performClick()
            }

            24 -> {
                val this_ = target as ShareProjectDetailsActivity
                this_.toggleSection(8)
            }

            // Opens or closes the project filter panel with a slide animation and sets the filter
            // icon colour.
            25 -> {
                val this_ = target as ProjectListingActivity

                // Opening: the highlight colour is set and the panel made visible after its
                // slide-down starts.
                if ((this_.findCachedViewById(R.id.cl_filter) as ConstraintLayout).visibility == View.GONE) {


                    (this_.findCachedViewById(R.id.cl_filter) as ConstraintLayout).startAnimation(this_.slideDownAnimation)

                    (this_.findCachedViewById(R.id.iv_filter) as AppCompatImageView).setColorFilter(
                        this_.resources.getColor(R.color.day_night_filter_icon_color, null)
                    )

                    (this_.findCachedViewById(R.id.cl_filter) as ConstraintLayout).visibility = View.VISIBLE


                } else {

                    (this_.findCachedViewById(R.id.cl_filter) as ConstraintLayout).startAnimation(this_.slideUpAnimation)


                    // Closing: the icon stays highlighted when any city, construction status or
                    // configuration is selected or isFilterVisible is set; for example one
                    // selected city keeps it highlighted, and no selections with the flag off turn
                    // it white.
                    if (!this_.getSelectedCities().isNullOrEmpty() || !this_.getSelectedConstructionStatuses()
                            .isNullOrEmpty() || !this_.getSelectedConfigurations()
                            .isNullOrEmpty() || this_.isFilterVisible
                    ) {

                        (this_.findCachedViewById(R.id.iv_filter) as AppCompatImageView).setColorFilter(
                            this_.resources.getColor(R.color.day_night_filter_icon_color, null)
                        )

                    }else{
                        (this_.findCachedViewById(R.id.iv_filter) as AppCompatImageView).setColorFilter(
                            this_.resources.getColor(R.color.white, null)
                        )
                    }
                }
            }

            // Opens the document list as part of the normal flow rather than from the profile;
            // this screen is not finished, so back returns here.
            26 ->{
                val this_ = target as ActiveProjectActivity
                val intent = Intent(this_, DocListingActivity::class.java)
                intent.putExtra("fromProfile", false)
                this_.startActivity(intent)
                this_.overridePendingTransition(
                    R.anim.enter_from_bottom, R.anim.fade_out
                )
            }

            // Closes the prospect filter and passes its project, status, rating, date range,
            // percent and CP choices to the listener.
            27 -> {
                val this_ = target as ProspectFilterBottomSheet
                this_.dismiss()
                // The values are read from class-level fields of ProspectFilterBottomSheet, so every
                // instance shares them.
                this_.listener.onFilterApplied(
                    ProspectFilterBottomSheet.selectedProject, ProspectFilterBottomSheet.selectedStatus, ProspectFilterBottomSheet.selectedRate,
                    ProspectFilterBottomSheet.fromDate, ProspectFilterBottomSheet.toDate, ProspectFilterBottomSheet.percentValue, ProspectFilterBottomSheet.selectedCp
                )
            }

            // Restarts the camera preview so the scanner can read another code.
            28 ->{
                val this_ = target as ScannerActivity
                this_.codeScanner.startPreview()
            }

            else -> {
                // Opens sign-up from the registration tutorial.
                val this_ = target as RegistrationTutorialsActivity
                this_.openSignUp()
            }

        }

    }

}
