/*
 * Tells the screen that an invite went through.
 */
package com.welvovel.app.listener

interface GoloInviteNavigator {
    fun onInviteSuccessfully()
}
