package com.welvovel.app.view.tabrelax.music.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welvovel.app.utils.sendIntentMusic

/**
 * Receives the previous / play-pause / next buttons of the music notification and hands the same
 * action on to MusicService.
 */
class ControlActionsListener : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return
        context.sendIntentMusic(action)
    }
}
