/*
 * Delivers the voucher code typed into the dialog; onDismiss has an empty default, so overriding
 * it is optional.
 */
package com.welvovel.app.listener

interface DialogVoucherCodeListener {
    fun onSubmitVoucher(code: String)

    fun onDismiss() {
    }
}
