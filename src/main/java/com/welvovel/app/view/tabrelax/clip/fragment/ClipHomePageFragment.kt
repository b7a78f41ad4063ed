/*
 * Home page that lists clip categories. initViews asks the ViewModel to load data. The model
 * answers through onCallBack with the key "getFromAPI62" and a JSON payload, which is parsed into
 * ClipCategoryModel items and shown through a new ClipCategoryAdapter, and the loading overlay is
 * then hidden. A swipe-to-refresh shows the overlay again and reloads. Tapping a category opens
 * the clip detail screen with its id, image and the isFirst flag.
 */
package com.welvovel.app.view.tabrelax.clip.fragment

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvovel.app.utils.openDetailClip
import com.welvovel.app.view.tabrelax.clip.OnItemInAdapterClick
import com.welvovel.app.view.tabrelax.clip.adapter.ClipCategoryAdapter
import com.welvovel.app.view.tabrelax.clip.model.home.ClipCategoryModel
import com.welvovel.app.view.tabrelax.clip.model.packages.PackageMeuClip
import com.welvovel.app.view.tabrelax.clip.viewmodel.ClipHomePageViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvario.bradavio.R
import java.lang.reflect.Type

class ClipHomePageFragment : BaseFragment<ClipHomePageViewModel>(), OnItemInAdapterClick {

    private lateinit var rvListCLips: RecyclerView
    private var listClipCategory: ArrayList<ClipCategoryModel>? = null
    private var listPackageMeuClip: ArrayList<PackageMeuClip>? = null
    private lateinit var srlHome: SwipeRefreshLayout
    companion object {
        fun newInstance(): ClipHomePageFragment {
            // The arguments bundle is empty; the fragment needs no parameters.
            val args = Bundle()

            val fragment = ClipHomePageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_clip
    }

    override fun classViewModel(): Class<ClipHomePageViewModel> {
        return ClipHomePageViewModel::class.java
    }

    override fun initData() {
        // Runs before initViews and sets the flag that is later read with !!; nothing in this
        // class changes it afterwards.
        isFirst = true
    }

    override fun initViews() {
        mModel!!.loadDataClip()

        srlHome = findViewById(R.id.swipe_refresh_layout)

        srlHome.setOnRefreshListener {
            // The overlay is hidden again only when onCallBack receives the "getFromAPI62" result.
            requireView().findViewById<RelativeLayout>(com.ralvario.selfcare.R.id.rl_loading).visibility = View.VISIBLE
            mModel!!.loadDataClip()
            initViews()
            autoOffSwipeRefresh()
        }

        rvListCLips = findViewById(R.id.rv_list_clip_category)
        rvListCLips.layoutManager = LinearLayoutManager(context)
    }

    private fun autoOffSwipeRefresh() {
        // The spinner is cleared after a fixed 800 ms, whether or not the data has arrived by
        // then.
        srlHome.postDelayed({
            srlHome.isRefreshing = false
        }, 800)
    }

    override fun onCallBack(key: String, data: Any) {
        // Both lists are replaced on every callback, whatever the key, before the key is checked.
        listClipCategory = ArrayList()
        listPackageMeuClip = ArrayList()
        if (key == "getFromAPI62") {
            val gson = Gson()
            // A TypeToken keeps the generic list type so Gson can build ClipCategoryModel items;
            // data.toString() has to be a JSON array.
            val groupListType: Type = object : TypeToken<ArrayList<ClipCategoryModel?>?>() {}.type
            val list: ArrayList<ClipCategoryModel> =
                gson.fromJson(data.toString(), groupListType)
            listClipCategory!!.addAll(list)

            // The adapter is built only when the fragment still has a context. Otherwise the
            // RecyclerView is given a null adapter and no click handler is set.
            var adapter = context?.let { listClipCategory?.let { it1 -> ClipCategoryAdapter(it1, it) } }
            rvListCLips.adapter = adapter
            adapter?.setOnItemInAdapterClick(this)
            // Swaps the loading overlay for the refresh layout that holds the list.
            requireView().findViewById<RelativeLayout>(com.ralvario.selfcare.R.id.rl_loading).visibility = View.GONE
            srlHome.visibility = View.VISIBLE
        }

    }

    override fun onItemInAdapterClick(id: String, image: String) {
        // isFirst is non-null here because initData always sets it before the list can be shown.
        openDetailClip(lifecycleActivity, id, image, false, isFirst!!)
    }

}
