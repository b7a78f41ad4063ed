/*
 * Checks whether a number can change SIM. It sends the logged-in account's phone, locale and token
 * with the entered msisdn, and shows a loading dialog while the request runs. The request runs on
 * the io scheduler and its result comes back on the main thread, so the dialog, toasts and
 * navigator are handled there. On success the raw response body is parsed into
 * PreChangeSimScreenResponse and passed to navigator.preChangeSim. An invalid token is reported
 * through the app's listener. Other failures show the server's description or a general error
 * message.
 */
package com.welvovel.app.view.tabselfcare

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.ChangeSimPre
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.response.BaseResponse
import com.welvovel.app.network.api.response.PreChangeSimScreenResponse
import com.welvovel.app.utils.dismissLoadingDialog
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showLoadingDialog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.GsonUtils
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangeSimPreViewModel : BaseViewModel<ChangeSimPre>() {
  fun checkChangeSim(msisdn: String) {
    // Shown before the request starts, and dismissed in both the success and error callbacks.
    showLoadingDialog(activity)
    addDisposable(
      RetrofitClient.getApiService().requestCheckChangeSim(
        AccountBusiness.instance.phoneNumber, AccountBusiness.instance.currentLocaleString,
        AccountBusiness.instance.token, msisdn
      ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { response: BaseResponse ->
            activity.dismissLoadingDialog()
            if (response.isSuccess) {
              // A parse failure is logged and a general error message is shown. The loading dialog
              // is already gone.
              try {
                // Parses response.original, the raw body, instead of using BaseResponse's own
                // fields.
                val res = GsonUtils.fromJson(
                  response.original,
                  PreChangeSimScreenResponse::class.java
                )
                // If no navigator is set, the parsed result is dropped without any message.
                navigator?.preChangeSim(res)
              } catch (e: Exception) {
                e.safeLog()
                activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
              }
            } else {
              if (response.isInvalidToken) {
                // Skips the toast and leaves invalid-token handling to the listener.
                App.instance.listenerUtils.notifyInvalidToken(response.description)
              } else {
                activity?.dismissLoadingDialog()
                // A null or empty description falls back to the general message string. Otherwise
                // the server's text is shown with a resource id of 0.
                if (response.description.isNullOrEmpty()) {
                  activity.showToast(
                    null, R.string.msg_error_common, R.drawable.ic_toast_warning
                  )
                } else {
                  activity.showToast(response.description, 0, R.drawable.ic_toast_warning)
                }
              }
            }
          }
        ) { e: Throwable ->
          activity?.dismissLoadingDialog()
          // Transport or stream errors only get the general message, and no server text is shown.
          activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
        }
    )
  }
}
