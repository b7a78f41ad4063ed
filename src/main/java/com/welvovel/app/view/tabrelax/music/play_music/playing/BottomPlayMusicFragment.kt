/*
 * Shows a compact player bar for one track and turns taps, swipes and button presses into playback
 * action strings sent through sendIntentMusic. The track arrives in the arguments built by
 * newInstance: initData reads it, and initView draws it and wires the controls. Playback state
 * reaches the view in two ways. onResume reads MusicService.statusPlay once, and EventBus events
 * update the cover, titles and play/pause/loading controls on the main thread. The bus
 * registration made in initData lasts until onDetach, and isPlaying, true only between onResume
 * and onPause, gates the package request sent through the view model.
 */
package com.welvovel.app.view.tabrelax.music.play_music.playing

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.BottomPlayListener
import com.welvovel.app.model.PackageMeuBeat
import com.welvovel.app.utils.sendIntentMusic
import com.welvovel.app.view.tabrelax.music.model.Events
import com.welvovel.app.view.tabrelax.music.model.MusicStatus
import com.welvovel.app.view.tabrelax.music.model.Track
import com.welvovel.app.view.tabrelax.music.play_music.PlayingActivity
import com.welvovel.app.view.tabrelax.music.services.MusicService
import com.welvovel.widgets.CircleImageView
import com.blankj.utilcode.util.CollectionUtils
import com.bumptech.glide.Glide
import com.ralvario.selfcare.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class BottomPlayMusicFragment : BaseFragment(), BottomPlayListener {

    /**
     * Null until initData reads the "track" argument, and initView force-unwraps it, so the
     * fragment must be created with that argument set, as newInstance does.
     */
    private var track: Track? = null
    private lateinit var viewModel: BottomPlayViewModel
    /**
     * Follows the fragment's resumed state, not the player's. onResume sets it and onPause clears
     * it.
     */
    private var isPlaying = false

    /**
     * The coordinates and timestamps saved on ACTION_DOWN and ACTION_UP are compared once the
     * finger lifts to tell a tap from a swipe.
     */
    private var downX = 0f
    private var upX = 0f
    private var downY = 0f
    private var upY = 0f

    private var downTime: Long = 0
    private var upTime: Long = 0

    override fun getLayoutId(): Int {
        return com.ralvario.bradavio.R.layout.bottom_play_music
    }

    override fun initData() {
        // Registers before any event can arrive; onDetach undoes it, so handlers can still fire
        // after the view is gone.
        EventBus.getDefault().register(this)
        // Scoped to this fragment, so the view model and its navigator link live as long as the
        // fragment.
        viewModel = ViewModelProvider(this).get(BottomPlayViewModel::class.java)
        viewModel.apply {
            setActivity(lifecycleActivity)
            setNavigator(this@BottomPlayMusicFragment)
        }
        arguments?.let {
            // If the key is absent the value is null, and initView then throws.
            track = it.getSerializable("track") as Track?
        }
    }

    override fun initView() {
        // Throws a NullPointerException when no track was passed in the arguments.
        setupUITrack(track!!)
        requireView().findViewById<AppCompatImageView>(R.id.iv_play_pause).setOnClickListener {
            sendIntentMusic(requireContext(), "com.ralvario.selfcare.action.PLAYPAUSE")
        }
        requireView().findViewById<AppCompatImageView>(R.id.iv_next).setOnClickListener {
            sendIntentMusic(requireContext(), "com.ralvario.selfcare.action.NEXT")
        }
        requireView().findViewById<AppCompatImageView>(R.id.iv_previous).setOnClickListener {
            sendIntentMusic(requireContext(), "com.ralvario.selfcare.action.PREVIOUS")
        }

        // A tap opens the full player; a quick horizontal swipe closes the mini player.
        requireView().findViewById<ConstraintLayout>(R.id.root)
            .setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View?, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downX = event.x
                            downY = event.y
                            downTime = System.currentTimeMillis()
                            // Consuming DOWN is what makes this listener receive the matching UP
                            // for the same gesture.
                            return true
                        }

                        MotionEvent.ACTION_UP -> {
                            upX = event.x
                            upY = event.y
                            upTime = System.currentTimeMillis()

                            // A tap needs down and up coordinates within the touch slop and under
                            // CLICK_DURATION ms. Larger movement turns a quick touch into the
                            // swipe branch below.
                            val touchSlop = ViewConfiguration.get(requireContext()).scaledTouchSlop
                            // Example, with a touch slop of 24 px: down at x=100 and up at x=110
                            // after 200 ms gives 10 < 24, so it counts as a tap and opens
                            // PlayingActivity.
                            if (abs(downX - upX) < touchSlop
                                && abs(downY - upY) < touchSlop
                                && upTime - downTime < CLICK_DURATION
                            ) {
                                val intent = Intent(
                                    requireContext(),
                                    PlayingActivity::class.java
                                )
                                startActivity(intent)
                            } else if (upTime - downTime < CLICK_DURATION) {
                                if (downX > upX) {
                                    sendIntentMusic(requireContext(), "com.ralvario.selfcare.action.FINISH")
                                } else if (upX > downX) {
                                    sendIntentMusic(requireContext(), "com.ralvario.selfcare.action.FINISH")
                                }
                            }
                            return true
                        }
                    }
                    // Actions other than DOWN and UP, such as MOVE, are not consumed, because only
                    // the end points of a gesture are used.
                    return false
                }
            })
    }

    override fun onResume() {
        super.onResume()
        isPlaying = true
        // Refreshes the controls from the service's current status on each resume. LOADING hides
        // the button and shows the spinner, and statuses outside the listed cases leave the views
        // unchanged.
        when(MusicService.statusPlay) {
            MusicStatus.PLAYING -> {
                requireView().findViewById<AppCompatImageView>(R.id.iv_play_pause).setImageDrawable(resources.getDrawable(com.ralvario.bradavio.R.drawable.icon_pause_music))
                requireView().findViewById<AppCompatImageView>(R.id.iv_play_pause).visibility = View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility = View.INVISIBLE
            }
            MusicStatus.PAUSE, MusicStatus.STOP -> {
                requireView().findViewById<AppCompatImageView>(R.id.iv_play_pause).setImageDrawable(resources.getDrawable(com.ralvario.bradavio.R.drawable.icon_play_music))
                requireView().findViewById<AppCompatImageView>(R.id.iv_play_pause).visibility = View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility = View.INVISIBLE
            }
            MusicStatus.LOADING -> {
                requireView().findViewById<AppCompatImageView>(R.id.iv_play_pause).setImageDrawable(resources.getDrawable(com.ralvario.bradavio.R.drawable.icon_pause_music))
                requireView().findViewById<AppCompatImageView>(R.id.iv_play_pause).visibility = View.INVISIBLE
                requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    override fun onPause() {
        super.onPause()
        isPlaying = false
    }

    companion object {
        /**
         * The time limit in milliseconds for both a tap and a swipe to count.
         */
        const val CLICK_DURATION = 500

        fun newInstance(track: Track): BottomPlayMusicFragment {
            val args = Bundle()
            // Stored under the same "track" key that initData reads back.
            args.putSerializable("track", track)
            val fragment = BottomPlayMusicFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A null track changes nothing. The first singer's name is shown, or an empty string when the
     * list is empty.
     */
    private fun setupUITrack(track: Track?) {
        track?.let {
            Glide.with(this)
                .load(it.song?.posterVertical)
                .into(requireView().findViewById<CircleImageView>(R.id.iv_cover))
            requireView().findViewById<AppCompatTextView>(R.id.tv_song_name).text = it.song?.name
            if (CollectionUtils.isNotEmpty(it.song!!.singers)) {
                requireView().findViewById<AppCompatTextView>(R.id.tv_singer_name).text =
                    it.song?.singers?.get(0)?.name
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tv_singer_name).text = ""
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackChangedEvent(event: Events.TrackChanged) {
        // An event without a track leaves the current display in place.
        event.track?.let {
            setupUITrack(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun nextTrackChangedEvent(event: Events.NextTrackChanged) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackStateChanged(event: Events.TrackStateChanged) {
        // The bus stays registered until onDetach, so events can arrive after the view is
        // destroyed, and requireView would throw without this guard.
        if (view == null) return
        // Unlike onResume, STOP is not handled here, so it leaves the controls as they were.
        when (event.status) {
            MusicStatus.PLAYING -> {
                requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility = View.INVISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.iv_play_pause).visibility = View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.iv_play_pause).setImageDrawable(resources.getDrawable(com.ralvario.bradavio.R.drawable.icon_pause_music))
            }
            MusicStatus.PAUSE -> {
                requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility = View.INVISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.iv_play_pause).visibility = View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.iv_play_pause).setImageDrawable(resources.getDrawable(com.ralvario.bradavio.R.drawable.icon_play_music))
            }
            // Only visibility changes, so the button keeps its last drawable and shows it again
            // when PLAYING or PAUSE arrives.
            MusicStatus.LOADING -> {
                requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility = View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.iv_play_pause).visibility = View.INVISIBLE
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackPrepared(event: Events.TrackPrepared) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun progressUpdated(event: Events.ProgressUpdated) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showRegisterDialog(event: Events.RequestRegisterPackage) {
        // Acts only while the fragment is added, visible and resumed, and returns at once when the
        // review flag from ConfigBusiness is set. This fragment is the view model's navigator, so
        // results come back through the listener methods below.
        if (isAdded && isVisible && userVisibleHint && isPlaying) {
            if (ConfigBusiness.getInstance().isReviewUpStore) return
            viewModel.loadPackages()
        }
    }

    override fun updateItems(list: ArrayList<PackageMeuBeat>) {
        if (isAdded && isVisible && userVisibleHint && !isPlaying) {

        }
    }

    override fun loadError() {
        // When loading fails, playback is paused by sending the PAUSE action.
        sendIntentMusic(requireContext(), "com.ralvario.selfcare.action.PAUSE")
    }
}
