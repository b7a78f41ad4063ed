/*
 * Runs the two package-code requests for the buy-code screen and reports their results to a
 * MinhaBuyCodeNavigator. Each call shows the processing dialog and sends the account's phone
 * number, token and locale, plus the code when buying, through RetrofitClient. The subscription is
 * registered with addDisposable. Work is subscribed on the IO scheduler and observed on the main
 * thread, where the dialog is dismissed before the response is routed. Success goes to the
 * navigator, an invalid token goes to the app-wide listener, and anything else goes to the
 * navigator's failure callback. setActivity must have been called first because activity is used
 * at once, while a null navigator only makes its callbacks skip.
 */
package com.welvovel.app.view.minhha

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.MinhaBuyCodeNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.response.MinhaListPackageResponse
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.GsonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.ralvario.bradavio.R

class MinhaBuyCodeViewModel : BaseViewModel<MinhaBuyCodeNavigator>() {

    fun requestGetListPackageCode() {
        activity.showProcessingDialog()
        addDisposable(
            RetrofitClient.getApiService()
                .requestListPackage(
                    AccountBusiness.getInstance().phoneNumber,
                    AccountBusiness.getInstance().token,
                    AccountBusiness.getInstance().currentLocaleString,
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    dismissProcessingDialog(activity)
                    // On success the raw body in response.original is parsed again as
                    // MinhaListPackageResponse. Its lstPackage must be non-null for the !! to
                    // pass.
                    if (response.isSuccess) {
                        val data = GsonUtils.fromJson(
                            response.original,
                            MinhaListPackageResponse::class.java
                        )
                        navigator?.getListPackageSuccess(data.lstPackage!!)
                    } else if (response.isInvalidToken) {
                        // An invalid token is not reported to this screen; the description goes to
                        // the app-wide listener instead.
                        App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                    } else {
                        // Any other outcome needs a non-null description for the failure callback.
                        navigator?.getListPackageFailure(response.description!!)
                    }
                }, { throwable ->
                    dismissProcessingDialog(activity)
                    // Any error from the request shows only the generic error string; the
                    // throwable itself is not shown.
                    activity.showToast(
                        null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                })
        )
    }

    /**
     * Buying needs the same account credentials plus the package code chosen in the confirm
     * dialog.
     */
    fun requestBuyPackageCode(code: String) {
        activity.showProcessingDialog()
        addDisposable(
            RetrofitClient.getApiService()
                .requestBuyPackage(
                    AccountBusiness.getInstance().phoneNumber,
                    AccountBusiness.getInstance().token,
                    AccountBusiness.getInstance().currentLocaleString,
                    code
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    dismissProcessingDialog(activity)
                    if (response.isSuccess) {
                        // A successful purchase body is read through
                        // MinhaSorteViewModel.PrizeData, and only its responseMessage is used.
                        // That message must be non-null for the !! to pass.
                        val data = GsonUtils.fromJson(
                            response.original,
                            MinhaSorteViewModel.PrizeData::class.java
                        )
                        navigator?.buyPackageSuccess(data.responseMessage!!)
                    } else if (response.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                    } else {
                        // Purchase failures need a non-null description, just like list failures.
                        navigator?.buyPackageFailure(response.description!!)
                    }
                }, { throwable ->
                    dismissProcessingDialog(activity)
                    // As with the list request, any error ends with the dialog dismissed and a
                    // generic warning toast.
                    activity.showToast(
                        null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                })
        )
    }
}
