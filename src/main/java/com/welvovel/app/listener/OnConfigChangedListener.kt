/*
 * All four callbacks have empty bodies, so implementers override only what they need.
 * notifyConfigChanged calls the first two, in order.
 */
package com.welvovel.app.listener

interface OnConfigChangedListener {
    fun onConfigChanged() {
    }

    fun onFuncHomeChanged() {
    }

    fun onConfigFuncChanged(position: Int) {
    }

    fun onConfigTabChanged() {
    }
}
