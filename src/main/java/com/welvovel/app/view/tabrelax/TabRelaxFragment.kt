/*
 * Hosts the relax tab as a view pager of six child pages tied to a bottom navigation bar whose
 * items cover only the first five. initData must run before initView, because it assigns the
 * lateinit view model that initView hands the activity and this fragment as navigator. Taps on the
 * bar move the pager, and page changes move the bar's checked item back.
 */
package com.welvovel.app.view.tabrelax

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.TabRelaxNavigator
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.setHeight
import com.welvovel.app.view.adapter.ViewPagerAdapter
import com.welvovel.app.view.tabrelax.clip.fragment.ClipHomePageFragment
import com.welvovel.app.view.tabrelax.movie.MovieFragment
import com.welvovel.app.view.tabrelax.music.home.MusicFragment
import com.welvovel.app.view.tabrelax.sport.SportFragment
import com.welvovel.app.view.tabrelax.tabNew.NewFragment
import com.welvovel.app.view.tabrelax.television.TelevisionFragment
import com.ralvario.bradavio.R
import kotlinx.android.synthetic.main.fragment_tab_relax.*
import kotlin.math.max

class TabRelaxFragment : BaseFragment(), TabRelaxNavigator {

    private lateinit var viewModel: TabRelaxViewModel

    companion object {
        /**
         * Arguments are attached only when non-null; otherwise the fragment's arguments stay
         * unset.
         */
        fun newInstance(arguments: Bundle? = null): TabRelaxFragment {
            val fragment = TabRelaxFragment()
            if (arguments != null)
                fragment.arguments = arguments
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_tab_relax

    private val adapter by lazy { ViewPagerAdapter(childFragmentManager) }

    private var currentMenuItem: MenuItem? = null

    override fun initData() {
        viewModel = ViewModelProvider(this).get(TabRelaxViewModel::class.java)
        // Sizes the placeholder view to App.heightStatusBar and paints it black.
        fake_status_bar_view.setHeight(App.heightStatusBar)
        fake_status_bar_view.setBackgroundColor(Color.BLACK)
    }

    override fun initView() {
        viewModel.setActivity(activity)
        viewModel.setNavigator(this)
        // Clears the bottom bar's insets listener so it does not adjust itself for window insets.
        // The method exists only from API 20, hence the version check.
        if (Build.VERSION.SDK_INT >= 20)
            bottom_nav_view.setOnApplyWindowInsetsListener(null)

        // add tab relax
        adapter.addFragment(MovieFragment.newInstance(), requireContext().getString(R.string.tab_movie))
        adapter.addFragment(TelevisionFragment.newInstance(), requireContext().getString(R.string.tab_television))
        adapter.addFragment(SportFragment.newInstance(), requireContext().getString(R.string.tab_sport))
        val bundle = Bundle().apply {
            putString("KEY_URL", ConfigBusiness.instance.getLinkTabMusic())
            putBoolean("KEY_IS_TAB_WAP", true)
        }
        val musicFragment = MusicFragment.newInstance()
        adapter.addFragment(musicFragment, requireContext().getString(R.string.tab_music))
        adapter.addFragment(ClipHomePageFragment.newInstance(), requireContext().getString(R.string.tab_clip))
        adapter.addFragment(NewFragment(), requireContext().getString(R.string.news))
        view_pager.adapter = adapter
        // Six pages are at most five positions apart, so a limit of 6 keeps every page alive
        // instead of destroying it when out of view.
        view_pager.offscreenPageLimit = 6

        // Ids not listed leave the page unchanged, and returning true lets the bar show the tapped
        // item as selected.
        bottom_nav_view.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.nav_movie -> view_pager.currentItem = 0
                R.id.nav_television -> view_pager.currentItem = 1
                R.id.nav_sport -> view_pager.currentItem = 2
                R.id.nav_music -> view_pager.currentItem = 3
                R.id.nav_clip -> view_pager.currentItem = 4
            }
            return@setOnNavigationItemSelectedListener true
        }

        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The page position is used directly as the menu index. The menu order must match the
            // page order; the last page (news) has no item and keeps the previous one checked.
            override fun onPageSelected(position: Int) {
                if (currentMenuItem != null)
                    currentMenuItem!!.isChecked = false

                // The size check keeps getItem from throwing on index 5, the news page.
                if (position < bottom_nav_view.menu.size()) currentMenuItem = bottom_nav_view.menu.getItem(position)
                currentMenuItem?.isChecked = true
            }

        })
    }

    fun selectTabPosition(position: Int = 0) {
        try {
            // Negative positions are clamped to 0, so -2 selects the movie page. Any exception
            // from setting the page, such as the view not existing yet, is logged instead of
            // thrown.
            view_pager.currentItem = max(0, position)
        } catch (ex: Exception) {
            ex.safeLog()
        }
    }

    fun autoFetchData() {

    }
}
