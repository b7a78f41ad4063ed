/*
 * Tells the screen whether the roaming activation succeeded or failed.
 */
package com.welvovel.app.listener

interface ActiveRoamingNavigator {
    fun activeSuccess()

    fun activeFailed()
}
