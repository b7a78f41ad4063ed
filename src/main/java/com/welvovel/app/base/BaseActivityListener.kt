package com.welvovel.app.base

import android.content.Intent

/**
 * The steps BaseActivity runs in onCreate (initData, setTheme, initView and the transitions) and
 * the calls its fragments make when they are attached to or detached from it.
 */
interface BaseActivityListener {

    fun onFragmentAttached(fragmentName: String)

    fun onFragmentDetached(fragmentName: String)

    fun setTransitionOnCreate()

    fun setTransitionOnFinnish()

    fun initData(intent: Intent?, isNewIntent: Boolean)

    fun setTheme()

    fun initView()
}
