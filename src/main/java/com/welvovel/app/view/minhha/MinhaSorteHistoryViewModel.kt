/*
 * Fetches the history list on an IO thread, handles the result on the main thread and shows a
 * processing dialog until a response or error arrives. A success re-parses the raw body into
 * MinhaResultReponse and passes its lstAward to the navigator. An invalid token goes to the
 * app-wide notifier instead, and other server failures go back to the navigator with the
 * description. A network or parsing error shows a generic toast. The subscription is registered
 * with addDisposable.
 */
package com.welvovel.app.view.minhha

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.MinhaResultHistoryNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.response.MinhaResultReponse
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.GsonUtils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MinhaSorteHistoryViewModel : BaseViewModel<MinhaResultHistoryNavigator>() {

    /**
     * from and to arrive as yyyyMMdd strings and type as 1 or 2. The phone number, token and
     * locale are added from AccountBusiness.
     */
    fun requestGetListHistoryWinner(from: String, to: String, type: Int) {
        activity.showProcessingDialog()
        addDisposable(
            RetrofitClient.getApiService()
                .requestListHistory(
                    AccountBusiness.instance.phoneNumber,
                    AccountBusiness.instance.token,
                    AccountBusiness.instance.currentLocaleString,
                    from,
                    to,
                    type
                )
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    activity.dismissProcessingDialog()
                    // The typed list is not read from the response wrapper. It is taken by parsing
                    // the original JSON text again.
                    if (response.isSuccess) {
                        val reponse = GsonUtils.fromJson(
                            response.original,
                            MinhaResultReponse:: class.java
                        )

                        // navigator is nullable, so if it is not set the result is dropped without
                        // any message.
                        navigator?.getListHistorySuccess(reponse.lstAward!!)
                    } else if (response.isInvalidToken) {
                        App.instance.listenerUtils.notifyInvalidToken(response.description)
                    } else navigator?.getListHistortFailure(response.description!!)
                }, {
                    // The dialog is dismissed on the error path too, so it never stays on screen
                    // after a failure.
                    activity.dismissProcessingDialog()

                    activity.showToast(
                        null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                })
        )
    }
}
