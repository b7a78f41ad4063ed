/*
 * Shows a form for filing a fixed-broadband complaint. The user picks an account, types the
 * problem and an optional email, and chooses a province, district and precinct from three linked
 * spinners. initView wires each spinner to a backing list and adapter, then asks
 * ComplaintViewModel to load accounts and provinces. The view model answers through the
 * ComplaintFbbNavigator update methods, which refill a list and refresh its adapter. A new
 * province clears the lower two levels and requests districts, and a new district clears precincts
 * and requests them.
 */
package com.welvovel.app.view.fixedbroadband

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.ComplaintFbbNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.AccountFbbModel
import com.welvovel.app.model.AreaModel
import com.welvovel.app.model.SpinnerModel
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.getString
import com.welvovel.app.utils.showToast
import com.welvovel.app.view.adapter.AccountFbbSpinnerAdapter
import com.welvovel.app.view.adapter.SpinnerAdapter
import com.welvovel.widgets.roundview.RoundTextView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R

class ComplaintFragment : BaseFragment(), ComplaintFbbNavigator {
    override fun getLayoutId() = R.layout.fragment_complaint_fbb
    /**
     * An empty value means no account is chosen, and the submit handler refuses to send in that
     * state.
     */
    private var currentAccount: String = ""
    /**
     * Each area list always holds a placeholder prompt at index 0, and any loaded areas follow it.
     */
    private val listProvince = arrayListOf<SpinnerModel>()
    private val listDistrict = arrayListOf<SpinnerModel>()
    private val listPrecinct = arrayListOf<SpinnerModel>()
    /**
     * updateAccount changes this list in place and then notifies spinnerAdapter, so the list must
     * not be replaced after the adapter is built.
     */
    private lateinit var listAccount: ArrayList<AccountFbbModel>
    private lateinit var viewModel: ComplaintViewModel
    private lateinit var spinnerAdapter: AccountFbbSpinnerAdapter
    /**
     * Holds the last item seen for each level so selection callbacks can tell a real change from a
     * repeat. A reset sets it to the placeholder, and an update method sets it to null.
     */
    private var currentProvince: SpinnerModel? = null
    private var currentDistrict: SpinnerModel? = null
    private var currentPrecinct: SpinnerModel? = null
    private lateinit var spinnerAdapterProvince: SpinnerAdapter
    private lateinit var spinnerAdapterDistrict: SpinnerAdapter
    private lateinit var spinnerAdapterPrecinct: SpinnerAdapter
    override fun initData() {
        // initView calls viewModel without a check, so this must run before initView.
        viewModel = ViewModelProvider(this).get(ComplaintViewModel::class.java)
    }

    override fun initView() {
        // The navigator is set before any load call so that the view model's update callbacks
        // reach this fragment.
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)

        view!!.findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back)
            .setOnClickListener(object :
                OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    lifecycleActivity.checkLastStackAndFinish()
                }
            })

        view!!.findViewById<RoundTextView>(com.ralvario.selfcare.R.id.btn_submit).setOnClickListener(object :
            OnSingleClickListener() {
            // Only the submit button sets isCheckNetwork to true; the back button keeps the base
            // listener's default.
            override val isCheckNetwork: Boolean = true
            override fun onSingleClick(v: View) {
                // The account is checked before the content. Email is not checked here and is
                // passed through as typed.
                if (StringUtils.isEmpty(currentAccount)) {
                    lifecycleActivity.showToast(
                        resMsg = R.string.msg_choose_account
                    )
                } else if (StringUtils.isEmpty(view!!.findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edit_content).text)) {
                    lifecycleActivity.showToast(
                        resMsg = R.string.msg_enter_problem_content
                    )
                } else {
                    // Only the account, problem text and email go to the view model; the area
                    // selections are not part of this call.
                    viewModel.receiveComplaint(
                        currentAccount,
                        view!!.findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edit_content).getString(),
                        view!!.findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edit_email).getString()
                    )
                }
            }
        })

        listAccount = arrayListOf()
        // Placeholder entry shown until an account is chosen
        listAccount.add(AccountFbbModel().apply {
            // The placeholder uses id -1, so it never looks like a real account.
            id = -1
            account = requireContext().getString(R.string.label_choose_account)
        })
        spinnerAdapter = AccountFbbSpinnerAdapter(requireActivity(), R.layout.item_spinner, listAccount)
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner)
        view!!.findViewById<AppCompatSpinner>(com.ralvario.selfcare.R.id.spinner_account).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                Log.i("spinner_account.onItemSelected $position - $id")
                // Only a positive row id from the adapter stores the account string. Any other id,
                // or a null item, clears currentAccount so that submit asks for a choice again.
                currentAccount = if (id > 0) spinnerAdapter.getItem(position)?.account ?: "" else ""
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        view!!.findViewById<AppCompatSpinner>(com.ralvario.selfcare.R.id.spinner_account).adapter = spinnerAdapter
        spinnerAdapter.notifyDataSetChanged()



        // The reset runs before the adapter exists, so the list already has its placeholder when
        // the spinner binds. The isInitialized guard inside the reset skips the notify.
        resetProvince()
        spinnerAdapterProvince = SpinnerAdapter(requireActivity(), R.layout.item_spinner, listProvince)
        spinnerAdapterProvince.setDropDownViewResource(R.layout.item_spinner)
        view!!.findViewById<AppCompatSpinner>(com.ralvario.selfcare.R.id.spinner_province).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                Log.i("spinner_province.onItemSelected $position - $id")
                val selected: SpinnerModel? = spinnerAdapterProvince.getItem(position)
                // The spinner also reports its first selection and repeat selections. After
                // resetProvince, position 0 returns the same placeholder instance held in
                // currentProvince, so no reload happens.
                if (currentProvince != selected) {
                    currentProvince = selected
                    resetDistrict()
                    resetPrecinct()
                    // The placeholder carries no AreaModel, so picking it only clears district and
                    // precinct and loads nothing.
                    if (currentProvince?.data is AreaModel) {
                        viewModel.loadDistrict((currentProvince?.data as AreaModel).province)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        view!!.findViewById<AppCompatSpinner>(com.ralvario.selfcare.R.id.spinner_province).adapter = spinnerAdapterProvince
        spinnerAdapterProvince.notifyDataSetChanged()



        resetDistrict()
        spinnerAdapterDistrict = SpinnerAdapter(requireActivity(), R.layout.item_spinner, listDistrict)
        spinnerAdapterDistrict.setDropDownViewResource(R.layout.item_spinner)
        view!!.findViewById<AppCompatSpinner>(com.ralvario.selfcare.R.id.spinner_district).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                Log.i("spinner_district.onItemSelected $position - $id")
                val selected: SpinnerModel? = spinnerAdapterDistrict.getItem(position)
                if (currentDistrict != selected) {
                    currentDistrict = selected
                    // A district change clears only the precinct level; the province stays as
                    // chosen.
                    resetPrecinct()
                    if (currentDistrict?.data is AreaModel) {
                        (currentDistrict?.data as AreaModel).let {
                            // The precinct request needs both codes, and both are taken from the
                            // selected district's AreaModel.
                            viewModel.loadPrecinct(it.province, it.district)
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        view!!.findViewById<AppCompatSpinner>(com.ralvario.selfcare.R.id.spinner_district).adapter = spinnerAdapterDistrict
        spinnerAdapterDistrict.notifyDataSetChanged()



        resetPrecinct()
        spinnerAdapterPrecinct = SpinnerAdapter(requireActivity(), R.layout.item_spinner, listPrecinct)
        spinnerAdapterPrecinct.setDropDownViewResource(R.layout.item_spinner)
        view!!.findViewById<AppCompatSpinner>(com.ralvario.selfcare.R.id.spinner_precinct).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                Log.i("spinner_precinct.onItemSelected $position - $id")
                // Precinct is the last level with nothing below it, so the selection is stored
                // without a change check.
                currentPrecinct = spinnerAdapterPrecinct.getItem(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        view!!.findViewById<AppCompatSpinner>(com.ralvario.selfcare.R.id.spinner_precinct).adapter = spinnerAdapterPrecinct
        spinnerAdapterPrecinct.notifyDataSetChanged()

        // loadBegin is empty in this class, so no progress state is shown before the loads.
        loadBegin()
        viewModel.loadData()
        viewModel.loadProvince()
    }

    /**
     * The placeholder is rebuilt first so that position 0 stays the prompt. Null or empty input
     * leaves only the placeholder in the list.
     */
    override fun updateAccount(items: List<AccountFbbModel>?) {
        listAccount.clear()
        listAccount.add(AccountFbbModel().apply {
            id = -1
            account = requireContext().getString(R.string.label_choose_account)
        })
        if (CollectionUtils.isNotEmpty(items)) {
            listAccount.addAll(items!!)
        }
        // The guard lets the view model deliver accounts before initView has built the adapter.
        if (::spinnerAdapter.isInitialized) {
            spinnerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * currentProvince is set to null rather than the placeholder, so the next selection callback,
     * even at position 0, counts as a change. Unlike updateAccount, this method has no
     * isInitialized guard, so it must only run after initView.
     */
    override fun updateProvince(items: List<AreaModel>?) {
        currentProvince = null
        listProvince.clear()
        listProvince.add(SpinnerModel(0, requireContext().getString(R.string.label_choose_province)))
        items?.forEach {
            // Each row keeps its AreaModel as data. The province listener reads that data to
            // request districts.
            listProvince.add(SpinnerModel(it.id, it.name.toString(), it))
        }
        spinnerAdapterProvince.notifyDataSetChanged()
    }

    override fun updateDistrict(items: List<AreaModel>?) {
        // Setting null makes the next district callback count as a change, which clears precincts
        // and may request them.
        currentDistrict = null
        listDistrict.clear()
        listDistrict.add(SpinnerModel(0, requireContext().getString(R.string.label_choose_district)))
        items?.forEach {
            listDistrict.add(SpinnerModel(it.id, it.name.toString(), it))
        }
        spinnerAdapterDistrict.notifyDataSetChanged()
    }

    override fun updatePrecinct(items: List<AreaModel>?) {
        // The precinct listener has no change check, so clearing here only drops the stale choice
        // until the next selection.
        currentPrecinct = null
        listPrecinct.clear()
        listPrecinct.add(SpinnerModel(0, requireContext().getString(R.string.label_choose_precinct)))
        items?.forEach {
            listPrecinct.add(SpinnerModel(it.id, it.name.toString(), it))
        }
        spinnerAdapterPrecinct.notifyDataSetChanged()
    }

    /**
     * The retry repeats the initial account and province loads. District and precinct lists are
     * left as they are until a province callback clears them.
     */
    override fun retryLoadData() {
        loadBegin()
        viewModel.loadData()
        viewModel.loadProvince()
    }

    /**
     * This hook and the four after it are empty, so load progress, errors, empty results and
     * refresh do nothing visible in this fragment.
     */
    override fun loadBegin() {

    }

    override fun loadFinished() {

    }

    override fun loadError() {

    }

    override fun loadEmpty() {

    }

    override fun autoOffWipeRefresh() {

    }

    private fun resetProvince() {
        // The placeholder instance is stored as the current value and also added to the list. The
        // province listener then sees the spinner's first selection as unchanged.
        currentProvince = SpinnerModel(0, requireContext().getString(R.string.label_choose_province))
        listProvince.clear()
        listProvince.add(currentProvince!!)
        if (::spinnerAdapterProvince.isInitialized) {
            spinnerAdapterProvince.notifyDataSetChanged()
        }
    }

    private fun resetDistrict() {
        currentDistrict = SpinnerModel(0, requireContext().getString(R.string.label_choose_district))
        listDistrict.clear()
        listDistrict.add(currentDistrict!!)
        if (::spinnerAdapterDistrict.isInitialized) {
            spinnerAdapterDistrict.notifyDataSetChanged()
        }
    }

    private fun resetPrecinct() {
        // This is called on every province or district change and at startup, so each time
        // precinct falls back to the prompt alone.
        currentPrecinct = SpinnerModel(0, requireContext().getString(R.string.label_choose_precinct))
        listPrecinct.clear()
        listPrecinct.add(currentPrecinct!!)
        if (::spinnerAdapterPrecinct.isInitialized) {
            spinnerAdapterPrecinct.notifyDataSetChanged()
        }
    }
}
