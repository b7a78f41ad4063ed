/*
 * Requests the clip home page and passes the categories array of the raw response body, as a
 * string, to the fragment's callback. Request errors and unsuccessful answers send nothing.
 */
package com.welvovel.app.view.tabrelax.clip.viewmodel

import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.utils.safeLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * The clip home page: its categories, handed on as a JSON array under "getFromAPI62".
 */
class ClipHomePageViewModel : BaseViewModel() {

    fun loadDataClip() {
        addDisposable(RetrofitClient.getApiService().getClipHome(BaseRequest.initDefault().toMap())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.isSuccess) {
                    try {
                        // A null body parses as an empty object, and a missing or non-array
                        // categories is sent as "[]". Only malformed JSON reaches the catch, where
                        // it is logged and nothing is sent.
                        val categories = JSONObject(response.original ?: "{}").optJSONArray("categories")
                        callBack?.onCallBack("getFromAPI62", categories?.toString() ?: "[]")
                    } catch (e: Exception) {
                        e.safeLog()
                    }
                }
            }, {}))
    }
}
