/*
 * Gives the clip view models a callback slot, which the fragment fills with setCallBack. It also
 * gives them a disposable bag that onCleared clears, so pending requests stop delivering once the
 * view model ends.
 */
package com.welvovel.app.view.tabrelax.clip.viewmodel

import androidx.lifecycle.ViewModel
import com.welvovel.app.view.tabrelax.clip.OnActionCallBack
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base of the clip view models: answers go to the fragment through its OnActionCallBack.
 */
open class BaseViewModel : ViewModel() {
    protected var callBack: OnActionCallBack? = null
        /**
         * Subclasses call it with ?., so answers that arrive before setCallBack are dropped.
         */
        private set
    private val disposables = CompositeDisposable()

    fun setCallBack(callBack: OnActionCallBack) {
        this.callBack = callBack
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
