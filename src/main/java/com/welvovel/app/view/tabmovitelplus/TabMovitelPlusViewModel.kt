package com.welvovel.app.view.tabmovitelplus

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.TabMovitelPlusNavigator
import com.welvovel.app.model.TabMovitelPlusModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.utils.safeLog
import com.blankj.utilcode.util.GsonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The loyalty ("Movitel Plus") tab: its banners (section type 4) and the member card (name, number,
 * level and points).
 */
class TabMovitelPlusViewModel : BaseViewModel<TabMovitelPlusNavigator>() {

    private class MemberInfo(val level: String?, val point: String?)

    override fun onRefreshData() {
        loadData()
    }

    override fun autoOffRefresh() {
        navigator?.autoOffWipeRefresh()
    }

    fun loadData() {
        loadBanner()
        loadMemberInfo()
    }

    private fun loadBanner() {
        addDisposable(RetrofitClient.getApiService().getBanner("MovitelPlus")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                val list = ArrayList<TabMovitelPlusModel>()
                if (!response.items.isNullOrEmpty()) {
                    list.add(TabMovitelPlusModel(4).apply { listBanner.addAll(response.items!!) })
                }
                navigator?.onUpdateItem(list)
                navigator?.loadFinished()
            }, {
                navigator?.loadError()
            }))
    }

    private fun loadMemberInfo() {
        addDisposable(RetrofitClient.getApiService().getMovitelPlusInfo(BaseRequest.initDefault().toBody())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.isSuccess) {
                    try {
                        val info = GsonUtils.fromJson(response.original, MemberInfo::class.java)
                        val account = AccountBusiness.getInstance()
                        navigator?.onLoadUserInfo(
                            account.name ?: "", account.phoneNumber ?: "", info?.level ?: "", info?.point ?: ""
                        )
                    } catch (e: Exception) {
                        e.safeLog()
                    }
                } else if (response.isInvalidToken) {
                    App.instance.listenerUtils.notifyInvalidToken(response.description)
                }
            }, {}))
    }
}
