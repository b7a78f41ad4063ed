/*
 * Shows a list screen for one category. It reads the tab id, title, display type and a parcelable
 * category from the fragment arguments, passes the id to CategoryViewModel, picks a list layout
 * for the tab, then starts loading. The view model reports back through the CategoryNavigator
 * callbacks, which switch multi_status_view between states and fill the adapter. Item clicks come
 * back through CategoryAdapterListener and open detail, player or purchase screens. initView
 * depends on initData having run first, because it reads viewModel, type and currentCate.
 */
package com.welvovel.app.view.category

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.CategoryAdapterListener
import com.welvovel.app.listener.CategoryNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.MovieCategoryModel
import com.welvovel.app.model.MovieModel
import com.welvovel.app.model.MusicNews
import com.welvovel.app.model.MusicTopic
import com.welvovel.app.model.ProductModel
import com.welvovel.app.model.Song
import com.welvovel.app.model.SportCategoryModel
import com.welvovel.app.model.SportModel
import com.welvovel.app.model.TabHomeModel
import com.welvovel.app.model.TabSelfcareModel
import com.welvovel.app.model.TelevisionModel
import com.welvovel.app.model.TvCategoryModel
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.openBuyProduct
import com.welvovel.app.utils.openCategory
import com.welvovel.app.utils.openFilmDetail
import com.welvovel.app.utils.openListSong
import com.welvovel.app.utils.openPlayNews
import com.welvovel.app.utils.openProductDetail
import com.welvovel.app.utils.openSportDetail
import com.welvovel.app.utils.openTelevisionDetail
import com.welvovel.app.utils.openVideoMV
import com.welvovel.app.utils.safeLog
import com.welvovel.app.view.adapter.CategoryAdapter
import com.welvovel.app.view.tabrelax.music.model.Track
import com.welvovel.app.view.tabrelax.music.play_music.PlayingActivity
import com.welvovel.app.view.tabrelax.music.services.MusicService
import com.welvovel.widgets.recycler.CustomGridLayoutManager
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.recycler.GridItemDecoration
import com.welvovel.widgets.recycler.LinearItemDecoration
import com.blankj.utilcode.util.Utils
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemMusicNewAlbumBinding
import com.ralvario.selfcare.databinding.ItemMusicNewMvBinding
import com.ralvario.selfcare.databinding.ItemMusicNewsBinding
import com.ralvario.selfcare.databinding.ItemMusicSingerBinding
import com.ralvario.selfcare.databinding.ItemMusicTopHitBinding
import com.ralvario.selfcare.databinding.ItemMusicTopicBinding
import kotlinx.android.synthetic.main.fragment_category.*

class CategoryFragment : BaseFragment(), CategoryNavigator, CategoryAdapterListener {

    companion object {
        /**
         * Compared with the KEY_TYPE argument to apply the music colour theme. It is also passed
         * on when a music topic is opened, so the nested screen keeps that theme.
         */
        const val TYPE_MUSIC = 1

        /**
         * The bundle is empty, so every getInt in initData returns 0 and the title is null. With
         * tab id 0 the list falls to the default single-column layout with dividers, and no music
         * theme is applied.
         */
        fun newInstance(): CategoryFragment {
            val args = Bundle()
            val fragment = CategoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_category

    private lateinit var viewModel: CategoryViewModel
    private lateinit var adapter: CategoryAdapter
    // Holds whatever parcelable arrived under KEY_DATA. Its runtime class decides in initView
    // which id, if any, becomes the view model's category id.
    private var currentCate: Any? = null
    private var type: Int = 0

    override fun initData() {
        viewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)

        // If there are no arguments, tabId keeps the view model's value and type stays 0.
        arguments?.let {
            viewModel.tabId = it.getInt("KEY_TAB_ID")
            tv_title.text = it.getString("KEY_TITLE")
            type = it.getInt("KEY_TYPE")
            // If reading the parcelable fails, the error is logged and currentCate stays null, so
            // no category id is set.
            try {
                currentCate = it.getParcelable("KEY_DATA")
            } catch (e: Exception) {
                safeLog(e)
            }
        }
    }

    override fun initView() {
        viewModel.apply {
            setActivity(lifecycleActivity)
            setNavigator(this@CategoryFragment)

            // Movie, TV and sport categories always pass their id. Home and selfcare tabs pass
            // groupCode only when tabId is 5. A MusicTopic passes its id only when tabId is 30,
            // which is the tab the topic click below opens. Any other type sets no id.
            currentCate?.let {
                when (it) {
                    is MovieCategoryModel -> {
                        setCategoryId(it.id.toString())
                    }
                    is TvCategoryModel -> {
                        setCategoryId(it.id.toString())
                    }
                    is SportCategoryModel -> {
                        setCategoryId(it.id.toString())
                    }
                    is TabHomeModel -> {
                        if (viewModel.tabId == 5) {
                            setCategoryId(it.groupCode.toString())
                        }
                    }
                    is TabSelfcareModel -> {
                        if (viewModel.tabId == 5) {
                            setCategoryId(it.groupCode.toString())
                        }
                    }
                    is MusicTopic -> {
                        if (viewModel.tabId == 30) {
                            setCategoryId(it.id.toString())
                        }
                    }
                }
            }
        }

        // Recolours the screen and action bar for music. The status bar colour is set only from
        // Lollipop on, because Window.statusBarColor does not exist before that.
        if (type == TYPE_MUSIC) {
            root.setBackgroundColor(resources.getColor(R.color.background_music))
            btn_back.setColorFilter(Color.WHITE)
            tv_title.setTextColor(Color.WHITE)
            layout_action_bar.setBackgroundColor(resources.getColor(R.color.deep_orange_400))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = requireActivity().window
                window.statusBarColor = resources.getColor(R.color.status_bar_orange)
            }
        }

        btn_back.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Delegates to checkLastStackAndFinish with the host activity instead of popping
                // the fragment directly.
                checkLastStackAndFinish(lifecycleActivity)
            }
        })
        val swipeRefreshLayout = swipe_refresh
        // The refresh listener belongs to the view model. autoOffWipeRefresh later stops the
        // spinner.
        swipeRefreshLayout.setOnRefreshListener(viewModel.onRefreshListener)

        multi_status_view.setOnRetryClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Retrying just repeats the initial load.
                retryLoadData()
            }
        })
        adapter = CategoryAdapter(requireContext())
        adapter.listener = this
        adapter.setTabId(viewModel.tabId)
        // Stable ids must be enabled before the adapter is attached to the RecyclerView.
        // RecyclerView rejects this change once the adapter has observers.
        adapter.setHasStableIds(true)
        val recyclerView = recycler_view
        // The scroll listener comes from the view model, so scroll events reach it directly.
        recyclerView.addOnScrollListener(viewModel.onScrollListener)
        recycler_view.setHasFixedSize(true)
        // The list layout (plain list, 2 or 3 columns) depends on the tab
        when (viewModel.tabId) {
            5, 26, 29 -> {
                val layoutManager =
                    CustomLinearLayoutManager(lifecycleActivity, RecyclerView.VERTICAL, false)
                recycler_view.layoutManager = layoutManager
                recycler_view.itemAnimator = DefaultItemAnimator()
            }
            // Three-column grid tabs raise the view model limit to 30. The spacing decoration is
            // added only when the list has none, so running initView again on the same view does
            // not stack the spacing.
            7, 8, 11, 12, 24, 25, 30 -> {
                viewModel.setLimit(30)
                val layoutManager = CustomGridLayoutManager(lifecycleActivity, 3)
                recycler_view.layoutManager = layoutManager
                recycler_view.itemAnimator = DefaultItemAnimator()

                if (recycler_view.itemDecorationCount <= 0) {
                    recycler_view.addItemDecoration(
                        GridItemDecoration(
                            3, Utils.getApp().resources.getDimensionPixelOffset(R.dimen.spacing_normal)
                            , true
                        )
                    )
                }
            }
            // Same as the three-column case, but with two columns. For example, tab 9 gives a
            // two-column grid with a limit of 30.
            9, 13, 27, 28 -> {
                viewModel.setLimit(30)
                val layoutManager = CustomGridLayoutManager(lifecycleActivity, 2)
                recycler_view.layoutManager = layoutManager
                recycler_view.itemAnimator = DefaultItemAnimator()

                if (recycler_view.itemDecorationCount <= 0) {
                    recycler_view.addItemDecoration(
                        GridItemDecoration(
                            2, Utils.getApp().resources.getDimensionPixelOffset(R.dimen.spacing_normal)
                            , true
                        )
                    )
                }
            }
            else -> {
                val layoutManager =
                    CustomLinearLayoutManager(lifecycleActivity, RecyclerView.VERTICAL, false)
                recycler_view.setHasFixedSize(true)
                recycler_view.layoutManager = layoutManager
                recycler_view.itemAnimator = DefaultItemAnimator()
                if (recycler_view.itemDecorationCount <= 0) {
                    recycler_view.addItemDecoration(
                        LinearItemDecoration(
                            lifecycleActivity
                            , R.drawable.divider_vert, false
                        )
                    )
                }
            }
        }
        // The adapter is attached after the layout manager and decoration are chosen. loadData
        // runs last, so its callbacks find the adapter already created.
        recycler_view.adapter = adapter
        adapter.notifyDataSetChanged()
        addListener()

        viewModel.loadData()
    }

    // Items delivered before initView has built the adapter are dropped, not queued.
    override fun updateItems(items: List<Any>) {
        if (::adapter.isInitialized)
            adapter.updateItems(items)
    }

    // This and the next three callbacks map the view model's load states onto multi_status_view:
    // loading, empty, error or no network, and content.
    override fun loadBegin() {
        multi_status_view.showLoading()
    }

    override fun loadEmpty() {
        multi_status_view.showEmpty()
    }

    override fun loadError() {
        multi_status_view.showErrorOrNoNetwork()
    }

    override fun loadFinished() {
        multi_status_view.showContent()
    }

    // Adds nothing beyond the default in CategoryAdapterListener.
    override fun onClickButtonActivePrepaid(cate: Any?, isPrepaid: Boolean) {
        super.onClickButtonActivePrepaid(cate, isPrepaid)

    }

    override fun retryLoadData() {
        viewModel.loadData()
    }

    // Clears the spinner after an 800 ms delay. The view is null-checked again inside the runnable
    // because it may have been destroyed before the runnable runs.
    override fun autoOffWipeRefresh() {
        swipe_refresh?.postDelayed({
            swipe_refresh?.let { it.isRefreshing = false }
        }, 800)
    }

    // Movie, TV and sport models are changed in place, getting the view model's msgMovieError and
    // listPackages before the detail screen opens, so that screen receives them with the item.
    // Products open unchanged, and any other model type is ignored.
    override fun onClickItem(view: View, position: Int, model: Any?) {
        model?.let {
            when (it) {
                is ProductModel -> {
                    lifecycleActivity.openProductDetail(model as ProductModel)
                }
                is MovieModel -> {
                    lifecycleActivity.openFilmDetail(it.apply {
                        msgMovieError = viewModel.msgMovieError
                        listPackages = viewModel.listPackages
                    })
                }
                is TelevisionModel -> {
                    lifecycleActivity.openTelevisionDetail(it.apply {
                        msgMovieError = viewModel.msgMovieError
                        listPackages = viewModel.listPackages
                    })
                }
                is SportModel -> {
                    lifecycleActivity.openSportDetail(it.apply {
                        msgMovieError = viewModel.msgMovieError
                        listPackages = viewModel.listPackages
                    })
                }
            }

        }
    }

    // Music items are dispatched by the binding class of the clicked row, not by the model type.
    override fun onClickItem(
        binding: ViewDataBinding,
        view: View,
        position: Int,
        model: Any?
    ) {
        super.onClickItem(binding, view, position, model)
        if (model == null) return
        when (binding) {
            is ItemMusicNewAlbumBinding -> {
                openListSong(lifecycleActivity, model)
            }
            is ItemMusicSingerBinding -> {
                openListSong(lifecycleActivity, model)
            }
            is ItemMusicTopHitBinding -> {
                // Plays a single top-hit song. MusicService.listSong is replaced with a one-song
                // list, and PlayingActivity receives a Track for that song under KEY_DATA.
                val track = Track(model as Song, null)
                MusicService.listSong = arrayListOf(model)
                val intent =
                    Intent(requireContext(), PlayingActivity::class.java)
                intent.putExtra("KEY_DATA", track)
                startActivity(intent)
            }
            is ItemMusicNewMvBinding -> {
                openVideoMV(lifecycleActivity, model as Song)
            }
            is ItemMusicTopicBinding -> {
                // Opens a nested category screen with tab 30 and the music type. That matches the
                // tabId 30 MusicTopic branch in initView and the three-column grid case.
                requireActivity().openCategory(
                    30,
                    (model as MusicTopic).name,
                    model,
                    type = TYPE_MUSIC
                )
            }
            is ItemMusicNewsBinding -> {
                openPlayNews(requireActivity(), model as MusicNews)
            }
        }
    }

    // The buy button bypasses the detail screen and goes straight to the purchase flow for the
    // product.
    override fun onClickBuyProductItem(view: View, position: Int, model: ProductModel) {
        lifecycleActivity.openBuyProduct(model)
    }
}
