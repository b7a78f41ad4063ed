/*
 * Sends five account-scoped requests to the API service and reports each outcome to the navigator.
 * Every request carries the stored phone number, token and locale string, and follows the same
 * path: show a processing dialog, run the call on the io scheduler, deliver on the main thread,
 * dismiss the dialog, then branch into success, invalid token or other failure. Each subscription
 * is handed to addDisposable from BaseViewModel. The list, buy and prize calls re-parse the raw
 * response text with Gson to read fields that BaseResponse does not carry.
 */
package com.welvovel.app.view.minhha

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.MinhaSorteNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.response.BaseResponse
import com.welvovel.app.network.api.response.MinhaListPackageResponse
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MinhaSorteViewModel : BaseViewModel<MinhaSorteNavigator>() {

    /**
     * Both the success and the non-token failure branches read the server's description with !!,
     * so the server must send one in either case.
     */
    fun requestGetFreeCode() {
        // The dialog is shown before subscribing, and every exit path dismisses it first, so none
        // of the outcomes leaves it on screen.
        activity.showProcessingDialog()
        addDisposable(
            RetrofitClient.getApiService().requestFreeCode(
                AccountBusiness.getInstance().phoneNumber,
                AccountBusiness.getInstance().token,
                AccountBusiness.getInstance().currentLocaleString
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    activity.dismissProcessingDialog()
                    // Success is checked first, so a successful response is never examined for an
                    // invalid token.
                    if (response.isSuccess) {
                        navigator?.getFreeCodeSuccess(response.description!!)
                    } else {
                        // An expired token goes to the app-wide listener instead of the navigator,
                        // and the description is passed on without the non-null assertion used
                        // elsewhere.
                        if (response.isInvalidToken) {
                            App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                        } else {
                            navigator?.getFreeCodeFailure(response.description!!)
                        }
                    }
                }, {
                    // Network and stream errors land here: the dialog is dismissed and a generic
                    // warning toast is shown, and the navigator is not told.
                    activity.dismissProcessingDialog()
                    activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                })
        )
    }

    /**
     * The list is shown only after a success, and both the package list and the background image
     * must be present.
     */
    fun requestGetListPackageCode() {
        activity.showProcessingDialog()
        addDisposable(
            RetrofitClient.getApiService().requestListPackage(
                AccountBusiness.getInstance().phoneNumber,
                AccountBusiness.getInstance().token,
                AccountBusiness.getInstance().currentLocaleString
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    activity.dismissProcessingDialog()
                    if (response.isSuccess) {
                        // The raw body is parsed again into MinhaListPackageResponse because the
                        // typed response only exposes the common fields. For example, a body
                        // without imgBackground makes the !! on the next line throw.
                        val data = GsonUtils.fromJson(response.original, MinhaListPackageResponse::class.java)
                        navigator?.getListPackageSuccess(data.lstPackage!!, data.imgBackground!!)
                    } else {
                        if (response.isInvalidToken) {
                            App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                        } else {
                            navigator?.getListPackageFailure(response.description!!)
                        }
                    }
                }, {
                    activity.dismissProcessingDialog()
                    activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                })
        )
    }

    /**
     * The chosen package code is sent as a fourth argument after the locale. The other account
     * values are the same as in the other requests.
     */
    fun requestBuyPackageCode(code: String) {
        activity.showProcessingDialog()
        addDisposable(
            RetrofitClient.getApiService().requestBuyPackage(
                AccountBusiness.getInstance().phoneNumber,
                AccountBusiness.getInstance().token,
                AccountBusiness.getInstance().currentLocaleString,
                code
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    activity.dismissProcessingDialog()
                    if (response.isSuccess) {
                        // PrizeData is reused for the purchase result, and only responseMessage is
                        // read from it.
                        val data = GsonUtils.fromJson(response.original, PrizeData::class.java)
                        navigator?.buyPackageSuccess(data.responseMessage!!)
                    } else {
                        if (response.isInvalidToken) {
                            App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                        } else {
                            navigator?.buyPackageFailure(response.description!!)
                        }
                    }
                }, {
                    activity.dismissProcessingDialog()
                    activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                })
        )
    }

    /**
     * Same flow as the purchase: the prize text comes from responseMessage in the raw body, not
     * from description.
     */
    fun requestGetPrize() {
        activity.showProcessingDialog()
        addDisposable(
            RetrofitClient.getApiService().requestGetPrize(
                AccountBusiness.getInstance().phoneNumber,
                AccountBusiness.getInstance().token,
                AccountBusiness.getInstance().currentLocaleString
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    activity.dismissProcessingDialog()
                    if (response.isSuccess) {
                        // The explicit type argument matches the class passed, so this parses the
                        // same way as the purchase call.
                        val data = GsonUtils.fromJson<PrizeData>(response.original, PrizeData::class.java)
                        navigator?.getPrizeSuccess(data.responseMessage!!)
                    } else {
                        if (response.isInvalidToken) {
                            App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                        } else {
                            navigator?.getPrizeFailure(response.description!!)
                        }
                    }
                }, {
                    activity.dismissProcessingDialog()
                    activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                })
        )
    }

    /**
     * The phone value is forwarded as given, null included, and is not checked before the request.
     */
    fun inviteFriend(phone: String?) {
        activity.showProcessingDialog()
        addDisposable(
            RetrofitClient.getApiService().requestInviteFriend(
                AccountBusiness.getInstance().phoneNumber,
                AccountBusiness.getInstance().token,
                AccountBusiness.getInstance().currentLocaleString,
                phone
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    activity.dismissProcessingDialog()
                    if (response.isSuccess) {
                        // Unlike the parsed calls, the invite result is read straight from the
                        // description.
                        navigator?.requestFriendSuccess(response.description!!)
                    } else {
                        if (response.isInvalidToken) {
                            App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                        } else {
                            navigator?.requestFriendFailure(response.description!!)
                        }
                    }
                }, {
                    activity.dismissProcessingDialog()
                    activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                })
        )
    }

    /**
     * Extends BaseResponse so the success and token checks still apply. The JSON key "data" fills
     * responseCode, and responseMessage is read from a key of its own name. Because every
     * parameter has a default, Kotlin generates a no-argument constructor, so Gson can leave a
     * missing key at its default instead of null.
     */
    data class PrizeData(
        @SerializedName("data")
        val responseCode: String? = "",
        val responseMessage: String? = ""
    ) : BaseResponse()

}
