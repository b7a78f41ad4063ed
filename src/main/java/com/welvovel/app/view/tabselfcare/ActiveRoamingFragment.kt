/*
 * Shows a roaming on/off screen on which only the button for the opposite of the current state is
 * visible. The starting state comes from the current account's roaming state. Tapping a button
 * opens a confirm dialog, and its positive action asks the view model to send ON or OFF. On
 * success the view model calls activeSuccess, which flips both the local flag and the visible
 * button.
 */
package com.welvovel.app.view.tabselfcare

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.ActiveRoamingNavigator
import com.welvovel.app.listener.PositiveListener
import com.welvovel.app.view.dialog.DialogConfirm
import com.welvovel.widgets.roundview.RoundTextView
import com.ralvario.selfcare.R

class ActiveRoamingFragment : BaseFragment(), ActiveRoamingNavigator {
    lateinit var viewModel: ActiveRoamingViewModel
    /**
     * True when roaming is on. It starts false and stays false when the account's roaming state is
     * an empty string.
     */
    private var isRoamingOn = false

    override fun getLayoutId(): Int = com.ralvario.bradavio.R.layout.fragment_active_roaming

    override fun initData() {
        viewModel = ViewModelProvider(this).get(ActiveRoamingViewModel::class.java)
        viewModel.setActivity(lifecycleActivity)
        viewModel.navigator = this
    }

    override fun initView() {
        requireView().findViewById<AppCompatImageView>(R.id.btn_back).setOnClickListener {
            requireActivity().finish()
        }

        // With no current account the state is null, which is not equal to the empty string. The
        // comparison with ON then gives false, so roaming shows as off.
        if (AccountBusiness.getInstance().getCurrentAccount()?.roamingState != "") {
            isRoamingOn = AccountBusiness.getInstance().getCurrentAccount()?.roamingState == ActiveRoamingViewModel.ON
            setButton(isRoamingOn)
        } else {
            setButton(isRoamingOn)
        }

        requireView().findViewById<RoundTextView>(R.id.btn_on).setOnClickListener {
            showConfirmDialog(true)
        }

        requireView().findViewById<RoundTextView>(R.id.btn_off).setOnClickListener {
            showConfirmDialog(false)
        }
    }

    /**
     * A true state means roaming is on, so only the off button is shown, and the reverse for
     * false.
     */
    private fun setButton(state: Boolean) {
        if (state) {
            requireView().findViewById<RoundTextView>(R.id.btn_on).visibility = View.GONE
            requireView().findViewById<RoundTextView>(R.id.btn_off).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RoundTextView>(R.id.btn_on).visibility = View.VISIBLE
            requireView().findViewById<RoundTextView>(R.id.btn_off).visibility = View.GONE
        }
    }

    private fun showConfirmDialog(active: Boolean) {
        // Returns without showing a dialog when the base fragment reports that dialogs can't be
        // shown.
        if (!isCanShowDialog) {
            return
        }
        val dialogConfirm = DialogConfirm.newInstance(
                requireContext().getString(com.ralvario.bradavio.R.string.active_roaming),
                requireContext().getString(if (active) com.ralvario.bradavio.R.string.active_roaming_ask_on else com.ralvario.bradavio.R.string.active_roaming_ask_off),
                0)
        dialogConfirm.positiveListener = object : PositiveListener<Any?> {
            override fun onPositive(result: Any?) {
                // Sends the view model's ON or OFF constant, matching the button that opened the
                // dialog.
                viewModel.onOffMDados(if (active) ActiveRoamingViewModel.ON else ActiveRoamingViewModel.OFF)
            }
        }
        dialogConfirm.show(requireActivity().supportFragmentManager, this.javaClass.canonicalName)
    }

    /**
     * Flips the current state instead of using the requested value. The only visible button always
     * asks for the opposite state, so the two match.
     */
    override fun activeSuccess() {
        setButton(!isRoamingOn)
        isRoamingOn = !isRoamingOn
    }

    override fun activeFailed() {
    }
}
