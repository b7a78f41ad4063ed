/*
 * Collects extension helpers used across the UI: null-tolerant text and visibility helpers, layout
 * size, margin and padding setters, banner setup, starting the music service, tinted bitmaps,
 * permission checks and duration formatting. Visibility, keyboard and background helpers accept a
 * nullable receiver and do nothing when it is null. Size and margin setters change the view's
 * existing LayoutParams in place and assign them back so the new values take effect. hasPermission
 * relies on getPermissionString to turn a small integer id into a manifest permission name.
 */
package com.welvovel.app.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.fragment.app.FragmentActivity

import com.welvovel.app.App
import com.welvovel.app.listener.OnClickBannerListener
import com.welvovel.app.model.BannerModel
import com.welvovel.app.model.MusicBanner
import com.welvovel.app.view.adapter.BannerAdapter
import com.welvovel.app.view.tabrelax.music.services.MusicService
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemBoxBannerBinding
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.base.IIndicator

import java.util.Locale

/**
 * Parses the text as an Int and returns 0 for a null receiver, non-numeric text, values outside
 * Int range, zero or negatives. The NullPointerException from the non-null assertion is caught
 * like any parse error. For example "12" gives 12, "-5" gives 0, and " 7" gives 0 because toInt
 * does not trim.
 */
fun CharSequence?.getValueInt(): Int {
    var value = 0
    try {
        val temp = this!!.toString().toInt()
        value = if (temp > 0) temp else 0
    } catch (_: Exception) {
    }
    return value
}

/**
 * Returns an empty string when either the view or its text is null.
 */
fun TextView?.getString(): String = this?.text?.toString() ?: ""

/**
 * Unlike getValueInt, negative numbers are kept: "-5" gives -5. A null view or null text parses
 * "0", and non-numeric text falls into the catch and gives 0.
 */
fun TextView?.getInt(): Int = try {
    (this?.text?.toString() ?: "0").toInt()
} catch (e: Exception) {
    0
}

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

/**
 * Makes the view visible, then fades alpha from 0 to 1 over duration milliseconds; fillAfter keeps
 * the final alpha once the animation ends.
 */
fun View?.visibleAlphaAnimation(duration: Long = 500) {
    this?.visibility = View.VISIBLE
    this?.let {
        val anim = AlphaAnimation(0f, 1f)
        anim.duration = duration
        anim.fillAfter = true
        it.startAnimation(anim)
    }
}


fun View?.gone() {
    this?.visibility = View.GONE
}

/**
 * Sets GONE first, then starts a fade from 1 to 0 whose final transparent state is kept by
 * fillAfter.
 */
fun View?.goneAlphaAnimation(duration: Long = 500) {
    this?.visibility = View.GONE
    this?.let {
        val anim = AlphaAnimation(1f, 0f)
        anim.duration = duration
        anim.fillAfter = true
        it.startAnimation(anim)
    }
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.invisibleAlphaAnimation(duration: Long = 500) {
    this?.visibility = View.INVISIBLE
    this?.let {
        val anim = AlphaAnimation(1f, 0f)
        anim.duration = duration
        anim.fillAfter = true
        it.startAnimation(anim)
    }
}

/**
 * Requires a non-null view; an id that matches no string resource makes Resources throw
 * NotFoundException.
 */
fun View.getString(stringResId: Int): String = resources.getString(stringResId)

fun View?.showKeyboard() {
    if (this != null) {
        KeyboardUtils.showSoftInput(this)
    }
}

/**
 * Returns true whenever a view was given, whether or not the keyboard was showing, and false only
 * for a null receiver.
 */
fun View?.hideKeyboard(): Boolean {
    if (this != null) {
        KeyboardUtils.hideSoftInput(this)
        return true
    }
    return false
}

/**
 * Does nothing when the view has no LayoutParams yet. Assigning the params back through
 * setLayoutParams makes the view request a new layout.
 */
fun View.setHeight(value: Int) {
    val lp = layoutParams
    lp?.let {
        it.height = value
        layoutParams = it
    }
}

fun View.setWidth(value: Int) {
    val lp = layoutParams
    lp?.let {
        it.width = value
        layoutParams = it
    }
}

fun View.resize(width: Int, height: Int) {
    val params = layoutParams
    params?.let {
        it.width = width
        it.height = height
        layoutParams = it
    }
}

/**
 * Only views whose params are MarginLayoutParams are changed; others are left as they were. The
 * start, end and bottom margins are read from the same params and written back, with start and end
 * read through MarginLayoutParamsCompat so they follow layout direction, and then only the top
 * margin differs.
 */
fun View.setMarginTop(value: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        val mMarginStart =
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) }.orDefault()
        val mMarginEnd =
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) }.orDefault()
        val mMarginBottom =
            (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin.orDefault()
        marginStart = mMarginStart
        topMargin = value
        marginEnd = mMarginEnd
        bottomMargin = mMarginBottom
        this@setMarginTop.layoutParams = this
    }
}

fun View.setMarginBottom(value: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        val mMarginStart =
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) }.orDefault()
        val mMarginTop = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin.orDefault()
        val mMarginEnd =
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) }.orDefault()
        marginStart = mMarginStart
        topMargin = mMarginTop
        marginEnd = mMarginEnd
        bottomMargin = value
        this@setMarginBottom.layoutParams = this
    }
}

fun View.setMarginStart(value: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        val mMarginTop = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin.orDefault()
        val mMarginEnd =
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) }.orDefault()
        val mMarginBottom =
            (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin.orDefault()
        marginStart = value
        topMargin = mMarginTop
        marginEnd = mMarginEnd
        bottomMargin = mMarginBottom
        this@setMarginStart.layoutParams = this
    }
}

fun View.setMarginEnd(value: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        val mMarginStart =
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) }.orDefault()
        val mMarginTop = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin.orDefault()
        val mMarginBottom =
            (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin.orDefault()
        marginStart = mMarginStart
        topMargin = mMarginTop
        marginEnd = value
        bottomMargin = mMarginBottom
        this@setMarginEnd.layoutParams = this
    }
}

/**
 * Sets all four margins in one pass, using start and end rather than left and right, and does
 * nothing for params without margin support.
 */
fun View.setMargin(
    marginStart: Int,
    marginTop: Int,
    marginEnd: Int,
    marginBottom: Int
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        this.marginStart = marginStart
        topMargin = marginTop
        this.marginEnd = marginEnd
        bottomMargin = marginBottom
        this@setMargin.layoutParams = this
    }
}

/**
 * Each single-side padding setter passes the other three current values to setPaddingRelative, so
 * start and end stay tied to layout direction.
 */
fun View.setPaddingTop(value: Int) {
    this.setPaddingRelative(paddingStart, value, paddingEnd, paddingBottom)
}

fun View.setPaddingBottom(value: Int) {
    this.setPaddingRelative(paddingStart, paddingTop, paddingEnd, value)
}

fun View.setPaddingStart(value: Int) {
    this.setPaddingRelative(value, paddingTop, paddingEnd, paddingBottom)
}

fun View.setPaddingEnd(value: Int) {
    this.setPaddingRelative(paddingStart, paddingTop, value, paddingBottom)
}

fun View.setPaddingHorizontal(paddingHorizontal: Int) {
    this.setPaddingRelative(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom)
}

fun View.setPaddingVertical(paddingVertical: Int) {
    this.setPaddingRelative(paddingStart, paddingVertical, paddingEnd, paddingVertical)
}

/**
 * Each default reads the view's current padding when the call is made, so updatePadding(paddingTop
 * = 8) changes only the top and keeps the other three sides.
 */
fun View.updatePadding(
    paddingStart: Int = this.paddingStart,
    paddingTop: Int = this.paddingTop,
    paddingEnd: Int = this.paddingEnd,
    paddingBottom: Int = this.paddingBottom,
) {
    this.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
}

fun View?.setBackgroundDrawable(resDrawable: Int) {
    if (this == null) {
        return
    }
    // AppCompatResources loads the resource, including vector drawables, through the AppCompat
    // loader instead of plain Resources.
    background = AppCompatResources.getDrawable(context, resDrawable)
}

fun ItemBoxBannerBinding.setup(activity: FragmentActivity?, listener: OnClickBannerListener?) {
    // Sets up the banner with its default type of 1 and the binding's own indicator view.
    bannerView.setupBanner(indicatorView = indicatorView, activity = activity, listener = listener)
}

fun BannerViewPager<Any>?.setupBanner(
    type: Int = 1,
    indicatorView: IIndicator? = null,
    activity: FragmentActivity?,
    listener: OnClickBannerListener?
) {
    if (this == null) {
        return
    }
    // Configuration runs only while the banner has no adapter, so calling this again for the same
    // banner, for example on rebind, leaves the first setup and listener in place.
    if (adapter == null) {
        setAdapter(BannerAdapter(type))
        adapter.setHasStableIds(true)
        stopLoop()
        setIndicatorStyle(0)
        setIndicatorVisibility(View.GONE)
        setIndicatorView(indicatorView)
        setIndicatorSliderGap(SizeUtils.dp2px(8f))
        setIndicatorSlideMode(5)
        setIndicatorHeight(SizeUtils.dp2px(8f))
        setPageMargin(SizeUtils.dp2px(16f))
        setIndicatorSliderColor(
            ContextCompat.getColor(App.instance, R.color.deep_orange_700),
            ContextCompat.getColor(App.instance, R.color.deep_orange_400)
        )
        setScrollDuration(1000)
        // The activity's lifecycle is handed to the banner; with no activity this passes null.
        setLifecycleRegistry(activity?.lifecycle)
        setIndicatorGravity(0)
        // Clicks are routed by the item's type: BannerModel items go to onClickBannerItem and
        // MusicBanner items to onClickBannerMusic, while any other type is ignored.
        setOnPageClickListener { view, position, any ->
            when (any) {
                is BannerModel -> {
                    listener?.onClickBannerItem(view, position, any)
                }

                is MusicBanner -> {
                    listener?.onClickBannerMusic(view, position, any)
                }
            }
        }
        // Called after every setter above so the banner is built with the finished settings.
        create()
    }
}

fun Context.sendIntentMusic(action: String) {
    // Sends the action to MusicService in an explicit intent.
    val exceptionIntent = Intent(this, MusicService::class.java)
    exceptionIntent.action = action
    try {
        // From Android O the service is started as a foreground service, which then has to call
        // startForeground soon after. Any exception from either start call is swallowed, so a
        // failed start gives the caller no signal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(exceptionIntent)
        } else {
            startService(exceptionIntent)
        }
    } catch (e: Exception) {
    }
}

/**
 * Draws the drawable into a new ARGB_8888 bitmap at its intrinsic size and tints it. SRC_IN keeps
 * the drawable's alpha shape and replaces every visible pixel's colour with newColor. The drawable
 * must report a positive intrinsic width and height, since createBitmap rejects zero or negative
 * sizes.
 */
fun Resources.getColoredBitmap(resourceId: Int, newColor: Int): Bitmap {
    val drawable = getDrawable(resourceId)
    val bitmap =
        Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.colorFilter = PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN)
    drawable.draw(canvas)
    return bitmap
}

fun Context.hasPermission(permId: Int): Boolean {
    return ContextCompat.checkSelfPermission(this, this.getPermissionString(permId)) == PackageManager.PERMISSION_GRANTED
}

/**
 * The receiver is a count of seconds. For example 3725 gives hours 1, minutes 2 and seconds 5, so
 * "01:02:05". 125 gives "02:05", or "0:02:05" when forceShowHours is true, because the forced hour
 * is written as a single 0 without padding.
 */
fun Int.getFormattedDuration(forceShowHours: Boolean = false): String {
    val builder = StringBuilder(8)
    val hours = this / 3600
    val minutes = this % 3600 / 60
    val seconds = this % 60
    if (this >= 3600) builder.append(String.format(Locale.getDefault(), "%02d", hours)).append(":") else if (forceShowHours) builder.append("0:")
    builder.append(String.format(Locale.getDefault(), "%02d", minutes)).append(":")
    builder.append(String.format(Locale.getDefault(), "%02d", seconds))
    return builder.toString()
}


/**
 * Maps the ids 1 to 15 onto manifest permission names; any other id gives an empty string, which
 * hasPermission then passes on to checkSelfPermission unchanged.
 */
fun Context.getPermissionString(id: Int) = when (id) {
    1 -> android.Manifest.permission.READ_EXTERNAL_STORAGE
    2 -> android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    3 -> android.Manifest.permission.CAMERA
    4 -> android.Manifest.permission.RECORD_AUDIO
    5 -> android.Manifest.permission.READ_CONTACTS
    6 -> android.Manifest.permission.WRITE_CONTACTS
    7 -> android.Manifest.permission.READ_CALENDAR
    8 -> android.Manifest.permission.WRITE_CALENDAR
    9 -> android.Manifest.permission.CALL_PHONE
    10 -> android.Manifest.permission.READ_CALL_LOG
    11 -> android.Manifest.permission.WRITE_CALL_LOG
    12 -> android.Manifest.permission.GET_ACCOUNTS
    13 -> android.Manifest.permission.READ_SMS
    14 -> android.Manifest.permission.SEND_SMS
    15 -> android.Manifest.permission.READ_PHONE_STATE
    else -> ""
}

// The same functions, called with the receiver as the first argument.
@JvmName("visibleFor") fun visible(view: View?) = view.visible()
@JvmName("goneFor") fun gone(view: View?) = view.gone()
@JvmName("getStringFor") fun getString(view: TextView?) = view.getString()
/**
 * Passes on the Boolean from hideKeyboard, so Java callers also get false only for a null view.
 */
@JvmName("hideKeyboardFor") fun hideKeyboard(view: View?) = view.hideKeyboard()
@JvmName("setWidthFor") fun setWidth(view: View, value: Int) = view.setWidth(value)
@JvmName("setMarginTopFor") fun setMarginTop(view: View, value: Int) = view.setMarginTop(value)
@JvmName("setBackgroundDrawableFor") fun setBackgroundDrawable(view: View?, resDrawable: Int) = view.setBackgroundDrawable(resDrawable)
/**
 * Errors are swallowed here just as in the extension, since this only forwards to it.
 */
@JvmName("sendIntentMusicFor") fun sendIntentMusic(context: Context, action: String) = context.sendIntentMusic(action)
@JvmName("getColoredBitmapFor") fun getColoredBitmap(receiver: Resources, resourceId: Int, newColor: Int) = receiver.getColoredBitmap(resourceId, newColor)
@JvmName("hasPermissionFor") fun hasPermission(context: Context, permId: Int) = context.hasPermission(permId)
