/*
 * Runs a SIM change flow against the backend and keeps the form state that the final submission
 * needs. preChange4gSim loads the security questions and the eSIM flag. uploadImage turns the
 * encoded back, portrait and document images into server paths. updateTypeChange, updateIsdn and
 * updateAnswer record the user's choices, and changeSim4g then sends all of this state in one
 * request. The other calls fetch the eKYC config, read a serial by OCR, get a random eSIM serial
 * or request a voucher. Each request runs on the io scheduler, returns to the main thread, is
 * tracked through addDisposable, and reports to the navigator; an invalid token goes to the app's
 * listenerUtils instead.
 */
package com.welvovel.app.view.tabselfcare

import android.os.Handler
import android.util.Log

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.ChangeSimNavigator
import com.welvovel.app.model.QuestionChangeSim
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.ChangeScratchDamegedCard
import com.welvovel.app.network.api.response.ChangeSimVideoCallResponse
import com.welvovel.app.network.api.response.EKYCConfigResponse
import com.welvovel.app.network.api.response.PreChangeSim4GResponse
import com.welvovel.app.network.api.response.RandomSerialESIMResponse
import com.welvovel.app.utils.dismissLoadingDialog
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showLoadingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

/**
 * Holds mutable per-flow state (type, ISDNs, questions, images, uploaded paths), so every setter
 * and upload must finish before changeSim4g reads the values.
 */
class ChangeSimViewModel :  BaseViewModel<ChangeSimNavigator>() {

    /**
     * The values updateTypeChange stores, which changeSim4g sends as the changeSimType parameter.
     */
    companion object {
        const val TYPE_NORMAL = "1"
        const val TYPE_CONTACT = "2"
        const val TYPE_QUESTION = "3"
    }

    /**
     * Starts as TYPE_NORMAL, so a submission made before updateTypeChange is called goes out with
     * "1".
     */
    private var changeSimType = TYPE_NORMAL

    /**
     * Always three slots, sent as isdn1 to isdn3; slots that updateIsdn never filled are sent as
     * empty strings.
     */
    private val listIsdn = arrayListOf( "", "", "")

    /**
     * Filled by preChange4gSim, given answers by updateAnswer, and sent as JSON by changeSim4g;
     * setMListQuestions replaces the list object itself rather than copying into it.
     */
    private var mListQuestions: ArrayList<QuestionChangeSim> = ArrayList()
    /**
     * Base64-style image payloads set by the screen; uploadImage reads encodeImageBack,
     * encodeImagePortrait and encodeImageDoc, and ocrSimCardSerial reads encodeImageBackOCR.
     */
    var encodeImageFront: String? = null
    var encodeImageBack: String? = null
    var encodeImageBackOCR: String? = null
    var encodeImagePortrait: String? = null
    var encodeImageDoc: String? = null

    /**
     * The file extensions uploadImage appends after the type suffix, e.g. extensionBack "png"
     * gives "_back.png".
     */
    var extensionFront = ""
    var extensionBack = ""
    var extensionPortrait = ""
    var extensionDoc = ""

    /**
     * Replaced by each uploadImage call, so it only holds the name of the most recent upload.
     */
    var fileNameBack = ""

    fun getMListQuestions(): ArrayList<QuestionChangeSim> {
        return mListQuestions
    }

    fun setMListQuestions(mListQuestions: ArrayList<QuestionChangeSim>) {
        this.mListQuestions = mListQuestions
    }

    /**
     * Server paths built from upload replies: imgPath is sent as imgCardBroken, imgPathPortrait as
     * imgPortrait, and imgPathDoc as imgIdNumber; each stays null until its upload succeeds.
     */
    private var imgPath: String? = null
    private var imgPathPortrait: String? = null
    private var imgPathDoc: String? = null

    fun getImgPath(): String? {
        return imgPath
    }

    fun setImgPath(imgPath: String?) {
        this.imgPath = imgPath
    }

    fun getImgPathPortrait(): String? {
        return imgPathPortrait
    }

    fun setImgPathPortrait(imgPathPortrait: String?) {
        this.imgPathPortrait = imgPathPortrait
    }

    fun getImgPathDoc(): String? {
        return imgPathDoc
    }

    fun setImgPathDoc(imgPathDoc: String?) {
        this.imgPathDoc = imgPathDoc
    }

    var serialSim: String? = null
    var priceOfSim: String? = null

    /**
     * Loads the pre-change data for the current account: the question list, the eSIM flag and the
     * customer image. Only a failed request closes the loading dialog without calling the
     * navigator.
     */
    fun preChange4gSim(isVideoCall: String) {
        activity.showLoadingDialog()
        addDisposable(
            RetrofitClient.getApiService()
                .preChange4gSim(
                    AccountBusiness.getInstance().phoneNumber,
                    AccountBusiness.getInstance().token,
                    AccountBusiness.getInstance().currentLocaleString,
                    isVideoCall
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.listQuestion?.let {
                        // Clears and refills the existing list rather than replacing it, so
                        // callers holding the list from getMListQuestions see the new questions.
                        mListQuestions.clear()
                        mListQuestions.addAll(it)
                        // Orders the questions by id, e.g. ids 3, 1, 2 become 1, 2, 3, so answers
                        // set by position line up with the order shown.
                        if (mListQuestions.size > 1) {
                            mListQuestions.sortWith(compareBy { it.id })
                        }
                        navigator?.updateListQuestion(mListQuestions)

                        // Reads supportEsim straight from the raw JSON and casts it to Boolean;
                        // this runs only when listQuestion is present.
                        var json = JSONObject(response.original.toString())

                        navigator?.let {
                            it.onInitEsim(json.get("supportEsim") as Boolean)
                        }

                    }
                    // Parses the same raw body a second time into the typed response to get
                    // custImg, which is passed on whether or not questions were returned.
                    var result = GsonUtils.fromJson(
                        response.original,
                        PreChangeSim4GResponse::class.java
                    )
                    response.original?.let { Log.e("123", it) }
                    navigator?.preChangeSimCusImg(result.custImg)
                    activity.dismissLoadingDialog()
                }, {
                    activity.dismissLoadingDialog()
                })
        )
    }


    /**
     * Sends the change request built from the arguments plus the stored type, ISDNs, answered
     * questions and uploaded image paths, so those must be set first.
     */
    fun changeSim4g(
        phoneNumber: String,
        serial: String,
        idNo: String,
        lastDigit: String,
        checkNormal: Boolean,
        isPhysicalSim: Boolean,
        isPriceEnable: Boolean,
        email: String,
        voucherCode: String,
        isdnWallet: String,
        isVideoCall: String
    ) {
        activity.showProcessingDialog()
        val request = BaseRequest.initDefault().apply {
            // Adds isdnOther only when the entered number does not contain the account number;
            // e.g. an account number of 912345678 and an input of 0912345678 sends no isdnOther.
            if (!phoneNumber.contains(AccountBusiness.getInstance().phoneNumber)) {
                addParam("isdnOther", phoneNumber)
            }
            addParam("serial", serial)
            addParam("changeSimType", changeSimType)
            addParam("isdn1", listIsdn[0])
            addParam("isdn2", listIsdn[1])
            addParam("isdn3", listIsdn[2])
            addParam("lstQuestion", Gson().toJson(mListQuestions))
            addParam("lastDigit", lastDigit)
            addParam("idNo", idNo)
            addParam("imgPortrait", imgPathPortrait)
            addParam("imgIdNumber", imgPathDoc)
            addParam("isVideoCall", isVideoCall)
            // The card image path is sent only when checkNormal is true; it is the path stored by
            // a type 1 upload.
            if (checkNormal) {
                addParam("imgCardBroken", imgPath)
            }

            // Email is sent only for a non-physical SIM, and the voucher code and wallet ISDN only
            // when pricing is also enabled.
            if (!isPhysicalSim) {
                addParam("email", email)
                if (isPriceEnable) {
                    addParam("voucherCode", voucherCode)
                    addParam("isdnWallet", isdnWallet)
                }
            }
        }
        addDisposable(
            RetrofitClient.getApiService().changeSim4g(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    activity.dismissProcessingDialog()
                    // On success, any isVideoCall value other than "1" shows the server
                    // description as a toast and closes the screen after 2000 ms. A value of "1"
                    // instead needs a non-empty instruction in the parsed reply to report
                    // completion.
                    if (response.isSuccess) {
                        try {
                            val result = GsonUtils.fromJson(response.original, ChangeSimVideoCallResponse::class.java)
                            if (isVideoCall != "1") {
                                activity.showToast(
                                    response.description,
                                    0,
                                    R.drawable.ic_toast_success
                                )
                                // The delay lets the success toast show before
                                // checkLastStackAndFinish closes the screen.
                                Handler().postDelayed({
                                    checkLastStackAndFinish(activity)
                                }, 2000)
                            } else if (result != null  && StringUtils.isNotEmpty(result?.instruction)) {
                                navigator?.onLoadComplete(result)
                            } else {
                                navigator?.onLoadFailure(response.message)
                            }
                        } catch (ex: Exception) {
                            ex.safeLog()
                            navigator?.onLoadFailure(ex.message)
                        }
                    } else {
                        if (response.isInvalidToken) {
                            App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                        } else {
                            // Falls back to the common error string when the server description is
                            // empty.
                            if(StringUtils.isNotEmpty(response.description))
                                navigator?.onLoadFailure(response.description)
                            else
                                navigator?.onLoadFailure(activity!!.getString(R.string.msg_error_common))
                        }
                    }
                }, {
                    // A transport error both shows a toast and calls onLoadFailure with the same
                    // common message.
                    activity.dismissProcessingDialog()
                    activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                    navigator?.onLoadFailure(activity!!.getString(R.string.msg_error_common))
                })
        )
    }


    /**
     * Stores one of the TYPE_ values for the next changeSim4g call.
     */
    fun updateTypeChange(type: String) {
        changeSimType = type
    }


    /**
     * Overwrites all three slots at once, so blank arguments clear earlier values.
     */
    fun updateIsdn(isdn1: String, isdn2: String, isdn3: String) {
        listIsdn[0] = isdn1
        listIsdn[1] = isdn2
        listIsdn[2] = isdn3
    }

    /**
     * Sets the answer on the question at this position of the sorted list; a position outside the
     * list throws IndexOutOfBoundsException.
     */
    fun updateAnswer(position: Int, data: String) {
        val sim = mListQuestions[position]
        sim.answer = data
        mListQuestions[position] = sim
    }

    // type: 1 = back image, 2 = portrait, 3 = document
    fun uploadImage(type: Number) {
        // Picks the name suffix and, below, the payload by type; any other type uses "_image.jpg"
        // with an empty payload, and its success stores no path.
        var suffix = ""
        if (type == 1) {
            suffix = "_back.$extensionBack"
        } else if (type == 2) {
            suffix = "_portrait.$extensionPortrait"
        } else if (type == 3) {
            suffix = "_document.$extensionDoc"
        } else {
            suffix = "_image.jpg"
        }
        // The name is a yyyyMMddHHmmss timestamp, an underscore, the account phone number and the
        // suffix, e.g. <timestamp>_<phone>_portrait.png.
        fileNameBack = TimeUtils.getTimeByFormat("yyyyMMddHHmmss", System.currentTimeMillis()) +
                "_" + AccountBusiness.getInstance().phoneNumber +
                suffix

        // data!! throws if the chosen encodeImage field is still null, so the image must be set
        // before the upload.
        val data = if (type == 1) {
            encodeImageBack
        } else if (type == 2) {
            encodeImagePortrait
        } else if (type == 3) {
            encodeImageDoc
        } else {
            ""
        }

        // Each reply joins its server path with the name of its own upload.
        val fileName = fileNameBack
        addDisposable(
            RetrofitClient.getApiService().uploadImageV2(
                AccountBusiness.getInstance().phoneNumber,
                AccountBusiness.getInstance().token,
                data!!,
                fileNameBack,
                "CHANGE_SIM"
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    Log.d("ChangeScratch",Gson().toJson(response))
                    // Only a successful reply stores a path, built as the server imgPath, a slash,
                    // and this upload's own file name.
                    if (response.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                    } else if (!response.isSuccess) {
                        activity.showToast(
                            response.description,
                            R.string.msg_error_common,
                            R.drawable.ic_toast_warning
                        )
                    } else if (type == 1) {
                        imgPath = response.imgPath + "/" + fileName
                    } else if (type == 2) {
                        setImgPathPortrait(response.imgPath + "/" + fileName)
                    } else if (type == 3) {
                        setImgPathDoc(response.imgPath + "/" + fileName)
                    }
                }, {
                    // A transport error closes the processing dialog even though this call never
                    // opens one.
                    activity.dismissProcessingDialog()
                    activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                })
        )
    }

    /**
     * Asks the server for a random eSIM serial; only a successful reply reaches the navigator, and
     * every outcome closes the loading dialog.
     */
    fun getRandomSerialESIM() {
        activity.showLoadingDialog()
        addDisposable(
                RetrofitClient.getApiService()
                        .getRandomSerialESIM(
                                AccountBusiness.getInstance().phoneNumber,
                                AccountBusiness.getInstance().token,
                                AccountBusiness.getInstance().currentLocaleString
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            if (response.isSuccess) {

                                val result = GsonUtils.fromJson(
                                        response.original,
                                        RandomSerialESIMResponse::class.java
                                )
                                navigator?.onGetRandomSerialESIM(result);

                            }
                            activity.dismissLoadingDialog()
                        }, {
                            activity.dismissLoadingDialog()
                        })
        )
    }


    /**
     * Sends the phone and password to request a voucher; any failure other than an invalid token
     * is reported as an incorrect PIN, whatever the server description says.
     */
    fun requestVoucherCode(phone: String, password: String) {
        activity.showProcessingDialog()
        val request = BaseRequest.initDefault().apply {
            addParam("phone", phone)
            addParam("passWord", password)
        }
        addDisposable(
            RetrofitClient.getApiService().getVoucherCodeProduct(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    activity.dismissProcessingDialog()
                    if (response.isSuccess) {
                        navigator?.onRequestVoucherSuccessfully()
                    } else {
                        if (response.isInvalidToken) {
                            App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                        } else {
                            navigator?.onRequestVoucherFailure(activity?.getString(R.string.msg_pin_not_correct))
                        }
                    }
                }, {
                    activity.dismissProcessingDialog()
                    activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                })
        )
    }

    /**
     * Sends encodeImageBackOCR for serial recognition; the !! throws if that image was never set.
     */
    fun ocrSimCardSerial() {
        activity?.showLoadingDialog()
        addDisposable(
            RetrofitClient.getApiService().requestOCRChangeSim(
                AccountBusiness.getInstance().phoneNumber,
                AccountBusiness.getInstance().currentLocaleString,
                AccountBusiness.getInstance().token,
                encodeImageBackOCR!!
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    Log.d("ChangeScratch","Recover : ${Gson().toJson(response)}")
                    activity?.dismissLoadingDialog()
                    if (response.isSuccess) {
                        val result = GsonUtils.fromJson(response.original, ChangeScratchDamegedCard::class.java)
                        // Passes the recognised serial to the navigator; the !! throws if the
                        // reply has no serialNumber.
                        navigator?.ocrSerialSuccess(result.serialNumber!!)
                    } else {
                        if (response.isInvalidToken) {
                            App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                        } else {
                            // Shows the server description, with the common error string as the
                            // fallback resource.
                            activity.showToast(
                                response.description,
                                R.string.msg_error_common,
                                R.drawable.ic_toast_warning
                            )
                        }
                    }
                    activity?.dismissLoadingDialog()
                }, {
                    activity?.dismissLoadingDialog()
                    activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                })
        )
    }

    /**
     * Fetches the eKYC config and reports its ocrSim flag; the invalid token path, other server
     * failures and transport errors all report false, so the screen always gets an answer.
     */
    fun getEKYCConfig() {
        println(encodeImageBack)
        activity?.showLoadingDialog()
        addDisposable(
            RetrofitClient.getApiService().requesteKYCCongig(
                AccountBusiness.getInstance().phoneNumber,
                AccountBusiness.getInstance().currentLocaleString,
                AccountBusiness.getInstance().token
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    Log.d("ChangeScratch","Recover : ${Gson().toJson(response)}")
                    activity?.dismissLoadingDialog()
                    if (response.isSuccess) {
                        val result =
                            GsonUtils.fromJson(response.original, EKYCConfigResponse::class.java)
                        navigator?.ekycConfigSuccess(result.ocrSim)
                    } else {
                        if (response.isInvalidToken) {
                            navigator?.ekycConfigSuccess(false)
                            App.getInstance().listenerUtils.notifyInvalidToken(
                                response.description
                            )
                        } else {
                            navigator?.ekycConfigSuccess(false)
                            activity.showToast(
                                response.description,
                                R.string.msg_error_common,
                                R.drawable.ic_toast_warning
                            )
                        }
                    }
                    activity?.dismissLoadingDialog()
                }, {
                    navigator?.ekycConfigSuccess(false)
                    activity?.dismissLoadingDialog()
                    activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                })
        )
    }
}
