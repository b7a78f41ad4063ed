package com.welvovel.app.view.tabselfcare

import com.welvovel.app.listener.EnterPinListener
import kotlinx.android.synthetic.main.fragment_change_sim.*

/**
 * The eMola PIN entered for a SIM change: asks for the voucher code of the eMola number shown on
 * the change-SIM form.
 */
class PopupEnterPinListener(val fragment: ChangeSimFragment) : EnterPinListener {
    override fun onSubmitPinCode(pinCode: String) {
        fragment.viewModel.requestVoucherCode(fragment.edt_emola_number.text.toString(), pinCode)
    }
}
