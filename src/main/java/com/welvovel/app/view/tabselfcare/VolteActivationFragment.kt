/*
 * Lets the user switch VoLTE on or off for the current account. initView reads the account's
 * volteState to choose which of the two buttons to show. Each button opens a confirmation dialog,
 * and a positive answer calls VolteActivationViewModel.ActiveVolte with ON or OFF. The view model
 * reports back through ChangeActivationSuccess, which flips the visible button and the isOnVolte
 * flag and then finishes the activity. A separate underlined link opens the account's
 * androidGuideline URL through an ACTION_VIEW intent.
 */
package com.welvovel.app.view.tabselfcare

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.PositiveListener
import com.welvovel.app.listener.VolteActivationNavigator
import com.welvovel.app.view.dialog.DialogConfirm
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R
import kotlinx.android.synthetic.main.fragment_volte_activation.*

class VolteActivationFragment : BaseFragment(), VolteActivationNavigator {
    private var isVolteSupport: Boolean = false
    // Mirrors the visible button: true means VoLTE is on, so only btn_off is shown.
    private var isOnVolte = false
    lateinit var viewModel: VolteActivationViewModel

    override fun getLayoutId(): Int = R.layout.fragment_volte_activation

    override fun initData() {
        viewModel = ViewModelProvider(this).get(VolteActivationViewModel::class.java)
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
    }

    private var GuidelineUrl: String = ""

    override fun initView() {
        AccountBusiness.getInstance().currentAccount?.let { it.androidGuideline?.let { data ->
            Log.e("?????",data) } }
        tv_guide_line.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        // A null or empty androidGuideline leaves this as the empty string, and the link click
        // then does nothing.
        GuidelineUrl = if (StringUtils.isEmpty(AccountBusiness.getInstance().currentAccount?.androidGuideline)) "" else
            AccountBusiness.getInstance().currentAccount?.androidGuideline.toString()
        tv_guide_line.setOnClickListener {
            if (GuidelineUrl.isEmpty()) return@setOnClickListener
            val httpIntent = Intent(Intent.ACTION_VIEW, Uri.parse(GuidelineUrl))
            startActivity(httpIntent)
        }
        btn_back.setOnClickListener { requireActivity().finish()}
        // A null account also passes this check, because null differs from the empty string, and
        // equals on that null then yields false. For example, volteState "ON" gives true and shows
        // btn_off, while "on" or "OFF" gives false because the comparison is case-sensitive. An
        // empty state keeps the initial false.
        if( AccountBusiness.getInstance().currentAccount?.volteState !="") {
            isOnVolte =  AccountBusiness.getInstance().currentAccount?.volteState.equals("ON")
            setButton(isOnVolte)
        }else{
            setButton(isOnVolte)
        }

        btn_on.setOnClickListener {
            showConfirmDialog(true)
        }
        btn_off.setOnClickListener {
            showConfirmDialog(false)
        }

    }
    private fun showConfirmDialog(on: Boolean){
        // Returns without showing anything when isCanShowDialog reports false.
        if (!isCanShowDialog()) return
        val dialog = DialogConfirm.newInstance(
            requireContext().getString(R.string.volte_activation),
            requireContext().getString(if (on) R.string.volte_ask_on else R.string.volte_ask_off),
            0)
        dialog.positiveListener = object : PositiveListener<Any> {
            override fun onPositive(result: Any?) {
                viewModel.ActiveVolte(if (on) VolteActivationViewModel.ON else VolteActivationViewModel.OFF)
            }
        }
        dialog.show(requireActivity().supportFragmentManager, javaClass.canonicalName)
    }

    /**
     * Switch ui state.
     * @param state true for ON, false for OFF
     */
    private fun setButton(state: Boolean){
        if (state){
            btn_on.setVisibility(GONE)
            btn_off.setVisibility(VISIBLE)
        } else{
            btn_on.setVisibility(VISIBLE)
            btn_off.setVisibility(GONE)
        }
    }

    /**
     * Active success -> display menu on button and ui state on/off.
     */
    override fun ChangeActivationSuccess() {
        // The button is flipped before the flag, so it reads the old state. For example, with
        // isOnVolte false it shows btn_off and then sets the flag to true.
        setButton(!isOnVolte)
        isOnVolte= !isOnVolte
        requireActivity().finish()
    }

    override fun ChangeActivationFailed() {
    }
}
