/*
 * Trainings are loaded through ContentViewModel.loadPage, ten at a time, by module id. Results
 * reach the screen through the StateDispatcher observer. Scrolling near the end asks for the next
 * page, and a pull-to-refresh resets the pager and reloads page 0. Clicks go through
 * TrainingListClickHandler. needsRefresh decides whether back returns RESULT_OK.
 */
package com.beltenor.brigade.ui.e_learning

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.beltenor.brigade.data.models.contentModules
import com.beltenor.brigade.utils.PaginatingScrollListener
import com.beltenor.winnre.larsentoubro.R

import unnamed.BaseActivity2
import unnamed.ContentViewModel
import unnamed.LoadingDialog
import unnamed.StateDispatcher
import unnamed.TrainingAdapter
import unnamed.TrainingListClickHandler
import unnamed.showShortToast

/**
 * The trainings of one module (MODULE_ID, titled MODULE_NAME), paged and pull-to-refresh; items
 * open as video, link or image. Returns RESULT_OK when something was opened, so the module list
 * refreshes its view counts.
 */
class TrainingListActivity : BaseActivity2() {
    /**
     * The adapter holds this same list, so changes made to it show after the adapter is notified.
     */
    @JvmField val trainingList = ArrayList<contentModules>()
    val modules get() = trainingList
    @JvmField var moduleViewModel: ContentViewModel? = null
    /**
     * Read on back; when true the caller gets RESULT_OK.
     */
    @JvmField var needsRefresh = false
    var adapter: TrainingAdapter? = null
    var loadingDialog: LoadingDialog? = null
    var scrollListener: PaginatingScrollListener? = null
    private var moduleId = 0

    fun findCachedViewById(id: Int): View? = findViewById(id)

    fun showMessage(message: String) = showShortToast(this, message)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_training_list)
        title = intent.getStringExtra("MODULE_NAME") ?: ""
        moduleId = intent.getIntExtra("MODULE_ID", 0)
        loadingDialog = LoadingDialog(this)
        val viewModel = ViewModelProvider(this)[ContentViewModel::class.java]
        moduleViewModel = viewModel
        viewModel.contentState.observe(this, StateDispatcher(7, this))

        adapter = TrainingAdapter(this, trainingList).also { it.listener = TrainingListClickHandler(this, moduleId) }
        val layoutManager = LinearLayoutManager(this)
        val list = findViewById<RecyclerView>(R.id.trainingRCV)
        list.layoutManager = layoutManager
        list.adapter = adapter
        // The threshold of 10 matches the page size passed to loadPage.
        scrollListener = object : PaginatingScrollListener(layoutManager, 10) {
            override fun onLoadMore(page: Int) = viewModel.loadPage(page, 10, moduleId)
        }.also { list.addOnScrollListener(it) }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            // The scroll listener's page count is reset before page 0 is reloaded, so later
            // scrolling asks for page 1 again rather than continuing from the old count.
            scrollListener?.resetState()
            viewModel.loadPage(0, 10, moduleId)
        }
        // First page on open.
        viewModel.loadPage(0, 10, moduleId)
    }

    override fun onBackPressed() {
        if (needsRefresh) setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }
}
