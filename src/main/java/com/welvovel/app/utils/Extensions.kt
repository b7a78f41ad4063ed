/*
 * Extension helpers that send a FragmentActivity to screens, external apps and system UI, plus
 * small conversions for URIs, bitmaps, strings and Remote Config values. Most open* functions
 * share one shape. They return when the receiver is null or finishing, and some also return while
 * ConfigBusiness reports isReviewUpStore. They call showDialogLogin when AccountBusiness reports
 * no login. Otherwise they pack a Bundle under fixed string keys and pass it to the
 * AloneFragmentActivity or TranslucentActivity builder with a fragment class. The film, TV and
 * sport openers first fetch details through RetrofitClient on an io thread and continue on the
 * main thread, and the @JvmName functions at the end forward to the extensions with the receiver
 * as first argument.
 */
package com.welvovel.app.utils

import android.Manifest
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.welvovel.app.App
import com.welvovel.app.base.AloneFragmentActivity
import com.welvovel.app.base.TranslucentActivity
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.helper.DeepLinkHelper
import com.welvovel.app.model.FTTHPaymentModel
import com.welvovel.app.model.MovieModel
import com.welvovel.app.model.MusicNews
import com.welvovel.app.model.ProductModel
import com.welvovel.app.model.PurchaseInfinityPlanModel
import com.welvovel.app.model.ShopModel
import com.welvovel.app.model.Song
import com.welvovel.app.model.SportModel
import com.welvovel.app.model.TelevisionModel
import com.welvovel.app.model.TopupResultModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.view.accountdetail.AccountDetailFragment
import com.welvovel.app.view.accountdetail.AccountHistoryFragment
import com.welvovel.app.view.accountdetail.AccountHistoryOverviewFragment
import com.welvovel.app.view.category.CategoryFragment
import com.welvovel.app.view.detailfilm.DetailFilmFragment
import com.welvovel.app.view.fixedbroadband.FTTHPaymentFragment
import com.welvovel.app.view.fixedbroadband.FTTHPaymentFragmentBlock
import com.welvovel.app.view.fixedbroadband.FTTHPaymentFragmentChangeProduct
import com.welvovel.app.view.fixedbroadband.FTTHPaymentFragmentGetInvoice
import com.welvovel.app.view.fixedbroadband.FixedBroadbandFragment
import com.welvovel.app.view.fixedbroadband.NewRequestFragment
import com.welvovel.app.view.fixedbroadband.NewRequestMapFragment
import com.welvovel.app.view.fixedbroadband.PaymentResultFragment
import com.welvovel.app.view.golo.GoloFragment
import com.welvovel.app.view.golo.GoloInviteFragment
import com.welvovel.app.view.golo.GoloResultFragment
import com.welvovel.app.view.golo.GoloTutorialFragment
import com.welvovel.app.view.home.HomeActivity
import com.welvovel.app.view.infinityplan.InfinityPlanFragment
import com.welvovel.app.view.infinityplan.InfinityResultFragment
import com.welvovel.app.view.login.LoginFragment
import com.welvovel.app.view.login.ResetPasswordFragment
import com.welvovel.app.view.luckywheel.LuckWheelFragment
import com.welvovel.app.view.minhha.MinhhaSorteFragment
import com.welvovel.app.view.notification.NotificationActivity
import com.welvovel.app.view.product.ProductDetailFragment
import com.welvovel.app.view.product.ProductResultFragment
import com.welvovel.app.view.product.PurchaseProductFragment
import com.welvovel.app.view.receivecomplain.ReceiveComplainActivity
import com.welvovel.app.view.search.SearchFragment
import com.welvovel.app.view.signup.SignUpFragment
import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupItem
import com.welvovel.app.view.tabrelax.clip.fragment.DetailClipFragment
import com.welvovel.app.view.tabrelax.music.list_song.ListSongFragment
import com.welvovel.app.view.tabrelax.music.play_mv.PlayMVFragment
import com.welvovel.app.view.tabrelax.music.play_news.PlayNewsFragment
import com.welvovel.app.view.tabselfcare.StoreDetailFragment
import com.welvovel.app.view.tabselfcare.StoreInfoFragment
import com.welvovel.app.view.topup.PurchaseTopupFragment
import com.welvovel.app.view.topup.TopupFragment
import com.welvovel.app.view.topup.TopupResultFragment
import com.welvovel.app.view.videoplayer.VideoPlayerFragment
import com.welvovel.app.view.webview.WebViewFragment
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.common.io.BaseEncoding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.bradavio.setting.MainActivity
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.Serializable

import kotlin.text.Regex

/**
 * Picks the extension by URI scheme. Content URIs go through getCursorContent and the resolver's
 * MIME type. File URIs take the text after the last dot of the file name, so a path ending in
 * photo.jpg gives "jpg" and a name without a dot gives "". Any other scheme, or a null scheme,
 * falls through to null. A file URI must carry a path, because the path is read with !!.
 */
fun Context.getFileExtentsion(uri: Uri) : String? {
    when(uri.scheme){
        "content" ->{
            return  getCursorContent(uri)
        }
        "file"->{
            val filePath = uri.path!!
            val fileObject = File(filePath)
            return fileObject.extension
        }
    }
    return null
}

/**
 * Returns null when the query gives no cursor, when the cursor has no first row, or when anything
 * throws, since the catch takes every Exception. The row is only checked for existence. The
 * extension itself comes from the resolver's MIME type mapped by MimeTypeMap, so "image/png" gives
 * "png", and an unknown or null type gives null.
 */
private fun Context.getCursorContent(uri:Uri):String?{
    try {
        val returnCursor = this.contentResolver.query(uri, null, null, null, null)
        returnCursor?.apply {
            val mime = MimeTypeMap.getSingleton()
            val typeExtension =
                if (moveToFirst()) mime.getExtensionFromMimeType(this@getCursorContent.contentResolver.getType(uri)) else null
            // The cursor is closed on this path before the extension is returned, so the return
            // inside apply does not leave the query open.
            close()
            return typeExtension
        }
    } catch (e: Exception) {
    }
    return null
}

/**
 * convert bitmap to base64 encoded
 *
 * @return base64 string
 */
fun Bitmap.toBase64(): String {
    var byteArrayOutputStream: ByteArrayOutputStream? = null
    var data = ""
    try {
        byteArrayOutputStream = ByteArrayOutputStream()
        // Quality 100 is the highest JPEG setting. JPEG has no alpha channel, so transparent
        // pixels do not survive the round trip.
        compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        byteArrayOutputStream.flush()
        byteArrayOutputStream.close()
        // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray after close
        // still returns all the compressed bytes.
        val bytes = byteArrayOutputStream.toByteArray()
        // Base64.DEFAULT inserts line breaks into long output, so the string is multi-line;
        // toGuavaBase64 is the variant that yields one unbroken line.
        data = Base64.encodeToString(bytes, Base64.DEFAULT)
    } catch (e: IOException) {
        e.safeLog()
    } finally {
        try {
            // The stream is flushed and closed again in finally so the same cleanup runs when
            // compress or encoding threw; repeating it on a ByteArrayOutputStream is harmless.
            byteArrayOutputStream?.flush()
            byteArrayOutputStream?.close()
        } catch (e: IOException) {
            e.safeLog()
        }

    }
    // Stays "" when an IOException was caught, so callers get an empty string rather than an
    // exception on failure.
    return data
}

/**
 * Uses the same JPEG compression at quality 100 as toBase64, but encodes with Guava's standard
 * base64 alphabet with padding and no line separators. Returns "" when an IOException is caught.
 */
fun Bitmap.toGuavaBase64() :String{
    var byteArrayOutputStream: ByteArrayOutputStream? = null
    var data = ""
    try {
        byteArrayOutputStream = ByteArrayOutputStream()
        compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        byteArrayOutputStream.flush()
        byteArrayOutputStream.close()
        val bytes = byteArrayOutputStream.toByteArray()
        data = BaseEncoding.base64().encode(bytes)
    } catch (e: IOException) {
        e.safeLog()
    } finally {
        try {
            byteArrayOutputStream?.flush()
            byteArrayOutputStream?.close()
        } catch (e: IOException) {
            e.safeLog()
        }

    }
    return data
}

/**
 * Opens LoginFragment in a TranslucentActivity only while no account is logged in. With a login
 * already present it shows the already-logged-in toast and opens nothing.
 */
fun FragmentActivity?.openLogin(bundle: Bundle? = null, isFinish: Boolean = false) {
    this?.let {
        // let is inline, so this return ends openLogin itself rather than just the lambda.
        if (it.isFinishing) return
        val isLogin = AccountBusiness.getInstance().isLogin
        if (isLogin) showToast(resMsg = R.string.you_are_already_logged_in)
        else
            TranslucentActivity.with(this)
                .parameters(bundle)
                .statusBarColor(R.color.status_bar)
                .start(LoginFragment::class.java, isFinish)
    }

}

/**
 * A null model returns before anything opens; otherwise the model is read by
 * InfinityResultFragment under KEY_DATA.
 */
fun FragmentActivity?.openInfinityResult(model: PurchaseInfinityPlanModel?, isFinish: Boolean = false) {
    this?.let {
        if (it.isFinishing || model == null) return
        TranslucentActivity.with(this)
            .parameters(Bundle().apply {
                putParcelable("KEY_DATA", model)
            })
            .statusBarColor(R.color.status_bar)
            .start(InfinityResultFragment::class.java, isFinish)
    }
}

/**
 * Golo screens all use AloneFragmentActivity with the bg_golo status bar color, and the bundle is
 * forwarded as given, including null.
 */
fun FragmentActivity?.openGoloTutorial(bundle: Bundle? = null, isFinish: Boolean = false) {
    this?.let {
        if (it.isFinishing) return
        AloneFragmentActivity.with(this)
            .parameters(bundle)
            .statusBarColor(R.color.bg_golo)
            .start(GoloTutorialFragment::class.java, isFinish)
    }

}

/**
 * Same launch shape as openGoloTutorial, opening GoloInviteFragment instead.
 */
fun FragmentActivity?.openGoloInvite(bundle: Bundle? = null, isFinish: Boolean = false) {
    this?.let {
        if (it.isFinishing) return
        AloneFragmentActivity.with(this)
            .parameters(bundle)
            .statusBarColor(R.color.bg_golo)
            .start(GoloInviteFragment::class.java, isFinish)
    }

}

/**
 * Same launch shape as openGoloTutorial, opening GoloResultFragment instead.
 */
fun FragmentActivity?.openGoloResult(bundle: Bundle? = null, isFinish: Boolean = false) {
    this?.let {
        if (it.isFinishing) return
        AloneFragmentActivity.with(this)
            .parameters(bundle)
            .statusBarColor(R.color.bg_golo)
            .start(GoloResultFragment::class.java, isFinish)
    }
}

/**
 * No login check here, so a reset can be started whether or not AccountBusiness reports a login.
 */
fun FragmentActivity?.openResetPassword(bundle: Bundle? = null, isFinish: Boolean = false) {
    this?.let {
        if (it.isFinishing) return
        TranslucentActivity.with(this)
            .parameters(bundle)
            .statusBarColor(R.color.status_bar)
            .start(ResetPasswordFragment::class.java, isFinish)
    }
}

/**
 * With the defaults, HomeActivity replaces the whole task and the caller finishes. Pass addFLags
 * false to stack HomeActivity on the current task instead.
 */
fun FragmentActivity?.openMain(
    bundle: Bundle? = null,
    addFLags: Boolean = true,
    clearBackStack: Boolean = false,
    isFinish: Boolean = true
) {
    this?.let {
        if (it.isFinishing) return
        val mainIntent = Intent(this, HomeActivity::class.java)
        bundle?.let { b -> mainIntent.putExtras(b) }
        // NEW_TASK together with CLEAR_TASK makes HomeActivity the root of a fresh task and
        // removes every activity of the old one, so Back from home leaves the app instead of
        // returning here.
        if (addFLags) mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(mainIntent)
        // Runs before finish on purpose: clearBackStack skips its work once the activity is
        // finishing, so calling it after finish would pop nothing.
        if (clearBackStack) it.clearBackStack()
        if (isFinish) it.finish()
    }
}

/**
 * Every argument is written into one Bundle under a fixed KEY_ name that WebViewFragment reads
 * back. The defaults give portrait orientation, refresh enabled, and close and expand states of 0.
 */
fun FragmentActivity?.openWebView(
    url: String? = null,
    title: String? = null,
    content: String? = null,
    orientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
    closeState: Int = 0,
    expandState: Int = 0,
    isFullScreen: Boolean = false,
    isConfirmBack: Boolean = false,
    isFinish: Boolean = false,
    canRefresh: Boolean = true,
    data: Parcelable? = null,
    type: Int = 0,
    mustGenToken: Boolean = false,
    isTabWap: Boolean = false
) {
    Log.d("openWebView: $url\ntitle:$title\norientation:$orientation\ncloseState:$closeState\nexpandState:$expandState\nisFullScreen:$isFullScreen\ncanRefresh:$canRefresh")
    this?.let {
        // A url or inline content is enough on its own; only when both are null or empty does
        // nothing open. For example, url null with HTML in content still opens the screen and
        // shows that content.
        if (it.isFinishing || (TextUtils.isEmpty(url) && TextUtils.isEmpty(content))) return
        val bundle = Bundle()
        bundle.putString("KEY_URL", url)
        bundle.putString("KEY_TITLE", title)
        bundle.putString("KEY_CONTENT", content)
        bundle.putInt("KEY_ORIENTATION", orientation)
        bundle.putInt("KEY_WEB_VIEW_CLOSE", closeState)
        bundle.putInt("KEY_WEB_VIEW_EXPAND", expandState)
        bundle.putBoolean("KEY_FULL_SCREEN", isFullScreen)
        bundle.putBoolean("KEY_CONFIRM_BACK", isConfirmBack)
        bundle.putBoolean("KEY_CAN_REFRESH", canRefresh)
        bundle.putParcelable("KEY_DATA", data)
        bundle.putInt("KEY_TYPE", type)
        bundle.putBoolean("KEY_MUST_GEN_TOKEN", mustGenToken)
        bundle.putBoolean("KEY_IS_TAB_WAP", isTabWap)
        AloneFragmentActivity.with(this)
            .parameters(bundle)
            .statusBarColor(R.color.status_bar)
            .start(WebViewFragment::class.java, isFinish)
    }

}

/**
 * Does nothing below KitKat. On KitKat only the translucent-status flag is cleared, and the color
 * and icon handling apply from Lollipop on. isShow true paints statusBarColor; false makes the bar
 * transparent.
 */
fun FragmentActivity?.changeStatusBar(isShow: Boolean, statusBarColor: Int = R.color.status_bar) {
    this?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val w: Window = it.window
            w.run {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    if (isShow) {
                        // Dark status-bar icons are requested only when the color resource id
                        // equals one of these white or transparent ids. Any other color leaves
                        // systemUiVisibility as it was, so a light-bar flag set earlier stays in
                        // place.
                        if (statusBarColor == android.R.color.white || statusBarColor == com.welvovel.widgets.R.color.transparent || statusBarColor == com.ipccsupportsdk.R.color.white) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // Assigning systemUiVisibility replaces every flag at once, so
                                // fullscreen flags set by setFullScreen are cleared here.
                                decorView.systemUiVisibility =
                                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            }
                        }
                        // An id that is not a color resource makes getColor throw; the catch keeps
                        // the previous bar color instead of crashing.
                        try {
                            this.statusBarColor =
                                ContextCompat.getColor(it.applicationContext, statusBarColor)
                        } catch (e: Exception) {
                            e.safeLog()
                        }

                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // In hidden mode the icons are always dark and the bar is transparent,
                            // on M and above.
                            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        }
                        this.statusBarColor = Color.TRANSPARENT
                    }
                }

            }
        }
    }
}


/**
 * Shares content through the system chooser; nothing happens for a null or empty content or a
 * finishing activity.
 */
fun FragmentActivity?.shareWithIntent(
    content: String?,
    title: String? = "",
    subject: String? = ""
) {
    this?.run {
        if (isFinishing || TextUtils.isEmpty(content)) return
        val share = Intent(Intent.ACTION_SEND)
        share.type = if (URLUtil.isNetworkUrl(content)) "text/plain" else "text/html"
        // FLAG_ACTIVITY_NEW_DOCUMENT lets the share target open as its own document task rather
        // than inside this activity's task.
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        share.putExtra(Intent.EXTRA_TEXT, content)
        // The subject extra is set only for a non-empty subject, so the default "" adds no
        // subject.
        if (StringUtils.isNotEmpty(subject))
            share.putExtra(Intent.EXTRA_SUBJECT, subject)
        // createChooser always shows the app picker instead of a remembered default, using title
        // as its heading.
        startActivity(Intent.createChooser(share, title))
    }

}

/**
 * Shows a custom toast built from R.layout.custom_toast through ToastUtils. A non-empty msg wins
 * over resMsg, and resIcon shows an icon only when positive.
 */
fun FragmentActivity?.showToast(
    msg: String? = null,
    resMsg: Int = 0,
    resIcon: Int = 0,
    gravity: Int = Gravity.CENTER,
    duration: Int = Toast.LENGTH_SHORT
) {
    this?.let {
        // This return exits showToast, not only the lambda. Nothing shows when msg is null, empty
        // or whitespace and resMsg is 0 or negative.
        if (it.isFinishing || (StringUtils.isTrimEmpty(msg) && resMsg <= 0)) return
    }
    // The layout is inflated without a parent, so the toast view is not attached to any screen
    // hierarchy.
    this?.layoutInflater?.run {
        val view = inflate(R.layout.custom_toast, null, false)
        view.setBackgroundResource(com.ipccsupportsdk.R.drawable.transparent)
        val tvTitle = view.findViewById<AppCompatTextView?>(R.id.tv_title)
        val image = view.findViewById<AppCompatImageView?>(R.id.icon)
        // The icon view is hidden for resIcon 0 or less, so the text alone fills the toast.
        image?.run {
            if (resIcon > 0) {
                visibility = View.VISIBLE
                setImageResource(resIcon)
            } else visibility = View.GONE
        }
        tvTitle?.run {
            // isNotEmpty does not trim, so msg "  " with resMsg above 0 passes the guard above and
            // then shows the spaces, not the resource text.
            if (StringUtils.isNotEmpty(msg)) text = msg
            else {
                if (resMsg > 0) setText(resMsg)
                else text = ""
            }
        }
        // Gravity and a y offset of -200 are set through the static ToastUtils call before each
        // show, so every call sets its own position.
        ToastUtils.setGravity(gravity, 0, -200)
        // Only exactly Toast.LENGTH_LONG gives a long toast; any other value, including a custom
        // number of milliseconds, gives a short one.
        if (duration == Toast.LENGTH_LONG) ToastUtils.showCustomLong(view)
        else ToastUtils.showCustomShort(view)
    }

}

/**
 * Opens url with ACTION_VIEW in whatever app handles it; null or empty url, or a finishing
 * activity, does nothing.
 */
fun FragmentActivity?.openBrowse(url: String?, newTask: Boolean = true, isFinish: Boolean = false) {
    Log.d("openBrowse: $url")
    this?.run {
        if (isFinishing || TextUtils.isEmpty(url)) return
        try {
            val localIntent = Intent(Intent.ACTION_VIEW)
            localIntent.data = Uri.parse(url)
            // newTask defaults to true, so the handling app starts in its own task.
            if (newTask) localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(localIntent)
        } catch (e: ActivityNotFoundException) {
            e.safeLog()
        } catch (e: Exception) {
            e.safeLog()
        }

        // Sits after the try, so with isFinish true the caller finishes even when no app could
        // handle the URL.
        if (isFinish) finish()
    }
}

/**
 * Launches an installed app by package id, or its store page when it cannot be launched.
 */
fun FragmentActivity?.openApp(packageId: String?) {
    Log.d("openBrowse: $packageId")
    this?.run {
        if (isFinishing || TextUtils.isEmpty(packageId)) return
        try {
            val manager = packageManager
            // The !! cannot fail here because the empty check above already returned for null.
            var i = manager.getLaunchIntentForPackage(packageId!!)
            // A null launch intent means the package is not installed or has no launcher entry;
            // the market: URI then asks a store app for the package page.
            if (i == null) {
                i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse("market://details?id=$packageId")
            }
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
            // When no store app takes market: links, or starting fails for any reason, the https
            // Play Store page is tried through openStoreWithLink.
            openStoreWithLink(packageId)
        } catch (e: Exception) {
            openStoreWithLink(packageId)
        }
    }
}

/**
 * Goes straight to the store page even when the app is installed, trying the market: scheme first
 * and the https page second.
 */
fun FragmentActivity?.openGoogleStore(packageId: String?) {
    Log.d("openBrowse: $packageId")
    this?.run {
        if (isFinishing || TextUtils.isEmpty(packageId)) return
        try {
            val localIntent = Intent(Intent.ACTION_VIEW)
            localIntent.data = Uri.parse("market://details?id=$packageId")
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(localIntent)
        } catch (e: ActivityNotFoundException) {
            openStoreWithLink(packageId)
        } catch (e: Exception) {
            openStoreWithLink(packageId)
        }
    }
}

/**
 * For FragmentActivity receivers in this file this private overload is chosen over the public
 * Context one, because its receiver type is more specific; it adds the finishing check.
 */
private fun FragmentActivity?.openStoreWithLink(packageId: String?) {
    this?.run {
        if (isFinishing || StringUtils.isEmpty(packageId)) return
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageId")
                )
            )
        } catch (e: ActivityNotFoundException) {
            e.safeLog()
        } catch (e: Exception) {
            e.safeLog()
        }

    }
}

/**
 * Callable from any Context, with no finishing check; the web page opens in whatever app handles
 * https links, and start failures are caught.
 */
fun Context?.openStoreWithLink(packageId: String?) {
    this?.let {
        if (TextUtils.isEmpty(packageId)) return
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageId")
                )
            )
        } catch (e: ActivityNotFoundException) {
            e.safeLog()
        } catch (e: Exception) {
            e.safeLog()
        }
    }
}

/**
 * Inside this Context receiver the fallback call resolves to the public Context overload of
 * openStoreWithLink.
 */
fun Context?.openGoogleStore(packageId: String?) {
    Log.d("openBrowse: $packageId")
    this?.let {
        if (TextUtils.isEmpty(packageId)) return
        try {
            val localIntent = Intent(Intent.ACTION_VIEW)
            localIntent.data = Uri.parse("market://details?id=$packageId")
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(localIntent)
        } catch (e: ActivityNotFoundException) {
            openStoreWithLink(packageId)
        } catch (e: Exception) {
            openStoreWithLink(packageId)
        }
    }
}

/**
 * Opens the SMS composer for address with body prefilled under the sms_body extra. A null address
 * is interpolated into the URI as the text null.
 */
fun FragmentActivity?.openSms(body: String?, address: String?, isFinish: Boolean = false) {
    this?.run {
        if (isFinishing) return@run
        var intent: Intent? = null
        try {
            intent = Intent(Intent.ACTION_SENDTO)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.type = "vnd.android-dir/mms-sms"
            intent.putExtra("sms_body", body)
            intent.data = Uri.parse("sms:$address")
            startActivity(intent)
            // Runs only after startActivity returned, so when no SMS app exists the caller stays
            // open.
            if (isFinish) finish()
        } catch (e: ActivityNotFoundException) {
            e.safeLog()
        } catch (e: Exception) {
            e.safeLog()
        }

    }
}

/**
 * Hides the system bars. From API 20 on, status and navigation bars are hidden in sticky immersive
 * mode, so a swipe shows them briefly and they hide again by themselves. Honeycomb through KitKat
 * hides only the status bar, and older versions use the fullscreen window flag.
 */
fun FragmentActivity?.setFullScreen() {
    this?.run {
        if (isFinishing || window == null) return@run

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            val uiOptions = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY else
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
            // Replaces all earlier systemUiVisibility flags, including the light-bar flag from
            // changeStatusBar.
            window.decorView.systemUiVisibility = uiOptions
        } else window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
}

/**
 * Restores the system bars. SYSTEM_UI_FLAG_VISIBLE is 0, so the light-bar flag is cleared too;
 * call changeStatusBar afterwards to get dark icons back.
 */
fun FragmentActivity?.exitFullScreen() {
    this?.run {
        if (isFinishing || window == null) return@run

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        else
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
            )
    }
}

/**
 * Sends the user to the home screen and leaves this activity running in the background. Only when
 * that launch throws is the activity finished instead.
 */
fun FragmentActivity?.gotoLauncher() {
    this?.run {
        if (isFinishing) return@run
        try {
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(startMain)
        } catch (e: Exception) {
            finish()
        }
    }
}

/**
 * Goes through KeyboardUtils with this activity, which finds the focused view itself.
 */
fun FragmentActivity?.hideKeyboard() {
    this?.run {
        if (isFinishing) return@run
        KeyboardUtils.hideSoftInput(this)
    }
}

/**
 * Same route as hideKeyboard, but shows the soft input for this activity.
 */
fun FragmentActivity?.showKeyboard() {
    this?.run {
        if (isFinishing) return@run
        KeyboardUtils.showSoftInput(this)
    }
}

fun FragmentActivity?.clearBackStack() {
    this?.run {
        if (isFinishing) return@run
        try {
            // The range bound is read once. Since popBackStack is asynchronous, each call only
            // queues one pop and the count does not fall during the loop; with 3 entries, 3 pops
            // are queued and run later to empty the stack.
            for (i in 0 until supportFragmentManager.backStackEntryCount) {
                supportFragmentManager.popBackStack()
            }
        } catch (e: IllegalStateException) {
            e.safeLog()
        } catch (e: RuntimeException) {
            e.safeLog()
        } catch (e: Exception) {
            e.safeLog()
        }
    }
}

/**
 * Reports whether this activity is alone in the newest task. Any failure, including an empty task
 * list, gives false.
 */
fun FragmentActivity?.checkIsLastInStack(): Boolean {
    this?.let {
        try {
            val currentClass = it.javaClass.name
            val manager = it.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Since API 21 getRunningTasks is deprecated and returns at most the caller's own
            // tasks, most recent first.
            val tasks = manager.getRunningTasks(10)

            // Only inspected with fewer than three tasks; with three or more the result is false.
            if (tasks.size < 3) {
                val topAct: ComponentName = tasks[0].topActivity!!
                val topActName = topAct.className
                val count = tasks[0].numActivities

                // True only when the newest task holds exactly one activity of this class. For
                // example, HomeActivity alone gives true; HomeActivity over a second activity
                // gives count 2 and false.
                if (count == 1 && topActName == currentClass) {
                    Log.i(
                        "Top activity in stack is \"" + topActName
                                + "\" in " + count + " activities"
                                + "\n\"" + currentClass
                                + "\" is last activity in the stack"
                    )
                    return true
                } else {
                    Log.i(
                        "Top activity in stack is \"" + topActName
                                + "\" in " + count + " activities"
                                + "\n\"" + currentClass
                                + "\" is not last activity in the stack"
                    )
                }
            }
        } catch (e: Exception) {
            // An empty task list throws on tasks[0] and ends here, giving false.
            e.safeLog()
        }
    }
    return false
}

/**
 * When this is the only activity, HomeActivity opens in a fresh task with the fragment stack
 * cleared, and openMain's default finishes this one. Otherwise the activity simply finishes and
 * the one below shows.
 */
fun FragmentActivity?.checkLastStackAndFinish() {
    this?.run {
        if (this.isFinishing) return@run
        if (checkIsLastInStack()) openMain(clearBackStack = true)
        else
            finish()
    }
}

fun Intent?.printInfo(tag: String? = "") {
}

fun Bundle?.printInfo(tag: String? = "") {
}

/**
 * Returns "" for null, empty or whitespace-only input and the receiver unchanged for anything
 * else.
 */
fun String?.addParamToUrl(itemId: String? = null, payUrl: String? = null, totalJewel: String? = null): String {
    Log.i("addParamToUrl start: $this")
    if (StringUtils.isTrimEmpty(this)) return ""
    return this!!
}
/**
 * Opens StoreDetailFragment with an empty bundle once location permission is in place.
 */
fun FragmentActivity?.openNearbyStore(isFinish: Boolean = false) {
    this?.run {
        if (isFinishing) return
        // Both coarse and fine location must already be granted. Otherwise the LOCATION group is
        // requested and nothing opens, so the caller has to call again after the user grants.
        if (PermissionUtils.isGranted(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) TranslucentActivity.with(this)
            .parameters(Bundle().apply {

            })
            .statusBarColor(R.color.status_bar)
            .start(StoreDetailFragment::class.java, isFinish)
        else PermissionUtils
            .permission(PermissionConstants.LOCATION)
            .request()
    }

}

/**
 * A null model returns before the permission check, so no permission prompt appears without a shop
 * to show.
 */
fun FragmentActivity?.openStoreDetail(model: ShopModel? = null, isFinish: Boolean = false) {
    this?.run {
        if (isFinishing || model == null) return
        if (PermissionUtils.isGranted(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
            // The shop is read back by StoreInfoFragment under KEY_DATA.
            TranslucentActivity.with(this)
                .parameters(Bundle().apply {
                    putParcelable("KEY_DATA", model)
                })
                .statusBarColor(R.color.status_bar)
                .start(StoreInfoFragment::class.java, isFinish)
        else PermissionUtils
            .permission(PermissionConstants.LOCATION)
            .request()
    }

}

/**
 * No login or review-mode check, and no finish flag, so search opens on top of any activity.
 */
fun FragmentActivity?.openSearch() {
    this?.run {
        if (isFinishing) return

        TranslucentActivity.with(this)
            .statusBarColor(R.color.status_bar)
            .start(SearchFragment::class.java)

    }

}

/**
 * The sign-up screen opens regardless of any current login.
 */
fun FragmentActivity?.openSignUp(isFinish: Boolean = false) {
    this?.run {
        if (isFinishing) return
        TranslucentActivity.with(this)
            .statusBarColor(R.color.status_bar)
            .start(SignUpFragment::class.java, isFinish)
    }

}

/**
 * Uses AloneFragmentActivity without a statusBarColor call, unlike openPurchaseTopup, which uses
 * TranslucentActivity with status_bar for the same model type.
 */
fun FragmentActivity?.openTopupResult(model: TopupResultModel?, isFinish: Boolean = false) {
    this?.run {
        if (isFinishing || model == null) return
        AloneFragmentActivity.with(this)
            .parameters(Bundle().apply {
                putParcelable("KEY_DATA", model)
            })
            .start(TopupResultFragment::class.java, isFinish)
    }

}

/**
 * The model is read back under KEY_DATA; null returns before anything opens.
 */
fun FragmentActivity?.openPurchaseTopup(model: TopupResultModel?, isFinish: Boolean = false) {
    this?.run {
        if (isFinishing || model == null) return
        TranslucentActivity.with(this)
            .parameters(Bundle().apply {
                putParcelable("KEY_DATA", model)
            })
            .statusBarColor(R.color.status_bar)
            .start(PurchaseTopupFragment::class.java, isFinish)
    }

}

/**
 * Null parses "0" and gives 0. Text that is not a plain base-10 int, such as "12a", " 5" or
 * "2147483648", throws NumberFormatException, which is caught, so 0 also stands for a failed
 * parse.
 */
fun String?.getInt(): Int {
    return try {
        Integer.parseInt(this ?: "0")
    } catch (e: Exception) {
        e.safeLog()
        0
    }
}

/**
 * Same rules as getInt over the long range: "9223372036854775808" and "1.0" both give 0.
 */
fun String?.getLong(): Long {
    return try {
        java.lang.Long.parseLong(this ?: "0")
    } catch (e: Exception) {
        e.safeLog()
        0
    }
}

/**
 * Double.parseDouble trims surrounding whitespace and accepts forms such as "1e3", which gives
 * 1000.0, and "NaN". Anything else gives 0.0.
 */
fun String?.getDouble(): Double {
    return try {
        java.lang.Double.parseDouble(this ?: "0")
    } catch (e: Exception) {
        e.safeLog()
        0.0
    }
}

fun FragmentActivity?.openFixedBroadband(isFinish: Boolean = false) {
    this?.run {
        // Returns silently while ConfigBusiness reports isReviewUpStore, so the screen cannot be
        // reached in that mode.
        if (isFinishing || ConfigBusiness.getInstance().isReviewUpStore) return
        // Opens only for a logged-in account and calls showDialogLogin otherwise.
        if (AccountBusiness.getInstance().isLogin) TranslucentActivity.with(this)
            .parameters(Bundle().apply {

            })
            .statusBarColor(R.color.status_bar)
            .start(FixedBroadbandFragment::class.java, isFinish)
        else showDialogLogin()
    }
}

fun FragmentActivity?.openTopup(isFinish: Boolean = false) {
    this?.run {
        // return@run and a plain return end the function alike here, because run is its last
        // statement.
        if (isFinishing || ConfigBusiness.getInstance().isReviewUpStore) return@run
        // Same gates as openFixedBroadband, opening TopupFragment with an empty bundle and no
        // status bar color.
        if (AccountBusiness.getInstance().isLogin) AloneFragmentActivity.with(this)
            .parameters(Bundle().apply {

            })
            .start(TopupFragment::class.java, isFinish)
        else showDialogLogin()
    }

}

/**
 * Acts only when the receiver is a HomeActivity, passing an internal schema string to its
 * callBack; for any other activity or null, nothing happens.
 */
fun FragmentActivity?.openTabPromotion(isFinish: Boolean = false) {
    (this as? HomeActivity)?.callBack("mz://promotion")
}

/**
 * Same HomeActivity-only path as openTabPromotion with the selfcare schema.
 */
fun FragmentActivity?.openTabSelfCare(isFinish: Boolean = false) {
    (this as? HomeActivity)?.callBack("mz://selfcare")
}

/**
 * Same HomeActivity-only path as openTabPromotion with the relax schema.
 */
fun FragmentActivity?.openTabRelax(isFinish: Boolean = false) {
    (this as? HomeActivity)?.callBack("mz://relax")
}

/**
 * Review-mode and login gates as in openFixedBroadband, opening FTTHPaymentFragment with an empty
 * bundle.
 */
fun FragmentActivity?.openFTTHPayment(isFinish: Boolean = false) {
    this?.run {
        if (isFinishing || ConfigBusiness.getInstance().isReviewUpStore) return@run
        if (AccountBusiness.getInstance().isLogin) AloneFragmentActivity.with(this)
            .parameters(Bundle().apply {

            })
            .start(FTTHPaymentFragment::class.java, isFinish)
        else showDialogLogin()
    }

}

/**
 * The model is non-null by type and goes under KEY_DATA_FTTH rather than KEY_DATA, so
 * FTTHPaymentFragmentBlock has to read that key.
 */
fun FragmentActivity?.openFTTHPaymentBlock(
    isFinish: Boolean = false,
    model: FTTHPaymentModel
) {
    this?.run {
        if (isFinishing || ConfigBusiness.getInstance().isReviewUpStore) return@run
        if (AccountBusiness.getInstance().isLogin) AloneFragmentActivity.with(this)
            .parameters(Bundle().apply {
                putParcelable("KEY_DATA_FTTH", model)
            })
            .start(FTTHPaymentFragmentBlock::class.java, isFinish)
        else showDialogLogin()
    }

}

/**
 * Same gates and KEY_DATA_FTTH key as openFTTHPaymentBlock, opening the change-product screen.
 */
fun FragmentActivity?.openFTTHPaymentChangeProduct(
    isFinish: Boolean = false,
    model: FTTHPaymentModel
) {
    this?.run {
        if (isFinishing || ConfigBusiness.getInstance().isReviewUpStore) return
        if (AccountBusiness.getInstance().isLogin)
            AloneFragmentActivity.with(this)
                .parameters(Bundle().apply {
                    putParcelable("KEY_DATA_FTTH", model)
                })
                .start(FTTHPaymentFragmentChangeProduct::class.java, isFinish)
        else showDialogLogin()
    }

}

/**
 * Same gates and KEY_DATA_FTTH key as openFTTHPaymentBlock, opening the invoice screen.
 */
fun FragmentActivity?.openFTTHPaymentGetInvoice(
    isFinish: Boolean = false,
    model: FTTHPaymentModel
) {
    this?.run {
        if (isFinishing || ConfigBusiness.getInstance().isReviewUpStore) return@run
        if (AccountBusiness.getInstance().isLogin)
            AloneFragmentActivity.with(this)
                .parameters(Bundle().apply {
                    putParcelable("KEY_DATA_FTTH", model)
                })
                .start(FTTHPaymentFragmentGetInvoice::class.java, isFinish)
        else showDialogLogin()
    }

}

/**
 * Review-mode and login gated, opening MinhhaSorteFragment with an empty bundle.
 */
fun FragmentActivity?.openMinhha(isFinish: Boolean = false) {
    this?.run {
        if (isFinishing || ConfigBusiness.getInstance().isReviewUpStore) return@run
        if (AccountBusiness.getInstance().isLogin)
            AloneFragmentActivity.with(this)
                .parameters(Bundle().apply {

                })
                .start(MinhhaSorteFragment::class.java, isFinish)
        else showDialogLogin()
    }

}

/**
 * Review-mode and login gated, opening NewRequestFragment with an empty bundle.
 */
fun FragmentActivity?.openNewRequest(isFinish: Boolean = false) {
    this?.run {
        if (isFinishing || ConfigBusiness.getInstance().isReviewUpStore) return@run
        if (AccountBusiness.getInstance().isLogin)
            AloneFragmentActivity.with(this)
                .parameters(Bundle().apply {

                })
                .start(NewRequestFragment::class.java, isFinish)
        else showDialogLogin()
    }

}

/**
 * Login-gated but with no review-mode check. position defaults to 1 and is passed under
 * KEY_POSITION.
 */
fun FragmentActivity?.openAccountDetail(position: Int = 1, isFinish: Boolean = false) {
    this?.run {
        if (isFinishing) return
        if (AccountBusiness.getInstance().isLogin)
            AloneFragmentActivity.with(this)
                .parameters(Bundle().apply {
                    putInt("KEY_POSITION", position)
                })
                .start(AccountDetailFragment::class.java, isFinish)
        else showDialogLogin()
    }

}

/**
 * itemType and the two Long bounds go under KEY_TYPE, KEY_FROM_DATE and KEY_TO_DATE in whatever
 * time unit the caller uses.
 */
fun FragmentActivity?.openAccountHistoryOverview(
    itemType: String,
    fromDate: Long, toDate: Long, isFinish: Boolean = false
) {
    this?.run {
        if (isFinishing) return@run
        if (AccountBusiness.getInstance().isLogin)
            AloneFragmentActivity.with(this)
                .parameters(Bundle().apply {
                    putString("KEY_TYPE", itemType)
                    putLong("KEY_FROM_DATE", fromDate)
                    putLong("KEY_TO_DATE", toDate)
                })
                .start(AccountHistoryOverviewFragment::class.java, isFinish)
        else showDialogLogin()
    }

}

/**
 * Same arguments and keys as openAccountHistoryOverview, but it opens AccountHistoryFragment.
 */
fun FragmentActivity?.openAccountHistoryDetail(
    itemType: String,
    fromDate: Long, toDate: Long, isFinish: Boolean = false
) {
    this?.run {
        if (isFinishing) return
        if (AccountBusiness.getInstance().isLogin)
            AloneFragmentActivity.with(this)
                .parameters(Bundle().apply {
                    putString("KEY_TYPE", itemType)
                    putLong("KEY_FROM_DATE", fromDate)
                    putLong("KEY_TO_DATE", toDate)
                })
                .start(AccountHistoryFragment::class.java, isFinish)
        else showDialogLogin()
    }

}

/**
 * Review-mode and login gated. KEY_DATA is written only for a non-null model, so without one the
 * fragment finds the key absent rather than holding null.
 */
fun FragmentActivity?.openInfinityPlan(model: Parcelable? = null, isFinish: Boolean = false) {
    this?.run {
        if (isFinishing || ConfigBusiness.getInstance().isReviewUpStore) return@run
        if (AccountBusiness.getInstance().isLogin)
            TranslucentActivity.with(this)
                .parameters(Bundle().apply {
                    model?.let {
                        putParcelable("KEY_DATA", it)
                    }
                })
                .statusBarColor(R.color.status_bar)
                .start(InfinityPlanFragment::class.java, isFinish)
        else
            showDialogLogin()
    }

}

/**
 * Launches one fixed package through openApp when AppUtils reports it installed, and otherwise
 * shows its store page through openGoogleStore.
 */
fun FragmentActivity?.openEmola(isFinish: Boolean = false) {
    this?.run {
        if (isFinishing) return@run
        when {
            AppUtils.isAppInstalled("com.movitel.mz.emola") -> openApp("com.movitel.mz.emola")
            else -> openGoogleStore("com.movitel.mz.emola")
        }
    }

}

/**
 * Login-gated with no review-mode check, opening LuckWheelFragment in a TranslucentActivity.
 */
fun FragmentActivity?.openLuckyWheel(isFinish: Boolean = false) {
    this?.run {
        if (isFinishing) return@run
        if (AccountBusiness.getInstance().isLogin)
            TranslucentActivity.with(this)
                .parameters(Bundle().apply {

                })
                .statusBarColor(R.color.status_bar)
                .start(LuckWheelFragment::class.java, isFinish)
        else
            showDialogLogin()
    }

}

/**
 * Review-mode and login gated, opening GoloFragment with the bg_golo status bar color.
 */
fun FragmentActivity?.openGolo(isFinish: Boolean = false) {
    this?.run {
        if (isFinishing || ConfigBusiness.getInstance().isReviewUpStore) return@run
        if (AccountBusiness.getInstance().isLogin)
            AloneFragmentActivity.with(this)
                .parameters(Bundle().apply {

                })
                .statusBarColor(R.color.bg_golo)
                .start(GoloFragment::class.java, isFinish)
        else showDialogLogin()
    }

}

fun FragmentActivity?.openNotificationList(type: String?) {
    this?.run {
        if (isFinishing || ConfigBusiness.getInstance().isReviewUpStore) return@run
        if (AccountBusiness.getInstance().isLogin){
            val topActivity = ActivityUtils.getTopActivity()
            // Skips starting when NotificationActivity is already on top, so repeated calls do not
            // stack copies; in that case the new type is not delivered to the open screen.
            if(topActivity !is NotificationActivity){
                val intent = Intent(this, NotificationActivity::class.java)
                // type_show carries the type as given, null included, and the activity opens in
                // the current task.
                intent.putExtra("type_show", type)
                startActivity(intent)
            }
        }
        else showDialogLogin()
    }
}

/**
 * Login is checked only when isCheckLogin is true, so by default a category opens for guests too.
 */
fun FragmentActivity?.openCategory(
    tabId: Int,
    title: String? = "",
    model: Parcelable? = null,
    isCheckLogin: Boolean = false,
    isFinish: Boolean = false,
    type: Int = 0
) {
    this?.run {
        if (isFinishing) return
        if (isCheckLogin && !AccountBusiness.getInstance().isLogin) {
            showDialogLogin()
        } else {
            AloneFragmentActivity.with(this)
                .parameters(Bundle().apply {
                    putInt("KEY_TAB_ID", tabId)
                    putString("KEY_TITLE", title)
                    // putParcelable stores a null model as a null value under KEY_DATA.
                    putParcelable("KEY_DATA", model)
                    putInt("KEY_TYPE", type)
                })
                .start(CategoryFragment::class.java, isFinish)
        }
    }
}

fun FragmentActivity?.openListSong(model: Any? = null) {
    this?.run {
        if (isFinishing) return
        TranslucentActivity.with(this)
            .parameters(Bundle().apply {
                // model must be null or Serializable; any other object fails this cast with a
                // ClassCastException.
                putSerializable("KEY_DATA", model as Serializable?)
            })
            .statusBarColor(R.color.status_bar)
            .start(ListSongFragment::class.java, false)
    }
}

fun FragmentActivity?.openProductDetail(
    model: ProductModel?,
    isFinish: Boolean = false,
    familyGroup: FamilyGroupItem? = null
) {
    this?.run {
        // Returns for a null model or in review mode; otherwise a login is required.
        if (isFinishing || model == null || ConfigBusiness.getInstance().isReviewUpStore) return@run
        if (AccountBusiness.getInstance().isLogin)
            TranslucentActivity.with(this)
                .parameters(Bundle().apply {
                    putParcelable("KEY_DATA", model)
                    // Written only when a family group is given, so the fragment sees
                    // FAMILY_GROUP_ITEM absent otherwise.
                    familyGroup?.let { putParcelable("FAMILY_GROUP_ITEM", it) } // ← Thêm nếu có
                })
                .statusBarColor(R.color.status_bar)
                .start(ProductDetailFragment::class.java, isFinish)
        else showDialogLogin()
    }
}

/**
 * Same gates and keys as openProductDetail, but opens PurchaseProductFragment in an
 * AloneFragmentActivity without a status bar color.
 */
fun FragmentActivity?.openBuyProduct(
    model: ProductModel?,
    isFinish: Boolean = false,
    familyGroup: FamilyGroupItem? = null
) {
    this?.run {
        if (isFinishing || model == null || ConfigBusiness.getInstance().isReviewUpStore) return
        if (AccountBusiness.getInstance().isLogin)
            AloneFragmentActivity.with(this)
                .parameters(Bundle().apply {
                    putParcelable("KEY_DATA", model)
                    familyGroup?.let { putParcelable("FAMILY_GROUP_ITEM", it) }
                })
                .start(PurchaseProductFragment::class.java, isFinish)
        else showDialogLogin()
    }
}

/**
 * Fetches the film by film_id and then opens DetailFilmFragment with the response data, showing a
 * loading dialog during the request.
 */
fun FragmentActivity?.openFilmDetail(model: MovieModel?, isFinish: Boolean = false) {
    this?.run {
        if (isFinishing || model == null) return

        if (AccountBusiness.getInstance().isLogin) {
            // The loading dialog is dismissed in both the success and error callbacks below.
            showLoadingDialog()
            val request = BaseRequest.initDefaultMovie()
            request.addParam("film_id", model.id)
            // The request runs on an io thread because of subscribeOn, and both callbacks run on
            // the main thread because of observeOn, whatever order the two operators are written
            // in.
            CompositeDisposable().add(
                RetrofitClient.getMovTvApiService().getFilmDetail(request.toMap())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        dismissLoadingDialog(this)
                        if (StringUtils.isNotEmpty(response.data?.mediaUrl)) {
                        }
                        // The response must carry data; with null data the !! throws inside the
                        // success callback.
                        val data = response.data!!
                        // A failed response still opens the player: the server message and
                        // packages are copied onto the film model, so DetailFilmFragment receives
                        // them along with it.
                        if (!response.isSuccess) {
                            data.msgMovieError = response.message
                            data.listPackages = response.packages
                        }
                        openFilmPlayer(data.mediaUrl, data.title, data, isFinish)
                    }, {
                        // On a network or parse error only the dialog is dismissed and no message
                        // is shown.
                        dismissLoadingDialog(this)
                    })
            )
        } else
            showDialogLogin()
    }
}

/**
 * Fetches the channel by tv_id and opens VideoPlayerFragment when a stream URL comes back.
 */
fun FragmentActivity?.openTelevisionDetail(model: TelevisionModel?, isFinish: Boolean = false) {
    this?.run {
        if (isFinishing || model == null) return

        if (AccountBusiness.getInstance().isLogin) {
            showLoadingDialog()
            val request = BaseRequest.initDefaultMovie()
            request.addParam("tv_id", model.id)
            CompositeDisposable().add(
                RetrofitClient.getMovTvApiService().playTelevision(request.toMap())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        dismissLoadingDialog(this)
                        // Three outcomes follow. A media URL opens the player, the subscription
                        // flag opens the movie error dialog with the offered packages, and
                        // anything else shows a toast.
                        if (StringUtils.isNotEmpty(response.data?.mediaUrl)) {
                            val data = response.data!!
                            if (!response.isSuccess) {
                                data.msgMovieError = response.message
                                data.listPackages = response.packages
                            }
                            openVideoPlayer(data.mediaUrl, data.title, data, isFinish)
                        } else if (response.isRequiredSubscribeMovie) {
                            // The dialog is told to use landscape on HomeActivity or whenever the
                            // screen is currently landscape.
                            val isLandscape =
                                (this is HomeActivity) || ScreenUtils.isLandscape()
                            showDialogMovieErrorOnPlayer(
                                response.message,
                                null,
                                response.packages,
                                null, isLandscape
                            )
                        } else {
                            // The server message is shown when non-empty; otherwise showToast
                            // falls back to msg_error_common, with the warning icon either way.
                            showToast(
                                response.message,
                                R.string.msg_error_common,
                                R.drawable.ic_toast_warning
                            )
                        }
                    }, {
                        dismissLoadingDialog(this)
                        // Request failures get the generic error toast, unlike openFilmDetail,
                        // which only dismisses the dialog.
                        showToast(
                            resMsg = R.string.msg_error_common,
                            resIcon = R.drawable.ic_toast_warning
                        )
                    })
            )
        } else
            showDialogLogin()
    }
}

/**
 * Same flow as openTelevisionDetail, with vod_id and getDetailSportVideo.
 */
fun FragmentActivity?.openSportDetail(model: SportModel?, isFinish: Boolean = false) {
    this?.run {
        if (isFinishing || model == null) return

        if (AccountBusiness.getInstance().isLogin) {
            showLoadingDialog()
            val request = BaseRequest.initDefaultMovie()
            request.addParam("vod_id", model.id)

            val compositeDisposable = CompositeDisposable()
            compositeDisposable.add(
                RetrofitClient.getMovTvApiService()
                    .getDetailSportVideo(request.toMap())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        dismissLoadingDialog(this)
                        if (StringUtils.isNotEmpty(response.data?.mediaUrl)) {
                            val data = response.data!!
                            if (!response.isSuccess) {
                                data.msgMovieError = response.message
                                data.listPackages = response.packages
                            }
                            openVideoPlayer(data.mediaUrl, data.title, data, isFinish)
                        } else if (response.isRequiredSubscribeMovie) {
                            val isLandscape =
                                (this is HomeActivity) || ScreenUtils.isLandscape()
                            showDialogMovieErrorOnPlayer(
                                response.message,
                                null,
                                response.packages,
                                null, isLandscape
                            )
                        } else {
                            showToast(
                                response.message,
                                R.string.msg_error_common,
                                R.drawable.ic_toast_warning
                            )
                        }
                    }, {
                        // Here the toast is shown before the dialog is dismissed, the reverse of
                        // the order in openTelevisionDetail.
                        showToast(
                            resMsg = R.string.msg_error_common,
                            resIcon = R.drawable.ic_toast_warning
                        )
                        dismissLoadingDialog(this)
                    })
            )
        } else {
            showDialogLogin()
        }
    }
}

fun FragmentActivity?.openVideoPlayer(
    mediaUrl: String?,
    title: String? = "",
    model: Parcelable?,
    isFinish: Boolean = false
) {
    this?.run {
        if (isFinishing || model == null) return
        // An empty URL stops here with the no_url toast, and only after the model null check
        // passed.
        if (StringUtils.isEmpty(mediaUrl)) {
            showToast(resMsg = R.string.no_url, resIcon = R.drawable.ic_toast_warning)
            return
        }
        // The player opens without a status bar and reads the model, title and URL from the three
        // keys.
        AloneFragmentActivity.with(this)
            .parameters(Bundle().apply {
                putParcelable("KEY_DATA", model)
                putString("KEY_TITLE", title)
                putString("KEY_MEDIA_URL", mediaUrl)
            })
            .showStatusBar(false)
            .start(VideoPlayerFragment::class.java, isFinish)
    }
}

/**
 * The song is stored with putSerializable under KEY_DATA, and the screen opens without a status
 * bar.
 */
fun FragmentActivity?.openVideoMV(song: Song? = null) {
    this?.run {
        if (isFinishing || song == null) return
        AloneFragmentActivity.with(this)
            .parameters(Bundle().apply {
                putSerializable("KEY_DATA", song)
            })
            .showStatusBar(false)
            .start(PlayMVFragment::class.java)
    }
}

/**
 * Same launch as openVideoMV, passing the news item to PlayNewsFragment.
 */
fun FragmentActivity?.openPlayNews(musicNews: MusicNews? = null) {
    this?.run {
        if (isFinishing || musicNews == null) return
        AloneFragmentActivity.with(this)
            .parameters(Bundle().apply {
                putSerializable("KEY_DATA", musicNews)
            })
            .showStatusBar(false)
            .start(PlayNewsFragment::class.java)
    }
}

/**
 * Unlike openVideoPlayer, an empty mediaUrl is not checked here and reaches DetailFilmFragment as
 * given.
 */
fun FragmentActivity?.openFilmPlayer(
    mediaUrl: String?,
    title: String? = "",
    model: Parcelable?,
    isFinish: Boolean = false
) {
    this?.run {
        if (isFinishing || model == null) return
        AloneFragmentActivity.with(this)
            .parameters(Bundle().apply {
                putParcelable("KEY_DATA", model)
                putString("KEY_TITLE", title)
                putString("KEY_MEDIA_URL", mediaUrl)
            })
            .showStatusBar(false)
            .start(DetailFilmFragment::class.java, isFinish)
    }
}

/**
 * Starts MainActivity from the imported setting package in the current task, with no extras.
 */
fun FragmentActivity?.openChangeLanguage() {
    this?.run {
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java))
    }
}

fun FragmentActivity?.clickSeeAllTabRelax(title: String?, type: Int) {
    this?.let {
        if (it.isFinishing) return
        // relax section type -> category tab id
        when (type) {
            // Types 9 to 14 open categories 24 to 29 with type 1, and types 5, 6 and 7 open 11, 12
            // and 13 with type 0. For example, type 10 with a null title opens tab 25 titled by
            // R.string.singer; any unlisted type does nothing.
            9 -> {
                openCategory(
                    24,
                    if (StringUtils.isEmpty(title)) this.getString(R.string.album) else title,
                    type = 1
                )
            }
            10 -> {
                openCategory(
                    25,
                    if (StringUtils.isEmpty(title)) this.getString(R.string.singer) else title,
                    type = 1
                )
            }
            11 -> {
                openCategory(
                    26,
                    if (StringUtils.isEmpty(title)) this.getString(R.string.top_hits) else title,
                    type = 1
                )
            }
            12 -> {
                openCategory(
                    27,
                    if (StringUtils.isEmpty(title)) this.getString(R.string.mv) else title,
                    type = 1
                )
            }
            13 -> {
                openCategory(
                    28,
                    if (StringUtils.isEmpty(title)) this.getString(R.string.topic) else title,
                    type = 1
                )
            }
            14 -> {
                openCategory(
                    29,
                    if (StringUtils.isEmpty(title)) this.getString(R.string.news) else title,
                    type = 1
                )
            }
            5 -> openCategory(
                11,
                if (StringUtils.isEmpty(title)) this.getString(R.string.top_movie) else title
            )
            6 -> openCategory(
                12,
                if (StringUtils.isEmpty(title)) this.getString(R.string.top_tv) else title
            )
            7 -> openCategory(
                13,
                if (StringUtils.isEmpty(title)) this.getString(R.string.top_sport) else title
            )
        }
    }
}

fun FragmentActivity?.openNewRequestMap(isFinish: Boolean = false) {
    this?.run {
        if (isFinishing) return
        // Same permission rule as openNearbyStore: without both location grants the LOCATION group
        // is requested and the map does not open.
        if (PermissionUtils.isGranted(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
            AloneFragmentActivity.with(this)
                .parameters(Bundle().apply {

                })
                .statusBarColor(R.color.status_bar)
                .start(NewRequestMapFragment::class.java, isFinish)
        else
            PermissionUtils
                .permission(PermissionConstants.LOCATION)
                .request()
    }

}

fun String?.fetchOTPCode(): String {
    var code = ""
    if (StringUtils.isNotEmpty(this)) {
        // Takes the first run of six digits anywhere in the text. "Code 123456 valid" gives
        // "123456", "1234567" gives its first six digits "123456", and "12345" or null gives "".
        code = Regex("(\\d{6})").find(this!!)?.value ?: ""
    }
    return code
}

fun FragmentActivity?.startSmsUserConsent(senderPhoneNumber: String? = null) {
    this?.run {
        if (isFinishing) return
        // Asks Google Play services for consent to read the next incoming SMS; a null sender
        // accepts any sender. Success only means listening started; the message arrives later by
        // broadcast, which this function does not handle.
        SmsRetriever.getClient(this).startSmsUserConsent(senderPhoneNumber)
            .addOnSuccessListener {
                Log.d("startSmsUserConsent addOnSuccessListener")
            }
            .addOnFailureListener {
                Log.e("startSmsUserConsent addOnFailureListener ${it.message}")
            }
    }
}

/**
 * The model is read back by PaymentResultFragment under KEY_DATA; null returns first.
 */
fun FragmentActivity?.openPaymentResultFBB(model: TopupResultModel?, isFinish: Boolean = false) {
    this?.run {
        if (isFinishing || model == null) return
        TranslucentActivity.with(this)
            .parameters(Bundle().apply {
                putParcelable("KEY_DATA", model)
            })
            .statusBarColor(R.color.status_bar)
            .start(PaymentResultFragment::class.java, isFinish)
    }
}

/**
 * Same launch as openPaymentResultFBB, opening ProductResultFragment.
 */
fun FragmentActivity?.openProductResult(model: TopupResultModel?, isFinish: Boolean = false) {
    this?.run {
        if (isFinishing || model == null) return
        TranslucentActivity.with(this)
            .parameters(Bundle().apply {
                putParcelable("KEY_DATA", model)
            })
            .statusBarColor(R.color.status_bar)
            .start(ProductResultFragment::class.java, isFinish)
    }
}

fun FragmentActivity?.openChooseContact(requestCode: Int) {
    this?.run {
        if (isFinishing) return
        try {
            val intent = Intent(Intent.ACTION_PICK)
            // The phone_v2 directory type lets the user pick a single phone number. The choice
            // comes back through onActivityResult under requestCode.
            intent.type = "vnd.android.cursor.dir/phone_v2"
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            e.safeLog()
        } catch (e: Exception) {
            e.safeLog()
        }
    }
}

fun FragmentActivity?.openDeepLinkFromNotification() {
    this?.run {
        if (isFinishing) return
        // The Boolean or evaluates both sides. Either a login or App.isPassToDeepLink lets the
        // stored App.currentDeepLink open through DeepLinkHelper.
        if (AccountBusiness.getInstance().isLogin or App.isPassToDeepLink) {
            DeepLinkHelper.run { openSchemaLink(App.currentDeepLink) }
            // Clears the pending link after opening so it runs only once. When the login dialog
            // shows instead, the link stays stored for a later call.
            App.isPassToDeepLink = false
            App.currentDeepLink = null
        } else showDialogLogin()
    }
}

fun FragmentActivity?.openReceiveComplain() {
    this?.run {
        if (isFinishing) return
        startActivity(Intent(this, ReceiveComplainActivity::class.java))
    }
}

fun FragmentActivity?.openDetailClip(
    id: String? = null,
    image: String? = null,
    isFinish: Boolean = false,
    isFirstClip: Boolean = true
) {
    this?.run {
        // Only id is required. image and isFirstClip are stored with putSerializable, and the keys
        // must match exactly what DetailClipFragment reads.
        if (isFinishing || id == null) return
        AloneFragmentActivity.with(this)
            .parameters(Bundle().apply {
                putSerializable("KEY_ClIP_ID", id)
                putSerializable("KEY_CLIP_IMAGE_URL", image)
                putSerializable("IS_FIRST_CLIP", isFirstClip)
            })
            .showStatusBar(false)
            .start(DetailClipFragment::class.java, isFinish)
    }
}

fun FragmentActivity?.openMeuClipWeb(isFinish: Boolean = false) {
    this?.run {
        if (isFinishing) return
        // Goes through openApp with one fixed package id, so a missing app leads to its store
        // page.
        openApp("com.viettel.mov")
    }
}

fun Error.safeLog() {
}

fun String.getKeyFirebaseConfig(): String {
    // Replaces every dot with an underscore, so "a.b.c" becomes "a_b_c".
    return replace(".", "_")
}

fun FirebaseRemoteConfig.getValueFirebaseConfig(key: String): String? {
    // Returns null when the key is absent from getAll, which lets callers tell a missing key from
    // an empty value; getString alone gives "" for both.
    return if(all.containsKey(key)) getString(key) else null
}

fun FirebaseRemoteConfig.printInfo(tag: Any? = null) {
}

/**
 * Renders every Remote Config key and value as one HTML string. Each key is bold in its own font
 * color, followed by its value in another font color, with <br/> tags around each pair, in the
 * map's key order.
 */
fun FirebaseRemoteConfig.getValueDebug(): String {
            val builder = StringBuilder()
            all.keys.forEach {
                val string = getString(it)
                builder.append("<br/><b><font color=\"#EB1C23\">$it</font></b> <font color=\"#FFFFFF\">$string</font><br/>")
            }
            return builder.toString()
        }

fun Exception.safeLog() {
}

fun FragmentActivity?.isPaused(): Boolean {
    return true
}


fun FragmentActivity?.isVisibleToUser(): Boolean {
    return false
}

// The host activity under BaseFragment's name, for dialogs that extend DialogFragment directly.
val androidx.fragment.app.Fragment.lifecycleActivity: FragmentActivity? get() = activity

// The same functions, called with the receiver as the first argument.
@JvmName("getFileExtentsionFor") fun getFileExtentsion(context: Context, uri: Uri) = context.getFileExtentsion(uri)
/**
 * Each forwarder passes the receiver as first argument and keeps the extension's defaults, so
 * callers that do not use extension syntax get the same behavior.
 */
@JvmName("toBase64For") fun toBase64(receiver: Bitmap) = receiver.toBase64()
@JvmName("toGuavaBase64For") fun toGuavaBase64(receiver: Bitmap) = receiver.toGuavaBase64()
@JvmName("openInfinityResultFor") fun openInfinityResult(activity: FragmentActivity?, model: PurchaseInfinityPlanModel?, isFinish: Boolean = false) = activity.openInfinityResult(model, isFinish)
@JvmName("openResetPasswordFor") fun openResetPassword(activity: FragmentActivity?, bundle: Bundle? = null, isFinish: Boolean = false) = activity.openResetPassword(bundle, isFinish)
/**
 * Arguments are forwarded by position in the extension's order, so a parameter added to
 * openWebView must be added at the same place here.
 */
@JvmName("openWebViewFor") fun openWebView(activity: FragmentActivity?, url: String? = null, title: String? = null, content: String? = null, orientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, closeState: Int = 0, expandState: Int = 0, isFullScreen: Boolean = false, isConfirmBack: Boolean = false, isFinish: Boolean = false, canRefresh: Boolean = true, data: Parcelable? = null, type: Int = 0, mustGenToken: Boolean = false, isTabWap: Boolean = false) = activity.openWebView(url, title, content, orientation, closeState, expandState, isFullScreen, isConfirmBack, isFinish, canRefresh, data, type, mustGenToken, isTabWap)
@JvmName("changeStatusBarFor") fun changeStatusBar(activity: FragmentActivity?, isShow: Boolean, statusBarColor: Int = R.color.status_bar) = activity.changeStatusBar(isShow, statusBarColor)
@JvmName("showToastFor") fun showToast(activity: FragmentActivity?, msg: String? = null, resMsg: Int = 0, resIcon: Int = 0, gravity: Int = Gravity.CENTER, duration: Int = Toast.LENGTH_SHORT) = activity.showToast(msg, resMsg, resIcon, gravity, duration)
@JvmName("openGoogleStoreFor") fun openGoogleStore(activity: FragmentActivity?, packageId: String?) = activity.openGoogleStore(packageId)
/**
 * Both openGoogleStore forwarders share one JVM name; they stay distinct because their first
 * parameters have different types.
 */
@JvmName("openGoogleStoreFor") fun openGoogleStore(context: Context?, packageId: String?) = context.openGoogleStore(packageId)
@JvmName("hideKeyboardFor") fun hideKeyboard(activity: FragmentActivity?) = activity.hideKeyboard()
@JvmName("checkLastStackAndFinishFor") fun checkLastStackAndFinish(activity: FragmentActivity?) = activity.checkLastStackAndFinish()
@JvmName("openSearchFor") fun openSearch(activity: FragmentActivity?) = activity.openSearch()
@JvmName("openSignUpFor") fun openSignUp(activity: FragmentActivity?, isFinish: Boolean = false) = activity.openSignUp(isFinish)
@JvmName("getIntFor") fun getInt(receiver: String?) = receiver.getInt()
@JvmName("openFTTHPaymentBlockFor") fun openFTTHPaymentBlock(activity: FragmentActivity?, isFinish: Boolean = false, model: FTTHPaymentModel) = activity.openFTTHPaymentBlock(isFinish, model)
@JvmName("openFTTHPaymentChangeProductFor") fun openFTTHPaymentChangeProduct(activity: FragmentActivity?, isFinish: Boolean = false, model: FTTHPaymentModel) = activity.openFTTHPaymentChangeProduct(isFinish, model)
@JvmName("openFTTHPaymentGetInvoiceFor") fun openFTTHPaymentGetInvoice(activity: FragmentActivity?, isFinish: Boolean = false, model: FTTHPaymentModel) = activity.openFTTHPaymentGetInvoice(isFinish, model)
@JvmName("openCategoryFor") fun openCategory(activity: FragmentActivity?, tabId: Int, title: String? = "", model: Parcelable? = null, isCheckLogin: Boolean = false, isFinish: Boolean = false, type: Int = 0) = activity.openCategory(tabId, title, model, isCheckLogin, isFinish, type)
@JvmName("openListSongFor") fun openListSong(activity: FragmentActivity?, model: Any? = null) = activity.openListSong(model)
@JvmName("openProductDetailFor") fun openProductDetail(activity: FragmentActivity?, model: ProductModel?, isFinish: Boolean = false, familyGroup: FamilyGroupItem? = null) = activity.openProductDetail(model, isFinish, familyGroup)
@JvmName("openBuyProductFor") fun openBuyProduct(activity: FragmentActivity?, model: ProductModel?, isFinish: Boolean = false, familyGroup: FamilyGroupItem? = null) = activity.openBuyProduct(model, isFinish, familyGroup)
@JvmName("openFilmDetailFor") fun openFilmDetail(activity: FragmentActivity?, model: MovieModel?, isFinish: Boolean = false) = activity.openFilmDetail(model, isFinish)
@JvmName("openVideoMVFor") fun openVideoMV(activity: FragmentActivity?, song: Song? = null) = activity.openVideoMV(song)
@JvmName("openPlayNewsFor") fun openPlayNews(activity: FragmentActivity?, musicNews: MusicNews? = null) = activity.openPlayNews(musicNews)
@JvmName("clickSeeAllTabRelaxFor") fun clickSeeAllTabRelax(activity: FragmentActivity?, title: String?, type: Int) = activity.clickSeeAllTabRelax(title, type)
@JvmName("fetchOTPCodeFor") fun fetchOTPCode(receiver: String?) = receiver.fetchOTPCode()
@JvmName("startSmsUserConsentFor") fun startSmsUserConsent(activity: FragmentActivity?, senderPhoneNumber: String? = null) = activity.startSmsUserConsent(senderPhoneNumber)
@JvmName("openChooseContactFor") fun openChooseContact(activity: FragmentActivity?, requestCode: Int) = activity.openChooseContact(requestCode)
@JvmName("openDetailClipFor") fun openDetailClip(activity: FragmentActivity?, id: String? = null, image: String? = null, isFinish: Boolean = false, isFirstClip: Boolean = true) = activity.openDetailClip(id, image, isFinish, isFirstClip)
@JvmName("safeLogFor") fun safeLog(e: Throwable) {
}
@JvmName("printInfoFor") fun printInfo(intent: Intent?, tag: String? = "") = intent.printInfo(tag)
@JvmName("openDeepLinkFromNotificationFor") fun openDeepLinkFromNotification(activity: FragmentActivity?) = activity.openDeepLinkFromNotification()
@JvmName("openLoginFor") fun openLogin(activity: FragmentActivity?, bundle: Bundle? = null, isFinish: Boolean = false) = activity.openLogin(bundle, isFinish)
@JvmName("openAccountDetailFor") fun openAccountDetail(activity: FragmentActivity?, position: Int = 1, isFinish: Boolean = false) = activity.openAccountDetail(position, isFinish)
@JvmName("openChangeLanguageFor") fun openChangeLanguage(activity: FragmentActivity?) = activity.openChangeLanguage()
@JvmName("shareWithIntentFor") fun shareWithIntent(activity: FragmentActivity?, content: String?, title: String? = "", subject: String? = "") = activity.shareWithIntent(content, title, subject)
