/*
 * Configures a biometric-login settings screen. Its title, label and description text use face
 * wording when BiometricUtils.hasFeatureFaceId() is true and touch wording otherwise. A switch
 * persists the choice through SPUtils. Turning it on stores the current account and an enable
 * flag, and turning it off removes both. The switch's starting position comes from
 * ConfigBusiness.isEnableLoginFaceId. The view model is created in initData and must exist before
 * initView runs, because initView reads the lateinit field.
 */
package com.welvovel.app.view.faceid

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider

import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.utils.BiometricUtils
import com.welvovel.widgets.SwitchButton
import com.blankj.utilcode.util.SPUtils
import com.ralvario.bradavio.R

class FaceIdFragment : BaseFragment() {
    private lateinit var viewModel: FaceIdViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_face_id
    }

    override fun initData() {
        // If initView ran before this assignment, reading the lateinit viewModel there would throw
        // UninitializedPropertyAccessException.
        viewModel = ViewModelProvider(this)[FaceIdViewModel::class.java]
    }

    override fun initView() {
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
        // The same three views are filled in both branches, so the layout never shows a mix of
        // face and touch wording.
        if (BiometricUtils.hasFeatureFaceId()) {
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_title).setText(R.string.face_id_setting)
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.label_title).setText(R.string.label_login_with_face_id)
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.label_desc).setText(R.string.label_desc_setting_face_id)
        } else {
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_title).setText(R.string.touch_id_setting)
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.label_title).setText(R.string.login_with_touch_id)
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.label_desc).setText(R.string.label_desc_setting_touch_id)
        }
        requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                lifecycleActivity.checkLastStackAndFinish()
            }
        })
        // Store or clear the account used for biometric login
        requireView().findViewById<SwitchButton>(com.ralvario.selfcare.R.id.btn_switch).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The account and the enable flag are written together so that a stored account
                // always has its flag alongside it.
                SPUtils.getInstance().put(
                    "PREF_USER_INFO_FACE_ID", AccountBusiness.getInstance().currentAccount
                )
                SPUtils.getInstance().put("PREF_ENABLE_FACE_ID", true)
            } else {
                // Both keys are removed, not just the flag, so no account stays stored once
                // biometric login is turned off.
                SPUtils.getInstance().remove("PREF_USER_INFO_FACE_ID")
                SPUtils.getInstance().remove("PREF_ENABLE_FACE_ID")
            }
        }
        // The listener is attached before this call, so whether this first setChecked also writes
        // the preferences depends on whether SwitchButton notifies its listener here.
        requireView().findViewById<SwitchButton>(com.ralvario.selfcare.R.id.btn_switch)
            .setChecked(ConfigBusiness.getInstance().isEnableLoginFaceId)
    }
}
