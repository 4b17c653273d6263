/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The action code
 * picks a branch, and target and extra are cast to the types that branch expects, so a caller must
 * pair each code with matching objects or the cast throws ClassCastException. A branch either
 * hands a tapped list row to its adapter's callback, opens another screen with an Intent, acts and
 * then dismisses a dialog, or restyles a filter sheet. No state is kept between clicks beyond the
 * three constructor fields, and any code other than 0 to 10 falls through to the final
 * filter-sheet branch.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beltenor.brigade.data.models.POList
import com.beltenor.brigade.data.models.ProjectDetailFragItem
import com.beltenor.brigade.ui.documents.DocListingActivity
import com.beltenor.brigade.ui.happinest_bank.sign_invoice.SignInvoiceActivity
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity
import com.beltenor.brigade.ui.profile.ProfileActivity
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity
import com.beltenor.brigade.ui.project_detail.share_project_details.ShareProjectDetailsActivity
import com.beltenor.winnre.larsentoubro.R

/**
 * action selects the branch in onClick; target is the main object acted on and extra is a second
 * argument, both untyped and cast inside each branch.
 */
class ActionClickListener10 (
    @JvmField val action: Int,
    @JvmField val target: Any,
    @JvmField val extra: Any?
) : View.OnClickListener {
    /**
     * The clicked view is never read; every branch works only from target and extra.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {

                val adapter = target as LinkAdapter
                val holder = extra as LinkAdapter.LinkHolder
                // The holder's position is read at click time and used as an index into the
                // adapter's items.
                val position = holder.position
                val uri = adapter.items[position].url
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                // Opens the url with whatever app handles ACTION_VIEW; if no app is installed for
                // it, the exception is caught and the tap does nothing.
                try {
                    adapter.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // no app can open the link
                }
            }
 1 -> {

                val adapter = target as LeadStatusAdapter
                val holder = extra as LeadStatusAdapter.LeadStatusViewHolder
                // The tapped row is stored as selected before the listener runs, so the listener
                // already sees the new selectedPosition; the listener is called even when the same
                // row is tapped again.
                if (adapter.selectedPosition != holder.adapterPosition) {
                    adapter.selectedPosition = holder.adapterPosition
                }
                adapter.listener.onItemClick(holder.adapterPosition)
            }
 2 -> {

                val dialog = target as BottomSheetDialog
                val activity = extra as DocListingActivity

                // Marks the user as logged in, opens the dashboard, and finishAffinity closes this
                // activity together with the activities below it in the task that share its
                // affinity, so back does not return here.
                dialog.dismiss()
                UserPrefs.saveLoginStatus(context = activity, loginStatus = true)
                activity.startActivity(BottomBarHelper.dashboardIntent(context = activity))
                activity.overridePendingTransition(R.anim.enter_from_bottom, R.anim.fade_out)
                activity.finishAffinity()
            }
 3 -> {

                val adapter = target as ShareAdapter
                val holder = extra as ShareAdapter.ShareHolder
                val position = holder.adapterPosition
                val shareColl = adapter.items[position]
                // Hands the row's element to the listener with the tag "item"; branch 9 follows
                // the same pattern for brochures with "info".
                adapter.listener.onCollateralClick(shareColl, "item")
            }
 4 -> {

                val fragment = target as InvoiceUploadFragment
                // Here the FilterAdapter serves only as a holder whose value is the clicked view;
                // that view becomes the fragment's rootView before the picker starts.
                val holder = extra as FilterAdapter<*>

                val editInvoice = fragment.editInvoice
                // Hides the keyboard for editInvoice before the permission check and the pick
                // begin.
                hideKeyboard(editInvoice)
                fragment.rootView = holder.value as View
                editInvoice.checkPermissionsAndPick(true, false)
                // An empty imageUrl means nothing to preview, so editImg keeps its current
                // visibility; otherwise the image is loaded into editImg and it is made visible.
                if (fragment.imageUrl != "") {
                    val editImg: ImageView =
                        (holder.value as View).findViewById(R.id.editImg) as ImageView
                    loadImage(editImg, fragment.imageUrl)
                    (holder.value as View).findViewById<ImageView>(R.id.editImg)
                        .setVisibility(View.VISIBLE)
                }
            }
 5 -> {

                val adapter = target as POListAdapter
                val poList = extra as POList
                // selectionCallback is nullable; when none is set the tap has no effect.
                adapter.selectionCallback?.invoke(poList)
            }
 6 -> {

                val activity = target as SignInvoiceActivity
                val bottomSheetDialog = extra as BottomSheetDialog

                // A true config flag starts digital signing of invoiceId; false, or a missing
                // config, jsonConfig or flag, runs verifyAadhaar instead. A null view model skips
                // its call silently, yet the sheet is still dismissed.
                val isDigitalSgningEnable =
                    UserPrefs.getConfig(activity)?.jsonConfig?.digitalSigningInvoice ?: false
                if (isDigitalSgningEnable) {
                    activity.invoiceViewModel?.signInvoiceDigitally(activity.invoiceId)
                } else {
                    activity.signViewModel?.verifyAadhaar(activity.invoiceId)
                }
                bottomSheetDialog.dismiss()
                bottomSheetDialog.dismissWithAnimation = true
            }
 7 -> {

                val infoDialog = target as InfoDialog
                val activity = extra as DashboardActivity

                // Closes the dialog, then finishAndRemoveTask ends the dashboard and removes its
                // task from the recents list.
                infoDialog.closeDialog()
                activity.finishAndRemoveTask()
            }
 8 -> {

                val activity = target as ProfileActivity
                val bottomSheetDialog = extra as BottomSheetDialog

                val editText = activity.bottomSheetDialogView.findViewById(R.id.editText) as AppCompatEditText
                // An entry that trims to empty, such as "   ", clears any field error, shows the
                // toast and refocuses the field while the sheet stays open; otherwise the trimmed
                // text is saved as currentEditField, sent as FIELD_EMAIL, and the sheet closes.
                if (getTrimmedText(editText).isEmpty()) {
                    activity.bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText)
                        .setError(null)
                    showToast(activity, activity.getString(R.string.provide_valid_email))
                    activity.bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText)
                        .requestFocus()
                } else {
                    activity.currentEditField =
                        getTrimmedText(activity.bottomSheetDialogView.findViewById(R.id.editText) as AppCompatEditText)
                    activity.updateProfileData2(
                        field = activity.FIELD_EMAIL,
                        data = getTrimmedText(activity.bottomSheetDialogView
                            .findViewById(R.id.editText) as AppCompatEditText)
                    )
                    bottomSheetDialog.dismiss()
                }
            }
 9 -> {

                val adapter = target as BrochureAdapter
                val holder = extra as BrochureAdapter.BrochureViewHolder
                val position = holder.adapterPosition
                val model = adapter.items[position]
                // Same pattern as branch 3: the row's element goes to the listener, here tagged
                // "info".
                adapter.listener.onBrochureClick(model, "info")
            }
 10 -> {

                val f = target as ProjectOverviewFragment
                val item = extra as ProjectDetailFragItem

                // The project id, amenities and location come from the hosting
                // ProjectDetailActivity, and the tapped item is added to them. requireActivity
                // throws if the fragment is detached, and the cast fails under any other host. The
                // key strings are the only link to the receiving screen, so a renamed key there
                // breaks its lookup.
                val intent = Intent(f.requireActivity(), ShareProjectDetailsActivity::class.java)
                intent.putExtra(
                    "PROJECT_ID_EXTRA",
                    (f.requireActivity() as ProjectDetailActivity).projectSessionId
                )
                intent.putExtra("PROJECT_DETAIL_ITEM", item)
                intent.putExtra(
                    "PROJECT_AMENITIES_ITEM",
                    (f.requireActivity() as ProjectDetailActivity).amenitiesList
                )
                intent.putExtra(
                    "PROJECT_LOCATION_ITEM",
                    (f.requireActivity() as ProjectDetailActivity).projectLocation
                )
                f.startActivity(intent)
            }
            else -> {

                // Fallback for every other action code. It resets the filter sheet to list mode:
                // search is hidden and collapsed, the date and percent panels are hidden, and
                // filterRef is shown.
                val f = target as ProjectListingFilterBottomSheet
                val adapter = extra as FilterAdapter<*>

                f.requireView().findViewById<SearchView>(R.id.searchET).setVisibility(View.GONE)
                f.requireView().findViewById<SearchView>(R.id.searchET).isIconified = true
                f.requireView().findViewById<ConstraintLayout>(R.id.dateLY).setVisibility(View.GONE)
                f.requireView().findViewById<RecyclerView>(R.id.filterRef).setVisibility(View.VISIBLE)
                f.requireView().findViewById<ConstraintLayout>(R.id.percentLY).setVisibility(View.GONE)
                // Marks the config tab with toolbar_color. The chain below runs from the inside
                // out: configBtn text turns white, then the status, city, type and budget tabs get
                // the day/night background and text colors, and the chain ends on filterRef, which
                // receives the adapter.
                f.requireView().findViewById<ConstraintLayout>(R.id.configCL).setBackgroundColor(
                    ContextCompat.getColor(
                        f.requireContext(),
                        R.color.toolbar_color
                    )
                )
                // Each helper styles the given view and returns the view with the next id
                (ViewUtils.applyTextColorAndFind(
                    f,
                    R.color.day_nigh_text_color,
                    MiscUtils.setBackgroundAndFind(
                        f,
                        R.color.day_night_background,
                        ViewUtils.applyTextColorAndFind(
                            f,
                            R.color.day_nigh_text_color,
                            MiscUtils.setBackgroundAndFind(
                                f,
                                R.color.day_night_background,
                                ViewUtils.applyTextColorAndFind(
                                    f,
                                    R.color.day_nigh_text_color,
                                    MiscUtils.setBackgroundAndFind(
                                        f,
                                        R.color.day_night_background,
                                        ViewUtils.applyTextColorAndFind(
                                            f,
                                            R.color.day_nigh_text_color,
                                            MiscUtils.setBackgroundAndFind(
                                                f,
                                                R.color.day_night_background,
                                                ViewUtils.applyTextColorAndFind(
                                                    f,
                                                    R.color.day_nigh_text_color,
                                                    MiscUtils.setBackgroundAndFind(
                                                        f,
                                                        R.color.day_night_background,
                                                        ViewUtils.applyTextColorAndFind(
                                                            f,
                                                            R.color.white,
                                                            f.requireView().findViewById<View>(R.id.configBtn) as TextView,
                                                            R.id.statusCL
                                                        ) as ConstraintLayout,
                                                        R.id.statusBtn
                                                    ) as TextView,
                                                    R.id.statusCL
                                                ) as ConstraintLayout,
                                                R.id.statusBtn
                                            ) as TextView,
                                            R.id.cityCL
                                        ) as ConstraintLayout,
                                        R.id.cityBtn
                                    ) as TextView,
                                    R.id.typeCL
                                ) as ConstraintLayout,
                                R.id.typeBtn
                            ) as TextView,
                            R.id.budgetCL
                        ) as ConstraintLayout,
                        R.id.budgetBtn
                    ) as TextView,
                    R.id.filterRef
                ) as RecyclerView).setAdapter(adapter.value as RecyclerView.Adapter<*>)
                (adapter.value as ConstraintFilterAdapter).filter.filter("")
                // adapter.value is cast to both RecyclerView.Adapter and ConstraintFilterAdapter
                // above, so it must be both; the filter is run with an empty query after the
                // adapter is attached.
                return
            }
        }
    }
}
