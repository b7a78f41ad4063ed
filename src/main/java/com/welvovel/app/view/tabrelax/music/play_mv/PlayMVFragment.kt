/*
 * Plays one music video for a Song passed in the arguments, shows its name, first singer and view
 * count, and lists related videos below the player. The fragment asks PlayMVViewModel for data,
 * and the view model answers through the navigator callbacks: getSongLink starts playback,
 * updateItems fills the related list, showDialogRegister and updateItemsPackage open the
 * subscription dialog, and nextVideo refreshes the screen. initView uses the adapter and view
 * model created in initData, so initData has to run first. When playback nears its end, the
 * fragment moves to the next video, but only while the "PREF_AUTO_PLAY_MV" preference, which the
 * switch writes, is on.
 */
package com.welvovel.app.view.tabrelax.music.play_mv

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.ItemOnClick
import com.welvovel.app.listener.Listener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.PlayMVNavigator
import com.welvovel.app.model.PackageMeuBeat
import com.welvovel.app.model.Song
import com.welvovel.app.model.SongLink
import com.welvovel.app.utils.Utilities
import com.welvovel.app.view.adapter.RelatedAdapter
import com.welvovel.app.view.dialog.DialogSubscribeMusic
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SPUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import kotlinx.android.synthetic.main.fragment_play_mv.*

class PlayMVFragment : BaseFragment(), PlayMVNavigator, Listener, ItemOnClick {

    private var dialog: DialogSubscribeMusic? = null
    private lateinit var viewModel: PlayMVViewModel
    private lateinit var adapter: RelatedAdapter
    // Set only when onPause pauses a video that was playing, so onResume resumes only playback
    // that this fragment paused itself.
    private var isAutoPause: Boolean = false
    // Stops the progress listener from calling handleNextVideo more than once for the same video,
    // because progress keeps reporting values of 99 and above near the end.
    private var isAutoNext: Boolean = false
    private lateinit var orientationUtils: OrientationUtils
    private var mActivity: Activity? = null

    companion object {
        fun newInstance(): PlayMVFragment {
            val args = Bundle()
            val fragment = PlayMVFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = com.ralvario.bradavio.R.layout.fragment_play_mv

    override fun initData() {
        adapter = RelatedAdapter(1, this)
        viewModel = ViewModelProvider(this).get(PlayMVViewModel::class.java)
        viewModel.navigator = this
        viewModel.setActivity(lifecycleActivity)

        // The caller puts a Song under "KEY_DATA"; without one (newInstance), no video is shown.
        arguments?.let {
            viewModel.currentMV = it.getSerializable("KEY_DATA") as Song?
        }
    }

    override fun initView() {
        recycler_view.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recycler_view.adapter = adapter

        orientationUtils = OrientationUtils(lifecycleActivity, video_player)
        // Auto make the screen direction
        orientationUtils.rotateWithSystem = true
        orientationUtils.isOnlyRotateLand = true
        video_player.titleTextView.visibility = View.GONE
        video_player.backButton.visibility = View.VISIBLE
        video_player.backButton.setOnClickListener {
            lifecycleActivity?.finish()
        }

        video_player.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            Log.d(
                TAG, "setGSYVideoProgressListener progress: " + progress + ", secProgress: "
                        + secProgress + ", currentPosition: " + currentPosition + ", duration: " + duration
            )

            // For progress values 97, 99 and 100, the value 97 clears the flag, 99 sets it and
            // calls handleNextVideo once, and 100 is skipped. The next video starts below 99 and
            // clears the flag again. If the preference was never saved, auto play counts as on.
            if (progress < 99) {
                isAutoNext = false
            } else if (!isAutoNext && SPUtils.getInstance().getBoolean("PREF_AUTO_PLAY_MV", true)) {
                isAutoNext = true
                viewModel.handleNextVideo()
            }
        }

        // Replaces the simpler back listener set above. Back now detaches the player callbacks and
        // releases all players before finishing the activity.
        video_player.backButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                video_player.setVideoAllCallBack(null)
                GSYVideoManager.releaseAllVideos()
                lifecycleActivity?.finish()
            }
        })

        //set listener full screen
        video_player.fullscreenButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // When isLand is not 1, the click rotates the screen and opens the full-window
                // player, then gives that player its own back button. Otherwise the click only
                // calls resolveByClick.
                if (orientationUtils.isLand != 1) {
                    orientationUtils.resolveByClick()
                    video_player.startWindowFullscreen(lifecycleActivity, true, true)
                    // set full screen back button
                    video_player.fullWindowPlayer.backButton.setOnClickListener(object : OnSingleClickListener() {
                        override fun onSingleClick(v: View) {
                            // Rotates the screen back before leaving the full-window player, so
                            // the orientation and the window return together.
                            orientationUtils.resolveByClick()
                            GSYVideoManager.backFromWindowFull(lifecycleActivity)
                        }
                    })
                } else {
                    orientationUtils.resolveByClick()
                }
            }
        })

        sw_auto.isChecked = SPUtils.getInstance().getBoolean("PREF_AUTO_PLAY_MV", true)

        sw_auto.setOnCheckedChangeListener { buttonView, isChecked ->
            SPUtils.getInstance().put("PREF_AUTO_PLAY_MV", isChecked)
        }

        // Called last, after the player and its listeners are set up, so the link that comes back
        // is played by a fully configured player.
        updateCurrentVideo()
    }

    // Does nothing when currentMV is null. Otherwise it fills the text views and asks for the
    // links and related videos of the current id. The results arrive later through getSongLink and
    // updateItems. nextVideo calls this again to refresh the screen.
    fun updateCurrentVideo() {
        viewModel.currentMV?.run {
            tv_song_name.text = name

            // Only the first singer is shown; with no singers, tv_singer is cleared.
            if (CollectionUtils.isNotEmpty(singers)) {
                tv_singer.text = singers!![0].name
            } else {
                tv_singer.text = ""
            }

            tv_total_view.text = Utilities.formatView(totalView)
            viewModel.getLinks(id)
            viewModel.relatedVideo(id)
        }
    }


    override fun updateItems(list: java.util.ArrayList<Song>) {
        adapter.updateItems(list)
    }

    override fun updateItemsPackage(list: java.util.ArrayList<Any?>) {
        // The dialog is built once and reused. After a successful subscription it asks again for
        // the current video's links so playback can start. The error callback does nothing.
        if (dialog == null) {
            dialog = DialogSubscribeMusic(requireContext())
            dialog!!.setListener(object : DialogSubscribeMusic.SubscribeEvent {
                override fun success() {
                    viewModel.currentMV?.let { viewModel.getLinks(it.id) }
                }

                override fun error() {
                }
            })
        }
        // Keeps only PackageMeuBeat entries, so nulls and any other types in the list are dropped.
        dialog!!.setListPackage(ArrayList(list.filterIsInstance<PackageMeuBeat>()))
        dialog!!.show()
    }

    override fun onPause() {
        super.onPause()
        // A video the user paused stays paused, because this flag is only set when playback was
        // running.
        if (video_player.isInPlayingState) {
            isAutoPause = true
            video_player.onVideoPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isAutoPause) {
            isAutoPause = false
            video_player.onVideoResume()
        }
    }

    override fun onDestroyView() {
        // orientationUtils is assigned in initView, and this check avoids touching it if initView
        // never ran.
        if (::orientationUtils.isInitialized) {
            orientationUtils.releaseListener()
        }
        GSYVideoManager.releaseAllVideos()
        super.onDestroyView()
    }

    override fun getSongLink(songLink: SongLink) {
        // Plays the first entry of videoLink, so videoLink needs at least one entry and currentMV
        // must be non-null at this point.
        video_player.setUp(
            songLink.videoLink[0].url,
            true,
            viewModel.currentMV!!.name
        )
        video_player.startPlayLogic()
    }

    override fun showDialogRegister() {
        // When isReviewUpStore is set, no packages are loaded and the dialog never opens.
        if (ConfigBusiness.getInstance().isReviewUpStore) return
        viewModel.loadPackages()
    }

    override fun nextVideo() {
        updateCurrentVideo()
    }

    override fun onClickItem(position: Int, model: Any?) {
        // The clicked position goes to the view model, which picks that video and leads back to
        // nextVideo.
        viewModel.handleNextVideo(position)
    }
}
