/*
 * Lists project extension requests loaded through ProjectExtensionViewModel and lets the user
 * raise a new request from a button. onCreate sets up the toolbar, wires the button, calls
 * loadRequests and observes requestsData. onNewIntent calls loadRequests again, so an instance
 * that is already running refreshes its data when it is relaunched. The toolbar's up button
 * finishes the activity.
 */
package com.beltenor.brigade.ui.sm_cp_meeting

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.ProjectItems
import com.beltenor.winnre.larsentoubro.R
import unnamed.ActionClickListener2
import unnamed.ActivityProjectExtensionRequestBinding
import androidx.activity.enableEdgeToEdge
import unnamed.BaseActivity2
import unnamed.LoadingDialog
import unnamed.ProjectExtensionViewModel
import unnamed.ProjectRequestAdapter
import unnamed.ViewStateObserver5

class ProjectExtensionRequestActivity : BaseActivity2() {

    lateinit var binding: ActivityProjectExtensionRequestBinding
    private lateinit var projectExtensionVM: ProjectExtensionViewModel

    /**
     * Starts as an empty list.
     */
    var projectItems: List<ProjectItems> = ArrayList()

    /**
     * Not assigned in onCreate, so reading it before other code sets it throws.
     */
    lateinit var adapter: ProjectRequestAdapter

    val helper by lazy { LoadingDialog(this) }

    companion object {
        private const val INITIAL_PAGE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityProjectExtensionRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        projectExtensionVM = ViewModelProvider(this).get(ProjectExtensionViewModel::class.java)

        binding.toolbar.title.text = "Project Extension Request"

        binding.projectRecyclerView.let { findViewById<RecyclerView>(R.id.projectRecyclerView) }

        binding.raiseRequestButton.setOnClickListener(ActionClickListener2(23, this))

        // Loads once at creation, and the results arrive through the requestsData observer
        // registered below.
        projectExtensionVM.loadRequests()

        projectExtensionVM.requestsData.observe(this, ViewStateObserver5(this,28))
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reloads because onCreate does not run again when an existing instance receives a new
        // intent.
        projectExtensionVM.loadRequests()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Finishes rather than going back, then still returns the result of super.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
