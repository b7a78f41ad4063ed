package com.welvovel.app.view.search

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.SearchNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Product search. Only the newest query is answered: a new one cancels the one in flight. A blank
 * query clears the list without asking the server.
 */
class SearchViewModel : BaseViewModel<SearchNavigator>() {

    private var searchRequest: Disposable? = null

    fun loadData(keySearch: String) {
        searchRequest?.let {
            removeDisposable(it)
            it.dispose()
        }
        if (keySearch.isBlank()) {
            navigator?.updateItems(emptyList())
            navigator?.loadFinished()
            return
        }
        navigator?.loadBegin()
        val request = BaseRequest.initDefault()
        request.addParam("keySearch", keySearch)
        val disposable = RetrofitClient.getApiService().searchProduct(request.toMap())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.isSuccess) {
                    val items = response.items ?: emptyList()
                    navigator?.updateItems(items)
                    if (items.isEmpty()) navigator?.loadEmpty() else navigator?.loadFinished()
                } else {
                    if (response.isInvalidToken) {
                        App.instance.listenerUtils.notifyInvalidToken(response.description)
                    }
                    navigator?.loadError()
                }
            }, {
                navigator?.loadError()
            })
        searchRequest = disposable
        addDisposable(disposable)
    }
}
