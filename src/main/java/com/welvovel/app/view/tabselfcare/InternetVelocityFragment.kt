/*
 * Shows a vertical list of items fetched by InternetVelocityViewModel and lets the user run one
 * item's action after a confirmation dialog. initData creates the view model. initView then wires
 * it to the activity and to this fragment as navigator, and asks it to load. The loaded list comes
 * back through updateItems into CategoryAdapter. Tapping an item that has an action type opens
 * DialogConfirm, and confirming passes that action type to chooseFuncInternetVelocity.
 */
package com.welvovel.app.view.tabselfcare

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.CategoryAdapterListener
import com.welvovel.app.listener.CategoryNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.PositiveListener
import com.welvovel.app.model.InternetVelocityItemModel
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.view.adapter.CategoryAdapter
import com.welvovel.app.view.dialog.DialogConfirm
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.ralvario.bradavio.R
import kotlinx.android.synthetic.main.fragment_internet_velocity.*

class InternetVelocityFragment : BaseFragment(), CategoryNavigator, CategoryAdapterListener {

    private val TAG_ = "InternetVelocityFragment"

    private lateinit var viewModel: InternetVelocityViewModel
    private lateinit var adapter: CategoryAdapter

    private val layoutId = R.layout.fragment_internet_velocity

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(InternetVelocityViewModel::class.java)
    }

    override fun initView() {
        adapter = CategoryAdapter(requireContext())

        // The activity and navigator must be set before getInternetVelocityItems runs, because its
        // dialogs use the activity and its result is delivered through the navigator.
        viewModel.activity = lifecycleActivity
        viewModel.navigator = this
        adapter.setTabId(32)
        adapter.listener = this
        // Stable ids let RecyclerView keep item identity across updateItems calls, which per
        // RecyclerView's contract needs a consistent getItemId per item.
        adapter.setHasStableIds(true)

        recycler_view_velocity.setHasFixedSize(true)
        recycler_view_velocity.layoutManager = CustomLinearLayoutManager(lifecycleActivity,
                RecyclerView.VERTICAL, false)
        recycler_view_velocity.adapter = adapter

        viewModel.getInternetVelocityItems()

        btn_back.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                lifecycleActivity.checkLastStackAndFinish()
            }
        })
    }

    override fun updateItems(items: List<Any>?) {
        adapter.updateItems(items)
    }

    override fun onClickItem(view: View, position: Int, model: Any?) {
        // Items of other types, and items whose actionType is null, are ignored; the item's title
        // becomes the dialog message and must be non-null.
        if (model is InternetVelocityItemModel) {
            model.actionType?.run {
                showDialogConfirm(model.actionType!!, model.title!!)
            }
        }
    }

    // These navigator callbacks are left empty; the view model shows its own loading dialog and
    // error toasts instead.
    override fun autoOffWipeRefresh() {

    }

    override fun retryLoadData() {

    }

    override fun loadBegin() {

    }

    override fun loadFinished() {

    }

    override fun loadEmpty() {

    }

    override fun loadError() {

    }

    private fun showDialogConfirm(actionType: Int, title: String) {
        // When isCanShowDialog returns false nothing is shown, so no action can be chosen.
        if (!isCanShowDialog()) {
            return
        }
        val dialogConfirm =
                DialogConfirm.newInstance(requireContext().getString(R.string.title_popup_buy_product_by_scarf_card),
                        title,
                        0)
        dialogConfirm.positiveListener = object : PositiveListener<Any> {
            override fun onPositive(data: Any?) {
                viewModel.chooseFuncInternetVelocity(actionType)
            }
        }
        dialogConfirm.show(requireActivity().supportFragmentManager, javaClass.canonicalName)
    }


}
