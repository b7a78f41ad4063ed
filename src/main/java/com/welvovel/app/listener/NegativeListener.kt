package com.welvovel.app.listener

/**
 * Called when the negative button of a dialog is pressed, with the dialog's data.
 */
interface NegativeListener<in T> {
    fun onNegative(result: T?)
}
