/*
 * Shows the songs of one album or one singer passed in the fragment arguments, with a mini player
 * that appears while the music service has a current track. initData reads the arguments and
 * connects the view model, and initView fills the header from whichever model was found before
 * asking the view model to load songs. The view model reports back through the navigator methods
 * showLoading, hideLoading, showEmpty, updateItems and openPlayMusic. Row taps and the listen-all
 * button go to the view model, which answers with a Track that starts PlayingActivity.
 * bottomPlayMusicFragment is kept in step with MusicService.mCurrTrack by onResume and the
 * TrackFinish event.
 */
package com.welvovel.app.view.tabrelax.music.list_song

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.listener.ItemOnClick
import com.welvovel.app.listener.ListSongNavigator
import com.welvovel.app.model.MusicAlbum
import com.welvovel.app.model.Singer
import com.welvovel.app.model.Song
import com.welvovel.app.utils.sendIntentMusic
import com.welvovel.app.view.adapter.SongAdapter
import com.welvovel.app.view.tabrelax.music.model.Events
import com.welvovel.app.view.tabrelax.music.model.Track
import com.welvovel.app.view.tabrelax.music.play_music.PlayingActivity
import com.welvovel.app.view.tabrelax.music.play_music.playing.BottomPlayMusicFragment
import com.welvovel.app.view.tabrelax.music.services.MusicService
import com.blankj.utilcode.util.CollectionUtils
import com.google.android.material.button.MaterialButton
import com.ralvario.selfcare.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ListSongFragment : BaseFragment(), ListSongNavigator, ItemOnClick {
    private lateinit var adapter: SongAdapter
    private lateinit var viewModel: ListSongViewModel
    private var album: MusicAlbum? = null
    private var singer: Singer? = null
    /**
     * Non-null only while this fragment has added the mini player. checkMusicPlay, finishPlay and
     * finishMusic test it so the player is never added twice or removed when it was never added.
     */
    private var bottomPlayMusicFragment: BottomPlayMusicFragment? = null

    override fun getLayoutId(): Int {
        return com.ralvario.bradavio.R.layout.fragment_list_song
    }

    override fun initData() {
        // Registered here and unregistered in onDetach, so finishPlay receives TrackFinish events
        // for as long as the fragment is attached.
        EventBus.getDefault().register(this)
        adapter = SongAdapter(this)
        viewModel = ViewModelProvider(this).get(ListSongViewModel::class.java)
        // Must be set before initView runs, because loadData and openPlayerMusic report their
        // results through this navigator.
        viewModel.setNavigator(this)

        // Only a MusicAlbum or a Singer under "KEY_DATA" is kept. A missing key or any other type
        // leaves both fields null, so initView fills no header and only calls loadData.
        if (arguments != null) {
            val data = arguments?.getSerializable("KEY_DATA")
            if (data is MusicAlbum) {
                album = data
            } else if (data is Singer) {
                singer = data
            }
        }
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        requireView().findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            requireActivity().finish()
        }
        requireView().findViewById<MaterialButton>(R.id.btn_listen_all).setOnClickListener {
            viewModel.openPlayerMusic()
        }
        if (album != null) {
            ImageLoader.loadImage(
                requireView().findViewById<AppCompatImageView>(R.id.iv_big_cover),
                album?.image,
                com.ralvario.bradavio.R.color.grey_400,
                com.ralvario.bradavio.R.color.grey_400,
                true
            )
            ImageLoader.loadImage(
                requireView().findViewById<AppCompatImageView>(R.id.iv_small_cover),
                album?.image,
                com.ralvario.bradavio.R.color.grey_400,
                com.ralvario.bradavio.R.color.grey_400
            )
            // The album is handed to the view model before loadData is called at the end of
            // initView.
            viewModel.setCurrentModel(album)
            requireView().findViewById<AppCompatTextView>(R.id.tv_title).text = album?.name
            // The first singer's name is shown only when the list has entries, and the !! below
            // depends on this check.
            if (CollectionUtils.isNotEmpty(album?.singers)) {
                requireView().findViewById<AppCompatTextView>(R.id.tv_singer_name).text =
                    album?.singers!![0].name
            }
            requireView().findViewById<AppCompatTextView>(R.id.tv_total_listen).text =
                album?.totalView.toString()
        } else if (singer != null) {
            ImageLoader.loadImage(
                requireView().findViewById<AppCompatImageView>(R.id.iv_big_cover),
                singer?.image,
                com.ralvario.bradavio.R.color.grey_400,
                com.ralvario.bradavio.R.color.grey_400,
                true
            )
            ImageLoader.loadImage(
                requireView().findViewById<AppCompatImageView>(R.id.iv_small_cover),
                singer?.image,
                com.ralvario.bradavio.R.color.grey_400,
                com.ralvario.bradavio.R.color.grey_400
            )
            viewModel.setCurrentModel(singer)
            requireView().findViewById<AppCompatTextView>(R.id.tv_title).text = singer?.name
            // In the singer view, the singer-name line and the total-listen block are hidden.
            requireView().findViewById<AppCompatTextView>(R.id.tv_singer_name).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.layout_total_listen).visibility =
                View.GONE
        }
        // Runs for album, singer or neither, so the list loads even when no header was filled.
        viewModel.loadData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the mini player shows up after returning from PlayingActivity
        // with a track set, and goes away if playback ended in the meantime.
        checkMusicPlay()
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
    }

    override fun showEmpty() {
        requireView().findViewById<AppCompatTextView>(R.id.tv_empty).visibility = View.VISIBLE
    }

    override fun updateItems(list: ArrayList<Song>) {
        // An empty list hides listen-all and leaves the count text unchanged. One song and several
        // songs take the same steps; for example, 3 songs formats total_songs with 3 and shows the
        // button.
        if (list.size == 0) {
            requireView().findViewById<MaterialButton>(R.id.btn_listen_all).visibility = View.GONE
        } else if (list.size > 1) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_total_song).text =
                String.format((getString(com.ralvario.bradavio.R.string.total_songs, list.size)))
            requireView().findViewById<MaterialButton>(R.id.btn_listen_all).visibility = View.VISIBLE
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tv_total_song).text =
                String.format((getString(com.ralvario.bradavio.R.string.total_songs, list.size)))
            requireView().findViewById<MaterialButton>(R.id.btn_listen_all).visibility = View.VISIBLE
        }
        adapter.updateItems(list)
    }

    override fun openPlayMusic(track: Track) {
        val intent = Intent(requireContext(), PlayingActivity::class.java)
        intent.putExtra("KEY_DATA", track)
        startActivity(intent)
    }

    override fun onClickItem(position: Int, model: Any?) {
        // Only the row position goes to the view model, and model is ignored.
        viewModel.openPlayerMusic(position)
    }

    private fun checkMusicPlay() {
        // The player is added only when a track exists and none is shown, and removed only when no
        // track exists and one is shown. Every other combination leaves it unchanged.
        if (MusicService.mCurrTrack != null && bottomPlayMusicFragment == null) {
            bottomPlayMusicFragment =
                BottomPlayMusicFragment.newInstance(MusicService.mCurrTrack!!)
            // Added to frame_play_music through parentFragmentManager with the tag
            // "bottom_play_music".
            parentFragmentManager.beginTransaction().add(
                com.ralvario.bradavio.R.id.frame_play_music,
                bottomPlayMusicFragment!!,
                "bottom_play_music"
            ).commit()
        } else if (MusicService.mCurrTrack == null && bottomPlayMusicFragment != null) {
            parentFragmentManager.beginTransaction().remove(bottomPlayMusicFragment!!).commit()
            bottomPlayMusicFragment = null
        }
    }

    /**
     * Runs on the main thread. commitAllowingStateLoss lets the removal go through even if the
     * event arrives after the fragment's state was saved, where commit would throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishPlay(event: Events.TrackFinish) {
        if (bottomPlayMusicFragment != null) {
            parentFragmentManager.beginTransaction().setCustomAnimations(
                com.ralvario.bradavio.R.anim.fade_in,
                com.ralvario.bradavio.R.anim.fade_out
            ).remove(bottomPlayMusicFragment!!).commitAllowingStateLoss()
            bottomPlayMusicFragment = null
        }
    }

    private fun finishMusic() {
        // Sends the FINISH action through sendIntentMusic first, then removes the mini player with
        // the same fade as finishPlay. Because this path uses commit, it must run before the
        // fragment's state is saved.
        sendIntentMusic(requireContext(), "com.ralvario.selfcare.action.FINISH")
        if (bottomPlayMusicFragment != null) {
            parentFragmentManager.beginTransaction().setCustomAnimations(
                com.ralvario.bradavio.R.anim.fade_in,
                com.ralvario.bradavio.R.anim.fade_out
            ).remove(bottomPlayMusicFragment!!).commit()
            bottomPlayMusicFragment = null
        }
    }
}
