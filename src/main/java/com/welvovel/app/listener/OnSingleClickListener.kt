/*
 * Runs a subclass's onSingleClick only after up to three gates pass, in this order: a network
 * check, a login check and an 800 ms debounce. Subclasses switch the gates by overriding the three
 * flags. Network and login checks are off by default and debouncing is on. A click rejected by the
 * network or login gate returns before the debounce stamp is touched, so it does not start a
 * lockout window.
 */
package com.welvovel.app.listener

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.utils.showDialogLogin
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.ralvario.bradavio.R

abstract class OnSingleClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0
    open val isCheckNetwork: Boolean get() = false
    open val isCheckLogin: Boolean get() = false

    open val isLockTime: Boolean get() = true

    abstract fun onSingleClick(view: View)

    override fun onClick(view: View) {
        if (isCheckNetwork && !NetworkUtils.isConnected()) {
            if (view.context is FragmentActivity) {
                (view.context as FragmentActivity).showToast(
                    resMsg = R.string.error_internet_disconnect,
                )
            } else {
                ToastUtils.showShort(R.string.error_internet_disconnect)
            }
            return
        }

        if (isCheckLogin && !AccountBusiness.getInstance().isLogin()) {
            if (view.context is FragmentActivity) {
                (view.context as FragmentActivity).showDialogLogin()
            } else {
                ToastUtils.showShort(R.string.msg_popup_login)
            }
            return
        }

        // lastClickTime starts at 0, so the first tap passes because uptime is normally well past
        // 800 ms.
        if (isLockTime) {
            val now = SystemClock.uptimeMillis()
            val diffMs = now - lastClickTime
            // The stamp is updated even when the tap is then dropped, so taps at 0, 500 and 1000
            // ms run only the first one. Each later tap is 500 ms after the previous stamp.
            lastClickTime = now
            if (diffMs < MIN_CLICK_INTERVAL) return
        }

        onSingleClick(view)
    }

    companion object {
        private const val MIN_CLICK_INTERVAL: Long = 800
    }
}
