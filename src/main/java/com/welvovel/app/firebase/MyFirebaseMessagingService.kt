/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification whose tap opens
 * OpenDeepLinkActivity with the message's deep link, and stores refreshed FCM tokens.
 * onMessageReceived copies the notification title and body into fields, converts the data payload
 * into a NotifyModel and hands it to sendNoti, which reads those fields while building the
 * notification. onNewToken saves the token in shared preferences and then calls App's regDevice.
 */
package com.welvovel.app.firebase

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.welvovel.app.App
import com.welvovel.app.model.NotifyModel
import com.welvovel.app.utils.Log
import com.welvovel.app.view.opendeeplink.OpenDeepLinkActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralvario.bradavio.R

import java.util.Date

class MyFirebaseMessagingService : FirebaseMessagingService() {
    val TAG = "MyFirebaseMessagingService"

    /**
     * Set by onMessageReceived just before sendNoti reads them; left empty when the message has no
     * notification part.
     */
    var title = ""
    var body = ""

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        title = remoteMessage.notification?.title ?: ""
        body = remoteMessage.notification?.body ?: ""

        // The data map is written to JSON and read back so Gson maps its string keys onto
        // NotifyModel fields.
        val str = GsonUtils.toJson(data)
        val modelNoti: NotifyModel = GsonUtils.fromJson(str, NotifyModel::class.java)

        sendNoti(modelNoti)
    }

    private fun sendNoti(modelNoti: NotifyModel) {
        val intent = Intent(this, OpenDeepLinkActivity::class.java)

        intent.putExtra("key_firebase", modelNoti.deepLink)

        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on; FLAG_UPDATE_CURRENT
        // refreshes the extras if a matching PendingIntent already exists.
        val pendingIntent = PendingIntent.getActivity(this, getNotificationID(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, App.CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)

        val notification = notificationBuilder.build()
        val mNotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.notify(getNotificationID(), notification)
    }

    /**
     * Keeps only the low 32 bits of the current time in milliseconds, so the result can be
     * negative, and each call reads the clock again.
     */
    fun getNotificationID(): Int {
        return Date().time.toInt()
    }

    override fun onNewToken(token: String) {
        Log.d("onNewToken FCM token received")
        SPUtils.getInstance().put("PREF_TOKEN_FCM", token)
        App.getInstance().regDevice(true)
    }

    private fun handleNow() {
        Log.d("Short lived task is done.")
    }

}
