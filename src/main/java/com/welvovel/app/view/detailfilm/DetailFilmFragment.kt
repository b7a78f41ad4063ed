/*
 * Shows one movie on a detail screen, with a video player, text fields and a horizontal row of
 * related movies. initData takes the arguments and passes any MovieModel to the view model.
 * initView then sets up the player, the orientation helper and the list, and hands the view
 * model's movie to setupInfo. setupInfo starts playback, fills the text views, asks for related
 * movies after a short delay, and may queue an error dialog. The view model reports back through
 * the navigator methods, and a tapped related movie goes back into setupInfo or a fresh load, so
 * initData must run before initView.
 */
package com.welvovel.app.view.detailfilm

import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.CategoryAdapterListener
import com.welvovel.app.listener.DetailFilmNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.OnSubscribeMovieListener
import com.welvovel.app.model.MovieModel
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showDialogMovieErrorOnPlayer
import com.welvovel.app.view.adapter.CategoryAdapter
import com.welvovel.app.view.dialog.DialogSubscribeMovie
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.recycler.LinearItemDecoration
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.ralvario.bradavio.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer

class DetailFilmFragment: BaseFragment(), DetailFilmNavigator, CategoryAdapterListener {

    override fun getLayoutId() = R.layout.fragment_detail_film
    private lateinit var viewModel: DetailFilmViewModel
    private lateinit var adapter : CategoryAdapter
    private var mediaUrl: String = ""
    private var title: String = ""


    override fun initData() {
        // The view model is scoped to this fragment, so the movie stored here is the one initView
        // later reads back as movieInfo.
        viewModel = ViewModelProvider(this)[DetailFilmViewModel::class.java]
        arguments?.apply {
            // A missing key gives an empty string rather than null.
            mediaUrl = getString("KEY_MEDIA_URL")?: ""
            title = getString("KEY_TITLE")?: ""
            try {
                // A parcel that fails to read is only logged, and a non-MovieModel value is
                // ignored; either way movieInfo is left unset and setupInfo later gets whatever it
                // holds.
                val data = getParcelable("KEY_DATA") as Parcelable?
                if (data is MovieModel) {
                    viewModel.setMovieInfo(data)
                }
            }catch (e: Exception){
                safeLog(e)
            }
        }
    }

    override fun initView() {
        // The adapter must exist before the view model can call onLoadRelateSuccess, which uses it
        // without a null check.
        adapter = CategoryAdapter(requireContext())
        viewModel.activity = activity
        // Registering this fragment as navigator routes the view model's results into setupInfo
        // and onLoadRelateSuccess.
        viewModel.setNavigator(this)
        requireView().findViewById<NormalGSYVideoPlayer>(com.ralvario.selfcare.R.id.video_player).titleTextView.visibility = View.VISIBLE
        requireView().findViewById<NormalGSYVideoPlayer>(com.ralvario.selfcare.R.id.video_player).setShowPauseCover(false)
        requireView().findViewById<NormalGSYVideoPlayer>(com.ralvario.selfcare.R.id.video_player).backButton.visibility = View.VISIBLE
        // The helper follows the system rotation setting and rotates only into landscape; the
        // field is shared with the back handling and rotateScreen.
        orientationUtils = OrientationUtils(activity, requireView().findViewById<NormalGSYVideoPlayer>(com.ralvario.selfcare.R.id.video_player))
        orientationUtils!!.setRotateWithSystem(true)
        orientationUtils!!.setOnlyRotateLand(true)
        requireView().findViewById<NormalGSYVideoPlayer>(com.ralvario.selfcare.R.id.video_player).fullscreenButton.visibility = View.VISIBLE
        requireView().findViewById<NormalGSYVideoPlayer>(com.ralvario.selfcare.R.id.video_player).fullscreenButton.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                // Resetting isLand before resolveByClick makes the helper rotate from portrait;
                // screenType and tempCount set after it are the values onClickBack tests.
                orientationUtils?.isLand = 0
                orientationUtils?.resolveByClick()
                requireView().findViewById<NormalGSYVideoPlayer>(com.ralvario.selfcare.R.id.video_player).startWindowFullscreen(activity, true, true)
                orientationUtils?.screenType = 1
                tempCount = 1
            }
        })
        requireView().findViewById<NormalGSYVideoPlayer>(com.ralvario.selfcare.R.id.video_player).setGSYVideoProgressListener { progress, secProgress, currentPosition, duration -> }
        requireView().findViewById<NormalGSYVideoPlayer>(com.ralvario.selfcare.R.id.video_player).backButton.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                onClickBack()
            }
        })
        adapter.tabId = 15
        adapter.listener = this
        requireView().findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).run {
            layoutManager = CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            isFocusable = false
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            // The check adds the divider only when the list has no decoration, so running this
            // setup twice on the same list does not draw two dividers.
            if(itemDecorationCount <= 0) {
                addItemDecoration(LinearItemDecoration(context, R.drawable.divider_horiz, true))
            }
            adapter = this@DetailFilmFragment.adapter
        }

        // movieInfo may still be null here; setupInfo then skips the field binding but still runs
        // the related load and the dialog check.
        setupInfo(viewModel.movieInfo)

    }


    /**
     * Starts at 0 and becomes 1 the first time the fullscreen button is pressed; nothing in this
     * class sets it back.
     */
    private var tempCount: Int = 0

    private var orientationUtils: OrientationUtils? = null

    /**
     * Set only when onPause finds the player playing, so onResume resumes only a video that this
     * fragment paused itself.
     */
    internal var isAutoPause: Boolean = false

    // Undo the rotation first; otherwise release the player and close the screen
    fun onClickBack(){
        // While tempCount is 0 the else branch always runs; the rotate branch also needs a
        // screenType other than 1 and an isLand other than 0.
        if (orientationUtils?.screenType != 1 &&
            orientationUtils?.isLand != 0 && tempCount != 0) {
            orientationUtils?.resolveByClick()
        } else {
            // The callbacks are detached before all videos are released and the activity closes.
            requireView().findViewById<NormalGSYVideoPlayer>(com.ralvario.selfcare.R.id.video_player).setVideoAllCallBack(null)
            GSYVideoManager.releaseAllVideos()
            activity?.finish()
        }
    }

    fun rotateScreen(){
        // Passes the current configuration and the shared orientation helper to the player so it
        // can update its own layout.
        requireView().findViewById<NormalGSYVideoPlayer>(com.ralvario.selfcare.R.id.video_player).onConfigurationChanged(activity,resources.configuration, orientationUtils, true, true)
    }

    override fun onPause() {
        super.onPause()
        if(requireView().findViewById<NormalGSYVideoPlayer>(com.ralvario.selfcare.R.id.video_player).isInPlayingState){
            isAutoPause = true
            requireView().findViewById<NormalGSYVideoPlayer>(com.ralvario.selfcare.R.id.video_player).onVideoPause()
        }
    }

    private var dialogSubscribeMovie : DialogSubscribeMovie? = null
    override fun onResume() {
        super.onResume()
        if(isAutoPause) {
            isAutoPause = false
            // While the subscribe dialog is open the video stays paused; the dialog's own listener
            // resumes it on success.
            if (dialogSubscribeMovie?.isShowing != true) {
                requireView().findViewById<NormalGSYVideoPlayer>(com.ralvario.selfcare.R.id.video_player).onVideoResume()
            }
        }

    }

    override fun onDestroyView() {
        // The orientation listener is released before the view goes away so it does not outlive
        // the player it was built with.
        orientationUtils?.releaseListener()
        super.onDestroyView()
    }

    /**
     * Runs at most once per movie because it sets isShowedDialogErrorOnPlayer, which only
     * setupInfo clears. It pauses the video and shows the movie's error message and packages. A
     * successful subscription resumes playback, and an unsuccessful one with isRegistered true
     * leaves the screen through onClickBack.
     */
    private var runnableShowDialogSubscribeMovie: Runnable = Runnable {
        if (isCanShowDialog() && !isShowedDialogErrorOnPlayer) {
            isShowedDialogErrorOnPlayer = true
            requireView().findViewById<NormalGSYVideoPlayer>(com.ralvario.selfcare.R.id.video_player).onVideoPause()
            dialogSubscribeMovie = activity.showDialogMovieErrorOnPlayer(viewModel.movieInfo?.msgMovieError, null, viewModel.movieInfo?.listPackages, object : OnSubscribeMovieListener {
                override fun onSubscribeMovieCompleted(isSuccessfully: Boolean, isRegistered: Boolean) {
                    if (isSuccessfully) requireView().findViewById<NormalGSYVideoPlayer>(com.ralvario.selfcare.R.id.video_player).onVideoResume()
                    else if (isRegistered) onClickBack()
                }
            }, ScreenUtils.isLandscape())
        }
    }

    private var isShowedDialogErrorOnPlayer = false

    private var urlTest0 = "https://203.0.113.10/media2/videos/c0/7a/ac/_86-wbEWjJpRZog6hGesThUKlRuLGZCNYIOC9-46lyl2Pc3K0WJrFeqUZmIicwhLeKSDA+U7SUQ0W4Y51b5ceoVTGZPvHrch0_.m3u8"
    private var urlTest1 = "https://203.0.113.10/media2/videos/e8/92/2e/_5kPqIOTGnb0MRZM1+e8WCUKlRuLGZCNY4NjtN9yelZkGPJVi3GrWRtTDk6Vc+1t7KSDA+U7SUQ0W4Y51b5ceoVTGZPvHrch0_.m3u8"
    private var urlTest2 = "https://multiplatform-f.akamaihd.net/i/multi/will/bunny/big_buck_bunny_,640x360_400,640x360_700,640x360_1000,950x540_1500,.f4v.csmil/master.m3u8"
    override fun setupInfo(model: MovieModel?) {
        // Clearing the flag lets each newly set movie show its dialog once.
        isShowedDialogErrorOnPlayer = false
        model?.apply {
            // The media URL and title come from the model, not from the mediaUrl and title fields
            // filled in initData.
            requireView().findViewById<NormalGSYVideoPlayer>(com.ralvario.selfcare.R.id.video_player).setUp(model.mediaUrl,true, model.title)
            requireView().findViewById<NormalGSYVideoPlayer>(com.ralvario.selfcare.R.id.video_player).startPlayLogic()
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_title).text = EncodeUtils.htmlDecode(model.title)

            // datetime is a fixed empty value, so the first branch always runs and the date row is
            // hidden.
            val datetime: CharSequence = ""
            if (StringUtils.isEmpty(datetime)) {
                requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_datetime).text = ""
                requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_datetime).visibility = View.GONE
            } else {
                requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_datetime).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_datetime).text = datetime
            }

            // The description is HTML-decoded first; an empty result hides the row instead of
            // showing a blank line.
            val desc = EncodeUtils.htmlDecode(model.description)
            if (StringUtils.isEmpty(desc)) {
                requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_desc).text = ""
                requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_desc).visibility = View.GONE
            } else {
                requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_desc).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_desc).text = desc
            }

            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_country).text =
                if (StringUtils.isEmpty(model.nation)) "N/A" else model.nation

            // Titles are joined with commas. For example, Drama then War gives "Drama, War". A
            // null or empty list, or only empty titles, leaves the text empty, which shows as N/A.
            var categories: CharSequence? = ""
            model.category?.forEach {
                categories = if (StringUtils.isEmpty(categories)) it.title else "$categories, ${it.title}"
            }
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_category).text =
                if (StringUtils.isEmpty(categories)) "N/A" else categories

            var directors: CharSequence? = ""
            model.directors?.forEach {
                directors = if (StringUtils.isEmpty(directors)) it.title else "$directors, ${it.title}"
            }
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_director).text =
                if (StringUtils.isEmpty(directors)) "N/A" else directors

            // The year is turned into text with toString, so N/A appears only when that text is
            // empty.
            val publishedYear = model.publishedYear.toString()
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_release_year).text =
                if (StringUtils.isEmpty(publishedYear)) "N/A" else publishedYear

            var actors: CharSequence? = ""
            model.actors?.forEach {
                actors = if (StringUtils.isEmpty(actors)) it.title else "$actors, ${it.title}"
            }
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_actor).text =
                if (!StringUtils.isEmpty(actors)) actors else "N/A"
        }

        // The related list is requested 250 ms later, on the UI thread.
        Utils.runOnUiThreadDelayed({
            viewModel.loadRelate()
        }, 250L)

        // Any dialog timer left from the previous movie is cancelled first, so switching movies
        // restarts the countdown.
        Utils.removeCallbacks(runnableShowDialogSubscribeMovie)
        if (isCanShowDialog()){
            // The dialog is queued only for a movie with an error message while isReviewUpStore is
            // false; 120000 ms is two minutes of viewing.
            if (StringUtils.isNotEmpty(viewModel.movieInfo?.msgMovieError) && !ConfigBusiness.instance.isReviewUpStore){
                Utils.runOnUiThreadDelayed(runnableShowDialogSubscribeMovie, 120000L)
            }
        }
    }

    override fun onLoadRelateSuccess(items: List<MovieModel>?) {
        // The adapter always gets the new items. The section is only made visible here, never
        // hidden; onClickItem hides it.
        adapter.updateItems(items)
        if (CollectionUtils.isNotEmpty(items)) {
            requireView().findViewById<ConstraintLayout>(com.ralvario.selfcare.R.id.layout_relate).visibility = View.VISIBLE
        }
    }

    override fun onClickItem(view: View, position: Int, model: Any?) {
        // Playback pauses and the old related list is cleared. INVISIBLE keeps the section's space
        // while the next movie loads.
        requireView().findViewById<NormalGSYVideoPlayer>(com.ralvario.selfcare.R.id.video_player).onVideoPause()
        adapter.updateItems(null)
        requireView().findViewById<ConstraintLayout>(com.ralvario.selfcare.R.id.layout_relate).visibility = View.INVISIBLE
        if (model is MovieModel) {
            // A model that already carries a media URL is shown at once. Otherwise only its id is
            // passed on and the view model loads the details, which come back through the
            // navigator.
            if (StringUtils.isNotEmpty(model.mediaUrl)) {
                viewModel.movieInfo = (model)
                setupInfo(model)
            } else {
                viewModel.loadFilmInfo(model.id)
            }
        }
    }

}
