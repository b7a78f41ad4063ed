/*
 * Receives the network state as one flag, which is true when connected.
 */
package com.welvovel.app.listener

interface OnNetworkChangedListener {
    fun onNetworkStateChanged(isConnected: Boolean)
}
