package com.welvovel.app.utils

import android.content.res.Resources
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.webkit.URLUtil
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welvovel.app.helper.DeepLinkHelper

fun isOreoPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

fun isQPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

/**
 * Runs the callback on a new thread when called on the main thread, otherwise right here.
 */
fun ensureBackgroundThread(callback: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Thread {
            callback()
        }.start()
    } else {
        callback()
    }
}

/**
 * Width of the screen in pixels.
 */
val screenWidth: Int
    get() = Resources.getSystem().displayMetrics.widthPixels

/**
 * Width of a centred dialog: 90% of the screen.
 */
fun defaultWidthDialog(): Int = (screenWidth * 0.9f).toInt()

/**
 * Stroke of the PIN box in DialogEnterPin: 1dp in pixels.
 */
fun dialogEnterPinWidthStroke(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics)
        .toInt().coerceAtLeast(1)

val TextView?.string: String
    get() = this?.text?.toString() ?: ""

fun Int?.orDefault(default: Int = 0): Int = this ?: default

/**
 * Opens a link from a deep link or a banner: an app link (mz://) goes to its screen, a web address
 * opens in the in-app web view, anything else is handed to the system. Returns false when there is
 * nothing to open.
 */
fun FragmentActivity?.handleOpenLink(url: String?): Boolean {
    if (this == null || isFinishing || TextUtils.isEmpty(url)) return false
    return when {
        DeepLinkHelper.isDeepLink(url) -> with(DeepLinkHelper) { this@handleOpenLink.openSchemaLink(url) }
        URLUtil.isNetworkUrl(url) -> {
            openWebView(url)
            true
        }
        else -> {
            openBrowse(url)
            true
        }
    }
}
