/*
 * Builds the form for a new installation request. setupSpinner binds each spinner to a backing
 * list and a SpinnerAdapter stored in adapters by view id, and fill refills every list with a
 * placeholder at row 0. The view model's navigator callbacks fill the lists, and the selection
 * callbacks chain the dependent loads: product to prepaid months, and province to district to
 * precinct. onResume reads the map point from DataManager. submit checks the form, opens the map
 * when no point is set, and otherwise passes every value to receiveRequest.
 */
package com.welvovel.app.view.fixedbroadband

import android.view.View
import android.widget.AdapterView
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.NewRequestFbbNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.AreaModel
import com.welvovel.app.model.ReasonPrepaidModel
import com.welvovel.app.model.SpinnerModel
import com.welvovel.app.utils.DataManager
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.getString
import com.welvovel.app.utils.openNewRequestMap
import com.welvovel.app.utils.showToast
import com.welvovel.app.view.adapter.SpinnerAdapter
import com.welvovel.widgets.roundview.RoundTextView
import com.ralvario.bradavio.R

/**
 * New fixed-broadband installation request: service, installation place, cable pull type, product
 * and its prepaid months, province / district / precinct, address, contact and the point picked on
 * the map (NewRequestMapFragment). NewRequestViewModel loads the choices and sends the request.
 * Each spinner starts with a placeholder row.
 */
class NewRequestFragment : BaseFragment(), NewRequestFbbNavigator {
    /**
     * This is set in initData, and initView uses it, so initData must have run first.
     */
    private lateinit var viewModel: NewRequestViewModel

    /**
     * These are the backing lists of the spinners. Each is the same list its adapter shows and is
     * only changed through fill, so row 0 is the placeholder once fill has run.
     */
    private val listService = arrayListOf<SpinnerModel>()
    private val listInstallation = arrayListOf<SpinnerModel>()
    private val listCablePull = arrayListOf<SpinnerModel>()
    private val listProduct = arrayListOf<SpinnerModel>()
    private val listPrepaid = arrayListOf<SpinnerModel>()
    private val listProvince = arrayListOf<SpinnerModel>()
    private val listDistrict = arrayListOf<SpinnerModel>()
    private val listPrecinct = arrayListOf<SpinnerModel>()
    /**
     * Keyed by spinner view id, so fill can notify the adapter that shows a given list.
     */
    private val adapters = HashMap<Int, SpinnerAdapter>()

    override fun getLayoutId(): Int = R.layout.fragment_new_request_fbb

    override fun initData() {
        viewModel = ViewModelProvider(this)[NewRequestViewModel::class.java]
    }

    override fun initView() {
        // The view model gets the activity and this navigator before any load below starts,
        // because its answers come back through the navigator.
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
        requireView().findViewById<AppCompatImageView>(R.id.btn_back)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    lifecycleActivity.checkLastStackAndFinish()
                }
            })
        requireView().findViewById<View>(R.id.btn_map).setOnClickListener {
            lifecycleActivity.openNewRequestMap()
        }
        // The name field and the contact mobile are prefilled from the logged-in account; the
        // contact name is not.
        edit(R.id.edit_name).setText(AccountBusiness.getInstance().name)
        edit(R.id.edit_contact_mobile).setText(AccountBusiness.getInstance().phoneNumber)

        // Spinners with no dependent choice get no selection callback.
        setupSpinner(R.id.spinner_service, listService, null)
        setupSpinner(R.id.spinner_installation_location, listInstallation, null)
        setupSpinner(R.id.spinner_cable_pull_type, listCablePull, null)
        // Choosing a product first clears the prepaid months. It then shows the product's data as
        // the description, or empty text if that data is not a String, and loads months keyed by
        // the product title. The placeholder passes null, which only clears.
        setupSpinner(R.id.spinner_choose_product, listProduct) { selected ->
            updateReasonPrepaid(null)
            requireView().findViewById<AppCompatTextView>(R.id.tv_product_description).text =
                selected?.data as? String ?: ""
            selected?.title?.let { viewModel.loadListReasonPrepaidMonth(it) }
        }
        setupSpinner(R.id.spinner_prepaid_month, listPrepaid, null)
        // A new province empties district and precinct before loading districts for its AreaModel,
        // so a district or precinct from the old province can't stay selected.
        setupSpinner(R.id.spinner_province, listProvince) { selected ->
            updateDistrict(null)
            updatePrecinct(null)
            (selected?.data as? AreaModel)?.let { viewModel.loadDistrict(it.province) }
        }
        setupSpinner(R.id.spinner_district, listDistrict) { selected ->
            updatePrecinct(null)
            (selected?.data as? AreaModel)?.let { viewModel.loadPrecinct(it.province, it.district) }
        }
        setupSpinner(R.id.spinner_precinct, listPrecinct, null)
        // Each spinner here starts with only its placeholder, so nothing counts as chosen until
        // the view model's data arrives.
        updateServices(null)
        updateInstallationLocation(null)
        updateCablePullType(null)
        updateProduct(null)
        updateReasonPrepaid(null)
        updateProvince(null)

        requireView().findViewById<RoundTextView>(R.id.btn_submit)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    submit()
                }
            })

        // The loads start only after every spinner and adapter exist, since their answers arrive
        // through the update callbacks that call fill.
        viewModel.preReceiveRequest()
        viewModel.loadProvince()
    }

    /**
     * The point chosen on the map is shown when the map picker closes.
     */
    override fun onResume() {
        super.onResume()
        // DataManager holds the point picked on the map. Both coordinates must be set, and the
        // view check skips the update when the fragment has no view.
        val latitude = DataManager.getInstance().latitude
        val longitude = DataManager.getInstance().longitude
        if (latitude != null && longitude != null && view != null) {
            edit(R.id.edit_location).setText("$latitude, $longitude")
        }
    }

    /**
     * The lookup runs on each call, so it needs the fragment's view to exist.
     */
    private fun edit(id: Int): AppCompatEditText = requireView().findViewById(id)

    private fun spinner(id: Int): AppCompatSpinner = requireView().findViewById(id)

    /**
     * Binds one spinner to its list and records the last item reported in current. The callback
     * then runs only when the selected item differs from that one.
     */
    private fun setupSpinner(id: Int, list: ArrayList<SpinnerModel>, onSelected: ((SpinnerModel?) -> Unit)?) {
        val adapter = SpinnerAdapter(requireActivity(), R.layout.item_spinner, list)
        adapter.setDropDownViewResource(R.layout.item_spinner)
        adapters[id] = adapter
        spinner(id).adapter = adapter
        var current: SpinnerModel? = null
        spinner(id).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, rowId: Long) {
                val selected = adapter.getItem(position)
                // Kotlin's != compares with equals. For example, picking row 3 and then the
                // placeholder reports row 3's model and then null.
                if (selected != current) {
                    current = selected
                    // The placeholder row counts as nothing chosen.
                    onSelected?.invoke(if (position > 0) selected else null)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    /**
     * The list is refilled in place because the adapter holds this same list. For example, three
     * provinces give four rows, and row 0 is the placeholder with id 0.
     */
    private fun fill(id: Int, list: ArrayList<SpinnerModel>, placeholder: String, items: List<SpinnerModel>) {
        list.clear()
        list.add(SpinnerModel(0, placeholder))
        list.addAll(items)
        adapters[id]?.notifyDataSetChanged()
        // Resetting to row 0 means every refill clears the choice. This is how
        // updateDistrict(null) also drops a selected district.
        spinner(id).setSelection(0)
    }

    /**
     * Returns null for the placeholder row or for a row that isn't a SpinnerModel, so submit
     * treats either one as unanswered.
     */
    private fun selected(id: Int): SpinnerModel? =
        (spinner(id).selectedItem as? SpinnerModel)?.takeIf { spinner(id).selectedItemPosition > 0 }

    override fun updateServices(items: List<*>?) {
        // The incoming list is untyped, so entries that aren't SpinnerModel are dropped, and null
        // gives just the placeholder.
        fill(R.id.spinner_service, listService, "-", items.orEmpty().filterIsInstance<SpinnerModel>())
    }

    override fun updateInstallationLocation(items: List<*>?) {
        fill(R.id.spinner_installation_location, listInstallation, "-", items.orEmpty().filterIsInstance<SpinnerModel>())
    }

    override fun updateCablePullType(items: List<*>?) {
        fill(R.id.spinner_cable_pull_type, listCablePull, "-", items.orEmpty().filterIsInstance<SpinnerModel>())
    }

    override fun updateProduct(items: List<*>?) {
        fill(R.id.spinner_choose_product, listProduct, getString(R.string.label_choose_new_product),
            items.orEmpty().filterIsInstance<SpinnerModel>())
    }

    override fun updateReasonPrepaid(items: List<ReasonPrepaidModel>?) {
        fill(R.id.spinner_prepaid_month, listPrepaid, "-",
            items.orEmpty().map { SpinnerModel(it.numMonthPrePaid, it.prepaidNameView, it) })
    }

    override fun updateProvince(items: List<AreaModel>?) {
        fill(R.id.spinner_province, listProvince, getString(R.string.label_choose_province),
            items.orEmpty().map { SpinnerModel(it.id, it.name, it) })
    }

    override fun updateDistrict(items: List<AreaModel>?) {
        fill(R.id.spinner_district, listDistrict, getString(R.string.label_choose_district),
            items.orEmpty().map { SpinnerModel(it.id, it.name, it) })
    }

    override fun updatePrecinct(items: List<AreaModel>?) {
        fill(R.id.spinner_precinct, listPrecinct, getString(R.string.label_choose_precinct),
            items.orEmpty().map { SpinnerModel(it.id, it.name, it) })
    }

    /**
     * Every choice, the address and the contact are needed, and a point on the map; without the
     * point the map picker opens.
     */
    private fun submit() {
        // The precinct and prepaid rows must carry their model as data. A row with any other data
        // fails the check just like an empty choice.
        val precinct = selected(R.id.spinner_precinct)?.data as? AreaModel
        val service = selected(R.id.spinner_service)
        val installation = selected(R.id.spinner_installation_location)
        val cablePull = selected(R.id.spinner_cable_pull_type)
        val product = selected(R.id.spinner_choose_product)
        val prepaid = selected(R.id.spinner_prepaid_month)?.data as? ReasonPrepaidModel
        val home = edit(R.id.edit_home).getString().trim()
        val street = edit(R.id.edit_street).getString().trim()
        val address = edit(R.id.edit_address).getString().trim()
        val contactName = edit(R.id.edit_contact_name).getString().trim()
        val contactMobile = edit(R.id.edit_contact_mobile).getString().trim()
        // home, street and email may be empty; every other field is required.
        if (precinct == null || service == null || installation == null || cablePull == null ||
            product == null || prepaid == null || address.isEmpty() || contactName.isEmpty() ||
            contactMobile.isEmpty()
        ) {
            lifecycleActivity.showToast(null, R.string.please_fill_all_information, R.drawable.ic_toast_warning)
            return
        }
        // The point is checked after the form, so the map opens only once the rest is complete.
        // onResume then shows the picked point.
        if (DataManager.getInstance().latitude == null || DataManager.getInstance().longitude == null) {
            lifecycleActivity.openNewRequestMap()
            return
        }
        // When rabComp is checked the customer type sent is "2"; otherwise it is "1".
        val custType = if (requireView().findViewById<RadioButton>(R.id.rabComp).isChecked) "2" else "1"
        // Ids are sent as strings, or as null when the model has no id. The product is sent by its
        // title, and the eighth argument is always null.
        viewModel.receiveRequest(
            precinct, home, street, address,
            prepaid.promValueMain, prepaid.feeValue, prepaid.numMonthPrePaid, null,
            product.title, cablePull.id?.toString(), service.id?.toString(),
            contactName, contactMobile, installation.id?.toString(),
            edit(R.id.edit_email_address).getString().trim(), custType
        )
    }
}
