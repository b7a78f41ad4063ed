package com.welvovel.app.view.tabrelax.clip.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Started by the clip player each time a clip opens. Nothing hands it work, so it stops at once.
 */
class ClipService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
