package com.welvovel.app.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages whose fragments can be replaced: removeAll drops every page, so a rebuilt list of pages
 * is shown afresh.
 */
class ViewPagerDetailAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String?>()

    fun addFragment(fragment: Fragment, title: String?) {
        fragments.add(fragment)
        titles.add(title)
        notifyDataSetChanged()
    }

    fun removeAll() {
        fragments.clear()
        titles.clear()
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles[position]

    /**
     * Pages no longer in the list are dropped by the pager instead of being kept.
     */
    override fun getItemPosition(`object`: Any): Int =
        if (fragments.contains(`object`)) POSITION_UNCHANGED else POSITION_NONE
}
