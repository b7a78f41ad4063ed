// Stand-in for the vendor call-centre SDK (com.ipccsupportsdk): plain, no network; only the members the app calls (its R comes from aapt).
package com.ipccsupportsdk

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ipccsupportsdk.configs.LiveConfig
import java.lang.ref.WeakReference

/**
 * The call-centre entry points. Chat, call and video call show what would be opened (a toast naming
 * the flow, the subscriber and the account); nothing connects.
 */
class IPCCSupportSDK private constructor() {

    fun interface TokenInvalidListener {
        fun onTokenInvalid()
    }

    private var activity: WeakReference<FragmentActivity>? = null
    private var liveConfig: LiveConfig? = null
    private var tokenInvalidListener: TokenInvalidListener? = null

    @Throws(InitSDKExeption::class)
    fun init(fragmentManager: FragmentManager?, activity: FragmentActivity?) {
        if (fragmentManager == null || activity == null) throw InitSDKExeption("IPCC SDK needs an activity")
        this.activity = WeakReference(activity)
    }

    fun setLiveConfig(liveConfig: LiveConfig) {
        this.liveConfig = liveConfig
    }

    /** Told when the call centre rejects the session token (never, here: nothing connects). */
    fun setTokenIvalidListener(listener: TokenInvalidListener?) {
        this.tokenInvalidListener = listener
    }

    @Throws(InitSDKExeption::class)
    fun showChatView(phoneNumber: String?) {
        show("chat ${ready().chatUrl.orEmpty()}", phoneNumber, null)
    }

    @Throws(InitSDKExeption::class)
    fun showCallFragment(phoneNumber: String?, accountId: String?) {
        show("call ${ready().callFlow.orEmpty()}", phoneNumber, accountId)
    }

    @Throws(InitSDKExeption::class)
    fun showVideoCallFragment(phoneNumber: String?, accountId: String?) {
        show("video call ${ready().videoCallFlow.orEmpty()}", phoneNumber, accountId)
    }

    private fun ready(): LiveConfig {
        if (activity?.get() == null) throw InitSDKExeption("IPCC SDK is not initialised")
        return liveConfig ?: throw InitSDKExeption("IPCC SDK has no live config")
    }

    private fun show(flow: String, phoneNumber: String?, accountId: String?) {
        val host = activity?.get() ?: return
        if (host.isFinishing) return
        val text = "IPCC ${flow.trim()} for ${phoneNumber.orEmpty()}" + (accountId?.let { " (account $it)" } ?: "")
        Toast.makeText(host, text, Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmStatic
        val instance: IPCCSupportSDK by lazy { IPCCSupportSDK() }
    }
}
