/*
 * Routes app links: strings with the mz scheme are dispatched by their lowercased host to
 * FragmentActivity navigation helpers, while plain http or https URLs go to handleOpenLink.
 * openSchemaLink returns true when a route was taken and false otherwise, and shows a generic
 * error toast on most failures when asked to. Web-app links have their query parameters turned
 * into typed options by handleSchemeWeb before the web view opens, and login links pass a bundle
 * with KEY_SHOW_BACK set to true.
 */
package com.welvovel.app.helper

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.URLUtil

import androidx.fragment.app.FragmentActivity

import com.welvovel.app.utils.*
import com.welvovel.app.utils.Log
import com.ralvario.bradavio.R

import java.util.Locale

object DeepLinkHelper {
    //======= Deep Link
    const val SCHEME = "mz"
    /**
     * Hosts are compared after the parsed host is lowercased, so a host constant here can only
     * match if it is lowercase.
     */
    const val HOST_SIGN_UP = "signup"
    const val HOST_LOGIN = "login"
    const val HOST_FBB = "fbb"
    const val HOST_TAB = "tab"
    const val HOST_NEARBY_STORES = "nearbystores"
    const val HOST_FTTH = "ftth"
    const val HOST_ACCOUNT_DETAIL = "accountdetail"
    const val HOST_LUCKY_WHEEL = "luckywheel"
    const val HOST_WEB_APP = "webapp"
    const val HOST_OPEN_LINK = "openlink"
    const val HOST_LINK = "link"
    const val HOST_GOLO = "golo"
    const val HOST_EMOLA = "emola"

    const val HOST_RELAX = "relax"
    const val HOST_MINHA = "minhasorte"
    const val HOST_TOPUP = "topup"
    const val HOST_INFINITIES_PLAN = "infinitiesplan"
    const val HOST_PROMOTION = "promotion"
    const val HOST_SELFCARE = "selfcare"
    const val HOST_FIX_BROADBAND = "fixbroadband"
    /**
     * Second spelling, routed to the same screen as HOST_FIX_BROADBAND.
     */
    const val HOST_FIX_BROADBAND_2 = "fixboardband"
    const val HOST_NOTIFICATION_LIST = "notifyscreen"

    const val TAB_HOME = "/home"
    const val TAB_PLAY = "/play"
    const val TAB_RANK = "/rank"
    const val TAB_PROFILE = "/profile"

    /**
     * Compared with the lowercased URI path, so it must keep its leading slash and stay lowercase.
     */
    const val PATH_NEW_REQUEST = "/request"


    // parameter
    const val PARAM_SERVICE_CODE = "serviceCode"
    /**
     * Uri.getQueryParameter matches names case-sensitively, so links must use these exact
     * spellings.
     */
    const val PARAM_ID = "id"
    const val PARAM_TITLE = "title"
    const val PARAM_CONTENT_URL = "contentUrl"
    const val PARAM_IMAGE_URL = "imageUrl"
    const val PARAM_REF = "ref"

    const val PARAM_ORIENTATION = "orientation"

    const val PARAM_CLOSE = "close"

    const val PARAM_EXPAND = "expand"

    const val PARAM_FULL_SCREEN = "fullscreen"

    fun isDeepLink(url: String?): Boolean {
        //nếu không bắt đầu bằng schema thì return false
        return url != null && url.startsWith("$SCHEME://")
    }

    // openSchemaLink called with the activity as the first argument.
    @JvmName("openSchemaLinkFor")
    fun openSchemaLink(activity: FragmentActivity?, url: String?, isShowToast: Boolean = false) = activity.openSchemaLink(url, isShowToast)

    /**
     * @return true nếu có thể deep to
     */
    fun FragmentActivity?.openSchemaLink(
        url: String?,
        isShowToast: Boolean = false
    ): Boolean {
        val activity = this
        Log.d("openSchemaLink: $url")
        // A null or finishing activity returns false before any toast is attempted.
        if (activity == null || activity.isFinishing) return false
        if (TextUtils.isEmpty(url)) {
            if (isShowToast) activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
            return false
        }
        // A parse failure is only logged; uri stays null, so both branches are skipped and the
        // failure toast is reached.
        var uri: Uri? = null
        try {
            uri = Uri.parse(url)
        } catch (e: Exception) {
            com.welvovel.app.utils.safeLog(e)
        }
        // The scheme check is case-sensitive, and only a matching host returns true; unknown
        // hosts, and fbb links without the request path, fall out of the when into the failure
        // toast.
        if (uri != null && uri.scheme == SCHEME) {
            val host = if (uri.host != null) uri.host!!.lowercase(Locale.getDefault()) else ""
            val path = if (uri.path != null) uri.path!!.lowercase(Locale.getDefault()) else ""
            when (host) {
                // link returns handleOpenLink's own result for ref, whereas openlink below opens
                // ref in a browser and returns true without checking it.
                HOST_LINK -> {
                    return activity.handleOpenLink(uri.getQueryParameter(PARAM_REF))
                }

                HOST_OPEN_LINK -> {
                    activity.openBrowse(uri.getQueryParameter(PARAM_REF), true)
                    return true
                }

                HOST_WEB_APP -> {
                    //mz://webapp?ref=
                    //mz://webapp?ref=&fullscreen=true&orientation=2
                    val ref = uri.getQueryParameter(PARAM_REF)
                    val orientation = uri.getQueryParameter(PARAM_ORIENTATION)
                    val close = uri.getQueryParameter(PARAM_CLOSE)
                    val expand = uri.getQueryParameter(PARAM_EXPAND)

                    val title = uri.getQueryParameter(PARAM_TITLE)
                    val isFullScreen = uri.getQueryParameter(PARAM_FULL_SCREEN)
                    // Raw strings, any of which may be null, are passed on; handleSchemeWeb
                    // converts them and supplies fallbacks.
                    handleSchemeWeb(activity, ref, title, isFullScreen, orientation, close, expand)
                    return true
                }

                HOST_FBB -> {
                    if (path == PATH_NEW_REQUEST) {
                        activity.openNewRequest()
                        return true
                    }
                }

                HOST_LUCKY_WHEEL -> {
                    //mz://luckywheel
                    activity.openLuckyWheel()
                    return true
                }

                // Returns handleSchemeTab's result directly, so this branch never shows the
                // failure toast, even when isShowToast is true.
                HOST_TAB -> {
                    return handleSchemeTab(activity, uri.path?.lowercase(Locale.getDefault()) ?: "")
                }

                HOST_TOPUP -> {
                    activity.openTopup()
                    return true
                }

                HOST_INFINITIES_PLAN -> {
                    activity.openInfinityPlan()
                    return true
                }

                HOST_ACCOUNT_DETAIL -> {
                    activity.openAccountDetail()
                    return true
                }
                HOST_MINHA -> {
                    activity.openMinhha()
                    return true
                }
                HOST_FTTH -> {
                    activity.openFTTHPayment()
                    return true
                }

                HOST_LOGIN -> {
                    handleSchemeLogin(activity)
                    return true
                }

                HOST_NEARBY_STORES -> {
                    activity.openNearbyStore()
                    return true
                }

                HOST_GOLO -> {
                    activity.openGolo()
                    return true
                }

                HOST_EMOLA -> {
                    activity.openEmola()
                    return true
                }

                HOST_FIX_BROADBAND, HOST_FIX_BROADBAND_2 -> {
                    activity.openFixedBroadband()
                    return true
                }

                HOST_RELAX -> {
                    activity.openTabRelax()
                    return true
                }

                HOST_PROMOTION -> {
                    activity.openTabPromotion()
                    return true
                }

                HOST_SELFCARE -> {
                    activity.openTabSelfCare()
                    return true
                }

                HOST_NOTIFICATION_LIST -> {
                    activity.openNotificationList(uri.encodedQuery?.substringAfter("=")?.substringBefore("&"))
                    return true
                }
            }
        } else if (uri != null && URLUtil.isNetworkUrl(url)) {
            return activity.handleOpenLink(url)
        }

        if (isShowToast) activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
        return false
    }

    private fun handleSchemeLogin(activity: FragmentActivity) {
        val args = Bundle()
        args.putBoolean("KEY_SHOW_BACK", true)
        activity.openLogin(args)
    }

    private fun handleSchemeWeb(
        activity: FragmentActivity,
        ref: String?,
        title: String? = "",
        fullScreen: String? = "",
        orientation: String? = "1",
        close: String? = "",
        expand: String? = "0"
    ) {
        // Accepts "1" or "true" in any casing; null or any other value means not full screen.
        val isFullScreen = "1" == fullScreen || "true".equals(fullScreen, ignoreCase = true)
        // Each numeric option keeps its fallback when its value is null (the !! throws) or not an
        // integer, for example orientation "abc" stays 1 and a null close stays 0; the parameter
        // defaults never apply because the call in openSchemaLink passes every argument.
        var orientationInt = 1
        try {
            orientationInt = orientation!!.toInt()
        } catch (ignore: Exception) {
        }

        var closeInt = 0
        try {
            closeInt = close!!.toInt()
        } catch (ignore: Exception) {
        }

        var expandInt = 0
        try {
            expandInt = expand!!.toInt()
        } catch (ignore: Exception) {
        }
        activity.openWebView(ref,title, orientation = orientationInt, closeState = closeInt, expandState = expandInt, isFullScreen = isFullScreen)
    }


    private fun handleSchemeTab(
        activity: FragmentActivity,
        path: String
    ): Boolean {
        return false
    }
}
