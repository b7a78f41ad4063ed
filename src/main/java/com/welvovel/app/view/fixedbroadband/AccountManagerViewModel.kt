/*
 * Sends the list, delete and add requests for fixed-broadband accounts on the io scheduler and
 * delivers each result on the main thread to the navigator and activity set by the fragment. Every
 * subscription is passed to addDisposable, leaving its disposal to the base class. After a
 * successful add or delete, loadData runs again, so the displayed list is refreshed from the
 * server. An invalid-token response goes to the app-wide notifyInvalidToken handler.
 */
package com.welvovel.app.view.fixedbroadband

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.AccountManagerFbbNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.FixedBroadbandResponse
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.GsonUtils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AccountManagerViewModel : BaseViewModel<AccountManagerFbbNavigator>() {
    fun loadData(){
        val request = BaseRequest.initDefault()
        val disposable = RetrofitClient.getApiService()
            .getListAccountFbb(request.toBody())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // On success the raw body in it.original is parsed again as FixedBroadbandResponse
                // to get listAccount; a parse failure is only logged, so the adapter keeps its
                // previous items.
                if (it.isSuccess){
                    try {
                        val fullModel =
                            GsonUtils.fromJson(it.original, FixedBroadbandResponse::class.java)
                        navigator?.updateItem(fullModel.listAccount)
                    }catch (e: Exception){
                        safeLog(e)
                    }
                }else{
                    if (it.isInvalidToken){
                        App.instance.listenerUtils.notifyInvalidToken(it.description)
                    }
                }
                // Runs for success and for a non-success response alike, so the fragment always
                // settles on content or empty from its adapter count; only a transport error goes
                // to loadError instead.
                navigator?.loadFinished()
            },{
                navigator?.loadError()
            })
        addDisposable(disposable)
    }

    fun removeAccount(account: String?){
        val request = BaseRequest.initDefault().apply { addParam("account", account) }
        val disposable = RetrofitClient.getApiService()
            .delAccountFbb(request.toBody())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Called before the result is checked, so the view leaves the loading state even
                // on failure; on success, loadData then issues a second request that calls
                // loadFinished again.
                navigator?.loadFinished()
                if (it.isSuccess){
                    activity.showToast(it.description, resIcon = R.drawable.ic_toast_success)
                    loadData()
                }else{
                    if (it.isInvalidToken){
                        App.instance.listenerUtils.notifyInvalidToken(it.description)
                    }else{
                        activity.showToast(it.description, R.string.msg_error_common, resIcon = R.drawable.ic_toast_warning)
                    }
                }
            },{
                // A transport error shows only the generic message and makes no navigator call, so
                // the row already removed by the fragment stays gone on screen.
                activity.showToast(null, R.string.msg_error_common, resIcon = R.drawable.ic_toast_warning)
            })
        addDisposable(disposable)
    }

    fun addAccount(account: String?, otp: String){
        // The processing dialog is dismissed in both the success and the error callback, so it
        // never outlives the request.
        activity.showProcessingDialog()
        val request = BaseRequest.initDefault().apply {
            addParam("account", account)
            addParam("otpCode", otp)
            addParam("accountType", "1")
        }
        val disposable = RetrofitClient.getApiService()
            .addAccountFbb(request.toBody())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                activity.dismissProcessingDialog()
                // Re-settles the screen from the current adapter before the reload that follows a
                // successful add fills in the new account.
                navigator?.loadFinished()
                if (it.isSuccess){
                    activity.showToast(it.description, resIcon = R.drawable.ic_toast_success)
                    loadData()
                }else{
                    if (it.isInvalidToken){
                        App.instance.listenerUtils.notifyInvalidToken(it.description)
                    }else{
                        activity.showToast(it.description, R.string.msg_error_common, resIcon = R.drawable.ic_toast_warning)
                    }
                }
            },{
                activity.dismissProcessingDialog()
                activity.showToast(null, R.string.msg_error_common, resIcon = R.drawable.ic_toast_warning)
            })

        addDisposable(disposable)
    }
}
