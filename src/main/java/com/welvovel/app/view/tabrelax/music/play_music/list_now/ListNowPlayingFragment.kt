/*
 * Runs the now-playing screen of a music player: a song list, play/next/previous buttons, a repeat
 * toggle, a track seek bar and a pop-up volume slider. Commands go out to MusicService as Intents,
 * either built here or sent through sendIntentMusic. Player state comes back two ways: EventBus
 * events handled on the main thread, and static MusicService fields read in onResume. initData
 * must run before initView, because initView uses the adapter, view model and volume values that
 * initData sets. ListNowViewModel gets this fragment as its navigator, so it can call back into
 * updateItems and openPlayer, and row taps reach it by position.
 */
package com.welvovel.app.view.tabrelax.music.play_music.list_now

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.ItemOnClick
import com.welvovel.app.listener.ListNowNavigator
import com.welvovel.app.model.Song
import com.welvovel.app.utils.getFormattedDuration
import com.welvovel.app.utils.sendIntentMusic
import com.welvovel.app.view.adapter.ListNowPlayingAdapter
import com.welvovel.app.view.tabrelax.music.model.Events
import com.welvovel.app.view.tabrelax.music.model.MusicStatus
import com.welvovel.app.view.tabrelax.music.model.Track
import com.welvovel.app.view.tabrelax.music.services.MusicService
import com.ralvario.selfcare.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ListNowPlayingFragment : BaseFragment(), ListNowNavigator, ItemOnClick {

    private var track: Track? = null
    var audioManager: AudioManager? = null
    private lateinit var adapter: ListNowPlayingAdapter
    /**
     * Snapshots of the music stream's volume range and level taken in initData; currentVolume is
     * then kept in step with user drags on the volume slider.
     */
    private var maxVolume = 0
    private var currentVolume = 0

    private lateinit var viewModel: ListNowViewModel

    override fun getLayoutId(): Int {
        return com.ralvario.bradavio.R.layout.fragment_list_now_playing
    }

    override fun initData() {
        // Registration lasts until onDestroy, so the @Subscribe handlers below keep receiving
        // events while the fragment is paused.
        EventBus.getDefault().register(this)
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        currentVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
        maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        adapter = ListNowPlayingAdapter(this)
        viewModel = ViewModelProvider(this).get(ListNowViewModel::class.java)
        viewModel.setNavigator(this)
        arguments?.let {
            // If arguments exist but hold no "KEY_DATA" entry, this non-null cast throws;
            // newInstance always stores one.
            track = it.getSerializable("KEY_DATA") as Track

        }
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        requireView().findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            requireActivity().finish()
        }
        requireView().findViewById<AppCompatImageView>(R.id.iv_volume).setOnClickListener {
            requireView().findViewById<FrameLayout>(R.id.layout_volume).visibility =
                View.VISIBLE
        }
        // Each tap moves the shared MusicService.type_repeat one step, then redraws the icon from
        // the new value.
        requireView().findViewById<AppCompatImageView>(R.id.iv_repeat).setOnClickListener {
            // Cycle repeat mode: 0 -> 1 -> 2 -> 0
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
        // The slider maps one step to one volume unit of the music stream; for example a maximum
        // of 15 gives positions 0 to 15.
        requireView().findViewById<SeekBar>(R.id.seek_bar_volume).max = maxVolume
        requireView().findViewById<SeekBar>(R.id.seek_bar_volume).progress = currentVolume
        // ACTION_DOWN cancels any pending hide, so the volume panel stays open while the finger is
        // on the slider. ACTION_UP schedules the hide 1000 ms after release. Returning false lets
        // the SeekBar still handle the touch itself.
        requireView().findViewById<SeekBar>(R.id.seek_bar_volume)
            .setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        requireView().findViewById<FrameLayout>(R.id.layout_volume)
                            .removeCallbacks(runnableVolume)
                    }

                    MotionEvent.ACTION_UP -> {
                        requireView().findViewById<FrameLayout>(R.id.layout_volume)
                            .postDelayed(runnableVolume, 1000)
                    }
                }
                false
            }

        requireView().findViewById<SeekBar>(R.id.seek_bar_volume).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags change the volume, so setting progress from code does not loop
                // back into AudioManager. Flags 0 changes the level without showing the system
                // volume UI.
                if (fromUser) {
                    currentVolume = progress
                    audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })
        requireView().findViewById<AppCompatSeekBar>(R.id.progress_music)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // This also runs when progressUpdated sets progress from code, so the
                    // elapsed-time label follows playback as well as drags.
                    val timePlayed =
                        progress.getFormattedDuration()
                    requireView().findViewById<TextView>(R.id.tv_current_time).text = timePlayed
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {

                }

                // The seek is sent once, when the drag ends, rather than once per intermediate
                // value.
                override fun onStopTrackingTouch(p0: SeekBar) {
                    val intent =
                        Intent(requireContext(), MusicService::class.java)
                    intent.putExtra("progress", p0.progress)
                    intent.action = "com.ralvario.selfcare.action.SET_PROGRESS"
                    requireContext().startService(intent)
                }

            })
        setupButtons()
        // The ListView is filled later, when the view model calls updateItems through the
        // navigator.
        viewModel.initDataList()
    }

    private fun setupButtons() {
        requireView().findViewById<AppCompatImageView>(R.id.iv_play).setOnClickListener {
            requireContext().sendIntentMusic("com.ralvario.selfcare.action.PLAYPAUSE")
        }
        requireView().findViewById<AppCompatImageView>(R.id.iv_next).setOnClickListener {
            requireContext().sendIntentMusic("com.ralvario.selfcare.action.NEXT")
        }
        requireView().findViewById<AppCompatImageView>(R.id.iv_previous).setOnClickListener {
            requireContext().sendIntentMusic("com.ralvario.selfcare.action.PREVIOUS")
        }
    }

    /**
     * Maps the repeat mode to an icon: 0 shows icon_repeat, 1 shows icon_loop, 2 shows
     * icon_shuffle. Any other value leaves the current icon in place.
     */
    private fun updateRepeatButton() {
        when (MusicService.type_repeat) {
            0 -> {
                requireView().findViewById<AppCompatImageView>(R.id.iv_repeat)
                    .setImageDrawable(resources.getDrawable(com.ralvario.bradavio.R.drawable.icon_repeat))
            }

            1 -> {
                requireView().findViewById<AppCompatImageView>(R.id.iv_repeat)
                    .setImageDrawable(
                        resources.getDrawable(com.ralvario.bradavio.R.drawable.icon_loop)
                    )
            }

            2 -> {
                requireView().findViewById<AppCompatImageView>(R.id.iv_repeat)
                    .setImageDrawable(resources.getDrawable(com.ralvario.bradavio.R.drawable.icon_shuffle))
            }
        }
    }

    /**
     * Uses view? so that a delayed run firing after the view is destroyed does nothing.
     */
    private val runnableVolume = Runnable {
        view?.findViewById<FrameLayout>(R.id.layout_volume)?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Syncs the screen with the service's static state on every resume. Nothing is changed
        // when no track is current, apart from the repeat icon.
        if (MusicService.mCurrTrack != null) {
            requireView().findViewById<TextView>(R.id.tv_duration_time).text =
                MusicService.duration.getFormattedDuration()
            requireView().findViewById<AppCompatSeekBar>(R.id.progress_music).max =
                MusicService.duration
            // While loading, the button already shows the pause icon but is hidden behind the
            // spinner. progressUpdated or a PLAYING event reveals it later.
            if (MusicService.statusPlay == MusicStatus.LOADING) {
                requireView().findViewById<AppCompatImageView>(R.id.iv_play)
                    .setImageDrawable(resources.getDrawable(com.ralvario.bradavio.R.drawable.icon_pause_music))
                requireView().findViewById<AppCompatImageView>(R.id.iv_play).visibility =
                    View.INVISIBLE
                requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility =
                    View.VISIBLE
            } else if (MusicService.statusPlay == MusicStatus.PAUSE || MusicService.statusPlay == MusicStatus.STOP) {
                requireView().findViewById<AppCompatImageView>(R.id.iv_play)
                    .setImageDrawable(resources.getDrawable(com.ralvario.bradavio.R.drawable.icon_play_music))
                requireView().findViewById<AppCompatImageView>(R.id.iv_play).visibility =
                    View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility =
                    View.INVISIBLE
            } else if (MusicService.statusPlay == MusicStatus.PLAYING) {
                requireView().findViewById<AppCompatImageView>(R.id.iv_play)
                    .setImageDrawable(resources.getDrawable(com.ralvario.bradavio.R.drawable.icon_pause_music))
                requireView().findViewById<AppCompatImageView>(R.id.iv_play).visibility =
                    View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility =
                    View.INVISIBLE
            }
        }

        updateRepeatButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Stores the track under "KEY_DATA", the key initData reads it back from.
         */
        fun newInstance(track: Track): ListNowPlayingFragment {
            val args = Bundle()
            args.putSerializable("KEY_DATA", track)
            val fragment = ListNowPlayingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun updateItems(list: ArrayList<Song>) {
        adapter.updateItems(list)
    }

    /**
     * A null track leaves the seek bar and the elapsed-time label unchanged. Otherwise both reset
     * to the start.
     */
    private fun setupUITrack(track: Track?) {
        track?.let {
            requireView().findViewById<AppCompatSeekBar>(R.id.progress_music).progress = 0
            requireView().findViewById<TextView>(R.id.tv_current_time).text = "00:00"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackPrepared(event: Events.TrackPrepared) {
        event.track?.let {
            requireView().findViewById<TextView>(R.id.tv_duration_time).text =
                it.duration.getFormattedDuration()
            // Matches the seek bar's range to the new track's duration, so progress values from
            // progressUpdated share its units.
            requireView().findViewById<AppCompatSeekBar>(R.id.progress_music).max = it.duration
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun progressUpdated(event: Events.ProgressUpdated) {
        // The first positive progress for a real track ends the loading state. The spinner is
        // hidden and the play button shown again, even if no PLAYING event arrived.
        if (event.progress > 0 && event.track != null) {
            if (requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility == View.VISIBLE) {
                requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility =
                    View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.iv_play).visibility =
                    View.VISIBLE
            }
        }
        // Progress is applied even when it is 0 or the track is null, so the bar can move back to
        // the start.
        requireView().findViewById<AppCompatSeekBar>(R.id.progress_music).progress = event.progress
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackStateChanged(event: Events.TrackStateChanged) {
        // Any other status, such as STOP, leaves the spinner and the button as they are.
        when (event.status) {
            MusicStatus.LOADING -> {
                requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility =
                    View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.iv_play).visibility =
                    View.INVISIBLE
            }

            MusicStatus.PLAYING -> {
                requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility =
                    View.INVISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.iv_play).visibility =
                    View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.iv_play)
                    .setImageDrawable(resources.getDrawable(com.ralvario.bradavio.R.drawable.icon_pause_music))
            }

            MusicStatus.PAUSE -> {
                requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility =
                    View.INVISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.iv_play).visibility =
                    View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.iv_play)
                    .setImageDrawable(resources.getDrawable(com.ralvario.bradavio.R.drawable.icon_play_music))
            }

            else -> {

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackChangedEvent(event: Events.TrackChanged) {
        // A null track closes the host activity. Otherwise the seek state is reset and the same
        // adapter is re-attached, which makes the list lay out and bind its rows again.
        if (event.track == null) {
            requireActivity().finish()
        } else {
            setupUITrack(event.track)
            requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun nextTrackChangedEvent(event: Events.NextTrackChanged) {
    }

    override fun openPlayer(track: Track) {
        val intent = Intent(requireContext(), MusicService::class.java)
        intent.action = "com.ralvario.selfcare.action.PLAY_TRACK"
        // track.song must be non-null here, since the !! throws otherwise. Only the song id is
        // passed, under "track_id".
        intent.putExtra(
            "track_id",
            track.song!!.id
        )
        requireContext().startService(intent)
    }

    override fun onClickItem(position: Int, model: Any?) {
        // Only the position is forwarded; the model argument is ignored.
        viewModel.openSong(position)
    }
}
