/*
 * Called through ListenerUtilsImpl.notifyUpdateUserInfo, which passes the account-changed flag
 * through unchanged.
 */
package com.welvovel.app.listener

interface OnUpdateUserInfoListener {
    fun onUpdateUserInfo(isAccountChanged: Boolean)
}
