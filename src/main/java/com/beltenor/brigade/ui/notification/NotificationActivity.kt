/*
 * Shows the user's push notifications in a list, with search, a date-range filter sheet, and a
 * bottom bar picked from remote config. Every load goes through loadNotifications. It asks the
 * view model for up to 100 PUSH items using the current search text and the shared filter dates,
 * or shows an offline dialog when there is no network. The view model's state observer drives the
 * loading dialog and refills the list the adapter reads. The filter sheet reports back through
 * onDatesSelected, which stores the dates and reloads.
 */
package com.beltenor.brigade.ui.notification

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.brigade.data.models.NotificationListContent
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_notification.*
import unnamed.DialogHelper
import unnamed.LoadingDialog
import unnamed.NotificationAdapter
import unnamed.NotificationsFragment
import unnamed.NotificationViewModel
import unnamed.NotificationSearchEditorActionListener
import unnamed.SearchTextWatcher
import unnamed.WebEngageTracker
import unnamed.UserPrefs.getConfig
import unnamed.BottomBarHelper.createHomeIntent as getHomeIntent
import unnamed.isNetworkAvailable
import unnamed.BottomBarHelper.setupBottomBar
import unnamed.BottomBarHelper.setupOldBottomBar

class NotificationActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    NotificationAdapter.Listener,
    NotificationsFragment.DateRangeListener {

    private lateinit var notificationViewModel: NotificationViewModel
    private var adapter: NotificationAdapter? = null
    /**
     * Handed to the adapter when it is created; the observer clears and refills this same
     * instance, then calls notifyDataSetChanged.
     */
    private val notifications = ArrayList<NotificationListContent>()
    private val helper by lazy { LoadingDialog(this) }
    private var loading = false
    private val notificationType = "PUSH"
    var searchQuery: String? = null
    private val offlineHandler: DialogHelper? by lazy { DialogHelper(this) }
    /**
     * Held in the companion, so the values are shared across instances; loadNotifications sends
     * both to the view model on every fetch.
     */
    companion object {
        var filterStartDate: String? = null
        var filterEndDate: String? = null
    }
    /**
     * Clears the swipe spinner at once, because the loading dialog shows progress once the LOADING
     * state arrives.
     */
    override fun onRefresh() {
        refreshNotificationsRL.isRefreshing = false
        loadNotifications()
    }

    fun loadNotifications() {
        loading = false
        if (isNetworkAvailable(this)) {
            // Page size is fixed at 100 and type at PUSH; the current searchQuery and filter dates
            // go with every call, so any reload keeps the active search and date range.
            notificationViewModel.fetchNotifications(100, notificationType, searchQuery,filterStartDate, filterEndDate)
        } else {
            offlineHandler?.show()
        }
    }

    /**
     * Back always opens the home screen with a custom transition instead of returning to the
     * previous activity, then finishes this one.
     */
    override fun onBackPressed() {
        startActivity(getHomeIntent(this))
        overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        // Determine which bottom bar layout to show
        val isHomeV2 = getConfig(this)?.jsonConfig?.enableHomeV2 == true
        
        if (isHomeV2) {
            bottomBar.visibility = View.VISIBLE
            setupBottomBar(
                this,
                home_tab,
                sales_tab,
                customers_tab,
                earnings_tab,
                contact_tab
            )
        } else {
            bottomBarOld.visibility = View.VISIBLE
            setupOldBottomBar(
                this,
                homeIC,
                profileIC,
                phoneFab,
                edelflowerIC,
                sideMenuIC
            )
        }
        // Reset the date filter on entering the screen
        filterStartDate = null
        filterEndDate = null

        WebEngageTracker.trackScreen("notifications")
        WebEngageTracker.trackEvent("ViewedNotifications")

        notificationViewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)

        // Bound to this activity's lifecycle, so updates arrive only while it is started; a null
        // status is ignored. On ERROR only the progress UI is cleared, so the list keeps what it
        // showed before.
        notificationViewModel.notificationsState.observe(this, Observer {
            when (it.status) {
                null -> {}
                Status.ERROR -> {
                    helper.dismiss()
                    refreshNotificationsRL.isRefreshing = false
                }
                Status.LOADING -> helper.show()
                Status.SUCCESS -> {
                    helper.dismiss()
                    refreshNotificationsRL.isRefreshing = false
                    notifications.clear()
                    // A SUCCESS with null data leaves the list empty, because it was cleared just
                    // above.
                    it.data?.let { data -> notifications.addAll(data.content) }
                    adapter?.notifyDataSetChanged()
                }
            }
        })

        searchET.setOnEditorActionListener(NotificationSearchEditorActionListener(this))
        searchET.addTextChangedListener(SearchTextWatcher(this))

        // Turns off the swipe gesture, so onRefresh is not reached by pulling the list.
        refreshNotificationsRL.isEnabled = false
        onBack.setOnClickListener { onBackPressed() }

        filterIV.setOnClickListener {
            val sheet = NotificationsFragment(this)
            sheet.show(supportFragmentManager, "FilterSheet")
        }

        // The fetch starts before the adapter exists, but LiveData delivers on the main thread
        // only once the activity is started. By then the adapter below is attached and
        // notifyDataSetChanged reaches it.
        loadNotifications()
        val layoutManager = LinearLayoutManager(this)
        notificationRCV.layoutManager = layoutManager
        adapter = NotificationAdapter(this, notifications, this)
        notificationRCV.apply {
            layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_anim_slideup)
            if (loading) this@NotificationActivity.adapter?.notifyDataSetChanged() else this.adapter = this@NotificationActivity.adapter
            scheduleLayoutAnimation()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called by the filter sheet; stores the chosen range in the companion and reloads with it.
     */
    override fun onDatesSelected(startDate: String?, endDate: String?) {
        filterStartDate = startDate
        filterEndDate = endDate
        loadNotifications()
    }
}
