/*
 * Shows a prize screen whose content is an HTML string fetched by MinhaPrizeViewModel as soon as
 * the view is set up. The optional "MINHA_BG" background is handled the same way as on the invite
 * screen: when present it replaces the root background and the top logo is hidden. The view model
 * answers through getPrizeSuccess, which renders the HTML into a TextView, or getPrizeFailure,
 * which shows a toast. initData must run before initView, because initView uses the lateinit
 * viewModel.
 */
package com.welvovel.app.view.minhha

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.util.Base64
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.MinhaPrizeNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.PrefsHelper
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.hideKeyboard
import com.welvovel.app.utils.showToast
import com.ralvario.selfcare.R
import android.view.View

class MinhaPrizeFragment : BaseFragment(), MinhaPrizeNavigator {
    private lateinit var viewModel: MinhaPrizeViewModel

    override fun getLayoutId(): Int {
        return com.ralvario.bradavio.R.layout.fragment_minha_prize
    }

    override fun initData() {
        val bgPath = PrefsHelper.read("MINHA_BG","")!!
        if (bgPath.isNotEmpty()) {
            val decodedString: ByteArray =
                Base64.decode(bgPath, Base64.DEFAULT)
            val decodedByte = BitmapFactory.decodeByteArray(
                decodedString,
                0,
                decodedString.size
            )
            val drawable: Drawable = BitmapDrawable(decodedByte)
            requireView().findViewById<AppCompatImageView>(R.id.iv_logo_top_minhha).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.layout_root_prize).background = drawable
        }
        viewModel = ViewModelProvider(this).get(MinhaPrizeViewModel::class.java)
    }

    override fun initView() {
        viewModel.activity = this.lifecycleActivity
        viewModel.navigator = this
        requireView().findViewById<AppCompatImageView>(R.id.btn_back_minhha).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                lifecycleActivity.hideKeyboard()
                lifecycleActivity.checkLastStackAndFinish()
            }
        })

        // Called after activity and navigator are set, so the dialog and callbacks reach this
        // fragment; each initView call sends a new request.
        viewModel.requestGetPrize()
    }

    override fun getPrizeSuccess(it: String) {
        val htmlString = it
        // From API 24 (N) the two-argument fromHtml with FROM_HTML_MODE_COMPACT is used, which
        // separates block elements with single line breaks; older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requireView().findViewById<TextView>(R.id.tvPrizeAndStructure).setText(Html.fromHtml(
                htmlString,
                Html.FROM_HTML_MODE_COMPACT
            ))
        } else {
            requireView().findViewById<TextView>(R.id.tvPrizeAndStructure).setText( Html.fromHtml(htmlString))
        }
    }

    /**
     * Receives the server's description when the response is neither a success nor an invalid
     * token.
     */
    override fun getPrizeFailure(it: String) {
        lifecycleActivity.showToast(
            msg = it,
            resIcon = com.ralvario.bradavio.R.drawable.ic_toast_warning,
            duration = 0
        )
    }
}
