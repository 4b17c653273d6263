/*
 * Shows the details of the record whose id arrives in the "cpId" intent extra. onCreate reads the
 * id, subscribes to cpDetailsLiveData of CpListViewModel, wires the back button, then asks the
 * view model to load that id. When a result with data arrives, the observer stores it in
 * cpDetails, fills the text fields with "-" where a value is missing, and calls showDocuments to
 * put a DocumentListFragment for it in the frame. The back button and the home menu item both go
 * through onBackPressed, so leaving either way clears the shared project filter.
 */
package com.beltenor.brigade.ui.my_cp

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.beltenor.brigade.data.models.CPDetailsSM
import com.beltenor.winnre.larsentoubro.R

import unnamed.AccountSummaryFragment
import unnamed.BaseActivity2
import unnamed.CpListViewModel
import unnamed.DocumentListFragment
import unnamed.LoadingDialog

class CpDetailsActivity : BaseActivity2() {
    private lateinit var cpDetailsVM: CpListViewModel
    private var cpId: Int = 0
    var cpDetails: CPDetailsSM? = null
    private val viewCache = mutableMapOf<Int, View?>()

    // Looks a view up once and keeps it for later calls
    private fun <T : View?> findCachedView(@IdRes targetId: Int): T? {
        // getOrPut treats a stored null as absent, so an id that is not in the layout is looked up
        // again on every call. The cast is unchecked, so asking for the wrong T fails only where
        // the result is used.
        return viewCache.getOrPut(targetId) { findViewById<View>(targetId) } as T?
    }
    companion object {
        var pendingCount = 0
    }

    private val lazyAdapter by lazy {
        LoadingDialog(this)
    }

    /**
     * Clears the shared saved project filter of the account summary whenever this screen is left
     * through here, including the toolbar button and the home item. AccountSummaryFunnelFragment keeps
     * its project choice per instance (selectedProject), so it has no shared one to clear.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AccountSummaryFragment.savedProjectFilter = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cp_details)

        // Without the extra the id is 0, and that 0 is still passed to loadCpDetails.
        cpId = intent.getIntExtra("cpId", 0)

        cpDetailsVM = ViewModelProvider(this).get(CpListViewModel::class.java)

        // A response whose data is null only hides the loading dialog. The fields, cpDetails and
        // the frame stay as they were.
        cpDetailsVM.cpDetailsLiveData.observe(this, Observer {
            lazyAdapter.hideLoading()
            it.data?.let { cp ->
                cpDetails = cp

                // Populate fields
                findCachedView<TextView>(R.id.cp_code)?.text = cp.crmId ?: "-"
                findCachedView<TextView>(R.id.cp_project)?.text = cp.company ?: "-"
                findCachedView<TextView>(R.id.cp_name)?.text = cp.name ?: "-"
                findCachedView<TextView>(R.id.cp_email)?.text = cp.email ?: "-"
                findCachedView<TextView>(R.id.cp_phone)?.text = cp.mobileNumber
                findCachedView<TextView>(R.id.cp_status)?.text = cp.cpMaster.status
                findCachedView<TextView>(R.id.cp_source)?.text = cp.cpMaster.brokerType ?: "-"

                // By default, show documents
                showDocuments()
            }
        })
        findCachedView<AppCompatImageButton>(R.id.onBack)?.setOnClickListener{
            onBackPressed()
        }

        // Load details
        cpDetailsVM.loadCpDetails(cpId)
    }


    fun showDocuments() {
        findCachedView<TextView>(R.id.cp_title)?.text = "Documents"
        // Relies on cpDetails having been set, which the observer does just before calling this
        // method. Any earlier call throws a NullPointerException.
        val fragment = DocumentListFragment.newInstance(cpDetails!!)
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame, fragment)
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
