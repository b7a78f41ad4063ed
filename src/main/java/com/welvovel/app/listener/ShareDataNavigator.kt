/*
 * Outcome of a data-sharing submit, success or not, with no detail.
 */
package com.welvovel.app.listener

interface ShareDataNavigator {
    fun submitSuccess()

    fun submitNotSuccess()
}
