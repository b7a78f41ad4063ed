/*
 * Plays one media stream in a NormalGSYVideoPlayer view, optionally after a shared-element enter
 * transition. initData reads the URL, title and transition flag from the arguments, along with an
 * optional TelevisionModel or SportModel whose error message and package list it copies into
 * VideoPlayerViewModel. initView then configures the player, starts playback, and may schedule a
 * delayed runnable that pauses the video and shows a subscription dialog. initData must run before
 * initView, because initView reads the lateinit viewModel and the values initData stored in it.
 * The flags isAutoPause and isShowedDialogErrorOnPlayer, together with dialogSubscribeMovie, keep
 * lifecycle pause and resume consistent with that dialog.
 */
package com.welvovel.app.view.videoplayer

import android.os.Build
import android.os.Parcelable
import android.transition.Transition
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.OnSubscribeMovieListener
import com.welvovel.app.model.SportModel
import com.welvovel.app.model.TelevisionModel
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showDialogMovieErrorOnPlayer
import com.welvovel.app.view.dialog.DialogSubscribeMovie
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.ralvario.bradavio.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

class VideoPlayerFragment : BaseFragment() {
    private lateinit var viewModel: VideoPlayerViewModel
    override fun getLayoutId() = R.layout.fragment_video_player
    private var mediaUrl: String = ""
    private var title: String = ""
    private var isTransition = false
    private var transition: Transition? = null
    private var orientationUtils: OrientationUtils? = null
    /**
     * Set only when onPause pauses a video that was playing, so onResume restarts only those; a
     * video the user paused stays paused.
     */
    var isAutoPause = false
    /**
     * Ensures the subscription dialog is shown at most once per fragment instance, even if the
     * runnable fires again.
     */
    private var isShowedDialogErrorOnPlayer = false
    /**
     * Pauses playback and shows the subscription dialog with the view model's error message and
     * packages. In the callback, a successful subscription resumes the video, and an unsuccessful
     * one with isRegistered leaves the screen. In any other case the video stays paused.
     */
    private var runnableShowDialogSubscribeMovie = Runnable {
        if (isCanShowDialog() && !isShowedDialogErrorOnPlayer) {
            isShowedDialogErrorOnPlayer = true
            findViewByIdAs<NormalGSYVideoPlayer?>(com.ralvario.selfcare.R.id.video_player)!!.onVideoPause()
            dialogSubscribeMovie = lifecycleActivity.showDialogMovieErrorOnPlayer(viewModel!!.msgMovieError, null, viewModel!!.listPackages, object : OnSubscribeMovieListener {
                override fun onSubscribeMovieCompleted(isSuccessfully: Boolean, isRegistered: Boolean) {
                    if (isSuccessfully) findViewByIdAs<NormalGSYVideoPlayer?>(com.ralvario.selfcare.R.id.video_player)!!.onVideoResume()
                    else if (isRegistered) onClickBack()
                }
            }, ScreenUtils.isLandscape())
        }
    }
    /**
     * Kept so that onResume can avoid resuming playback underneath a visible dialog.
     */
    private var dialogSubscribeMovie: DialogSubscribeMovie? = null
    /**
     * Transition name given to the player view; TRANSITION below is the argument key for the
     * transition flag.
     */
    private val IMG_TRANSITION = "IMG_TRANSITION"
    private val TRANSITION = "TRANSITION"
    override fun initData() {
        viewModel = ViewModelProvider(this).get<VideoPlayerViewModel>(
            VideoPlayerViewModel::class.java
        )

        val arguments = arguments
        if (arguments != null) {
            // Missing arguments default to an empty URL or title and to no transition.
            mediaUrl = arguments.getString("KEY_MEDIA_URL") ?: ""
            title = arguments.getString("KEY_TITLE") ?: ""
            isTransition = arguments.getBoolean(TRANSITION, false)
            try {
                // Only TelevisionModel and SportModel are used; null or any other type leaves the
                // view model's fields unchanged, and any exception while reading the parcelable is
                // logged and ignored.
                val channel = arguments.getParcelable<Parcelable?>("KEY_DATA")
                if (channel is TelevisionModel) {
                    viewModel!!.msgMovieError = channel.msgMovieError
                    viewModel!!.listPackages = channel.listPackages
                } else if (channel is SportModel) {
                    viewModel!!.msgMovieError = channel.msgMovieError
                    viewModel!!.listPackages = channel.listPackages
                }
            } catch (ex: Exception) {
                safeLog(ex)
            }
        }
    }

    override fun initView() {
        // The view model needs the activity and this fragment as navigator before any of its work
        // runs.
        viewModel!!.activity = lifecycleActivity
        viewModel!!.navigator = this
        findViewByIdAs<NormalGSYVideoPlayer?>(com.ralvario.selfcare.R.id.video_player)!!.setUp(
            mediaUrl,
            true, title
        )
        //增加title
        findViewByIdAs<NormalGSYVideoPlayer?>(com.ralvario.selfcare.R.id.video_player)!!.titleTextView.visibility =
            View.VISIBLE
        //设置返回键
        findViewByIdAs<NormalGSYVideoPlayer?>(com.ralvario.selfcare.R.id.video_player)!!.backButton.visibility =
            View.VISIBLE
        //设置旋转
        orientationUtils = OrientationUtils(
            lifecycleActivity,
            findViewByIdAs<NormalGSYVideoPlayer?>(com.ralvario.selfcare.R.id.video_player) as GSYBaseVideoPlayer?
        )
        orientationUtils!!.resolveByClick()
        findViewByIdAs<NormalGSYVideoPlayer?>(com.ralvario.selfcare.R.id.video_player)!!.fullscreenButton
            .visibility = View.GONE
        // The progress callback is intentionally empty.
        findViewByIdAs<NormalGSYVideoPlayer?>(com.ralvario.selfcare.R.id.video_player)!!.setGSYVideoProgressListener(
            object : GSYVideoProgressListener {
                override fun onProgress(
                    progress: Int,
                    secProgress: Int,
                    currentPosition: Int,
                    duration: Int
                ) {
                }
            })
        findViewByIdAs<NormalGSYVideoPlayer?>(com.ralvario.selfcare.R.id.video_player)!!.backButton
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    onClickBack()
                }
            })

        initTransition()

        // Removing any pending instance before posting again keeps a second initView call from
        // stacking two timers.
        Utils.removeCallbacks(runnableShowDialogSubscribeMovie)
        if (isCanShowDialog()) {
            // Scheduled only when an error message exists and ConfigBusiness is not in review
            // mode. The 120000 ms delay means the dialog appears two minutes after setup.
            if (StringUtils.isNotEmpty(viewModel!!.msgMovieError) && !ConfigBusiness.instance.isReviewUpStore()) {
                Utils.runOnUiThreadDelayed(runnableShowDialogSubscribeMovie, 120000)
            }
        }
    }

    private fun initTransition() {
        // The transition path is used only when the flag is set and the API level is at least
        // Lollipop. Playback waits for the enter transition to end if a listener could be
        // attached; otherwise it starts at once. The postponed transition is then released in
        // either case.
        if (isTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            postponeEnterTransition()
            ViewCompat.setTransitionName(
                findViewByIdAs<NormalGSYVideoPlayer?>(com.ralvario.selfcare.R.id.video_player)!!,
                IMG_TRANSITION
            )

            if (!addTransitionListener()) findViewByIdAs<NormalGSYVideoPlayer?>(com.ralvario.selfcare.R.id.video_player)!!.startPlayLogic()
            startPostponedEnterTransition()
        } else {
            findViewByIdAs<NormalGSYVideoPlayer?>(com.ralvario.selfcare.R.id.video_player)!!.startPlayLogic()
        }
    }

    /**
     * Returns true only when the activity window has a shared-element enter transition. The
     * listener starts playback on transition end and then removes itself, so it runs once.
     */
    private fun addTransitionListener(): Boolean {
        val window = if (lifecycleActivity != null) lifecycleActivity!!.window else null
        transition = window?.getSharedElementEnterTransition()
        if (transition != null) {
            transition!!.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                }

                override fun onTransitionEnd(transition: Transition) {
                    findViewByIdAs<NormalGSYVideoPlayer?>(com.ralvario.selfcare.R.id.video_player)!!.startPlayLogic()
                    transition.removeListener(this)
                }

                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                }
            })
            return true
        }
        return false
    }

    private fun onClickBack() {
        // Callbacks are cleared and all GSY videos released before the screen is closed.
        findViewByIdAs<NormalGSYVideoPlayer?>(com.ralvario.selfcare.R.id.video_player)!!.setVideoAllCallBack(null)
        GSYVideoManager.releaseAllVideos()
        // With a transition the stack check runs at once; otherwise it runs 500 ms later on the UI
        // thread.
        if (isTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            checkLastStackAndFinish(lifecycleActivity)
        } else {
            Utils.runOnUiThreadDelayed(
                { checkLastStackAndFinish(lifecycleActivity) },
                500
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Only a video that is actively playing is paused here and flagged for automatic resume.
        if (findViewByIdAs<NormalGSYVideoPlayer?>(com.ralvario.selfcare.R.id.video_player)!!.isInPlayingState) {
            isAutoPause = true
            findViewByIdAs<NormalGSYVideoPlayer?>(com.ralvario.selfcare.R.id.video_player)!!.onVideoPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isAutoPause) {
            isAutoPause = false
            // The video resumes only if no subscription dialog exists or the dialog is no longer
            // showing.
            if (dialogSubscribeMovie == null || !dialogSubscribeMovie!!.isShowing) {
                findViewByIdAs<NormalGSYVideoPlayer?>(com.ralvario.selfcare.R.id.video_player)!!.onVideoResume()
            }
        }
    }

    override fun onDestroyView() {
        // Releases the orientation listener before the view is torn down.
        if (orientationUtils != null) {
            orientationUtils!!.releaseListener()
        }
        super.onDestroyView()
    }
}
