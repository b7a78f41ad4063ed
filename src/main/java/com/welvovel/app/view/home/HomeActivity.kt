/*
 * Runs the app's main screen: a bottom navigation bar whose items swap lazily created tab
 * fragments inside one container, a left drawer menu built from login state, and a mini music
 * player fragment. initView registers for EventBus events, builds the drawer and bottom menus,
 * hides the content until a config exists, and shows the home tab. Each bottom-bar selection
 * passes through the listener to onClickBottomTab and then switchFragment, which hides every
 * created tab and shows or adds the chosen one. HomeViewModel reports config loading and unread
 * counts back through the listener interfaces this class implements. onResume re-runs the update
 * check, the music bar sync and the unread count, and onDestroy must unregister the EventBus
 * subscription made in initView.
 */
package com.welvovel.app.view.home

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.App
import com.welvovel.app.base.AloneFragmentActivity
import com.welvovel.app.base.BaseActivity
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.MenuHomeAdapterListener
import com.welvovel.app.listener.OnCallBackDeepLink
import com.welvovel.app.listener.OnConfigChangedListener
import com.welvovel.app.listener.OnLoadConfigListener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.OnUpdateSurvey
import com.welvovel.app.listener.OnUpdateUserInfoListener
import com.welvovel.app.model.MenuModel
import com.welvovel.app.network.api.response.SurveyResponse
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.PrefsHelper
import com.welvovel.app.utils.openAccountDetail
import com.welvovel.app.utils.openChangeLanguage
import com.welvovel.app.utils.openDeepLinkFromNotification
import com.welvovel.app.utils.openGoogleStore
import com.welvovel.app.utils.openLogin
import com.welvovel.app.utils.openSignUp
import com.welvovel.app.utils.openWebView
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.setPaddingBottom
import com.welvovel.app.utils.shareWithIntent
import com.welvovel.app.utils.showDialogLogout
import com.welvovel.app.view.about.AboutFragment
import com.welvovel.app.view.adapter.MenuHomeAdapter
import com.welvovel.app.view.changepassword.ChangePasswordFragment
import com.welvovel.app.view.contactus.ContactUsFragment
import com.welvovel.app.view.faceid.FaceIdFragment
import com.welvovel.app.view.link.LinkFragment
import com.welvovel.app.view.notification.NotificationActivity
import com.welvovel.app.view.tabhome.TabHomeFragment
import com.welvovel.app.view.tabpromotions.fragment.TabPromotionsUpgradeFragment
import com.welvovel.app.view.tabrelax.TabRelaxFragment
import com.welvovel.app.view.tabrelax.music.model.Events
import com.welvovel.app.view.tabrelax.music.play_music.playing.BottomPlayMusicFragment
import com.welvovel.app.view.tabrelax.music.services.MusicService
import com.welvovel.app.view.tabselfcare.TabSelfcareFragment
import com.welvovel.app.view.tabshop.TabShopFragment
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.bradavio.dialog.changelog
import com.ralvario.selfcare.R
import com.techasians.surveysdk.Utils.UtilsSdk
import com.techasians.surveysdk.Utils.UtilsSurvey
import com.techasians.surveysdk.model.SurveyAtt

import java.util.ArrayList

import kotlin.math.max

import kotlinx.android.synthetic.main.activity_home.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BaseActivity(),
    OnLoadConfigListener,
    OnUpdateUserInfoListener,
    MenuHomeAdapterListener,
    OnConfigChangedListener, HomeViewModel.ListenerUpdateUnreadCount, OnCallBackDeepLink,
    OnUpdateSurvey {

    /**
     * Set in initView; onResume uses it through loadUnreadCount, so it relies on initView having
     * run first.
     */
    private lateinit var viewModel: HomeViewModel

    /**
     * Drawer menu adapter; initDataMenu replaces its items whenever login state may have changed.
     */
    private lateinit var adapter: MenuHomeAdapter
    /**
     * Non-null only while a mini-player fragment added by checkMusicPlay is in frame_play_music;
     * checkMusicPlay and finishPlay clear it when they remove that fragment.
     */
    private var bottomPlayMusicFragment: BottomPlayMusicFragment? = null

    /**
     * Tab fragments stay null until their tab is first shown. By menu id: 01 is home (1), 02 is
     * never assigned in switchFragment, 03 is promotions (3), 04 is selfcare (6) and 05 is relax
     * (4).
     */
    private var mTab01Fragment: TabHomeFragment? = null
    private var mTab02Fragment: TabShopFragment? = null
    private var mTab03Fragment: TabPromotionsUpgradeFragment? = null
    private var mTab04Fragment: TabSelfcareFragment? = null
    private var mTab05Fragment: TabRelaxFragment? = null

    /**
     * Milliseconds between starting to close the drawer and opening the chosen screen.
     */
    private val timeDelayCloseMenu = 250L

    /**
     * Position of the visible tab (0 to 3, from getCurrentTab). It stays -1 until the first
     * switch, and exitApp treats anything other than 0 as "not on home".
     */
    private var currentPosTab = -1

    /**
     * Pending relax sub-tab, where -1 means none. switchFragment uses it for tab 4 and then resets
     * it to -1.
     */
    private var subTabTmp = -1

    /**
     * True during the 2-second window after the first back press on the home tab; a second press
     * in that window exits.
     */
    private var isTouchTwoTimes: Boolean = false

    private var timeLen: Boolean = true
    private var firstInApp: Int = 0
    private var mTouchStartPointX: Float = 0F
    private var mTouchStartPointY: Float = 0F

    /**
     * Time of the last tap on the bottom tab that was already showing.
     */
    private var lastTimeClickBottomTab = 0L

    override fun getLayoutId(): Int = R.layout.activity_home

    override fun setTheme() {
        // FLAG_LAYOUT_NO_LIMITS lets the window extend behind the system bars, so initView pads
        // nav_view and multi_status_view by App.heightNavigationBar to keep them clear of the
        // navigation bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    override fun onInvalidToken(message: String?, dismissToHome: Boolean) {
    }

    override fun onConfigChanged() {
        super.onConfigChanged()
    }

    override fun onFuncHomeChanged() {
        super.onFuncHomeChanged()
    }

    override fun onConfigFuncChanged(position: Int) {
        super.onConfigFuncChanged(position)
    }
    private fun setClipboard(context: Context, text: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.text.ClipboardManager
            clipboard.text = text
        } else {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", text)
            clipboard.setPrimaryClip(clip)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            it.extras?.run {
                // Runs only when the intent has extras. Otherwise App.currentDeepLink keeps
                // whatever value it already had, and that value is still opened below.
                App.currentDeepLink = getString("deepLink")
            }
        }
        if (App.currentDeepLink != null) {
            openDeepLinkFromNotification(this)
        }
        changelog.hzt(this)

    }

    override fun initView() {

        var theTAG:String = SPUtils.getInstance().getString("PREF_TOKEN_FCM")
        PrefsHelper.init(applicationContext)
        // Prints "***" or an empty string, never the stored token itself.
        println(TAG_ +" devuser initView get Token = "+ if (theTAG.isNullOrEmpty()) "" else "***")
        // Paired with the unregister in onDestroy. EventBus rejects a second register of the same
        // subscriber.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        // Results come back through updateCount, because this activity implements
        // ListenerUpdateUnreadCount.
        viewModel.loadUpdateUnreadCount(this)

        multi_status_view.setOnRetryClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                multi_status_view.showLoading()
                // Retry from the error state: switches back to loading and requests the config
                // again, which ends in onLoadConfigSuccessful or onLoadConfigFailure.
                viewModel.loadConfig(this@HomeActivity)
            }
        })

        multi_status_view.setPaddingBottom(App.heightNavigationBar)

        nav_view.setPaddingBottom(App.heightNavigationBar)

        adapter = MenuHomeAdapter()
        adapter.listener = this
        try {
            recycler_menu.setHasFixedSize(true)
            recycler_menu.layoutManager =
                CustomLinearLayoutManager(this@HomeActivity, RecyclerView.VERTICAL, false)
            recycler_menu.adapter = adapter
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Without a loaded config, the content and drawer stay hidden and disabled behind the
        // loading view until onLoadConfigSuccessful reveals them.
        if (ConfigBusiness.getInstance().isHasConfig) {
            layout_content.visibility = View.VISIBLE
            layout_content.isEnabled = true
            drawer_layout.isEnabled = true
        } else {
            layout_content.visibility = View.GONE
            layout_content.isEnabled = false
            drawer_layout.isEnabled = false
            multi_status_view.showLoading()
        }

        initDataMenu()

        setupMainTab()
        // Each bottom-bar selection also requests the config again. Returning true moves the
        // highlight to the tapped item; returning false leaves the previous item selected.
        bottom_nav_view.setOnNavigationItemSelectedListener { it ->
            viewModel.loadConfig(this@HomeActivity)
            when (it.itemId) {
                1, 6, 3 -> {
                    onClickBottomTab(it.itemId)
                    true
                }
                4 -> {
                    // The relax tab needs a login. A logged-out tap opens login and returns false,
                    // so the bar stays on the current tab.
                    if (AccountBusiness.getInstance().isLogin) {
                        onClickBottomTab(it.itemId)
                        true
                    } else {
                        openLogin(this@HomeActivity)
                        false
                    }
                }
                else -> {
                    false
                }
            }
        }
        // Shows the home tab directly, without going through the selection listener.
        onClickBottomTab(1)
    }

    override fun onLoadingConfig() {
        multi_status_view.showLoading()
    }

    /**
     * Also reached after a retry. It re-enables the gated content and then checks whether an
     * update dialog is due.
     */
    override fun onLoadConfigSuccessful() {
        multi_status_view.showContent()
        layout_content.visibility = View.VISIBLE
        layout_content.isEnabled = true
        drawer_layout.isEnabled = true

        checkUpdateApp()
    }

    override fun onLoadConfigFailure() {
        // A failed refresh still shows the content when an earlier config exists; only a
        // first-time failure shows the error view with its retry.
        if (ConfigBusiness.getInstance().isHasConfig) {
            multi_status_view.showContent()
            layout_content.visibility = View.VISIBLE
            layout_content.isEnabled = true
            drawer_layout.isEnabled = true
        } else {
            multi_status_view.showErrorOrNoNetwork()
        }
    }

    override fun onUpdateUserInfo(isAccountChanged: Boolean) {
        // Opens a deep link that was waiting for login, then rebuilds the drawer so it matches the
        // new login state.
        if (App.currentDeepLink != null) {
            openDeepLinkFromNotification(this)
        }
        initDataMenu()
    }

    // Menu item types; their actions are handled in onClickMenu
    private fun initDataMenu() {
        // Logged in gives 11 entries (types 2, 3, 5 to 13); logged out gives 6 entries (1 and 8 to
        // 12). Each call builds a fresh list and replaces the adapter contents.
        val listMenu = mutableListOf<MenuModel?>()
        if (AccountBusiness.getInstance().isLogin) {
            listMenu.add(MenuModel(2))
            listMenu.add(MenuModel(3))
            listMenu.add(MenuModel(5))
            listMenu.add(MenuModel(6))
            listMenu.add(MenuModel(7))
            listMenu.add(MenuModel(8))
            listMenu.add(MenuModel(9))
            listMenu.add(MenuModel(10))
            listMenu.add(MenuModel(11))
            listMenu.add(MenuModel(12))

            listMenu.add(MenuModel(13))
        } else {
            listMenu.add(MenuModel(1))
            listMenu.add(MenuModel(8))
            listMenu.add(MenuModel(9))
            listMenu.add(MenuModel(10))
            listMenu.add(MenuModel(11))
            listMenu.add(MenuModel(12))
        }
        adapter.updateItems(listMenu)
    }

    fun openMenu() {
        try {
            // DrawerLayout throws IllegalArgumentException when no drawer view has LEFT gravity;
            // the exception is logged instead of crashing.
            drawer_layout.openDrawer(Gravity.LEFT)
        } catch (e: IllegalArgumentException) {
            e.safeLog()
        } catch (e: Exception) {
            e.safeLog()
        }
    }

    override fun onDestroy() {
        // Clears the cached tab references before the activity is torn down.
        mTab01Fragment = null
        mTab02Fragment = null
        mTab03Fragment = null
        mTab04Fragment = null
        mTab05Fragment = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun exitApp() {
        // On any tab but home, the first back press returns to home. On home, it shows a toast and
        // starts a 2-second window; a second press inside that window exits, whichever tab is
        // showing by then.
        if (!isTouchTwoTimes) {
            if(currentPosTab != 0) {
                selectTabHome()
            } else {
                Toast.makeText(App.getInstance(), getString(R.string.exit_ask), Toast.LENGTH_SHORT).show()
                isTouchTwoTimes = true
                // Only onFinish matters: after 2000 ms it clears the flag, so a later single press
                // starts the cycle again.
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        isTouchTwoTimes = false
                    }
                }.start()
            }

        } else {

            AppUtils.exitApp()
        }
    }

    override fun onBackPressed() {
        // An open drawer takes the back press first, and the exit logic is skipped.
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.LEFT)) {
            drawer_layout.close()
        } else{
            exitApp()
        }
    }

    override fun onClickLogin() {
        drawer_layout.close()
        // The target screen opens only after the drawer has begun closing, delayed by
        // timeDelayCloseMenu (250 ms).
        drawer_layout.postDelayed({
            openLogin(this@HomeActivity)
        }, timeDelayCloseMenu)
    }

    override fun onClickSignUp() {
        drawer_layout.close()
        drawer_layout.postDelayed({
            openSignUp(this@HomeActivity)
        }, timeDelayCloseMenu)
    }

    override fun onClickProfile() {
        drawer_layout.close()
        drawer_layout.postDelayed({
            openAccountDetail(this@HomeActivity)
        }, timeDelayCloseMenu)
    }

    override fun onClickMenu(view: View, position: Int, model: MenuModel?) {
        drawer_layout.close()
        drawer_layout.postDelayed({
            // Switches on MenuModel.type. Types with no branch here, such as 1 or 2, and a null
            // model do nothing beyond closing the drawer.
            when (model?.type) {
                3 -> {
                    startActivity(Intent(this@HomeActivity, NotificationActivity::class.java))
                }
                7 -> {
                    AloneFragmentActivity.with(this@HomeActivity).start(FaceIdFragment::class.java)
                }
                8   -> {
                    openWebView(
                        this@HomeActivity,
                        ConfigBusiness.getInstance().linkFAQ,
                        getString(R.string.menu_faq)
                    )
                }
                9 -> {
                    openGoogleStore(this@HomeActivity, "com.example.selfcare")

                }
                10    -> {
                    shareWithIntent(
                        this@HomeActivity,
                        "https://play.google.com/store/apps/details?id=com.example.selfcare"
                    )
                }
                11   -> {
                    AloneFragmentActivity.with(this@HomeActivity).start(ContactUsFragment::class.java)
                }
                12    -> {
                    AloneFragmentActivity.with(this@HomeActivity).start(AboutFragment::class.java)
                }
                13    -> {
                    showDialogLogout(this@HomeActivity, this@HomeActivity)
                }
                4 ->{
                    AloneFragmentActivity.with(this@HomeActivity).start(LinkFragment::class.java)
                }
                6 ->{
                    openChangeLanguage(this@HomeActivity)
                }

                5 ->{
                    AloneFragmentActivity.with(this@HomeActivity).start(ChangePasswordFragment::class.java)
                }
            }
        }, timeDelayCloseMenu)
    }

    fun selectTabById(idTabNav: Int) {
        // Setting selectedItemId runs the bottom-bar selection listener, so the login check and
        // config reload apply as with a tap.
        bottom_nav_view.selectedItemId = idTabNav

        if (drawer_layout.isDrawerOpen(Gravity.LEFT)) {
            drawer_layout.close()
        }
    }

    override fun onResume() {
        super.onResume()
        ConfigBusiness.getInstance().initFirebaseConfig()
        checkUpdateApp()
        // Syncs the mini player with the music service each time the screen returns to the
        // foreground.
        checkMusicPlay()
        loadUnreadCount()
    }

    private fun loadUnreadCount() {
        // Redraws the drawer at once with the current sumUnread, then asks for a fresh count,
        // which arrives in updateCount.
        adapter.notifyDataSetChanged()
        viewModel.loadUpdateUnreadCount(this)
    }

    private fun hideFragments(transaction: FragmentTransaction) {
        // Hides every tab created so far within the caller's transaction, so that only the tab
        // switchFragment shows next stays visible.
        mTab01Fragment?.let { transaction.hide(it) }
        mTab02Fragment?.let { transaction.hide(it) }
        mTab03Fragment?.let { transaction.hide(it) }
        mTab04Fragment?.let { transaction.hide(it) }
        mTab05Fragment?.let { transaction.hide(it) } }

    private fun switchFragment(tabId: Int) {

        // Hiding, then showing or adding, happens in one transaction, so the user never sees two
        // tabs or none in between.
        val transaction = supportFragmentManager.beginTransaction()
        hideFragments(transaction)

        when (tabId) {
            1 -> {
                // An existing tab refreshes its data and is shown again. A missing one is created,
                // cached, and added under the tag "tab_" plus the id, e.g. "tab_1".
                mTab01Fragment?.run {autoFetchData(); transaction.show(this)}
                    ?: let {
                        val fragment = TabHomeFragment.newInstance()
                        mTab01Fragment = fragment
                        // Hands this activity to the home tab as its callback.
                        fragment.setCallBack(this)
                        transaction.add(R.id.frame_container, fragment, "tab_" + tabId)
                    }
            }
            3 -> {
                Log.e("zo day","ko")
                // The promotions tab gets reSelect() on both paths, on first creation and when
                // shown again.
                mTab03Fragment?.run {autoFetchData(); reSelect(); transaction.show(this)}
                    ?: let {
                        val fragment = TabPromotionsUpgradeFragment.newInstance()
                        mTab03Fragment = fragment
                        fragment.reSelect()
                        transaction.add(R.id.frame_container, fragment, "tab_" + tabId)
                }
            }
            6 -> {
                mTab04Fragment?.run {autoFetchData(); transaction.show(this)}
                    ?: let {
                        val fragment = TabSelfcareFragment.newInstance()
                        mTab04Fragment = fragment
                        transaction.add(R.id.frame_container, fragment, "tab_" + tabId)
                }
            }
            4 -> {
                // An existing relax tab jumps to the pending sub-tab if there is one. A new one
                // receives it as KEY_POSITION, where max turns the -1 "none" value into 0.
                mTab05Fragment?.let {
                    if (subTabTmp >= 0) {
                        it.selectTabPosition(subTabTmp)
                    }
                    it.autoFetchData()
                    transaction.show(it) }?:let {
                        val bundle = Bundle().apply {
                            putInt(
                                "KEY_POSITION", max(0, subTabTmp)
                            )
                        }
                        val fragment = TabRelaxFragment.newInstance(bundle)
                        mTab05Fragment = fragment
                        transaction.add(R.id.frame_container, fragment, "tab_" + tabId)

                }
                // The pending sub-tab is used once and then cleared.
                subTabTmp = -1
            }
        }

        currentPosTab = getCurrentTab(tabId)
        // An unknown id maps to -1 and is stored as 0. For example, tabId 2 hides all tabs, shows
        // none, and currentPosTab becomes 0.
        if (currentPosTab < 0) currentPosTab = 0

        // Allows the commit even after state has been saved. The trade-off is that the change may
        // be lost if the activity is restored.
        transaction.commitAllowingStateLoss()
    }

    private fun onClickBottomTab(tabId: Int) {
        val lastTab = currentPosTab
        switchFragment(tabId)
        val timeClick = System.currentTimeMillis()
        // The timestamp is recorded only when the tap lands on the tab that was already showing,
        // e.g. tapping home while on home.
        if (lastTab == currentPosTab) {
            lastTimeClickBottomTab = timeClick
        }
    }

    //========================= SETUP TABS [[ ==================================
    private fun setupMainTab() {
        Log.d(TAG, "setupMainTab")
        // isFirstTimeEnterApp is a companion flag, so it is shared by every instance of this
        // activity.
        if (!isFirstTimeEnterApp) {
            viewModel.loadConfig(this)
        }
        val mMenu = bottom_nav_view.menu
        // The menu is rebuilt from scratch. Item ids (1, 3, 6, 4) are what the listener and
        // switchFragment switch on, not positions.
        mMenu.clear()

        mMenu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.tab_home))
            .setIcon(R.drawable.ic_tab_home)

        // In review mode the promotions item is left out. That drops the bar from 4 items to 3,
        // and callBack depends on that count.
        if (!ConfigBusiness.getInstance().isReviewUpStore) {
            mMenu.add(Menu.NONE, 3, Menu.NONE, getString(R.string.tab_promotions))
                .setIcon(R.drawable.ic_tab_selfcare)
        }


        mMenu.add(Menu.NONE, 6, Menu.NONE, getString(R.string.tab_selfcare))
            .setIcon(R.drawable.ic_tab_utilities)

        mMenu.add(Menu.NONE, 4, Menu.NONE, getString(R.string.tab_relax))
            .setIcon(R.drawable.ic_tab_relax)

    }

    fun selectTabHome(): Boolean {
        bottom_nav_view.selectedItemId = 1
        return true
    }

    fun selectTabSelfCare(): Boolean {
        // Id 3 is the item labelled tab_promotions in setupMainTab.
        bottom_nav_view.selectedItemId = 3
        return true
    }

    fun selectTabUtilities(): Boolean {
        // Id 6 is the item labelled tab_selfcare in setupMainTab.
        bottom_nav_view.selectedItemId = 6
        return true
    }

    fun selectTabRelax(position: Int = -1): Boolean {
        // Logged-out users get the login screen and the tab does not change. The method returns
        // true on both paths.
        if (!AccountBusiness.getInstance().isLogin) {
            openLogin(this)
        } else {
            bottom_nav_view.selectedItemId = 4
            if (position >= 0) {
                // A position of -1 (the default) leaves the relax sub-tab as it is. Otherwise it
                // goes to the relax fragment that the selection above has just shown or created.
                mTab05Fragment?.selectTabPosition(position)
            }
        }
        return true
    }

    // Maps a bottom menu item id (home 1, promotions 3, selfcare 6, relax 4) to its tab position
    private fun getCurrentTab(tabId: Int) = when (tabId) {
        // Positions follow the order items are added in setupMainTab when all four are present.
        1 -> 0
        6 -> 2
        3 -> 1
        4 -> 3
        else -> -1
    }

    //========================= ]] SETUP TABS ==================================

    private fun checkUpdateApp() {
        // A forced update always shows a blocking dialog. An optional update shows on every check
        // while KEY_CHECK_OPTION_UPDATE reads true (true when unset). Otherwise it waits until 24
        // × 60 × 60 × 1000 = 86,400,000 ms have passed since PREF_LAST_TIME_SHOW_UPDATE; for
        // example, 23 hours after the stored time, no dialog appears.
        if (ConfigBusiness.getInstance().checkForceUpdate()) {
            App.getInstance().showDialogUpdate(true)
        } else {
            if (ConfigBusiness.getInstance().checkOptionUpdate()) {
                val isCheckOption = PrefsHelper.read("KEY_CHECK_OPTION_UPDATE", true)
                if (isCheckOption) {
                    App.getInstance().showDialogUpdate(false)
                } else {
                    if (System.currentTimeMillis() >= (SPUtils.getInstance()
                            .getLong("PREF_LAST_TIME_SHOW_UPDATE") + (24 * 60 * 60 * 1000))
                    ) {
                        App.getInstance().showDialogUpdate(false)
                    }
                }
            }
        }
    }


    override fun onConfigTabChanged() {
        // Rebuilds the bottom menu only while isCanShowDialog() returns true.
        if (isCanShowDialog()) {
            setupMainTab()
        }
    }

    //========================= BOTTOM MUSIC [[ ==================================
    private fun checkMusicPlay() {

        val currTrack = MusicService.mCurrTrack
        // The mini player is added when the service has a track and none is shown, and removed
        // when the service has no track but a fragment is still shown. In the other two cases
        // nothing changes.
        if (currTrack != null && bottomPlayMusicFragment == null) {
            bottomPlayMusicFragment = BottomPlayMusicFragment.newInstance(MusicService.mCurrTrack!!)
            supportFragmentManager.beginTransaction()
                .add(R.id.frame_play_music, bottomPlayMusicFragment!!, "bottom_play_music").commit()
        } else if (MusicService.mCurrTrack == null && bottomPlayMusicFragment != null) {
            supportFragmentManager.beginTransaction().remove(bottomPlayMusicFragment!!).commit()
            bottomPlayMusicFragment = null
        }
    }

    /**
     * Delivered on the main thread, so the fragment transaction is safe to run here. On a
     * TrackFinish event it fades the mini player out; checkMusicPlay adds it again if a track is
     * current on the next resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishPlay(event: Events.TrackFinish) {
        if (bottomPlayMusicFragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.fade_in, R.anim.fade_out
            )
            transaction.remove(bottomPlayMusicFragment!!).commit()
            bottomPlayMusicFragment = null
        }
    }

    override fun updateCount(sum: Int) {
        // Stores the count in the companion object, then redraws the drawer and the home tab
        // badge.
        sumUnread = sum
        adapter.notifyDataSetChanged()
        mTab01Fragment?.run {updateBudgeMenu()}
    }


    //========================= ]] BOTTOM MUSIC ==================================

    override fun callBack(navigate: String) {
        try {
            if (bottom_nav_view.getMenu().size() == 4) {
                when {
                    navigate.equals("mz://relax") -> {
                        if (!AccountBusiness.getInstance().isLogin) {
                            openLogin(this@HomeActivity)
                        } else {
                            // Switches the fragment directly, bypassing the bar's listener, so the
                            // login check is repeated here and the highlight is set by hand.
                            onClickBottomTab(bottom_nav_view.getMenu().getItem(3).itemId)
                            bottom_nav_view.menu.getItem(3).setChecked(true)
                        }
                    }
                    navigate.equals("mz://promotion") -> {
                        onClickBottomTab(bottom_nav_view.getMenu().getItem(1).itemId)
                        bottom_nav_view.menu.getItem(1).setChecked(true)
                    }
                    navigate.equals("mz://selfcare") -> {
                    onClickBottomTab(bottom_nav_view.getMenu().getItem(2).itemId)
                    bottom_nav_view.menu.getItem(2).setChecked(true)
                }
                }
            } else if (bottom_nav_view.getMenu().size() == 3) {
                when {
                    navigate.equals("mz://relax") -> {
                        if (!AccountBusiness.getInstance().isLogin) {
                            openLogin(this@HomeActivity)
                        } else {
                            onClickBottomTab(bottom_nav_view.getMenu().getItem(2).itemId)
                            bottom_nav_view.menu.getItem(2).setChecked(true)
                        }
                    }
                    navigate.equals("mz://selfcare") -> {
                        onClickBottomTab(bottom_nav_view.getMenu().getItem(1).itemId)
                        bottom_nav_view.menu.getItem(1).setChecked(true)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUpdateSurvey(survey: SurveyResponse) {
        // Runs once per process, and only for a logged-in user. The App.firstInApp flag moves from
        // 0 to 1 before the survey is built, so later updates are ignored.
        if ( AccountBusiness.getInstance().isLogin && App.getInstance().firstInApp == 0) {
            App.getInstance().firstInApp = 1
            val listAtt = ArrayList<SurveyAtt>()
            // Each attribute is keyed by the user's phone number. The province, district and
            // precinct come from the survey response.
            listAtt.add(SurveyAtt(AccountBusiness.getInstance().phoneNumber,"SERVICE_EMBED_SURVEY","SUPER_APP"))
            listAtt.add(SurveyAtt(AccountBusiness.getInstance().phoneNumber,"SURVEY_CAMPAIGN_PROVINCE",survey.getProvinceName()))
            listAtt.add(SurveyAtt(AccountBusiness.getInstance().phoneNumber,"SURVEY_CAMPAIGN_DISTRICT",survey.getDistrictName()))
            listAtt.add(SurveyAtt(AccountBusiness.getInstance().phoneNumber,"SURVEY_CAMPAIGN_PRECINCT",survey.getPrecinctName()))

            // Sets the SDK language to the user's current locale before the survey is created.
            UtilsSdk.setLanguage(this, AccountBusiness.getInstance().currentLocaleString)


            // Passes the theme colour, the loading layout and its view id, the phone number, the
            // survey type and the locale, with an UpdateSurveyClick as the final argument.
            UtilsSurvey.createSurvey(this, "", "Acme Mobile", ContextCompat.getColor(this, R.color.deep_orange_400), R.layout.dialog_loading, R.id.loading, "", "", "https://203.0.113.19:8999/", AccountBusiness.getInstance().phoneNumber, "SuperApp Survey Mozambique", "SUPER_APP", survey.surveyType.toString(), true, listAtt, false, 1, AccountBusiness.getInstance().currentLocaleString, UpdateSurveyClick());
        }
    }

    companion object {
        /**
         * Read by setupMainTab to decide whether to load the config when the tabs are built.
         */
        var isFirstTimeEnterApp = false
        /**
         * Process-wide unread total, last set by updateCount.
         */
        var sumUnread = 0
    }

    private var ACTION_TYPE_DEFAULT: Int = 0
    private val ACTION_TYPE_UP: Int = 1
    private val ACTION_TYPE_RIGHT: Int = 2
    private val ACTION_TYPE_DOWN: Int = 3
    private val ACTION_TYPE_LEFT: Int = 4

    private val SLIDE_RANGE = 100f
    private var mActionType: Int = ACTION_TYPE_DEFAULT
    private val TAG_ = "HomeActivity"

}
