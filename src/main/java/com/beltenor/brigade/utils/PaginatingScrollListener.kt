package com.beltenor.brigade.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Endless-scroll listener of the list screens: when the last visible row comes within the
 * threshold of the end, the next page number is handed to the load hook the screen overrides.
 */
open class PaginatingScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val visibleThreshold: Int = 5
) : RecyclerView.OnScrollListener() {

    constructor(owner: Any?, layoutManager: LinearLayoutManager) : this(layoutManager)
    constructor(layoutManager: LinearLayoutManager, owner: Any?, pageSize: Int) : this(layoutManager)

    var currentPage = 0
    var isLastPage = false
    private var loading = false
    private var previousTotal = 0

    fun isLoadingNew(value: Boolean) {
        loading = value
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val total = layoutManager.itemCount
        if (total < previousTotal) {
            currentPage = 0
            isLastPage = false
            previousTotal = total
            loading = total == 0
        }
        if (loading && total > previousTotal) {
            loading = false
            previousTotal = total
        }
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (!loading && !isLastPage && dy > 0 && lastVisible + visibleThreshold > total) {
            currentPage++
            loading = true
            previousTotal = total
            onLoadMore(currentPage)
        }
    }

    open fun onLoadMore(page: Int) {
        loadMoreItems(page)
    }

    open fun loadMoreItems(page: Int) {
        onStartPaging(page)
    }

    open fun onStartPaging(pageNo: Int?) {
        loadMoreItems()
    }

    open fun loadMoreItems() {}

    fun resetState() {
        currentPage = 0
        previousTotal = 0
        loading = true
        isLastPage = false
    }

    /** A page whose load could not start is given back, so the next scroll asks for it again. */
    fun rollbackPage() {
        if (currentPage > 0) currentPage--
        loading = false
    }
}
