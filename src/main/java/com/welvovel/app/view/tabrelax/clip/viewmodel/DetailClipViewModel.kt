/*
 * Keeps the clip being opened and requests its detail, passing the whole raw response body to the
 * callback. It also requests the Meu Clip package list and passes its packages array on as a
 * string. Unsuccessful answers, null bodies and request errors send nothing.
 */
package com.welvovel.app.view.tabrelax.clip.viewmodel

import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.utils.safeLog
import com.welvovel.app.view.tabrelax.clip.model.detail.CurrentClipModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * The clip player: a clip's details, stream, related clips and neighbours (handed on as JSON under
 * "getFromAPI64"), and the Meu Clip packages (a JSON array under "getListPackageAPI65").
 */
class DetailClipViewModel : BaseViewModel() {

    private var currentClip: CurrentClipModel? = null

    fun getCurrentClip(): CurrentClipModel? = currentClip

    fun setCurrentId(id: String?) {
        // The previous clip is replaced by a fresh model holding only the id; its detail, streams
        // and relateds stay null here.
        currentClip = CurrentClipModel(id)
        val request = BaseRequest.initDefault()
        request.addParam("clipId", id)
        addDisposable(RetrofitClient.getApiService().getClipDetail(request.toMap())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.isSuccess && response.original != null) {
                    // The body goes on unparsed, exactly as received.
                    callBack?.onCallBack("getFromAPI64", response.original!!)
                }
            }, {}))
    }

    fun getListPackage() {
        addDisposable(RetrofitClient.getApiService().getClipPackages(BaseRequest.initDefault().toMap())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.isSuccess) {
                    try {
                        // As on the home page, a missing array becomes "[]", and malformed JSON is
                        // only logged.
                        val packages = JSONObject(response.original ?: "{}").optJSONArray("packages")
                        callBack?.onCallBack("getListPackageAPI65", packages?.toString() ?: "[]")
                    } catch (e: Exception) {
                        e.safeLog()
                    }
                }
            }, {}))
    }
}
