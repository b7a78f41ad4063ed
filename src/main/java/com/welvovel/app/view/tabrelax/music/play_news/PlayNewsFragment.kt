/*
 * Plays one MusicNews video in a GSY player, shows its title, first singer, description and date,
 * and lists related items in a vertical RecyclerView. initView draws the item only if currentNews
 * is already set, which initData does from the "KEY_DATA" argument. The view model answers through
 * two callbacks: nextNews redraws the current item and updateItems fills the adapter. A tap on a
 * related row, or playback reaching the end with auto-play on, asks the view model for another
 * item. The fragment pauses and resumes playback with its lifecycle and releases every player on
 * destroy.
 */
package com.welvovel.app.view.tabrelax.music.play_news

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.ItemOnClick
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.PlayNewsNavigator
import com.welvovel.app.model.MusicNews
import com.welvovel.app.utils.Utilities
import com.welvovel.app.view.adapter.RelatedAdapter
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SPUtils
import com.ralvario.selfcare.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer

class PlayNewsFragment : BaseFragment(), PlayNewsNavigator, ItemOnClick {

    private lateinit var viewModel: PlayNewsViewModel
    private lateinit var adapter: RelatedAdapter

    /**
     * True only while a video that onPause stopped is waiting to resume, so onResume never
     * restarts a video the user paused.
     */
    private var isAutoPause = false
    /**
     * Assigned in initView; onDestroy checks isInitialized because it can run before initView has
     * set this.
     */
    private lateinit var orientationUtils: OrientationUtils

    override fun initData() {
        viewModel = ViewModelProvider(this).get(PlayNewsViewModel::class.java)
        viewModel.setNavigator(this)

        // Init adapter
        adapter = RelatedAdapter(2, this)

        if (arguments != null) {
            // With no arguments currentNews keeps the view model's value, and initView skips
            // drawing if that is null.
            viewModel.currentNews = arguments!!.getSerializable("KEY_DATA") as MusicNews
        }

    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        if (viewModel.currentNews != null) {
            updateCurrentView()
        }

        // Bound to the player view; it follows system rotation and only switches to landscape.
        orientationUtils = OrientationUtils(lifecycleActivity, requireView().findViewById(R.id.video_player))
        orientationUtils.isRotateWithSystem = true
        orientationUtils.setOnlyRotateLand(true)
        requireView().findViewById<NormalGSYVideoPlayer>(R.id.video_player).titleTextView.visibility = View.GONE
        requireView().findViewById<NormalGSYVideoPlayer>(R.id.video_player).backButton.visibility = View.VISIBLE
        requireView().findViewById<NormalGSYVideoPlayer>(R.id.video_player).backButton.setOnClickListener {
            lifecycleActivity?.finish()
        }

        requireView().findViewById<NormalGSYVideoPlayer>(R.id.video_player).setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            Log.d(TAG, "setGSYVideoProgressListener progress: $progress, secProgress: $secProgress, currentPosition: $currentPosition, duration: $duration")
            // Progress is a percentage, so any report at 99 or above counts as finished. The
            // auto-play preference defaults to on when it was never saved.
            if (progress >= 99) {
                if (SPUtils.getInstance().getBoolean("PREF_AUTO_PLAY_MV", true)) {
                    viewModel.handleNextNews()
                }
            }
        }

        requireView().findViewById<NormalGSYVideoPlayer>(R.id.video_player).backButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Drops the player's callbacks before all videos are released and the activity
                // closes.
                requireView().findViewById<NormalGSYVideoPlayer>(R.id.video_player).setVideoAllCallBack(null)
                GSYVideoManager.releaseAllVideos()
                lifecycleActivity?.finish()
            }
        })

        requireView().findViewById<NormalGSYVideoPlayer>(R.id.video_player).fullscreenButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // An isLand value other than 1 means not yet landscape, so this branch rotates and
                // opens the full-window player. Otherwise resolveByClick only rotates back.
                if (orientationUtils.isLand != 1) {
                    //直接横屏
                    orientationUtils.resolveByClick()
                    requireView().findViewById<NormalGSYVideoPlayer>(R.id.video_player).startWindowFullscreen(lifecycleActivity, true, true)
                    // The full-window player is a separate view with its own back button, so it
                    // needs its own listener after every switch to fullscreen.
                    requireView().findViewById<NormalGSYVideoPlayer>(R.id.video_player).fullWindowPlayer.backButton.setOnClickListener(FullscreenBackClickListener(this@PlayNewsFragment))
                } else {
                    orientationUtils.resolveByClick()
                }
            }
        })

    }

    override fun getLayoutId(): Int {
        return com.ralvario.bradavio.R.layout.fragment_play_news
    }

    override fun onPause() {
        super.onPause()
        // Sets the flag only when a video is actually playing.
        if (requireView().findViewById<NormalGSYVideoPlayer>(R.id.video_player).isInPlayingState) {
            isAutoPause = true
            requireView().findViewById<NormalGSYVideoPlayer>(R.id.video_player).onVideoPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        if (::orientationUtils.isInitialized) {
            orientationUtils.releaseListener()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isAutoPause) {
            isAutoPause = false
            requireView().findViewById<NormalGSYVideoPlayer>(R.id.video_player).onVideoResume()
        }
    }

    /**
     * Used for the first draw and again for each next item. It resets the player to the new URL,
     * starts it, and then requests related items for this id. Those items arrive later through
     * updateItems.
     */
    private fun updateCurrentView() {
        val currentNews: MusicNews? = viewModel.currentNews
        if (currentNews != null) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_news_title).text = currentNews.title
            // With no singers the author text is cleared.
            if (CollectionUtils.isNotEmpty(currentNews.singers)) {
                requireView().findViewById<AppCompatTextView>(R.id.tv_author).text = currentNews.singers[0].name
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tv_author).text = ""
            }
            requireView().findViewById<AppCompatTextView>(R.id.tv_description).text = currentNews.description

            requireView().findViewById<AppCompatTextView>(R.id.tv_time).text = Utilities.formatDate("MM-dd-yyyy", currentNews.dateCreated)

            // The true argument caches the stream while it plays, and the title goes to the
            // player.
            requireView().findViewById<NormalGSYVideoPlayer>(R.id.video_player).setUp(currentNews.url, true, viewModel.currentNews!!.title)

            requireView().findViewById<NormalGSYVideoPlayer>(R.id.video_player).startPlayLogic()

            viewModel.relatedNews(currentNews.id)
        }
    }

    override fun updateItems(list: ArrayList<MusicNews>) {
        adapter.updateItems(list)
    }

    override fun nextNews() {
        updateCurrentView()
    }

    /**
     * Only the tapped row's position is passed on, and the model argument is ignored.
     */
    override fun onClickItem(position: Int, model: Any?) {
        viewModel.handleNextNews(position)
    }
}
