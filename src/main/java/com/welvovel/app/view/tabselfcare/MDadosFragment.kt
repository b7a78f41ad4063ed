/*
 * Screen with activate and deactivate buttons, each of which opens a confirmation dialog with the
 * matching question. Confirming sends ON or OFF to MDadosViewModel.onOffMDados. The view model's
 * activity and navigator are set in initData.
 */
package com.welvovel.app.view.tabselfcare

import androidx.lifecycle.ViewModelProvider

import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.PositiveListener
import com.welvovel.app.view.dialog.DialogConfirm
import com.ralvario.bradavio.R
import kotlinx.android.synthetic.main.fragment_m_dados.*

class MDadosFragment : BaseFragment() {
    lateinit var viewModel: MDadosViewModel

    override fun initData() {
        viewModel = ViewModelProvider(this).get(MDadosViewModel::class.java)
        viewModel.activity = lifecycleActivity
        viewModel.navigator = this
    }

    override fun initView() {
        // Back finishes the whole host activity rather than popping a fragment.
        btn_back.setOnClickListener { requireActivity().finish() }
        btn_active.setOnClickListener { showConfirmDialog(true) }
        btn_de_active.setOnClickListener { showConfirmDialog(false) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_m_dados

    fun showConfirmDialog(active: Boolean) {
        // When isCanShowDialog returns false there is no dialog, and so no request.
        if (!isCanShowDialog()) {
            return
        }
        val dialogConfirm = DialogConfirm.newInstance(requireContext().getString(R.string.title_popup_buy_product_by_scarf_card),
                requireContext().getString(if (active) R.string.are_you_sure_active else R.string.are_you_sure_deactive),
                0)
        dialogConfirm.positiveListener = object : PositiveListener<Any> {
            override fun onPositive(data: Any?) {
                viewModel.onOffMDados(if (active) MDadosViewModel.ON else MDadosViewModel.OFF)
            }
        }
        dialogConfirm.show(requireActivity().supportFragmentManager, javaClass.canonicalName)
    }
}
