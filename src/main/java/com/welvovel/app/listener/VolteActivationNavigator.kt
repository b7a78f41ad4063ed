/*
 * Reports whether changing the activation succeeded or failed, with no detail.
 */
package com.welvovel.app.listener

interface VolteActivationNavigator {
    fun ChangeActivationSuccess()

    fun ChangeActivationFailed()
}
