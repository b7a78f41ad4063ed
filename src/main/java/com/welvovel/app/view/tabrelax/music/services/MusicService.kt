/*
 * Runs music playback as an Android foreground service. Commands arrive either as intents in
 * onStartCommand or as media-button events through a MediaSessionCompat, and each is sent to a
 * handler that drives one shared MediaPlayer. The queue in mTracks is built from listSong.
 * Choosing a track resets the player, fetches the track's stream links from the API when they are
 * not cached (getting a new stored token on a 401), and prepares the first link off the main
 * thread. onPrepared, onCompletion, onInfo and the audio-focus callback move playback on, while
 * trackStateChanged keeps the notification, session state, headset receiver and progress ticker in
 * step. Almost all state lives in the companion object, so it outlives any single service instance
 * and other classes read it directly.
 */
package com.welvovel.app.view.tabrelax.music.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.KeyEvent

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.media.session.MediaButtonReceiver

import com.welvovel.app.model.Song
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.SongLinkResponse
import com.welvovel.app.utils.ensureBackgroundThread
import com.welvovel.app.utils.getColoredBitmap
import com.welvovel.app.utils.hasPermission
import com.welvovel.app.utils.isOreoPlus
import com.welvovel.app.utils.isQPlus
import com.welvovel.app.view.home.HomeActivity
import com.welvovel.app.view.tabrelax.music.model.Events
import com.welvovel.app.view.tabrelax.music.model.MusicStatus
import com.welvovel.app.view.tabrelax.music.model.Track
import com.welvovel.app.view.tabrelax.music.receivers.ControlActionsListener
import com.welvovel.app.view.tabrelax.music.receivers.HeadsetPlugReceiver
import com.welvovel.app.view.tabrelax.music.receivers.NotificationDismissedReceiver
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.Random

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class MusicService : Service(), MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, AudioManager.OnAudioFocusChangeListener,
    MediaPlayer.OnInfoListener {

    /**
     * Counts headset-hook presses inside one click window; mRunnable reads it and then resets it
     * to 0.
     */
    private var mClicksCnt = 0
    private val mRemoteControlHandler = Handler()

    /**
     * Posts a placeholder foreground notification first on Oreo and later, then creates the media
     * session, audio manager and focus handler that the rest of the class uses.
     */
    override fun onCreate() {
        super.onCreate()
        if (isOreoPlus()) {
            setupFakeNotification()
        }

        mCoverArtHeight = resources.getDimension(R.dimen.top_art_height).toInt()

        mMediaSession = MediaSessionCompat(this, "MusicService")
        mMediaSession?.apply {
            // With this flag and the callback below, every media button event reaches
            // handleMediaButton, and the callback returns true so the session treats the event as
            // consumed.
            setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS)
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
                    handleMediaButton(mediaButtonEvent)
                    return true
                }
            })
        }

        mAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        if (isOreoPlus()) {
            mOreoFocusHandler = OreoAudioFocusHandler(applicationContext)
        }

        // Before Q, a failed hasPermission check with code 2 posts NoStoragePermission over
        // EventBus for the UI to handle; the service itself keeps starting.
        if (!isQPlus() && !hasPermission(this, 2)) {
            EventBus.getDefault().post(Events.NoStoragePermission())
        }
    }

    /**
     * destroyPlayer runs first because it needs the session and notification to still exist when
     * it publishes the stopped state; the session is released only after that.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyPlayer()
        mMediaSession?.isActive = false
        mMediaSession?.release()
        compositeDisposable?.clear()
        mSleepTimer?.cancel()
    }

    /**
     * Every start intent passes through here. The action string picks a handler; after that, the
     * intent is also handed to the media session and the notification is rebuilt.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val action = intent.action
        // For every action except NEXT, PREVIOUS and PLAYPAUSE, the empty placeholder notification
        // is put in the foreground before the handler runs.
        if (isOreoPlus() && action != "com.ralvario.selfcare.action.NEXT"
            && action != "com.ralvario.selfcare.action.PREVIOUS"
            && action != "com.ralvario.selfcare.action.PLAYPAUSE"
        ) {
            setupFakeNotification()
        }

        when (action) {
            "com.ralvario.selfcare.action.INIT" -> handleInit(intent)
            "com.ralvario.selfcare.action.INIT_QUEUE" -> handleInitQueue()
            "com.ralvario.selfcare.action.SKIP_BACKWARD" -> skip(false)
            "com.ralvario.selfcare.action.SKIP_FORWARD" -> skip(true)
            "com.ralvario.selfcare.action.PLAY_TRACK" -> playTrack(intent)
            "com.ralvario.selfcare.action.BROADCAST_STATUS" -> broadcastPlayerStatus()
            "com.ralvario.selfcare.action.SET_PROGRESS" -> handleSetProgress(intent)
            "com.ralvario.selfcare.action.FINISH_IF_NOT_PLAYING" -> finishIfNotPlaying()
            "com.ralvario.selfcare.action.PAUSE" -> pauseTrack()
            "com.ralvario.selfcare.action.PLAYPAUSE" -> handlePlayPause()
            "com.ralvario.selfcare.action.NEXT" -> handleNext()
            "com.ralvario.selfcare.action.PREVIOUS" -> handlePrevious()
            "com.ralvario.selfcare.action.FINISH" -> handleFinish()
            "com.ralvario.selfcare.action.UPDATE_NEXT_TRACK" -> broadcastNextTrackChange()
        }

        // Forwards ACTION_MEDIA_BUTTON intents to the session callback, which calls
        // handleMediaButton.
        MediaButtonReceiver.handleIntent(mMediaSession!!, intent)
        // Replaces the placeholder with the real notification when a current track exists; with no
        // current track, setupNotification returns early and the placeholder stays.
        setupNotification()
        // START_NOT_STICKY: if the system kills the service, it is not recreated until another
        // intent arrives.
        return START_NOT_STICKY
    }

    /**
     * Rebuilds the queue from listSong and points mCurrTrack at the requested id. currentPosition
     * becomes -1 when the id is missing or the extra is absent. It sets mIsServiceInitialized
     * last, so handleEmptyPlaylist will not start another init after this one.
     */
    private fun initService(intent: Intent?) {
        mTracks.clear()
        mCurrTrack = null
        mTracks = getQueuedTracks()
        val trackId = intent?.getLongExtra(TRACK_ID, -1)
        mCurrTrack =
            mTracks.find { it.song!!.id == trackId }
        currentPosition = mTracks.indexOf(mCurrTrack)

        // Must run after mCurrTrack is chosen, because with shuffle on it moves that track to
        // index 0.
        checkTrackOrder()
        mWasPlayingAtFocusLost = false
        initMediaPlayerIfNeeded()
        setupNotification()
        mIsServiceInitialized = true
    }

    /**
     * Runs on a background thread because setTrack can lead to setLinkForTrack, whose prepare()
     * blocks. A null intent gives trackId -1, which matches no track.
     */
    private fun handleInit(intent: Intent? = null) {
        ensureBackgroundThread {
            initService(intent)
            val trackId = intent?.getLongExtra(TRACK_ID, -1) ?: -1
            mPlayOnPrepare = true
            setTrack(trackId)
        }
    }

    /**
     * Replaces the queue contents in place from listSong. It leaves mCurrTrack and currentPosition
     * alone, so the index may no longer match the list.
     */
    private fun handleInitQueue() {
        ensureBackgroundThread {
            val tracks = getQueuedTracks()
            mTracks.clear()
            mTracks.addAll(tracks)
        }
    }

    private fun handlePrevious() {
        mPlayOnPrepare = true
        playPreviousTrack()
    }

    /**
     * Sets mPlayOnPrepare so that, if resuming has to load a new track, playback starts as soon as
     * it is prepared.
     */
    private fun handlePlayPause() {
        mPlayOnPrepare = true
        if (isPlaying)
            pauseTrack()
        else
            resumeTrack()
    }

    private fun handleNext() {
        mPlayOnPrepare = true
        setupNextTrack()
    }

    private fun finishIfNotPlaying() {
        if (!isPlaying) {
            handleFinish()
        }
    }

    /**
     * Sends progress 0 so listeners reset their seek bar, then stops the service; onDestroy does
     * the teardown.
     */
    private fun handleFinish() {
        broadcastTrackProgress(0)
        stopSelf()
    }

    /**
     * The PROGRESS extra is in seconds. The default is the player's own position in seconds
     * (currentPosition inside apply is MediaPlayer's), so a missing extra seeks to where playback
     * already is and then resumes.
     */
    private fun handleSetProgress(intent: Intent) {
        mPlayer?.apply {
            updateProgress(intent.getIntExtra(PROGRESS, currentPosition / 1000))
        }
    }

    /**
     * Clears mPlayOnPrepare, so the next track is only prepared. onPrepared then applies
     * mSetProgressOnPrepare instead of starting playback.
     */
    private fun setupTrack() {
        mPlayOnPrepare = false
        setupNextTrack()
    }

    private fun initTracks() {
        if (mCurrTrack == null) {
            setupTrack()
        }
        updateUI()
    }

    /**
     * Inside apply, currentPosition is the MediaPlayer's millisecond position, not the queue index
     * in the companion. Dividing by 1000 gives whole seconds, e.g. 83500 ms becomes 83.
     */
    private fun updateUI() {
        mPlayer?.apply {
            EventBus.getDefault().post(Events.QueueUpdated(mTracks))
            broadcastTrackChange()
            broadcastTrackProgress(currentPosition / 1000)
        }

        trackStateChanged(isPlaying)
    }

    /**
     * Creates the one MediaPlayer lazily. Every later call returns early while mPlayer is set, and
     * destroyPlayer nulls it so a new one can be built.
     */
    private fun initMediaPlayerIfNeeded() {
        if (mPlayer != null) {
            return
        }

        mPlayer = MediaPlayer().apply {
            // A partial wake lock keeps the CPU running during playback while the screen is off;
            // this needs the WAKE_LOCK permission.
            setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
            } else
                @Suppress("DEPRECATION")
                setAudioStreamType(AudioManager.STREAM_MUSIC)

            // All four callbacks go to this service, which is how preparation, completion, errors
            // and buffering changes reach the queue logic.
            setOnPreparedListener(this@MusicService)
            setOnCompletionListener(this@MusicService)
            setOnErrorListener(this@MusicService)
            setOnInfoListener(this@MusicService)
        }
    }

    /**
     * Wraps each Song in a Track with no links yet. It drops later songs whose code repeats,
     * keeping the first, so codes A, B, A give a queue of A, B.
     */
    private fun getQueuedTracks(): ArrayList<Track> {
        val tracks = listSong.map { Track(it, null) }
        return ArrayList(tracks.distinctBy { it.song!!.code })
    }

    /**
     * With the shuffle preference on, it shuffles the queue and moves the current track to index
     * 0. For example [a, b, c] with current b may become [b, c, a], so "next" continues from the
     * front.
     */
    private fun checkTrackOrder() {
        if (SPUtils.getInstance().getBoolean("PREF_SHUFFLE_MUSIC", false)) {
            mTracks.shuffle()
            mCurrTrack?.let {
                mTracks.remove(it)
                mTracks.add(0, it)
            }
        }
    }

    /**
     * Builds the media notification from mCurrTrack and the current play state, puts it in the
     * foreground, and pushes the play state to the media session. Nearly every state change calls
     * it, through trackStateChanged.
     */
    private fun setupNotification() {
        val track = mCurrTrack ?: return

        val title = track.song!!.name ?: ""
        var artist = ""
        if (CollectionUtils.isNotEmpty(track.song!!.singers)) {
            artist = track.song!!.singers?.get(0)?.name ?: ""
        }
        // Reads the companion isPlaying once, so the icon, chronometer and ongoing flag below all
        // agree.
        val isPlaying = isPlaying

        val playPauseButtonPosition = if (isPlaying) {
            R.drawable.exo_icon_pause
        } else {
            R.drawable.exo_icon_play
        }

        // While playing, the notification's "when" is moved back by the elapsed position so the
        // chronometer shows playback time. For example, 30000 ms into a track gives now minus
        // 30000, and the chronometer reads 0:30.
        val wantedPlayPause = if (isPlaying) {
            val curr = System.currentTimeMillis()
            curr - (mPlayer?.currentPosition ?: 0)
        } else {
            0L
        }

        // Creating a channel that already exists only updates its name, so repeating this on every
        // rebuild is allowed.
        if (isOreoPlus()) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val name = resources.getString(com.ipccsupportsdk.R.string.app_name)
            NotificationChannel(
                NOTIFICATION_CHANNEL,
                name,
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                enableLights(false)
                enableVibration(false)
                manager.createNotificationChannel(this)
            }
        }

        // The cover loaded by getAlbumImage can be recycled by Glide; a recycled bitmap cannot be
        // drawn, so it is swapped for a white earphone icon.
        if (mCurrTrackCover != null && mCurrTrackCover!!.isRecycled) {
            mCurrTrackCover = getColoredBitmap(
                resources, R.drawable.ic_earphone, Color.WHITE
            )
        }

        val notificationDismissedIntent =
            Intent(this, NotificationDismissedReceiver::class.java)
        notificationDismissedIntent.action = "com.ralvario.selfcare.action.NOTIFICATION_DISMISSED"
        // FLAG_CANCEL_CURRENT makes a new dismiss PendingIntent on each rebuild instead of reusing
        // the old one.
        val pendingIntent =
            PendingIntent.getBroadcast(
                this,
                0,
                notificationDismissedIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        // Actions are added in the order previous, play/pause, next, and
        // setShowActionsInCompactView(0, 1, 2) refers to those indexes.
        val notification =
            NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL)
                .setContentTitle(title)
                .setContentText(artist)
                .setSmallIcon(R.drawable.ic_earphone)
                .setLargeIcon(mCurrTrackCover)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setWhen(wantedPlayPause)
                .setShowWhen(isPlaying)
                .setUsesChronometer(isPlaying)
                .setContentIntent(getContentIntent())
                .setOngoing(isPlaying)
                .setChannelId(NOTIFICATION_CHANNEL)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setStyle(
                    androidx.media.app.NotificationCompat.MediaStyle()
                        .setShowActionsInCompactView(0, 1, 2)
                        .setMediaSession(mMediaSession?.sessionToken)
                )
                .setDeleteIntent(pendingIntent)
                .addAction(
                    R.drawable.exo_icon_previous,
                    getString(R.string.previous),
                    getIntent("com.ralvario.selfcare.action.PREVIOUS")
                )
                .addAction(
                    playPauseButtonPosition,
                    getString(R.string.playpause),
                    getIntent("com.ralvario.selfcare.action.PLAYPAUSE")
                )
                .addAction(
                    R.drawable.exo_icon_next,
                    getString(R.string.next),
                    getIntent("com.ralvario.selfcare.action.NEXT")
                )

        // Uses the same id as the placeholder notification, so it replaces that one rather than
        // adding a second.
        startForeground(NOTIFICATION_ID, notification.build())

        // About 200 ms later, if playback is not running, the service leaves the foreground but
        // keeps the notification. That notification is not ongoing when paused, so the user can
        // swipe it away.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!MusicService.isPlaying) {
                stopForeground(false)
            }
        }, 200)

        val state = if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
        // A session that has already been released can throw here; the exception is ignored so
        // notification updates still succeed.
        try {
            mMediaSession!!.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                    .build()
            )
        } catch (ignored: java.lang.IllegalStateException) {
        }
    }

    /**
     * Android 12 (S) and later requires a mutability flag on PendingIntents, so FLAG_IMMUTABLE is
     * used there and 0 on older versions.
     */
    private fun getContentIntent(): PendingIntent {
        val openAppIntent = Intent(this, HomeActivity::class.java)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                0,
                openAppIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(this, 0, openAppIntent, 0)
        }
    }

    /**
     * All three control intents share request code 0 but have different actions. Intent equality
     * includes the action, so each button gets its own PendingIntent.
     */
    private fun getIntent(action: String): PendingIntent {
        val intent = Intent(this, ControlActionsListener::class.java)
        intent.action = action

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                applicationContext,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getBroadcast(applicationContext, 0, intent, 0)
        }
    }

    /**
     * Satisfies the foreground requirement before any track data exists, using an empty
     * notification on the same channel and id that setupNotification later replaces.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun setupFakeNotification() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val name = resources.getString(com.ipccsupportsdk.R.string.app_name)
        NotificationChannel(
            NOTIFICATION_CHANNEL,
            name,
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            enableLights(false)
            enableVibration(false)
            manager.createNotificationChannel(this)
        }

        val notification =
            NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL)
                .setContentTitle("")
                .setContentText("")
                .setSmallIcon(R.drawable.ic_earphone)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setChannelId(NOTIFICATION_CHANNEL)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)

        startForeground(NOTIFICATION_ID, notification.build())
    }

    /**
     * Returns -1 for an empty queue. With shuffle and more than one track, it picks a random
     * index, which can be the current track again. Otherwise it returns the id of the track after
     * the current one, wrapping around.
     */
    private fun getNewTrackId(shuffle: Boolean = false): Long {
        if (shuffle && mTracks.size > 1) {
            val randomIndex = Random().nextInt(mTracks.size)
            return mTracks[randomIndex].song!!.id
        }

        return when (mTracks.size) {
            0 -> -1L
            1 -> mTracks.first().song!!.id
            else -> {
                var currTrackPosition: Int? = null
                for ((index, track) in mTracks.withIndex()) {
                    if (track.song!!.id == mCurrTrack?.song?.id) {
                        currTrackPosition = index
                        break
                    }
                }

                currTrackPosition?.let {
                    // Wraps to the start: with 4 tracks and the current one at index 3, (3 + 1) %
                    // 4 = 0. If the current track is not in the queue, the result is -1, and
                    // setTrack then finds no match.
                    val newIndex = (it + 1) % mTracks.size
                    mTracks[newIndex].song!!.id
                } ?: -1L
            }
        }
    }

    /**
     * Goes to the previous track only when within the first 5 seconds. For example, at index 2 and
     * 3000 ms in, it plays index 1; at 8000 ms in, it restarts the current track.
     */
    private fun playPreviousTrack() {
        if (mTracks.isEmpty()) {
            handleEmptyPlaylist()
            return
        }

        initMediaPlayerIfNeeded()

        // Stays 0 when the current track is not found, which leads to a restart.
        var oldIndex = 0

        for ((index, track) in mTracks.withIndex()) {
            if (track.song!!.id == mCurrTrack?.song?.id) {
                oldIndex = index
                break
            }
        }

        if (oldIndex != 0) {
            if (mPlayer!!.currentPosition <= 5000) {
                setTrack(mTracks[oldIndex - 1].song!!.id)
                return
            }
        }

        // if its the first track, just drop to the beginning
        restartTrack()
    }

    /**
     * Creates the player if needed so pause() has a target; trackStateChanged(false) then stops
     * the progress ticks, unregisters the headset receiver and updates the notification.
     */
    private fun pauseTrack() {
        initMediaPlayerIfNeeded()
        mPlayer!!.pause()
        statusPlay = MusicStatus.PAUSE
        trackStateChanged(false)
    }

    /**
     * With no current track, it loads the next track instead of resuming. Otherwise it starts the
     * player, asks for audio focus, and fetches links when the track has none cached yet.
     */
    private fun resumeTrack() {
        if (mTracks.isEmpty()) {
            handleEmptyPlaylist()
            return
        }
        // Set before the player calls so that trackStateChanged below broadcasts PLAYING.
        statusPlay = MusicStatus.PLAYING
        initMediaPlayerIfNeeded()
        if (mCurrTrack == null)
            setupNextTrack()
        else {
            mPlayer!!.start()
            requestAudioFocus()
            mCurrTrack!!.file?.let {

            } ?: getLinkForSong()
        }

        trackStateChanged(true)
    }

    /**
     * setTrack does the loading, so the result of getNewTrackId, including -1, goes straight into
     * it.
     */
    private fun setupNextTrack(shuffle: Boolean = false) {
        setTrack(getNewTrackId(shuffle))
    }

    /**
     * Loads the same track id again, which resets the player and prepares it from the start; links
     * already cached mean no network call.
     */
    private fun restartTrack() {
        mCurrTrack?.let {
            setTrack(it.song!!.id)
        }
    }

    private fun playTrack(intent: Intent) {
        mPlayOnPrepare = true
        // A missing TRACK_ID extra gives 0, and setTrack plays that only if some song has id 0.
        setTrack(intent.getLongExtra(TRACK_ID, 0L))
        broadcastTrackChange()
        mMediaSession?.isActive = true
    }

    /**
     * Central track loader. It marks the status LOADING, resets the player, and when the id is in
     * the queue makes that track current, refreshes the cover and listeners, and starts getting
     * links. Playback then continues in onPrepared.
     */
    private fun setTrack(wantedTrackId: Long) {
        if (mTracks.isEmpty()) {
            handleEmptyPlaylist()
            return
        }
        statusPlay = MusicStatus.LOADING
        broadcastTrackStateChange()
        initMediaPlayerIfNeeded()

        // reset() returns Unit, so this comparison is true only when mPlayer is null.
        if (mPlayer?.reset() == null)
            return

        mTracks.find { it.song!!.id == wantedTrackId }?.apply {
            mCurrTrack = this
            // Keeps the companion index in step with the track now current.
            currentPosition = mTracks.indexOf(this)
            trackChanged()
            getLinkForSong()
        }
    }

    /**
     * prepare() is synchronous and blocks the calling thread until the stream is ready, so this is
     * only reached from a background thread started in getLinkForSong or from the io scheduler in
     * getLinkForSong. The URL is the first audio link of the current track.
     */
    private fun setLinkForTrack() {
        try {
            // Only the first audio link is used. A missing file or empty list leaves url null or
            // throws, and both fall into the catch blocks below.
            val url = mCurrTrack?.file?.audioLinks?.get(0)?.url

            mPlayer!!.setDataSource(url)
            mPlayer!!.prepare()
            trackChanged()
        } catch (e: IOException) {
            // A track that fails to load moves on to the next one. mRetriedTrackCount is reset to
            // 0 only by onPrepared.
            if (mCurrTrack != null) {
                ensureBackgroundThread { }
            }

            // skip to the next track, giving up after a few failures in a row
            if (mRetriedTrackCount < 3) {
                mRetriedTrackCount++
                setupNextTrack()
            }
        } catch (e: Exception) {
            if (mRetriedTrackCount < 3) {
                mRetriedTrackCount++
                setupNextTrack()
            }
        }
    }

    /**
     * Logs in at most 3 times in a row. Each login counts, and the counter goes back to 0 only when
     * a link request is answered without 401; an exception thrown by loadDataMusic also counts as a
     * failure and triggers another login.
     */
    fun refreshTokenMeuBeat(loadDataMusic: () -> Unit) {
        // retryConntect is shared with getLinkForSong, which sets it back to 0 on any non-401
        // reply.
        if (retryConntect >= 3) {
            return
        }
        val request = BaseRequest.initDefault()
        RetrofitClient.getApiService().loginMeuBeat(request.toMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                try {
                    // Removes every backslash from the raw response text before parsing it as
                    // JSON, then reads its accessToken field.
                    val jsonObject = JSONObject(it.original.replace("\\", ""))
                    val token = "Bearer ${jsonObject.getString("accessToken")}"
                    // getLinkForSong reads this same preference key and sends it with every link
                    // request.
                    SPUtils.getInstance().put("PREF_TOKEN_MEU_BEAT", token)
                    Log.d("MusicViewModel", "accessToken refreshed")
                    // The callback is observed on the main thread, so loadDataMusic runs there.
                    // getLinkForSong subscribes on the io scheduler for its own request.
                    retryConntect++
                    loadDataMusic()
                } catch (ex: Exception) {
                    retryConntect++
                    refreshTokenMeuBeat(loadDataMusic)
                }
            }, {
                retryConntect++
                refreshTokenMeuBeat(loadDataMusic)
            })
    }

    /**
     * With cached links, it prepares them on a background thread. Otherwise it requests links for
     * the current song and reacts to the HTTP code: 401 gets a new token and retries, 402 pauses
     * and asks the UI to show registration, and anything else takes the first result's links. It
     * requires mCurrTrack to be set.
     */
    fun getLinkForSong() {
        if (mCurrTrack!!.file != null) {
            ensureBackgroundThread {
                setLinkForTrack()
            }
            return
        }
        // Clearing disposes any link request still running, so only the request for the newest
        // track can set links.
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        } else {
            compositeDisposable?.clear()
        }
        val song = mCurrTrack!!.song!!
        Log.d("MusicService", "Get Link : ${song.name}")
        // Both subscribe and observe use io, so setLinkForTrack and its blocking prepare() run off
        // the main thread.
        compositeDisposable!!.add(
            RetrofitClient.getMeuBeatApiService().getLinksOfSong(
                SPUtils.getInstance().getString("PREF_TOKEN_MEU_BEAT"), song.id.toString()
            ).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    if (it.code() == 401) {
                        refreshTokenMeuBeat { getLinkForSong() }
                    } else if (it.code() == 402) {
                        retryConntect = 0
                        pauseTrack()
                        EventBus.getDefault()
                            .post(Events.RequestRegisterPackage())
                    } else {
                        retryConntect = 0
                        it.body()?.let {
                            val data = it.data ?: return@subscribe
                            if (data.isNotEmpty()) {
                                // Caches the links on the Track, so a restart or resume skips the
                                // network call.
                                mCurrTrack!!.file = data[0].songLinks
                                setLinkForTrack()
                            }
                        }
                    }
                },
                    {
                        // Any network failure pauses instead of skipping, unlike a prepare failure
                        // in setLinkForTrack.
                        pauseTrack()
                        Log.d("MusicService", "Error : $it")
                    }
                )
        )
    }

    /**
     * Clears the current track and shows the stopped state. If the service was never initialized,
     * it calls handleInit with no intent to build the queue from listSong; since initService sets
     * the flag first, an empty result does not loop.
     */
    private fun handleEmptyPlaylist() {
        mPlayer?.pause()
        abandonAudioFocus()
        mCurrTrack = null
        trackChanged()
        trackStateChanged(false)

        if (!mIsServiceInitialized) {
            handleInit()
        }
    }

    /**
     * Only a track whose links were loaded moves on. type_repeat 1 replays the same track, 2 picks
     * a random track, and any other value goes to the next track in order.
     */
    override fun onCompletion(mp: MediaPlayer) {
        if (mCurrTrack != null && mCurrTrack!!.file != null) {
            when (type_repeat) {
                1 ->
                    restartTrack()
                2 -> {
                    mPlayer!!.reset()
                    setupNextTrack(true)
                }
                else -> {
                    mPlayer!!.reset()
                    setupNextTrack()
                }
            }
        }
    }

    /**
     * Returning false makes MediaPlayer call onCompletion next, so after this reset the completion
     * rules decide what plays.
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        mPlayer!!.reset()
        return false
    }

    /**
     * Preparation finished, so the failure counter starts again. The track starts only if
     * mPlayOnPrepare is set; otherwise a saved millisecond position is applied once and cleared.
     */
    override fun onPrepared(mp: MediaPlayer) {
        mRetriedTrackCount = 0
        statusPlay = MusicStatus.PLAYING
        if (mPlayOnPrepare) {
            mp.start()
            requestAudioFocus()
        } else {
            if (mSetProgressOnPrepare > 0) {
                mPlayer?.seekTo(mSetProgressOnPrepare)
                broadcastTrackProgress(mSetProgressOnPrepare / 1000)
                mSetProgressOnPrepare = 0
            }
        }
        // MediaPlayer reports milliseconds; both the track and the companion store whole seconds,
        // e.g. 215400 becomes 215.
        mCurrTrack?.duration = mp.duration / 1000
        duration = mp.duration / 1000
        EventBus.getDefault().post(Events.TrackPrepared(mCurrTrack))
        trackStateChanged(isPlaying)
        setupNotification()
    }

    /**
     * Starts loading the poster as the notification cover, then tells listeners which track is
     * current.
     */
    private fun trackChanged() {
        mCurrTrack?.apply {
            getAlbumImage(this.song!!.posterVertical)
        }
        broadcastTrackChange()
    }

    /**
     * Posts to the main looper, so subscribers get TrackChanged on the main thread even when
     * called from io or background threads.
     */
    private fun broadcastTrackChange() {
        Handler(Looper.getMainLooper()).post {
            EventBus.getDefault().post(Events.TrackChanged(mCurrTrack))
            broadcastNextTrackChange()
        }

        ensureBackgroundThread { }
    }

    /**
     * Sticky, so a subscriber that registers later still receives the latest status right away.
     */
    private fun broadcastTrackStateChange() {
        EventBus.getDefault().postSticky(Events.TrackStateChanged(statusPlay))
    }

    private fun broadcastNextTrackChange() {
        Handler(Looper.getMainLooper()).post {

        }
    }

    /**
     * progress is in seconds; every caller divides the player's milliseconds by 1000.
     */
    private fun broadcastTrackProgress(progress: Int) {
        EventBus.getDefault().post(Events.ProgressUpdated(mCurrTrack, progress))
    }

    /**
     * Glide loads on the main thread and stores the bitmap asynchronously, so the new cover
     * appears in the next setupNotification, not the current one.
     */
    private fun getAlbumImage(imagePath: String?) {
        Handler(Looper.getMainLooper()).post {
            Glide.with(this).asBitmap().load(imagePath)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        mCurrTrackCover = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    /**
     * Releases the player and clears the current track, then publishes STOP, removes the
     * notification, stops the service and posts TrackFinish. currentPosition -1 means no track.
     */
    private fun destroyPlayer() {
        mCurrTrack = null
        currentPosition = -1
        mPlayer?.stop()
        mPlayer?.release()
        mPlayer = null
        statusPlay = MusicStatus.STOP
        trackStateChanged(false)
        trackChanged()

        // true removes the notification as well as leaving the foreground.
        stopForeground(true)

        stopSelf()
        EventBus.getDefault().post(Events.TrackFinish())
        mIsServiceInitialized = false
        abandonAudioFocus()
    }

    /**
     * On Oreo and later, the request goes through OreoAudioFocusHandler; earlier versions use the
     * stream-based AudioManager call with AUDIOFOCUS_GAIN. Both report back to onAudioFocusChange.
     */
    private fun requestAudioFocus() {
        if (isOreoPlus()) {
            mOreoFocusHandler?.requestAudioFocus(this)
        } else {
            mAudioManager?.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    private fun abandonAudioFocus() {
        if (isOreoPlus()) {
            mOreoFocusHandler?.abandonAudioFocus()
        } else {
            mAudioManager?.abandonAudioFocus(this)
        }
    }

    /**
     * The previous state is saved after handling, so on a GAIN audioFocusGained still sees which
     * kind of loss came before it.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> audioFocusGained()
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> duckAudio()
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS -> audioFocusLost()
        }
        mPrevAudioFocusState = focusChange
    }

    /**
     * Remembers whether music was playing so that a later focus gain resumes only what this loss
     * paused.
     */
    private fun audioFocusLost() {
        if (isPlaying) {
            mWasPlayingAtFocusLost = true
            pauseTrack()
        } else {
            mWasPlayingAtFocusLost = false
        }
    }

    /**
     * After a duck-type loss, full volume is restored and playback, which never paused, continues.
     * After a full or transient loss, playback resumes only if it was playing when focus was lost.
     */
    private fun audioFocusGained() {
        if (mWasPlayingAtFocusLost) {
            if (mPrevAudioFocusState == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                unduckAudio()
            } else {
                resumeTrack()
            }
        }
        mWasPlayingAtFocusLost = false
    }

    /**
     * Lowers both channels to 30% instead of pausing, and records whether playback was running so
     * the later gain restores the volume.
     */
    private fun duckAudio() {
        mPlayer?.setVolume(0.3f, 0.3f)
        mWasPlayingAtFocusLost = isPlaying
    }

    private fun unduckAudio() {
        mPlayer?.setVolume(1f, 1f)
    }

    /**
     * Converts seconds to the milliseconds seekTo expects, e.g. 42 becomes 42000, and then plays
     * from there.
     */
    private fun updateProgress(progress: Int) {
        mPlayer!!.seekTo(progress * 1000)
        resumeTrack()
    }

    /**
     * The parameter shadows the companion isPlaying, so callers decide which state is published.
     * While playing, the receiver listens for headset plug and becoming-noisy broadcasts.
     */
    private fun trackStateChanged(isPlaying: Boolean) {
        handleProgressHandler(isPlaying)
        setupNotification()

        mMediaSession?.isActive = isPlaying

        broadcastTrackStateChange()

        if (isPlaying) {
            IntentFilter(Intent.ACTION_HEADSET_PLUG).apply {
                addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
                registerReceiver(mHeadsetPlugReceiver, this)
            }
        } else {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is ignored so repeated pauses are allowed.
            try {
                unregisterReceiver(mHeadsetPlugReceiver)
            } catch (ignored: IllegalArgumentException) {
            }
        }
    }

    /**
     * Starts a self-reposting tick that broadcasts the position in seconds, or cancels it. Inside
     * apply, isPlaying and currentPosition are the MediaPlayer's own.
     */
    private fun handleProgressHandler(isPlaying: Boolean) {
        if (isPlaying) {
            mProgressHandler.post(object : Runnable {
                override fun run() {
                    mPlayer?.apply {
                        if (isPlaying) {
                            val now = currentPosition / 1000

                            broadcastTrackProgress(now)
                        }
                    }

                    // Removing all pending callbacks before reposting keeps exactly one tick
                    // queued, even when play is triggered several times.
                    mProgressHandler.removeCallbacksAndMessages(null)
                    // The interval scales with speed: 1000 ms at 1f, 500 ms at 2f.
                    val delay = (1000 / mPlaybackSpeed).toLong()
                    mProgressHandler.postDelayed(this, delay)
                }
            })
        } else {
            mProgressHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Seeks 10 seconds relative to the current position, e.g. 25000 ms forward becomes 35000 ms,
     * then resumes. It does nothing without a player.
     */
    private fun skip(forward: Boolean) {
        val curr = mPlayer?.currentPosition ?: return
        val newProgress = if (forward) {
            curr + FAST_FORWARD_SKIP_MS
        } else {
            curr - FAST_FORWARD_SKIP_MS
        }
        mPlayer!!.seekTo(newProgress)
        resumeTrack()
    }

    /**
     * Sends the full state at once: status, current track and position in seconds.
     */
    private fun broadcastPlayerStatus() {
        broadcastTrackStateChange()
        broadcastTrackChange()
        broadcastNextTrackChange()
        broadcastTrackProgress((mPlayer?.currentPosition ?: 0) / 1000)
    }

    /**
     * Acts only on key-up, so each press counts once. Headset-hook presses are grouped: each press
     * restarts the 700 ms window, and a third press fires at once. For example, two presses 300 ms
     * apart lead to handleNext.
     */
    private fun handleMediaButton(mediaButtonEvent: Intent) {
        if (mediaButtonEvent.action == Intent.ACTION_MEDIA_BUTTON) {
            val event = mediaButtonEvent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
            if (event?.action ?: -1 == KeyEvent.ACTION_UP) {
                when (event!!.keyCode) {
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> handlePlayPause()
                    KeyEvent.KEYCODE_HEADSETHOOK -> {
                        mClicksCnt++
                        mRemoteControlHandler.removeCallbacks(mRunnable)
                        if (mClicksCnt >= 3) {
                            mRemoteControlHandler.post(mRunnable)
                        } else {
                            mRemoteControlHandler.postDelayed(mRunnable, MAX_CLICK_DURATION)
                        }
                    }
                    KeyEvent.KEYCODE_MEDIA_PLAY -> resumeTrack()
                    KeyEvent.KEYCODE_MEDIA_PAUSE -> pauseTrack()
                    KeyEvent.KEYCODE_MEDIA_STOP -> pauseTrack()
                    KeyEvent.KEYCODE_MEDIA_NEXT -> handleNext()
                    KeyEvent.KEYCODE_MEDIA_PREVIOUS -> handlePrevious()
                }
            }
        }
    }

    // headset button: one click toggles play/pause, two skip forward, three or more go back
    private val mRunnable = Runnable {
        when (mClicksCnt) {
            0 -> {
            }
            1 -> handlePlayPause()
            2 -> handleNext()
            else -> handlePrevious()
        }

        // Clearing the count makes the next press start a new group.
        mClicksCnt = 0
    }

    /**
     * Buffering start shows LOADING. Buffering end returns to PLAYING only from LOADING, so a
     * pause made during buffering stays PAUSE. Returning false leaves other handling to the
     * player.
     */
    override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            statusPlay = MusicStatus.LOADING
            broadcastTrackStateChange()
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            if (statusPlay == MusicStatus.LOADING) {
                statusPlay = MusicStatus.PLAYING
            }
            broadcastTrackStateChange()
        }
        return false
    }

    /**
     * Binding is not supported; clients control the service only through start intents.
     */
    override fun onBind(intent: Intent) = null

    /**
     * Static state shared by every service instance and by other classes; it keeps its values
     * after the service is destroyed, except for what destroyPlayer resets.
     */
    companion object {
        /**
         * Read by onCompletion: 1 repeats the track, 2 goes to a random track, and any other value
         * plays in order.
         */
        var type_repeat = 0
        var mCurrTrack: Track? = null
        /**
         * Index of mCurrTrack in mTracks, or -1 when there is none.
         */
        var currentPosition = -1

        var statusPlay: MusicStatus = MusicStatus.STOP
        private var mMediaSession: MediaSessionCompat? = null
        private var mIsServiceInitialized = false
        private var mCoverArtHeight = 0

        // models
        var mTracks = ArrayList<Track>()

        /**
         * Source for every queue rebuild in getQueuedTracks.
         */
        var listSong = ArrayList<Song>()
        private var mCurrTrackCover: Bitmap? = null
        /**
         * Consecutive prepare failures; setLinkForTrack stops skipping at 3 and onPrepared resets
         * it.
         */
        private var mRetriedTrackCount = 0
        private var mAudioManager: AudioManager? = null
        private var mOreoFocusHandler: OreoAudioFocusHandler? = null
        private var mPrevAudioFocusState = 0
        private var mWasPlayingAtFocusLost = false
        /**
         * The one player. It is null until initMediaPlayerIfNeeded runs and again after
         * destroyPlayer.
         */
        var mPlayer: MediaPlayer? = null
        /**
         * Start position in milliseconds, applied once in onPrepared when mPlayOnPrepare is false.
         */
        private var mSetProgressOnPrepare = 0
        /**
         * Duration of the prepared track in whole seconds.
         */
        var duration = 0
        private var compositeDisposable: CompositeDisposable? = null
        private var retryConntect = 0
        private var mHeadsetPlugReceiver = HeadsetPlugReceiver()
        private var mProgressHandler = Handler()
        private var mPlaybackSpeed = 1f
        private var mIntentUri: Uri? = null
        private var mHeadsetPlaceholder: Bitmap? = null
        /**
         * Chosen per command: true starts playback in onPrepared, false only prepares.
         */
        private var mPlayOnPrepare = true

        // timers
        private var mSleepTimer: CountDownTimer? = null

        /**
         * Shared by the placeholder and the media notification, so each replaces the other.
         */
        private const val NOTIFICATION_ID = 78
        private const val PROGRESS_UPDATE_INTERVAL = 1000L
        /**
         * Milliseconds handleMediaButton waits after a headset-hook press for more presses.
         */
        private const val MAX_CLICK_DURATION = 700L
        const val ALL_TRACKS_PLAYLIST_ID = 1
        const val TRACK_ID = "track_id"

        // extras
        const val TRACK = "track"
        const val EDITED_TRACK = "edited_track"
        const val PROGRESS = "progress"
        const val RESTART_PLAYER = "RESTART_PLAYER"
        const val STOP_SLEEP_TIMER = "stop_sleep_timer"
        const val MAX_CONNECTION = 3

        private const val NOTIFICATION_CHANNEL = "music_player_channel"
        /**
         * Jump size in milliseconds for SKIP_FORWARD and SKIP_BACKWARD.
         */
        private const val FAST_FORWARD_SKIP_MS = 10000

        /**
         * False while no player exists.
         */
        val isPlaying: Boolean
            get() {
                // A local copy is needed so Kotlin can smart-cast the mutable mPlayer after the
                // null check.
                val player = mPlayer
                return player != null && player.isPlaying
            }
    }
}
