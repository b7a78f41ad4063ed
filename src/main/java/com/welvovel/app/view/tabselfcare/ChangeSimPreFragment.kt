/*
 * Lets the user enter a number and check whether it can change SIM. The check goes through
 * ChangeSimPreViewModel, which calls preChangeSim on this fragment as its navigator. If a request
 * already exists, preChangeSim opens ChangeSimPostFragment with its details; otherwise it opens
 * ChangeSimFragment to start a new one. initData must create the view model before initView hands
 * it the activity and navigator. On resume the fragment closes itself if the post screen has set
 * the "NeedToBack" flag.
 */
package com.welvovel.app.view.tabselfcare

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider

import com.welvovel.app.base.AloneFragmentActivity
import com.welvovel.app.base.BaseFragmentWithResume
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.ChangeSimPre
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.network.api.response.PreChangeSimScreenResponse
import com.welvovel.app.utils.PrefsHelper
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.setBackgroundDrawable
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R
import com.ralvario.selfcare.R as SelfcareR

class ChangeSimPreFragment : BaseFragmentWithResume(), ChangeSimPre {
  private lateinit var viewModel: ChangeSimPreViewModel

  override fun getLayoutId() = R.layout.fragment_change_sim_pre

  /**
   * Starts with the account's number, and initData replaces it with the "phone" argument when one
   * is given.
   */
  private var phoneNumber: String = AccountBusiness.instance.phoneNumber
  var needBack = false

  override fun initData() {
    viewModel = ViewModelProvider(this).get(ChangeSimPreViewModel::class.java)

    val bgBtnCheck = requireView().findViewById<AppCompatTextView>(SelfcareR.id.btnCheck)
    bgBtnCheck.setBackgroundDrawable(R.drawable.bg_btn_gradient)

    phoneNumber = arguments?.getString("phone") ?: AccountBusiness.instance.phoneNumber
  }

  override fun resumeDisplay() {
    // Set by the post change-SIM screen when the user closes it
    if (PrefsHelper.read("NeedToBack", false)) {
      // Clearing the flag before finishing means that only one resume acts on each close from the
      // post screen.
      PrefsHelper.write("NeedToBack", false)
      checkLastStackAndFinish(lifecycleActivity)
    }
  }

  override fun initView() {
    // The view model needs the activity for its dialogs and toasts, and the navigator to return
    // the result.
    viewModel.setActivity(lifecycleActivity)
    viewModel.setNavigator(this)

    requireView().findViewById<AppCompatImageView>(SelfcareR.id.btn_back)
      .setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(view: View) {
          checkLastStackAndFinish(lifecycleActivity)
        }
      })

    requireView().findViewById<AppCompatTextView>(SelfcareR.id.btnCheck).setOnClickListener {
      // Stops with a warning toast when the field is empty, so no request is sent without a
      // number.
      if (StringUtils.isEmpty(requireView().findViewById<AppCompatEditText>(SelfcareR.id.edtPhoneNumber).text)) {
        lifecycleActivity.showToast(
          null, R.string.not_enough_isdn, R.drawable.ic_toast_warning
        )
        return@setOnClickListener
      }
      viewModel.checkChangeSim(
        requireView().findViewById<AppCompatEditText>(SelfcareR.id.edtPhoneNumber).text.toString()
      )
    }

    // Pre-fills the field with the passed or account number, and the user can still edit it before
    // checking.
    requireView().findViewById<AppCompatEditText>(SelfcareR.id.edtPhoneNumber).setText(phoneNumber)
  }

  /**
   * The bundle keys written here must match the names that the target fragment reads from its
   * arguments.
   */
  override fun preChangeSim(res: PreChangeSimScreenResponse) {
    if (res.existRequest) {
      val bundle = Bundle()
      bundle.putString(
        "phone",
        requireView().findViewById<AppCompatEditText>(SelfcareR.id.edtPhoneNumber).text.toString()
      )
      // The lists are sent as JSON strings, and ChangeSimPostFragment parses them back with
      // TypeTokens.
      bundle.putString("step-list", GsonUtils.toJson(res.instructionSteps))
      bundle.putString("instruct", res.instruction)
      bundle.putString("contact-title", res.contactsTitle)
      bundle.putString("contact-list", GsonUtils.toJson(res.boContacts))
      AloneFragmentActivity.with(requireContext())
        .parameters(bundle)
        .start(ChangeSimPostFragment::class.java)
    } else {
      // The boolean is passed as the text "1" or "0".
      val isVideo = if (res.isVideoCall) "1" else "0"
      val bundle = Bundle()
      bundle.putString("isVideoCall", isVideo)
      bundle.putString(
        "phone",
        requireView().findViewById<AppCompatEditText>(SelfcareR.id.edtPhoneNumber).text.toString()
      )
      bundle.putString("lastId", res.idNoHint)
      AloneFragmentActivity.with(requireContext())
        .parameters(bundle)
        .start(ChangeSimFragment::class.java)
    }
  }
}
