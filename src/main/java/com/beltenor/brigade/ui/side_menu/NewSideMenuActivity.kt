/*
 * Shows a side menu screen with two vertical lists: role-specific "operations" entries and a
 * shorter "others" group (about, profile, FAQ, help, logout). Both lists are built from the side
 * menu config stored in UserPrefs, choosing the config by the first role check that matches the
 * user. Each adapter hands back the tapped item's title string, and a `when` on that title picks
 * the screen to open. Many entries first check registration status, role or the build flavour and
 * show an AccessDeniedDialog instead. Titles built in buildOperationItems must equal the `when`
 * keys exactly, or a tap does nothing.
 */
package com.beltenor.brigade.ui.side_menu

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.SideMenuItems
import com.beltenor.brigade.ui.about_us.AboutUsNewActivity
import com.beltenor.brigade.ui.about_us.WebViewActivity
import com.beltenor.brigade.ui.app_tutorials.AppTutorialAct
import com.beltenor.brigade.ui.brokerage.BrokerageActivity
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity
import com.beltenor.brigade.ui.e_learning.ELearningActivity
import com.beltenor.brigade.ui.events.EventsActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.brigade.ui.help.HelpActivity
import com.beltenor.brigade.ui.loan.LoanApplicationActivity
import com.beltenor.brigade.ui.meetings.MeetingsActivity
import com.beltenor.brigade.ui.my_cp.CpListActivity
import com.beltenor.brigade.ui.notification.NotificationActivity
import com.beltenor.brigade.ui.profile.ProfileActivity
import com.beltenor.brigade.ui.project_list.ProjectListingActivity
import com.beltenor.brigade.ui.prospect_management.ProspectManagementActivity
import com.beltenor.brigade.ui.sm_cp_meeting.ProjectExtensionRequestActivity
import com.beltenor.brigade.ui.survey_form.SurveyStatusActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.BuildConfig
import com.beltenor.winnre.larsentoubro.R
import unnamed.AccessDeniedDialog
import unnamed.ActivityNewSideMenuBinding
import unnamed.AnalyticsTracker
import unnamed.BaseActivity2
import unnamed.LogoutDialog
import unnamed.NewSideMenuAdapter
import unnamed.UserPrefs
import unnamed.isChannelPartner
import unnamed.isAccountOwner
import unnamed.isFinanceRole
import unnamed.isSalesManagerOrEmployee
import unnamed.isSalesRole
import unnamed.launchAct

class NewSideMenuActivity : BaseActivity2() {

    /**
     * Filled only through buildOperationItems, whose local `items` is this same list. The adapter
     * gets a `toList()` copy, so later changes to this field are not shown unless a new list is
     * submitted.
     */
    val operationItems = arrayListOf<SideMenuItems>()
    /**
     * Filled in onCreate in a fixed order (about, profile, FAQ, help, logout), whatever order the
     * config lists the keys in.
     */
    val othersItems = arrayListOf<SideMenuItems>()
    lateinit var binding : ActivityNewSideMenuBinding

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Both adapters take a callback that receives the tapped item's title string, not a position
     * or id.
     */
    lateinit var operationAdapter: NewSideMenuAdapter
    lateinit var othersAdapter  : NewSideMenuAdapter
    /**
     * The binding has to be inflated and both adapters created before any list is submitted,
     * because the adapters are `lateinit` and the RecyclerViews need them attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewSideMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.homeIcon.setOnClickListener {
            finish()
        }
        // The avatar shows the first character of the stored first name. If the name is null or
        // empty, `firstOrNull` yields null and the label is blank; for example, "Ravi" gives "R".
        binding.profileIcon.text = UserPrefs.getCpFirstName(this)?.firstOrNull()?.toString() ?: ""
        // `when` compares the tapped title against each branch in order and runs only the first
        // one that is equal. If the configured project or lead title happens to equal another key,
        // the earlier branch wins.
        operationAdapter = NewSideMenuAdapter(this, {state ->
            when(state){
                (UserPrefs.getConfig(this)?.jsonConfig?.projectTitleSideMenu ?: getString(R.string.project_details)) -> {
                    // The key is built from the same config-or-resource expression that
                    // buildOperationItems uses for the project entry, so a custom title from the
                    // config still matches here.
                    launchAct(this@NewSideMenuActivity, ProjectListingActivity::class.java)
                    AnalyticsTracker.logEvent(WingmanApp.ServiceLocator.mixpanel(),"Projects","Projects")
                }
                // E-learning, survey form, customer management and meetings all share the same
                // three-part access test.
                getString(R.string.e_learning)->{
                    // Access is granted if the status is "REGISTERED", or the user is a sales
                    // manager or employee, or the status is null or empty and the eligible roles
                    // contain "SALES". Because `||` short-circuits, `getEligibleRoles(...)!!` is
                    // only evaluated in that last case, and it throws there if the roles are null.
                    if (UserPrefs.getUserStatus(this) == "REGISTERED" || isSalesManagerOrEmployee(this) || (UserPrefs.getUserStatus(this).isNullOrEmpty() && UserPrefs.getEligibleRoles(this)!!.contains(
                            "SALES"))) {
                        launchAct(this@NewSideMenuActivity, ELearningActivity::class.java)
                        AnalyticsTracker.logEvent(WingmanApp.ServiceLocator.mixpanel(),"E-Learning","E-Learning")
                    }else{
                        // Users who fail the access test still get in when the build's BG flavour
                        // is "HappiEdge".
                        if (BuildConfig.BG == "HappiEdge") {
                            launchAct(this@NewSideMenuActivity, ELearningActivity::class.java)
                            AnalyticsTracker.logEvent(WingmanApp.ServiceLocator.mixpanel(),"E-Learning","E-Learning")
                        }else {
                            // Shown only when the access test fails and the flavour is not
                            // "HappiEdge". This group uses the "warning" title, while event,
                            // earnings and loan use "access restricted".
                            AccessDeniedDialog(this@NewSideMenuActivity).show(
                                getString(R.string.warning),
                                getString(R.string.you_dont_have_access)
                            )
                        }
                    }
                }
                (UserPrefs.getConfig(this)?.jsonConfig?.LeadTitle ?: getString(R.string.bookings))->{
                    // Registration is only required for channel partners on the "Brigade_Partner"
                    // flavour. Every other user or flavour opens prospect management directly.
                    if (BuildConfig.BG == "Brigade_Partner" && isChannelPartner(this)) {
                        if (UserPrefs.getUserStatus(this) == "REGISTERED") {
                            launchAct(this@NewSideMenuActivity, ProspectManagementActivity::class.java)
                        } else {
                            if (BuildConfig.BG == "HappiEdge") {
                                launchAct(this@NewSideMenuActivity, ProspectManagementActivity::class.java)
                            }else {
                                AccessDeniedDialog(this@NewSideMenuActivity).show(
                                    getString(
                                        R.string.access_restricted
                                    ), getString(R.string.you_dont_have_access)
                                )
                            }
                        }
                    } else launchAct(this@NewSideMenuActivity, ProspectManagementActivity::class.java)

                }
                // Events has no role or flavour fallback: only the "REGISTERED" status opens it.
                getString(R.string.event)->{
                    if (UserPrefs.getUserStatus(this) == "REGISTERED") {
                        launchAct(this@NewSideMenuActivity, EventsActivity::class.java)
                    }else{
                        AccessDeniedDialog(this@NewSideMenuActivity).show(getString(R.string.access_restricted),getString(R.string.you_dont_have_access))
                    }

                }
                // Same access test and HappiEdge fallback as e-learning, opening the survey status
                // screen.
                getString(R.string.survey_form)->{
                    if (UserPrefs.getUserStatus(this) == "REGISTERED" || isSalesManagerOrEmployee(this) || (UserPrefs.getUserStatus(this).isNullOrEmpty() && UserPrefs.getEligibleRoles(this)!!.contains("SALES"))) {
                        launchAct(this@NewSideMenuActivity, SurveyStatusActivity::class.java)
                    }else{
                        if (BuildConfig.BG == "HappiEdge") {
                            launchAct(this@NewSideMenuActivity, SurveyStatusActivity::class.java)
                        }else {
                            AccessDeniedDialog(this@NewSideMenuActivity).show(
                                getString(R.string.warning),
                                getString(R.string.you_dont_have_access)
                            )
                        }
                    }
                }
                // Same access test and HappiEdge fallback as e-learning, opening customer
                // management.
                getString(R.string.customer_management)->{
                    if (UserPrefs.getUserStatus(this) == "REGISTERED" || isSalesManagerOrEmployee(this) || (UserPrefs.getUserStatus(this).isNullOrEmpty() && UserPrefs.getEligibleRoles(this)!!.contains("SALES"))) {
                        launchAct(this@NewSideMenuActivity, CustomerManagementActivity::class.java)
                    }else{
                        if (BuildConfig.BG == "HappiEdge") {
                            launchAct(this@NewSideMenuActivity, CustomerManagementActivity::class.java)
                        }else {
                            AccessDeniedDialog(this@NewSideMenuActivity).show(
                                getString(R.string.warning),
                                getString(R.string.you_dont_have_access)
                            )
                        }
                    }
                }
                // Same access test and HappiEdge fallback as e-learning, opening meetings.
                getString(R.string.meeting)->{
                    if (UserPrefs.getUserStatus(this) == "REGISTERED" || isSalesManagerOrEmployee(this) || (UserPrefs.getUserStatus(this).isNullOrEmpty() && UserPrefs.getEligibleRoles(this)!!.contains("SALES"))) {
                        launchAct(this@NewSideMenuActivity, MeetingsActivity::class.java)
                    }else{
                        if (BuildConfig.BG == "HappiEdge") {
                            launchAct(this@NewSideMenuActivity, MeetingsActivity::class.java)
                        }else {
                            AccessDeniedDialog(this@NewSideMenuActivity).show(
                                getString(R.string.warning),
                                getString(R.string.you_dont_have_access)
                            )
                        }
                    }
                }
                // Unlike the group above, invoicing has no clause for an empty status with a SALES
                // eligible role. Only "REGISTERED" or sales manager/employee pass before the
                // flavour check.
                getString(R.string.invoicing) ->{
                    if (UserPrefs.getUserStatus(this) == "REGISTERED" || isSalesManagerOrEmployee(this)) {
                        launchAct(this@NewSideMenuActivity, HappinestInvoiceListActivity::class.java)
                    }else{
                        if (BuildConfig.BG == "HappiEdge") {
                            launchAct(this@NewSideMenuActivity, HappinestInvoiceListActivity::class.java)

                        }else {
                            AccessDeniedDialog(this@NewSideMenuActivity).show(
                                getString(R.string.warning),
                                getString(R.string.you_dont_have_access)
                            )
                        }
                    }
                }
                // The CP list depends on role alone: a sales manager or employee, or the HappiEdge
                // flavour. Registration status is not consulted.
                getString(R.string.my_cp_list)->{
                    if (isSalesManagerOrEmployee(this)) {
                        launchAct(this@NewSideMenuActivity, CpListActivity::class.java)
                    }else{
                        if (BuildConfig.BG == "HappiEdge") {
                            launchAct(this@NewSideMenuActivity, CpListActivity::class.java)
                        }else {
                            AccessDeniedDialog(this@NewSideMenuActivity).show(
                                getString(R.string.warning),
                                getString(R.string.you_dont_have_access)
                            )
                        }
                    }
                }
                // About, profile, notifications, tutorials and help open without any access check.
                getString(R.string.about_us)->{
                    launchAct(this@NewSideMenuActivity, AboutUsNewActivity::class.java)
                }
                getString(R.string.profile)->{
                    launchAct(this@NewSideMenuActivity, ProfileActivity::class.java)
                }
                getString(R.string.notifications)->{
                    launchAct(this@NewSideMenuActivity, NotificationActivity::class.java)
                }
                // The earnings title opens the brokerage screen, for "REGISTERED" users only.
                getString(R.string.earnings)->{
                    if (UserPrefs.getUserStatus(this) == "REGISTERED"){
                        launchAct(this@NewSideMenuActivity, BrokerageActivity::class.java)
                    }else{
                        AccessDeniedDialog(this@NewSideMenuActivity).show(
                            getString(
                                R.string.access_restricted
                            ), getString(R.string.you_dont_have_access)
                        )
                    }
                }
                // `resources.getString` returns the same text as `getString`, so this key is
                // compared like the others.
                resources.getString(R.string.app_tutorials) -> {
                    launchAct(this@NewSideMenuActivity, AppTutorialAct::class.java)
                }
                // If the stored FAQ URL is an empty string, nothing opens. Otherwise the URL goes
                // to the web view with the title "FAQ".
                getString(R.string.faq)->{
                    if (UserPrefs.getFaq(this@NewSideMenuActivity) != "")
                         WebViewActivity.Launcher.launch(this@NewSideMenuActivity,
                            UserPrefs.getFaq(this@NewSideMenuActivity) ?: "",
                            "FAQ", "Url", 0)
                }
                // Opens the extension request screen with a plain Intent instead of launchAct.
                getString(R.string.smCpMeeting)->{
                    startActivity(Intent(this@NewSideMenuActivity, ProjectExtensionRequestActivity::class.java))
                }
                getString(R.string.help)->{
                    launchAct(this@NewSideMenuActivity, HelpActivity::class.java)
                }
                // Loan applications follow the same "REGISTERED"-only rule as earnings.
                getString(R.string.loan_applications)->{
                    if (UserPrefs.getUserStatus(this) == "REGISTERED"){
                        launchAct(this@NewSideMenuActivity, LoanApplicationActivity::class.java)
                    }else{
                        AccessDeniedDialog(this@NewSideMenuActivity).show(
                            getString(
                                R.string.access_restricted
                            ), getString(R.string.you_dont_have_access)
                        )
                    }
                }
                // Both arguments are the activity, since a lambda without a receiver leaves `this`
                // bound to the enclosing activity.
                getString(R.string.logout)->{
                    LogoutDialog(this, this).showDialog()
                }
            }
        })
        // These branches match the English titles the items below get from their string resources.
        othersAdapter = NewSideMenuAdapter(this, {state ->
            when(state){
                "About Us"->{
                    // Same targets as the matching operation branches, but keyed on literal text
                    // rather than string resources.
                    launchAct(this@NewSideMenuActivity, AboutUsNewActivity::class.java)
                }
                "Profile"->{
                    launchAct(this@NewSideMenuActivity, ProfileActivity::class.java)
                }
                "FAQ"->{
                    // Same empty-string guard as the operations FAQ branch.
                    if (UserPrefs.getFaq(this@NewSideMenuActivity) != "")

                        WebViewActivity.Launcher.launch(this@NewSideMenuActivity,
                            UserPrefs.getFaq(this@NewSideMenuActivity) ?: "",
                            "FAQ", "Url", 0)
                }
                "Help"->{
                    launchAct(this@NewSideMenuActivity, HelpActivity::class.java)
                }
                "Logout"->{
                    LogoutDialog(this, this).showDialog()
                }
            }
        })

        // Both lists are vertical and not reversed.
        binding.operationsViewRv.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        binding.operationsViewRv.adapter = operationAdapter
        binding.othersRv.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        binding.othersRv.adapter = othersAdapter

        // buildOperationItems fills the shared `operationItems` field. The adapter receives a
        // snapshot copy of it.
        operationAdapter.submitList(buildOperationItems().toList())

        // Built unconditionally; only those whose key appears in the role's config are added
        // below.
        val aboutUsItem = SideMenuItems(R.drawable.about_us_logo, getString(R.string.about_us))
        val profileItem = SideMenuItems(R.drawable.profile_logo, getString(R.string.profile))
        val faqItem = SideMenuItems(R.drawable.faq_logo, getString(R.string.faq))
        val helpItem = SideMenuItems(R.drawable.help_logo, getString(R.string.help))
        val logoutItem = SideMenuItems(R.drawable.new_dash_logout, getString(R.string.logout))

        // The "others" entries come from the side menu config of the user's role
        val othersSideMenuConfig = when {
            // Roles are checked in a fixed order, and the first match decides. A channel partner
            // who also passes a later check still gets the CP config. Account owners reuse the
            // sales manager config, and a user matching no role gets null.
            isChannelPartner(this) -> UserPrefs.getConfig(WingmanApp.instance)?.jsonConfig?.cpSidemenu
            isSalesManagerOrEmployee(this) -> UserPrefs.getConfig(WingmanApp.instance)?.jsonConfig?.smSidemenu
            isSalesRole(this) -> UserPrefs.getConfig(WingmanApp.instance)?.jsonConfig?.salesSidemenu
            isFinanceRole(this) -> UserPrefs.getConfig(WingmanApp.instance)?.jsonConfig?.financeSidemenu
            isAccountOwner(this) -> UserPrefs.getConfig(WingmanApp.instance)?.jsonConfig?.smSidemenu
            else -> null
        }
        // `== true` turns a null config into false, so with no config or no matching role every
        // check fails and the others list stays empty.
        if (othersSideMenuConfig?.contains("aboutus") == true) {
            othersItems.add(aboutUsItem)
        }
        if (othersSideMenuConfig?.contains("profile") == true) {
            othersItems.add(profileItem)
        }
        if (othersSideMenuConfig?.contains("faq") == true) {
            othersItems.add(faqItem)
        }
        if (othersSideMenuConfig?.contains("help") == true) {
            othersItems.add(helpItem)
        }
        if (othersSideMenuConfig?.contains("logout") == true) {
            othersItems.add(logoutItem)
        }
        // A copy is submitted, so the adapter's list does not change if `othersItems` is modified
        // later.
        othersAdapter.submitList(othersItems.toList())

    }

    // Adds the operation entries enabled for the user's role in the side menu config
    fun buildOperationItems(): ArrayList<SideMenuItems> {
        // `items` is the `operationItems` field itself, not a new list. Each call appends to what
        // the field already holds and returns that same list.
        var items = operationItems

        // Uses the same role order as the others config in onCreate, so both lists come from the
        // same role's config.
        if (isChannelPartner(this)){
            val cpSideMenuConfig = UserPrefs.getConfig(WingmanApp.instance)?.jsonConfig?.cpSidemenu
            // Every check in this method goes through `?.contains(...) == true`, so a missing
            // config adds nothing and the list stays empty. Entries are added in the order the
            // checks appear, which sets their order on screen.
            if (cpSideMenuConfig?.contains("projects") == true){
                items.add(SideMenuItems(R.drawable.project_detail_logo, UserPrefs.getConfig(this)?.jsonConfig?.projectTitleSideMenu ?:getString(R.string.project_details)))
            }
            if (cpSideMenuConfig?.contains("elearning") == true) {
                items.add(SideMenuItems(R.drawable.ic_training, getString(R.string.e_learning)))
            }
            // The two keys use else-if, so at most one lead entry is added. For example, a config
            // with both "registerlead" and "prospectManagement" yields one entry, titled with the
            // configured LeadTitle or the bookings string.
            if (cpSideMenuConfig?.contains("registerlead") == true) {
                items.add(SideMenuItems(R.drawable.register_lead_logo,
                    UserPrefs.getConfig(this)?.jsonConfig?.LeadTitle ?:getString(R.string.bookings))
                )
            }else if (cpSideMenuConfig?.contains("prospectManagement") == true){
                items.add(SideMenuItems(R.drawable.register_lead_logo, UserPrefs.getConfig(this)?.jsonConfig?.LeadTitle ?:getString(R.string.bookings)))
            }
            // Either spelling of the key adds the same customer management entry once. The other
            // roles check only the all-lowercase spelling.
            if (cpSideMenuConfig?.contains("customermanagement") == true) {
                items.add(SideMenuItems(R.drawable.my_customers_logo, getString(R.string.customer_management)))
            }else if (cpSideMenuConfig?.contains("customerManagement") == true){
                items.add(SideMenuItems(R.drawable.my_customers_logo, getString(R.string.customer_management)))
            }
            // The "earnings" key (or "revenueManagement") adds the invoicing entry. The entry
            // titled "earnings" comes from "brokerageCalculator" just below.
            if (cpSideMenuConfig?.contains("earnings") == true) {
                items.add(SideMenuItems(R.drawable.invoicing_logo, getString(R.string.invoicing)))
            }else if (cpSideMenuConfig?.contains("revenueManagement") == true){
                items.add(SideMenuItems(R.drawable.invoicing_logo, getString(R.string.invoicing)))
            }
            // Both this entry and the loan entry use the `earinings_logo` drawable, so they can
            // show the same icon.
            if (cpSideMenuConfig?.contains("brokerageCalculator") == true) {
                items.add(SideMenuItems(R.drawable.earinings_logo, getString(R.string.earnings)))
            }
            if (cpSideMenuConfig?.contains("events") == true) {
                items.add(SideMenuItems(R.drawable.event_logo, getString(R.string.event)))
            }
            if (cpSideMenuConfig?.contains("surveyform") == true) {
                items.add(SideMenuItems(R.drawable.survey_logo, getString(R.string.survey_form)))
            }
            if (cpSideMenuConfig?.contains("loan") == true) {
                items.add(SideMenuItems(R.drawable.earinings_logo, getString(R.string.loan_applications)))
            }
            if(cpSideMenuConfig?.contains("notification")== true){
                items.add(SideMenuItems(R.drawable.notification_logo,getString(R.string.notifications)))
            }
            // For channel partners, the meeting-extension entry is controlled by their own CP
            // config.
            if(cpSideMenuConfig?.contains("cpMeeting") == true){
                items.add(SideMenuItems(R.drawable.project_extension_logo,getString(R.string.smCpMeeting)))
            }
        } else if(isSalesManagerOrEmployee(this)){
            // Sales managers and employees are the only role here with a meetings entry.
            val smSideMenuConfig = UserPrefs.getConfig(WingmanApp.instance)?.jsonConfig?.smSidemenu
            if (smSideMenuConfig?.contains("projects") == true) {
                items.add(SideMenuItems(R.drawable.ic_project_details, UserPrefs.getConfig(this)?.jsonConfig?.projectTitleSideMenu ?:getString(R.string.project_details)))
            }
            if (smSideMenuConfig?.contains("meetings") == true) {
                items.add(SideMenuItems(R.drawable.cp_meeting_logo, getString(R.string.meeting)))
            }
            if (smSideMenuConfig?.contains("elearning") == true) {
                items.add(SideMenuItems(R.drawable.ic_training, getString(R.string.e_learning)))
            }
            if (smSideMenuConfig?.contains("registerlead") == true) {
                items.add(SideMenuItems(R.drawable.register_lead_logo, UserPrefs.getConfig(this)?.jsonConfig?.LeadTitle ?:getString(R.string.bookings)))
            }else if (smSideMenuConfig?.contains("prospectManagement") == true){
                items.add(SideMenuItems(R.drawable.register_lead_logo, UserPrefs.getConfig(this)?.jsonConfig?.LeadTitle ?:getString(R.string.bookings)))
            }
            if (smSideMenuConfig?.contains("mycp") == true) {
                items.add(SideMenuItems(R.drawable.my_channel_partner_logo, getString(R.string.my_cp_list)))
            }
            if (smSideMenuConfig?.contains("customermanagement") == true) {
                items.add(SideMenuItems(R.drawable.my_customers_logo, getString(R.string.customer_management)))
            }
            if (smSideMenuConfig?.contains("earnings") == true) {
                items.add(SideMenuItems(R.drawable.invoicing_logo, getString(R.string.invoicing)))
            }else if (smSideMenuConfig?.contains("revenueManagement") == true){
                items.add(SideMenuItems(R.drawable.invoicing_logo, getString(R.string.invoicing)))
            }
            if (smSideMenuConfig?.contains("brokerageCalculator") == true) {
                items.add(SideMenuItems(R.drawable.earinings_logo, getString(R.string.earnings)))
            }
            if (smSideMenuConfig?.contains("events") == true) {
                items.add(SideMenuItems(R.drawable.event_logo, getString(R.string.event)))
            }
            if (smSideMenuConfig?.contains("surveyform") == true) {
                items.add(SideMenuItems(R.drawable.survey_logo, getString(R.string.survey_form)))
            }
            if (smSideMenuConfig?.contains("loan") == true) {
                items.add(SideMenuItems(R.drawable.earinings_logo, getString(R.string.loan_applications)))
            }
            if(smSideMenuConfig?.contains("notification")== true){
                items.add(SideMenuItems(R.drawable.notification_logo,getString(R.string.notifications)))
            }
            // For non-CP roles, the meeting-extension entry still follows the CP config's
            // "cpMeeting" key rather than the role's own config.
            val cpSideMenuConfig = UserPrefs.getConfig(WingmanApp.instance)?.jsonConfig?.cpSidemenu
            if(cpSideMenuConfig?.contains("cpMeeting") == true){
                items.add(SideMenuItems(R.drawable.project_extension_logo,getString(R.string.smCpMeeting)))
            }

        }else if(isSalesRole(this)){
            // Sales users get the same checks as sales managers except meetings, read from the
            // sales config.
            val salesSideMenuConfig = UserPrefs.getConfig(WingmanApp.instance)?.jsonConfig?.salesSidemenu
            if (salesSideMenuConfig?.contains("projects") == true) {
                items.add(SideMenuItems(R.drawable.ic_project_details, UserPrefs.getConfig(this)?.jsonConfig?.projectTitleSideMenu ?:getString(R.string.project_details)))
            }
            if (salesSideMenuConfig?.contains("elearning") == true) {
                items.add(SideMenuItems(R.drawable.ic_training, getString(R.string.e_learning)))
            }
            if (salesSideMenuConfig?.contains("registerlead") == true) {
                items.add(SideMenuItems(R.drawable.register_lead_logo, UserPrefs.getConfig(this)?.jsonConfig?.LeadTitle ?:getString(R.string.bookings)))
            }else if (salesSideMenuConfig?.contains("prospectManagement") == true){
                items.add(SideMenuItems(R.drawable.register_lead_logo, UserPrefs.getConfig(this)?.jsonConfig?.LeadTitle ?:getString(R.string.bookings)))
            }
            if (salesSideMenuConfig?.contains("mycp") == true) {
                items.add(SideMenuItems(R.drawable.my_channel_partner_logo, getString(R.string.my_cp_list)))
            }
            if (salesSideMenuConfig?.contains("customermanagement") == true) {
                items.add(SideMenuItems(R.drawable.my_customers_logo, getString(R.string.customer_management)))
            }
            if (salesSideMenuConfig?.contains("earnings") == true) {
                items.add(SideMenuItems(R.drawable.invoicing_logo, getString(R.string.invoicing)))
            }else if (salesSideMenuConfig?.contains("revenueManagement") == true){
                items.add(SideMenuItems(R.drawable.invoicing_logo, getString(R.string.invoicing)))
            }
            if (salesSideMenuConfig?.contains("brokerageCalculator") == true) {
                items.add(SideMenuItems(R.drawable.earinings_logo, getString(R.string.earnings)))
            }
            if (salesSideMenuConfig?.contains("events") == true) {
                items.add(SideMenuItems(R.drawable.event_logo, getString(R.string.event)))
            }
            if (salesSideMenuConfig?.contains("surveyform") == true) {
                items.add(SideMenuItems(R.drawable.survey_logo, getString(R.string.survey_form)))
            }
            if (salesSideMenuConfig?.contains("loan") == true) {
                items.add(SideMenuItems(R.drawable.earinings_logo, getString(R.string.loan_applications)))
            }
            if(salesSideMenuConfig?.contains("notification")== true){
                items.add(SideMenuItems(R.drawable.notification_logo,getString(R.string.notifications)))
            }
            val cpSideMenuConfig = UserPrefs.getConfig(WingmanApp.instance)?.jsonConfig?.cpSidemenu
            if(cpSideMenuConfig?.contains("cpMeeting") == true){
                items.add(SideMenuItems(R.drawable.project_extension_logo,getString(R.string.smCpMeeting)))
            }

        }else if(isFinanceRole(this)){
            // Finance users get the same set of checks as sales users, read from the finance
            // config.
            val financeSideMenuConfig = UserPrefs.getConfig(WingmanApp.instance)?.jsonConfig?.financeSidemenu
            if (financeSideMenuConfig?.contains("projects") == true) {
                items.add(SideMenuItems(R.drawable.ic_project_details, UserPrefs.getConfig(this)?.jsonConfig?.projectTitleSideMenu ?:getString(R.string.project_details)))
            }
            if (financeSideMenuConfig?.contains("elearning") == true) {
                items.add(SideMenuItems(R.drawable.ic_training, getString(R.string.e_learning)))
            }
            if (financeSideMenuConfig?.contains("registerlead") == true) {
                items.add(SideMenuItems(R.drawable.register_lead_logo, UserPrefs.getConfig(this)?.jsonConfig?.LeadTitle ?:getString(R.string.bookings)))
            }else if (financeSideMenuConfig?.contains("prospectManagement") == true){
                items.add(SideMenuItems(R.drawable.register_lead_logo, UserPrefs.getConfig(this)?.jsonConfig?.LeadTitle ?:getString(R.string.bookings)))
            }
            if (financeSideMenuConfig?.contains("mycp") == true) {
                items.add(SideMenuItems(R.drawable.my_channel_partner_logo, getString(R.string.my_cp_list)))
            }
            if (financeSideMenuConfig?.contains("customermanagement") == true) {
                items.add(SideMenuItems(R.drawable.my_customers_logo, getString(R.string.customer_management)))
            }
            if (financeSideMenuConfig?.contains("earnings") == true) {
                items.add(SideMenuItems(R.drawable.invoicing_logo, getString(R.string.invoicing)))
            }else if (financeSideMenuConfig?.contains("revenueManagement") == true){
                items.add(SideMenuItems(R.drawable.invoicing_logo, getString(R.string.invoicing)))
            }
            if (financeSideMenuConfig?.contains("brokerageCalculator") == true) {
                items.add(SideMenuItems(R.drawable.earinings_logo, getString(R.string.earnings)))
            }
            if (financeSideMenuConfig?.contains("events") == true) {
                items.add(SideMenuItems(R.drawable.event_logo, getString(R.string.event)))
            }
            if (financeSideMenuConfig?.contains("surveyform") == true) {
                items.add(SideMenuItems(R.drawable.survey_logo, getString(R.string.survey_form)))
            }
            if (financeSideMenuConfig?.contains("loan") == true) {
                items.add(SideMenuItems(R.drawable.earinings_logo, getString(R.string.loan_applications)))
            }
            if(financeSideMenuConfig?.contains("notification")== true){
                items.add(SideMenuItems(R.drawable.notification_logo,getString(R.string.notifications)))
            }
            val cpSideMenuConfig = UserPrefs.getConfig(WingmanApp.instance)?.jsonConfig?.cpSidemenu
            if(cpSideMenuConfig?.contains("cpMeeting") == true){
                items.add(SideMenuItems(R.drawable.project_extension_logo,getString(R.string.smCpMeeting)))
            }

        }else if (isAccountOwner(this)){
            // Account owners read the sales manager config but have no meetings check, and use the
            // `project_detail_logo` icon like channel partners.
            val smSideMenuConfig = UserPrefs.getConfig(WingmanApp.instance)?.jsonConfig?.smSidemenu
            if (smSideMenuConfig?.contains("projects") == true) {
                items.add(SideMenuItems(R.drawable.project_detail_logo, UserPrefs.getConfig(this)?.jsonConfig?.projectTitleSideMenu ?:getString(R.string.project_details)))
            }
            if (smSideMenuConfig?.contains("elearning") == true) {
                items.add(SideMenuItems(R.drawable.ic_training, getString(R.string.e_learning)))
            }
            if (smSideMenuConfig?.contains("registerlead") == true) {
                items.add(SideMenuItems(R.drawable.register_lead_logo, UserPrefs.getConfig(this)?.jsonConfig?.LeadTitle ?:getString(R.string.bookings)))
            }else if (smSideMenuConfig?.contains("prospectManagement") == true){
                items.add(SideMenuItems(R.drawable.register_lead_logo, UserPrefs.getConfig(this)?.jsonConfig?.LeadTitle ?:getString(R.string.bookings)))
            }
            if (smSideMenuConfig?.contains("mycp") == true) {
                items.add(SideMenuItems(R.drawable.my_channel_partner_logo, getString(R.string.my_cp_list)))
            }
            if (smSideMenuConfig?.contains("customermanagement") == true) {
                items.add(SideMenuItems(R.drawable.my_customers_logo, getString(R.string.customer_management)))
            }
            if (smSideMenuConfig?.contains("earnings") == true) {
                items.add(SideMenuItems(R.drawable.invoicing_logo, getString(R.string.invoicing)))
            }else if (smSideMenuConfig?.contains("revenueManagement") == true){
                items.add(SideMenuItems(R.drawable.invoicing_logo, getString(R.string.invoicing)))
            }
            if (smSideMenuConfig?.contains("brokerageCalculator") == true) {
                items.add(SideMenuItems(R.drawable.earinings_logo, getString(R.string.earnings)))
            }
            if (smSideMenuConfig?.contains("events") == true) {
                items.add(SideMenuItems(R.drawable.event_logo, getString(R.string.event)))
            }
            if (smSideMenuConfig?.contains("surveyform") == true) {
                items.add(SideMenuItems(R.drawable.survey_logo, getString(R.string.survey_form)))
            }
            if (smSideMenuConfig?.contains("loan") == true) {
                items.add(SideMenuItems(R.drawable.earinings_logo, getString(R.string.loan_applications)))
            }
            if(smSideMenuConfig?.contains("notification")== true){
                items.add(SideMenuItems(R.drawable.notification_logo,getString(R.string.notifications)))
            }
            val cpSideMenuConfig = UserPrefs.getConfig(WingmanApp.instance)?.jsonConfig?.cpSidemenu
            if(cpSideMenuConfig?.contains("cpMeeting") == true){
                items.add(SideMenuItems(R.drawable.project_extension_logo,getString(R.string.smCpMeeting)))
            }
        }

        // Returns the `operationItems` field itself. onCreate copies it with `toList()` before
        // handing it to the adapter.
        return items
    }
}
