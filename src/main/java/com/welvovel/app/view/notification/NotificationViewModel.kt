/*
 * Pages through notifications of the set type, keeping them in one shared items list.
 * onRefreshData goes back to page 0, onLoadMoreData moves to the next page, and loadData fetches
 * it, with isLoading letting only one request run at a time. Page 0 clears the list first, later
 * pages are appended, and a copy of the whole list goes to the navigator. markAsRead flags the
 * matching items, sends the list again and tells the read listener.
 */
package com.welvovel.app.view.notification

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.CategoryNavigator
import com.welvovel.app.model.NotifyModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.blankj.utilcode.util.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The notification list of one type (empty type: all), loaded in pages, and marking one as read.
 */
class NotificationViewModel : BaseViewModel<CategoryNavigator>() {

    /**
     * Sent as the type parameter, so it must be set before the first load.
     */
    private var currentType: String = ""
    private var readListener: ReadNotificationListener? = null
    /**
     * This is the zero-based page that the next loadData requests.
     */
    private var currentPage = 0
    private val pageSize = 20
    private val items = ArrayList<NotifyModel>()

    fun setCurrentType(type: String) {
        currentType = type
    }

    fun setListener(listener: ReadNotificationListener?) {
        readListener = listener
    }

    /**
     * A refresh during a load only stops the refresh indicator. Otherwise the list restarts from
     * page 0 and is cleared when that answer arrives.
     */
    override fun onRefreshData() {
        if (isLoading) {
            autoOffRefresh()
            return
        }
        currentPage = 0
        loadData()
    }

    override fun autoOffRefresh() {
        navigator?.autoOffWipeRefresh()
    }

    override fun onLoadMoreData() {
        // The page is advanced before loadData builds the request, so the request asks for the
        // next page.
        currentPage++
        loadData()
    }

    fun loadData() {
        if (isLoading) return
        isLoading = true
        // Load-more stays off until the answer shows whether a full page came back.
        canLoadMore = false
        val request = BaseRequest.initDefault()
        request.addParam("type", currentType)
        request.addParam("page", currentPage)
        request.addParam("size", pageSize)
        addDisposable(RetrofitClient.getApiService().getListNotification(request.toMap())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                isLoading = false
                if (response.isSuccess) {
                    // Only page 0 replaces the list; later pages are appended.
                    if (currentPage == 0) items.clear()
                    val page = response.items ?: emptyList()
                    items.addAll(page)
                    // A full page means more may exist. For example, 20 items allow another page,
                    // and 12 items end the list.
                    canLoadMore = page.size >= pageSize
                    // A copy is sent, so later changes to items don't change the list the
                    // navigator holds.
                    navigator?.updateItems(ArrayList<Any?>(items))
                    if (items.isEmpty()) navigator?.loadEmpty() else navigator?.loadFinished()
                } else {
                    if (response.isInvalidToken) {
                        App.instance.listenerUtils.notifyInvalidToken(response.description)
                    }
                    navigator?.loadError()
                }
                // The scroll listener is updated on the UI thread 150 ms after the answer is
                // handled.
                Utils.runOnUiThreadDelayed({
                    onScrollListener.setLoading(isLoading)
                }, 150L)
            }, {
                // isLoading is cleared on failure too, so a later refresh or load can still run.
                isLoading = false
                navigator?.loadError()
            }))
    }

    fun markAsRead(id: Any) {
        val request = BaseRequest.initDefault()
        request.addParam("id", id)
        addDisposable(RetrofitClient.getApiService().markReadNotification(request.toMap())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.isSuccess) {
                    // Kotlin's == compares ids with equals, so the id must match NotifyModel.id in
                    // type as well as value. Every matching item is flagged.
                    items.filter { it.id == id }.forEach { it.read = true }
                    navigator?.updateItems(ArrayList<Any?>(items))
                    // The listener runs only after a successful mark, so it hears once for each
                    // confirmed read.
                    readListener?.onReadNotification()
                } else if (response.isInvalidToken) {
                    App.instance.listenerUtils.notifyInvalidToken(response.description)
                }
            }, {}))
    }
}
