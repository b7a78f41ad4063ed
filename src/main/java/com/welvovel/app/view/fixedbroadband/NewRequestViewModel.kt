/*
 * Backs a fixed-broadband new-request form: it loads the form's option lists and a three-level
 * area list from the server, then submits the filled-in request. Each call is run on the io
 * scheduler, delivered on the main thread, and registered through addDisposable. Each reply is a
 * BaseResponse whose original text is parsed with GsonUtils into a call-specific response type,
 * and the parsed lists go to the navigator. Area loading narrows step by step: districts take a
 * province and precincts take a province and district. The precinct AreaModel later supplies all
 * three area codes to receiveRequest.
 */
package com.welvovel.app.view.fixedbroadband

import android.location.Address
import android.location.Geocoder
import android.os.Handler
import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.NewRequestFbbNavigator
import com.welvovel.app.model.AreaModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.BaseResponse
import com.welvovel.app.network.api.response.ListAreaResponse
import com.welvovel.app.network.api.response.ListReasonPrepaidMonthResponse
import com.welvovel.app.network.api.response.PreReceiveRequestResponse
import com.welvovel.app.utils.DataManager
import com.welvovel.app.utils.dismissLoadingDialog
import com.welvovel.app.utils.hideKeyboard
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showLoadingDialog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.GsonUtils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Holds no fields of its own; activity and navigator come from BaseViewModel and are read on the
 * main thread inside each callback.
 */
class NewRequestViewModel : BaseViewModel<NewRequestFbbNavigator>() {


    /**
     * Fetches the service, installation-location, cable-pull and product lists in one call,
     * passing phone number, token and locale as separate arguments rather than in a request body.
     */
    fun preReceiveRequest() {
        activity.showLoadingDialog()
        addDisposable(RetrofitClient.getApiService().preReceiveRequest(
           AccountBusiness.getInstance().phoneNumber,
            AccountBusiness.getInstance().token,
            AccountBusiness.getInstance().currentLocaleString
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { baseResponse: BaseResponse ->
                if (baseResponse.isSuccess) {
                    // Unlike the area loaders, this parse has no try/catch around it.
                    val response = GsonUtils.fromJson(
                        baseResponse.original,
                        PreReceiveRequestResponse::class.java
                    )
                    // The four navigator calls share one parsed response, so a null parse result
                    // sends null to all four.
                    navigator?.updateServices(response?.lstTelService)
                    navigator?.updateInstallationLocation(response?.lstInstallation)
                    navigator?.updateCablePullType(response?.lstCablePull)
                    navigator?.updateProduct(response?.lstProductOffer)
                } else if (baseResponse.isInvalidToken) {
                    // On an invalid token no list is updated; any other failed reply updates
                    // nothing and shows no message.
                    App.getInstance().listenerUtils.notifyInvalidToken(baseResponse.description)
                }
                // Reached after either branch, so the dialog opened at the start of the call is
                // closed whether the reply succeeded or not; the error consumer below closes it as
                // well.
                dismissLoadingDialog(
                    activity
                )
            }
        ) { dismissLoadingDialog(activity) }
        )

    }



    /**
     * Loads the province list without a loading dialog, using a default request with no extra
     * parameters.
     */
    fun loadProvince() {
        val request = BaseRequest.initDefault()
        addDisposable(
            RetrofitClient.getApiService().getListProvinceFbb(
                  request.toBody()
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeOn(Schedulers.io()).subscribe({ dataResponse: BaseResponse ->
                var listAreaResponse : ListAreaResponse? = null
                // listAreaResponse stays null unless the reply succeeds and parses.
                if (dataResponse.isSuccess) {
                    // A parse failure is only logged and then falls through to a null update
                    // below.
                    try {
                        listAreaResponse = GsonUtils.fromJson(
                            dataResponse.original,
                            ListAreaResponse::class.java
                        )
                    } catch (e: java.lang.Exception) {
                        // For example, a successful reply with malformed text is logged here, and
                        // the navigator then receives updateProvince(null).
                        safeLog(e)
                    }
                } else if (dataResponse.isInvalidToken) {
                    App.getInstance().listenerUtils.notifyInvalidToken(
                        dataResponse.description
                    )
                }
                // Called once per reply whatever its outcome, including invalid token, so the
                // screen always gets exactly one province update and can clear a stale list on
                // failure.
                navigator?.updateProvince(listAreaResponse?.items)
            }) { throwable: Throwable? ->
                navigator?.updateProvince(null)
                // Stream or network errors both clear the list through a null update and show the
                // generic warning toast.
                activity.showToast(
                    null,
                    R.string.msg_error_common,
                    R.drawable.ic_toast_warning
                )
            }
        )
    }

    /**
     * Same flow as loadProvince, with the chosen province sent as the "province" parameter; a null
     * province is handed to addParam as is.
     */
    fun loadDistrict(province : String?) {
        val request = BaseRequest.initDefault()
        request.addParam("province", province)
        addDisposable(
            RetrofitClient.getApiService()
                .getListDistrictFbb(request.toBody()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeOn(Schedulers.io()).subscribe({ dataResponse: BaseResponse ->
                var listAreaResponse: ListAreaResponse? = null
                if (dataResponse.isSuccess) {
                    try {
                        listAreaResponse =
                            GsonUtils.fromJson(dataResponse.original, ListAreaResponse::class.java)
                    } catch (e: java.lang.Exception) {
                        // Logged only; the district update below then receives null.
                        safeLog(e)
                    }
                } else if (dataResponse.isInvalidToken) {
                    App.getInstance().listenerUtils.notifyInvalidToken(
                        dataResponse.description
                    )
                }

                // Reached on success, parse failure and invalid token alike, so every reply leads
                // to exactly one district update.
                navigator?.updateDistrict(listAreaResponse?.items)

                }) {
                    // Clears the district list on a stream error and shows the generic warning
                    // toast.
                    navigator?.updateDistrict(null)
                    activity.showToast(
                        null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                }
        )
    }
    /**
     * Loads the prepaid-month reasons for one product, showing the loading dialog for the whole
     * call.
     */
    fun loadListReasonPrepaidMonth(productCode: String){
        activity.showLoadingDialog()
        addDisposable(
            RetrofitClient.getApiService().getListReasonPrepaidMonth(
                AccountBusiness.getInstance().phoneNumber,
                AccountBusiness.getInstance().token,
                AccountBusiness.getInstance().currentLocaleString,
                productCode
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ baseResponse: BaseResponse ->
                    if (baseResponse.isSuccess) {
                        // The parse is not wrapped in try/catch here either.
                        val response =
                            GsonUtils.fromJson(
                                baseResponse.original,
                                ListReasonPrepaidMonthResponse::class.java
                            )
                        // Receives null when the parsed response is null.
                        navigator?.updateReasonPrepaid(response?.lstReasonPrepaid)
                    } else if (baseResponse.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(baseResponse.description)
                    }
                    // Closes the dialog after success, invalid token or any other failed reply;
                    // the error consumer closes it too.
                    dismissLoadingDialog(activity)
                }) { throwable: Throwable ->
                    dismissLoadingDialog(activity)
                }
        )


    }

    /**
     * Sends both parent codes; the result goes to updatePrecinct with the same null-on-failure
     * rule as the province and district loaders.
     */
    fun loadPrecinct(province : String?, district : String?) {
        val request = BaseRequest.initDefault()
        request.addParam("province", province)
        request.addParam("district", district)
        addDisposable(
            RetrofitClient.getApiService()
                .getListPrecinctFbb(request.toBody()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeOn(Schedulers.io()).subscribe({ dataResponse: BaseResponse ->
                var listAreaResponse: ListAreaResponse? = null
                if (dataResponse.isSuccess) {
                    try {
                        listAreaResponse =
                            GsonUtils.fromJson(dataResponse.original, ListAreaResponse::class.java)
                    } catch (e: java.lang.Exception) {
                        safeLog(e)
                    }
                } else if (dataResponse.isInvalidToken) {
                    App.getInstance().listenerUtils.notifyInvalidToken(
                        dataResponse.description
                    )
                }
                // Reached on success, parse failure and invalid token alike, so each reply gives
                // one precinct update.
                navigator?.updatePrecinct(listAreaResponse?.items)
            }
            ) {
                navigator?.updatePrecinct(null)
                activity.showToast(
                    null,
                    R.string.msg_error_common,
                    R.drawable.ic_toast_warning
                )
            })
    }


    /**
     * Flattens the whole form into one request body; a null precinct sends null for all three area
     * codes.
     */
    fun receiveRequest(precinct : AreaModel?, home : String,
                       street : String, fullAddress : String, totalMoney : String?,
                       monthlyFee : String?, paidMonth : Int?, installationFee : String?,
                       productCode : String?, cablePullType : String?, telecomServiceId : String?,
                       contactName : String?, contactMobile : String?, installationLocation : String?,
                       emailAddress: String?, custType: String?){
        activity.showLoadingDialog()
        // Hides the keyboard so the loading dialog is not partly covered while the request runs.
        hideKeyboard(activity)
        val request = BaseRequest.initDefault()
        // The full name comes from the signed-in account, not from the form fields.
        request.addParam("fullName", AccountBusiness.getInstance().name)
        request.addParam("provinceCode", precinct?.province)
        request.addParam("districtCode", precinct?.district)
        request.addParam("precinctCode", precinct?.precinct)
        request.addParam("fullAddress", fullAddress)
        request.addParam("street", street)
        request.addParam("home", home)
        request.addParam("totalMoney", totalMoney)
        request.addParam("monthlyFee", monthlyFee)
        // paidMonth is the only Int parameter; the amounts arrive as strings already formatted by
        // the caller.
        request.addParam("paidMonth", paidMonth)
        request.addParam("installationFee", installationFee)
        request.addParam("monthlyFee", monthlyFee)
        request.addParam("productCode", productCode)
        request.addParam("cablePullType", cablePullType)
        request.addParam("telecomServiceId", telecomServiceId)
        request.addParam("contactName", contactName)
        request.addParam("contactMobile", contactMobile)
        request.addParam("installationLocation", installationLocation)
        request.addParam("emailAddress", emailAddress)
        request.addParam("custType", custType)
        // The coordinates are read from the DataManager singleton at submit time, independent of
        // the chosen precinct.
        request.addParam("longitude", DataManager.getInstance().longitude)
        request.addParam("latitude", DataManager.getInstance().latitude)
        addDisposable(
            RetrofitClient.getApiService().receiveRequestFbb(request.toBody())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                    { dataResponse: BaseResponse ->
                        dismissLoadingDialog(activity)
                        // On success the server's description is shown as a success toast, and the
                        // screen then closes.
                        if (dataResponse.isSuccess) {
                            dismissLoadingDialog(activity)
                            activity.showToast(
                                dataResponse.description,
                                resIcon = R.drawable.ic_toast_success
                            )
                            // The 2000 ms delay lets the toast be seen before finish; the safe
                            // call skips finish if activity is null by then.
                            Handler().postDelayed({ activity?.finish() }, 2000)
                            dismissLoadingDialog(activity)
                        } else if (dataResponse.isInvalidToken) {
                            dismissLoadingDialog(activity)
                            // The invalid-token notice goes to the app-wide listener, and the form
                            // is left open.
                            App.getInstance().listenerUtils.notifyInvalidToken(
                                dataResponse.description
                            )
                        } else {
                            dismissLoadingDialog(activity)
                            // Any other failed reply shows the server's description with the
                            // warning icon, and the form stays open for another try.
                            activity.showToast(
                                dataResponse.description,
                                R.string.msg_error_common,
                                R.drawable.ic_toast_warning
                            )
                        }
                    }, { throwable: Throwable? ->
                        dismissLoadingDialog(activity)
                        // A stream or network error shows only the generic warning message.
                        activity.showToast(
                            null,
                            R.string.msg_error_common,
                            R.drawable.ic_toast_warning
                        )
                    }
                )
        )


    }


    // Returns the first address line found for the coordinates, or an empty string if none.
    fun getAddress(latitude:Double, longitude:Double):String {
        // Stays null when there is no activity, which leads to the empty-string result below.
        val geocoder: Geocoder?
        val addresses: List<Address>?
        geocoder = activity?.let { Geocoder(it, Locale.getDefault()) }

        addresses = try {
            // Asks for at most one match, so only the best match is ever considered.
            geocoder?.getFromLocation(latitude, longitude, 1)
        } catch (e: java.io.IOException) {
            // An IOException from the geocoder is logged and treated as no match.
            safeLog(e)
            null
        }

        // Covers both a null list, from a missing geocoder or a logged failure, and an empty one.
        if (!addresses.isNullOrEmpty()) {
            // getAddressLine can return null, which is mapped to an empty string.
            return addresses[0].getAddressLine(0) ?: ""

        }
        return ""
    }
}
