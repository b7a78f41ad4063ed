package com.welvovel.app.base

import com.welvovel.app.common.ConstantEnum
import com.welvovel.app.model.TabRelaxModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.blankj.utilcode.util.SPUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * The parts of BaseViewModel that call Kotlin APIs, kept in Kotlin so the Java base class does not
 * depend on how they are declared.
 */

/**
 * Logs in to MeuBeat and stores "Bearer <accessToken>" as PREF_TOKEN_MEU_BEAT, the form the music
 * requests send; then runs onSuccess, or onFailure when the login or its answer fails.
 */
internal fun requestMeuBeatToken(onSuccess: Runnable, onFailure: Runnable): Disposable =
    RetrofitClient.getApiService().loginMeuBeat(BaseRequest.initDefault().toMap())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            val token = try {
                // The answer's backslashes are dropped before it is read as JSON, as MusicService
                // does.
                "Bearer " + JSONObject(it.original.replace("\\", "")).getString("accessToken")
            } catch (e: Exception) {
                null
            }
            if (token != null) {
                SPUtils.getInstance().put("PREF_TOKEN_MEU_BEAT", token)
                onSuccess.run()
            } else {
                onFailure.run()
            }
        }, {
            onFailure.run()
        })

/**
 * The empty row put at the end of a relax-tab list so its last box is not hidden behind the
 * bottom bar.
 */
internal fun newItemSpaceFooter(): TabRelaxModel =
    TabRelaxModel(ConstantEnum.ItemTabRelaxType.FOOTER_SPACE)
