/*
 * Drives an FTTH payment screen: it requests an OTP voucher, uploads proof-of-payment images and
 * submits a bank payment. The payment form is kept as mutable state on the view model: three bank
 * code, name and amount triples, plus three image paths. uploadImage fills an imgPathPayment slot
 * from the server's imgPath, and requestPaymentBank sends every triple and path as they stand, so
 * the images and bank fields have to be set before the payment request. Results reach the
 * FTTHPaymentDetailNavigator or a toast, and invalid-token replies go to the app-wide listener.
 */
package com.welvovel.app.view.fixedbroadband

import android.util.Log

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.FTTHPaymentDetailNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.response.FTTHPaymentDetailBankResponse
import com.welvovel.app.network.api.response.FTTHPaymentResponse
import com.welvovel.app.network.api.response.UploadImageResponse
import com.welvovel.app.utils.dismissLoadingDialog
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showLoadingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FTTHPaymentDetailViewModel : BaseViewModel<FTTHPaymentDetailNavigator>() {

    /**
     * bankCode1 starts as "ACC" while the other bank fields start null; requestPaymentBank sends
     * all nine as they stand, nulls included.
     */
    var bankCode1: String? = "ACC"
    var bankName1: String? = null
    var bankAmount1: String? = null
    var bankCode2: String? = null
    var bankName2: String? = null
    var bankAmount2: String? = null
    var bankCode3: String? = null
    var bankName3: String? = null
    var bankAmount3: String? = null
    /**
     * Rebuilt on each uploadImage call, so it holds the name of the most recent upload.
     */
    var fileName: String = ""
    /**
     * These are set only by a successful uploadImage with time 1, 2 or 3; until then they stay
     * null and are sent as null.
     */
    var imgPathPayment1: String? = null
    var imgPathPayment2: String? = null
    var imgPathPayment3: String? = null
    /**
     * Must be set before uploadImage runs; it is force-unwrapped there, so a null value throws
     * NullPointerException before any dialog is shown.
     */
    var encodeImage: String? = null

    /**
     * Asks the server for an OTP for the given phone, with a fixed argument of 10 and the current
     * locale. The pin is not sent; it is only handed back through onRequestVoucherSuccessfully so
     * the screen can carry it forward.
     */
    fun requestVoucherCode(phone: String, pin: String) {
        activity.showProcessingDialog()
        addDisposable(RetrofitClient.getApiService().requestOtp(phone,
                                                                10,
                                                                AccountBusiness.getInstance().currentLocaleString)
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribeOn(Schedulers.io())
                              .subscribe({ response ->
                                  dismissProcessingDialog(activity)
                                  if (response.isSuccess) {
                                      navigator?.onRequestVoucherSuccessfully(pin)
                                  }
                                  else if (response.isInvalidToken) {
                                      App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                                  }
                                  else {
                                      // A plain failure passes the server's description to the
                                      // navigator rather than showing a toast here.
                                      navigator?.onRequestVoucherFailure(response.description)
                                  }
                              }, {
                                  dismissProcessingDialog(activity)
                                  activity.showToast(null,
                                                     R.string.msg_error_common,
                                                     R.drawable.ic_toast_warning)
                              }))
    }

    /**
     * Phone, token and locale come from the AccountBusiness session; otpCode, pin and isdnWallet
     * default to empty strings when the caller omits them.
     */
    fun requestPaymentBank(productCode: String, account: String, isPrepaid: Int, paidMonth: Int, remainDebit: Double,
            otpCode: String = "", pin: String = "", isdnWallet: String = "") {
        activity.showProcessingDialog()
        Log.d("Bank1", bankCode1 + "-" + bankAmount1 + "-" + bankName1)
        Log.d("Bank2", bankCode2+"-"+bankAmount2+"-"+bankName2)
        Log.d("Bank3", bankCode3+"-"+bankAmount3+"-"+bankName3)
        addDisposable(RetrofitClient.getApiService()
                              .requestPaymentBank(AccountBusiness.getInstance().phoneNumber,
                                                  AccountBusiness.getInstance().token,
                                                  AccountBusiness.getInstance().currentLocaleString,
                                                  account,
                                                  isPrepaid,
                                                  paidMonth,
                                                  productCode,
                                                  remainDebit,
                                                  bankCode1,
                                                  bankName1,
                                                  bankAmount1,
                                                  bankCode2,
                                                  bankName2,
                                                  bankAmount2,
                                                  bankCode3,
                                                  bankName3,
                                                  bankAmount3,
                                                  otpCode,
                                                  pin,
                                                  isdnWallet,
                                                  imgPathPayment1,
                                                  imgPathPayment2,
                                                  imgPathPayment3)
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribeOn(Schedulers.io())
                              .subscribe({ response: FTTHPaymentResponse ->
                                  dismissProcessingDialog(activity)
                                  if (response.isSuccess) {
                                      println("123123"+response.responseMessage)
                                      // The reply is parsed again from response.original as
                                      // FTTHPaymentDetailBankResponse to read its responseMessage.
                                      // There is no try here, so under RxJava a parse exception
                                      // thrown in this consumer is routed to the error consumer
                                      // below, which shows the common error toast.
                                      val bankResponse = GsonUtils.fromJson(response.original, FTTHPaymentDetailBankResponse::class.java)
                                      navigator?.onRequestBankPaymentSuccess(bankResponse.responseMessage)
                                  }
                                  else if (response.isInvalidToken) {
                                      App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                                  } else {
                                      navigator?.onRequestBankPaymentFailure(response.description)
                                  }
                              }, {
                                  dismissProcessingDialog(activity)
                                  activity.showToast(null,
                                                     R.string.msg_error_common,
                                                     R.drawable.ic_toast_warning)
                              }))
    }

    /**
     * Builds the upload file name from a yyyyMMddHHmmss timestamp, the session phone number and
     * the suffix "_ftthpayment.jpg", then uploads encodeImage under the "FTTH_DOCUMENT_BANK" type.
     * time selects which image slot receives the path: 1, 2 or 3. Any other value still uploads
     * the image but stores no path.
     */
    fun uploadImage(time: Int) {
        fileName = TimeUtils.getTimeByFormat("yyyyMMddHHmmss", System.currentTimeMillis()) +
                "_" + AccountBusiness.getInstance().phoneNumber + "_ftthpayment.jpg"
        val image = encodeImage!!
        // Captured locally, so the callback builds the path from the name used for this upload
        // even if a later call overwrites fileName before this reply arrives.
        val uploadName = fileName
        activity.showLoadingDialog()
        val username = AccountBusiness.getInstance().phoneNumber
        val token    = AccountBusiness.getInstance().token
        val language = AccountBusiness.getInstance().currentLocaleString
        addDisposable(RetrofitClient.getApiService()
                              .uploadImage(AccountBusiness.getInstance().phoneNumber,
                                           AccountBusiness.getInstance().token, image, fileName,
                                           "FTTH_DOCUMENT_BANK",
                                           AccountBusiness.getInstance().currentLocaleString)
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe({ response: UploadImageResponse ->
                                  Log.d("ChangeScratch", Gson().toJson(response))
                                  dismissLoadingDialog(activity)
                                  if (response.isSuccess) {
                                          when (time) {
                                              // The stored path is the server's imgPath, then "/",
                                              // then the name; for example, imgPath "docs/ftth"
                                              // with "x.jpg" gives "docs/ftth/x.jpg".
                                              1 -> imgPathPayment1 = response.imgPath + "/" + uploadName
                                              2 -> imgPathPayment2 = response.imgPath + "/" + uploadName
                                              3 -> imgPathPayment3 = response.imgPath + "/" + uploadName
                                          }
                                  }
                                  else if (response.isInvalidToken) {
                                      // An invalid token leaves every image slot unchanged.
                                      App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                                      return@subscribe
                                  }
                                  else {
                                      if (!response.isSuccess) {
                                          activity.showToast(response.description,
                                                             R.string.msg_error_common, R.drawable.ic_toast_warning)

                                          return@subscribe
                                      }
                                  }
                              }, { throwable: Throwable? ->
                                  dismissProcessingDialog(activity)
                                  // The error path dismisses both the processing dialog and the
                                  // loading dialog shown at the start of this method, then shows
                                  // the common error toast.
                                  activity.showToast(null,
                                                     R.string.msg_error_common, R.drawable.ic_toast_warning)
                                  dismissLoadingDialog(activity)
                              }))
    }
}
