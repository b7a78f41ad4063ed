/*
 * Runs a question game's flow over network calls: playing checks a cached status, then fetches how
 * many questions remain, then fetches a question; answers and purchases are posted separately. The
 * results go to the navigator. Three fields are shared between the calls and steer later taps:
 * `currentStatus`, `isLoadedStatus` and `totalRemainingQuestions`. Each request shows loading,
 * runs on the io scheduler, delivers on the main thread and is registered with `addDisposable`.
 * Every response splits three ways: success, invalid token forwarded to the app-wide listener, or
 * other failure shown as a toast; stream errors show the generic error toast.
 */
package com.welvovel.app.view.golo

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.GoloNavigator
import com.welvovel.app.model.StatusGoloModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.AnswerQuestionGoloResponse
import com.welvovel.app.network.api.response.QuestionGoloResponse
import com.welvovel.app.network.api.response.RemainGoloResponse
import com.welvovel.app.network.api.response.StatusGoloResponse
import com.welvovel.app.utils.getInt
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GoloViewModel : BaseViewModel<GoloNavigator>() {

    /**
     * Holds the status parsed by the last successful status call. It is null until then, or when
     * parsing fails, and `onClickPlay` treats null the same as inactive.
     */
    var currentStatus: StatusGoloModel? = null
    /**
     * Becomes true once a status request succeeds, even if parsing produced null. `buyQuestion`
     * clears it so that the next play asks the server again.
     */
    var isLoadedStatus = false
    /**
     * Holds the count from the last remain call. It drops by one on each successful question fetch
     * and becomes 0 when the remain body can't be parsed.
     */
    var totalRemainingQuestions = 0

    /**
     * An active status goes straight to the remain check. A status that is known to be inactive
     * shows the dialog without any request. A status that was never loaded triggers `loadStatus`,
     * which continues into `loadRemain(1)` itself when the status turns out active.
     */
    fun onClickPlay() {
        if (currentStatus?.isActive == true) {
            loadRemain(1)
        } else {
            if (isLoadedStatus) {
                navigator?.onShowDialogInactive()
            } else {
                loadStatus()
            }
        }
    }

    private fun loadStatus(amount: String = "0") {
        navigator?.showLoading()
        val baseRequest = BaseRequest.initDefault().apply {
            addParam("amount", amount)
            // The requestid is a 14-digit timestamp down to the second, so two requests in the
            // same second carry the same id.
            addParam("requestid", TimeUtils.getTimeByFormat("yyyyMMddHHmmss", System.currentTimeMillis()))
        }

        addDisposable(RetrofitClient.getApiService().getStatusGolo(baseRequest.toBody())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ baseResponse ->
                if (baseResponse.isSuccess) {
                    // This is set before parsing, so a parse failure still counts as loaded. Later
                    // plays then show the inactive dialog without retrying.
                    isLoadedStatus = true
                    // Parses the raw JSON in `original`; any exception is logged and yields null.
                    currentStatus = try {
                        GsonUtils.fromJson(baseResponse.original, StatusGoloResponse::class.java)?.status
                    } catch (e: Exception) {
                        safeLog(e)
                        null
                    }
                    // Loading is not hidden on this path, because `loadRemain` shows it again and
                    // hides it when it finishes.
                    if (currentStatus?.isActive == true) {
                        loadRemain(1)
                    } else {
                        navigator?.hideLoading()
                        navigator?.onShowDialogInactive()
                    }
                } else if (baseResponse.isInvalidToken) {
                    navigator?.hideLoading()
                    // Passes the server description on to the app-wide invalid-token listener.
                    App.getInstance().listenerUtils.notifyInvalidToken(baseResponse.description)
                } else {
                    navigator?.hideLoading()
                    activity.showToast(baseResponse.description, R.string.msg_error_common, R.drawable.ic_toast_warning)
                }
            }) {
                // Runs for errors raised in the stream itself, such as transport failures, rather
                // than for failure responses.
                navigator?.hideLoading()
                activity.showToast(resMsg = R.string.msg_error_common, resIcon = R.drawable.ic_toast_warning)
            })
    }

    /**
     * This is called from `loadRemain` whenever the remaining count is positive.
     */
    fun loadQuestion(amount: String = "0") {
        navigator?.showLoading()
        val baseRequest = BaseRequest.initDefault().apply {
            addParam("amount", amount)
            addParam("requestid", TimeUtils.getTimeByFormat("yyyyMMddHHmmss", System.currentTimeMillis()))
        }

        addDisposable(RetrofitClient.getApiService().getQuestionGolo(baseRequest.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ baseResponse ->
                    navigator?.hideLoading()
                    if (baseResponse.isSuccess) {
                        // The count drops on every success, before checking whether a question
                        // actually came back; for example, a remain count of 3 becomes 2.
                        --totalRemainingQuestions
                        val questionGoloModel = GsonUtils.fromJson(baseResponse.original, QuestionGoloResponse::class.java)?.question
                        // When the body holds no question, the server description is shown with
                        // the success icon and no navigator callback is made.
                        if (questionGoloModel != null) {
                            navigator?.onLoadedQuestion(questionGoloModel)
                        } else {
                            activity.showToast(msg = baseResponse.description, resIcon = R.drawable.ic_toast_success)
                        }
                    } else if (baseResponse.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(baseResponse.description)
                    } else {
                        activity.showToast(baseResponse.description, R.string.msg_error_common, R.drawable.ic_toast_warning)
                    }
                }) {
                    navigator?.hideLoading()
                    activity.showToast(resMsg = R.string.msg_error_common, resIcon = R.drawable.ic_toast_warning)
                })
    }

    /**
     * The question fields are sent back together with the customer's choice. `autoLoadQuestion` is
     * only passed through to the navigator.
     */
    fun answerQuestion(amount: String? = "0", questionId: String?, questionCode: String?, questionContent: String?,
                       answerCorrect: String?, customerAnswer: Int, autoLoadQuestion: Boolean) {
        navigator?.showLoading()
        val baseRequest = BaseRequest.initDefault().apply {
            addParam("amount", amount)
            addParam("question_id", questionId)
            addParam("question_code", questionCode)
            addParam("question_content", questionContent)
            addParam("answer_correct", answerCorrect)
            addParam("customer_answer", customerAnswer)
            addParam("requestid", TimeUtils.getTimeByFormat("yyyyMMddHHmmss", System.currentTimeMillis()))
        }

        addDisposable(RetrofitClient.getApiService().answerQuestionGolo(baseRequest.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ baseResponse ->
                    navigator?.hideLoading()
                    if (baseResponse.isSuccess) {
                        val answerQuestionGoloResponse = GsonUtils.fromJson(baseResponse.original, AnswerQuestionGoloResponse::class.java)
                        // Correctness is decided locally by comparing the answer's string form
                        // with `answerCorrect`: 2 and "2" match, but 2 and "02" do not. A missing
                        // statistics value becomes 0.
                        navigator?.onAnswerQuestion(customerAnswer.toString() == answerCorrect,
                                getInt(answerCorrect), answerQuestionGoloResponse?.statistics ?: 0, autoLoadQuestion)
                    } else if (baseResponse.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(baseResponse.description)
                    } else {
                        // A business failure still reports a wrong answer with zeros, but the
                        // invalid-token branch and the stream error never call `onAnswerQuestion`.
                        navigator?.onAnswerQuestion(false, 0, 0, autoLoadQuestion)
                        activity.showToast(baseResponse.description, R.string.msg_error_common, R.drawable.ic_toast_warning)
                    }
                }) {
                    navigator?.hideLoading()
                    activity.showToast(resMsg = R.string.msg_error_common, resIcon = R.drawable.ic_toast_warning)
                })
    }

    /**
     * `isActive` chooses the pair of codes: true sends "SUPERGOLO" with "REGISTER", and false
     * sends "SUPERGOLO_MINUS" with "CHARGE". Unlike the other requests, this one adds no
     * requestid.
     */
    fun buyQuestion(isActive: Boolean, category: String = "BLANK") {
        navigator?.showLoading()
        val baseRequest = BaseRequest.initDefault().apply {
            addParam("serviceCode", "SUPERGOLO")
            addParam("providerCode", "VSMOBILE")
            addParam("category", category)
            addParam("subServiceCode", if (!isActive) "SUPERGOLO_MINUS" else "SUPERGOLO")
            addParam("command", if (isActive) "REGISTER" else "CHARGE")
        }

        addDisposable(RetrofitClient.getApiService().buyQuestionGolo(baseRequest.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ baseResponse ->
                    navigator?.hideLoading()
                    if (baseResponse.isSuccess) {
                        activity.showToast(msg = baseResponse.description, resIcon = R.drawable.ic_toast_success)
                        // reload account info
                        App.getInstance().loadAccountInfo()
                        // status must be loaded again
                        if (isActive && currentStatus?.isActive == false) {
                            // This happens only when the purchase was made with `isActive` true
                            // while the cached status said inactive. The next `onClickPlay` then
                            // refetches the status instead of showing the inactive dialog.
                            isLoadedStatus = false
                        }
                        // The same `isActive` flag that chose the command also picks which screen
                        // follows.
                        if (isActive) {
                            navigator?.onShowScreenStart()
                        } else {
                            navigator?.onBuyQuestionSuccessfully()
                        }
                    } else if (baseResponse.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(baseResponse.description)
                    } else {
                        activity.showToast(baseResponse.description, R.string.msg_error_common, R.drawable.ic_toast_warning)
                    }
                }) {
                    navigator?.hideLoading()
                    activity.showToast(resMsg = R.string.msg_error_common, resIcon = R.drawable.ic_toast_warning)
                })
    }

    /**
     * When no questions remain, `type` picks the next step: 1 and 3 both show the buy dialog, 2
     * opens the start screen, and any other value only stores the count. The request carries only
     * the default parameters.
     */
    fun loadRemain(type: Int) {
        navigator?.showLoading()
        val baseRequest = BaseRequest.initDefault()

        addDisposable(RetrofitClient.getApiService().getRemainGolo(baseRequest.toBody())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ baseResponse ->
                navigator?.hideLoading()
                if (baseResponse.isSuccess) {
                    // An unparsable body gives 0, which falls into the `type` branches below.
                    totalRemainingQuestions = GsonUtils.fromJson(baseResponse.original, RemainGoloResponse::class.java)?.statistics ?: 0
                    if (totalRemainingQuestions > 0) {
                        // Any positive count leads straight into `loadQuestion` with the default
                        // amount.
                        loadQuestion()
                    } else if (type == 1) {
                        // show dialog buy question
                        navigator?.onShowDialogBuyQuestion()
                    } else if (type == 2) {
                        navigator?.onShowScreenStart()
                    } else if (type == 3) {
                        navigator?.onShowDialogBuyQuestion()
                    }
                } else if (baseResponse.isInvalidToken) {
                    App.getInstance().listenerUtils.notifyInvalidToken(baseResponse.description)
                } else {
                    activity.showToast(baseResponse.description, R.string.msg_error_common, R.drawable.ic_toast_warning)
                }
            }) {
                navigator?.hideLoading()
                activity.showToast(resMsg = R.string.msg_error_common, resIcon = R.drawable.ic_toast_warning)
            })
    }

    override fun isLogLastRequest(): Boolean = true
}
