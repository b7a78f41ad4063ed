/*
 * Builds the music home screen as a list filled by MusicViewModel, and sends taps on its rows and
 * banners to the player, song list, video, category or news screens. The view model reports back
 * through the MusicNavigator callbacks this fragment implements: onUpdateItem passes rows to the
 * adapter, and the load methods switch multi_status_view between loading, empty, error and
 * content. initView reads viewModel, so initData must run before it. Before PlayingActivity starts
 * for a single track, MusicService.listSong is replaced with a one-song list and a Track is passed
 * under "KEY_DATA".
 */
package com.welvovel.app.view.tabrelax.music.home

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.MusicNavigator
import com.welvovel.app.listener.TabRelaxAdapterListener
import com.welvovel.app.model.MusicBanner
import com.welvovel.app.model.MusicNews
import com.welvovel.app.model.MusicTopic
import com.welvovel.app.model.Song
import com.welvovel.app.model.TabRelaxModel
import com.welvovel.app.utils.changeStatusBar
import com.welvovel.app.utils.clickSeeAllTabRelax
import com.welvovel.app.utils.openCategory
import com.welvovel.app.utils.openListSong
import com.welvovel.app.utils.openPlayNews
import com.welvovel.app.utils.openVideoMV
import com.welvovel.app.view.adapter.TabRelaxAdapter
import com.welvovel.app.view.tabrelax.music.model.Track
import com.welvovel.app.view.tabrelax.music.play_music.PlayingActivity
import com.welvovel.app.view.tabrelax.music.services.MusicService
import com.welvovel.widgets.recycler.LinearItemDecoration
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemMusicNewAlbumBinding
import com.ralvario.selfcare.databinding.ItemMusicNewMvBinding
import com.ralvario.selfcare.databinding.ItemMusicNewsBinding
import com.ralvario.selfcare.databinding.ItemMusicSingerBinding
import com.ralvario.selfcare.databinding.ItemMusicTopHitBinding
import com.ralvario.selfcare.databinding.ItemMusicTopicBinding
import kotlinx.android.synthetic.main.fragment_music.*
import java.io.Serializable

class MusicFragment : BaseFragment(), MusicNavigator, TabRelaxAdapterListener {

    private lateinit var adapter: TabRelaxAdapter
    private lateinit var viewModel: MusicViewModel

    /**
     * Left empty; row taps arrive through the overload that also receives the binding.
     */
    override fun onClickItem(view: View, position: Int, model: Any?) {
    }

    override fun initData() {
        // Scoped to this fragment, so the view model is kept across configuration changes while
        // the fragment lives.
        viewModel = ViewModelProvider(this).get(MusicViewModel::class.java)
    }

    override fun initView() {
        adapter = TabRelaxAdapter(requireContext())
        changeStatusBar(lifecycleActivity, true, R.color.grey_900)
        // The activity and navigator are set before loadData, so the view model's callbacks reach
        // this fragment.
        viewModel.setActivity(lifecycleActivity)
        viewModel.navigator = this
        swipe_refresh.setOnRefreshListener(viewModel.onRefreshListener)
        multi_status_view.setOnRetryClickListener(View.OnClickListener { retryLoadData() })
        adapter.activity = lifecycleActivity
        adapter.listener = this
        adapter.setHasStableIds(true)
        recycler_view.addOnScrollListener(viewModel.onScrollListener)
        recycler_view.setHasFixedSize(true)
        recycler_view.layoutManager = LinearLayoutManager(requireContext())
        // Adds the divider only when none is present, so a second initView on the same
        // RecyclerView does not stack dividers.
        if (recycler_view.itemDecorationCount <= 0) {
            recycler_view.addItemDecoration(
                LinearItemDecoration(
                    lifecycleActivity,
                    R.drawable.divider_vert, true
                )
            )
        }
        recycler_view.adapter = adapter
        adapter.notifyDataSetChanged()
        // Shows the loading state first; loadData later answers through onUpdateItem and then
        // loadFinished, loadError or loadEmpty.
        loadBegin()
        viewModel.loadData()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_music
    }

    override fun onUpdateItem(items: ArrayList<TabRelaxModel>) {
        adapter.updateItems(items)
    }

    override fun loadBegin() {
        multi_status_view.showLoading()
    }

    override fun loadEmpty() {
        multi_status_view.showEmpty()
    }

    override fun loadError() {
        // A failed refresh keeps rows already shown; the error view appears only when the adapter
        // holds no items.
        if (adapter.getItemCount() > 0) {
            multi_status_view.showContent()
        } else {
            multi_status_view.showErrorOrNoNetwork()
        }
    }

    override fun loadFinished() {
        // Finishing with zero items is shown as an error or no-network state, not as the empty
        // view.
        if (adapter.getItemCount() > 0) {
            multi_status_view.showContent()
        } else {
            multi_status_view.showErrorOrNoNetwork()
        }
    }

    override fun retryLoadData() {
        loadBegin()
        viewModel.loadData()
    }

    override fun autoOffWipeRefresh() {
        // Safe calls because the view may be gone, both now and when the 800 ms delayed stop of
        // the refresh spinner runs.
        swipe_refresh?.apply {
            postDelayed({ swipe_refresh?.isRefreshing = false }, 800L)
        }
    }

    override fun onClickSeeAll(title: String?, type: Int) {
        clickSeeAllTabRelax(lifecycleActivity, title, type)
    }

    /**
     * Picks the target by the row's binding class and casts the model to the type that row holds.
     * A null model, or a binding not listed here, does nothing.
     */
    override fun onClickItem(binding: ViewDataBinding, view: View, position: Int, model: Any?) {
        if (model != null) {
            if (binding is ItemMusicNewAlbumBinding) {
                openListSong(lifecycleActivity, model)
            } else if (binding is ItemMusicSingerBinding) {
                openListSong(lifecycleActivity, model)
            } else if (binding is ItemMusicTopHitBinding) {
                val song = model as Song
                val currentSong = Track(song, null)
                // The player queue becomes just this song, so playback starts from a one-item
                // list.
                MusicService.listSong = arrayListOf(song)
                val intent = Intent(requireContext(), PlayingActivity::class.java)
                intent.putExtra("KEY_DATA", currentSong as Serializable)
                startActivity(intent)
            } else if (binding is ItemMusicNewMvBinding) {
                openVideoMV(lifecycleActivity, model as Song)
            } else if (binding is ItemMusicTopicBinding) {
                val activity = requireActivity()
                val parcelable = model as Parcelable
                // The topic is passed both as a Parcelable and by its name, with fixed remaining
                // arguments.
                activity.openCategory(
                    30,
                    (model as MusicTopic).name,
                    parcelable,
                    false,
                    false,
                    1
                )
            } else if (binding is ItemMusicNewsBinding) {
                openPlayNews(requireActivity(), model as MusicNews)
            }
        }
    }

    override fun onClickBannerMusic(view: View, position: Int, model: MusicBanner?) {
        // The listener's default handling runs before the banner type is checked.
        super.onClickBannerMusic(view, position, model)
        if (model != null) {
            // Only "AUDIO", "ALBUM" and "VIDEO" are handled; any other typeName is ignored.
            when (model.typeName) {
                "AUDIO" -> {
                    val intent = Intent(requireContext(), PlayingActivity::class.java)
                    val currentSong = Track(model.convertToSong(), null)
                    val songList = ArrayList<Song>()
                    // convertToSong is called a second time here, so the queued song and the
                    // Track's song are separate results of the same banner.
                    songList.add(model.convertToSong())
                    MusicService.listSong = songList
                    intent.putExtra("KEY_DATA", currentSong as Serializable)
                    startActivity(intent)
                }
                "ALBUM" -> {
                    openListSong(requireActivity(), model.convertToAlbum())
                }
                "VIDEO" -> {
                    openVideoMV(requireActivity(), model.convertToSong())
                }
            }
        }
    }

    companion object {
        fun newInstance(): MusicFragment {
            // The fragment is given an empty arguments Bundle, since it takes no parameters.
            val args = Bundle()
            val fragment = MusicFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
