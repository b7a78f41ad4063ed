/*
 * Fetches the banners for the "FixedBroadband" screen on an IO thread and reports them to the
 * navigator on the main thread as a success flag plus a list. A forced-update flag in the answer
 * also raises the app's update dialog.
 */
package com.welvovel.app.view.fixedbroadband

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.FixedBroadbandNavigator
import com.welvovel.app.model.BannerModel
import com.welvovel.app.network.api.RetrofitClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The fixed-broadband hub: loads its banners.
 */
class FixedBroadbandViewModel : BaseViewModel<FixedBroadbandNavigator>() {

    fun loadData() {
        addDisposable(RetrofitClient.getApiService().getBanner("FixedBroadband")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.isForceUpdate) {
                    App.instance.showDialogUpdate(true)
                }
                // A null item list becomes an empty ArrayList, so the navigator always gets a
                // list. The update dialog does not hold back the banners.
                navigator?.onLoadBannerCompleted(true, ArrayList<BannerModel>(response.items ?: emptyList()))
            }, {
                navigator?.onLoadBannerCompleted(false, ArrayList())
            }))
    }
}
