package com.welvovel.app.base

/**
 * A screen that refreshes what it shows each time it comes back to the front, e.g. after a screen
 * it opened has set a flag for it.
 */
abstract class BaseFragmentWithResume : BaseFragment() {

    abstract fun resumeDisplay()

    override fun onResume() {
        super.onResume()
        resumeDisplay()
    }
}
