package com.welvovel.app.view.home

import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.OnLoadConfigListener
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.view.tabhome.TabHomeViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The home shell's view model: the server config (loaded the same way the Home tab loads it) and
 * the unread notification count shown on the side menu and the Home header.
 */
class HomeViewModel : BaseViewModel<Any>() {

    interface ListenerUpdateUnreadCount {
        fun updateCount(sum: Int)
    }

    private val configLoader = TabHomeViewModel()

    fun loadConfig(listener: OnLoadConfigListener?) {
        configLoader.loadConfig(listener)
    }

    /**
     * Logged out, there is nothing to count: the count stays as it is.
     */
    fun loadUpdateUnreadCount(listener: ListenerUpdateUnreadCount?) {
        if (!AccountBusiness.getInstance().isLogin) return
        addDisposable(RetrofitClient.getApiService()
            .getUnreadNotificationCount(BaseRequest.initDefault().toMap())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.isSuccess) listener?.updateCount(response.count ?: 0)
            }, {}))
    }
}
