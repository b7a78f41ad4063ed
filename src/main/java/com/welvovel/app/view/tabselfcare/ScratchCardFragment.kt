/*
 * Screen that takes a card serial, sends it through ScratchCardViewModel and shows the result in
 * tvContent. initData must run before initView, because initView passes the activity and this
 * fragment, as the ResponseListener, to the view model that initData creates. The view model calls
 * back onUpdateItem with the card text on success, or onLoadFailure with a message; onLoadComplete
 * does nothing here.
 */
package com.welvovel.app.view.tabselfcare

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.ResponseListener
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.getString
import com.welvovel.app.utils.setBackgroundDrawable
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R

import kotlinx.android.synthetic.main.fragment_scratch_card.*

class ScratchCardFragment : BaseFragment(), ResponseListener {
    private lateinit var viewModel: ScratchCardViewModel

    override fun getLayoutId() = R.layout.fragment_scratch_card

    override fun initData() {
        viewModel = ViewModelProvider(this).get(ScratchCardViewModel::class.java)
        btnSubmit.setBackgroundDrawable(R.drawable.bg_btn_gradient)
    }

    override fun initView() {
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this@ScratchCardFragment)

        btn_back.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                lifecycleActivity.checkLastStackAndFinish()
            }
        })
        btnSubmit.setOnClickListener {
            // An empty serial is stopped here with a toast, so loadData only ever receives
            // non-empty text.
            if (TextUtils.isEmpty(edtSerial.text)) {
                lifecycleActivity.showToast(resMsg = R.string.msg_serial_empty)
            } else {
                viewModel.loadData(edtSerial.getString())
            }
        }
    }

    override fun onUpdateItem(response: String) {
        if (StringUtils.isNotEmpty(response)) {
            // Newlines become <br/> before the text is put into the card_information template and
            // HTML-decoded, so line breaks in the reply survive the decode; an empty response
            // leaves the earlier content showing.
            tvContent.text =
                EncodeUtils.htmlDecode(
                    requireContext().getString(
                        R.string.card_information,
                        response.replace("\n", "<br/>")
                    )
                )
        }
    }

    override fun onLoadFailure(message: String?) {
        // A null or empty message keeps whatever text was shown before.
        if (StringUtils.isNotEmpty(message)) {
            tvContent.text = message
        }
    }

    override fun onLoadComplete() {

    }
}
