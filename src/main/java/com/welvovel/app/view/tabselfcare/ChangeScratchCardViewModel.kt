/*
 * Runs a screen for recovering a damaged scratch card. It loads the choices for the face value,
 * reason and location pickers, uploads photos of the card, and sends a signed recovery request.
 * preRecoverScratchCard fills parallel title and model lists that recoverScratch later reads by
 * picker position. The two upload methods set fileNameFront, fileNameBack and imgPath, then call
 * recoverScratch, which puts those values in its request. Every network call subscribes on the io
 * scheduler and observes on the main thread, is registered through addDisposable, and reports back
 * through the activity dialogs, toasts and the navigator.
 */
package com.welvovel.app.view.tabselfcare

import android.os.Handler
import android.util.Log
import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.ChangeScratchCardNavigator
import com.welvovel.app.model.RecoverCard.CardValue
import com.welvovel.app.model.RecoverCard.Location
import com.welvovel.app.model.RecoverCard.Reason
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.ChangeScratchDamegedCard
import com.welvovel.app.network.api.response.EKYCConfigResponse
import com.welvovel.app.network.api.response.UploadImageResponse
import com.welvovel.app.utils.dismissLoadingDialog
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showLoadingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.welvovel.app.utils.Utilities
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.ralvario.bradavio.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Holds the picker data and the encoded card photos across calls, so the screen must set the
 * images and extensions before it starts an upload or OCR call.
 */
class ChangeScratchCardViewModel : BaseViewModel<ChangeScratchCardNavigator>() {

    /**
     * Each title list holds a prompt string at index 0 and then one name per model item, so title
     * position i matches position i - 1 in the matching model list.
     */
    private var listTitleAmount = ArrayList<String?>()
    private var listTitleLocation = ArrayList<String?>()
    private var listTitleReason = ArrayList<String?>()
    /**
     * Model lists in the same order as their title lists; recoverScratch reads the reason and
     * location codes from them.
     */
    private var listCardValues = ArrayList<CardValue>()
    private var listLocations = ArrayList<Location>()
    private var listReasons = ArrayList<Reason>()
    /**
     * Encoded photo data passed directly to uploadImage and to the OCR request; the upload methods
     * and the OCR call need these to be non-null because of the !! operator.
     */
    var encodeImageFront: String? = null
    var encodeImageBack: String? = null
    /**
     * Path returned by the image upload service and sent back as the imgPath parameter of the
     * recovery request.
     */
    var imgPath: String? = null
    /**
     * Built just before each upload and reused by recoverScratch as imgFront and imgBack, so an
     * upload must run before the recovery request.
     */
    var fileNameFront: String = ""
    var fileNameBack: String = ""
    var extensionFront: String = ""
    var extensionBack: String = ""

    /**
     * Fills the three pickers. It appends to the current lists and never clears them, so each
     * extra call adds another prompt and another copy of the items.
     */
    fun preRecoverScratchCard() {
        activity?.showLoadingDialog()
        val baseRequest = BaseRequest.initDefault()
        addDisposable(
            RetrofitClient.getApiService()
                .preRecoverCard(baseRequest.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    activity.dismissLoadingDialog()
                    // The prompts are added before the items to keep the offset of one that
                    // recoverScratch relies on when it subtracts 1 from the picker indexes.
                    listTitleAmount.add(activity!!.getString(R.string.please_select_face_value))
                    listTitleReason.add(activity!!.getString(R.string.please_select_reason))
                    listTitleLocation.add(activity!!.getString(R.string.please_select_location))
                    // Sorts face values in ascending order of cardValue, for example 50000, 10000,
                    // 20000 becomes 10000, 20000, 50000, so the titles and the model list follow
                    // the same order; each cardValue must be non-null.
                    if (response.listAmount != null &&
                        response.listAmount.size > 1
                    ) {
                        response.listAmount.sortWith { l, r ->
                            l.cardValue!!.compareTo(r.cardValue!!)
                        }
                    }
                    // A null list from the server leaves only the prompt in that picker, and the
                    // matching model list stays empty.
                    if (response.listAmount != null) {
                        for (localCardValue in response.listAmount) {
                            listTitleAmount.add(localCardValue.cardName)
                        }
                        listCardValues.addAll(response.listAmount)
                    }
                    if (response.listLocations != null) {
                        for (localLocation in response.listLocations) {
                            listTitleLocation.add(localLocation.locationName)
                        }
                        listLocations.addAll(response.listLocations)
                    }
                    if (response.listReasons != null) {
                        for (localReason in response.listReasons) {
                            listTitleReason.add(localReason.reasonName)
                        }
                        listReasons.addAll(response.listReasons)
                    }
                    // All three pickers are refreshed only after every list has been built.
                    navigator?.updateItemsAmount(listTitleAmount)
                    navigator?.updateItemsReason(listTitleReason)
                    navigator?.updateItemsLocation(listTitleLocation)
                }, { throwable: Throwable? ->
                    activity.dismissLoadingDialog()
                    // On failure the pickers still get their prompt entries, so the screen shows a
                    // prompt with nothing to choose.
                    listTitleAmount.add(activity!!.getString(R.string.please_select_face_value))
                    listTitleReason.add(activity!!.getString(R.string.please_select_reason))
                    listTitleLocation.add(activity!!.getString(R.string.please_select_location))
                    navigator?.updateItemsAmount(listTitleAmount)
                    navigator?.updateItemsReason(listTitleReason)
                    navigator?.updateItemsLocation(listTitleLocation)
                })
        )
    }

    /**
     * Uploads only the back photo and then submits the recovery. fileNameFront is not rebuilt
     * here, so the request carries whatever front name is already set, which starts as an empty
     * string.
     */
    fun recoverScratchCardByBackPart(refillIsdn: String, refillSerial: String, indexAmount: Int, indexReason: Int, indexLocation: Int) {

        // The name is a timestamp in yyyyMMddHHmmss form, an underscore, the account phone number,
        // then "_back." and the extension; with phone 0123 and extension jpg it ends in
        // "_0123_back.jpg".
        fileNameBack =
            TimeUtils.getTimeByFormat("yyyyMMddHHmmss", System.currentTimeMillis()) + "_" + AccountBusiness.instance.phoneNumber + "_back." + extensionBack

        activity.showProcessingDialog(R.string.uploading_images)

        val singleBack = RetrofitClient.getApiService()
            .uploadImage(
                AccountBusiness.instance.phoneNumber,
                AccountBusiness.instance.token,
                encodeImageBack!!,
                fileNameBack
            )
        addDisposable(singleBack.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                Log.d(TAG, Gson().toJson(response))
                // imgPath is stored before the status checks, so a failed response still
                // overwrites it.
                imgPath = response.imgPath

                // For an invalid token, the method dismisses the dialog, hands the description to
                // the app-wide listener and stops without submitting.
                if (response.isInvalidToken) {
                    activity.dismissProcessingDialog()
                    App.getInstance().listenerUtils.notifyInvalidToken(
                        response.description
                    )
                    return@subscribe
                }

                if (!response.isSuccess) {
                    activity.showToast(
                        response.description,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                    activity.dismissProcessingDialog()
                    return@subscribe
                }

                // The processing dialog stays open here; recoverScratch dismisses it when its own
                // call finishes.
                recoverScratch(refillIsdn, refillSerial, indexAmount, indexReason, indexLocation)

            }) { throwable ->
                activity.dismissProcessingDialog()
                activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
            })
    }

    /**
     * Uploads the front and back photos at the same time and submits the recovery only if both
     * uploads succeed. Both encoded images must be non-null before the call.
     */
    fun recoverScratchCard(refillIsdn: String, refillSerial: String, indexAmount: Int, indexReason: Int, indexLocation: Int) {
        fileNameFront =
            TimeUtils.getTimeByFormat("yyyyMMddHHmmss", System.currentTimeMillis()) + "_" + AccountBusiness.instance.phoneNumber + "_front." + extensionFront
        // Both names use their own currentTimeMillis read, so if a second boundary falls between
        // the two calls their timestamps can differ.
        fileNameBack =
            TimeUtils.getTimeByFormat("yyyyMMddHHmmss", System.currentTimeMillis()) + "_" + AccountBusiness.instance.phoneNumber + "_back." + extensionBack

        activity.showProcessingDialog(R.string.uploading_images)

        val singleFront = RetrofitClient.getApiService()
            .uploadImage(
                AccountBusiness.instance.phoneNumber,
                AccountBusiness.instance.token,
                encodeImageFront!!,
                fileNameFront
            )

        val singleBack = RetrofitClient.getApiService()
            .uploadImage(
                AccountBusiness.instance.phoneNumber,
                AccountBusiness.instance.token,
                encodeImageBack!!,
                fileNameBack
            )

        // zip waits for both uploads and gives [front, back] in that order; if either upload
        // fails, the error consumer below runs instead.
        addDisposable(Single.zip<UploadImageResponse, UploadImageResponse, List<UploadImageResponse>>(
            singleFront,
            singleBack,
            BiFunction { r1: UploadImageResponse, r2: UploadImageResponse ->
                arrayListOf(
                    r1, r2
                )
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listResult ->

                Log.d(TAG, Gson().toJson(listResult))
                // The path is taken from the front upload's response only.
                imgPath = listResult[0].imgPath

                // The dialog is dismissed while the responses are checked and shown again at the
                // step that starts the recovery.
                activity.dismissProcessingDialog()

                // return@subscribe leaves the whole success lambda, so the first invalid or failed
                // response stops the flow and recoverScratch is not called.
                listResult.forEach { response ->
                    if (response.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(
                            response.description
                        )
                        return@subscribe
                    }

                    if (!response.isSuccess) {
                        activity.showToast(
                            response.description,
                            R.string.msg_error_common,
                            R.drawable.ic_toast_warning
                        )
                        return@subscribe
                    }
                }

                activity.showProcessingDialog()

                recoverScratch(refillIsdn, refillSerial, indexAmount, indexReason, indexLocation)

            }) { throwable ->
                activity.dismissProcessingDialog()
                activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
            })
    }

    /**
     * Sends the recovery request with the card number, serial, uploaded file names, image path,
     * reason and location, signed as described below.
     */
    fun recoverScratch(refillIsdn: String, refillSerial: String, indexAmount: Int, indexReason: Int, indexLocation: Int) {
        val privateKey = ConfigBusiness.instance.md5Key
        val partnerCode = ConfigBusiness.instance.partnerCode
        // The signature is the MD5 of md5Key, partnerCode, refillIsdn and refillSerial joined with
        // no separators; with partnerCode "P1", isdn "0901" and serial "ABC", the hashed text is
        // the key followed by "P10901ABC".
        val inputData = privateKey + partnerCode + refillIsdn + refillSerial
        val signature = Utilities.hashMd5(inputData)
        val baseRequest = BaseRequest.initDefault()
        baseRequest.addParam("refillIsdn", refillIsdn)
        baseRequest.addParam("refillSerial", refillSerial)
        baseRequest.addParam("imgFront", fileNameFront)
        baseRequest.addParam("imgBack", fileNameBack)
        baseRequest.addParam("imgPath", imgPath)
        // The indexes are picker positions that include the prompt, so index 1 maps to model item
        // 0; index 0 would give -1 and throw IndexOutOfBoundsException, so the caller must pass
        // values of 1 or more.
        baseRequest.addParam("reasonBroken", listReasons[indexReason - 1].reasonCode)
        baseRequest.addParam("location", listLocations[indexLocation - 1].locationCode)
        baseRequest.addParam("signature", signature)
        val recoverScratchCardObservable = RetrofitClient.getApiService().recoverScratchCard(
            baseRequest.toMap()
        )
        addDisposable(recoverScratchCardObservable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Log.d(TAG, "Recover : " + Gson().toJson(response))
                // Dismisses the processing dialog left open by the upload methods.
                activity?.dismissProcessingDialog()
                if (response.isSuccess) {
                    activity.showToast(response.description, 0, R.drawable.ic_toast_success)
                    navigator?.showMessage(response.description!!)
                    // Closes the activity 2000 ms after a success, giving the toast and message
                    // time to show.
                    Handler().postDelayed({
                        activity?.finish()
                    }, 2000)
                } else {
                    // An invalid token goes only to the app-wide listener, with no toast or
                    // navigator message.
                    if (response.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(
                            response.description
                        )
                        return@subscribe
                    } else {
                        activity.showToast(
                            response.description,
                            R.string.msg_error_common,
                            R.drawable.ic_toast_warning
                        )
                        navigator?.showMessage(response.description!!)
                    }
                }
            }) { throwable ->
                activity?.dismissProcessingDialog()
                activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                // On a transport error, the navigator gets the generic error text because there is
                // no server description.
                navigator?.showMessage(activity!!.getString(R.string.msg_error_common))
            })
    }

    /**
     * Sends the back photo for OCR. On success it decodes the response's original payload as
     * ChangeScratchDamegedCard and passes its serialNumber, which must be non-null, to the
     * navigator.
     */
    fun OCRScatchCardSerial() {
        activity?.showLoadingDialog()
        addDisposable(
            RetrofitClient.getApiService()
                .requestOCRScratchCardSerial(
                    AccountBusiness.instance.phoneNumber,
                    AccountBusiness.instance.currentLocaleString,
                    AccountBusiness.instance.token,
                    encodeImageBack!!
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    Log.d(TAG, "Recover : " + Gson().toJson(response))
                    activity?.dismissLoadingDialog()
                    if (response.isSuccess) {
                        val ocrSerial = GsonUtils.fromJson(response.original, ChangeScratchDamegedCard::class.java)
                        navigator?.OCRSerialSuccess(ocrSerial.serialNumber!!)
                    } else {
                        if (response.isInvalidToken) {
                            App.getInstance().listenerUtils.notifyInvalidToken(
                                response.description
                            )
                        } else {
                            activity.showToast(
                                response.description,
                                R.string.msg_error_common,
                                R.drawable.ic_toast_warning
                            )
                        }
                    }
                    activity.dismissLoadingDialog()
                }) { throwable ->
                    activity?.dismissLoadingDialog()
                    activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                }
        )
    }

    /**
     * Asks for the eKYC settings and tells the navigator whether OCR of the card is enabled. Each
     * failure branch, including invalid token and transport error, reports false, so the screen
     * can take its fallback path.
     */
    fun getEKYCConfig() {
        println(encodeImageBack)
        activity?.showLoadingDialog()
        addDisposable(
            RetrofitClient.getApiService()
                .requesteKYCCongig(
                    AccountBusiness.instance.phoneNumber,
                    AccountBusiness.instance.currentLocaleString,
                    AccountBusiness.instance.token
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    Log.d(TAG, "Recover : " + Gson().toJson(response))
                    activity?.dismissLoadingDialog()
                    if (response.isSuccess) {
                        // The settings come from parsing the original payload as
                        // EKYCConfigResponse; only its ocrSim flag is forwarded.
                        val ekycConfig = GsonUtils.fromJson(response.original, EKYCConfigResponse::class.java)
                        navigator?.ekycConfigSuccess(ekycConfig.ocrSim)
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
                }) { throwable ->
                    navigator?.ekycConfigSuccess(false)
                    activity?.dismissLoadingDialog()
                    activity.showToast(
                        null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                }
        )
    }

    /**
     * These setters replace the list reference rather than copying the list; preRecoverScratchCard
     * then appends to whichever list is current.
     */
    fun getListTitleAmount(): ArrayList<String?> {
        return listTitleAmount
    }

    fun setListTitleAmount(listTitleAmount: ArrayList<String?>) {
        this.listTitleAmount = listTitleAmount
    }

    fun getListTitleLocation(): ArrayList<String?> {
        return listTitleLocation
    }

    fun setListTitleLocation(listTitleLocation: ArrayList<String?>) {
        this.listTitleLocation = listTitleLocation
    }

    fun getListTitleReason(): ArrayList<String?> {
        return listTitleReason
    }

    fun setListTitleReason(listTitleReason: ArrayList<String?>) {
        this.listTitleReason = listTitleReason
    }

    fun getListCardValues(): ArrayList<CardValue> {
        return listCardValues
    }

    fun setListCardValues(listCardValues: ArrayList<CardValue>) {
        this.listCardValues = listCardValues
    }

    fun getListLocations(): ArrayList<Location> {
        return listLocations
    }

    fun setListLocations(listLocations: ArrayList<Location>) {
        this.listLocations = listLocations
    }

    fun getListReasons(): ArrayList<Reason> {
        return listReasons
    }

    fun setListReasons(listReasons: ArrayList<Reason>) {
        this.listReasons = listReasons
    }

    /**
     * Clearing a photo means the upload and OCR methods need a new encoded image before they are
     * called again.
     */
    fun removePhotoFront() {
        encodeImageFront = null
    }

    fun removePhotoBack() {
        encodeImageBack = null
    }

    /**
     * Tag used for the debug logs of upload, recovery, OCR and eKYC responses.
     */
    companion object {
        const val TAG = "ChangeScratch"
    }
}
