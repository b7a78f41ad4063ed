/*
 * Sends a friend invite on behalf of the signed-in number and reports the outcome. A loading
 * dialog covers the activity while the request runs on the io scheduler, and the result is handled
 * on the main thread. Success shows the localized invite message and calls `onInviteSuccessfully`;
 * an invalid token goes to the app-wide listener; other failures show a toast.
 */
package com.welvovel.app.view.golo

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.GoloInviteNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.utils.dismissLoadingDialog
import com.welvovel.app.utils.showLoadingDialog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.TimeUtils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InviteViewModel : BaseViewModel<GoloInviteNavigator>() {

    fun inviteFriend(friend: String?) {
        activity.showLoadingDialog()
        // The request is built with the plain `BaseRequest()` constructor, not the `initDefault()`
        // used by `GoloViewModel`.
        val baseRequest = BaseRequest().apply {
            addParam("msisdn", AccountBusiness.getInstance().phoneNumberWithoutZero)
            addParam("friend", friend)
            // The friend value is appended to the timestamp. Kotlin string concatenation turns a
            // null friend into the text "null".
            addParam("requestid", TimeUtils.getTimeByFormat("yyyyMMddHHmmss", System.currentTimeMillis()) + friend)
        }

        addDisposable(RetrofitClient.getApiService().inviteFriendGolo(baseRequest.toBody())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ baseResponse ->
                activity.dismissLoadingDialog()
                if (baseResponse.isSuccess) {
                    activity.showToast(msg = activity?.getString(R.string.msg_invite_success_golo), resIcon = R.drawable.ic_toast_success)
                    navigator?.onInviteSuccessfully()
                } else if (baseResponse.isInvalidToken) {
                    App.getInstance().listenerUtils.notifyInvalidToken(baseResponse.description)
                } else {
                    activity.showToast(baseResponse.description, R.string.msg_error_common, R.drawable.ic_toast_warning)
                }
            }) {
                activity.dismissLoadingDialog()
                activity.showToast(resMsg = R.string.msg_error_common, resIcon = R.drawable.ic_toast_warning)
            })
    }
}
