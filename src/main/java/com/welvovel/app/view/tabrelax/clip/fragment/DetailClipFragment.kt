/*
 * Plays one HLS clip at a time in a reused ExoPlayer and fills the detail screen around it, while
 * letting the user step to previous, next or related clips. initData reads the launch arguments,
 * builds the player and asks the view model for the clip and the package list. The view model
 * answers through onCallBack, keyed "getFromAPI64" for the clip JSON and "getListPackageAPI65" for
 * the package list. The clip branch fills the text, avatar and related list, hands the stream URL
 * to setupInfoClip, then checks the stream error code in showPopUp, which may open the package
 * dialog. Previous, next, related-item taps, auto-play and pull-to-refresh all go through
 * loadDataAgain, while the fullscreen, lock, mute and back handlers share the isLandscape, isLock
 * and isMute flags and resize the fl_clip container by hand.
 */
package com.welvovel.app.view.tabrelax.clip.fragment

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.StrictMode
import android.text.format.DateFormat
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvovel.app.utils.openDetailClip
import com.welvovel.app.utils.openMeuClipWeb
import com.welvovel.app.utils.setHeight
import com.welvovel.app.utils.setWidth
import com.welvovel.app.utils.showToast
import com.welvovel.app.view.tabrelax.clip.OnItemClick
import com.welvovel.app.view.tabrelax.clip.adapter.ClipRelatedAdapter
import com.welvovel.app.view.tabrelax.clip.dialog.MeuClipDialog
import com.welvovel.app.view.tabrelax.clip.model.detail.ClipDetailModel
import com.welvovel.app.view.tabrelax.clip.model.detail.ClipStreamModel
import com.welvovel.app.view.tabrelax.clip.model.home.ClipCategoryDetailModel
import com.welvovel.app.view.tabrelax.clip.model.home.ClipModel
import com.welvovel.app.view.tabrelax.clip.model.packages.PackageMeuClip
import com.welvovel.app.view.tabrelax.clip.service.ClipService
import com.welvovel.app.view.tabrelax.clip.viewmodel.DetailClipViewModel
import com.welvovel.widgets.roundedimageview.RoundedImageView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvario.bradavio.R
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Type
import java.util.Date
import org.json.JSONObject

/**
 * Acts as the OnItemClick listener of the related-clips adapter, so tapping a related row arrives
 * in onItemClick.
 */
class DetailClipFragment : BaseFragment<DetailClipViewModel>(), OnItemClick {

    /**
     * Created in initData and reused for every clip. initViews adds its only listener, so initData
     * has to run first, and onDestroy releases it only if it was ever assigned.
     */
    private lateinit var clipPlayer: ExoPlayer
    /**
     * Holds the content of the last related-clips response. The adapter is built on it with !!, so
     * that content must not be null.
     */
    private var listRelatedClip: ArrayList<ClipModel>? = null
    private lateinit var srlDetail: SwipeRefreshLayout
    /**
     * Copy of the stream error code from the last clip response; showPopUp gets the same value
     * passed in directly.
     */
    private var clipErrorCode: Int? = null
    private var clipUrl: String = ""
    /**
     * Null and "0" both mean there is no previous clip. onCallBack sets null when previousId is
     * JSON null.
     */
    private var clipIdPrevious: String? = ""
    /**
     * onCallBack stores "0" when nextId is JSON null. Both the next button and the end-of-clip
     * auto-play test for that value.
     */
    private var clipIdNext: String = ""
    /**
     * True while the lock button forces landscape. A second tap clears it and hands orientation
     * back to the system.
     */
    private var isLock: Boolean = false
    /**
     * Tracks the fullscreen layout, not the real orientation. The fullscreen button and
     * onChangeToLandscape set it; back, the fullscreen button and onChangeToPortrait clear it.
     */
    private var isLandscape: Boolean = false
    private var isMute: Boolean = false
    private var isClickInClip = false
    private var handler = Handler()
    private var meuClipDialog: MeuClipDialog? = null
    private var audioManager: AudioManager? = null
    private var listPackageMeuClip: ArrayList<PackageMeuClip>? = null
    private var isVolumeChanged = false
    private var isPause = false
    private var isAutoPause = false
    private var clipId: String? = null
    private var clipImageThumb: String? = null
    /**
     * Auto-play flag, true by default and changed only by the sw_auto_play switch. It is read only
     * when playback reaches STATE_ENDED.
     */
    private var isAuto = true
    /**
     * Both values are read once from the system display metrics when the fragment object is
     * created, so they keep the orientation of that moment. The portrait layout derives its 16:9
     * height from deviceWidth.
     */
    var deviceHeight = Resources.getSystem().displayMetrics.heightPixels
    var deviceWidth = Resources.getSystem().displayMetrics.widthPixels


    companion object {
        /**
         * The bundle starts empty. initData reads KEY_ClIP_ID, KEY_CLIP_IMAGE_URL and
         * IS_FIRST_CLIP from it, so callers have to put those keys in before the fragment starts.
         */
        fun newInstance(): DetailClipFragment {
            val args = Bundle()
            val fragment = DetailClipFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun classViewModel(): Class<DetailClipViewModel> {
        return DetailClipViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_detail_clip
    }


    /**
     * Reads the launch arguments, builds the player, and asks the view model for the clip
     * and its package list. The results arrive later through onCallBack.
     */
    override fun initData() {

        // The same service is started again in loadDataAgain on every clip change.
        context?.startService(Intent(context, ClipService::class.java))

        arguments?.let {
            // The two string values may be null. IS_FIRST_CLIP is cast to a non-null Boolean, so
            // that key has to be present.
            clipId = it.getSerializable("KEY_ClIP_ID") as String?
            clipImageThumb = it.getSerializable("KEY_CLIP_IMAGE_URL") as String?
            isFirst = it.getSerializable("IS_FIRST_CLIP") as Boolean
        }

        //Change screen orientation
        lifecycleActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        //Init playerQueue
        clipPlayer = SimpleExoPlayer.Builder(requireContext()).build()

        //Load clip
        mModel.setCurrentId(clipId)

        //Getting list package for meu clip
        mModel.getListPackage()

    }

    /**
     * Wires every control once. The listeners read fields that later onCallBack and loadDataAgain
     * calls update, so they keep working across clip changes without being set again.
     */
    override fun initViews() {

        srlDetail = findViewById(R.id.swipe_refresh_layout)

        srlDetail.setOnRefreshListener {
            // Refresh reloads the clip shown, which loadDataAgain keeps in this field.
            loadDataAgain(clipId!!)
            // The spinner is cleared on a timer, not when the reload answers.
            autoOffSwipeRefresh()
        }

        // Only the first clip shows the passed thumbnail while loading. onCallBack and
        // loadDataAgain hide iv_clip_thumb again.
        if (isFirst == true) {
            Glide.with(mContext).asBitmap()
                .error(R.drawable.ic_music_placeholder)
                .load(clipImageThumb)
                .into(requireView().findViewById<ImageView>(R.id.iv_clip_thumb))
        }


        // change video
        requireView().findViewById<ImageView>(R.id.exo_previous_clip).setOnClickListener {
            // Stepping back needs a real id. Null and "0" both show the toast instead.
            if (clipIdPrevious != "0" && clipIdPrevious != null) {
                loadDataAgain(clipIdPrevious!!)

            } else {
                Toast.makeText(lifecycleActivity, "Clip has no previous one", Toast.LENGTH_SHORT).show()
            }
        }
        requireView().findViewById<ImageView>(R.id.exo_next_clip).setOnClickListener {
            // "0" means there is no next clip.
            if (clipIdNext != "0") {
                loadDataAgain(clipIdNext)
            } else {
                Toast.makeText(lifecycleActivity, "Clip has no next one", Toast.LENGTH_SHORT).show()
            }
        }

        // Registered once on the shared player. Each branch is wrapped in try/catch because
        // requireView throws once the fragment's view is gone, and player callbacks can still
        // arrive after that.
        clipPlayer.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    // Restores the normal play and pause drawables once playback can proceed.
                    Player.STATE_READY -> try {
                        requireView().findViewById<ImageView>(R.id.exo_play).background =
                            ContextCompat.getDrawable(mContext, R.drawable.button_play)
                        requireView().findViewById<ImageView>(R.id.exo_pause).background =
                            ContextCompat.getDrawable(mContext, R.drawable.button_pause)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    Player.STATE_ENDED -> {
                        try {
                            // With auto-play on, reaching the end loads the next clip, if there is
                            // one. Otherwise the play button is shown as a replay button.
                            if (isAuto && clipIdNext != "0") {
                                loadDataAgain(clipIdNext)
                            } else {
                                requireView().findViewById<ImageView>(R.id.exo_play).visibility =
                                    View.VISIBLE
                                requireView().findViewById<ImageView>(R.id.exo_play).background =
                                    ContextCompat.getDrawable(mContext, R.drawable.button_replay)
                                requireView().findViewById<ImageView>(R.id.exo_pause).visibility =
                                    View.GONE
                                requireView().findViewById<ImageView>(R.id.bt_replay_clip).visibility =
                                    View.GONE
                            }

                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    // Buffering puts the pause drawable on exo_play and the play drawable on
                    // exo_pause, the reverse of STATE_READY, which sets them back.
                    Player.STATE_BUFFERING -> {
                        try {
                            requireView().findViewById<ImageView>(R.id.exo_play).background =
                                ContextCompat.getDrawable(mContext, R.drawable.button_pause)
                            requireView().findViewById<ImageView>(R.id.exo_pause).background =
                                ContextCompat.getDrawable(mContext, R.drawable.button_play)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }

                    }
                    // context!! throws when the fragment is detached; the catch below absorbs
                    // that.
                    Player.STATE_IDLE -> {
                        try {
                            requireView().findViewById<ImageView>(R.id.exo_pause).background =
                                ContextCompat.getDrawable(context!!, R.drawable.button_pause)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
        })

        // Setting playWhenReady to false halts playback and keeps the current position; the button
        // then hides itself.
        requireView().findViewById<ImageView>(R.id.bt_replay_clip).setOnClickListener {
            clipPlayer.playWhenReady = false
            requireView().findViewById<ImageView>(R.id.bt_replay_clip).visibility = View.GONE
        }
        requireView().findViewById<ImageView>(R.id.bt_back_clip).setOnClickListener {
            onClickBack()
        }

        // Locking forces landscape, and unlocking returns orientation to unspecified. The button
        // is visible only in the fullscreen layout.
        requireView().findViewById<ImageView>(R.id.bt_lock_clip).setOnClickListener {
            if (!isLock) {
                isLock = true
                requireView().findViewById<ImageView>(R.id.bt_lock_clip)
                    .setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.lock))
                lifecycleActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

            } else {
                isLock = false
                requireView().findViewById<ImageView>(R.id.bt_lock_clip)
                    .setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.unlock))
                lifecycleActivity?.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }

        // Muting sets the player's own volume to 0, and unmuting sets it back to 1. The device's
        // stream volume is not touched.
        requireView().findViewById<ImageView>(R.id.bt_volume_clip).setOnClickListener {
            if (!isMute) {
                requireView().findViewById<ImageView>(R.id.bt_volume_clip).setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext, R.drawable.ic_baseline_volume_off_24
                    )
                )
                clipPlayer.volume = 0f
                isMute = true
            } else {
                requireView().findViewById<ImageView>(R.id.bt_volume_clip).setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext, R.drawable.ic_baseline_volume_up_24
                    )
                )
                clipPlayer.volume = 1f
                isMute = false
            }
        }

        requireView().findViewById<ImageView>(R.id.bt_fullscreen_clip).setOnClickListener {
            if (!isLandscape) {
                val decorView = lifecycleActivity?.window!!.decorView
                val uiOptions =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                // Hides the status and navigation bars in sticky immersive mode, so a swipe shows
                // them only briefly.
                decorView.systemUiVisibility = uiOptions
                requireView().findViewById<ImageView>(R.id.bt_fullscreen_clip).setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext, R.drawable.ic_baseline_fullscreen_exit_24
                    )
                )
                requireView().findViewById<ImageView>(R.id.bt_lock_clip).visibility = View.VISIBLE
                lifecycleActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                // Sizes the container from the current system metrics, with width and height
                // swapped for landscape and 90 px added to the width. For example, a 1080 x 2340
                // screen gives a container 1080 px tall and 2430 px wide.
                requireView().findViewById<FrameLayout>(R.id.fl_clip).setHeight(
                    Resources.getSystem().displayMetrics.widthPixels
                )
                requireView().findViewById<FrameLayout>(R.id.fl_clip).setWidth(
                    Resources.getSystem().displayMetrics.heightPixels + 90
                )
                isLandscape = true
            } else {
                // Forces portrait instead of going back to unspecified.
                lifecycleActivity?.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                requireView().findViewById<ImageView>(R.id.bt_fullscreen_clip).setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext, R.drawable.ic_baseline_fullscreen_24
                    )
                )
                requireView().findViewById<ImageView>(R.id.bt_lock_clip).visibility = View.GONE

                // Uses a 16:9 box at the width captured in deviceWidth. For example, 1080 px wide
                // gives 1080 * 9 / 16 = 607 px high after integer division.
                requireView().findViewById<FrameLayout>(R.id.fl_clip)
                    .setWidth(deviceWidth)
                requireView().findViewById<FrameLayout>(R.id.fl_clip)
                    .setHeight((deviceWidth * 9 / 16))
                isLandscape = false
            }
        }

        // CTA to meu clip
        requireView().findViewById<ImageView>(R.id.iv_like).setOnClickListener {
            // Like, dislike and share all end in the same openMeuClipWeb call.
            lifecycleActivity.openMeuClipWeb()
        }
        requireView().findViewById<ImageView>(R.id.iv_dislike).setOnClickListener {
            lifecycleActivity.openMeuClipWeb()
        }
        requireView().findViewById<ImageView>(R.id.iv_share).setOnClickListener {
            lifecycleActivity.openMeuClipWeb()
        }

        // The adapter itself is attached later, in onCallBack, once related clips arrive.
        requireView().findViewById<RecyclerView>(R.id.rv_clip_related).layoutManager =
            LinearLayoutManager(context)

        requireView().findViewById<ImageView>(R.id.bt_more).setOnClickListener {
            // Hides both panels only when both are showing. Any other mix, such as one already
            // hidden, makes both visible.
            if (requireView().findViewById<LinearLayout>(R.id.ln_service).isVisible &&
                requireView().findViewById<RelativeLayout>(R.id.rl_user_info).isVisible
            ) {
                requireView().findViewById<LinearLayout>(R.id.ln_service).visibility =
                    View.GONE
                requireView().findViewById<RelativeLayout>(R.id.rl_user_info).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.bt_more)
                    .setImageResource(R.drawable.ic_arrow_drop_down)
            } else {
                requireView().findViewById<LinearLayout>(R.id.ln_service).visibility =
                    View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.rl_user_info).visibility =
                    View.VISIBLE
                requireView().findViewById<ImageView>(R.id.bt_more)
                    .setImageResource(R.drawable.ic_arrow_drop_up)
            }
        }

        // The switch starts from isAuto and only writes back to it; nothing else sets the switch.
        requireView().findViewById<Switch>(R.id.sw_auto_play).isChecked = isAuto
        requireView().findViewById<Switch>(R.id.sw_auto_play)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                isAuto = isChecked
            }
    }

    /**
     * Clears the spinner after a fixed 800 ms, whether or not the reload has answered by then.
     */
    private fun autoOffSwipeRefresh() {
        srlDetail.postDelayed(Runnable { srlDetail.isRefreshing = false }, 800)
    }


    /**
     * Receives view-model results by key, and any key first hides the thumbnail. The clip branch
     * expects a JSON object with detail, streams and relateds plus previousId and nextId, and
     * JSONObject.get throws JSONException if one of these is absent.
     */
    override fun onCallBack(key: String, data: Any) {
        listRelatedClip = ArrayList()

        requireView().findViewById<ImageView>(R.id.iv_clip_thumb).visibility = View.GONE

        if (key == "getFromAPI64") {
            //Init gson
            val gson = Gson()

            // data.toString() must yield the JSON text of the response.
            val js = JSONObject(data.toString())

            //From json object to java object
            val clipDetail: ClipDetailModel? =
                gson.fromJson(js.get("detail").toString(), ClipDetailModel::class.java)
            val clipStream =
                gson.fromJson(js.get("streams").toString(), ClipStreamModel::class.java)
            val clipRelateds =
                gson.fromJson(js.get("relateds").toString(), ClipCategoryDetailModel::class.java)

            // showClip hides the loading overlay and makes the player and detail area visible,
            // which showPopUp checks later in this method.
            showClip()

            listRelatedClip = clipRelateds.content

            // The parsed parts are stored on the view model's current clip, if there is one.
            mModel.getCurrentClip()?.detail = clipDetail
            mModel.getCurrentClip()?.streams = clipStream
            mModel.getCurrentClip()?.relateds = clipRelateds

            // Non-null ids become their string form, so 42 becomes "42". JSON null maps to null
            // for previous and "0" for next, matching the button checks.
            clipIdPrevious = if (js.isNull("previousId")) null else js.get("previousId").toString()
            clipIdNext = if (js.isNull("nextId")) "0" else js.get("nextId").toString()
            clipUrl = clipStream.urlStreaming.toString()

            requireView().findViewById<TextView>(R.id.tv_clip_title_in_detail).text =
                clipDetail?.name

            requireView().findViewById<TextView>(R.id.tv_clip_views_in_detail).text =
                clipDetail?.play_times

            // Only a count of exactly "0" changes the label; any other count keeps the label from
            // the layout.
            if (clipDetail?.play_times == "0") {
                requireView().findViewById<TextView>(R.id.tv_clip_text_views_in_detail).text =
                    " view"
            }

            requireView().findViewById<TextView>(R.id.tv_like_count).text =
                clipDetail?.likeCount.toString()
            requireView().findViewById<TextView>(R.id.tv_dislike_count).text =
                clipDetail?.dislikeCount.toString()

            Glide.with(mContext).asBitmap().error(R.drawable.ic_music_placeholder)
                .load(clipDetail?.owner?.avatarImage).into(
                    requireView().findViewById<RoundedImageView>(
                        R.id.riv_user_avatar_in_detail
                    )
                )
            // The user row and the avatar are sized to one sixth of the screen width, so 1080 px
            // gives 180 px.
            requireView().findViewById<RelativeLayout>(R.id.rl_user_info).setHeight(
                Resources.getSystem().displayMetrics.widthPixels / 6
            )
            requireView().findViewById<RoundedImageView>(R.id.riv_user_avatar_in_detail).setWidth(
                Resources.getSystem().displayMetrics.widthPixels / 6
            )
            requireView().findViewById<RoundedImageView>(R.id.riv_user_avatar_in_detail).setHeight(
                Resources.getSystem().displayMetrics.widthPixels / 6
            )

            requireView().findViewById<TextView>(R.id.tv_user_name_in_detail).text =
                clipDetail?.owner?.name

            // For example, a followCount of 0 gives "0 subscription" and 5 gives "5
            // subscriptions".
            if (clipDetail?.owner?.followCount == 0) {
                requireView().findViewById<TextView>(
                    R.id.tv_user_subscription_in_detail
                ).text = "0 subscription"
            } else {
                requireView().findViewById<TextView>(
                    R.id.tv_user_subscription_in_detail
                ).text = clipDetail?.owner?.followCount.toString() + " subscriptions"
            }


            // A new adapter is built for every clip response. Without a context the RecyclerView
            // gets a null adapter and no click listener.
            val adapter = context?.let { ClipRelatedAdapter(listRelatedClip!!, it) }
            requireView().findViewById<RecyclerView>(R.id.rv_clip_related).adapter = adapter
            adapter?.setOnItemCLick(this)

            clipErrorCode = clipStream.errorCode

            // Order matters here: the URL was stored above, setupInfoClip loads it into the
            // player, and only then does showPopUp decide on the dialog from the stream's error
            // code.
            setupInfoClip()
            showPopUp(clipStream.errorCode)
        } else if (key == "getListPackageAPI65") {
            listPackageMeuClip = ArrayList<PackageMeuClip>()

            //Init gson
            val gson = Gson()
            // The TypeToken keeps the generic element type, so Gson builds PackageMeuClip objects
            // rather than maps.
            val type: Type = object : TypeToken<ArrayList<PackageMeuClip?>?>() {}.type
            val packageClip = gson.fromJson<ArrayList<PackageMeuClip>>(data.toString(), type)

            // A fresh list is made for each response, so the dialog gets only the newest packages.
            // Nothing opens the dialog here; it is updated only if showPopUp has already created
            // it.
            listPackageMeuClip!!.addAll(packageClip)
            meuClipDialog?.setListPackage(listPackageMeuClip!!)
        }
    }

    /**
     * Loads clipUrl into the shared player as an HLS source over HTTP and starts it once ready.
     * Setting a new media source replaces the previous clip, so one player and one listener serve
     * every clip.
     */
    private fun setupInfoClip() {
        //set data for playerQueue
        val dataSourceFactory = DefaultHttpDataSource.Factory()

        val clipMediaSource: HlsMediaSource? =
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(clipUrl))
        requireView().findViewById<PlayerView>(R.id.clip_player).player = clipPlayer

        // The controls hide after 3000 ms without a touch.
        requireView().findViewById<PlayerView>(R.id.clip_player).controllerShowTimeoutMs = 3000
        if (clipMediaSource != null) {
            clipPlayer.setMediaSource(clipMediaSource)
        }
        clipPlayer.prepare()
        clipPlayer.playWhenReady = true

    }

    private fun setupUI(id: String, imageUrl: String) {
        //Pause before change video detail
        clipPlayer.pause()
        lifecycleActivity.openDetailClip(id, imageUrl, false, isFirst!!)
    }

    /**
     * Playback follows the fragment: it is paused here and set to play again in onResume.
     */
    override fun onPause() {
        super.onPause()
        clipPlayer.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        clipPlayer.playWhenReady = true

    }

    override fun onDestroy() {
        super.onDestroy()
        // clipPlayer is lateinit and assigned in initData. The check avoids
        // UninitializedPropertyAccessException if the fragment is destroyed before that ran.
        if (::clipPlayer.isInitialized) {
            clipPlayer.release()
        }
    }

    /**
     * The image argument is not used, and the thumbnail stays hidden while the related clip loads.
     */
    override fun onItemClick(id: String, image: String) {
        loadDataAgain(id)
    }

    private fun showClip() {
        requireView().findViewById<RelativeLayout>(R.id.rl_loading_in_detail_clip).visibility =
            View.GONE
        requireView().findViewById<FrameLayout>(R.id.fl_clip).visibility = View.VISIBLE
        requireView().findViewById<PlayerView>(R.id.clip_player).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.cl_detail).visibility = View.VISIBLE
    }

    /**
     * Creates the dialog lazily and keeps it for the fragment's life, so a later package response
     * can still reach it through meuClipDialog.
     */
    private fun updateItemsPackage(list: ArrayList<PackageMeuClip>?) {
        if (meuClipDialog == null) {
            meuClipDialog = MeuClipDialog(requireContext())
        }
        if (!meuClipDialog!!.isShowing) {
            // The package list may not have arrived yet: the dialog then gets it when it does.
            meuClipDialog!!.setListPackage(list ?: arrayListOf())
            meuClipDialog!!.show()
        }

    }

    /**
     * A null code also counts as not 200. When called from onCallBack, just after showClip, the
     * visibility check passes, so such a response opens the dialog unless it is already showing.
     */
    private fun showPopUp(errorCode: Int?) {
        // show pop up if error code of streaming is not 200
        if (errorCode != 200) {
            if (requireView().findViewById<PlayerView>(R.id.clip_player).visibility == View.VISIBLE
                && requireView().findViewById<ConstraintLayout>(R.id.cl_detail).visibility == View.VISIBLE
            ) {
                updateItemsPackage(listPackageMeuClip)
            }
        }
    }

    /**
     * Shows the loading overlay and hides the thumbnail. The same clipPlayer, with its listener,
     * gets the new clip in setupInfoClip once the response arrives.
     */
    private fun loadDataAgain(clipId: String) {
        // Stored first so that pull-to-refresh repeats this clip.
        this.clipId = clipId
        //Pause before change video detail
        clipPlayer.pause()
        // The player stays paused on its current media until setupInfoClip gives it the new
        // source.
        clipPlayer.prepare()
        // The loading overlay shows while the player and detail area stay visible; showClip hides
        // the overlay when the response arrives.
        requireView().findViewById<RelativeLayout>(R.id.rl_loading_in_detail_clip).visibility =
            View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.fl_clip).visibility =
            View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_clip_thumb).visibility =
            View.GONE
        requireView().findViewById<PlayerView>(R.id.clip_player).visibility =
            View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.cl_detail).visibility =
            View.VISIBLE
        context?.startService(Intent(context, ClipService::class.java))

        //Load clip
        mModel.setCurrentId(clipId)

        //Getting list package for meu clip
        mModel.getListPackage()
    }

    /**
     * In portrait it pauses playback and closes the activity. In landscape it only returns the
     * layout to portrait, so a second back press is needed to leave.
     */
    fun onClickBack() {
        if (!isLandscape) {
            clipPlayer.pause()
            lifecycleActivity?.finish()
        } else {
            lifecycleActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            requireView().findViewById<ImageView>(R.id.bt_lock_clip).visibility =
                View.GONE
            requireView().findViewById<FrameLayout>(R.id.fl_clip)
                .setWidth(deviceWidth)
            requireView().findViewById<FrameLayout>(R.id.fl_clip)
                .setHeight((deviceWidth * 9 / 16))
            isLandscape = false
        }
    }

    /**
     * Passes the pause on to the PlayerView; the player's own play state is not changed here.
     */
    fun onClickHomeButton() {
        requireView().findViewById<PlayerView>(R.id.clip_player).onPause()
    }

    /**
     * Sets the height to 9/16 of the current system height and leaves the width as is; 2340 px
     * gives 1316 px.
     */
    fun onClickBackWhenLandscape() {
        lifecycleActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requireView().findViewById<FrameLayout>(R.id.fl_clip)
            .setHeight(Resources.getSystem().displayMetrics.heightPixels * 9 / 16)

    }

    /**
     * Shares a screenshot with one fixed app package as an ACTION_SEND_MULTIPLE stream. It shows
     * the same toast whether that package is missing or the launch throws.
     */
    private fun shareImage() {
        val manager: PackageManager = requireActivity().packageManager

        if (isPackageInstalled("com.facebook.katana", manager)) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())

            val imageUris: ArrayList<Uri> = ArrayList()
            imageUris.add(Uri.fromFile(takeScreenshot()))

            try {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND_MULTIPLE
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
                shareIntent.type = "*/*"
                shareIntent.setPackage("com.facebook.katana")
                startActivity(shareIntent)
            } catch (ex: Exception) {
                ex.printStackTrace()
                lifecycleActivity.showToast(resMsg = R.string.msg_facebook_not_install)
            }
        } else {
            lifecycleActivity.showToast(resMsg = R.string.msg_facebook_not_install)
        }
    }

    /**
     * Captures the activity's root view through its drawing cache and writes it as a quality-100
     * JPEG to external storage, named by the current time in milliseconds. Any failure is logged
     * and yields null.
     */
    private fun takeScreenshot(): File? {
        val now = Date()
        DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)
        try {
            val mPath =
                Environment.getExternalStorageDirectory().toString() + "/" + now.time + ".jpg"
            // create bitmap screen capture
            val v1 = requireActivity().window.decorView.rootView
            v1.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(v1.drawingCache)
            v1.isDrawingCacheEnabled = false

            val imageFile = File(mPath)
            val outputStream = FileOutputStream(imageFile)
            val quality = 100
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            outputStream.flush()
            outputStream.close()
            return imageFile
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false.
     */
    private fun isPackageInstalled(packagename: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packagename, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Restores the portrait layout without changing requestedOrientation. It hides the lock, shows
     * the enter-fullscreen icon and resizes the container to the 16:9 box from deviceWidth.
     */
    fun onChangeToPortrait() {
        isLandscape = false
        requireView().findViewById<ImageView>(R.id.bt_lock_clip).visibility =
            View.GONE
        requireView().findViewById<ImageView>(R.id.bt_fullscreen_clip).setImageDrawable(
            ContextCompat.getDrawable(
                mContext, R.drawable.ic_baseline_fullscreen_24
            )
        )
        requireView().findViewById<FrameLayout>(R.id.fl_clip)
            .setWidth(deviceWidth)
        requireView().findViewById<FrameLayout>(R.id.fl_clip)
            .setHeight((deviceWidth * 9 / 16))
    }

    /**
     * Applies the fullscreen layout without requesting an orientation. Unlike the fullscreen
     * button, it swaps the sizes captured at creation and adds no 90 px, so 1080 x 2340 gives a
     * container 1080 px tall and 2340 px wide.
     */
    fun onChangeToLandscape() {
        //hide status bar
        val decorView: View? = lifecycleActivity?.window?.decorView
        decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)

        isLandscape = true
        requireView().findViewById<ImageView>(R.id.bt_lock_clip).visibility =
            View.VISIBLE
        requireView().findViewById<ImageView>(R.id.bt_fullscreen_clip).setImageDrawable(
            ContextCompat.getDrawable(
                mContext, R.drawable.ic_baseline_fullscreen_exit_24
            )
        )
        requireView().findViewById<FrameLayout>(R.id.fl_clip).setHeight(
            deviceWidth
        )
        requireView().findViewById<FrameLayout>(R.id.fl_clip).setWidth(
            deviceHeight
        )
    }


}
