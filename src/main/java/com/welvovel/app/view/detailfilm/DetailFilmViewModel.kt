package com.welvovel.app.view.detailfilm

import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.DetailFilmNavigator
import com.welvovel.app.model.MovieModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.utils.dismissLoadingDialog
import com.welvovel.app.utils.showLoadingDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The film player's data: the film shown, its details when only an id is known, and the films
 * related to it.
 */
class DetailFilmViewModel : BaseViewModel<DetailFilmNavigator>() {

    /** Written both as a property and through setMovieInfo by the fragment. */
    @set:JvmName("assignMovieInfo")
    var movieInfo: MovieModel? = null

    fun setMovieInfo(model: MovieModel?) {
        movieInfo = model
    }

    fun loadRelate() {
        val id = movieInfo?.id ?: return
        val request = BaseRequest.initDefaultMovie()
        request.addParam("film_id", id)
        addDisposable(RetrofitClient.getMovTvApiService().getFilmRelated(request.toMap())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                navigator?.onLoadRelateSuccess(response.items)
            }, {
                navigator?.onLoadRelateSuccess(null)
            }))
    }

    /**
     * Fetches a related film picked without its media URL, then shows it.
     */
    fun loadFilmInfo(id: Any?) {
        activity.showLoadingDialog()
        val request = BaseRequest.initDefaultMovie()
        request.addParam("film_id", id)
        addDisposable(RetrofitClient.getMovTvApiService().getFilmDetail(request.toMap())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                activity.dismissLoadingDialog()
                val data = response.data ?: return@subscribe
                if (!response.isSuccess) {
                    data.msgMovieError = response.message
                    data.listPackages = response.packages
                }
                movieInfo = data
                navigator?.setupInfo(data)
            }, {
                activity.dismissLoadingDialog()
            }))
    }
}
