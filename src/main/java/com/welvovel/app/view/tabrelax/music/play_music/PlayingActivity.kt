/*
 * Shows the now-playing screen for a music track and, when opened with a track in its intent, asks
 * MusicService to start playing that track. initData takes the track from the intent's "KEY_DATA"
 * extra or falls back to MusicService.mCurrTrack. initView then builds a two-page pager holding
 * the player and the queue for that track, and it skips setup when no track was found. The
 * activity listens on EventBus for package-registration requests, which make the view model load
 * packages; updateItems, the navigator callback, fills and shows the subscription dialog.
 */
package com.welvovel.app.view.tabrelax.music.play_music

import android.content.Intent
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.welvovel.app.base.BaseActivity
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.PlayingNavigator
import com.welvovel.app.model.PackageMeuBeat
import com.welvovel.app.view.adapter.ViewPagerAdapter
import com.welvovel.app.view.dialog.DialogSubscribeMusic
import com.welvovel.app.view.tabrelax.music.model.Events
import com.welvovel.app.view.tabrelax.music.model.Track
import com.welvovel.app.view.tabrelax.music.play_music.list_now.ListNowPlayingFragment
import com.welvovel.app.view.tabrelax.music.play_music.playing.PlayingMusicFragment
import com.welvovel.app.view.tabrelax.music.services.MusicService
import com.ralvario.selfcare.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayingActivity : BaseActivity(), PlayingNavigator {

    override fun loadError() {

    }

    override fun updateItems(items: java.util.ArrayList<*>) {
        // The dialog is created once and reused, so repeated calls refill and reshow the same
        // dialog.
        if (dialog == null) dialog = DialogSubscribeMusic(this)
        // Only PackageMeuBeat entries are kept; items of any other type are dropped.
        dialog!!.setListPackage(ArrayList(items.filterIsInstance<PackageMeuBeat>()))
        dialog!!.show()
    }

    private lateinit var viewPagerAdapter: ViewPagerAdapter
    private lateinit var viewModel: PlayingViewModel
    private var currentTrack : Track? = null
    /**
     * This is true only when the track came from the intent, which means the service must be told
     * to start it.
     */
    private var init: Boolean = false

    private var dialog: DialogSubscribeMusic? = null



    override fun initData(bundle: Intent?, isRecreate: Boolean) {
        super.initData(bundle, isRecreate)
        viewModel = ViewModelProvider(this).get(PlayingViewModel::class.java)
        viewModel.setActivity(this)
        viewModel.setNavigator(this)

        // Registration is undone in onDestroy.
        EventBus.getDefault().register(this)




        bundle?.let {
            // A null intent skips this block and leaves currentTrack null.
            currentTrack = if (it.getSerializableExtra("KEY_DATA") == null) {
                MusicService.mCurrTrack
            } else {
                init = true
                it.getSerializableExtra("KEY_DATA") as Track
            }

        }
        // finish() does not end this method, so initView checks currentTrack again before using
        // it.
        if (currentTrack == null) {
            finish()
        }


        if (init) {
            val context = this@PlayingActivity
            val i = Intent(context, MusicService::class.java)
            i.putExtra("track_id", currentTrack!!.song!!.id)
            i.putExtra("track", currentTrack)
            // The action string, together with the track id and track extras, tells the service to
            // initialize playback with this track.
            i.action = "com.ralvario.selfcare.action.INIT"
            try {
                startService(i)
            } catch (ex: Exception) {
                // A failed service start is shown as a toast instead of crashing the screen.
                Toast.makeText(context, ex.toString(), Toast.LENGTH_LONG).show()
            }

        }



    }

    override fun initView() {
        super.initView()
        if (currentTrack == null) return
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)

        viewPagerAdapter!!.addFragment(PlayingMusicFragment.newInstance(currentTrack!!), "")
        viewPagerAdapter!!.addFragment(
            ListNowPlayingFragment.newInstance(currentTrack!!),
            ""
        )

        findViewById<ViewPager>(R.id.viewPager).adapter = viewPagerAdapter
        // A limit of 2 keeps both pages alive, so swiping between them does not recreate either
        // fragment.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 2
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    // loads the packages when a package registration is requested
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showRegisterDialog(event: Events.RequestRegisterPackage) {
        // When isReviewUpStore is set, registration requests are ignored and no packages are
        // loaded.
        if (ConfigBusiness.getInstance().isReviewUpStore) return
        viewModel.loadPackages()
    }

    override fun getLayoutId(): Int {
        return com.ralvario.bradavio.R.layout.activity_play_music
    }
}
