/*
 * Turns the user's role and the remote config into the entries of a side navigation menu. The
 * constructor prepares one SideMenuItems object per possible entry, pairing a drawable with a
 * title taken from string resources, except the project and lead titles, which prefer a config
 * value. buildMenuItems takes the first role test that matches, checks that role's side-menu key
 * list, and appends the prepared objects whose keys are present to menuItems in a fixed order.
 * That list is created once per instance and never cleared, so a second buildMenuItems call on the
 * same instance appends every chosen entry again.
 */
package unnamed;

import android.app.Activity;

import com.beltenor.brigade.data.models.ConfigData;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.SideMenuItems;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

/**
 * Keeps every possible entry as a ready-made field, so a built list only ever holds references to
 * these objects. Within one buildMenuItems call, each role branch adds a given object at most
 * once: every object is added either by a single test or by an if/else pair whose two adds exclude
 * each other.
 */
public final class SideMenuProvider {
    /**
     * Supplies the string resources read in the constructor and is the argument to every AppUtils
     * role test. The constructor's two config lookups also pass this activity, while every lookup
     * in buildMenuItems passes the WingmanApp.ServiceLocator context instead.
     */
    public final Activity activity;
    /**
     * Labelled with the config's side-menu project title when one is set. Every role branch adds
     * it for the exact key 'projects', always second, after the optional CP-meeting entry.
     */
    public final SideMenuItems projectDetailsItem;
    /**
     * Only the sales manager or employee branch adds this object, under the key 'meetings'. The
     * other four branches contain no test for it, so it never reaches their menus.
     */
    public final SideMenuItems meetingItem;
    /**
     * Added for the key 'elearning' in every branch. Its if/else pair tests that same key twice on
     * two fetches, so the object is still added at most once per call.
     */
    public final SideMenuItems eLearningItem;
    /**
     * Labelled with the config's lead title when one is set. Each branch adds it for
     * 'registerlead' or, when that key is absent, for 'prospectManagement'.
     */
    public final SideMenuItems bookingsItem;
    /**
     * Added for 'customermanagement'. Only the channel-partner branch also accepts
     * 'customerManagement'; because ArrayList.contains compares with String.equals, the two
     * spellings never match each other.
     */
    public final SideMenuItems customerManagementItem;
    /**
     * Selected by the config key 'earnings' or, when that key is absent, by 'revenueManagement'.
     * Keep this mapping in mind when renaming keys or fields.
     */
    public final SideMenuItems invoicingItem;
    /**
     * Selected by the key 'brokerageCalculator', not by 'earnings', which adds invoicingItem
     * instead.
     */
    public final SideMenuItems earningsItem;
    /**
     * Added for 'mycp' by the sales manager, sales, finance and account owner branches. The
     * channel-partner branch has no 'mycp' test, so channel partners never see it.
     */
    public final SideMenuItems myCpItem;
    /**
     * Events, survey, about-us, profile, loan, notifications and FAQ each map to one exact key
     * with no fallback: 'events', 'surveyform', 'aboutus', 'profile', 'loan', 'notification' and
     * 'faq'. Every branch tests them in that order.
     */
    public final SideMenuItems eventsItem;
    public final SideMenuItems surveyItem;
    public final SideMenuItems aboutUsItem;
    public final SideMenuItems profileItem;
    public final SideMenuItems loanApplicationsItem;
    public final SideMenuItems notificationsItem;
    public final SideMenuItems faqItem;
    /**
     * Every branch, whatever the role, adds this object when 'cpMeeting' appears in getCpSidemenu,
     * the channel-partner list. It is the first test in each branch, so when present it is always
     * the first entry.
     */
    public final SideMenuItems smCpMeetingItem;
    /**
     * Added for 'help', the second-to-last test in each branch.
     */
    public final SideMenuItems helpItem;
    /**
     * Added for 'logout', the last test in each branch, so when enabled it is always the final
     * entry. A role list without that key yields a menu with no logout entry at all.
     */
    public final SideMenuItems logoutItem;
    /**
     * Filled in place by buildMenuItems, which returns this same object, so the caller and the
     * provider end up holding one mutable list.
     */
    public final ArrayList<SideMenuItems> menuItems;

    /**
     * Builds all eighteen entry objects up front, including ones the user's role will never show,
     * so buildMenuItems only has to decide membership and order. Titles are resolved once here and
     * this class never re-reads them, so a config that changes later does not relabel the entries
     * of an existing instance.
     */
    public SideMenuProvider(Activity activity) {
        this.activity = activity;
        // Titles from the remote config win over the bundled strings when present
        ConfigResponse config = ConfigLoader.getConfig(activity);
        // The chained checks short-circuit left to right and assign as they go. A null config, a
        // null JSON section or a null project title each stop the chain and send control to the
        // fallback. Example: the config loads but getProjectTitleSideMenu() returns null, so the
        // title becomes the project_details string.
        ConfigData jsonConfig;
        String projectTitle;
        if (config == null || (jsonConfig = config.getJsonConfig()) == null
                || (projectTitle = jsonConfig.getProjectTitleSideMenu()) == null) {
            // The compiler treats projectTitle as definitely assigned after the if. The condition
            // is false only when all three clauses ran, and the last clause assigned the title;
            // every true path assigns it here instead.
            projectTitle = activity.getString(R.string.project_details);
        }
        // Whichever source won, the title is fixed into the item at this point.
        this.projectDetailsItem = new SideMenuItems(R.drawable.ic_project_details, projectTitle);

        // These two entries, and every entry after bookings, take their titles straight from
        // string resources with no config override.
        this.meetingItem = new SideMenuItems(R.drawable.ic_meeting,
                activity.getString(R.string.meeting));
        this.eLearningItem = new SideMenuItems(R.drawable.ic_elearning,
                activity.getString(R.string.e_learning));
        // The config is fetched again rather than reusing the earlier result. The same three-level
        // null chain then runs, this time ending at the lead title.
        ConfigResponse leadConfig = ConfigLoader.getConfig(activity);
        ConfigData leadJsonConfig;
        String leadTitle;
        if (leadConfig == null || (leadJsonConfig = leadConfig.getJsonConfig()) == null
                || (leadTitle = leadJsonConfig.getLeadTitle()) == null) {
            // Example: with no config at all, the bookings item gets the bookings string; with a
            // config whose lead title is set, that text labels the item instead.
            leadTitle = activity.getString(R.string.bookings);
        }
        // The book-a-visit drawable is paired with whichever lead title was resolved above.
        this.bookingsItem = new SideMenuItems(R.drawable.ic_book_a_visit, leadTitle);
        this.customerManagementItem = new SideMenuItems(R.drawable.ic_customer_management,
                activity.getString(R.string.customer_management));
        this.invoicingItem = new SideMenuItems(R.drawable.ic_invoice,
                activity.getString(R.string.invoicing));
        this.earningsItem = new SideMenuItems(R.drawable.ic_earnings,
                activity.getString(R.string.earnings));
        this.myCpItem = new SideMenuItems(R.drawable.my_cp_icon,
                activity.getString(R.string.my_cp_list));
        this.eventsItem = new SideMenuItems(R.drawable.ic_events,
                activity.getString(R.string.event));
        this.surveyItem = new SideMenuItems(R.drawable.survey,
                activity.getString(R.string.survey_form));
        this.aboutUsItem = new SideMenuItems(R.drawable.ic_about_us,
                activity.getString(R.string.about_us));
        this.profileItem = new SideMenuItems(R.drawable.ic_profile_new,
                activity.getString(R.string.profile));
        this.loanApplicationsItem = new SideMenuItems(R.drawable.ic_loan_application,
                activity.getString(R.string.loan_applications));
        this.notificationsItem = new SideMenuItems(R.drawable.ic_notifications,
                activity.getString(R.string.notifications));
        this.faqItem = new SideMenuItems(R.drawable.ic_faq,
                activity.getString(R.string.faq));
        this.smCpMeetingItem = new SideMenuItems(R.drawable.ic_faq,
                activity.getString(R.string.smCpMeeting));
        this.helpItem = new SideMenuItems(R.drawable.ic_help,
                activity.getString(R.string.help));
        this.logoutItem = new SideMenuItems(R.drawable.ic_logout,
                activity.getString(R.string.logout));
        // Starts empty; in this class only buildMenuItems adds to it.
        this.menuItems = new ArrayList<>();
    }

    /**
     * Tests roles in a fixed priority: channel partner, sales manager or employee, sales role,
     * finance role, then account owner. Only the first matching branch runs, so a user who passes
     * two tests gets the earlier one. If none matches, the list is returned unchanged by this
     * call. Every key test calls ConfigLoader.getConfig afresh and treats a null config, JSON
     * section or key list as that entry being off.
     */
    public final ArrayList<SideMenuItems> buildMenuItems() {
        // Checked before any other role. Every test in this branch, including the CP-meeting one,
        // reads getCpSidemenu.
        if (AppUtils.isChannelPartner(activity)) {
            // ----------------------------
            // CHANNEL PARTNER MENU BUILDER
            // ----------------------------
            ConfigResponse config1 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            // Each block follows one pattern: fetch the config, descend to the JSON section and
            // the role's key list, and add the item only when all three are non-null and the list
            // contains the exact key. Example: the list ['projects','logout'] adds
            // projectDetailsItem and logoutItem and nothing else.
            ConfigData json1;
            ArrayList<String> menu1;
            if (config1 != null &&
                        (json1 = config1.getJsonConfig()) != null &&
                        (menu1 = json1.getCpSidemenu()) != null &&
                        menu1.contains("cpMeeting"))
                menuItems.add(smCpMeetingItem);
            // The order of these blocks, not the order of keys in the config list, fixes the menu
            // order. Example: ['logout','projects'] still puts project details ahead of logout.
            ConfigResponse config2 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData json2;
            ArrayList<String> menu2;
            if (config2 != null &&
                        (json2 = config2.getJsonConfig()) != null &&
                        (menu2 = json2.getCpSidemenu()) != null &&
                        menu2.contains("projects"))
                menuItems.add(projectDetailsItem);
            // When this test fails, the else path repeats the same 'elearning' test on a fresh
            // fetch. Either path can add the item, but never both in one call.
            ConfigResponse config3 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData json3;
            ArrayList<String> menu3;
            if (config3 != null &&
                        (json3 = config3.getJsonConfig()) != null &&
                        (menu3 = json3.getCpSidemenu()) != null &&
                        menu3.contains("elearning"))
                menuItems.add(eLearningItem);
            else {
                ConfigResponse config4 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json4;
                ArrayList<String> menu4;
                if (config4 != null &&
                            (json4 = config4.getJsonConfig()) != null &&
                            (menu4 = json4.getCpSidemenu()) != null &&
                            menu4.contains("elearning"))
                    menuItems.add(eLearningItem);
            }

            // 'registerlead' is tested first, and 'prospectManagement' only when it is absent.
            // Both keys add the single bookingsItem, so a list holding both still adds it once.
            ConfigResponse config5 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData json5;
            ArrayList<String> menu5;
            if (config5 != null &&
                        (json5 = config5.getJsonConfig()) != null &&
                        (menu5 = json5.getCpSidemenu()) != null &&
                        menu5.contains("registerlead"))
                menuItems.add(bookingsItem);
            else {
                // Example: the list ['prospectManagement'] fails the outer test, reaches this
                // block and adds bookingsItem in the slot after e-learning.
                ConfigResponse config6 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json6;
                ArrayList<String> menu6;
                if (config6 != null &&
                            (json6 = config6.getJsonConfig()) != null &&
                            (menu6 = json6.getCpSidemenu()) != null &&
                            menu6.contains("prospectManagement"))
                    menuItems.add(bookingsItem);
            }
            // The lowercase spelling is tried first and the camel-case one is the fallback. A
            // duplicate key in the list changes nothing, because contains only answers yes or no.
            ConfigResponse config7 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData json7;
            ArrayList<String> menu7;
            if (config7 != null &&
                        (json7 = config7.getJsonConfig()) != null &&
                        (menu7 = json7.getCpSidemenu()) != null &&
                        menu7.contains("customermanagement"))
                menuItems.add(customerManagementItem);
            else {
                // Only this branch accepts 'customerManagement'. The other four test the lowercase
                // key alone, so the camel-case spelling in any other role's list enables nothing.
                ConfigResponse config8 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json8;
                ArrayList<String> menu8;
                if (config8 != null &&
                            (json8 = config8.getJsonConfig()) != null &&
                            (menu8 = json8.getCpSidemenu()) != null &&
                            menu8.contains("customerManagement"))
                    menuItems.add(customerManagementItem);
            }
            // 'earnings' adds invoicingItem; when it is absent, 'revenueManagement' does the same
            // in the else path, so the item is added at most once.
            ConfigResponse config9 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData json9;
            ArrayList<String> menu9;
            if (config9 != null &&
                        (json9 = config9.getJsonConfig()) != null &&
                        (menu9 = json9.getCpSidemenu()) != null &&
                        menu9.contains("earnings"))
                menuItems.add(invoicingItem);
            else {
                // Example: the list ['revenueManagement'] fails the 'earnings' test and adds
                // invoicingItem here, directly after customer management.
                ConfigResponse config10 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json10;
                ArrayList<String> menu10;
                if (config10 != null &&
                            (json10 = config10.getJsonConfig()) != null &&
                            (menu10 = json10.getCpSidemenu()) != null &&
                            menu10.contains("revenueManagement"))
                    menuItems.add(invoicingItem);
            }
            // 'brokerageCalculator' adds earningsItem. This branch has no 'meetings' or 'mycp'
            // test, so meetingItem and myCpItem never reach a channel partner's menu.
            ConfigResponse config11 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData json11;
            ArrayList<String> menu11;
            if (config11 != null &&
                        (json11 = config11.getJsonConfig()) != null &&
                        (menu11 = json11.getCpSidemenu()) != null &&
                        menu11.contains("brokerageCalculator"))
                menuItems.add(earningsItem);

            // The remaining tests each map one key to one entry with no fallback, in the shared
            // order events, survey, about-us, profile, loan, notifications, FAQ, help, logout.
            ConfigResponse config12 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData json12;
            ArrayList<String> menu12;
            if (config12 != null &&
                        (json12 = config12.getJsonConfig()) != null &&
                        (menu12 = json12.getCpSidemenu()) != null &&
                        menu12.contains("events"))
                menuItems.add(eventsItem);

            // The key is 'surveyform' written as one word; because the match is exact, 'survey'
            // alone would not enable the entry.
            ConfigResponse config13 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData json13;
            ArrayList<String> menu13;
            if (config13 != null &&
                        (json13 = config13.getJsonConfig()) != null &&
                        (menu13 = json13.getCpSidemenu()) != null &&
                        menu13.contains("surveyform"))
                menuItems.add(surveyItem);
            // 'aboutus' is likewise one lowercase word with no separator.
            ConfigResponse config14 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData json14;
            ArrayList<String> menu14;
            if (config14 != null &&
                        (json14 = config14.getJsonConfig()) != null &&
                        (menu14 = json14.getCpSidemenu()) != null &&
                        menu14.contains("aboutus"))
                menuItems.add(aboutUsItem);

            // Profile always sits after about-us, whatever order the config lists the two keys in.
            ConfigResponse config15 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData json15;
            ArrayList<String> menu15;
            if (config15 != null &&
                        (json15 = config15.getJsonConfig()) != null &&
                        (menu15 = json15.getCpSidemenu()) != null &&
                        menu15.contains("profile"))
                menuItems.add(profileItem);
            // The key 'loan' selects the loan applications entry; contains needs the whole string
            // to be equal, so 'loans' would not match.
            ConfigResponse config16 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData json16;
            ArrayList<String> menu16;
            if (config16 != null &&
                        (json16 = config16.getJsonConfig()) != null &&
                        (menu16 = json16.getCpSidemenu()) != null &&
                        menu16.contains("loan"))
                menuItems.add(loanApplicationsItem);

            // The key is the singular 'notification', while the entry's field and title use the
            // plural.
            ConfigResponse config17 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData json17;
            ArrayList<String> menu17;
            if (config17 != null &&
                        (json17 = config17.getJsonConfig()) != null &&
                        (menu17 = json17.getCpSidemenu()) != null &&
                        menu17.contains("notification"))
                menuItems.add(notificationsItem);
            // FAQ is tested after notifications and before help.
            ConfigResponse config18 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData json18;
            ArrayList<String> menu18;
            if (config18 != null &&
                        (json18 = config18.getJsonConfig()) != null &&
                        (menu18 = json18.getCpSidemenu()) != null &&
                        menu18.contains("faq"))
                menuItems.add(faqItem);
            // Help comes second to last, so it is directly above logout when both are enabled.
            ConfigResponse config19 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData json19;
            ArrayList<String> menu19;
            if (config19 != null &&
                        (json19 = config19.getJsonConfig()) != null &&
                        (menu19 = json19.getCpSidemenu()) != null &&
                        menu19.contains("help"))
                menuItems.add(helpItem);
            // Logout is tested last and so ends the channel-partner menu when enabled.
            ConfigResponse config20 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData json20;
            ArrayList<String> menu20;
            if (config20 != null &&
                        (json20 = config20.getJsonConfig()) != null &&
                        (menu20 = json20.getCpSidemenu()) != null &&
                        menu20.contains("logout"))
                menuItems.add(logoutItem);
        }else {

            // Reached only when the user is not a channel partner. Apart from the CP-meeting test,
            // every test in this branch reads getSmSidemenu.
            if (AppUtils.isSalesManagerOrEmployee(activity)) {
                // --------------------------------------------
                // SALES MANAGER & SALES EMPLOYEE MENU BUILDER
                // --------------------------------------------
                ConfigResponse config1 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                // This CP-meeting test still reads getCpSidemenu, the channel-partner list.
                // Whether sales managers and employees see that entry is therefore decided by that
                // list, not by their own.
                ConfigData json1;
                ArrayList<String> menu1;
                if (config1 != null &&
                            (json1 = config1.getJsonConfig()) != null &&
                            (menu1 = json1.getCpSidemenu()) != null &&
                            menu1.contains("cpMeeting"))
                    menuItems.add(smCpMeetingItem);
                // From this test on, the sales-manager list decides each entry.
                ConfigResponse config2 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json2;
                ArrayList<String> menu2;
                if (config2 != null &&
                            (json2 = config2.getJsonConfig()) != null &&
                            (menu2 = json2.getSmSidemenu()) != null &&
                            menu2.contains("projects"))
                    menuItems.add(projectDetailsItem);
                // This is the only branch with a 'meetings' test. When present, meetingItem sits
                // between project details and e-learning.
                ConfigResponse config3 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json3;
                ArrayList<String> menu3;
                if (config3 != null &&
                            (json3 = config3.getJsonConfig()) != null &&
                            (menu3 = json3.getSmSidemenu()) != null &&
                            menu3.contains("meetings"))
                    menuItems.add(meetingItem);
                // Same repeated 'elearning' pattern as the channel-partner branch, applied here to
                // the sales-manager list; the item is added at most once.
                ConfigResponse config4 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json4;
                ArrayList<String> menu4;
                if (config4 != null &&
                            (json4 = config4.getJsonConfig()) != null &&
                            (menu4 = json4.getSmSidemenu()) != null &&
                            menu4.contains("elearning"))
                    menuItems.add(eLearningItem);
                else {
                    ConfigResponse config5 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                    ConfigData json5;
                    ArrayList<String> menu5;
                    if (config5 != null &&
                                (json5 = config5.getJsonConfig()) != null &&
                                (menu5 = json5.getSmSidemenu()) != null &&
                                menu5.contains("elearning"))
                        menuItems.add(eLearningItem);
                }

                // 'registerlead' first, 'prospectManagement' as the fallback, together adding
                // bookingsItem at most once.
                ConfigResponse config6 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json6;
                ArrayList<String> menu6;
                if (config6 != null &&
                            (json6 = config6.getJsonConfig()) != null &&
                            (menu6 = json6.getSmSidemenu()) != null &&
                            menu6.contains("registerlead"))
                    menuItems.add(bookingsItem);
                else {
                    ConfigResponse config7 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                    ConfigData json7;
                    ArrayList<String> menu7;
                    if (config7 != null &&
                                (json7 = config7.getJsonConfig()) != null &&
                                (menu7 = json7.getSmSidemenu()) != null &&
                                menu7.contains("prospectManagement"))
                        menuItems.add(bookingsItem);
                }
                // 'mycp' adds myCpItem directly after bookings; this entry does not exist in the
                // channel-partner menu.
                ConfigResponse config8 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json8;
                ArrayList<String> menu8;
                if (config8 != null &&
                            (json8 = config8.getJsonConfig()) != null &&
                            (menu8 = json8.getSmSidemenu()) != null &&
                            menu8.contains("mycp"))
                    menuItems.add(myCpItem);

                // Only the lowercase 'customermanagement' is accepted here, with no camel-case
                // fallback.
                ConfigResponse config9 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json9;
                ArrayList<String> menu9;
                if (config9 != null &&
                            (json9 = config9.getJsonConfig()) != null &&
                            (menu9 = json9.getSmSidemenu()) != null &&
                            menu9.contains("customermanagement"))
                    menuItems.add(customerManagementItem);
                // 'earnings' or, failing it, 'revenueManagement' adds invoicingItem.
                ConfigResponse config10 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json10;
                ArrayList<String> menu10;
                if (config10 != null &&
                            (json10 = config10.getJsonConfig()) != null &&
                            (menu10 = json10.getSmSidemenu()) != null &&
                            menu10.contains("earnings"))
                    menuItems.add(invoicingItem);
                else {
                    ConfigResponse config11 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                    ConfigData json11;
                    ArrayList<String> menu11;
                    if (config11 != null &&
                                (json11 = config11.getJsonConfig()) != null &&
                                (menu11 = json11.getSmSidemenu()) != null &&
                                menu11.contains("revenueManagement"))
                        menuItems.add(invoicingItem);
                }
                // 'brokerageCalculator' adds earningsItem right after invoicing.
                ConfigResponse config12 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json12;
                ArrayList<String> menu12;
                if (config12 != null &&
                            (json12 = config12.getJsonConfig()) != null &&
                            (menu12 = json12.getSmSidemenu()) != null &&
                            menu12.contains("brokerageCalculator"))
                    menuItems.add(earningsItem);

                // Events through logout follow the same one-key-one-entry tests as the
                // channel-partner branch, in the same order, but read from the sales-manager list.
                ConfigResponse config13 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json13;
                ArrayList<String> menu13;
                if (config13 != null &&
                            (json13 = config13.getJsonConfig()) != null &&
                            (menu13 = json13.getSmSidemenu()) != null &&
                            menu13.contains("events"))
                    menuItems.add(eventsItem);

                ConfigResponse config14 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json14;
                ArrayList<String> menu14;
                if (config14 != null &&
                            (json14 = config14.getJsonConfig()) != null &&
                            (menu14 = json14.getSmSidemenu()) != null &&
                            menu14.contains("surveyform"))
                    menuItems.add(surveyItem);
                ConfigResponse config15 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json15;
                ArrayList<String> menu15;
                if (config15 != null &&
                            (json15 = config15.getJsonConfig()) != null &&
                            (menu15 = json15.getSmSidemenu()) != null &&
                            menu15.contains("aboutus"))
                    menuItems.add(aboutUsItem);
                ConfigResponse config16 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json16;
                ArrayList<String> menu16;
                if (config16 != null &&
                            (json16 = config16.getJsonConfig()) != null &&
                            (menu16 = json16.getSmSidemenu()) != null &&
                            menu16.contains("profile"))
                    menuItems.add(profileItem);
                ConfigResponse config17 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json17;
                ArrayList<String> menu17;
                if (config17 != null &&
                            (json17 = config17.getJsonConfig()) != null &&
                            (menu17 = json17.getSmSidemenu()) != null &&
                            menu17.contains("loan"))
                    menuItems.add(loanApplicationsItem);
                ConfigResponse config18 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json18;
                ArrayList<String> menu18;
                if (config18 != null &&
                            (json18 = config18.getJsonConfig()) != null &&
                            (menu18 = json18.getSmSidemenu()) != null &&
                            menu18.contains("notification"))
                    menuItems.add(notificationsItem);
                ConfigResponse config19 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json19;
                ArrayList<String> menu19;
                if (config19 != null &&
                            (json19 = config19.getJsonConfig()) != null &&
                            (menu19 = json19.getSmSidemenu()) != null &&
                            menu19.contains("faq"))
                    menuItems.add(faqItem);
                ConfigResponse config20 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json20;
                ArrayList<String> menu20;
                if (config20 != null &&
                            (json20 = config20.getJsonConfig()) != null &&
                            (menu20 = json20.getSmSidemenu()) != null &&
                            menu20.contains("help"))
                    menuItems.add(helpItem);
                // Logout is tested last here too, so it closes this role's menu when enabled.
                ConfigResponse config21 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json21;
                ArrayList<String> menu21;
                if (config21 != null &&
                            (json21 = config21.getJsonConfig()) != null &&
                            (menu21 = json21.getSmSidemenu()) != null &&
                            menu21.contains("logout"))
                    menuItems.add(logoutItem);
            } else if (AppUtils.isSalesRole(activity)) {
                // -------------------------------
                // SALES ROLE MENU BUILDER
                // -------------------------------
                ConfigResponse config1 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                // Sales role, reached only when the channel-partner and sales-manager tests both
                // fail. The CP-meeting test again reads getCpSidemenu.
                ConfigData json1;
                ArrayList<String> menu1;
                if (config1 != null &&
                            (json1 = config1.getJsonConfig()) != null &&
                            (menu1 = json1.getCpSidemenu()) != null &&
                            menu1.contains("cpMeeting"))
                    menuItems.add(smCpMeetingItem);
                // From here on every test reads getSalesSidemenu. The tests match the
                // sales-manager branch except that there is no 'meetings' test, so meetingItem
                // never appears for this role.
                ConfigResponse config2 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json2;
                ArrayList<String> menu2;
                if (config2 != null &&
                            (json2 = config2.getJsonConfig()) != null &&
                            (menu2 = json2.getSalesSidemenu()) != null &&
                            menu2.contains("projects"))
                    menuItems.add(projectDetailsItem);

                // E-learning on the sales list, tested twice through the if/else but added at most
                // once.
                ConfigResponse config3 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json3;
                ArrayList<String> menu3;
                if (config3 != null &&
                            (json3 = config3.getJsonConfig()) != null &&
                            (menu3 = json3.getSalesSidemenu()) != null &&
                            menu3.contains("elearning"))
                    menuItems.add(eLearningItem);
                else {
                    ConfigResponse config4 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                    ConfigData json4;
                    ArrayList<String> menu4;
                    if (config4 != null &&
                                (json4 = config4.getJsonConfig()) != null &&
                                (menu4 = json4.getSalesSidemenu()) != null &&
                                menu4.contains("elearning"))
                        menuItems.add(eLearningItem);
                }

                // Bookings on the sales list: 'registerlead' first, then 'prospectManagement'.
                ConfigResponse config5 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json5;
                ArrayList<String> menu5;
                if (config5 != null &&
                            (json5 = config5.getJsonConfig()) != null &&
                            (menu5 = json5.getSalesSidemenu()) != null &&
                            menu5.contains("registerlead"))
                    menuItems.add(bookingsItem);
                else {
                    ConfigResponse config6 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                    ConfigData json6;
                    ArrayList<String> menu6;
                    if (config6 != null &&
                                (json6 = config6.getJsonConfig()) != null &&
                                (menu6 = json6.getSalesSidemenu()) != null &&
                                menu6.contains("prospectManagement"))
                        menuItems.add(bookingsItem);
                }
                // 'mycp' adds myCpItem after bookings.
                ConfigResponse config7 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json7;
                ArrayList<String> menu7;
                if (config7 != null &&
                            (json7 = config7.getJsonConfig()) != null &&
                            (menu7 = json7.getSalesSidemenu()) != null &&
                            menu7.contains("mycp"))
                    menuItems.add(myCpItem);

                // Lowercase 'customermanagement' only, as in every branch except the
                // channel-partner one.
                ConfigResponse config8 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json8;
                ArrayList<String> menu8;
                if (config8 != null &&
                            (json8 = config8.getJsonConfig()) != null &&
                            (menu8 = json8.getSalesSidemenu()) != null &&
                            menu8.contains("customermanagement"))
                    menuItems.add(customerManagementItem);
                // 'earnings' or, failing it, 'revenueManagement' adds invoicingItem.
                ConfigResponse config9 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json9;
                ArrayList<String> menu9;
                if (config9 != null &&
                            (json9 = config9.getJsonConfig()) != null &&
                            (menu9 = json9.getSalesSidemenu()) != null &&
                            menu9.contains("earnings"))
                    menuItems.add(invoicingItem);
                else {
                    ConfigResponse config10 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                    ConfigData json10;
                    ArrayList<String> menu10;
                    if (config10 != null &&
                                (json10 = config10.getJsonConfig()) != null &&
                                (menu10 = json10.getSalesSidemenu()) != null &&
                                menu10.contains("revenueManagement"))
                        menuItems.add(invoicingItem);
                }
                // 'brokerageCalculator' adds earningsItem.
                ConfigResponse config11 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json11;
                ArrayList<String> menu11;
                if (config11 != null &&
                            (json11 = config11.getJsonConfig()) != null &&
                            (menu11 = json11.getSalesSidemenu()) != null &&
                            menu11.contains("brokerageCalculator"))
                    menuItems.add(earningsItem);

                // Events onward are single-key tests in the shared order, ending with logout.
                ConfigResponse config12 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json12;
                ArrayList<String> menu12;
                if (config12 != null &&
                            (json12 = config12.getJsonConfig()) != null &&
                            (menu12 = json12.getSalesSidemenu()) != null &&
                            menu12.contains("events"))
                    menuItems.add(eventsItem);

                ConfigResponse config13 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json13;
                ArrayList<String> menu13;
                if (config13 != null &&
                            (json13 = config13.getJsonConfig()) != null &&
                            (menu13 = json13.getSalesSidemenu()) != null &&
                            menu13.contains("surveyform"))
                    menuItems.add(surveyItem);
                ConfigResponse config14 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json14;
                ArrayList<String> menu14;
                if (config14 != null &&
                            (json14 = config14.getJsonConfig()) != null &&
                            (menu14 = json14.getSalesSidemenu()) != null &&
                            menu14.contains("aboutus"))
                    menuItems.add(aboutUsItem);
                ConfigResponse config15 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json15;
                ArrayList<String> menu15;
                if (config15 != null &&
                            (json15 = config15.getJsonConfig()) != null &&
                            (menu15 = json15.getSalesSidemenu()) != null &&
                            menu15.contains("profile"))
                    menuItems.add(profileItem);
                ConfigResponse config16 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json16;
                ArrayList<String> menu16;
                if (config16 != null &&
                            (json16 = config16.getJsonConfig()) != null &&
                            (menu16 = json16.getSalesSidemenu()) != null &&
                            menu16.contains("loan"))
                    menuItems.add(loanApplicationsItem);
                ConfigResponse config17 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json17;
                ArrayList<String> menu17;
                if (config17 != null &&
                            (json17 = config17.getJsonConfig()) != null &&
                            (menu17 = json17.getSalesSidemenu()) != null &&
                            menu17.contains("notification"))
                    menuItems.add(notificationsItem);
                ConfigResponse config18 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json18;
                ArrayList<String> menu18;
                if (config18 != null &&
                            (json18 = config18.getJsonConfig()) != null &&
                            (menu18 = json18.getSalesSidemenu()) != null &&
                            menu18.contains("faq"))
                    menuItems.add(faqItem);
                ConfigResponse config19 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json19;
                ArrayList<String> menu19;
                if (config19 != null &&
                            (json19 = config19.getJsonConfig()) != null &&
                            (menu19 = json19.getSalesSidemenu()) != null &&
                            menu19.contains("help"))
                    menuItems.add(helpItem);
                // Logout is the final test for the sales role.
                ConfigResponse config20 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json20;
                ArrayList<String> menu20;
                if (config20 != null &&
                            (json20 = config20.getJsonConfig()) != null &&
                            (menu20 = json20.getSalesSidemenu()) != null &&
                            menu20.contains("logout"))
                    menuItems.add(logoutItem);
            }  else if (AppUtils.isFinanceRole(activity)) {
                // -------------------------------
                // FINANCE ROLE MENU BUILDER
                // -------------------------------
                ConfigResponse config1 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                // Finance role, reached only after the channel-partner, sales-manager and sales
                // tests all fail. The CP-meeting test reads getCpSidemenu, as in every branch.
                ConfigData json1;
                ArrayList<String> menu1;
                if (config1 != null &&
                            (json1 = config1.getJsonConfig()) != null &&
                            (menu1 = json1.getCpSidemenu()) != null &&
                            menu1.contains("cpMeeting"))
                    menuItems.add(smCpMeetingItem);
                // Every test from here reads getFinanceSidemenu. The keys and their order match
                // the sales branch, again with no 'meetings' test.
                ConfigResponse config2 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json2;
                ArrayList<String> menu2;
                if (config2 != null &&
                            (json2 = config2.getJsonConfig()) != null &&
                            (menu2 = json2.getFinanceSidemenu()) != null &&
                            menu2.contains("projects"))
                    menuItems.add(projectDetailsItem);

                // E-learning on the finance list, tested twice through the if/else but added at
                // most once.
                ConfigResponse config3 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json3;
                ArrayList<String> menu3;
                if (config3 != null &&
                            (json3 = config3.getJsonConfig()) != null &&
                            (menu3 = json3.getFinanceSidemenu()) != null &&
                            menu3.contains("elearning"))
                    menuItems.add(eLearningItem);
                else {
                    ConfigResponse config4 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                    ConfigData json4;
                    ArrayList<String> menu4;
                    if (config4 != null &&
                                (json4 = config4.getJsonConfig()) != null &&
                                (menu4 = json4.getFinanceSidemenu()) != null &&
                                menu4.contains("elearning"))
                        menuItems.add(eLearningItem);
                }

                // Bookings on the finance list: 'registerlead' first, 'prospectManagement' as the
                // fallback.
                ConfigResponse config5 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json5;
                ArrayList<String> menu5;
                if (config5 != null &&
                            (json5 = config5.getJsonConfig()) != null &&
                            (menu5 = json5.getFinanceSidemenu()) != null &&
                            menu5.contains("registerlead"))
                    menuItems.add(bookingsItem);
                else {
                    ConfigResponse config6 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                    ConfigData json6;
                    ArrayList<String> menu6;
                    if (config6 != null &&
                                (json6 = config6.getJsonConfig()) != null &&
                                (menu6 = json6.getFinanceSidemenu()) != null &&
                                menu6.contains("prospectManagement"))
                        menuItems.add(bookingsItem);
                }
                // 'mycp' adds myCpItem after bookings.
                ConfigResponse config7 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json7;
                ArrayList<String> menu7;
                if (config7 != null &&
                            (json7 = config7.getJsonConfig()) != null &&
                            (menu7 = json7.getFinanceSidemenu()) != null &&
                            menu7.contains("mycp"))
                    menuItems.add(myCpItem);

                // Lowercase 'customermanagement' only.
                ConfigResponse config8 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json8;
                ArrayList<String> menu8;
                if (config8 != null &&
                            (json8 = config8.getJsonConfig()) != null &&
                            (menu8 = json8.getFinanceSidemenu()) != null &&
                            menu8.contains("customermanagement"))
                    menuItems.add(customerManagementItem);
                // 'earnings' or, failing it, 'revenueManagement' adds invoicingItem.
                ConfigResponse config9 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json9;
                ArrayList<String> menu9;
                if (config9 != null &&
                            (json9 = config9.getJsonConfig()) != null &&
                            (menu9 = json9.getFinanceSidemenu()) != null &&
                            menu9.contains("earnings"))
                    menuItems.add(invoicingItem);
                else {
                    ConfigResponse config10 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                    ConfigData json10;
                    ArrayList<String> menu10;
                    if (config10 != null &&
                                (json10 = config10.getJsonConfig()) != null &&
                                (menu10 = json10.getFinanceSidemenu()) != null &&
                                menu10.contains("revenueManagement"))
                        menuItems.add(invoicingItem);
                }
                // 'brokerageCalculator' adds earningsItem.
                ConfigResponse config11 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json11;
                ArrayList<String> menu11;
                if (config11 != null &&
                            (json11 = config11.getJsonConfig()) != null &&
                            (menu11 = json11.getFinanceSidemenu()) != null &&
                            menu11.contains("brokerageCalculator"))
                    menuItems.add(earningsItem);

                // Events onward are single-key tests in the shared order.
                ConfigResponse config12 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json12;
                ArrayList<String> menu12;
                if (config12 != null &&
                            (json12 = config12.getJsonConfig()) != null &&
                            (menu12 = json12.getFinanceSidemenu()) != null &&
                            menu12.contains("events"))
                    menuItems.add(eventsItem);

                ConfigResponse config13 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json13;
                ArrayList<String> menu13;
                if (config13 != null &&
                            (json13 = config13.getJsonConfig()) != null &&
                            (menu13 = json13.getFinanceSidemenu()) != null &&
                            menu13.contains("surveyform"))
                    menuItems.add(surveyItem);
                ConfigResponse config14 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json14;
                ArrayList<String> menu14;
                if (config14 != null &&
                            (json14 = config14.getJsonConfig()) != null &&
                            (menu14 = json14.getFinanceSidemenu()) != null &&
                            menu14.contains("aboutus"))
                    menuItems.add(aboutUsItem);
                ConfigResponse config15 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json15;
                ArrayList<String> menu15;
                if (config15 != null &&
                            (json15 = config15.getJsonConfig()) != null &&
                            (menu15 = json15.getFinanceSidemenu()) != null &&
                            menu15.contains("profile"))
                    menuItems.add(profileItem);
                ConfigResponse config16 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json16;
                ArrayList<String> menu16;
                if (config16 != null &&
                            (json16 = config16.getJsonConfig()) != null &&
                            (menu16 = json16.getFinanceSidemenu()) != null &&
                            menu16.contains("loan"))
                    menuItems.add(loanApplicationsItem);
                ConfigResponse config17 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json17;
                ArrayList<String> menu17;
                if (config17 != null &&
                            (json17 = config17.getJsonConfig()) != null &&
                            (menu17 = json17.getFinanceSidemenu()) != null &&
                            menu17.contains("notification"))
                    menuItems.add(notificationsItem);
                ConfigResponse config18 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json18;
                ArrayList<String> menu18;
                if (config18 != null &&
                            (json18 = config18.getJsonConfig()) != null &&
                            (menu18 = json18.getFinanceSidemenu()) != null &&
                            menu18.contains("faq"))
                    menuItems.add(faqItem);
                ConfigResponse config19 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json19;
                ArrayList<String> menu19;
                if (config19 != null &&
                            (json19 = config19.getJsonConfig()) != null &&
                            (menu19 = json19.getFinanceSidemenu()) != null &&
                            menu19.contains("help"))
                    menuItems.add(helpItem);
                // Logout is the final finance test.
                ConfigResponse config20 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json20;
                ArrayList<String> menu20;
                if (config20 != null &&
                            (json20 = config20.getJsonConfig()) != null &&
                            (menu20 = json20.getFinanceSidemenu()) != null &&
                            menu20.contains("logout"))
                    menuItems.add(logoutItem);
            }  else if (AppUtils.isAccountOwner(activity)) {
                // ---------------------------------
                // ACCOUNT OWNER ROLE MENU BUILDER
                // ----------------------------------
                ConfigResponse config1 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                // Account owners are the last role tested; a user passing none of the five tests
                // gets no additions. The CP-meeting test reads getCpSidemenu, and every other test
                // reads getSmSidemenu, the same list that sales managers and employees use.
                ConfigData json1;
                ArrayList<String> menu1;
                if (config1 != null &&
                            (json1 = config1.getJsonConfig()) != null &&
                            (menu1 = json1.getCpSidemenu()) != null &&
                            menu1.contains("cpMeeting"))
                    menuItems.add(smCpMeetingItem);
                // Because the list is shared with sales managers, the two roles get the same
                // entries except meetingItem, which this branch never tests. Example: a
                // sales-manager list ['meetings','faq'] gives sales managers meetings and FAQ, but
                // account owners FAQ only.
                ConfigResponse config2 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json2;
                ArrayList<String> menu2;
                if (config2 != null &&
                            (json2 = config2.getJsonConfig()) != null &&
                            (menu2 = json2.getSmSidemenu()) != null &&
                            menu2.contains("projects"))
                    menuItems.add(projectDetailsItem);

                // E-learning on the shared sales-manager list, added at most once.
                ConfigResponse config3 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json3;
                ArrayList<String> menu3;
                if (config3 != null &&
                            (json3 = config3.getJsonConfig()) != null &&
                            (menu3 = json3.getSmSidemenu()) != null &&
                            menu3.contains("elearning"))
                    menuItems.add(eLearningItem);
                else {
                    ConfigResponse config4 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                    ConfigData json4;
                    ArrayList<String> menu4;
                    if (config4 != null &&
                                (json4 = config4.getJsonConfig()) != null &&
                                (menu4 = json4.getSmSidemenu()) != null &&
                                menu4.contains("elearning"))
                        menuItems.add(eLearningItem);
                }

                // Bookings: 'registerlead' first, 'prospectManagement' as the fallback.
                ConfigResponse config5 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json5;
                ArrayList<String> menu5;
                if (config5 != null &&
                            (json5 = config5.getJsonConfig()) != null &&
                            (menu5 = json5.getSmSidemenu()) != null &&
                            menu5.contains("registerlead"))
                    menuItems.add(bookingsItem);
                else {
                    ConfigResponse config6 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                    ConfigData json6;
                    ArrayList<String> menu6;
                    if (config6 != null &&
                                (json6 = config6.getJsonConfig()) != null &&
                                (menu6 = json6.getSmSidemenu()) != null &&
                                menu6.contains("prospectManagement"))
                        menuItems.add(bookingsItem);
                }
                // 'mycp' adds myCpItem after bookings.
                ConfigResponse config7 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json7;
                ArrayList<String> menu7;
                if (config7 != null &&
                            (json7 = config7.getJsonConfig()) != null &&
                            (menu7 = json7.getSmSidemenu()) != null &&
                            menu7.contains("mycp"))
                    menuItems.add(myCpItem);

                // Lowercase 'customermanagement' only.
                ConfigResponse config8 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json8;
                ArrayList<String> menu8;
                if (config8 != null &&
                            (json8 = config8.getJsonConfig()) != null &&
                            (menu8 = json8.getSmSidemenu()) != null &&
                            menu8.contains("customermanagement"))
                    menuItems.add(customerManagementItem);
                // 'earnings' or, failing it, 'revenueManagement' adds invoicingItem.
                ConfigResponse config9 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json9;
                ArrayList<String> menu9;
                if (config9 != null &&
                            (json9 = config9.getJsonConfig()) != null &&
                            (menu9 = json9.getSmSidemenu()) != null &&
                            menu9.contains("earnings"))
                    menuItems.add(invoicingItem);
                else {
                    ConfigResponse config10 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                    ConfigData json10;
                    ArrayList<String> menu10;
                    if (config10 != null &&
                                (json10 = config10.getJsonConfig()) != null &&
                                (menu10 = json10.getSmSidemenu()) != null &&
                                menu10.contains("revenueManagement"))
                        menuItems.add(invoicingItem);
                }
                // 'brokerageCalculator' adds earningsItem.
                ConfigResponse config11 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json11;
                ArrayList<String> menu11;
                if (config11 != null &&
                            (json11 = config11.getJsonConfig()) != null &&
                            (menu11 = json11.getSmSidemenu()) != null &&
                            menu11.contains("brokerageCalculator"))
                    menuItems.add(earningsItem);

                // Events onward are single-key tests in the shared order, ending with logout.
                ConfigResponse config12 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json12;
                ArrayList<String> menu12;
                if (config12 != null &&
                            (json12 = config12.getJsonConfig()) != null &&
                            (menu12 = json12.getSmSidemenu()) != null &&
                            menu12.contains("events"))
                    menuItems.add(eventsItem);

                ConfigResponse config13 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json13;
                ArrayList<String> menu13;
                if (config13 != null &&
                            (json13 = config13.getJsonConfig()) != null &&
                            (menu13 = json13.getSmSidemenu()) != null &&
                            menu13.contains("surveyform"))
                    menuItems.add(surveyItem);
                ConfigResponse config14 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json14;
                ArrayList<String> menu14;
                if (config14 != null &&
                            (json14 = config14.getJsonConfig()) != null &&
                            (menu14 = json14.getSmSidemenu()) != null &&
                            menu14.contains("aboutus"))
                    menuItems.add(aboutUsItem);
                ConfigResponse config15 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json15;
                ArrayList<String> menu15;
                if (config15 != null &&
                            (json15 = config15.getJsonConfig()) != null &&
                            (menu15 = json15.getSmSidemenu()) != null &&
                            menu15.contains("profile"))
                    menuItems.add(profileItem);
                ConfigResponse config16 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json16;
                ArrayList<String> menu16;
                if (config16 != null &&
                            (json16 = config16.getJsonConfig()) != null &&
                            (menu16 = json16.getSmSidemenu()) != null &&
                            menu16.contains("loan"))
                    menuItems.add(loanApplicationsItem);
                ConfigResponse config17 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json17;
                ArrayList<String> menu17;
                if (config17 != null &&
                            (json17 = config17.getJsonConfig()) != null &&
                            (menu17 = json17.getSmSidemenu()) != null &&
                            menu17.contains("notification"))
                    menuItems.add(notificationsItem);
                ConfigResponse config18 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json18;
                ArrayList<String> menu18;
                if (config18 != null &&
                            (json18 = config18.getJsonConfig()) != null &&
                            (menu18 = json18.getSmSidemenu()) != null &&
                            menu18.contains("faq"))
                    menuItems.add(faqItem);
                ConfigResponse config19 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json19;
                ArrayList<String> menu19;
                if (config19 != null &&
                            (json19 = config19.getJsonConfig()) != null &&
                            (menu19 = json19.getSmSidemenu()) != null &&
                            menu19.contains("help"))
                    menuItems.add(helpItem);
                // Logout is the final account-owner test.
                ConfigResponse config20 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData json20;
                ArrayList<String> menu20;
                if (config20 != null &&
                            (json20 = config20.getJsonConfig()) != null &&
                            (menu20 = json20.getSmSidemenu()) != null &&
                            menu20.contains("logout"))
                    menuItems.add(logoutItem);
            }

        }
        // Returns the field itself rather than a copy. Changes the caller makes to the returned
        // list also change menuItems, and a later buildMenuItems call appends to whatever the list
        // then holds.
        return menuItems;
    }
}
