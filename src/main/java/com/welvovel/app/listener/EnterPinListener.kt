/*
 * Passes the entered PIN code from the PIN input to its caller.
 */
package com.welvovel.app.listener

interface EnterPinListener {
    fun onSubmitPinCode(pinCode: String)
}
