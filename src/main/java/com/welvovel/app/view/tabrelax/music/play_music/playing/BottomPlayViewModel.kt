/*
 * Loads the MeuBeat package list for the mini player and hands it to the navigator. The work runs
 * inside refreshTokenMeuBeat: its first callback reads the token stored under PREF_TOKEN_MEU_BEAT
 * and fetches on the IO scheduler, delivering on the main thread. A failure in either the token
 * step or the request ends in loadError.
 */
package com.welvovel.app.view.tabrelax.music.play_music.playing

import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.BottomPlayListener
import com.welvovel.app.model.PackageMeuBeat
import com.welvovel.app.network.api.RetrofitClient
import com.blankj.utilcode.util.SPUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The mini player's view model: loads the MeuBeat packages when a song needs one.
 */
class BottomPlayViewModel : BaseViewModel<BottomPlayListener>() {

    fun loadPackages() {
        refreshTokenMeuBeat({
            val token = SPUtils.getInstance().getString("PREF_TOKEN_MEU_BEAT")
            addDisposable(RetrofitClient.getMeuBeatApiService().getListPackage(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null data list becomes an empty list, so the navigator always receives a
                    // list and never null.
                    navigator?.updateItems(ArrayList<PackageMeuBeat>(it.data ?: emptyList()))
                }, {
                    navigator?.loadError()
                }))
        }, {
            navigator?.loadError()
        })
    }
}
