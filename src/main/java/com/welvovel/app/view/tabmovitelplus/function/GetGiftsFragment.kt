/*
 * Hosts six gift pages in a ViewPager with a matching TabLayout, plus a back button that finishes
 * the activity. initData creates the ViewModel and hands it the activity and this fragment as
 * navigator. initView builds the pages and links the tabs to the pager. It then replaces every tab
 * with an inflated custom view and keeps each label's color in step with selection. The tab work
 * relies on setupWithViewPager having already created one tab per page, so the pages must be added
 * first.
 */
package com.welvovel.app.view.tabmovitelplus.function

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.welvovel.app.base.BaseFragment
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.view.adapter.ViewPagerDetailAdapter
import com.google.android.material.tabs.TabLayout
import com.ralvario.bradavio.R

class GetGiftsFragment : BaseFragment() {
    private lateinit var viewModel: GetGiftsViewModel
    private val TAG_ = "GetGiftsFragment"

    /**
     * Lazy so that childFragmentManager is read only on first use in initView, after the fragment
     * is attached.
     */
    private val adapter: ViewPagerDetailAdapter by lazy {
        ViewPagerDetailAdapter(childFragmentManager)
    }

    override fun getLayoutId(): Int = R.layout.fragment_get_gifts

    override fun initData() {
        viewModel = ViewModelProvider(this).get(GetGiftsViewModel::class.java)
        viewModel.activity = lifecycleActivity
        viewModel.setNavigator(this)
    }

    override fun initView() {
        requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back).setOnClickListener {
            requireActivity().finish()
        }

        val args1 = Bundle()
        args1.putString("KEY_TYPE", "Gift 1")
        // Each page gets its own Bundle whose KEY_TYPE matches the page title, and
        // GetGiftsPagerFragment reads that key to set its type.
        adapter.addFragment(GetGiftsPagerFragment.newInstance(args1), "Gift 1")

        val args2 = Bundle()
        args2.putString("KEY_TYPE", "Gift 2")
        adapter.addFragment(GetGiftsPagerFragment.newInstance(args2), "Gift 2")

        val args3 = Bundle()
        args3.putString("KEY_TYPE", "Gift 3")
        adapter.addFragment(GetGiftsPagerFragment.newInstance(args3), "Gift 3")

        val args4 = Bundle()
        args4.putString("KEY_TYPE", "Gift 4")
        adapter.addFragment(GetGiftsPagerFragment.newInstance(args4), "Gift 4")

        val args5 = Bundle()
        args5.putString("KEY_TYPE", "Gift 5")
        adapter.addFragment(GetGiftsPagerFragment.newInstance(args5), "Gift 5")

        val args6 = Bundle()
        args6.putString("KEY_TYPE", "Gift 6")
        adapter.addFragment(GetGiftsPagerFragment.newInstance(args6), "Gift 6")

        requireView().findViewById<ViewPager>(com.ralvario.selfcare.R.id.view_pager).adapter = adapter
        // setupWithViewPager builds the tabs from the adapter's page titles, so after this the tab
        // count equals the six pages added above.
        requireView().findViewById<TabLayout>(com.ralvario.selfcare.R.id.tab_layout).setupWithViewPager(requireView().findViewById<ViewPager>(com.ralvario.selfcare.R.id.view_pager))

        requireView().findViewById<TabLayout>(com.ralvario.selfcare.R.id.tab_layout).getTabAt(0)
            ?.setIcon(R.drawable.ic_logo_movitel)
        requireView().findViewById<TabLayout>(com.ralvario.selfcare.R.id.tab_layout).getTabAt(1)
            ?.setIcon(R.drawable.ic_package_1)
        requireView().findViewById<TabLayout>(com.ralvario.selfcare.R.id.tab_layout).getTabAt(2)
            ?.setIcon(R.drawable.ic_package_1)
        requireView().findViewById<TabLayout>(com.ralvario.selfcare.R.id.tab_layout).getTabAt(4)
            ?.setIcon(R.drawable.ic_package_1)
        requireView().findViewById<TabLayout>(com.ralvario.selfcare.R.id.tab_layout).getTabAt(5)
            ?.setIcon(R.drawable.ic_package_1)

        // tabCount is read after the tabs exist, so the loop runs once per page, for i from 0 to
        // 5.
        for (i in 0 until requireView().findViewById<TabLayout>(com.ralvario.selfcare.R.id.tab_layout).tabCount) {
            val tab = requireView().findViewById<TabLayout>(com.ralvario.selfcare.R.id.tab_layout).getTabAt(i)
            val view = LayoutInflater.from(lifecycleActivity)
                .inflate(R.layout.custom_tab_layout_with_icon, null) as LinearLayout
            val txtTabLabel = view.findViewById<TextView>(R.id.tv_label)
            // The label repeats the page title; for example, i = 2 gives "Gift 3".
            txtTabLabel.text = "Gift ${i + 1}"

            // The first tab starts selected, so only it gets the highlight color here, and the
            // listener below handles later changes.
            if (i == 0) {
                txtTabLabel.setTextColor(resources.getColor(R.color.deep_orange_400))
            }

            val ivIcon = view.findViewById<AppCompatImageView>(androidx.media.R.id.icon)
            ImageLoader.loadIcon(ivIcon, "")

            tab?.setIcon(ivIcon?.drawable)
            // The custom view with its label takes over the tab's look, which is why the color
            // changes below work on tv_label inside it.
            tab?.customView = view
        }

        requireView().findViewById<TabLayout>(com.ralvario.selfcare.R.id.tab_layout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}
                // Selection swaps colors: the tab losing focus goes to grey_800 and the newly
                // selected one to deep_orange_400, continuing the state set up in the loop.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<TextView>(R.id.tv_label)
                        ?.setTextColor(resources.getColor(R.color.grey_800))
                    tab?.customView = tab?.customView
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<TextView>(R.id.tv_label)
                        ?.setTextColor(resources.getColor(R.color.deep_orange_400))
                    tab?.customView = tab?.customView
                }
            })
    }
}
