/*
 * Lists purchase orders in a RecyclerView that supports pull-to-refresh and paging, backed by
 * AccountSummaryViewModel. onCreate builds the adapter over invoiceList and attaches a
 * PaginatingScrollListener built with pageSize. It then gets the view model, starts the first
 * loadInvoices and subscribes to invoiceState. A pull-to-refresh goes through onRefresh back into
 * loadInvoices, which resets paging and asks for invoices again. When offline, it shows
 * DialogHelper instead.
 */
package com.beltenor.brigade.ui.happinest_bank.invoice_upload

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.beltenor.brigade.data.models.POList
import com.beltenor.winnre.larsentoubro.R

import kotlinx.android.synthetic.main.activity_invoive_list.*

import unnamed.AccountSummaryViewModel
import unnamed.ActionClickListener5
import unnamed.BaseActivity2
import unnamed.DialogHelper
import unnamed.LoadingDialog
import unnamed.POListAdapter
import com.beltenor.brigade.utils.PaginatingScrollListener
import unnamed.ViewClickHandler
import unnamed.ViewStateObserver7
import unnamed.clearState
import unnamed.disableTextSelection
import unnamed.getThemedString
import unnamed.isEmpType
import unnamed.isNetworkAvailable
import unnamed.setupToolbar

class InvoiveListAct : BaseActivity2(),  SwipeRefreshLayout.OnRefreshListener,
    POListAdapter.POListListener {

    /**
     * Set once in onCreate. onRefresh and the first load unwrap it with !!, so both depend on
     * onCreate having run first.
     */
    var viewModel: AccountSummaryViewModel? = null
    var isLoading = false
    var isPaginating = false
    var scrollListener: PaginatingScrollListener? = null
    var invoiceAdapter: POListAdapter? = null
    private val loadingDialog by lazy { LoadingDialog(this) }
    val leadName = ""
    val pageSize = 150
    val invoiceList = ArrayList<POList>()
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The spinner is hidden here and loadInvoices turns it back on only when online, so an offline
     * refresh ends with the spinner off and the dialog shown.
     */
    override fun onRefresh() {
        refreshRL.setRefreshing(false)
        loadInvoices(viewModel!!)
    }

    /**
     * Clearing isPaginating and calling resetState before fetchInvoices means the listener starts
     * over from the top for the new result set, not from the last page it reached.
     */
    fun loadInvoices(viewModel: AccountSummaryViewModel) {
        if (isNetworkAvailable(this)) {
            refreshRL.setRefreshing(true)
            isPaginating = false
            scrollListener?.resetState()
            viewModel.fetchInvoices(null,null)
        }
        else {
            DialogHelper(this).show()
        }

    }

    /**
     * notifyDataSetChanged runs before scheduleLayoutAnimation, so the slide-up plays on the rows
     * already bound to the current list. scrollToPosition(0) makes the animation start from the
     * first row.
     */
    fun runLayoutAnimation(recyclerView: RecyclerView) {
        val context: Context = recyclerView.context
        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_anim_slideup)
        recyclerView.setLayoutAnimation(controller)
        recyclerView.scrollToPosition(0)
        invoiceAdapter?.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoive_list)
        setupToolbar(this, "PO Lists")

        searchET.disableTextSelection()
        val layoutManager = LinearLayoutManager(this)
        invoiceRV.setLayoutManager(layoutManager)

        isPaginating=false
        invoiceAdapter = POListAdapter(invoiceList, applicationContext, this, null)

        invoiceRV.setAdapter(invoiceAdapter)

        // pageSize is a non-null Int, so the let block always runs and scrollListener is never
        // null here. That is why the cast on the next statement succeeds.
        scrollListener =
            pageSize?.let {
                PaginatingScrollListener(
                    layoutManager,
                    this,
                    it
                )
            }
        invoiceRV.addOnScrollListener(scrollListener as PaginatingScrollListener)
        toolbar.setBackgroundColor(Color.parseColor(getThemedString(this, 222)))
        refreshRL.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.silverGrey,
            R.color.colorPrimary,
            R.color.silverGrey
        )
        // ViewModelProvider(this) scopes the view model to this activity, so the same instance
        // comes back after a configuration change.
        viewModel = ViewModelProvider(this).run {
            get(AccountSummaryViewModel::class.java)
        }

        // The fetch is requested before the invoiceState observer is attached below.
        loadInvoices(viewModel!!)

        viewModel?.invoiceState?.observe(this, ViewStateObserver7(12, this))

        refreshRL.setOnRefreshListener(this)

        // Only non-employee users get the "Upload Invoice" label; for employees addToleadTv keeps
        // the text from the layout.
        if(!isEmpType(this))
        {
            addToleadTv.setText("Upload Invoice")
        }
        generateInvoiceTv.setText("Generate Invoice")
        addToleadTv.setOnClickListener(
            ActionClickListener5(10,this)

        )

        generateInvoiceTv.setOnClickListener(
            ViewClickHandler(
                12,this

            )

        )

    }

    /**
     * The toolbar home arrow calls clearState before leaving through onBackPressed. Other menu
     * items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            clearState(this)
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }


}
