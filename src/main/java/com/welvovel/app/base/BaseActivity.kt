/*
 * Gives the app's activities a shared lifecycle frame. onCreate fixes the order initData,
 * setTheme, setContentView, initView, addListener, setTransitionOnCreate, so subclasses read
 * intent options before the theme and layout are applied. isPaused tracks the lifecycle, and the
 * activity registers with the app-wide listener registry on create and removes itself on destroy.
 * Each activity context is also wrapped with the stored app language before resources load, and a
 * touch while a view has focus hides the soft keyboard.
 */
package com.welvovel.app.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.welvovel.app.App
import com.welvovel.app.listener.OnChangeLanguageListener
import com.welvovel.app.listener.OnNetworkChangedListener
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.changeStatusBar
import com.welvovel.app.utils.printInfo
import com.welvovel.app.utils.safeLog
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.ralvario.bradavio.R
import java.util.Locale

abstract class BaseActivity : AppCompatActivity(), BaseActivityListener, OnNetworkChangedListener,
  OnChangeLanguageListener {

  protected val TAG = this.javaClass.canonicalName
  /**
   * False after onCreate, onStart, onResume and onNewIntent; true after onPause, onStop and
   * onDestroy.
   */
  var isPaused: Boolean = false
  private var timeStartOnCreate: Long = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Start time read by printTimeOnCreated when setTransitionOnCreate runs at the end of
    // onCreate.
    timeStartOnCreate = System.currentTimeMillis()
    isPaused = false
    initData(intent, false)
    setTheme()
    setContentView(getLayoutId())
    initView()
    addListener()
    setTransitionOnCreate()
  }

  abstract fun getLayoutId(): Int

  override fun onStart() {
    super.onStart()
    isPaused = false
    Log.d(TAG, "onStart")
  }

  override fun onResume() {
    super.onResume()
    isPaused = false
    Log.d(TAG, "onResume")
  }

  override fun onPause() {
    Log.d(TAG, "onPause")
    isPaused = true
    super.onPause()
  }

  override fun onStop() {
    Log.d(TAG, "onStop")
    isPaused = true
    super.onStop()
  }

  override fun onDestroy() {
    isPaused = true
    Log.d(TAG, "onDestroy")
    //Fix keyboard leak
    KeyboardUtils.fixSoftInputLeaks(this)
    // Pairs with addListener so the app-wide registry does not keep a destroyed activity.
    App.instance.listenerUtils.removerListener(this)

    super.onDestroy()
  }

  override fun onRestart() {
    super.onRestart()
    Log.d(TAG, "onRestart")
    printInfo(intent, "$TAG onRestart")
  }


  override fun recreate() {
    super.recreate()
    Log.d(TAG, "recreate")
  }

  override fun onBackPressed() {
    Log.d(TAG, "onBackPressed")
    super.onBackPressed()
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
  }

  override fun onLowMemory() {
    super.onLowMemory()
    Log.d(TAG, "onLowMemory")
  }

  override fun onTrimMemory(level: Int) {
    super.onTrimMemory(level)
    Log.d(TAG, "onTrimMemory level = $level")
    // Requests a garbage collection at every trim level.
    System.gc()
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    isPaused = false
    // Passing true tells subclasses the extras come from a new intent delivered to an existing
    // instance.
    initData(intent, true)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    printInfo(data, TAG)
  }

  protected fun printTimeOnCreated() {
    val end = System.currentTimeMillis()
    Log.e("$TAG onCreate takes ${(end - timeStartOnCreate)} ms")
  }

  override fun onUserLeaveHint() {
    super.onUserLeaveHint()
    Log.d(TAG, "onUserLeaveHint")
  }

  override fun finish() {
    super.finish()
    // The fade is set after super.finish so the pending transition applies to this finish.
    setTransitionOnFinnish()
  }

  override fun onFragmentAttached(fragmentName: String) {
    Log.d(TAG, "onFragmentAttached $fragmentName")
  }

  override fun onFragmentDetached(fragmentName: String) {
    Log.d(TAG, "onFragmentDetached $fragmentName")
  }

  override fun onNetworkStateChanged(isConnected: Boolean) {
    Log.d(TAG, "onNetworkStateChanged $isConnected")
  }

  /*
  Listen Change Language
   */

  override fun onLanguageAppChanged() {
    Log.d(TAG, "onLanguageAppChanged")
  }

  /*
  Transition activity when on create
   */

  override fun setTransitionOnCreate() {
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    printTimeOnCreated()
  }

  override fun setTransitionOnFinnish() {
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
  }

  /**
   * GLOBAL LISTENER
   */

  fun addListener() {
    // Removing first keeps a single registration even if addListener is called more than once.
    App.instance.listenerUtils.removerListener(this)
    App.instance.listenerUtils.addListener(this)
  }

  open fun onInvalidToken(message: String?, isInvalid: Boolean) {

  }

  override fun initData(intent: Intent?, isNewIntent: Boolean) {
    printInfo(intent, "$TAG onNewIntent $isNewIntent")
  }

  override fun setTheme() {
    Log.i(TAG, "setTheme")
    changeStatusBar(true)
  }

  override fun initView() {

  }

  /**
   * Example: flags 0b0110 with bits 0b0010 stay 0b0110 when on and become 0b0100 when off;
   * assigning the attributes back is what applies the change to the window.
   */
  fun setWindowFlag(bits: Int, on: Boolean) {
    val window = window
    val layoutParams = window.attributes
    if (on) {
      layoutParams.flags = layoutParams.flags or bits
    } else {
      layoutParams.flags = layoutParams.flags and bits.inv()
    }
    window.attributes = layoutParams
  }

  fun isCanShowDialog(): Boolean {
    return !isFinishing
  }

  /**
   * The JVM getter name is changed because the default one would clash with the isCanShowDialog
   * function.
   */
  @get:JvmName("canShowDialogValue") val isCanShowDialog: Boolean get() = isCanShowDialog()

  /**
   * Example: stored "en_US" gives "en"; empty storage falls back to "pt_PT" and gives "pt"; a
   * value with no underscore such as "en" keeps the default "pt".
   */
  fun initCurrentLanguage(): String {
    var lang = "pt"
    try {
      var currentLocale = SPUtils.getInstance().getString("PREF_CURRENT_LOCALE_LANGUAGE", "")
      if (TextUtils.isEmpty(currentLocale)) {
        currentLocale = "pt_PT"
      }
      val split = currentLocale.split("_")
      if (split.size >= 2) {
        lang = split[0]
      }
      Log.e("CurrentLocale: $currentLocale")
    } catch (e: Exception) {
      safeLog(e)
    }

    return lang
  }


  override fun attachBaseContext(newBase: Context?) {
    // Runs before onCreate, so every resource lookup in the activity uses the stored language.
    super.attachBaseContext(updateResources(newBase, initCurrentLanguage()))
  }

  private fun updateResources(
    context: Context?,
    language: String
  ): Context? {
    val locale = Locale(language)
    // This also changes the JVM default locale for the whole process, not just this activity.
    Locale.setDefault(locale)
    val res: Resources? = context?.resources
    val config = Configuration(res?.configuration)
    // From API 17 a new configured context is returned; before that the existing resources are
    // updated in place and the same context is returned.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      config.setLocale(locale)
      return context?.createConfigurationContext(config)
    } else {
      config.locale = locale
      res?.updateConfiguration(config, res.displayMetrics)
    }
    return context
  }

  override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
    // Runs for every touch event, moves included, whenever a view has focus, and always lets
    // normal dispatch continue.
    val view = currentFocus
    if (view != null) {
      val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
    return super.dispatchTouchEvent(event)
  }


}
