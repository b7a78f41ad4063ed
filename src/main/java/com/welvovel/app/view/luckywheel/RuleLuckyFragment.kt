/*
 * Shows the account's name and phone number above a WebView that renders an HTML string passed in
 * under "KEY_CONTENT". initData reads that string and creates the view model. initView depends on
 * both: it wires the back button, makes the WebView transparent and loads the HTML into it.
 */
package com.welvovel.app.view.luckywheel

import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.widgets.roundview.RoundTextView
import com.ralvario.bradavio.R

class RuleLuckyFragment : BaseFragment() {

    private lateinit var viewModel: RuleLuckyViewModel
    /**
     * Null when there are no arguments or no "KEY_CONTENT" entry; orEmpty then turns it into an
     * empty page instead of a null argument.
     */
    private var webContent: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_lucky_rules

    override fun initData() {
        viewModel = ViewModelProvider(this)[RuleLuckyViewModel::class.java]
        webContent = arguments?.getString("KEY_CONTENT")
    }

    override fun initView() {
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
        requireView().findViewById<RoundTextView>(R.id.btn_back).setOnClickListener(object:
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                checkLastStackAndFinish(lifecycleActivity)
            }
        })
        requireView().findViewById<AppCompatTextView>(R.id.tv_name).text = AccountBusiness.getInstance().name
        requireView().findViewById<AppCompatTextView>(R.id.tv_phone_number).text = AccountBusiness.getInstance().phoneNumberWithoutZero
        // A transparent WebView background lets the fragment's own layout show behind the rendered
        // rules.
        requireView().findViewById<WebView>(R.id.web_view).setBackgroundColor(ContextCompat.getColor(App.getInstance(), android.R.color.transparent))
        // The HTML is loaded as inline data with no base URL and no history URL.
        requireView().findViewById<WebView>(R.id.web_view).loadDataWithBaseURL(null, webContent.orEmpty(), "text/html", "UTF-8", null)
    }
}
