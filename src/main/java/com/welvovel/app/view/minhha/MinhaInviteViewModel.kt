/*
 * Sends an invite request for one phone number, using the signed-in account's phone, token and
 * locale from AccountBusiness. The call runs on the io scheduler and its result is handled on the
 * main thread. addDisposable registers the subscription. A processing dialog opens before the call
 * and is dismissed first in both the result and error branches. A normal response goes one of
 * three ways: success to the navigator, an invalid token to the app-wide listener, or any other
 * failure to the navigator with the server's description.
 */
package com.welvovel.app.view.minhha

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.MinhaInviteNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.response.BaseResponse
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MinhaInviteViewModel : BaseViewModel<MinhaInviteNavigator>() {
    fun inviteFriend(phone: String) {
        // The activity must already be set (the fragment does this in initView) before this runs.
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
                .subscribe({ baseResponse: BaseResponse? ->
                    activity.dismissProcessingDialog()
                    if (baseResponse!!.isSuccess) {
                        // With no navigator attached, the outcome is dropped, but the dialog has
                        // still been dismissed.
                        if (navigator != null) {
                            navigator!!.requestFriendSuccess()
                        }
                    } else if (baseResponse.isInvalidToken) {
                        // Token failures skip the navigator, so the fragment gets neither callback
                        // in this case.
                        App.getInstance().listenerUtils.notifyInvalidToken(
                            baseResponse.description
                        )
                    } else {
                        if (navigator != null) {
                            navigator!!.requestFriendFailure(baseResponse.description!!)
                        }
                    }
                }, {

                    // Transport or parsing errors end here and show a generic message, not the
                    // server's description.
                    activity.dismissProcessingDialog()
                    activity.showToast(
                        resMsg = R.string.msg_error_common,
                        resIcon = R.drawable.ic_toast_warning
                    )
                })
        )
    }
}
