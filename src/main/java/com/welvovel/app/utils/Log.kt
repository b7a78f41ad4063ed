package com.welvovel.app.utils

import com.blankj.utilcode.util.Utils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's log. With two or more arguments the first one is the tag and the rest make the
 * message; a Throwable given last is logged with its stack trace. enableLog(false) silences every
 * call, including sys and file.
 */
object Log {

    private const val DEFAULT_TAG = "Selfcare"
    private const val FILE_NAME = "log.txt"

    private var isEnable = true

    fun enableLog(enable: Boolean) {
        isEnable = enable
    }

    fun d(vararg msg: Any?) {
        if (!isEnable) return
        android.util.Log.d(tagOf(msg), textOf(msg), throwableOf(msg))
    }

    fun i(vararg msg: Any?) {
        if (!isEnable) return
        android.util.Log.i(tagOf(msg), textOf(msg), throwableOf(msg))
    }

    fun e(vararg msg: Any?) {
        if (!isEnable) return
        android.util.Log.e(tagOf(msg), textOf(msg), throwableOf(msg))
    }

    fun sys(msg: String?) {
        if (!isEnable) return
        println(msg)
    }

    /**
     * Appends the line, with a time stamp, to log.txt in the app's files directory.
     */
    fun file(msg: String?) {
        if (!isEnable) return
        try {
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
            File(Utils.getApp().filesDir, FILE_NAME).appendText("$time $msg\n")
        } catch (e: Exception) {
            android.util.Log.e(DEFAULT_TAG, "Log.file failed", e)
        }
    }

    private fun tagOf(msg: Array<out Any?>): String =
        if (msg.size > 1) msg[0]?.toString() ?: DEFAULT_TAG else DEFAULT_TAG

    private fun throwableOf(msg: Array<out Any?>): Throwable? =
        if (msg.size > 1) msg.last() as? Throwable else null

    private fun textOf(msg: Array<out Any?>): String {
        var parts = if (msg.size > 1) msg.drop(1) else msg.toList()
        if (throwableOf(msg) != null) parts = parts.dropLast(1)
        return parts.joinToString(" ") { toText(it) }
    }

    private fun toText(value: Any?): String = when (value) {
        is Array<*> -> value.contentToString()
        is IntArray -> value.contentToString()
        is LongArray -> value.contentToString()
        is Throwable -> value.toString()
        else -> value.toString()
    }
}
