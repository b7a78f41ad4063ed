/*
 * One-method callback that hands a navigate string back to its caller.
 */
package com.welvovel.app.listener

interface OnCallBackDeepLink {
    fun callBack(navigate: String)
}
