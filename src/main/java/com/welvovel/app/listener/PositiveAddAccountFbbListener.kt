/*
 * Positive-button callback that passes an account and an OTP. The account may be null; the OTP may
 * not.
 */
package com.welvovel.app.listener

interface PositiveAddAccountFbbListener {
    fun onPositive(account: String?, otp: String)
}
