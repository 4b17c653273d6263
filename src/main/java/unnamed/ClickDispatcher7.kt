/*
 * Routes clicks for several screens through one View.OnClickListener: kind picks a branch, and
 * owner and payload are cast to the types that branch expects, so a mismatched pair throws
 * ClassCastException on the first tap. The branches restyle filter and leaderboard tabs and swap
 * list adapters, forward list taps to adapter listeners, check and save a profile field, check a
 * sign-up form and enqueue a registration request, or hand a cropped bitmap to a background
 * executor. No state is kept between clicks. Each branch reads what it needs from the views and
 * objects it was built with.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hbb20.CountryCodePicker
import com.beltenor.brigade.data.models.BrokerageSlab
import com.beltenor.brigade.data.models.LaunchProjectContent
import com.beltenor.brigade.data.models.RegisterInputItem
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.reraDtoList
import com.beltenor.brigade.ui.leaderboard.LeaderBoardAct
import com.beltenor.brigade.ui.profile.ProfileActivity
import com.beltenor.brigade.ui.sign_up.SignUpActivity
import com.beltenor.brigade.ui.uploaddoc.UploadDocActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import com.yalantis.ucrop.view.GestureCropImageView

/**
 * Click listener shared by several screens: [kind] selects the handler,
 * [owner] and [payload] are the values it works on.
 */
class ClickDispatcher7(
    val kind: Int,
    val owner: Any?,
    val payload: Any?
) : View.OnClickListener {

    /**
     * The clicked view v is never read. The branch depends only on kind, fixed at construction,
     * and any kind outside 0 to 7 falls through to the crop branch at the end.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // Brokerage slab tapped; only reward slabs are forwarded
            0 -> {
                // The slab and the adapter are the objects captured when the listener was created,
                // not values looked up from the clicked row.
                val item = owner as BrokerageSlab
                val adapter = payload as BrokerageAdapter
                // The match is an exact, case-sensitive comparison with "REWARD". Taps on slabs of
                // any other brokerageType do nothing.
                if (item.brokerageType == "REWARD") {
                    // The two zero arguments are fixed here, so the receiver tells this action
                    // apart only by those constants and the slab passed with them.
                    adapter.listener.onAction(0, 0, item)
                }
            }
            // Project filter: date tab selected
            1 -> {
                val outerClass = owner as FilterBottomSheet
                // The nested calls run innermost first. dateBtn gets white text, then each helper
                // takes a colour, a view and the id of the next view, and its result is cast to
                // that next view's type. In this way the cp, project, month and city tabs get the
                // neutral background and text colours, and the final lookup yields filterRef,
                // whose adapter becomes arg1.value. The filter("") call then runs the project
                // filter with an empty query on that adapter.
                val arg1 = payload as AdapterHolder<*>
                (outerClass.findViewCached(R.id.searchET) as SearchView).visibility = View.GONE
                (outerClass.findViewCached(R.id.dateCL) as ConstraintLayout).setBackgroundColor(
                    ContextCompat.getColor(outerClass.requireContext(), R.color.toolbar_color)
                )
                (ViewTints.applyTextTint(outerClass, R.color.day_nigh_text_color,
                    BackgroundTints.tintBackgroundAndFind(outerClass, R.color.day_night_background,
                    ViewTints.applyTextTint(outerClass, R.color.day_nigh_text_color,
                    BackgroundTints.tintBackgroundAndFind(outerClass, R.color.day_night_background,
                    ViewTints.applyTextTint(outerClass, R.color.day_nigh_text_color,
                    BackgroundTints.tintBackgroundAndFind(outerClass, R.color.day_night_background,
                    ViewTints.applyTextTint(outerClass, R.color.day_nigh_text_color,
                    BackgroundTints.tintBackgroundAndFind(outerClass, R.color.day_night_background,
                    ViewTints.applyTextTint(outerClass, R.color.white, outerClass.findViewCached(R.id.dateBtn) as TextView, R.id.cpCL) as ConstraintLayout,
                    R.id.cpBtn) as TextView, R.id.projectCL) as ConstraintLayout, R.id.projectBtn) as TextView,
                    R.id.monthCL) as ConstraintLayout, R.id.monthBtn) as TextView, R.id.cityCL) as ConstraintLayout,
                    R.id.cityBtn) as TextView, R.id.filterRef) as RecyclerView).adapter = arg1.value as RecyclerView.Adapter<*>
                (arg1.value as ProjectFilterAdapter2).filter.filter("")
            }
            // Leaderboard: monthly tab selected
            2 -> {
                val act = owner as LeaderBoardAct
                // The steps below mark monthlyBtn as chosen with a yellow one-sided background,
                // white text and the bold font. They reset yearlyBtn and quarterlyBtn to grey
                // backgrounds, the regular font and a fixed translucent text colour. Each step
                // looks the button up again through findCachedViewById.
                val viewModel = payload as LeaderBoardViewModel
                (act.findCachedViewById(R.id.monthlyBtn) as AppCompatButton).setBackgroundResource(R.drawable.yellow_oneside_curved)
                (act.findCachedViewById(R.id.monthlyBtn) as AppCompatButton).setTextColor(Color.WHITE)
                (act.findCachedViewById(R.id.monthlyBtn) as AppCompatButton).setTypeface(androidx.core.content.res.ResourcesCompat.getFont(act.applicationContext, R.font.nunito_sans_bold))
                (act.findCachedViewById(R.id.yearlyBtn) as AppCompatButton).setBackgroundResource(R.drawable.grey_oneside_curved)
                (act.findCachedViewById(R.id.quarterlyBtn) as AppCompatButton).setBackgroundResource(R.drawable.rect_grey_border)
                (act.findCachedViewById(R.id.yearlyBtn) as AppCompatButton).setTextColor(Color.parseColor("#87303e47"))
                (act.findCachedViewById(R.id.yearlyBtn) as AppCompatButton).setTypeface(androidx.core.content.res.ResourcesCompat.getFont(act.applicationContext, R.font.nunito_sans))
                (act.findCachedViewById(R.id.quarterlyBtn) as AppCompatButton).setTypeface(androidx.core.content.res.ResourcesCompat.getFont(act.applicationContext, R.font.nunito_sans))
                (act.findCachedViewById(R.id.quarterlyBtn) as AppCompatButton).setTextColor(Color.parseColor("#87303e47"))
                // The leaderboard is reloaded with the argument 1 only after all three buttons are
                // restyled. The tabs already show the monthly choice while the data loads.
                act.loadLeaderBoard(viewModel, 1)
            }
            // Profile: company name entered in the bottom sheet
            3 -> {
                val act = owner as ProfileActivity
                // The dialog is dismissed only when a company name was entered, so an empty entry
                // leaves it open for another try.
                var flag = payload as BottomSheetDialog
                // The empty check uses getTrimmedText on the dialog's editText. Null and empty
                // both count as missing.
                if (act.bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).getTrimmedText().isNullOrEmpty()) {
                    // The field's error is cleared, the message goes out as a toast, and focus
                    // returns to the same field inside the still-open sheet.
                    act.bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).error = null
                    act.showToast(act.getString(R.string.please_enter_company_name))
                    act.bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).requestFocus()
                } else {
                    // currentEditField is set from AppUtils.textOf before the update call. The
                    // value sent to updateProfileData2 is read again through getTrimmedText.
                    act.currentEditField = AppUtils.textOf(act.bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText))
                    // FIELD_COMPANY_NAME tells updateProfileData2 which profile field the text
                    // belongs to. The dialog closes right after this call returns.
                    act.updateProfileData2(act.FIELD_COMPANY_NAME, act.bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.editText).getTrimmedText())
                    flag.dismiss()
                }
            }
            // Brochure item tapped
            4 -> {
                val outerClass = owner as BrochureAdapter
                val arg1 = payload as BrochureAdapter.BrochureViewHolder
                // The position is read at click time, not when the holder was bound, so a row that
                // has moved since binding still maps to its current item.
                val kAdapterIndex = arg1.adapterPosition
                // NO_POSITION (-1) means the holder no longer has a place in the adapter.
                // Returning here stops brochures from being indexed with -1.
                if (kAdapterIndex == RecyclerView.NO_POSITION) return
                val data = outerClass.brochures[kAdapterIndex]
                // The brochure is passed with the fixed tag "item", which lets the receiving
                // listener tell this tap apart.
                outerClass.clickListener.onItemClick(data, "item")
            }
            // Status filter: status tab selected
            5 -> {
                val outerClass = owner as ProspectFilterBottomSheet
                // The steps below show filterRef and hide the search box, the date layout and the
                // percent layout. The nested chain runs innermost first: statusBtn gets the normal
                // text colour, not white as in the date tab branch. The project, cp, rating, date
                // and percent tabs then get the neutral background and text colours, and the last
                // lookup returns filterRef, whose adapter is set to arg1 directly.
                val arg1 = payload as StatusFilterAdapter3
                (outerClass.findCachedView(R.id.searchET) as SearchView).visibility = View.GONE
                (outerClass.findCachedView(R.id.filterRef) as RecyclerView).visibility = View.VISIBLE
                (outerClass.findCachedView(R.id.dateLY) as ConstraintLayout).visibility = View.GONE
                (outerClass.findCachedView(R.id.percentLY) as ConstraintLayout).visibility = View.GONE
                (outerClass.findCachedView(R.id.statusCL) as ConstraintLayout).setBackgroundColor(
                    ContextCompat.getColor(outerClass.requireContext(), R.color.toolbar_color)
                )
                (AnalyticsTracker.setTextColorAndFind(outerClass, R.color.day_nigh_text_color,
                    AnalyticsTracker.setBackgroundAndFind(outerClass, R.color.day_night_background,
                    AnalyticsTracker.setTextColorAndFind(outerClass, R.color.day_nigh_text_color,
                    AnalyticsTracker.setBackgroundAndFind(outerClass, R.color.day_night_background,
                    AnalyticsTracker.setTextColorAndFind(outerClass, R.color.day_nigh_text_color,
                    AnalyticsTracker.setBackgroundAndFind(outerClass, R.color.day_night_background,
                    AnalyticsTracker.setTextColorAndFind(outerClass, R.color.day_nigh_text_color,
                    AnalyticsTracker.setBackgroundAndFind(outerClass, R.color.day_night_background,
                    AnalyticsTracker.setTextColorAndFind(outerClass, R.color.day_nigh_text_color,
                    AnalyticsTracker.setBackgroundAndFind(outerClass, R.color.day_night_background,
                    AnalyticsTracker.setTextColorAndFind(outerClass, R.color.day_nigh_text_color, outerClass.findCachedView(R.id.statusBtn) as TextView, R.id.projectCL) as ConstraintLayout,
                    R.id.projectBtn) as TextView, R.id.cpCL) as ConstraintLayout, R.id.cpBtn) as TextView,
                    R.id.ratingCL) as ConstraintLayout, R.id.ratingBtn) as TextView, R.id.dateCL) as ConstraintLayout,
                    R.id.dateBtn) as TextView, R.id.percentCL) as ConstraintLayout, R.id.percentBtn) as TextView,
                    R.id.filterRef) as RecyclerView).adapter = arg1
            }
            // Sign-up form: validate the fields, then submit the registration
            6 -> {
                val act = owner as SignUpActivity
                val viewModel = payload as SignUpViewModel
                // companyName is a var because it is replaced by the name field's text at submit
                // time when projectsLoaded is false.
                var companyName = (act.findCachedViewById(R.id.et_company_name) as EditText).getTrimmedText().toString()
                // This is true only when a config exists and its brokerType flag is exactly true.
                // A missing config or a null flag gives false.
                val brokerTypeEnabled = ConfigLoader.getConfig(act)?.jsonConfig?.brokerType == true
                val brokerType = if (brokerTypeEnabled) {
                    // A broker type is taken only when reserveListQ is non-empty and the spinner
                    // is not on its prompt string. Otherwise it is null, which makes the submit
                    // stop at the broker-type message further down while the flag is on.
                    if (act.reserveListQ != null && act.reserveListQ!!.isNotEmpty() && (act.findCachedViewById(R.id.spn_broker_type) as Spinner).selectedItem as String != act.getString(R.string.select_broker_type)) {
                        (act.findCachedViewById(R.id.spn_broker_type) as Spinner).selectedItem as String
                    } else null
                } else null
                val residentialStatus = if (brokerTypeEnabled) {
                    // This follows the same rule as the broker type, using reserveListR and the
                    // residential status prompt string.
                    if (act.reserveListR != null && act.reserveListR!!.isNotEmpty() && (act.findCachedViewById(R.id.spn_residential_status) as Spinner).selectedItem as String != act.getString(R.string.select_residential_status)) {
                        (act.findCachedViewById(R.id.spn_residential_status) as Spinner).selectedItem as String
                    } else null
                } else null
                // The sub-region is read only outside email mode and only when reserveListT has
                // entries. Its text is taken as is, without trimming.
                val subRegion = if (!act.isEmailMode) {
                    if (act.reserveListT != null && act.reserveListT!!.isNotEmpty()) {
                        (act.findCachedViewById(R.id.actv_sub_region) as AppCompatAutoCompleteTextView).text.toString()
                    } else null
                } else null
                // The micro-market also needs the ismicroMarketeEnable config flag, on top of the
                // same email-mode and list checks used for the sub-region.
                val microMarket = if (!act.isEmailMode && ConfigLoader.getConfig(act)?.jsonConfig?.ismicroMarketeEnable == true) {
                    if (act.reserveListS != null && act.reserveListS!!.isNotEmpty()) {
                        (act.findCachedViewById(R.id.actv_micro_market) as AppCompatAutoCompleteTextView).text.toString()
                    } else null
                } else null
                // The two literals always differ, so this RERA/PAN check runs on every submit. It is
                // the first check of the chain: an unverified (or refused) number stops the submit.
                if ("Acme" != "Globex") {
                    // The verified flag is checked before the field's contents, so an unverified
                    // number is reported even when the field is filled.
                    if (!act.isReraVerified) {
                        if (ConfigLoader.getConfig(act)?.jsonConfig?.panVerification == true) {
                            // The panVerification flag only changes the wording. The same branch
                            // serves both the PAN and the RERA forms of the number.
                            act.showShortToast("Please verify the PAN")
                        } else act.showShortToast("Please verify the RERA")
                        // Returning ends onClick, so none of the field checks below run until
                        // verification passes.
                        return
                    } else if ((act.findCachedViewById(R.id.et_rera_number) as EditText).getTrimmedText().isNullOrEmpty()) {
                        if (ConfigLoader.getConfig(act)?.jsonConfig?.panVerification == true) {
                            act.applicationContext.showShortToast(act.getString(R.string.please_enter_pan))
                        } else act.applicationContext.showShortToast(act.getString(R.string.please_enter_rera))
                        // A verified flag with an empty number field stops the submit here as
                        // well.
                        return
                    }
                }
                // The checks below form one else-if chain. Only the first failing field shows a
                // message and gets focus. For example, with both the name and the address empty,
                // only the name message appears. A field still showing its placeholder prompt text
                // counts as unfilled.
                if ((act.findCachedViewById(R.id.tv_cp_type) as AppCompatEditText).getTrimmedText().isEmpty() || (act.findCachedViewById(R.id.tv_cp_type) as AppCompatEditText).text.toString() == act.getString(R.string.select_company_type)) {
                    act.showToast(act.getString(R.string.please_select_company_type))
                    (act.findCachedViewById(R.id.tv_cp_type) as AppCompatEditText).requestFocus()
                } else if ((act.findCachedViewById(R.id.nameET) as EditText).length() == 0) {
                    (act.findCachedViewById(R.id.nameET) as EditText).error = null
                    // The name field only has to be non-empty. Its length is not otherwise
                    // checked.
                    act.showShortToast(act.getString(R.string.enter_valid_name))
                    (act.findCachedViewById(R.id.nameET) as EditText).requestFocus()
                } else if (companyName.isEmpty() && act.projectsLoaded) {
                    (act.findCachedViewById(R.id.et_company_name) as EditText).error = null
                    // The company name is required only once projectsLoaded is true. Otherwise an
                    // empty value passes, and it is later replaced by the name field's text.
                    act.showShortToast(act.getString(R.string.enter_valid_company))
                    (act.findCachedViewById(R.id.et_company_name) as EditText).requestFocus()
                } else if ((act.findCachedViewById(R.id.et_address) as EditText).length() == 0) {
                    (act.findCachedViewById(R.id.et_address) as EditText).error = null
                    act.showShortToast(act.getString(R.string.enter_valid_address))
                    (act.findCachedViewById(R.id.et_address) as EditText).requestFocus()
                } else if ((act.findCachedViewById(R.id.et_state) as AppCompatAutoCompleteTextView).getTrimmedText().isEmpty() || (act.findCachedViewById(R.id.et_state) as AppCompatAutoCompleteTextView).text.toString() == act.getString(R.string.select_state_mandatory)) {
                    (act.findCachedViewById(R.id.et_state) as AppCompatAutoCompleteTextView).error = null
                    // Email mode uses the "enter" wording and the other mode the "select" wording.
                    // The rule being checked is the same in both.
                    if (act.isEmailMode) act.showShortToast(act.getString(R.string.enter_valid_state))
                    else act.showShortToast(act.getString(R.string.select_valid_state))
                    (act.findCachedViewById(R.id.et_state) as AppCompatAutoCompleteTextView).requestFocus()
                } else if ((act.findCachedViewById(R.id.et_city) as AppCompatAutoCompleteTextView).getTrimmedText().isEmpty() || (act.findCachedViewById(R.id.et_city) as AppCompatAutoCompleteTextView).text.toString() == act.getString(R.string.select_city_mandatory)) {
                    (act.findCachedViewById(R.id.et_city) as AppCompatAutoCompleteTextView).error = null
                    if (act.isEmailMode) act.showShortToast(act.getString(R.string.enter_valid_city))
                    else act.showShortToast(act.getString(R.string.select_valid_city))
                    (act.findCachedViewById(R.id.et_city) as AppCompatAutoCompleteTextView).requestFocus()
                } else if ((act.findCachedViewById(R.id.et_pin_Code) as EditText).length() == 0 || (!act.isEmailMode && (act.findCachedViewById(R.id.et_pin_Code) as EditText).length() != 6)) {
                    (act.findCachedViewById(R.id.et_pin_Code) as EditText).error = null
                    // In email mode any non-empty pin code passes. Otherwise it must be exactly 6
                    // characters, so "56001" is rejected there.
                    act.showShortToast(act.getString(R.string.enter_valid_pin_code))
                    (act.findCachedViewById(R.id.et_pin_Code) as EditText).requestFocus()
                } else if ((act.findCachedViewById(R.id.etx_country) as AppCompatAutoCompleteTextView).getTrimmedText().isEmpty() || (act.findCachedViewById(R.id.etx_country) as AppCompatAutoCompleteTextView).text.toString() == act.getString(R.string.select_country_mandatory)) {
                    (act.findCachedViewById(R.id.etx_country) as AppCompatAutoCompleteTextView).error = null
                    act.showShortToast(act.getString(R.string.select_valid_country))
                    (act.findCachedViewById(R.id.etx_country) as AppCompatAutoCompleteTextView).requestFocus()
                } else if (!(act.findCachedViewById(R.id.et_email) as EditText).isValidEmail()) {
                    (act.findCachedViewById(R.id.et_email) as EditText).error = null
                    // The email text must pass the isValidEmail extension before the separate
                    // verification flag is checked.
                    act.showShortToast(act.getString(R.string.enter_valid_email))
                    (act.findCachedViewById(R.id.et_email) as EditText).requestFocus()
                } else if (!act.isEmailVerified) {
                    // This check leaves focus where it is and only shows the toast.
                    act.showShortToast("Please verify the email")
                } else if ((act.findCachedViewById(R.id.mobileET) as EditText).length() == 0 || !(act.findCachedViewById(R.id.mobileET) as EditText).isValidMobile() || (act.findCachedViewById(R.id.mobileET) as EditText).length() !in 7..12) {
                    (act.findCachedViewById(R.id.mobileET) as EditText).error = null
                    // The mobile number must be non-empty, pass isValidMobile and be 7 to 12
                    // characters long, both ends included. For example, 6 characters fail and 12
                    // pass.
                    act.showShortToast(act.getString(R.string.enter_valid_mobile))
                    (act.findCachedViewById(R.id.mobileET) as EditText).requestFocus()
                } else if ((act.findCachedViewById(R.id.countryCodeTV_Signup) as CountryCodePicker).selectedCountryCodeAsInt == 91 && (act.findCachedViewById(R.id.mobileET) as EditText).length() != 10) {
                    (act.findCachedViewById(R.id.mobileET) as EditText).error = null
                    // With country code 91 the number must also be exactly 10 characters. An
                    // 11-character number passes the general range check but fails here.
                    act.showShortToast(act.getString(R.string.enter_valid_mobile))
                    (act.findCachedViewById(R.id.mobileET) as EditText).requestFocus()
                } else if (ConfigLoader.getConfig(act)?.jsonConfig?.brokerType == true && (brokerType == null || brokerType.isEmpty())) {
                    // brokerType is null here when the list was empty or the spinner showed its
                    // prompt (see the selection above). The config flag is read again here instead
                    // of using brokerTypeEnabled.
                    act.applicationContext.showShortToast(act.getString(R.string.please_select_broker_type))
                } else if (ConfigLoader.getConfig(act)?.jsonConfig?.brokerType == true && (residentialStatus == null || residentialStatus.isEmpty())) {
                    act.applicationContext.showShortToast(act.getString(R.string.please_select_residential_status))
                } else if (!act.isNetworkAvailable()) {
                    // Connectivity is checked last, so the network prompt appears only once every
                    // field is valid.
                    NetworkPrompt(act).show()
                } else {
                    // The RERA list is filled only when PAN verification is off. In PAN mode it
                    // stays empty and is sent as null.
                    val companyDtlList = arrayListOf<reraDtoList>()
                    var panNumber: String? = null
                    if (ConfigLoader.getConfig(act)?.jsonConfig?.panVerification == true) {
                        // In PAN mode the same et_rera_number field supplies panNumber.
                        panNumber = (act.findCachedViewById(R.id.et_rera_number) as EditText).getTrimmedText()
                    } else {
                        if ((act.findCachedViewById(R.id.et_rera_number) as EditText).length() > 0) {
                            // One entry pairs the number with the state field's text. An empty
                            // number field adds nothing.
                            companyDtlList.add(
                                reraDtoList(
                                    (act.findCachedViewById(R.id.et_rera_number) as EditText).getTrimmedText(),
                                    (act.findCachedViewById(R.id.et_state) as AppCompatAutoCompleteTextView).getTrimmedText()
                                )
                            )
                        }
                    }
                    // getFcmToken is called here, and no value from it is used in this branch.
                    ConfigLoader.getFcmToken(act)
                    if (!act.projectsLoaded) {
                        // Without loaded projects, the company name sent is the person's name from
                        // nameET.
                        companyName = (act.findCachedViewById(R.id.nameET) as EditText).getTrimmedText().toString()
                    }
                    // The analytics event is recorded before the request is sent, so it is logged
                    // even if registration later fails.
                    WebEngageTracker.trackEvent("RegistrationFormSubmitted")
                    val name = (act.findCachedViewById(R.id.nameET) as EditText).getTrimmedText()
                    val officeAddress = (act.findCachedViewById(R.id.et_address) as EditText).getTrimmedText()
                    val streetAddress = (act.findCachedViewById(R.id.et_street_address) as EditText).getTrimmedText()
                    val state = (act.findCachedViewById(R.id.et_state) as AppCompatAutoCompleteTextView).getTrimmedText()
                    val city = (act.findCachedViewById(R.id.et_city) as AppCompatAutoCompleteTextView).getTrimmedText()
                    val pincode = (act.findCachedViewById(R.id.et_pin_Code) as EditText).getTrimmedText()
                    val country = (act.findCachedViewById(R.id.etx_country) as AppCompatAutoCompleteTextView).getTrimmedText()
                    val email = (act.findCachedViewById(R.id.et_email) as EditText).getTrimmedText()
                    val countryCode = (act.findCachedViewById(R.id.countryCodeTV_Signup) as CountryCodePicker).selectedCountryCodeAsInt
                    val mobile = (act.findCachedViewById(R.id.mobileET) as EditText).getTrimmedText()
                    val type = (act.findCachedViewById(R.id.tv_cp_type) as AppCompatEditText).getTrimmedText()
                    val projectId = act.projectId
                    // The arguments are positional and must follow the RegisterInputItem
                    // constructor order. The two empty strings and the null fill fixed slots
                    // between type and the broker fields, and an empty RERA list is sent as null.
                    val inputItem = RegisterInputItem(
                        name, companyName, officeAddress,
                        streetAddress, state, city, pincode, country, email, countryCode, mobile, type,
                        "", "", panNumber, null,
                        brokerType, residentialStatus, subRegion, microMarket, projectId,
                        if (companyDtlList.isEmpty()) null else companyDtlList
                    )
                    val repository = viewModel.repository
                    // Loading is posted before the call is enqueued, so observers of registerState
                    // see it before any result. postValue can be called from any thread.
                    repository.registerState.postValue(ViewState.loading())
                    // The request runs asynchronously. RegisterCallback is handed the same
                    // repository whose registerState was just set to loading.
                    WingmanApp.getApi().happinestRegister(inputItem)
                        .enqueue(RegisterCallback(repository))
                }
            }
            // Launch project card tapped
            7 -> {
                val outerClass = owner as MeetingProjectListAdapter
                val arg1 = payload as LaunchProjectContent
                // The adapter's listener is a function value, invoked directly with the tapped
                // project content.
                outerClass.listener(arg1)
            }
            // Crop screen: hand the cropped bitmap to a background task, or cancel
            else -> {
                val cropView = owner as GestureCropImageView
                // This branch covers kind 8 and any other unlisted value. The casts fail for other
                // pairs.
                val act = payload as UploadDocActivity.CropImageActivity
                try {
                    // viewBitmap can be null, for example when no image is loaded into the crop
                    // view.
                    val croppedBitmap = cropView.viewBitmap
                    if (croppedBitmap != null) {
                        // Saving is left to CropSaveTask on the shared background executor, with 4
                        // and the activity passed along. This branch itself sets no result.
                        BackgroundExecutor.getInstance().executor.execute(CropSaveTask(4, act, croppedBitmap))
                    } else {
                        act.setResult(Activity.RESULT_CANCELED)
                        // A null bitmap ends the crop screen with RESULT_CANCELED.
                        act.finish()
                    }
                } catch (e: Exception) {
                    // Any exception while reading the bitmap or submitting the task gets the same
                    // cancelled result and finish as a null bitmap.
                    act.setResult(Activity.RESULT_CANCELED)
                    act.finish()
                }
            }
        }
    }
}
