/*
 * Lists package codes the user can buy, asks for confirmation on a tap, and reports each outcome
 * as a toast. The first list comes from the "package" argument and is shown in initData. The
 * MinhaBuyCodeNavigator callbacks from MinhaBuyCodeViewModel can replace that list or report
 * success and failure. A tap goes through showConfirm to a DialogConfirm whose positive button
 * calls requestBuyPackageCode with the tapped code. initData also swaps the top logo for a
 * background image kept Base64-encoded in preferences, and it calls requireView, so the view must
 * already exist when it runs.
 */
package com.welvovel.app.view.minhha

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.MinhaBuyCodeNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.PositiveListener
import com.welvovel.app.model.MinhaItemCodeModel
import com.welvovel.app.utils.PrefsHelper
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.hideKeyboard
import com.welvovel.app.utils.showToast
import com.welvovel.app.view.adapter.MinhaCodeAdapter
import com.welvovel.app.view.dialog.DialogConfirm
import com.ralvario.bradavio.R

class MinhaBuyCodeFragment : BaseFragment(),
    MinhaBuyCodeNavigator {

    private lateinit var viewModel: MinhaBuyCodeViewModel
    private lateinit var receivedList: ArrayList<MinhaItemCodeModel>

    override fun initData() {
        // The "package" argument is required: the !! throws if the arguments or the list are
        // missing.
        receivedList = arguments?.getParcelableArrayList<MinhaItemCodeModel>("package")!!

        // An empty list leaves the RecyclerView without an adapter, so nothing is shown until
        // getListPackageSuccess supplies one.
        if(receivedList.size > 0) {
            val adapter = MinhaCodeAdapter(receivedList)
            val listLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The adapter reports the tapped position, which indexes back into receivedList. That
            // item's packageCode must be non-null or the !! throws.
            adapter.onItemClicked = {
                showConfirm(receivedList[it].packageCode!!)
            }
            requireView().findViewById<RecyclerView>(R.id.list_package_code).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.list_package_code).layoutManager = listLayoutManager
        }

        // A Base64-encoded background stored in prefs replaces the default top logo
        val untis64 = PrefsHelper.read("MINHA_BG", "")!!
        // An empty value, which is also the default when the key is absent, keeps the layout's
        // logo and default background.
        if (untis64.isNotEmpty()) {
            val decodedString: ByteArray = Base64.decode(untis64, Base64.DEFAULT)
            val decodedByte =
                BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            val bitmapDrawable: Drawable = BitmapDrawable(decodedByte)
            requireView().findViewById<AppCompatImageView>(R.id.iv_logo_top_minhha).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.layout_root_buy_code).background = bitmapDrawable
        }
        // The view model is created last, but before initView and before any confirm tap can reach
        // it.
        viewModel = ViewModelProvider(this)[MinhaBuyCodeViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.fragment_minha_buycode

    override fun initView() {
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
        requireView().findViewById<AppCompatImageView>(R.id.btn_back_minhha).setOnClickListener(object:
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The keyboard is hidden before the screen is closed.
                hideKeyboard(lifecycleActivity)
                checkLastStackAndFinish(lifecycleActivity)
            }
        })
    }

    /**
     * Only the positive button is handled, so dismissing the dialog or choosing "no" leaves
     * nothing to undo.
     */
    private fun showConfirm(code: String){
        val confirmTrial = DialogConfirm.newInstance(
            getString(R.string.alert), getString(
                R.string.confirm_buy_code
            ), 0, R.string.no, R.string.yes
        )
        confirmTrial.setCancelable(true)
        confirmTrial.positiveListener = object : PositiveListener<Any> {
            override fun onPositive(result: Any?) {
                viewModel.requestBuyPackageCode(code)
            }
        }
        // The class's canonical name serves as the fragment tag for the dialog.
        confirmTrial.show(requireActivity().supportFragmentManager, javaClass.canonicalName)
    }

    /**
     * Each call builds a new adapter and layout manager, replacing whatever list was shown before,
     * including the one from the arguments.
     */
    override fun getListPackageSuccess(list: ArrayList<MinhaItemCodeModel>) {
        val adapter = MinhaCodeAdapter(list)
        val listLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter.onItemClicked = {
            showConfirm(list[it].packageCode!!)
        }
        requireView().findViewById<RecyclerView>(R.id.list_package_code).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.list_package_code).layoutManager = listLayoutManager
    }

    /**
     * Server-side failure text is shown with the warning icon.
     */
    override fun getListPackageFailure(it: String) {
        lifecycleActivity.showToast(it, 0, R.drawable.ic_toast_warning, 0,
            0)
    }

    /**
     * The server's success message is shown with the success icon.
     */
    override fun buyPackageSuccess(it: String) {
        lifecycleActivity.showToast(it, 0, R.drawable.ic_toast_success, 0,
            0)
    }

    override fun buyPackageFailure(it: String) {
        lifecycleActivity.showToast(it, 0, R.drawable.ic_toast_warning, 0,
            0)
    }
}
