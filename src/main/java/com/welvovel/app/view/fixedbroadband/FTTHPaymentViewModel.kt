package com.welvovel.app.view.fixedbroadband

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.FTTHPaymentNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.response.DayByMoneyResponse
import com.welvovel.app.network.api.response.FTTHPaymentResponse
import com.welvovel.app.network.api.response.ListReasonPrepaidMonthResponse
import com.welvovel.app.utils.dismissLoadingDialog
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showLoadingDialog
import com.blankj.utilcode.util.GsonUtils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * FTTH subscriptions found by a search text, the prepaid months offered for a product, and the
 * days an amount of money buys.
 */
class FTTHPaymentViewModel : BaseViewModel<FTTHPaymentNavigator>() {

    private val account get() = AccountBusiness.getInstance()

    private fun commonError(): String = activity?.getString(R.string.msg_error_common) ?: ""

    fun getListPaymentBySearch(search: String) {
        activity.showLoadingDialog()
        addDisposable(RetrofitClient.getApiService().requestListFtthSubInfo(
            account.phoneNumber, account.token, account.currentLocaleString, search
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                activity.dismissLoadingDialog()
                if (response.isSuccess) {
                    try {
                        navigator?.onGetListPayment(
                            GsonUtils.fromJson(response.original, FTTHPaymentResponse::class.java)
                        )
                    } catch (e: Exception) {
                        e.safeLog()
                        navigator?.onGetListPaymentFailure(commonError())
                    }
                } else if (response.isInvalidToken) {
                    App.instance.listenerUtils.notifyInvalidToken(response.description)
                } else {
                    navigator?.onGetListPaymentFailure(response.description ?: commonError())
                }
            }, {
                activity.dismissLoadingDialog()
                navigator?.onGetListPaymentFailure(commonError())
            }))
    }

    fun getListPrepaid(productCode: String) {
        activity.showLoadingDialog()
        addDisposable(RetrofitClient.getApiService().getListReasonPrepaidMonth(
            account.phoneNumber, account.token, account.currentLocaleString, productCode
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                activity.dismissLoadingDialog()
                if (response.isSuccess) {
                    try {
                        navigator?.onGetListReasonPrepaid(
                            GsonUtils.fromJson(response.original, ListReasonPrepaidMonthResponse::class.java)
                        )
                    } catch (e: Exception) {
                        e.safeLog()
                        navigator?.onGetListReasonPrepaidFailure(commonError())
                    }
                } else if (response.isInvalidToken) {
                    App.instance.listenerUtils.notifyInvalidToken(response.description)
                } else {
                    navigator?.onGetListReasonPrepaidFailure(response.description ?: commonError())
                }
            }, {
                activity.dismissLoadingDialog()
                navigator?.onGetListReasonPrepaidFailure(commonError())
            }))
    }

    fun getDayByMoney(productCode: String, money: Int) {
        activity.showLoadingDialog()
        addDisposable(RetrofitClient.getApiService().requestDayByMoney(
            account.phoneNumber, account.token, account.currentLocaleString, productCode, money
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                activity.dismissLoadingDialog()
                if (response.isSuccess) {
                    try {
                        navigator?.onGetDayByMoneySuccess(
                            GsonUtils.fromJson(response.original, DayByMoneyResponse::class.java)
                        )
                    } catch (e: Exception) {
                        e.safeLog()
                        navigator?.onGetDayByMoneyFailure(commonError())
                    }
                } else if (response.isInvalidToken) {
                    App.instance.listenerUtils.notifyInvalidToken(response.description)
                } else {
                    navigator?.onGetDayByMoneyFailure(response.description ?: commonError())
                }
            }, {
                activity.dismissLoadingDialog()
                navigator?.onGetDayByMoneyFailure(commonError())
            }))
    }
}
