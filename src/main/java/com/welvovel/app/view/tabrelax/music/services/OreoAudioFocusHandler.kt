/*
 * Requests and gives up media audio focus with one AudioFocusRequest, built on the first request
 * and reused afterwards. requestAudioFocus must run before abandonAudioFocus, otherwise the
 * abandon has no request to release.
 */
package com.welvovel.app.view.tabrelax.music.services

import android.annotation.TargetApi
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

/**
 * Audio focus through AudioFocusRequest, used by MusicService from Android O on.
 */
@TargetApi(Build.VERSION_CODES.O)
class OreoAudioFocusHandler(val context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var audioFocusRequest: AudioFocusRequest? = null

    fun requestAudioFocus(listener: AudioManager.OnAudioFocusChangeListener) {
        // The request is built only once. A listener passed on a later call is not used, because
        // the first request's listener stays attached.
        if (audioFocusRequest == null) {
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(attributes)
                .setOnAudioFocusChangeListener(listener)
                .build()
        }
        audioManager.requestAudioFocus(audioFocusRequest!!)
    }

    fun abandonAudioFocus() {
        // Without an earlier requestAudioFocus there is nothing to abandon, so this call has no
        // effect.
        audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
    }
}
