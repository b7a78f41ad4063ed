/*
 * Drives a fixed-broadband account screen: it submits block/unblock and change-product requests,
 * loads invoice history, downloads an invoice PDF and opens it, uploads identity images and
 * requests OTPs. Each network call goes through RetrofitClient's API service, runs on the io
 * scheduler, delivers on the main thread and is handed to addDisposable. dataModel supplies the
 * isdn for most requests. uploadImage reads an encodeImage field and, on success, fills the
 * matching imgPath field, which onSubmidRequestBlockUnblock later sends with valueActionType and
 * reasonName. Most responses split three ways: success, invalid token (passed to
 * listenerUtils.notifyInvalidToken), or other failure (navigator failure callback plus a warning
 * toast).
 */
package com.welvovel.app.view.fixedbroadband

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.util.Base64
import android.util.Log

import androidx.core.content.FileProvider

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.FTTHPaymentNavigatorBlock
import com.welvovel.app.model.FTTHPaymentModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.response.FTTHPaymentGetInvoicePDFResponse
import com.welvovel.app.network.api.response.FTTHPaymentGetInvoiceResponse
import com.welvovel.app.network.api.response.ListReasonPrepaidMonthResponse
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

class FTTHPaymentViewModelBlock : BaseViewModel<FTTHPaymentNavigatorBlock>() {
    /**
     * Source of isdn for every request except requestOtp; change product also sends its
     * productCode as the current product.
     */
    var dataModel: FTTHPaymentModel? = null
    /**
     * The three image paths are null until uploadImage succeeds for that type; each then holds
     * "<response.imgPath>/<sent file name>" and is passed unchanged to requestBlockUnBlock.
     */
    var imgPathBackside: String? = null
    var imgPathFrontal: String? = null
    var imgPathPortrait: String? = null
    var extensionFront: String = ""
    var extensionBack: String = ""
    var extensionPortait: String = ""
    /**
     * Base64 payloads that uploadImage reads with !!, so the one for a given type must be set
     * before uploadImage(type) is called.
     */
    var encodeImageFront: String? = null
    var encodeImageBack: String? = null
    var encodeImagePortait: String? = null
    /**
     * Overwritten by every uploadImage call with the name of the latest upload.
     */
    var fileName: String = ""
    /**
     * Prefix for saved invoice PDFs; requestPrintInvoice appends the current time in milliseconds
     * to it.
     */
    val fileNamePDF: String = "EXAMPLETEL_"

    /**
     * Sends a block/unblock request built from the session in AccountBusiness, dataModel's isdn,
     * valueActionType, the uploaded image paths, reasonName and the caller's contact number and
     * OTP.
     */
    fun onSubmidRequestBlockUnblock(otp: String, contactNumber: String) {
        showProcessingDialog(getActivity())
        try {
            // Argument order follows requestBlockUnBlock's parameters; here the token comes before
            // the locale, while requestChangeProduct takes the locale first.
            val disposable = RetrofitClient.getApiService().requestBlockUnBlock(
                AccountBusiness.getInstance().phoneNumber,
                AccountBusiness.getInstance().token,
                AccountBusiness.getInstance().currentLocaleString,
                dataModel?.isdn.toString(),
                valueActionType,
                imgPathFrontal,
                imgPathBackside,
                imgPathPortrait,
                "",
                reasonName,
                contactNumber,
                otp,
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()
            ).subscribe({ response ->
                Log.d("asasassas", Gson().toJson(response))
                // Dismissed before branching so the dialog closes on every server answer.
                dismissProcessingDialog(getActivity())
                if (response.isSuccess) {
                    // The raw response body is parsed again as ListReasonPrepaidMonthResponse and
                    // passed to navigator.onSuccessBlock.
                    val data = GsonUtils.fromJson(
                        response.original,
                        ListReasonPrepaidMonthResponse::class.java
                    )
                    showToast(
                        getActivity(),
                        response.description,
                        0,
                        R.drawable.ic_toast_success
                    )
                    // The activity finishes 2000 ms later, while onSuccessBlock below runs at
                    // once, so the navigator sees the result before the screen closes.
                    Handler().postDelayed(
                        {
                            getActivity()?.finish()
                        },
                        2000
                    )
                    navigator?.onSuccessBlock(data)
                } else if (response.isInvalidToken) {
                    App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                } else {
                    // description!! throws if a failure response carries no description.
                    navigator?.getListHistortFailure(response.description!!)
                    showToast(
                        getActivity(),
                        response.description,
                        0,
                        R.drawable.ic_toast_warning
                    )
                }
            }, {
                // Transport or parsing errors land here and get the generic error string instead
                // of a server message.
                dismissProcessingDialog(getActivity())
                showToast(
                    getActivity(),
                    msg = null,
                    R.string.msg_error_common,
                    R.drawable.ic_toast_warning
                )
            })
            // The subscription is handed to BaseViewModel through addDisposable.
            addDisposable(disposable)
        } catch (e: Exception) {
            // Only exceptions thrown while building or subscribing are caught here; errors raised
            // later arrive in the error lambda above.
            println(e)
            dismissProcessingDialog(getActivity())
        }
    }

    /**
     * Requests a product change from dataModel's current productCode to productCodeNew; success
     * shows a toast and finishes the activity after 2000 ms, with no navigator success callback.
     */
    fun onSubmidRequestChangeProduct(otp: String, contactNumber: String) {
        showProcessingDialog(getActivity())
        try {
            // Locale precedes the token here, matching requestChangeProduct's parameter order.
            val disposable = RetrofitClient.getApiService().requestChangeProduct(
                AccountBusiness.getInstance().phoneNumber,
                AccountBusiness.getInstance().currentLocaleString,
                AccountBusiness.getInstance().token,
                dataModel?.isdn.toString(),
                valueActionType,
                productCodeNew,
                contactNumber,
                otp,
                dataModel?.productCode
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()
            ).subscribe({ response ->
                Log.d("abcd------------->", Gson().toJson(response))
                // Closing the dialog first keeps it from staying up on any result branch.
                dismissProcessingDialog(getActivity())
                if (response.isSuccess) {
                    showToast(
                        getActivity(),
                        response.description,
                        0,
                        R.drawable.ic_toast_success
                    )
                    Handler().postDelayed(
                        {
                            getActivity()?.finish()
                        },
                        2000
                    )
                } else if (response.isInvalidToken) {
                    App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                } else {
                    // Failure is reported through the same navigator callback used by the history
                    // request.
                    navigator?.getListHistortFailure(response.description!!)
                    showToast(
                        getActivity(),
                        response.description,
                        0,
                        R.drawable.ic_toast_warning
                    )
                }
            }, {
                // Network or parse error: generic message, activity stays open.
                dismissProcessingDialog(getActivity())
                showToast(
                    getActivity(),
                    msg = null,
                    R.string.msg_error_common,
                    R.drawable.ic_toast_warning
                )
            })
            addDisposable(disposable)
        } catch (e: Exception) {
            println(e)
            dismissProcessingDialog(getActivity())
        }
    }

    /**
     * Loads invoices between the from and to strings, passed through unchanged; dataModel.isdn
     * must be set or the !! below throws before any request is made.
     */
    fun requestGetListHistory(from: String, to: String) {
        showProcessingDialog(getActivity())
        val disposable = RetrofitClient.getApiService().requestListHistoryInvoice(
            AccountBusiness.getInstance().phoneNumber,
            AccountBusiness.getInstance().currentLocaleString,
            AccountBusiness.getInstance().token,
            dataModel?.isdn!!,
            from,
            to
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
            Schedulers.io()
        ).subscribe({ response ->
            dismissProcessingDialog(getActivity())
            // Success parses the raw body as FTTHPaymentGetInvoiceResponse and hands it to the
            // navigator; the toast is shown only on failure.
            if (response.isSuccess) {
                val data = GsonUtils.fromJson(
                    response.original,
                    FTTHPaymentGetInvoiceResponse::class.java
                )
                navigator?.getListHistorySuccess(data)
            } else if (response.isInvalidToken) {
                // Invalid sessions are handed to listenerUtils.notifyInvalidToken with no toast
                // here.
                App.getInstance().listenerUtils.notifyInvalidToken(response.description)
            } else {
                navigator?.getListHistortFailure(response.description!!)
                showToast(
                    getActivity(),
                    response.description,
                    R.string.msg_error_common, R.drawable.ic_toast_warning
                )
            }
        }, {
            // Errors from the stream itself close the dialog and show the generic warning.
            dismissProcessingDialog(getActivity())
            showToast(
                getActivity(),
                msg = null,
                R.string.msg_error_common, R.drawable.ic_toast_warning
            )
        })
        addDisposable(disposable)
    }

    /**
     * Builds a string of length characters drawn from a 62-character alphabet of lowercase
     * letters, uppercase letters and digits; length 5 gives e.g. five independent picks, and
     * length 0 or less gives an empty string because the range 1..length is empty.
     */
    private fun getRandomString(length: Int): String {
        val allowedChars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        return (1..length)
            .map { allowedChars.random() }
            .joinToString("")
    }


    /**
     * Asks the server for one invoice's PDF, protected by an OTP, then saves it and opens it
     * through generatePDFFromBase64.
     */
    fun requestPrintInvoice(invoiceNo: String, otp: String) {
        showProcessingDialog(getActivity())
        // let runs the request only when dataModel.isdn is non-null; otherwise disposable is null.
        val disposable = dataModel?.isdn?.let {
            RetrofitClient.getApiService().requestPrintInvoiceFTTH(
                AccountBusiness.getInstance().phoneNumber,
                AccountBusiness.getInstance().currentLocaleString,
                AccountBusiness.getInstance().token,
                it,
                invoiceNo,
                otp
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()
            )
                .subscribe({ response ->
                    dismissProcessingDialog(getActivity())
                    if (response.isSuccess) {
                        // original!! throws if a successful response has no raw body.
                        Log.d("log ne", response.original!!)
                        val data = GsonUtils.fromJson(
                            response.original,
                            FTTHPaymentGetInvoicePDFResponse::class.java
                        )
                        // This local name shadows the property, so this.fileNamePDF is needed to
                        // reach the prefix; appending the millisecond clock gives each download
                        // its own name.
                        val fileNamePDF =
                            this.fileNamePDF + Calendar.getInstance().timeInMillis.toString()
                        // invoiceFile!! throws if the success payload has no file.
                        generatePDFFromBase64(
                            data.invoiceFile!!,
                            fileNamePDF
                        )
                    } else if (response.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                    } else {
                        navigator?.getListHistortFailure(response.description!!)
                        showToast(
                            getActivity(),
                            response.description,
                            R.string.msg_error_common, R.drawable.ic_toast_warning
                        )
                    }
                }, {
                    dismissProcessingDialog(getActivity())
                    showToast(
                        getActivity(),
                        msg = null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                })
        }
        addDisposable(disposable)
    }

    /**
     * Decodes the Base64 text to bytes, writes them to the Downloads path for fileName and then
     * opens that file.
     */
    fun generatePDFFromBase64(base64: String, fileName: String) {
        try {
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            val outputStream = FileOutputStream(getFilePath(fileName))
            // use closes the stream even if write or flush throws.
            outputStream.use {
                it.write(bytes)
                it.flush()
            }
            // openDownloadedPDF rebuilds the path from the same fileName, so both steps reach the
            // same file.
            openDownloadedPDF(fileName)
        } catch (e: IOException) {
            // IOException from creating or writing the file is logged, and the viewer is not
            // opened.
            Log.e("TAG", "Faild to generate pdf from base64: ${e.localizedMessage}")
        }

    }

    /**
     * Returns "<public Downloads dir>/<filename>.pdf" and creates the directory if it is missing;
     * callers pass the name without the extension.
     */
    fun getFilePath(filename: String): String {
        val file =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path)
        if (!file.exists()) file.mkdirs()
        return file.absolutePath + "/" + filename + ".pdf"
    }

    /**
     * Opens the saved PDF in a viewer picked by the user; if the file does not exist nothing
     * happens.
     */
    private fun openDownloadedPDF(filename: String) {
        Log.d("herer co chet ko", "0")
        val file = File(getFilePath(filename))
        Log.d("herer nua nay", "1")
        if (file.exists()) {
            var uri: Uri? = null
            uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    getActivity()?.baseContext!!,
                    "com.ralvario.selfcare.provider",
                    file
                )
            } else {
                Uri.fromFile(file)
            }
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")
            // The read grant lets the chosen viewer open the content URI; NO_HISTORY keeps the
            // viewer out of the back stack.
            intent.flags =
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY
            val openInChooser = Intent.createChooser(intent, "Open with")
            try {
                // If starting the chooser throws, the error is logged rather than crashing.
                ActivityUtils.startActivity(openInChooser)
            } catch (e: Exception) {
                Log.e("TAG", "Failed to open PDF  ${e.localizedMessage}")
            }
        }
    }

    /**
     * Action code sent by both submit methods; defaults to 1.
     */
    var valueActionType = 1
    var reasonName: String = ""
    var productCodeNew: String = ""

    // type: 1 = front side, 2 = back side, 3 = portrait
    fun uploadImage(type: Int) {
        // type selects the payload and the file-name suffix: 1 front, 2 back, 3 portrait.
        var imagebase64 = ""
        when (type) {
            1 -> {
                imagebase64 = encodeImageFront!!
                // The name is a yyyyMMddHHmmss timestamp, the phone number and a suffix; timestamp
                // T and phone P give "T_P_front.jpg".
                fileName = (TimeUtils.getTimeByFormat("yyyyMMddHHmmss", System.currentTimeMillis())
                    .toString() + "_" + AccountBusiness.getInstance().phoneNumber) + "_front.jpg"
            }
            2 -> {
                imagebase64 = encodeImageBack!!
                fileName = (TimeUtils.getTimeByFormat("yyyyMMddHHmmss", System.currentTimeMillis())
                    .toString() + "_" + AccountBusiness.getInstance().phoneNumber) + "_back.jpg"
            }
            3 -> {
                imagebase64 = encodeImagePortait!!
                fileName = (TimeUtils.getTimeByFormat("yyyyMMddHHmmss", System.currentTimeMillis())
                    .toString() + "_" + AccountBusiness.getInstance().phoneNumber) + "_portrait.jpg"
            }
        }
        // Captured so the callback uses the name that was uploaded even if a later uploadImage
        // call overwrites fileName before this response arrives.
        val sentName = fileName
        addDisposable(
            RetrofitClient.getApiService().uploadImage(
                phoneNumber = AccountBusiness.getInstance().phoneNumber,
                token = AccountBusiness.getInstance().token,
                base64 = imagebase64,
                imgName = sentName,
                userrole = "FBB_BLOCK_UNBLOCK",
                localeStr = AccountBusiness.getInstance().currentLocaleString
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isSuccess) {
                    // The same type picks which path field receives the server directory joined
                    // with the uploaded name.
                    when (type) {
                            1 -> {
                                imgPathFrontal = "${response.imgPath}/$sentName"

                            }
                            2 -> {
                                imgPathBackside = "${response.imgPath}/$sentName"
                            }
                            3 -> {
                                imgPathPortrait = "${response.imgPath}/$sentName"
                            }
                        }
                    } else if (response.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                        // Ends the callback early; the path field stays unchanged.
                        return@subscribe
                    } else if (!response.isSuccess){
                        showToast(
                            getActivity(),
                            msg = response.description,
                            R.string.msg_error_common,
                            R.drawable.ic_toast_warning
                        )
                    }
                }, {
                    // On a stream error no path is stored, so the matching imgPath field keeps its
                    // previous value.
                    dismissProcessingDialog(getActivity())
                    showToast(
                        getActivity(),
                        msg = null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                })
        )
    }

    /**
     * Requests an OTP for isdn with the given otpType and the current locale; the server's
     * description is shown as a success or warning toast.
     */
    fun requestOtp(phoneNumber: String, otpType: Int, isdn: String) {
        showProcessingDialog(getActivity())
        addDisposable(
            RetrofitClient.getApiService().requestOtp(
                isdn,
                otpType,
                AccountBusiness.getInstance().currentLocaleString
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    dismissProcessingDialog(getActivity())
                    // Any non-success answer, including an invalid token, gets the same warning
                    // toast here.
                    if (response.isSuccess) {
                        showToast(
                            getActivity(), response.description
                            , 0, R.drawable.ic_toast_success
                        )


                    } else {
                        showToast(
                            getActivity(),
                            msg = response.description,
                            R.string.msg_error_common,
                            R.drawable.ic_toast_warning
                        )
                    }
                }, {
                    // Network errors close the dialog and show the generic message.
                    dismissProcessingDialog(getActivity())
                    showToast(
                        getActivity(),
                        msg = null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                })
        )

    }
}
