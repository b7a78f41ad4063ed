package com.welvovel.app.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * Small flags and strings the screens hand to each other (e.g. "NeedToBack", "reloadMember").
 * Before init is called the application context is used.
 */
object PrefsHelper {

    private const val PREFS_NAME = "com.welvovel.app.prefs"

    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    private fun prefs(): SharedPreferences {
        if (prefs == null) init(Utils.getApp())
        return prefs!!
    }

    fun read(key: String, defValue: Boolean): Boolean = prefs().getBoolean(key, defValue)

    fun read(key: String, defValue: String?): String? = prefs().getString(key, defValue)

    fun write(key: String, value: Boolean) {
        prefs().edit().putBoolean(key, value).apply()
    }

    fun write(key: String, value: String?) {
        prefs().edit().putString(key, value).apply()
    }
}
