/*
 * Builds the ordered list of home-screen tiles for the signed-in user, choosing tiles by the
 * user's role and by flags and screen lists in the loaded JSON config. The constructor resolves
 * every title from string resources and stores each tile once in a final field. The lead tile's
 * title can be overridden by config. Most tiles exist in a plain form and a logo form. getMenuList
 * turns the enableHomeV2 flag into a boolean that picks one form, runs the first role branch that
 * matches, and appends the chosen tiles to the shared menuList in a fixed order. Config is fetched
 * again from ConfigLoader for every single check instead of being read once and kept.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.beltenor.brigade.data.models.ConfigData;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.MenuItems;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

public final class HomeMenu {
    /**
     * Used for string lookups in the constructor and for every role test and user-type lookup in
     * getMenuList, while getMenuList reads the config itself through the app-wide ServiceLocator
     * context.
     */
    public final Activity activity;

    /**
     * The fields from here through loanApplicationItem are the plain forms, chosen when
     * enableHomeV2 is false, missing or null; each is built once in the constructor from an icon,
     * a title and a color resource.
     */
    public final MenuItems bookingsItem;

    /**
     * Shown for either the elearning or the happiedgeuniversity screen key, so one tile covers
     * both entries.
     */
    public final MenuItems elearningItem;

    public final MenuItems meetingItem;

    public final MenuItems eventItem;

    /**
     * Has the same icon and color as eventItem, so only the title tells the two apart on screen.
     */
    public final MenuItems surveyItem;

    public final MenuItems earningsItem;

    public final MenuItems addTeamMemberItem;

    public final MenuItems channelPartnerItem;

    public final MenuItems collateralItem;

    public final MenuItems loanApplicationItem;

    /**
     * The fields from here on are the forms chosen when enableHomeV2 is true; all of them pass 0
     * as the color except addTeamMemberLogoItem, which keeps the pink color of its plain
     * counterpart.
     */
    public final MenuItems cpMeetingItem;

    public final MenuItems trainingItem;

    public final MenuItems addTeamMemberLogoItem;

    public final MenuItems registerLeadLogoItem;

    public final MenuItems earningsLogoItem;

    /**
     * Paired with channelPartnerItem and added unconditionally in the sales-manager and
     * account-owner branches.
     */
    public final MenuItems myChannelPartnerItem;

    public final MenuItems eventLogoItem;

    public final MenuItems surveyLogoItem;

    /**
     * Paired with collateralItem rather than with an invoicing tile, so with enableHomeV2 true
     * this tile fills the collateral slot.
     */
    public final MenuItems invoicingLogoItem;

    public final MenuItems loanApplicationLogoItem;

    /**
     * Starts empty and is only ever appended to by getMenuList, never cleared, so a second call on
     * the same instance adds the same tiles again after the first set.
     */
    public final ArrayList<MenuItems> menuList;

    /**
     * Builds every tile eagerly so that getMenuList only selects among prebuilt objects; activity
     * must be non-null because getString is called on it directly.
     */
    public HomeMenu(Activity activity) {
        this.activity = activity;
        // The response, its JSON config or the lead title may each be null, and any null falls
        // back to the bookings string, so a config whose JSON has no lead title still yields
        // R.string.bookings.
        final ConfigResponse config = ConfigLoader.getConfig(activity);
        ConfigData configData = config == null ? null : config.getJsonConfig();
        String leadTitle = configData == null ? null : configData.getLeadTitle();
        if (leadTitle == null) {
            leadTitle = activity.getString(R.string.bookings);
        }
        this.bookingsItem = new MenuItems(R.drawable.ic_booking_new, leadTitle, R.color.off_white, -1);

        String elearningTitle = activity.getString(R.string.e_learning);
        this.elearningItem = new MenuItems(R.drawable.ic_team_training, elearningTitle, R.color.ice, -1);

        String meetingTitle = activity.getString(R.string.meeting);
        this.meetingItem = new MenuItems(R.drawable.ic_meeting, meetingTitle, R.color.ice, -1);

        String eventTitle = activity.getString(R.string.event);
        this.eventItem = new MenuItems(R.drawable.ic_events_new, eventTitle, R.color.very_light_brown, -1);

        String surveyTitle = activity.getString(R.string.survey_form);
        this.surveyItem = new MenuItems(R.drawable.ic_events_new, surveyTitle, R.color.very_light_brown, -1);

        String invoicingTitle = activity.getString(R.string.invoicing);
        new MenuItems(R.drawable.ic_invoice_new, invoicingTitle, R.color.pale_lavender, -1);

        String earnMoreTitle = activity.getString(R.string.earn_more);
        new MenuItems(R.drawable.ic_earn_more, earnMoreTitle, R.color.very_light_pink, -1);

        String earningsTitle = activity.getString(R.string.earnings);
        this.earningsItem = new MenuItems(R.drawable.ic_earnigs_new, earningsTitle, R.color.pale_aqua, -1);

        // The title is a fixed literal, unlike the other titles, which come from string resources.
        this.addTeamMemberItem = new MenuItems(R.drawable.ic_add_team_member, "Add Team Member", R.color.very_light_pink, -1);

        String cpListTitle = activity.getString(R.string.my_cp_list);
        this.channelPartnerItem = new MenuItems(R.drawable.ic_channel_partner, cpListTitle, R.color.pale_lavender, -1);

        String collateralTitle = activity.getString(R.string.collateral);
        this.collateralItem = new MenuItems(R.drawable.ic_collaterals, collateralTitle, R.color.off_white, -1);

        String loanTitle = activity.getString(R.string.loan_applications);
        this.loanApplicationItem = new MenuItems(R.drawable.ic_loan_application__home, loanTitle, R.color.pale_aqua, -1);

        ConfigResponse projectConfig = ConfigLoader.getConfig(activity);
        ConfigData projectConfigData = projectConfig == null ? null : projectConfig.getJsonConfig();
        String projectTitle = projectConfigData == null ? null : projectConfigData.getProjectTitleSideMenu();
        if (projectTitle == null) {
            projectTitle = activity.getString(R.string.project_details);
        }
        new MenuItems(R.drawable.project_detail_logo, projectTitle, 0, -1);

        // cpMeetingItem and trainingItem reuse the meeting and e-learning strings of meetingItem
        // and elearningItem and differ from them only in icon and color.
        String cpMeetingTitle = activity.getString(R.string.meeting);
        this.cpMeetingItem = new MenuItems(R.drawable.cp_meeting_logo, cpMeetingTitle, 0, -1);

        String trainingTitle = activity.getString(R.string.e_learning);
        this.trainingItem = new MenuItems(R.drawable.ic_training, trainingTitle, 0, -1);

        // Same literal title as addTeamMemberItem, with a different icon but the same color
        // resource.
        this.addTeamMemberLogoItem = new MenuItems(R.drawable.add_team_logo, "Add Team Member", R.color.very_light_pink, -1);

        // Repeats the lead-title lookup, fallback included, so the logo form of the lead tile
        // always carries the same label as bookingsItem.
        ConfigResponse leadConfig = ConfigLoader.getConfig(activity);
        ConfigData leadConfigData = leadConfig == null ? null : leadConfig.getJsonConfig();
        String registerLeadTitle = leadConfigData == null ? null : leadConfigData.getLeadTitle();
        if (registerLeadTitle == null) {
            registerLeadTitle = activity.getString(R.string.bookings);
        }
        this.registerLeadLogoItem = new MenuItems(R.drawable.register_lead_logo, registerLeadTitle, 0, -1);

        String earningsLogoTitle = activity.getString(R.string.earnings);
        this.earningsLogoItem = new MenuItems(R.drawable.earinings_logo, earningsLogoTitle, 0, -1);

        String myCpListTitle = activity.getString(R.string.my_cp_list);
        this.myChannelPartnerItem = new MenuItems(R.drawable.my_channel_partner_logo, myCpListTitle, 0, -1);

        String eventLogoTitle = activity.getString(R.string.event);
        this.eventLogoItem = new MenuItems(R.drawable.event_logo, eventLogoTitle, 0, -1);

        String surveyLogoTitle = activity.getString(R.string.survey_form);
        this.surveyLogoItem = new MenuItems(R.drawable.survey_logo, surveyLogoTitle, 0, -1);

        String invoicingLogoTitle = activity.getString(R.string.invoicing);
        this.invoicingLogoItem = new MenuItems(R.drawable.invoicing_logo, invoicingLogoTitle, 0, -1);

        String loanLogoTitle = activity.getString(R.string.loan_applications);
        this.loanApplicationLogoItem = new MenuItems(R.drawable.earinings_logo, loanLogoTitle, 0, -1);
        // Created last and left empty; nothing is added until getMenuList runs.
        this.menuList = new ArrayList<>();
    }

    /**
     * Appends the tiles of the first matching role, tested in the order channel partner, sales
     * manager or employee, sales role, finance role, account owner, and returns menuList. If no
     * role matches, nothing is appended. Each append picks the logo form when enableHomeV2 is true
     * and the plain form otherwise.
     */
    public final ArrayList<MenuItems> getMenuList() {
        Boolean enableHomeV2 = null;
        final ConfigResponse config = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());

        // Missing config, missing JSON config and a null flag all end as false at the next step,
        // so only an explicit true switches every append to the logo forms.
        ConfigData homeConfig = config == null ? null : config.getJsonConfig();
        if (homeConfig != null) {
            enableHomeV2 = homeConfig.getEnableHomeV2();
        } else {
            enableHomeV2 = false;
        }
        boolean value = false;
        if (enableHomeV2 != null) {
            value = enableHomeV2;
        }
        // Channel-partner branch, where every screen test reads getCpHomeScreens. Trace: with
        // screens [prospectManagement, events], enableHomeV2 true, user type EMPLOYEE and earnMore
        // false, it appends registerLeadLogoItem, eventLogoItem and invoicingLogoItem, in that
        // order.
        if (AppUtilsKt.isChannelPartner(activity)) {
            ConfigResponse config1 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData1 = config1 == null ? null : config1.getJsonConfig();
            int flag1 = 0;
            // A null response, JSON config or screen list leaves the flag at 0, which hides the
            // tile instead of throwing.
            if (config1 != null && configData1 != null) {
                ArrayList<String> screens1 = configData1.getCpHomeScreens();
                if (screens1 != null) {
                    flag1 = screens1.contains("registerlead") ? 1 : 0;
                }
            }
            // The lead tile appears if either registerlead or prospectManagement is listed. The
            // second key is checked only when the first is absent, so the tile is added at most
            // once even when both keys are present.
            if (flag1 == 0) {
                ConfigResponse config2 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData configData2 = config2 == null ? null : config2.getJsonConfig();
                int flag2 = 0;
                if (config2 != null && configData2 != null) {
                    ArrayList<String> screens2 = configData2.getCpHomeScreens();
                    if (screens2 != null) {
                        flag2 = screens2.contains("prospectManagement") ? 1 : 0;
                    }
                }
                if (flag2 != 0) {
                    // registerLeadLogoItem has the same title as bookingsItem, so flipping
                    // enableHomeV2 changes the icon and color of this slot but not its label.
                    menuList.add(value ? registerLeadLogoItem : bookingsItem);
                }
            } else {
                menuList.add(value ? registerLeadLogoItem : bookingsItem);
            }

            ConfigResponse config3 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData3 = config3 == null ? null : config3.getJsonConfig();
            int flag3 = 0;
            if (config3 != null && configData3 != null) {
                ArrayList<String> screens3 = configData3.getCpHomeScreens();
                if (screens3 != null) {
                    flag3 = screens3.contains("elearning") ? 1 : 0;
                }
            }
            // Same either-key rule for the training slot: elearning or happiedgeuniversity, added
            // at most once.
            if (flag3 == 0) {
                ConfigResponse config4 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData configData4 = config4 == null ? null : config4.getJsonConfig();
                int flag4 = 0;
                if (config4 != null && configData4 != null) {
                    ArrayList<String> screens4 = configData4.getCpHomeScreens();
                    if (screens4 != null) {
                        flag4 = screens4.contains("happiedgeuniversity") ? 1 : 0;
                    }
                }
                if (flag4 != 0) {
                    menuList.add(value ? trainingItem : elearningItem);
                }
            } else {
                menuList.add(value ? trainingItem : elearningItem);
            }

            ConfigResponse config5 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData5 = config5 == null ? null : config5.getJsonConfig();
            int flag5 = 0;
            if (config5 != null && configData5 != null) {
                ArrayList<String> screens5 = configData5.getCpHomeScreens();
                if (screens5 != null) {
                    flag5 = screens5.contains("events") ? 1 : 0;
                }
            }
            // The events tile depends on one key only, with no alternate key as the lead and
            // training slots have.
            if (flag5 != 0) {
                menuList.add(value ? eventLogoItem : eventItem);
            }

            ConfigResponse config6 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData6 = config6 == null ? null : config6.getJsonConfig();
            int flag6 = 0;
            if (config6 != null && configData6 != null) {
                ArrayList<String> screens6 = configData6.getCpHomeScreens();
                if (screens6 != null) {
                    flag6 = screens6.contains("surveyform") ? 1 : 0;
                }
            }
            if (flag6 != 0) {
                menuList.add(value ? surveyLogoItem : surveyItem);
            }

            ConfigResponse config7 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData7 = config7 == null ? null : config7.getJsonConfig();
            int flag7 = 0;
            if (config7 != null && configData7 != null) {
                ArrayList<String> screens7 = configData7.getCpHomeScreens();
                if (screens7 != null) {
                    flag7 = screens7.contains("brokerageCalculator") ? 1 : 0;
                }
            }
            // The brokerageCalculator key gates the earnings tile; there is no other way to get it
            // in this branch.
            if (flag7 != 0) {
                menuList.add(value ? earningsLogoItem : earningsItem);
            }

            // Added with no config check, so every channel partner gets this slot in this
            // position: collateralItem in plain form, invoicingLogoItem in logo form.
            menuList.add(value ? invoicingLogoItem : collateralItem);

            // Logs the user type at error level under the tag TAG, with 1, 2 or 3 in the message
            // marking which branch logged it.
            Log.e("TAG", "getMenuList: 1  " + ConfigLoader.getUserType(activity));
            // The constant is compared first, so a null user type counts as not EMPLOYEE and the
            // add-team tile is still added; only an exact EMPLOYEE value hides it.
            if (!"EMPLOYEE".equals(ConfigLoader.getUserType(activity))) {
                menuList.add(value ? addTeamMemberLogoItem : addTeamMemberItem);
            }

            ConfigResponse config8 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData8 = config8 == null ? null : config8.getJsonConfig();
            int flag8 = 0;
            // The loan tile depends on the getEarnMore flag, not on a screen list, and is skipped
            // whenever the response or its JSON config is null.
            if (config8 != null && configData8 != null && configData8.getEarnMore()) {
                flag8 = 1;
            }
            if (flag8 != 0) {
                // Last tile in this branch, so when earnMore is set the loan tile always ends a
                // channel partner's list.
                menuList.add(value ? loanApplicationLogoItem : loanApplicationItem);
            }
        } else if (AppUtilsKt.isSalesManagerOrEmployee(activity)) {
            ConfigResponse config1 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData1 = config1 == null ? null : config1.getJsonConfig();
            int flag1 = 0;
            if (config1 != null && configData1 != null) {
                ArrayList<String> screens1 = configData1.getSmHomeScreens();
                if (screens1 != null) {
                    flag1 = screens1.contains("registerlead") ? 1 : 0;
                }
            }
            if (flag1 == 0) {
                ConfigResponse config2 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData configData2 = config2 == null ? null : config2.getJsonConfig();
                int flag2 = 0;
                if (config2 != null && configData2 != null) {
                    ArrayList<String> screens2 = configData2.getSmHomeScreens();
                    if (screens2 != null) {
                        flag2 = screens2.contains("prospectManagement") ? 1 : 0;
                    }
                }
                if (flag2 != 0) {
                    menuList.add(value ? registerLeadLogoItem : bookingsItem);
                }
            } else {
                menuList.add(value ? registerLeadLogoItem : bookingsItem);
            }

            ConfigResponse config3 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData3 = config3 == null ? null : config3.getJsonConfig();
            int flag3 = 0;
            if (config3 != null && configData3 != null) {
                ArrayList<String> screens3 = configData3.getSmHomeScreens();
                if (screens3 != null) {
                    flag3 = screens3.contains("elearning") ? 1 : 0;
                }
            }
            if (flag3 == 0) {
                ConfigResponse config4 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData configData4 = config4 == null ? null : config4.getJsonConfig();
                int flag4 = 0;
                if (config4 != null && configData4 != null) {
                    ArrayList<String> screens4 = configData4.getSmHomeScreens();
                    if (screens4 != null) {
                        flag4 = screens4.contains("happiedgeuniversity") ? 1 : 0;
                    }
                }
                if (flag4 != 0) {
                    menuList.add(value ? trainingItem : elearningItem);
                }
            } else {
                menuList.add(value ? trainingItem : elearningItem);
            }

            ConfigResponse config5 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData5 = config5 == null ? null : config5.getJsonConfig();
            int flag5 = 0;
            if (config5 != null && configData5 != null) {
                // This branch is the only one that can add a meeting tile, and it keys on the
                // meetings entry of getSmSidemenu rather than on a home-screen list.
                ArrayList<String> sideMenu5 = configData5.getSmSidemenu();
                if (sideMenu5 != null) {
                    flag5 = sideMenu5.contains("meetings") ? 1 : 0;
                }
            }
            if (flag5 != 0) {
                // cpMeetingItem and meetingItem share the meeting title, so enableHomeV2 changes
                // only the look of this tile.
                menuList.add(value ? cpMeetingItem : meetingItem);
            }

            ConfigResponse config6 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData6 = config6 == null ? null : config6.getJsonConfig();
            int flag6 = 0;
            if (config6 != null && configData6 != null) {
                ArrayList<String> screens6 = configData6.getSmHomeScreens();
                if (screens6 != null) {
                    flag6 = screens6.contains("events") ? 1 : 0;
                }
            }
            if (flag6 != 0) {
                menuList.add(value ? eventLogoItem : eventItem);
            }

            ConfigResponse config7 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData7 = config7 == null ? null : config7.getJsonConfig();
            int flag7 = 0;
            if (config7 != null && configData7 != null) {
                ArrayList<String> screens7 = configData7.getSmHomeScreens();
                if (screens7 != null) {
                    flag7 = screens7.contains("surveyform") ? 1 : 0;
                }
            }
            if (flag7 != 0) {
                menuList.add(value ? surveyLogoItem : surveyItem);
            }

            ConfigResponse config8 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData8 = config8 == null ? null : config8.getJsonConfig();
            int flag8 = 0;
            if (config8 != null && configData8 != null) {
                ArrayList<String> screens8 = configData8.getSmHomeScreens();
                if (screens8 != null) {
                    flag8 = screens8.contains("brokerageCalculator") ? 1 : 0;
                }
            }
            if (flag8 != 0) {
                menuList.add(value ? earningsLogoItem : earningsItem);
            }

            // Unconditional here and in the account-owner branch; it takes the position that the
            // collateral slot holds in the channel-partner branch.
            menuList.add(value ? myChannelPartnerItem : channelPartnerItem);

            Log.e("TAG", "getMenuList: 2  " + ConfigLoader.getUserType(activity));
            // Same null-tolerant EMPLOYEE test as in the channel-partner branch, so a user of this
            // branch whose type is exactly EMPLOYEE sees no add-team tile.
            if (!"EMPLOYEE".equals(ConfigLoader.getUserType(activity))) {
                menuList.add(value ? addTeamMemberLogoItem : addTeamMemberItem);
            }

            ConfigResponse config9 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData9 = config9 == null ? null : config9.getJsonConfig();
            int flag9 = 0;
            if (config9 != null && configData9 != null && configData9.getEarnMore()) {
                flag9 = 1;
            }
            if (flag9 != 0) {
                // Loan tile last, gated on getEarnMore exactly as in the channel-partner branch.
                menuList.add(value ? loanApplicationLogoItem : loanApplicationItem);
            }
        } else if (AppUtilsKt.isSalesRole(activity)) {
            ConfigResponse config1 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData1 = config1 == null ? null : config1.getJsonConfig();
            int flag1 = 0;
            if (config1 != null && configData1 != null) {
                ArrayList<String> screens1 = configData1.getSalesHomeScreens();
                if (screens1 != null) {
                    flag1 = screens1.contains("registerlead") ? 1 : 0;
                }
            }
            if (flag1 == 0) {
                ConfigResponse config2 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData configData2 = config2 == null ? null : config2.getJsonConfig();
                int flag2 = 0;
                if (config2 != null && configData2 != null) {
                    ArrayList<String> screens2 = configData2.getSalesHomeScreens();
                    if (screens2 != null) {
                        flag2 = screens2.contains("prospectManagement") ? 1 : 0;
                    }
                }
                if (flag2 != 0) {
                    menuList.add(value ? registerLeadLogoItem : bookingsItem);
                }
            } else {
                menuList.add(value ? registerLeadLogoItem : bookingsItem);
            }

            ConfigResponse config3 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData3 = config3 == null ? null : config3.getJsonConfig();
            int flag3 = 0;
            if (config3 != null && configData3 != null) {
                ArrayList<String> screens3 = configData3.getSalesHomeScreens();
                if (screens3 != null) {
                    flag3 = screens3.contains("elearning") ? 1 : 0;
                }
            }
            if (flag3 == 0) {
                ConfigResponse config4 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData configData4 = config4 == null ? null : config4.getJsonConfig();
                int flag4 = 0;
                if (config4 != null && configData4 != null) {
                    ArrayList<String> screens4 = configData4.getSalesHomeScreens();
                    if (screens4 != null) {
                        flag4 = screens4.contains("happiedgeuniversity") ? 1 : 0;
                    }
                }
                if (flag4 != 0) {
                    menuList.add(value ? trainingItem : elearningItem);
                }
            } else {
                menuList.add(value ? trainingItem : elearningItem);
            }

            ConfigResponse config5 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData5 = config5 == null ? null : config5.getJsonConfig();
            int flag5 = 0;
            if (config5 != null && configData5 != null) {
                // This reads the channel-partner screen list, so the events tile here follows
                // whether events is configured for channel partners.
                ArrayList<String> screens5 = configData5.getCpHomeScreens();
                if (screens5 != null) {
                    flag5 = screens5.contains("events") ? 1 : 0;
                }
            }
            if (flag5 != 0) {
                menuList.add(value ? eventLogoItem : eventItem);
            }

            ConfigResponse config6 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData6 = config6 == null ? null : config6.getJsonConfig();
            int flag6 = 0;
            if (config6 != null && configData6 != null) {
                ArrayList<String> screens6 = configData6.getCpHomeScreens();
                if (screens6 != null) {
                    flag6 = screens6.contains("surveyform") ? 1 : 0;
                }
            }
            if (flag6 != 0) {
                menuList.add(value ? surveyLogoItem : surveyItem);
            }

            // Unconditional collateral or invoicing slot, placed after the events and survey tiles
            // and before the loan tile.
            menuList.add(value ? invoicingLogoItem : collateralItem);

            ConfigResponse config7 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData7 = config7 == null ? null : config7.getJsonConfig();
            int flag7 = 0;
            if (config7 != null && configData7 != null && configData7.getEarnMore()) {
                flag7 = 1;
            }
            if (flag7 != 0) {
                // Loan tile last, again keyed on getEarnMore alone.
                menuList.add(value ? loanApplicationLogoItem : loanApplicationItem);
            }
        } else if (AppUtilsKt.isFinanceRole(activity)) {
            ConfigResponse config1 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData1 = config1 == null ? null : config1.getJsonConfig();
            int flag1 = 0;
            if (config1 != null && configData1 != null) {
                ArrayList<String> screens1 = configData1.getFinanceHomeScreens();
                if (screens1 != null) {
                    flag1 = screens1.contains("elearning") ? 1 : 0;
                }
            }
            // Either-key rule again: elearning or happiedgeuniversity in the finance list yields
            // one training tile.
            if (flag1 == 0) {
                ConfigResponse config2 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData configData2 = config2 == null ? null : config2.getJsonConfig();
                int flag2 = 0;
                if (config2 != null && configData2 != null) {
                    ArrayList<String> screens2 = configData2.getFinanceHomeScreens();
                    if (screens2 != null) {
                        flag2 = screens2.contains("happiedgeuniversity") ? 1 : 0;
                    }
                }
                if (flag2 != 0) {
                    menuList.add(value ? trainingItem : elearningItem);
                }
            } else {
                menuList.add(value ? trainingItem : elearningItem);
            }

            ConfigResponse config3 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData3 = config3 == null ? null : config3.getJsonConfig();
            int flag3 = 0;
            if (config3 != null && configData3 != null) {
                ArrayList<String> screens3 = configData3.getCpHomeScreens();
                if (screens3 != null) {
                    flag3 = screens3.contains("events") ? 1 : 0;
                }
            }
            if (flag3 != 0) {
                menuList.add(value ? eventLogoItem : eventItem);
            }

            ConfigResponse config4 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData4 = config4 == null ? null : config4.getJsonConfig();
            int flag4 = 0;
            if (config4 != null && configData4 != null) {
                ArrayList<String> screens4 = configData4.getCpHomeScreens();
                if (screens4 != null) {
                    flag4 = screens4.contains("surveyform") ? 1 : 0;
                }
            }
            if (flag4 != 0) {
                menuList.add(value ? surveyLogoItem : surveyItem);
            }

            // Unconditional collateral or invoicing slot, as in the channel-partner and sales
            // branches.
            menuList.add(value ? invoicingLogoItem : collateralItem);

            ConfigResponse config5 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData5 = config5 == null ? null : config5.getJsonConfig();
            int flag5 = 0;
            if (config5 != null && configData5 != null && configData5.getEarnMore()) {
                flag5 = 1;
            }
            if (flag5 != 0) {
                // Without earnMore a finance list can be as short as this single collateral or
                // invoicing tile.
                menuList.add(value ? loanApplicationLogoItem : loanApplicationItem);
            }
        } else if (AppUtilsKt.isAccountOwner(activity)) {
            ConfigResponse config1 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData1 = config1 == null ? null : config1.getJsonConfig();
            int flag1 = 0;
            if (config1 != null && configData1 != null) {
                ArrayList<String> screens1 = configData1.getSmHomeScreens();
                if (screens1 != null) {
                    flag1 = screens1.contains("registerlead") ? 1 : 0;
                }
            }
            // Lead slot keyed on registerlead or prospectManagement in the sales-manager screen
            // list, added at most once.
            if (flag1 == 0) {
                ConfigResponse config2 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData configData2 = config2 == null ? null : config2.getJsonConfig();
                int flag2 = 0;
                if (config2 != null && configData2 != null) {
                    ArrayList<String> screens2 = configData2.getSmHomeScreens();
                    if (screens2 != null) {
                        flag2 = screens2.contains("prospectManagement") ? 1 : 0;
                    }
                }
                if (flag2 != 0) {
                    menuList.add(value ? registerLeadLogoItem : bookingsItem);
                }
            } else {
                menuList.add(value ? registerLeadLogoItem : bookingsItem);
            }

            ConfigResponse config3 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData3 = config3 == null ? null : config3.getJsonConfig();
            int flag3 = 0;
            if (config3 != null && configData3 != null) {
                ArrayList<String> screens3 = configData3.getSmHomeScreens();
                if (screens3 != null) {
                    flag3 = screens3.contains("elearning") ? 1 : 0;
                }
            }
            // Training slot keyed on elearning or happiedgeuniversity in the same list.
            if (flag3 == 0) {
                ConfigResponse config4 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
                ConfigData configData4 = config4 == null ? null : config4.getJsonConfig();
                int flag4 = 0;
                if (config4 != null && configData4 != null) {
                    ArrayList<String> screens4 = configData4.getSmHomeScreens();
                    if (screens4 != null) {
                        flag4 = screens4.contains("happiedgeuniversity") ? 1 : 0;
                    }
                }
                if (flag4 != 0) {
                    menuList.add(value ? trainingItem : elearningItem);
                }
            } else {
                menuList.add(value ? trainingItem : elearningItem);
            }

            ConfigResponse config5 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData5 = config5 == null ? null : config5.getJsonConfig();
            int flag5 = 0;
            if (config5 != null && configData5 != null) {
                ArrayList<String> screens5 = configData5.getSmHomeScreens();
                if (screens5 != null) {
                    flag5 = screens5.contains("events") ? 1 : 0;
                }
            }
            if (flag5 != 0) {
                menuList.add(value ? eventLogoItem : eventItem);
            }

            ConfigResponse config6 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData6 = config6 == null ? null : config6.getJsonConfig();
            int flag6 = 0;
            if (config6 != null && configData6 != null) {
                ArrayList<String> screens6 = configData6.getSmHomeScreens();
                if (screens6 != null) {
                    flag6 = screens6.contains("surveyform") ? 1 : 0;
                }
            }
            if (flag6 != 0) {
                menuList.add(value ? surveyLogoItem : surveyItem);
            }

            ConfigResponse config7 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData7 = config7 == null ? null : config7.getJsonConfig();
            int flag7 = 0;
            if (config7 != null && configData7 != null) {
                ArrayList<String> screens7 = configData7.getSmHomeScreens();
                if (screens7 != null) {
                    flag7 = screens7.contains("brokerageCalculator") ? 1 : 0;
                }
            }
            // Earnings tile gated by brokerageCalculator in the sales-manager screen list.
            if (flag7 != 0) {
                menuList.add(value ? earningsLogoItem : earningsItem);
            }

            menuList.add(value ? myChannelPartnerItem : channelPartnerItem);

            Log.e("TAG", "getMenuList: 3  " + ConfigLoader.getUserType(activity));
            // The add-team tile follows the channel-partner list tile and is hidden only for an
            // exact EMPLOYEE user type.
            if (!"EMPLOYEE".equals(ConfigLoader.getUserType(activity))) {
                menuList.add(value ? addTeamMemberLogoItem : addTeamMemberItem);
            }

            ConfigResponse config8 = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext());
            ConfigData configData8 = config8 == null ? null : config8.getJsonConfig();
            int flag8 = 0;
            if (config8 != null && configData8 != null && configData8.getEarnMore()) {
                flag8 = 1;
            }
            // When earnMore is true the loan tile ends the account owner's list.
            if (flag8 != 0) {
                menuList.add(value ? loanApplicationLogoItem : loanApplicationItem);
            }
        }

        // Returns the field itself rather than a copy, so any change a caller makes to the result
        // also changes menuList.
        return menuList;
    }
}
