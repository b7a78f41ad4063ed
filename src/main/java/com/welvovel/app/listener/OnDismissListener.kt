/*
 * A single callback with no arguments, called on dismissal.
 */
package com.welvovel.app.listener

interface OnDismissListener {
    fun onDismiss()
}
