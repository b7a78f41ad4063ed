/*
 * Shows the signed-in account's name and phone number above a list of lucky-wheel gift records
 * passed in through the fragment arguments. initData creates the view model and reads the list
 * under "KEY_DATA". initView relies on both of those having been set, then wires the back button
 * to checkLastStackAndFinish and hands the list to a CategoryAdapter.
 */
package com.welvovel.app.view.luckywheel

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.GiftLuckyModel
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.view.adapter.CategoryAdapter
import com.welvovel.widgets.roundview.RoundTextView
import com.ralvario.bradavio.R

class HistoryLuckyFragment : BaseFragment() {

    private lateinit var viewModel: HistoryLuckyViewModel
    /**
     * Stays null when the fragment has no arguments or no "KEY_DATA" entry, and is then passed to
     * updateItems as null.
     */
    private var items: ArrayList<GiftLuckyModel>? = null

    override fun getLayoutId(): Int = R.layout.fragment_lucky_history

    override fun initData() {
        viewModel = ViewModelProvider(this)[HistoryLuckyViewModel::class.java]
        items = arguments?.getParcelableArrayList("KEY_DATA")
    }

    override fun initView() {
        // The view model gets the host activity and this fragment before any view wiring, using
        // the instance initData created.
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
        // The wins LuckWheelFragment handed on, one lucky-history row each (tab 21).
        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(lifecycleActivity)
            adapter = CategoryAdapter(requireContext()).setTabId(21).apply { updateItems(items) }
        }
    }

}
