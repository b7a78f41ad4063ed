/*
 * Shows the details of a SIM change request that already exists: an instruction text, a list of
 * steps and a titled list of contacts. initData reads these from the string arguments that
 * ChangeSimPreFragment.preChangeSim puts in the bundle, turning the two JSON lists back into
 * StepChangeSim and ContactChangeSimItem objects. initView then puts the text into views and the
 * lists into two vertical RecyclerViews, so it depends on the fields initData fills. The close
 * button writes the "NeedToBack" preference before finishing, and ChangeSimPreFragment reads that
 * flag when it resumes.
 */
package com.welvovel.app.view.tabselfcare

import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.ChangeSimPre
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.PrefsHelper
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.setBackgroundDrawable
import com.welvovel.app.view.adapter.ChangeSimContactItemAdapter
import com.welvovel.app.view.adapter.ChangeSimStepItemAdapter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.ralvario.bradavio.R
import com.ralvario.selfcare.R as SelfcareR

import java.lang.reflect.Type

class ChangeSimPostFragment : BaseFragment(), ChangeSimPre {

  override fun getLayoutId() = R.layout.fragment_post_changesim

  /**
   * Stays null if the "step-list" JSON parses to null, and initView then gives the step list no
   * adapter.
   */
  private var listStep: List<StepChangeSim>? = null
  private var instruction: String = ""
  private var listContact: List<ContactChangeSimItem>? = null
  private var contactTitle: String = ""
  private var phoneNumber: String = ""

  override fun initData() {
    // The TypeToken keeps the generic element type, so Gson builds StepChangeSim objects instead
    // of generic maps.
    val stepType: Type = object : TypeToken<List<StepChangeSim>>() {}.type
    listStep = GsonUtils.fromJson<List<StepChangeSim>>(arguments?.getString("step-list"), stepType)
    instruction = arguments?.getString("instruct").toString()
    val contactType: Type = object : TypeToken<List<ContactChangeSimItem>>() {}.type
    listContact = GsonUtils.fromJson<List<ContactChangeSimItem>>(arguments?.getString("contact-list"), contactType)
    contactTitle = arguments?.getString("contact-title").toString()
    // Falls back to the logged-in account's number when no "phone" argument was passed.
    phoneNumber = arguments?.getString("phone") ?: AccountBusiness.instance.phoneNumber
    Log.d("step", listStep)
    Log.d("contact", listContact)

    // Uses requireView, so initData needs the fragment's view to exist already.
    val bgBtnClose = requireView().findViewById<AppCompatButton>(SelfcareR.id.btn_close)
    bgBtnClose.setBackgroundDrawable(R.drawable.bg_btn_gradient)
  }

  override fun initView() {
    requireView().findViewById<AppCompatTextView>(SelfcareR.id.tv_instruct).text = instruction
    requireView().findViewById<AppCompatTextView>(SelfcareR.id.tv_contact_list).text = contactTitle
    // Null when listStep is null, which leaves the step RecyclerView empty.
    val stepAdapter = listStep?.let {
      ChangeSimStepItemAdapter(
        it
      )
    }
    // Needs both the contact list and an attached context, and is null if either is missing.
    val contactAdapter =
      listContact?.let { context?.let { it1 -> ChangeSimContactItemAdapter(it1, it) } }

    // Each RecyclerView gets its own manager, because a LayoutManager can be attached to only one
    // RecyclerView.
    val stepManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    val contactManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    requireView().findViewById<RecyclerView>(SelfcareR.id.list_step).layoutManager = stepManager
    requireView().findViewById<RecyclerView>(SelfcareR.id.list_contacts).layoutManager = contactManager
    requireView().findViewById<RecyclerView>(SelfcareR.id.list_step).adapter = stepAdapter
    requireView().findViewById<RecyclerView>(SelfcareR.id.list_contacts).adapter = contactAdapter

    requireView().findViewById<AppCompatImageView>(SelfcareR.id.btn_back)
      .setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(view: View) {
          checkLastStackAndFinish(lifecycleActivity)
        }
      })

    requireView().findViewById<AppCompatButton>(SelfcareR.id.btn_close)
      .setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(view: View) {
          // Tells the previous change-SIM screen to close itself when it resumes
          PrefsHelper.write("NeedToBack", true)
          checkLastStackAndFinish(lifecycleActivity)
        }
      })
  }

  /**
   * Filled by Gson through reflection, so the field names must match the keys in the "step-list"
   * JSON.
   */
  class StepChangeSim {
    val id: Int = 0
    val content: String? = null
  }

  /**
   * Filled by Gson like StepChangeSim, with names matching the keys in the "contact-list" JSON.
   */
  class ContactChangeSimItem {
    val id: String? = ""
    val phoneNumber: String? = ""
    val name: String? = ""
  }
}
