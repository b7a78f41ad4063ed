/*
 * Reports a finished movie subscription with two flags: whether the call succeeded and whether the
 * user is registered.
 */
package com.welvovel.app.listener

interface OnSubscribeMovieListener {
    fun onSubscribeMovieCompleted(isSuccessfully: Boolean, isRegistered: Boolean)
}
