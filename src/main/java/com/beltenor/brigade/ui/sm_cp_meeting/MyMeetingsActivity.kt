/*
 * Shows a paged list of projects fetched through ProjectExtensionViewModel and opens a details
 * bottom sheet for a tapped item. onCreate asks directly for page 0 with 20 items. After that, a
 * scroll listener on the RecyclerView asks for later pages of the same size. When the device is
 * offline, the listener instead shows a toast and rolls its page back. Results come back through
 * the view model's projectsData, which is observed for the activity's lifetime.
 */
package com.beltenor.brigade.ui.sm_cp_meeting

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.beltenor.brigade.data.models.LaunchProjectContent
import com.beltenor.brigade.utils.PaginatingScrollListener
import com.beltenor.winnre.larsentoubro.R
import unnamed.ActivityMyMeetingsBinding
import androidx.activity.enableEdgeToEdge
import unnamed.BaseActivity2
import unnamed.LoadingDialog
import unnamed.ProjectDetailsBottomSheet
import unnamed.ProjectExtensionViewModel
import unnamed.MeetingProjectListAdapter
import unnamed.ViewStateObserver
import unnamed.isNetworkAvailable
import unnamed.showShortToast

class MyMeetingsActivity : BaseActivity2() {

    private lateinit var binding: ActivityMyMeetingsBinding
    private lateinit var projectExtensionVM: ProjectExtensionViewModel

    /**
     * Built only on first access, so no dialog is created unless something uses it.
     */
    val helper by lazy { LoadingDialog(this) }

    lateinit var mAdapter: MeetingProjectListAdapter
    /**
     * Backing list handed to the adapter when the adapter is built in onCreate.
     */
    @JvmField val projects = ArrayList<LaunchProjectContent>()

    @JvmField var paginationListener: PaginatingScrollListener? = null

    companion object {
        private const val INITIAL_PAGE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMyMeetingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.title.text = "Project Extension Request"
        setSupportActionBar(binding.toolbar.toolbar)

        val layoutManager = LinearLayoutManager(this)

        // Loads the next page while online; otherwise shows a message and steps the page back
        paginationListener = object : PaginatingScrollListener(layoutManager, 20) {
            override fun onLoadMore(page: Int) {
                if (isNetworkAvailable(this@MyMeetingsActivity)) {

                    // page comes from the listener, and the size of 20 matches the first request
                    // in onCreate.
                    projectExtensionVM.fetchProjects(page, 20)

                } else {
                    val msg = this@MyMeetingsActivity.getString(R.string.no_internet)
                    showShortToast(this@MyMeetingsActivity, msg)
                    paginationListener?.rollbackPage()
                }
            }
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        // Assigned after the listener is built. This works because onLoadMore reads the view model
        // only when a scroll event fires, and the listener is attached to the RecyclerView further
        // down.
        projectExtensionVM = ViewModelProvider(this).get(ProjectExtensionViewModel::class.java)

        projectExtensionVM.fetchProjects(0, 20)
        // The first page is requested here directly, not through the listener, and resetState then
        // returns the listener to its starting state.
        paginationListener?.resetState()


        // Initialize adapter; tapping a project opens its details sheet
        mAdapter = MeetingProjectListAdapter(this, projects) { project ->
            val projectDetailsBottomSheet: ProjectDetailsBottomSheet = ProjectDetailsBottomSheet(projectExtensionVM, project)
            projectDetailsBottomSheet.show(supportFragmentManager, "ActivityLogBottomSheet")
        }

        // Set up RecyclerView
        binding.statusRV.layoutManager = layoutManager
        binding.statusRV.adapter = mAdapter
        // The cast cannot fail because paginationListener was assigned earlier in this same
        // method.
        binding.statusRV.addOnScrollListener(paginationListener as PaginatingScrollListener)

        // Observe projectsData LiveData
        projectExtensionVM.projectsData.observe(this, ViewStateObserver(26, this))

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // After going back, the method still falls through and returns the result of
                // super.
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
