/*
 * Backs the infinity plan screen: it loads the range and price configuration, then prices a chosen
 * mix of data, voice, SMS and validity days, and reports each result to the navigator. The three
 * types each have their own in-flight Disposable and loading flag. A new request of one type
 * cancels only that type's earlier call, while the combined request cancels all three. Requests
 * run on the IO scheduler and deliver on the main thread. Every pricing outcome clears the
 * matching flags and hides the loader before the navigator is called.
 */
package com.welvovel.app.view.infinityplan

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.InfinityPlanNavigator
import com.welvovel.app.model.InfinityPlanModel
import com.welvovel.app.model.PurchaseInfinityPlanModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.BaseResponse
import com.welvovel.app.network.api.response.ConfigInfinityPlanResponse
import com.welvovel.app.network.api.response.PriceInfinityResponse
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class InfinityPlanViewModel : BaseViewModel<InfinityPlanNavigator>() {

    /**
     * Range settings per component, filled by loadData; configData, configVoice and configSms also
     * get the price entries added to their listConfig, so they stay null until a config response
     * arrives.
     */
    var configData:InfinityPlanModel?=null
    var configVoice:InfinityPlanModel?=null
    var configSms:InfinityPlanModel?=null
    /**
     * Takes only the range setting; no price list is merged into it.
     */
    var configDay:InfinityPlanModel?=null

    /**
     * Current pricing subscription per type, kept so the next request of the same type can cancel
     * it.
     */
    var lastRequestData: Disposable? = null
    var lastRequestSms: Disposable? = null
    var lastRequestVoice: Disposable? = null

    /**
     * True while a request covering that type is pending; the combined request sets all three.
     */
    var isLoadingData: Boolean = false
    var isLoadingVoice: Boolean = false
    var isLoadingSms: Boolean = false

    /**
     * Fetches the configuration once; on failure it hides the loader and shows a generic toast,
     * and updateConfig is not called.
     */
    fun loadData() {

        isLoading = true
        navigator?.showLoading()

        val lastRequest = RetrofitClient.getApiService().getPriceConfigInfinityPlan()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response: ConfigInfinityPlanResponse? ->
                isLoading = false

                // A forced update stops here, so no config is stored and the navigator is not
                // told.
                if (response?.isForceUpdate == true) {
                    App.instance.showDialogUpdate(true)
                    return@subscribe
                }

                // Range settings are copied first so the price lists below have targets; if
                // rangeSetting is absent, any earlier configs stay and receive the new price
                // entries.
                if (response?.rangeSetting != null) {
                    configData = response.rangeSetting!!.data
                    configVoice = response.rangeSetting!!.voice
                    configSms = response.rangeSetting!!.sms
                    configDay =response.rangeSetting!!.validityDay
                }

                if (response?.priceSetting != null) {
                    // addAll appends after whatever listConfig already holds; a null config or
                    // list skips the merge without error.
                    if (CollectionUtils.isNotEmpty(response.priceSetting!!.data))
                        configData?.listConfig?.addAll(response.priceSetting!!.data!!)
                    if (CollectionUtils.isNotEmpty(response.priceSetting!!.voice))
                        configVoice?.listConfig?.addAll(response.priceSetting!!.voice!!)
                    if (CollectionUtils.isNotEmpty(response.priceSetting!!.sms))
                        configSms?.listConfig?.addAll(response.priceSetting!!.sms!!)
                }

                navigator?.updateConfig()

            }, { e: Throwable? ->
                setLoading(false)
                navigator?.hideLoading()
                activity.showToast(
                    null,
                    R.string.msg_error_common,
                    R.drawable.ic_toast_warning
                )
            })

        addDisposable(lastRequest)

    }

    /**
     * Sends the combined request and stores it through setLastRequest rather than a per-type
     * field; both outcomes clear all three flags and report under "ALL" with no old day or value.
     */
    private fun initLastRequestAll(request: BaseRequest) {
        setLastRequest(
            RetrofitClient.getApiService().getPriceInfinityByDay(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: BaseResponse? ->
                    isLoadingData = false
                    isLoadingVoice = false
                    isLoadingSms = false
                    navigator?.hideLoading()
                    // Only a successful response is decoded from its original payload; a Gson
                    // failure is logged and yields null, so the navigator gets null for every kind
                    // of failure.
                    val data: PriceInfinityResponse? =
                        if (response?.isSuccess == true) {
                            try {
                                GsonUtils.fromJson(
                                    response.original,
                                    PriceInfinityResponse::class.java
                                )
                            } catch (e: Exception) {
                                safeLog(e)
                                null
                            }
                        } else {
                            // An invalid token goes to the app-wide listener instead of a toast.
                            if (response?.isInvalidToken == true) {
                                App.instance.listenerUtils.notifyInvalidToken(response.description)
                            } else {
                                activity.showToast(
                                    response?.description,
                                    R.string.msg_error_common,
                                    R.drawable.ic_toast_warning
                                )
                            }
                            null
                        }
                    navigator?.updatePriceInfinity("ALL", data)
                }, { e: Throwable? ->
                    isLoadingData = false
                    isLoadingVoice = false
                    isLoadingSms = false
                    navigator?.hideLoading()
                    activity.showToast(
                        null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                    navigator?.updatePriceInfinity("ALL", null)
                })
        )
    }

    /**
     * Builds one typed pricing request and returns its Disposable for the caller to store; oldDay
     * and oldValue are not sent, only passed back unchanged to updatePriceInfinity.
     */
    private fun initLastRequest(
        type: String,
        oldDay: Int?,
        oldValue: Int?,
        request: BaseRequest
    ): Disposable {
        return RetrofitClient.getApiService().getPriceInfinity(request.toBody())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response: BaseResponse? ->
                when (type) {
                    "VOICE" -> isLoadingVoice = false
                    "DATA" -> isLoadingData = false
                    "SMS" -> isLoadingSms = false
                    else -> {
                        // An unrecognised type clears every flag, as the combined request does.
                        isLoadingData = false
                        isLoadingVoice = false
                        isLoadingSms = false
                    }
                }
                navigator?.hideLoading()
                val data: PriceInfinityResponse? =
                    if (response?.isSuccess == true) {
                        try {
                            GsonUtils.fromJson(
                                response.original,
                                PriceInfinityResponse::class.java
                            )
                        } catch (e: Exception) {
                            safeLog(e)
                            null
                        }
                    } else {
                        if (response?.isInvalidToken == true) {
                            App.instance.listenerUtils.notifyInvalidToken(response.description)
                        } else {
                            activity.showToast(
                                response?.description,
                                R.string.msg_error_common,
                                R.drawable.ic_toast_warning
                            )
                        }
                        null
                    }
                navigator?.updatePriceInfinity(type, data, oldDay, oldValue)
            }, { e: Throwable? ->
                when (type) {
                    "VOICE" -> isLoadingVoice = false
                    "DATA" -> isLoadingData = false
                    "SMS" -> isLoadingSms = false
                    else -> {
                        isLoadingData = false
                        isLoadingVoice = false
                        isLoadingSms = false
                    }
                }
                navigator?.hideLoading()
                activity.showToast(
                    null,
                    R.string.msg_error_common,
                    R.drawable.ic_toast_warning
                )
                // A transport error still reaches the navigator, with a null result and the day
                // and value that were requested.
                navigator?.updatePriceInfinity(type, null, oldDay, oldValue)
            })
    }

    /**
     * "VOICE", "DATA" and "SMS" each send ipType, ipValue and ipDay for one component; any other
     * type sends every value in one call. Example: "DATA" with data 5 and day 30 sends
     * ipType=DATA, ipValue=5, ipDay=30 and replaces only lastRequestData.
     */
    fun loadPriceInfinity(type: String, model: PurchaseInfinityPlanModel?) {

        navigator?.showLoading()

        val request = BaseRequest.initDefault()

        when (type) {
            "VOICE" -> {
                isLoadingVoice = true
                // The previous voice subscription goes to cancelRequest before the field is
                // overwritten, after which it is no longer reachable through lastRequestVoice.
                cancelRequest(lastRequestVoice)
                request.addParam("ipType", type)
                request.addParam("ipValue", model?.voice)
                request.addParam("ipDay", model?.day)
                // A null model sends null values and passes null as oldDay and oldValue.
                lastRequestVoice = initLastRequest(type, model?.day, model?.voice, request)
                addDisposable(lastRequestVoice)
            }
            "DATA" -> {
                isLoadingData = true
                cancelRequest(lastRequestData)
                request.addParam("ipType", type)
                request.addParam("ipValue", model?.data)
                request.addParam("ipDay", model?.day)
                lastRequestData = initLastRequest(type, model?.day, model?.data, request)
                addDisposable(lastRequestData)
            }
            "SMS" -> {
                isLoadingSms = true
                cancelRequest(lastRequestSms)
                request.addParam("ipType", type)
                request.addParam("ipValue", model?.sms)
                request.addParam("ipDay", model?.day)
                lastRequestSms = initLastRequest(type, model?.day, model?.sms, request)
                addDisposable(lastRequestSms)
            }
            else -> {
                // Any other type prices data, voice and sms together
                isLoadingData = true
                isLoadingVoice = true
                isLoadingSms = true
                // The per-type requests and the last combined one are all cancelled, since this
                // call reprices every component.
                cancelRequest(lastRequestData)
                cancelRequest(lastRequestSms)
                cancelRequest(lastRequestVoice)
                cancelLastRequest()
                // Here separate ipData, ipVoice and ipSms keys replace ipType and ipValue.
                request.addParam("ipData", model?.data)
                request.addParam("ipVoice", model?.voice)
                request.addParam("ipSms", model?.sms)
                request.addParam("ipDay", model?.day)
                initLastRequestAll(request)
                // This must follow initLastRequestAll, which stores its subscription through
                // setLastRequest.
                addDisposable(lastRequest)
            }
        }
    }
}
