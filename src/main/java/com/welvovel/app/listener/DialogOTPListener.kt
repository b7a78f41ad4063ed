/*
 * Delivers the OTP typed into the dialog; onDismiss has an empty default, so overriding it is
 * optional.
 */
package com.welvovel.app.listener

interface DialogOTPListener {
    fun onSubmitOTP(otp: String)

    fun onDismiss() {
    }
}
