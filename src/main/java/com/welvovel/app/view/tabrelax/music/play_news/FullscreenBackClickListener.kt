package com.welvovel.app.view.tabrelax.music.play_news

import android.content.pm.ActivityInfo
import android.view.View
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * Back button of the full-window news player: leaves full screen and returns to portrait.
 */
class FullscreenBackClickListener(val fragment: PlayNewsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity ?: return
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        GSYVideoManager.backFromWindowFull(activity)
    }
}
