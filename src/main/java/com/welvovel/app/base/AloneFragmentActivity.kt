/*
 * Hosts a single fragment chosen at launch time, with status bar behaviour also chosen by the
 * caller. Callers go through with() and Builder, which pack the fragment class name, the bar
 * options and any argument bundle into the intent extras. BaseActivity.onCreate then calls
 * initData to read those options, setTheme to apply them before the layout is set, and initView to
 * put the fragment into fragment_container. The hosted fragment is kept in currentFragment so that
 * activity results, permission results, back presses, home presses and orientation changes can be
 * passed on to the fragment types that handle them.
 */
package com.welvovel.app.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.changeStatusBar
import com.welvovel.app.utils.safeLog
import com.welvovel.app.view.detailfilm.DetailFilmFragment
import com.welvovel.app.view.golo.GoloFragment
import com.welvovel.app.view.tabrelax.clip.fragment.DetailClipFragment
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R

class AloneFragmentActivity : BaseActivity() {

  companion object {

    private const val FRAGMENT_NAME = "FRAGMENT_NAME"
    private const val SHOW_STATUS_BAR = "SHOW_STATUS_BAR"
    private const val STATUS_BAR_COLOR = "STATUS_BAR_COLOR"
    private const val SHOW_FULLSCREEN_WITH_STATUS_BAR = "SHOW_FULLSCREEN_WITH_STATUS_BAR"

    private const val SHOW_STATUS_BAR_DEF = true
    private const val STATUS_BAR_COLOR_DEF = 0
    private const val SHOW_FULLSCREEN_DEF = false

    /**
     * Entry point for launching; returns a new Builder bound to the context whose startActivity
     * will be used.
     */
    fun with(contextForOpen: Context) =
      Builder(contextForOpen)
  }

  override fun getLayoutId() = R.layout.activity_alone

  /**
   * Set only by getFragmentForOpen; stays null if no name was passed or instantiation failed, and
   * then every forwarding method falls back to default behaviour.
   */
  private var currentFragment: Fragment? = null

  private var statusBarColor = STATUS_BAR_COLOR_DEF
  private var showStatusBar = SHOW_STATUS_BAR_DEF
  private var showFullScreenWithStatusBar = SHOW_FULLSCREEN_DEF

  /**
   * Also runs from onNewIntent; a new intent updates these fields but does not re-run setTheme or
   * initView, so the shown fragment and bar state stay as they were.
   */
  override fun initData(intent: Intent?, isNewIntent: Boolean) {
    super.initData(intent, isNewIntent)
    if (intent != null) {
      statusBarColor = intent.getIntExtra(STATUS_BAR_COLOR, STATUS_BAR_COLOR_DEF)
      showStatusBar = intent.getBooleanExtra(SHOW_STATUS_BAR, SHOW_STATUS_BAR_DEF)
      showFullScreenWithStatusBar =
        intent.getBooleanExtra(SHOW_FULLSCREEN_WITH_STATUS_BAR, SHOW_FULLSCREEN_DEF)
    }
    // Zero, which is the default when the extra is absent, or any negative value is replaced with
    // the transparent color resource id.
    if (statusBarColor <= 0) {
      statusBarColor = com.welvovel.widgets.R.color.transparent
    }

  }

  override fun setTheme() {
    Log.i(TAG, "setTheme")

    // Full screen mode lets the layout draw under the status bar and skips the color and
    // visibility settings entirely; otherwise both are applied from the launch options.
    if (showFullScreenWithStatusBar) {
      window.setFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
      )
    } else {
      changeStatusBar(showStatusBar, statusBarColor)
      BarUtils.setStatusBarVisibility(this, showStatusBar)
    }
  }

  override fun initView() {
    val fragmentName = intent?.getStringExtra(FRAGMENT_NAME)
    // The whole extras bundle, including the option keys and the fragment name, becomes the
    // fragment's arguments.
    getFragmentForOpen(fragmentName, intent?.extras)
  }

  private fun getFragmentForOpen(fragmentName: String?, bundle: Bundle?) {
    try {
      // An empty or missing name leaves the container empty; a failure to instantiate or commit is
      // logged rather than thrown.
      if (StringUtils.isNotEmpty(fragmentName)) {
        currentFragment =
          Fragment.instantiate(applicationContext, fragmentName!!, bundle)
        // Replace keeps exactly one fragment in the container, tagged with its simple class name;
        // allowing state loss keeps the commit from throwing if state was already saved.
        supportFragmentManager.beginTransaction()
          .replace(
            R.id.fragment_container, currentFragment!!,
            currentFragment!!::class.java.simpleName
          )
          .commitAllowingStateLoss()
      }

    } catch (e: Exception) {
      safeLog(e)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Results reach the hosted fragment only after the base class has logged them.
    currentFragment?.onActivityResult(requestCode, resultCode, data)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    currentFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  override fun onBackPressed() {
    // For these three fragment types super is never called, so whether the activity closes is left
    // to their onClickBack.
    when (currentFragment) {
      is GoloFragment -> (currentFragment as GoloFragment).onClickBack()
      is DetailFilmFragment -> (currentFragment as DetailFilmFragment).onClickBack()
      is DetailClipFragment -> (currentFragment as DetailClipFragment).onClickBack()
      else -> super.onBackPressed()
    }
  }

  override fun onUserLeaveHint() {
    // Only a clip detail fragment is told about the home press, and for it the base hook, which
    // just logs, is skipped.
    if (currentFragment is DetailClipFragment) {
      (currentFragment as DetailClipFragment).onClickHomeButton()
    } else {
      super.onUserLeaveHint()
    }

  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Only portrait and landscape are handled; any other orientation does nothing beyond super.
    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      if (currentFragment is DetailClipFragment) {
        (currentFragment as DetailClipFragment).onChangeToPortrait()
      } else if (currentFragment is DetailFilmFragment) {
        // Portrait film detail sets a black status bar before rotating; below API 21 the color is
        // left alone and only the rotation runs.
        if (Build.VERSION.SDK_INT >= 21) {
          window.statusBarColor = ContextCompat.getColor(this, com.ipccsupportsdk.R.color.black)
        }
        (currentFragment as DetailFilmFragment).rotateScreen()
      }

    } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      if (currentFragment is DetailClipFragment) {
        (currentFragment as DetailClipFragment).onChangeToLandscape()
      } else if (currentFragment is DetailFilmFragment) {
        (currentFragment as DetailFilmFragment).rotateScreen()
      }
    }
  }

  /**
   * Collects launch options; each setter returns the same builder so calls can be chained before
   * start or startWithParam.
   */
  class Builder(private val contextForOpen: Context) {

    private var statusBarColor = STATUS_BAR_COLOR_DEF
    private var showStatusBar = SHOW_STATUS_BAR_DEF
    private var showFullScreen = SHOW_FULLSCREEN_DEF

    private var params: Bundle? = null

    fun parameters(params: Bundle?): Builder {
      this.params = params
      return this
    }

    fun statusBarColor(color: Int): Builder {
      statusBarColor = color
      return this
    }

    fun showStatusBar(showStatusBar: Boolean): Builder {
      this.showStatusBar = showStatusBar
      return this
    }

    fun setFullScreen(full: Boolean): Builder {
      showFullScreen = full
      return this
    }

    fun start(fragmentClass: Class<out Fragment>, isFinish: Boolean = false) {
      try {
        val intent = Intent(contextForOpen, AloneFragmentActivity::class.java)
        // The parameter bundle goes in first, so the option keys and FRAGMENT_NAME written after
        // it win if the bundle holds the same keys.
        intent.putExtras(params ?: Bundle())
        intent.putExtra(STATUS_BAR_COLOR, statusBarColor)
        intent.putExtra(SHOW_STATUS_BAR, showStatusBar)
        intent.putExtra(SHOW_FULLSCREEN_WITH_STATUS_BAR, showFullScreen)
        intent.putExtra(FRAGMENT_NAME, fragmentClass.name)
        contextForOpen.startActivity(intent)
        // Only an AppCompatActivity context is finished; for other contexts isFinish has no
        // effect.
        if (isFinish && contextForOpen is AppCompatActivity) {
          contextForOpen.finish()
        }
      } catch (e: Exception) {
        safeLog(e)
      }

    }

    fun startWithParam(
      fragmentClass: Class<out Fragment>,
      bundle: Bundle?,
      isFinish: Boolean = false
    ) {
      try {
        val intent = Intent(contextForOpen, AloneFragmentActivity::class.java)
        intent.putExtras(params ?: Bundle())
        // The per-call bundle is merged after the builder parameters, so on a key clash its value
        // wins, while the option keys below still override both.
        intent.putExtras(bundle ?: Bundle())
        intent.putExtra(STATUS_BAR_COLOR, statusBarColor)
        intent.putExtra(SHOW_STATUS_BAR, showStatusBar)
        intent.putExtra(SHOW_FULLSCREEN_WITH_STATUS_BAR, showFullScreen)
        intent.putExtra(FRAGMENT_NAME, fragmentClass.name)
        contextForOpen.startActivity(intent)
        if (isFinish && contextForOpen is AppCompatActivity) {
          contextForOpen.finish()
        }
      } catch (e: Exception) {
        safeLog(e)
      }

    }

  }
}
