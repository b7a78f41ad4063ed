/*
 * Reports a config load as it starts and then as it succeeds or fails. None of the calls carries
 * data.
 */
package com.welvovel.app.listener

interface OnLoadConfigListener {
    fun onLoadingConfig()

    fun onLoadConfigSuccessful()

    fun onLoadConfigFailure()
}
