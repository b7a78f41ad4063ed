package com.welvovel.app.view.tabrelax.music.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import com.welvovel.app.utils.sendIntentMusic

/**
 * Registered by MusicService while playing: pauses when the headset is unplugged or the audio
 * output becomes noisy.
 */
class HeadsetPlugReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (isInitialStickyBroadcast) return
        val unplugged = intent.action == Intent.ACTION_HEADSET_PLUG && intent.getIntExtra("state", -1) == 0
        if (unplugged || intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
            context.sendIntentMusic("com.ralvario.selfcare.action.PAUSE")
        }
    }
}
