/*
 * Objects of this type that are registered with ListenerUtilsImpl are called by
 * notifyUpdateLanguage, on the main thread.
 */
package com.welvovel.app.listener

interface OnChangeLanguageListener {
    fun onLanguageAppChanged()
}
