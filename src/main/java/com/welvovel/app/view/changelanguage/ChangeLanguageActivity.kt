/*
 * Lets the user switch the app between English and Portuguese. initView reads the current locale
 * string from AccountBusiness and shows the check icon on the matching row. Each row tap moves the
 * check and sets the isChange flag. The apply button acts only when that flag is set: it stores
 * the new locale, applies it through AccountBusiness and LanguageUtils, notifies language
 * listeners and reopens the main screen.
 */
package com.welvovel.app.view.changelanguage

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.App
import com.welvovel.app.base.BaseActivity
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.changeStatusBar
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.openMain
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.ralvario.bradavio.R

class ChangeLanguageActivity : BaseActivity() {

    private lateinit var viewModel: ChangeLanguageViewModel

    private val layoutId = R.layout.activity_change_language

    /**
     * Locale string read in initView; only the literals "pt_PT" and "en_US" are compared against
     * it.
     */
    private var currentLocateString = ""

    /**
     * True only when the last tapped row differs from the current locale; cleared after every
     * apply tap.
     */
    private var isChange = false

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun setTheme() {
        changeStatusBar(this, true, android.R.color.white)
    }

    override fun initView() {
        viewModel = ViewModelProvider(this)[ChangeLanguageViewModel::class.java]
        currentLocateString = AccountBusiness.getInstance().currentLocaleString

        viewModel.setActivity(this)
        viewModel.setNavigator(this)

        findViewById<AppCompatImageView>(R.id.btn_back).setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                checkLastStackAndFinish(this@ChangeLanguageActivity)
            }
        })

        // Any value other than "pt_PT" shows English as checked, so an unknown or empty locale
        // string defaults to the English row.
        if (currentLocateString == "pt_PT") {
            findViewById<AppCompatImageView>(R.id.iv_select_english).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.iv_select_portuguese).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatImageView>(R.id.iv_select_english).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_select_portuguese).visibility = View.GONE
        }

        findViewById<LinearLayoutCompat>(R.id.layout_english).setOnClickListener {
            findViewById<AppCompatImageView>(R.id.iv_select_english).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.iv_select_portuguese).visibility = View.GONE
            // Example: current "pt_PT", tap English gives true; current "en_US", tap Portuguese
            // then English gives false, cancelling the earlier change.
            isChange = currentLocateString == "pt_PT"
        }

        findViewById<LinearLayoutCompat>(R.id.layout_portuguese).setOnClickListener {
            findViewById<AppCompatImageView>(R.id.iv_select_english).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.iv_select_portuguese).visibility = View.VISIBLE
            // True only for an exact "en_US"; with any other current string, tapping Portuguese
            // leaves nothing to apply.
            isChange = currentLocateString == "en_US"
        }

        findViewById<AppCompatTextView>(R.id.btn_apply).setOnClickListener {
            if (isChange) {
                val newLocale =
                    if (findViewById<AppCompatImageView>(R.id.iv_select_portuguese).visibility == View.VISIBLE) "pt_PT" else "en_US"
                // The new value is stored before initCurrentLocale runs and before currentLocale
                // is read for applyLanguage.
                SPUtils.getInstance().put("PREF_CURRENT_LOCALE_LANGUAGE", newLocale)
                AccountBusiness.getInstance().initCurrentLocale()
                LanguageUtils.applyLanguage(
                    AccountBusiness.getInstance().currentLocale,
                    javaClass
                )

                App.getInstance().listenerUtils.notifyUpdateLanguage()
                // Keeps later row taps comparing against the newly applied locale.
                currentLocateString = newLocale
                runOnUiThread {
                    openMain(null, false, true, true)
                }
            }
            // Runs whether or not anything was applied, so a repeated apply tap does nothing until
            // a row is tapped again.
            isChange = false
        }
    }
}
