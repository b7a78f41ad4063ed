package com.welvovel.app.view.notification

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welvovel.app.base.BaseActivity
import com.welvovel.app.view.adapter.ViewPagerAdapter
import com.welvovel.app.view.home.HomeActivity
import com.ralvario.bradavio.R

/**
 * The notification screen: one list page, of the kind named by the extra "type_show" (none: all
 * kinds).
 */
class NotificationActivity : BaseActivity(), ReadNotificationListener {

    override fun getLayoutId(): Int = R.layout.activity_notification

    override fun initView() {
        super.initView()
        findViewById<AppCompatTextView>(R.id.tv_title).setText(R.string.menu_notification)
        findViewById<AppCompatImageView>(R.id.btn_back).setOnClickListener { finish() }
        val bundle = Bundle()
        bundle.putString("KEY_TYPE", intent?.getStringExtra("type_show") ?: "")
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(NotificationFragment.newInstance(bundle), getString(R.string.menu_notification))
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = adapter
        // A single page needs no tabs.
        findViewById<TabLayout>(R.id.tab_layout).visibility = View.GONE
    }

    /**
     * Keeps the unread badge of the home menu in step until Home reloads the count.
     */
    override fun onReadNotification() {
        if (HomeActivity.sumUnread > 0) HomeActivity.sumUnread--
    }
}
