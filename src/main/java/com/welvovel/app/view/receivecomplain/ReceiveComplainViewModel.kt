/*
 * Runs the network calls behind the complaint screen through RetrofitClient and delivers their
 * results on the main thread through the activity and navigator that the screen sets. Each
 * subscription is added with addDisposable. Each call shows a loading or processing dialog first
 * and dismisses it on both success and error. Problem-list loading passes its result to
 * updateListProblem, and complaint submission ends in submitSuccess or submitNotSuccess.
 */
package com.welvovel.app.view.receivecomplain

import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.ReceiveComplainNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.utils.dismissLoadingDialog
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showLoadingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReceiveComplainViewModel : BaseViewModel<ReceiveComplainNavigator?>() {

    private val TAG = "ReceiveComplainViewModel"

    /**
     * Starts at 5 and is decremented on every preReceiveComplain call; e.g. after the first load
     * and one retry it holds 3.
     */
    private var retryCount = 5

    // request OTP
    fun requestOtp(phoneNumber: String) {
        // The processing dialog stays up until one of the two subscribe branches dismisses it.
        activity.showProcessingDialog()
        addDisposable(
            RetrofitClient.getApiService().requestOtp(phoneNumber, 7, AccountBusiness.getInstance().getCurrentLocaleString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result ->
                        activity.dismissProcessingDialog()
                        // Both branches show the server's description; the error branch also
                        // passes a generic message resource.
                        if (result.isSuccess) {
                            activity.showToast(msg = result.getDescription(), resIcon = R.drawable.ic_toast_success)
                        } else {
                            // error
                            activity.showToast(msg = result.getDescription(), resMsg = R.string.msg_error_common, resIcon = R.drawable.ic_toast_warning)
                        }
                    },
                    { throwable ->
                        activity.dismissProcessingDialog()
                        // A network or parsing error has no server description, so only the
                        // generic message resource is passed.
                        activity.showToast(resMsg = R.string.msg_error_common, resIcon = R.drawable.ic_toast_warning)

                    }
                )
        )
    }

    /**
     * Sends the complaint for the logged-in account's number, not the number shown on screen; on a
     * non-success result or an error, submitNotSuccess lets the screen clear the OTP field.
     */
    fun makeRequestComplain(problemID: Long, content: String, otpCode: String) {
        activity.showProcessingDialog()

        // Starts from the default request parameters and adds the complaint fields under their
        // keys.
        val params = BaseRequest.initDefault()
            params.addParam("complainIsdn", AccountBusiness.getInstance().phoneNumberWithoutZero)
            params.addParam("complainProblem",problemID)
            params.addParam("content",content)
            params.addParam("otpCode", otpCode)

        addDisposable(
            RetrofitClient.getApiService().makeRequestComplain(params.toMap())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result ->
                        activity.dismissProcessingDialog()
                        if (result.isSuccess) {
                            activity.showToast(msg = result.getDescription(), resIcon = R.drawable.ic_toast_success)
                            // Called only when the result reports success, so the form clears only
                            // after a confirmed submit.
                            navigator?.submitSuccess()
                        } else {
                            navigator?.submitNotSuccess()
                            // error
                            activity.showToast(msg = result.getDescription(), resMsg = R.string.msg_error_common, resIcon = R.drawable.ic_toast_warning)
                        }
                    },
                    { throwable ->
                        navigator?.submitNotSuccess()
                        activity.dismissProcessingDialog()
                        activity.showToast(resMsg = R.string.msg_error_common, resIcon = R.drawable.ic_toast_warning)

                    }
                )
        )
    }

    /**
     * Loads the complaint problem list; a non-success result or an error only closes the loading
     * dialog and leaves the spinner as it was.
     */
    fun preReceiveComplain() {
        activity?.showLoadingDialog()

        retryCount--

        val params = BaseRequest.initDefault()

        addDisposable(
            RetrofitClient.getApiService().getComplainProblem(params.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        activity.dismissLoadingDialog()
                        // result.listProblem may be null, in which case updateListProblem shows
                        // only the placeholder.
                        if (result.isSuccess) {
                            // update data
                            navigator?.updateListProblem(result.listProblem)
                        }
                    },
                    { throwable ->
                        activity.dismissLoadingDialog()
                    }
                )
        )
    }
}
