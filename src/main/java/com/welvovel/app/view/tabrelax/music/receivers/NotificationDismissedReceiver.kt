package com.welvovel.app.view.tabrelax.music.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welvovel.app.utils.sendIntentMusic

/**
 * The music notification was swiped away: the service stops unless it is still playing.
 */
class NotificationDismissedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        context.sendIntentMusic("com.ralvario.selfcare.action.FINISH_IF_NOT_PLAYING")
    }
}
