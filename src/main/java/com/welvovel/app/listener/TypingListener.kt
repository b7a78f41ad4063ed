/*
 * Reports typed text with the list position it belongs to and the current string.
 */
package com.welvovel.app.listener

interface TypingListener {
    fun typing(position: Int, data: String)
}
