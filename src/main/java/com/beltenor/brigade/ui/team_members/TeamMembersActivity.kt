/*
 * Shows the signed-in user's team members in a paged list that can be pulled to refresh and
 * searched, with the data coming from TeamMembersViewModel. onCreate has a set order: it picks a
 * bottom bar from the config, reads the intent extras, sets up search, toolbar colours and
 * LiveData observers, and builds the adapter and scroll listener. It then asks for page 0. Every
 * load goes through fetchMembers or onRefresh, which check the network first and show dialogHelper
 * when there is none. The fromOnBoarding flag, read from the intent, decides whether the skip link
 * or the team bottom bar is shown.
 */
package com.beltenor.brigade.ui.team_members

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.brigade.data.models.contentTM
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import unnamed.BottomBarHelper
import unnamed.DialogHelper
import unnamed.ActionClickListener3
import unnamed.LoadingDialog
import unnamed.OnboardingClickListener
import unnamed.TeamMembersActivityScrollListener
import unnamed.EmptyObserver
import unnamed.ProfileObserver
import unnamed.TeamMembersSearchEditorActionListener
import unnamed.TeamMembersSearchTextWatcher
import unnamed.TeamMemberActionListener
import unnamed.TeamMemberAdapter
import unnamed.TeamMembersViewModel
import unnamed.ViewStateObserver3
import unnamed.ViewStateObserver8
import androidx.core.graphics.drawable.DrawableCompat
import unnamed.getConfig
import unnamed.getCpType
import unnamed.getThemedString
import unnamed.setupCustomToolbar
import unnamed.isNetworkAvailable
import unnamed.disableTextSelection

class TeamMembersActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {


    /**
     * Pull-to-refresh starts again from the first page. Resetting the scroll listener first lets
     * paging count again from page 0. When offline, the spinner is cleared here, since nothing
     * else would stop it.
     */
    override fun onRefresh() {
        if (isNetworkAvailable()) {
            scrollListener?.resetState()
            fetchMembers(DEFAULT_PAGE_INDEX)
        } else {
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
            dialogHelper?.show()
        }
    }


    /**
     * False unless the launching intent carries isFromOnBoarding as true.
     */
    var fromOnBoarding = false
    /**
     * Holds the TEAM_MEMBER_IN extra, and is false when the extra is absent.
     */
    var teamMemberIn = false
    var searchQuery: String? = null
    lateinit var viewModel: TeamMembersViewModel
    lateinit var adapter: TeamMemberAdapter
    /**
     * This list is passed to TeamMemberAdapter when the adapter is built in onCreate.
     */
    val teamMembers = ArrayList<contentTM>()
    var pageNumber: Int = 0
    /**
     * Nullable because it is only built in onCreate, so onRefresh reaches it with a safe call.
     */
    var scrollListener: TeamMembersActivityScrollListener? = null


    companion object {
        /**
         * The first page index, used both for the first load and for every refresh.
         */
        const val DEFAULT_PAGE_INDEX = 0
    }

    /**
     * Sends the current searchQuery along with the page, so a non-null query filters the request.
     * Offline, it only shows the connectivity dialog and makes no request.
     */
    fun fetchMembers(pageNumber: Int) {
        if (this.isNetworkAvailable())
            viewModel.fetchTeamMembers(pageNumber, searchQuery)
        else
            dialogHelper?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // A RESULT_OK reply for request code 500 reloads the list through onRefresh, which
            // starts again at page 0.
            if (requestCode == 500) {
                onRefresh()
            }
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the back navigation uses these slide animations.
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)

    }
    /**
     * Both helpers are lazy, so they are only built when first used, after the activity exists.
     */
    val activityHelper by lazy { LoadingDialog(this) }
    val dialogHelper: DialogHelper? by lazy { DialogHelper(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_members)

        // A null config or a null flag counts as not true, so the old bottom bar is shown in that
        // case.
        if(getConfig()?.jsonConfig?.enableHomeV2 == true){
            findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE
            BottomBarHelper.setupBottomBar(
                this,findViewById<ConstraintLayout>(R.id.home_tab),
                findViewById<ConstraintLayout>(R.id.sales_tab),
                findViewById<ConstraintLayout>(R.id.customers_tab),
                findViewById<ConstraintLayout>(R.id.earnings_tab),
                findViewById<ConstraintLayout>(R.id.contact_tab)

            )
        }else{
            findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE
            BottomBarHelper.setupOldBottomBar(
                this,
                findViewById<ImageView>(R.id.homeIC),
                findViewById<ImageView>(R.id.profileIC),
                findViewById<LinearLayout>(R.id.phoneFab),
                findViewById<ImageView>(R.id.edelflowerIC),
                findViewById<ImageView>(R.id.sideMenuIC)
            )
        }

        if (intent.extras != null) {
            // Each extra is only read when present, so missing keys leave the field defaults as
            // they are.
            if (intent.hasExtra("isFromOnBoarding")) {
                fromOnBoarding = intent.getBooleanExtra("isFromOnBoarding", false)
            }
            if (intent.hasExtra("TEAM_MEMBER_IN")) {
                teamMemberIn = intent.getBooleanExtra("TEAM_MEMBER_IN", false)
            }


        }

        findViewById<AppCompatEditText>(R.id.searchET).disableTextSelection()
        findViewById<AppCompatEditText>(R.id.searchET).setOnEditorActionListener(TeamMembersSearchEditorActionListener(this))
        findViewById<AppCompatEditText>(R.id.searchET).addTextChangedListener(TeamMembersSearchTextWatcher(this))
        // Coming from onboarding shows the skip link and hides the team bottom bar; otherwise it
        // is the reverse.
        if (!fromOnBoarding) {
            // if not from onboarding screen
            findViewById<AppCompatTextView>(R.id.tv_skip).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_bottombar_team_members).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.tv_skip).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_bottombar_team_members).visibility = View.GONE
        }
        //setting toolbar
        setupCustomToolbar(this, getString(R.string.team_members), findViewById<View>(R.id.toolbar_team_members) as Toolbar)
        // Color.parseColor throws IllegalArgumentException if the themed string is not a colour
        // format it accepts.
        findViewById<View>(R.id.toolbar_team_members).setBackgroundColor(Color.parseColor(getThemedString(222)))
        DrawableCompat.setTint(findViewById<Button>(R.id.addTeamMembBtn).background, Color.parseColor(getThemedString(111)))
        // viewModel must be assigned before fetchMembers runs below, because reading a lateinit
        // property that is unset throws.
        viewModel = ViewModelProvider(this).get(TeamMembersViewModel::class.java)
        // These observers are tied to this activity's lifecycle, so updates only arrive while it
        // is active.
        viewModel.teamMembLoadingLD.observe(this, ViewStateObserver3(28, this))
        viewModel.teamMembResponseLD.observe(this, ViewStateObserver8(this, 7))
        viewModel.emptyLD.observe(this, EmptyObserver())
        viewModel.profileStatusLD.observe(this, ProfileObserver(27, this))
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setColorSchemeResources(R.color.colorPrimary,R.color.silverGrey,R.color.colorPrimary,R.color.silverGrey)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.teamRCV).layoutManager = layoutManager
        adapter = TeamMemberAdapter(this, TeamMemberActionListener(this), teamMembers)
        findViewById<RecyclerView>(R.id.teamRCV).adapter = adapter
        // scrollListener is assigned on the line before, so the !! on the next line does not
        // throw.
        scrollListener = TeamMembersActivityScrollListener(layoutManager, this)
        findViewById<RecyclerView>(R.id.teamRCV).addOnScrollListener(scrollListener!!)
        // Loads the first page once the observers, adapter and scroll listener are in place to
        // receive the result.
        fetchMembers(DEFAULT_PAGE_INDEX)
        if (fromOnBoarding) {
           // Only called on the onboarding path.
           viewModel.repository.firstTimeLoginUserFlag()
        }
        // When getCpType returns 2, the add button is hidden.
        if (getCpType()==2){
            findViewById<Button>(R.id.addTeamMembBtn).visibility=View.GONE
        }else{
            findViewById<Button>(R.id.addTeamMembBtn).visibility=View.VISIBLE
        }
        findViewById<Button>(R.id.addTeamMembBtn).setOnClickListener(OnboardingClickListener(2, this))
        findViewById<AppCompatTextView>(R.id.tv_skip).setOnClickListener(ActionClickListener3(5, this))





    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow goes through onBackPressed, so it gets the same slide
            // transition as the back key.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

}
