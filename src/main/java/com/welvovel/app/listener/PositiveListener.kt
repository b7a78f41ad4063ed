package com.welvovel.app.listener

/**
 * Called when the positive button of a dialog is pressed, with the dialog's data. T is `in`, so a
 * listener for a wider type (Any?) also serves a dialog holding a narrower one.
 */
interface PositiveListener<in T> {
    fun onPositive(result: T?)
}
