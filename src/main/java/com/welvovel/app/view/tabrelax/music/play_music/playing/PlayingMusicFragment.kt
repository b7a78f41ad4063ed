/*
 * Shows the track handled by MusicService, sends it playback commands and keeps the screen in step
 * with its state. initData reads the music stream volume range and the Track from the arguments.
 * initView then sets up a spinning cover animation, wires the controls, fills in the track fields
 * and registers for EventBus. User actions go out to MusicService as intents (play/pause, next,
 * previous, seek). Updates come back as EventBus events on the main thread, and onResume also
 * reads MusicService's static fields (mCurrTrack, duration, statusPlay, type_repeat). initView
 * relies on initData having already filled mCurrTrack and the volume fields.
 */
package com.welvovel.app.view.tabrelax.music.play_music.playing

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.utils.getFormattedDuration
import com.welvovel.app.utils.sendIntentMusic
import com.welvovel.app.view.tabrelax.music.model.Events
import com.welvovel.app.view.tabrelax.music.model.MusicStatus
import com.welvovel.app.view.tabrelax.music.model.Track
import com.welvovel.app.view.tabrelax.music.services.MusicService
import com.welvovel.widgets.CircleImageView
import com.blankj.utilcode.util.CollectionUtils
import com.bumptech.glide.Glide
import com.ralvario.selfcare.R
import com.ralvario.bradavio.R as BradavioR
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayingMusicFragment : BaseFragment() {
    /**
     * Holds only the track passed in the arguments; tracks that arrive later through TrackChanged
     * go straight to setupUITrack and are not stored here.
     */
    private var mCurrTrack: Track? = null
    /**
     * Assigned in initView, and trackStateChanged calls it without a check, so it must exist
     * before any event arrives; onDestroy checks isInitialized before cancelling it.
     */
    private lateinit var rotation: ObjectAnimator

    /**
     * Range of the music stream volume index, used as the max of the volume seek bar so each
     * progress step is one volume step.
     */
    private var maxVolume=0
    /**
     * Starts as the stream volume read in initData and is updated whenever the user drags the
     * volume bar.
     */
    private var currentVolume: Int = 0
    var audioManager: AudioManager? = null

    override fun initData() {
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager?.let {
            currentVolume = it.getStreamVolume(AudioManager.STREAM_MUSIC)
            maxVolume = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        }
        arguments?.let {
            // The key must match the one written by newInstance.
            mCurrTrack = it.getSerializable("KEY_DATA") as Track
        }
    }

    override fun initView() {
        // Spins the cover image through a full turn of its rotation property.
        rotation = ObjectAnimator.ofFloat(requireView().findViewById<CircleImageView>(R.id.iv_cover), "rotation", 0f, 360f)
        rotation.apply {
            // One turn every 10000 ms with a linear interpolator gives a steady 36 degrees per
            // second, restarting from 0 forever.
            duration = 10000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
        rotation.interpolator  = LinearInterpolator()
        setupButtons()
        setupUITrack(mCurrTrack!!)
        // Registering delivers the latest sticky TrackStateChanged at once, so it comes after the
        // view and rotation are set up. The registration lasts until onDestroy.
        EventBus.getDefault().register(this);
    }


    private fun setupButtons() {
        // Setting max before progress keeps the starting volume from being clamped to the default
        // max. This progress change is not from the user, so the volume listener does not write it
        // back to the stream.
        requireView().findViewById<SeekBar>(R.id.seek_bar_volume).max = maxVolume
        requireView().findViewById<SeekBar>(R.id.seek_bar_volume).progress = currentVolume
        // Play/pause, next and previous only send an action string through sendIntentMusic; the
        // icons change later, when the resulting TrackStateChanged or TrackChanged events arrive.
        requireView().findViewById<AppCompatImageView>(R.id.iv_play).setOnClickListener { sendIntentMusic( requireContext(),"com.ralvario.selfcare.action.PLAYPAUSE") }

        requireView().findViewById<AppCompatImageView>(R.id.iv_next).setOnClickListener { sendIntentMusic( requireContext(),"com.ralvario.selfcare.action.NEXT") }

        requireView().findViewById<AppCompatImageView>(R.id.iv_previous).setOnClickListener { sendIntentMusic( requireContext(),"com.ralvario.selfcare.action.PREVIOUS") }
        requireView().findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { requireActivity().finish() }

        requireView().findViewById<AppCompatSeekBar>(R.id.progress_music).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // This runs for user drags and for progress set by progressUpdated. Progress uses
                // the same units as track.duration because trackPrepared sets the bar's max to
                // that value.
                requireView().findViewById<TextView>(R.id.tv_current_time).text =
                    progress.getFormattedDuration()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // A seek is sent only when the finger lifts, so the service gets a single SET_PROGRESS
            // with the final position instead of one for every move.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val intent = Intent(requireContext(), MusicService::class.java)
                intent.putExtra("progress", seekBar!!.progress)
                intent.action = "com.ralvario.selfcare.action.SET_PROGRESS"
                requireContext().startService(intent)
            }

        })

        // Cycle the repeat mode 0 -> 1 -> 2 -> 0
        requireView().findViewById<AppCompatImageView>(R.id.iv_repeat).setOnClickListener {
            // Any value other than 0, 1 or 2 is left unchanged, and the icon is still redrawn.
            when (MusicService.type_repeat) {
                0 -> {
                    MusicService.type_repeat = 1
                }

                1 -> {
                    MusicService.type_repeat = 2
                }

                2 -> {
                    MusicService.type_repeat = 0
                }
            }
            updateRepeatButton()

        }

        requireView().findViewById<AppCompatImageView>(R.id.iv_volume).setOnClickListener {
            // Shows the volume panel; only runnableVolume hides it again, and that is scheduled
            // from the seek bar's touch listener.
            requireView().findViewById<FrameLayout>(R.id.layout_volume).visibility=View.VISIBLE

        }

        // ACTION_DOWN cancels a pending hide so the panel stays open while dragging, and ACTION_UP
        // schedules the hide 1000 ms later. Returning false lets the SeekBar still handle the
        // touch itself.
        requireView().findViewById<SeekBar>(R.id.seek_bar_volume).setOnTouchListener { view, motionEvent ->
            when(motionEvent.action){
                MotionEvent.ACTION_DOWN->{
                    requireView().findViewById<FrameLayout>(R.id.layout_volume).removeCallbacks(
                        runnableVolume)

                }
                MotionEvent.ACTION_UP->{
                    requireView().findViewById<FrameLayout>(R.id.layout_volume).postDelayed(
                        runnableVolume,1000)
                }
            }
            false
        }

        requireView().findViewById<SeekBar>(R.id.seek_bar_volume).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only user drags change the stream, so the programmatic progress set in
                // setupButtons does not write the volume. Flags of 0 mean no system volume UI is
                // shown.
                if(fromUser){
                    currentVolume = progress
                    audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })



    }

    /**
     * Updates the duration text, the play button and the repeat icon from MusicService's static
     * state each time the fragment resumes. The cover rotation is not touched here; only
     * trackStateChanged starts or pauses it.
     */
    override fun onResume() {
        super.onResume()
        if (MusicService.mCurrTrack != null) {
            requireView().findViewById<TextView>(R.id.tv_duration_time).text =
                ( MusicService.duration).getFormattedDuration()

            // LOADING hides the play button behind the spinner. PAUSE and STOP show the play icon,
            // PLAYING shows the pause icon.
            if (MusicService.statusPlay == MusicStatus.LOADING) {
                requireView().findViewById<AppCompatImageView>(R.id.iv_play)
                    .setImageDrawable(resources.getDrawable(BradavioR.drawable.icon_pause_music))
                requireView().findViewById<AppCompatImageView>(R.id.iv_play).visibility = View.INVISIBLE
                requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility =
                    View.VISIBLE
            } else if (MusicService.statusPlay == MusicStatus.PAUSE || MusicService.statusPlay == MusicStatus.STOP) {
                requireView().findViewById<AppCompatImageView>(R.id.iv_play).setImageDrawable(resources.getDrawable(BradavioR.drawable.icon_play_music))
                requireView().findViewById<AppCompatImageView>(R.id.iv_play).visibility = View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility =
                    View.INVISIBLE
            } else if (MusicService.statusPlay == MusicStatus.PLAYING) {
                requireView().findViewById<AppCompatImageView>(R.id.iv_play)
                    .setImageDrawable(resources.getDrawable(BradavioR.drawable.icon_pause_music))
                requireView().findViewById<AppCompatImageView>(R.id.iv_play).visibility = View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility =
                    View.INVISIBLE
            }

        }

        updateRepeatButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run without initView having assigned the animator, so the lateinit check
        // avoids an exception.
        if (::rotation.isInitialized) rotation.cancel()
        // Matches the registration in initView, which stays active while the fragment is stopped.
        EventBus.getDefault().unregister(this);
    }



    /**
     * Resets the seek bar and elapsed time to zero for the new track. The artist text is only set
     * when the singers list is not empty, so a track without singers keeps the previous artist
     * shown.
     */
    private fun setupUITrack(track: Track?) {
        track?.let {
            Glide.with(this).load(track.song?.posterVertical).into(requireView().findViewById<CircleImageView>(R.id.iv_cover))
            requireView().findViewById<AppCompatTextView>(R.id.tv_song_name).text = track.song?.name
            if (CollectionUtils.isNotEmpty(track.song?.singers)) {
                requireView().findViewById<AppCompatTextView>(R.id.tv_artist).text =
                    track.song?.singers?.get(0)?.name
            }
            requireView().findViewById<AppCompatTextView>(R.id.tv_code).text = track.song?.code
            requireView().findViewById<AppCompatSeekBar>(R.id.progress_music).progress = 0
            requireView().findViewById<TextView>(R.id.tv_current_time).text =
                "00:00"

        }

    }

    /**
     * Uses view? so a hide that fires after the view is destroyed does nothing. It is one shared
     * Runnable instance, so removeCallbacks in the touch listener cancels the same post.
     */
    private val runnableVolume= Runnable { view?.findViewById<FrameLayout?>(R.id.layout_volume)?.visibility=View.GONE  }

    /**
     * Maps type_repeat to an icon: 0 repeat, 1 loop, 2 shuffle. Any other value leaves the current
     * icon.
     */
    private fun updateRepeatButton() {
        when (MusicService.type_repeat) {
            0 -> {
                requireView().findViewById<AppCompatImageView>(R.id.iv_repeat).setImageDrawable(resources.getDrawable(BradavioR.drawable.icon_repeat))
            }

            1 -> {
                requireView().findViewById<AppCompatImageView>(R.id.iv_repeat).setImageDrawable(resources.getDrawable(BradavioR.drawable.icon_loop))
            }

            2 -> {
                requireView().findViewById<AppCompatImageView>(R.id.iv_repeat).setImageDrawable(resources.getDrawable(BradavioR.drawable.icon_shuffle))
            }
        }
    }

    companion object {

        /**
         * Stores the track under the key that initData reads back.
         */
        fun newInstance(track: Track): PlayingMusicFragment {
            val bundle = Bundle()
            bundle.putSerializable("KEY_DATA", track)
            val fragment = PlayingMusicFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackPrepared(event: Events.TrackPrepared) {
        val track = event.track
        track?.let {
            requireView().findViewById<TextView>(R.id.tv_duration_time).text = track.duration.getFormattedDuration()
            requireView().findViewById<AppCompatSeekBar>(R.id.progress_music).max = track.duration
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun progressUpdated(event: Events.ProgressUpdated) {
        requireView().findViewById<AppCompatSeekBar>(R.id.progress_music).progress = event.progress
    }

    /**
     * Because this is sticky, registering in initView replays the latest state at once. STOP and
     * other states fall to else and leave the view and rotation unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun trackStateChanged(event: Events.TrackStateChanged) {
        when (event.status) {
            MusicStatus.LOADING -> {
                requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility =
                    View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.iv_play).visibility = View.INVISIBLE
            }

            MusicStatus.PLAYING -> {
                // The first PLAYING starts the animator. After that, resume continues from the
                // angle where PAUSE stopped it instead of jumping back to 0.
                if (!rotation.isStarted) {
                    rotation.start()
                }else{
                    rotation.resume()
                }
                requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility =
                    View.INVISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.iv_play).visibility = View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.iv_play)
                    .setImageDrawable(resources.getDrawable(BradavioR.drawable.icon_pause_music))
            }

            MusicStatus.PAUSE -> {
                rotation.pause()
                requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility =
                    View.INVISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.iv_play).visibility = View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.iv_play)
                    .setImageDrawable(resources.getDrawable(BradavioR.drawable.icon_play_music))
            }

            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackChangedEvent(event: Events.TrackChanged) {
        val track = event.track
        if (track == null) {
            requireActivity().finish()
        } else {
            setupUITrack(track)
        }

    }

    override fun getLayoutId(): Int = BradavioR.layout.fragment_playing_music

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun nextTrackChangedEvent(event: Events.NextTrackChanged) {
    }

}
