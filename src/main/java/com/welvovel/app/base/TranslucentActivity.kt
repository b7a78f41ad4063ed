/*
 * Hosts a single fragment chosen by class name. `Builder.start` packs caller parameters and
 * display options into the intent. `initView` instantiates that fragment and places it in
 * `fragment_container`. Activity results and permission results are forwarded to the hosted
 * fragment. Back presses go to its own handler when it is one of two known fragment types.
 */
package com.welvovel.app.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.welvovel.app.App
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.setPaddingBottom
import com.welvovel.app.view.detailfilm.DetailFilmFragment
import com.welvovel.app.view.golo.GoloFragment
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R

class TranslucentActivity : BaseActivity() {
    val TAG_: String = "TranslucentActivity"

    override fun getLayoutId() = R.layout.activity_translucent

    companion object {

        fun with(context: Context): Builder {
            return Builder(context)
        }

        private const val FRAGMENT_NAME = "FRAGMENT_NAME"
        private const val STATUS_BAR_COLOR = "STATUS_BAR_COLOR"
        private const val STATUS_BAR_COLOR_DEF = 0
        private const val SHOW_STATUS_BAR = "SHOW_STATUS_BAR"
        private const val SHOW_STATUS_BAR_DEF = true
    }

    /**
     * Overrides the base theme hook. `FLAG_LAYOUT_NO_LIMITS` lets the window extend under the
     * system bars, which is why `initView` pads the container by the navigation bar height.
     */
    override fun setTheme() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    /**
     * Stays null when the name is empty or instantiation fails; forwarding and back handling then
     * fall through to default behaviour.
     */
    private var currentFragment: Fragment? = null

    override fun initView() {
        findViewById<RelativeLayout>(com.ralvario.selfcare.R.id.layout_container).setPaddingBottom(App.heightNavigationBar)
        // The whole extras bundle becomes the fragment's arguments, so it sees the caller's params
        // plus the keys that `Builder` adds.
        getFragmentForOpen(intent?.getStringExtra(FRAGMENT_NAME), intent?.extras)
    }

    private fun getFragmentForOpen(fragmentName: String?, bundle: Bundle?) {
        try {
            // `isNotEmpty` rejects both null and "", so the `!!` below never sees null.
            if (StringUtils.isNotEmpty(fragmentName)) {
                // Instantiated by reflection from the class name; if that throws, the catch only
                // logs and the container stays empty.
                currentFragment = Fragment.instantiate(applicationContext, fragmentName!!, bundle)
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.fragment_container,
                    currentFragment!!,
                    currentFragment!!.javaClass.simpleName
                )
                transaction.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.safeLog()
        }
    }

    /**
     * Collects options fluently; `start` must be called last, and it reads each value only at that
     * point.
     */
    class Builder(private val contextForOpen: Context) {
        private var params: Bundle? = null
        private var statusBarColor = STATUS_BAR_COLOR_DEF
        private var showStatusBar = SHOW_STATUS_BAR_DEF

        fun parameters(params: Bundle?): Builder {
            this.params = params
            return this
        }

        fun statusBarColor(colorInt: Int): Builder {
            this.statusBarColor = colorInt
            return this
        }

        fun showStatusBar(isShowStatusBar: Boolean): Builder {
            this.showStatusBar = isShowStatusBar
            return this
        }

        /**
         * Caller params go in first and the fixed keys after, so a param keyed `FRAGMENT_NAME` is
         * overwritten by `fragmentClass.name`. With `isFinish` true, the caller is finished only
         * if it is an `AppCompatActivity`. Any exception is logged, not thrown.
         */
        fun start(fragmentClass: Class<out Fragment>, isFinish: Boolean = false) {
            try {
                val intent = Intent(contextForOpen, TranslucentActivity::class.java)
                // A null params value becomes an empty bundle, so the fixed extras are still
                // added.
                intent.putExtras(params ?: Bundle())
                intent.putExtra(STATUS_BAR_COLOR, statusBarColor)
                intent.putExtra(SHOW_STATUS_BAR, showStatusBar)
                intent.putExtra(FRAGMENT_NAME, fragmentClass.name)
                contextForOpen.startActivity(intent)
                if (isFinish && contextForOpen is AppCompatActivity) {
                    contextForOpen.finish()
                }
            } catch (e: Exception) {
                e.safeLog()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super so the hosted fragment sees results even when the request was
        // started through the activity.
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

    /**
     * For the two known fragment types the activity delegates fully, so their `onClickBack` alone
     * decides whether the screen closes; any other fragment gets the default back behaviour.
     */
    override fun onBackPressed() {
        if (currentFragment is GoloFragment) {
            (currentFragment as? GoloFragment)?.onClickBack()
        } else if (currentFragment is DetailFilmFragment) {
            (currentFragment as? DetailFilmFragment)?.onClickBack()
        } else {
            super.onBackPressed()
        }
    }
}
